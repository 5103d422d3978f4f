/*
 * Checks that PrefManager stores its settings where a second instance over the same application
 * context reads them back, and that defaults hold before anything is set. Robolectric gives each
 * test a fresh application, so the first assertions see the defaults of empty storage.
 */
package com.fentevia.userapp.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefManagerTest {

    @Test
    public void settingsAreKeptAcrossInstancesAndDefaultsHoldUntilSet() {
        Context context = RuntimeEnvironment.getApplication();
        PrefManager prefManager = new PrefManager(context);
        assertTrue(prefManager.isFirstTimeLaunch());
        // Latitude is kept as a String and defaults to "0.0". The notification count defaults to
        // 0.
        assertEquals("0.0", prefManager.getLatitude());
        assertEquals(0, prefManager.getNotificationCount());

        prefManager.setUserID("17");
        prefManager.setLatitude("12.97");
        prefManager.setProjectTitle("Crop yield prediction");
        prefManager.setNotificationCount(3);
        prefManager.setFirstTimeLaunch(false);

        // A new instance holds no values of its own, so matching reads prove the setters wrote to
        // shared storage.
        PrefManager restarted = new PrefManager(context);
        assertEquals("17", restarted.getUserID());
        assertEquals("12.97", restarted.getLatitude());
        assertEquals("Crop yield prediction", restarted.getProjectTitle());
        assertEquals(3, restarted.getNotificationCount());
        assertFalse(restarted.isFirstTimeLaunch());
    }
}
