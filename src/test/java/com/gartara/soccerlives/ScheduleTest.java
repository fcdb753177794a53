/*
 * Robolectric tests that drive MainActivity's schedule through its spinners and list and read back
 * what the list shows. Before each test, one match dated today is added to the bundled database,
 * and then MainActivity is launched so that its schedule includes that match. The private helpers
 * pick spinner positions, read match ids and row texts, tap rows and live buttons, and return the
 * started activities. The live test points GlobalValue.linkGet at a local HTTP server whose
 * answers decide between a toast and the video player.
 */
package com.gartara.soccerlives;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.VideoView;

import com.gartara.soccerlives.activity.InfoMatchActivity;
import com.gartara.soccerlives.activity.MainActivity;
import com.gartara.soccerlives.activity.VideoViewDemo;
import com.gartara.soccerlives.activity.config.GlobalValue;
import com.gartara.soccerlives.info.DatabaseConfig;
import com.gartara.soccerlives.object.Match;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import com.sun.net.httpserver.HttpServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The schedule by mode and by country, a row's details and its live button, on the bundled matches
 * and one today.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    /**
     * Item positions in the schedule spinner, as used by select().
     */
    private static final int ALL = 0, HISTORY = 1, COUNTRY = 2, TODAY = 3, FUTURE = 4;
    /**
     * The default zone and locale are captured when the test object is built, before launch()
     * changes them, so restoreZone() can put them back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();
    private MainActivity main;
    private ListView list;

    @Before
    public void launch() {
        // UTC+7 all year: 19:00 UTC shows as 02:00
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Ho_Chi_Minh"));
        Intent intent = Launch.splash();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DatabaseConfig.getInstance().getDatabasefullpath(),
                null, SQLiteDatabase.OPEN_READWRITE);
        // The row is inserted after the splash has run and before MainActivity starts, so the
        // schedule it loads has match 8. Its date is formatted in the zone just set, which is the
        // same zone the TODAY mode is checked in.
        db.execSQL("INSERT INTO matches VALUES (8, ?, '12:00', 'Test Stadium', 9, 18, 0, 0, 'Friendly', '0')",
                new Object[] {new SimpleDateFormat("MM/dd/yyyy").format(new Date())});
        db.close();
        main = Launch.main(intent);
        list = main.findViewById(R.id.lsvTab1);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    @Test
    public void eachModeListsItsMatches() {
        // In ALL mode the list holds every match in id order, the bundled seven plus the one added
        // today.
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 8), ids());
        // The row text is the row's view texts joined with " | ". Row 4 is match 5, whose "?"
        // marks show a score that is not yet known.
        assertEquals("Wednesday | 6/10/26 | 10 | 02:00 | 1 | France | 2 |  -  | 1 | Romania | LIVE | Stade de France",
                Launch.row(list, 0));
        assertEquals("Sunday | 6/20/27 | 20 | 02:00 | 5 | Portugal | ?  |  -  |  ? | Iceland | LIVE | Parc des Princes",
                Launch.row(list, 4));
        // A null convertView makes the adapter build a new row view, so its flags can be read
        // directly.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(R.drawable.icon_france, flag(row, R.id.imgcountry1));
        assertEquals(R.drawable.icon_romania, flag(row, R.id.imgcountry2));

        select(R.id.spnSchedule, HISTORY);
        assertEquals(List.of(1, 2, 3, 4), ids());
        // The locale changes only after HISTORY has been checked. TODAY must still find today's
        // match when the default locale writes digits its own way, and restoreZone() resets it.
        Locale.setDefault(new Locale("fa")); // a device in Persian, which has digits of its own
        select(R.id.spnSchedule, TODAY);
        assertEquals(List.of(8), ids());
        select(R.id.spnSchedule, FUTURE);
        assertEquals(List.of(5, 6, 7, 8), ids());
        // The country spinner is hidden in every mode except COUNTRY.
        assertEquals(View.GONE, main.findViewById(R.id.spnCountry).getVisibility());
        select(R.id.spnSchedule, ALL);
        assertEquals(8, ids().size());
    }

    @Test
    public void countryListsTheMatchesItPlaysOnEitherSide() {
        select(R.id.spnSchedule, COUNTRY);
        assertEquals(View.VISIBLE, main.findViewById(R.id.spnCountry).getVisibility());
        assertEquals(List.of(1, 7), ids()); // France, the first country
        select(R.id.spnCountry, 7); // Wales
        assertEquals(List.of(3, 6), ids());
    }

    @Test
    public void tappingRowsOpensTheirMatchDetails() {
        // tap(0) opens the details of the first row in ALL mode, which is match 1.
        assertEquals("1 | France | 2 |  -  | 1 | Romania | 06/10/2026 | 02:00 | Stade de France | Group A",
                Launch.texts(tap(0).findViewById(android.R.id.content)));

        select(R.id.spnSchedule, COUNTRY);
        select(R.id.spnCountry, 23); // Portugal
        // Row 1 in Portugal's list is match 6, its second match.
        InfoMatchActivity info = tap(1);
        assertEquals("6 | Portugal | ? |  -  | ? | Wales | 07/06/2027 | 02:00 | Stade de Lyon | Semi-final",
                Launch.texts(info.findViewById(android.R.id.content)));
        assertEquals(R.drawable.icon_wales, flag(info.getWindow().getDecorView(), R.id.imgcountry2));
        // back to the schedule, another mode, then the country again: its matches are still listed
        select(R.id.spnSchedule, ALL);
        select(R.id.spnSchedule, COUNTRY);
        // Portugal is still the selected country after the mode changes, so its matches 5 and 6
        // come back.
        assertEquals(List.of(5, 6), ids());
    }

    @Test
    public void liveButtonShowsWhenTheStreamIsNotOnOrPlaysIt() throws Exception {
        // The server answers "end" for match 1, "next" for match 5 and a stream link for match 6.
        String link = "http://localhost/stream/6.m3u8";
        HttpServer server = Launch.serve(Map.of("/live?id=1", "end".getBytes(), "/live?id=5", "next".getBytes(),
                "/live?id=6", link.getBytes()), new ArrayList<String>());
        // The old link is restored in finally, so a failed wait cannot leave other tests pointing
        // at a stopped server.
        String linkGet = GlobalValue.linkGet;
        GlobalValue.linkGet = Launch.url(server) + "live?id=";
        try {
            live(4);
            // Row 4 is match 5, whose "next" answer brings liveAlert. The answer comes back
            // asynchronously, so the test waits for the toast rather than checking once.
            Launch.await(() -> main.getString(R.string.liveAlert).equals(ShadowToast.getTextOfLatestToast()));
            live(0);
            // Row 0 is match 1, and its "end" answer brings liveAlert2.
            Launch.await(() -> main.getString(R.string.liveAlert2).equals(ShadowToast.getTextOfLatestToast()));
            live(5);
            // Row 5 is match 6, whose link starts an activity. peek leaves the intent in place for
            // getNextStartedActivity below.
            Launch.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        } finally {
            GlobalValue.linkGet = linkGet;
            server.stop(0);
        }
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoViewDemo.class.getName(), intent.getComponent().getClassName());
        VideoViewDemo player = Robolectric.buildActivity(VideoViewDemo.class, intent).setup().get();
        // The VideoView is the first child of the player's content view.
        VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(link, shadowOf(video).getVideoURIString());
        // The player was given the served link and has been started.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    private void live(int position) {
        // The click goes to the live button in a freshly built view of that row.
        list.getAdapter().getView(position, null, list).findViewById(R.id.btnLiveTV).performClick();
    }

    private InfoMatchActivity tap(int position) {
        // The position also serves as the item id. The click should start InfoMatchActivity, and
        // its intent is taken and used to build the activity.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(InfoMatchActivity.class, intent).setup().get();
    }

    private void select(int spinner, int position) {
        ((Spinner) main.findViewById(spinner)).setSelection(position);
        // Settling after the selection lets the list show the new mode or country before anything
        // is asserted.
        Launch.settle();
    }

    /**
     * Collects the match ids of the list's adapter items, in list order.
     */
    private List<Integer> ids() {
        List<Integer> ids = new ArrayList<Integer>();
        for (int i = 0; i < list.getCount(); i++) {
            ids.add(((Match) list.getAdapter().getItem(i)).getMatchId());
        }
        return ids;
    }

    /**
     * Returns the drawable resource that the image with the given id was created from, so flags
     * can be compared by resource.
     */
    private static int flag(View view, int id) {
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
