/*
 * Shows car info rows grouped by title. The first row carrying each title shows a header with that
 * title and an icon loaded by Glide; later rows with the same title hide it. Tapping a row's name
 * stores its position in CarInfoActivity.clickCarInfoPos and opens CarDetailActivity with the info
 * name, the holder name cut from the title, the car id and the source activity name. setData
 * copies the given list into carInfos.
 */
package com.torlevik.voxholderquery.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.activity.CarDetailActivity;
import com.torlevik.voxholderquery.activity.CarInfoActivity;
import com.torlevik.voxholderquery.entity.CarInfo;

import java.util.ArrayList;
import java.util.List;

public class CarInfoAdapter extends BaseAdapter {
    /**
     * Images fit inside the view, fall back to the launcher icon on failure, are cached on disk in
     * all forms and appear without animation.
     */
    private RequestOptions RECYCLER_OPTIONS = new RequestOptions()
            .centerInside()
            .error(R.drawable.ic_launcher)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();
    private Context mContext;
    /**
     * Public and mutable; getView and the click handler both read it by position.
     */
    public ArrayList<CarInfo> carInfos;

    public CarInfoAdapter(Context context) {
        this.mContext = context;
        this.carInfos = new ArrayList<>();
    }

    public void setData(List<CarInfo> carInfos) {
        this.carInfos.clear();
        this.carInfos.addAll(carInfos);
    }

    @Override
    public int getCount() {
        return carInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return carInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_info, null);
            holder.tvItem = (RelativeLayout) convertView.findViewById(R.id.rl_car_info);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.title_car_info);
            holder.tvIcon = (ImageView) convertView.findViewById(R.id.ic_holder);
            holder.tvName = (TextView) convertView.findViewById(R.id.name_car_info);
            holder.imgvDividerDot = (ImageView) convertView.findViewById(R.id.car_info_divide_dot);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A row shows the header only if it is the first with its title, e.g. titles [A, A, B] put
        // headers on rows 0 and 2.
        if (position == getTitlePosition(position)) {
            // Set back to visible because a recycled view may have had its header hidden.
            holder.tvItem.setVisibility(View.VISIBLE);
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(carInfos.get(position).getTitle());
            holder.tvIcon.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(carInfos.get(position).getIcon()).apply(RECYCLER_OPTIONS).into(holder.tvIcon);
        } else {
            holder.tvItem.setVisibility(View.GONE);
        }
        // The dotted divider goes under every row except the last.
        if (position == carInfos.size() - 1) {
            holder.imgvDividerDot.setVisibility(View.GONE);
        } else {
            holder.imgvDividerDot.setVisibility(View.VISIBLE);
        }
        holder.tvName.setText(carInfos.get(position).getName());
        // A new listener on each bind, so a recycled view opens the row it shows now.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CarInfoActivity.clickCarInfoPos = position;
                String carInfoName = carInfos.get(position).getName();
                // If the title has no full-width colon, indexOf gives -1 and substring(0) passes
                // the whole title on.
                String carInfoTitle = carInfos.get(position).getTitle();
                // Takes the text after the full-width colon of R.string.vox_holder ("支架型号：").
                String carHolderName = carInfoTitle.substring(carInfoTitle.indexOf("：") + 1);
                String carId = carInfos.get(position).getCarId();
                Intent intent = new Intent(mContext, CarDetailActivity.class);
                intent.putExtra("car_info_name", carInfoName);
                intent.putExtra("car_holder_name", carHolderName);
                intent.putExtra("from_activity","CarInfoActivity");
                intent.putExtra("car_id",carId);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Linear scan for the first row with an equal title; for a valid position it finds at least
     * that row itself. Each call is O(n), so each bind is O(n) as well.
     */
    private int getTitlePosition(int position) {
        String carInfoTitle = carInfos.get(position).getTitle();
        int size = carInfos.size();
        for (int i = 0; i < size; i++) {
            if (carInfoTitle.equals(carInfos.get(i).getTitle())) {
                return i;
            }
        }
        return -1;
    }

    class ViewHolder {
        RelativeLayout tvItem;
        TextView tvTitle;
        ImageView tvIcon;
        TextView tvName;
        ImageView imgvDividerDot;
    }
}
