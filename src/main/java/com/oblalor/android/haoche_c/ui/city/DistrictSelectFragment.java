/*
 * Lists the current city's districts as one expanded group headed by an extra first item.
 * Selections previously saved through CityInfoHelper are restored unless the reset flag is set.
 * Each toggle re-requests the car count: a copy of the global filter parameters has its city keys
 * replaced by the current selection, and the result flows back through LiveData to the count text.
 * Confirm saves the chosen districts and current city through CityInfoHelper, commits a track,
 * posts a delayed CylavikFilterCityChangeEvent and leaves. The EventBus registration spans the
 * view's lifetime, and a CityDistrictEvent matching the city re-runs the load and the count.
 */
package com.oblalor.android.haoche_c.ui.city;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.oblalor.android.data.event.CityDistrictEvent;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.PopDistrictAndNearBinding;
import com.oblalor.android.haoche_c.ui.adapter.CityPopAdapter;
import com.oblalor.android.haoche_c.ui.city.data.CityListCombItemData;
import com.oblalor.android.haoche_c.ui.city.data.CityListItemData;
import com.oblalor.android.haoche_c.ui.cityService.CylavikCityService;
import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;
import com.oblalor.android.haoche_c.ui.options.viewmodel.OptionsViewModel;
import com.oblalor.android.network.model.CarCountModel;
import com.oblalor.android.network.model.CityDistrictAndNearModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.city_page.DistrictClickTrack;
import com.oblalor.android.statistic.track.city_page.NearAndDistrictSubmitClickTrack;
import com.oblalor.android.utils.CityUtil;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.Utils;
import com.cylavik.android.network.Model;

import common.base.ThreadManager;
import common.mvvm.model.Resource;
import common.mvvm.view.BaseUiFragment;
import common.utils.SystemBarUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DistrictSelectFragment extends BaseUiFragment {

    public static final String IS_RESET_KEY = "IS_RESET_KEY";
    public static final String SEARCH_CITY_KEY = "search_city_key";

    /**
     * Counts fetched by this view model are posted into mCarCountLiveData, which
     * bindCarCountLiveData observes.
     */
    private final OptionsViewModel mOptionsViewModel = new OptionsViewModel();
    //是否已恢复选中过行政区
    private boolean mIsAnyDistrictSelect = false;
    /**
     * Held in a field so the delayed lambda posts this event instance 200 ms later.
     */
    private Object mEventOnDestroyed = null;

    private CylavikCityData mCityData;
    /**
     * Filled by dealSelectedItems with the restored items and handed to the adapter as its initial
     * selection.
     */
    private List<CityListItemData> mDefaultSelectedItems;
    private ArrayList<CityListCombItemData> mPopCities;
    private PopDistrictAndNearBinding mPopDistrictAndNearBinding;
    private CityPopAdapter mAdapter;
    /**
     * Global filter parameters; getCarCount removes city keys from a clone, so this map keeps
     * them.
     */
    private LinkedHashMap<String, NValue> mParams;
    private final MutableLiveData<Resource<Model<CarCountModel>>> mCarCountLiveData = new MutableLiveData<>();
    /**
     * Read from IS_RESET_KEY; when true, cached districts are ignored and nothing is preselected.
     */
    private boolean mbResetDistrict = false;
    // 是否从搜索城市页进入
    private boolean mSearchSourceCity;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyViewImpl, so events arrive only while the
        // view exists.
        EventBusService.getInstance().register(this);
        mPopDistrictAndNearBinding = DataBindingUtil.inflate(inflater, R.layout.pop_district_and_near, container, false);
        return mPopDistrictAndNearBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Arguments are read before initView because the title and top margin depend on them.
            mCityData = (CylavikCityData) bundle.getSerializable(CylavikCityActivity.CITY_DATA_KEY);
            mbResetDistrict = bundle.getBoolean(IS_RESET_KEY);
            mSearchSourceCity = bundle.getBoolean(SEARCH_CITY_KEY);
        }
        initView();
        mParams = Options.getInstance().getParams();
        bindCarCountLiveData();
    }

    private void initView() {
        // Only when entered from the search city page is the content pushed down by the status bar
        // height.
        if (SystemBarUtils.isSystemBarSupported() && mSearchSourceCity) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    mPopDistrictAndNearBinding.getRoot().getLayoutParams());
            layoutParams.topMargin = SystemBarUtils.getStatusBarHeight();
            mPopDistrictAndNearBinding.getRoot().setLayoutParams(layoutParams);
        }
        if (mCityData != null) {
            mPopDistrictAndNearBinding.titleLayout.setTitle(mCityData.mCityName + "下属区县");
        }
        //显示筛选结果
        mPopDistrictAndNearBinding.setDistrictText(String.format(getResources().getString(R.string.current_selected_car_num), "0"));
        mPopDistrictAndNearBinding.titleView.setOnClickListener(this);
        mPopDistrictAndNearBinding.titleLayout.setListener(this);
        // Dismissed only at the end of updateData; the early returns there leave it showing.
        getLoadingView().show();
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        // Loading and counting are deferred to lazy load, and both need the city data.
        if (mCityData != null) {
            updateData();
            getCarCount();
        }
    }

    private void updateData() {
        if (mCityData == null) {
            return;
        }

        CylavikCityService cylavikCityService = getService(CylavikCityService.class);
        // With no district model for the city, the method stops and no adapter is built.
        CityDistrictAndNearModel cityDistrictAndNearModel = cylavikCityService.getDistrictAndNear(mCityData.mCityId);
        if (cityDistrictAndNearModel == null) {
            return;
        }

        // The adapter is built once, so later calls, such as from CityDistrictEvent, do not
        // rebuild the list.
        if (mAdapter == null) {
            mAdapter = new CityPopAdapter(getActivity(), convertCityListItemOnInit(cityDistrictAndNearModel),
                    (cityTag, data) -> {
                        getCarCount();
                        statistics(cityTag, data);
                    },
                    false);
            // 适配器中设置选中的项目
            mAdapter.setSelectedItems(mDefaultSelectedItems);
            mAdapter.setWideLayout(true);
            mAdapter.setNumColumns(3);
            mPopDistrictAndNearBinding.expandableDistrictList.setAdapter(mAdapter);
            // Group clicks are consumed so the single group can never collapse.
            mPopDistrictAndNearBinding.expandableDistrictList.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
            // 展开所有分组
            for (int i = 0; i < mPopCities.size(); ++i) {
                mPopDistrictAndNearBinding.expandableDistrictList.expandGroup(i);
            }
        }

        getLoadingView().dismiss();
    }

    private ArrayList<CityListCombItemData> convertCityListItemOnInit(@NonNull CityDistrictAndNearModel model) {
        if (mDefaultSelectedItems == null) {
            mDefaultSelectedItems = new ArrayList<>();
        }
        // The group is added only when the city has districts. Otherwise mPopCities stays empty
        // and getSelectCityItems falls back to filtering by city id.
        mPopCities = new ArrayList<>();
        CityListCombItemData combItemData = new CityListCombItemData();
        combItemData.title = "下属区县";
        combItemData.items = dealSelectedItems(CityUtil.toItemDataList(model.mDistricts), mDefaultSelectedItems);
        // 如果该【城市】没有行政区，就不需要展示组列表信息
        if (!Utils.isEmpty(combItemData.items)) {
            if (!mIsAnyDistrictSelect) {
                // The leading item is selected only when no cached district was restored.
                combItemData.items.add(0, new CityListItemData(true));
            } else {
                combItemData.items.add(0, new CityListItemData(false));
            }
            mPopCities.add(combItemData);
        }

        return mPopCities;
    }

    /**
     * 如果用户行政区中选择了，那么就把选中的项加入到默认选中项中，并将mDistricts中该行政区删掉
     *
     * @param items           CityListItemData行政区列表
     * @param selectedItems   用户默认选择的行政区列表
     * @return List<CityListItemData>
     */
    private List<CityListItemData> dealSelectedItems(List<CityListItemData> items, List<CityListItemData> selectedItems) {
        // Cached districts from the last save for this city are matched against the fresh list
        // with equals.
        CityDistrictAndNearModel result = CityInfoHelper.getInstance().getDistrictAndNear(mCityData.mCityId);
        if (result == null || mbResetDistrict) {
            return items;
        }
        if (!Utils.isEmpty(result.mDistricts)) {
            for (CityListItemData itemData : items) {
                // Walks backwards so remove(i) does not shift unvisited indices. Removing a
                // matched entry also keeps it from matching a later item.
                for (int i = result.mDistricts.size() - 1; i >= 0; i--) {
                    if (result.mDistricts.get(i).equals(itemData.city)) {
                        itemData.selected = true;
                        selectedItems.add(itemData);
                        result.mDistricts.remove(i);
                        mIsAnyDistrictSelect = true;
                    }
                }
            }
        }

        return items;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityDistrictEvent event) {
        // Only events whose districtName equals the current city id trigger a reload and a
        // recount.
        if (mCityData != null && event.districtName.equals(mCityData.mCityId)) {
            updateData();
            getCarCount();
        }
    }

    @Override
    public void onDestroyViewImpl() {
        super.onDestroyViewImpl();
        EventBusService.getInstance().unregister(this);
    }

    @Override
    public boolean onClickImpl(View view) {
        int i = view.getId();
        if (i == R.id.pop_near_confirm) {
            // Saves before posting the change event and leaving, so listeners of the event can
            // read the new selection.
            saveData();
            //记录城市变更事件
            mEventOnDestroyed = new CylavikFilterCityChangeEvent();
            // 延时发送城市变更事件
            ThreadManager.postDelayed(() -> EventBusService.getInstance().post(mEventOnDestroyed), 200);
            // CylavikCityActivity plays its own exit animation; other hosts get the default back
            // handling.
            if (getSafeActivity() instanceof CylavikCityActivity) {
                ((CylavikCityActivity) getSafeActivity()).onBackPressedImpl();
            } else {
                getSafeActivity().onBackPressed();
            }
        } else if (i == R.id.btn_title_back) {
            //记录城市变更事件
            mEventOnDestroyed = new CylavikFilterCityChangeEvent();
            ThreadManager.postDelayed(() -> EventBusService.getInstance().post(mEventOnDestroyed), 200);
            // The back button posts the same event but skips saveData, so the cached districts
            // stay as they were.
            finish();
        }

        return true;
    }

    private void saveData() {
        // Any exception, such as one from a null mCityData, is logged and swallowed, and nothing
        // after the failing step is saved or tracked.
        try {
            CityDistrictAndNearModel result = new CityDistrictAndNearModel();
            result.mCityName = mCityData.mCityName;
            result.mCityId = mCityData.mCityId;
            result.mCityDomain = mCityData.mCityDomain;
            // 把选中的【行政区】加入结果中
            if (!Utils.isEmpty(mPopCities)) {
                for (CityListCombItemData groupItem : mPopCities) {
                    for (CityListItemData items : groupItem.items) {
                        // Keeps only real districts: the id is non-empty and not "0", and
                        // isAnyDistrict is false.
                        if (items.selected && !TextUtils.isEmpty(items.city.mDistrictId)
                                && !"0".equals(items.city.mDistrictId) && !items.city.isAnyDistrict()) {
                            result.mDistricts.add(items.city);
                        }
                    }
                }
            }
            // 保存行政区信息
            CityInfoHelper.getInstance().updateCityInfo(result.mCityId, result.mCityName, result.mCityDomain);
            CityInfoHelper.getInstance().saveCityModel(result);
            new NearAndDistrictSubmitClickTrack(getActivity(), CityUtil.toTrackParam(result.mDistricts),
                    CityUtil.toTrackParam(result.mNear)).asyncCommit();
        } catch (Exception e) {
            DLog.d("DistrictSelectFragment", e.getMessage());
        }
    }

    private void getCarCount() {
        // The clone is shallow but only keys are removed, so the shared map keeps its city
        // entries. The cast holds because mParams is a LinkedHashMap.
        HashMap<String, NValue> filterParams = (HashMap<String, NValue>) mParams.clone();
        // 去掉所有城市ID的参数
        filterParams.remove("city_filter");
        filterParams.remove("district_id");
        HashMap<String, String> selectCityParams = getSelectCityItems();
        HashMap<String, String> requestParams = getRequestParams(filterParams);
        // Merged last, so the selection's city_filter and district_id always win over the global
        // values.
        requestParams.putAll(selectCityParams);
        mOptionsViewModel.fetchCarCount(mCarCountLiveData, requestParams);
    }

    private HashMap<String, String> getSelectCityItems() {
        HashMap<String, String> selectCityItems = new HashMap<>();
        // With no district group, the request filters by city id unless isQuanGuo is true.
        if (Utils.isEmpty(mPopCities)) {
            if (mCityData != null && !mCityData.isQuanGuo()) {
                selectCityItems.put("city_filter", mCityData.mCityId);
            }
            return selectCityItems;
        }

        // 遍历选中项
        String district = "";
        String defect = "";
        for (CityListCombItemData groupItem : mPopCities) {
            for (CityListItemData items : groupItem.items) {
                // For example, selected districts 12 and 34 build "12,34," and are trimmed to
                // "12,34". A selected item with id "-1" sets city_filter to the city id instead.
                if (items.selected) {
                    if (!TextUtils.isEmpty(items.city.mDistrictId) && !"0".equals(items.city.mDistrictId)
                            && !items.city.isAnyDistrict()) {
                        // 行政区
                        district += items.city.mDistrictId + ",";
                    } else if ("-1".equals(items.city.mDistrictId)) {
                        defect += mCityData.mCityId;
                        // break leaves only this group's inner loop; any later group is still
                        // scanned.
                        break;
                    }
                }
            }
        }

        if (district.endsWith(",")) {
            selectCityItems.put("district_id",
                    district.substring(0, district.length() - 1));
        }

        // Both keys can be sent together when the "-1" item and some districts are selected.
        if (!TextUtils.isEmpty(defect)) {
            selectCityItems.put("city_filter", defect);
        }

        return selectCityItems;
    }

    private HashMap<String, String> getRequestParams(HashMap<String, NValue> filterParams) {
        HashMap<String, String> requestParams = new HashMap<>();
        if (filterParams == null || filterParams.isEmpty()) {
            return requestParams;
        }
        for (Map.Entry<String, NValue> entry : filterParams.entrySet()) {
            requestParams.put(entry.getKey(), entry.getValue().value);
        }
        return requestParams;
    }

    /**
     * 绑定车辆数量LiveData数据监听，更新控件显示
     */
    private void bindCarCountLiveData() {
        mCarCountLiveData.observe(this, resource -> {
            if (resource == null) {
                return;
            }
            // Only status 2 updates the display; a null resource or any other status is ignored.
            if (resource.status == 2) {
                updateDisplay(resource.data.data.mCount);
            }
        });
    }

    /**
     * 显示选车数目
     *
     * @param total 车辆数目
     */
    private void updateDisplay(String total) {
        mPopDistrictAndNearBinding.titleView.setVisibility(View.VISIBLE);

        // Formats with thousands grouping, e.g. "1234567" becomes "1,234,567" and "0" stays "0".
        BigDecimal bd = new BigDecimal(total);
        DecimalFormat df = new DecimalFormat(",###,##0");
        total = df.format(bd);

        String carNum = String.format(getResources().getString(R.string.current_selected_car_num), total.toString());
        mPopDistrictAndNearBinding.setDistrictText(carNum);
    }


    private void statistics(String cityTag, CityListItemData data) {
        // Toggles that unselect an item are not tracked.
        if (!data.selected) {
            return;
        }
        // 区县点击（仅点击选中状态的区县信息有效，未选中状态的区县信息无效）
        if ("下属区县".equals(cityTag) && !data.city.isDistrict()) {
            new DistrictClickTrack(getActivity(), data.city.mCityName).asyncCommit();
        }
    }

}
