/*
 * Shows bracket names from MainActivity.mHolderLists grouped by their upper-cased first character,
 * and opens a search screen for a typed name. onCreateView wires both the search box and the
 * button to searchHolder. It then hands the groups built by initHolders to HolderAdapter once, so
 * later changes to the shared list only show after the view is recreated.
 */
package com.torlevik.voxholderquery.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.activity.MainActivity;
import com.torlevik.voxholderquery.activity.SearchHolderRstActivity;
import com.torlevik.voxholderquery.adapter.HolderAdapter;
import com.torlevik.voxholderquery.entity.DataHolderList;
import com.torlevik.voxholderquery.entity.Holder;

import java.util.ArrayList;

/**
 * 支架页：按支架名首字符分组的支架表格，点击支架查看适配车型；输入支架名搜索
 */
public class HolderFragment extends Fragment {
    /**
     * Kept as a field because searchHolder reads it from both the editor-action listener and the
     * button listener.
     */
    private EditText searchEdt;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_holder, container, false);
        searchEdt = (EditText) view.findViewById(R.id.edt_search_holder);
        ListView holderLv = (ListView) view.findViewById(R.id.lv_holder);

        searchEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action starts a search, whatever actionId or key event arrives;
                // returning true consumes the action.
                searchHolder();
                return true;
            }
        });
        view.findViewById(R.id.btn_search_holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchHolder();
            }
        });

        holderLv.setAdapter(new HolderAdapter(getActivity(), initHolders()));
        return view;
    }

    /**
     * 由 MainActivity.mHolderLists 建立分组，组内保持接口返回的顺序
     */
    private ArrayList<Holder> initHolders() {
        // Groups appear in order of first occurrence, and each keeps its index in the group list;
        // each child keeps its index i in mHolderLists. Example: "a1", "B2", "A3" give group A (0)
        // holding a1 (0) and A3 (2), then group B (1) holding B2 (1).
        ArrayList<Holder> groups = new ArrayList<>();
        // With no data loaded yet, an empty list is returned and the adapter shows nothing.
        if (MainActivity.mHolderLists == null) {
            return groups;
        }
        for (int i = 0; i < MainActivity.mHolderLists.size(); i++) {
            DataHolderList.HolderList holderList = MainActivity.mHolderLists.get(i);
            String name = holderList.getBracketNo();
            // Needs a non-empty bracket number; upper and lower case of the same letter fold into
            // one group.
            String groupName = name.substring(0, 1).toUpperCase();
            Holder group = null;
            // Linear scan over the groups built so far to find the one for this first character.
            for (Holder holder : groups) {
                if (holder.getName().equals(groupName)) {
                    group = holder;
                    break;
                }
            }
            if (group == null) {
                group = new Holder(groupName, groups.size());
                groups.add(group);
            }
            group.getSubHolderList().add(new Holder(name, i));
        }
        return groups;
    }

    private void searchHolder() {
        // Surrounding spaces are removed, and blank input opens nothing.
        String str = searchEdt.getText().toString().trim();
        if (str.isEmpty()) {
            return;
        }
        Intent intent = new Intent(getActivity(), SearchHolderRstActivity.class);
        // The result screen reads the query under this key.
        intent.putExtra("search_holder_str", str);
        startActivity(intent);
    }
}
