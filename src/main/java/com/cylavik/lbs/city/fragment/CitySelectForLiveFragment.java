/*
 * City picker for the live page. All data is loaded in safeCreate: the view model is reset, given
 * its params and list type 105, and the currently selected city is marked. The list, letters and
 * letter-to-group map are then cached in fields. safeViewCreated binds the layout, hides the
 * confirm button, title and description, and builds the adapter and side bar from those fields. A
 * city click hands cityData to the Consumer registered under "city_data_key", and a side-bar touch
 * scrolls to the group found in the letter map.
 */
package com.cylavik.lbs.city.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.galaxy.common.base.function.Consumer;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.view.SideBar;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.lbs.R;
import com.cylavik.lbs.city.CityListCombItemData;
import com.cylavik.lbs.city.CitySelectForLivePopAdapter;
import com.cylavik.lbs.city.viewmodel.CitySelectForLiveViewModel;
import com.cylavik.lbs.databinding.CitySelectForLiveBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 直播城市页
 * */
public class CitySelectForLiveFragment extends BaseUiFragment implements SideBar.OnTouchingLetterChangedListener, CitySelectForLivePopAdapter.CityItemClick {

    private final CitySelectForLiveViewModel viewModel = new CitySelectForLiveViewModel();
    private CitySelectForLiveBinding binding;
    private CitySelectForLivePopAdapter cityAdapter;

    // 数据
    private ArrayList<CityListCombItemData> combItems;
    // 侧边栏字母
    private ArrayList<String> letters;
    // 字母
    private Map<String, Integer> letterIndexMap;

    @Override
    public void safeCreate(@Nullable Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        viewModel.resetData();
        viewModel.loadParams();
        // markCitySelected runs after the list is loaded so the mark lands on loaded items. The
        // cached fields are read only after both steps.
        viewModel.loadCityList(105);
        // 标记当前选中城市
        String selectedCityId = CityInfoHelper.getInstance().getSelectCityId();
        viewModel.markCitySelected(selectedCityId);
        combItems = viewModel.getCityList();
        letters = viewModel.getIndexLetters();
        letterIndexMap = viewModel.getCityIndexMap();
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent view.
        return inflater.inflate(R.layout.city_select_for_live,null);
    }

    @Override
    public void safeViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        binding = DataBindingUtil.bind(getRootView2());
        binding.sideBar.setTextView(binding.tvDialog);
        binding.confirmButton.setOnClickListener(this);
        binding.titleLayout.setOnClickListener(this);
        // The confirm button, description and title are all hidden on this page.
        binding.setConfirmVisible(false);
        binding.titleDescription.setVisibility(View.GONE);
        binding.setTitleVisible(false);
        setupAdapter(view);
    }

    // 创建适配器
    protected void setupAdapter(View view) {
        Map<String, LocationBasedService.CityListItemData> selectItems = new HashMap<>();
        if (cityAdapter == null) {
            // The adapter is built once over the cached combItems with every group expanded. Later
            // calls only notify. The side bar is set up on every call.
            cityAdapter = new CitySelectForLivePopAdapter(view.getContext(), combItems, this, true);
            binding.expandListView.setAdapter(cityAdapter);
            binding.expandListView.setOnGroupClickListener(CitySelectForLiveFragment::allowGroupClick);
            for (int i = 0; i < combItems.size(); i++) {
                binding.expandListView.expandGroup(i);
            }
        } else {
            cityAdapter.notifyDataSetChanged();
        }
        cityAdapter.getSelectedItems().addAll(selectItems.values());
        setupSideBar();
    }

    @Override
    public void onCityClick(String group, LocationBasedService.CityListItemData cityItem) {
        // Nothing happens when the item is null or no Consumer is registered under
        // "city_data_key". Otherwise the consumer receives the item's cityData.
        Consumer consumer = getConsumer("city_data_key");
        if (cityItem == null || consumer == null) {
            return;
        }
        consumer.accept(cityItem.cityData);
    }

    // 设置侧边栏
    private void setupSideBar() {
        if (letters != null && letters.size() > 0) {
            binding.sideBar.setData(letters);
            binding.sideBar.setOnTouchingLetterChangedListener(this);
        }
    }

    private static boolean allowGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // An exact key wins. Otherwise the first key in map iteration order that contains the
        // letter is used; for example, if "B" is not a key, the first key containing "B" is taken.
        // If nothing matches, the list does not move.
        if (letterIndexMap.get(s) != null) {
            binding.expandListView.setSelectedGroup(letterIndexMap.get(s));
        } else {
            for (Map.Entry<String,Integer> item : letterIndexMap.entrySet()) {
                if (item.getKey().indexOf(s) >= 0) {
                    binding.expandListView.setSelectedGroup(item.getValue());
                    break;
                }
            }
        }
    }
}
