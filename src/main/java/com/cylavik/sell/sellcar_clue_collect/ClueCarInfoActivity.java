/*
 * Collects a car's brand, first registration month, mileage and plate city for a sell-car lead.
 * Each field is sent to the server as soon as it is chosen, and a full record is sent on submit.
 * onCreate reads the launch extras and builds the views. It then loads option data and car info,
 * while a first commit carrying only the phone obtains the id that later commits reuse through
 * mId. Picks from the brand popup, the date picker, the mileage field and a city event each go
 * through oneSubmit, and checkData keeps the submit button enabled only while every field holds a
 * usable value. Submit runs stepSubmit, possibly after a login; a successful final commit opens
 * the next page or the success page according to the page switch, and lifecycle methods are
 * wrapped so a TraceActivity aspect can run them through closures.
 */
package com.cylavik.sell.sellcar_clue_collect;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.TimePickerView;
import com.torsavex.awesome.apmcapture.hook.TraceActivity;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.torsavex.cylavik.mp.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.data.event.OptionResultEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.event.SelectCityEvent;
import com.oblalor.android.haoche_c.ui.popupwindow.BrandPop;
import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import com.oblalor.android.haoche_c.ui.popupwindow.PopupWindowManager;
import com.oblalor.android.network.model.ClueCarInfoModel;
import com.oblalor.android.network.model.SubmitIdModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.sell.SellDetailModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.OptionService;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.oblalor.android.statistic.track.home_page.AdShowTrack;
import com.oblalor.android.statistic.track.sell_page.BaomaiChangeClickTrack;
import com.oblalor.android.statistic.track.sellinfo_collect.BrandInSellInfoClickTrack;
import com.oblalor.android.statistic.track.sellinfo_collect.CardInSellInfoClickTrack;
import com.oblalor.android.statistic.track.sellinfo_collect.ClueCarInfoBackClickTrack;
import com.oblalor.android.statistic.track.sellinfo_collect.InfoCollectCommitClickTrack;
import com.oblalor.android.statistic.track.sellinfo_collect.LicensePlateClickTrack;
import com.oblalor.android.statistic.track.sellinfo_collect.TravelInSellInfoClickTrack;
import com.oblalor.android.utils.TimeUtil;
import com.cylavik.framework.core.base.BaseActivity;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.sell.R;
import com.cylavik.sell.sellcar_clue_collect.viewmodel.ClueCarInfoViewModel;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens for clicks on its own rows, toggle, banner and button, and for brand picks reported by
 * mManager.
 */
public class ClueCarInfoActivity extends BaseActivity implements View.OnClickListener,
        Pop.onTabClickedNormalListener {

    /**
     * Intent extra keys that onCreate reads back; both start overloads write the phone, the sell
     * URL and the baomai service URL under these names.
     */
    private static final String EXTRA_PHONE = "phone";
    private static final String EXTRA_SELL_URL = "sell_url";
    private static final String EXTRA_SELL_BM_SERVICE = "sell_bm_service";
    /**
     * Commit kinds passed to commitSellCollect, each routed to its own LiveData: 0 opens the
     * record, 1 saves one or a few fields, 2 sends everything and ends the page.
     */
    private static final int FIRST_COMMIT_TYPE = 0;
    private static final int ONE_COMMIT_TYPE = 1;
    private static final int FINAL_COMMIT_TYPE = 2;
    /**
     * Request code that onActivityResult answers by finishing this page when the result is
     * RESULT_OK.
     */
    private static final int REQUEST_NEXT = 1;
    /**
     * SharedPreferences key holding the baomai toggle as 0 or 1; a missing key reads back as -1.
     */
    private static final String BAOMAI_CHANGE_STATUS = "baomai_change_status";
    /**
     * Static join point descriptors for onCreate, onActivityResult, onStart and onDestroy, filled
     * once by ajc$preClinit when the class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private ClueCarInfoViewModel mClueCarInfoViewModel;
    private String mSellUrl;
    private String mSellBaomaiUrl;
    private String mPhone;
    /**
     * Year-month picker built in initTimePickerView and shown from the registration-date row.
     */
    private TimePickerView mTimePickerView;
    /**
     * Extra key for the Parcelable page switch; only the five-argument start writes it, so after
     * the four-argument start the switch is null.
     */
    public static final String EXTRA_PAGE_SWITCH = "page_switch";
    /**
     * Selected city id as text, passed to loadCache when no options are present yet.
     */
    private String mCityId;

    private TextView mTvBrand;
    private TextView mTvInitData;
    private EditText mEtRoadHaul;
    private TextView mTvLicenseAddress;
    private Button mBtnSubmit;
    /**
     * Car info from the load response; only its appointment title is used here.
     */
    private ClueCarInfoModel mClueCarInfoModel;
    // 预约卖车页面开关
    private SellDetailModel.AppointSellCarPageSwitch mAppointSellCarPageSwitch;
    /**
     * Text color applied to a row once it shows a real choice instead of its placeholder.
     */
    private int mColorChoose;
    /**
     * Banner view and the ad shown in it; mAdModel stays null until an ad loads, and while it is
     * null banner clicks do nothing.
     */
    private SimpleDraweeView mAdBanner;
    private BannerService.AdModel mAdModel;

    /**
     * Placeholder texts loaded from resources; checkData treats a row as unfilled while its text
     * still equals one of these.
     */
    private String mDefaultChooseMinorTag;
    private String mDefaultChooseBoardTime;
    private String mDefaultChooseLicenseAddress;

    /**
     * Each LiveData is observed once in onCreate and fed by the view model, so every response
     * reaches the observer bound to its commit kind.
     */
    private MutableLiveData<Resource<Model<ClueCarInfoModel>>> mClueCarInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<Model<SubmitIdModel>>> mSubmitLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<Model<SubmitIdModel>>> mFirstSubmitLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<Model<SubmitIdModel>>> mFinalSubmitLiveData = new MutableLiveData<>();

    /**
     * Record id from the first commit's response; every later commit sends it, and it is null
     * until that response arrives, so earlier commits carry null.
     */
    private String mId;
    /**
     * Holds only the type of the most recent commit. Responses are read by the type of the
     * request that produced them, through a separate LiveData per type.
     */
    private int mCurrentType = 0;

    private TextView mTvAppointment;

    /**
     * Switches among content, error and loading layouts; its retry command is set in onCreate.
     */
    private LayoutLoadingHelper mLayoutLoadingHelper;

    private ImageView mIvChoose;
    /**
     * -1 means not yet known; onCreate replaces it with the saved value or the AbTestServiceImpl
     * default, and the toggle then flips it between 0 and 1.
     */
    private int mBaomaiChangeFlag = -1; // 包买状态

    static {
        ajc$preClinit();
    }

    // 生命周期方法的切点信息
    private static void ajc$preClinit() {
        // One factory builds all four descriptors; parameter types and names are colon-separated
        // strings that match the lifecycle signatures below.
        Factory factory = new Factory("ClueCarInfoActivity.java", ClueCarInfoActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.cylavik.sell.sellcar_clue_collect.ClueCarInfoActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 155);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onActivityResult", "com.cylavik.sell.sellcar_clue_collect.ClueCarInfoActivity",
                        "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 359);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStart", "com.cylavik.sell.sellcar_clue_collect.ClueCarInfoActivity",
                        "", "", "", "void"), 700);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDestroy", "com.cylavik.sell.sellcar_clue_collect.ClueCarInfoActivity",
                        "", "", "", "void"), 706);
    }

    /**
     * Opens the page without a page switch, which selects the default flow: the step header is
     * shown and ClueCarInfoTwoActivity follows the final commit. FLAG_ACTIVITY_NEW_TASK lets
     * callers pass a non-Activity context.
     */
    public static void start(Context context, String phone, String sellUrl, String sellBmService) {
        Intent intent = new Intent(context, ClueCarInfoActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_SELL_URL, sellUrl);
        intent.putExtra(EXTRA_SELL_BM_SERVICE, sellBmService);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as the other overload, but it also passes the page switch, which must be Parcelable
     * because onCreate reads it with getParcelableExtra.
     */
    public static void start(Context context, String phone, String sellUrl,
                             String sellBmService, SellDetailModel.AppointSellCarPageSwitch pageSwitch) {
        Intent intent = new Intent(context, ClueCarInfoActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_SELL_URL, sellUrl);
        intent.putExtra(EXTRA_PAGE_SWITCH, pageSwitch);
        intent.putExtra(EXTRA_SELL_BM_SERVICE, sellBmService);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns whether all four fields hold usable values and sets the submit button's enabled
     * state to match. Example: mileage "12.5" with brand, date and city chosen gives true; mileage
     * "abc" fails Double.valueOf and gives false.
     */
    private boolean checkData() {
        String brand;
        String initData;
        String mileage;
        String localAddress;
        boolean enableSubmit = true;
        brand = mTvBrand.getText().toString();
        // Rows start with the placeholder text, so text equal to it means nothing has been picked
        // yet.
        if (brand.equals(mDefaultChooseMinorTag)) {
            enableSubmit = false;
        }
        initData = mTvInitData.getText().toString();
        if (initData.equals(mDefaultChooseBoardTime)) {
            enableSubmit = false;
        }
        mileage = mEtRoadHaul.getText().toString();
        if (mileage.equals("")) {
            enableSubmit = false;
        }
        // Parsing only validates; the value is discarded, and any exception marks the mileage
        // unusable.
        try {
            Double.valueOf(mEtRoadHaul.getText().toString()).doubleValue();
        } catch (Exception e) {
            enableSubmit = false;
        }
        localAddress = mTvLicenseAddress.getText().toString();
        if (localAddress.equals(mDefaultChooseLicenseAddress)) {
            enableSubmit = false;
        }
        if (enableSubmit) {
            mBtnSubmit.setEnabled(true);
        } else {
            mBtnSubmit.setEnabled(false);
        }
        return enableSubmit;
    }

    /**
     * The real onCreate body, static so that both the direct path and the aspect's closure can
     * call it with the activity passed in. The tracer's begin and end bracket it, and end runs
     * even when an exception is thrown.
     */
    static final void onCreate_aroundBody0(ClueCarInfoActivity activity, Bundle savedInstanceState, JoinPoint point) {
        TraceActivity.tracer.begin();
        try {
            activity.super$onCreate(savedInstanceState);
            activity.mKeyboardHelper.setSoftInputMode(4);
            View view = LayoutInflater.from(activity).inflate(R.layout.activity_clue_car_info, null);
            activity.setContentView(view);
            // Registered here so the city, login and option events below reach this page;
            // onDestroy unregisters it.
            EventBusService.getInstance().register(activity);
            Intent intent = activity.getIntent();
            // Extras may be missing; then the phone, the URLs and the page switch stay null, and
            // the flow for a null switch applies.
            if (intent != null) {
                activity.mPhone = intent.getStringExtra(EXTRA_PHONE);
                activity.mSellUrl = intent.getStringExtra(EXTRA_SELL_URL);
                activity.mSellBaomaiUrl = intent.getStringExtra(EXTRA_SELL_BM_SERVICE);
                activity.mAppointSellCarPageSwitch = intent.getParcelableExtra(EXTRA_PAGE_SWITCH);
            }
            // A saved toggle wins; -1 means nothing was saved, so the AbTestServiceImpl default is
            // used. This must run before initViews, which draws the toggle from it.
            activity.mBaomaiChangeFlag = activity.getBaomaiChangeStatus();
            if (activity.mBaomaiChangeFlag == -1) {
                activity.mBaomaiChangeFlag = AbTestServiceImpl.getInstance().getBaomaiChangeDefault();
            }
            activity.mColorChoose = activity.getResources().getColor(R.color.color_content_choose);
            // Loaded before checkData runs, because it compares row texts against these
            // placeholders.
            activity.mDefaultChooseMinorTag = activity.getResources().getString(R.string.default_choose_minor_tag);
            activity.mDefaultChooseBoardTime = activity.getResources().getString(R.string.default_choose_board_time);
            activity.mDefaultChooseLicenseAddress = activity.getResources().getString(R.string.default_choose_license_address);
            activity.mClueCarInfoViewModel = new ClueCarInfoViewModel();
            // checkData reads the views, so initViews must run before it.
            activity.initTitle();
            activity.initViews();
            activity.checkData();
            // Observers are attached before the loads below start.
            activity.bindClueCarInfo();
            activity.bindSubmitLiveData();
            // Set before getListSelectOptionsData, which passes it to loadCache.
            activity.mCityId = "" + CityInfoHelper.getInstance().getSelectCityId();
            // The retry command repeats the same startup steps as the lines below, so the empty
            // layout can restart the whole load.
            activity.mLayoutLoadingHelper = new LayoutLoadingHelper(view, R.id.content_layout, R.id.error_layout, R.id.loading_layout);
            activity.mLayoutLoadingHelper.setCommand(() -> {
                activity.mLayoutLoadingHelper.showLoading();
                activity.getListSelectOptionsData();
                activity.firstSubmit();
            });
            activity.mLayoutLoadingHelper.showLoading();
            activity.getListSelectOptionsData();
            // The first commit runs alongside the car info load; its response stores mId.
            activity.firstSubmit();
            // Created after the views are set up; performBrandClick calls it without a null check.
            activity.mManager = new PopupWindowManager(activity.getLayoutInflater(), PopupWindowManager.PopSourceType.NORMAL);
            activity.mManager.setTabClickedNormalListener(activity);
            activity.getAddBannerByNet();
        } finally {
            TraceActivity.tracer.end();
        }
    }

    /**
     * Builds the join point. With tracing enabled, it hands TraceActivity a closure over the same
     * arguments and returns; otherwise it runs the body directly. Any Throwable is rethrown
     * unchanged through rethrow$.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            if (!TraceActivity.tracer.isDisabled()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] state = {this, savedInstanceState, point};
                aspect.aroundLifecycle(new ClueCarInfoActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onCreate_aroundBody0(this, savedInstanceState, point);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Shows the first national-purchase ad, if there is one, in the banner and keeps it for the
     * banner's click handler.
     */
    private void getAddBannerByNet() {
        mClueCarInfoViewModel.observeNationalPurchaseAds(this,
                new BaseObserver<Resource<Model<Map<String, List<BannerService.AdModel>>>>>() {
                    @Override
                    protected void onValue(Resource<Model<Map<String, List<BannerService.AdModel>>>> resource) {
                        // Only status 2 is handled; any other status leaves the banner unset and
                        // mAdModel null.
                        if (resource.status != 2) {
                            return;
                        }
                        if (resource.data.data == null) {
                            return;
                        }
                        Map<String, List<BannerService.AdModel>> data = resource.data.data;
                        // Ads are grouped by slot key; only this slot's list is read, and only its
                        // first entry.
                        List<BannerService.AdModel> adModelList = data.get("app_sell_national_purchase");
                        if (EmptyUtil.isEmpty(adModelList)) {
                            return;
                        }
                        BannerService.AdModel adModel = adModelList.get(0);
                        if (adModel == null) {
                            return;
                        }
                        DraweeViewBindingAdapter.loadImageWithDefaultSuffix(mAdBanner, adModel.imgUrl, 2, "photo@detail");
                        mAdModel = adModel;
                        // The show event is logged only when the ad carries an event id.
                        if (!TextUtils.isEmpty(adModel.ge)) {
                            new AdShowTrack(ClueCarInfoActivity.this, PageType.SELL)
                                    .setEventId(adModel.ge)
                                    .commit();
                        }
                    }
                });
        // The observer above is attached first, and only then is the load started.
        mClueCarInfoViewModel.loadNationalPurchaseAds();
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        TextView textView = findViewById(R.id.ftv_title_name);
        textView.setText(getResources().getString(R.string.reserve_sell_car_info));
        // The back button logs its click before finishing the page.
        findViewById(R.id.iv_back).setOnClickListener((View view) -> {
            new ClueCarInfoBackClickTrack(this).commit();
            finish();
        });
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // Also finds mTvAppointment, which the car info observer later fills with the appointment
        // title.
        initAppointView();
        mTvBrand = (TextView) findViewById(R.id.tv_brand);
        mTvInitData = (TextView) findViewById(R.id.tv_init_data);
        mEtRoadHaul = (EditText) findViewById(R.id.et_road_haul);
        mTvLicenseAddress = (TextView) findViewById(R.id.tv_license_address);
        mIvChoose = (ImageView) findViewById(R.id.iv_choose);
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
        mAdBanner = findViewById(R.id.iv_detail_banner);
        findViewById(R.id.arrow_one).setVisibility(View.GONE);
        findViewById(R.id.arrow_three).setVisibility(View.GONE);
        findViewById(R.id.ll_brand).setOnClickListener(this);
        findViewById(R.id.ll_init_data).setOnClickListener(this);
        findViewById(R.id.ll_license_address).setOnClickListener(this);
        findViewById(R.id.ll_sell_baomai).setOnClickListener(this);
        mAdBanner.setOnClickListener(this);
        mIvChoose.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        // Reflects mBaomaiChangeFlag, which onCreate resolved before calling this; any value other
        // than 1 shows the closed icon.
        mIvChoose.setBackgroundResource((mBaomaiChangeFlag == 1) ? R.drawable.ic_toggle_open : R.drawable.ic_toggle_close);
        // Both need the views found above: the picker callback writes mTvInitData, and the
        // listeners read mEtRoadHaul.
        initTimePickerView();
        initListener();
    }

    private void initListener() {
        // On release of key code 66 the mileage is saved at once; returning false leaves the event
        // for the EditText to handle as well.
        mEtRoadHaul.setOnKeyListener((view, keyCode, event) -> {
            if (keyCode == 66 && event.getAction() == KeyEvent.ACTION_UP) {
                String mile = mEtRoadHaul.getText().toString();
                try {
                    // The parsed value is what gets sent, so "7" is submitted as "7.0"; text that
                    // fails to parse is only logged, and nothing is sent.
                    double data = Double.valueOf(mile);
                    if (!TextUtils.isEmpty(mile)) {
                        Map<String, String> map = new HashMap<>();
                        map.put("road_haul", String.valueOf(data));
                        oneSubmit(map);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The keyboard is hidden whether or not parsing succeeded.
                Utils.hideSoftInput(this, mTvBrand);
            }
            return false;
        });
        mEtRoadHaul.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                int index = string.indexOf('.');
                if (index < 0) {
                    if (string.length() > 2) {
                        s.delete(2, string.length());
                    }
                } else {
                    if (string.length() - index - 1 > 2) {
                        s.delete(index + 3, index + 4);
                    }
                    if (index > 2) {
                        s.delete(0, 1);
                    }
                }
                // Runs after every edit so the submit button follows the field's contents.
                checkData();
            }
        });
    }

    /**
     * 根据页面开关显示预约卖车的步骤或标题
     */
    private void initAppointView() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_step);
        mTvAppointment = (TextView) findViewById(R.id.tv_appointment);
        // The step header shows when no switch was passed, or when both the car-info and
        // time-address page values are "1". Any other values hide it and show the appointment
        // title, whose text comes from the car info response.
        if (mAppointSellCarPageSwitch != null) {
            String carInfoPage = mAppointSellCarPageSwitch.mCarInfoPage;
            String timeAddrPage = mAppointSellCarPageSwitch.mTimeAddrPage;

            if ("1".equals(carInfoPage) && "1".equals(timeAddrPage)) {
                linearLayout.setVisibility(View.VISIBLE);
                mTvAppointment.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.GONE);
                mTvAppointment.setVisibility(View.VISIBLE);
            }
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            mTvAppointment.setVisibility(View.GONE);
        }
    }


    private void initTimePickerView() {
        Calendar calendar = Calendar.getInstance();
        // Preselects January 2014; Calendar months are zero-based, so 0 is January, and the range
        // runs from January 2000 to the current moment.
        calendar.set(2014, 0, 1);

        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // The chosen date fills the row and is saved at once; Calendar.MONTH is zero-based, so
        // March 2016 submits board_year "2016" and board_month "3". Both values are kept for
        // stepSubmit, and only the first two of the six picker columns are enabled.
        mTimePickerView = new TimePickerView.Builder(this, (Date date, View v) -> {
            mTvInitData.setTextColor(mColorChoose);
            mTvInitData.setText(TimeUtil.format(date, "yyyy\u5e74MM\u6708"));
            Calendar startDate1 = Calendar.getInstance();
            startDate1.setTime(date);
            mBoardYear = Integer.toString(startDate1.get(Calendar.YEAR));
            mBoardMonth = Integer.toString(startDate1.get(Calendar.MONTH) + 1);
            Map<String, String> map = new HashMap<>();
            map.put("board_year", mBoardYear);
            map.put("board_month", mBoardMonth);
            oneSubmit(map);
        })
                .setSubmitColor(getResources().getColor(R.color.color_22ac38))
                .setCancelColor(getResources().getColor(R.color.color_22ac38))
                .setDate(calendar)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCyclic(false)
                .build();
    }

    /**
     * The real onActivityResult body; only a RESULT_OK reply to REQUEST_NEXT closes this page, and
     * every reply still reaches the superclass first.
     */
    static final void onActivityResult_aroundBody2(ClueCarInfoActivity activity, int requestCode, int resultCode,
                                                   Intent data, JoinPoint point) {
        TraceActivity.tracer.begin();
        try {
            activity.super$onActivityResult(requestCode, resultCode, data);
            if (resultCode == RESULT_OK && requestCode == REQUEST_NEXT) {
                activity.finish();
            }
        } finally {
            TraceActivity.tracer.end();
        }
    }

    /**
     * Same wrapping as onCreate; the two int codes are boxed with Conversions.intObject for the
     * join point and the closure state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this,
                    new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
            if (!TraceActivity.tracer.isDisabled()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] state = {this, Conversions.intObject(requestCode), Conversions.intObject(resultCode), data, point};
                aspect.aroundLifecycle(new ClueCarInfoActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onActivityResult_aroundBody2(this, requestCode, resultCode, data, point);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Brand popup manager created in onCreate; it reports picks through onTabClickedNormalHandle.
     */
    private PopupWindowManager mManager;
    private String mMinorName;
    private String mTagName;
    /**
     * Series and model codes from the last pick; "-1" is treated as no choice, and stepSubmit
     * sends whatever these hold.
     */
    private String mMinorValue = "-1";
    private String mTagValue = "-1";

    @Override
    public void onTabClickedNormalHandle(Map<String, NValue> map) {
        // When the minor entry is present, the tag entry is read without a null check, so both
        // must be supplied.
        if (map != null && map.get("minor") != null) {
            mMinorName = map.get("minor").name;
            mMinorValue = map.get("minor").value;
            mTagName = map.get("tag").name;
            mTagValue = map.get("tag").value;

            if (!(mMinorValue.equals("-1"))) {
                if (!(mTagValue.equals("-1"))) {
                    String tagString;
                    if (mTagName.indexOf(mMinorName) == 0) {
                        tagString = mTagName;
                    } else {
                        tagString = mMinorName + mTagName;
                    }
                    Map<String, String> submitParams = new HashMap<>();
                    submitParams.put("minor", mMinorValue);
                    submitParams.put("tag", mTagValue);
                    oneSubmit(submitParams);
                    mTvBrand.setTextColor(mColorChoose);
                    mTvBrand.setText(tagString);
                    if (mManager != null) {
                        mManager.dismissPopup();
                    }
                } else {
                    String minor = mMinorName;
                }
            }
        }
        // Runs on every call, including ignored picks, to refresh the button.
        checkData();
    }


    /**
     * Registration year and month as decimal text, plus the plate city id and name; all stay null
     * until picked and are sent by stepSubmit.
     */
    private String mBoardMonth;
    private String mBoardYear;
    private String mCardLocalCityId;
    private String mCarLocalCityName;


    /**
     * Routes clicks by view id; initViews registers this activity on the rows, the toggle, the
     * submit button and the banner.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_brand) {
            performBrandClick(v);
        } else if (id == R.id.ll_init_data) {
            performBoardTimeClick(v);
        } else if (id == R.id.ll_license_address) {
            performLicenseAddressClick();
        } else if (id == R.id.btn_submit) {
            performSubmitClick();
        } else if (id == R.id.iv_choose) {
            performBaomaiSwitchClick();
        } else if (id == R.id.ll_sell_baomai) {
            // Opens the baomai service page only when a URL came with the launch extras.
            if (!TextUtils.isEmpty(mSellBaomaiUrl)) {
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(this, mSellBaomaiUrl, "", "");
            }
        } else if (id == R.id.iv_detail_banner) {
            // 广告banner
            if (mAdModel != null && !TextUtils.isEmpty(mAdModel.link)) {
                // The click is logged only when the ad has an event id; the page opens whenever a
                // link exists.
                if (!TextUtils.isEmpty(mAdModel.ge)) {
                    new AdClickTrack(this, PageType.SELL)
                            .setEventId(mAdModel.ge)
                            .commit();
                }
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(this, mAdModel.link, "", "");
            }
        }
    }


    /**
     * Hides the keyboard, logs the click and shows the brand popup under the title bar. It then
     * adjusts the popup returned by getPop, and leaves a null popup as it is.
     */
    private void performBrandClick(View v) {
        // 品牌选择
        Utils.hideSoftInput(this, v);
        new BrandInSellInfoClickTrack(this).commit();
        mManager.showPop(PopupWindowManager.PopType.BRAND, findViewById(R.id.title_bar), true);
        BrandPop brandPop = (BrandPop) mManager.getPop();
        if (brandPop != null) {
            brandPop.markAllBrandsSelected();
            brandPop.setTagSelectEnabled(false);
            brandPop.setShowNonlimitTags(false);
        }
    }

    /**
     * The picker is built in initViews; its callback saves the chosen date.
     */
    private void performBoardTimeClick(View v) {
        // 上牌时间
        Utils.hideSoftInput(this, v);
        new CardInSellInfoClickTrack(this).commit();
        if (mTimePickerView != null) {
            mTimePickerView.show();
        }
    }

    /**
     * Opens the city picker route; a SelectCityEvent posted on the event bus is applied by the
     * handler below.
     */
    private void performLicenseAddressClick() {
        new LicensePlateClickTrack(this).commit();
        ARouter.getInstance().build("/lbs/city/index")
                .withString("start_from", "start_from_sale_page")
                .navigation();
    }

    /**
     * Submits only when checkData passes. With no page switch, or with mTimeAddrPage "1", it
     * submits at once. Otherwise it needs a logged-in user whose phone equals mPhone; failing
     * that, it starts a login with mPhone, and the LoginEvent handler submits afterwards.
     */
    private void performSubmitClick() {
        // 提交信息commit
        new InfoCollectCommitClickTrack(this).commit();
        if (!checkData()) {
            return;
        }
        if (mAppointSellCarPageSwitch != null) {
            if (!"1".equals(mAppointSellCarPageSwitch.mTimeAddrPage)) {
                if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()
                        && TextUtils.equals(mPhone, Common.getInstance().getService(UserService.class).getUserInfo().phone)) {
                    stepSubmit();
                } else {
                    // Closes any progress dialog before handing over to the login flow.
                    dismissDialog();
                    Common.getInstance().getService(UserService.class).login(this, mPhone);
                }
            } else {
                stepSubmit();
            }
        } else {
            stepSubmit();
        }
    }

    /**
     * Flips the toggle: any value other than 0 becomes 0, so 0 gives 1 and 1 gives 0. The new
     * value is then logged, drawn, saved and sent.
     */
    private void performBaomaiSwitchClick() {
        if (mBaomaiChangeFlag == 0) {
            mBaomaiChangeFlag = 1;
        } else {
            mBaomaiChangeFlag = 0;
        }
        new BaomaiChangeClickTrack(this,mBaomaiChangeFlag).commit();
        mIvChoose.setBackgroundResource((mBaomaiChangeFlag == 1) ? R.drawable.ic_toggle_open : R.drawable.ic_toggle_close);
        saveBaomaiChangeStatus(mBaomaiChangeFlag);
        Map<String, String> map = new HashMap<>();
        map.put("change_to_baomai", Integer.toString(mBaomaiChangeFlag));
        oneSubmit(map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCityEvent event) {
        // Applies a picked plate city: shows it, keeps its id and name for stepSubmit and saves
        // both now. A null event or null city only revalidates.
        if (event != null && event.cityData != null) {
            mTvLicenseAddress.setTextColor(mColorChoose);
            mTvLicenseAddress.setText(event.cityData.mCityName);
            mCardLocalCityId = event.cityData.mCityId;
            mCarLocalCityName = event.cityData.mCityName;
            Map<String, String> map = new HashMap<>();
            map.put("card_local_id", mCardLocalCityId);
            map.put("card_local_name", mCarLocalCityName);
            oneSubmit(map);
        }
        checkData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        // After a login, submits under the same switch condition that made performSubmitClick
        // request a login. The phone match is checked again only inside stepSubmit, for the
        // last-check fields.
        if (mAppointSellCarPageSwitch != null
                && !"1".equals(mAppointSellCarPageSwitch.mTimeAddrPage)) {
            stepSubmit();
        }
    }

    /**
     * Loads car info at once when options are present; otherwise it asks OptionService to load its
     * cache for mCityId and waits for OptionResultEvent.
     */
    private void getListSelectOptionsData() {
        if (OptionService.getInstance().hasOptions()) {
            getClueCarInfo();
        } else {
            OptionService.getInstance().loadCache(mCityId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OptionResultEvent event) {
        // Car info loads only if the options changed and are now present; any other outcome shows
        // the empty layout, whose retry reruns the startup load.
        if (event.changed && OptionService.getInstance().hasOptions()) {
            getClueCarInfo();
        } else {
            mLayoutLoadingHelper.showEmpty();
        }
    }

    /**
     * Any status other than 2 shows the empty layout, and status 2 with data shows the content and
     * the appointment title. Status 2 without data leaves the loading view up.
     */
    private void bindClueCarInfo() {
        mClueCarInfoLiveData.observe(this, new BaseObserver<Resource<Model<ClueCarInfoModel>>>() {
            @Override
            protected void onValue(Resource<Model<ClueCarInfoModel>> resource) {

                if (resource.status != 2) {
                    mLayoutLoadingHelper.showEmpty();
                } else if (resource.data != null && resource.data.data != null) {
                    mLayoutLoadingHelper.showContent();
                    mClueCarInfoModel = resource.data.data;
                    if (mClueCarInfoModel != null) {
                        mTvAppointment.setText(mClueCarInfoModel.mAppointSellCarTitle);
                    }
                }
            }
        });
    }

    /**
     * Posts into mClueCarInfoLiveData, which bindClueCarInfo observes.
     */
    private void getClueCarInfo() {
        mClueCarInfoViewModel.loadCarInfo(mClueCarInfoLiveData);
    }

    /**
     * Binds each commit kind to its own LiveData, once, in onCreate.
     */
    private void bindSubmitLiveData() {
        bindSubmitLiveData(mFirstSubmitLiveData, FIRST_COMMIT_TYPE);
        bindSubmitLiveData(mSubmitLiveData, ONE_COMMIT_TYPE);
        bindSubmitLiveData(mFinalSubmitLiveData, FINAL_COMMIT_TYPE);
    }

    /**
     * Observes one commit LiveData with its kind fixed. On success, the first commit stores the
     * returned id and the final commit opens the next page; ONE commits need nothing more.
     */
    private void bindSubmitLiveData(MutableLiveData<Resource<Model<SubmitIdModel>>> liveData, final int type) {
        liveData.observe(this, new BaseObserver<Resource<Model<SubmitIdModel>>>() {
            @Override
            protected void onValue(Resource<Model<SubmitIdModel>> resource) {
                // A failed final commit shows a toast, and a failed first commit the empty layout
                // with its retry. Failed ONE commits pass silently and leave mId unchanged.
                if (resource.status != 2) {
                    //提交失败
                    if (type == FINAL_COMMIT_TYPE) {
                        dismissDialog();
                        ToastUtil.showFail("\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                    } else if (type == FIRST_COMMIT_TYPE) {
                        mLayoutLoadingHelper.showEmpty();
                    }
                    return;
                }
                if (type == FIRST_COMMIT_TYPE) {

                    if (resource.data != null && resource.data.data != null) {
                        //返回 id
                        mId = resource.data.data.id;
                    }
                } else if (type == FINAL_COMMIT_TYPE) {
                    //最后一步成功提交
                    dismissDialog();
                    startNextPage();
                }
            }
        });
    }

    /**
     * Chooses the page after a successful final commit. With a switch whose mTimeAddrPage is "1",
     * or with no switch, ClueCarInfoTwoActivity continues with mId. Any other switch finishes this
     * page and opens the success page instead.
     */
    private void startNextPage() {
        if (mAppointSellCarPageSwitch != null) {
            if ("1".equals(mAppointSellCarPageSwitch.mTimeAddrPage)) {
                ClueCarInfoTwoActivity.start(this, mId, mPhone, mSellUrl, mCardLocalCityId, mAppointSellCarPageSwitch);
            } else {
                finish();
                CarInfoCommitSuccessActivity.startActivity(this, "", "", mSellUrl, mCardLocalCityId);
            }
        } else {
            ClueCarInfoTwoActivity.start(this, mId, mPhone, mSellUrl, mCardLocalCityId);
        }
    }

    private void commitSellCollect(int type, String id, Map<String, String> map) {
        // Each type posts into its own LiveData so the response is read with this type.
        mCurrentType = type;
        // Any kind other than 0 or 2 falls through to mSubmitLiveData.
        mClueCarInfoViewModel.submitCollect(type == FIRST_COMMIT_TYPE ? mFirstSubmitLiveData
                : type == FINAL_COMMIT_TYPE ? mFinalSubmitLiveData : mSubmitLiveData, id, map);
    }

    // 保存包买状态
    private void saveBaomaiChangeStatus(int status) {
        SharePreferenceManager manager = SharePreferenceManager.getInstance(this);
        SharedPreferences preferences = manager.getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(BAOMAI_CHANGE_STATUS, status);
        // commit writes synchronously; its boolean result is not checked.
        editor.commit();
    }

    /**
     * Returns -1 when nothing was saved; onCreate then uses the AbTestServiceImpl default.
     */
    private int getBaomaiChangeStatus() {
        SharePreferenceManager manager = SharePreferenceManager.getInstance(this);
        SharedPreferences preferences = manager.getPreferences();
        return preferences.getInt(BAOMAI_CHANGE_STATUS, -1);
    }

    /**
     * Opens the record with only the phone; the response supplies mId for later commits.
     */
    private void firstSubmit() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", mPhone);
        commitSellCollect(FIRST_COMMIT_TYPE, mId, map);
    }

    /**
     * Saves one or a few fields at once, after refreshing the submit button; the map holds only
     * the changed keys, such as road_haul.
     */
    public void oneSubmit(Map<String, String> map) {
        checkData();
        commitSellCollect(ONE_COMMIT_TYPE, mId, map);
    }

    /**
     * Sends every field in one final commit. Fields never picked go in as null, or as "-1" for
     * minor and tag. road_haul is added only when the text parses, so "12.5" stays "12.5". The
     * progress dialog shown here is closed by the final commit's observer.
     */
    public void stepSubmit() {
        Map<String, String> map = new HashMap<>();
        map.put("minor", mMinorValue);
        map.put("tag", mTagValue);
        map.put("board_year", mBoardYear);
        map.put("board_month", mBoardMonth);
        map.put("card_local_id", mCardLocalCityId);
        map.put("card_local_name", mCarLocalCityName);
        String roadHaul = mEtRoadHaul.getText().toString();
        try {
            double data = Double.parseDouble(roadHaul);
            if (!TextUtils.isEmpty(roadHaul)) {
                map.put("road_haul", String.valueOf(data));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showProgressDialog();
        // The last-check fields are added only for a switch without the time-address page and a
        // logged-in user whose phone matches mPhone.
        if (mAppointSellCarPageSwitch != null
                && !"1".equals(mAppointSellCarPageSwitch.mTimeAddrPage)
                && Common.getInstance().getService(UserService.class).getUserInfo().isLogin()
                && TextUtils.equals(mPhone, Common.getInstance().getService(UserService.class).getUserInfo().phone)) {
            map.put("is_last_check", "1");
            map.put("check_phone", Common.getInstance().getService(UserService.class).getUserInfo().phone);
        }
        // The toggle is sent and saved again, so the server and the preferences both hold the
        // submitted value.
        map.put("change_to_baomai", Integer.toString(mBaomaiChangeFlag));
        saveBaomaiChangeStatus(mBaomaiChangeFlag);
        commitSellCollect(FINAL_COMMIT_TYPE, mId, map);
    }

    /**
     * Takes a View so it fits a click handler signature; it only logs a track event.
     */
    public void trackClick(View view) {
        new TravelInSellInfoClickTrack(this).commit();
    }

    /**
     * The real onStart body; a page-load event is logged on every start, not only the first.
     */
    static final void onStart_aroundBody4(ClueCarInfoActivity activity, JoinPoint point) {
        TraceActivity.tracer.begin();
        try {
            activity.super$onStart();
            new DefaultPageLoadTrack(PageType.SELL, activity).commit();
        } finally {
            TraceActivity.tracer.end();
        }
    }

    /**
     * Same wrapping as onCreate, with only the activity and the join point as state.
     */
    @Override
    protected void onStart() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
            if (!TraceActivity.tracer.isDisabled()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] state = {this, point};
                aspect.aroundLifecycle(new ClueCarInfoActivity$AjcClosure5(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onStart_aroundBody4(this, point);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * The real onDestroy body; unregistering balances the register call in onCreate, so no bus
     * event reaches a destroyed page.
     */
    static final void onDestroy_aroundBody6(ClueCarInfoActivity activity, JoinPoint point) {
        TraceActivity.tracer.begin();
        try {
            activity.super$onDestroy();
            EventBusService.getInstance().unregister(activity);
        } finally {
            TraceActivity.tracer.end();
        }
    }

    /**
     * Same wrapping as onCreate, with only the activity and the join point as state.
     */
    @Override
    public void onDestroy() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
            if (!TraceActivity.tracer.isDisabled()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] state = {this, point};
                aspect.aroundLifecycle(new ClueCarInfoActivity$AjcClosure7(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onDestroy_aroundBody6(this, point);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Tracking page type, matching the SELL type used by the ad and page-load events in this
     * class.
     */
    @Override
    public PageType getTrackingPageType() {
        return PageType.SELL;
    }

    // 不经声明地重新抛出切面中的受检异常
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site and the cast is erased, so any
        // Throwable passes through unchanged. Callers write throw rethrow$(...) only so that the
        // catch block ends in a throw statement.
        throw (T) thrown;
    }

    /**
     * Static body methods cannot use super, so these private bridges let them reach the
     * BaseActivity implementations through the activity instance.
     */
    private void super$onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    private void super$onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void super$onStart() {
        super.onStart();
    }

    private void super$onDestroy() {
        super.onDestroy();
    }
}
