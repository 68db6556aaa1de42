/*
 * Shows the confirmation screen after a sell-car appointment is booked. startActivity passes the
 * address, time, sell URL and card id as extras. onCreate reads them into fields, binds two
 * LiveData observers and fills the title views, then starts a material load by card id and an ad
 * load; their results fill the binding when they arrive with status 2. onCreate, onStart and
 * onDestroy each build a join point and either hand a closure to the TraceActivity aspect or, when
 * a trace is already running, call their body directly. Clicks handle calling, the ad banner,
 * checking progress (with login first) and going back, and a login event opens the sell URL.
 */
package com.cylavik.sell.sellcar_clue_collect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.network.model.MaterialModel;
import com.oblalor.android.service.DefaultPhoneService;
import com.oblalor.android.service.Dynamic400Service;
import com.oblalor.android.statistic.track.sell_tab.CheckSellProcessClickTrack;
import com.oblalor.android.statistic.track.sell_tab.SellCarInfoPhoneClickTrack;
import com.cylavik.framework.core.base.BaseActivity;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.sell.R;
import com.cylavik.sell.databinding.ActivityCommitSuccessLayoutBinding;
import com.cylavik.sell.databinding.ItemDocumentBinding;
import com.cylavik.sell.sellcar_clue_collect.model.CommitSuccessRepository;
import com.cylavik.sell.sellcar_clue_collect.viewmodel.ClueCarInfoViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 卖车线索预约成功
 */
public class CarInfoCommitSuccessActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys: startActivity writes each one and onCreate reads it, so both sides must
     * use the same constant.
     */
    private static final String ADDRESS = "address";
    private static final String TIME = "time";
    private static final String CARD_LOCAL_ID = "card_local_id";
    private static final String EXTRA_SELL_URL = "sell_url";
    /**
     * Static join point descriptions for onCreate, onStart and onDestroy. ajc$preClinit fills them
     * once in the static initializer, and Factory.makeJP uses them on every lifecycle call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    /**
     * Copied from the intent extras in onCreate; each stays null if its extra was absent or the
     * intent was null.
     */
    private String mAddress;
    private String mTime;
    private String mCardLocalId;
    private String mSellUrl;

    /**
     * mCommitSuccessLiveData is passed to the repository's load call and observed by bindLiveData,
     * so material results reach updateMaterial through it.
     */
    private final CommitSuccessRepository mCommitSuccessRepository = new CommitSuccessRepository();
    private final MutableLiveData<Resource<Model<MaterialModel>>> mCommitSuccessLiveData = new MutableLiveData<>();
    /**
     * Both are set at the start of onCreate, before the observers, initViews or any click use
     * them.
     */
    private ActivityCommitSuccessLayoutBinding mBinding;
    private ClueCarInfoViewModel mViewModel;

    static {
        // Runs before any instance exists, so the join point descriptions are ready for the first
        // onCreate.
        ajc$preClinit();
    }

    // Join point descriptions for the traced lifecycle methods.
    private static void ajc$preClinit() {
        Factory factory = new Factory("CarInfoCommitSuccessActivity.java", CarInfoCommitSuccessActivity.class);
        // Each static part names the method, its declaring class, its parameter types and names,
        // and its return type, and must stay paired with the lifecycle method that passes it to
        // makeJP.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.cylavik.sell.sellcar_clue_collect.CarInfoCommitSuccessActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 78);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStart", "com.cylavik.sell.sellcar_clue_collect.CarInfoCommitSuccessActivity", "", "",
                "", "void"), 171);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.cylavik.sell.sellcar_clue_collect.CarInfoCommitSuccessActivity", "", "",
                "", "void"), 177);
    }

    /**
     * Null values are allowed; onCreate then stores null in the matching field, and a null card id
     * is passed as is to loadByCardLocalId.
     */
    public static void startActivity(Activity activity, String address, String time, String url, String cardLocalId) {
        Intent intent = new Intent(activity, CarInfoCommitSuccessActivity.class);
        intent.putExtra(ADDRESS, address);
        intent.putExtra(TIME, time);
        intent.putExtra(CARD_LOCAL_ID, cardLocalId);
        intent.putExtra(EXTRA_SELL_URL, url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Body of onCreate, run either through AjcClosure1 or directly. The finally makes tracer.end
     * run even if a step throws. The binding must exist before initViews and the observer
     * callbacks use it, and the extras must be read before initViews and the material load use
     * them.
     */
    static final void onCreate_aroundBody0(CarInfoCommitSuccessActivity activity, Bundle savedInstanceState,
            JoinPoint joinPoint) {
        TraceActivity.tracer.begin();
        try {
            activity.super$onCreate(savedInstanceState);
            activity.mViewModel = new ClueCarInfoViewModel();
            activity.mBinding = DataBindingUtil.setContentView(activity, R.layout.activity_commit_success_layout);
            // Registered so onEventMainThread receives LoginEvent; it is unregistered either in
            // that handler or in onDestroy.
            EventBusService.getInstance().register(activity);
            // When there is no intent, reading is skipped and all four fields stay null.
            if (activity.getIntent() != null) {
                activity.mAddress = activity.getIntent().getStringExtra(ADDRESS);
                activity.mTime = activity.getIntent().getStringExtra(TIME);
                activity.mCardLocalId = activity.getIntent().getStringExtra(CARD_LOCAL_ID);
                activity.mSellUrl = activity.getIntent().getStringExtra(EXTRA_SELL_URL);
            }
            activity.bindLiveData();
            activity.bindAdBanner();
            activity.initViews();
            // Loads the materials for the card id taken from the intent; the result arrives
            // through mCommitSuccessLiveData at the observer set up in bindLiveData.
            activity.mCommitSuccessRepository.loadByCardLocalId(activity.mCommitSuccessLiveData, activity.mCardLocalId);
            activity.getAdBanner();
        } finally {
            TraceActivity.tracer.end();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Captures this call's target and its Bundle argument so the aspect can see them.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            // Route the call through the trace aspect unless tracing is skipped.
            if (!TraceActivity.tracer.isTracing()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] arguments = {this, savedInstanceState, joinPoint};
                // The array order (activity, bundle, join point) must match the indexes
                // AjcClosure1.run reads.
                aspect.aroundLifecycle(new CarInfoCommitSuccessActivity$AjcClosure1(arguments)
                        .linkClosureAndJoinPoint(69648));
                // Returns here, so onCreate_aroundBody0 runs only if aroundLifecycle runs the
                // closure.
                return;
            }
            onCreate_aroundBody0(this, savedInstanceState, joinPoint);
        } catch (Throwable undeclared$) {
            // Any Throwable, checked or not, is rethrown unchanged through rethrow$, so onCreate
            // need not declare it.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Acts only when the resource has status 2 with a non-null model and payload; any other status
     * or null data is ignored, leaving the screen as initViews set it.
     */
    private void bindLiveData() {
        mCommitSuccessLiveData.observe(this, new BaseObserver<Resource<Model<MaterialModel>>>() {
            @Override
            protected void onValue(Resource<Model<MaterialModel>> value) {
                if (value.status == 2 && value.data != null && value.data.data != null) {
                    // The binding gets the model first, then updateMaterial adds one row for each
                    // list entry.
                    mBinding.setMaterial(value.data.data);
                    updateMaterial(value.data.data);
                }
            }
        });
    }

    /**
     * Takes the first ad under the position key when the resource has status 2 and that list is
     * not empty; for example, two ads under the key bind only the first.
     */
    private void bindAdBanner() {
        mViewModel.observeAds(this, new BaseObserver<Resource<Model<Map<String, List<BannerService.AdModel>>>>>() {
            @Override
            protected void onValue(Resource<Model<Map<String, List<BannerService.AdModel>>>> value) {
                if (value.status == 2 && value.data != null && value.data.data != null
                        && !EmptyUtil.isEmpty(value.data.data.get("app_sell_success_national_purchase"))) {
                    mBinding.setAdModel(value.data.data.get("app_sell_success_national_purchase").get(0));
                }
            }
        });
    }

    /**
     * Requests ads for the same position key that bindAdBanner reads, together with the currently
     * selected city id; the result reaches that observer through mViewModel.
     */
    private void getAdBanner() {
        Map<String, String> params = new HashMap<>();
        params.put("ad_pos", "app_sell_success_national_purchase");
        params.put("city_id", CityInfoHelper.getInstance().getSelectCityId());
        mViewModel.loadAds(params);
    }

    private void initViews() {
        // Makes this activity the binding's click handler, so onClick receives clicks from the
        // views the layout binds to it.
        mBinding.setClickListener(this);
        mBinding.titlebarLayout.tvTitle.setText("预约成功");
        mBinding.setTitleText(mAddress);
        mBinding.setSubtitleText(mTime);
        mBinding.setButtonText(mSellUrl);
    }

    /**
     * Appends one inflated document row to buttonLayout for each entry of material.list. The first
     * row has no top padding and each later row has 10dp, so three entries give 0, 10dp and 10dp.
     * A list that EmptyUtil reports empty adds nothing. A second call adds more rows instead of
     * replacing the existing ones.
     */
    private void updateMaterial(MaterialModel material) {
        if (!EmptyUtil.isEmpty(material.list)) {
            for (int i = 0; i < material.list.size(); i++) {
                // With a null parent, the root's layout attributes from the XML are not applied;
                // addView gives the view the container's default params.
                View view = LayoutInflater.from(this).inflate(R.layout.item_document, null);
                if (i == 0) {
                    view.setPadding(0, 0, 0, 0);
                } else {
                    view.setPadding(0, ScreenUtil.dp2px(10.0F), 0, 0);
                }
                ItemDocumentBinding binding = DataBindingUtil.bind(view);
                binding.setText(material.list.get(i));
                mBinding.buttonLayout.addView(view);
            }
        }
    }

    /**
     * Completes the tv_check_btn path for a user who was not logged in. After login it opens the
     * sell URL, unregisters so later events are ignored, and closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(this, mSellUrl, "", "");
        EventBusService.getInstance().unregister(this);
        finish();
    }

    /**
     * Body of onStart, run through AjcClosure3 or directly; it sends a sell page-load track after
     * the superclass onStart, inside the tracer's begin and end.
     */
    static final void onStart_aroundBody2(CarInfoCommitSuccessActivity activity, JoinPoint joinPoint) {
        TraceActivity.tracer.begin();
        try {
            activity.super$onStart();
            new DefaultPageLoadTrack(PageType.SELL, activity).send();
        } finally {
            TraceActivity.tracer.end();
        }
    }

    @Override
    protected void onStart() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            // Same routing as onCreate: the closure path when no trace is running, and the direct
            // body call otherwise.
            if (!TraceActivity.tracer.isTracing()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                // The order must match what AjcClosure3.run reads: the activity at 0 and the join
                // point at 1.
                Object[] arguments = {this, joinPoint};
                aspect.aroundLifecycle(new CarInfoCommitSuccessActivity$AjcClosure3(arguments)
                        .linkClosureAndJoinPoint(69648));
                return;
            }
            onStart_aroundBody2(this, joinPoint);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Body of onDestroy. Unregistering here covers the case where no login event arrived to
     * unregister earlier.
     */
    static final void onDestroy_aroundBody4(CarInfoCommitSuccessActivity activity, JoinPoint joinPoint) {
        TraceActivity.tracer.begin();
        try {
            activity.super$onDestroy();
            EventBusService.getInstance().unregister(activity);
        } finally {
            TraceActivity.tracer.end();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            if (!TraceActivity.tracer.isTracing()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] arguments = {this, joinPoint};
                // The order must match what AjcClosure5.run reads: the activity at 0 and the join
                // point at 1.
                aspect.aroundLifecycle(new CarInfoCommitSuccessActivity$AjcClosure5(arguments)
                        .linkClosureAndJoinPoint(69648));
                return;
            }
            onDestroy_aroundBody4(this, joinPoint);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public PageType getTrackingPageType() {
        // Matches the page type sent by the page-load track in onStart.
        return PageType.SELL;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_call) {
            new SellCarInfoPhoneClickTrack(this).send();
            Dynamic400Service.getInstance().callPhone(DefaultPhoneService.getInstance().getCachedPhone())
                    .observe(this, new Dynamic400Service.DefaultUiLayer(this));
        } else if (v.getId() == R.id.iv_sell_insurance_banner) {
            // Does nothing if the banner is clicked before bindAdBanner's observer has set an ad.
            // The click track is sent only when the ad's ge is non-empty, but the link opens in
            // either case.
            if (mBinding != null && mBinding.getAdModel() != null) {
                if (!TextUtils.isEmpty(mBinding.getAdModel().ge)) {
                    new CommonClickTrack(PageType.SELL, CarInfoCommitSuccessActivity.class)
                            .setGe(mBinding.getAdModel().ge).send();
                }
                Common.getInstance().getService(OpenAPIService.class)
                        .openPageWithParams(this, mBinding.getAdModel().link, "", "");
            }
        } else if (v.getId() == R.id.tv_check_btn) {
            // When the user is logged in, it tracks the click, opens the sell URL and closes.
            // Otherwise it starts login, and onEventMainThread finishes the job once LoginEvent
            // arrives.
            if (Common.getInstance().getService(UserService.class).getLoginInfo().isLoggedIn()) {
                new CheckSellProcessClickTrack(this).send();
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(this, mSellUrl, "", "");
                finish();
            } else {
                Common.getInstance().getService(UserService.class).login(this);
            }
        } else if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * These three helpers let the static body methods, which have no this, reach the superclass
     * onCreate, onStart and onDestroy of the given activity.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onStart() {
        super.onStart();
    }

    private void super$onDestroy() {
        super.onDestroy();
    }
}
