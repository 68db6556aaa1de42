/*
 * Drives a paged car list screen. initWithFilters stores the filter map, creates the repository,
 * attaches a permanent observer to listResource and adds city filters. After that, refresh,
 * reloadFirstPage or loadNextPage build request parameters and ask the repository to load into
 * listResource. Each update then flows through handleResource, which stores the page counters and
 * publishes list, recommendation or empty output to the LiveData fields that views watch through
 * the observe methods. The fields page, totalPage, loadNetwork, hasMore, loadMode and listType are
 * shared between the request side and the response side.
 */
package com.cylavik.buy.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.ListPageModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.utils.CityUtil;
import com.cylavik.buy.model.BuyCarPageListRepository;
import com.cylavik.buy.model.CarAdapterListModel;
import com.cylavik.buy.model.CarCountModel;
import com.cylavik.framework.core.service.LocationBasedService;

import dagger.android.AndroidInjector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyCarListBaseViewModel extends BaseViewModel {

    /** 列表来源筛选条件 */
    private HashMap<String, NValue> filterMap;
    /** 数据仓库 */
    private BuyCarPageListRepository repository;

    /** 列表请求cityId */
    private String cityId = "-1";
    /** 列表请求页码 */
    private int page = 1;
    /** 列表总页数 */
    private int totalPage = 1;
    /** 是否是重新加载（首页、刷新）*/
    private boolean loadNetwork = true;
    /** 是否有更多数据，用于加载更多 */
    private boolean hasMore = true;
    /**
     * 列表请求loadMode
     * 0：初始加载为首页；
     * 1：上下拉刷新为首页；
     * 2：加载更多为非首页
     */
    private int loadMode;
    /**
     * 列表类型，刷新时置为 -2
     */
    private int listType;
    /** 原始数据LiveData */
    private MutableLiveData<Resource<Model<ListPageModel>>> listResource = new MutableLiveData<>();
    /** 车源数量数据LiveData */
    private final MutableLiveData<CarCountModel> carCountLiveData = new MutableLiveData<>();


    /** 列表刷新时间 */
    private final MutableLiveData<Long> refreshLiveData = new MutableLiveData<>();
    /** 列表可见 LiveData */
    private final MutableLiveData<Boolean> listVisibleLiveData = new MutableLiveData<>();
    /** 加载更多loadingLiveData*/
    private final MutableLiveData<Boolean> loadMoreLiveData = new MutableLiveData<>();
    /** 列表Loading状态LiveData */
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    /** 刷新是否完成状态 */
    private final MutableLiveData<Boolean> refreshFinishLiveData = new MutableLiveData<>();
    /** 车源列表数据LiveData */
    private final MutableLiveData<CarAdapterListModel> adapterListLiveData = new MutableLiveData<>();

    public BuyCarListBaseViewModel(Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }

    private void observeListResource() {
        // observeForever takes no lifecycle owner, so handleResource stays registered for the
        // ViewModel's lifetime; each call adds another observer, and the only caller here is
        // initWithFilters.
        listResource.observeForever(this::handleResource);
    }

    private void handleResource(@NonNull Resource<Model<ListPageModel>> response) {
        // refresh sets loadNetwork to true, so the loading flag is raised for every status update
        // of a reload; during next-page loads it stays false.
        if (loadNetwork) {
            showLoading();
        }
        // 2：成功，-1：失败
        switch (response.status) {
            // Status 2 clears loading, publishes the current time as the refresh stamp and passes
            // the page payload inside the Model wrapper to onListLoaded.
            case 2:
                loadingLiveData.setValue(false);
                refreshLiveData.setValue(System.currentTimeMillis());
                onListLoaded(response.data.data);
                break;

            // On failure inject clears hasMore and updates the load-more controls with the old
            // page counters.
            case -1:
                loadingLiveData.setValue(false);
                inject();
                break;

            default:
                break;
        }
    }

    /**
     * fillRequestParams runs after the filter loop, so its keys such as page and city replace any
     * filter entry that has the same key.
     */
    private void requestList() {
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> unionKeys = new HashMap<>();

        if (filterMap != null && !filterMap.isEmpty()) {
            for (Map.Entry<String, NValue> entry : filterMap.entrySet()) {
                String key = entry.getKey();
                NValue value = entry.getValue();

                // Every filter entry must be non-null; its value becomes the request parameter.
                params.put(key, value.value);
                unionKeys.put(key, value.name);

            }
        }

        fillRequestParams(params);
        CityInfoHelper.getInstance().fillCityParams(params);

        // The repository writes into listResource, which reaches handleResource through the
        // observer from observeListResource.
        repository.loadCarList(listResource, params);
    }

    public void onListLoaded(ListPageModel listPageModel) {
        // applyListPage must run first because it stores the page and totalPage that
        // updateLoadMoreState compares.
        applyListPage(listPageModel);

        updateLoadMoreState();

        // loadMode starts at 0, and only reloadFirstPage and loadNextPage change it, to 1 and 2;
        // nothing sets it back, so the count is published only before either of them has run.
        if (loadMode == 0) {
            // 如果是初始加载,显示车源数量
            CarCountModel model = new CarCountModel();
            model.newCount = loadMode;
            model.totalCount = listPageModel.mTotal;
            model.label = listPageModel.mTotalDesc;
            carCountLiveData.setValue(model);
        }
    }

    public void inject() {
        // After a failure, loadNextPage's early return reports false to the load-more control; the
        // empty state applies only when loadNetwork is set.
        hasMore = false;
        postEmptyState();

        updateLoadMoreState();
    }

    private void updateLoadMoreState() {
        // 控制加载更多的文案
        refreshFinishLiveData.setValue(true);

        // Example: page 2 of 5 sets loadMore to false, and page 5 of 5 sets it to true.
        // refreshFinish is set to true in both cases.
        if (page < totalPage) {
            loadMoreLiveData.setValue(false);
        } else {
            loadMoreLiveData.setValue(true);
        }
    }

    private void applyListPage(ListPageModel listModel) {
        List<CarModel> cars = listModel.mListPage;
        int page = listModel.mPage;
        int totalPage = listModel.mTotalPage;
        // 每次网络请求后都更新页码
        this.page = page;
        this.totalPage = totalPage;
        if (cars == null || cars.size() <= 0) {
            //没有车源时展示推荐车源
            if (totalPage == 0 || cars == null || cars.size() == 0) {
                hasMore = false;
                // Recommendations are passed on only when the list is non-empty; otherwise
                // postRecommendData gets null and posts a model with no pending cars.
                if(listModel.mRecommendCarModels!=null && listModel.mRecommendCarModels.size()>0) {
                    postRecommendData(listModel);
                }
                else {
                    postRecommendData(null);
                }
            } else {
                // 空数据占位图
                hasMore = false;
                postEmptyState();
            }

        } else {
            // A non-empty page keeps hasMore true, and loadNextPage reports that value once it
            // stops at the last page.
            hasMore = true;
            postListData(listModel);
        }
    }

    private void postListData(ListPageModel listModel) {
        CarAdapterListModel listPageModel = new CarAdapterListModel();
        if (listModel != null && listModel.mListPage.size() > 0) {
            // The cast requires mListPage to be a non-null ArrayList instance.
            listPageModel.cars = (ArrayList<CarModel>) listModel.mListPage;
        }
        // 第一页数据需要全量刷新UI
        if (listModel != null) {
            // Example: after refresh, loadNetwork is true, so refresh=true. After loadNextPage it
            // is false, so a page 3 response gives refresh=false. A response with mPage 1 forces
            // true either way.
            loadNetwork = listModel.mPage == 1 || loadNetwork;
        }
        listPageModel.refresh = loadNetwork;
        // -1 here, 101 in postRecommendData and 102 in postEmptyState tell the three kinds of
        // model apart. count carries listType, which refresh sets to -2.
        listPageModel.page = -1;
        listPageModel.count = listType;
        if(listModel!=null && listModel.mRecommendCarModels!=null && listModel.mRecommendCarModels.size()>0) {
            // Recommended cars are flagged and stored in pendingCars before updateList is called.
            listPageModel.pendingCars = markRecommendCars((ArrayList<CarModel>) listModel.mRecommendCarModels,listModel.mRecommendTitle);
        }
        listPageModel.updateList();
        adapterListLiveData.setValue(listPageModel);
        listVisibleLiveData.setValue(true);

        // 重置全量刷新标志位
        loadNetwork = false;
    }

    private void postEmptyState() {
        // This acts only on full reloads. During load-more, loadNetwork is false and the shown
        // list is left unchanged.
        if (loadNetwork) {
            listVisibleLiveData.setValue(false);
            loadMoreLiveData.setValue(false);

            CarAdapterListModel emptyModel = new CarAdapterListModel();
            emptyModel.refresh = loadNetwork;
            emptyModel.page = 102;
            emptyModel.count = listType;
        }
    }


    private void postRecommendData(ListPageModel listModel) {
        CarAdapterListModel listPageModel = new CarAdapterListModel();
        // The list stays visible so recommendations can show in place of cars, and load-more is
        // turned off.
        listVisibleLiveData.setValue(true);
        loadMoreLiveData.setValue(false);
        // 第一页数据需要全量刷新UI
        loadNetwork = (listModel!=null && listModel.mPage == 1 ) || loadNetwork;
        listPageModel.refresh = loadNetwork;
        listPageModel.page = 101;
        listPageModel.count = listType;
        if(listModel!=null && listModel.mRecommendCarModels!=null && listModel.mRecommendCarModels.size()>0) {
            listPageModel.pendingCars = markRecommendCars((ArrayList<CarModel>) listModel.mRecommendCarModels,listModel.mRecommendTitle);
        }
        adapterListLiveData.setValue(listPageModel);

        // 重置全量刷新标志位
        loadNetwork = false;
    }

    /**
     * The models are changed in place and the same list is returned. Example with three cars:
     * index 0 gets showRecommend and the title, index 2 gets lastRecommend, and all three get
     * recommend. A single car gets all of these flags.
     */
    private ArrayList<CarModel> markRecommendCars(ArrayList<CarModel> recommendCarModels,String lableText) {
        for (int i = 0; i < recommendCarModels.size(); i++) {
            if(i==0){
                recommendCarModels.get(i).setShowRecommend(true);
                recommendCarModels.get(i).setRecommondTitle(lableText);
            }
            if (i == recommendCarModels.size() - 1) {
                recommendCarModels.get(i).setLastRecommend(true);
            }
            recommendCarModels.get(i).setRecommend(true);
        }
        return recommendCarModels;
    }

    /**
     * 展示loading
     */
    private void showLoading() {
        loadingLiveData.setValue(true);
    }

    private void fillRequestParams(HashMap<String, String> params) {
        if (params == null) {
            return;
        }
        // page comes from the field and pageSize is fixed at 20. cityId is the field's own value,
        // which initCityFilters does not change because it uses a local of the same name.
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(20));
        params.put("city", String.valueOf(cityId));
        String lastTime = GlobleConfigService.getInstance().getCurrentTime();
        // last_time and clue_id are sent only when the global config returns non-empty strings.
        if (!TextUtils.isEmpty(lastTime)) {
            params.put("last_time", lastTime);
        }

        LocationBasedService service = Common.getInstance().getService(LocationBasedService.class);
        // Location parameters are added only while the service reports that it is locating;
        // getService must not return null.
        if (service.isLocating()) {
            //发送经纬度参数
            params.put("lat", Common.getInstance().getService(LocationBasedService.class).getCityName());
            params.put("lng", Common.getInstance().getService(LocationBasedService.class).getAddress());
        }

        String clueId = GlobleConfigService.getInstance().getLastBrowseCarId();
        if (!TextUtils.isEmpty(clueId)) {
            params.put("clue_id", clueId);
        }
    }

    public void refresh() {
        // Paging is reset to page 1 and the next response is marked as a full reload. loadMode is
        // left unchanged, so callers set it first, as reloadFirstPage does.
        loadMoreLiveData.setValue(false);

        page = 1;
        totalPage = 1;
        loadNetwork = true;
        listType = -2;
        requestList();
    }

    public void initWithFilters(HashMap<String, NValue> filters) {
        // The caller's map is kept by reference, so initCityFilters edits it directly. This method
        // must run before any request, because repository is created only here.
        this.filterMap = filters;

        repository = new BuyCarPageListRepository();

        observeListResource();

        initCityFilters();
    }

    public void observeListVisible(@NonNull LifecycleOwner owner, @NonNull final BaseObserver observer) {
        listVisibleLiveData.observe(owner, observer);
    }

    /**
     * 首页数据
     */
    public void reloadFirstPage() {
        // With loadMode 1, onListLoaded no longer publishes the car count.
        loadMode = 1;
        refresh();
        // The hook runs as soon as the request starts, before any response arrives, and only when
        // hasExtraFilter returns false.
        if (!hasExtraFilter()) {
            onNoDataHook();
        }
    }



    /**
     * 加载下一页数据
     *
     * @return 是否加载更多
     */
    public boolean loadNextPage() {
        // Example: page 3 of 3 returns false and reports hasMore; page 2 of 3 requests page 3.
        if (totalPage <= 1 || page >= totalPage) {
            loadMoreLiveData.setValue(hasMore);
            return false;
        }

        page = page + 1;
        // With loadNetwork false, the response is appended unless the server returns page 1.
        loadNetwork = false;
        loadMode = 2;
        requestList();
        return true;
    }

    public boolean hasExtraFilter() {
        //子类重写
        return false;
    }


    public void onNoDataHook() {
        //子类重写
    }

    /**
     * 根据全局cityId设置城市、附近、区县筛选条件
     */
    public void initCityFilters() {
        // Old city and district entries are removed first, so a city change leaves no stale values
        // behind.
        if (filterMap == null) {
            filterMap = new HashMap<>();
        } else {
            filterMap.remove("city_filter");
            filterMap.remove("district_id");
        }

        String cityId = CityInfoHelper.getInstance().getCityId();

        LocationBasedService.CityDistrictAndNearModel model = CityInfoHelper.getInstance().getNearAndDistrict(cityId);

        // Districts and nearby cities come from the lookup for the current global city id. Each
        // non-empty list is stored under its own key.
        if (model != null && !EmptyUtil.isEmpty(model.mDistricts)) {
            putCityListFilter(model.mDistricts, "district_id");
        }
        if (model != null && !EmptyUtil.isEmpty(model.mNear)) {
            putCityListFilter(model.mNear, "city_filter");
            //设置全国为空
            if(model.mNear.size()>1) {
                filterMap.remove("diff_city");
            }
        } else {
            // Without nearby cities, city_filter falls back to the single current city, even when
            // districts were added above.
            putCityFilter();
        }
    }

    private void putCityFilter() {
        NValue value = new NValue();
        value.name = CityInfoHelper.getInstance().getCityName();
        value.value = CityInfoHelper.getInstance().getCityId();
        filterMap.put("city_filter", value);
    }

    @SuppressWarnings("all")
    private void putCityListFilter(List<LocationBasedService.CylavikCityData> cityDatas, String key) {
        // Joined ids go into value, which requestList sends as the parameter, and joined names go
        // into name.
        String ids = CityUtil.joinCityIds(cityDatas);
        String names = CityUtil.joinCityNames(cityDatas);

        NValue value = new NValue();
        value.name = names;
        value.value = ids;
        filterMap.put(key, value);
    }

    /**
     * These observers are bound to the owner's lifecycle, unlike the permanent observer on
     * listResource.
     */
    public void observeLoading(@NonNull LifecycleOwner owner, @NonNull final BaseObserver<Boolean> observer) {
        loadingLiveData.observe(owner, observer);
    }

    public void observeLoadMore(@NonNull LifecycleOwner owner, @NonNull final BaseObserver<Boolean> observer) {
        loadMoreLiveData.observe(owner, observer);
    }

    public void observeRefreshFinish(@NonNull LifecycleOwner owner, @NonNull final BaseObserver observer) {
        refreshFinishLiveData.observe(owner, observer);
    }

    public void observeAdapterList(@NonNull LifecycleOwner owner, @NonNull final BaseObserver<CarAdapterListModel> observer) {
        adapterListLiveData.observe(owner, observer);
    }

}
