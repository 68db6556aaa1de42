/*
 * Renders the native home tab, which has a banner carousel, filter grids for price, brand and
 * type, hot-subject tiles and a list of recommended cars. On first install it seeds the banner and
 * filter sections from a bundled asset and then fetches all three sections from the network. On
 * later launches it first draws whatever JSON rows are cached in the local database, then
 * refreshes from the network. Each network response is written back to the database under a fixed
 * key before it is drawn, so the cache stays one launch behind when a cached copy was shown.
 * Clicks either open a web page in an HTML5 activity or fill the shared filter map in Options and
 * ask MainActivity to switch tabs.
 */
package com.oblalor.android.html5.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.HaoCheApplication;
import com.oblalor.android.api.ApiClient;
import com.oblalor.android.api.ResponseCallback;
import com.oblalor.android.city.CityManager;
import com.oblalor.android.comp.banner.CBPageAdapter;
import com.oblalor.android.comp.banner.CBViewHolderCreator;
import com.oblalor.android.comp.banner.ConvenientBanner;
import com.oblalor.android.environment.EnvironmentConfigActivity;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.html5.Html5Activity;
import com.oblalor.android.haoche_c.model.BannerInfo;
import com.oblalor.android.haoche_c.model.CarBrandModel;
import com.oblalor.android.haoche_c.model.CarHotModel;
import com.oblalor.android.haoche_c.model.CarInfoModel;
import com.oblalor.android.haoche_c.model.CarPriceModel;
import com.oblalor.android.haoche_c.model.CarTypeModel;
import com.oblalor.android.haoche_c.model.JSONDatabase;
import com.oblalor.android.haoche_c.model.JSONDatabase.JsonDataModel;
import com.oblalor.android.haoche_c.model.options.NValue;
import com.oblalor.android.haoche_c.model.options.Options;
import com.oblalor.android.haoche_c.util.HaoCheUtils;
import com.oblalor.android.html5.adapter.CarBrandAdapter;
import com.oblalor.android.html5.adapter.CarInfoAdapter;
import com.oblalor.android.html5.adapter.CarPriceAdapter;
import com.oblalor.android.html5.adapter.CarTypeAdapter;
import com.oblalor.android.html5.dialog.DialogHelper;
import com.oblalor.android.html5.jsonrpc.AppPreferences;
import com.oblalor.android.lib.net.request.RequestDelivery;
import com.oblalor.android.lib.net.util.NetworkUtil;
import com.oblalor.android.main.MainActivity;
import com.oblalor.android.statistic.Analytics;
import com.oblalor.android.statistic.ClickTypeParams;
import com.oblalor.android.statistic.HotSubjectParams;
import com.oblalor.android.view.CmsLoader;
import com.oblalor.android.view.MyGridView;
import com.oblalor.android.view.PullToRefreshBase;
import com.oblalor.android.view.PullToRefreshScrollView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Fragment hosted by MainActivity. Most click handlers cast the host to MainActivity, so the
 * fragment relies on being attached to that activity. The class is also the click listener for the
 * hot-subject overlays, the phone text and the two check-all buttons.
 */
public class NativeHomePageFragment extends Fragment implements View.OnClickListener {

    /**
     * Keys of the rows in the local JsonData table that hold the raw JSON for the banner, the
     * filter options and the hot cars.
     */
    private final static String BANNER_KEY = "banner_info";
    private final static String FILTER_KEY = "car_option";
    private final static String HOTCAR_KEY = "car_hot";
    /**
     * Tag passed to CmsLoader when no CMS cache exists yet and the CMS data has to be requested.
     */
    public static final String FIRST_TIME_GET_CMS = "first_time_get_cms";

    private ConvenientBanner<BannerInfo> mBanner;
    private TextView tvBrandTitle;
    private TextView tvPriceTitle;
    private TextView tvTypeTitle;
    private MyGridView mgvCarPrice;
    private MyGridView mgvCarBrand;
    private MyGridView mgvCarType;
    private MyGridView mgvCarInfo;
    private TextView locationCityName;
    private ImageView locationIcon;

    private ImageView servicePhone;
    private LinearLayout searbox;

    private CarPriceAdapter mCarPriceAdaper;
    private CarBrandAdapter mCarBrandAdapter;
    private CarTypeAdapter mCarTypeAdaper;
    private CarInfoAdapter mCarInfoAdapter;

    private RequestDelivery requestDelivery = RequestDelivery.getInstance();

    private ArrayList<BannerInfo> mBannerInfos = new ArrayList<BannerInfo>();
    private ArrayList<CarPriceModel> mCarPriceModels = new ArrayList<CarPriceModel>();
    private ArrayList<CarBrandModel> mCarBrandModels = new ArrayList<CarBrandModel>();
    private ArrayList<CarTypeModel> mCarTypeModels = new ArrayList<CarTypeModel>();
    private ArrayList<CarHotModel> mCarHotModels = new ArrayList<CarHotModel>();
    private ArrayList<CarInfoModel> mCarInfoModels = new ArrayList<CarInfoModel>();

    private View view;

    private SimpleDraweeView ivImg1;
    private SimpleDraweeView ivImg2;
    private SimpleDraweeView ivImg3;
    private SimpleDraweeView ivImg4;
    private SimpleDraweeView ivImg5;
    private ImageView ivMengc1;
    private ImageView ivMengc2;
    private ImageView ivMengc3;
    private ImageView ivMengc4;
    private ImageView ivMengc5;

    LinearLayout llLoading;
    LinearLayout llLikeCar;

    /**
     * Default city used before onActivityCreated replaces it with the city from CityManager.
     */
    int cityId = 12;

    private String cityName = "北京";
    PullToRefreshScrollView pScrollView;

    private TextView tvPhoneNum;
    private TextView tvCheckAllCar;
    private TextView tvCheckAll;
    private LinearLayout llHotSubject;

    DisplayMetrics dm;
    int width;

    /**
     * Rows read from the database by getCacheFromDB. A null value means no cached copy existed,
     * and the banner failure paths then hide the banner instead of leaving stale content.
     */
    private JsonDataModel mBannerInfoModel;
    private JsonDataModel mFiterItemModel;
    private JsonDataModel mHotCarModel;
    /**
     * Set to true only on the first-install path of getCacheFromFile.
     */
    boolean first = false;
    /**
     *  下面三个条件判断是否3个模块数据都已经更新
     */
    boolean isBanner;
    /**
     * Each flag is set to true once its section's network response has been stored in the
     * database, and updateCityInfo resets all three to false.
     */
    boolean isFilter;
    boolean isHotcar;


    MainActivity mActivity;

    private ScrollView scrollView;
    private TextView tvHotSubject;
    private ImageView ivLine;

    /**
     * Created in onCreateView with the host activity and the root view. It shows or requests the
     * CMS content in getCMSDataFromInterntOrDB.
     */
    private CmsLoader function = null;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment. The 150 ms delayed UI updates run there.
     */
    Handler handler = new Handler();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivity) {
            mActivity = (MainActivity) activity;

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept in a field because onActivityCreated uses it again to set up the
        // title bar after the views exist.
        view = inflater.inflate(R.layout.homepage_fragment_layout, container, false);
        function = new CmsLoader(mActivity, view);
        initViews(view);
        initEnvirnomentView();
        return view;
    }

    public void initEnvirnomentView() {
        // The environment-switch entry is shown and wired only in debug builds. Otherwise it keeps
        // its layout visibility.
        if (HaoCheApplication.isDebugMode()) {
            view.findViewById(R.id.environment_setting).setVisibility(View.VISIBLE);
            view.findViewById(R.id.environment_setting).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    final Intent startIntent = new Intent(getActivity(), EnvironmentConfigActivity.class);
                    startActivity(startIntent);
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The order matters here. The city is read before the title bar and the cache loaders run,
        // so every request built below uses the current city id rather than the default.
        super.onActivityCreated(savedInstanceState);
        AppPreferences.getInstance(mActivity).getPreferences();
        cityId = CityManager.getInstance().getCityId();
        cityName = CityManager.getInstance().getCityName();
        iniTitleBar(view, true);
        getCacheFromFile();
        getCMSDataFromInterntOrDB();
    }

    private void getCMSDataFromInterntOrDB() {
        // Shows the CMS content from CmsLoader's cache when it holds at least one entry. With a
        // null or empty cache it requests the content with the first-time tag.
        if(function.getCmsCache() != null && function.getCmsCache().size() > 0){
            function.showCmsCache();
        }else{
            function.requestCms(FIRST_TIME_GET_CMS);
        }
    }

    private void getCacheFromFile() {
        // The preference defaults to "yes", so a fresh install takes the asset path once. After
        // that it is written as "no" and every later launch reads the database cache instead.
        if ("yes".equals(AppPreferences.getInstance(getActivity()).getPreferences().getString("first_install", "yes"))) {
            first = true;
            String str = getFromAssets("homepage_cache.txt");
            String[] array = null;
            if (str != null) {
                // String.split takes a regular expression, and "+" is a quantifier, so
                // Pattern.quote makes it split on the literal plus sign. The segment before the
                // first plus is the banner JSON, and the next segment is the filter JSON.
                array = str.split(Pattern.quote("+"));
            }

            JsonDataModel bannerModel = new JsonDataModel();
            bannerModel.key = BANNER_KEY;
            if (array != null) {
                bannerModel.value = array[0];
            }
            JsonDataModel filterModel = new JsonDataModel();
            filterModel.key = FILTER_KEY;
            if (array != null) {
                filterModel.value = array[1];
            }
            updateBannerInfo(bannerModel);
            updateFilterItem(filterModel);
            // Hot cars are not in the asset, so this refresh is what first fills the recommended
            // list. It also replaces the seeded banner and filter data with the network copies.
            refreshData(String.valueOf(cityId));

            SharedPreferences.Editor editor = AppPreferences.getInstance(getActivity()).getPreferences().edit();
            editor.putString("first_install", "no");
            // commit() writes synchronously. The flag is therefore stored before the method
            // returns.
            editor.commit();
        } else {
            getCacheFromDB();
        }

    }

    /**
     * Reads an asset as UTF-8 and joins its lines without line breaks. A two-line file "a" and "b"
     * yields "ab". Any exception is printed and null is returned.
     */
    public String getFromAssets(String fileName) {

        InputStreamReader inputReader = null;
        BufferedReader bufReader = null;
        try {
            inputReader = new InputStreamReader(getResources().getAssets().open(fileName), "UTF-8");
            bufReader = new BufferedReader(inputReader);
            String line = "";
            String Result = "";
            while ((line = bufReader.readLine()) != null)
                Result += line;
            return Result;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputReader != null)
                    inputReader.close();
                if (bufReader != null)
                    bufReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * For the banner and filter sections, a cached row is drawn at once and the network copy is
     * then fetched with isFromNew false, which only stores it. A missing row triggers a fetch with
     * isFromNew true, so the response draws the section. A cached hot-car row is drawn with no
     * network request in this path.
     */
    private void getCacheFromDB() {
        mBannerInfoModel = getDataInfoFromDB(BANNER_KEY);
        mFiterItemModel = getDataInfoFromDB(FILTER_KEY);
        mHotCarModel = getDataInfoFromDB(HOTCAR_KEY);
        if (mBannerInfoModel != null) {
            updateBannerInfo(mBannerInfoModel);
            getBannerImgByUrl(String.valueOf(cityId), false);
        } else {
            getBannerImgByUrl(String.valueOf(cityId), true);
        }
        if (mFiterItemModel != null) {
            updateFilterItem(mFiterItemModel);
            getFilterItemByUrl(String.valueOf(cityId), false);
        } else {
            getFilterItemByUrl(String.valueOf(cityId), true);
        }
        if (mHotCarModel != null) {
            updateHotCar(mHotCarModel);
        } else {
            getHotCarByUrl(String.valueOf(cityId), true);
        }


    }

    private void initViews(View view) {

        pScrollView = (PullToRefreshScrollView) view.findViewById(R.id.myScrollView);
        // Only pull-down refresh from the top is enabled. The bottom-scroll listener below sets
        // the same mode again when the list reaches its end.
        pScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mBanner = (ConvenientBanner<BannerInfo>) view.findViewById(R.id.banner);
        dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBanner.getLayoutParams();
        // Keeps the banner at a 640:292 aspect ratio of the screen width using integer math. For
        // example, a 1080 px wide screen gives 1080 * 292 / 640 = 492 px.
        layoutParams.height = width * 292 / 640;
        mBanner.setLayoutParams(layoutParams);
        tvPriceTitle = (TextView) view.findViewById(R.id.tv_price_title);
        tvBrandTitle = (TextView) view.findViewById(R.id.tv_brand_title);
        tvTypeTitle = (TextView) view.findViewById(R.id.tv_type_title);
        mgvCarPrice = (MyGridView) view.findViewById(R.id.mgv_price);
        mgvCarBrand = (MyGridView) view.findViewById(R.id.mgv_brand);
        mgvCarType = (MyGridView) view.findViewById(R.id.mgv_type);
        mgvCarInfo = (MyGridView) view.findViewById(R.id.mgv_likecar);

        ivImg1 = (SimpleDraweeView) view.findViewById(R.id.iv_img1);
        ivImg2 = (SimpleDraweeView) view.findViewById(R.id.iv_img2);
        ivImg3 = (SimpleDraweeView) view.findViewById(R.id.iv_img3);
        ivImg4 = (SimpleDraweeView) view.findViewById(R.id.iv_img4);
        ivImg5 = (SimpleDraweeView) view.findViewById(R.id.iv_img5);

        ivMengc1 = (ImageView) view.findViewById(R.id.iv_mengc1);
        ivMengc2 = (ImageView) view.findViewById(R.id.iv_mengc2);
        ivMengc3 = (ImageView) view.findViewById(R.id.iv_mengc3);
        ivMengc4 = (ImageView) view.findViewById(R.id.iv_mengc4);
        ivMengc5 = (ImageView) view.findViewById(R.id.iv_mengc5);

        // All five hot-subject overlays share this fragment's onClick, which maps each id to a
        // list index from 0 to 4.
        ivMengc1.setOnClickListener(this);
        ivMengc2.setOnClickListener(this);
        ivMengc3.setOnClickListener(this);
        ivMengc4.setOnClickListener(this);
        ivMengc5.setOnClickListener(this);

        llLoading = (LinearLayout) view.findViewById(R.id.ll_load);
        llLikeCar = (LinearLayout) view.findViewById(R.id.ll_you_like);
        tvPhoneNum = (TextView) view.findViewById(R.id.ftv_phone);
        tvPhoneNum.setOnClickListener(this);
        tvCheckAllCar = (TextView) view.findViewById(R.id.ftv_check_allcar);
        tvCheckAllCar.setOnClickListener(this);


        tvCheckAll = (TextView) view.findViewById(R.id.tv_check_all);
        tvCheckAll.setOnClickListener(this);
        llHotSubject = (LinearLayout) view.findViewById(R.id.ll_hot_subject);

        tvHotSubject = (TextView) view.findViewById(R.id.ftv_hot_label);
        ivLine = (ImageView) view.findViewById(R.id.iv_line);

        mCarPriceAdaper = new CarPriceAdapter(getActivity());
        mCarBrandAdapter = new CarBrandAdapter(getActivity());
        mCarTypeAdaper = new CarTypeAdapter(getActivity());
        mCarInfoAdapter = new CarInfoAdapter(getActivity());

        mgvCarPrice.setAdapter(mCarPriceAdaper);
        mgvCarBrand.setAdapter(mCarBrandAdapter);
        mgvCarType.setAdapter(mCarTypeAdaper);
        mgvCarInfo.setAdapter(mCarInfoAdapter);

        pScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull-down refresh refetches all three sections for the current city and
                // redraws them from the responses.
                refreshData(String.valueOf(cityId));
            }
        });
        pScrollView.setScrollBottomListener(new PullToRefreshScrollView.OnScrollBottomListener() {
            @Override
            public void onScrollBottom() {
                pScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        });

    }

    public void iniTitleBar(View view, boolean isHomepage) {

        searbox = (LinearLayout) view.findViewById(R.id.search_layout_mirror);
        locationIcon = (ImageView) view.findViewById(R.id.title_bar_location_img);
        locationCityName = (TextView) view.findViewById(R.id.title_bar_location_text);
        // The label is filled straight from CityManager, which onActivityCreated has already read
        // into cityName.
        locationCityName.setText(CityManager.getInstance().getCityName());
        locationCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity context = (MainActivity) getActivity();
                if (context == null) {
                    return;
                }

                // The city picker needs the network. Without it only a toast is shown, and any
                // ActivityNotFoundException from opening the picker is swallowed.
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    context.showToast("网络未连接");
                    return;
                }
                try {
                    ((MainActivity) getActivity()).moveToLocationPicker();
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
        servicePhone = (ImageView) view.findViewById(R.id.telephone_icon);

        servicePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HaoCheUtils.callPhone(getActivity(), "400-000-0000");
            }
        });

        // The search box and the location icon both open the same search screen through
        // NetworkUtil.runWithNetwork.
        searbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    NetworkUtil.runWithNetwork(getActivity(), new Runnable() {
                        @Override
                        public void run() {
                            ((MainActivity) getActivity()).anotherSearch(MainActivity.SEARCH_FROM_HOMEPAGE);
                        }
                    });
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
        locationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    NetworkUtil.runWithNetwork(getActivity(), new Runnable() {
                        @Override
                        public void run() {
                            ((MainActivity) getActivity()).anotherSearch(MainActivity.SEARCH_FROM_HOMEPAGE);
                        }
                    });
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
    }

    /**
     * Returns the first JsonData row whose key matches, or null when the query returns null or no
     * rows.
     */
    private JsonDataModel getDataInfoFromDB(String key) {
        JSONDatabase jsonDatabase = new JSONDatabase();
        String str = "SELECT * FROM JsonData WHERE key ='" + key + "'";
        List<JsonDataModel> modelList = jsonDatabase.query(str, JsonDataModel.class);
        if (modelList != null && modelList.size() > 0) {
            return modelList.get(0);
        }
        return null;
    }

    /**
     * Images are filled only as a group. The first four tiles are set when there are at least four
     * hot models, and the fifth when there are five or more. With three models, no tile image is
     * set, and the tiles keep whatever they showed before.
     */
    private void setHotCatImg() {

        if (mCarHotModels.size()>=4){
            ivImg1.setImageURI(Uri.parse(mCarHotModels.get(0).getImgUrl()));
            ivImg2.setImageURI(Uri.parse(mCarHotModels.get(1).getImgUrl()));
            ivImg3.setImageURI(Uri.parse(mCarHotModels.get(2).getImgUrl()));
            ivImg4.setImageURI(Uri.parse(mCarHotModels.get(3).getImgUrl()));
        }

        if (mCarHotModels.size()>=5){
       ivImg5.setImageURI(Uri.parse(mCarHotModels.get(4).getImgUrl()));
        }
    }

    /**
     * 请求图片
     *
     * @param url
     * @param imageView
     */
    private void sendImageRequest(String url, final ImageView imageView) {
        imageView.setImageURI(Uri.parse(url));
    }

    /**
     * 获得轮播图URL
     *
     * @param cityId
     * @param isFromNew true时用返回的数据刷新界面
     */
    private void getBannerImgByUrl(String cityId, final boolean isFromNew) {
        // All shown callers pass String.valueOf of an int, so this guard only stops other callers
        // that pass an empty id.
        if (TextUtils.isEmpty(cityId)) {
            return;
        }
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            ApiClient.getInstance().getBanner(cityId, new ResponseCallback() {
                @Override
                public void onSuccess(String result) {
                    // An empty body is ignored before the pull-to-refresh state is ended. Ending
                    // that state is then left to another section's response.
                    if (TextUtils.isEmpty(result)) {
                        return;
                    }
                    if (pScrollView.isRefreshing()) {
                        pScrollView.onRefreshComplete();
                    }
                    try {
                        JsonDataModel jsonDataModel = new JsonDataModel();
                        jsonDataModel.key = BANNER_KEY;
                        jsonDataModel.value = result;
                        // The response is stored first and drawn only when isFromNew is true. A
                        // background refresh of a cached banner therefore changes the database but
                        // not the screen.
                        updateDBData(jsonDataModel);
                        isBanner = true;
                        if (isFromNew) {
                            updateBannerInfo(jsonDataModel);
                        }
                    } catch (Exception ex) {
                        // If storing or parsing throws and no cached banner was drawn, the banner
                        // is hidden instead of showing an empty carousel.
                        if (mBannerInfoModel == null && mBanner != null) {
                            mBanner.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(VolleyError error) {
                    // Scrolling is enabled again here because updateCityInfo turns it off while a
                    // new city loads.
                    pScrollView.setScrollable(true);
                    if (mBannerInfoModel == null && mBanner != null) {
                        mBanner.setVisibility(View.GONE);
                    }
                    // The refresh indicator is ended 150 ms later, and only if it is still
                    // running, because another section may already have ended it.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (pScrollView.isRefreshing()) {

                                pScrollView.onRefreshComplete();
                            }
                        }
                    }, 150);
                }
            });
        } else {
            // With no network nothing is requested. Scrolling is enabled again so the page is not
            // left locked after a city change.
            pScrollView.setScrollable(true);
        }
    }

    /**
     * 获得筛选条件数据
     */
    private void getFilterItemByUrl(String cityId, final boolean isFromNew) {
        // Same flow as the banner request: store the response, set the flag, and redraw only when
        // isFromNew is true. A parse or store exception leaves the current filter views as they
        // are.
        if (!TextUtils.isEmpty(cityId) && NetworkUtil.isNetworkAvailable(getActivity())) {
            ApiClient.getInstance().getFilterOptions(cityId, new ResponseCallback() {
                @Override
                public void onSuccess(String result) {
                    if (TextUtils.isEmpty(result)) {
                        return;
                    }
                    if (pScrollView.isRefreshing()) {
                        pScrollView.onRefreshComplete();
                    }
                    try {
                        JsonDataModel jsonDataModel = new JsonDataModel();
                        jsonDataModel.key = FILTER_KEY;
                        jsonDataModel.value = result;
                        updateDBData(jsonDataModel);
                        isFilter = true;
                        if (isFromNew) {
                            updateFilterItem(jsonDataModel);
                        }
                    } catch (Exception ex) {
                    }
                }

                @Override
                public void onFailure(VolleyError error) {
                    pScrollView.setScrollable(true);
                }
            });
        }
    }

    /**
     * 获得超值推荐数据
     */
    final void getHotCarByUrl(String cityId, final boolean isFromNew) {
        if (TextUtils.isEmpty(cityId)) {
            return;
        }
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            ApiClient.getInstance().getHotCars(cityId, new ResponseCallback() {
                @Override
                public void onSuccess(String result) {
                    if (TextUtils.isEmpty(result)) {
                        return;
                    }
                    if (pScrollView.isRefreshing()) {
                        pScrollView.onRefreshComplete();
                    }
                    try {
                        JsonDataModel jsonDataModel = new JsonDataModel();
                        jsonDataModel.key = HOTCAR_KEY;
                        jsonDataModel.value = result;
                        updateDBData(jsonDataModel);
                        isHotcar = true;
                        if (isFromNew) {
                            updateHotCar(jsonDataModel);
                        }
                        // After a successful store the loading placeholder makes way for the
                        // recommended list. Both are hidden when storing or parsing throws.
                        llLoading.setVisibility(View.GONE);
                        llLikeCar.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        llLoading.setVisibility(View.GONE);
                        llLikeCar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(VolleyError error) {
                    pScrollView.setScrollable(true);
                    // On failure the refresh is ended at once and the loading placeholder is
                    // hidden 150 ms later. A no-network toast is then shown for this section only.
                    pScrollView.onRefreshComplete();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            llLoading.setVisibility(View.GONE);
                        }
                    }, 150);

                    Toast.makeText(getActivity(), "网络未连接", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Without a network the refresh is ended both immediately and again 150 ms later if it
            // is still running. The placeholder is hidden and the no-network toast is shown.
            pScrollView.setScrollable(true);
            pScrollView.onRefreshComplete();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (pScrollView.isRefreshing()) {
                        pScrollView.onRefreshComplete();
                    }
                }
            }, 150);
            llLoading.setVisibility(View.GONE);

            Toast.makeText(getActivity(), "网络未连接", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Upserts by key. When a row with that key exists, its value is overwritten with an UPDATE
     * statement, and otherwise the model is inserted as a new row.
     */
    final void updateDBData(JsonDataModel model) {
        JSONDatabase jsonDatabase = new JSONDatabase();
        String str = "SELECT * FROM JsonData WHERE key ='" + escapeSql(model.key) + "'";
        List<JsonDataModel> modelList = jsonDatabase.query(str, JsonDataModel.class);
        if (modelList != null && modelList.size() > 0) {
            String sql = "update JsonData set value ='" + escapeSql(model.value) + "' where key ='" + escapeSql(model.key) + "'";
            JSONDatabase sd = new JSONDatabase();
            sd.execSql(sql);
        } else {
            JSONDatabase db = new JSONDatabase();
            db.insert(model);
        }
    }

    /**
     * 转义SQL字符串中的单引号
     */
    private static String escapeSql(String text) {
        // Doubles each single quote so the text stays inside a SQL string literal. For example,
        // O'Neil becomes O''Neil, and null is passed through as null.
        return text == null ? null : text.replace("'", "''");
    }

    /**
     * Starts three independent requests with isFromNew true. Whichever succeeds first ends the
     * pull-to-refresh state.
     */
    private void refreshData(String cityId) {
        getBannerImgByUrl(cityId, true);
        getFilterItemByUrl(cityId, true);
        getHotCarByUrl(cityId, true);
    }

    /**
     * Called when the user changes city. It clears the section flags, scrolls to the top and locks
     * scrolling, shows the new city name, and then reloads every section for the new city id.
     */
    public void updateCityInfo() {
        isBanner = false;
        isFilter = false;
        isHotcar = false;
        pScrollView.scrolledToBottom = false;
        ((ScrollView) pScrollView.getRefreshableView()).smoothScrollTo(0, 0);
        pScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pScrollView.setScrollable(false);
        cityId = CityManager.getInstance().getCityId();
        cityName = CityManager.getInstance().getCityName();
        locationCityName.setText(cityName);
        refreshData(String.valueOf(cityId));
    }

    final void updateBannerInfo(JsonDataModel model) {
        if (mBannerInfos != null) {
            // The old list is emptied before being replaced. Any holder of that same list instance
            // sees it become empty.
            mBannerInfos.clear();
        }
        mBannerInfos = BannerInfo.getBannerInfosByJson(model.value);
        if (mBannerInfos != null && mBannerInfos.size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            mBanner.setPages(new CBViewHolderCreator<BannerViewHolder>() {

                @Override
                public BannerViewHolder createHolder() {
                    return new BannerViewHolder();
                }
            }, mBannerInfos);
            // With two or more pages, the carousel auto-turns every 5000 ms with a page indicator.
            // A single page gets no indicator, and any turning is stopped. A null or empty list
            // hides the banner.
            if (mBannerInfos.size() > 1) {
                mBanner.setTurning(true);
                mBanner.setPageIndicator(new int[]{R.drawable.page_unselected, R.drawable.page_selected})
                        .setPointViewVisible(true).startTurning(5000L);
            } else {
                mBanner.setTurning(false);
                mBanner.setPageIndicator(null).setPointViewVisible(false);
                if (mBanner.isTurning()) {
                    mBanner.stopTurning();
                }
            }
        } else {
            mBanner.setVisibility(View.GONE);
        }
    }

    /**
     * The same JSON value is parsed four times, once each for price, brand, type and hot subjects.
     * Each heading is hidden when its parsed list is empty.
     */
    final void updateFilterItem(JsonDataModel model) {
        mCarPriceModels.clear();
        mCarPriceModels = CarPriceModel.getCarPriceModelsByJson(model.value);
        if (mCarPriceModels.size() == 0) {
            tvPriceTitle.setVisibility(View.GONE);
        } else {
            tvPriceTitle.setVisibility(View.VISIBLE);
        }
        mCarPriceAdaper.a(mCarPriceModels);

        mCarBrandModels.clear();
        mCarBrandModels = CarBrandModel.getCarBrandModelsByJson(model.value);
        if (mCarBrandModels.size() == 0) {
            tvBrandTitle.setVisibility(View.GONE);
        } else {
            tvBrandTitle.setVisibility(View.VISIBLE);
        }
        mCarBrandAdapter.a(mCarBrandModels);

        mCarTypeModels.clear();
        mCarTypeModels = CarTypeModel.getCarTypeModelsByJson(model.value);
        if (mCarTypeModels.size() == 0) {
            tvTypeTitle.setVisibility(View.GONE);
        } else {
            tvTypeTitle.setVisibility(View.VISIBLE);
        }
        mCarTypeAdaper.a(mCarTypeModels);

        mCarHotModels.clear();
        mCarHotModels = CarHotModel.getCarHotModelsByJson(model.value);
        // The hot-subject heading, tiles and divider are shown or hidden together. Tile images are
        // loaded only when at least one hot model exists.
        if (mCarHotModels.size() > 0) {
            tvHotSubject.setVisibility(View.VISIBLE);
            llHotSubject.setVisibility(View.VISIBLE);
            ivLine.setVisibility(View.VISIBLE);
            setHotCatImg();
        } else {
            tvHotSubject.setVisibility(View.GONE);
            llHotSubject.setVisibility(View.GONE);
            ivLine.setVisibility(View.GONE);
        }
    }

    final void updateHotCar(JsonDataModel model) {
        mCarInfoModels = CarInfoModel.getCarInfoModelsList(model.value);

        // The "check all" link appears only when the recommended list has at least one car.
        if (mCarInfoModels.size() == 0) {
            tvCheckAll.setVisibility(View.GONE);
        } else {
            tvCheckAll.setVisibility(View.VISIBLE);
        }

        mCarInfoAdapter.a(mCarInfoModels);
    }

    /**
     * Builds each carousel page. Every page has an image and a clickable overlay whose action
     * depends on the banner's type.
     */
    class BannerViewHolder implements CBPageAdapter.Holder<BannerInfo> {
        private SimpleDraweeView bannerImage;
        private SimpleDraweeView mengcImage;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.banner_item_layout, null);
            bannerImage = (SimpleDraweeView) view.findViewById(R.id.iv_banner_img);
            mengcImage = (SimpleDraweeView) view.findViewById(R.id.iv_mengc);
            // FIT_XY stretches the image to the page, which the banner height in initViews already
            // sets to the 640:292 ratio.
            bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position,
                             final BannerInfo data) {
            Uri uri = Uri.parse(data.getImgUrl());
            bannerImage.setImageURI(uri);
            mengcImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, NValue> params = Options.getInstance()
                            .getParams();
                    // Type 0 opens the banner link in the HTML5 activity, but only when the host
                    // is alive, the network is up and the link is non-empty. Types 1 and 2 replace
                    // the shared filter map with a single entry and switch tabs. Any other type
                    // does nothing.
                    switch (data.getType()) {
                        case 0:
                            if (mActivity == null || mActivity.isFinishing()) {
                                return;
                            }
                            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                                if (!TextUtils.isEmpty(data.getLinkUrl())) {
                                    startH5Act(data.getLinkUrl(), null);
                                }
                            } else {
                                mActivity.showToast("网络未连接");
                            }
                            break;
                        case 1:
                            // Options holds a shared map, so clearing it first makes the target
                            // tab see only this banner's brand or tag filter, keyed by that
                            // value's own name.
                            params.clear();
                            NValue brandInfo = data.getTagType();
                            params.put(brandInfo.name, brandInfo);
                            mActivity.transferInfo(1);
                            break;
                        case 2:
                            params.clear();
                            NValue tagTypes = data.getTagTypes();
                            params.put(tagTypes.name, tagTypes);
                            mActivity.transferInfo(1);
                            break;
                        default:
                            break;
                    }
                }
            });

        }
    }

    final void startH5Act(String url, String title) {
        // Checks the network again because this method is also reached from hot-subject clicks.
        // The title extra is added only when a title is non-empty.
        if (NetworkUtil.isNetworkAvailable(mActivity)) {
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(getActivity(), Html5Activity.class);
                intent.putExtra("extra_url", url);
                if (!TextUtils.isEmpty(title)) {
                    intent.putExtra("extra_title", title);
                }
                getActivity().startActivity(intent);
            }
        } else {
            mActivity.showToast("网络未连接");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end use the same label in onResume and onPause, so the analytics
        // layer can pair the two calls.
        Analytics.onPageStart("首页-首页-tab");
        if (getActivity() != null) {
            Analytics.onResume(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both check-all buttons clear every filter and switch tabs. They differ only in the
            // tracked type value, "1" here and "2" below.
            case R.id.ftv_check_allcar:
                Analytics.trackEvent(new ClickTypeParams(), "type", "1");
                Options.getInstance().getParams().clear();
                ((MainActivity) getActivity()).transferInfo(1);
                break;
            case R.id.iv_mengc5:
                hotSubjectClick(4);
                break;
            case R.id.iv_mengc3:
                hotSubjectClick(2);
                break;
            case R.id.iv_mengc1:
                hotSubjectClick(0);
                break;
            case R.id.iv_mengc2:
                hotSubjectClick(1);
                break;
            case R.id.iv_mengc4:
                hotSubjectClick(3);
                break;

            case R.id.tv_check_all:
                Analytics.trackEvent(new ClickTypeParams(), "type", "2");
                Options.getInstance().getParams().clear();
                ((MainActivity) getActivity()).transferInfo(1);
                break;
            case R.id.ftv_phone:
                // Uses the text after the first colon as the number. For example, "Tel:123" splits
                // into "Tel" and "123", and "123" is offered for dialing.
                showPhoneDialog(tvPhoneNum.getText().toString().split(":")[1]);
                break;
            default:
                break;
        }
    }

    /**
     * 显示拨打电话框
     *
     * @param phoneNum
     */
    final void showPhoneDialog(final String phoneNum) {
        // The dialog is built only while the host activity exists and is not finishing. Confirming
        // closes it and then dials the given number.
        if (getActivity() != null && !getActivity().isFinishing()) {
            new DialogHelper.DialogBuilder(getActivity())
                    .setType(2)
                    .setTitle("是否拨打电话")
                    .setMessage(phoneNum)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            HaoCheUtils
                                    .callPhone(getActivity(), phoneNum);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
        }
    }


    private void hotSubjectClick(int index) {
        // Bounds check on the index. Tile index 4 needs at least five hot models, and a click on a
        // tile without a model is ignored.
        if (index + 1 <= mCarHotModels.size()) {
            // A hot subject with a link opens that page using its title. Without a link, its name
            // and tag types become the only filter under "tag_types", and the fragment switches
            // tabs. Both branches record the subject's name in analytics.
            if (!TextUtils.isEmpty(mCarHotModels.get(index).getLinkUrl())) {
                Analytics.trackEvent(new HotSubjectParams(), "type", mCarHotModels.get(index).getName());
                startH5Act(mCarHotModels.get(index).getLinkUrl(), mCarHotModels.get(index).getTitle());
            } else {
                HashMap<String, NValue> params = Options.getInstance().getParams();
                params.clear();
                NValue hotInfo = new NValue();
                hotInfo.name = mCarHotModels.get(index).getName();
                hotInfo.value = mCarHotModels.get(index).getTagTypes();
                Analytics.trackEvent(new HotSubjectParams(), "type", hotInfo.name);
                params.put("tag_types", hotInfo);
                ((MainActivity) getActivity()).transferInfo(1);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPageEnd("首页-首页-tab");
        if (getActivity() != null) {
            Analytics.onPause(getActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
