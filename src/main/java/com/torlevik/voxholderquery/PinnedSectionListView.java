/*
 * Draws a copy of the current section header over the top of the list after the children are
 * drawn, so the header stays visible while its rows scroll beneath it. The adapter marks header
 * view types through the nested interface. The header view is built once per section and cached
 * with its position, and setAdapter clears that cache. When the next header scrolls up, the copy
 * is shifted up by the overlap so it looks pushed off the top.
 */
package com.torlevik.voxholderquery;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组标题在滚动到顶部时固定显示的ListView
 */
public class PinnedSectionListView extends ListView {

    /**
     * 指定哪种类型的项为分组标题
     */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private View mPinnedView;
    private int mPinnedPosition = -1;

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ListAdapter adapter = getAdapter();
        // Nothing is pinned unless the adapter implements the nested interface and at least one
        // row is on screen.
        if (!(adapter instanceof PinnedSectionListAdapter) || getChildCount() == 0) {
            return;
        }
        PinnedSectionListAdapter pinnedAdapter = (PinnedSectionListAdapter) adapter;
        int first = getFirstVisiblePosition();
        int section = first;
        // Walks back from the first visible position to the nearest header; section ends at -1
        // when no header comes before it.
        while (section >= 0 && !pinnedAdapter.isItemViewTypePinned(adapter.getItemViewType(section))) {
            section--;
        }
        //首个可见项就是完整显示的标题时无需固定
        if (section < 0 || (section == first && getChildAt(0).getTop() >= 0)) {
            return;
        }
        // Rebuilding only when the section changes avoids inflating a header on every frame; the
        // view is never attached, so it is measured to the list width and laid out by hand.
        if (section != mPinnedPosition) {
            mPinnedView = adapter.getView(section, null, this);
            mPinnedView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mPinnedView.layout(0, 0, mPinnedView.getMeasuredWidth(), mPinnedView.getMeasuredHeight());
            mPinnedPosition = section;
        }
        //下一个标题到达时把当前标题推上去
        int offset = 0;
        for (int i = 1; i < getChildCount(); i++) {
            int position = first + i;
            if (position < adapter.getCount() && pinnedAdapter.isItemViewTypePinned(adapter.getItemViewType(position))) {
                // Example: with a header height of 40 and the next header's top at 25, the offset
                // is -15 and the copy rises 15 pixels; a top of 60 gives 0.
                offset = Math.min(0, getChildAt(i).getTop() - mPinnedView.getHeight());
                break;
            }
        }
        canvas.save();
        canvas.translate(0, offset);
        mPinnedView.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Drops the cached header so a view built by the old adapter isn't drawn for the new one.
        mPinnedView = null;
        mPinnedPosition = -1;
        super.setAdapter(adapter);
    }
}
