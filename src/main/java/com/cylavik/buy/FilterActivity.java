/*
 * Runs an advanced car-filter screen with two lists over one shared advanceList: an anchor list of
 * section titles and a content list of options, both editing tempMap, a working copy of the shared
 * Options params. On entry the page copies mParams into tempMap and fills advanceList from the
 * intent extra or, when that is empty, from OptionService after an async load that reports back
 * through OptionResultEvent. initData then prunes invalid sections and splits the combined
 * tag_types and diff_city selections. Every selection change calls getCarCount, which merges the
 * split keys again, pushes the flat params to LbsService and loads a count that enables or
 * disables the confirm button. Confirm copies tempMap back into mParams, updates the saved filter
 * history and finishes with result 1002; onStop runs through a tracing aspect.
 */
package com.cylavik.buy;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.common.OptionResultEvent;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.event.BackToHomeTabEvent;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.CommonBeseenTrack;
import com.torsavex.cylavik.bls.common.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.utils.DLog;
import com.torsavex.cylavik.bls.common.view.LayoutLoadingHelper;
import com.torsavex.cylavik.mp.api.LbsService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.cylavik.buy.databinding.PopAdvanceFilterBinding;
import com.cylavik.buy.filter.adapter.AdvancedAdapter;
import com.cylavik.buy.filter.adapter.AnchordAdapter;
import com.cylavik.buy.model.CountModel;
import com.cylavik.buy.model.More;
import com.cylavik.buy.model.Tag;
import com.cylavik.buy.view.LableLayout;
import com.cylavik.buy.viewmodel.OptionsViewModel;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 列表页高级筛选页
 */
public class FilterActivity extends GZBaseActivity implements View.OnClickListener, AdvancedAdapter.AdvancedClickItemListener {

    /**
     * Intent extra key for the ArrayList<More> of filter sections; initViews reads the same
     * literal "morelist" directly.
     */
    public static final String KEY_DATA = "morelist";
    /**
     * Intent extra key for a boolean; when it is true, both the title back button and system back
     * post a BackToHomeTabEvent before closing.
     */
    public final static String BACK_TO_HOME_TAB = "backToHomeTab";
    public final static String ANY = "不限";
    // onStop 的织入点，用于页面追踪
    private static JoinPoint.StaticPart onStopStaticPart;
    private PopAdvanceFilterBinding mBinding;

    /**
     * The shared params object returned by Options, not a copy; the page writes to it only on
     * confirm, by clearing it and refilling it from tempMap, so leaving any other way keeps it as
     * it was.
     */
    private HashMap<String, NValue> mParams; //初始化参数
    private AnchordAdapter mAnchordAdapter;
    private AdvancedAdapter advancedAadpter;
    
    /**
     * Index into advanceList; both adapters are built on that same list, so one index addresses
     * the matching row in the anchor list and in the content list.
     */
    private int mCurAnchorPos = 0; // 当前选中的标题行
    
    private LayoutLoadingHelper layoutLoadingHelper;
    
    /**
     * Filter sections shown by both lists; when history is enabled and not empty, the history
     * section is added before the intent's sections, so it sits at index 0. Changes to it need
     * notifyDataSetChanged on both adapters.
     */
    private ArrayList<More> advanceList = new ArrayList<>();
    /**
     * Working selection map keyed by field name; the adapters, the label strip and getCarCount all
     * read and change this same map, so nothing reaches mParams until confirm.
     */
    private HashMap<String, NValue> tempMap = new HashMap<>();
    private final OptionsViewModel mOptionsViewModel = new OptionsViewModel();
    /**
     * Receives count results from mOptionsViewModel.loadCount and is observed in
     * bindCarCountLiveData, which updates the confirm button.
     */
    private final MutableLiveData<Resource<Model<CountModel>>> mCarCountLiveData = new MutableLiveData<>();
    /**
     * Reset at the start of each idle-scroll pass so that only the first fully visible row of that
     * pass moves the anchor selection.
     */
    private boolean isFindFirstVisiblePos = false; // 是否找到第一个可见的位置
    private boolean backToHomeTab; // 是否需要返回首页Tab，默认false
    /**
     * Recent history tags, kept to at most 6 by dropping the head (oldest) before adding; loaded
     * from and saved to Bra under "history_save_key", and used directly as the value list of the
     * history section.
     */
    private final LinkedList<Tag> historyList = new LinkedList<>();

    /**
     * Handed to the layout binding in initFilterLable.
     */
    private ObservableBoolean mShowParamsLabels = new ObservableBoolean(false);

    static {
        // Builds the join-point static part once per class load, before any onStop can use it.
        initStaticParts();
    }

    /**
     * Describes the execution of onStop for the join points that onStop creates on each call.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("FilterActivity.java", FilterActivity.class);
        onStopStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStop", "com.cylavik.buy.FilterActivity", "", "", "", "void"),
                1004);
    }

    /**
     * Order matters here: tempMap must be filled before initView binds it to the label strip, and
     * advanceList must be filled and pruned before the adapters are built on it. An empty list
     * after pruning starts an options load instead.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Opening slide-up animation; finish applies the matching slide-down close animation.
        overridePendingTransition(R.anim.activity_open_down_to_up, 0);
        StatusBarUtil.applyStatusBar(this);

        // Registered here and in onRestart, and unregistered in onStopBody, so option-load events
        // arriving while stopped are not delivered to this page.
        EventBusService.getInstance().register(this);
        View layout = LayoutInflater.from(this).inflate(R.layout.pop_advance_filter, null);
        // The layout is inflated first and then bound, so mBinding and the content view refer to
        // the same view tree that LayoutLoadingHelper switches between content, error and loading.
        mBinding = DataBindingUtil.bind(layout);
        setContentView(layout);
        mParams = Options.getInstance().getParams();

        // 进来之后填充，待搜索时回传 mParams
        copyParams(mParams, tempMap);
        initView();

        // 初始化加载状态
        layoutLoadingHelper = new LayoutLoadingHelper(layout,
                R.id.content_layout,
                R.id.error_layout,
                R.id.loading_layout);
        // Retry action for the error state: it shows loading again and repeats the options lookup,
        // whose result arrives through onEventMainThread.
        layoutLoadingHelper.setCommand(() -> {
            layoutLoadingHelper.showLoading();
            getOptionsListData();
        });
        // May be absent; handleFilterData leaves advanceList empty in that case, which triggers
        // the load below.
        ArrayList<More> moreArrayList = getIntent().getParcelableArrayListExtra("morelist");
        backToHomeTab = getIntent().getBooleanExtra(BACK_TO_HOME_TAB, false);

        // 高级筛选内容填充
        handleFilterData(moreArrayList);
        // 处理高级筛选一些数据逻辑
        initData();
        // The adapter receives tempMap itself, so a selection it makes changes the map that
        // getCarCount and confirm later read.
        advancedAadpter = new AdvancedAdapter(this, advanceList, tempMap, mBinding.filterRootLayout, mBinding.filterContentLayout);
        mBinding.lvAdvanced.setAdapter(advancedAadpter);
        advancedAadpter.setListener(this);
        
        mAnchordAdapter = new AnchordAdapter(this, advanceList, tempMap);
        
        mBinding.lvAnchor.setAdapter(mAnchordAdapter);

        // 没有高级筛选数据时加载
        if (EmptyUtil.isEmpty(advanceList)) {
            layoutLoadingHelper.showLoading();
            getOptionsListData();
        }

        // Requests a count for the copied params right away, before any options load finishes.
        getCarCount(tempMap);
        // 观察车源数量
        bindCarCountLiveData();

        // 上报初始化页面上报
        uploadInitPageTrack();

    }

    /**
     * 设置购按钮的状态
     * @param isEnable
     */
    private void setConfirmStatus(boolean isEnable) {
        // Can run from a count callback, so it bails out when the binding or button is not there.
        if (mBinding == null || mBinding.tvCarNum == null) {
            return;
        }
        mBinding.tvCarNum.setEnabled(isEnable);
        mBinding.tvCarNum.setClickable(isEnable);
        // Switches between the enabled and the disabled background drawable together with enabled
        // and clickable.
        mBinding.tvCarNum.setBackgroundResource(isEnable ? R.drawable.filter_count_button_bg : R.drawable.default_corner_button_disable);
    }

    /**
     * Runs once cached advance options exist: it appends their section list to advanceList through
     * handleFilterData, prunes and splits again in initData, then refreshes both adapters so they
     * show the new rows.
     */
    private void displayUI() {
        layoutLoadingHelper.showContent();
        handleFilterData(OptionService.getInstance()
                .getAdvanceOptions()
                .getMoreList());
        initData();
        if (advancedAadpter != null) {
            advancedAadpter.notifyDataSetChanged();
        }
        if (mAnchordAdapter != null) {
            mAnchordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the "history_select" section from the current tempMap selections matched against the
     * given sections, merges the first 6 collected tags into historyList, and returns a More whose
     * value list is historyList itself. Returns null when nothing matched and historyList is
     * empty.
     */
    private More handleHistoryAdapterData(ArrayList<More> moreArrayList) {
        More historyMore = new More();
        boolean isContainsHistory = false;

        // The "tag" entry is copied in first but does not set isContainsHistory, so a tag
        // selection alone does not cause a merge into historyList.
        if (tempMap != null && tempMap.get("tag") != null) {
            NValue nValue = tempMap.get("tag");
            Tag historyTag = new Tag();
            historyTag.mValue = nValue.value;
            historyTag.mFieldName = "tag";
            historyTag.mName = nValue.name;
            historyMore.mValueList.add(historyTag);
        }

        // Field name to select type ("single" or other), where "minor" and "tag" are forced to
        // "single"; the merge below uses it to decide replace against append.
        Map<String, String> map = new HashMap<>();
        map.putAll(getSelectStyle(moreArrayList));
        for (int i = 0; i < moreArrayList.size(); i++) {
            More more = moreArrayList.get(i);
            // Header fields are set inside the loop, so they stay unset for an empty list; the
            // no-merge path at the end sets them again.
            historyMore.mSelectType = "multi";
            historyMore.mFieldName = "history_select";
            historyMore.mDisplayName = "历史筛选";
            // Range fields and "minor" become one tag each, taken straight from tempMap's name and
            // value without matching against the section's option tags.
            if (more != null && !TextUtils.isEmpty(more.mFieldName) && tempMap != null && tempMap.get(more.mFieldName) != null &&
                    ("priceRange".equals(more.mFieldName) || "initialPriceRange".equals(more.mFieldName) || "monthlyPriceRange".equals(more.mFieldName) || "license_date".equals(more.mFieldName) || "road_haul".equals(more.mFieldName) || "air_displacement".equals(more.mFieldName))) {
                String fileName = more.mFieldName;
                NValue nValue = tempMap.get(more.mFieldName);
                Tag historyTag = addHistoryTag(nValue.value, fileName, nValue.name, map.get(fileName));
                historyMore.mValueList.add(historyTag);
                isContainsHistory = true;
            } else if (more != null && !TextUtils.isEmpty(more.mFieldName) && tempMap != null && tempMap.get(more.mFieldName) != null && "minor".equals(more.mFieldName)) {
                String fileName = more.mFieldName;
                NValue nValue = tempMap.get(more.mFieldName);
                Tag historyTag = addHistoryTag(nValue.value, fileName, nValue.name, map.get(fileName));
                historyMore.mValueList.add(historyTag);
                isContainsHistory = true;
            } else if (more != null && !TextUtils.isEmpty(more.mFieldName) && tempMap != null && tempMap.get(more.mFieldName) != null && (!more.mFieldName.equals("tag_types_1") && !more.mFieldName.equals("tag_types")
                    && !more.mFieldName.equals("diff_city_1") && !more.mFieldName.equals("diff_city"))) {
                String fileName = more.mFieldName;
                NValue nValue = tempMap.get(more.mFieldName);
                if (!TextUtils.isEmpty(nValue.value)) {
                    String[] arrange = nValue.value.split(",");
                    List<String> strings = Arrays.asList(arrange);
                    for (int j = 0; j < more.mValueList.size(); j++) {
                        Tag tag = more.mValueList.get(j);
                        if (strings.contains(tag.mValue)) {
                            Tag historyTag = addHistoryTag(tag.mValue, fileName, tag.mName, map.get(fileName));
                            historyMore.mValueList.add(historyTag);
                            isContainsHistory = true;
                        }
                    }
                }
            } else if (more != null && !TextUtils.isEmpty(more.mFieldName) && more.mFieldName.equals("tag_types_1") && tempMap != null && tempMap.get("tag_types") != null) {
                NValue nValue2 = tempMap.get("tag_types");
                if (!TextUtils.isEmpty(nValue2.value)) {
                    String[] arrange = nValue2.value.split(",");
                    List<String> strings = Arrays.asList(arrange);
                    for (int m = 0; m < more.mValueList.size(); m++) {
                        Tag tag = more.mValueList.get(m);
                        if (strings.contains(tag.mValue)) {
                            tag.mFieldName = "tag_types_1";
                            tag.selectType = map.get("tag_types_1");
                            historyMore.mValueList.add(tag);
                            isContainsHistory = true;
                        }
                    }
                }
            } else if (more != null && !TextUtils.isEmpty(more.mFieldName) && more.mFieldName.equals("tag_types") && tempMap != null && tempMap.get("tag_types") != null) {
                NValue nValue = tempMap.get("tag_types");
                if (!TextUtils.isEmpty(nValue.value)) {
                    String[] arrange = nValue.value.split(",");
                    List<String> strings = Arrays.asList(arrange);
                    for (int m = 0; m < more.mValueList.size(); m++) {
                        Tag tag = more.mValueList.get(m);
                        if (strings.contains(tag.mValue)) {
                            tag.mFieldName = "tag_types";
                            tag.selectType = map.get("tag_types");
                            historyMore.mValueList.add(tag);
                            isContainsHistory = true;
                        }
                    }
                }
            } else if (more != null && !TextUtils.isEmpty(more.mFieldName) && more.mFieldName.equals("diff_city") && tempMap != null && tempMap.get("diff_city") != null) {
                NValue nValue0 = tempMap.get("diff_city");
                if (!TextUtils.isEmpty(nValue0.value)) {
                    String[] arrange5 = nValue0.value.split(",");
                    List<String> strings0 = Arrays.asList(arrange5);
                    for (int n = 0; n < more.mValueList.size(); n++) {
                        Tag tag = more.mValueList.get(n);
                        if (strings0.contains(tag.mValue)) {
                            tag.mFieldName = "diff_city";
                            tag.selectType = map.get("diff_city");
                            historyMore.mValueList.add(tag);
                            isContainsHistory = true;
                        }
                    }
                }

            } else if (more != null && !TextUtils.isEmpty(more.mFieldName) && more.mFieldName.equals("diff_city_1") && tempMap != null && tempMap.get("diff_city") != null) {
                NValue nValue = tempMap.get("diff_city");
                if (!TextUtils.isEmpty(nValue.value)) {
                    String[] arrange = nValue.value.split(",");
                    List<String> strings = Arrays.asList(arrange);
                    for (int j = 0; j < more.mValueList.size(); j++) {
                        Tag tag = more.mValueList.get(j);
                        if (strings.contains(tag.mValue)) {
                            tag.mFieldName = "diff_city_1";
                            tag.selectType = map.get("diff_city_1");
                            historyMore.mValueList.add(tag);
                            isContainsHistory = true;
                        }
                    }
                }
            }
        }
        // Only the first 6 collected tags are merged. Example: 8 matches, so only the tags at 0 to
        // 5 are considered.
        if (isContainsHistory) {
            if (!EmptyUtil.isEmpty(historyMore.mValueList)) {
                int listSize = historyMore.mValueList.size();
                int maxSize = listSize > 6 ? 6 : listSize;
                for (int i = 0; i < maxSize; i++) {
                    Tag tag = historyMore.mValueList.get(i);
                    if (tag != null) {
                        String fieldName = tag.mFieldName;
                        String value = tag.mValue;
                        String name = tag.mName;
                        String selectType = tag.selectType;
                        // For a single-select field, an existing entry with the same field is
                        // overwritten in place; for a multi-select field, a tag is added only when
                        // no entry has the same field and value. A 6-entry list drops its head
                        // before any add, so it stays at 6.
                        boolean isSingle = "single".equals(map.get(fieldName));
                        if (!EmptyUtil.isEmpty(historyList)) {
                            if (isSingle) {
                                boolean isReplace = false;
                                for (int j = 0; j < historyList.size(); j++) {
                                    if (historyList.get(j).mFieldName.equals(fieldName)) {
                                        historyList.get(j).mValue = tag.mValue;
                                        historyList.get(j).mName = tag.mName;
                                        historyList.get(j).selectType = tag.selectType;
                                        historyList.get(j).mFieldName = tag.mFieldName;
                                        isReplace = true;
                                    }
                                }
                                if (!isReplace) {
                                    if (historyList.size() >= 6) {
                                        historyList.removeFirst();
                                    }
                                    historyList.add(tag);
                                }
                            } else {
                                boolean isSameValue = false;
                                for (int k = 0; k < historyList.size(); k++) {
                                    Tag tagInList = historyList.get(k);
                                    if (tagInList.mFieldName.equals(fieldName) && tagInList.mValue.equals(value)) {
                                        isSameValue = true;
                                    }
                                }
                                if (!isSameValue) {
                                    if (historyList.size() >= 6) {
                                        historyList.removeFirst();
                                    }
                                    historyList.add(tag);
                                }
                            }
                        } else {
                            // An empty history takes the tag with no de-duplication check.
                            historyList.add(tag);
                        }
                    }
                }
            }
            // The returned section shares historyList, so later changes to historyList show in
            // this section too.
            historyMore.mValueList = historyList;
            return historyMore;
        }
        if (!EmptyUtil.isEmpty(historyList)) {
            historyMore.mSelectType = "multi";
            historyMore.mFieldName = "history_select";
            historyMore.mDisplayName = "历史筛选";
            historyMore.mValueList = historyList;
            return historyMore;
        }
        return null;
    }

    /**
     * 上报初始化页面
     */
    private void uploadInitPageTrack() {
        // Reports a be-seen event for each content row whose title is fully visible when the page
        // opens; the work is posted so it runs after the list has laid out its children.
        if (mBinding == null || mBinding.lvAdvanced == null) {
            return;
        }
        mBinding.lvAdvanced.post(() -> {
            int firstVisibleItem = mBinding.lvAdvanced.getFirstVisiblePosition();
            int lastVisibleItem = mBinding.lvAdvanced.getLastVisiblePosition();
            if (firstVisibleItem > lastVisibleItem) {
                return;
            }
            try {
                // getChildAt is indexed relative to the first visible position, and the
                // advanceList check keeps uploadBeSeenTrack in range.
                if (lastVisibleItem < mBinding.lvAdvanced.getCount()) {
                    for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                        boolean isVisible = isViewVisible(mBinding.lvAdvanced.getChildAt(i - firstVisibleItem));
                        if (isVisible && i >= 0 && i < advanceList.size()) {
                            uploadBeSeenTrack(i);
                        }
                    }
                }
            } catch (Exception e) {
                DLog.d(FilterActivity.class.getSimpleName(), e.getMessage());
            }
        });

    }

    /**
     * Reacts only to resources with status 2 and non-null data. A count below 1 shows a toast; a
     * count that fails to parse is logged, and updateDisplay is still called and drops the value
     * itself.
     */
    private void bindCarCountLiveData() {
        mCarCountLiveData.observe(this, new BaseObserver<Resource<Model<CountModel>>>() {
            @Override
            public void onResourceChanged(Resource<Model<CountModel>> modelResource) {
                if (modelResource.status == 2 && modelResource.data != null) {
                    try {
                        // Integer.valueOf throws on a null or non-numeric count, which the catch
                        // below absorbs.
                        int carNum = Integer.valueOf(modelResource.data.data.mCount);
                        if (carNum < 1) {
                            ToastUtil.showToast("暂无符合条件的车源\n\t替换其他条件试试");
                        }
                    } catch (Exception e) {
                        DLog.error(e.getMessage());
                    }
                    updateDisplay(modelResource.data.data.mCount);
                }
            }
        });
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // An empty list returns early and skips the tag_types and diff_city splitting as well.
        if (EmptyUtil.isEmpty(advanceList)) {
            return;
        }
        // 去除掉 排气量、上牌时间、里程 范围无效的情况
        for (int i = advanceList.size() - 1; i >= 0; i--) {
            More moreData = advanceList.get(i);
            if (moreData == null) {
                advanceList.remove(i);
                continue;
            }
            switch (moreData.mFieldName) {
                case "air_displacement": // 排气量
                case "license_date": // 上牌时间
                case "road_haul": // 里程
                {
                    if (moreData.mMinRatio <= 0.0 || moreData.mMinRatio > moreData.mMaxNum) {
                        advanceList.remove(moreData);
                    }
                    break;
                }
            }
        }
        // preHandleCity must come before preHandleDiffCity: once the diff_city section is removed
        // for multi-city, its values find no tags, so the diff_city key is dropped from tempMap.
        preHandleCity();
        preHandleDiffTagTypes();
        preHandleDiffCity();
    }

    /**
     * diff_city 做一下处理，只保留列表中存在的城市
     */
    private void preHandleDiffCity() {
        // Splits the combined "diff_city" selection into separate "diff_city" and "diff_city_1"
        // entries, according to which section lists each value; values listed by neither section
        // are dropped. The selection is read only when it has a value.
        NValue diffNValue = tempMap.get("diff_city");
        List<Tag> tagTypeList = new ArrayList<>();
        List<Tag> tagTypeOneList = new ArrayList<>();
        if (diffNValue != null && !TextUtils.isEmpty(diffNValue.value)) {
            String[] tags = diffNValue.value.split(",");
            for (More more : advanceList) {
                if (more == null) {
                    continue;
                }
                if ("diff_city_1".equals(more.mFieldName)) {
                    tagTypeOneList.addAll(more.mValueList);
                } else if ("diff_city".equals(more.mFieldName)) {
                    tagTypeList.addAll(more.mValueList);
                }
            }
            // The tags array is split before either call, so overwriting the "diff_city" key in
            // the first call does not change what the second call matches.
            handleDiffCityFilter(tags, "diff_city", tagTypeList);
            handleDiffCityFilter(tags, "diff_city_1", tagTypeOneList);

        }
    }

    /**
     * Collects name and value of every tag in the list whose value is in tags, in the list's
     * order, not the saved order. Example: tags ["b","a"], list a(A), b(B) gives name "A,B", value
     * "a,b". No match removes the key.
     */
    private void handleDiffCityFilter(String[] tags, String key, List<Tag> tagTypeOneList) {
        StringBuilder builderDiff = new StringBuilder();
        StringBuilder valueDiff = new StringBuilder();
        if (!EmptyUtil.isEmpty(tagTypeOneList)) {
            for (Tag tag : tagTypeOneList) {
                for (String item : tags) {
                    if (tag.mValue.equals(item)) {
                        builderDiff.append(tag.mName).append(",");
                        valueDiff.append(tag.mValue).append(",");
                    }
                }
            }
        }
        NValue nValueDiff = new NValue();
        if (builderDiff.length() > 0 && valueDiff.length() > 0) {
            // Trims the trailing comma left by the append loop.
            nValueDiff.name = builderDiff.substring(0, builderDiff.length() - 1);
            nValueDiff.value = valueDiff.substring(0, valueDiff.length() - 1);
            addParams(tempMap, key, nValueDiff);
        } else {
            removeParams(tempMap, key);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish() so the close animation replaces the default exit transition.
        overridePendingTransition(0, R.anim.activity_close_up_to_down);
    }

    private void initView() {
        if (mBinding == null) {
            return;
        }
        // Routes all clicks bound in the layout to onClick.
        mBinding.setOnClickListener(this);
        initFilterLable();

        // Tapping a title selects that section in both lists and sends a click event.
        mBinding.lvAnchor.setOnItemClickListener((parent, view, position, id) -> {
            updateAnchorSelected(position);
            new CommonClickTrack(getTrackingPageType(), FilterActivity.class)
                    .setEventId("901545646682")
                    .asyncCommit();
        });
        // When scrolling stops, the first row whose title is fully visible becomes the selected
        // anchor, and every fully visible row reports a be-seen event.
        mBinding.lvAdvanced.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Keeps the selected title at the top of the anchor list.
            private void scrollAnchorToTop() {
                if (mBinding.lvAnchor != null) {
                    mBinding.lvAnchor.smoothScrollToPositionFromTop(mCurAnchorPos, 0);
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // 停止滑动时，如果没有找到第一个可见的Item，防止条件未找到，重新找
                    isFindFirstVisiblePos = false;
                    if (mBinding.lvAdvanced != null) {
                        int firstVisibleItem = mBinding.lvAdvanced.getFirstVisiblePosition();
                        int lastVisibleItem = mBinding.lvAdvanced.getLastVisiblePosition();
                        if (firstVisibleItem > lastVisibleItem) {
                            return;
                        }
                        // Stops when the last visible position is past the item count, so
                        // getChildAt is not asked for rows that are not there.
                        if (lastVisibleItem > mBinding.lvAdvanced.getCount()) {
                            return;
                        }
                        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                            View childAt = mBinding.lvAdvanced.getChildAt(i - firstVisibleItem);
                            //如果为false表示，这个view就不显示在当前屏幕上了
                            boolean isVisible = isViewVisible(childAt);
                            if (isVisible) {
                                if (!isFindFirstVisiblePos) {
                                    mCurAnchorPos = i;
                                    if (mAnchordAdapter != null) {
                                        mAnchordAdapter.setSelectedPosition(mCurAnchorPos);
                                        mAnchordAdapter.notifyDataSetChanged();
                                    }

                                    if (mBinding.lvAnchor != null) {
                                        // Runs 100 ms later, after the anchor adapter has been
                                        // told to refresh.
                                        mBinding.lvAnchor.postDelayed(this::scrollAnchorToTop, 100);
                                    }

                                    isFindFirstVisiblePos = true;
                                }
                                if (i >= 0 && i < advanceList.size()) {
                                    uploadBeSeenTrack(i);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        mBinding.tvTitle.setText("条件找车");
        // Starting at "0" disables the confirm button until a real count arrives.
        updateDisplay("0");
    }

    private void initFilterLable() {
        if (mBinding == null) {
            return;
        }
        // Binds tempMap to the label strip; getCarCount binds it again on each change to refresh
        // the labels.
        mBinding.setParams(tempMap);
        mBinding.setShowParamsLabels(mShowParamsLabels);
        mBinding.setOnLableRemove(new IOnLableRemove() {
            @Override
            public void onLableRemoved(View view) {
                // Removing a label deletes that entity's selection from tempMap through the view
                // model, then recounts even when no removal was done.
                if (!EmptyUtil.isEmpty(tempMap) && mOptionsViewModel != null) {
                    LableLayout lableLayout = (LableLayout) view;
                    mOptionsViewModel.removeParams(tempMap, lableLayout.entity);
                }
                getCarCount(tempMap);
            }

            @Override
            public void onLableRemovedAll(View view) {

            }
        });
    }

    /**
     * 更新标题列表状态：
     *
     * @param i 要选中的标题下标
     */
    private void updateAnchorSelected(int i) {
        // Does nothing when the index is already selected, so reset or clear while on section 0
        // does not scroll.
        if (i != mCurAnchorPos && mBinding != null) { // 更新前先判定是否与当前已经选中项相同
            mCurAnchorPos = i;
            mAnchordAdapter.setSelectedPosition(mCurAnchorPos);
            mBinding.lvAnchor.setSelection(mCurAnchorPos);
            //更新标题列表
            mAnchordAdapter.notifyDataSetChanged();
            // The smooth scroll is posted 100 ms after the jump and refresh; the content list
            // below gets the same delayed scroll.
            mBinding.lvAnchor.postDelayed(() -> {
                mBinding.lvAnchor.smoothScrollToPosition(mCurAnchorPos);
            }, 100);

            // 内容列表与标题作对应
            mBinding.lvAdvanced.requestFocusFromTouch();
            mBinding.lvAdvanced.setItemChecked(mCurAnchorPos, true);
            mBinding.lvAdvanced.setSelection(mCurAnchorPos);
            mBinding.lvAdvanced.postDelayed(() -> {
                mBinding.lvAdvanced.smoothScrollToPosition(mCurAnchorPos);
            }, 100);
        }
    }

    /**
     * Callers check pos against advanceList's size; fields with no event id send nothing.
     */
    private void uploadBeSeenTrack(int pos) {
        if (EmptyUtil.isEmpty(advanceList)) {
            return;
        }
        More moreData = advanceList.get(pos);
        if (moreData == null || TextUtils.isEmpty(moreData.mFieldName)) {
            return;
        }

        String eventId = getEventIdByFiledName(moreData.mFieldName);
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        new CommonBeseenTrack(getTrackingPageType(), FilterActivity.class)
                .setEventId(eventId)
                .asyncCommit();
    }

    /**
     * Maps a field name to a tracking event id: null for an empty name and "" for an unknown one.
     * The click-tracking callers pass the result on without checking it.
     */
    private String getEventIdByFiledName(String fieldName) {
        if (TextUtils.isEmpty(fieldName)) {
            return null;
        }
        String eventId;
        switch (fieldName) {
            case "history_select":
                //历史筛选
                eventId = "901545646662";
                break;
            case "initialPriceRange":
                //初次支付
                eventId = "901545646665";
                break;
            case "monthlyPriceRange":
                //月供
                eventId = "901577072969";
                break;
            case "diff_city":
                eventId = "901545646670";
                break;
            case "diff_city_1":
                eventId = "901577072910";
                break;
            case "transfer_num":
                //过户次数
                eventId = "901577072909";
                break;
            case "carid_qigangshu":
                //气缸数
                eventId = "901577072911";
                break;
            case "carid_jinqixingshi":
                //进气形式
                eventId = "901577072912";
                break;
            case "car_year":
                //车龄
                eventId = "901577072914";
                break;
            case "driving_type":
                //驱动方式
                eventId = "901577072915";
                break;
            case "auto_type":
                eventId = "901545646669";
                break;
            case "license_date":
                //上牌时间
                eventId = "901545646671";
                break;
            case "minor":
                //车系
                eventId = "901545646663";
                break;
            case "priceRange":
                //车价
                eventId = "901545646664";
                break;
            case "tag_types_1":
                eventId = "901545646666";
                break;
            case "tag_types":
                eventId = "901545646667";
                break;
            case "gearbox":
                //变速箱
                eventId = "901545646668";
                break;
            case "road_haul":
                //行驶里程
                eventId = "901545646672";
                break;
            case "air_displacement":
                //排量
                eventId = "901545646673";
                break;
            case "emission":
                //排放标准
                eventId = "901545646674";
                break;
            case "guobie":
                //国别
                eventId = "901545646675";
                break;
            case "fuel_type":
                //燃料类型
                eventId = "901545646676";
                break;
            case "seat":
                //座位数
                eventId = "901545646677";
                break;
            case "car_color":
                //车身颜色
                eventId = "901545646678";
                break;
            case "bright_spot_config":
                //亮点配置
                eventId = "901545646679";
                break;
            case "cheliangjibie":
                eventId = "901577073314";
                break;
            default:
                eventId = "";
                break;
        }
        return eventId;
    }


    /**
     * Null rows and rows without a tv_filter_name title count as not visible.
     */
    private boolean isViewVisible(View currentFocus) {
        if (currentFocus == null) {
            return false;
        }
        View viewById = currentFocus.findViewById(R.id.tv_filter_name);
        if (viewById == null) {
            return false;
        }
        Rect rect = new Rect();
        // 获取view可见区域的bottom top left right
        // 只有顶部完全可见（top == 0）时才算可见
        return viewById.getLocalVisibleRect(rect) && rect.top == 0;
    }

    @Override
    public String getPageMti() {
        return MtiTrackCarExchangeConfig.getMti(PageType.SELECTION.getPageType(), "", "", "");
    }


    @Override
    public PageType getTrackingPageType() {
        return PageType.SELECTION;
    }

    /**
     * 主要用于更新品牌车系的view
     *
     * @param pos 要更新的view
     */
    private void updateViewByPos(int pos) {
        if (mBinding.lvAdvanced == null || advancedAadpter == null) {
            return;
        }
        View view = null;
        int visiblePosition = mBinding.lvAdvanced.getFirstVisiblePosition();
        int lastVisiblePosition = mBinding.lvAdvanced.getLastVisiblePosition();
        if (pos >= visiblePosition && pos <= lastVisiblePosition) {
            // Child views are indexed from the first visible position. Example: first visible 3,
            // pos 5 gives child 2.
            view = mBinding.lvAdvanced.getChildAt(pos - visiblePosition);
            advancedAadpter.getView(pos, view, mBinding.lvAdvanced);
        }
    }


    @Override
    public void onAdvancedItemClick(String fieldName) {
        //点击更新汽车数量
        getCarCount(tempMap);
        new CommonClickTrack(getTrackingPageType(), FilterActivity.class)
                .setEventId(getEventIdByFiledName(fieldName))
                .asyncCommit();
    }

    @Override
    public void onAdvancedBrandMinorClick(int pos) {
        //点击更新汽车数量和指定位置的品牌车系view
        updateViewByPos(pos);
        //点击更新汽车数量
        getCarCount(tempMap);
    }

    @Override
    public void onAdvancedBrandMinorClickTrack(String fieldName) {
        new CommonClickTrack(getTrackingPageType(), FilterActivity.class)
                .setEventId(getEventIdByFiledName(fieldName))
                .asyncCommit();
    }

    /**
     * Jumps to the given adapter index, then scrolls the list view by a pixel offset.
     */
    public void onAdvanceAutoTypeHandle(int adv_index, int scrollPosition) {
        if (mBinding == null || mBinding.lvAdvanced == null) {
            return;
        }
        mBinding.lvAdvanced.setSelection(adv_index);
        mBinding.lvAdvanced.scrollTo(0, scrollPosition);
    }

    @Override
    public boolean onBackPressedImpl() {
        if (backToHomeTab) {
            // Matches the title back button, so both ways out tell the home page to switch tab.
            EventBusService.getInstance().post(new BackToHomeTabEvent());
        }
        return super.onBackPressedImpl();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_title_back) {
            if (backToHomeTab) {
                EventBusService.getInstance().post(new BackToHomeTabEvent());
            }
            finish();
        } else if (id == R.id.tv_car_num) {
            new CommonClickTrack(getTrackingPageType(), FilterActivity.class)
                    .setEventId("901545646681")
                    .asyncCommit();
            // Confirm: mParams is cleared and refilled from the merged tempMap, so keys left out
            // of tempMap disappear from the shared params.
            mParams.clear();
            // Merges tag_types_1 into tag_types and diff_city_1 into diff_city before the copy, so
            // mParams and the history pass see only the combined keys.
            tempMap = checkTagTypeValue(tempMap);
            copyParams(tempMap, mParams);                 //相当于提交选择的参数
            // Runs after the merge, so handleHistoryAdapterData finds tag_types_1 values under
            // "tag_types", where it looks for them.
            submitUpdateHistory();

            Map<String, String> info = new HashMap<>();
            // Sends only display names, keyed by field, in the submit event.
            for (Map.Entry<String, NValue> entry : tempMap.entrySet()) {
                info.put(entry.getKey(), entry.getValue().name);
            }
            Map<String, String> params = new HashMap<>();
            params.put("select_info", info.toString()); /*用户的选择项集合*/
            new CommonClickTrack(PageType.LIST, FilterActivity.class)
                    .setPageKey("native_buy_list")
                    .setMti(MtiTrackCarExchangeConfig.getMti("list", "multi", "submit", ""))
                    .putParams("anls_info", params.toString())
                    .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                    .asyncCommit();
            // Result code 1002 tells the caller that a filter was submitted.
            setResult(1002);
            finish();
        } else if (id == R.id.ll_reset) {
            // 重置

            new CommonClickTrack(getTrackingPageType(), FilterActivity.class)
                    .setEventId("901545646680")
                    .asyncCommit();
            // Reset keeps city_filter and key_word; clear below keeps only city_filter. Both then
            // select section 0 and recount.
            resetAllParams();
            updateAnchorSelected(0);
            getCarCount(tempMap);
        } else if (id == R.id.ll_clear) {
            //清空
            removeAllParams();
            updateAnchorSelected(0);
            getCarCount(tempMap);
        }
    }

    /**
     * 合并 tag_types/tag_types_1 与 diff_city/diff_city_1 的参数
     */
    private HashMap<String, NValue> checkTagTypeValue(HashMap<String, NValue> tempMap) {
        HashMap<String, NValue> temp = new HashMap<>(tempMap);
        NValue tagNValue = new NValue();
        NValue cityNValue = new NValue();
        StringBuilder tagNameBuilder = new StringBuilder();
        StringBuilder tagBuilder = new StringBuilder();
        StringBuilder cityNameBuilder = new StringBuilder();
        StringBuilder cityBuilder = new StringBuilder();
        for (String key : temp.keySet()) {
            if (!TextUtils.isEmpty(key) && ("tag_types".equals(key) || "tag_types_1".equals(key))) {
                NValue nValue = tempMap.get(key);
                if (nValue != null) {
                    if (!TextUtils.isEmpty(nValue.name)) {
                        tagNameBuilder.append(nValue.name).append(",");
                    }
                    // A value is appended only when the entry's name is non-empty, since both
                    // checks test name.
                    if (!TextUtils.isEmpty(nValue.name)) {
                        tagBuilder.append(nValue.value).append(",");
                    }
                }
            } else if (!TextUtils.isEmpty(key) && ("diff_city".equals(key) || "diff_city_1".equals(key))) {
                NValue nValue = tempMap.get(key);
                if (nValue != null) {
                    if (!TextUtils.isEmpty(nValue.name)) {
                        cityNameBuilder.append(nValue.name).append(",");
                    }
                    if (!TextUtils.isEmpty(nValue.name)) {
                        cityBuilder.append(nValue.value).append(",");
                    }
                }
            }
        }
        if (tagNameBuilder.length() > 0) {
            tagNValue.name = tagNameBuilder.substring(0, tagNameBuilder.length() - 1);
        }
        if (tagBuilder.length() > 0) {
            tagNValue.value = tagBuilder.substring(0, tagBuilder.length() - 1);
        }
        // The merge replaces the old keys only when both the joined name and value are non-empty;
        // otherwise the keys stay as they were.
        if (!TextUtils.isEmpty(tagNValue.name) && !TextUtils.isEmpty(tagNValue.value)) {
            removeParams(temp, "tag_types");
            removeParams(temp, "tag_types_1");
            addParams(temp, "tag_types", tagNValue);
        }
        if (cityNameBuilder.length() > 0) {
            cityNValue.name = cityNameBuilder.substring(0, cityNameBuilder.length() - 1);
        }
        if (cityBuilder.length() > 0) {
            cityNValue.value = cityBuilder.substring(0, cityBuilder.length() - 1);
        }
        if (!TextUtils.isEmpty(cityNValue.name) && !TextUtils.isEmpty(cityNValue.value)) {
            removeParams(temp, "diff_city");
            removeParams(temp, "diff_city_1");
            addParams(temp, "diff_city", cityNValue);
        }
        return temp;
    }


    /**
     * 拷贝一份
     */
    private Map<String, NValue> copyParams(HashMap<String, NValue> origin, HashMap<String, NValue> target) {
        String key;
        NValue value;
        for (Map.Entry<String, NValue> entry : origin.entrySet()) {
            key = entry.getKey();
            value = entry.getValue();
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
     * 保证city_filter字段，其它全部清掉
     */
    private void removeAllParams() {
        NValue city = tempMap.get("city_filter");
        tempMap.clear();
        if (city != null) {
            tempMap.put("city_filter", city);
        }
    }

    /**
     * 保证key_word和city_filter字段，其它全部清掉
     */
    private void resetAllParams() {
        // 搜索关键字
        NValue keyWord = tempMap.get("key_word");
        NValue city = tempMap.get("city_filter");
        tempMap.clear();
        if (city != null) {
            tempMap.put("city_filter", city);
        }
        if (keyWord != null) {
            tempMap.put("key_word", keyWord);
        }
    }

    /**
     * 移除指定名称的条件
     */
    private void removeParams(HashMap<String, NValue> map, String name) {
        if (map.containsKey(name)) { // 判定是否包含了将要移除的字段
            map.remove(name);
        }
    }

    /**
     * 添加条件到筛选条件Map中
     */
    private void addParams(HashMap<String, NValue> target, String name, NValue nValue) {
        target.put(name, nValue);
    }

    /**
     * 获取筛选条件的数据
     */
    private void getOptionsListData() {
        // With no cached advance options, starts a load for the current LBS city id and waits for
        // OptionResultEvent; otherwise the page is filled at once.
        if (OptionService.getInstance()
                .getAdvanceOptions() == null) {
            OptionService.getInstance()
                    .loadOptions(String.valueOf(Common.getInstance()
                            .getService(LbsService.class)
                            .getCityId()));
        } else {
            displayUI();
        }
    }

    /**
     * 筛选数据的回调
     *
     * @param optionResultEvent 筛选数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final OptionResultEvent optionResultEvent) {
        // Runs on the main thread. Content is shown only when the load succeeded and OptionService
        // has select options; otherwise the error layout offers retry.
        if (optionResultEvent.success && OptionService.getInstance()
                .hasSelectOptions()) {
            displayUI();
        } else {
            layoutLoadingHelper.showError();
        }
    }

    /**
     * onStop 的实际逻辑，由页面追踪切面包裹调用
     */
    static final void onStopBody(FilterActivity activity, JoinPoint point) {
        TraceActivity.tracer.begin();
        try {
            activity.superOnStop();
            EventBusService.getInstance().unregister(activity);
        } finally {
            TraceActivity.tracer.end();
        }
    }

    @Override
    protected void onStop() {
        // With tracing enabled, the aspect's aroundOnStop receives a closure that runs onStopBody;
        // otherwise onStopBody runs directly. Any Throwable is rethrown unchanged through rethrow.
        try {
            JoinPoint point = Factory.makeJP(onStopStaticPart, this, this);
            if (!TraceActivity.tracer.isDisabled()) {
                TraceActivity trace = TraceActivity.aspectOf();
                Object[] state = {this, point};
                trace.aroundOnStop(new FilterActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onStopBody(this, point);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 获取当前的汽车的数量的方法
     *
     * @param source 获取条件
     */
    private void getCarCount(HashMap<String, NValue> source) {
        if (mBinding != null) {
            // 暂时手动刷新
            mBinding.setParams(source);
        }
        // Reassigns only the local parameter to the merged copy, so the caller's map keeps its
        // split keys.
        source = checkTagTypeValue(source);
        HashMap<String, String> parseList = new HashMap<>();
        Map<String, String> names = new HashMap<>();
        if (!source.isEmpty()) {
            String key;
            NValue filterInfo;
            for (Map.Entry<String, NValue> entry : source.entrySet()) {
                key = entry.getKey();
                filterInfo = entry.getValue();
                if (filterInfo == null || TextUtils.isEmpty(filterInfo.value) || TextUtils.isEmpty(filterInfo.name)) {
                    continue;
                }
                parseList.put(key, filterInfo.value);
                names.put(key, filterInfo.name);
            }
        }
        if (mAnchordAdapter != null) {
            mAnchordAdapter.notifyDataSetChanged();
        }
        if (advancedAadpter != null) {
            advancedAadpter.notifyDataSetChanged();
        }
        Common.getInstance().getService(LbsService.class).setFilterParams(parseList);
        mOptionsViewModel.loadCount(mCarCountLiveData, parseList);
    }

    /**
     * A count such as "12" enables the button and shows it in the label; "0" disables the button;
     * a non-numeric count throws before either change, so button and text keep their earlier
     * state.
     */
    private void updateDisplay(String count) {
        try {
            int displayCount = Integer.parseInt(count);
            setConfirmStatus(displayCount > 0);
            mBinding.tvCarNum.setText(String.format("查看(%s辆车)", count));
        } catch (Exception e) {

        }
    }

    /**
     * True when the city value holds a comma or equals "-1"; for example "1,2" gives true, while
     * "1" or a null option gives false.
     */
    public static boolean isMultiCities(NValue option) {
        if (option != null) {
            String cityStr = option.value;
            if (!TextUtils.isEmpty(cityStr) && (cityStr.contains(",") || cityStr.equals("-1"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 多城市时移除 diff_city 筛选项
     */
    private void preHandleCity() {
        NValue cityNValue = tempMap.get("city_filter");
        if (isMultiCities(cityNValue)) {
            int index = -1;
            for (int i = 0; i < advanceList.size(); i++) {
                More more = advanceList.get(i);
                if (more == null) {
                    continue;
                }
                if ("diff_city".equals(more.mFieldName)) {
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
     * 同类型的车会有取消的情况
     * tags 做一下处理，去掉取消的tag_types_1
     */
    private void preHandleDiffTagTypes() {
        NValue tagNValue = tempMap.get("tag_types");
        if (tagNValue == null || TextUtils.isEmpty(tagNValue.value)) {
            return;
        }
        ArrayList<Tag> tagTypeOneList = new ArrayList<>();
        ArrayList<Tag> tagTypeList = new ArrayList<>();
        ArrayList<Tag> allTagTypeList = new ArrayList<>();
        for (More more : advanceList) {
            if (more == null) {
                continue;
            }
            if ("tag_types".equals(more.mFieldName)) {
                tagTypeList.addAll(more.mValueList);
                allTagTypeList.addAll(more.mValueList);
            }
            if ("tag_types_1".equals(more.mFieldName)) {
                tagTypeOneList.addAll(more.mValueList);
                allTagTypeList.addAll(more.mValueList);
            }
        }
        NValue sameTagType = new NValue();
        NValue diffTagType = new NValue();
        StringBuilder oneBuilder = new StringBuilder();
        StringBuilder tagBuilder = new StringBuilder();
        StringBuilder oneBuilderValue = new StringBuilder();
        StringBuilder tagBuilderValue = new StringBuilder();
        StringBuilder otherBuilder = new StringBuilder();
        StringBuilder otherBuilderValue = new StringBuilder();
        String[] allValues = tagNValue.value.split(",");
        String[] allNames = tagNValue.name.split(",");


        // Names and values are paired by index, so a count mismatch leaves tempMap unchanged.
        if (allValues.length <= 0 || allNames.length != allValues.length) {
            return;
        }
        for (int i = 0; i < allValues.length; i++) {
            String value = allValues[i];
            String name = allNames[i];
            //tag_types 处理
            for (Tag tag : tagTypeList) {
                // Section tags supply their own names; only values in neither section keep the
                // saved names.
                if (tag != null && tag.mValue.equals(value)) {
                    tagBuilder.append(tag.mName).append(",");
                    tagBuilderValue.append(tag.mValue).append(",");
                }
            }
            //tag_types_1 处理
            for (Tag tag : tagTypeOneList) {
                if (tag != null && tag.mValue.equals(value)) {
                    oneBuilder.append(tag.mName).append(",");
                    oneBuilderValue.append(tag.mValue).append(",");
                }
            }
            // 不在任何标签列表中的值

            if (isOther(allTagTypeList, value)) {
                otherBuilder.append(name).append(",");
                otherBuilderValue.append(value).append(",");
            }

        }
        if (oneBuilder.length() > 0 && oneBuilderValue.length() > 0) {
            sameTagType.name = oneBuilder.substring(0, oneBuilder.length() - 1);
            sameTagType.value = oneBuilderValue.substring(0, oneBuilderValue.length() - 1);
            addParams(tempMap, "tag_types_1", sameTagType);
        }
        if (tagBuilder.length() > 0 && tagBuilderValue.length() > 0) {
            diffTagType.name = tagBuilder.substring(0, tagBuilder.length() - 1);
            diffTagType.value = tagBuilderValue.substring(0, tagBuilderValue.length() - 1);

            //保留不在列表中的值
            if (otherBuilder.length() > 0 && otherBuilderValue.length() > 0) {
                // otherBuilder already ends with a comma, so appending the trimmed section part
                // puts the other values first in one list.
                diffTagType.name = otherBuilder.append(tagBuilder.substring(0, tagBuilder.length() - 1)).toString();
                diffTagType.value = otherBuilderValue.append(tagBuilderValue.substring(0, tagBuilderValue.length() - 1)).toString();
            }
            addParams(tempMap, "tag_types", diffTagType);
        } else {
            if (otherBuilder.length() > 0 && otherBuilderValue.length() > 0) {
                diffTagType.name = otherBuilder.substring(0, otherBuilder.length() - 1);
                diffTagType.value = otherBuilderValue.substring(0, otherBuilderValue.length() - 1);
                addParams(tempMap, "tag_types", diffTagType);
            } else {
                // With no match in either group, tag_types is removed; a tag_types_1 entry set
                // above stays.
                removeParams(tempMap, "tag_types");
            }

        }
    }

    /**
     * True when no tag in the list has this value, including when the list is null or empty.
     */
    private boolean isOther(ArrayList<Tag> tagTypeOneList, String value) {
        if (tagTypeOneList != null && tagTypeOneList.size() > 0) {
            for (Tag tag : tagTypeOneList) {
                if (tag != null && tag.mValue.equals(value)) {
                    return false;
                }
            }
        }
        return true;
    }

    private void submitUpdateHistory() {
        // Runs only with the history feature enabled: it merges the confirmed selections into
        // historyList and saves the list. It reads the sections from OptionService, not from
        // advanceList.
        if (OptionService.getInstance().getHistoryFilter()) {
            handleHistoryAdapterData(OptionService.getInstance().getAdvanceOptions().getMoreList());
            Bra.getInstance().put("history_save_key", historyList);
        }
    }

    /**
     * 高级筛选数据填充处理
     *
     * @param moreArrayList
     */
    private void handleFilterData(ArrayList<More> moreArrayList) {
        if (!EmptyUtil.isEmpty(moreArrayList)) {
            if (OptionService.getInstance().getHistoryFilter()) {
                Type type = new TypeToken<LinkedList<Tag>>() {
                }.getType();
                LinkedList<Tag> tags = (LinkedList<Tag>) Bra.getInstance().get("history_save_key", type);
                if (!EmptyUtil.isEmpty(tags)) {
                    Map<String, List<String>> filterMap = null;
                    // 从缓存中拿到之前获取的filterMap
                    if (OptionService.getInstance().getAdvanceOptions() != null) {
                        filterMap = OptionService.getInstance().getAdvanceOptions().getFilterMap();
                    }
                    if (filterMap != null) {
                        Iterator<Tag> each = tags.iterator();
                        while (each.hasNext()) {
                            Tag next = each.next();
                            // 特殊逻辑，不需要进行匹配的trim
                            if ((next != null && filterMap.containsKey("minor") && (next.mFieldName.equals("minor") || next.mFieldName.equals("tag")))
                                    || (next != null && filterMap.containsKey(next.mFieldName) && ("priceRange".equals(next.mFieldName)
                                    || "initialPriceRange".equals(next.mFieldName)
                                    || "monthlyPriceRange".equals(next.mFieldName)
                                    || "license_date".equals(next.mFieldName)
                                    || "road_haul".equals(next.mFieldName)
                                    || "air_displacement".equals(next.mFieldName)))) {
                                continue;
                            }
                            // A field missing from filterMap, a value outside its list, or an
                            // empty list removes the tag.
                            if (next != null && !TextUtils.isEmpty(next.mFieldName) && !filterMap.containsKey(next.mFieldName)) {
                                each.remove();
                            } else if (next != null && !TextUtils.isEmpty(next.mFieldName) && filterMap.containsKey(next.mFieldName)) {
                                List<String> strings = filterMap.get(next.mFieldName);
                                if (!EmptyUtil.isEmpty(strings) && !strings.contains(next.mValue)) {
                                    each.remove();
                                } else if (EmptyUtil.isEmpty(strings)) {
                                    each.remove();
                                }
                            }
                        }
                    }
                    // Runs only when saved tags exist, so with none saved, historyList keeps what
                    // it already holds.
                    historyList.clear();
                    historyList.addAll(tags);
                }
                // 处理历史筛选数据
                More historyMore = handleHistoryAdapterData(moreArrayList);
                if (historyMore != null && !EmptyUtil.isEmpty(historyMore.mValueList)) {
                    Iterator<Tag> iterator = historyMore.mValueList.iterator();
                    while (iterator.hasNext()) {
                        Tag tag = iterator.next();
                        // Only the first "tag" entry with value "-1" is dropped from the section.
                        if (tag != null && "tag".equals(tag.mFieldName) && "-1".equals(tag.mValue)) {
                            iterator.remove();
                            break;
                        }
                    }
                    advanceList.add(historyMore);
                }
            }
            advanceList.addAll(moreArrayList);
            // Saves historyList after each fill, so a fill with no history saves an empty list.
            Bra.getInstance().put("history_save_key", historyList);
        }
    }

    /**
     * Field name to select type, skipping "title" sections and forcing "minor" and "tag" to
     * "single"; returns null for an empty list.
     */
    public HashMap<String, String> getSelectStyle(ArrayList<More> moreList) {
        if (EmptyUtil.isEmpty(moreList)) {
            return null;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        for (int i = 0; i < moreList.size(); i++) {
            More more = moreList.get(i);
            if (more != null && !TextUtils.isEmpty(more.mFieldName)) {
                if ("minor".equals(more.mFieldName)) {
                    hashMap.put("minor", "single");
                    hashMap.put("tag", "single");
                } else if (!"title".equals(more.mFieldName)) {
                    hashMap.put(more.mFieldName, more.mSelectType);
                }
            }
        }
        return hashMap;
    }


    /**
     * Builds a new history tag from its four parts.
     */
    private Tag addHistoryTag(String value, String fieldName, String name, String selectType) {
        Tag tag = new Tag();
        tag.mValue = value;
        tag.mFieldName = fieldName;
        tag.mName = name;
        tag.selectType = selectType;
        return tag;
    }

    @Override
    public String getPageType() {
        // Page type and page key (below) both return the same page-type string.
        return getTrackingPageType().getPageType();
    }

    @Override
    public String getPageKey() {
        return getTrackingPageType().getPageType();
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Registers again after onStopBody unregistered, so option-load events reach the page once
        // it is visible again.
        EventBusService.getInstance().register(this);
    }

    /**
     * Lets the static onStopBody reach the superclass onStop for a given instance.
     */
    private void superOnStop() {
        super.onStop();
    }
}
