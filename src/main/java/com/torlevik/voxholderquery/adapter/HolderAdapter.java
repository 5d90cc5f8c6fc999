/*
 * Turns a list of holders into one list row per holder, each showing the holder's name as a title
 * above a grid of its sub-holders. The constructor and setData both rebuild the rows into the
 * static holderItems list. A sections array indexed by holder id keeps each row's item. Every bind
 * creates a new HolderGridViewAdapter for that row's sub-holder list, whose cells open the car
 * series screen for a holder.
 */
package com.torlevik.voxholderquery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevik.voxholderquery.MyGridView;
import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.entity.Holder;
import com.torlevik.voxholderquery.entity.HolderItem;

import java.util.ArrayList;
import java.util.List;

public class HolderAdapter extends BaseAdapter {
    private Context context;
    /**
     * The same list object the caller passed in; setData clears and refills it, so the caller's
     * list changes too.
     */
    private ArrayList<Holder> voxHolders;//数据
    /**
     * Indexed by holder id, so each id must lie in 0..voxHolders.size()-1.
     */
    private HolderItem[] holderSections;//存储首字母位置
    /**
     * Static: shared by every instance and replaced on each rebuild.
     */
    public static List<HolderItem> holderItems;
    /**
     * The last position passed to getView.
     */
    private int listviewPos = -1;

    public HolderAdapter(Context context, ArrayList<Holder> voxHolders) {
        this.voxHolders = voxHolders;
        this.context = context;
        initHolderSection();
    }

    /**
     * 初始化分组信息
     */
    private void initHolderSection() {
        holderItems = new ArrayList<>();
        prepareSections(voxHolders.size());
        for (int i = 0; i < voxHolders.size(); i++) {
            // Every row built here is type 1, and listPosition and sectionPosition both take the
            // holder id.
            HolderItem item = new HolderItem(1, voxHolders.get(i));
            item.sectionPosition = voxHolders.get(i).getHolderId();
            item.listPosition = voxHolders.get(i).getHolderId();
            onSectionAdded(item, item.sectionPosition);
            holderItems.add(item);
        }
    }

    protected void prepareSections(int sectionsNumber) {
        holderSections = new HolderItem[sectionsNumber];
    }

    protected void onSectionAdded(HolderItem section, int sectionPosition) {
        holderSections[sectionPosition] = section;
    }

    @Override
    public int getViewTypeCount() {
        // BaseAdapter's count of view types, which is one.
        return super.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    @Override
    public int getCount() {
        return holderItems.size();
    }

    @Override
    public HolderItem getItem(int position) {
        return holderItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the holders and rebuilds holderItems, which getCount and getView read.
     */
    public void setData(ArrayList<Holder> subHolders) {
        // subHolders must be a different list from voxHolders, since clearing first would empty it
        // before the copy.
        this.voxHolders.clear();
        this.voxHolders.addAll(subHolders);
        initHolderSection();
    }

    class ViewHolder {
        TextView tvHolderTitle;
        ImageView imgvTitleDivide;
        GridView gvHolder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderItem listItem = holderItems.get(position);
        final ViewHolder holder;
        this.listviewPos = position;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_holder_lv, null);
            holder = new ViewHolder();
            holder.tvHolderTitle = (TextView) convertView.findViewById(R.id.title_holder);
            holder.imgvTitleDivide = (ImageView) convertView.findViewById(R.id.title_holder_divide);
            holder.gvHolder = (MyGridView) convertView.findViewById(R.id.gv_holder);
            holder.gvHolder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvHolderTitle.setText(listItem.getHolder().getName());
        ArrayList<Holder> subHolders = listItem.getHolder().getSubHolderList();
        // A fresh grid adapter on each bind, so a recycled row shows the sub-holders of its new
        // position.
        HolderGridViewAdapter gridViewAdapter = new HolderGridViewAdapter(context, subHolders);
        holder.gvHolder.setAdapter(gridViewAdapter);

        return convertView;
    }

    /**
     * 查找首字母对应的位置
     */
    public int getFirstLetterPosition(String firstLetter) {
        int size = holderItems.size();
        for (int i = 0; i < size; i++) {
            // Matches the whole name exactly, not its first letter; -1 when no holder has that
            // name.
            if (firstLetter.equals(holderItems.get(i).getHolder().getName())) {
                return i;
            }
        }
        return -1;
    }

}
