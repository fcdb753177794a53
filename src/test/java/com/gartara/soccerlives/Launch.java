package com.gartara.soccerlives;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gartara.soccerlives.activity.MainActivity;
import com.gartara.soccerlives.activity.SplashScreenActivity;
import com.gartara.soccerlives.activity.config.GlobalValue;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Runs the app under Robolectric as Android would, for the tests and the start. */
public class Launch {
    public static SplashScreenActivity splash;

    /** Launches the splash and lets its 3 s pass; gives the intent it opened then. */
    public static Intent splash() {
        // a new process: nothing kept from an earlier launch
        GlobalValue.prefs = null;
        GlobalValue.NameCountry = null;
        splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    public static MainActivity main(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return main;
    }

    /** Lets the main looper run what is due, layout and selection callbacks included. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits, the main looper running, until done holds; 10 s at most. */
    public static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(20);
            settle();
        }
        assertTrue(done.call());
    }

    /** The texts of row i of a list, as its adapter shows it, joined by " | ". */
    public static String row(ListView list, int i) {
        return texts(list.getAdapter().getView(i, null, list));
    }

    /** The texts that a view shows, joined by " | ". */
    public static String texts(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(text.length() > 0 ? " | " : "").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
