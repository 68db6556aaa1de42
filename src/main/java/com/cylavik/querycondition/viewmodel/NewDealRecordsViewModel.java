/*
 * Holds the state of a deal records screen in three LiveData holders, one each for the deal
 * config, the query result and the top banner, and each is filled by its own repository. Request
 * methods start a load into the matching holder, and observe methods attach a lifecycle-bound
 * observer to that holder. Hot brands are read directly from the shared option service, and the
 * view model starts loading that service's cache for the selected city when it is built.
 */
package com.cylavik.querycondition.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.network.model.deal.DealConfigModel;
import com.oblalor.android.network.model.deal.DealQueryResultModel;
import com.oblalor.android.network.model.options.BrandOptionModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.service.OptionService;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.querycondition.mode.DealConfigRepository;
import com.cylavik.querycondition.mode.DealQueryBannerRepository;
import com.cylavik.querycondition.mode.DealQueryListRepository;

import dagger.android.AndroidInjector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewDealRecordsViewModel extends BaseViewModel {
    private final MutableLiveData<Resource<Model<DealConfigModel>>> configLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<DealQueryResultModel>>> queryResultLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<Map<String, List<BannerService.AdModel>>>>> bannerLiveData = new MutableLiveData();
    private DealConfigRepository configRepository;
    private DealQueryListRepository queryListRepository;
    private DealQueryBannerRepository bannerRepository;

    /**
     * The repositories are created directly here, and initCity runs before the screen can call any
     * method.
     */
    public NewDealRecordsViewModel(Application application) {
        super(application);
        configRepository = new DealConfigRepository();
        queryListRepository = new DealQueryListRepository();
        bannerRepository = new DealQueryBannerRepository();
        initCity();
    }

    public void inject() {
        // This only starts the banner load, and the result reaches the screen through
        // observeBanner.
        bannerRepository.loadBanner(bannerLiveData);
    }

    public void requestDealConfig() {
        configRepository.loadDealConfig(configLiveData);
    }

    public void observeDealConfig(LifecycleOwner owner, Observer<Resource<Model<DealConfigModel>>> observer) {
        configLiveData.observe(owner, observer);
    }

    public void observeBanner(LifecycleOwner owner, Observer<Resource<Model<Map<String, List<BannerService.AdModel>>>>> observer) {
        bannerLiveData.observe(owner, observer);
    }

    /**
     * Flattens the selected options into string parameters. For brandId and tagId it sends the
     * option's id, for every other key it sends the value, and it drops empty strings. For
     * example, {brandId: id "12", price: value ""} becomes {brandId: "12"}. The query is sent even
     * if the map ends up empty.
     */
    public void searchDeals(Map<String, NValue> query) {
        Map<String, String> queryMap = new HashMap<>();
        for (Map.Entry<String, NValue> entry : query.entrySet()) {
            String key = entry.getKey();
            NValue nValue = entry.getValue();
            if ("brandId".equals(key) || "tagId".equals(key)) {
                if (!TextUtils.isEmpty(nValue.id)) {
                    queryMap.put(key, nValue.id);
                }
            } else {
                if (!TextUtils.isEmpty(nValue.value)) {
                    queryMap.put(key, nValue.value);
                }
            }

        }
        queryListRepository.loadQueryResult(queryResultLiveData, queryMap);
    }

    public void observeQueryResult(LifecycleOwner owner, Observer<Resource<Model<DealQueryResultModel>>> observer) {
        queryResultLiveData.observe(owner, observer);
    }

    /**
     * Loads the option cache only when the service has no options yet. The city id is made into a
     * string by concatenating it with "".
     */
    private void initCity() {
        if (!OptionService.getInstance().hasOptions()) {
            String cityId = "" + CityInfoHelper.getInstance().getSelectCityId();
            OptionService.getInstance().loadCache(cityId);
        }

    }

    /**
     * Returns null when there are fewer than 5 hot brands. Lists of 5 to 9 are returned whole, and
     * lists of 10 or more are cut to the first 9 with subList, which is a view backed by the
     * service's list.
     */
    public List<BrandOptionModel.Car> getHotBrands() {
        List<BrandOptionModel.Car> cars = OptionService.getInstance().getListSelectOptions().getBrandModel().getHotBrandList();
        if (EmptyUtil.isEmpty(cars) || cars.size() < 5) {
            return null;
        }
        if (cars.size() >= 10) {
            cars = cars.subList(0, 9);
        }
        return cars;
    }
    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
