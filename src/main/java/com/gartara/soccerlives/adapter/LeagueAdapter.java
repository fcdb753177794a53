/*
 * Shows leagues as grid cells, each with the league name and a flag image whose URL is built from
 * that name. A Filter narrows the shown list by name: datas holds what is displayed, and
 * datasOriginal holds the full list that each search starts from.
 */
package com.gartara.soccerlives.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartara.soccerlives.AppController;
import com.gartara.soccerlives.R;
import com.gartara.soccerlives.model.Leagues;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class LeagueAdapter extends BaseAdapter {
	/**
	 * Rows currently shown; replaced by each filter result.
	 */
	ArrayList<Leagues> datas;
	/**
	 * Full list that filtering searches; starts as the same list object as datas.
	 */
	ArrayList<Leagues> datasOriginal;
	Activity context;
    private LayoutInflater inflater = null;
    public LeagueAdapter(Activity mainActivity, ArrayList<Leagues> _datas) {
        context = mainActivity;
        datas = _datas;
        datasOriginal = _datas;
        inflater = (LayoutInflater)context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
	/**
	 * Points both lists at the new data, which also drops any active filter.
	 */
	public void setData(ArrayList<Leagues> _datas) {
        datas = _datas;
        datasOriginal = _datas;
	}
	public ArrayList<Leagues> getData() {
		return datas;
	}
    public Filter getFilter() {
        Filter oReturn = new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults oReturn = new FilterResults();
                ArrayList<Leagues> results = new ArrayList<Leagues>();
                // Falls back to the shown list when no full list is set.
                if(datasOriginal == null) datasOriginal = datas;
                if (constraint != null) {
                    if(datasOriginal !=null && datasOriginal.size()>0) {
                        for (final Leagues g : datasOriginal) {
                            // Only the league name is lowercased, so a lowercase query matches
                            // names in any case: "league" finds "Premier League" but "League"
                            // finds nothing.
                            if (g.getmName().toLowerCase().contains(constraint.toString())) {
                                results.add(g);
                            }
                        }
                    }
                    oReturn.values = results;
                }
                return oReturn;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The full list is left untouched, so the next search starts again from every
                // league.
                datas = (ArrayList<Leagues>)results.values;
                notifyDataSetChanged();
            }
        };
        return oReturn;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    public class Holder
    {
        TextView tv;
        ImageView img;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder=new Holder();
        View rowView;
        // A new row is inflated on every call, and convertView is not reused.
        rowView = inflater.inflate(R.layout.grid_item, null);
        holder.tv = rowView.findViewById(R.id.textView1);
        holder.img = rowView.findViewById(R.id.imageView1);
 
        Leagues curObj = datas.get(position);

        holder.tv.setText(curObj.getmName());
        // The flag URL is the fixed prefix, then the league name inserted as is, then ".png".
        String linkImage = "http://images.example/flags/" + curObj.getmName() + ".png";
        if(!ImageLoader.getInstance().isInited()){
            AppController.getInstance().initImageLoader(context);
        }
        ImageLoader.getInstance().displayImage(linkImage, holder.img, AppController.getInstance().baseDisplay, AppController.getInstance().animateFirstListener);
        return rowView;
    }
}
