/*
 * Lists the category names from MainActivity.mMoreIndicateList with a fixed feedback entry
 * appended. A tap opens the detail screen for a category or the feedback screen for that entry.
 * The list is copied once, when the view is created.
 */
package com.torlevik.voxholderquery.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.activity.FeedBackMoreActivity;
import com.torlevik.voxholderquery.activity.MainActivity;
import com.torlevik.voxholderquery.activity.MoreDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多页：安装信息类别列表（点击查看详情），最后一项为问题反馈
 */
public class MoreFragment extends Fragment {
    private static final String FEEDBACK_MORE = "更多问题反馈";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        ListView moreLv = (ListView) view.findViewById(R.id.lv_more);

        // Final so the click listener can read it; its positions match the adapter positions.
        final List<String> items = new ArrayList<>();
        // With no categories loaded, only the feedback entry is shown.
        if (MainActivity.mMoreIndicateList != null) {
            items.addAll(MainActivity.mMoreIndicateList);
        }
        items.add(FEEDBACK_MORE);
        moreLv.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_more_fragment, items));
        moreLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // The feedback entry is always last. With three categories the size is 4, so
                // position 3 opens feedback and positions 0 to 2 open details.
                if (position == items.size() - 1) {
                    intent = new Intent(getActivity(), FeedBackMoreActivity.class);
                } else {
                    intent = new Intent(getActivity(), MoreDetailActivity.class);
                    // The category name itself is sent as the detail screen's type.
                    intent.putExtra("msg_type", items.get(position));
                }
                startActivity(intent);
            }
        });
        return view;
    }
}
