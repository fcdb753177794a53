/*
 * Backs the match-schedule list, where each row shows the match number, both countries' names and
 * flags, the start time and the medium id. It also shows the scores or "?" placeholders, plus the
 * weekday and date derived from the match date. Country names come from GlobalValue.listCountries
 * and flags from GlobalValue.listFlags, both reached through the match's country ids. A tap on the
 * live button asks the server for the match's stream on a new thread, and the reply selects a
 * notice or opens VideoViewDemo. Rows reuse inflated views through a ViewHolder in each row's tag.
 */
package com.gartara.soccerlives.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gartara.soccerlives.R;
import com.gartara.soccerlives.activity.VideoViewDemo;
import com.gartara.soccerlives.activity.config.GlobalValue;
import com.gartara.soccerlives.object.Country;
import com.gartara.soccerlives.object.Match;
import com.gartara.soccerlives.utility.HttpRequest;
import com.gartara.soccerlives.utility.StringUtility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class ScheduleAdapter extends BaseAdapter {

	public Activity context; // khai báo quản lý Activity
    private ArrayList<Match> listMatch = null; // khai báo danh sách
	private LayoutInflater inflater = null; // khai báo inflate
	public String TAG = "Tab1";
	private String day;
	private String dayOfWeek;
    private String month;
	private String dt;

	/**
	 * Keeps the caller's list itself, not a copy.
	 */
	public ScheduleAdapter(Activity activity, ArrayList<Match> d) {
        listMatch = d;

		context = activity;

        inflater = (LayoutInflater) activity.getSystemService(
				Activity.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return this.listMatch.size();
	}

	@Override
	public Object getItem(int position) {
		return this.listMatch.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		// Child views are looked up only for a freshly inflated row; recycled rows take them from
		// the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_page_schedule, null);
			holder = new ViewHolder();
			holder.lblDay = convertView.findViewById(R.id.lblday);
			holder.lblTime = convertView.findViewById(R.id.lbltime);
			holder.lblMatch = convertView.findViewById(R.id.lblmatch);
			holder.lblDayOfWeek = convertView
				.findViewById(R.id.lbldayofweek);
            holder.lblMonth = convertView.findViewById(R.id.lblmonth);
			holder.lblName1 = convertView.findViewById(R.id.lblname1);
			holder.lblName2 = convertView.findViewById(R.id.lblname2);
			holder.lblGoal1 = convertView.findViewById(R.id.lblgoal1);
			holder.lblGoal2 = convertView.findViewById(R.id.lblgoal2);
			holder.lblSvd = convertView.findViewById(R.id.lblsvd);
			holder.imgCountry1 = convertView
				.findViewById(R.id.imgcountry1);
			holder.imgCountry2 = convertView
				.findViewById(R.id.imgcountry2);
            holder.imgLive = convertView
                    .findViewById(R.id.btnLiveTV);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Match o = listMatch.get(position);
		if (o != null) {

            // match date is stored as month/day/year
            dt = o.getMatchDate();

            // The weekday uses the configured locale, so "EEEE" yields the full day name in the
            // user's language.
            Locale current = this.context.getResources().getConfiguration().locale;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE",current);
            java.text.DateFormat df = android.text.format.DateFormat.getDateFormat(context);
            DateFormat.getTimeFormat(context);
            // Reuses the pattern of the device's date format, which assumes getDateFormat returns
            // a SimpleDateFormat; any other type makes the cast throw ClassCastException.
            String frm = ((SimpleDateFormat)df).toPattern();
            Calendar cal = new GregorianCalendar();
            // For a match date "06/15/Y", dd[1] "15" becomes the day label and Calendar gets month
            // 5, because its months count from 0. The year comes from dd[2], and the time of day
            // stays as when the calendar was created.
            String dd[] = dt.split("/");
            day = dd[1];
            cal.set(Integer.parseInt(dd[2]), Integer.parseInt(dd[0])-1, Integer.parseInt(dd[1]));
            SimpleDateFormat sdf = new SimpleDateFormat(frm);

            String weekDay = simpleDateFormat.format(cal.getTime());
            sdf.setCalendar(cal);
            sdf.setTimeZone(TimeZone.getDefault());
            String date =sdf.format(cal.getTime());

			// Country ids start at 1, so listCountries is read at id - 1, while listFlags is read
			// with the raw id.
			Country ctry1 = GlobalValue.listCountries.get(o.getCountry1() - 1);
			Country ctry2 = GlobalValue.listCountries.get(o.getCountry2() - 1);
			holder.imgCountry1.setImageResource(GlobalValue.listFlags
					.get(o.getCountry1()));
            Log.d("", "aaaaaaaaa  : ImageResource  " + String.valueOf(GlobalValue.listFlags
                    .get(o.getCountry1())));
            Log.d("", "aaaaaaaaa  : getCountry1  " + o.getCountry1());
            Log.d("", "aaaaaaaaa  : getCountry2  " + o.getCountry2());
            Log.d("", "aaaaaaaaa  : lisFlags.size()  " + GlobalValue.listFlags.size());
			holder.imgCountry2.setImageResource(GlobalValue.listFlags
					.get(o.getCountry2()));
			holder.lblDay.setText(day);
			holder.lblTime.setText(StringUtility.convertTime(o.getMatchStartTime()));
			holder.lblMatch.setText("" + o.getMatchId());
			holder.lblName1.setText(ctry1.getCountryName());
			holder.lblName2.setText(ctry2.getCountryName());
			holder.lblName2.setSelected(true);
			holder.lblName1.setSelected(true);
			// Status "0" shows "?" in place of both scores; any other status shows the stored goal
			// counts.
			if ("0".equals(o.getMatchStatus())) {
				holder.lblGoal1.setText("? ");
			} else {
				holder.lblGoal1.setText(o.getGoalCountry1() + "");
			}
			if ("0".equals(o.getMatchStatus())) {
				holder.lblGoal2.setText(" ?");
			} else {
				holder.lblGoal2.setText(o.getGoalCountry2() + "");
			}
            // The position travels on the button's tag and is read at click time, so a recycled
            // row's button acts on the match it was last bound to.
            holder.imgLive.setTag(position);
            holder.imgLive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int)v.getTag();
                    // The request runs off the UI thread because Android refuses network access on
                    // the main thread; toasts are posted back through runOnUiThread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Match curMatch = listMatch.get(pos);
                            HttpRequest req = new HttpRequest();
                            // The request URL is GlobalValue.linkGet followed by the match id.
                            String path = req.fetchContent(GlobalValue.linkGet + curMatch.getMatchId());
                            // The reply is read as a keyword: "next" gives the liveAlert notice,
                            // "end" gives liveAlert2, and any other text is passed to
                            // VideoViewDemo as the stream link.
                            if(path.equals("next"))
                            {
                                context.runOnUiThread(new Runnable() {
                                    public void run() {
                                        Toast.makeText(context, context.getString(R.string.liveAlert), Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                            else if(path.equals("end"))
                            {
                                context.runOnUiThread(new Runnable() {
                                    public void run() {
                                        Toast.makeText(context, context.getString(R.string.liveAlert2), Toast.LENGTH_LONG).show();
                                    }
                                });
                            }

                            else
                            {
                                Intent intent = new Intent(context, VideoViewDemo.class);
                                intent.putExtra("link", path);
                                context.startActivity(intent);
                            }
                        }
                    }).start();

                }
            });
			holder.lblSvd.setText(o.getMediumId());

			holder.lblDayOfWeek.setText(weekDay);
            holder.lblMonth.setText(date);
		} else {
			Log.i(TAG, "Null Object");
		}
		return convertView;
	}

	/**
	 * Child views of one row, looked up once per inflation and stored as the row's tag.
	 */
	static class ViewHolder {
		private TextView lblDay;
		private TextView lblTime;
		private TextView lblMatch;
		private TextView lblName1;
		private TextView lblName2;
		private TextView lblGoal1;
		private TextView lblGoal2;
		private TextView lblDayOfWeek;
        private TextView lblMonth;
		private TextView lblSvd;
		private ImageView imgCountry1;
		private ImageView imgCountry2;
        private ImageView imgLive;

	}
}
