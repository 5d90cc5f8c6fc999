/*
 * Fills a grid with holder names; tapping one opens HolderCarSeriesActivity and passes the tapped
 * name as holder_name. The holder list is kept by reference, so setData changes the list the
 * caller supplied.
 */
package com.torlevik.voxholderquery.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.activity.HolderCarSeriesActivity;
import com.torlevik.voxholderquery.entity.Holder;

import java.util.ArrayList;

public class HolderGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<Holder> mHolders;

    public HolderGridViewAdapter(Context context, ArrayList<Holder> holders) {
        this.mContext = context;
        // Kept by reference; HolderAdapter passes each holder's own sub-holder list here.
        this.mHolders = holders;
    }

    @Override
    public int getCount() {
        return mHolders.size();
    }

    /**
     * Clears the stored list before copying, so subHolders must not be that same list.
     */
    public void setData(ArrayList<Holder> subHolders) {
        this.mHolders.clear();
        this.mHolders.addAll(subHolders);
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; getView reads mHolders directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gridview, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.name_vox_holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so that the click listener below captures this row's name; the listener is
        // replaced on each bind.
        final String holderName = mHolders.get(position).getName();
        holder.tvName.setText(holderName);
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HolderCarSeriesActivity.class);
                intent.putExtra("holder_name", holderName);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
    }
}
