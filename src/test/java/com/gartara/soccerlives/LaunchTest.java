/*
 * Checks the splash on a fresh install: it copies the database into place, loads 26 flags, asks
 * for CheckNewDataService when the device is online, and after 3 seconds opens MainActivity and
 * finishes itself. The offline case leaves Wi-Fi disconnected and removes the mobile network; it
 * expects no service request but the same switch to the schedule, so opening the schedule never
 * waits on a download.
 */
package com.gartara.soccerlives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.widget.ListView;

import com.gartara.soccerlives.activity.MainActivity;
import com.gartara.soccerlives.activity.SplashScreenActivity;
import com.gartara.soccerlives.activity.config.GlobalValue;
import com.gartara.soccerlives.info.DatabaseConfig;
import com.gartara.soccerlives.syncservice.CheckNewDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void freshInstallCopiesDatabaseThenOpensScheduleAfterThreeSeconds() {
        // Each Robolectric test starts with an empty app folder, so no database file exists yet.
        File db = new File(DatabaseConfig.getInstance().getDatabasefullpath());
        assertFalse(db.exists());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The copy happens during setup itself, before any looper time passes.
        assertTrue(db.exists());
        assertEquals(26, GlobalValue.listFlags.size());
        assertEquals(CheckNewDataService.class.getName(),
                shadowOf(splash).getNextStartedService().getComponent().getClassName());

        // At 2.9 s the splash is still showing.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // The last 100 ms reaches 3 s, and the delayed start runs.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ListView schedule = Launch.main(main).findViewById(R.id.lsvTab1);
        // The copied database holds 7 matches; row 0 is France against Romania with the score 2 -
        // 1.
        assertEquals(7, schedule.getCount());
        assertTrue(Launch.row(schedule, 0).contains("France | 2 |  -  | 1 | Romania"));
    }

    @Test
    public void offlineDeviceWithoutMobileNetworkStillOpensTheSchedule() {
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        // Wi-Fi is present but disconnected and there is no mobile network at all, so the splash
        // sees no connection.
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Offline, so no update service is requested.
        assertNull(shadowOf(splash).getNextStartedService());
        // Without a network, the schedule still opens after the same 3 s.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
