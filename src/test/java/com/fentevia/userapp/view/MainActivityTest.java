package com.fentevia.userapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.fentevia.userapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void introSlidesShowOnFirstLaunchUntilTheButtonEndsThem() {
        MainActivity activity = launch();
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.viewPager);
        assertEquals(2, viewPager.getAdapter().getCount());
        assertEquals(activity.getString(R.string.slide_papers), ((TextView) viewPager.getChildAt(0)).getText().toString());

        activity.findViewById(R.id.btnStart).performClick();
        assertNull(activity.findViewById(R.id.viewPager));
        assertNotNull(activity.findViewById(R.id.listPapers));

        MainActivity later = launch();
        assertNull(later.findViewById(R.id.viewPager));
        assertNotNull(later.findViewById(R.id.listPapers));
    }
}
