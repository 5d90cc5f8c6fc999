/*
 * Shows maintenance records in a ListView-style list, where each record is a single string split
 * on "---" into date, new barcode, old barcode and info, written into four TextViews of
 * item_maintain. Inflated rows are reused through a holder kept in the view's tag, and the whole
 * data list can be swapped through setDatas.
 */
package com.torlevik.wks_ec.main.warranty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlevik.wks_ec.R;

import java.util.List;

public class MaintainRecorderListAdapter extends BaseAdapter {

    private Context ct;
    private List<String> datas;
    private LayoutInflater layoutInflater;

    public MaintainRecorderListAdapter(Context ct, List<String> datas){
        this.ct = ct;
        this.datas = datas;
        layoutInflater = LayoutInflater.from(ct);
    }

    @Override
    public int getCount() {
        // Null and empty data both give zero rows.
        if (datas != null && datas.size() > 0){
            return datas.size();
        }
        return 0;
    }

    /**
     * Only swaps the reference; nothing in this method asks the list to redraw.
     */
    public void setDatas(List<String> datas){
        this.datas = datas;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow position rather than the record itself.
        return position;
    }

    /**
     * Caches one row's four TextViews so findViewById runs once per inflated view instead of on
     * every bind.
     */
    private class ListHolder{
        private TextView maintain_date;
        private TextView maintain_info;
        private TextView maintain_oldbarcode;
        private TextView maintain_newbarcode;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ListHolder holder;

        if (convertView == null){
            holder = new ListHolder();
            // Inflating with a null parent means the root's XML layout params are not applied
            // against the list.
            convertView = layoutInflater.inflate(R.layout.item_maintain, null);
            holder.maintain_date = (TextView)convertView.findViewById(R.id.maintain_date);
            holder.maintain_info = (TextView)convertView.findViewById(R.id.maintain_info);
            holder.maintain_oldbarcode = (TextView)convertView.findViewById(R.id.maintain_oldbarcode);
            holder.maintain_newbarcode = (TextView)convertView.findViewById(R.id.maintain_newbarcode);

            convertView.setTag(holder);
        }else{
            holder = (ListHolder)convertView.getTag();
        }

        if(datas == null){
            return convertView;
        }

        // entry format: date---newBarcode---oldBarcode---info
        String data = datas.get(position);
        // Example: "D T---N---O---I" splits into ["D T", "N", "O", "I"]; the date cell shows "D",
        // the text before the first space, and the others get their label prefixes.
        String[] infos = data.split("---");

        // Entries with fewer than four parts leave whatever text the recycled row already showed.
        if(infos.length >=4) {
            holder.maintain_date.setText(infos[0].split(" ")[0]);
            holder.maintain_info.setText(ct.getText(R.string.changservice) + " " + infos[3]);
            holder.maintain_oldbarcode.setText(ct.getText(R.string.old_barcode) + " " + infos[2]);
            holder.maintain_newbarcode.setText(ct.getText(R.string.new_barcode) + " " + infos[1]);
        }
        return convertView;
    }
}
