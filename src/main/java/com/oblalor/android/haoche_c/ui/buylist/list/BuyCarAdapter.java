/*
 * Feeds the buy-car ListView. It accumulates pages of cars, inserts a synthetic strict-shop entry,
 * rebuilds filter chip entities from the current city and the Options parameters, and maps each
 * entry to a row type. updateListModel is the entry point: it changes all of this state and then
 * notifies the list. setAdAndStrictShops does not notify, so shops must be set before an update
 * for the strict-shop entry to be inserted. getView reuses one shared holder per row kind and
 * pushes the current cars, chips and ad into it before each bind.
 */
package com.oblalor.android.haoche_c.ui.buylist.list;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.databinding.FragmentBuyListStrictShopBinding;
import com.oblalor.android.haoche_c.databinding.ItemBigBuyCarBinding;
import com.oblalor.android.haoche_c.databinding.ItemSmallBuyCarBinding;
import com.oblalor.android.haoche_c.databinding.LayoutAdContainerBinding;
import com.oblalor.android.haoche_c.databinding.LayoutNodataBinding;
import com.oblalor.android.haoche_c.databinding.RelateCarSeriesLayoutBinding;
import com.oblalor.android.haoche_c.ui.buylist.NativeBuyFragment;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.BuyCarAdapterItemClickListener;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.BuyCarAdapterNotifyDataChangeListener;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.ImagePagerAdapterClickListener;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.OtherCityChangedListener;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.SubParamsChangedListener;
import com.oblalor.android.haoche_c.ui.buylist.list.viewholder.BigPicViewHolder;
import com.oblalor.android.haoche_c.ui.buylist.list.viewholder.MiddleBannerViewHolder;
import com.oblalor.android.haoche_c.ui.buylist.list.viewholder.NoDataViewHolder;
import com.oblalor.android.haoche_c.ui.buylist.list.viewholder.NormalViewHolder;
import com.oblalor.android.haoche_c.ui.buylist.list.viewholder.SeriesViewHolder;
import com.oblalor.android.haoche_c.ui.buylist.list.viewholder.StrictShopCardViewHolder;
import com.oblalor.android.haoche_c.ui.buylist.model.CarAdapterListModel;
import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;
import com.oblalor.android.network.model.AdModel;
import com.oblalor.android.network.model.CarEntity;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.CityDistrictAndNearModel;
import com.oblalor.android.network.model.home.StrictShop;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BuyCarAdapter extends BaseAdapter implements BuyCarAdapterNotifyDataChangeListener,
        SubParamsChangedListener {

    private Context context;
    private LayoutInflater inflater;
    private NativeBuyFragment fragment;
    /**
     * Copied from the list model's pageIndex when an update leaves no cars; it selects the no-data
     * text.
     */
    private int noDataType = -1;
    /**
     * Mirrors listModel.totalCount, and keeps -2 when totalCount is -2; read through
     * getSeriesPosition.
     */
    private int seriesPosition = -2;
    private int relateSeriesPosition = -1;
    /**
     * Every row entry, including synthetic strict-shop entries; a row position indexes straight
     * into this list.
     */
    private final ArrayList<CarModel> cars = new ArrayList<>();
    /**
     * Chip entries, rebuilt from scratch on each updateListModel.
     */
    private List<CarEntity> filterEntities = new ArrayList<>();
    private CarAdapterListModel listModel = new CarAdapterListModel();
    private boolean bigPicEnabled = false;

    /**
     * One holder per row kind, shared by every row of that kind; its inputs are reset just before
     * each bind.
     */
    private NormalViewHolder normalHolder;
    private BigPicViewHolder bigPicHolder;
    private NoDataViewHolder noDataHolder;
    private SeriesViewHolder seriesHolder;
    private StrictShopCardViewHolder strictShopHolder;
    private MiddleBannerViewHolder bannerHolder;

    private List<StrictShop> strictShops;
    private AdModel insuranceAd;
    /**
     * True when the last update left no cars; the list then shows a single no-data row.
     */
    private boolean empty;

    public BuyCarAdapter(Context context, NativeBuyFragment fragment, BuyCarAdapterItemClickListener itemListener, ImagePagerAdapterClickListener pagerAdapterListener, OtherCityChangedListener cityChangedListener) {
        this.context = context;
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(this.context);
        normalHolder = new NormalViewHolder(itemListener, this, cityChangedListener);
        bigPicHolder = new BigPicViewHolder(pagerAdapterListener, itemListener, this, cityChangedListener);
        noDataHolder = new NoDataViewHolder();
        seriesHolder = new SeriesViewHolder();
        strictShopHolder = new StrictShopCardViewHolder();
        bannerHolder = new MiddleBannerViewHolder();
    }

    public void updateListModel(CarAdapterListModel listModel) {
        this.listModel = listModel;

        // When hasMore is set, the held list is reset and the incoming cars replace it. Otherwise
        // they are appended after the duplicate check below, so that check only runs on the append
        // path.
        if (this.listModel.hasMore) {
            cars.clear();
            relateSeriesPosition = -1;
        }

        if (this.listModel.totalCount != -2) {
            seriesPosition = this.listModel.totalCount;
        } else {
            seriesPosition = -2;
        }

        if (this.listModel.cars != null) {
            if (this.listModel.cars.size() > 0) {
                if (cars.size() > 0) {
                    // only the last 20 cars are checked for duplicates
                    int index = cars.size() - 20;
                    if (index < 0) {
                        index = 0;
                    }

                    for (; index < cars.size(); index++) {
                        CarModel carModel1 = cars.get(index);

                        for (int k = 0; k < this.listModel.cars.size(); k++) {
                            // A match needs both clue ids non-null. Each held car removes at most
                            // one incoming car, and the removal edits listModel.cars in place.
                            if (carModel1.clueId != null && this.listModel.cars.get(k).clueId != null && carModel1.clueId.equals(this.listModel.cars.get(k).clueId)) {
                                this.listModel.cars.remove(k);
                                break;
                            }
                        }
                    }
                }

                cars.addAll(this.listModel.cars);

                if (this.listModel.hasMore) {
                    int carSize = cars.size();
                    int total = this.listModel.totalCount;

                    // the strict shop card goes at position 5 unless the series row takes that place
                    if (strictShops != null && carSize >= 6) {
                        if (total >= 0 && total < 6) {
                        } else if (total == 6 && this.listModel.cars.get(total - 1).isShowSeries()) {
                        } else if (!cars.get(5).isStrictShop()) {
                            // A placeholder model flagged as a strict shop, which getItemViewType
                            // maps to row type 4; every car after it moves down one position.
                            CarModel model = new CarModel();
                            model.setStrictShop(true);
                            cars.add(5, model);
                        }
                    }
                }
            }
        }

        if (cars.size() > 0) {
            empty = false;
        } else {
            empty = true;
            noDataType = this.listModel.pageIndex;
        }

        // Chip order in the list is the current city, then nearby cities, then the fixed sequence
        // of option keys below.
        filterEntities.clear();
        CityDistrictAndNearModel localCity = CityInfoHelper.getInstance().getDistrictAndNear(CityInfoHelper.getInstance().getCityId());
        // The current city gets a chip when no district data exists for it or when it has
        // districts; a known city with an empty district list gets none.
        boolean showLocal = (localCity == null || !Utils.isEmpty(localCity.mDistricts));
        if (showLocal) {
            CarEntity entity = new CarEntity();
            entity.mType = "city_filter";
            entity.mText = CityInfoHelper.getInstance().getCityName();
            entity.mValue = CityInfoHelper.getInstance().getCityId();
            filterEntities.add(entity);
        }

        // Each nearby city adds another city_filter chip after the local one.
        if (localCity != null && !Utils.isEmpty(localCity.mNear)) {
            for (CylavikCityData cylavikCityData : localCity.mNear) {
                CarEntity entity = new CarEntity();
                entity.mType = "city_filter";
                entity.mText = cylavikCityData.mCityName;
                entity.mValue = cylavikCityData.mCityId;
                filterEntities.add(entity);
            }
        }

        addFilterEntries("price");
        addFilterEntries("priceRange");

        addFilterEntries("minor");
        addFilterEntries("tag");

        addFilterEntries("license_date");
        addFilterEntries("road_haul");

        addFilterEntries("auto_type");
        addFilterEntries("car_color");

        addFilterEntries("gearbox");
        addFilterEntries("guobie");

        addFilterEntries("emission");
        addFilterEntries("air_displacement");

        addFilterEntries("bright_spot_config");

        // Notifies once, after the cars, the empty state and the chips are all rebuilt.
        notifyDataSetChanged();
    }

    @Override
    public void onSubParamsChanged() {
        notifyDataSetChanged();
    }

    /**
     * Reads one option from the shared Options params; the value stored under the key must be an
     * NValue, and a null name or value adds no chip.
     */
    private void addFilterEntries(String filterType) {
        NValue nValue = (NValue) Options.getInstance().getParams().get(filterType);
        if (nValue == null || nValue.name == null || nValue.value == null) {
            return;
        }

        // Comma-joined names pair by index with comma-joined values. Example: name "A,B", value
        // "1,2" gives chips A=1 and B=2; names without a matching value get an empty value.
        if (nValue.name.contains(",")) {
            String[] nameGroup = nValue.name.split(",");
            String[] valueGroup = nValue.value.split(",");
            for (int i = 0; i < nameGroup.length; i++) {
                CarEntity carEntity = new CarEntity();
                carEntity.mType = filterType;
                carEntity.mText = nameGroup[i];
                carEntity.mValue = i < valueGroup.length ? valueGroup[i] : "";
                filterEntities.add(carEntity);
            }
        } else {
            CarEntity carEntity = new CarEntity();
            carEntity.mType = filterType;
            carEntity.mText = nValue.name;
            carEntity.mValue = nValue.value;
            filterEntities.add(carEntity);
        }
    }

    @Override
    public int getCount() {
        // An empty result still yields one row, the no-data row.
        return empty ? 1 : cars.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // ListView keeps a recycle pool per type, so this count must be larger than every index
        // getItemViewType returns.
        return 8;
    }

    @Override
    public int getItemViewType(int position) {
        // Priority order: a strict-shop entry beats a series row, and a series row beats the car
        // layout chosen by bigPicEnabled. Example: a car flagged for series is type 3 in both
        // picture modes.
        if (!empty) {
            if (cars.get(position).isStrictShop()) {
                return 4;
            }
            if (cars.get(position).isShowSeries()) {
                return 3;
            }
            if (bigPicEnabled) {
                return 2;
            }
            return 0;
        }
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result = convertView;

        ItemSmallBuyCarBinding smallCarBinding = null;
        LayoutNodataBinding noDataBinding = null;
        ItemBigBuyCarBinding bigCarBinding = null;
        RelateCarSeriesLayoutBinding layoutBinding = null;
        FragmentBuyListStrictShopBinding strictShopBinding = null;
        LayoutAdContainerBinding bannerBinding = null;

        int type = getItemViewType(position);

        // A newly inflated row stores its binding in the view tag. A recycled view comes from the
        // pool of the same type, so the casts in the else branch match the layout.
        if (convertView == null) {
            switch (type) {
                case 0:
                    smallCarBinding = ItemSmallBuyCarBinding.inflate(inflater, parent, false);
                    result = smallCarBinding.getRoot();
                    result.setTag(smallCarBinding);
                    break;
                case 1:
                    noDataBinding = LayoutNodataBinding.inflate(inflater, parent, false);
                    result = noDataBinding.getRoot();
                    result.setTag(noDataBinding);
                    break;
                case 2:
                    bigCarBinding = ItemBigBuyCarBinding.inflate(inflater, parent, false);
                    result = bigCarBinding.getRoot();
                    result.setTag(bigCarBinding);
                    break;
                case 3:
                    layoutBinding = RelateCarSeriesLayoutBinding.inflate(inflater, parent, false);
                    result = layoutBinding.getRoot();
                    // The related-series row scrolls horizontally; the layout manager is set once
                    // at inflation and stays with the view when it is recycled.
                    LinearLayoutManager linearManager = new LinearLayoutManager(context);
                    linearManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    this.relateSeriesPosition = position;
                    layoutBinding.carSeriesList.setLayoutManager(linearManager);
                    result.setTag(layoutBinding);
                    break;
                case 4:
                    strictShopBinding = FragmentBuyListStrictShopBinding.inflate(inflater, parent, false);
                    result = strictShopBinding.getRoot();
                    result.setTag(strictShopBinding);
                    break;
                case 5:
                    bannerBinding = LayoutAdContainerBinding.inflate(inflater, parent, false);
                    result = bannerBinding.getRoot();
                    result.setTag(bannerBinding);
                    break;
                default:
                    break;
            }
        } else {
            switch (type) {
                case 0:
                    smallCarBinding = (ItemSmallBuyCarBinding) convertView.getTag();
                    break;
                case 1:
                    noDataBinding = (LayoutNodataBinding) convertView.getTag();
                    break;
                case 2:
                    bigCarBinding = (ItemBigBuyCarBinding) convertView.getTag();
                    break;
                case 3:
                    layoutBinding = (RelateCarSeriesLayoutBinding) convertView.getTag();
                    break;
                case 4:
                    strictShopBinding = (FragmentBuyListStrictShopBinding) convertView.getTag();
                    break;
                case 5:
                    bannerBinding = (LayoutAdContainerBinding) convertView.getTag();
                    break;
                default:
                    break;
            }
        }

        CarModel car = null;
        // When the list is empty, the no-data row is bound with a null car.
        if (cars != null && cars.size() > 0) {
            car = cars.get(position);
        }

        switch (type) {
            case 0:
                // Because holders are shared, the current car list, chips and ad are pushed in
                // before every bind, so each bind sees the adapter's latest state.
                normalHolder.setCarEntities(filterEntities);
                normalHolder.setCarModels(cars);
                normalHolder.setAdModel(insuranceAd);
                normalHolder.bind(fragment, position, car, smallCarBinding, listModel);
                break;
            case 1:
                noDataHolder.setNoDataTextRes(noDataType);
                noDataHolder.bind(fragment, position, car, noDataBinding, listModel);
                break;
            case 2:
                bigPicHolder.setCarEntities(filterEntities);
                bigPicHolder.setCarModels(cars);
                bigPicHolder.setAdModel(insuranceAd);
                bigPicHolder.bind(fragment, position, car, bigCarBinding, listModel);
                break;
            case 3:
                seriesHolder.bind(fragment, position, car, layoutBinding, listModel);
                break;
            case 4:
                // The autoplay setting follows the big-picture flag.
                strictShopHolder.setAutoPlay(bigPicEnabled);
                strictShopHolder.setShops(strictShops);
                strictShopHolder.bind(fragment, position, car, strictShopBinding, listModel);
                break;
            case 5:
                bannerHolder.setAdModel(insuranceAd);
                bannerHolder.bind(fragment, position, car, bannerBinding, listModel);
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Switches ordinary car rows between types 0 and 2; strict-shop and series rows keep their
     * types.
     */
    public void setBigPicEnabled(boolean enabled) {
        bigPicEnabled = enabled;
        notifyDataSetChanged();
    }

    /**
     * Only stores the values; rows pick them up on the next updateListModel or redraw.
     */
    public void setAdAndStrictShops(AdModel insuranceAd, List<StrictShop> strictShops) {
        this.insuranceAd = insuranceAd;
        this.strictShops = strictShops;
    }

    @Override
    public void buyCarAdapterNotifyDataChange() {
        notifyDataSetChanged();
    }

    public int getSeriesPosition() {
        return seriesPosition;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it appear on the next
     * redraw and shift row positions.
     */
    public ArrayList<CarModel> getCars() {
        return cars;
    }

}
