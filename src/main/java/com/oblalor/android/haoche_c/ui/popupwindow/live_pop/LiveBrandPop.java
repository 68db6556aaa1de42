/*
 * Builds a brand picker pop: a sticky-header list of brands grouped as the model's common groups,
 * a letter side bar that jumps to each group, and a list header holding an "all brands" entry.
 * initData copies the groups, and buildIndex flattens them into carList while recording where each
 * group starts in letterIndex; createView reads those structures, so it has to run after
 * construction. Picking a brand either writes it straight into the shared selectedOptions map
 * (directSelect) or opens a LiveRightPop of that brand's tags. A tag picked there comes back
 * through onItemClicked, which writes both brand and tag. Each final choice is reported to
 * tabClickedListener and tabClickedNormalListener.
 */
package com.oblalor.android.haoche_c.ui.popupwindow.live_pop;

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

import com.torsavex.awesome.utils.EmptyUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import com.oblalor.android.haoche_c.ui.popupwindow.PopupWindowManager;
import com.oblalor.android.network.model.options.BrandOptionModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Tag;
import com.oblalor.android.view.MyGridView;
import com.oblalor.android.view.SideBar;
import com.cylavik.framework.core.views.SuperTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class LiveBrandPop extends Pop implements OnLiveRightPopItemClickedListener {
    //region 属性声明
    private LayoutInflater inflater;

    private StickyListHeadersListView brandListView;
    private MyGridView hotGrid;
    private TextView dialogText;
    private TextView hotText;
    private TextView hotAllText;
    private SideBar sideBar;
    private SuperTitleBar titleBar;

    private LiveRightPop rightPop;
    /**
     * Groups copied from the model, in the model's order; buildIndex flattens them.
     */
    private final List<BrandOptionModel.Common> commonList = new ArrayList<>();
    private final List<BrandOptionModel.Car> hotCarList = new ArrayList<>();
    /**
     * Every brand of every group in one flat list; the list adapter's positions index straight
     * into it.
     */
    private final List<BrandOptionModel.Car> carList = new ArrayList<>();
    /**
     * Maps a side bar label to the list position of its group's first brand, counting the
     * hot-brand header as position 0.
     */
    private final Map<String, Integer> letterIndex = new HashMap<>();
    /**
     * Side bar labels: "*" first for the header, then each group name in order.
     */
    private final ArrayList<String> letters = new ArrayList<>();

    /**
     * Replaced in initData by the caller's own map, so every write here is visible to the caller;
     * keys used are "key_brand" and "key_tag".
     */
    private HashMap<String, NValue> selectedOptions = new HashMap<>(); // 已选项
    private PopupWindowManager popupManager;

    private View anchorView;
    private String brandName;
    private String brandValue;

    /**
     * Together with firstLoad, lets the list open the tag pop for the preselected brand once, when
     * its row is first bound.
     */
    private boolean brandPreselected;
    private boolean firstLoad = true;
    private boolean showAllTags = true;
    private boolean directSelect = false;
    //endregion


    public LiveBrandPop(BrandOptionModel model, HashMap<String, NValue> selectedOptions,
                        View anchorView, PopupWindowManager popupManager, boolean brandPreselected, boolean directSelect,
                        PopupWindowManager.PopSourceType sourceType){
        initData(model, selectedOptions, anchorView, popupManager, brandPreselected, directSelect, sourceType);
    }

    private void initData(BrandOptionModel model, HashMap<String, NValue> selectedOptions, View anchorView,
                          PopupWindowManager popupManager, boolean brandPreselected, boolean directSelect,
                          PopupWindowManager.PopSourceType sourceType) {
        this.popupManager = popupManager;
        this.anchorView = anchorView;
        this.brandPreselected = brandPreselected;
        this.selectedOptions = selectedOptions;
        this.directSelect = directSelect;
        // Direct-select mode never auto-opens the tag pop, so the one-shot flag is spent up front.
        if (directSelect) {
            firstLoad = false;
        }

        if (!EmptyUtil.isEmpty(model.getCommonList())) {
            commonList.addAll(model.getCommonList());
        }

        // Has to run after commonList is filled. A second call would append duplicate labels and
        // brands.
        buildIndex();
    }

    /**
     * Example: groups A (2 brands) and B (3 brands) give letters [*, A, B] and letterIndex {*:0,
     * A:1, B:3}, with carList holding the 5 brands in order.
     */
    private void buildIndex() {
        String lastLetter = null;
        int commonIndex, carIndex;

        // 便利品牌
        letters.add("*");
        letterIndex.put("*", 0);
        // Starts at 1 because list position 0 is the hot-brand header that "*" points to.
        int letterCount = 1;
        for (commonIndex = 0; commonIndex < commonList.size(); commonIndex++) {
            BrandOptionModel.Common common = commonList.get(commonIndex);
            // 索引
            if (lastLetter == null || !lastLetter.equals(common.mCommonName)) {
                lastLetter = common.mCommonName;
                letterIndex.put(lastLetter, letterCount);
                letters.add(lastLetter);
            }

            // 品牌集
            List<BrandOptionModel.Car> carList = common.mCarList;
            if (carList != null && carList.size() > 0) {
                // 品牌
                for (carIndex = 0; carIndex < carList.size(); carIndex++) {
                    BrandOptionModel.Car car = carList.get(carIndex);
                    // Stamps the group name on each brand; getHeaderView and getHeaderId read it
                    // back.
                    car.mCommonName = common.mCommonName;
                    this.carList.add(car);

                    // Advances once per brand rather than once per group, so the next group's
                    // index lands just past these brands.
                    letterCount++;
                }
            }
        }
    }

    @Override
    public View createView(LayoutInflater inflater) {
        this.inflater = inflater;
        // The inflater is stored before initViews because initHotBrands and both adapters inflate
        // with it.
        View view = inflater.inflate(R.layout.pop_brand, null);
        initViews(view);

        return view;
    }

    @Override
    protected void initViews(View view) {
        brandListView = (StickyListHeadersListView) view.findViewById(R.id.list_brand);
        dialogText = (TextView) view.findViewById(R.id.tv_dialog);
        sideBar = (SideBar) view.findViewById(R.id.sidebar);
        titleBar = view.findViewById(R.id.title_bar);
        titleBar.setVisibility(View.GONE);

        sideBar.setTextView(dialogText);
        sideBar.setData(letters);
        // Labels missing from letterIndex come back as -1 and are ignored by scrollToLetter.
        sideBar.setOnTouchingLetterChangedListener(letter -> scrollToLetter(letter));
        brandListView.setDrawingListUnderStickyHeader(true);
        brandListView.setAreHeadersSticky(true);

        // The hot-brand header is added here, before the list gets its adapter on the next line.
        initHotBrands();

        brandListView.setAdapter(new MyListAdapter());
        brandListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change of scroll state closes every pop the manager tracks, including an
                // open tag pop.
                popupManager.dismissAllPops();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // 查找已选品牌
        Iterator it = selectedOptions.entrySet().iterator();
        // Only "key_brand" is read from the shared map, to get the preselected brand's name and
        // value.
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            if ("key_brand".equals(key)) {
                NValue car = ((NValue) value);
                brandName = car.name;
                brandValue = car.value;
            } else if ("key_tag".equals(key)) {
                NValue tag = ((NValue) value);
            }
        }
        // brandName is only known now, so the unselected colour is applied again to the "all"
        // entry when it does not match.
        if (hotAllText != null && !TextUtils.isEmpty(brandName)
                && !hotAllText.getText().toString().equals(brandName)) {
            hotAllText.setTextColor(Color.parseColor("#5F6670"));
        }

        // 已选品牌高亮
        for (int i = 0; i < carList.size(); i++) {
            BrandOptionModel.Car car = carList.get(i);
            if (car.mName.equals(brandName) || car.mValue.equals(brandValue)) {
                NValue nValue = new NValue(car.mName, car.mValue);
                selectedOptions.put("key_brand", nValue);
                brandListView.setSelection(i);
            }
        }

    }

    private void scrollToLetter(String letter) {
        int pos = indexOfLetter(letter);
        if (pos != -1) {
            this.brandListView.setSelection(pos);
        }
    }

    /**
     * Runs before the loop that fills brandName in initViews, so the colour here is decided while
     * brandName is still null on first creation; initViews sets it again once brandName is read.
     */
    private void initHotBrands() {
        // Inflated without a parent and then added as the list's header below.
        View tempView = inflater.inflate(R.layout.pop_video_brand_hot_view, null);

        hotAllText = tempView.findViewById(R.id.tv_brand_hot_all);
        if (hotAllText != null) {
            if (!TextUtils.isEmpty(brandName)) {
                if (!hotAllText.getText().toString().equals(brandName)) {
                    hotAllText.setTextColor(Color.parseColor("#5F6670"));
                } else {
                    hotAllText.setTextColor(Color.parseColor("#22AC38"));
                }
            } else {
                hotAllText.setTextColor(Color.parseColor("#22AC38"));
            }
        }

        hotText = (TextView) tempView.findViewById(R.id.tv_brand_hot);
        hotGrid = (MyGridView) tempView.findViewById(R.id.gv_brand);

        hotText.setVisibility(View.GONE);

        MyGridAdapter adapter = new MyGridAdapter();
        hotGrid.setAdapter(adapter);

        brandListView.addHeaderView(tempView);

        // Detaching the list closes all pops, so the tag pop does not stay up after the brand pop
        // is gone.
        brandListView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                closePopup();
            }
        });
        afterCreate();
    }

    private void closePopup() {
        popupManager.dismissAllPops();
    }

    @Override
    protected void afterCreate() {
        // Called at the end of initHotBrands, once hotAllText has been found.
        hotAllText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_brand_hot_all) {
            // The "all" entry drops both brand and tag. The confirm listener receives null, and
            // the normal listener receives null.
            clearSelection();

            // 回调接口通知已经选择了车，做相应处理，关闭筛选页
            if (tabClickedListener != null) {
                tabClickedListener.onTabConfirmed(null, false);
            }

            if (tabClickedNormalListener != null) {
                tabClickedNormalListener.onTabClickedNormalHandle(null);
            }
        } else if (id == R.id.iv_back) {
            popupManager.dismissPopup();
        }
    }

    /**
     * Get the position of the given letter.
     *
     * @param letter The letter index.
     * @return The position of the first item starting with that letter.
     */
    private int indexOfLetter(String letter) {
        // Returns -1 for a label that is not in the map; scrollToLetter then does nothing.
        if (letterIndex != null && letterIndex.get(letter) != null) {
            return letterIndex.get(letter);
        }

        return -1;
    }

    public class ViewHotHolder {
        SimpleDraweeView icon;          // 图标
        TextView name;                  // 品牌名字
        ImageView floatView;
    }

    /**
     * Grid over hotCarList. Clicks are taken by each cell's floatView overlay rather than by the
     * cell itself.
     */
    private class MyGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return EmptyUtil.isEmpty(hotCarList) ? 0 : hotCarList.size();
        }

        @Override
        public Object getItem(int position) {
            return getCarAt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public BrandOptionModel.Car getCarAt(int position) {
            return hotCarList.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHotHolder holder;

            if (convertView == null) {
                holder = new ViewHotHolder();
                convertView = inflater.inflate(R.layout.pop_grid_item, null);
                convertView.setTag(holder);
            } else {
                holder = (ViewHotHolder) convertView.getTag();
            }

            // Child views are looked up again on every bind, recycled cells included.
            holder.name = (TextView) convertView.findViewById(R.id.tv_grid_item);
            holder.icon = (SimpleDraweeView) convertView.findViewById(R.id.iv_grid_item);
            holder.floatView = (ImageView) convertView.findViewById(R.id.float_view);

            final BrandOptionModel.Car car = getCarAt(position);
            holder.name.setText(car.mName);
            Uri uri = Uri.parse(car.mIcon);
            holder.icon.setImageURI(uri);
            holder.floatView.setOnClickListener(view -> onHotItemClicked(car, view));

            return convertView;
        }

        private void onHotItemClicked(BrandOptionModel.Car car, View view) {
            // In direct-select mode the brand is committed at once; otherwise onCarClicked toggles
            // the tag pop.
            if (directSelect) {
                selectBrand(car);
            } else {
                onCarClicked(car);
            }
        }
    }

    public class MyListAdapter extends BaseAdapter implements StickyListHeadersAdapter {
        @Override
        public int getCount() {
            return carList.size();
        }

        @Override
        public Object getItem(int position) {
            return getCarAt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public BrandOptionModel.Car getCarAt(int position) {
            return carList.get(position);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.pop_list_item_layout_video, parent, false);

                holder.name = (TextView) convertView.findViewById(R.id.text);
                holder.icon = (SimpleDraweeView) convertView.findViewById(R.id.image);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final BrandOptionModel.Car car = getCarAt(position);
            holder.name.setText(car.mName);

            // Highlights only when the brand was preselected and the name matches. The first bind
            // of that row also opens its tag pop, and the firstLoad flag stops later binds from
            // reopening it.
            if (car.mName.equals(brandName) && brandPreselected) {
                holder.name.setTextColor(Color.parseColor("#22AC38"));  // 选中绿色
                // 右侧弹窗显示
                if (firstLoad) {
                    openRightPop(car);
                    firstLoad = false;
                }
            } else {
                holder.name.setTextColor(Color.parseColor("#5F6670"));  // 未选中灰色
            }

            if (!TextUtils.isEmpty(car.mIcon)) {
                holder.icon.setImageURI(Uri.parse(car.mIcon));
            } else {
                holder.icon.setImageResource(R.drawable.cylavik_zhanwei_brand); // 占位图
            }

            // Rebound on every bind so that a recycled row acts on the brand it currently shows.
            convertView.setOnClickListener(view -> onItemClicked(car, view));
            return convertView;
        }

        private void onItemClicked(BrandOptionModel.Car car, View view) {
            // In direct-select mode the brand is committed at once; otherwise its tag pop is shown
            // or refreshed.
            if (directSelect) {
                selectBrand(car);
            } else {
                openRightPop(car);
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

            holder.title.setText(carList.get(position).mCommonName);
            return convertView;
        }

        @Override
        public long getHeaderId(int position) {
            // Uses the first character of the group name, so groups whose names start with the
            // same character share one sticky header.
            return carList.get(position).mCommonName.charAt(0);
        }
    }

    class HeaderViewHolder {
        TextView title;
    }

    class ViewHolder {
        TextView name;
        SimpleDraweeView icon;
    }

    /**
     * 品牌直接选中
     *
     * @param car 品牌
     */
    private void selectBrand(BrandOptionModel.Car car) {
        // Writes only "key_brand"; any "key_tag" already in the map stays. The confirm listener
        // receives null, while the normal listener receives the whole map.
        NValue brand = new NValue();
        brand.id = car.mId;
        brand.name = car.mName;
        brand.value = car.mValue;
        selectedOptions.put("key_brand", brand);

        if (tabClickedListener != null) {
            tabClickedListener.onTabConfirmed(null, false);
        }

        if (tabClickedNormalListener != null) {
            tabClickedNormalListener.onTabClickedNormalHandle(selectedOptions);
        }
    }

    /**
     * 打开品牌右侧弹窗
     *
     * @param car brand
     */
    private void openRightPop(BrandOptionModel.Car car) {
        List<Tag> tags = car.mTagList;
        for (int j = 0; j < tags.size(); j++) {
            // Stamps the brand's value and display name on each tag. onItemClicked later rebuilds
            // the brand from these fields.
            tags.get(j).mCarName = car.mValue;               // 记录brandName
            tags.get(j).mCarDisplayName = car.mName;         //记录brandDisplayName 标签页显示的车款名称
        }

        // Created on first use and then reused for every brand.
        if (rightPop == null) {
            rightPop = new LiveRightPop(inflater);
        }

        if (!showAllTags) {
            // The clone is passed instead of the brand itself, so the brand's own tag list keeps
            // its unlimited entry.
            BrandOptionModel.Car clonedCar = BrandOptionModel.cloneCarWithOutNonlimitTag(car);

            // 非不限车款列表
            rightPop.setTags(clonedCar.mTagList);
        } else {
            rightPop.setTags(tags);
        }

        rightPop.setCar(car);

        // The selected id is set only when a tag is in the map; otherwise the reused pop keeps
        // whatever id it was given before.
        if (selectedOptions != null && selectedOptions.get("key_tag") != null) {
            rightPop.setSelectedId(selectedOptions.get("key_tag").id);
        }

        rightPop.setItemListener(this);
        // show refreshes the content but opens a window only when none is visible, so picking
        // another brand while the pop is open swaps its contents in place.
        rightPop.show(anchorView, null);
        popupManager.setLiveRightPop(rightPop);

    }


    /**
     * Called by LiveRightPop with the brand's id as carValue and the clicked tag.
     */
    @Override
    public void onItemClicked(String carValue, Tag tag) {
        String carName = tag.mCarName;
        String tagId = tag.mId;

        // A tag without a stamped brand or without an id clears "key_tag", but the brand is still
        // written below.
        if (TextUtils.isEmpty(carName) || TextUtils.isEmpty(tagId)) {
            selectedOptions.remove("key_tag");
        } else {// 同时将标签累加至已选
            NValue nTag = new NValue();
            nTag.id = tag.mId;
            nTag.name = tag.mName;
            nTag.value = tag.mValue;
            selectedOptions.put("key_tag", nTag);

        }

        // The brand entry is always replaced: its id is the brand id, its name the stamped display
        // name and its value the stamped brand value.
        NValue nCar = new NValue();
        nCar.id = carValue;
        nCar.name = tag.mCarDisplayName;
        nCar.value = carName;
        selectedOptions.put("key_brand", nCar);

        // 回调接口通知已经选择了车，做相应处理，关闭筛选页
        if (tabClickedListener != null) {
            // Unlike selectBrand, the confirm listener receives the full map here.
            tabClickedListener.onTabConfirmed(selectedOptions, false);
        }

        if (tabClickedNormalListener != null) {
            tabClickedNormalListener.onTabClickedNormalHandle(selectedOptions);
        }
    }

    /**
     * 车款点击
     *
     * @param car 车
     */
    private void onCarClicked(BrandOptionModel.Car car) {
        List<Tag> tags = car.mTagList;
        for (int i = 0; i < tags.size(); i++) {
            tags.get(i).mCarName = car.mValue;              // 记录brandName
            tags.get(i).mCarDisplayName = car.mName;        // 记录brandDisplayName 标签页显示的车款名称
        }

        // Acts as a toggle: a second hot-brand tap while any tag pop is showing closes it instead
        // of switching brands.
        if (popupManager.isLiveRightPopShowing()) {
            popupManager.dismissLiveRightPop();
        } else {
            if (rightPop == null) {
                rightPop = new LiveRightPop(inflater);
            }

            if (!showAllTags) {
                BrandOptionModel.Car clonedCar = BrandOptionModel.cloneCarWithOutNonlimitTag(car);

                // 不展示不限车款
                rightPop.setTags(clonedCar.mTagList);
            } else {
                rightPop.setTags(tags);
            }

            rightPop.setItemListener(this);
            rightPop.setCar(car);
            rightPop.show(anchorView, null);
            popupManager.setLiveRightPop(rightPop);
        }
    }

    /**
     * Removes both keys from the shared map, so the caller sees an empty brand filter.
     */
    private void clearSelection() {
        selectedOptions.remove("key_brand");
        selectedOptions.remove("key_tag");
    }

}
