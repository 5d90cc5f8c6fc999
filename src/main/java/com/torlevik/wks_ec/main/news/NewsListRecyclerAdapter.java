/*
 * Binds notice entities to rows of item_news_list. Only item type 5 is registered, and for it the
 * row gets the entity's title, text and creation time. The NUM field then picks an icon and may
 * replace the title with a fixed label. Codes outside the switch keep the server title and the
 * default sale icon.
 */
package com.torlevik.wks_ec.main.news;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.torlevik.wks_ec.R;

import java.util.List;

public class NewsListRecyclerAdapter extends MultipleRecyclerAdapter {

    /**
     * Callback for a tapped notice, set through setNewsItemListener.
     */
    public interface INewsItemListener {
        void getNewsDetailDelegate(MultipleItemEntity item);
    }

    INewsItemListener listener;

    private static final RequestOptions RECYCLER_OPTIONS =
            new RequestOptions()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();


    protected NewsListRecyclerAdapter(List<MultipleItemEntity> data) {
        super(data);
        // Entities must carry item type 5 to be drawn with this layout; convert fills in nothing
        // for other types.
        addItemType(5, R.layout.item_news_list);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        super.convert(holder, entity);
        final int itemType = holder.getItemViewType();
        //消息项
        switch (itemType) {
            case 5:
                String title = entity.getField(MultipleFields.TITLE);
                String content = entity.getField(MultipleFields.TEXT);
                String time = entity.getField(MultipleFields.CREATTIME);
                // The title is written here and written again after the NUM switch, which may
                // replace it.
                holder.setText(R.id.tv_vertical_item_title, title);
                holder.setText(R.id.tv_vertical_item_content, content);
                holder.setText(R.id.tv_vertical_item_createtime, time);
                // Default icon, kept for any NUM the switch below does not list, such as 1 or 2.
                holder.setImageResource(R.id.msgtype_icon, R.mipmap.sale);
                //4：销售单 31、补货单 32、返厂单 33、调货单 34、换货单 35、退货单 36、安装录入 37

                int num = entity.getField(MultipleFields.NUM);
                switch (num) {
                    case 31://31、沃可视销售单；
                        title = "沃可视销售单";
                        holder.setImageResource(R.id.msgtype_icon, R.mipmap.sale);
                        break;
                    case 32://32、沃可视补货单；
                        title = "沃可视补货单";
                        holder.setImageResource(R.id.msgtype_icon, R.mipmap.replenishment);
                        break;
                    // Codes 33 and 36 share the return_factory icon.
                    case 33://33、售后返厂单；
                        title = "售后返厂单";
                        holder.setImageResource(R.id.msgtype_icon, R.mipmap.return_factory);
                        break;
                    case 34://34、渠道调货单；
                        title = "渠道调货单";
                        holder.setImageResource(R.id.msgtype_icon, R.mipmap.channel_change);
                        break;
                    case 35://35、联保换货单；
                        title = "联保换货单";
                        holder.setImageResource(R.id.msgtype_icon, R.mipmap.reinsurance);
                        break;
                    case 36://36、协商退货；
                        title = "协商退货";
                        holder.setImageResource(R.id.msgtype_icon, R.mipmap.return_factory);
                        break;
                    case 37://37、安装录入；
                        title = "安装录入";
                        holder.setImageResource(R.id.msgtype_icon, R.mipmap.install);
                        break;
                    // Code 4 gets the same label and icon as code 31.
                    case 4://4：销售单；
                        title = "沃可视销售单";
                        holder.setImageResource(R.id.msgtype_icon, R.mipmap.sale);
                        break;
                }
                // Writes the final title: the fixed label for a listed code, otherwise the server
                // title unchanged.
                holder.setText(R.id.tv_vertical_item_title, title);

                break;
            default:
                break;
        }
    }

    public void setNewsItemListener(INewsItemListener listener) {
        this.listener = listener;
    }
}
