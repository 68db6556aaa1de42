/*
 * Shows a brand picker popup: a sticky-header list of brands grouped by their common name, topped
 * by header rows for browsing history, recommended brands, hot brands and an "all" entry, with a
 * side letter index. The constructor copies the hot and grouped brand data, flattens it into
 * carList and the section maps, registers an observer for the recommended-brand request and reads
 * history from shared preferences. createView later builds the views and reads the current choice
 * from selectionMap. Picking a brand either writes "minor" into selectionMap and notifies the
 * listeners at once (direct-select mode), or opens a RightPop of that brand's tags, whose item
 * click writes both "minor" and "tag". selectionMap is written in place, never replaced after
 * init.
 */
package com.cylavik.buy.popupwindow;

import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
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
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.ui.MyGridView;
import com.torsavex.cylavik.bls.common.ui.PopupWindowType;
import com.torsavex.cylavik.bls.common.ui.SideBar;
import com.torsavex.cylavik.bls.common.utils.JsonUtil;
import com.torsavex.cylavik.mp.api.ABService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.buy.R;
import com.cylavik.buy.RepositoryGetRecommendBrandInfo;
import com.cylavik.buy.model.BrandOptionModel;
import com.cylavik.buy.model.BrandOptionModel.Car;
import com.cylavik.buy.model.RecommendBrandModel;
import com.cylavik.buy.model.Tag;
import com.cylavik.buy.track.HistoryBrandClickTrack;
import com.cylavik.buy.track.HotBrandClickTrack;
import com.cylavik.buy.track.NormalBrandClickTrack;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.views.SuperTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class BrandPop extends Pop implements OnRightPopItemClickedListener {

    /**
     * Grouped brand data copied from the model; each group's mCommonName becomes a list section.
     */
    private final List<BrandOptionModel.Common> commonBrands = new ArrayList<>();
    private final List<BrandOptionModel.Car> hotBrands = new ArrayList<>();
    /**
     * Every Car from commonBrands, flattened in group order; this is the main list's data, one row
     * per car.
     */
    private final List<BrandOptionModel.Car> carList = new ArrayList<>();
    /**
     * Maps a side-bar letter to a running index where its group starts. Example: hot brands
     * present, group A with 3 cars, group B with 2 gives 热→0, *→1, A→2, B→5.
     */
    private final Map<String, Integer> sectionIndexMap = new HashMap<String, Integer>();
    /**
     * Side-bar letters in the same order they were put into sectionIndexMap.
     */
    private final ArrayList<String> sectionLetters = new ArrayList<String>();
    /**
     * Receives the recommended-brand request result and is observed forever from initObservers.
     */
    private final MutableLiveData<Resource<Model<String>>> recommendLiveData = new MutableLiveData<>();
    /**
     * Parsed from the "history_brand" preference JSON; stays null when that string is empty.
     */
    private List<BrandOptionModel.Car> historyBrands;
    /**
     * Replaced by the observer, and can become null when the cached or fetched JSON parses to
     * nothing.
     */
    private List<BrandOptionModel.Car> recommendBrands = new ArrayList<>();
    private LayoutInflater inflater;
    private RecyclerView historyRecyclerView;
    private SuperTitleBar titleBar;
    private StickyListHeadersListView brandListView;
    private TextView letterDialogView;
    private SideBar sideBar;
    private String selectedBrandName;
    private String selectedBrandValue;
    private String selectedTagId;
    private String selectedTagValue;
    private RightPop rightPop;
    /**
     * Only the keys "minor" (brand) and "tag" are read or written here; the selection methods put
     * and remove entries in place.
     */
    private HashMap<String, NValue> selectionMap = new HashMap<String, NValue>();
    private boolean highlightSelection;// 是否高亮选中品牌
    private boolean pendingAutoSelect = true;// 是否需要自动弹出选中车型的标签pop
    private boolean includeNonLimitTags = true;// 是否显示非限定标签
    private boolean directSelectMode = false;// 是否直接选择品牌

    private View anchorView;
    private TextView allTagText;
    private PopupWindowManager popupManager;
    private RecommendBrandAdapter recommendAdapter;
    private TextView recommendTitleView;
    private SharedPreferences preferences;

    /**
     * For a FILTER source the selection map is the one returned by
     * Options.getInstance().getParams(); any other source keeps the field's empty map.
     * Direct-select mode is always off on this path.
     */
    public BrandPop(BrandOptionModel brandOptionModel, View anchor, PopupWindowManager popupWindowManager, boolean highlightSelection,
                    PopupWindowType.PopSourceType type) {
        if (type == PopupWindowType.PopSourceType.FILTER) {
            selectionMap = Options.getInstance().getParams();
        }
        init(brandOptionModel, selectionMap, anchor, popupWindowManager, highlightSelection, false, type);
    }

    /**
     * Lets the caller supply its own selection map and choose direct-select mode.
     */
    public BrandPop(BrandOptionModel model, HashMap<String, NValue> selMap, View anchor, PopupWindowManager pm, boolean highlightSelection,
                    boolean directSelect, PopupWindowType.PopSourceType type) {
        init(model, selMap, anchor, pm, highlightSelection, directSelect, type);
    }

    /**
     * buildSections must run after the brand lists are copied, because it reads both of them. The
     * observer is registered before the request is started.
     */
    private void init(BrandOptionModel model, HashMap<String, NValue> selMap, View anchor, PopupWindowManager pm, boolean highlightSelection,
                      boolean directSelect, PopupWindowType.PopSourceType type) {
        popupManager = pm;
        anchorView = anchor;
        this.highlightSelection = highlightSelection;
        selectionMap = selMap;
        this.directSelectMode = directSelect;
        // Direct-select mode never opens the tag pop, so the automatic opening on first display is
        // switched off.
        if (directSelect) {
            pendingAutoSelect = false;
        }
        // A null or empty list from the model is skipped, leaving the target list empty.
        if (!EmptyUtil.isEmpty(model.getCommonList())) {
            commonBrands.addAll(model.getCommonList());
        }

        if (!EmptyUtil.isEmpty(model.getHotBrandList())) {
            hotBrands.addAll(model.getHotBrandList());
        }
        buildSections();
        initObservers();
        Common.getInstance();
        // Recommended brands are requested only when the "list_recommend_brand" switch is on;
        // otherwise recommendBrands stays empty and its title stays hidden.
        if (Common.getService(ABService.class).isEnabled("list_recommend_brand")) {
            new RepositoryGetRecommendBrandInfo().load(recommendLiveData);
        }

        preferences = SharePreferenceManager.getInstance(Common.getInstance().getApplication()).getPreferences();
        String brandsModelJson = preferences.getString("history_brand", "");

        // An empty preference leaves historyBrands null, which later drops the history header and
        // the extra index step in onLetterSelected.
        if (!TextUtils.isEmpty(brandsModelJson)) {
            historyBrands = JsonUtil.parseList(brandsModelJson, BrandOptionModel.Car.class);
        }
    }

    /**
     * Status 2 is handled as success: a non-null payload is cached under "recommend_brand" and
     * parsed. Any other status falls back to that cached string. The observer can fire before
     * createView, when the title view and adapter are still null; then only recommendBrands
     * changes and initListHeaders picks it up.
     */
    private void initObservers() {

        recommendLiveData.observeForever(new BaseObserver<Resource<Model<String>>>() {
            @Override
            protected void onDataChanged(Resource<Model<String>> resource) {
                //请求成功
                if (resource.status == 2) {
                    if (resource.data != null) {
                        //返回数据不为空时缓存并解析
                        Bra.getDefault().put("recommend_brand", resource.data.data);
                        RecommendBrandModel recommendModel = JsonUtil.parseObject(resource.data.data, RecommendBrandModel.class);
                        // A null parse result sets recommendBrands to null; setCars and EmptyUtil
                        // treat that as empty.
                        recommendBrands = recommendModel != null ? recommendModel.mRecommendBrandList : null;
                    }
                } else {
                    //读取推荐品牌缓存
                    String data = Bra.getDefault().getString("recommend_brand", "");
                    // With no cache, recommendBrands keeps whatever value it already had.
                    if (!TextUtils.isEmpty(data)) {
                        RecommendBrandModel recommendModel = JsonUtil.parseObject(data, RecommendBrandModel.class);
                        recommendBrands = recommendModel != null ? recommendModel.mRecommendBrandList : null;
                    }
                }

                // Both checks are needed because the header views exist only after createView has
                // run.
                if (recommendTitleView != null) {
                    recommendTitleView.setVisibility(EmptyUtil.isEmpty(recommendBrands) ? View.GONE : View.VISIBLE);
                }

                if (recommendAdapter != null) {
                    recommendAdapter.setCars(recommendBrands);
                    recommendAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Walks the groups once with a running counter total. The counter counts cars, plus two slots
     * for the hot entries. Example: hot brands present and groups A(3 cars), B(2) give total 0→2
     * after the hot entries, A recorded at 2, total 5, B recorded at 5, total 7.
     */
    private void buildSections() {
        int total = 0;
        // When hot brands exist, the two entries 热 and * take indices 0 and 1, so every group
        // index starts at 2 or later.
        if (hotBrands != null && hotBrands.size() > 0) {
            sectionLetters.add("热");
            sectionIndexMap.put("热", total++);
            sectionLetters.add("*");
            sectionIndexMap.put("*", total++);
        }

        String preHeaderName = null;
        for (int i = 0; i < commonBrands.size(); i++) {
            BrandOptionModel.Common bData = commonBrands.get(i);
            // A new section starts only when the name differs from the previous group's, so
            // adjacent groups with the same name share one side-bar entry at the first group's
            // index.
            if (preHeaderName == null || !preHeaderName.equals(bData.mCommonName)) {
                preHeaderName = bData.mCommonName;
                sectionIndexMap.put(bData.mCommonName, total);
                sectionLetters.add(bData.mCommonName);
            }
            List<BrandOptionModel.Car> tempList = bData.mCarList;
            // A group with no cars still gets its letter, pointing at the same index as the next
            // group.
            if (tempList == null || tempList.size() <= 0) {
                continue;
            }

            for (int j = 0; j < tempList.size(); j++) {
                Car car = tempList.get(j);
                // Stamping the group name onto each car is what getHeaderView and getHeaderId read
                // later.
                car.mCommonName = bData.mCommonName;
                carList.add(car);
                total++;
            }
        }
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // The stored inflater is used by every adapter and by RightPop, so createView must run
        // before any of them builds views.
        this.inflater = inflater;
        View mainView = inflater.inflate(R.layout.pop_brand, null);
        initView(mainView);
        return mainView;
    }

    @Override
    protected void initView(View mainView) {
        brandListView = mainView.findViewById(R.id.list_brand);
        letterDialogView = mainView.findViewById(R.id.tv_dialog);
        sideBar = mainView.findViewById(R.id.sidebar);
        titleBar = mainView.findViewById(R.id.title_bar);
        titleBar.setTitle("选择品牌");
        titleBar.getBackBtn().setVisibility(View.VISIBLE);
        titleBar.getBackBtn().setImageResource(R.drawable.icon_filter_close);
        // The close button logs a click and dismisses through the popup manager.
        titleBar.getBackBtn().setOnClickListener(this::onBackClicked);

        // The side bar shows the touched letter in letterDialogView and scrolls through
        // onLetterSelected.
        sideBar.setTextView(letterDialogView);
        sideBar.setData(sectionLetters);
        sideBar.setOnTouchingLetterChangedListener(this::onLetterSelected);

        brandListView.setDrawingListUnderStickyHeader(true);
        brandListView.setAreHeadersSticky(true);

        // Any change of scroll state, including going idle, resets the manager's pop state.
        brandListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 滚动的时候重置状态
                popupManager.resetPopState();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        // Reads the current choice: "minor" supplies the selected brand's name and value, "tag"
        // the selected tag's id and value. Other keys are ignored. Both casts assume the values
        // are NValue.
        Set<Entry<String, NValue>> selSet = selectionMap.entrySet();
        for (Iterator<Entry<String, NValue>> iterator = selSet.iterator(); iterator.hasNext(); ) {
            Entry<String, NValue> entry = iterator.next();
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
        // initListHeaders needs selectedBrandName set above, because it colours the all-tag text
        // from it.
        initListHeaders();
        MyListAdapter adapter = new MyListAdapter();
        brandListView.setAdapter(adapter);

        // The first car whose name or value matches gets the selected tag copied onto it. "minor"
        // is replaced by a new NValue built from that car's name and value. The list then scrolls
        // to the car's index, and the loop stops at that first match.
        for (int i = 0; i < carList.size(); i++) {
            BrandOptionModel.Car car = carList.get(i);
            if (car.mName.equals(selectedBrandName) || car.mValue.equals(selectedBrandValue)) {
                car.selTagId = selectedTagId;
                car.selTagValue = selectedTagValue;

                NValue nvalue = new NValue(car.mName, car.mValue);
                selectionMap.put("minor", nvalue);
                brandListView.setSelection(i);
                break;
            }
        }
    }

    /**
     * Logs a click event before dismissing the popup through the manager.
     */
    private void onBackClicked(View view) {
        // 关闭
        new CommonClickTrack(PageType.CITY_PAGE, BrandPop.class).setEventId("901577076114").asyncCommit();
        popupManager.dismissPop();
    }

    /**
     * Converts a letter to a list position by adding one for the history header, when history
     * exists, and always one for the recommended header. Example: B stored at 5 with history
     * present gives 7. A letter not in the map returns -1; then only the tracking event fires.
     */
    private void onLetterSelected(String startLetter) {
        int position = getSectionPosition(startLetter);
        if (position != -1) {
            //选择首字母是需要把历史列表和推荐品牌列表加上
            if (!EmptyUtil.isEmpty(historyBrands)) {
                position++;
            }
            position++;
            brandListView.setSelection(position);
        }
        new CommonClickTrack(PageType.CITY_PAGE, BrandPop.class).setEventId("901577076115").asyncCommit();
    }


    /**
     * 构造listview的头部
     */
    private void initListHeaders() {
        // Headers are added in this order: history (only when history exists), recommended, hot
        // grid, then the "all" tag row. The hot header is inflated first but added third.
        View hotGridHeaderView = inflater.inflate(R.layout.pop_brand_hot_view, null);
        MyGridView hotGridView = hotGridHeaderView.findViewById(R.id.gv_brand);
        MyGridAdapter hotListAdapter = new MyGridAdapter();
        hotGridView.setAdapter(hotListAdapter);

        if (historyBrands != null && historyBrands.size() > 0) {
            View view = inflater.inflate(R.layout.pop_brand_history_view, null);
            TextView tv = view.findViewById(R.id.tv);
            Common.getInstance();
            // The history title text depends on the same switch that controls the
            // recommended-brand request.
            if (Common.getService(ABService.class).isEnabled("list_recommend_brand")) {
                tv.setText("历史筛选品牌");
            } else {
                tv.setText("历史浏览记录");
            }
            historyRecyclerView = view.findViewById(R.id.recycle_view_brand_history);
            // History brands scroll horizontally in a single row.
            LinearLayoutManager layoutManager = new LinearLayoutManager(inflater.getContext(), RecyclerView.HORIZONTAL, false);
            historyRecyclerView.setLayoutManager(layoutManager);
            historyRecyclerView.setItemAnimator(new DefaultItemAnimator());
            HistoryAdapter historyGridAdapter = new HistoryAdapter();
            historyRecyclerView.setAdapter(historyGridAdapter);
            brandListView.addHeaderView(view);
        }

        View recommendGridHeaderView = inflater.inflate(R.layout.pop_brand_recommend_view, null);
        MyGridView recommendGridView = recommendGridHeaderView.findViewById(R.id.gv_brand);
        recommendTitleView = recommendGridHeaderView.findViewById(R.id.tv_brand_hot);
        // The recommend title stays hidden unless a non-empty list has already arrived.
        recommendTitleView.setVisibility(EmptyUtil.isEmpty(recommendBrands) ? View.GONE : View.VISIBLE);
        recommendTitleView.setText("推荐品牌");
        // The adapter keeps its own copy of the list; the observer refreshes it through setCars
        // whenever a new result arrives.
        recommendAdapter = new RecommendBrandAdapter();
        recommendAdapter.setCars(recommendBrands);
        recommendGridView.setAdapter(recommendAdapter);
        brandListView.addHeaderView(recommendGridHeaderView);

        brandListView.addHeaderView(hotGridHeaderView);

        View tagHeaderView = inflater.inflate(R.layout.pop_tag_view, null);
        allTagText = tagHeaderView.findViewById(R.id.tv_brand_hot_all);
        if (allTagText != null) {
            // The all-tag text is grey when a brand is selected whose name differs from the text,
            // and green otherwise, so it shows as chosen when no brand is selected.
            if (!TextUtils.isEmpty(selectedBrandName) && !allTagText.getText().toString().equals(selectedBrandName)) {
                allTagText.setTextColor(Color.parseColor("#5F6670"));
            } else {
                allTagText.setTextColor(Color.parseColor("#22AC38"));
            }
        }
        brandListView.addHeaderView(tagHeaderView);
        // Detaching the list from its window resets the manager's pop state through dismissPopup.
        brandListView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                dismissPopup();
            }
        });
        // Must run after allTagText is assigned above, because bindClickListeners sets its
        // listener directly.
        bindClickListeners();
    }

    private void dismissPopup() {
        popupManager.resetPopState();
    }

    @Override
    protected void bindClickListeners() {
        allTagText.setOnClickListener(this);
    }

    /**
     * The "all" row removes both "minor" and "tag" and reports null to onSelected instead of the
     * map. Listeners are called in the same dismiss-then-select order as in selectCar.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_brand_hot_all) {
            clearSelection();
            new CommonClickTrack(PageType.LIST, SortPop.class)
                    .setMti(MtiTrackCarExchangeConfig.build("list", "brand", "submit", ""))
                    .putParams("anls_info", "")
                    .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                    .asyncCommit();
            if (dismissListener != null) {
                dismissListener.onDismiss(null, false, false);
            }

            if (selectListener != null) {
                selectListener.onSelected(null);
            }
        } else if (id == R.id.iv_back) {
            popupManager.dismissPop();
        }
    }

    /**
     * Returns the stored group start for a letter, or -1 for a letter not in the map.
     */
    private int getSectionPosition(String startLetter) {
        if (sectionIndexMap != null && sectionIndexMap.get(startLetter) != null) {
            return sectionIndexMap.get(startLetter);
        }
        return -1;
    }

    /**
     * 选择品牌
     *
     * @param car 车型
     */
    private void selectCar(BrandOptionModel.Car car) {
        // Builds the brand entry with id, name and value. The "tag" entry is left untouched, so an
        // earlier tag stays in the map beside the new brand.
        NValue nvalue = new NValue();
        nvalue.id = car.mId;
        nvalue.name = car.mName;
        nvalue.value = car.mValue;
        selectionMap.put("minor", nvalue);

        // The dismiss listener is told first, then the select listener receives the updated map.
        if (dismissListener != null) {
            dismissListener.onDismiss(null, false, false);
        }

        if (selectListener != null) {
            selectListener.onSelected(selectionMap);
        }
    }

    /**
     * 展示该品牌的标签列表
     *
     * @param car 品牌
     */
    private void showTagPop(BrandOptionModel.Car car) {
        // Stamps each tag with the car's value and display name; onItemClicked later rebuilds
        // "minor" from these two fields.
        List<Tag> tags = car.mTagList;
        for (int i = 0; i < tags.size(); i++) {
            tags.get(i).mCarName = car.mValue;
            tags.get(i).mCarDisplayName = car.mName;
        }

        // A single RightPop is created lazily and reused for every brand, with its tags and car
        // replaced on each show.
        if (rightPop == null) {
            rightPop = new RightPop(inflater);
        }

        if (!includeNonLimitTags) {
            rightPop.setTags(BrandOptionModel.cloneCarWithOutNonlimitTag(car).mTagList);
        } else {
            rightPop.setTags(tags);
        }

        rightPop.setCar(car);
        rightPop.setOnItemClickedListener(this);
        rightPop.show(anchorView, null);
        // Registering the pop with the manager lets the manager report and dismiss it, which
        // toggleTagPop relies on.
        popupManager.setRightPop(rightPop);
    }

    /**
     * Writes the selection only when the tag carries both a car name and a value. Otherwise only
     * the tracking runs, with empty brand and tag names. The "minor" value comes from mCarName,
     * which showTagPop and toggleTagPop stamp with the car's value.
     */
    @Override
    public void onItemClicked(String carId, Tag tag) {
        String carOptionName = "";
        String tagOptionName = "";

        if (!TextUtils.isEmpty(tag.mCarName) && !TextUtils.isEmpty(tag.mValue)) {
            NValue nvalue = new NValue();
            nvalue.id = carId;
            nvalue.name = tag.mCarDisplayName;
            nvalue.value = tag.mCarName;
            carOptionName = tag.mCarDisplayName;
            selectionMap.put("minor", nvalue);

            nvalue = new NValue();
            nvalue.id = tag.mId;
            nvalue.name = tag.mName;
            tagOptionName = tag.mName;
            nvalue.value = tag.mValue;
            selectionMap.put("tag", nvalue);

            if (dismissListener != null) {
                dismissListener.onDismiss(null, false, false);
            }

            if (selectListener != null) {
                selectListener.onSelected(selectionMap);
            }
        }
        new CommonClickTrack(PageType.CITY_PAGE, RightPop.class)
                .putParams("select_tag", tag != null ? tag.mName : "").setEventId("901577076116").asyncCommit();
        // The brand and tag names are sent as the string form of this map in the anls_info
        // parameter.
        Map<String, String> map = new HashMap<>();
        map.put("brand", carOptionName);
        map.put("tag_name", tagOptionName);
        new CommonClickTrack(PageType.LIST, SortPop.class)
                .setMti(MtiTrackCarExchangeConfig.build("list", "brand", "submit", ""))
                .putParams("anls_info", map.toString())
                .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .asyncCommit();
    }

    /**
     * Works like showTagPop, except that when the manager reports a right pop showing it dismisses
     * it instead, so a second tap closes the pop. Tags are stamped even on that closing tap.
     */
    private void toggleTagPop(BrandOptionModel.Car car) {

        List<Tag> tags = car.mTagList;
        for (int i = 0; i < tags.size(); i++) {
            tags.get(i).mCarName = car.mValue;
            tags.get(i).mCarDisplayName = car.mName;
        }

        if (popupManager.isRightPopShowing()) {
            popupManager.dismissRightPop();
        } else {
            if (rightPop == null) {
                rightPop = new RightPop(inflater);
            }

            if (!includeNonLimitTags) {
                rightPop.setTags(BrandOptionModel.cloneCarWithOutNonlimitTag(car).mTagList);
            } else {
                rightPop.setTags(tags);
            }

            rightPop.setOnItemClickedListener(this);
            rightPop.setCar(car);
            rightPop.show(anchorView, null);

            popupManager.setRightPop(rightPop);
        }
    }

    /**
     * 清除品牌和型号的选择
     */
    private void clearSelection() {
        selectionMap.remove("minor");
        selectionMap.remove("tag");
    }

    /**
     * Holds the views of one main-list row, stored as the row's tag for reuse.
     */
    class ViewHolder {
        SimpleDraweeView imageView;
        TextView titleView;
    }

    /**
     * Holds the views of one grid cell; getView looks these fields up again on every bind.
     */
    public class ViewHotHolder {
        SimpleDraweeView imageView;
        TextView titleView;
        View clickView;
    }

    /**
     * Binds historyBrands directly, so it relies on the list being non-null and non-empty whenever
     * items are bound.
     */
    class HistoryAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            bindHistoryViewHolder((HistoryViewHolder) holder, i);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return createHistoryViewHolder(viewGroup, i);
        }

        public HistoryViewHolder createHistoryViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.pop_history_brand_item, parent, false);
            return new HistoryViewHolder(view);
        }

        public void bindHistoryViewHolder(HistoryViewHolder holder, int position) {
            final BrandOptionModel.Car car = historyBrands.get(position);
            holder.titleView.setText(car.mName);
            if (!TextUtils.isEmpty(car.mIcon)) {
                holder.imageView.setImageURI(Uri.parse(car.mIcon));
            }
            // The click listener is rebound on each bind, so a recycled item always refers to its
            // current car.
            holder.clickView.setOnClickListener(v -> onHistoryItemClicked(car, v));

        }

        /**
         * Direct-select mode picks the brand at once; otherwise the click is tracked and the tag
         * pop is toggled.
         */
        private void onHistoryItemClicked(Car curCar, View v) {
            if (directSelectMode) {
                selectCar(curCar);
            } else {
                new HistoryBrandClickTrack(BrandPop.this).setHistoryBrand(curCar.mName).asyncCommit();
                toggleTagPop(curCar);
            }
        }

        @Override
        public int getItemCount() {
            // A null history list counts as zero items.
            return historyBrands == null ? 0 : historyBrands.size();
        }

        public class HistoryViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            SimpleDraweeView imageView;
            View clickView;

            HistoryViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_grid_item);
                imageView = itemView.findViewById(R.id.iv_grid_item);
                clickView = itemView.findViewById(R.id.click_view);
            }
        }
    }

    class HeaderViewHolder {
        TextView titleView;
    }

    /**
     * Rows come from carList. Sticky headers are grouped by the first character of each car's
     * group name.
     */
    public class MyListAdapter extends BaseAdapter implements StickyListHeadersAdapter {

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            return getCar(position);
        }

        @Override
        public int getCount() {
            return carList.size();
        }

        public Car getCar(int position) {
            return carList.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.pop_list_item_layout, parent, false);
                viewHolder.titleView = convertView.findViewById(R.id.text);
                viewHolder.imageView = convertView.findViewById(R.id.image);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final BrandOptionModel.Car car = getCar(position);

            // 高亮显示选中品牌
            if (car.mName.equals(selectedBrandName) && highlightSelection) {
                convertView.setBackgroundColor(0xffededed);
                viewHolder.titleView.setBackgroundColor(0xffededed);
                viewHolder.titleView.setTextColor(Color.parseColor("#22AC38"));

                // 只在首次展示时自动弹出选中品牌的标签界面
                if (pendingAutoSelect) {
                    showTagPop(car);
                    pendingAutoSelect = false;
                }

            } else {
                // Colours are reset explicitly because recycled rows may still carry the highlight
                // from an earlier bind.
                convertView.setBackgroundColor(0xffffffff);
                viewHolder.titleView.setBackgroundResource(R.drawable.brand_list_item_selector);
                viewHolder.titleView.setTextColor(Color.parseColor("#5F6670"));
            }
            if (!TextUtils.isEmpty(car.mIcon)) {
                viewHolder.imageView.setImageURI(Uri.parse(car.mIcon));
            } else {
                // An empty icon falls back to the placeholder brand image.
                viewHolder.imageView.setImageResource(R.drawable.cylavik_zhanwei_brand);
            }

            viewHolder.titleView.setText(car.mName);

            // The listener is rebound on each bind, so a recycled row always opens its current
            // car.
            convertView.setOnClickListener(v -> onItemClicked(car, v));

            return convertView;
        }

        /**
         * Uses showTagPop rather than toggleTagPop, so tapping a list row always shows the pop and
         * never closes it.
         */
        private void onItemClicked(Car car, View v) {
            if (directSelectMode) {
                selectCar(car);
            } else {
                if (car != null) {
                    new NormalBrandClickTrack(BrandPop.this).selectBrand(car.mName).asyncCommit();
                }
                showTagPop(car);
            }

        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            HeaderViewHolder holder = null;
            if (convertView == null) {
                holder = new HeaderViewHolder();
                convertView = inflater.inflate(R.layout.pop_brand_header, parent, false);
                holder.titleView = convertView.findViewById(R.id.text1);
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }
            // The header text is the group name stamped onto the car by buildSections.
            holder.titleView.setText(carList.get(position).mCommonName);
            return convertView;
        }

        @Override
        public long getHeaderId(int position) {
            // The id is the numeric value of the first character, for example 'A' gives 65. Groups
            // whose names start with the same character therefore share one sticky header.
            return carList.get(position).mCommonName.charAt(0);
        }

    }

    /**
     * Shows at most five recommended brands: eight brands give five cells, three brands give
     * three.
     */
    private class RecommendBrandAdapter extends BaseAdapter {

        private final List<BrandOptionModel.Car> brands = new ArrayList<>();

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            return getCar(position);
        }

        /**
         * Clears the copy and then refills it; a null or empty input leaves the grid empty.
         */
        public void setCars(List<BrandOptionModel.Car> cars) {
            brands.clear();
            if (!EmptyUtil.isEmpty(cars)) {
                brands.addAll(cars);
            }
        }

        @Override
        public int getCount() {
            return EmptyUtil.isEmpty(brands) ? 0 : (brands.size() > 5 ? 5 : brands.size());
        }

        public Car getCar(int position) {
            return brands.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHotHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHotHolder();
                convertView = inflater.inflate(R.layout.pop_grid_item, null);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHotHolder) convertView.getTag();
            }
            // The views are looked up on every bind, so reused cells always point at their own
            // children.
            viewHolder.titleView = convertView.findViewById(R.id.tv_grid_item);
            viewHolder.imageView = convertView.findViewById(R.id.iv_grid_item);
            viewHolder.clickView = convertView.findViewById(R.id.float_view);
            final BrandOptionModel.Car car = getCar(position);
            viewHolder.titleView.setText(car.mName);
            // As in the main list, an empty icon falls back to the placeholder.
            if (!TextUtils.isEmpty(car.mIcon)) {
                Uri uri = Uri.parse(car.mIcon);
                viewHolder.imageView.setImageURI(uri);
            } else {
                viewHolder.imageView.setImageResource(R.drawable.cylavik_zhanwei_brand);
            }
            // Clicks are taken on the overlay view rather than on the whole cell.
            viewHolder.clickView.setOnClickListener((v) -> {
                onRecommendItemClicked(car, v);
            });

            return convertView;
        }

        /**
         * Outside direct-select mode the pop is toggled first, then the click is tracked with the
         * brand name.
         */
        private void onRecommendItemClicked(Car car, View view) {
            if (directSelectMode) {
                selectCar(car);
            } else {
                toggleTagPop(car);
                new CommonClickTrack(PageType.CITY_PAGE, BrandPop.class)
                        .putParams("brand", car.mName)
                        .setEventId("901628757740")
                        .asyncCommit();
            }

        }

    }

    /**
     * Shows every hot brand with no cap, unlike the recommended grid.
     */
    private class MyGridAdapter extends BaseAdapter {

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            return getCar(position);
        }

        @Override
        public int getCount() {
            // An empty hot list yields no cells, and buildSections then adds no hot entries to the
            // side bar either.
            return EmptyUtil.isEmpty(hotBrands) ? 0 : hotBrands.size();
        }

        public Car getCar(int position) {
            return hotBrands.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHotHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHotHolder();
                convertView = inflater.inflate(R.layout.pop_grid_item, null);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHotHolder) convertView.getTag();
            }
            viewHolder.titleView = convertView.findViewById(R.id.tv_grid_item);
            viewHolder.imageView = convertView.findViewById(R.id.iv_grid_item);
            viewHolder.clickView = convertView.findViewById(R.id.float_view);
            final BrandOptionModel.Car car = getCar(position);
            viewHolder.titleView.setText(car.mName);
            if (!TextUtils.isEmpty(car.mIcon)) {
                Uri uri = Uri.parse(car.mIcon);
                viewHolder.imageView.setImageURI(uri);
            } else {
                viewHolder.imageView.setImageResource(R.drawable.cylavik_zhanwei_brand);
            }
            viewHolder.clickView.setOnClickListener((v) -> {
                onHotItemClicked(car, v);
            });
            return convertView;
        }

        /**
         * Direct-select mode picks the brand at once; otherwise the hot-brand click is tracked
         * before the tag pop is toggled.
         */
        private void onHotItemClicked(Car car, View v) {
            if (directSelectMode) {
                selectCar(car);
            } else {
                new HotBrandClickTrack(BrandPop.this).setHotBrand(car.mName).asyncCommit();
                toggleTagPop(car);
            }

        }

    }

}
