/*
 * Drives CopaAdapter and LeagueAdapter inside a running Robolectric activity and reads back what
 * their rows display through Launch.texts. Rows exist only after a layout pass, which
 * Launch.settle runs. Asynchronous results such as toasts, started activities and filter output
 * are polled with Launch.await.
 */
package com.gartara.soccerlives;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.gartara.soccerlives.activity.VideoViewDemoNew;
import com.gartara.soccerlives.adapter.CopaAdapter;
import com.gartara.soccerlives.adapter.LeagueAdapter;
import com.gartara.soccerlives.model.Leagues;
import com.gartara.soccerlives.model.TrucTiep;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The live matches list and the league grid, each in a running activity that hands them a list. */
@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void liveMatchesShowTheirRowsAndOpenTheirLinks() throws Exception {
        String link = "http://localhost/stream/2.m3u8";
        ListView list = new ListView(activity);
        activity.setContentView(list);
        // The first match has an empty link and the second a real one, so clicking each row covers
        // both branches of the live button.
        list.setAdapter(new CopaAdapter(activity, new ArrayList<TrucTiep>(List.of(
                new TrucTiep("France", "Romania", "drawable://" + R.drawable.icon_france,
                        "drawable://" + R.drawable.icon_romania, "20:00 ngày 15/06", ""),
                new TrucTiep("Spain", "Italy", "drawable://" + R.drawable.icon_spain,
                        "drawable://" + R.drawable.icon_italy, "21:00 ngày 16/06", link)))));
        // Lays the list out so that getChildAt returns rows.
        Launch.settle();
        // texts joins each non-empty TextView: the adapter turns "20:00 ngày 15/06" into " 15/06 ,
        // 20:00 GMT+7", puts " - " between the names and shows "LIVE" on both rows, whether or not
        // a link is set.
        assertEquals(" 15/06 , 20:00 GMT+7 | France |  -  | Romania | LIVE", Launch.texts(list.getChildAt(0)));
        assertEquals(" 16/06 , 21:00 GMT+7 | Spain |  -  | Italy | LIVE", Launch.texts(list.getChildAt(1)));

        // An empty link must not start the player; the liveAlert toast appears instead.
        list.getChildAt(0).findViewById(R.id.btnLiveTV).performClick();
        Launch.await(() -> activity.getString(R.string.liveAlert).equals(ShadowToast.getTextOfLatestToast()));
        list.getChildAt(1).findViewById(R.id.btnLiveTV).performClick();
        // A non-empty link starts an activity; getNextStartedActivity then consumes that intent
        // for the checks below.
        Launch.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The player is VideoViewDemoNew, given the row's link as its "link" extra.
        assertEquals(VideoViewDemoNew.class.getName(), intent.getComponent().getClassName());
        assertEquals(link, intent.getStringExtra("link"));
    }

    @Test
    public void leagueGridShowsNamesAndFiltersByALowerCasePart() throws Exception {
        GridView grid = new GridView(activity);
        activity.setContentView(grid);
        LeagueAdapter adapter = new LeagueAdapter(activity, new ArrayList<Leagues>(List.of(
                new Leagues("Premier League"), new Leagues("Serie A"), new Leagues("La Liga"))));
        grid.setAdapter(adapter);
        Launch.settle();
        assertEquals("Premier League", Launch.texts(grid.getChildAt(0)));
        assertEquals("Serie A", Launch.texts(grid.getChildAt(1)));
        assertEquals("La Liga", Launch.texts(grid.getChildAt(2)));

        // Filtering runs asynchronously, hence the wait; "pre" keeps only "Premier League", so
        // matching ignores case.
        adapter.getFilter().filter("pre");
        Launch.await(() -> grid.getChildCount() == 1);
        assertEquals("Premier League", Launch.texts(grid.getChildAt(0)));
    }
}
