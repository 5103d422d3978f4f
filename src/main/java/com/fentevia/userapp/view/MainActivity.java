package com.fentevia.userapp.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fentevia.userapp.R;
import com.fentevia.userapp.adapter.MpagerAdapter;
import com.fentevia.userapp.helper.PrefManager;

public class MainActivity extends Activity {
    private PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = new PrefManager(this);
        if (!prefManager.isFirstTimeLaunch()) {
            showHome();
            return;
        }
        setContentView(R.layout.activity_intro);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new MpagerAdapter(new int[]{R.layout.slide_papers, R.layout.slide_requirements}, this));
        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefManager.setFirstTimeLaunch(false);
                showHome();
            }
        });
    }

    private void showHome() {
        setContentView(R.layout.activity_main);
    }
}
