/*
 * Runs a city picker that shows the current city in a header, lists history, grouped and indexed
 * cities in an expandable list, and shows a live count of cars for whatever is selected. On view
 * creation it reads the city from the arguments, loads view-model data, fills the header, builds
 * the adapter and asks for the first count. The header's selected cities drive everything: each
 * list tap, header tap or reset changes that selection and calls getCarCount. The count comes back
 * through mCarCountLiveData to the footer text. On submit the choice is saved and a change event
 * is kept, then posted once the fragment is destroyed.
 */
package com.oblalor.android.haoche_c.ui.city;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.LayoutCitySelectBinding;
import com.oblalor.android.haoche_c.ui.adapter.CityPopForListAdapter;
import com.oblalor.android.haoche_c.ui.city.data.CityListItemData;
import com.oblalor.android.haoche_c.ui.city.viewmodel.CitySelectForListViewModel;
import com.oblalor.android.haoche_c.ui.city.views.CitySelectHeaderView;
import com.oblalor.android.haoche_c.ui.cityService.CylavikCityService;
import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;
import com.oblalor.android.network.model.CarCountModel;
import com.oblalor.android.network.model.CityDistrictAndNearModel;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.city_page.CitySelectCommitClickTrack;
import com.oblalor.android.statistic.track.city_page.CitySelectListResetClickTrack;
import com.oblalor.android.statistic.track.city_page.CurrentCityClickTrack;
import com.oblalor.android.statistic.track.city_page.HistoryClickTrack;
import com.oblalor.android.statistic.track.city_page.HotCityClickTrack;
import com.oblalor.android.statistic.track.city_page.NearAndDistrictEntryClickTrack;
import com.oblalor.android.statistic.track.city_page.NearCityClickTrack;
import com.oblalor.android.statistic.track.city_page.OtherCityClickTrack;
import com.oblalor.android.utils.CityUtil;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.Utils;
import com.oblalor.android.view.SideBar;
import com.cylavik.android.network.Model;

import common.mvvm.model.Resource;
import common.mvvm.view.BaseUiFragment;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CitySelectForListFragment extends BaseUiFragment
        implements CityPopForListAdapter.CityItemClick, CitySelectHeaderView.OnHeaderClickListener, SideBar.OnTouchingLetterChangedListener {

    /**
     * District and nearby data for mCurrentCity. It is set in initData and passed to the view
     * model whenever a district label is worked out.
     */
    private CityDistrictAndNearModel mSelectDistrictModel = null;
    private LayoutCitySelectBinding mLayoutCitySelectBinding;
    private CityPopForListAdapter mAdapter;
    // 是否reset数据
    private boolean mbDataReset = false;
    private CylavikCityData mCurrentCity;
    /**
     * The car-count request writes its result here, and the observer set in bindCarCountLiveData
     * turns it into footer text.
     */
    private final MutableLiveData<Resource<Model<CarCountModel>>> mCarCountLiveData = new MutableLiveData<>();
    private CitySelectHeaderView mCurrentHeaderView;
    /**
     * Stays null unless submit runs, so leaving without submitting never posts the city-change
     * event.
     */
    private Object mEventOnDestroyed = null;
    private final CitySelectForListViewModel mOptionsViewModel = new CitySelectForListViewModel();

    @Override
    public View onCreateViewImpl(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mLayoutCitySelectBinding = DataBindingUtil.inflate(inflater, R.layout.layout_city_select, container, false);
        return mLayoutCitySelectBinding.getRoot();
    }

    /**
     * The steps run in this order because each one uses state set by the one before it. initView
     * reads mCurrentCity and creates the header, and initData needs that city. fillHeadView needs
     * mSelectDistrictModel from initData, and initAdapter needs the groups loaded there.
     * getCarCount reads the header, and its observer is already registered.
     */
    @Override
    public void onViewCreatedImpl(final View view, final Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        initView();
        initData();
        fillHeadView();
        initAdapter();
        getCarCount();
    }


    private void initView() {
        // 当前城市
        mCurrentCity = (CylavikCityData) getArguments().getSerializable("city_data_key");
        mLayoutCitySelectBinding.bottomLayout.resetView.setOnClickListener(this);
        mLayoutCitySelectBinding.bottomLayout.carCountView.setOnClickListener(this);
        mLayoutCitySelectBinding.sideBar.setTextView(mLayoutCitySelectBinding.dialogText);
        // 设置head view
        mCurrentHeaderView = new CitySelectHeaderView(getContext());
        mCurrentHeaderView.showSingleCity(mCurrentCity, "\u4e0b\u5c5e\u533a\u53bf");
        setHeaderViewShowWay();
        mCurrentHeaderView.setOnHeadClickListener(this);
        mLayoutCitySelectBinding.expandListView.addHeaderView(mCurrentHeaderView);
        bindCarCountLiveData();
    }

    private void initData() {
        mOptionsViewModel.resetData();
        // 历史浏览城市
        mOptionsViewModel.loadHistory();

        // 获取我的城市信息
        mSelectDistrictModel = CityInfoHelper.getInstance().getDistrictModel(mCurrentCity.mCityId);
        mOptionsViewModel.loadGroups(101);
        // The side index is filled only when the city service reports other cities, so otherwise
        // it gets no data and no listener.
        if (getService(CylavikCityService.class).hasOtherCities()) {
            setSideBarData();
        }
    }

    /**
     * The first call creates the adapter. The group-click listener returns true, which consumes
     * every group click, so the groups, all expanded below, can never collapse. Later calls only
     * refresh it. In both cases the view model's preselected items for group key 101 are added to
     * the adapter's selection.
     */
    private void initAdapter() {
        if (null == mAdapter) {
            mAdapter = new CityPopForListAdapter(getContext(), mOptionsViewModel.getCombItems(), this);
            mLayoutCitySelectBinding.expandListView.setAdapter(mAdapter);
            mLayoutCitySelectBinding.expandListView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);

            for (int i = 0; i < mOptionsViewModel.getCombItems().size(); i++) {
                mLayoutCitySelectBinding.expandListView.expandGroup(i);
            }
        } else {
            mAdapter.notifyDataSetChanged();
        }
        final Map<String, CityListItemData> map = mOptionsViewModel.getSelectedItems(101);
        mAdapter.getSelectedItems().addAll(map.values());
    }

    private void bindCarCountLiveData() {
        // Observing with the fragment as owner ties delivery to its lifecycle. A null resource is
        // ignored, and any status other than 2 shows a count of zero.
        mCarCountLiveData.observe(this, resource -> {
            if(resource == null){
                return;
            }
            // 状态2时才有车源数数据
            if (resource.status != 2) {
                updateDisplayCar("0");
            } else {
                updateDisplayCar(resource.data.data.mCount);
            }
        });
    }

    /**
     * 设置筛选索引
     */
    private void setSideBarData() {
        final ArrayList<String> list = mOptionsViewModel.getLabels();
        // With a null or empty label list the side bar is left untouched and no touch listener is
        // attached.
        if (null != list && list.size() > 0) {
            mLayoutCitySelectBinding.sideBar.setData(list);
            mLayoutCitySelectBinding.sideBar.setOnTouchingLetterChangedListener(this);
        }
    }

    /**
     * If the district model has nearby cities, the header shows them as the selection. Otherwise
     * it shows mCurrentCity alone. Either way it uses a label computed from the header's selection
     * as initView left it.
     */
    private void fillHeadView() {
        final CityDistrictAndNearModel model = CityInfoHelper.getInstance().getDistrictModel(mCurrentCity.mCityId);
        final String districtLabel = mOptionsViewModel.getDistrictLabel(mCurrentHeaderView.getSelectedCities(), mSelectDistrictModel);
        if (null != model && !Utils.isEmpty(model.mNear)) {
            mCurrentHeaderView.setSelectedCities(model.mNear, districtLabel);
        } else {
            mCurrentHeaderView.showSingleCity(mCurrentCity, districtLabel);
        }
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        // The event is posted here, after teardown, so listeners react only once the picker has
        // closed.
        if(mEventOnDestroyed != null) {
            EventBusService.getInstance().post(mEventOnDestroyed);
        }
    }

    /**
     * 处理右侧sidebar事件触发
     *
     * @param title 标签
     */
    @Override
    public void onTouchingLetterChanged(final String title) {
        //该字母首次出现的位置
        final int position = mOptionsViewModel.indexOfGroup(title);
        mLayoutCitySelectBinding.expandListView.setSelectedGroup(position);
    }

    @Override
    public void itemClick(final String label, final CityListItemData item) {
        // 城市、近郊选择逻辑
        citySelected(item);
        statistics(label, item);
    }


    /**
     * 城市、近郊选择逻辑
     *
     * @param item 当前选择的城市
     */
    private void citySelected(final CityListItemData item) {
        final List list = mAdapter.getSelectedItems();
        if (null == list) {
            return;
        }
        // Choosing while more than one item is already selected clears the reset flag. With one or
        // no item selected the flag keeps its value.
        if (list.size() > 1) {
            mbDataReset = false;
        }
        // The tapped item is toggled in or out of the header's current selection. The district
        // label and car count are then recomputed from the new list.
        final List<CylavikCityData> newSelectedCities = mOptionsViewModel.toggleCity(mCurrentHeaderView.getSelectedCities(), item);
        final String districtLabel = mOptionsViewModel.getDistrictLabelFor(newSelectedCities, mCurrentCity.mCityId, mSelectDistrictModel);
        mCurrentHeaderView.setSelectedCities(newSelectedCities, districtLabel);
        getCarCount();
    }

    // 事件处理
    @Override
    public boolean onClickImpl(final View v) {
        // Returns true for every view id, including ones it does not handle.
        switch (v.getId()) {
            case R.id.reset_tv:
                resetSelectedCity();
                break;
            case R.id.car_count_tv:
                submit();
                break;
            case R.id.btn_title_back:
            case R.id.tv_title_bar_cancel:
                getSafeActivity().onBackPressed();
                break;
            default:
                break;
        }
        return true;
    }


    /**
     * HEAD的点击事件响应
     *
     * @param clickType 点击类型
     */
    @Override
    public void onClick(final CitySelectHeaderView.ClickHeaderType clickType) {
        final List<CylavikCityData> selectedCities = mCurrentHeaderView.getSelectedCities();
        if (clickType == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_NEAR) {
            final DistrictSelectFragment fragment = new DistrictSelectFragment();
            final Bundle bundle = new Bundle();
            bundle.putBoolean("IS_RESET_KEY", mbDataReset);
            // The district screen needs exactly one city. With none or several selected it falls
            // back to mCurrentCity and writes a debug log.
            if(selectedCities != null && selectedCities.size() == 1) {
                bundle.putSerializable("city_data_key", selectedCities.get(0));
            } else {
                bundle.putSerializable("city_data_key", mCurrentCity);
                DLog.b("city selected error:entry district");
            }
            fragment.setArguments(bundle);
            ((CylavikCityActivity) getSafeActivity()).addSubFragment(this, fragment);
            clickStatistics(clickType);
        } else if (clickType == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_GRID_VIEW) {
            // The header keeps the same cities but gets the fixed district label again. The
            // adapter is then pruned to match, and only after that is the count reloaded.
            mCurrentHeaderView.setSelectedCities(selectedCities, "\u4e0b\u5c5e\u533a\u53bf");
            // 重要，取消选中的城市
            resetSelectStatusByHeader();
            getCarCount();
        }
    }

    /**
     * 重置选择的城市
     */
    private void resetSelectedCity() {
        // The reset track is committed even when nothing is selected. In that case the method only
        // scrolls back to the top.
        final CitySelectListResetClickTrack track = new CitySelectListResetClickTrack(getSafeActivity());
        track.setCityName(CityInfoHelper.getInstance().getCityName()).asyncCommit();
        final List<CylavikCityData> selectedCities = mCurrentHeaderView.getSelectedCities();
        if (Utils.isEmpty(selectedCities)) {
            mLayoutCitySelectBinding.expandListView.setSelection(0);
            return;
        }
        mbDataReset = true;
        // 如果只选了一个城市，且是现在的城市，toggle一下
        final CylavikCityData head = selectedCities.get(0);
        // If the only selected city is mCurrentCity, just the header and count are refreshed. The
        // adapter's selection is left as it is.
        if (selectedCities.size() == 1 && head.mCityId.equals(mCurrentCity.mCityId)) {
            mCurrentHeaderView.showSingleCity(mCurrentCity, "\u4e0b\u5c5e\u533a\u53bf");
            getCarCount();
            mLayoutCitySelectBinding.expandListView.setSelection(0);
            return;
        }
        // Otherwise the header goes back to mCurrentCity alone and the near-entry visibility is
        // applied again. The adapter's selection is replaced by the view model's current-city
        // item, so the list and header agree.
        mCurrentHeaderView.showSingleCity(mCurrentCity, "\u4e0b\u5c5e\u533a\u53bf");
        setHeaderViewShowWay();
        final CityListItemData weekItem = mOptionsViewModel.getCurrentCityItem();
        mAdapter.clearSelected();
        mAdapter.getSelectedItems().add(weekItem);
        mAdapter.notifyDataSetChanged();
        getCarCount();
        mLayoutCitySelectBinding.expandListView.setSelection(0);
    }

    /**
     * 点击HEAD的GRID_VIEW后重置状态
     */
    private void resetSelectStatusByHeader() {

        final ArrayList<CityListItemData> selectedItems = mAdapter.getSelectedItems();
        final List<String> previousSelectedCityIds = mAdapter.getSelectedCityIds();
        final List<String> currentSelectedCityIds = mCurrentHeaderView.getSelectedCitiesId();
        // The view model compares the adapter's previous selected city ids with the header's
        // current ids and removes the items that are no longer selected from selectedItems.
        mOptionsViewModel.removeUnselectedCity(selectedItems, previousSelectedCityIds, currentSelectedCityIds);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 选择好城市并点击提交
     */
    private void submit() {
        final List<CylavikCityData> selectedCities = mCurrentHeaderView.getSelectedCities();
        mOptionsViewModel.saveHistory(selectedCities);
        // 如果选的是一个城市
        if (!Utils.isEmpty(selectedCities) && selectedCities.size() == 1) {
            final CylavikCityData city = selectedCities.get(0);
            mOptionsViewModel.selectCity(city);
        } else {
            mOptionsViewModel.saveSelectedCity(mCurrentCity);
        }
        final CitySelectCommitClickTrack track = new CitySelectCommitClickTrack(getSafeActivity());
        track.setCityName(CityUtil.joinCityNames(selectedCities)).asyncCommit();
        // 发送通知
        mEventOnDestroyed = new CylavikFilterCityChangeEvent();
        // CylavikCityActivity takes its own back handling; other hosts get the normal back press.
        if (getSafeActivity() instanceof CylavikCityActivity) {
            ((CylavikCityActivity) getSafeActivity()).onBackPressedImpl();
        } else {
            getSafeActivity().onBackPressed();
        }
    }

    /**
     * 根据选定的城市集合，获取对应车源数
     */
    private void getCarCount() {
        final List<CylavikCityData> selectedCities = mCurrentHeaderView.getSelectedCities();
        // The request parameters depend on the header's selection and on whether a reset happened.
        // The answer arrives later through mCarCountLiveData, not as a return value.
        final HashMap<String, String> params = mOptionsViewModel.buildParams(selectedCities, mbDataReset);
        mOptionsViewModel.loadCarCount(mCarCountLiveData, params);
    }

    /**
     * 更新显示车源数
     *
     * @param carCount 车源数
     */
    private void updateDisplayCar(final String carCount) {
        // carCount must parse as a decimal number. The pattern groups digits in threes, so
        // "1234567" becomes "1,234,567" and "0" stays "0", with the default locale's grouping
        // symbol.
        BigDecimal carCountDecimal = new BigDecimal(carCount);
        DecimalFormat df = new DecimalFormat(",###,##0");
        String carNumStr = df.format(carCountDecimal);
        String currentSelectedCarTv = String.format(getResources().getString(R.string.current_selected_car_num), carNumStr.toString());
        mLayoutCitySelectBinding.bottomLayout.setCarCountText(currentSelectedCarTv);
    }

    private void setHeaderViewShowWay() {
        // The near/district entry is hidden when mCurrentCity reports isQuanGuo and shown
        // otherwise.
        if(mCurrentCity.isQuanGuo()) {
            mCurrentHeaderView.setNearVisibility(View.GONE);
        } else {
            mCurrentHeaderView.setNearVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Animation generateAnimationIn() {
        // The picker slides in from the top and slides back out the same way.
        return AnimationUtils.loadAnimation(getContext(), R.anim.common_animation_slide_top_to_bottom);
    }

    @Override
    protected Animation generateAnimationOut() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.common_animation_slide_bottom_to_top);

    }

    /**
     * 处理城市选择统计,名称区分不同埋点
     *
     * @param title label
     * @param item  点击的城市
     */
    private void statistics(final String title, final CityListItemData item) {
        // Nothing is tracked unless the item is marked selected, so taps that deselect a city send
        // no track.
        if (!item.selected) {
            return;
        }
        // The group title picks the track type: three fixed titles each have their own track. Any
        // other title is tracked as another city only if its first non-space character is an ASCII
        // letter. For example "B" is tracked, while "#" or an empty title sends nothing.
        if ("\u5386\u53f2\u6d4f\u89c8\u57ce\u5e02".equals(title)) {
            HistoryClickTrack historyClickTrack = new HistoryClickTrack(getActivity());
            historyClickTrack.setCityName(item.city.mCityName).asyncCommit();
        } else if ("\u70ed\u95e8\u57ce\u5e02".equals(title)) {
            HotCityClickTrack hotCityClickTrack = new HotCityClickTrack(getActivity());
            hotCityClickTrack.setCityName(item.city.mCityName).asyncCommit();
        } else if ("\u5468\u8fb9".equals(title)) {
            NearCityClickTrack nearCityClickTrack = new NearCityClickTrack(getActivity(), item.city.mCityName);
            nearCityClickTrack.asyncCommit();
        } else if (!TextUtils.isEmpty(title)) {
            final char firstChar = title.trim().charAt(0);
            if (firstChar >= 'A' && firstChar <= 'Z' || firstChar >= 'a' && firstChar <= 'z') {
                OtherCityClickTrack cityGroupClickTrack = new OtherCityClickTrack(getActivity(), item.city.mCityName);
                cityGroupClickTrack.asyncCommit();
            }
        }
    }


    private void clickStatistics(final CitySelectHeaderView.ClickHeaderType clickType) {
        if (clickType == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_NEAR) {
            // 我的城市周边、市区埋点
            final CityDistrictAndNearModel model = CityInfoHelper.getInstance().getDistrictModel(CityInfoHelper.getInstance().getCityId());
            String currentCityNearStr = null;
            String currentCityDistrictStr = null;
            if (model != null) {
                currentCityDistrictStr = CityUtil.joinCityNames(model.mDistricts);
                currentCityNearStr = CityUtil.joinCityNames(model.mNear);
            }
            NearAndDistrictEntryClickTrack track = new NearAndDistrictEntryClickTrack(getActivity(), currentCityDistrictStr, currentCityNearStr);
            track.asyncCommit();
        } else if (clickType == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_NAME) {
            CurrentCityClickTrack currentCityClickTrack = new CurrentCityClickTrack(getActivity(), mCurrentCity.mCityName);
            currentCityClickTrack.asyncCommit();
        }
    }
}
