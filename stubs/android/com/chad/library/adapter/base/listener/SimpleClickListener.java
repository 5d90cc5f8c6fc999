// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): a RecyclerView touch listener that reports
// taps and long presses on rows, and lets every gesture go on to the list (scrolls are never swallowed).
package com.chad.library.adapter.base.listener;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView mRecyclerView = null;
    private GestureDetectorCompat mGestureDetector = null;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mRecyclerView != rv) {
            mRecyclerView = rv;
            mGestureDetector = new GestureDetectorCompat(rv.getContext(), new ItemGestureListener());
        }
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);

    private class ItemGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            final View row = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
            final int position = row == null ? RecyclerView.NO_POSITION : mRecyclerView.getChildAdapterPosition(row);
            if (position != RecyclerView.NO_POSITION) {
                onItemClick((BaseQuickAdapter) mRecyclerView.getAdapter(), row, position);
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            final View row = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
            final int position = row == null ? RecyclerView.NO_POSITION : mRecyclerView.getChildAdapterPosition(row);
            if (position != RecyclerView.NO_POSITION) {
                onItemLongClick((BaseQuickAdapter) mRecyclerView.getAdapter(), row, position);
            }
        }
    }
}
