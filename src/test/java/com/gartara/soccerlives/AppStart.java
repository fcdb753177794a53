/*
 * Prints instead of asserting. It chains Launch's helpers in the order Android would call them:
 * the splash first, then the update service if one was requested, then MainActivity on the
 * splash's intent. It ends by printing each schedule row.
 */
package com.gartara.soccerlives;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.gartara.soccerlives.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start here, with Robolectric as its host (the README's start command): the splash, its
 * 3 s, the update service it asked for, then the schedule, whose rows it prints.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent main = Launch.splash();
        // Null when the splash found no network and skipped the update, as LaunchTest's offline
        // case shows.
        Intent service = shadowOf(Launch.splash).getNextStartedService();
        if (service != null) {
            // Runs until the service stops itself, so any new database is in place before the
            // schedule opens.
            Launch.runService(service);
        }
        MainActivity activity = Launch.main(main);
        ListView list = activity.findViewById(R.id.lsvTab1);
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + list.getCount() + " matches");
        for (int i = 0; i < list.getCount(); i++) {
            // row builds each view through the adapter, so rows beyond the screen's height print
            // too.
            System.out.println(Launch.row(list, i));
        }
    }
}
