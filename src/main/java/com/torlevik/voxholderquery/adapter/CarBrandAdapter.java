/*
 * Flattens a list of car brands into one list of rows for a pinned-section list view: each brand
 * gives a header row (type 1), followed by one row (type 0) for each of its sub-brands. Header
 * rows stay pinned at the top while scrolling. A sections array indexed by brand id lets the
 * SectionIndexer methods map a section to its header row and back. The rows live in the static
 * items list, so each new adapter replaces the rows seen through any earlier one. getView hides
 * the divider on the first child under each header by matching names collected during setup.
 */
package com.torlevik.voxholderquery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.torlevik.voxholderquery.PinnedSectionListView;
import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.entity.CarBrand;
import com.torlevik.voxholderquery.entity.CarBrandItem;

import java.util.ArrayList;
import java.util.List;

public class CarBrandAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter, SectionIndexer {
    private static final String TAG = "CarBrandAdapter";
    private Context context;
    /**
     * Kept by reference; the rows are built from it once, in the constructor.
     */
    private ArrayList<CarBrand> carBrands;//数据
    /**
     * Indexed by brand id, so every id must lie in 0..carBrands.size()-1 or onSectionAdded throws.
     */
    private CarBrandItem[] sections;//存储首字母位置
    /**
     * Static, so it is shared by all instances and rebuilt by each constructor.
     */
    public static List<CarBrandItem> items;
    /**
     * Name of the first sub-brand under each brand, in brand order; getView uses it to find the
     * first child row of each group.
     */
    private List<String> firstCarBrands;

    public CarBrandAdapter(Context context, ArrayList<CarBrand> carBrands) {
        this.carBrands = carBrands;
        this.context = context;
        initSection();
    }

    /**
     * 初始化分组信息
     */
    private void initSection() {
        items = new ArrayList<>();
        // One slot per brand; brand ids double as slot indexes.
        prepareSections(carBrands.size());
        for (int i = 0; i < carBrands.size(); i++) {
            CarBrandItem item = new CarBrandItem(1, carBrands.get(i));
            item.sectionPosition = carBrands.get(i).getCarBrandId();
            // listPosition holds the header's index in items, so getPositionForSection
            // returns the row to scroll to.
            item.listPosition = items.size();
            onSectionAdded(item, item.sectionPosition);
            items.add(item);
            // Children follow their header directly, e.g. a brand with two sub-brands gives the
            // rows header, child, child.
            for (int j = 0; j < carBrands.get(i).getSubCarBrandList().size(); j++) {
                CarBrandItem item2 = new CarBrandItem(0, carBrands.get(i).getSubCarBrandList().get(j));
                item2.sectionPosition = carBrands.get(i).getCarBrandId();
                // For child rows, listPosition holds the sub-brand's own id, not a row index.
                item2.listPosition = carBrands.get(i).getSubCarBrandList().get(j).getCarBrandId();
                items.add(item2);
            }
        }
        firstCarBrands = new ArrayList<>();
        firstCarBrands.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == 1) {
                // Each brand needs at least one sub-brand, or get(0) throws.
                String firstCarBrand = items.get(i).getCarBrand().getSubCarBrandList().get(0).getName();
                firstCarBrands.add(firstCarBrand);
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        // Two view types make ListView recycle header views and child views in separate pools.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // 1 for a header row, 0 for a sub-brand row.
        return getItem(position).type;
    }

    /**
     * 指定是Sections中的item到达顶端将固定置顶而不随着其他item滑动
     */
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == 1;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public CarBrandItem getItem(int position) {
        return items.get(position);
    }

    class ViewHolder {
        LinearLayout llItem;//选项
        ImageView ivIcon;//图标
        TextView tvName;//名字
        TextView tvTitle;//清单标题
        ImageView titleDivide;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarBrandItem listItem = items.get(position);
        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_car_brand, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.name_car_brand);
            holder.llItem = (LinearLayout) convertView.findViewById(R.id.ll_car_brand);
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.ic_car_brand);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.title_car_brand);
            holder.titleDivide = (ImageView) convertView.findViewById(R.id.title_car_brand_divide);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both texts get the name; the row type decides which one stays visible.
        holder.tvName.setText(listItem.getCarBrand().getName());
        holder.tvTitle.setText(listItem.getCarBrand().getName());
        holder.ivIcon.setImageResource(listItem.getCarBrand().getIcon());
        // Views are only hidden here, never shown again; this holds because a header view is never
        // reused for a child row, since the two types are recycled apart.
        if (listItem.type == 1) {
            holder.llItem.setVisibility(View.GONE);//隐藏item主项
            holder.titleDivide.setVisibility(View.GONE);
        } else if (listItem.type == 0) {
            holder.tvTitle.setVisibility(View.GONE);
            holder.titleDivide.setVisibility(View.VISIBLE);
            String carBrandName = listItem.getCarBrand().getName();
            // The match is by name against the first sub-brand of every group, not only the
            // current group.
            for (int i = 0; i < firstCarBrands.size(); i++) {
                if (carBrandName.equals(firstCarBrands.get(i)) || carBrandName == firstCarBrands.get(i)) {
                    holder.titleDivide.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

    /**
     * 查找首字母对应的位置
     */
    public int getFirstLetterPosition(String firstLetter) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            // Compares only first characters and covers header and child rows alike; an empty
            // firstLetter throws.
            if ((firstLetter.charAt(0) == items.get(i).getCarBrand().getName().charAt(0))) {
                return i;
            }
        }
        return -1;
    }

    protected void prepareSections(int sectionsNumber) {
        sections = new CarBrandItem[sectionsNumber];
    }

    protected void onSectionAdded(CarBrandItem section, int sectionPosition) {
        // sectionPosition is the brand id; a repeated id overwrites the earlier header.
        sections[sectionPosition] = section;
    }

    @Override
    public CarBrandItem[] getSections() {
        return sections;
    }

    @Override
    public int getPositionForSection(int section) {
        // Out-of-range sections clamp to the last one, e.g. with 3 sections a request for 5
        // returns section 2's header row; at least one section must exist.
        if (section >= sections.length) {
            section = sections.length - 1;
        }
        return sections[section].listPosition;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Positions past the end clamp to the last row; the result is that row's brand id.
        if (position >= getCount()) {
            position = getCount() - 1;
        }
        return getItem(position).sectionPosition;
    }
}
