/*
 * Brand picker popup that shows car brands in a list grouped under sticky section headers, with
 * optional header rows for browsing history, hot series or hot brands, and a reset button, plus a
 * side letter bar for jumping between sections. The user's pick is written into a filter map:
 * "minor" holds the brand and "tag" holds the tag. The constructor runs init, then loadData, then
 * buildSections to fill the lists and the section-to-position map. createView later inflates the
 * layout, reads the current selection from the map, adds the header rows in the order the section
 * positions assume, and binds the list adapter. A pick either writes the brand at once
 * (fromFilter) or opens a RightPop with the car's tags, whose callback writes both keys; picks
 * notify tabClickedListener, and popupManager handles the right pop and dismissal.
 */
package com.torsavex.cylavik.bl.wares.popupwindow;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bl.wares.OptionService;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.model.BHotCarTypeModel;
import com.torsavex.cylavik.bl.wares.model.BrandOptionModel;
import com.torsavex.cylavik.bl.wares.model.Tag;
import com.torsavex.cylavik.bl.wares.viewmodel.HotCarTypeViewModel;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.MyGridView;
import com.torsavex.cylavik.bls.common.ui.PopupWindowType.PopSourceType;
import com.torsavex.cylavik.bls.common.ui.SideBar;
import com.torsavex.cylavik.bls.common.ui.SuperTitleBar;
import com.torsavex.cylavik.mp.api.TrackingService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * A constructor must run before createView, because initViews reads filterParams, flatCars and
 * historyBrands, which init and loadData fill.
 */
public class BrandPop extends Pop implements OnRightPopItemClickedListener {

    private StickyListHeadersListView brandListView;
    /**
     * Brand groups, each with a title in mCommonName and its cars in mCarList; buildSections
     * flattens them into flatCars.
     */
    private final List<BrandOptionModel.Common> commonBrands = new ArrayList<>();
    // 热门品牌列表
    private final List<BrandOptionModel.Car> hotBrands = new ArrayList<>();
    /**
     * Hot series from BHotCarTypeModel; when this list is non-empty the grid header shows it
     * instead of hotBrands.
     */
    private final List<BrandOptionModel.Car> hotCarTypeBrands = new ArrayList<>();
    /**
     * Every car of commonBrands in group order; list row i is flatCars.get(i), stamped with its
     * group's mCommonName.
     */
    private final List<BrandOptionModel.Car> flatCars = new ArrayList<>();

    /**
     * Section title mapped to a list position that counts the header rows first. With history and
     * hot rows present: 历=0, 热=1, *=2, and the first letter group starts at 3.
     */
    private final Map<String, Integer> sectionIndexMap = new HashMap<>();
    /**
     * Section titles in display order, passed to the side bar in initViews.
     */
    private final ArrayList<String> sectionTitles = new ArrayList<>();

    private TextView letterHintView;
    private SideBar sideBar;
    private MyListAdapter listAdapter;
    private LayoutInflater inflater;
    private PopupWindowManager popupManager;
    private RightPop rightPop;
    private MyGridAdapter gridAdapter;
    private TextView resetButton;
    private HotCarTypeViewModel hotCarTypeViewModel;
    private BHotCarTypeModel hotCarTypeModel;
    /**
     * Set only in buildHeaderViews. It picks the grid's list, the icon size and the click path,
     * and loadData does not recompute it.
     */
    private boolean hasHotCars;
    private View anchorView;
    /**
     * Gates both the highlight of the selected row and the one-time automatic opening of its right
     * pop.
     */
    private boolean hasInitialSelection;  // 是否高亮已选车系
    private String selectedBrandName;
    private String selectedBrandValue;
    private String selectedTagId;
    private String selectedTagValue;
    private RecyclerView historyRecyclerView;
    private SuperTitleBar titleBar;

    /**
     * Map that picks are written into; init replaces it with the map passed by the constructor.
     */
    private HashMap<String, NValue> filterParams = new HashMap<>();
    ImageView newEnergyIcon;
    TextView newEnergyText;
    LinearLayout newEnergyLayout;
    private boolean newEnergyOnly;
    /**
     * Reassigned, not refilled, when stored history exists. The adapters read this field on every
     * call, so they see the new list.
     */
    private List<BrandOptionModel.Car> historyBrands = new ArrayList<>();
    private SharedPreferences preferences;

    // 标记是否需要在列表绑定到已选车系时自动弹出右侧 Pop
    private boolean autoSelectPending = true;

    /**
     * 为 true 时选中车系直接回调，不弹出右侧标签选择
     */
    private boolean fromFilter = false;

    @Override
    public View createView(LayoutInflater inflater) {
        this.inflater = inflater;
        View content = inflater.inflate(R.layout.E0, null);
        initViews(content);
        return content;
    }

    protected void initViews(View content) {
        brandListView = (StickyListHeadersListView) content.findViewById(R.id.Z0);
        letterHintView = (TextView) content.findViewById(R.id.O2);
        sideBar = (SideBar) content.findViewById(R.id.Z1);
        newEnergyLayout = content.findViewById(R.id.i2);
        newEnergyIcon = content.findViewById(R.id.h2);
        newEnergyText = content.findViewById(R.id.z);
        // Falls back to the built-in label when there is no new-energy container or its text is
        // empty.
        String seeOnlyText = "";
        if (OptionService.getInstance().getNewEnergyContainer() != null) {
            seeOnlyText = OptionService.getInstance().getNewEnergyContainer().seeNewEnergyOnlyText;
        }
        newEnergyText.setText(TextUtils.isEmpty(seeOnlyText) ? "仅看新能源" : seeOnlyText);
        newEnergyLayout.setOnClickListener(this);
        // The icon reflects the flag that init read from OptionService.
        newEnergyIcon.setImageResource(newEnergyOnly ? R.drawable.v : R.drawable.w);

        titleBar = content.findViewById(R.id.s2);
        titleBar.setTitle("选择品牌");
        titleBar.getBackBtn().setVisibility(View.VISIBLE);
        titleBar.getBackBtn().setImageResource(R.drawable.r);
        titleBar.getBackBtn().setOnClickListener(this::onBackClicked);

        sideBar.setTextView(letterHintView);
        sideBar.setData(this.sectionTitles);
        sideBar.setOnTouchingLetterChangedListener(this::scrollToSection);
        brandListView.setDrawingListUnderStickyHeader(true);
        brandListView.setAreHeadersSticky(true);
        brandListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // popupManager must already be set (by init) before any scroll state change
                // reaches here.
                popupManager.onListStateChanged();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        boolean hasSelectedCar = false;
        boolean hasSelectedTag = false;
        // 获取已选车系和标签
        for (Map.Entry<String, NValue> entry : filterParams.entrySet()) {
            String key = entry.getKey();
            NValue value = entry.getValue();
            // "minor" carries the selected brand's name and value; "tag" carries the selected
            // tag's id and value.
            if ("minor".equals(key)) {
                selectedBrandName = value.name;
                selectedBrandValue = value.value;
                hasSelectedCar = true;
            } else if ("tag".equals(key)) {
                selectedTagId = value.id;
                selectedTagValue = value.value;
                hasSelectedTag = true;
            }
        }
        // Missing keys become empty strings, so later equals calls get non-null arguments.
        if (!hasSelectedCar) {
            selectedBrandName = "";
            selectedBrandValue = "";
        }
        if (!hasSelectedTag) {
            selectedTagId = "";
            selectedTagValue = "";
        }

        // Header rows are added before setAdapter. Their number and order (history, hot, button)
        // match the 历, 热 and * entries that buildSections put first in sectionIndexMap.
        buildHeaderViews();

        listAdapter = new MyListAdapter();
        brandListView.setAdapter(listAdapter);

        // 查找已选车系并记录其位置
        for (int i = 0; i < flatCars.size(); i++) {
            BrandOptionModel.Car car = flatCars.get(i);
            if (car.mName.equals(selectedBrandName) || car.mValue.equals(selectedBrandValue)) {
                car.selTagId = selectedTagId;
                car.selTagValue = selectedTagValue;
                // 自动选中当前车系
                NValue nv = new NValue(car.mName, car.mValue);
                filterParams.put("minor", nv);
                brandListView.setSelection(i);
                break;
            }
        }
    }

    /**
     * resetButton must already be found, so buildHeaderViews calls this as its last step.
     */
    protected void bindClick() {
        resetButton.setOnClickListener(this);
    }

    @Override
    public void onRightPopItemClicked(String brandId, Tag tag) {
        // 处理右侧列表点击
        String tagName;
        String brandName;

        // Both fields are stamped by showRightPop or showRightPopDirect. If either is empty,
        // nothing is written, no listener is called, and the tracking event carries empty brand
        // and tag names.
        if (!TextUtils.isEmpty(tag.mCarName) && !TextUtils.isEmpty(tag.mValue)) {
            // 保存品牌选择
            NValue brandValue = new NValue();
            // The brand id comes from the callback argument, the name from the display name, and
            // the value from the car value copied onto the tag.
            brandValue.id = brandId;
            brandName = tag.mCarDisplayName;
            brandValue.name = brandName;
            brandValue.value = tag.mCarName;
            filterParams.put("minor", brandValue);

            // 保存标签选择
            NValue tagValue = new NValue();
            tagValue.id = tag.mId;
            tagName = tag.mName;
            tagValue.name = tagName;
            tagValue.value = tag.mValue;
            filterParams.put("tag", tagValue);

            if (tabClickedListener != null) {
                tabClickedListener.onTabClicked(null, false, false);
            }
        } else {
            brandName = "";
            tagName = "";
        }
        // anls_info is this map's toString. For brand X and tag Y it reads like {brand=X,
        // tag_name=Y}, with key order set by HashMap.
        Map<String, String> params = new HashMap<>();
        params.put("brand", brandName);
        params.put("tag_name", tagName);
        TrackingHelper.trackClick(new TrackingService.ParamsBuilder()
                .setPage(PageType.LIST.getName(), "", SortPop.class.getSimpleName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "brand", "submit", ""))
                .putParam("anls_info", params.toString())
                .putParam("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .build());
    }

    /**
     * Runs inside the constructors, before any view exists. Coming from a filter turns off the
     * automatic right pop, and the new-energy flag is read before loadData so it picks the right
     * data source.
     */
    private void init(HashMap<String, NValue> params, View anchorView, PopupWindowManager popupWindowManager,
                        boolean hasInitialSelection, boolean fromFilter, PopSourceType sourceType) {
        this.popupManager = popupWindowManager;
        this.anchorView = anchorView;
        this.hasInitialSelection = hasInitialSelection;
        this.filterParams = params;
        this.fromFilter = fromFilter;
        if (fromFilter) {
            this.autoSelectPending = false;
        }
        this.newEnergyOnly = OptionService.getInstance().isNewEnergyOnly();
        loadData();
    }

    private void loadData() {
        commonBrands.clear();
        hotBrands.clear();
        hotCarTypeBrands.clear();
        historyBrands.clear();

        // In new-energy mode a fresh model is built from the new-energy container and pre-handled;
        // otherwise the options model's brand model is used.
        BrandOptionModel brandModel = new BrandOptionModel();
        if (newEnergyOnly) {
            brandModel.mFilterValueContainer = OptionService.getInstance().getNewEnergyContainer();
            brandModel.preHandleData();
        } else {
            brandModel = OptionService.getInstance().getOptionsModel().getBrandModel();
        }

        if (brandModel != null) {
            if (!EmptyUtil.isEmpty(brandModel.getCommonList())) {
                commonBrands.addAll(brandModel.getCommonList());
            }
            if (!EmptyUtil.isEmpty(brandModel.getHotBrandList())) {
                hotBrands.addAll(brandModel.getHotBrandList());
            }
        }

        hotCarTypeModel = BHotCarTypeModel.getModel();
        if (hotCarTypeModel != null) {
            if (!EmptyUtil.isEmpty(hotCarTypeModel.brandTagList)) {
                hotCarTypeBrands.addAll(hotCarTypeModel.brandTagList);
            }
        }

        preferences = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getPreferences();
        // Browsing history is stored as a JSON list of cars under "history_brand". When nothing is
        // stored, the list cleared above stays empty.
        String historyJsonStr = preferences.getString("history_brand", "");
        if (!TextUtils.isEmpty(historyJsonStr)) {
            historyBrands = JsonUtil.parseList(historyJsonStr, BrandOptionModel.Car.class);
        }

        // Must run after all source lists are filled, since it reads historyBrands, hotBrands,
        // hotCarTypeBrands and commonBrands.
        buildSections();
        // A new view model is created on every load, including each new-energy toggle;
        // onBackClicked releases the current one.
        hotCarTypeViewModel = new HotCarTypeViewModel(Common.getInstance().getApplication());
    }

    /**
     * Rebuilds sectionTitles, sectionIndexMap and flatCars together. index advances once per
     * header row and then once per car. Example: no history, hot rows present, group A with 2 cars
     * and group B with 1 gives 热=0, *=1, A=2, B=4.
     */
    private void buildSections() {
        sectionTitles.clear();
        sectionIndexMap.clear();
        flatCars.clear();
        int index = 0;

        if (!EmptyUtil.isEmpty(historyBrands)) {
            sectionTitles.add("历");
            sectionIndexMap.put("历", 0);
            index++;
        }

        if (!EmptyUtil.isEmpty(hotBrands) || !EmptyUtil.isEmpty(hotCarTypeBrands)) {
            sectionTitles.add("热");
            sectionIndexMap.put("热", index++);
        }

        // "*" is added every time because buildHeaderViews always adds the reset button row.
        sectionTitles.add("*");
        sectionIndexMap.put("*", index++);

        String lastSection = null;
        for (int i = 0; i < commonBrands.size(); i++) {
            BrandOptionModel.Common common = commonBrands.get(i);
            // A new title starts only when the group name differs from the previous group's name,
            // so consecutive groups with the same name share one entry. A group with no cars maps
            // its title to the next car's position.
            if (lastSection == null || !lastSection.equals(common.mCommonName)) {
                lastSection = common.mCommonName;
                sectionIndexMap.put(lastSection, index);
                sectionTitles.add(lastSection);
            }

            List<BrandOptionModel.Car> cars = common.mCarList;
            if (cars != null && cars.size() > 0) {
                for (int j = 0; j < cars.size(); j++) {
                    BrandOptionModel.Car car = cars.get(j);
                    // getHeaderId and getHeaderView read this stamped name.
                    car.mCommonName = common.mCommonName;
                    flatCars.add(car);
                    index++;
                }
            }
        }
    }

    private void buildHeaderViews() {
        // 历史浏览记录
        if (historyBrands != null && historyBrands.size() > 0) {
            // Shown only when history exists, matching the 历 entry that buildSections adds under
            // the same condition.
            View historyHeaderView = inflater.inflate(R.layout.G0, null);
            TextView titleHistory = historyHeaderView.findViewById(R.id.B2);
            titleHistory.setText("历史浏览记录");
            historyRecyclerView = historyHeaderView.findViewById(R.id.J1);
            // History items scroll horizontally in one row.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.HORIZONTAL, false);
            historyRecyclerView.setLayoutManager(linearLayoutManager);
            DefaultItemAnimator animator = new DefaultItemAnimator();
            historyRecyclerView.setItemAnimator(animator);
            HistoryAdapter adapter = new HistoryAdapter();
            historyRecyclerView.setAdapter(adapter);
            brandListView.addHeaderView(historyHeaderView);
        }

        // 热门车系和热门品牌
        if (!EmptyUtil.isEmpty(hotBrands) || !EmptyUtil.isEmpty(hotCarTypeBrands)) {
            View gridHeaderView = inflater.inflate(R.layout.H0, null);
            MyGridView grid = gridHeaderView.findViewById(R.id.V);
            TextView titleHot = gridHeaderView.findViewById(R.id.D2);
            // Hot series take priority: if any exist, the grid shows them and hot brands are not
            // shown.
            if (!EmptyUtil.isEmpty(hotCarTypeBrands)) {
                hasHotCars = true;
                if (hotCarTypeModel != null && !TextUtils.isEmpty(hotCarTypeModel.modelTitle)) {
                    titleHot.setText(hotCarTypeModel.modelTitle);
                } else {
                    titleHot.setText("热门车系");
                }

                    // Sends one exposure event for each non-null hot series, with its position in
                    // the mti.
                    for (int i = 0; i < hotCarTypeBrands.size(); i++) {
                    BrandOptionModel.Car car = hotCarTypeBrands.get(i);
                    if (car != null) {
                        // 埋点: 热门车系曝光
                        TrackingHelper.trackExpose(new TrackingService.ParamsBuilder()
                                .setPage(PageType.LIST.getName(), "", BrandPop.class.getName())
                                .setMti(MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), "series", "screen",
                                        String.valueOf(i)))
                                .putParam("name", car.mName)
                                .build());
                    }
                }
            } else {
                hasHotCars = false;
                titleHot.setText("热门品牌");
            }
            // The adapter holds the chosen list itself; the new-energy toggle swaps it through
            // setCars.
            gridAdapter = new MyGridAdapter(hasHotCars ? hotCarTypeBrands : hotBrands);
            grid.setAdapter(gridAdapter);
            brandListView.addHeaderView(gridHeaderView);
        }

        // 清空 按钮
        View buttonView = inflater.inflate(R.layout.W0, null);
        resetButton = buttonView.findViewById(R.id.E2);

        if (resetButton != null) {
            // 已有选中车系时置灰，否则高亮
            if (!TextUtils.isEmpty(selectedBrandName) && !resetButton.getText().toString().equals(selectedBrandName)) {
                resetButton.setTextColor(Color.parseColor("#5F6670"));
            } else {
                resetButton.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.n));
            }
        }
        brandListView.addHeaderView(buttonView);

        // Only detachment matters; it is forwarded to the popup manager through onDetached.
        brandListView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onDetached();
            }
        });
        bindClick();
    }


    private void onDetached() {
        popupManager.onListStateChanged();
    }

    private void onBackClicked(View view) {
        // Dismisses the whole popup and releases the view model created by loadData.
        popupManager.dismiss();
        if (hotCarTypeViewModel != null) {
            hotCarTypeViewModel.release();
        }
    }

    /**
     * Called by the side bar with a section title; titles missing from sectionIndexMap give -1 and
     * are ignored.
     */
    private void scrollToSection(String section) {
        int position = indexOfSection(section);
        if (position != -1) {
            brandListView.setSelection(position);
        }
    }

    private int indexOfSection(String section) {
        if (sectionIndexMap == null || sectionIndexMap.get(section) == null) {
            return -1;
        }
        return sectionIndexMap.get(section);
    }

    /**
     * 点击热门车系
     */
    private void selectHotCar(BrandOptionModel.Car car, int index) {
        NValue carValue = new NValue();
        carValue.id = car.mId;
        carValue.name = car.mName;
        carValue.value = car.mValue;
        filterParams.remove("minor");
        filterParams.put("tag", carValue);

        if (tabClickedListener != null) {
            tabClickedListener.onTabClicked(null, false, false);
        }

        // 热门车系点击埋点
        TrackingHelper.trackClick(new TrackingService.ParamsBuilder()
                .setPage(PageType.LIST.getName(), "", BrandPop.class.getName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), "series", "screen", String.valueOf(index)))
                .putParam("name", car.mName)
                .build());
    }

    /**
     * 直接选中某一个车系
     */
    private void selectCar(BrandOptionModel.Car car) {
        NValue nValue = new NValue();
        nValue.id = car.mId;
        nValue.name = car.mName;
        nValue.value = car.mValue;
        filterParams.put("minor", nValue);

        if (tabClickedListener != null) {
            tabClickedListener.onTabClicked(null, false, false);
        }
    }

    /**
     * 显示右侧弹窗，已显示时将其关闭
     */
    private void showRightPop(BrandOptionModel.Car car) {
        // Each tag is stamped with the car's value and display name so onRightPopItemClicked can
        // rebuild the brand from the tag alone. mTagList must be non-null.
        List<Tag> tags = car.mTagList;
        for (int i = 0; i < tags.size(); i++) {
            Tag item = tags.get(i);
            item.mCarName = car.mValue;
            item.mCarDisplayName = car.mName;
        }
        if (popupManager.isRightPopShowing()) {
            popupManager.dismissRightPop();
        } else {
            if (rightPop == null) {
                rightPop = new RightPop(inflater);
            }
            // With keepNonLimitTags false, the shown tags come from a clone of the car without its
            // non-limit tags.
            if (!keepNonLimitTags) {
                tags = BrandOptionModel.cloneCarWithOutNonlimitTag(car).mTagList;
            }
            rightPop.setTags(tags);
            rightPop.setOnItemClickedListener(this);
            rightPop.setCar(car);
            rightPop.show(anchorView, null);
            popupManager.showRightPop(rightPop);
        }
    }

    /**
     * Removes both the brand and the tag; other filter keys are untouched.
     */
    private void clearSelection() {
        filterParams.remove("minor");
        filterParams.remove("tag");
    }

    /**
     * Field initializers run before a constructor body, so this is already true when init runs,
     * despite where it is declared.
     */
    private boolean keepNonLimitTags = true;

    /**
     * For the FILTER source, picks go into the map returned by Options.getFilterParams; otherwise
     * they go into this object's own new map. prepare runs before init because loadData reads
     * OptionService's models. fromFilter is always false here.
     */
    public BrandPop(View anchorView, PopupWindowManager manager, boolean hasInitialSelection, PopSourceType sourceType) {
        if (sourceType == PopSourceType.FILTER) {
            filterParams = Options.getInstance().getFilterParams();
        }
        OptionService.getInstance().prepare();
        init(filterParams, anchorView, manager, hasInitialSelection, false, sourceType);
    }

    /**
     * Uses the caller's map directly, so picks appear in that map.
     */
    public BrandPop(HashMap<String, NValue> params, View anchorView, PopupWindowManager popupWindowManager,
                    boolean hasInitialSelection, boolean fromFilter, PopSourceType sourceType) {
        init(params, anchorView, popupWindowManager, hasInitialSelection, fromFilter, sourceType);
    }

    /**
     * Unlike showRightPop, this does not check isRightPopShowing; it always sets up and shows the
     * right pop. List rows and the automatic open use it.
     */
    private void showRightPopDirect(BrandOptionModel.Car car) {
        List<Tag> tags = car.mTagList;
        for (int i = 0; i < tags.size(); i++) {
            Tag item = tags.get(i);
            item.mCarName = car.mValue;
            item.mCarDisplayName = car.mName;
        }
        if (rightPop == null) {
            rightPop = new RightPop(inflater);
        }
        if (!keepNonLimitTags) {
            tags = BrandOptionModel.cloneCarWithOutNonlimitTag(car).mTagList;
        }
        rightPop.setTags(tags);
        rightPop.setCar(car);
        rightPop.setOnItemClickedListener(this);
        rightPop.show(anchorView, null);
        popupManager.showRightPop(rightPop);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.E2) {
            // Reset clears both keys, sends a tracking event with empty anls_info, then notifies
            // the listener.
            clearSelection();
            // 分析埋点
            TrackingHelper.trackClick(new TrackingService.ParamsBuilder()
                    .setPage(PageType.LIST.getName(), "", SortPop.class.getSimpleName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "brand", "submit", ""))
                    .putParam("anls_info", "")
                    .putParam("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                    .build());
            if (tabClickedListener != null) {
                tabClickedListener.onTabClicked(null, false, false);
            }
        } else if (id == R.id.h0) {
            popupManager.dismiss();
        } else if (id == R.id.i2) {
            // 仅看新能源
            newEnergyOnly = !newEnergyOnly;
            OptionService.getInstance().setNewEnergyOnly(newEnergyOnly);
            newEnergyIcon.setImageResource(newEnergyOnly ? R.drawable.v : R.drawable.w);
            loadData();
            if (gridAdapter != null) {
                gridAdapter.setCars(hasHotCars ? hotCarTypeBrands : hotBrands);
                gridAdapter.notifyDataSetChanged();
            }
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Grid adapter for the hot row, showing either hot series or hot brands depending on
     * hasHotCars.
     */
    private class MyGridAdapter extends BaseAdapter {
        private List<BrandOptionModel.Car> cars;

        public MyGridAdapter(List<BrandOptionModel.Car> param) {
            cars = param;
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero cells.
            return EmptyUtil.isEmpty(cars) ? 0 : cars.size();
        }

        @Override
        public BrandOptionModel.Car getItem(int index) {
            return cars.get(index);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int index, View view, ViewGroup parent) {
            ViewHotHolder holder;
            if (view == null) {
                holder = new ViewHotHolder();
                view = inflater.inflate(R.layout.K0, null);
                view.setTag(holder);
            } else {
                holder = (ViewHotHolder) view.getTag();
            }

            // Views are looked up again on every bind, so the holder always points at the current
            // cell's views.
            holder.nameView = (TextView) view.findViewById(R.id.U2);
            holder.icon = (SimpleDraweeView) view.findViewById(R.id.k0);
            holder.clickArea = view.findViewById(R.id.O);
            final BrandOptionModel.Car car = getItem(index);
            holder.nameView.setText(car.mName);
            if (!TextUtils.isEmpty(car.mIcon)) {
                Uri uri = Uri.parse(car.mIcon);
                holder.icon.setImageURI(uri);
            } else {
                holder.icon.setImageResource(R.drawable.k);
            }
            // The cast requires the icon's parent to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.icon.getLayoutParams();
            // Series icons are 48×32 dp and brand icons 38×38 dp, converted to pixels.
            if (hasHotCars) {
                params.width = ScreenUtil.dp2px(48);
                params.height = ScreenUtil.dp2px(32);
            } else {
                params.width = ScreenUtil.dp2px(38);
                params.height = ScreenUtil.dp2px(38);
            }
            holder.icon.setLayoutParams(params);
            // Only the click area responds. The position is passed on for the hot-series tracking
            // event.
            holder.clickArea.setOnClickListener(v -> onGridItemClicked(car, index, v));

            return view;
        }

        private void onGridItemClicked(BrandOptionModel.Car car, int index, View v) {
            // Hot series always take the tag path. Hot brands either write "minor" at once
            // (fromFilter) or toggle the right pop.
            if (hasHotCars) {
                selectHotCar(car, index);
            } else {
                if (fromFilter) {
                    selectCar(car);
                } else {
                    showRightPop(car);
                }
            }
        }

        public void setCars(List<BrandOptionModel.Car> cars) {
            this.cars = cars;
        }
    }

    class ViewHolder {
        TextView nameView;
        TextView saleNumView;
        SimpleDraweeView icon;
    }

    public class ViewHotHolder {
        TextView nameView;
        SimpleDraweeView icon;
        View clickArea;
    }

    class HeaderViewHolder {
        TextView titleView;
    }

    /**
     * Adapter for the horizontal history row, backed by the historyBrands field.
     */
    class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

        public class HistoryViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            SimpleDraweeView iconView;
            View clickArea;

            HistoryViewHolder(View view) {
                super(view);
                nameView = view.findViewById(R.id.U2);
                iconView = view.findViewById(R.id.k0);
                clickArea = view.findViewById(R.id.s);
            }
        }

        @Override
        public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HistoryViewHolder(inflater.inflate(R.layout.L0, parent, false));
        }

        @Override
        public void onBindViewHolder(HistoryViewHolder holder, int position) {
            final BrandOptionModel.Car car = historyBrands.get(position);
            // A history entry takes the tag list of the car in flatCars with the same name and
            // value, so its right pop shows current tags. Without a match, the stored list is
            // kept.
            for (BrandOptionModel.Car item : flatCars) {
                if (item != null && car != null && item.mName.equals(car.mName) && item.mValue.equals(car.mValue)) {
                    car.mTagList = item.mTagList;
                    break;
                }
            }
            holder.nameView.setText(car.mName);
            if (!TextUtils.isEmpty(car.mIcon)) {
                // With no icon URL, the icon view is left unchanged.
                holder.iconView.setImageURI(Uri.parse(car.mIcon));
            }
            holder.clickArea.setOnClickListener(v -> onItemClicked(car, v));
        }

        private void onItemClicked(BrandOptionModel.Car car, View v) {
            // From a filter, the pick is written at once; otherwise the right pop is toggled.
            if (fromFilter) {
                selectCar(car);
            } else {
                showRightPop(car);
            }

        }

        @Override
        public int getItemCount() {
            // A null list, as parseList may return, counts as no items.
            return historyBrands == null ? 0 : historyBrands.size();
        }
    }

    /**
     * Main list adapter: each row is a flatCars entry, and rows share a sticky header according to
     * getHeaderId.
     */
    public class MyListAdapter extends BaseAdapter implements StickyListHeadersAdapter {

        @Override
        public View getHeaderView(int index, View view, ViewGroup parent) {
            HeaderViewHolder holder;
            if (view == null) {
                holder = new HeaderViewHolder();
                view = inflater.inflate(R.layout.F0, parent, false);
                holder.titleView = (TextView) view.findViewById(R.id.r2);
                view.setTag(holder);
            } else {
                holder = (HeaderViewHolder) view.getTag();
            }

            // The header text is the group name stamped on the row's car by buildSections.
            final BrandOptionModel.Car car = flatCars.get(index);
            holder.titleView.setText(car.mCommonName);

            return view;
        }

        @Override
        public long getHeaderId(int position) {
            final BrandOptionModel.Car car = flatCars.get(position);
            return car.mCommonName.charAt(0);
        }

        @Override
        public int getCount() {
            return flatCars.size();
        }

        @Override
        public BrandOptionModel.Car getItem(int i) {
            return flatCars.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int index, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.N0, parent, false);
                holder.nameView = (TextView) view.findViewById(R.id.q2);
                holder.icon = (SimpleDraweeView) view.findViewById(R.id.c0);
                holder.saleNumView = (TextView) view.findViewById(R.id.Q1);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            final BrandOptionModel.Car car = getItem(index);

            // The row is highlighted only when a selection should be shown and its name equals the
            // selected brand name.
            if (car.mName.equals(selectedBrandName) && hasInitialSelection) {
                view.setBackgroundColor(0xFFEDEDED);
                holder.nameView.setBackgroundColor(0xFFEDEDED);
                holder.nameView.setTextColor(Color.parseColor("#22AC38"));

                // The first time the selected row binds, its right pop opens directly; clearing
                // the flag keeps later rebinds from opening it again. init clears the flag
                // beforehand when coming from a filter.
                if (autoSelectPending) {
                    BrandPop.this.showRightPopDirect(car);
                    autoSelectPending = false;
                }
            } else {
                view.setBackgroundColor(Color.WHITE);
                holder.nameView.setBackgroundResource(R.drawable.d);
                holder.nameView.setTextColor(Color.parseColor("#5F6670"));
            }

            if (!TextUtils.isEmpty(car.mIcon)) {
                holder.icon.setImageURI(Uri.parse(car.mIcon));
            } else {
                holder.icon.setImageResource(R.drawable.k);
            }
            holder.nameView.setText(car.mName);
            // The sales text row is hidden when the car has no sales text.
            holder.saleNumView.setVisibility(TextUtils.isEmpty(car.nevSaleNumText) ? View.GONE : View.VISIBLE);
            holder.saleNumView.setText(car.nevSaleNumText);
            // The whole row is clickable; a new listener is set on each bind, since rows are
            // reused.
            view.setOnClickListener(v -> onBrandClicked(car, v));
            return view;
        }

        private void onBrandClicked(BrandOptionModel.Car car, View v) {
            // Outside a filter, list rows always open the right pop, unlike grid and history taps,
            // which toggle it.
            if (fromFilter) {
                selectCar(car);
            } else {
                showRightPopDirect(car);
            }
        }
    }
}
