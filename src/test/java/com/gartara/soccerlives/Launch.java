/*
 * Drives the app's screens and service under Robolectric's paused main looper, where time moves
 * only when a helper advances it. splash and main create the activities, runService runs the
 * IntentService until it stops itself, and settle and await move the clock. serve starts a local
 * HTTP server whose base address url gives. texts, row and collect flatten a view tree into one
 * line so that tests can compare it with a string.
 */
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
import com.gartara.soccerlives.syncservice.CheckNewDataService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Runs the app under Robolectric as Android would, for the tests and the start. */
public class Launch {
    /**
     * The last splash launched, kept so callers can read which service it started.
     */
    public static SplashScreenActivity splash;

    /** Launches the splash and lets its 3 s pass; gives the intent it opened then. */
    public static Intent splash() {
        // a new process: nothing kept from an earlier launch
        GlobalValue.prefs = null;
        GlobalValue.NameCountry = null;
        splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Moves looper time 3 s forward, which runs the splash's delayed switch to the schedule.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Consumes the recorded intent; null if the splash opened nothing.
        return shadowOf(splash).getNextStartedActivity();
    }

    public static MainActivity main(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Lets the first layout and any posted work run before the caller reads the screen.
        settle();
        return main;
    }

    /** Runs the update service as Android would for the intent that asked for it, until it stops itself. */
    public static void runService(Intent intent) throws Exception {
        ServiceController<CheckNewDataService> service =
                Robolectric.buildService(CheckNewDataService.class, intent).create().startCommand(0, 1);
        // Polls because the work ends on another thread; the IntentService stops itself once
        // onHandleIntent returns.
        await(() -> shadowOf(service.get()).isStoppedBySelf());
    }

    /** Lets the main looper run what is due, layout and selection callbacks included. */
    public static void settle() {
        // Advances the looper's clock by 100 ms and runs every task due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits, the main looper running, until done holds; 10 s at most. */
    public static void await(Callable<Boolean> done) throws Exception {
        // 500 polls with 20 ms sleeps make the 10 s of real time; each pass also moves looper time
        // by 100 ms, 50 s over a full wait.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(20);
            settle();
        }
        // A last check that fails the caller when the time ran out.
        assertTrue(done.call());
    }

    /**
     * A server of the test's own on this machine: it answers each path (with its query) from
     * answers, 404 for any other, and adds each path it is asked for to asked.
     */
    public static HttpServer serve(Map<String, byte[]> answers, List<String> asked) throws IOException {
        // Port 0 picks any free port; url reads back the one chosen.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // Includes the query, so "/live?id=3" and "/live?id=4" are separate keys.
            String path = exchange.getRequestURI().toString();
            // Recorded before answering, misses included, so every request can be checked.
            asked.add(path);
            byte[] body = answers.get(path);
            // A length of -1 sends the 404 with no body; otherwise the length given is the body's
            // exact size.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static String url(HttpServer server) {
        // Ends in "/" so that paths like "version" can be appended, as GlobalValue does with
        // SERVER.
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** The texts of row i of a list, as its adapter shows it, joined by " | ". */
    public static String row(ListView list, int i) {
        // A null convertView makes the adapter build a fresh view, so any position works, on
        // screen or not.
        return texts(list.getAdapter().getView(i, null, list));
    }

    /** The texts that a view shows, joined by " | ". */
    public static String texts(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // Buttons are TextViews too, so a "LIVE" button counts; empty texts add nothing, so no
        // separator is doubled.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(text.length() > 0 ? " | " : "").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
