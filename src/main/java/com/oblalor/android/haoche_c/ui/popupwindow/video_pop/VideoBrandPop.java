/*
 * Shows a brand picker popup: a sticky-header list of every car grouped under its section name, a
 * hot-brand grid with an "all" entry as the list header, a letter side bar, and a secondary tag
 * popup beside it. The constructor copies the section data, and buildIndex flattens it into
 * allCars while recording where each section starts. initView then reads the caller's
 * selectedFilters to mark the chosen brand. Each pick writes "key_brand" and "key_tag" entries
 * into that caller-shared map and notifies tabClickedListener and tabClickedNormalHandler. In
 * single-select mode a brand tap finishes the pick; otherwise the tag popup opens and its callback
 * finishes it.
 */
package com.oblalor.android.haoche_c.ui.popupwindow.video_pop;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import com.oblalor.android.haoche_c.ui.popupwindow.PopupWindowManager;
import com.oblalor.android.network.model.home.VideoBrandBean;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.utils.Utils;
import com.oblalor.android.view.MyGridView;
import com.oblalor.android.view.SideBar;
import com.oblalor.android.view.SuperTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class VideoBrandPop extends Pop implements OnRightPopItemClickedListener {
    /**
     * Sections in the order received; buildIndex starts a new side-bar letter each time a
     * section's name differs from the previous section's.
     */
    private final List<VideoBrandBean.Common> commonList = new ArrayList<>();
    // 热门数据的源
    private final List<VideoBrandBean.CarBean> hotCars = new ArrayList<>();
    // 所有汽车数据的源
    private final List<VideoBrandBean.CarBean> allCars = new ArrayList<>();
    // 字母对应的item位置
    private final Map<String, Integer> letterIndex = new HashMap<>();
    /**
     * Side-bar labels in display order: "*" for the header area first, then one label per section.
     */
    private final ArrayList<String> letters = new ArrayList<>();
    private LayoutInflater inflater;
    private StickyListHeadersListView brandListView;
    private TextView dialogText;
    private SideBar sideBar;
    private MyGridView hotBrandGrid;

    private TextView hotBrandText;
    private TextView allBrandText;
    /**
     * Replaced in initArguments by the caller's map, which is then written in place, so the caller
     * sees every change.
     */
    private HashMap<String, NValue> selectedFilters = new HashMap<>();

    // 右侧品牌列表
    private VideoRightPop rightPop;

    /**
     * Brand name, pinyin and tag id read from selectedFilters in initView; they decide which row
     * is highlighted and which car receives selTagId.
     */
    private String selectedBrandName;
    private String selectedBrandPinyin;
    private String selectedTagId;

    // 外部已选中该品牌，需要自动弹出
    private boolean hasInitialBrand;
    // 用于右侧车款标签列表的控制
    private boolean needAutoShowRight = true;
    private View anchorView;
    private PopupWindowManager popupManager;
    private boolean showTags = true;
    /**
     * Chooses whether the tag popup gets the car's own tag list or the list from
     * cloneCarWithOutNonlimitTag.
     */
    private boolean hideNonLimitTags = true;
    private SuperTitleBar titleBar;

    // 单选，点击品牌后直接返回
    private boolean singleSelect = false;

    /**
     * @param brand             品牌列表的数据
     * @param selectedFilters   外部已选中的数据
     * @param anchorView        用于弹出右侧标签列表
     * @param hasInitialBrand   外部已选中该品牌，需要自动弹出
     * @param enableSingleBrand 是否开启单选品牌，点击即返回品牌
     */
    public VideoBrandPop(VideoBrandBean brand, HashMap<String,
            NValue> selectedFilters, View anchorView,
                         PopupWindowManager popupManager,
                         boolean hasInitialBrand, boolean enableSingleBrand,
                         PopupWindowManager.PopSourceType pageSourceType) {
        initArguments(brand, selectedFilters, anchorView,
                popupManager, hasInitialBrand, enableSingleBrand, pageSourceType);
    }

    // 初始化参数
    private void initArguments(VideoBrandBean brand, HashMap<String,
            NValue> selectedFilters, View anchorView, PopupWindowManager popupManager,
                               boolean hasInitialBrand, boolean enableSingleBrand,
                               PopupWindowManager.PopSourceType pageSourceType) {
        this.popupManager = popupManager;
        this.anchorView = anchorView;
        this.hasInitialBrand = hasInitialBrand;
        this.selectedFilters = selectedFilters;
        this.singleSelect = enableSingleBrand;

        // In single-select mode a brand tap returns at once, so the tag popup must not open by
        // itself either.
        if (singleSelect) {
            this.needAutoShowRight = false;
        }

        // 所有车款列表
        if (!Utils.isEmpty(brand.getCommonList())) {
            // Without sections, commonList stays empty and only the "*" letter is indexed.
            this.commonList.addAll(brand.getCommonList());
        }

        // Must run after commonList is filled, since it walks that list to build allCars, letters
        // and letterIndex.
        buildIndex();
    }

    // 构建索引
    private void buildIndex() {
        // count is the list position of the next car; it starts at 1 because position 0 is the
        // hot-brand header that "*" points to.
        int count = 1; // 第一个是热门
        letters.add("*");
        letterIndex.put("*", 0);
        String lastLetter = null;

        // 遍历所有车款
        for (int i = 0; i < commonList.size(); i++) {
            VideoBrandBean.Common common = commonList.get(i);
            if (lastLetter == null) {
                // 第一个section
                lastLetter = common.mCommonName;
                letterIndex.put(common.mCommonName, count);
                letters.add(common.mCommonName);
            } else if (!lastLetter.equals(common.mCommonName)) {
                // 不一样
                lastLetter = common.mCommonName;
                // Example: a section A with two cars followed by a section B with one car gives
                // letters *, A, B and positions 0, 1, 3.
                letterIndex.put(common.mCommonName, count);
                letters.add(common.mCommonName);
            }

            List<VideoBrandBean.CarBean> mCarList = common.mCarList;
            if (mCarList != null && mCarList.size() > 0) {
                for (int j = 0; j < mCarList.size(); j++) {
                    VideoBrandBean.CarBean mCar = mCarList.get(j);
                    // Each car records its section name, which the sticky header text and header
                    // id read later.
                    mCar.mCommonName = common.mCommonName;
                    // 车款按字母归类
                    allCars.add(mCar);
                    count++;
                }
            }
        }
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // Kept for initHotView and both adapters, which inflate their views with it later.
        this.inflater = inflater;
        View rootView = inflater.inflate(R.layout.pop_brand, null);
        initView(rootView);
        return rootView;
    }

    @Override
    protected void initView(View root) {
        brandListView = (StickyListHeadersListView) root.findViewById(R.id.list_brand);
        dialogText = (TextView) root.findViewById(R.id.tv_dialog);
        sideBar = (SideBar) root.findViewById(R.id.sidebar);
        titleBar = (SuperTitleBar) root.findViewById(R.id.title_bar);
        titleBar.setVisibility(View.GONE);
        sideBar.setTextView(dialogText);
        sideBar.setData(letters);
        // Side-bar touches go to scrollToLetter, which jumps to the position stored for that
        // letter in letterIndex.
        sideBar.setOnTouchingLetterChangedListener(this::scrollToLetter);

        brandListView.setDrawingListUnderStickyHeader(true);
        // 设置头部悬停
        brandListView.setAreHeadersSticky(true);

        // 热门品牌放到listview头部
        initHotView();

        // 设置所有
        brandListView.setAdapter(new MyListAdapter());

        // Any change of scroll state, including the start of a drag, hides the tag popup once the
        // list starts moving.
        brandListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 滚动时消失右侧三级列表
                popupManager.hideSubPop();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // 逐个获取已选的筛选条件
        for (Map.Entry<String, NValue> entry : selectedFilters.entrySet()) {
            // Only the "key_brand" and "key_tag" entries are read; other filter keys are left
            // untouched.
            Object key = entry.getKey();
            Object value = entry.getValue();
            if ("key_brand".equals(key)) {
                // 保存品牌、标签信息
                // 品牌名称
                NValue brand = (NValue) value;
                selectedBrandName = brand.name;
                // brand.value holds the pinyin, which the loop below compares with car.pinyin.
                selectedBrandPinyin = brand.value;
            } else if ("key_tag".equals(key)) {
                selectedTagId = ((NValue) value).id;
            }
        }
        // Once a brand other than the "all" text is known, the "all" entry is turned grey here.
        if (allBrandText != null && !TextUtils.isEmpty(selectedBrandName)
                && !allBrandText.getText().toString().equals(selectedBrandName)) {
            allBrandText.setTextColor(Color.parseColor("#5F6670"));
        }

        // 已选车款
        for (int i = 0; i < allCars.size(); i++) {
            // Cars are matched by name or by pinyin. Each matching car stores the selected tag id
            // and replaces "key_brand" with an NValue built from its name and pinyin; every other
            // car gets an empty selTagId.
            VideoBrandBean.CarBean car = allCars.get(i);
            if (car.name.equals(selectedBrandName) ||
                    car.pinyin.equals(selectedBrandPinyin)) {
                // 记录标签信息
                car.selTagId = selectedTagId;

                NValue v = new NValue(car.name, car.pinyin);
                selectedFilters.put("key_brand", v);

                // 设置选择的品牌在最上面
                brandListView.setSelection(i);
            } else {
                car.selTagId = "";
            }
        }
    }

    /**
     * 点击索引滑动到品牌的位置
     */
    private void scrollToLetter(String letter) {
        // -1 marks a letter with no stored position, and the list then stays where it is.
        int location = getBrandPosition(letter);
        if (location != -1) {
            brandListView.setSelection(location);
        }
    }

    // 热门品牌
    private void initHotView() {
        // Inflated without a parent because it is added below as a list header.
        View hotView = inflater.inflate(R.layout.pop_video_brand_hot_view, null);
        allBrandText = (TextView) hotView.findViewById(R.id.tv_brand_hot_all);
        if (allBrandText != null) {
            // The "all" text is highlighted when no brand is chosen or the chosen brand equals its
            // text; initHotView runs before selectedBrandName is read, so here it is still null on
            // first build and initView sets the colour again once it is read.
            if (TextUtils.isEmpty(selectedBrandName) //是否选中品牌
                    || (!TextUtils.isEmpty(selectedBrandName) && allBrandText.getText().toString()
                    .equals(selectedBrandName))//全部品牌与选中品牌是否匹配
                    ) {
                allBrandText.setTextColor(Color.parseColor("#22AC38"));
            } else {
                allBrandText.setTextColor(Color.parseColor("#5F6670"));
            }
        }
        hotBrandText = (TextView) hotView.findViewById(R.id.tv_brand_hot);
        hotBrandGrid = (MyGridView) hotView.findViewById(R.id.gv_brand);
        hotBrandText.setVisibility(View.GONE);
        // The grid reads from hotCars, so it shows exactly as many cells as that list holds.
        MyGridAdapter gridAdapter = new MyGridAdapter();
        hotBrandGrid.setAdapter(gridAdapter);

        // 热门品牌放到listview头部
        brandListView.addHeaderView(hotView);

        // When the list leaves the window the tag popup is hidden too, so the tag popup does not
        // outlive this popup's content.
        brandListView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                dismissPopup();
            }
        });

        // initListener uses allBrandText, so it can run only after that view has been looked up
        // here.
        initListener();
    }

    private void dismissPopup() {
        popupManager.hideSubPop();
    }

    @Override
    protected void initListener() {
        allBrandText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Handles the "all" entry and a back view. The "all" entry removes brand and tag, then
        // passes null to both tabClickedListener and tabClickedNormalHandler, so the handler
        // receives no filter map in this case.
        final int id = v.getId();
        if (id == R.id.tv_brand_hot_all) {
            clearSelection();

            if (tabClickedListener != null) {
                tabClickedListener.onTabClicked(null, false);
            }

            if (tabClickedNormalHandler != null) {
                tabClickedNormalHandler.onTabClickedNormalHandle(null);
            }
        } else if (id == R.id.iv_back) {
            popupManager.goBack();
        }
    }

    // 按字母索引品牌的位置
    private int getBrandPosition(String letter) {
        if (letterIndex != null) {
            // Example: with positions * to 0, A to 1 and B to 3, letter B returns 3 and an unknown
            // letter returns -1.
            return letterIndex.get(letter) != null ? letterIndex.get(letter) : -1;
        } else {
            return -1;
        }
    }

    // 点击品牌
    private void selectBrand(VideoBrandBean.CarBean car) {
        // 品牌名称
        NValue v = new NValue();
        // Writes the brand with its id, name and pinyin; the tab listener gets null while the
        // normal handler gets the whole filter map.
        v.id = car.id;
        v.name = car.name;
        v.value = car.pinyin;
        selectedFilters.put("key_brand", v);

        if (tabClickedListener != null) {
            tabClickedListener.onTabClicked(null, false);
        }

        if (tabClickedNormalHandler != null) {
            tabClickedNormalHandler.onTabClickedNormalHandle(selectedFilters);
        }
    }

    private void showRightPop(VideoBrandBean.CarBean car) {
        // The tags are stamped with the car's pinyin and display name so that the tag popup's
        // click callback can rebuild "key_brand" from the tag alone.
        List<VideoBrandBean.CarBean.TagsBean> tagsBeans = car.tags;


        // 右侧标签筛选弹出

        //设置mCarName
        for (int i = 0; i < tagsBeans.size(); i++) {
            tagsBeans.get(i).mCarName = car.pinyin;
            tagsBeans.get(i).mCarDisplayName = car.name;
        }

        // A single tag popup is created lazily and reused for every car; each call resets its
        // tags, car, count flag and listener before showing it.
        if (rightPop == null) {
            rightPop = new VideoRightPop(inflater);
        }

        if (!hideNonLimitTags) {
            tagsBeans = VideoBrandBean.cloneCarWithOutNonlimitTag(car).tags;
        }
        rightPop.setTags(tagsBeans);
        rightPop.setCarBean(car);
        rightPop.setShowCount(showTags);
        rightPop.setItemClickListener(this);
        rightPop.show(anchorView, null);
        popupManager.addPop(rightPop);
    }

    // 点击右侧item的回调
    @Override
    public void onRightPopItemClicked(String brandName, VideoBrandBean.CarBean.TagsBean tagsBean) {
        // carName is the pinyin stamped onto the tag before the popup opened. A tag without it, or
        // without an id, removes "key_tag"; otherwise the tag is stored with its id as both id and
        // value.
        String carName = tagsBean.mCarName;
        String tagId = tagsBean.id;
        if (TextUtils.isEmpty(carName) || TextUtils.isEmpty(tagId)) {
            // 清除记录
            selectedFilters.remove("key_tag");
        } else {
            NValue v = new NValue();
            v.id = tagsBean.id;
            v.name = tagsBean.name;
            v.value = tagId;
            selectedFilters.put("key_tag", v);
        }

        // 品牌名称
        NValue v = new NValue();
        // The brand id comes from the callback's first argument and the name and pinyin come from
        // the tag, so "key_brand" is rewritten even when the tag was cleared.
        v.id = brandName;
        v.name = tagsBean.mCarDisplayName;
        v.value = carName;
        selectedFilters.put("key_brand", v);

        if (tabClickedListener != null) {
            tabClickedListener.onTabClicked(null, false);
        }

        if (tabClickedNormalHandler != null) {
            tabClickedNormalHandler.onTabClickedNormalHandle(selectedFilters);
        }
    }

    // 点击品牌显示右侧标签筛选
    private void showRightPopOrDismiss(VideoBrandBean.CarBean car) {
        List<VideoBrandBean.CarBean.TagsBean> tagsBeans = car.tags;

        //设置mCarName
        for (int i = 0; i < tagsBeans.size(); i++) {
            tagsBeans.get(i).mCarName = car.pinyin;
            tagsBeans.get(i).mCarDisplayName = car.name;
        }

        // A tap while the tag popup is showing closes it instead of refilling it for this car, so
        // hot-brand taps toggle the popup.
        if (popupManager.isRightPopShowing()) {
            popupManager.dismissRightPop();
        } else {
            if (rightPop == null) {
                rightPop = new VideoRightPop(inflater);
            }

            if (!hideNonLimitTags) {
                tagsBeans = VideoBrandBean.cloneCarWithOutNonlimitTag(car).tags;
            }

            rightPop.setTags(tagsBeans);
            rightPop.setItemClickListener(this);
            rightPop.setCarBean(car);
            rightPop.setShowCount(showTags);
            rightPop.show(anchorView, null);
            popupManager.addPop(rightPop);
        }
    }

    // 清除已选的车款
    private void clearSelection() {
        // Removes the brand and its tag together; removing an absent key from the HashMap does
        // nothing.
        selectedFilters.remove("key_brand");
        selectedFilters.remove("key_tag");
    }

    private class MyGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return Utils.isEmpty(hotCars) ? 0 : hotCars.size();
        }

        @Override
        public Object getItem(int position) {
            return getCar(position);
        }

        public VideoBrandBean.CarBean getCar(int position) {
            return hotCars.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHotHolder holder;
            View grid;
            // Recycles the cell view; the holder is created along with the view, but its fields
            // are looked up again on every call.
            if (convertView == null) {
                holder = new ViewHotHolder();
                grid = inflater.inflate(R.layout.pop_grid_item, null);
                grid.setTag(holder);
            } else {
                grid = convertView;
                holder = (ViewHotHolder) grid.getTag();
            }

            holder.title = (TextView) grid.findViewById(R.id.tv_grid_item);
            holder.image = (SimpleDraweeView) grid.findViewById(R.id.iv_grid_item);
            holder.floatIcon = (ImageView) grid.findViewById(R.id.float_view);

            final VideoBrandBean.CarBean car = getCar(position);
            holder.title.setText(car.name);

            Uri uri = Uri.parse(car.image);
            holder.image.setImageURI(uri);

            // Only the float icon reacts to taps: it selects the brand in single-select mode and
            // otherwise toggles the tag popup.
            holder.floatIcon.setOnClickListener(v -> onFlagClick(car, v));

            return grid;
        }

        private void onFlagClick(VideoBrandBean.CarBean car, View view) {
            if (singleSelect) {
                selectBrand(car);
            } else {
                showRightPopOrDismiss(car);
            }
        }
    }

    /**
     * Caches a grid cell's views in that cell's tag.
     */
    public class ViewHotHolder {
        TextView title;
        SimpleDraweeView image;
        ImageView floatIcon;
    }

    /**
     * Caches a list row's title and logo views, looked up once when the row is inflated.
     */
    class ViewHolder {
        TextView title;
        SimpleDraweeView image;
    }

    /**
     * Backs the sticky list with allCars: each row position equals the car's index in allCars, and
     * its header comes from that car's section name.
     */
    public class MyListAdapter extends BaseAdapter implements StickyListHeadersAdapter {

        @Override
        public int getCount() {
            return allCars.size();
        }

        @Override
        public Object getItem(int position) {
            return getCar(position);
        }

        public VideoBrandBean.CarBean getCar(int position) {
            return allCars.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View grid;
            if (convertView == null) {
                holder = new ViewHolder();
                grid = inflater.inflate(R.layout.pop_list_item_layout_video, parent, false);
                holder.title = (TextView) grid.findViewById(R.id.text);
                holder.image = (SimpleDraweeView) grid.findViewById(R.id.image);
                grid.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                grid = convertView;
            }

            final VideoBrandBean.CarBean car = getCar(position);
            holder.title.setText(car.name);
            // The chosen brand turns green only when the caller flagged an initial brand. The
            // first time such a row is bound, the tag popup opens for it, and needAutoShowRight
            // stops this from repeating when rows are rebound during scrolling.
            if (car.name.equals(selectedBrandName) && hasInitialBrand) {
                holder.title.setTextColor(Color.parseColor("#22AC38"));
                // 自动弹出右侧标签
                if (needAutoShowRight) {
                    showRightPop(car);
                    needAutoShowRight = false;
                }
            } else {
                holder.title.setTextColor(Color.parseColor("#5F6670"));
            }
            // An empty image string falls back to the placeholder drawable, so a recycled row does
            // not keep the previous car's logo.
            if (!TextUtils.isEmpty(car.image)) {
                holder.image.setImageURI(Uri.parse(car.image));
            } else {
                holder.image.setImageResource(R.drawable.cylavik_zhanwei_brand);
            }

            // 点击车品牌
            grid.setOnClickListener(v -> onItemClick(car, v));

            return grid;
        }

        /**
         * Bound per row in getView so that a recycled row acts on its current car. Single-select
         * returns the brand at once; otherwise the tag popup is refilled and shown for this car
         * even if one is already showing.
         */
        private void onItemClick(VideoBrandBean.CarBean car, View v) {
            if (singleSelect) {
                selectBrand(car);
            } else {
                showRightPop(car);
            }
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {

            HeaderViewHolder holder;
            View grid;
            if (convertView == null) {
                holder = new HeaderViewHolder();
                grid = inflater.inflate(R.layout.pop_brand_header, parent, false);
                holder.title = (TextView) grid.findViewById(R.id.text1);
                grid.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
                grid = convertView;
            }

            final VideoBrandBean.CarBean car = allCars.get(position);
            holder.title.setText(car.mCommonName);
            return grid;
        }

        @Override
        public long getHeaderId(int position) {
            // The id is the section name's first character as a number, for example 'A' gives 65,
            // so rows whose section names share that character sit under one sticky header.
            return allCars.get(position).mCommonName.charAt(0);
        }
    }

    /**
     * Caches the sticky header's title view.
     */
    class HeaderViewHolder {
        TextView title;
    }

}
