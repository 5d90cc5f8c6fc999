/*
 * Lists search results by name, with a divider dot hidden on the first row only. `setData` copies
 * the given results into a list the adapter owns. `getCount`, `getItem` and `getView` read that
 * list. Rows are inflated once and reuse their cached child views through a holder stored in the
 * tag.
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
import com.torlevik.voxholderquery.entity.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter {

	private Context mContext;

	/**
	 * Created once and only cleared and refilled, never reassigned.
	 */
	private ArrayList <SearchResult> searchResults;

	public SearchResultAdapter(Context context) {
		mContext = context;
		searchResults = new ArrayList<>();
	}

	/**
	 * Copies the elements, so later changes to the caller's list do not reach the adapter; a null
	 * list makes `addAll` throw.
	 */
	public void setData(List<SearchResult> searchResults) {
		this.searchResults.clear();
		this.searchResults.addAll(searchResults);
	}

	@Override
	public int getCount() {
		return searchResults.size();
	}

	@Override
	public Object getItem(int position) {
		return searchResults.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A fresh row caches its name view and divider; a recycled row reads them back from its
		// tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_result, null);
			holder.tvName = (TextView) convertView.findViewById(R.id.name_search_result);
            holder.imgvDivider = (ImageView) convertView.findViewById(R.id.search_rst_divide_dot);
            convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

        // Set both ways because a recycled row keeps its old visibility; the dot appears before
        // every row except the first.
        if (position == 0) {
            holder.imgvDivider.setVisibility(View.GONE);
        } else {
            holder.imgvDivider.setVisibility(View.VISIBLE);
        }

		// Only the result's name is shown.
		holder.tvName.setText(searchResults.get(position).getName());

		return convertView;
	}

	class ViewHolder {
		TextView tvName;
        ImageView imgvDivider;
	}
}
