/*
 * Backs a list of TrucTiep matches where each row shows two team flags, the team names, a
 * reordered date text and a live button. A tap on that button reads the row's position from the
 * button's tag. On a new thread it then takes that match's link and shows a notice if the link is
 * empty, or otherwise opens VideoViewDemoNew with the link as the "link" extra. Rows reuse
 * inflated views through a ViewHolder kept in each row's tag.
 */
package com.gartara.soccerlives.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gartara.soccerlives.AppController;
import com.gartara.soccerlives.R;
import com.gartara.soccerlives.activity.VideoViewDemoNew;
import com.gartara.soccerlives.model.TrucTiep;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CopaAdapter extends BaseAdapter {

    public Activity context; // khai báo quản lý Activity
    private ArrayList<TrucTiep> listMatch = null; // khai báo danh sách
    private LayoutInflater inflater = null; // khai báo inflate
    public String TAG = "Tab1";
    private String day;
    private String dayOfWeek;
    private String month;
    private String dt;

    /**
     * Keeps the caller's list itself rather than a copy, so the caller's later edits reach
     * getCount and getItem.
     */
    public CopaAdapter(Activity activity, ArrayList<TrucTiep> d) {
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
        // The id is just the position, so ids do not stay with a match when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        // Child views are looked up only for a freshly inflated row; a recycled row gets them back
        // from the tag set at the end of this branch.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_page_copa, null);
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

        TrucTiep o = listMatch.get(position);
        if (o != null) {
            dt = o.getDateText();
            // The date text must contain "ngày". It is split there and the two pieces are swapped
            // with a time-zone suffix, so "A ngày B" becomes "B , A GMT+7" with the spaces around
            // the separator kept. Without the separator dts has one element and dts[1] throws
            // ArrayIndexOutOfBoundsException.
            String[] dts = dt.split("ngày");
            dt = dts[1] + " , " + dts[0] + "GMT+7";

            // displayImage needs a configured loader, so the application's setup runs first if
            // nothing has configured it yet.
            if (!ImageLoader.getInstance().isInited()) {
                AppController.getInstance().initImageLoader(context);
            }
            ImageLoader.getInstance().displayImage(o.getImageCountry1(),
                    holder.imgCountry1,
                    AppController.getInstance().baseDisplay,
                    AppController.getInstance().animateFirstListener);
            ImageLoader.getInstance().displayImage(o.getImageCountry2(),
                    holder.imgCountry2,
                    AppController.getInstance().baseDisplay,
                    AppController.getInstance().animateFirstListener);
            holder.lblName1.setText(o.getName1());
            holder.lblName2.setText(o.getName2());

            holder.lblName2.setSelected(true);
            // The position goes on the button and is read back at click time, so a recycled button
            // acts on the row it was last bound to.
            holder.imgLive.setTag(position);
            holder.imgLive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int)v.getTag();
                    // The lookup runs on a new thread, and the notice is posted back through
                    // runOnUiThread so the Toast is shown from the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            TrucTiep curMatch = listMatch.get(pos);
                            String path = curMatch.getLink();
                            // An empty link means there is no stream to open, so only the
                            // liveAlert notice is shown.
                            if(path.equals(""))
                            {
                                context.runOnUiThread(new Runnable() {
                                    public void run() {
                                        Toast.makeText(context, context.getString(R.string.liveAlert), Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                            else
                            {
                                Intent intent = new Intent(context, VideoViewDemoNew.class);
                                intent.putExtra("link", path);
                                context.startActivity(intent);
                            }
                        }
                    }).start();

                }
            });

            // Only the names, flags and this date label are set here; the other holder views keep
            // what the layout or an earlier binding left.
            holder.lblDayOfWeek.setText(dt);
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
