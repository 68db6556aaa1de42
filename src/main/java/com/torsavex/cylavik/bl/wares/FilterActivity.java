/*
 * Runs the advanced filter screen: it takes filter groups from the intent extra or, when none are
 * passed, from OptionService, adjusts them to the current selections and shows them in two lists.
 * The left anchor list and the right option list share one index space. Edits go into tempMap,
 * which the adapters and the binding receive by reference. Each change calls getCarCount, whose
 * result comes back through mCarCountLiveData and drives the confirm button. tag_types/tag_types_1
 * and diff_city/diff_city_1 are split across two groups for display and merged into one key before
 * counting or submitting, while recent selections are kept as a capped history list persisted
 * through Bra and shown as an extra leading group.
 */
package com.torsavex.cylavik.bl.wares;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.bl.wares.databinding.PopAdvanceFilterBinding;
import com.torsavex.cylavik.bl.wares.filter.adapter.AdvancedAdapter;
import com.torsavex.cylavik.bl.wares.filter.adapter.AnchordAdapter;
import com.torsavex.cylavik.bl.wares.model.CountModel;
import com.torsavex.cylavik.bl.wares.model.More;
import com.torsavex.cylavik.bl.wares.model.Tag;
import com.torsavex.cylavik.bl.wares.view.LableLayout;
import com.torsavex.cylavik.bl.wares.viewmodel.OptionsViewModel;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.bls.common.OptionResultEvent;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.DLog;
import com.torsavex.cylavik.bls.common.event.BackToHomeTabEvent;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.view.LayoutLoadingHelper;
import com.torsavex.cylavik.mp.api.TrackingService;
import com.torsavex.cylavik.mp.base.EventBusService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Filter screen that edits a working copy (tempMap) of the shared Options params and only writes
 * it back to the shared map on the confirm button (R.id.tv_car_num); closing or going back leaves the
 * shared params untouched.
 */
@Route(path = "/wares/filter")
public class FilterActivity extends GZBaseActivity implements View.OnClickListener, AdvancedAdapter.AdvancedClickItemListener {
    /**
     * Intent extra key for the ArrayList of More groups read in initViews; when that list is null
     * or empty, the groups are fetched through OptionService instead.
     */
    public static final String KEY_DATA = "morelist";
    /**
     * Intent extra key for a boolean; when it is true, both the title back button and the system
     * back post a BackToHomeTabEvent before the screen closes.
     */
    public static final String BACK_TO_HOME_TAB = "backToHomeTab";
    private PopAdvanceFilterBinding mBinding;
    public static final String ANY = "不限";
    private AnchordAdapter mAnchordAdapter;
    /**
     * Index of the selected group; the same value addresses both the anchor list and the option
     * list because both adapters are built on advanceList in the same order.
     */
    private int mCurAnchorPos = 0;
    private AdvancedAdapter advancedAadpter;
    /**
     * Shared parameter map taken from Options; this screen only clears and refills it on the
     * confirm button.
     */
    private HashMap<String, NValue> mParams;
    /**
     * Groups shown by both adapters; handleFilterData appends to it, while initData and
     * preHandleCity remove entries from it.
     */
    private ArrayList<More> advanceList = new ArrayList<>();
    /**
     * Working copy of the parameters; both adapters and the data binding get this same reference,
     * so their edits land here and are counted by getCarCount.
     */
    private HashMap<String, NValue> tempMap = new HashMap<>();
    private final OptionsViewModel mOptionsViewModel = new OptionsViewModel();
    private final MutableLiveData<Resource<Model<CountModel>>> mCarCountLiveData = new MutableLiveData<>();
    private LayoutLoadingHelper layoutLoadingHelper;
    /**
     * Latch for one idle-scroll pass, so that only the first visible group header picks the
     * anchor.
     */
    private boolean isFindFirstVisiblePos = false;
    /**
     * History tags, oldest first; when a new entry is added while it already holds six or more,
     * the oldest is removed first.
     */
    private final LinkedList<Tag> historyList = new LinkedList<>();
    private boolean backToHomeTab;
    /**
     * Starts false and is handed to the binding as showLabels in initFilterLable.
     */
    private ObservableBoolean mShowParamsLabels = new ObservableBoolean(false);


    @Override
    @NotNull
    public String getPageKey() {
        return PageType.SELECTION.getName();
    }

    @Override
    @NotNull
    public String getPageMti() {
        // Page MTI is built from the selection page name, with the three remaining parts left
        // empty.
        return MtiTrackCarExchangeConfig.buildPageMti(PageType.SELECTION.getName(), "", "", "");
    }

    @Override
    @NotNull
    public String getPageType() {
        return PageType.SELECTION.getName();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The enter animation pairs with the exit animation set in finish.
        overridePendingTransition(R.anim.activity_open_down_to_up, 0);
        StatusBarUtil.setStatusBar(this);
        // Registered before any load starts, so the OptionResultEvent produced by
        // getOptionsListData reaches onEventMainThread.
        EventBusService.getInstance().registerSafely(this);
        // Inflated with a null parent, then bound, so mBinding and the view passed to
        // setContentView are the same tree.
        final View contentView = LayoutInflater.from(this).inflate(R.layout.pop_advance_filter, null);
        mBinding = DataBindingUtil.bind(contentView);
        setContentView(contentView);
        Options options = Options.getInstance();
        mParams = options.getParams();
        // tempMap receives fresh NValue copies, so edits on this screen leave mParams unchanged
        // until confirm copies them back.
        copyParams(mParams, tempMap);
        // initView runs before the adapters exist; its listeners null-check them or only fire
        // after user input.
        initView();
        layoutLoadingHelper = new LayoutLoadingHelper(contentView, R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        // Retry command for the error view: it shows the loading view again and repeats the
        // options request.
        layoutLoadingHelper.setCommand(() -> {
            layoutLoadingHelper.showLoading();
            getOptionsListData();
        });
        // Groups passed by the caller; a null or empty list is ignored by handleFilterData.
        ArrayList<More> filterDatas = getIntent().getParcelableArrayListExtra(KEY_DATA);
        backToHomeTab = getIntent().getBooleanExtra(BACK_TO_HOME_TAB, false);
        handleFilterData(filterDatas);
        // initData removes unusable range groups and rewrites the tag and city entries in tempMap
        // before the adapters read them.
        initData();
        // Adapters are created only after advanceList is filled, and they hold the same list and
        // map references as this activity.
        advancedAadpter = new AdvancedAdapter(this, advanceList, tempMap, mBinding.backgroundView, mBinding.layoutTitle);
        mBinding.lvAdvanceFiter.setAdapter(advancedAadpter);
        advancedAadpter.setOnAdvancedClickItemListener(this);
        mAnchordAdapter = new AnchordAdapter(this, advanceList, tempMap);
        mBinding.lvAdvanceAnchor.setAdapter(mAnchordAdapter);
        // With no groups from the intent, the loading view stays until displayUI fills
        // advanceList, either at once from cached options or after OptionResultEvent.
        if (EmptyUtil.isEmpty(advanceList)) {
            //筛选项为空时先加载筛选数据
            mBinding.lvAdvanceFiter.getClass();
            layoutLoadingHelper.showLoading();
            getOptionsListData();
        }
        // First count request for the initial selections; the observer is attached right after,
        // and LiveData hands an active observer the latest value, so an earlier result is still
        // shown.
        getCarCount(tempMap);
        bindCarCountLiveData();
        // The left tab strip is shown only when the filter tab data list is non-empty; otherwise
        // the plain title is shown in its place.
        final boolean noLeftLabel = EmptyUtil.isEmpty(OptionService.getInstance().getFilterTabData().getFilterTabDataList());
        mBinding.tabView.setVisibility(noLeftLabel ? View.GONE : View.VISIBLE);
        mBinding.tvTitleName.setVisibility(noLeftLabel ? View.VISIBLE : View.GONE);
        // Selecting a tab rebuilds the displayed groups from advanceList for that tab, while
        // advanceList itself keeps every group.
        mBinding.tabView.setOnTabSelectedListener((integer, extra) -> {
            // The tab key is matched as a whole item of the comma-separated displayAreas, so tab 3
            // matches "1,3" but not "13".
            final String filterTag = integer + "";
            //按照筛选条件过滤数据
            ArrayList<More> tempList = new ArrayList<>();
            //完全拷贝一份数据，否则会修改adapter加载的数据
            for (More more : advanceList) {
                // The filtered tag list is assigned to this copy, so the group objects in
                // advanceList keep their own mValueList field.
                more = new More(more);
                tempList.add(more);
            }
            Iterator<More> moreIterator = tempList.iterator();
            while (moreIterator.hasNext()) {
                More more = moreIterator.next();
                // Groups that are null or have empty displayAreas pass through unchanged and
                // appear on every tab.
                if (more != null && !TextUtils.isEmpty(more.displayAreas)) {
                    List<String> areaArray = Arrays.asList(more.displayAreas.split(","));
                    if (areaArray.contains(filterTag)) {
                        if (!EmptyUtil.isEmpty(more.mValueList)) {
                            List<Tag> tempTagList = new ArrayList<>();
                            for (Tag tag : more.mValueList) {
                                // A tag with displayAreas is kept only if it lists this tab; a tag
                                // without displayAreas is kept on every tab.
                                if (tag != null && !TextUtils.isEmpty(tag.displayAreas)) {
                                    final List<String> tagAreaArray = Arrays.asList(tag.displayAreas.split(","));
                                    if (tagAreaArray.contains(filterTag)) {
                                        tempTagList.add(tag);
                                    }
                                } else {
                                    tempTagList.add(tag);
                                }
                            }
                            more.mValueList = tempTagList;
                        }
                    } else {
                        // A group whose displayAreas does not list the tab is dropped from this
                        // tab's view only.
                        moreIterator.remove();
                    }
                }
            }
            // Both adapters get the same filtered list, so anchor index and option index stay
            // aligned.
            mAnchordAdapter.setData(tempList);
            advancedAadpter.setData(tempList);
            mAnchordAdapter.notifyDataSetChanged();
            advancedAadpter.notifyDataSetChanged();
        });
        mBinding.tabView.initTabs();
    }

    private void initView() {
        if (mBinding == null) {
            return;
        }
        mBinding.setOnClickListener(this);
        initFilterLable();
        // Tapping a group on the left selects it and scrolls the right list to the same index.
        mBinding.lvAdvanceAnchor.setOnItemClickListener((parent, view, position, id) -> {
            updateAnchorSelected(position);
        });
        mBinding.lvAdvanceFiter.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        // Cleared on every idle so that this pass can choose a new first visible
                        // group.
                        isFindFirstVisiblePos = false;
                        if (mBinding.lvAdvanceFiter != null) {
                            int first = mBinding.lvAdvanceFiter.getFirstVisiblePosition();
                            int last = mBinding.lvAdvanceFiter.getLastVisiblePosition();
                            // Guards against an inconsistent visible range right after data
                            // changes; the first child whose anchor view (R.id.tv_filter_name) has its top at
                            // the visible edge picks the anchor tab.
                            if (!(first > last) && !(last > mBinding.lvAdvanceFiter.getCount())) {
                                // Child views are indexed from 0 at the first visible position,
                                // hence getChildAt(i - first).
                                for (int i = first; i <= last; i++) {
                                    View subView = mBinding.lvAdvanceFiter.getChildAt(i - first);
                                    if (isViewVisible(subView)) {
                                        if (!isFindFirstVisiblePos) {
                                            //找到屏幕中首个item即可
                                            mCurAnchorPos = i;
                                            if (mAnchordAdapter != null) {
                                                mAnchordAdapter.setSelectedPosition(mCurAnchorPos);
                                                mAnchordAdapter.notifyDataSetChanged();
                                            }
                                            if (mBinding.lvAdvanceAnchor != null) {
                                                // The anchor list scroll is posted 100 ms later,
                                                // after the selection change above has been
                                                // notified.
                                                mBinding.lvAdvanceAnchor.postDelayed(() -> {
                                                    scrollToAnchor();
                                                }, 100);
                                            }
                                            isFindFirstVisiblePos = true;
                                        }
                                    }
                                }
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

            // Brings the selected anchor row to the top of the left list.
            private void scrollToAnchor() {
                if (mBinding.lvAdvanceAnchor != null) {
                    mBinding.lvAdvanceAnchor.smoothScrollToPositionFromTop(mCurAnchorPos, 0);
                }
            }
        });
        mBinding.tvTitleName.setText("条件找车");
        // Starts at zero, which disables the confirm button until a count above zero arrives.
        updateDisplay("0");
    }

    /**
     * Looks up the group name view inside a row and returns true only when part of it is on screen
     * and its visible rect starts at top 0, meaning its top edge is not clipped. A null row or a
     * missing name view gives false.
     */
    private boolean isViewVisible(View rootView) {
        if (rootView == null) {
            return false;
        }
        View view = rootView.findViewById(R.id.tv_filter_name);
        if (view == null) {
            return false;
        }
        Rect rect = new Rect();
        if (view.getLocalVisibleRect(rect) && rect.top == 0) {
            return true;
        }
        return false;
    }

    /**
     * Applies a theme and returns true, or prints the stack trace and returns false if setTheme
     * throws.
     */
    private boolean fixOrientation() {
        try {
            setTheme(com.torsavex.cylavik.bls.common.ui.R.style.a);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void getOptionsListData() {
        // Options are requested for the currently selected city only when none are cached, and the
        // result arrives as OptionResultEvent; cached options are displayed at once.
        if (OptionService.getInstance().getAdvanceOption() == null) {
            OptionService.getInstance().loadOptions(Common.getService(CityService.class).getSelectedCityId(), true);
        } else {
            displayUI();
        }
    }

    /**
     * Jumps the right list to the given row, then shifts the list's own scroll by the given pixel
     * offset through View.scrollTo.
     */
    public void onAdvanceAutoTypeHandle(int pos, int offset) {
        if (mBinding != null && mBinding.lvAdvanceFiter != null) {
            mBinding.lvAdvanceFiter.setSelection(pos);
            mBinding.lvAdvanceFiter.scrollTo(0, offset);
        }
    }

    /**
     * Maps each group's field name to its select type for history handling. A "minor" group yields
     * minor→single and tag→single whatever its own select type is, and "title" groups are skipped.
     * Returns null for a null or empty list.
     */
    public HashMap<String, String> getSelectStyle(ArrayList<More> list) {
        if (EmptyUtil.isEmpty(list)) {
            return null;
        }
        HashMap<String, String> styleMap = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            More more = list.get(i);
            if (more != null && !TextUtils.isEmpty(more.mFieldName)) {
                if ("minor".equals(more.mFieldName)) {
                    styleMap.put("minor", "single");
                    styleMap.put("tag", "single");
                } else if ("title".equals(more.mFieldName)) {
                } else {
                    styleMap.put(more.mFieldName, more.mSelectType);
                }
            }
        }
        return styleMap;
    }


    /**
     * With history on, a "历史筛选" group holding still-valid saved tags is put before the passed
     * groups; history is saved back only after it has been loaded for a non-empty list.
     */
    private void handleFilterData(ArrayList<More> advanceList) {
        // A null or empty list returns at once, leaving both history and advanceList unchanged.
        if (!EmptyUtil.isEmpty(advanceList)) {
            More historyMore;
            if (OptionService.getInstance().isShowHistory()) {
                Type type = new TypeToken<LinkedList<Tag>>() {
                }.getType();
                // Saved history is read from Bra under "history_save_key" as a LinkedList of Tag.
                LinkedList<Tag> tmp = (LinkedList<Tag>) Bra.getInstance().getObject("history_save_key", type);
                if (!EmptyUtil.isEmpty(tmp)) {
                    HashMap<String, List<String>> currentMap = null;
                    // Without cached advance options currentMap stays null, and the saved tags are
                    // then kept unfiltered.
                    if (OptionService.getInstance().getAdvanceOption() != null) {
                        currentMap = OptionService.getInstance().getAdvanceOption().getFilterMap();
                    }
                    if (currentMap != null) {
                        Iterator<Tag> iterator = tmp.iterator();
                        while (iterator.hasNext()) {
                            Tag item = iterator.next();
                            // Rules in order: minor and tag entries stay while the options still
                            // offer minor; range fields stay while their field exists; entries for
                            // fields no longer offered are dropped; other entries stay only if
                            // their value is in the field's non-empty allowed list.
                            if (item != null && currentMap.containsKey("minor") && (item.mFieldName.equals("minor") || item.mFieldName.equals("tag"))) {
                            } else if (item != null && currentMap.containsKey(item.mFieldName) && ("priceRange".equals(item.mFieldName) || "initialPriceRange".equals(item.mFieldName) || "monthlyPriceRange".equals(item.mFieldName) ||
                                    "license_date".equals(item.mFieldName) || "road_haul".equals(item.mFieldName) ||
                                    "air_displacement".equals(item.mFieldName))) {
                            } else if (item != null && !TextUtils.isEmpty(item.mFieldName) && !currentMap.containsKey(item.mFieldName)) {
                                iterator.remove();
                                continue;
                            } else if (item != null && !TextUtils.isEmpty(item.mFieldName) && currentMap.containsKey(item.mFieldName)) {
                                List<String> values = currentMap.get(item.mFieldName);
                                if (!EmptyUtil.isEmpty(values)) {
                                    if (!values.contains(item.mValue)) {
                                        iterator.remove();
                                    }
                                } else {
                                    iterator.remove();
                                }
                            }
                        }
                    }

                    // historyList is replaced only when the saved list is non-empty; otherwise
                    // whatever historyList already holds stays.
                    historyList.clear();
                    historyList.addAll(tmp);
                }
                // Merges the current tempMap selections into historyList and wraps the result as
                // the history group.
                historyMore = handleHistoryAdapterData(advanceList);
                if (historyMore != null && !EmptyUtil.isEmpty(historyMore.mValueList)) {
                    // historyMore.mValueList is historyList itself, so removing the first "tag"
                    // entry with value "-1" here also removes it from the history saved just
                    // below.
                    Iterator<Tag> it = historyMore.mValueList.iterator();
                    while (it.hasNext()) {
                        Tag tag = it.next();
                        if (tag != null && "tag".equals(tag.mFieldName) && "-1".equals(tag.mValue)) {
                            it.remove();
                            break;
                        }
                    }
                    // Added before the caller's groups, so the history group appears first in both
                    // lists.
                    this.advanceList.add(historyMore);
                }
                // Written back even when nothing new was added, so the filtering above is
                // persisted too.
                Bra.getInstance().putObject("history_save_key", historyList);
            }
            // Appends rather than replaces, so a second call adds the groups again after those
            // already present.
            this.advanceList.addAll(advanceList);
        }
    }

    /**
     * Builds a history Tag from a value, field name, display name and select type.
     */
    private Tag addHistoryTag(String value, String fieldName, String name, String selectStyle) {
        Tag tag = new Tag();
        tag.mValue = value;
        tag.mFieldName = fieldName;
        tag.mName = name;
        tag.selectType = selectStyle;
        return tag;
    }

    private void addParams(HashMap<String, NValue> params, String fieldName, NValue nValue) {
        params.put(fieldName, nValue);
    }

    private void removeParams(HashMap<String, NValue> params, String fieldName) {
        if (params.containsKey(fieldName)) {
            params.remove(fieldName);
        }
    }

    /**
     * The binding first receives the raw working map for its labels, while the request uses a
     * merged copy.
     */
    private void getCarCount(HashMap<String, NValue> params) {
        if (mBinding != null) {
            mBinding.setParams(params);
        }
        // Merges the tag_types pair and the diff_city pair into single keys on a copy; tempMap
        // itself is not changed here.
        params = checkTagTypeValue(params);
        HashMap<String, String> kMap = new HashMap<>();
        HashMap<String, String> vMap = new HashMap<>();
        if (!params.isEmpty()) {
            for (Map.Entry<String, NValue> entry : params.entrySet()) {
                String key = entry.getKey();
                NValue v = entry.getValue();
                // Only entries with both a non-empty value and a non-empty name are sent; kMap
                // carries the values keyed by field.
                if (v != null && !TextUtils.isEmpty(v.value) && !TextUtils.isEmpty(v.name)) {
                    kMap.put(key, v.value);
                    vMap.put(key, v.name);
                }
            }
        }
        if (mAnchordAdapter != null) {
            mAnchordAdapter.notifyDataSetChanged();
        }

        if (advancedAadpter != null) {
            advancedAadpter.notifyDataSetChanged();
        }
        Common.getService(CityService.class).trackCityEvent(kMap);
        // The result is posted to mCarCountLiveData and handled by the observer set in
        // bindCarCountLiveData.
        mOptionsViewModel.loadCount(mCarCountLiveData, kMap);
    }

    private void bindCarCountLiveData() {
        mCarCountLiveData.observe(this, new BaseObserver<Resource<Model<CountModel>>>() {
            @Override public void onChangedImpl(@Nullable Resource<Model<CountModel>> modelResource) {
                // Only resources whose status is 2 and that carry a model are handled; any other
                // status leaves the button and label as they are.
                if (modelResource.status == 2) {
                    if (modelResource.model != null) {
                        try {
                            // A count below 1 shows the no-results toast, and a non-numeric count
                            // is logged and skipped here.
                            int count = Integer.valueOf(modelResource.model.data.mCount);
                            if (count < 1) {
                                ToastUtil.showToast("暂无符合条件的车源\n\t替换其他条件试试");
                            }
                        } catch (Exception e) {
                            DLog.error(e.getMessage());
                        }
                        // Runs even when parsing above failed; updateDisplay also ignores text
                        // that is not a number.
                        updateDisplay(modelResource.model.data.mCount);
                    }
                }
            }
        });
    }

    private void updateAnchorSelected(int pos) {
        // A repeat of the current position is ignored, so reset and clear, which pass 0, change
        // nothing while group 0 is already selected.
        if (pos == mCurAnchorPos) {
            return;
        }
        if (mBinding != null) {
            mCurAnchorPos = pos;
            mAnchordAdapter.setSelectedPosition(mCurAnchorPos);
            // Both lists jump at once and then smooth-scroll 100 ms later to the same index.
            mBinding.lvAdvanceAnchor.setSelection(mCurAnchorPos);
            mAnchordAdapter.notifyDataSetChanged();
            mBinding.lvAdvanceAnchor.postDelayed(() -> {
                mBinding.lvAdvanceAnchor.smoothScrollToPosition(mCurAnchorPos);
            }, 100);
            // Touch focus plus setItemChecked marks the row at the same index in the right list.
            mBinding.lvAdvanceFiter.requestFocusFromTouch();
            mBinding.lvAdvanceFiter.setItemChecked(mCurAnchorPos, true);
            mBinding.lvAdvanceFiter.setSelection(mCurAnchorPos);
            mBinding.lvAdvanceFiter.postDelayed(() -> {
                mBinding.lvAdvanceFiter.smoothScrollToPosition(mCurAnchorPos);
            }, 100);
        }
    }

    /**
     * Adapter callback for an option tap carrying the group index; it redraws that row and
     * recounts.
     */
    @Override
    public void onItemClick(int section) {
        updateViewByPos(section);
        getCarCount(tempMap);
    }

    public void onAdvancedBrandMinorClickTrack(String name) {
    }

    /**
     * Adapter callback for any field change; it recounts from tempMap.
     */
    @Override
    public void onFieldChanged(String name) {
        getCarCount(tempMap);
    }


    /**
     * Redraws one row in place by passing its current child view to getView as convertView; a row
     * off screen is left to normal recycling.
     */
    private void updateViewByPos(int pos) {
        if (mBinding.lvAdvanceFiter == null || advancedAadpter == null) {
            return;
        }

        final int firstVisiblePos = mBinding.lvAdvanceFiter.getFirstVisiblePosition();
        final int lastVisiblePos = mBinding.lvAdvanceFiter.getLastVisiblePosition();
        if (pos >= firstVisiblePos && pos <= lastVisiblePos) {
            View v = mBinding.lvAdvanceFiter.getChildAt(pos - firstVisiblePos);
            advancedAadpter.getView(pos, v, mBinding.lvAdvanceFiter);
        }
    }

    /**
     * For example "12" enables confirm and shows 查看(12辆车), and "0" disables it and shows 查看(0辆车);
     * non-numeric text leaves both button and label unchanged.
     */
    private void updateDisplay(String num) {
        try {
            int count = Integer.parseInt(num);
            setConfirmStatus(count > 0);
            mBinding.tvCarNum.setText(String.format("查看(%s辆车)", num));
        } catch (Exception e) {
        }
    }

    /**
     * Enabled, clickable and background are set together, so a disabled button both looks and acts
     * inactive.
     */
    private void setConfirmStatus(boolean isOK) {
        if (mBinding != null && mBinding.tvCarNum != null) {
            mBinding.tvCarNum.setEnabled(isOK);
            mBinding.tvCarNum.setClickable(isOK);
            mBinding.tvCarNum.setBackgroundResource(isOK ? R.drawable.filter_count_button_bg : R.drawable.default_corner_button_disable);
        }
    }

    /**
     * Called on confirm after tempMap has been merged; it merges the selections into history
     * against the full option group list and saves it.
     */
    private void submitUpdateHistory() {
        if (OptionService.getInstance().isShowHistory()) {
            handleHistoryAdapterData(OptionService.getInstance().getAdvanceOption().getMoreList());
            Bra.getInstance().putObject("history_save_key", historyList);
        }
    }

    /**
     * Builds the history group from the tempMap selections: it collects candidate tags per group,
     * merges at most six of them into historyList, and returns a group backed by historyList, or
     * null when there are no new tags and no stored history.
     */
    private More handleHistoryAdapterData(ArrayList<More> list) {
        boolean isAvailable = false;
        More historyMore = new More();
        // A "tag" selection becomes the first candidate, ahead of those found in the groups.
        if (tempMap != null && tempMap.get("tag") != null) {
            NValue nValue = tempMap.get("tag");
            Tag tag = new Tag();
            tag.mValue = nValue.value;
            tag.mFieldName = "tag";
            tag.mName = nValue.name;
            historyMore.mValueList.add(tag);
        }
        // Select types per field, used to stamp history tags and to choose between replacing and
        // appending.
        HashMap<String, String> selectMap = new HashMap<>();
        selectMap.putAll(getSelectStyle(list));

        for (int i = 0; i < list.size(); i++) {
            More more = list.get(i);
            historyMore.mSelectType = "multi";
            historyMore.mFieldName = "history_select";
            historyMore.mDisplayName = "历史筛选";
            // Range fields store the whole selected NValue as a single history tag.
            if (more != null && !TextUtils.isEmpty(more.mFieldName) && tempMap != null && tempMap.get(more.mFieldName) != null
                    && ("priceRange".equals(more.mFieldName) || "initialPriceRange".equals(more.mFieldName) ||
                    "monthlyPriceRange".equals(more.mFieldName) || "license_date".equals(more.mFieldName)
                    || "road_haul".equals(more.mFieldName) || "air_displacement".equals(more.mFieldName))) {
                String fieldName = more.mFieldName;
                NValue nValue = tempMap.get(fieldName);
                Tag tag = addHistoryTag(nValue.value, fieldName, nValue.name, selectMap.get(fieldName));
                historyMore.mValueList.add(tag);
                isAvailable = true;
            } else if (more != null && !TextUtils.isEmpty(more.mFieldName) && tempMap != null && tempMap.get(more.mFieldName) != null && "minor".equals(more.mFieldName)) {
                String fieldName = more.mFieldName;
                NValue nValue = tempMap.get(fieldName);
                Tag tag = addHistoryTag(nValue.value, fieldName, nValue.name, selectMap.get(fieldName));
                historyMore.mValueList.add(tag);
                isAvailable = true;
            } else if (more != null && !TextUtils.isEmpty(more.mFieldName) && tempMap != null && tempMap.get(more.mFieldName) != null && (!more.mFieldName.equals("tag_types_1")) && (!more.mFieldName.equals("tag_types")) && (!more.mFieldName.equals("diff_city_1")) && (!more.mFieldName.equals("diff_city"))) {
                String fieldName = more.mFieldName;
                NValue nValue = tempMap.get(fieldName);
                if (!TextUtils.isEmpty(nValue.value)) {
                    List<String> arrayValue = Arrays.asList(nValue.value.split(","));
                    for (int j = 0; j < more.mValueList.size(); j++) {
                        Tag tag = more.mValueList.get(j);
                        if (arrayValue.contains(tag.mValue)) {
                            Tag tag1 = addHistoryTag(tag.mValue, fieldName, tag.mName, selectMap.get(fieldName));
                            historyMore.mValueList.add(tag1);
                            isAvailable = true;
                        }
                    }
                }

            } else if (more != null && !TextUtils.isEmpty(more.mFieldName) && more.mFieldName.equals("tag_types_1") && tempMap != null
                    && tempMap.get("tag_types") != null) {
                // The tag_types_1 group is matched against the merged tag_types selection; the
                // group's own Tag objects are added, with field name and select type set on them
                // in place.
                NValue nValue = tempMap.get("tag_types");
                if (!TextUtils.isEmpty(nValue.value)) {
                    List<String> arrayValue = Arrays.asList(nValue.value.split(","));
                    for (int j = 0; j < more.mValueList.size(); j++) {
                        Tag tag = more.mValueList.get(j);
                        if (arrayValue.contains(tag.mValue)) {
                            tag.mFieldName = "tag_types_1";
                            tag.selectType = selectMap.get("tag_types_1");
                            historyMore.mValueList.add(tag);
                            isAvailable = true;
                        }
                    }
                }

            } else if (more != null && !TextUtils.isEmpty(more.mFieldName) && more.mFieldName.equals("tag_types") && tempMap != null
                    && tempMap.get("tag_types") != null) {
                // The tag_types group uses the same matching, again setting the field name and
                // select type on the group's own tags.
                NValue nValue = tempMap.get("tag_types");
                if (!TextUtils.isEmpty(nValue.value)) {
                    List<String> arrayValue = Arrays.asList(nValue.value.split(","));
                    for (int j = 0; j < more.mValueList.size(); j++) {
                        Tag tag = more.mValueList.get(j);
                        if (arrayValue.contains(tag.mValue)) {
                            tag.mFieldName = "tag_types";
                            tag.selectType = selectMap.get("tag_types");
                            historyMore.mValueList.add(tag);
                            isAvailable = true;
                        }
                    }
                }

            } else if (more != null && !TextUtils.isEmpty(more.mFieldName) && more.mFieldName.equals("diff_city") && tempMap != null
                    && tempMap.get("diff_city") != null) {
                // diff_city tags are matched against the diff_city selection and changed in place
                // like the tag type groups above.
                NValue nValue = tempMap.get("diff_city");
                if (!TextUtils.isEmpty(nValue.value)) {
                    List<String> arrayValue = Arrays.asList(nValue.value.split(","));
                    for (int j = 0; j < more.mValueList.size(); j++) {
                        Tag tag = more.mValueList.get(j);
                        if (arrayValue.contains(tag.mValue)) {
                            tag.mFieldName = "diff_city";
                            tag.selectType = selectMap.get("diff_city");
                            historyMore.mValueList.add(tag);
                            isAvailable = true;
                        }
                    }
                }

            } else if (more != null && !TextUtils.isEmpty(more.mFieldName) && more.mFieldName.equals("diff_city_1") && tempMap != null
                    && tempMap.get("diff_city") != null) {
                // The diff_city_1 group is matched against the diff_city key as well, as
                // tag_types_1 is against tag_types.
                NValue nValue = tempMap.get("diff_city");
                if (!TextUtils.isEmpty(nValue.value)) {
                    List<String> arrayValue = Arrays.asList(nValue.value.split(","));
                    for (int j = 0; j < more.mValueList.size(); j++) {
                        Tag tag = more.mValueList.get(j);
                        if (arrayValue.contains(tag.mValue)) {
                            tag.mFieldName = "diff_city_1";
                            tag.selectType = selectMap.get("diff_city_1");
                            historyMore.mValueList.add(tag);
                            isAvailable = true;
                        }
                    }
                }

            }
        }

        // isAvailable is set only by candidates found in the group loop, so a lone "tag" selection
        // does not count.
        if (isAvailable) {
            if (!EmptyUtil.isEmpty(historyMore.mValueList)) {
                int maxSize = historyMore.mValueList.size();
                // At most the first six candidates are merged per call.
                maxSize = maxSize > 6 ? 6 : maxSize;
                for (int i = 0; i < maxSize; i++) {
                    Tag tag = historyMore.mValueList.get(i);
                    if (tag != null) {
                        String fieldName = tag.mFieldName;
                        String value = tag.mValue;
                        // For single-select fields a stored entry for the field is overwritten;
                        // for others a tag is added only if the same field and value pair is not
                        // stored yet.
                        boolean isSingleSelectType = "single".equals(selectMap.get(fieldName));
                        boolean exit = false;
                        if (!EmptyUtil.isEmpty(historyList)) {
                            if (isSingleSelectType) {
                                for (int index = 0; index < historyList.size(); index++) {
                                    // Every stored entry with this field is overwritten, not only
                                    // the first.
                                    if (historyList.get(index).mFieldName.equals(fieldName)) {
                                        exit = true;
                                        historyList.get(index).mValue = tag.mValue;
                                        historyList.get(index).mName = tag.mName;
                                        historyList.get(index).selectType = tag.selectType;
                                        historyList.get(index).mFieldName = tag.mFieldName;
                                    }
                                }
                                if (!exit) {
                                    // Six is the cap: a new entry beyond it evicts the oldest at
                                    // the front.
                                    if (historyList.size() >= 6) {
                                        historyList.removeFirst();
                                    }
                                    historyList.add(tag);
                                }
                            } else {
                                for (int index = 0; index < historyList.size(); index++) {
                                    Tag savedTag = historyList.get(index);
                                    if (savedTag.mFieldName.equals(fieldName) && savedTag.mValue.equals(value)) {
                                        exit = true;
                                    }
                                }
                                if (!exit) {
                                    if (historyList.size() >= 6) {
                                        historyList.removeFirst();
                                    }
                                    historyList.add(tag);
                                }
                            }
                        } else {
                            // An empty history takes the tag without any duplicate check; later
                            // iterations then see a non-empty list.
                            historyList.add(tag);
                        }
                    }
                }
            }
            // The returned group shares historyList, so later changes to either show in both.
            historyMore.mValueList = historyList;
            return historyMore;
        } else if (!EmptyUtil.isEmpty(historyList)) {
            historyMore.mSelectType = "multi";
            historyMore.mFieldName = "history_select";
            historyMore.mDisplayName = "历史筛选";
            historyMore.mValueList = historyList;
            return historyMore;
        }
        return null;
    }


    /**
     * The event bus is unregistered in onStop and registered again in onRestart, so an option
     * result arriving while the screen is stopped is not received.
     */
    @Override protected void onStop() {
        super.onStop();
        EventBusService.getInstance().unregisterSafely(this);

    }

    @Override protected void onRestart() {
        super.onRestart();
        EventBusService.getInstance().registerSafely(this);
    }

    /**
     * Returns a copy of params in which tag_types and tag_types_1 become one tag_types entry, and
     * diff_city and diff_city_1 one diff_city entry, with names and values joined by commas. For
     * example tag_types {a,1} plus tag_types_1 {b,2} gives tag_types {"a,b","1,2"}, or the reverse
     * order, following HashMap iteration.
     */
    private HashMap<String, NValue> checkTagTypeValue(HashMap<String, NValue> params) {
        final HashMap<String, NValue> map = new HashMap<>(params);
        final NValue nValue = new NValue();
        final NValue nValue1 = new NValue();
        final StringBuilder tag_types_names = new StringBuilder();
        final StringBuilder tag_types_values = new StringBuilder();
        final StringBuilder diff_city_names = new StringBuilder();
        final StringBuilder diff_city_values = new StringBuilder();
        Set<String> keys = map.keySet();
        // Iterates the copy's keys while reading from params; the copy is only changed after the
        // loop.
        for (String key : keys) {
            if (!TextUtils.isEmpty(key) && ("tag_types".equals(key) || "tag_types_1".equals(key))) {
                NValue value = params.get(key);
                if (value != null) {
                    if (!TextUtils.isEmpty(value.name)) {
                        tag_types_names.append(value.name);
                        tag_types_names.append(",");
                    }
                    if (!TextUtils.isEmpty(value.name)) {
                        tag_types_values.append(value.value);
                        tag_types_values.append(",");
                    }
                }
            } else if (!TextUtils.isEmpty(key) && ("diff_city".equals(key) || "diff_city_1".equals(key))) {
                NValue value = params.get(key);
                if (value != null) {
                    if (!TextUtils.isEmpty(value.name)) {
                        diff_city_names.append(value.name);
                        diff_city_names.append(",");
                    }
                    if (!TextUtils.isEmpty(value.name)) {
                        diff_city_values.append(value.value);
                        diff_city_values.append(",");
                    }
                }
            }
        }
        // Each builder ends with a comma, so the last character is cut off.
        if (tag_types_names.length() > 0) {
            nValue.name = tag_types_names.substring(0, tag_types_names.length() - 1);
        }
        if (tag_types_values.length() > 0) {
            nValue.value = tag_types_values.substring(0, tag_types_values.length() - 1);
        }
        // The split keys are replaced only when both the merged name and the merged value are
        // non-empty; otherwise they stay as they are.
        if (!TextUtils.isEmpty(nValue.name) && !TextUtils.isEmpty(nValue.value)) {
            removeParams(map, "tag_types");
            removeParams(map, "tag_types_1");
            addParams(map, "tag_types", nValue);
        }

        if (diff_city_names.length() > 0) {
            nValue1.name = diff_city_names.substring(0, diff_city_names.length() - 1);
        }
        if (diff_city_values.length() > 0) {
            nValue1.value = diff_city_values.substring(0, diff_city_values.length() - 1);
        }
        if (!TextUtils.isEmpty(nValue1.name) && !TextUtils.isEmpty(nValue1.value)) {
            removeParams(map, "diff_city");
            removeParams(map, "diff_city_1");
            addParams(map, "diff_city", nValue1);
        }
        return map;
    }

    /**
     * Puts a fresh NValue with copied id, name and value into target for each entry, overwriting
     * equal keys without clearing others; a null source value becomes an empty NValue. Returns
     * target.
     */
    private Map<String, NValue> copyParams(HashMap<String, NValue> source, HashMap<String, NValue> target) {
        Iterator<Map.Entry<String, NValue>> sourceItem = source.entrySet().iterator();
        while (sourceItem.hasNext()) {
            Map.Entry<String, NValue> entry = sourceItem.next();
            String key = entry.getKey();
            NValue value = entry.getValue();
            NValue nValue = new NValue();
            if (value != null) {
                nValue.id = value.id;
                nValue.name = value.name;
                nValue.value = value.value;
            }
            addParams(target, key, nValue);
        }
        return target;
    }

    /**
     * Handles the title back, confirm, reset and clear buttons, all wired through the binding's
     * click listener.
     */
    @Override public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.btn_title_back) {
            if (backToHomeTab) {
                // On API 26 and below the event is posted 100 ms later through ThreadManager; on
                // newer versions it is posted at once.
                if (Build.VERSION.SDK_INT <= 26) {
                    ThreadManager.postDelayed(() -> EventBusService.getInstance().post(new BackToHomeTabEvent()), 100);
                } else {
                    EventBusService.getInstance().post(new BackToHomeTabEvent());
                }
            }
            finish();
        } else if (id == R.id.tv_car_num) {
            // Confirm: the shared params are cleared and then refilled from the merged working
            // map, so the caller sees one tag_types key and one diff_city key.
            mParams.clear();
            tempMap = checkTagTypeValue(tempMap);
            copyParams(tempMap, mParams);
            // History is updated after the merge, so it reads the merged keys.
            submitUpdateHistory();
            // The tracking payload maps each key to its display name and is sent as the map's
            // toString text.
            Map value = new HashMap<>();
            for (Map.Entry<String, NValue> entry : tempMap.entrySet()) {
                value.put(entry.getKey(), entry.getValue().name);
            }
            Map param = new HashMap<>();
            param.put("select_info", value.toString());
            TrackingHelper.trackClick(new TrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIST.getName(), "", FilterActivity.class.getSimpleName())
                    .setPmti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "multi", "submit", ""))
                    .putParams("anls_info", param.toString())
                    .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                    .build());
            // Result code 1002 is set only on this path; back and close finish without setting a
            // result.
            setResult(1002);
            finish();
        } else if (id == R.id.ll_reset) {
            //清空除城市和关键词以外的参数
            resetAllParams();
            // Reset keeps key_word and city_filter, while clear keeps only city_filter; both then
            // try to select group 0 and recount.
            updateAnchorSelected(0);
            getCarCount(tempMap);
        } else if (id == R.id.ll_clear) {
            //清空除城市以外的参数
            removeAllParams();

            updateAnchorSelected(0);
            getCarCount(tempMap);
        }
    }

    /**
     * Posts the same event as the title back button before the default back handling.
     */
    @Override public boolean onBackPressedImpl() {
        if (backToHomeTab) {
            if (Build.VERSION.SDK_INT <= 26) {
                ThreadManager.postDelayed(() -> EventBusService.getInstance().post(new BackToHomeTabEvent()), 100);
            } else {
                EventBusService.getInstance().post(new BackToHomeTabEvent());
            }

        }
        return super.onBackPressedImpl();
    }

    /**
     * The kept keys get their original NValue objects back, not copies.
     */
    private void resetAllParams() {
        NValue value1 = tempMap.get("key_word");
        NValue value2 = tempMap.get("city_filter");
        tempMap.clear();
        if (value2 != null) {
            tempMap.put("city_filter", value2);
        }
        if (value1 != null) {
            tempMap.put("key_word", value1);
        }
    }

    /**
     * Only city_filter survives, reusing the same NValue object.
     */
    private void removeAllParams() {
        NValue value2 = tempMap.get("city_filter");
        tempMap.clear();
        if (value2 != null) {
            tempMap.put("city_filter", value2);
        }
    }

    /**
     * Result of the loadOptions call in getOptionsListData: success with selectable options shows
     * the content, anything else shows the error view, whose retry command reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OptionResultEvent event) {
        if (event.success && OptionService.getInstance().hasSelectOptions()) {
            displayUI();
        } else {
            layoutLoadingHelper.showError();
        }
    }

    /**
     * Shows the content, appends the fetched groups, adjusts them and notifies both adapters.
     */
    private void displayUI() {
        layoutLoadingHelper.showContent();
        handleFilterData(OptionService.getInstance().getAdvanceOption().getMoreList());
        initData();
        if (advancedAadpter != null) {
            advancedAadpter.notifyDataSetChanged();
        }
        if (mAnchordAdapter != null) {
            mAnchordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes null groups and unusable range groups, then adjusts tempMap and advanceList for the
     * city and tag pairings; an empty list returns at once.
     */
    private void initData() {
        if (EmptyUtil.isEmpty(advanceList)) {
            return;
        }
        // Walks backwards so that removals never shift indices still to be visited.
        for (int i = advanceList.size() - 1; i >= 0; i--) {
            final More more = advanceList.get(i);
            if (more == null) {
                advanceList.remove(i);
                continue;
            }
            switch (more.mFieldName) {
                case "air_displacement":
                case "road_haul":
                case "license_date":
                    // air_displacement, road_haul and license_date groups are dropped when
                    // mMinRatio is not positive or is greater than mMaxNum.
                    if (more.mMinRatio <= 0 || more.mMinRatio > more.mMaxNum) {
                        advanceList.remove(more);
                    }
                    break;
            }
        }

        //处理city filter与diff_city 互斥关系
        preHandleCity();
        //处理tag_types_1,tag_types关系
        preHandleDiffTagTypes();
        //处理diff_city_1,diff_city关系
        preHandleDiffCity();
    }

    /**
     * Binds the working map, the label visibility flag and the label listener.
     */
    private void initFilterLable() {
        if (mBinding == null) {
            return;
        }
        mBinding.setParams(tempMap);
        mBinding.setShowLabels(mShowParamsLabels);
        mBinding.setLableListioner(new IOnLableRemove() {
            @Override public void clearLabels(View view) {
                // The tapped view is cast to LableLayout and its mCarEntity tells the view model
                // which parameters to remove; the count is then refreshed even when nothing was
                // removed.
                if (!EmptyUtil.isEmptyMap(tempMap) && mOptionsViewModel != null) {
                    mOptionsViewModel.removeParams(tempMap, ((LableLayout) view).mCarEntity);
                }
                getCarCount(tempMap);
            }

            @Override public void removeLabel(View view) {

            }
        });
    }


    /**
     * 多城市时移除diff_city筛选项
     */
    private void preHandleCity() {
        // city_filter counts as multiple cities when its value contains a comma or equals "-1"; in
        // that case the first diff_city group is removed from the list.
        NValue cityFilter = tempMap.get("city_filter");
        if (isMultiCities(cityFilter)) {
            int index = -1;
            for (int i = 0; i < advanceList.size(); i++) {
                More more = advanceList.get(i);
                if (more != null && "diff_city".equals(more.mFieldName)) {
                    index = i;
                    break;
                }
            }
            if (index >= 0 && index < advanceList.size()) {
                advanceList.remove(index);
            }
        }
    }

    /**
     * 处理diff_city_1,diff_city关系
     */
    private void preHandleDiffCity() {
        // Splits the diff_city selection between the diff_city and diff_city_1 groups by tag
        // value; with no diff_city selection nothing changes.
        NValue diff_city = tempMap.get("diff_city");
        List<Tag> baseTagList = new ArrayList<>();
        List<Tag> extendTagList = new ArrayList<>();
        if (diff_city != null && !TextUtils.isEmpty(diff_city.value)) {
            String[] diffCityValues = diff_city.value.split(",");
            for (More more : advanceList) {
                if (more != null) {
                    if ("diff_city_1".equals(more.mFieldName)) {
                        extendTagList.addAll(more.mValueList);
                    } else if ("diff_city".equals(more.mFieldName)) {
                        baseTagList.addAll(more.mValueList);
                    }
                }
            }
            handleDiffCityFilter(diffCityValues, "diff_city", baseTagList);
            handleDiffCityFilter(diffCityValues, "diff_city_1", extendTagList);
        }
    }

    /**
     * Rewrites one key from the tags whose value is selected. For example, with "3,5" selected,
     * where the diff_city group holds 3 and diff_city_1 holds 5, the result is diff_city = "3" and
     * diff_city_1 = "5". A key with no match is removed, and its names are taken from the tags.
     */
    private void handleDiffCityFilter(String[] diffCityValues, String fieldName, List<Tag> tagList) {
        NValue nValue;
        StringBuilder diff_city_names = new StringBuilder();
        StringBuilder diff_city_values = new StringBuilder();
        if (!EmptyUtil.isEmpty(tagList)) {
            for (Tag tag : tagList) {
                for (String selectedValue : diffCityValues) {
                    if (tag.mValue.equals(selectedValue)) {
                        diff_city_names.append(tag.mName);
                        diff_city_names.append(",");
                        diff_city_values.append(tag.mValue);
                        diff_city_values.append(",");
                    }
                }
            }
        }
        nValue = new NValue();
        if (diff_city_names.length() > 0 && diff_city_values.length() > 0) {
            nValue.name = diff_city_names.substring(0, diff_city_names.length() - 1);
            nValue.value = diff_city_values.substring(0, diff_city_values.length() - 1);
            addParams(tempMap, fieldName, nValue);
        } else {
            removeParams(tempMap, fieldName);
        }
    }

    /**
     * Returns true for values such as "1,2" or "-1", and false for null, empty or a single value
     * such as "7".
     */
    public static boolean isMultiCities(NValue nValue) {
        if (nValue != null) {
            String value = nValue.value;
            if (!TextUtils.isEmpty(value) && (value.contains(",") || value.equals("-1"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The exit animation pairs with the enter animation set in initViews.
     */
    @Override public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_close_up_to_down);
    }

    /**
     * A true flag closes the screen; false does nothing.
     */
    @Override public void onPreCreditChanged(String content, boolean flag) {
        if (flag) {
            finish();
        }
    }

    /**
     * 处理标签类型
     * 默认传第一层标签tag_types 第二层标签tag_types_1
     */
    private void preHandleDiffTagTypes() {
        NValue tag_types = tempMap.get("tag_types");
        //如果当前选中的列表为空，直接返回
        if (tag_types == null || TextUtils.isEmpty(tag_types.value)) {
            return;
        }
        // tagTypesAll holds the tags of both groups, so that selected values belonging to neither
        // can be found.
        ArrayList<Tag> tagTypes = new ArrayList<>();
        ArrayList<Tag> tagTypes1 = new ArrayList<>();
        ArrayList<Tag> tagTypesAll = new ArrayList<>();
        //分别查找到tag_types和tag_types_1值
        for (More more : advanceList) {
            if (more != null) {
                if ("tag_types".equals(more.mFieldName)) {
                    tagTypes.addAll(more.mValueList);
                    tagTypesAll.addAll(more.mValueList);
                }
                if ("tag_types_1".equals(more.mFieldName)) {
                    tagTypes1.addAll(more.mValueList);
                    tagTypesAll.addAll(more.mValueList);
                }
            }
        }
        //初始化nValue与nValue1
        NValue nValue1 = new NValue();
        NValue nValue = new NValue();
        final StringBuilder tag_types1_names = new StringBuilder();
        final StringBuilder tag_types_names = new StringBuilder();
        final StringBuilder tag_types1_values = new StringBuilder();
        final StringBuilder tag_types_values = new StringBuilder();
        final StringBuilder other_types_values = new StringBuilder();
        final StringBuilder other_types_names = new StringBuilder();
        String[] selectedValueArray = tag_types.value.split(",");
        String[] selectedNameArray = tag_types.name.split(",");
        // Names and values are paired by index, so when their counts differ tempMap is left
        // unchanged.
        if (selectedValueArray.length > 0 && selectedNameArray.length == selectedValueArray.length) {
            for (int i = 0; i < selectedValueArray.length; i++) {
                String selectedValue = selectedValueArray[i];
                String selectedName = selectedNameArray[i];
                //获取当前值对应的名称和值
                for (Tag tag : tagTypes) {
                    if (tag != null && tag.mValue.equals(selectedValue)) {
                        tag_types_names.append(tag.mName);
                        tag_types_names.append(",");
                        tag_types_values.append(tag.mValue);
                        tag_types_values.append(",");
                    }
                }
                for (Tag tag : tagTypes1) {
                    if (tag != null && tag.mValue.equals(selectedValue)) {
                        tag_types1_names.append(tag.mName);
                        tag_types1_names.append(",");
                        tag_types1_values.append(tag.mValue);
                        tag_types1_values.append(",");
                    }
                }
                //如果当前选中列表tag_types与tag_types_1都未找到选中值
                //则将该值放入other列表中
                if (isOther(tagTypesAll, selectedValue)) {
                    other_types_names.append(selectedName);
                    other_types_names.append(",");
                    other_types_values.append(selectedValue);
                    other_types_values.append(",");
                }
            }

            //设置tag_types_1的值
            if (tag_types1_names.length() > 0 && tag_types1_values.length() > 0) {
                // If nothing matches in tag_types_1, an existing tag_types_1 entry is kept as it
                // is rather than removed.
                nValue1.name = tag_types1_names.substring(0, tag_types1_names.length() - 1);
                nValue1.value = tag_types1_values.substring(0, tag_types1_values.length() - 1);
                addParams(tempMap, "tag_types_1", nValue1);
            }

            //设置tag_types的值
            if (tag_types_names.length() > 0 && tag_types_values.length() > 0) {
                nValue.name = tag_types_names.substring(0, tag_types_names.length() - 1);
                nValue.value = tag_types_values.substring(0, tag_types_values.length() - 1);
                //同时存在未匹配的值时，将其与tag_types的值合并
                if (other_types_names.length() > 0 && other_types_values.length() > 0) {
                    // Example: values "1,2,9" with names "a,b,z", where 1 is in tag_types, 2 in
                    // tag_types_1 and 9 in neither, give tag_types_1 = b/2 and tag_types =
                    // "z,a"/"9,1". Unmatched values come first, and matched names come from the
                    // group tags.
                    nValue.name = other_types_names.append(tag_types_names.substring(0, tag_types_names.length() - 1)).toString();
                    nValue.value = other_types_values.append(tag_types_values.substring(0, tag_types_values.length() - 1)).toString();
                }
                addParams(tempMap, "tag_types", nValue);
            } else {
                //tag_types没有匹配值时，只保留未匹配的值
                if (other_types_names.length() > 0 && other_types_values.length() > 0) {
                    // Only unmatched values remain, so tag_types keeps them with the names passed
                    // in.
                    nValue.name = other_types_names.substring(0, other_types_names.length() - 1);
                    nValue.value = other_types_values.substring(0, other_types_values.length() - 1);
                    addParams(tempMap, "tag_types", nValue);
                } else {
                    //都没有，则删除该参数
                    removeParams(tempMap, "tag_types");
                }

            }


        }

    }

    /**
     * Returns true when the value matches no tag, which includes a null or empty list.
     */
    private boolean isOther(ArrayList<Tag> tagsAll, String value) {
        if (tagsAll != null && tagsAll.size() > 0) {
            for (Tag tag : tagsAll) {
                if (tag != null && tag.mValue.equals(value)) {
                    return false;
                }
            }
        }
        return true;
    }

}
