/*
 * Shows a brand picker: a sticky-header list of every brand grouped by section name, with a letter
 * side bar and header rows for history, recommended and hot brands and an "all brands" button. The
 * constructor copies the model's groups, flattens them into listCars with a section-to-position
 * index, starts the recommended-brand load and reads history JSON from shared preferences.
 * createView must run before any click, because it stores the inflater and builds every view.
 * Picks either write "minor" at once or open a RightPop of the brand's tags whose callback writes
 * "minor" and "tag". Both paths write into the params map and then notify the tab listeners.
 */
package com.oblalor.android.haoche_c.ui.popupwindow;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.popupwindow.model.RecommendBrandRepository;
import com.oblalor.android.network.model.RecommendBrandModel;
import com.oblalor.android.network.model.options.BrandOptionModel;
import com.oblalor.android.network.model.options.BrandOptionModel.Car;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.network.model.options.Tag;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.statistic.track.brand_page.HistoryBrandClickTrack;
import com.oblalor.android.statistic.track.brand_page.HotBrandClickTrack;
import com.oblalor.android.statistic.track.brand_page.NormalBrandClickTrack;
import com.oblalor.android.statistic.track.common.MtiIncidentIdInstance;
import com.oblalor.android.utils.JsonUtil;
import com.oblalor.android.view.MyGridView;
import com.oblalor.android.view.SideBar;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.views.SuperTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 品牌列表
 */
public class BrandPop extends Pop implements OnRightPopItemClickedListener {
    /**
     * Source groups from the model; each group carries a section name and its cars.
     */
    private final List<BrandOptionModel.Common> commonBrands = new ArrayList<>();
    /**
     * Hot brands for the grid header; a non-empty list also reserves the first two side-bar
     * entries.
     */
    private final List<BrandOptionModel.Car> hotBrands = new ArrayList<>();
    private List<BrandOptionModel.Car> recommendBrands = new ArrayList<>();
    /**
     * Every car of every group in model order; the sticky list adapter and the initial scroll
     * index into this list.
     */
    private final List<BrandOptionModel.Car> listCars = new ArrayList<>();
    /**
     * Maps each side-bar label to the count used as its scroll position; filled only by
     * buildSectionIndex.
     */
    private final Map<String, Integer> letterIndexMap = new HashMap<>();
    private final ArrayList<String> letters = new ArrayList<>();

    private StickyListHeadersListView brandListView;
    private TextView dialogTextView;
    private SideBar sideBar;
    private SuperTitleBar titleBar;
    private RecyclerView mHistoryRv;
    private TextView mAllBrandTv;
    private String selectedBrandName;
    private String selectedBrandValue;
    private String selectedTagId, selectedTagValue;

    private LayoutInflater inflater;
    private View anchorView;
    private boolean highlightSelected;
    /**
     * Selection state shared with the caller: key "minor" holds the chosen brand and key "tag" the
     * chosen tag, and the click handlers write into it.
     */
    private HashMap<String, NValue> params = new HashMap<>();
    private RightPop rightPop;
    private PopupWindowManager popupManager;

    private SharedPreferences mPreferences;

    private List<BrandOptionModel.Car> mHistoryBrand;

    // 推荐品牌区域
    private final RecommendBrandRepository recommendRepository = new RecommendBrandRepository();
    /**
     * Receives results from the recommended-brand repository; observeRecommendBrands consumes
     * them.
     */
    private final MutableLiveData<Resource<Model<String>>> recommendLiveData = new MutableLiveData<>();
    private RecommendBrandAdapter mRecommendAdapter;
    private TextView mRecommendTitle;

    // 是否刚进来，初始化时选择一次，等于true在RightPop弹出，之后等于false
    private boolean needInitSelect = true;

    /**
     * Passed to RightPop.setShowCount each time the tag pop is shown.
     */
    private boolean mAllowSelectCount = true;

    // 是否显示不限标签
    private boolean showNonlimitTag = true;

    /**
     * When true, a click on any brand row, grid cell or history item calls selectCar at once and
     * never opens the tag pop.
     */
    private boolean directClick = false;

    /**
     * FILTER takes the map from Options.getParams and SUBSCRIBE the map from cloneParams; any
     * other source type keeps the empty map created at the field.
     */
    public BrandPop(BrandOptionModel model, View anchorView,
                    PopupWindowManager popupWindowsManager, boolean highlightSelected, PopupWindowManager.PopSourceType sourceType) {
        if (sourceType == PopupWindowManager.PopSourceType.FILTER) {
            params = Options.getInstance().getParams();
        } else if (sourceType == PopupWindowManager.PopSourceType.SUBSCRIBE) {
            params = Options.getInstance().cloneParams();
        }
        initialize(model, params, anchorView, popupWindowsManager, highlightSelected, false, sourceType);
    }

    /**
     * Uses the caller's params map as is; directSelect turns on immediate selection.
     */
    public BrandPop(BrandOptionModel model, HashMap<String, NValue> params, View anchorView,
                    PopupWindowManager popupWindowsManager, boolean highlightSelected, boolean directSelect, PopupWindowManager.PopSourceType sourceType) {
        initialize(model, params, anchorView, popupWindowsManager, highlightSelected, directSelect, sourceType);

    }

    /**
     * Must fill commonBrands and hotBrands before buildSectionIndex, since the index reads both
     * lists.
     */
    private void initialize(BrandOptionModel model, HashMap<String, NValue> params, View anchorView,
                            PopupWindowManager popupWindowsManager, boolean highlightSelected, boolean directSelect, PopupWindowManager.PopSourceType sourceType) {
        this.popupManager = popupWindowsManager;
        this.anchorView = anchorView;
        this.highlightSelected = highlightSelected;
        this.params = params;
        this.directClick = directSelect;
        // With direct selection there is no tag pop, so the automatic opening for the preselected
        // row is turned off.
        if (directSelect) {
            needInitSelect = false;
        }

        if (!EmptyUtil.isEmpty(model.getCommonList())) {
            commonBrands.addAll(model.getCommonList());
        }
        if (!EmptyUtil.isEmpty(model.getHotBrandList())) {
            hotBrands.addAll(model.getHotBrandList());
        }
        buildSectionIndex();

        // The observer is attached before the load starts so that a quick result is not missed.
        observeRecommendBrands();
        if (AbTestServiceImpl.getInstance().isRecommendBrandEnabled()) {
            recommendRepository.loadRecommendBrands(recommendLiveData);
        }

        mPreferences = SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).getPreferences();
        // An empty stored string leaves mHistoryBrand null, and then no history header is added.
        String result = mPreferences.getString("history_brand", "");
        if (!TextUtils.isEmpty(result)) {
            mHistoryBrand = JsonUtil.parseList(result, BrandOptionModel.Car.class);
        }
    }

    /**
     * Status 2 takes the network payload, caches the raw JSON under "recommend_brand" and parses
     * it; any other status falls back to that cached JSON. A failed parse leaves recommendBrands
     * null. The views are refreshed only if addHeaderViews has already created them; otherwise it
     * reads recommendBrands itself when it builds them.
     */
    private void observeRecommendBrands() {
        recommendLiveData.observeForever(new BaseObserver<Resource<Model<String>>>() {
            @Override
            protected void onValue(Resource<Model<String>> resource) {
                if (resource.status == 2) {
                    if (resource.data != null) {
                        // The string is cached before parsing, so the fallback branch sees the
                        // latest payload even when it cannot be parsed.
                        Bra.getDefault().putString("recommend_brand", resource.data.data);

                        RecommendBrandModel recommendBrandModel = JsonUtil.parseObject(resource.data.data, RecommendBrandModel.class);
                        recommendBrands = recommendBrandModel != null ? recommendBrandModel.mRecommendBrandList : null;
                    }
                } else {
                    String json = Bra.getDefault().getString("recommend_brand", "");
                    if (!TextUtils.isEmpty(json)) {
                        RecommendBrandModel recommendBrandModel = JsonUtil.parseObject(json, RecommendBrandModel.class);
                        recommendBrands = recommendBrandModel != null ? recommendBrandModel.mRecommendBrandList : null;
                    }
                }

                // Hidden whenever the list is null or empty, so no title shows above an empty
                // grid.
                if (mRecommendTitle != null) {
                    mRecommendTitle.setVisibility(!EmptyUtil.isEmpty(recommendBrands)
                            ? View.VISIBLE : View.GONE);
                }
                if (mRecommendAdapter != null) {
                    mRecommendAdapter.replaceBrands(recommendBrands);
                    mRecommendAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Needs mAllBrandTv, which exists only after createView has run. The disabled button no longer
     * takes clicks.
     */
    public void markAllBrandsSelected() {
        mAllBrandTv.setText("所有品牌");
        mAllBrandTv.setEnabled(false);
    }

    public void setShowNonlimitTags(boolean show) {
        this.showNonlimitTag = show;
    }

    public void setTagSelectEnabled(boolean enable) {
        this.mAllowSelectCount = enable;
    }

    /**
     * Walks the groups in order, records a label at the current count whenever the section name
     * changes, and adds one to the count per car. Example with hot brands present, group "A"
     * holding 3 cars and "B" 2: 热→0, *→1, A→2, B→5.
     */
    private void buildSectionIndex() {
        int count = 0;
        // The two hot labels add 2 to count although no hot car enters listCars, so later labels
        // start at 2.
        if (hotBrands != null && hotBrands.size() > 0) {
            letters.add("热");
            letterIndexMap.put("热", count);
            letters.add("*");
            letterIndexMap.put("*", 1);
            count += 2;
        }
        String commonName = null;
        for (int x = 0; x < commonBrands.size(); x++) {
            BrandOptionModel.Common common = commonBrands.get(x);
            // Only a change from the previous group's name adds a label, so neighbouring groups
            // with the same name share one side-bar entry.
            if (commonName == null || !commonName.equals(common.mCommonName)) {
                commonName = common.mCommonName;
                letterIndexMap.put(commonName, count);
                letters.add(commonName);
            }
            List<BrandOptionModel.Car> carList = common.mCarList;
            if (carList != null && carList.size() > 0) {
                for (int y = 0; y < carList.size(); y++) {
                    BrandOptionModel.Car car = carList.get(y);
                    // Each car is stamped with its group name so the adapter can derive its sticky
                    // header from the car alone.
                    car.mCommonName = common.mCommonName;
                    listCars.add(car);
                    count++;
                }
            }
        }
    }

    @Override
    public View createView(LayoutInflater inflater) {
        this.inflater = inflater;
        // Inflated without a parent; the popup window hosts the returned view.
        View view = inflater.inflate(R.layout.pop_brand, null);
        initViews(view);

        return view;
    }

    @Override
    protected void initViews(View view) {
        brandListView = (StickyListHeadersListView) view.findViewById(R.id.list_brand);
        dialogTextView = (TextView) view.findViewById(R.id.tv_dialog);
        sideBar = (SideBar) view.findViewById(R.id.sidebar);


        titleBar = (SuperTitleBar) view.findViewById(R.id.title_bar);
        titleBar.setTitle("选择品牌");
        titleBar.getBackBtn().setVisibility(View.VISIBLE);
        titleBar.getBackBtn().setImageResource(R.drawable.icon_filter_close);
        // The close icon in the title bar records a click event and dismisses the popup.
        titleBar.getBackBtn().setOnClickListener(
                v -> onAllBrandsClicked(v));

        sideBar.setTextView(dialogTextView);
        // Labels come from buildSectionIndex, so the side bar follows the model's group order.
        sideBar.setData(letters);
        sideBar.setOnTouchingLetterChangedListener(s -> scrollToLetter(s));

        //make the header visible all the time
        brandListView.setDrawingListUnderStickyHeader(true);
        brandListView.setAreHeadersSticky(true);
        // Any change in scroll state closes all open pops, including a RightPop over the list.
        brandListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                popupManager.dismissAllPops();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // the selected values are taken from the params
        Iterator it = params.entrySet().iterator();
        // Reads the current picks from params before the headers and adapter are built: the
        // all-brands text color and row highlighting both depend on selectedBrandName.
        while (it.hasNext()) {
            HashMap.Entry entry = (HashMap.Entry) it.next();
            Object key = entry.getKey();
            Object value = entry.getValue();

            if ("minor".equals(key)) {
                NValue nValue = (NValue) value;
                selectedBrandName = nValue.name;
                selectedBrandValue = nValue.value;
            } else if ("tag".equals(key)) {
                NValue nValue = (NValue) value;
                selectedTagId = nValue.id;
                selectedTagValue = nValue.value;
            }
        }

        // Headers are added before setAdapter, in the order history, recommend, hot, all-brands
        // button.
        addHeaderViews();
        brandListView.setAdapter(new MyListAdapter());

        // scroll to the item of the selected brand
        for (int x = 0; x < listCars.size(); x++) {
            Car car = listCars.get(x);
            // The first car matching by display name or by value wins. The params' tag is copied
            // onto it so the tag pop can show that tag, and "minor" is rebuilt from the car's own
            // name and value.
            if (car.mName.equals(selectedBrandName) || car.mValue.equals(selectedBrandValue)) {
                car.selTagId = selectedTagId;
                car.selTagValue = selectedTagValue;

                NValue minor = new NValue(car.mName, car.mValue);
                params.put("minor", minor);

                brandListView.setSelection(x);
                break;
            }
        }
    }

    /**
     * Records a click event and closes this popup; it clears no selection.
     */
    private void onAllBrandsClicked(View v) {
        new CommonClickTrack(PageType.CITY_PAGE, BrandPop.class)
                .setEventId("901577076114")
                .asyncCommit();
        popupManager.dismissPopup();
    }

    /**
     * Adds one to the stored count, and one more when the history header exists. Example with hot
     * brands and no history: "A" stored as 2 becomes 3, the row after the recommend, hot and
     * all-brands headers. An unknown label only records the click.
     */
    private void scrollToLetter(String letter) {
        int index = indexOfLetter(letter);
        if (index != -1) {
            if (!EmptyUtil.isEmpty(mHistoryBrand)) {
                index++;
            }
            index++;
            brandListView.setSelection(index);
        }
        new CommonClickTrack(PageType.CITY_PAGE, BrandPop.class)
                .setEventId("901577076115")
                .asyncCommit();
    }

    /**
     * The inflater must already be set, so this runs only from initViews.
     */
    private void addHeaderViews() {
        View hotView = inflater.inflate(R.layout.pop_brand_hot_view, null);
        MyGridView gv = (MyGridView) hotView.findViewById(R.id.gv_brand);
        gv.setAdapter(new MyGridAdapter());

        //Header view of the history items
        if (mHistoryBrand != null && mHistoryBrand.size() > 0) {
            // The history row is added only for a non-empty history list, and scrollToLetter
            // accounts for it with one extra step.
            View historyView = inflater.inflate(R.layout.pop_brand_history_view, null);
            TextView historyTitle = historyView.findViewById(R.id.tv);
            // The title text depends on whether the recommended-brand feature is enabled.
            historyTitle.setText(AbTestServiceImpl.getInstance().isRecommendBrandEnabled() ? "历史筛选品牌" : "历史浏览记录");
            mHistoryRv = historyView.findViewById(R.id.recycle_view_brand_history);
            // A horizontal strip of history brands placed inside the vertical brand list.
            mHistoryRv.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.HORIZONTAL, false));
            mHistoryRv.setItemAnimator(new DefaultItemAnimator());
            mHistoryRv.setAdapter(new HistoryAdapter());
            brandListView.addHeaderView(historyView);
        }

        // 推荐品牌
        View recommendView = inflater.inflate(R.layout.pop_brand_recommend_view, null);
        MyGridView recommendGridView = (MyGridView) recommendView.findViewById(R.id.gv_brand);
        // Kept in a field so the recommend observer can show or hide the title later.
        mRecommendTitle = (TextView) recommendView.findViewById(R.id.tv_brand_hot);
        // Starts hidden unless non-empty recommendations have already arrived; the observer
        // updates it later.
        mRecommendTitle.setVisibility(EmptyUtil.isEmpty(recommendBrands) ? View.GONE : View.VISIBLE);
        mRecommendTitle.setText("推荐品牌");
        mRecommendAdapter = new RecommendBrandAdapter();
        // The adapter keeps its own copy of the list, so later replacements go through
        // replaceBrands.
        mRecommendAdapter.replaceBrands(recommendBrands);
        recommendGridView.setAdapter(mRecommendAdapter);
        brandListView.addHeaderView(recommendView);

        // 热门品牌
        brandListView.addHeaderView(hotView);

        //Header view of the all brands button
        View popTag = inflater.inflate(R.layout.pop_tag_view, null);
        // Kept in a field for markAllBrandsSelected and afterCreate.
        mAllBrandTv = (TextView) popTag.findViewById(R.id.tv_brand_hot_all);

        //Init the view
        if (mAllBrandTv != null) {
            // Grey when a brand is selected whose name differs from the button text; otherwise
            // green, as when nothing is selected.
            if (!TextUtils.isEmpty(selectedBrandName)
                    && !mAllBrandTv.getText().toString().equals(selectedBrandName)) {
                mAllBrandTv.setTextColor(Color.parseColor("#5F6670"));
            } else {
                mAllBrandTv.setTextColor(Color.parseColor("#22AC38"));
            }
        }

        brandListView.addHeaderView(popTag);
        // Closing the list also closes any open pops, so a RightPop is not left over the screen.
        brandListView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onListDetached();
            }
        });

        // Runs last so that mAllBrandTv already exists when afterCreate registers its click
        // listener.
        afterCreate();
    }

    private void onListDetached() {
        // dismiss brand pop tag pop if any
        popupManager.dismissAllPops();
    }

    @Override
    protected void afterCreate() {
        // set item clicked event
        mAllBrandTv.setOnClickListener(this);
    }

    /**
     * The all-brands button clears both "minor" and "tag" and reports a null selection to the
     * normal listener.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_brand_hot_all) {
            // 所有品牌按钮只要选中就是取消
            clearSelectedParams();
            if (tabClickedListener != null) {
                tabClickedListener.onTabConfirmed(null, false);
            }
            if (tabClickedNormalListener != null) {
                tabClickedNormalListener.onTabClickedNormalHandle(null);
            }
        } else if (id == R.id.iv_back) {
            // The back view closes only this popup.
            popupManager.dismissPopup();
        }
    }

    // find the index for the section by letter
    private int indexOfLetter(String letter) {
        // Returns -1 for a label that is not in the index, and scrollToLetter then skips
        // scrolling.
        if (letterIndexMap == null || letterIndexMap.get(letter) == null) {
            return -1;
        }
        return letterIndexMap.get(letter);
    }

    /**
     * Used when direct selection is on. It sets "minor" from the car's id, name and value, and
     * leaves any existing "tag" entry in params.
     */
    private void selectCar(BrandOptionModel.Car car) {
        NValue minor = new NValue();
        minor.id = car.mId;
        minor.name = car.mName;
        minor.value = car.mValue;
        params.put("minor", minor);
        // Both listeners are called when present: the first with no payload and the second with
        // the updated params.
        if (tabClickedListener != null) {
            tabClickedListener.onTabConfirmed(null, false);
        }
        if (tabClickedNormalListener != null) {
            tabClickedNormalListener.onTabClickedNormalHandle(params);
        }
    }

    // show the right pop, containing children tags
    private void showTagPop(BrandOptionModel.Car car) {
        // Each tag is stamped with the car's value and display name, so onRightPopItemClicked can
        // rebuild the brand from the tag alone.
        List<Tag> tags = car.mTagList;

        for (int i = 0; i < tags.size(); i++) {
            tags.get(i).mCarName = car.mValue;
            tags.get(i).mCarDisplayName = car.mName;
        }

        // One RightPop is created lazily and reused for later brands.
        if (rightPop == null) {
            rightPop = new RightPop(inflater);
        }

        // With the non-limit tag hidden, the list comes from a cloned car without that tag, so the
        // car's own list is left as is.
        if (!showNonlimitTag) {
            // 去掉不限标签
            rightPop.setTags(BrandOptionModel.cloneCarWithOutNonlimitTag(car).mTagList);
        } else {
            // 普通展示全部可选
            rightPop.setTags(tags);
        }

        // Unlike toggleTagPop, this always shows the pop, even if one is already open.
        rightPop.setSelectedCar(car);
        rightPop.setShowCount(mAllowSelectCount);
        rightPop.setOnItemClickedListener(this);
        rightPop.showPopup(anchorView, null);
        popupManager.setRightPop(rightPop);
    }

    /**
     * The tag holds both halves of the pick: mCarName is the car's value (stamped by showTagPop or
     * toggleTagPop) and mValue is the tag's own value.
     */
    @Override
    public void onRightPopItemClicked(String id, Tag tag) {
        String carName = tag.mCarName;
        String carValue = tag.mValue;
        String carDisName = "";
        String tagVal = "";

        // Params are written and the listeners notified only when both values are present;
        // otherwise only the tracking below runs, with empty brand and tag names.
        if (!TextUtils.isEmpty(carName) && !TextUtils.isEmpty(carValue)) {
            // 拼装车辆信息
            NValue minor = new NValue();
            // The id comes from the pop's callback argument, while name and value come from the
            // stamped car fields.
            minor.id = id;
            minor.name = tag.mCarDisplayName;
            minor.value = carName;
            carDisName = tag.mCarDisplayName;
            params.put("minor", minor);

            // 拼装标签信息
            NValue nValue = new NValue();
            // Tag id and name come from the tag, and its value is the tag's own mValue.
            nValue.id = tag.mId;
            nValue.name = tag.mName;
            tagVal = tag.mName;
            nValue.value = carValue;
            params.put("tag", nValue);
            if (tabClickedListener != null) {
                tabClickedListener.onTabConfirmed(null, false);
            }
            if (tabClickedNormalListener != null) {
                tabClickedNormalListener.onTabClickedNormalHandle(params);
            }
        }
        //埋点
        new CommonClickTrack(PageType.CITY_PAGE, RightPop.class)
                .putParams("select_tag", tag != null ? tag.mName : "")
                .setEventId("901577076116").asyncCommit();
        // Brand and tag names for the tracking event; both stay empty when nothing was selected.
        Map<String, String> anls_info = new HashMap<>();
        anls_info.put("brand", carDisName);
        anls_info.put("tag_name", tagVal);
        new CommonClickTrack(PageType.LIST, SortPop.class)
                .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list",
                        "brand", "submit", ""))
                .putParams("anls_info", anls_info.toString())
                .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .asyncCommit();
    }

    // show or hide the right pop for the car
    private void toggleTagPop(BrandOptionModel.Car car) {
        // The tags are stamped even when this call only closes the pop.
        List<Tag> tags = car.mTagList;

        for (int i = 0; i < tags.size(); i++) {
            tags.get(i).mCarName = car.mValue;
            tags.get(i).mCarDisplayName = car.mName;
        }

        // A second click while a RightPop is open closes it instead of switching to the new brand.
        if (popupManager.isRightPopShowing()) {
            popupManager.dismissRightPop();
        } else {
            if (rightPop == null) {
                rightPop = new RightPop(inflater);
            }

            if (!showNonlimitTag) {
                // 去掉不限标签
                rightPop.setTags(BrandOptionModel.cloneCarWithOutNonlimitTag(car).mTagList);
            } else {
                // 普通展示全部可选
                rightPop.setTags(tags);
            }

            // Same setup as showTagPop, for hot, recommended and history clicks.
            rightPop.setOnItemClickedListener(this);
            rightPop.setSelectedCar(car);
            rightPop.setShowCount(mAllowSelectCount);
            rightPop.showPopup(anchorView, null);
            popupManager.setRightPop(rightPop);
        }
    }

    /**
     * Removes only the two keys this popup writes; other filters in params stay.
     */
    private void clearSelectedParams() {
        params.remove("minor");
        params.remove("tag");
    }

    class HeaderViewHolder {
        TextView title;
    }

    class ViewHolder {
        TextView title;
        SimpleDraweeView image;
    }

    /**
     * Shared by the hot and recommended grids; each getView fills its fields again.
     */
    public class ViewHotHolder {
        TextView title;
        SimpleDraweeView image;
        View floatView;
    }

    /**
     * Rows are the flattened cars; sticky headers come from each car's section name.
     */
    public class MyListAdapter extends BaseAdapter implements StickyListHeadersAdapter {

        @Override
        public int getCount() {
            return listCars.size();
        }

        @Override
        public Object getItem(int position) {
            return getCar(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public Car getCar(int position) {
            return listCars.get(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Standard view recycling: a new row is inflated only when there is no recycled view,
            // and its holder is stored in the view tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.pop_list_item_layout, parent, false);
                holder.title = (TextView) convertView.findViewById(R.id.text);
                holder.image = (SimpleDraweeView) convertView.findViewById(R.id.image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final Car item = getCar(position);
            // The highlight needs both a name match and highlightSelected; the else branch resets
            // colors because recycled rows may still carry the highlight.
            if (item.mName.equals(selectedBrandName) && highlightSelected) {
                convertView.setBackgroundColor(0xFFEDEDED);
                holder.title.setBackgroundColor(0xFFEDEDED);
                holder.title.setTextColor(Color.parseColor("#22AC38"));


                // The first time the selected row is drawn, its tag pop opens once; the flag then
                // stays false for the rest of this popup's life.
                if (needInitSelect) {
                    showTagPop(item);
                    needInitSelect = false;
                }
            } else {
                convertView.setBackgroundColor(0xFFFFFFFF);
                holder.title.setBackgroundResource(R.drawable.brand_list_item_selector);
                holder.title.setTextColor(Color.parseColor("#5F6670"));
            }

            // Icons that are empty or null fall back to a placeholder drawable, as in the hot and
            // recommend grids.
            if (!TextUtils.isEmpty(item.mIcon)) {
                // Any non-empty icon string is used as an image URI; empty or null icons take the
                // placeholder below.
                final Uri uri = Uri.parse(item.mIcon);
                holder.image.setImageURI(uri);
            } else {
                holder.image.setImageResource(R.drawable.cylavik_zhanwei_brand);
            }

            holder.title.setText(item.mName);

            // A new listener is set on every bind so a recycled row acts for its current car.
            convertView.setOnClickListener(v -> onCarClick(item, v));

            return convertView;
        }

        /**
         * Without direct selection it records a normal-brand click and always opens the tag pop
         * rather than toggling it.
         */
        private void onCarClick(Car item, View v) {
            if (directClick) {
                // 直接选择逻辑
                selectCar(item);
            } else {
                // 先选车系逻辑
                if (item != null) {
                    new NormalBrandClickTrack(BrandPop.this)
                            .setFinalSelectBrand(item.mName)
                            .asyncCommit();
                }
                showTagPop(item);
            }
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            HeaderViewHolder holder;
            if (convertView == null) {
                holder = new HeaderViewHolder();
                convertView = inflater.inflate(R.layout.pop_brand_header, parent, false);
                holder.title = (TextView) convertView.findViewById(R.id.text1);
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }

            // Shows the section name of the car at this position, so the header text follows the
            // row.
            String title = listCars.get(position).mCommonName;
            holder.title.setText(title);

            return convertView;
        }

        @Override
        public long getHeaderId(int position) {
            // The header id is the first character of the section name, so sections sharing a
            // first letter share one sticky header; for example "A" gives 65.
            return listCars.get(position).mCommonName.charAt(0);
        }
    }

    /**
     * Grid of hot brands inside the hot header; clicks toggle the tag pop.
     */
    private class MyGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // An empty hot list gives an empty grid.
            return EmptyUtil.isEmpty(hotBrands) ? 0
                    : hotBrands.size();
        }

        @Override
        public Object getItem(int position) {
            return getCar(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public Car getCar(int position) {
            return hotBrands.get(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHotHolder holder;
            if (convertView == null) {
                holder = new ViewHotHolder();
                // Inflated without a parent, and the holder fields are looked up again below on
                // every call.
                convertView = inflater.inflate(R.layout.pop_grid_item, null);
                convertView.setTag(holder);
            } else {
                holder = (ViewHotHolder) convertView.getTag();
            }
            holder.title = (TextView) convertView.findViewById(R.id.tv_grid_item);
            holder.image = (SimpleDraweeView) convertView.findViewById(R.id.iv_grid_item);
            holder.floatView = convertView.findViewById(R.id.float_view);

            final BrandOptionModel.Car item = getCar(position);
            holder.title.setText(item.mName);
            if (!TextUtils.isEmpty(item.mIcon)) {
                final Uri uri = Uri.parse(item.mIcon);
                holder.image.setImageURI(uri);
            } else {
                holder.image.setImageResource(R.drawable.cylavik_zhanwei_brand);
            }

            // Only the overlay view takes clicks, not the whole cell.
            holder.floatView.setOnClickListener(v -> onHotBrandClick(item, v));

            return convertView;
        }

        private void onHotBrandClick(Car item, View v) {
            // 热卖品牌直接各自展开二级选择
            if (directClick) {
                // 直接选择逻辑
                selectCar(item);
            } else {
                // 先选车系逻辑
                new HotBrandClickTrack(BrandPop.this)
                        .setHotBrand(item.mName)
                        .asyncCommit();
                // Toggles, so a second tap on a hot brand closes its tag pop.
                toggleTagPop(item);
            }
        }
    }

    /**
     * 推荐品牌
     */
    private class RecommendBrandAdapter extends BaseAdapter {
        /**
         * The adapter's own list, refilled only by replaceBrands.
         */
        private final List<Car> brands = new ArrayList<>();

        @Override
        public Object getItem(int position) {
            return getBrand(position);
        }

        public void replaceBrands(List<Car> recommendBrands) {
            // A null or empty input leaves the grid empty.
            brands.clear();
            if (!EmptyUtil.isEmpty(recommendBrands)) {
                brands.addAll(recommendBrands);
            }
        }

        @Override
        public int getCount() {
            // At most five recommended brands are shown; for example 8 brands give a count of 5,
            // while 3 give 3.
            return EmptyUtil.isEmpty(brands) ? 0 : brands.size() > 5 ? 5 : brands.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public Car getBrand(int position) {
            return brands.get(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHotHolder holder;
            if (convertView == null) {
                holder = new ViewHotHolder();
                convertView = inflater.inflate(R.layout.pop_grid_item, null);
                convertView.setTag(holder);
            } else {
                holder = (ViewHotHolder) convertView.getTag();
            }
            // Same cell layout and overlay click area as the hot grid.
            holder.title = (TextView) convertView.findViewById(R.id.tv_grid_item);
            holder.image = (SimpleDraweeView) convertView.findViewById(R.id.iv_grid_item);
            holder.floatView = convertView.findViewById(R.id.float_view);

            final Car item = getBrand(position);
            holder.title.setText(item.mName);
            if (!TextUtils.isEmpty(item.mIcon)) {
                final Uri uri = Uri.parse(item.mIcon);
                holder.image.setImageURI(uri);
            } else {
                holder.image.setImageResource(R.drawable.cylavik_zhanwei_brand);
            }

            holder.floatView.setOnClickListener(v -> onRecommendBrandClick(item, v));

            return convertView;
        }

        /**
         * Without direct selection it toggles the tag pop first and then records the click with
         * the brand name.
         */
        private void onRecommendBrandClick(Car item, View v) {
            if (directClick) {
                // 直接选择逻辑
                selectCar(item);
            } else {
                // 先选车系逻辑
                toggleTagPop(item);
                //埋点
                new CommonClickTrack(PageType.CITY_PAGE, BrandPop.class)
                        .putParams("brand", item.mName)
                        .setEventId("901628757740")
                        .asyncCommit();
            }
        }

    }

    /**
     * 品牌历史记录
     */
    class HistoryAdapter extends RecyclerView.Adapter {
        @Override
        public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HistoryViewHolder(inflater.inflate(R.layout.pop_history_brand_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            // History entries come from the JSON in "history_brand"; the header exists only when
            // that list is non-empty.
            final Car history = mHistoryBrand.get(i);

            HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
            viewHolder.title.setText(history.mName);

            // The image is set only for a non-empty icon; there is no placeholder branch here.
            if (!TextUtils.isEmpty(history.mIcon)) {
                final Uri uri = Uri.parse(history.mIcon);
                viewHolder.image.setImageURI(uri);
            }
            viewHolder.clickView.setOnClickListener(v -> onHistoryItemClick(history, v));
        }

        /**
         * Without direct selection it records a history-brand click, then toggles the tag pop like
         * the hot grid.
         */
        private void onHistoryItemClick(Car history, View v) {
            if (directClick) {
                // 直接选择逻辑
                selectCar(history);
            } else {
                new HistoryBrandClickTrack(BrandPop.this)
                        .setHistoryBrand(history.mName)
                        .asyncCommit();
                // 先选车系逻辑
                toggleTagPop(history);
            }
        }

        @Override
        public int getItemCount() {
            // A null history list counts as empty.
            return mHistoryBrand == null ? 0 : mHistoryBrand.size();
        }

        /**
         * Binds the title, icon and click area of one history item.
         */
        public class HistoryViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            SimpleDraweeView image;
            View clickView;

            HistoryViewHolder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.tv_grid_item);
                image = (SimpleDraweeView) itemView.findViewById(R.id.iv_grid_item);
                clickView = itemView.findViewById(R.id.click_view);
            }
        }
    }
}
