/*
 * Shows a city picker popup whose grouped list and letter side bar come from data the caller built
 * beforehand, and reports a picked city through the tab listener. createView inflates and binds
 * the layout, then initView creates or refreshes the adapter and feeds the side bar. A touched
 * side-bar letter is resolved through letterIndex to a group position. A tapped city is written
 * into the caller's selectedCities map under "key_city" before the listener is notified.
 */
package com.oblalor.android.haoche_c.ui.popupwindow.live_pop;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.NewPopCityBinding;
import com.oblalor.android.haoche_c.ui.adapter.NewCityPopAdapter;
import com.oblalor.android.haoche_c.ui.city.data.CityListCombItemData;
import com.oblalor.android.haoche_c.ui.city.data.CityListItemData;
import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.view.SideBar;

import common.mvvm.view.ExpandFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LiveCityPop extends Pop implements NewCityPopAdapter.CityItemClick,
        SideBar.OnTouchingLetterChangedListener {

    private NewPopCityBinding binding;

    private NewCityPopAdapter adapter;

    private ExpandFragment fragment;

    /**
     * Holds the caller's own map, not a copy, so a city picked here is visible to the caller
     * through that map.
     */
    private HashMap<String, NValue> selectedCities;

    private ArrayList<CityListCombItemData> cityList;

    private ArrayList<String> letters;

    /**
     * Maps each side-bar letter to the group to jump to; a letter without an entry is ignored on
     * touch.
     */
    private HashMap<String, Integer> letterIndex;

    public LiveCityPop(ArrayList<CityListCombItemData> itemData, ArrayList<String> selectedLetters,
                       HashMap<String, Integer> letterIndexData, HashMap<String, NValue> selectedCities,
                       ExpandFragment fragment, onTabClickedListener listener) {
        this.cityList = itemData;
        this.letters = selectedLetters;
        this.letterIndex = letterIndexData;
        this.fragment = fragment;
        this.selectedCities = selectedCities;
        this.tabClickedListener = listener;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.new_pop_city, null);
        // The binding must exist before initView runs, because initView and updateSideBar both use
        // it.
        binding = (NewPopCityBinding) DataBindingUtil.bind(rootView);
        binding.sideBar.setTextView(binding.dialogText);
        binding.confirmButton.setOnClickListener(this);
        binding.titleLayout.setClickListener(this);
        binding.setContentVisible(false);
        binding.titleDescription.setVisibility(View.GONE);
        binding.setTitleBarVisible(false);
        initView(rootView);
        return rootView;
    }

    @Override
    protected void initView(View root) {
        Map selectedValueMap = new HashMap<>();

        if (adapter == null) {
            // The adapter is built only once; later initView calls only refresh it with
            // notifyDataSetChanged.
            adapter = new NewCityPopAdapter(fragment.getContext(), cityList, this, true);
            binding.cityList.setAdapter(adapter);
            // Returning true consumes group clicks, so tapping a group header cannot collapse a
            // group that was expanded below.
            binding.cityList.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
            for (int i = 0; i < cityList.size(); i++) {
                binding.cityList.expandGroup(i);
            }
        } else {
            adapter.notifyDataSetChanged();
        }

        adapter.getSelectedItems().addAll(selectedValueMap.values());

        updateSideBar();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void itemClick(String fKey, CityListItemData cityData) {
        if (cityData != null) {
            NValue nValue = new NValue();
            nValue.id = cityData.city.mCityId;
            nValue.name = cityData.city.mCityName;
            nValue.value = cityData.city.mCityDomain;
            // Only the city's id, name and domain are kept, and each pick overwrites the same key,
            // so the map holds at most one city.
            selectedCities.put("key_city", nValue);
            if (tabClickedListener != null) {
                tabClickedListener.onTabClicked(selectedCities, false);
            }
        }
    }

    private void updateSideBar() {
        // With a null or empty letter list, the side bar gets no data and no touch listener.
        if (letters != null && letters.size() > 0) {
            binding.sideBar.setData(letters);
            binding.sideBar.setOnTouchingLetterChangedListener(this);
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // The lookup runs twice; this null check protects the Integer unboxing in
        // setSelectedGroup.
        if (letterIndex.get(s) == null) {
            return;
        }
        binding.cityList.setSelectedGroup(letterIndex.get(s));
    }
}
