/*
 * Runs the playback live list with a filter bar of sort, brand and city tabs, each opening a popup
 * through PopupWindowManager. Choices confirmed in a popup are merged into the inherited filters
 * map, the bar labels in filterModel are rebuilt from that map, and the list scrolls back to the
 * top before canGoBack is called. Loaded pages are appended to items and the adapter. When nothing
 * has accumulated and no pages remain, a recommended list is shown and a page-show event reports
 * the current filters. The sort popup depends on liveOptions, which arrives through the viewModel
 * observer registered in initViewModel, so the sort tab does nothing until that response succeeds.
 */
package com.cylavik.liveroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.exposure.view.ExpRecyclerView;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import com.oblalor.android.haoche_c.ui.popupwindow.PopupWindowManager;
import com.oblalor.android.haoche_c.ui.popupwindow.model.PopFilterObservableModel;
import com.oblalor.android.network.model.liveroom.LiveListItemModel;
import com.oblalor.android.network.model.liveroom.LiveListModel;
import com.oblalor.android.network.model.liveroom.LiveOptionsModel;
import com.oblalor.android.network.model.options.BrandOptionModel;
import com.oblalor.android.network.model.options.ListSelectOptionsModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.SortOptionModel;
import com.oblalor.android.service.OptionService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.liveroom.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LiveListPlaybackFragment extends BaseLiveListFragment implements Pop.onTabClickedListener {

    /**
     * Event ids for show and click tracking; the sort, city and brand ids are shared by the
     * popup-show events and the matching filter-click events.
     */
    private final String sortTrackId = "901545645077";
    private final String cityTrackId = "901545645078";
    private final String brandTrackId = "901545645079";
    private final String pageShowTrackId = "901545645080";
    private final String listShowTrackId = "901545645247";
    /**
     * Parameter keys attached to the tracking events, separate from the filter map keys such as
     * "key_city".
     */
    private final String cityIdKey = "cityId";
    private final String cityNameKey = "cityName";
    private final String brandKey = "minor";
    private final String tagKey = "tag";
    private final String orderKey = "order";
    /**
     * One model shared by the filter bar binding and every popup, so label changes made by either
     * side appear in the bar.
     */
    private final PopFilterObservableModel filterModel = new PopFilterObservableModel();
    private PopupWindowManager popupManager;
    private LiveOptionsModel liveOptions;
    private BrandOptionModel brandOptions;
    private ListSelectOptionsModel sortOptions;
    /**
     * Makes the list-show event fire only on the first time the fragment becomes visible.
     */
    private boolean needShowTrack = true;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The popup manager is built before the content view, so it exists before any tab click
        // reaches it.
        popupManager = new PopupWindowManager(inflater, this);
        popupManager.setTabClickedListener(this);
        return super.createContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        initViews();
        initViewModel();
        if (binding.recyclerView instanceof ExpRecyclerView) {
            ((ExpRecyclerView) binding.recyclerView).onHide();
        }
    }

    @Override
    protected void onVisibility(int visibility) {
        super.onVisibility(visibility);
        // Reset to false right after committing, so later visibility changes send nothing.
        if (visibility == View.VISIBLE && needShowTrack) {
            new CommonShowTrack(PageType.LIVE_LIST, LiveListPlaybackFragment.class)
                    .setEventId(listShowTrackId).commit();
            needShowTrack = false;
        }
    }

    private void initViews() {
        binding.filterBar.getRoot().setVisibility(View.VISIBLE);
        binding.filterBar.setListener(this);
        binding.anchorView.setVisibility(View.VISIBLE);
        binding.filterBar.setModel(filterModel);
    }

    private void initViewModel() {
        // 设置城市
        String selectCityId = CityInfoHelper.getInstance().getSelectCityId();
        String selectCityName = CityInfoHelper.getInstance().getSelectCityName();
        filterModel.regionName.set(selectCityName);
        NValue cityValue = new NValue();
        cityValue.id = selectCityId;
        cityValue.name = selectCityName;
        filters.put("key_city", cityValue);
        // 清理tab数据
        if (viewModel != null) {
            // Options are cleared before observing, so earlier tab data is discarded.
            viewModel.clearOptions();
        }
        // Brand options come only from the shared sort options; if those are null, brandOptions
        // stays null and the brand tab does nothing.
        sortOptions = OptionService.getInstance().getListSelectOptions();
        if (sortOptions != null) {
            brandOptions = sortOptions.getBrandModel();
        }
        if (viewModel != null) {
            viewModel.observe(this, new BaseObserver<Resource<Model<LiveOptionsModel>>>() {
                @Override
                protected void onValue(Resource<Model<LiveOptionsModel>> value) {
                    // 2: request succeeded
                    if (value.status == 2) {
                        saveOptions(value.data);
                    }
                }
            });
        }

    }

    private void saveOptions(Model<LiveOptionsModel> data) {
        if (data == null || data.data == null) {
            return;
        }
        // Keeps the latest successful options; a response without data leaves the previous value
        // in place.
        liveOptions = data.data;
    }

    @Override
    public boolean onSafeClick(View v) {
        // tv_sort opens the sort popup via observeLiveList, tv_brand the brand popup via
        // bindRefreshListeners, and tv_city the city popup via initRecyclerView. The click is
        // always reported as handled.
        int id = v.getId();
        if (id == R.id.tv_sort) {
            observeLiveList();
        } else if (id == R.id.tv_brand) {
            bindRefreshListeners();
        } else if (id == R.id.tv_city) {
            initRecyclerView();
        }
        return true;
    }

    private void bindRefreshListeners() {
        if (brandOptions == null) {
            return;
        }
        // The last argument is the space below the anchor: a root bottom of 1800 and an anchor
        // bottom of 400 give 1400.
        popupManager.showLiveBrandPop(brandOptions, filters, binding.anchorView, filterModel,
                binding.getRoot().getBottom() - binding.anchorView.getBottom());
        trackShowWithId(brandTrackId);
    }

    private void initRecyclerView() {
        popupManager.showCityPop(filters, binding.anchorView, filterModel,
                binding.getRoot().getBottom() - binding.anchorView.getBottom(), this);
        trackShowWithId(cityTrackId);
    }

    private void observeLiveList() {
        // The sort popup and its show event need loaded options with a non-empty sort list;
        // otherwise the click is silently ignored.
        if (liveOptions != null && liveOptions.mLiveReview != null
                && liveOptions.mLiveReview.mSortModel != null) {
            SortOptionModel sortModel = liveOptions.mLiveReview.mSortModel;
            if (sortModel.mSortList != null && sortModel.mSortList.size() > 0) {
                popupManager.showLiveSortPop(binding.anchorView, sortModel, filters, filterModel);
                trackShowWithId(sortTrackId);
            }
        }
    }

    @Override
    public void onTabConfirmed(Map<String, NValue> map, boolean needRequestNet) {
        if (popupManager != null) {
            // The popup is closed before the filters change, so it does not stay over the
            // refreshed list.
            popupManager.dismissPopup();
        }
        if (map != null) {
            // putAll replaces entries with the same key and keeps the rest, so confirming the city
            // does not clear a chosen brand or sort.
            filters.putAll(map);
            trackFilterClick(map);
        }
        observeReminderResult();
        // Load-more is re-enabled because the new filter set starts over from its first page.
        binding.refreshLayout.setEnableLoadMore(true);
        // The jump to position 0 comes first, then the smooth scroll settles the list at the top.
        binding.recyclerView.scrollToPosition(0);
        binding.recyclerView.smoothScrollToPosition(0);
        canGoBack();
    }

    private void observeReminderResult() {
        NValue sortValue = filters.get("order");
        if (sortValue != null) {
            filterModel.smartRecommendLabel.set(sortValue.name);
        }
        NValue brandValue = filters.get("key_brand");
        NValue tagValue = filters.get("key_tag");
        // A tag with id "0" and the name "不限车系" counts as no specific tag, so the brand name is
        // shown. Any other tag shows the tag's own name.
        if (brandValue != null && tagValue != null) {
            filterModel.brandName.set("0".equals(tagValue.id) && "不限车系".equals(tagValue.name) ? brandValue.name : tagValue.name);
        } else if (brandValue != null && tagValue == null) {
            filterModel.brandName.set(brandValue.name);
        } else {
            // Without a brand the label is cleared, even if a tag entry remains.
            filterModel.brandName.set(null);
        }
        NValue cityValue = filters.get("key_city");
        if (cityValue != null) {
            filterModel.regionName.set(cityValue.name);
        }
    }

    @Override
    protected void onLiveListLoaded(Model<LiveListModel> model) {
        if (model == null || model.data == null) {
            return;
        }
        finishRefreshOrLoad();
        // 设置Refresh, 是否可加载更多
        totalPages = model.data.totalPage;
        binding.refreshLayout.setEnableLoadMore(currentPage < totalPages);
        List<LiveListItemModel> list = convertLiveList(model.data);
        // The adapter and items null checks happen inside updateReminderStates, so totalPages and
        // load-more are set even when the adapter is absent.
        updateReminderStates(list);
        // Only when nothing has accumulated and no pages remain does the recommended list replace
        // the content, and the page-show event reports the filters that produced it.
        if (EmptyUtil.isEmpty(items) && currentPage >= totalPages) {
            showRecommendedList();
            observeReminderList();
        } else {
            showContentState();
            if (isRefresh) {
                ThreadManager.postDelayed(() -> observeRecommendList(), 500);
            }
        }
    }


    private void observeRecommendList() {
        reportExposure();
    }

    @Override
    protected void onExtraListLoaded(Model<LiveListModel> model) {
        // The superclass handles the response first; this override then ends the refresh or load
        // animation and appends the rows.
        super.onExtraListLoaded(model);
        if (model == null || model.data == null) {
            return;
        }
        if (isRefresh) {
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
        // 设置Refresh, 是否可加载更多
        totalPages = model.data.totalPage;
        binding.refreshLayout.setEnableLoadMore(currentPage < totalPages);
        List<LiveListItemModel> list = convertLiveList(model.data);
        // 数据更新
        if (adapter != null && items != null) {
            int sizeBeforeAdd = adapter.getItemCount();
            if (!EmptyUtil.isEmpty(list)) {
                items.addAll(list);
                adapter.addItems(list);
            } else {
                list = new ArrayList<>();
            }
            // The footer is set and counted only when items exist and this was the last page. With
            // 10 rows before, 5 added and no pages left, positions 10 to 15 are refreshed.
            if (EmptyUtil.isEmpty(items) || currentPage < totalPages) {
                adapter.notifyItemRangeChanged(sizeBeforeAdd, list.size());
            } else {
                adapter.setFooterText("到底了～");
                adapter.notifyItemRangeChanged(sizeBeforeAdd,
                        list.size() + 1);
            }
        }
    }

    /**
     * Appends the page to both items and the adapter, then notifies: a refresh redraws everything,
     * and a load-more refreshes only the new rows, plus the footer on the last page.
     */
    private void updateReminderStates(List<LiveListItemModel> list) {
        if (adapter == null || items == null) {
            return;
        }
        int sizeBeforeAdd = adapter.getItemCount();
        if (!EmptyUtil.isEmpty(list)) {
            items.addAll(list);
            adapter.addItems(list);
        } else {
            list = new ArrayList<>();
        }
        if (isRefresh) {
            if (currentPage >= totalPages) {
                adapter.setFooterText("到底了～");
            }
            adapter.notifyDataSetChanged();
        } else {
            if (currentPage >= totalPages) {
                adapter.setFooterText("到底了～");
                adapter.notifyItemRangeChanged(sizeBeforeAdd, list.size() + 1);
            } else {
                adapter.notifyItemRangeChanged(sizeBeforeAdd, list.size());
            }
        }
    }

    @Override
    public void onTabNameChanged(String tabName) {

    }

    private void trackShowWithId(String id) {
        new CommonShowTrack(PageType.LIVE_LIST, LiveListPlaybackFragment.class)
                .setEventId(id).commit();
    }

    private void trackFilterClick(Map<String, NValue> mValueMap) {
        // Only one click event is sent per confirmation, checked in order: sort first, then brand
        // (with tag if present), then city.
        if (mValueMap != null && mValueMap.size() > 0) {
            NValue orderValue = mValueMap.get("order");
            NValue brandValue = mValueMap.get("key_brand");
            NValue tagValue = mValueMap.get("key_tag");
            NValue cityValue = mValueMap.get("key_city");
            if (orderValue != null) {
                new CommonClickTrack(PageType.LIVE_LIST, LiveListPlaybackFragment.class)
                        .putParams(orderKey, orderValue.value).setEventId(sortTrackId).commit();
            } else if (brandValue != null) {
                if (tagValue != null) {
                    new CommonClickTrack(PageType.LIVE_LIST, LiveListPlaybackFragment.class)
                            .putParams(brandKey, brandValue.name).putParams(tagKey, tagValue.name)
                            .setEventId(brandTrackId).commit();
                } else {
                    new CommonClickTrack(PageType.LIVE_LIST, LiveListPlaybackFragment.class)
                            .putParams(brandKey, brandValue.name).setEventId(brandTrackId).commit();
                }
            } else if (cityValue != null) {
                new CommonClickTrack(PageType.LIVE_LIST, LiveListPlaybackFragment.class)
                        .putParams(cityIdKey, cityValue.id).putParams(cityNameKey, cityValue.name)
                        .setEventId(cityTrackId).commit();
            }
        }
    }

    private void observeReminderList() {
        NValue orderValue = filters.get("order");
        NValue brandValue = filters.get("key_brand");
        NValue tagValue = filters.get("key_tag");
        NValue cityValue = filters.get("key_city");
        // Filters that are absent are sent as empty strings, so every parameter is present in the
        // event.
        new CommonShowTrack(PageType.LIVE_LIST, LiveListPlaybackFragment.class)
                .putParams(orderKey, orderValue != null ? orderValue.value : "")
                .putParams(brandKey, brandValue != null ? brandValue.name : "")
                .putParams(tagKey, tagValue != null ? tagValue.name : "")
                .putParams(cityIdKey, cityValue != null ? cityValue.id : "")
                .putParams(cityNameKey, cityValue != null ? cityValue.name : "")
                .setEventId(pageShowTrackId).commit();
    }

    @Override
    protected int getListType() {
        // The fixed list type this fragment reports to BaseLiveListFragment.
        return 5;
    }

}
