/*
 * Turns pages of car models into rows for a list view, mixing small or big car cards with marker
 * rows for a strict-shop or service card, a recommend-tag row, series rows and a single no-data
 * row. updateData is the entry point: it resets or appends the page, drops duplicates by clueId,
 * inserts the shop and tag markers, adds series cars, then rebuilds the filter-chip entries from
 * the current city and the Options params before redrawing. getView picks a type per row, inflates
 * a binding or reuses the one kept in the view tag, and hands the row to the single shared holder
 * for that type. Collect clicks are recorded by onCollectClick and carried out by handleItemClick.
 * The constructor registers with EventBus, so unregisterEventBus must be called when the owner
 * goes away.
 */
package com.cylavik.buy.list;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.data.event.ListStricitShopsTrackEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.databinding.FragmentBuyListRecommendTagBinding;
import com.oblalor.android.haoche_c.databinding.FragmentNewBuyListStrictShopBinding;
import com.oblalor.android.haoche_c.databinding.ItemSmallBuyCarBinding;
import com.oblalor.android.haoche_c.databinding.LayoutNodataBinding;
import com.oblalor.android.haoche_c.databinding.RelateCarSeriesLayoutBinding;
import com.oblalor.android.haoche_c.ui.buylist.list.BaseBuyCarAdapter;
import com.oblalor.android.network.model.CarEntity;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.RecommendTagModel;
import com.oblalor.android.network.model.home.StrictShop;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.buy.NativeBuyFragment;
import com.cylavik.buy.databinding.ItemBigBuyCarBinding;
import com.cylavik.buy.databinding.LayoutListServiceCardBinding;
import com.cylavik.buy.list.listener.BuyCarAdapterItemClickListener;
import com.cylavik.buy.list.listener.BuyCarAdapterNotifyDataChangeListener;
import com.cylavik.buy.list.listener.BuyCarListListener;
import com.cylavik.buy.list.listener.CollectClickListener;
import com.cylavik.buy.list.listener.ImagePagerAdapterClickListener;
import com.cylavik.buy.list.listener.OtherCityChangedListener;
import com.cylavik.buy.list.listener.SubParamsChangedListener;
import com.cylavik.buy.list.viewholder.BaseItemViewHolder;
import com.cylavik.buy.list.viewholder.BigPicViewHolder;
import com.cylavik.buy.list.viewholder.NewStrictShopCardViewHolder;
import com.cylavik.buy.list.viewholder.NoDataViewHolder;
import com.cylavik.buy.list.viewholder.NormalViewHolder;
import com.cylavik.buy.list.viewholder.RecommendTagHolder;
import com.cylavik.buy.list.viewholder.SeriesViewHolder;
import com.cylavik.buy.list.viewholder.ServiceCardViewHolder;
import com.cylavik.buy.model.CarAdapterListModel;
import com.cylavik.buy.model.CarCountModel;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.utils.Utils;

import common.base.ThreadManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One adapter serves both small and big picture layouts; car rows switch between
 * VIEW_TYPE_NORMAL_CAR and VIEW_TYPE_BIG_PIC_CAR through bigPicMode, while marker rows keep their
 * own types.
 */
public class BuyCarAdapter extends BaseBuyCarAdapter implements BuyCarAdapterNotifyDataChangeListener, SubParamsChangedListener, CollectClickListener {
    /**
     * The view type constants are split between here and the block after getItemViewType; together
     * they use the values 0 to 6.
     */
    private static final int VIEW_TYPE_BIG_PIC_CAR = 2;
    private static final int VIEW_TYPE_SERIES = 3;

    /**
     * Returned by getViewTypeCount; the list view needs it to be larger than every VIEW_TYPE
     * value, and the largest here is 6.
     */
    private static final int VIEW_COUNT = 8;

    /**
     * Each row kind has one holder that serves every row of that kind, so getView loads the shared
     * state (car list, ad model, series start) into it before each bind.
     */
    private BaseItemViewHolder normalHolder;
    private BigPicViewHolder bigPicHolder;
    private NoDataViewHolder noDataHolder;
    private RecommendTagHolder recommendTagHolder;
    private SeriesViewHolder seriesHolder;
    private NewStrictShopCardViewHolder strictShopHolder;
    private ServiceCardViewHolder serviceCardHolder;

    /**
     * Copied from the list model only when the list turns out empty, and passed to the no-data
     * holder.
     */
    private int headerPosition = -1;
    /**
     * -2 marks "no local size"; once updateData finishes it holds carList.size() - 1, which is -1
     * for an empty list.
     */
    private int lastPosition = -2;
    /**
     * Index in carList where series cars start, or -1 when the current data has none.
     */
    private int secondListStart = -1;
    /**
     * Size of carList after the old recommend marker is removed and before a new one is inserted;
     * 0 when a page has no cars, -1 before the first update.
     */
    private int totalCount = -1;

    private LayoutInflater inflater;
    private Context context;
    private NativeBuyFragment fragment;
    private CarCountModel carCountModel;
    private RecommendTagModel recommendTagModel;

    /**
     * Row source for the adapter, mixing real cars with marker models flagged as strict shop or
     * recommend tag; getCarList returns this same instance.
     */
    private final ArrayList<CarModel> carList = new ArrayList<>();
    private List<StrictShop> strictShops;
    /**
     * Filter chips handed to the car holders; cleared and rebuilt on every updateData.
     */
    private List<CarEntity> cityFilterEntries = new ArrayList<>();

    private BannerService.AdModel topAdModel;
    //品牌直卖广告
    private BannerService.AdModel strictShopAdModel;
    // 当前正在操作的汽车model
    private CarModel clickedCarModel;
    // 当前正在操作的汽车model的位置
    private int clickedPosition;

    /**
     * Starts as an empty model so getView has a non-null model before the first updateData; after
     * that it is replaced on each call.
     */
    private CarAdapterListModel listModel = new CarAdapterListModel();

    /**
     * When true, getCount reports a single row and getItemViewType reports VIEW_TYPE_NO_DATA for
     * it.
     */
    private boolean isEmptyList;

    /**
     * Set in getView when smallCarViewCount reaches 1; the counter starts at -1 and grows once per
     * newly inflated small-card view, so it holds the second such view.
     */
    private View firstSmallCarView;
    private int smallCarViewCount = -1;

    private boolean bigPicMode = false;

    /**
     * While false, every row bound in getView adds its clueId to trackedClueIds.
     */
    private boolean collectTrackingDisabled = false;

    /**
     * clueIds of rows bound since tracking was last reset; cleared by clearTrackedIds and by every
     * setCollectTrackingDisabled call.
     */
    private Set<String> trackedClueIds = new HashSet<>();

    /**
     * Both car holders get the fragment, a collect view model and this adapter as collect
     * listener, so a collect tap on either card layout is recorded here through onCollectClick.
     */
    public BuyCarAdapter(Context context, NativeBuyFragment fragment,
                         BuyCarAdapterItemClickListener carClickListener,
                         ImagePagerAdapterClickListener topClickListener,
                         OtherCityChangedListener otherCityChangedListener,
                         BuyCarListListener.ShowMiddleBannerListener showMiddleBannerListener) {
        this.context = context;
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
        // 小图模式Holder
        normalHolder = new NormalViewHolder(carClickListener, this, otherCityChangedListener, showMiddleBannerListener);
        normalHolder.setFragment(fragment);
        normalHolder.initCollectViewModel();
        normalHolder.setCollectClickListener(this);

        bigPicHolder = new BigPicViewHolder(topClickListener, carClickListener, this, otherCityChangedListener, showMiddleBannerListener);
        bigPicHolder.setFragment(fragment);
        bigPicHolder.initCollectViewModel();
        bigPicHolder.setCollectClickListener(this);

        noDataHolder = new NoDataViewHolder();
        seriesHolder = new SeriesViewHolder();
        strictShopHolder = new NewStrictShopCardViewHolder();
        serviceCardHolder = new ServiceCardViewHolder();
        recommendTagHolder = new RecommendTagHolder();
        // Registered here and removed only in unregisterEventBus.
        EventBusService.getInstance().safeRegister(this);
    }

    /**
     * 根据list 位置 计算 position
     */
    private int computePosition(int position) {
        // Turns a slot counted over real cars into a carList index by adding one for each
        // strict-shop marker among the first position entries. Example: position 10 with a marker
        // at index 5 returns 11.
        if (!Utils.isListEmpty(carList)) {
            int count = position;
            // When the list is shorter than position the loop would read past the end, so the raw
            // value is returned; a size equal to position is still scanned in full.
            if (carList.size() < position) {
                return position;
            }
            try {
                for (int i = 0; i < position; i++) {
                    if (carList.get(i).isStrictShop()) {
                        count++;
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                // The index error is logged and the count reached so far is returned.
                DLog.error(BuyCarAdapter.class.getSimpleName(), e.getMessage());
            }
            return count;
        }
        return position;
    }

    /**
     * 在第六款车(position = 5)处插入厂商直卖展位
     */
    private void insertStrictShop() {
        // Runs only on a refresh, so the marker goes into the first page and never into appended
        // pages.
        if (!listModel.isRefresh) {
            return;
        }
        int carcount = carList.size();
        int localCarSize = listModel.localCarSize;
        // Index 5 puts the marker at the sixth row, so carList needs at least 6 entries.
        int position = 5;
        // 最少6条数据才插入
        if (carcount < position + 1) {
            return;
        }
        // A negative localCarSize skips this check; a value from 0 to 5 means the local batch is
        // too short for the slot.
        if (localCarSize >= 0 && localCarSize < position + 1) {
            return;
        }
        // 如果前一个元素是系列车，则不插入
        if (localCarSize == (position + 1) && listModel.cars.get(localCarSize - 1).isShowSeries()) {
            return;
        }
        // Insert only when there is something to show: a shop list or a strict-shop ad.
        if (strictShops == null && strictShopAdModel == null) {
            return;
        }
        // Prevents a second marker at the same slot.
        if (carList.get(position).isStrictShop()) {
            return;
        }
        CarModel model = new CarModel();
        model.setStrictShop(true);
        // The car that was at index 5 moves to 6, and the row above the marker (index 4) loses its
        // divider.
        carList.add(position, model);
        carList.get(position - 1).isShowDivider = false;
    }

    private void handleRecommendData() {
        // Removes the first null entry or recommend-tag marker and stops there, so any later one
        // stays in the list.
        for (Iterator<CarModel> iterator = carList.iterator(); iterator.hasNext(); ) {
            CarModel carModel = iterator.next();
            if (carModel == null || carModel.isShowRecommendTag()) {
                iterator.remove();
                break;
            }
        }
        // Recorded before a new tag is inserted.
        totalCount = carList.size();
        if (!shouldShowRecommendTag() || carCountModel == null) {
            return;
        }
        int total = carCountModel.mTotal;
        int position = recommendTagModel.mPosition;
        int localCarSize = listModel.localCarSize;
        // The configured slot is shifted past any strict-shop marker. Example: mPosition 10 with
        // the marker at 5 becomes 11.
        position = computePosition(position);
        if (DLog.DEBUG) {
            DLog.debug(BuyCarAdapter.class.getSimpleName(), "handleRecommendData, the mCarList size : " + carList.size() + ", mCarCountModel.mTotal : " + total + ", localCarSize : " + localCarSize + ", recommendPosition : " + recommendTagModel.mPosition +", computePosition : " + position);
        }
        // Fewer cars than the slot index: the tag goes right after the last counted car. Example:
        // total 3 and position 11 with 8 rows inserts at index 3; with 2 rows it is appended at
        // the end.
        if (total < position){
            if (AbTestServiceImpl.getInstance().isRecommendTagEnabled()) {
                try {
                    if (carList.size() > total && !carList.get(total).isShowRecommendTag()) {
                        CarModel model = new CarModel();
                        model.setShowRecommendTag(true);
                        carList.add(total, model);
                    } else if (carList.size() <= total) {
                        CarModel model = new CarModel();
                        model.setShowRecommendTag(true);
                        carList.add(carList.size(), model);
                    }
                } catch (Exception e) {
                    if (DLog.DEBUG) {
                        DLog.error(BuyCarAdapter.class.getSimpleName(), "handleRecommendData exception : " + e.getMessage());
                    }
                }
            }
        } else{
            try {
                // 当加载完成后的广告、列表项数量 大于等于 推荐标的的position, 并且最新加载的车辆中不包含推荐标,则在position位置插入推荐标
                if (total >= position && (localCarSize < 0 || localCarSize >= position) && localCarSize != position && !carList.get(position).isShowRecommendTag()) {
                    CarModel model = new CarModel();
                    model.setShowRecommendTag(true);
                    carList.add(position, model);
                }
            } catch (Exception e) {
                if (DLog.DEBUG) {
                    DLog.error(BuyCarAdapter.class.getSimpleName(), "handleRecommendData exception : " + e.getMessage());
                }
            }
        }
    }

    /**
     * Requires the A/B switch, a model and isFilterValueMorethanFour; after that any filter value
     * that is null or has an empty show name, value or intention options hides the tag.
     */
    private boolean shouldShowRecommendTag() {
        if (!AbTestServiceImpl.getInstance().isRecommendTagEnabled() || recommendTagModel == null || !recommendTagModel.isFilterValueMorethanFour()) {
            return false;
        }
        for (RecommendTagModel.FilterValue filterValue : recommendTagModel.mFilterValues) {
            if (filterValue == null || TextUtils.isEmpty(filterValue.mShowName) || TextUtils.isEmpty(filterValue.mValue)
                    || TextUtils.isEmpty(filterValue.mIntentionOptions)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Resets every non-null row to "0", including marker models.
     */
    private void clearCollectedFlags() {
        for (int k = 0; k < carList.size(); k++) {
            if (carList.get(k) != null) {
                carList.get(k).mIsCollected = "0";
            }
        }
    }

    /**
     * Drops duplicates from the incoming page before appending: each of the last 20 existing rows
     * removes the first incoming car with the same clueId. Example: with 45 rows, indexes 25 to 44
     * are checked. This edits listModel.cars in place.
     */
    private void mergeCarList() {
        int start;
        if (!Utils.isListEmpty(carList)) {
            // Only the tail is compared; on a refresh carList is already empty, so nothing is
            // removed.
            start = carList.size() - 20;
            if (start < 0) {
                start = 0;
            }
            for (int i = start; i < carList.size(); i++) {
                CarModel carModel = carList.get(i);
                for (int k = 0; k < listModel.cars.size(); k++) {
                    if (carModel.clueId != null && listModel.cars.get(k).clueId != null && carModel.clueId.equals(listModel.cars.get(k).clueId)) {
                        // When the removed car begins the other-city section, the flag moves to
                        // the next incoming car so the section header still shows.
                        if (listModel.cars.get(k).isOtherCityCars() && listModel.cars.size() > k + 1) {
                            listModel.cars.get(k + 1).setShowOtherCityCars(true);
                        }
                        listModel.cars.remove(k);
                        break;
                    }
                }
            }
        }
        // Whatever survives the dedup is added after the existing rows.
        carList.addAll(listModel.cars);
    }

    /**
     * The order is required: merge sets the rows, insertStrictShop needs the merged size, and
     * handleRecommendData calls computePosition, which counts the shop marker that was just
     * inserted.
     */
    public void updateData(CarAdapterListModel listModel, OnListDataChangeListener listener) {
        this.listModel = listModel;

        // A refresh drops all rows and positions; otherwise the new page is appended to the
        // current rows.
        if (this.listModel.isRefresh) {
            carList.clear();
            secondListStart = -1;
            lastPosition = -2;
        }

        int localCarSize = this.listModel.localCarSize;
        if (localCarSize != -2) {
            lastPosition = localCarSize;
        } else {
            lastPosition = -2;
        }
        // With no incoming cars, totalCount becomes 0 and no markers are inserted.
        if (this.listModel != null && !Utils.isListEmpty(listModel.cars)) {
            mergeCarList();
            insertStrictShop();
            handleRecommendData();
        } else {
            totalCount = 0;
        }
        if (this.listModel != null && !Utils.isListEmpty(this.listModel.seriesCars)) {
            // When the list ends with a series row, the series cars go before it so that row stays
            // last. Example: 30 rows ending in a series row gives secondListStart 29, and the
            // series row moves to the end.
            if (carList.size() > 0 && carList.get(carList.size() - 1).isShowSeries()) {
                secondListStart = carList.size() - 1;
                carList.addAll(carList.size() - 1, this.listModel.seriesCars);
            } else {
                secondListStart = carList.size();
                carList.addAll(this.listModel.seriesCars);
            }
        }
        // isEmptyList follows the final row list, so markers alone also count as a non-empty list.
        if (!Utils.isListEmpty(carList)) {
            isEmptyList = false;
            lastPosition = carList.size() - 1;
        } else {
            isEmptyList = true;
            if (this.listModel != null) {
                headerPosition = this.listModel.headerPosition;
            }
            lastPosition = carList.size() - 1;
        }
        // Filter chips are rebuilt in a fixed order: current city, then nearby cities, then each
        // param tag below.
        cityFilterEntries.clear();
        LocationBasedService.CityDistrictAndNearModel currentCity = CityInfoHelper.getInstance().getCityDistrictAndNearModel(CityInfoHelper.getInstance().getCityId());
        // The current-city chip is added when the city data is missing or has districts.
        if (currentCity == null || (currentCity != null && !Utils.isListEmpty(currentCity.mDistricts))) {
            CarEntity cityFilterEntity = new CarEntity();
            cityFilterEntity.mType = "city_filter";
            cityFilterEntity.mText = CityInfoHelper.getInstance().getCityName();
            cityFilterEntity.mValue = CityInfoHelper.getInstance().getCityId();
            cityFilterEntries.add(cityFilterEntity);
        }

        if (currentCity != null && !Utils.isListEmpty(currentCity.mNear)) {
            for (LocationBasedService.CylavikCityData aroundCity : currentCity.mNear) {
                CarEntity cityFilterEntity = new CarEntity();
                cityFilterEntity.mType = "city_filter";
                cityFilterEntity.mText = aroundCity.mCityName;
                cityFilterEntity.mValue = aroundCity.mCityId;
                cityFilterEntries.add(cityFilterEntity);
            }
        }
        addParamEntries("price");
        addParamEntries("priceRange");
        addParamEntries("minor");
        addParamEntries("tag");
        addParamEntries("license_date");
        addParamEntries("road_haul");
        addParamEntries("auto_type");
        addParamEntries("car_color");
        addParamEntries("gearbox");
        addParamEntries("guobie");
        addParamEntries("emission");
        addParamEntries("air_displacement");
        addParamEntries("bright_spot_config");
        // New data turns tracking back on and clears the tracked ids.
        setCollectTrackingDisabled(false);
        notifyDataSetChanged();
        if (listener != null) {
            // The listener runs 500 ms later through ThreadManager, after notifyDataSetChanged.
            ThreadManager.postDelayed(() ->listener.onListDataChanged(), 500);
        }
    }

    /**
     * true with ids marks those cars as collected without clearing others; false clears every
     * flag; true with an empty id list changes nothing.
     */
    public void updateCollectedClueIds(List<String> collectedClueIds, boolean needDisableCareTracking) {
        if (needDisableCareTracking && !Utils.isListEmpty(collectedClueIds) && !Utils.isListEmpty(carList)) {
            markCollected(collectedClueIds);
            notifyDataSetChanged();
        } else if (!needDisableCareTracking && !Utils.isListEmpty(this.carList)) {
            clearCollectedFlags();
            notifyDataSetChanged();
        }
    }

    public void clearTrackedIds() {
        this.trackedClueIds.clear();
    }

    /**
     * 注销EventBus
     */
    public void unregisterEventBus() {
        EventBusService.getInstance().unregister(this);
    }

    /**
     * 处理最近一次收藏点击
     */
    public void handleItemClick() {
        // The view type is taken again for the stored position; only big-pic and normal car rows
        // trigger collect, and nothing happens without a fragment.
        int viewType = getItemViewType(clickedPosition);
        if (viewType == VIEW_TYPE_BIG_PIC_CAR && fragment != null) {
            bigPicHolder.collectViewModel.collect(clickedPosition, fragment.getSafeActivity(), clickedCarModel);
        } else if (viewType == VIEW_TYPE_NORMAL_CAR && fragment != null) {
            normalHolder.collectViewModel.collect(clickedPosition, fragment.getSafeActivity(), clickedCarModel);
        }
    }

    public ArrayList<CarModel> getCarList() {
        return carList;
    }

    @Override
    public int getCount() {
        // An empty list still shows one row, the no-data view.
        return isEmptyList ? 1 : carList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so ids shift whenever rows are inserted or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked in order: strict shop, recommend tag, series, then layout mode. A shop marker
        // shows as a service card when a strict-shop ad exists, otherwise as the shop list.
        if (!isEmptyList) {
            if (carList.get(position).isStrictShop()) {
                return strictShopAdModel != null ? VIEW_TYPE_SHOP_AD : VIEW_TYPE_SHOP;
            } else if (carList.get(position).isShowRecommendTag()) {
                return VIEW_TYPE_RECOMMEND_TAG;
            } else if (carList.get(position).isShowSeries()) {
                return VIEW_TYPE_SERIES;
            } else if (bigPicMode) {
                return VIEW_TYPE_BIG_PIC_CAR;
            } else {
                return VIEW_TYPE_NORMAL_CAR;
            }
        }
        return VIEW_TYPE_NO_DATA;
    }

    private static final int VIEW_TYPE_NORMAL_CAR = 0;
    private static final int VIEW_TYPE_NO_DATA = 1;
    private static final int VIEW_TYPE_SHOP = 4;
    private static final int VIEW_TYPE_RECOMMEND_TAG = 5;
    private static final int VIEW_TYPE_SHOP_AD = 6;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view stores its binding in its tag, and a reused view reads it back with a cast
        // that matches the type; this works because the list view only recycles a view into a row
        // of the same type.
        View result = null;
        ViewDataBinding normalBinding = null;
        ItemBigBuyCarBinding bigPicBinding = null;
        RelateCarSeriesLayoutBinding seriesBinding = null;
        LayoutNodataBinding noDataBinding = null;
        FragmentNewBuyListStrictShopBinding strictShopBinding = null;
        LayoutListServiceCardBinding serviceCardBinding = null;
        FragmentBuyListRecommendTagBinding recommendTagBinding = null;
        int viewType = getItemViewType(position);
        if (convertView == null) {
            switch (viewType) {
                case VIEW_TYPE_NORMAL_CAR:
                    normalBinding = ItemSmallBuyCarBinding.inflate(inflater, parent, false);
                    result = normalBinding.getRoot();
                    result.setTag(normalBinding);

                    // Counts each newly inflated small-card view; reused views do not change the
                    // count.
                    smallCarViewCount++;
                    if (smallCarViewCount == 1) {
                        firstSmallCarView = result;
                    }
                    break;
                case VIEW_TYPE_BIG_PIC_CAR:
                    bigPicBinding = ItemBigBuyCarBinding.inflate(inflater, parent, false);
                    result = bigPicBinding.getRoot();
                    result.setTag(bigPicBinding);
                    break;
                case VIEW_TYPE_NO_DATA:
                    noDataBinding = LayoutNodataBinding.inflate(inflater, parent, false);
                    result = noDataBinding.getRoot();
                    result.setTag(noDataBinding);
                    break;
                case VIEW_TYPE_SERIES:
                    seriesBinding = RelateCarSeriesLayoutBinding.inflate(inflater, parent, false);
                    result = seriesBinding.getRoot();
                    // The series row scrolls sideways, so its RecyclerView gets a horizontal
                    // layout manager when the view is first inflated.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    seriesBinding.recyclerView.setLayoutManager(layoutManager);
                    result.setTag(seriesBinding);
                    break;
                case VIEW_TYPE_SHOP:
                    strictShopBinding = FragmentNewBuyListStrictShopBinding.inflate(inflater, parent, false);
                    result = strictShopBinding.getRoot();
                    result.setTag(strictShopBinding);
                    break;
                case VIEW_TYPE_RECOMMEND_TAG:
                    recommendTagBinding = FragmentBuyListRecommendTagBinding.inflate(inflater, parent, false);
                    // The small-picture flag is set only when the view is inflated; reused views
                    // are not updated here.
                    recommendTagBinding.setIsSmallPic(!bigPicMode);
                    result = recommendTagBinding.getRoot();
                    result.setTag(recommendTagBinding);
                    break;
                case VIEW_TYPE_SHOP_AD:
                    serviceCardBinding = LayoutListServiceCardBinding.inflate(inflater, parent, false);
                    serviceCardBinding.setIsSmallPic(!bigPicMode);
                    result = serviceCardBinding.getRoot();
                    result.setTag(serviceCardBinding);
                    break;
                default:
                    break;
            }
        } else {
            switch (viewType) {
                case VIEW_TYPE_NORMAL_CAR:
                    normalBinding = (ViewDataBinding) convertView.getTag();
                    break;
                case VIEW_TYPE_BIG_PIC_CAR:
                    bigPicBinding = (ItemBigBuyCarBinding) convertView.getTag();
                    break;
                case VIEW_TYPE_NO_DATA:
                    noDataBinding = (LayoutNodataBinding) convertView.getTag();
                    break;
                case VIEW_TYPE_SERIES:
                    seriesBinding = (RelateCarSeriesLayoutBinding) convertView.getTag();
                    break;
                case VIEW_TYPE_SHOP:
                    strictShopBinding = (FragmentNewBuyListStrictShopBinding) convertView.getTag();
                    break;
                case VIEW_TYPE_RECOMMEND_TAG:
                    recommendTagBinding = (FragmentBuyListRecommendTagBinding) convertView.getTag();
                    break;
                case VIEW_TYPE_SHOP_AD:
                    serviceCardBinding = (LayoutListServiceCardBinding) convertView.getTag();
                    break;
                default:
                    break;
            }
            result = convertView;
        }

        CarModel carModel = null;
        // Stays null for the no-data row, because carList is empty whenever that row is shown.
        if (!Utils.isListEmpty(carList)) {
            carModel = carList.get(position);
            if (!collectTrackingDisabled && !TextUtils.isEmpty(carModel.clueId)) {
                trackedClueIds.add(carModel.clueId);
            }
        }
        switch (viewType) {
            case VIEW_TYPE_NORMAL_CAR:
                // The shared holder is loaded with the current chips, rows, top ad and series
                // start before binding.
                normalHolder.setCarEntities(cityFilterEntries);
                normalHolder.setCarModels(carList);
                normalHolder.setAdModel(topAdModel);
                normalHolder.onPositionBound(secondListStart);
                normalHolder.bind(fragment, position, carModel, normalBinding, listModel, lastPosition);

                normalHolder.bind(fragment, position, carModel, normalBinding, listModel, lastPosition);
                break;
            case VIEW_TYPE_BIG_PIC_CAR:
                bigPicHolder.setCarEntities(cityFilterEntries);
                bigPicHolder.setCarModels(carList);
                bigPicHolder.setAdModel(topAdModel);
                bigPicHolder.onPositionBound(secondListStart);
                bigPicHolder.bind(fragment, position, carModel, bigPicBinding, listModel, lastPosition);

                break;
            case VIEW_TYPE_NO_DATA:
                noDataHolder.setHeaderPosition(headerPosition);
                noDataHolder.bind(fragment, position, carModel, noDataBinding, listModel, lastPosition);
                break;
            case VIEW_TYPE_SERIES:
                seriesHolder.bind(fragment, position, carModel, seriesBinding, listModel, lastPosition);
                break;
            case VIEW_TYPE_SHOP:
                strictShopHolder.setBigPicMode(bigPicMode);
                strictShopHolder.setStrictShops(strictShops);
                strictShopHolder.bind(fragment, position, carModel, strictShopBinding, listModel, lastPosition);
                break;
            case VIEW_TYPE_RECOMMEND_TAG:
                // The tag layout is hidden when the total is below the configured slot, which is
                // the case where the tag was appended after the last car; otherwise it is shown.
                if (AbTestServiceImpl.getInstance().isRecommendTagEnabled() && carCountModel != null && recommendTagModel != null && carCountModel.mTotal < recommendTagModel.mPosition) {
                    if (recommendTagBinding != null) {
                        recommendTagBinding.tagLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (recommendTagBinding != null) {
                        recommendTagBinding.tagLayout.setVisibility(View.VISIBLE);
                    }
                }
                recommendTagHolder.bindRecommendTag(fragment, recommendTagModel, recommendTagBinding);
                break;
            case VIEW_TYPE_SHOP_AD:
                // The service card reads the strict-shop ad set in setAdModels.
                serviceCardHolder.setAdModel(strictShopAdModel);
                serviceCardHolder.bindWithFragment(fragment, position, carModel, serviceCardBinding, listModel, lastPosition);
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * This is the size taken inside handleRecommendData before a new tag is inserted, not the
     * current row count.
     */
    public int getTotalCount() {
        return totalCount;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public View getFirstSmallCarView() {
        return firstSmallCarView;
    }

    public Set<String> getTrackedClueIds() {
        return trackedClueIds;
    }

    /**
     * True for an empty list, otherwise decided by the first row's isRecommend flag.
     */
    public boolean isRecommendFirst() {
        return Utils.isListEmpty(carList) || carList.get(0).isRecommend();
    }

    /**
     * Delivered on the main thread, so the shop holder's show tracking runs with the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListStricitShopsTrackEvent event) {
        if (strictShopHolder != null) {
            strictShopHolder.trackShow();
        }
    }

    @Override
    public void onSubParamsChanged() {
        notifyDataSetChanged();
    }

    /**
     * Car rows change between VIEW_TYPE_NORMAL_CAR and VIEW_TYPE_BIG_PIC_CAR, and the tag and
     * service-card holders get the same flag before the redraw.
     */
    public void setBigPicMode(boolean isBigPicMode) {
        bigPicMode = isBigPicMode;
        recommendTagHolder.setFlagEnabled(bigPicMode);
        serviceCardHolder.setFlagEnabled(bigPicMode);
        notifyDataSetChanged();
    }

    @Override
    public void onNotifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setCarCountModel(CarCountModel carCountModel) {
        this.carCountModel = carCountModel;
    }

    /**
     * Only the first row with this clueId is updated, and the list redraws only when a match is
     * found.
     */
    public void updateCollectedState(String clueId, boolean collected) {
        if (TextUtils.isEmpty(clueId)) {
            return;
        }
        for (int i = 0; i < carList.size(); i++) {
            if (clueId.equals(carList.get(i).clueId)) {
                carList.get(i).mIsCollected = collected ? "1" : "0";
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Every row matching any of the ids is updated, and the list redraws once at the end if
     * anything matched.
     */
    public void updateCollectedStates(List<String> clueIds, boolean collected) {
        if (Utils.isListEmpty(clueIds)) {
            return;
        }
        boolean bVisibleChanged = false;
        for (int i = 0; i < clueIds.size(); i++) {
            String clueId = clueIds.get(i);
            for (int j = 0; j < carList.size(); j++) {
                if (clueId.equals(carList.get(j).clueId)) {
                    carList.get(j).mIsCollected = collected ? "1" : "0";
                    bVisibleChanged = true;
                }
            }
        }
        if (bVisibleChanged) {
            notifyDataSetChanged();
        }
    }

    /**
     * Adds one entry per selected option for the tag. Comma lists are paired by index; names
     * without a matching value get an empty value.
     */
    private void addParamEntries(String tag) {

        // No entry is added unless the param exists and has both a name and a value. Example:
        // names that split into 3 parts and values into 2 give three entries, the third with value
        // "". Only the name is checked for commas, so a single name keeps the whole value string.
        NValue nValue = (NValue) Options.getInstance().getParams().get(tag);
        if (nValue != null && nValue.name != null && nValue.value != null) {
            if (nValue.name.contains(",")) {
                String[] names = nValue.name.split(",");
                String[] values = nValue.value.split(",");
                for (int i = 0; i < names.length; i++) {
                    CarEntity cityFilterEntity = new CarEntity();
                    cityFilterEntity.mType = tag;
                    cityFilterEntity.mText = names[i];
                    cityFilterEntity.mValue = i < values.length ? values[i] : "";
                    cityFilterEntries.add(cityFilterEntity);
                }
            } else {
                CarEntity cityFilterEntity = new CarEntity();
                cityFilterEntity.mType = tag;
                cityFilterEntity.mText = nValue.name;
                cityFilterEntity.mValue = nValue.value;
                cityFilterEntries.add(cityFilterEntity);
            }
        }
    }

    /**
     * Sets "1" on every matching row and never clears a flag; empty ids and null rows are skipped.
     */
    private void markCollected(List<String> clueIds) {
        for (int i = 0; i < carList.size(); i++) {
            for (int j = 0; j < clueIds.size(); j++) {
                if (!TextUtils.isEmpty(clueIds.get(j))
                        && carList.get(i) != null
                        && clueIds.get(j).equals(carList.get(i).clueId)) {
                    carList.get(i).mIsCollected = "1";
                }
            }
        }
    }

    /**
     * The strict-shop ad also decides whether a shop marker row renders as a service card. When it
     * is present, a show event is committed at once, and that step needs a non-null fragment.
     */
    public void setAdModels(BannerService.AdModel topAdModel, List<StrictShop> strictShops, BannerService.AdModel strictShopAdModel) {
        this.topAdModel = topAdModel;
        this.strictShops = strictShops;
        this.strictShopAdModel = strictShopAdModel;
        if (strictShopAdModel != null) {
            CommonShowTrack track = new CommonShowTrack(PageType.LIST, fragment.getClass());
            track.setEventId("901545645930");
            track.asyncCommit();
        }
    }

    public void setTopAdModel(BannerService.AdModel aModel) {
        this.topAdModel = aModel;
    }

    public void setRecommendTagModel(RecommendTagModel recommendTagModel) {
        this.recommendTagModel = recommendTagModel;
    }

    @Override
    public void onCollectClick(int position, CarModel clickedCar, View anchor) {
        this.clickedPosition = position;
        this.clickedCarModel = clickedCar;
    }

    /**
     * Either value clears the ids tracked so far.
     */
    public void setCollectTrackingDisabled(boolean collectTrackingDisabled) {
        this.collectTrackingDisabled = collectTrackingDisabled;
        this.trackedClueIds.clear();
    }

    /**
     * Called 500 ms after updateData has redrawn the list.
     */
    public interface OnListDataChangeListener {
        void onListDataChanged();
    }
}
