/*
 * Lists car series names as plain text rows, with a divider above every row except the first.
 * setData copies the given list into the adapter's own list, and getItem returns the CarSeries at
 * that position.
 */
package com.torlevik.voxholderquery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.entity.CarSeries;

import java.util.ArrayList;
import java.util.List;

public class CarSeriesAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<CarSeries> carSeries;

    public CarSeriesAdapter(Context context) {
        this.mContext = context;
        this.carSeries = new ArrayList<>();
    }

    /**
     * Copies the list without notifying the view, so new rows show only after
     * notifyDataSetChanged.
     */
    public void setData(List<CarSeries> list) {
        this.carSeries.clear();
        this.carSeries.addAll(list);
    }

    @Override
    public int getCount() {
        return carSeries.size();
    }

    @Override
    public Object getItem(int position) {
        return carSeries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_series, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.name_car_series);
            holder.tvItem = (RelativeLayout) convertView.findViewById(R.id.rl_car_series);
            holder.imgvDivider = (ImageView) convertView.findViewById(R.id.title_car_series_divide);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set visibility because recycled views keep their last state.
        if (position == 0) {
            holder.imgvDivider.setVisibility(View.GONE);
        } else {
            holder.imgvDivider.setVisibility(View.VISIBLE);
        }
        holder.tvName.setText(carSeries.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        ImageView imgvDivider;
        RelativeLayout tvItem;
        TextView tvName;
    }
}
