/*
 * Backs a ListView of car series grouped by brand, with an image carousel as its first row.
 * getView answers position 0 with a header built once by getTopView, whose ViewPager shows images
 * and a page-of-total counter, so the data element at index 0 is never drawn. Every other row
 * shows its series under a brand title. getTitlePosition makes that title visible only on the
 * first row of each brand and gives the remaining rows a divider. Data comes in through setData,
 * which copies the given list.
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
import com.torlevik.voxholderquery.entity.AdapterCarSeries;

import java.util.ArrayList;
import java.util.List;

public class AdtCarSeriesAdapter extends BaseAdapter {
    private ArrayList<AdapterCarSeries> adapterCarSeriesList;
    private Context mContext;
    private ViewPager viewPager;
    private TextView adtCarNameTv;
    private TextView indicatorTv;
    private ProgressBar mProgressBar;

    private MyViewPagerAdapter mPagerAdapter;
    /**
     * Cached header, built on the first request for position 0 and reused afterwards.
     */
    private View mTopView;

    /**
     * Child views of a data row, kept in the row's tag so a reused row can skip the findViewById
     * lookups.
     */
    class ViewHolder {
        TextView tvTitle;
        TextView tvName;
        ImageView titleDivide;
    }

    public AdtCarSeriesAdapter(Context context) {
        mContext = context;
        adapterCarSeriesList = new ArrayList<>();
    }

    public void setData(List<AdapterCarSeries> list) {
        // Clears and then copies, so the adapter keeps its own list regardless of later changes to
        // the caller's list.
        adapterCarSeriesList.clear();
        adapterCarSeriesList.addAll(list);
    }

    @Override
    public int getCount() {
        return adapterCarSeriesList.size();
    }

    @Override
    public Object getItem(int i) {
        return adapterCarSeriesList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // All rows share id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = new ViewHolder();
        // Position 0 is handled before recycling, so the header never gets a tag and its element's
        // brand and series are never drawn.
        if (position == 0) {
            return getTopView();
        }
        // A tagless recycled view can only be the header, so a fresh row layout is inflated rather
        // than the header being reused as a row.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_car_info, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.name_adapter_car_info);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.title_adapter_car_info);
            holder.titleDivide = (ImageView) convertView.findViewById(R.id.title_adapter_car_info_divide);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(adapterCarSeriesList.get(position).getCarBrand());
        holder.tvName.setText(adapterCarSeriesList.get(position).getCarSeries());
        // Example: brands "B1", "B1", "B2" at positions 1 to 3 give first indices 1, 1 and 3. The
        // brand title appears at positions 1 and 3, and position 2 shows a divider.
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
        // The ViewPager, its adapter and the page listener are set up only on the first call.
        if (mTopView == null) {
            mTopView = LayoutInflater.from(mContext).inflate(R.layout.item_listview_top, null);
            viewPager = (ViewPager) mTopView.findViewById(R.id.viewpager_top);
            adtCarNameTv = (TextView) mTopView.findViewById(R.id.adapter_car_name);
            indicatorTv = (TextView) mTopView.findViewById(R.id.indicator_top);
            mProgressBar = (ProgressBar) mTopView.findViewById(R.id.loading_top);

            // Initial counter text: page 1 of the size of AppConst.mobileImageUrls.
            String indicatorText = mContext.getString(R.string.viewpager_indicator, 1, AppConst.mobileImageUrls.size());
            indicatorTv.setText(indicatorText);
            adtCarNameTv.setText(mContext.getResources().getString(R.string.adapter_car_series));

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
        // A null brand here throws NullPointerException when equals is called.
        String adtCarSeriesStr = adapterCarSeriesList.get(position).getCarBrand();
        int index = -1;
        int positionNum = adapterCarSeriesList.size();
        // Scans from index 0, including the header slot, and stops at the first equal brand. The
        // row matches itself, so -1 is never returned, and each call costs time linear in the list
        // size.
        for (int i = 0; i < positionNum; i++) {
            String carSeriesStr = adapterCarSeriesList.get(i).getCarBrand();
            if (adtCarSeriesStr.equals(carSeriesStr)) {
                index = i;
                break;
            }
        }
        return index;
    }

}
