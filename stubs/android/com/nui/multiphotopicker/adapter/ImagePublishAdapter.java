// Stand-in for multiphotopicker (com.nui.multiphotopicker): a grid of the picked pictures' thumbnails, read from the
// live list it was given, followed by an "add" cell while fewer than 3 are picked. Cells are built in code.
package com.nui.multiphotopicker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nui.multiphotopicker.model.ImageItem;

import java.io.File;
import java.util.List;

public class ImagePublishAdapter extends BaseAdapter {

    private static final int MAX_IMAGE_SIZE = 3;

    private final Context mContext;
    private final List<ImageItem> mDataList;

    public ImagePublishAdapter(Context context, List<ImageItem> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList.size() < MAX_IMAGE_SIZE ? mDataList.size() + 1 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return position < mDataList.size() ? mDataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SquareImageView cell = convertView == null ? new SquareImageView(mContext) : (SquareImageView) convertView;
        if (position < mDataList.size()) {
            cell.setBackgroundColor(Color.TRANSPARENT);
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext).load(new File(mDataList.get(position).sourcePath)).into(cell);
        } else {
            Glide.with(mContext).clear(cell);
            cell.setBackgroundColor(Color.LTGRAY);
            cell.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            cell.setImageResource(android.R.drawable.ic_menu_add);
        }
        return cell;
    }

    /**
     * A cell as tall as the grid column is wide.
     */
    public static class SquareImageView extends ImageView {

        public SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
