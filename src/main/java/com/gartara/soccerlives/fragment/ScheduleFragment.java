/*
 * Shows a list of matches filtered by the mode picked in spnSelect. Each mode loads a fresh match
 * list from DatabaseUtility into listMatchInfo and binds a new ScheduleAdapter to the ListView.
 * The COUNTRY mode instead reveals spnCountry, whose selection finds the country id by name in
 * GlobalValue.listCountries and loads that country's matches into listMatchCountry. Tapping a row
 * copies the chosen match's fields into a Bundle and starts InfoMatchActivity. onCreateView runs
 * initUi, initData and control in that order, and the country list and chosen country name live in
 * static GlobalValue fields that outlive the fragment.
 */
package com.gartara.soccerlives.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.gartara.soccerlives.BaseFragment;
import com.gartara.soccerlives.R;
import com.gartara.soccerlives.activity.InfoMatchActivity;
import com.gartara.soccerlives.activity.config.GlobalValue;
import com.gartara.soccerlives.adapter.ScheduleAdapter;
import com.gartara.soccerlives.database.DatabaseUtility;
import com.gartara.soccerlives.object.Match;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ScheduleFragment extends BaseFragment {

    private Spinner spnSelect, spnCountry;

    private ListView lsvSchedule;

    /**
     * listMatchInfo backs the list in every mode but COUNTRY; listMatchCountry holds the matches
     * of the last country picked and starts as the empty list made in initUi.
     */
    private ArrayList<Match> listMatchInfo, listMatchCountry;
    private ScheduleAdapter scheduleAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.page_schedule, container, false);
        // initUi has to run first, since initData and control both use the views it looks up and
        // the list it creates.
        initUi(view);
        initData();
        control();
        return view;
    }

    /**
     * Two-digit month and day with a four-digit year, in the default time zone and in US digits,
     * as the database stores dates. This string is what the today lookup receives, so the pattern
     * decides which matches count as today.
     */
    public static String getStringDate(Calendar calendar) {
        SimpleDateFormat format1 = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        return format1.format(calendar.getTime());
    }

    private void control() {
        spnSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The chosen text is compared with string resources, while initData fills the
                // spinner with fixed uppercase literals, so a branch runs only when its resource
                // text equals one of those literals; with no equal text the list is left as it
                // was.
                String nameSpiner = spnSelect.getSelectedItem().toString();
                final String today = getString(R.string.to_day);
                if (nameSpiner.equals(today)) {
                    if (listMatchInfo != null) {
                        listMatchInfo.clear();
                    }
                    // The date is read from the clock at the moment of selection, so a screen left
                    // open past midnight keeps showing the earlier day until TODAY is picked
                    // again.
                    String todayDate = getStringDate(Calendar.getInstance());
                    listMatchInfo = DatabaseUtility.getlistMatchToday(getActivity(), todayDate);
                    scheduleAdapter = new ScheduleAdapter(getActivity(), listMatchInfo);
                    lsvSchedule.setAdapter(scheduleAdapter);
                    spnCountry.setVisibility(View.GONE);

                }

                final String allOfSchedule = getString(R.string.all_of_schedule);
                if (nameSpiner.equals(allOfSchedule)) {
                    if (listMatchInfo != null) {
                        listMatchInfo.clear();
                    }
                    listMatchInfo = DatabaseUtility.getAllMatchInfo(getActivity());
                    scheduleAdapter = new ScheduleAdapter(getActivity(), listMatchInfo);
                    lsvSchedule.setAdapter(scheduleAdapter);
                    spnCountry.setVisibility(View.GONE);
                }
                final String history = getString(R.string.history);
                if (nameSpiner.equals(history)) {
                    if (listMatchInfo != null) {
                        listMatchInfo.clear();
                    }
                    // HISTORY asks for status "1" and FUTURE below asks for status "0", both
                    // passed as strings.
                    listMatchInfo = DatabaseUtility.getlistMatchByStatus(getActivity(), "1");
                    scheduleAdapter = new ScheduleAdapter(getActivity(), listMatchInfo);
                    lsvSchedule.setAdapter(scheduleAdapter);
                    spnCountry.setVisibility(View.GONE);
                }
                final String future = getString(R.string.future);
                if (nameSpiner.equals(future)) {
                    if (listMatchInfo != null) {
                        listMatchInfo.clear();
                    }
                    listMatchInfo = DatabaseUtility.getlistMatchByStatus(getActivity(), "0");
                    scheduleAdapter = new ScheduleAdapter(getActivity(), listMatchInfo);
                    lsvSchedule.setAdapter(scheduleAdapter);
                    spnCountry.setVisibility(View.GONE);
                }
                final String country = getString(R.string.country);
                // No query runs here: the list shows whatever the country spinner last loaded, or
                // the empty list from initUi if no country has been picked yet.
                if (nameSpiner.equals(country)) {
                    spnCountry.setVisibility(View.VISIBLE);
                    // listMatchInfo is emptied here so the click handler falls back to
                    // listMatchCountry, which backs the list in country mode.
                    if (listMatchInfo != null) {
                        listMatchInfo.clear();
                    }
                    scheduleAdapter = new ScheduleAdapter(getActivity(), listMatchCountry);
                    lsvSchedule.setAdapter(scheduleAdapter);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        lsvSchedule.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty listMatchInfo means the country view is on screen, so position is
                // looked up in listMatchCountry instead.
                // A copy, so that clearing listMatchInfo later leaves the country's list whole.
                if (listMatchInfo.size() == 0) {
                    listMatchInfo = new ArrayList<Match>(listMatchCountry);
                }
                // Position indexes the list the current adapter shows, which lines up because each
                // mode binds the same list it keeps in listMatchInfo or listMatchCountry.
                Match match = listMatchInfo.get(position);
                // Ids go in as ints and goals as longs, so the reading side needs the matching
                // Bundle getters; getInt on a key stored as a long gives the default value.
                Bundle b = new Bundle();
                b.putInt("Match", match.getMatchId());
                b.putString("Day", match.getMatchDate());
                b.putString("Time", match.getMatchStartTime());
                b.putString("Stadium", match.getMediumId());
                b.putInt("Country1", match.getCountry1());
                b.putInt("Country2", match.getCountry2());
                b.putLong("Goal1", match.getGoalCountry1());
                b.putLong("Goal2", match.getGoalCountry2());
                b.putString("Info", match.getMatchInfo());
                b.putString("Status", match.getMatchStatus());
                Intent i = new Intent(getActivity(), InfoMatchActivity.class);
                i.putExtras(b);
                startActivity(i);
            }
        });
    }

    private void initUi(View view) {
        listMatchCountry = new ArrayList<Match>();
        lsvSchedule = view.findViewById(R.id.lsvTab1);
        spnSelect = view.findViewById(R.id.spnSchedule);
        spnCountry = view.findViewById(R.id.spnCountry);
        // Stays hidden until COUNTRY is chosen; every other mode hides it again.
        spnCountry.setVisibility(View.GONE);
    }

    private void initData() {
        List<String> arrSpiner = new ArrayList<String>();
        // The spinner starts at position 0, so ALL OF SCHEDULE is the mode shown when the page
        // opens; reordering this list changes the starting mode.
        arrSpiner.add("ALL OF SCHEDULE");
        arrSpiner.add("HISTORY");
        arrSpiner.add("COUNTRY");
        arrSpiner.add("TODAY");
        arrSpiner.add("FUTURE");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.page_spiner, arrSpiner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnSelect.setAdapter(adapter);
        List<String> arrSpinerCountry = new ArrayList<String>();
        // The country list is reloaded each time the view is created and replaces the static copy
        // that the country listener searches below.
        GlobalValue.listCountries = DatabaseUtility.getAllCountry(getActivity());
        for (int i = 0; i < GlobalValue.listCountries.size(); i++) {
            arrSpinerCountry.add(GlobalValue.listCountries.get(i).getCountryName());
        }
        ArrayAdapter<String> adapterCountry = new ArrayAdapter<String>(getActivity(),
                R.layout.page_spiner, arrSpinerCountry);
        adapterCountry.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnCountry.setAdapter(adapterCountry);
        // The name survives in GlobalValue when the fragment is recreated, so it is seeded from
        // the first country only while it is still null.
        if (GlobalValue.NameCountry == null) {
            GlobalValue.NameCountry = spnCountry.getSelectedItem().toString();
        }

        spnCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                GlobalValue.NameCountry = spnCountry.getSelectedItem().toString();
                if (listMatchCountry != null) {
                    listMatchCountry.clear();
                    listMatchInfo.clear();
                }
                // Countries are matched by name. With duplicate names the last one wins, and with
                // no match listMatchCountry stays empty.
                for (int i = 0; i < GlobalValue.listCountries.size(); i++) {
                    // For example, picking a name found at index 2 with country id 7 loads the
                    // matches for id 7, and the loop still scans the remaining countries.
                    if (GlobalValue.NameCountry.equals(GlobalValue.listCountries.get(i)
                            .getCountryName())) {
                        int id_Country = GlobalValue.listCountries.get(i).getCountryId();
                        listMatchCountry = DatabaseUtility.getlistMatchByIdCountry(getActivity(),
                                id_Country);
                    }
                }
                // The list is rebound to the country's matches on every pick, even one whose name
                // found no country, which then shows the cleared, empty list.
                scheduleAdapter = new ScheduleAdapter(getActivity(), listMatchCountry);
                lsvSchedule.setAdapter(scheduleAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }
}
