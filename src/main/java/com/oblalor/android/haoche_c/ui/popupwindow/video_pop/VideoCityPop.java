/*
 * Shows a popup city picker for video listings: an expandable list of cities grouped by letter,
 * with a letter side bar for jumping between groups. createView inflates and binds the layout,
 * then setupView fills the list from the view model's popup cities and wires the side bar. A city
 * tap writes the chosen city into the caller's map under key_city, records it as last selected in
 * the view model and then tells the tab listener. The map passed to the constructor is therefore
 * shared state that the caller reads back.
 */
package com.oblalor.android.haoche_c.ui.popupwindow.video_pop;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.NewPopCityBinding;
import com.oblalor.android.haoche_c.ui.adapter.VideoNewCityPopAdapter;
import com.oblalor.android.haoche_c.ui.city.data.CityListItemData;
import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.VideoCityOptionViewModel;
import com.oblalor.android.view.SideBar;

import common.mvvm.view.ExpandFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VideoCityPop extends Pop implements VideoNewCityPopAdapter.CityItemClick, SideBar.OnTouchingLetterChangedListener {
    private VideoNewCityPopAdapter adapter;
    private ExpandFragment fragment;
    private VideoCityOptionViewModel cityViewModel;
    private NewPopCityBinding binding;
    private HashMap <String, NValue> cityValues;

    /**
     * Keeps the caller's map by reference; onCityClick writes into it, so the caller sees the
     * choice without any return value.
     */
    public VideoCityPop(VideoCityOptionViewModel cityViewModel, HashMap <String, NValue> cityValues, ExpandFragment fragment, onTabClickedListener tabClickedListener) {
        this.cityViewModel = cityViewModel;
        this.fragment = fragment;
        this.cityValues = cityValues;
        this.tabClickedListener = tabClickedListener;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.new_pop_city, null);
        // binding must be assigned before setupView runs below, since setupView and setupSideBar
        // both read its views.
        binding = DataBindingUtil.bind(root);
        binding.sideBar.setTextView(binding.dialogText);
        binding.confirmButton.setOnClickListener(this);
        binding.titleLayout.setClickListener(this);
        binding.setContentVisible(false);
        binding.titleDescription.setVisibility(View.GONE);
        binding.setTitleBarVisible(false);
        setupView(root);
        return root;
    }

    @Override
    protected void setupView(View root) {
        Map <String, NValue> tempHashMap = new HashMap <>();
        // The adapter is built only on the first call; later calls keep it and only notify a data
        // change, so the wiring and group expansion here are not repeated.
        if (adapter == null) {
            adapter = new VideoNewCityPopAdapter(fragment.getContext(), cityViewModel.getPopCities(), this, true);
            binding.cityList.setAdapter(adapter);
            // groups stay expanded; clicks on group headers are consumed
            binding.cityList.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
            // Expands one group per popup city group, so every city shows at once without the user
            // opening groups.
            for (int i = 0; i < cityViewModel.getPopCities().size(); i++) {
                binding.cityList.expandGroup(i);
            }
        } else {
            adapter.notifyDataSetChanged();
        }
        adapter.getSelectedItems().addAll(tempHashMap.values());
        setupSideBar();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCityClick(String groupName, CityListItemData data) {
        if (data != null) {
            // Copies id, name and domain from the tapped city into a fresh value; a null item is
            // ignored and nothing is written.
            NValue value = new NValue();
            value.id = data.city.mId;
            value.name = data.city.mCityName;
            value.value = data.city.mCityDomain;
            cityViewModel.setLastSelectedCity(data.city.mId);
            cityValues.put("key_city", value);
            if (tabClickedListener != null) {
                // Fires the inherited tab listener with no view and false, only after the map
                // already holds the new city.
                tabClickedListener.onTabClicked(null, false);
            }
        }
    }

    private void setupSideBar() {
        ArrayList <String> sideKeys = cityViewModel.getCharList();
        // A null or empty letter list leaves the side bar without data and without a touch
        // listener.
        if (sideKeys != null && sideKeys.size() > 0) {
            binding.sideBar.setData(sideKeys);
            binding.sideBar.setOnTouchingLetterChangedListener(this);
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // The view model maps the touched letter to a group index; e.g. if getSidePosition returns
        // 3, the list selects the fourth group.
        binding.cityList.setSelectedGroup(cityViewModel.getSidePosition(s));
    }

    @Override
    protected void reset() {
    }
}
