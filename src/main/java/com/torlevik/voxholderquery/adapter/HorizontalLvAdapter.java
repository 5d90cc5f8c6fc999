/*
 * Supplies a list view with one text row per string and highlights the row whose position equals
 * the static `CarInfoActivity.selectHlvPos`. `setData` copies the strings into a list the adapter
 * owns. `getCount`, `getItem` and `getView` all read that list. Each row is inflated once, and its
 * `TextView` is kept in a holder stored as the view's tag. `setData` makes no refresh call itself.
 */
package com.torlevik.voxholderquery.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.activity.CarInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class HorizontalLvAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Created once in the constructor and never reassigned, only cleared and refilled by
     * `setData`.
     */
    private ArrayList<String> holderList;

    public HorizontalLvAdapter(Context context) {
        mContext = context;
        holderList = new ArrayList<>();
    }

    /**
     * Clear then `addAll` copies the elements, so later changes to the caller's list do not reach
     * the adapter; a null argument makes `addAll` throw.
     */
    public void setData(List<String> holderList) {
        this.holderList.clear();
        this.holderList.addAll(holderList);
    }

    @Override
    public int getCount() {
        return holderList.size();
    }

    @Override
    public Object getItem(int position) {
        return holderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated and its `TextView` is cached in the tag; a recycled row skips
        // inflation and `findViewById`.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_holder_horiz_lv, null);
            holder.mHolderTv = (TextView) convertView.findViewById(R.id.name_holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // `getItem` returns the stored `String`, so `toString` gives the text unchanged.
        holder.mHolderTv.setText(getItem(position).toString());

        // The static index is read at each bind, so a change to it shows only when rows are bound
        // again.
        if (position == CarInfoActivity.selectHlvPos) {
            // `setFlags` replaces the paint's whole flag set with the underline flag alone, and
            // fake bold is set separately.
            holder.mHolderTv.setTextColor( mContext.getResources().getColor(R.color.deep_red));
            holder.mHolderTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            holder.mHolderTv.getPaint().setFakeBoldText(true);
        } else {
            holder.mHolderTv.setTextColor( mContext.getResources().getColor(R.color.common_black));
        }

        return convertView;
    }

    /**
     * Holds the row's `TextView` so recycled rows avoid a new lookup.
     */
    class ViewHolder {
        TextView mHolderTv;
    }
}
