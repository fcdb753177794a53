/*
 * Sets up the main screen and places a ScheduleFragment in its container the first time the
 * activity is created.
 */
package com.gartara.soccerlives.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.gartara.soccerlives.R;
import com.gartara.soccerlives.fragment.ScheduleFragment;

/**
 * Shows the tournament schedule.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second schedule.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new ScheduleFragment()).commit();
        }
    }
}
