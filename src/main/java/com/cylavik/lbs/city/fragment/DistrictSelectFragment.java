/*
 * Shows the districts of one city as a three-column grid inside a single always-expanded group.
 * Districts already stored for that city are marked as selected. Each time the list is built or an
 * item is tapped, it asks for the car count that matches the current filter options plus the
 * chosen districts, and shows that count as formatted text. safeViewCreated must run before
 * onLazyLoad, because it reads the arguments and filterParams and starts observing the count.
 * Confirm saves the selection, leaves the screen and posts a city-change event 200 ms later; back
 * leaves without saving but posts the same event.
 */
package com.cylavik.lbs.city.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.options.viewmodel.OptionsViewModel;
import com.oblalor.android.network.model.CarCountModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.statistic.track.city_page.DistrictClickTrack;
import com.oblalor.android.statistic.track.city_page.NearAndDistrictSubmitClickTrack;
import com.oblalor.android.utils.CityUtil;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.lbs.R;
import com.cylavik.lbs.city.CityDistrictEvent;
import com.cylavik.lbs.city.CityListCombItemData;
import com.cylavik.lbs.city.CityPopAdapter;
import com.cylavik.lbs.city.CylavikCityActivity;
import com.cylavik.lbs.databinding.PopDistrictAndNearBinding;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description :区域选择
 */
public class DistrictSelectFragment extends BaseUiFragment {

    /**
     * Data-binding object for the layout; it is set in createContentView and used by every view
     * update after that.
     */
    private PopDistrictAndNearBinding binding;
    /**
     * Created when the fragment is created; it loads the car count into carCountLiveData.
     */
    private final OptionsViewModel optionsViewModel = new OptionsViewModel();
    /**
     * The city whose districts are shown, read from the "city_data_key" argument; while it is null
     * the list is not built and no count is requested.
     */
    private LocationBasedService.CylavikCityData cityData;
    /**
     * Items found to be selected while the list is built; the adapter receives it through
     * replaceSelectedItems.
     */
    private List<LocationBasedService.CityListItemData> districtItems;
    private CityPopAdapter cityPopAdapter;
    /**
     * Set once any stored district matches an item; it decides whether the leading "all districts"
     * entry starts out selected.
     */
    private boolean hasAnyDistrictMatch = false;
    /**
     * Filter options shared through Options; the count request clones it and leaves it unchanged.
     */
    private LinkedHashMap<String, NValue> filterParams;
    private boolean isSearchCity;
    /**
     * Event that the delayed runnables post after confirm or back.
     */
    private Object pendingEvent = null;
    private final MutableLiveData<Resource<Model<CarCountModel>>> carCountLiveData = new MutableLiveData<>();
    /**
     * Groups handed to the adapter; both saving and the count filter read the selected flags from
     * these items.
     */
    private ArrayList<CityListCombItemData> districtGroups;
    /**
     * When true, stored districts are not pre-marked, so the list opens with only the "all" entry
     * selected.
     */
    private boolean isResetMode = false;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration happens here and is undone in safeDestroyView, so CityDistrictEvent is
        // received only while the view exists.
        EventBusService.getInstance().register(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.pop_district_and_near, container, false);
        return binding.getRoot();
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        // Without arguments, cityData stays null and the screen keeps only the title bar and the
        // "0" count text.
        Bundle bundle = getArguments();
        if (bundle != null) {
            cityData = (LocationBasedService.CylavikCityData) bundle.getSerializable("city_data_key");
            isResetMode = bundle.getBoolean("IS_RESET_KEY");
            isSearchCity = bundle.getBoolean("search_city_key");
        }
        // Needs cityData and isSearchCity, so it runs after the arguments are read.
        canGoBack();
        // Must be set before onLazyLoad calls requestCarCount, which clones this map.
        filterParams = Options.getInstance().getParams();
        observeCarCount();
    }

    private void canGoBack() {
        // When opened from city search on a translucent status bar, the root is pushed down by the
        // status-bar height so the title is not drawn under it.
        if (StatusBarUtil.isTranslucentSupported() && isSearchCity) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(binding.getRoot().getLayoutParams());
            params.topMargin = StatusBarUtil.getStatusBarHeight();
            binding.getRoot().setLayoutParams(params);
        }
        if (cityData != null) {
            binding.titleLayout.setTitle(cityData.mCityName + "下属区县");
        }

        // Placeholder count until the first count result arrives.
        binding.setCityName(String.format(getResources().getString(R.string.current_selected_car_num), "0"));
        binding.cityNameView.setOnClickListener(this);
        binding.titleLayout.setBackListener(this);
        // The loading view is hidden at the end of setupDistrictAdapter, or stays shown if no
        // district data is returned.
        getLoadingView().show();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (cityData != null) {
            setupDistrictAdapter();
            requestCarCount();
        }
    }

    /**
     * 初始化数据
     */
    private void setupDistrictAdapter() {
        if (cityData == null)  {
            return;
        }
        // Returns early if the service has no district data for this city; the loading view then
        // stays shown.
        LocationBasedService.CityDistrictAndNearModel districtAndNearModel =
                this.getService(LocationBasedService.class).getDistrictAndNear(cityData.mCityId);
        if (districtAndNearModel == null) {
            return;
        }
        // The adapter is built only once, so later calls from CityDistrictEvent leave the list and
        // its selection as they are.
        if (cityPopAdapter == null) {
            final DistrictSelectFragment _this = this;
            cityPopAdapter = new CityPopAdapter(
                getActivity(),
                buildDistrictGroups(districtAndNearModel),
                // 选中某区域后的回调
                new CityPopAdapter.CityItemClick() {
                    @Override
                    public void itemClick(String groupTitle, LocationBasedService.CityListItemData itemData) {
                        _this.onDistrictItemSelected(groupTitle, itemData);
                    }
                },
                false
            );

            // districtItems was filled by buildDistrictGroups during the constructor call above,
            // so it already holds the pre-marked items here.
            cityPopAdapter.replaceSelectedItems(districtItems);
            cityPopAdapter.setSpaced(true);
            cityPopAdapter.setNumColumns(3);
            binding.expandListView.setAdapter(cityPopAdapter);
            binding.expandListView.setOnGroupClickListener(
                new ExpandableListView.OnGroupClickListener() {
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        // 分组始终展开，不能收起
                        return true;
                    }
                }
            );
            // districtGroups holds zero or one group; with zero, nothing is expanded and the list
            // is empty.
            for (int i = 0; i < districtGroups.size(); i++) {
                binding.expandListView.expandGroup(i);
            }
        }
        getLoadingView().hide();
    }

    private void onDistrictItemSelected(final String groupTitle, LocationBasedService.CityListItemData itemData) {
        // The adapter has already toggled the item by the time this runs, so both the count and
        // the tracking read the new selected state.
        requestCarCount();
        trackDistrictClick(groupTitle, itemData);
    }

    /**
     * 组装区域数据
     */
    private ArrayList<CityListCombItemData> buildDistrictGroups(LocationBasedService.CityDistrictAndNearModel districtAndNearModel) {
        if (districtItems == null) {
            districtItems = new ArrayList<>();
        }
        // Rebuilt on each call, so saving and the count filter always see the groups of the
        // current adapter.
        districtGroups = new ArrayList<>();

        CityListCombItemData districtGroup = new CityListCombItemData();
        districtGroup.title = "下属区县";
        districtGroup.items = markSelectedDistricts(LocationBasedService.buildCityListItems(districtAndNearModel.mDistricts), districtItems);
        // With no districts, no group is added and the "all" entry is not created either.
        if (!EmptyUtil.isEmpty(districtGroup.items)) {
            // add all districts option
            districtGroup.items.add(0, new LocationBasedService.CityListItemData(!hasAnyDistrictMatch));
            districtGroups.add(districtGroup);
        }

        return districtGroups;
    }

    /**
     * 标记筛选框已经选中的item
     */
    private List<LocationBasedService.CityListItemData> markSelectedDistricts(
        List<LocationBasedService.CityListItemData> originDistricts,
        final List<LocationBasedService.CityListItemData> selectedDistricts) {
        // Removing matches from modelTemp.mDistricts changes only the copy that CityInfoHelper
        // reads from its store, not the stored selection.
        LocationBasedService.CityDistrictAndNearModel modelTemp = CityInfoHelper.getInstance().getNearAndDistrict(cityData.mCityId);
        // Skipped when the helper has no stored model, the model lists no districts, or reset mode
        // is on.
        if (modelTemp != null && !isResetMode && !EmptyUtil.isEmpty(modelTemp.mDistricts)) {
            for (LocationBasedService.CityListItemData districtDTO : originDistricts) {
                // The loop runs backwards so that remove(i) does not shift entries not yet
                // visited; each matched stored district is then used for one item only.
                for (int i = modelTemp.mDistricts.size() - 1; i >= 0; i--) {
                    if (modelTemp.mDistricts.get(i).equals(districtDTO.cityData)) {
                        districtDTO.selected = true;
                        selectedDistricts.add(districtDTO);
                        modelTemp.mDistricts.remove(i);
                        hasAnyDistrictMatch = true;
                    }
                }
            }
        }
        return originDistricts;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityDistrictEvent event) {
        // The event's districtName is compared with the city id of this screen, and events for
        // other cities are ignored.
        if (cityData != null && event.districtName.equals(cityData.mCityId)) {
            setupDistrictAdapter();
            requestCarCount();
        }
    }

    /**
     * 注销注册的事件
     */
    @Override
    public void safeDestroyView() {
        super.safeDestroyView();
        // Runs after the base teardown; every registration in createContentView gets this matching
        // unregister.
        EventBusService.getInstance().unregister(this);
    }

    @Override
    public boolean onSafeClick(View v) {
        if (v.getId() == R.id.pop_near_confirm) {
            saveSelectedCity();
            // The event is created before the screen is left, and it is posted after a 200 ms
            // delay, once the back navigation has been started.
            pendingEvent = new CylavikFilterCityChangeEvent();
            final DistrictSelectFragment _this = this;
            ThreadManager.postDelayed(new Runnable() {
                public void run() {
                    _this.postConfirmEvent();
                }
            }, 200);
            // CylavikCityActivity handles back through its own method; any other activity gets the
            // normal back press.
            if (getCurrentActivity() instanceof CylavikCityActivity) {
                ((CylavikCityActivity) getCurrentActivity()).onBackPressedImpl();
            } else {
                getCurrentActivity().onBackPressed();
            }
        } else if (v.getId() == R.id.btn_title_back) {
            // Back does not call saveSelectedCity, so the stored districts stay as they were, but
            // listeners are still told the city may have changed.
            pendingEvent = new CylavikFilterCityChangeEvent();
            final DistrictSelectFragment _this = this;
            ThreadManager.postDelayed(new Runnable() {
                public void run() {
                    _this.postBackEvent();
                }
            }, 200);
            popSelf();
        }
        return true;
    }

    private void postConfirmEvent() {
        // 通知筛选城市已变更
        EventBusService.getInstance().post(pendingEvent);
    }

    private void postBackEvent() {
        // 通知筛选城市已变更
        EventBusService.getInstance().post(pendingEvent);
    }

    /**
     * 把用户选中的区域保存本地
     */
    private void saveSelectedCity() {
        try {
            LocationBasedService.CityDistrictAndNearModel cityDistrictAndNearModel = new LocationBasedService.CityDistrictAndNearModel();
            cityDistrictAndNearModel.mCityName = cityData.mCityName;
            cityDistrictAndNearModel.mCityId = cityData.mCityId;
            cityDistrictAndNearModel.mCityDomain = cityData.mCityDomain;

            if (!EmptyUtil.isEmpty(districtGroups)) {
                for (CityListCombItemData groupData : districtGroups) {
                    for (LocationBasedService.CityListItemData itemData : groupData.items) {
                        // Only real districts are saved: the item must have a non-empty id that is
                        // not "0" and must not be the "any district" entry.
                        if (itemData.selected && !TextUtils.isEmpty(itemData.cityData.mDistrictId) && !"0".equals(itemData.cityData.mDistrictId) && !itemData.cityData.isAnyDistrict()) {
                            cityDistrictAndNearModel.mDistricts.add(itemData.cityData);
                        }
                    }
                }
            }
            // The city itself is saved even when no district is selected, in which case an empty
            // district list is stored.
            CityInfoHelper.getInstance().saveCity(cityDistrictAndNearModel.mCityId, cityDistrictAndNearModel.mCityName, cityDistrictAndNearModel.mCityDomain);
            CityInfoHelper.getInstance().saveNearAndDistrict(cityDistrictAndNearModel);

            NearAndDistrictSubmitClickTrack clickTrack = new NearAndDistrictSubmitClickTrack(getActivity(), CityUtil.joinCityNames(cityDistrictAndNearModel.mDistricts), CityUtil.joinCityNames(cityDistrictAndNearModel.mNear));
            clickTrack.commit();
        } catch (Exception e) {
            DLog.d("DistrictSelectFragment", e.getMessage());
        }
    }

    /**
     * 根据区域和附近选择的车源数量
     */
    private void requestCarCount() {
        // The clone keeps the shared options unchanged; both city keys are removed so that only
        // the district selection sets the location filter.
        HashMap<String, NValue> newParams = (HashMap<String, NValue>) filterParams.clone();
        newParams.remove("city_filter");
        newParams.remove("district_id");
        HashMap<String, String> districtParams = buildDistrictFilter();
        // NValue 转换为 String
        HashMap<String, String> newStringParams = toStringParams(newParams);
        // District keys are added last, so they override any value with the same key.
        newStringParams.putAll(districtParams);
        optionsViewModel.loadCarCount(carCountLiveData, newStringParams);
    }

    private HashMap<String, String> buildDistrictFilter() {
        HashMap<String, String> map = new HashMap<>();
        // Without a district group, the count is limited to the whole city, unless that city is
        // the nationwide one.
        if (EmptyUtil.isEmpty(districtGroups)) {
            if (cityData != null && !cityData.isQuanGuo()) {
                map.put("city_filter", cityData.mCityId);
            }
            return map;
        }
        String districtId = "";
        String cityFilter = "";

        for (CityListCombItemData groupData : districtGroups) {
            for (LocationBasedService.CityListItemData itemData : groupData.items) {
                if (itemData.selected) {
                    if (!TextUtils.isEmpty(itemData.cityData.mDistrictId)
                            && !"0".equals(itemData.cityData.mDistrictId)
                            && !itemData.cityData.isAnyDistrict()) {
                        districtId += itemData.cityData.mDistrictId + ",";
                    } else if ("-1".equals(itemData.cityData.mDistrictId)) {
                        cityFilter += cityData.mCityId;
                        // This ends only the scan of the current group.
                        break;
                    }
                }
            }
        }

        // Example: selected ids "12" and "35" build "12,35,", and the trailing comma is cut to
        // give "12,35"; with no ids, no district_id key is added.
        if (districtId.endsWith(",")) {
            map.put("district_id", districtId.substring(0, districtId.length() - 1));
        }

        if (!TextUtils.isEmpty(cityFilter)) {
            map.put("city_filter", cityFilter);
        }

        return map;
    }

    private HashMap<String, String> toStringParams(HashMap<String, NValue> params) {
        HashMap<String, String> v = new HashMap<>();
        // An empty or null map gives an empty result; each option contributes its raw value
        // string.
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, NValue> entry : params.entrySet()) {
                v.put(entry.getKey(), entry.getValue().value);
            }
        }
        return v;
    }

    private void observeCarCount() {
        final DistrictSelectFragment _this = this;
        // Bound to the fragment's lifecycle, so results arriving after the fragment is destroyed
        // are not delivered.
        carCountLiveData.observe(this, new Observer<Resource<Model<CarCountModel>>>() {
            @Override
            public void onChanged(Resource<Model<CarCountModel>> resource) {
                _this.onCarCountResult(resource);
            }
        });
    }

    private void onCarCountResult(Resource<Model<CarCountModel>> resource) {
        if (resource == null) {
            return;
        }
        // Only a status of 2 updates the text; any other status leaves the last count shown.
        if (resource.status == 2) {
            showCarCount(resource.data.data.mCount);
        }
    }

    private void showCarCount(String num) {
        binding.cityNameView.setVisibility(View.VISIBLE);
        BigDecimal bigDecimal = new BigDecimal(num);
        // Groups digits by thousands with no decimals, for example "1234567" becomes "1,234,567".
        DecimalFormat df = new DecimalFormat(",###,##0");
        String strNum = df.format(bigDecimal);
        String text = String.format(getResources().getString(R.string.current_selected_car_num), strNum.toString());
        binding.setCityName(text);
    }

    private void trackDistrictClick(String groupTitle, LocationBasedService.CityListItemData itemData) {
        // Only taps that leave an item selected are tracked; taps that deselect it are ignored.
        if (!itemData.selected) {
            return;
        }
        if ("下属区县".equals(groupTitle)) {
            // Tracked by city name only for items that are not districts.
            if (!itemData.cityData.isDistrict()) {
                new DistrictClickTrack(getActivity(), itemData.cityData.mCityName).commit();
            }
            return;
        }
    }
}
