/*
 * Lists a car's detail strings as plain text rows inside a CarDetailActivity. A row's text is
 * black when the activity's checkItemData accepts that string or when the row is at index 5, and
 * light gray otherwise; the first row has no divider.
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
import com.torlevik.voxholderquery.activity.CarDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class CarDetailAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The adapter's own copy, filled by setData.
     */
    private ArrayList<String> carDetail;

    public CarDetailAdapter(Context context) {
        this.mContext = context;
        this.carDetail = new ArrayList<>();
    }

    /**
     * Copies the list rather than keeping it, and does not notify the view, so new rows show only
     * after notifyDataSetChanged.
     */
    public void setData(List<String> carDetail) {
        this.carDetail.clear();
        this.carDetail.addAll(carDetail);
    }

    @Override
    public int getCount() {
        return carDetail.size();
    }

    @Override
    public Object getItem(int position) {
        return carDetail.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_detail, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.name_car_detail);
            holder.tvItem = (RelativeLayout) convertView.findViewById(R.id.rl_car_detail);
            holder.imgvDivider = (ImageView) convertView.findViewById(R.id.car_detail_divide);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set visibility because a recycled view keeps its last state.
        if (position == 0) {
            holder.imgvDivider.setVisibility(View.GONE);
        } else {
            holder.imgvDivider.setVisibility(View.VISIBLE);
        }
        holder.tvName.setText(carDetail.get(position));
        // The context must be a CarDetailActivity, or this cast throws ClassCastException.
        boolean canOpen = ((CarDetailActivity) mContext).checkItemData(carDetail.get(position));
        // Index 5 is black whatever the check returns.
        if (canOpen || position == 5) {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.common_black));
        } else {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.ligth_gray2));
        }
        return convertView;
    }

    class ViewHolder {
        RelativeLayout tvItem;
        TextView tvName;
        ImageView imgvDivider;
    }
}
