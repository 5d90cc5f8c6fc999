/*
 * Shows one text row per title and hides the divider image on the first row only, so dividers sit
 * between titles. The adapter keeps the list the caller passed in rather than a copy. Rows are
 * inflated once and reused through a holder kept in the view's tag.
 */
package com.torlevik.voxholderquery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevik.voxholderquery.R;

import java.util.ArrayList;

public class MoreDetailTitleAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The constructor overwrites this default with the caller's raw-typed list, so later edits to
     * that list show after a refresh; a null list makes `getCount` throw.
     */
    private ArrayList < String > titleList = new ArrayList < > ();

    public MoreDetailTitleAdapter(Context context, ArrayList titleList) {
        this.mContext = context;
        this.titleList = titleList;
    }

    @Override
    public int getCount() {
        return titleList.size();
    }

    @Override
    public Object getItem(int position) {
        return titleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated and both child views are cached; a recycled row reads them back
        // from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_more_detail_title, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.name_more_detail_title);
            holder.imgvDivide = (ImageView) convertView.findViewById(R.id.more_detail_divide);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // `toString` prints any element type the raw list may hold; a null element throws.
        holder.tvName.setText(titleList.get(position).toString());

        // Visibility is set in both branches because a recycled row keeps its old state; with
        // titles A, B, C, the divider shows before B and C only.
        if (position == 0 ) {
            holder.imgvDivide.setVisibility(View.GONE);
        } else {
            holder.imgvDivide.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class ViewHolder {
        TextView tvName;
        ImageView imgvDivide;
    }
}
