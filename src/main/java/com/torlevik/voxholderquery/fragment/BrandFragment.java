/*
 * Builds the brand tab, with a search box that opens the car search screen and a pinned-header
 * list of brands grouped by initial. initCarBrands reads brand names from MainActivity.mCarBrand,
 * refills the static carBrands list, sorts it with CompareSort, and folds it into letter groups
 * that CarBrandAdapter shows. Tapping a row opens CarSeriesActivity for brand rows only, so group
 * headers do nothing.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.torlevik.voxholderquery.PinnedSectionListView;
import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.activity.CarSeriesActivity;
import com.torlevik.voxholderquery.activity.MainActivity;
import com.torlevik.voxholderquery.activity.SearchCarResultActivity;
import com.torlevik.voxholderquery.adapter.CarBrandAdapter;
import com.torlevik.voxholderquery.entity.CarBrand;
import com.torlevik.voxholderquery.entity.CarBrandItem;
import com.torlevik.voxholderquery.utils.CompareSort;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 品牌页：按首字母分组的品牌列表，点击品牌查看车系；输入车名搜索车型
 */
public class BrandFragment extends Fragment {
    //全部品牌，按首字母排序
    public static ArrayList<CarBrand> carBrands = new ArrayList<>();

    private EditText searchEdt;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brand, container, false);
        searchEdt = (EditText) view.findViewById(R.id.edt_search_car);
        PinnedSectionListView brandLv = (PinnedSectionListView) view.findViewById(R.id.lv_car_brand);

        // Any editor action, not only search or done, runs the search and is reported as handled.
        searchEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                searchCar();
                return true;
            }
        });
        view.findViewById(R.id.btn_search_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchCar();
            }
        });

        brandLv.setAdapter(new CarBrandAdapter(getActivity(), initCarBrands()));
        brandLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are CarBrandItem objects, and only those of type ITEM are brands, so taps
                // on header rows are ignored.
                CarBrandItem item = (CarBrandItem) parent.getItemAtPosition(position);
                if (item.getType() == CarBrandItem.ITEM) {
                    Intent intent = new Intent(getActivity(), CarSeriesActivity.class);
                    intent.putExtra("car_brand_name", item.getCarBrand().getName());
                    startActivity(intent);
                }
            }
        });
        return view;
    }

    /**
     * 由 MainActivity.mCarBrand 建立品牌列表，返回首字母分组
     */
    private ArrayList<CarBrand> initCarBrands() {
        // Each call replaces the static list with a new one, so a reference kept from an earlier
        // call still holds the old contents.
        carBrands = new ArrayList<>();
        // With MainActivity.mCarBrand null the list stays empty and no groups are shown.
        if (MainActivity.mCarBrand != null) {
            for (int i = 0; i < MainActivity.mCarBrand.size(); i++) {
                String name = MainActivity.mCarBrand.get(i);
                //没有品牌图标资源，图标为空
                carBrands.add(new CarBrand(name, i, 0, CarBrand.letterOf(name)));
            }
        }
        // The grouping below joins only consecutive brands, so this sort must put brands with the
        // same letter next to each other; otherwise one letter would get several groups.
        Collections.sort(carBrands, new CompareSort());

        ArrayList<CarBrand> letterGroups = new ArrayList<>();
        for (CarBrand carBrand : carBrands) {
            // Example: brands lettered A, A, B give two groups, A holding two brands and B one;
            // each group is named by its letter and takes its index in letterGroups as its id.
            CarBrand group = letterGroups.isEmpty() ? null : letterGroups.get(letterGroups.size() - 1);
            if (group == null || !group.getLetter().equals(carBrand.getLetter())) {
                group = new CarBrand(carBrand.getLetter(), letterGroups.size(), 0, carBrand.getLetter());
                letterGroups.add(group);
            }
            group.getSubCarBrandList().add(carBrand);
        }
        return letterGroups;
    }

    private void searchCar() {
        String str = searchEdt.getText().toString().trim();
        // Blank or whitespace-only input is ignored and no screen opens.
        if (str.isEmpty()) {
            return;
        }
        Intent intent = new Intent(getActivity(), SearchCarResultActivity.class);
        intent.putExtra("search_car_str", str);
        startActivity(intent);
    }
}
