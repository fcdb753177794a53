/*
 * Fills the match details screen from the Intent extras: team names and flags looked up through
 * GlobalValue by the two country ids, then scores, match number, day, local start time, stadium
 * and info text. Scores appear only when the match status is not "0".
 */
package com.gartara.soccerlives.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartara.soccerlives.R;
import com.gartara.soccerlives.activity.config.GlobalValue;
import com.gartara.soccerlives.utility.StringUtility;

/**
 * The details of one match, from the extras that the schedule puts.
 */
public class InfoMatchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_match);
        // getExtras returns null when the intent carries none, so this screen relies on the caller
        // setting every extra read below.
        Bundle b = getIntent().getExtras();
        // GlobalValue's lists must already be filled when this screen opens, or the lookups below
        // fail.
        int country1 = b.getInt("Country1");
        int country2 = b.getInt("Country2");
        // Names come from listCountries at id - 1 and flags from listFlags at the id, as in the
        // schedule's rows.
        setText(R.id.lblname1, GlobalValue.listCountries.get(country1 - 1).getCountryName());
        setText(R.id.lblname2, GlobalValue.listCountries.get(country2 - 1).getCountryName());
        ((ImageView) findViewById(R.id.imgcountry1)).setImageResource(GlobalValue.listFlags.get(country1));
        ((ImageView) findViewById(R.id.imgcountry2)).setImageResource(GlobalValue.listFlags.get(country2));
        // Only the exact string "0" means unplayed, so a missing Status, read as null, also counts
        // as played.
        boolean played = !"0".equals(b.getString("Status"));
        // Appending "" turns the long into text; for an unplayed match both sides read "?".
        setText(R.id.lblgoal1, played ? b.getLong("Goal1") + "" : "?");
        setText(R.id.lblgoal2, played ? b.getLong("Goal2") + "" : "?");
        setText(R.id.lblmatch, "" + b.getInt("Match"));
        setText(R.id.lblday, b.getString("Day"));
        // The stored UTC time, for example "19:00", is shown at the device's current offset.
        setText(R.id.lbltime, StringUtility.convertTime(b.getString("Time")));
        setText(R.id.lblsvd, b.getString("Stadium"));
        setText(R.id.lblinfo, b.getString("Info"));
    }

    /**
     * Every id passed here must be a TextView in activity_info_match.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
