/*
 * Runs the car list tab. It keeps a map of filter parameters keyed by field name and binds the
 * title bar, search box, sort header and filter bar view models to the inflated layout. It asks
 * the view model to reload the list whenever that map changes. Parameters come from several
 * places: a URL-style query or a JSON filter held by the host activity, push data, popup tabs, the
 * filter screen result and removable labels. Sort, brand, price and filter clicks open a popup or
 * screen once the presenter has options. A sell-insurance toggle adds or strips a configured value
 * inside one comma-separated parameter.
 */
package com.oblalor.android.haoche_c.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.oblalor.android.HaoCheApplication;
import com.oblalor.android.statistic.track.buylist.RemoveLabelStat;
import com.oblalor.android.statistic.track.buylist.BrandClickStat;
import com.oblalor.android.statistic.track.buylist.LocationClickStat;
import com.oblalor.android.statistic.track.buylist.LocationResetStat;
import com.oblalor.android.statistic.track.buylist.FilterClickStat;
import com.oblalor.android.statistic.track.buylist.FilterResultStat;
import com.oblalor.android.statistic.track.buylist.SubscribeResultStat;
import com.oblalor.android.statistic.track.buylist.PriceClickStat;
import com.oblalor.android.statistic.track.buylist.SortClickStat;
import com.oblalor.android.statistic.track.buylist.SearchClickStat;
import com.oblalor.android.statistic.track.buylist.SellInsuranceClickStat;
import com.oblalor.android.statistic.track.buylist.ClearAllStat;
import com.oblalor.android.statistic.track.buylist.SubscribeClickStat;
import com.oblalor.android.statistic.track.ListStartStat;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.ad.AdClickTracker;
import com.oblalor.android.util.ListUtils;
import com.oblalor.android.util.AppLog;
import com.oblalor.android.util.JsonUtil;
import com.oblalor.android.util.ScreenListenerUtil;
import com.oblalor.android.util.ToastUtils;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.SearchMirrorBinding;
import com.oblalor.android.haoche_c.databinding.OrderLayoutBinding;
import com.oblalor.android.haoche_c.databinding.TitleBarBinding;
import com.oblalor.android.haoche_c.databinding.TitleLayoutBinding;
import com.oblalor.android.haoche_c.ui.CityListActivity;
import com.oblalor.android.haoche_c.ui.FilterActivity;
import com.oblalor.android.haoche_c.ui.LoadingLayoutHelper;
import com.oblalor.android.haoche_c.ui.buy.NativeBuyPresenter;
import com.oblalor.android.haoche_c.ui.buy.NativeBuyViewModel;
import com.oblalor.android.haoche_c.ui.buy.viewmodel.FilterBarViewModel;
import com.oblalor.android.haoche_c.ui.buy.viewmodel.SellInsuranceViewModel;
import com.oblalor.android.haoche_c.ui.popup.OptionCallback;
import com.oblalor.android.haoche_c.ui.popup.PopManager;
import com.oblalor.android.haoche_c.ui.html5.Html5Activity;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.haoche_c.ui.search.SearchActivity;
import com.oblalor.android.haoche_c.ui.splash.fragment.FeatureBaseFragment;
import com.oblalor.android.haoche_c.ui.subscribe.AddSubscribeActivity;
import com.oblalor.android.data.event.TabBuyEvent;
import com.oblalor.android.data.event.HolidayHideEvent;
import com.oblalor.android.data.event.RequestEvent;
import com.oblalor.android.data.city.CityManager;
import com.oblalor.android.data.prefs.PrefsHelper;
import com.oblalor.android.network.api.callback.ResponseData;
import com.oblalor.android.network.api.callback.ResponseCallback;
import com.oblalor.android.network.api.client.HttpClient;
import com.oblalor.android.component.location.service.LocationListener;
import com.oblalor.android.network.model.AdModel;
import com.oblalor.android.network.model.BuyListViewBannerModel;
import com.oblalor.android.network.model.ListPageModel;
import com.oblalor.android.network.model.options.CityOptionModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.network.model.options.SellInsuranceOptionModel;
import com.oblalor.android.view.LableLayout;
import com.oblalor.android.view.LabelRemoveListener;
import com.oblalor.android.view.PlaceholderDrawable;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click handler for every bound layout, as the popup manager's option listener and as
 * the listener for removing filter labels.
 */
public class NativeBuyFragment extends FeatureBaseFragment implements View.OnClickListener, OptionCallback.Listener, LabelRemoveListener {
    public static final String APP_BUY_LIST_BM = "APP_BUY_LIST_BM";
    public static final String APP_BUY_LIST_JR = "APP_BUY_LIST_JR";
    public static final String ANY = "不限";
    public static final int LIST_MODE_DEFAULT = 1;
    public static final int LIST_MODE_LOAN = 2;
    public static final String KEYWORD = "key_word";
    public static final String PRICE_RANGE = "priceRange";

    /**
     * CAR_TAGS and TYPE_DEMIO hold the same key, so removeDemio drops whatever is stored under
     * "tag".
     */
    public static final String CAR_TAGS = "tag";
    public static final String TYPE_DEMIO = "tag";

    /**
     * A label whose value equals this constant is not removed when tapped; removeLable opens the
     * brand popup for it instead.
     */
    public static final String DEMIO = "xuanzechexi";
    /**
     * resetLoc reads the comma-separated city names stored under this key to build the location
     * label.
     */
    public static final String CITY_FILTER = "city_filter";

    public static final String DEFAULT_VALUE = "-1";

    public static final String PRICE = "price";
    public static final String MINOR = "minor";
    public static final String AUTO_TYPE = "auto_type";
    /**
     * removeParams also drops the AUTO_TYPE entry whenever a DRIVING_TYPE label is removed.
     */
    public static final String DRIVING_TYPE = "driving_type";

    public static final String ROAD_HAUL = "road_haul";
    public static final String AIR_DISPLACEMENT = "air_displacement";
    public static final String LICENSE_DATE = "license_date";
    public static final String CAR_COLOR = "car_color";
    public static final String DIFF_CITY = "diff_city";

    /**
     * Created in onCreateView, so onViewCreated and every handler run after it. It holds the
     * option state that is read throughout: hasOptions, the sell-insurance flag and the picture
     * mode.
     */
    @NonNull
    private NativeBuyPresenter mNativeBuyPresenter;
    private View mView;
    /**
     * Assigned from Options.getInstance().getParams() in onCreateView, while removeParams edits
     * the map that call returns. getListPageDataFromPush replaces this reference with the pushed
     * map.
     */
    private HashMap<String, NValue> mRequestParams;
    private LoadingLayoutHelper mLayoutLoadingHelper;
    /**
     * Set in onAttach only when the host is a MainActivity; it stays null for any other host.
     */
    private MainActivity mActivity;

    private View mLine;
    private View mBgGray;
    /**
     * Created in onCreateView with this fragment as listener. It is dismissed when a tab is picked
     * and when the screen turns off.
     */
    public PopManager mManager;
    /**
     * doAfterOptionOk reads these cause codes to decide what opens once options exist; AUTO opens
     * nothing.
     */
    public static final int REGET_OPTION_CAUSE_AUTO = -1;
    public static final int REGET_OPTION_CAUSE_SORT = 0;
    public static final int REGET_OPTION_CAUSE_BRAND = 1;
    public static final int REGET_OPTION_CAUSE_PRICE = 2;
    public static final int REGET_OPTION_CAUSE_FILTER = 3;
    /**
     * Request codes checked in onActivityResult; FILTER_CODE is the one passed to
     * startActivityForResult for the filter screen.
     */
    public static final int FILTER_CODE = 1001;
    public static final int SUBSCRIBE_CODE = 1002;
    /**
     * Read from the "brand" fragment argument in onCreate, defaulting to false.
     */
    public boolean mIsShowBrand = false;
    /**
     * Filled with the window's visible display frame in onViewCreated.
     */
    private Rect mAppArea = new Rect();

    @NonNull
    private final NativeBuyViewModel mNativeBuyViewModel = new NativeBuyViewModel();

    /**
     * A JSON filter string copied from the host activity in refreshData and applied through
     * update.
     */
    private String mFilterParam;
    /**
     * The key of the last type/value filter that update added. It is removed when the next filter
     * or a keyword arrives, so at most one such entry from update stays in the map.
     */
    private String mType;
    /**
     * When non-empty, this query takes precedence over mFilterParam and replaces every parameter
     * through forceUpdate.
     */
    private String mParamUrl;
    private ScreenListenerUtil mScreenListenerUtil;

    public MainActivity getMainActivity() {
        return mActivity;
    }

    /**
     * Set by the sort, brand, price and filter clicks, and reused by regetOptionBack after options
     * reload.
     */
    private int mRegetOptionCause = REGET_OPTION_CAUSE_AUTO;
    /**
     * Taken from the application in onViewCreated and handed to the presenter by iniTitleBar.
     */
    private BuyListViewBannerModel mBannerModel;

    /**
     * Plain holder for a city label, code and city list.
     */
    public static class CityData {
        public String label;
        public String code;
        public List<ListPageModel.City> cities;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mParamUrl = MainActivity.paramUrl;

        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(mAppArea);
        // The cached option model only decides the toggle's starting state. isTargetSelect checks
        // whether the current parameters already hold its default value under its field name. If
        // parsing throws, the cache is reset to an empty string, so the next start skips it.
        String cachedData = PrefsHelper.getInstance(HaoCheApplication.getInstance()).getString("SellInsuranceOptionModel", "");
        if (!TextUtils.isEmpty(cachedData)) {
            try {
                SellInsuranceOptionModel sellInsuranceOptionModel = JsonUtil.fromJson(cachedData, SellInsuranceOptionModel.class);
                getFilterBarViewModel().sellInsurance.setSelected(isTargetSelect(sellInsuranceOptionModel));
            } catch (Exception e) {
                //清除SharePreference
                PrefsHelper.getInstance(HaoCheApplication.getInstance()).putString("SellInsuranceOptionModel", "");
            }
        }

        // The flag is pushed into presenter state before refreshData, so the first load and its
        // state agree with the toggle.
        if (null != mNativeBuyPresenter) {
            mNativeBuyPresenter.getState().setSellInsurance(getFilterBarViewModel().sellInsurance.isSelected());
        }

        refreshData();

        if (mActivity != null) {
            // Fetched after refreshData but before iniTitleBar, which passes it to the presenter.
            mBannerModel = ((HaoCheApplication) mActivity.getApplication()).getBannerModel();
        }

        iniTitleBar(view);
    }

    /**
     * Picks the source of the first load. A non-empty host query replaces every parameter.
     * Otherwise a host JSON filter is merged by update, or the current map is loaded as is (second
     * argument false). It then sets the sort tab, loads options if missing and fetches
     * subscription cities. The retry button reruns it.
     */
    private void refreshData() {
        if (TextUtils.isEmpty(mParamUrl)) {
            if (getActivity() != null) {
                mFilterParam = ((MainActivity) getActivity()).mFilterParam;
            }

            if (mFilterParam != null) {
                update(mFilterParam);
            } else {
                mNativeBuyViewModel.load(mRequestParams, false);
            }
        } else {
            forceUpdate(mParamUrl);
        }

        firstRefreshShowSort();
        if (!mNativeBuyPresenter.getState().hasOptions()) {
            mNativeBuyPresenter.loadOptions();
        }

        /*订阅筛选项基础数据*/
        getSubscribeCity();
    }

    /**
     * 首次默认刷新
     */
    private void firstRefreshShowSort() {
        // Only an existing "order" entry changes the tab; its display name becomes the sort tab
        // text.
        if (mRequestParams == null || !mRequestParams.containsKey("order")) {
            return;
        }

        NValue option = mRequestParams.get("order");

        if (option != null) {
            onUpdateTabState(option.name);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before super.onCreate.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mIsShowBrand = arguments.getBoolean("brand", false);
        }

        super.onCreate(savedInstanceState);
        // Registration enables the onEventMainThread handlers below; onDestroy unregisters.
        EventBus.getDefault().register(this);

        mScreenListenerUtil = new ScreenListenerUtil(getActivity());
        mScreenListenerUtil.setListener(new ScreenListenerUtil.ScreenListener() {
            @Override
            public void onScreenOn() {
            }

            @Override
            public void onScreenOff() {
                // Closes any open filter popup when the screen turns off.
                if (mManager != null) {
                    mManager.dismiss();
                }
            }

            @Override
            public void onUserPresent() {
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_buy, container, false);
        // The map must exist before resetLoc, which reads the city filter from it.
        mRequestParams = Options.getInstance().getParams();

        //init data binding
        mNativeBuyPresenter = new NativeBuyPresenter(this, getMainActivity(), mView, CityManager.getInstance().getCityId());
        mNativeBuyViewModel.setPresenter(mNativeBuyPresenter);
        //bind viewmodels to views
        bindViewModels();

        // create PopManager
        mManager = new PopManager(inflater, this);
        mManager.setListener(this);
        initView();

        // Starts in the loading state; showContent and showError switch it once data arrives.
        initLoading();

        resetLoc();

        // The listener starts from the application's current location, and its callback does
        // nothing.
        HaoCheApplication.getInstance().addLocationListener(createLocationListener());


        return mView;
    }

    private void bindViewModels() {
        View titleBar = mView.findViewById(R.id.title_bar);
        TitleBarBinding titleBarBinding = DataBindingUtil.bind(titleBar);
        titleBarBinding.setViewModel(mNativeBuyViewModel.titleBar);
        titleBarBinding.setHandler(this);

        View layoutSearchMirror = mView.findViewById(R.id.layout_search_mirror);
        SearchMirrorBinding searchMirrorBinding = DataBindingUtil.bind(layoutSearchMirror);
        searchMirrorBinding.setHandler(this);

        // The sort header is inflated without a parent and added as a list header, so it scrolls
        // with the list rather than staying fixed.
        View orderLayoutView = LayoutInflater.from(getActivity()).inflate(R.layout.order_layout, null);
        ListView listView = (ListView) mView.findViewById(R.id.lv_main);
        listView.addHeaderView(orderLayoutView);
        OrderLayoutBinding orderLayoutBinding = DataBindingUtil.bind(orderLayoutView);
        orderLayoutBinding.setOrderViewModel(mNativeBuyViewModel.orderLayout);
        orderLayoutBinding.setTitleViewModel(mNativeBuyViewModel.titleBar);
        orderLayoutBinding.setClickListener(this);
        orderLayoutBinding.setSellInsuranceAd(getSellInsuranceAdModel());
        orderLayoutBinding.setHandler(this);

        // The sell-insurance banner draws a placeholder until its image loads and stretches the
        // image to fill the view (FIT_XY).
        GenericDraweeHierarchyBuilder builder =
                new GenericDraweeHierarchyBuilder(getResources())
                        .setPlaceholderImage(new PlaceholderDrawable(mActivity))
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        GenericDraweeHierarchy hierarchy = builder.build();
        orderLayoutBinding.sellInsuranceBanner.setHierarchy(hierarchy);

        View titleLayoutView = mView.findViewById(R.id.ll_title);
        TitleLayoutBinding titleLayoutBinding = DataBindingUtil.bind(titleLayoutView);
        titleLayoutBinding.setViewModel(mNativeBuyViewModel.filterBar);
        titleLayoutBinding.setHandler(this);
    }

    private void initLoading() {
        mLayoutLoadingHelper = new LoadingLayoutHelper(mView, R.id.bl_refresh, R.id.error_layout, R.id.loading_layout);
        // Retry shows the spinner again and reruns the full refreshData sequence, including option
        // and city loading.
        mLayoutLoadingHelper.setRetryListener(new LoadingLayoutHelper.LoadingRetryListener() {
            @Override
            public void onRetry() {
                mLayoutLoadingHelper.showLoading();
                refreshData();
            }
        });
        mLayoutLoadingHelper.showLoading();

    }

    public void showContent() {
        mLayoutLoadingHelper.showContent();
    }

    public void showError() {
        mLayoutLoadingHelper.showError();
    }

    public void onEventMainThread(TabBuyEvent event) {
        if (mNativeBuyPresenter == null || mNativeBuyPresenter.getState() == null) return;
        // Only events tagged "tab_buy" refresh the presenter state; any other tag is ignored.
        if (!TextUtils.isEmpty(event.tag) && event.tag.equals("tab_buy")) {
            mNativeBuyPresenter.getState().refresh();
        }
    }

    public void onEventMainThread(HolidayHideEvent event) {
        if (mNativeBuyPresenter != null) {
            mNativeBuyPresenter.refreshHoliday();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A list-start stat is tracked on every onStart, not only on first creation.
        new ListStartStat(PageType.LIST, getActivity()).track();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        mLine = mView.findViewById(R.id.line);
        mBgGray = mView.findViewById(R.id.bg_gray);
    }

    public void setIsOptionsShow(boolean isShow) {
        // Only logs the flag; nothing else changes.
        AppLog.log(String.valueOf(isShow));
    }

    public void showPop(PopManager.PopType popType) {
        // Does nothing until options exist. Brand hangs from the top_line view, sort and price
        // from mLine, and mBgGray serves as the dimmed background.
        if (mNativeBuyPresenter == null || !mNativeBuyPresenter.getState().hasOptions()) {
            return;
        }

        switch (popType) {
            case SORT:
                mManager.show(popType, mLine, mBgGray, getFilterBarViewModel());
                break;
            case BRAND:
                mManager.show(popType, mView.findViewById(R.id.top_line), mBgGray, getFilterBarViewModel());
                break;
            case PRICE:
                mManager.show(popType, mLine, mBgGray, getFilterBarViewModel());
                break;
            default:
                break;
        }
    }

    public FilterBarViewModel getFilterBarViewModel() {
        return mNativeBuyViewModel.filterBar;
    }

    private SellInsuranceViewModel getSellInsuranceAdModel() {
        return mNativeBuyViewModel.sellInsurance;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_brand:
                brandClick();
                break;
            case R.id.layout_search_mirror:
                search();
                break;
            case R.id.ll_price:
                priceClick();
                break;
            case R.id.ll_sort:
                sortClick();
                break;
            case R.id.ll_choose:
                chooseClick();
                break;
            case R.id.rl_sell_insurance:
                // Flips the toggle and copies it into presenter state, then adds or strips the
                // configured value in the map and reloads. The stat is sent with "1" when selected
                // and "0" when not.
                getFilterBarViewModel().sellInsurance.setSelected(!getFilterBarViewModel().sellInsurance.isSelected());
                mNativeBuyPresenter.getState().setSellInsurance(getFilterBarViewModel().sellInsurance.isSelected());
                handleParams(getFilterBarViewModel().sellInsurance.isSelected());
                if (null != mNativeBuyPresenter) {
                    mNativeBuyViewModel.load(mRequestParams);
                }
                new SellInsuranceClickStat(this, getFilterBarViewModel().sellInsurance.isSelected() ? "1" : "0").send();
                break;
            case R.id.iv_sell_insurance_banner:
                // The banner click needs a loaded ad. Its id is tracked only when adModel.ge is
                // non-empty, and the ad's title and link open in the HTML5 screen.
                if (getSellInsuranceAdModel() == null || getSellInsuranceAdModel().adModel == null) {
                    return;
                }

                AdModel adModel = getSellInsuranceAdModel().adModel.getAd();
                if (adModel != null) {
                    if (!TextUtils.isEmpty(adModel.ge)) {
                        new AdClickTracker(this, PageType.LIST).setAdId(adModel.ge).send();
                    }
                    Html5Activity.start(mActivity, adModel.title, adModel.link);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Works only when the app config supplies a sell-insurance option. Example with field "tag",
     * display "Insured" and default "7": an entry "Auto"/"3" becomes "Insured,Auto"/"7,3", and a
     * missing entry becomes "Insured"/"7". An entry whose value already contains "7" is left
     * alone. The check is a substring match, so "17" also counts.
     */
    private void handleParams(boolean checked) {
        SellInsuranceOptionModel sellInsuranceOptionModel = null;
        if (HaoCheApplication.getInstance().getConfig() != null) {
            sellInsuranceOptionModel = HaoCheApplication.getInstance().getConfig().mSellInsuranceOptionModel;
        }

        if (sellInsuranceOptionModel == null) {
            return;
        }

        if (checked) {
            if (mRequestParams.containsKey(sellInsuranceOptionModel.mFieldName)) {
                if (!mRequestParams.get(sellInsuranceOptionModel.mFieldName).value.contains(sellInsuranceOptionModel.mDefaultValue)) {
                    //包含其他参数,添加
                    NValue n = new NValue(sellInsuranceOptionModel.mDisplayName + "," + mRequestParams.get(sellInsuranceOptionModel.mFieldName).name,
                            sellInsuranceOptionModel.mDefaultValue + "," + mRequestParams.get(sellInsuranceOptionModel.mFieldName).value);
                    mRequestParams.put(sellInsuranceOptionModel.mFieldName, n);
                }
            } else {
                //不包含添加
                NValue n = new NValue(sellInsuranceOptionModel.mDisplayName, sellInsuranceOptionModel.mDefaultValue);
                mRequestParams.put(sellInsuranceOptionModel.mFieldName, n);
            }
        } else {
            removeTarget(sellInsuranceOptionModel);
        }
    }

    /**
     * A missing entry makes the remove a no-op. Otherwise it rebuilds both comma lists, keeping
     * pairs whose value lacks the default: "Insured,Auto"/"7,3" becomes "Auto"/"3". If nothing is
     * left, the key is removed. Names and values must split into the same number of parts.
     */
    private void removeTarget(SellInsuranceOptionModel sellInsuranceOptionModel) {
        NValue option = mRequestParams.get(sellInsuranceOptionModel.mFieldName);
        if (option == null) {
            mRequestParams.remove(sellInsuranceOptionModel.mFieldName);
            return;
        }
        if (option.value.contains(sellInsuranceOptionModel.mDefaultValue)) {
            String[] names = option.name.split(",");

            String[] values = option.value.split(",");

            int namesLength = names.length;
            String mValue = "";
            String mName = "";

            for (int i = 0; i < namesLength; i++) {
                if (!values[i].contains(sellInsuranceOptionModel.mDefaultValue)) {
                    if (TextUtils.isEmpty(mName)) {
                        mName = names[i];
                        mValue = values[i];
                    } else {
                        mName += "," + names[i];
                        mValue += "," + values[i];
                    }
                }
            }

            if (!TextUtils.isEmpty(mValue) && !TextUtils.isEmpty(mName)) {
                mRequestParams.put(sellInsuranceOptionModel.mFieldName, new NValue(mName, mValue));
            } else {
                mRequestParams.remove(sellInsuranceOptionModel.mFieldName);
            }
        }
    }

    /**
     * 排序事件
     */
    public void sortClick() {
        // The four filter clicks share one pattern. With options loaded they record a cause and
        // open at once. Without options they only reload options and leave mRegetOptionCause
        // unchanged.
        new SortClickStat(this).track();

        if (mNativeBuyPresenter.getState().hasOptions()) {
            mRegetOptionCause = REGET_OPTION_CAUSE_SORT;
            doAfterOptionOk();
        } else {
            regetOption();
        }
    }

    /**
     * 品牌事件
     */
    public void brandClick() {
        new BrandClickStat(this).track();

        if (mNativeBuyPresenter.getState().hasOptions()) {
            mRegetOptionCause = REGET_OPTION_CAUSE_BRAND;
            doAfterOptionOk();
        } else {
            regetOption();
        }
    }

    /**
     * 价格事件
     */

    public void priceClick() {
        new PriceClickStat(this).track();

        if (mNativeBuyPresenter.getState().hasOptions()) {
            mRegetOptionCause = REGET_OPTION_CAUSE_PRICE;
            doAfterOptionOk();
        } else {
            regetOption();
        }
    }

    /**
     * 更多事件
     */
    public void chooseClick() {
        new FilterClickStat(this).track();

        if (mNativeBuyPresenter.getState().hasOptions()) {
            mRegetOptionCause = REGET_OPTION_CAUSE_FILTER;
            doAfterOptionOk();
        } else {
            regetOption();
        }
    }

    /**
     * 订阅点击事件
     */
    public void subscriptionClick() {
        new SubscribeClickStat(this).track();

        // Tracks the click, then hands off to go2AddSubscribeActivity, which checks for an empty
        // filter map.
        go2AddSubscribeActivity();
    }

    /**
     * 地址事件
     */
    public void clickLocation() {
        new LocationClickStat(this).track();
        // Opens the city picker with the flag set to true.
        CityListActivity.start(mActivity, true);
    }

    public void search() {
        new SearchClickStat(this).track();
        Intent intent = new Intent(mActivity, SearchActivity.class);
        // Tags the search screen launch as coming from this list.
        intent.putExtra("extra_from", "from_buy");
        startActivity(intent);
    }

    public void togglePicMode() {
        mNativeBuyViewModel.togglePicMode();

    }

    public void getListPageDataFromPush(HashMap<String, NValue> requestParams) {
        // Replaces the map reference, so later edits and loads use the pushed map; this load
        // passes true as the second argument.
        mRequestParams = requestParams;
        mNativeBuyViewModel.load(mRequestParams, true);
    }

    /**
     * Prefixes the query so getUrlParams can strip it again.
     */
    private String getUrl(String url) {
        return "/clientc/post/" + url;
    }

    private LocationListener createLocationListener() {
        return new LocationListener(HaoCheApplication.getInstance().getLocation()) {
            @Override
            public void onLocation(String cityName, String cityId, double latitude, double longitude) {
            }
        };
    }

    /**
     * The view argument is not read; it only hands the banner model to the presenter.
     */
    public void iniTitleBar(View titleBar) {
        mNativeBuyPresenter.bindBanner(mBannerModel);
    }

    /**
     * 拉取城市列表
     */
    private void getSubscribeCity() {

        // On success the city options are pre-processed and stored on the application. A null
        // payload and any failure are ignored.
        HttpClient.getInstance().request(new ResponseCallback<ResponseData<CityOptionModel>>() {
            @Override
            protected void onSuccess(ResponseData<CityOptionModel> data) {
                if (null != data.data) {
                    CityOptionModel city = data.data;
                    city.preHandleData();
                    ((HaoCheApplication) mActivity.getApplication()).setCityOption(city);
                }
            }

            @Override
            protected void onFailure(int status, String statusInfo) {

            }
        });
    }

    /**
     * Builds the location label from the city filter. "A,B" gives the and_so_on string formatted
     * with "A", "A" gives "A", and with no filter the label is the current city name. A name made
     * only of commas, such as ",", splits to an empty array and gives "".
     */
    public void resetLoc() {
        String mCityName;
        NValue selectedCityOption = null;
        if (mRequestParams != null && mRequestParams.containsKey(CITY_FILTER)) {
            selectedCityOption = mRequestParams.get(CITY_FILTER);
        }

        if (null != selectedCityOption && !TextUtils.isEmpty(selectedCityOption.name)) {
            new LocationResetStat(this, selectedCityOption.name).track();

            String[] cities = selectedCityOption.name.split(",");

            if (cities.length > 1) {
                mCityName = getResource().getString(R.string.and_so_on, cities[0]);
            } else if (cities.length > 0) {
                mCityName = cities[0];

            } else {
                mCityName = "";
            }

        } else {
            mCityName = CityManager.getInstance().getCityName();
        }

        mNativeBuyViewModel.titleBar.location.setLocation(mCityName);
    }

    @Override
    public void onTabClicked(HashMap<String, NValue> params, boolean dismiss) {
        if (mManager != null) {
            mManager.dismiss();
        }
        if (mNativeBuyPresenter != null) {
            mNativeBuyViewModel.load(mRequestParams);

            if (!mNativeBuyPresenter.getState().hasOptions()) {
                mNativeBuyPresenter.loadOptions();
            }
        }


    }

    /**
     * Binds the configured text and marks the toggle selected only if the current map already
     * holds the configured default value. It also syncs the presenter flag so toggle and state
     * agree.
     */
    public void displaySellInsurance() {
        if (null == mNativeBuyViewModel || null == getFilterBarViewModel()) {
            return;
        }
        SellInsuranceOptionModel sellInsuranceOptionModel = null;
        if (HaoCheApplication.getInstance().getConfig() != null) {
            sellInsuranceOptionModel = HaoCheApplication.getInstance().getConfig().mSellInsuranceOptionModel;
        }

        getFilterBarViewModel().sellInsuranceText.bind(sellInsuranceOptionModel);
        getFilterBarViewModel().sellInsurance.setSelected(isTargetSelect(sellInsuranceOptionModel));

        if (null != mNativeBuyPresenter) {
            mNativeBuyPresenter.getState().setSellInsurance(getFilterBarViewModel().sellInsurance.isSelected());
        }
    }

    public void updateParams() {
        if (null != mNativeBuyPresenter) {
            mNativeBuyViewModel.updateParams(mRequestParams);
        }
    }

    /**
     * A null or empty map, or a null model, gives false. Otherwise it is true only when the entry
     * under the model's field name contains the default value as a substring.
     */
    public boolean isTargetSelect(SellInsuranceOptionModel sellInsuranceOptionModel) {
        if (ListUtils.isEmpty(mRequestParams) || null == sellInsuranceOptionModel) {
            return false;
        }
        for (Map.Entry<String, NValue> entry : mRequestParams.entrySet()) {
            String key = entry.getKey();
            NValue nValue = entry.getValue();
            if (sellInsuranceOptionModel.mFieldName.equals(key)) {
                if (nValue.value.contains(sellInsuranceOptionModel.mDefaultValue)) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void onUpdateTabState(String sortStr) {
        FilterBarViewModel model = getFilterBarViewModel();
        // Empty labels are ignored, so the tab keeps its previous text.
        if (model != null && !TextUtils.isEmpty(sortStr)) {
            model.tabState.setTab(sortStr);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivity) {
            // Hosts other than MainActivity leave mActivity null.
            mActivity = (MainActivity) activity;
        }
    }

    @Override
    public String getPageName() {
        // The page name follows the presenter's big-picture mode, which togglePicMode flips
        // through the view model.
        return mNativeBuyPresenter.getState().isBigPicMode() ? "列表页(大图)" : "列表页(横向)";
    }

    /**
     * Resets the toggle, location and sort tab to a fixed default label, then merges one filter.
     * {"key_word":"suv"} drops the previous mType entry, stores "suv" as both name and value and
     * clears mType. {"type":"brand","text":"X","value":"12"} drops the previous mType entry and
     * the keyword, then stores "X"/"12" under "brand". Bad JSON is logged and the list still
     * loads.
     */
    public void update(String newParams) {
        if (mRequestParams != null) {
            displaySellInsurance();
            resetLoc();
            onUpdateTabState("智能排序");

            if (!TextUtils.isEmpty(newParams)) {

                try {
                    JSONObject obj = new JSONObject(newParams);

                    if (!obj.isNull(KEYWORD)) {
                        String text = obj.optString(KEYWORD);
                        NValue nValue = new NValue();
                        nValue.name = text;
                        nValue.value = text;
                        // On the first call mType is null; HashMap accepts a null key, so this
                        // remove is then a no-op.
                        mRequestParams.remove(mType);
                        mRequestParams.put(KEYWORD, nValue);
                        mType = "";
                    } else {
                        if (!obj.isNull("type") && !obj.isNull("value")) {
                            NValue nValue = new NValue();
                            nValue.name = obj.optString("text");
                            nValue.value = obj.optString("value");
                            mRequestParams.remove(mType);
                            mRequestParams.remove(KEYWORD);
                            mRequestParams.put(obj.optString("type"), nValue);
                            mType = obj.optString("type");
                        }
                    }

                } catch (JSONException e) {
                    AppLog.log("Buy", e);
                }
            }
            mNativeBuyViewModel.load(mRequestParams);
        }
    }

    /**
     * Example: "brand=12&city=5" gets the prefix, which getUrlParams strips again, giving
     * {brand:12, city:5}. The whole map is replaced with those entries, and an empty query clears
     * it. The list then reloads.
     */
    public void forceUpdate(String query) {
        String params;
        if (TextUtils.isEmpty(query)) {
            params = "/clientc/post/";
        } else {
            params = getUrl(query);
        }
        HashMap<String, String> result = getUrlParams(params);
        updateParams(result);
        mNativeBuyViewModel.load(mRequestParams);
    }

    /**
     * Splits a query on "&" and "=". Pairs that do not split into exactly two parts are dropped,
     * such as "a=b=c" or a bare key. A leading "/clientc/post/" is dropped before splitting.
     * A later duplicate key overwrites an earlier one.
     */
    private static HashMap<String, String> getUrlParams(String url) {
        String prefix = "/clientc/post/";
        if (url.startsWith(prefix)) {
            url = url.substring(prefix.length());
        }
        String pattern = "?";

        // Only a leading "?" triggers the swap, and then every "?" becomes "&". "?a=1&b=2" turns
        // into "&a=1&b=2", whose empty first part is dropped.
        if (url.startsWith(pattern)) {
            url = url.replace('?', '&');
        }
        HashMap<String, String> map = new HashMap<>();

        String[] params = url.split("&");
        for (int i = 0; i < params.length; i++) {
            String[] p = params[i].split("=");
            if (p.length == 2) {
                map.put(p[0], p[1]);
            }
        }

        return map;
    }

    /**
     * Both branches clear the shared map first. Each new entry uses its key as the display name,
     * so labels show field names instead of readable text.
     */
    private void updateParams(HashMap<String, String> categoryParams) {
        if (ListUtils.isEmpty(categoryParams)) {
            mRequestParams.clear();
        } else {
            mRequestParams.clear();
            for (Map.Entry<String, String> entry : categoryParams.entrySet()) {
                mRequestParams.put(entry.getKey(), new NValue(entry.getKey(), entry.getValue()));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the screen listener and unregisters from EventBus, matching the setup in
        // onCreate.
        mScreenListenerUtil.release();
        EventBus.getDefault().unregister(this);
    }

    public void setBannerAd(AdModel ad) {
        // Stores the ad on the banner view model; a show event is tracked only for a non-null ad
        // with a non-empty id.
        getSellInsuranceAdModel().adModel.setAd(ad);
        if (null != ad && !TextUtils.isEmpty(ad.ge)) {
            new AdClickTracker(mNativeBuyPresenter.getContext(), com.cylavik.statistic.track.TrackType.SHOW, PageType.LIST).setAdId(ad.ge).send();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onEventMainThread(RequestEvent event) {
        // Only request type 1 reloads the list; other types are ignored.
        if (1 == event.getRequestType()) {
            refreshRequest();
        }
    }

    /*
    *  刷新列表页
    * */
    private void refreshRequest() {
        resetLoc();
        mNativeBuyViewModel.load(mRequestParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. A filter result tracks the current map and reloads; a
        // subscribe result tracks the event and refreshes the hot car helper.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == FILTER_CODE) {
                new FilterResultStat(this, mRequestParams).track();
                refreshRequest();

            } else if (requestCode == SUBSCRIBE_CODE) {
                new SubscribeResultStat(mActivity).send();
                CarHotHelper.refresh();
            }
        }

    }

    /**
     * Handles the outcome of an option reload. On success it acts on whatever cause was last
     * stored, which the click handlers set only when options already existed. On failure it shows
     * a toast and opens nothing.
     */
    public void regetOptionBack(boolean success) {
        if (success) {
            doAfterOptionOk();
        } else {
            ToastUtils.show("获取消息失败，请稍后重试");
        }
    }

    private void regetOption() {
        mNativeBuyPresenter.loadOptions();
    }

    /**
     * Sort, brand and price open popups through showPop. Filter opens the filter screen for a
     * result, passing the "more" option list when the popup manager has one.
     */
    private void doAfterOptionOk() {
        switch (mRegetOptionCause) {
            case REGET_OPTION_CAUSE_SORT:
                showPop(PopManager.PopType.SORT);
                break;
            case REGET_OPTION_CAUSE_BRAND:
                showPop(PopManager.PopType.BRAND);

                break;
            case REGET_OPTION_CAUSE_PRICE:
                showPop(PopManager.PopType.PRICE);

                break;
            case REGET_OPTION_CAUSE_FILTER:
                Intent intent = new Intent(HaoCheApplication.getInstance(), FilterActivity.class);
                if (mNativeBuyPresenter.getState().hasOptions() && mManager.getFilter().getMoreModel() != null) {
                    intent.putParcelableArrayListExtra("morelist", mManager.getFilter().getMoreModel().getMoreList());
                }
                startActivityForResult(intent, FILTER_CODE);
                break;
            case REGET_OPTION_CAUSE_AUTO:
            default:
                break;
        }
    }

    public void go2AddSubscribeActivity() {
        // An empty map shows a prompt and stops; a null map does nothing. Otherwise the map goes
        // to the subscribe screen as a Serializable extra named "map".
        if (null != mRequestParams && mRequestParams.isEmpty()) {
            ToastUtils.show("请选择订阅条件");
            return;
        }
        if (null != mRequestParams) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("map", mRequestParams);
            Intent intent = new Intent(mActivity, AddSubscribeActivity.class).putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void removeLable(View view) {
        LableLayout labelLayout = (LableLayout) view;
        if (labelLayout.labelInfo.mValue.equals(DEMIO)) {
            showPop(PopManager.PopType.BRAND);
        } else {
            new RemoveLabelStat(this).setLabel(labelLayout.labelInfo.mText).track();

            removeParams((LableLayout) view);
            removeDemio((LableLayout) view);
            refreshRequest();
        }
    }

    @Override
    public void removelAll(View view) {
        new ClearAllStat(this).track();
        mNativeBuyViewModel.clear();
        handleParams(true);
    }

    /**
     * 用于点击列表标签后移除跟随的参数
     */
    private void removeParams(LableLayout labelLayout) {
        String type = labelLayout.labelInfo.mType;
        if (!TextUtils.isEmpty(labelLayout.labelInfo.mType) && Options.getInstance().getParams().containsKey(type)) {
            NValue oldValue = Options.getInstance().getParams().get(type);

            if (DRIVING_TYPE.equals(type)) {
                Options.getInstance().getParams().remove(AUTO_TYPE);
            }

            if (oldValue == null || TextUtils.isEmpty(oldValue.name) || TextUtils.isEmpty(oldValue.value) || !oldValue.name.contains(",") || !oldValue.value.contains(",")) {
                Options.getInstance().getParams().remove(type);
                return;
            }

            String[] names = oldValue.name.split(",");
            String[] values = oldValue.value.split(",");

            String name = null;
            String value = null;
            int namesLength = names.length;
            for (int i = 0; i < namesLength; i++) {
                if (values[i].equals(labelLayout.labelInfo.mValue)) {
                    continue;
                }

                if (TextUtils.isEmpty(name)) {
                    name = names[i];
                    value = values[i];
                } else {
                    name = name + "," + names[i];
                    value = value + "," + values[i];
                }
            }
            // If every value matches the label, name and value become null and the entry is still
            // stored back under its key.
            oldValue.name = name;
            oldValue.value = value;
            Options.getInstance().getParams().remove(type);
            Options.getInstance().getParams().put(type, oldValue);
        }
    }

    private void removeDemio(LableLayout labelLayout) {
        // Removing a minor label also removes the "tag" entry, when one is present.
        if (labelLayout.labelInfo.mType.equals(MINOR)) {
            if (Options.getInstance().getParams().get(TYPE_DEMIO) != null) {
                Options.getInstance().getParams().remove(TYPE_DEMIO);
            }
        }
    }

}
