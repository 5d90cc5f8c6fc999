/*
 * Adapts a list of car entries for a ListView whose first row is an image carousel and whose other
 * rows are grouped by car series. Position 0 always returns a cached header holding a ViewPager
 * with a page counter. Because of this, the element at index 0 is never shown as a row and only
 * reserves the header's slot. Each later row shows its car info, and getTitlePosition decides
 * whether that row starts a new series group; a row that starts a group shows the series title
 * instead of a divider.
 */
package com.torlevik.voxholderquery.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlevik.voxholderquery.AppConst;
import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.entity.AdapterCarInfo;

import java.util.ArrayList;
import java.util.List;

public class AdtCarInfoAdapter extends BaseAdapter {
    private ArrayList<AdapterCarInfo> adapterCarInfoList;
    private Context mContext;
    private ViewPager viewPager;
    private TextView adtCarNameTv;
    private TextView indicatorTv;
    private ProgressBar mProgressBar;

    private MyViewPagerAdapter mPagerAdapter;
    /**
     * Header built once by getTopView and returned for every request at position 0.
     */
    private View mTopView;

    /**
     * Child views of a data row, stored in the row's tag so a recycled row can skip findViewById.
     */
    class ViewHolder {
        TextView tvTitle;
        TextView tvName;
        ImageView titleDivide;
    }

    public AdtCarInfoAdapter(Context context) {
        mContext = context;
        adapterCarInfoList = new ArrayList<>();
    }

    public void setData(List<AdapterCarInfo> list) {
        // Clears and then copies, so later changes to the caller's list object do not change this
        // adapter's contents.
        adapterCarInfoList.clear();
        adapterCarInfoList.addAll(list);
    }

    @Override
    public int getCount() {
        return adapterCarInfoList.size();
    }

    @Override
    public Object getItem(int i) {
        return adapterCarInfoList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = new ViewHolder();
        // Returning before the recycling branch means the header view never carries a tag.
        if (position == 0) {
            return getTopView();
        }
        // A recycled view with no tag is the header, so it is not reused as a data row and a fresh
        // row is inflated instead.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_car_info, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.name_adapter_car_info);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.title_adapter_car_info);
            holder.titleDivide = (ImageView) convertView.findViewById(R.id.title_adapter_car_info_divide);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(adapterCarInfoList.get(position).getCarSeries());
        holder.tvName.setText(adapterCarInfoList.get(position).getCarInfo());
        // Example: series "S1", "S1", "S2" at positions 1 to 3 give first indices 1, 1 and 3.
        // Positions 1 and 3 therefore show the title, and position 2 shows only the divider.
        if(position == getTitlePosition(position)) {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.titleDivide.setVisibility(View.GONE);
        }
        else {
            holder.tvTitle.setVisibility(View.GONE);
            holder.titleDivide.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * 获取头部轮播View
     * @return 头部轮播View
     */
    private View getTopView() {
        // The header is inflated and wired only once; later calls return the same view with its
        // pager and listener already set.
        if (mTopView == null) {
            mTopView = LayoutInflater.from(mContext).inflate(R.layout.item_listview_top, null);
            viewPager = (ViewPager) mTopView.findViewById(R.id.viewpager_top);
            adtCarNameTv = (TextView) mTopView.findViewById(R.id.adapter_car_name);
            indicatorTv = (TextView) mTopView.findViewById(R.id.indicator_top);
            mProgressBar = (ProgressBar) mTopView.findViewById(R.id.loading_top);

            // The counter starts at page 1 of the number of entries in AppConst.mobileImageUrls.
            String indicatorText = mContext.getString(R.string.viewpager_indicator, 1, AppConst.mobileImageUrls.size());
            indicatorTv.setText(indicatorText);
            adtCarNameTv.setText(mContext.getResources().getString(R.string.adapter_car_info));

            mPagerAdapter = new MyViewPagerAdapter(mContext);
            viewPager.setAdapter(mPagerAdapter);
            //对viewpager设置监听事件,滑动时更改指示器数字
            ViewPager.OnPageChangeListener listen = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    //滑动时的操作
                }

                @Override
                public void onPageSelected(int position) {
                    //选择时执行的操作
                    String indicatorText = mContext.getString(R.string.viewpager_indicator, (position + 1), AppConst.mobileImageUrls.size());
                    indicatorTv.setText(indicatorText);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    //滚动状态改变时的操作
                }
            };
            //设置监听器
            viewPager.setOnPageChangeListener(listen);
        }
        return mTopView;
    }

    /**
     * 获取首条对应的位置
     * @param position 当前位置
     * @return 首条对应的位置
     */
    private int getTitlePosition(int position) {
        // equals is called on this value, so a null series throws NullPointerException.
        String adtCarSeriesStr = adapterCarInfoList.get(position).getCarSeries();
        int index = -1;
        int positionNum = adapterCarInfoList.size();
        // Linear scan from index 0, so each row costs O(n) and the header slot is included in the
        // scan. The row's own index always matches, so the result is that index or an earlier one
        // and never -1. If element 0 shares the row's series, the result is 0 and the row is drawn
        // as a continuation.
        for (int i = 0; i < positionNum; i++) {
            String carSeriesStr = adapterCarInfoList.get(i).getCarSeries();
            if (adtCarSeriesStr.equals(carSeriesStr)) {
                index = i;
                break;
            }
        }
        return index;
    }

}
