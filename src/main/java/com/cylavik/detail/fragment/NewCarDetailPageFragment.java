/*
 * Builds and drives a car detail screen as one RecyclerView whose rows are child fragment modules
 * (FragmentData), followed by a recommendation title row and pairs of recommended cars or videos.
 * onViewCreatedImpl binds the views, reads the launch extras, draws a cached CarDetailsModel when
 * one exists, requests the detail through CarDetailViewModel and registers one observer per
 * response type. A successful detail goes through showSuccessView into showCarDetail, which
 * rebuilds mDatas and the anchor tabs and records each module's index for the tab scrolling and
 * the scroll-stop exposure checks. Recommended cars and videos are appended only once both of
 * their responses have arrived. A DetailHandler keyed by message codes 0 to 8 schedules the timed
 * UI (mask, bottom bar, top appointment dialog, social popup), while bus events, login returns and
 * child modules call back into the public methods.
 */
package com.cylavik.detail.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import com.alibaba.fastjson.JSON;
import com.oblalor.android.component.message.MessageCenter;
import com.oblalor.android.data.cache.CacheDataFacade;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.FinanceAdModel;
import com.oblalor.android.network.model.detail.CarSocialPopupModel;
import com.oblalor.android.network.model.detail.DetailRecommendCarModel;
import com.oblalor.android.network.model.detail.DetailRecommendVideoModel;
import com.oblalor.android.network.model.detail.QuestionModel;
import com.oblalor.android.network.model.detail.SalesmanInfoModel;
import com.oblalor.android.network.model.liveroom.NewCarDetailModel;
import com.oblalor.android.statistic.sentry.SentryTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.view.layer.GuideLayerView;
import com.cylavik.android.network.Model;
import com.cylavik.detail.R;
import com.cylavik.detail.adapter.itemtype.NewRecommendCarViewType;
import com.cylavik.detail.adapter.itemtype.NewRecommendNoMoreViewType;
import com.cylavik.detail.adapter.itemtype.NewRecommendTitleViewType;
import com.cylavik.detail.adapter.itemtype.NewRecommendVideoViewType;
import com.cylavik.detail.databinding.FragmentCarDetailNewPageBinding;
import com.cylavik.detail.dialog.CarDetailPopupController;
import com.cylavik.detail.dialog.CouponListDialog;
import com.cylavik.detail.dialog.DetailSocialPopupDialog;
import com.cylavik.detail.dialog.QuestionDialog;
import com.cylavik.detail.dialog.TopAppointDialog;
import com.cylavik.detail.module.IntentionMoneyViewHolder;
import com.cylavik.detail.module.NewDetailRemindViewHolder;
import com.cylavik.detail.module.NewDetailTitleViewHolder;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.optimus.adapter.ARouterUtils;
import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.RecyclerViewHelper;
import common.base.ThreadManager;
import common.mvvm.adapter.FragmentData;
import common.mvvm.model.Resource;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.view.ExpandFragment;
import common.mvvm.viewmodel.BaseObserver;
import common.utils.UiUtils;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import tech.cylavik.component.webviewbridge.sqlite.LocalStorage;
import android.arch.lifecycle.Observer;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import com.torsavex.crm.tech.utils.android.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.data.preference.SharePreferenceManager;
import com.oblalor.android.network.model.VideoCallGuideModel;
import com.oblalor.android.network.model.detail.SaleManContactModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.car_detail_page.salesman.FloatSalesmanShowTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.service.StartupService;
import com.cylavik.im.ui.base.util.ToastUtils;
import common.base.Common;
import common.base.LogHelper;
import common.mvvm.view.SafeFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.AppBeginGuideService;
import com.oblalor.android.service.ImService;
import com.oblalor.android.statistic.track.car_detail_page.salesman.ListSalesmanBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import common.mvvm.view.BaseActivity;
import common.utils.DeviceUtils;
import common.utils.NotchScreenUtils;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.widget.TextView;
import com.oblalor.android.data.event.ShowGuideLayerEvent;
import com.oblalor.android.data.interf.OnLoadDataListener;
import com.oblalor.android.haoche_c.ui.detail.DetailConstants;
import com.oblalor.android.network.model.detail.ActivityModel;
import com.oblalor.android.service.eventbus.EventBusService;
import com.cylavik.detail.model.CouponListModel;
import android.content.IntentFilter;
import android.os.Handler;
import com.oblalor.android.network.model.detail.RentCarInfoModel;
import com.oblalor.android.statistic.track.car_detail_page.CarDetailVideoRecommendTrack;
import com.oblalor.android.statistic.track.exposure.CarDetailExposureTrack;
import com.cylavik.statistic.StatisticTrack;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.haoche_c.ui.html5.action.FrescoImageLoader;
import com.cylavik.common.util.PermissionUtils;
import common.mvvm.adapter.FragmentTypeAdapter;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.oblalor.android.data.preference.SPKey;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.service.SaleMiniProgramService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.home_page.AdShowTrack;
import com.oblalor.android.utils.RecentBrowseUtils;
import com.cylavik.detail.databinding.LayoutDetailPageModuleBinding;
import com.cylavik.detail.model.CarDetailModelHolder;
import org.json.JSONException;
import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Configuration;
import android.net.Uri;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.videoplayer.view.StandardGZSuperVideoView;
import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.PrivanceSenseService;
import com.oblalor.android.statistic.track.car_detail_page.CarDetailRecommendTrack;
import com.oblalor.android.statistic.track.car_detail_page.salesman.FloatSalesmanImClickTrack;
import com.oblalor.android.statistic.track.login_behavior.NeedLoginBtnClickTrack;
import com.oblalor.android.statistic.track.sellinfo_collect.AddressSellInfoClickTrack;
import com.cylavik.detail.CarDetailsActivity;
import common.base.PermissionsCallback;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import com.oblalor.android.data.event.RecentBrowseEvent;
import com.oblalor.android.data.event.car_compare.DelectCompareEvent;
import com.oblalor.android.haoche_c.ui.detail.BaseCarDetailsActivity;
import com.oblalor.android.network.model.detail.TopClueModel;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.statistic.track.car_detail_page.CannixihuanItemClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.DetailRecommendTitleClickTrack;
import com.oblalor.android.utils.AnimationUtil;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.oblalor.android.utils.memory.MemoryUtils;
import com.mobile.base.http.util.NetworkUtil;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.os.Build;
import android.os.Message;
import android.provider.Settings;
import com.oblalor.android.data.event.CollectionEvent;
import com.oblalor.android.data.event.CouponDismissEvent;
import com.oblalor.android.data.event.UpdateCollectionLoginEvent;
import com.oblalor.android.data.event.WebFinishEvent;
import com.oblalor.android.data.event.dialog.DetailDialogShownEvent;
import com.oblalor.android.data.event.im.ImPreDialogEvent;
import com.oblalor.android.data.event.im.NewImUpdateUnReadEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.OneKeyLoginFailEvent;
import com.oblalor.android.statistic.track.car_detail_page.FinanceDialogShowTrack;
import com.oblalor.android.utils.ViewExposureUtils;
import com.cylavik.common.util.ScreenBottomBarUtils;
import com.cylavik.detail.CarDetailService;
import com.cylavik.detail.databinding.LayoutDetailDetectionReportBinding;
import com.cylavik.detail.databinding.LayoutDetailDetectionReportNewBinding;
import com.cylavik.detail.dialog.NotificationPopupDialog;
import com.cylavik.detail.dialog.OfferDialog;
import com.cylavik.detail.event.DetectionReportScreenOrentationChangeEvent;
import common.utils.SystemBarUtils;
import common.utils.KeyboardUtils;

/**
 * 车详情页
 */

public class NewCarDetailPageFragment extends BaseUiFragment implements NewRecommendVideoViewType.NewRecommendVideoClickListener, NewRecommendCarViewType.NewRecommendCarClickListener, NewRecommendTitleViewType.NewRecommedItemClick, MessageCenter.MessageObserver, TopAppointDialog.TopAppointClickListener, View.OnClickListener {

    //透出半屏引导时机
    private static final int WINDOW_1V1_GUIDE = 1;//一对一弹窗引导
    private static final int WINDOW_SERVICE_ON_CALL_IM = 2;//客服接通IM后
    private static final int WINDOW_SERVICE_ON_CALL_FINANCE = 3;//客服接通车主金融后
    private static final String GET_WINDOW_FORM_DOWN_PAYMENTS = "2";
    private static final String GET_WINDOW_FORM_BIZ_SCENE_SUBSIDY = "3";

    /**
     * Child modules are registered and later looked up through these tags; the methods in this
     * class pass the same text as string literals rather than these constants, so changing a value
     * here must be matched at every literal that spells it.
     */
    private static final String TAG_CAR_BANNER_INFO_FRAGMENT = "tag_car_banner_fragment";
    public static final String TAG_CAR_SERVICE_CALL_VOICE_FRAGMENT = "tag_car_service_call_voice_fragment";
    public static final String TAG_CAR_TITLE_INFO_FRAGMENT = "tag_car_title_info_fragment";
    public static final String TAG_CAR_PHOTO_FRAGMENT = "tag_car_photo_fragment";
    public static final String TAG_CAR_PRICE_INFO_FRAGMENT = "tag_car_price_info_fragment";
    public static final String TAG_CAR_FINANCE_INFO_FRAGMENT = "tag_car_finance_info_fragment";
    public static final String TAG_ACTIVE_FRAGMENT = "tag_activie_fragment";
    public static final String TAG_CAR_SERIES_COMPARISON_FRAGMENT =
            "tag_car_series_comparison_fragment";
    public static final String TAG_CAR_COMMON_PROBLEM_FRAGMENT =
            "tag_car_common_problem_fragment";
    public static final String TAG_CAR_HOT_TALT_FRAGMENT = "tag_car_hot_talt_fragment";
    public static final String TAG_CAR_INFO_FRAGMENT = "tag_car_info_fragment";
    public static final String TAG_CAR_MAINTENANCE_FRAGMENT = "tag_car_maintenance_fragment";
    public static final String TAG_SERVICE_ASSURANCE_FRAGMENT = "tag_service_assurance_fragment";
    public static final String TAG_SIMILARITY_CAR_FRAGMENT = "tag_similarity_car_fragment";
    public static final String TAG_CAR_SERVICE_LIST_FRAGMENT = "tag_car_service_list_fragment";
    public static final String TAG_SERVICE_ASSURANCE_BANNER_FRAGMENT =
            "tag_service_assurance_banner_fragment";
    public static final String TAG_NEW_CAR_SERVICE_LIST_FRAGMENT =
            "tag_new_car_service_list_fragment";
    public static final String TAG_STRICT_SHOP_FRAGMENT = "tag_strict_shop_fragment";
    public static final String TAG_DETECTION_REPORT_FRAGMENT = "tag_detection_report_fragment";
    public static final String TAG_CAR_SERVICE_CALL_VIDEO_FRAGMENT =
            "tag_car_service_call_video_fragment";
    public static final String TAG_PURCHASE_SERVICE_FRAGMENT = "tag_purchase_service_fragment";
    public static final String TAG_SALESMAN_FRAGMENT = "tag_salesman_fragment";
    public static final String TAG_NEW_SALESMAN_FRAGMENT = "tag_new_salesman_fragment";
    public static final String TAG_DETAIL_EXPERT_REVIEWS_FRAGMENT =
            "tag_detail_expert_reviews_fragment";
    public static final String TAG_BRAND_RANK_RECOMMEND_FRAGMENT =
            "tag_brank_rank_recommend_fragment";
    public static final String TAG_DETAIL_INTENTION_FRAGMENT = "tag_detail_intention_fragment";
    private static final String TAG_BUY_CAR_PROCESS_FRAGMENT = "tag_buy_car_process_fragment";
    /**
     * Static, so it is shared by every instance of this fragment: it is set while a
     * NotificationPopupDialog is reported shown and read by handler message 8 to hold back the
     * social popup while that dialog is up.
     */
    private static boolean isShowNotificationDialog = false;
    private static final float MAX_DISTANCE = 480f;
    /**
     * Request code used both when the map picker is opened from the address row and when
     * onActivityResult reads the chosen location; both sites use the literal 0 rather than this
     * constant.
     */
    public static final int REQUEST_ADDRESS = 0;

    /**
     * Becomes mTopOffset on screens without a notch: a module counts as reaching the top once its
     * top edge is at or above this many pixels inside the list, and tab scrolling aligns modules
     * to it.
     */
    private static final int TOP_OFFSET = UiUtils.dp2px(115.0F);//没有刘海的手机距离顶部的设置偏移
    /**
     * Smaller offset for notched screens, where initViewBinding also pushes the whole list down by
     * the title bar's measured height, so less distance is needed inside the list itself.
     */
    private static final int TOP_OFFSET_WITH_NOTCH = UiUtils.dp2px(40.0F);//有刘海的手机距离顶部的设置偏移
    /**
     * Static flag raised by checkActivate after its first run, so the activation call is attempted
     * at most once per process, whatever the stored preferences report later.
     */
    public static boolean sCheckActivate = false;
    //箭头是否朝下
    private boolean mTriangleDown;
    /**
     * Purchase-process ads from the last showBannerAd; the scroll-idle sweep hands them to the
     * purchase-process module again before checking its exposure, in case the module was created
     * after the ads arrived.
     */
    private List<BannerService.AdModel> mBuyCarProcessAds;
    /**
     * Created on the first sendTimer call; it holds this fragment only weakly, see DetailHandler.
     * Paths that remove messages check it for null first, except refreshResetData.
     */
    private DetailHandler mHandler;

    /**
     * Top navigation holder; its title bar bottom also serves as the upper limit in
     * isViewAllVisibility unless the toolbar layout is shown.
     */
    public NewDetailTitleViewHolder mNewDetailTitleViewHolder;
    public boolean mIsScrollStop = true;
    /**
     * Helper built over the module list and the adapter; made once, together with mAdapter, in
     * showCarDetail.
     */
    private RecyclerViewHelper mHelper;
    /**
     * Created on the first opening and reused; it keeps the clue id of the car that first opened
     * it.
     */
    private CouponListDialog mCouponListDialog;
    /**
     * Assigned by handler message 8 when the social popup is shown, and used after a
     * DETAIL_SOCIAL_POPUP login to continue adding the friend.
     */
    DetailSocialPopupDialog mDetailSocialPopupDialog;
    /**
     * Latest social popup data; its poped flag stops onVisibilityImpl from rescheduling a popup
     * that has already appeared.
     */
    CarSocialPopupModel mCarSocialPopupModel;
    /**
     * Whether the floating anchor tab bar should be shown, decided in onScrolled by the car
     * archives module reaching mTopOffset.
     */
    private boolean isShowAuchorBar;
    /**
     * True while the recommendation area lists videos rather than cars; it picks which exposure
     * sweep runs at scroll stops and which list updateRecommendList appends.
     */
    private boolean isShowVideoRecommend;
    /**
     * Set by moveToPosition after a jump that leaves the target row unaligned; the scroll-changed
     * listener in initViewBinding consumes it to run a second, aligned move.
     */
    private boolean needMoveToTop;

    /**
     * 曝光统计
     */
    private final List<String> mCarIds = new ArrayList<>();
    private Dialog mCallPermissionDialog;
    private List<BannerService.AdModel> mCarBannerAds;//详情页轮播图

    /**
     * Sends one exposure event for the collected ids and nothing while the list is empty.
     * onResumeImpl calls it, so coming back to the page reports the same ids again.
     */
    public void postExposureTrack() {
        if (!Utils.isListEmpty(mCarIds)) {
            CarDetailExposureTrack carDetailExposureTrack = new CarDetailExposureTrack(getSafeActivity());
            carDetailExposureTrack.setCarIds(mCarIds);
            carDetailExposureTrack.asyncCommit();
        }
    }

    /**
     * Reloads the page for another car in place: the new ids are stored first, then the loading
     * view shows, then refreshResetData clears tabs, recommendation pairs and mask messages before
     * httpData issues the request, so rows of the previous car are not merged into the new page.
     */
    public void refreshPage(String puid, String clueId) {
        mExcludeClueId = clueId;
        mPuid = puid;
        getLoadingView().show();
        refreshResetData();
        httpData();
    }
    /**
     * Source of every request and response in this fragment; created in onCreateImpl, so anything
     * that reads it must run after that callback.
     */
    private CarDetailViewModel mCarDetailViewModel;
    /**
     * Taken from the p_mti launch extra and passed into the page-load event by trackPageLoad.
     */
    public String mPmti = "";
    public String mMarktingDialogPmti = "";
    public boolean isCarLargeLoaded = false;

    /**
     * From the is_from_push extra; reported as the text 1 or 0 in the page-load events and passed
     * to the recommendation show event.
     */
    public boolean mIsFromPush = false;

    //最后传入的参数
    private String mPuid;
    /**
     * Full-visibility state of the small salesman card at the previous scroll stop. Its beseen
     * event is sent only on a change from false to true, so a card that stays on screen is
     * reported once.
     */
    private boolean mSellerListShow = false;
    /**
     * Same transition guard, applied to the large salesman card and its own beseen event.
     */
    private boolean mNewSellerListShow = false;
    /**
     * Comma-joined salesman ids built by collectSellerIds and sent with the small salesman card's
     * beseen event.
     */
    private String mSellerIds = "";

    // 联系客服Id
    private String mNewSellerId = "";

    // 联系客服Name
    private String mNewSellerName = "";
    /**
     * Question picked in the question dialog; read by gotoChat and by the one-key-login-failure
     * handler to open chat about that question. showQuestionDialog resets it to null before each
     * opening.
     */
    private QuestionModel.QuestionItemModel mQuestion;

    /**
     * The three factories in the order simple, E, first; showCarDetail pushes the current model
     * into each before any of them is asked for a module class.
     */
    private AbstractDetailFragmentFactory[] mFragmentFactorys;

    /**
     * True from a programmatic move until the user drags; while set, onScrolled skips recomputing
     * the highlighted tab, so the tab chosen by the caller stays selected during the move.
     */
    private boolean isFormTabScroll;
    /**
     * Marks that the current scroll came from an anchor tab click; at the next idle state the
     * target in isTabBindPos is checked and moved again if it is still not aligned, and exposure
     * events are skipped for that stop.
     */
    private boolean isRecommendTabClick;
    /**
     * Set when a move targets the detection report, so moveToPosition measures the report row and
     * the follow-up alignment also scrolls further into the report.
     */
    private boolean isScrollDetection;
    /**
     * Adapter position of the module whose anchor tab was last clicked.
     */
    private int isTabBindPos;
    /**
     * Location sent by the service-on-call submit; filled by the locating listener (only when the
     * update carries an address) or by the map picker result.
     */
    private LocationBasedService.GLocation location;

    //加载请求网络的数据
    private void httpData() {
        //去请求网络
        if (!TextUtils.isEmpty(mPuid)) {
            // Nothing is requested without a puid. The bottom bar is hidden until showSuccessView
            // makes it visible for the new data; the request carries the current city id, the
            // current address and the AB switch as the text 1 or 0.
            mDetailPageBinding.bottomBar.setVisibility(View.INVISIBLE);
            if (mCarDetailViewModel != null) {
                //拿到定位位置
                String cityId = Common.getInstance().getService(LocationBasedService.class).getCurrentCity().mCityId;
                String locationTxt = Common.getInstance().getService(LocationBasedService.class).getAddress();
                String needNPLPK = AbTestServiceImpl.getInstance().isNeedNplpk() ? "1" : "0";
                mCarDetailViewModel.requestCarDetail(mPuid, mExcludeClueId, cityId, locationTxt, needNPLPK);
            }
        }
    }

    //绑定详情页锚点TabBar的数据
    private void initAuchorBar() {
        // Rebuilds the anchor tabs from mTabBarList, one custom view per entry. Each click handler
        // captures its own index and reads that entry's position only when clicked, so a position
        // shifted later (see bindRecommendCarData) is still honoured.
        mDetailPageBinding.secondTabLayout.removeAllTabs();
        for (int i = 0; i < mTabBarList.size(); i++) {
            final int pos = i;
            TabLayout.Tab tab = mDetailPageBinding.secondTabLayout.newTab();
            tab.setCustomView(R.layout.item_detail_auchor_bar);
            View v = tab.getCustomView();
            TextView tv = (TextView) v.findViewById(R.id.tv_auchor_name);
            tv.setOnClickListener(v1 -> {
                int scrollPos = mTabBarList.get(pos).position;
                // A tab whose module lies past the current rows, such as the recommendation tab
                // before those rows exist, does nothing.
                if (scrollPos >= mDatas.size()) {
                    return;
                }
                //检测推荐车源moduleList是否处于空闲状态，若不处于空闲状态强制停止滚动
                if (mDetailPageBinding.moduleList.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    mDetailPageBinding.moduleList.stopScroll();
                }
                // These two fields make the next idle state in exposureTrack check the module
                // again and correct the position once the smooth scroll has ended.
                isRecommendTabClick = true;
                isTabBindPos = scrollPos;
                setScrollPosition(pos);
                moveToPosition(scrollPos);
            });
            tv.setText(mTabBarList.get(i).title);
            mDetailPageBinding.secondTabLayout.addTab(tab);
        }
    }

    /**
     * 初始化本地数据
     */
    private void initCacheData() {
        // With a clue id and caching switched on, the cached detail is loaded first, and the
        // network request is issued only inside the callback after the cache result has been
        // applied; so cached content appears first and the network response redraws it. Without a
        // clue id or with caching off, the loading view shows and the request starts at once.
        if (!TextUtils.isEmpty(mClueId) && CacheDataFacade.isCacheEnabled()) {
            // Start time is used only for the debug log of how long the cache lookup took.
            final long startTime = System.currentTimeMillis();
            CacheDataFacade.loadAllCache(mClueId, new OnLoadDataListener() {
                @Override
                public void onResult(boolean result, final Object model, Object... params) {
                    if (DLog.DEBUG) {
                        DLog.debug("NewCarDetailPageFragment.CacheData",
                                "result : " + result + ", cost time millions : " + (System.currentTimeMillis() - startTime));
                    }
                    // The result is applied on the activity's UI thread, since it touches views
                    // and the loading state.
                    getSafeActivity().runOnUiThread(() -> {
                        if (model instanceof CarDetailsModel) {
                            // A cached model that arrives before the fragment is attached is not
                            // drawn; the page then waits for the network answer behind the loading
                            // view, and hasLocalCacheData stays unchanged.
                            if (!isAdded()) {
                                if (DLog.DEBUG) {
                                    DLog.debug("NewCarDetailPageFragment.CacheData",
                                            "Fragment is not added, showLoadingView.");
                                }
                                getLoadingView().show();
                            } else {
                                showSuccessView((CarDetailsModel) model, false);
                                // Remembered so a later network failure keeps the cached page on
                                // screen instead of replacing it with the error view; see
                                // bindDetailInfoLiveData.
                                hasLocalCacheData.set(true);
                                DLog.info("NewCarDetailPageFragment.CacheData",
                                        "showSuccessView.");
                            }
                        } else {
                            // No usable cache entry: the page behaves as a first load, and a
                            // network failure will show the error view.
                            getLoadingView().show();
                            hasLocalCacheData.set(false);
                            DLog.info("NewCarDetailPageFragment.CacheData",
                                    "showLoadingView.");
                        }
                        /** 获取网络信息 */
                        httpData();
                    });

                }
            });
        } else {
            getLoadingView().show();
            httpData();
        }
    }

    /**
     * Reads the launch extras once. open equal to coupon makes each network success open the
     * coupon list; check equal to DetailConstants.CHECK_COUPON makes that dialog appear only when
     * coupons or a subsidy exist; the raw open value is kept so main_feature can trigger the
     * automatic scroll in bindRecommendCarData.
     */
    private void initData() {
        Intent intent = getSafeActivity().getIntent();
        if (intent != null) {
            mClueId = intent.getStringExtra("extra_clue_id");
            mPuid = intent.getStringExtra("puid");
            mPmti = intent.getStringExtra("p_mti");
            mCpcAdTracking = intent.getStringExtra("cpc_ad_tracking");
            mIsFromPush = intent.getBooleanExtra("is_from_push", false);
            mIsOpenCouponDialog = "coupon".equalsIgnoreCase(intent.getStringExtra("open"));
            mCheckOpenCouponDialog = DetailConstants.CHECK_COUPON.equalsIgnoreCase(intent.getStringExtra("check"));
            mStrOpenAction = intent.getStringExtra("open");
        }
        // Local storage used by showSuccessView to save the browse history entry.
        mStorage = new LocalStorage(getContext());
    }

    /**
     * Registers a listener and starts locating. Every update goes to setLocation so an open guide
     * popup can show its address; it is called only from showGuidePop for popup types 2 and 3, and
     * each call adds a further listener.
     */
    private void initLocation() {
        getService(LocationBasedService.class).addLocationListener(new LocationBasedService.LocationListener() {

            @Override
            public void onLocationUpdated(String city, String address, double latitude, double longitude) {
                LocationBasedService.GLocation newLocation = new LocationBasedService.GLocation();
                newLocation.city = city;
                newLocation.address = address;
                newLocation.latitude = latitude;
                newLocation.longitude = longitude;
                // Only a location with an address replaces the one that submit sends.
                if (!TextUtils.isEmpty(address)) {
                    location = newLocation;
                }
                setLocation(newLocation);
            }
        });
        getService(LocationBasedService.class).startLocating();
    }

    /**
     * Binds the page layout and the title, reminder and divider holders, then sets up notch
     * handling and the follow-up alignment listener. It must run before initData and
     * initCacheData, because httpData and showSuccessView both use mDetailPageBinding.
     */
    private void initViewBinding() {
        mDetailPageBinding = DataBindingUtil.bind(getRealContentView());
        mDetailPageBinding.setClickListener(this);
        //顶部导航信息
        mNewDetailTitleViewHolder = new NewDetailTitleViewHolder();
        mNewDetailTitleViewHolder.bind(this, mDetailPageBinding.titleBarBinding.getRoot());
        //底部提醒信息
        mNewDetailRemindViewHolder = new NewDetailRemindViewHolder();
        mNewDetailRemindViewHolder.bind(this, mDetailPageBinding.maskView);
        mIntentionMoneyViewHolder = new IntentionMoneyViewHolder();
        mIntentionMoneyViewHolder.bind(this, mDetailPageBinding.divider);
        // Default alignment offset; replaced below on notched screens.
        mTopOffset = TOP_OFFSET;
        if (hasNotch()) {
            // Posted so the title bar has been measured; the list then gets a top margin equal to
            // that height, and the same height is restored when the detection video returns to
            // portrait.
            mDetailPageBinding.titleBarBinding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    mTitleBarHeight = mDetailPageBinding.titleBarBinding.getRoot().getMeasuredHeight();
                    updateRecyclerViewLayoutParams(mTitleBarHeight);
                }
            });
            mTopOffset = TOP_OFFSET_WITH_NOTCH;
        }
        // Notched screens keep a fixed title style; other screens fade the title bar by scroll
        // fraction in onScrolled.
        mNewDetailTitleViewHolder.setTitleBarStyle(!hasNotch());
        // Second stage of moveToPosition. After a jump with scrollToPosition the target is merely
        // somewhere on screen; the first scroll change after the flag is set clears it and, 30 ms
        // later, calls moveToPosition again, which now finds the row visible and smooth-scrolls it
        // to mTopOffset.
        mDetailPageBinding.moduleList.getViewTreeObserver().addOnScrollChangedListener(() -> {
            LogHelper.tag("detail_scroll_test").log("getViewTreeObserver addOnScrollChangedListener needMoveTop is " + needMoveToTop);
            if (needMoveToTop) {
                needMoveToTop = false;
                ThreadManager.postDelayed(() -> {
                    moveToPosition(mScrollIndex);
                    needMoveToTop = false;
                    LogHelper.tag("detail_scroll_test").log("move to pos is " + mScrollIndex);
                    // After jumping to the detection report, an extra smooth scroll brings part of
                    // the report into view: half its measured height for the older detection data,
                    // ten elevenths for the newer. With a measured height of 1100 px that is 550
                    // px or 1000 px; with neither data set it scrolls by 0.
                    if (isScrollDetection) {
                        isScrollDetection = false;
                        int distance = 0;
                        if (mCarDetailsModel != null && mCarDetailsModel.mVehicleConditionDetection != null) {
                            //监测中心屏幕居中显示
                            distance = mDetectionViewHeight / 2;
                        } else if (mCarDetailsModel != null && mCarDetailsModel.mNewVehicleConditionDetectionV != null) {
                            distance = mDetectionViewHeight * 10 / 11;
                        }
                        mDetailPageBinding.moduleList.smoothScrollBy(0, distance);
                        LogHelper.tag("detail_scroll_test").log("smooth scrolly by " + distance);
                    }

                }, 30);
            }
        });
    }

    /**
     * 筛选自己需要的ModuleList
     */
    private boolean isNeedExclude(AbstractDetailFragmentFactory factory, AbstractDetailFragmentFactory[] factorys) {
        // Identity check of factory against the excluded ones; a null or empty exclusion list
        // excludes nothing, so the call returns false.
        if (factorys == null || factorys.length == 0) {
            return false;
        }
        for (int i = 0; i < factorys.length; i++) {
            if (factory == factorys[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断View是否到达可见原则：View大于顶部视图最底部，小于底部视图模块最顶部，View不在垂直方向屏幕之外的划出部分
     */
    private boolean isViewAllVisibility(View view) {
        // Fully visible means both edges lie between the bottom of the title area and the top of
        // the bottom module, measured from that title bottom. Example: title bottom 200, view at
        // window y 300 and 400 high, bottom module top 1800: edges become 100 and 500 against a
        // limit of 1600, so it counts as visible; a view starting at y 150 gives -50 and does not.
        if (view == null) {
            return false;
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);

        int location[] = new int[2];
        view.getLocationInWindow(location);

        int viewBottom = location[1] + view.getMeasuredHeight();///获取控件最底部
        int viewTop = location[1];//获取控件最顶部
        // When the toolbar layout is visible, its bottom replaces the title bar bottom as the
        // upper limit.
        int topOffset = mNewDetailTitleViewHolder == null ? 0 : mNewDetailTitleViewHolder.getTitleBarBottom();//获取顶部TitleView偏移量
        if (mDetailPageBinding.toolbarLayout.getVisibility() == View.VISIBLE) {
            topOffset = mDetailPageBinding.toolbarLayout.getBottom();
        }
        int bottomOffset = mDetailPageBinding.pageModuleBinding.getRoot().getTop() - topOffset;//获取底部推荐车源下部最顶部的偏移量，为进入推荐底部车源时

        viewTop = viewTop - topOffset;
        viewBottom = viewBottom - topOffset;
        if (viewTop >= 0 && viewTop <= bottomOffset &&
                viewBottom >= 0 && viewBottom <= bottomOffset) {
            view.getLocalVisibleRect(rect);
            return true;
        }
        return false;
    }

    /**
     * 智能检测诊断报告弹出半透提示层，滚动到对应车况检测描述位置
     */
    private void moveToDetectionFragment() {
        // Scrolls to the detection report's tab entry and, one second later, posts a
        // ShowGuideLayerEvent. mDetailDetectionIndex indexes mTabBarList, not mDatas; an
        // out-of-range index or a position past the rows ends the method without moving.
        try {
            //其他弹层遮挡时关闭弹层防重叠
            closeGuideLayer();
            int index = mDetailDetectionIndex;
            if (index < mTabBarList.size() && mTabBarList.get(index) != null) {
                if (mTabBarList.get(index).position >= mDatas.size()) {
                    return;
                }

                // Consumed by moveToPosition, which measures the report row, and by the follow-up
                // listener, which scrolls into the report.
                isScrollDetection = true;
                setScrollPosition(index);
                moveToPosition(mTabBarList.get(index).position);
                ThreadManager.postDelayed(() ->
                        EventBusService.getInstance().post(new ShowGuideLayerEvent()), 1000);
            }
        } catch (Exception e) {
            //防止出现定位滚动异常导致其他流程不能执行
        }
    }

    /**
     * 打开优惠券列表弹框
     */
    private void openCouponDialog(CouponListModel couponListModel) {
        // No dialog without a loaded car, because the dialog is created for the car's clue id.
        if (mCarDetailsModel == null || TextUtils.isEmpty(mCarDetailsModel.mClueId)) {
            return;
        }
        // In check mode a missing result, or one with neither coupons nor subsidy, opens nothing;
        // outside check mode an empty dialog still opens.
        if (mCheckOpenCouponDialog && (couponListModel == null || (couponListModel.coupon == null && couponListModel.subsidy == null))) {
            return;
        }
        // Created once and reused for later openings; a car loaded later through refreshPage still
        // uses the first clue id.
        if (mCouponListDialog == null) {
            mCouponListDialog = new CouponListDialog(getSafeActivity(), mCarDetailsModel.mClueId);

        }
        // Position is set before show and the list after it, so each opening reflects the last
        // requested type and data.
        mCouponListDialog.setPosition(mCouponListOpenPos);
        mCouponListDialog.show();
        mCouponListDialog.setCouponListModel(couponListModel);
    }

    /**
     * Beseen event for a page module, sending moduleType under the moduleId key.
     */
    private void postBeseenTrack(String eventId, String moduleType) {
        new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, getSafeActivity().getClass()).setEventId(eventId).putParams("moduleId", moduleType).asyncCommit();
    }

    /**
     * Click counterpart of postBeseenTrack, with the same moduleId parameter.
     */
    private void postClickTrack(String eventId, String moduleType) {
        new CommonClickTrack(PageType.DETAIL, getSafeActivity().getClass()).setEventId(eventId).putParams("moduleId", moduleType).asyncCommit();
    }

    //曝光车详情
    private void postDetailCarViewExposure() {
        // Index fields hold mDatas.size() taken just after their module was added, so the adapter
        // position is the index minus 1. A fully visible car module sends the page-level event; an
        // at least partly visible one lets the fragment at that position send its own event,
        // chosen by its concrete class.
        if (mCarDetailsModel == null || mDetailPageBinding == null || mDetailPageBinding.moduleList == null) {
            return;
        }
        int first = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        int last = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findLastCompletelyVisibleItemPosition();

        // Example: a car info module added as the ninth row gives mNewDetailCarIndex 9, so its
        // adapter position is 8.
        int index = mNewDetailCarIndex - 1;

        if (first <= index && index <= last) {
            //车图片/详情曝光
            new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, getSafeActivity().getClass()).setEventId("901545643176").asyncCommit();
        }

        first = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findFirstVisibleItemPosition();
        last = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findLastVisibleItemPosition();

        if (first <= index && index <= last) {
            //找到车详情对应的fragment
            if (mDatas != null
                    && index >= 0
                    && mDatas.size() > index
                    && mDatas.get(index) != null
                    && mDatas.get(index) instanceof FragmentData
                    && ((FragmentData) mDatas.get(index)).getFragment() != null) {
                if (((FragmentData) mDatas.get(index)).getFragment() instanceof NewDetailCarInfoFragment) {
                    ((NewDetailCarInfoFragment) ((FragmentData) mDatas.get(index)).getFragment()).postBeseenTrack();
                } else if (((FragmentData) mDatas.get(index)).getFragment() instanceof NewDetailCarArchivesFragment) {
                    ((NewDetailCarArchivesFragment) ((FragmentData) mDatas.get(index)).getFragment()).postBeseenTrack();
                } else if (((FragmentData) mDatas.get(index)).getFragment() instanceof EDetailCarInfoFragment) {
                    ((EDetailCarInfoFragment) ((FragmentData) mDatas.get(index)).getFragment()).postBeseenTrack();
                }
            }
        }
    }

    //评测报告页面埋点
    private void postExpertReviewsExposure() {
        // Sends the expert reviews module's own event when its row is at least partly visible and
        // the new-detail data carries appraise info; any other fragment at that position is left
        // alone.
        if (mNewCarDetailModel == null || mNewCarDetailModel.mAppraiseInfo == null || mDetailPageBinding == null || mDetailPageBinding.moduleList == null) {
            return;
        }
        int first = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findFirstVisibleItemPosition();
        int last = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findLastVisibleItemPosition();
        int index = mExpertReviewsIndex - 1;
        if (first <= index && index <= last && index >= 0 && !Utils.isListEmpty(mDatas) && mDatas.size() > index && index >= 0 && mDatas.get(index) instanceof FragmentData) {
            ExpandFragment expandFragment = ((FragmentData) mDatas.get(index)).getFragment();
            if (!(expandFragment instanceof NewDetailExpertReviewsFragment)) {
                return;
            }
            ((NewDetailExpertReviewsFragment) expandFragment).postBeseenTrack();
        }
    }

    //详情页汽车对比曝光
    private void postCarComparisonExposure() {
        // Sends the car comparison beseen event whenever its row is at least partly visible at a
        // scroll stop, so each stop with the row on screen sends it again.
        if (mCarDetailsModel == null || mCarDetailsModel.mCarComparisonData == null || mDetailPageBinding == null || mDetailPageBinding.moduleList == null) {
            return;
        }

        int first = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findFirstVisibleItemPosition();
        int last = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findLastVisibleItemPosition();
        int index = mCarComprisonIndex - 1;
        if (first <= index && index <= last && index >= 0) {
            //汽车对比曝光
            new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, NewCarDetailPageFragment.class).setEventId("901577072426").asyncCommit();
        }
    }

    /**
     * Only a fully visible activity row counts; then every activity item sends an event with its
     * own event id.
     */
    private void postActiviesViewExposure() {
        if (mCarDetailsModel == null || mCarDetailsModel.mActivityModel == null || mDetailPageBinding == null || mDetailPageBinding.moduleList == null) {
            return;
        }
        int first = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        int last = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        int index = mActiviesIndex - 1;
        if (first <= index && index <= last) {
            for (ActivityModel item : mCarDetailsModel.mActivityModel) {
                new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, getSafeActivity().getClass()).setEventId(item.mEventId).asyncCommit();
            }
        }
    }

    //Banner图曝光
    private void postBannerViewExposure() {
        // When the banner row is fully visible, the banner fragment is first given the latest ad
        // list and then sends its exposure.
        if (mDetailPageBinding == null || mDetailPageBinding.moduleList == null) {
            return;
        }
        int first = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        int last = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        int index = mBannerIndex - 1;
        if (first <= index && index <= last) {
            ExpandFragment expandFragment = findFragmentByTag("tag_car_banner_fragment");
            if (expandFragment instanceof NewDetailBannerFragment) {
                NewDetailBannerFragment newDetailBannerFragment = (NewDetailBannerFragment) expandFragment;
                newDetailBannerFragment.refreshUI(mCarBannerAds);
                newDetailBannerFragment.postBannerViewExposure();
            }
        }
    }
    /**
     * Index fields like this one store mDatas.size() right after their module is added, that is,
     * adapter position plus one; they are written only when the module is added, so a value from
     * an earlier build can remain.
     */
    private int mActiviesIndex;
    /**
     * Whole ad map from the last showBannerAd; read later by showFloatAdView, which may run after
     * the guide ends.
     */
    private Map<String, List<BannerService.AdModel>> mAdModelMap;
    /**
     * Created on the first showCarDetail and updated in place on later builds; set to null in
     * onDestroyImpl.
     */
    private MultiTypeAdapter mAdapter;
    /**
     * Address chosen for on-site service; the submit button shows a toast instead of sending while
     * it is empty.
     */
    private String mAddress;
    private int mBannerIndex;
    private int mBuyCarProcessIndex;
    /**
     * Position plus one of the car comparison module; changeHotRecommTab passes it minus one to
     * the comparison fragment.
     */
    private int mCarComprisonIndex;
    /**
     * Created once per fragment in bindHighLightPopupController, released and cleared in
     * onDestroyImpl.
     */
    CarDetailPopupController mCarDetailPopupController;
    /**
     * Model currently drawn; replaced by each cache or network success in showSuccessView.
     */
    private CarDetailsModel mCarDetailsModel;
    /**
     * True when the launch asked to check coupons first; see openCouponDialog and
     * bindCouponListData for how it suppresses empty dialogs.
     */
    private boolean mCheckOpenCouponDialog;//优惠券点击
    /**
     * Clue id from the launch intent; used as the cache key and preferred over the model's id when
     * creating the top appointment.
     */
    private String mClueId;

    /**
     * 优惠券列表打开位置
     */
    private int mCouponListOpenPos;
    /**
     * Passed unchanged into the page-load event.
     */
    private String mCpcAdTracking;
    /**
     * Bottom action bar module, assigned only by showTargetFragment for the tag_bottom_fragment
     * tag.
     */
    private AbstractDetailBottomFragment mDetailBottomFragment;
    /**
     * Index into mTabBarList of the detection report tab, used by moveToDetectionFragment.
     */
    private int mDetailDetectionIndex;

    /**
     * 拉取优惠券列表
     */
    public void openCouponDialogClick(int type) {
        // Opens the coupon list for type 0 or 1; for guests, 1 selects the side login source.
        // Offline, a toast appears and an empty dialog opens. Otherwise the list is requested and
        // bindCouponListData opens the dialog; the progress dialog shows only outside check mode,
        // and that observer dismisses it.
        mCouponListOpenPos = type;
        if (UserHelper.getInstance().isLoggedIn()) {
            //先判断网络是否存在
            if (!NetworkUtil.isNetworkAvailable(getSafeActivity())) {
                ToastUtil.showActionToast("请检查网络设置后重试～");
                openCouponDialog(null);
                return;
            }

            if (mCarDetailsModel == null || TextUtils.isEmpty(mCarDetailsModel.mClueId) || mCarDetailViewModel == null) {
                return;
            }

            if (!mCheckOpenCouponDialog) {
                showProgressDialog();
            }

            mCarDetailViewModel.requestCouponList(mCarDetailsModel.mClueId);
        } else {
            // 登录注册
            jumpLoginActivity(mCouponListOpenPos == 1 ? LoginSourceConfig.DETAIL_COUPON_SIDE : LoginSourceConfig.DETAIL_COUPON);
        }
    }

    //跳转DetailActivity
    public void openNewDetail(String puid, String excludeClueId, String url) {
        // Without a url a new detail is opened from puid and excluded clue id, with from_detail
        // set when this activity is itself a detail page; with a url the url route is used
        // instead.
        if (TextUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            bundle.putString("puid", puid);
            bundle.putString("exclude_clue_id", excludeClueId);
            bundle.putBoolean("from_detail", getSafeActivity() instanceof BaseCarDetailsActivity);
            DetailUtil.openDetail(getSafeActivity(), bundle);
        } else {
            DetailUtil.openCarDetail(getSafeActivity(), url);
        }
    }
    /**
     * 页面 db 数据
     */
    public FragmentCarDetailNewPageBinding mDetailPageBinding;
    /**
     * Height of the detection report row, measured by moveToPosition while isScrollDetection is
     * set.
     */
    private int mDetectionViewHeight;
    /**
     * Type of the video call guide popup on screen (1, 2 or 3); it picks the submit click event id
     * and is reset to 0 when the popup is dismissed.
     */
    private int mDialogType;
    private AbstractDetailFragmentFactory mEFragmentfactory;
    /**
     * Clue id sent along with the puid in the detail request; set from the launch extra or by
     * refreshPage.
     */
    private String mExcludeClueId;
    /**
     * Position plus one of the expert reviews module.
     */
    private int mExpertReviewsIndex;
    /**
     * Fallback factory returned when both the E and simple factories are excluded.
     */
    private AbstractDetailFragmentFactory mFirstFragmentFactory;
    /**
     * Salesman shown in the floating avatar and on the bottom bar; null when the salesman request
     * did not succeed.
     */
    private SalesmanInfoModel.SalemanModel mFloatSalesmanModel;
    /**
     * Child fragment manager captured on attach; showCarDetail uses getChildFragmentManager
     * directly if this is still null.
     */
    private FragmentManager mFragmentManager;
    /**
     * Non-null while a guide layer is on screen; showFirstGuideLayer returns early then, and
     * closeGuideLayer clears it.
     */
    private GuideLayerView mGuideLayerView;

    //存储引导页的点击外部为消失的View，用来判断是否处于引导页显示状态
    private WeakReference<View> mGuideViewWeakReference;

    /**
     * 隐藏信息的插入位置
     */
    private int mHideIndex;
    /**
     * Position plus one of the intention banner module.
     */
    private int mIntentionBannerIndex;
    /**
     * Holder bound to the divider view; handler messages 4 and 5 toggle that divider.
     */
    private IntentionMoneyViewHolder mIntentionMoneyViewHolder;

    /**
     * Applies a collection state only when tag is the clue id of the car on screen and the bottom
     * bar exists.
     */
    public void updateCollectionState(String tag, boolean collectionStatus) {
        if (!TextUtils.isEmpty(tag) && mCarDetailsModel != null && !TextUtils.isEmpty(mCarDetailsModel.mClueId)
                && mDetailBottomFragment != null) {
            if (tag.equals(mCarDetailsModel.mClueId)) {//检查 是否是当前信息的收藏状态
                mDetailBottomFragment.setCollect(collectionStatus);
            }
        }
    }

    /**
     * 绘制补贴
     */
    public void drawSubsidy(String subsidy) {
        // Shorthand that keeps the subsidy dialog enabled.
        drawSubsidy(subsidy, true);
    }

    /**
     * 绘制补贴
     */
    public void drawSubsidy(String subsidy, boolean hasSubsidyDialog) {
        // Forwards only when the price module is NewDetailCarPriceFragment; other price modules
        // ignore subsidy drawing.
        ExpandFragment fragment = findFragmentByTag("tag_car_price_info_fragment");
        if (fragment instanceof NewDetailCarPriceFragment) {
            ((NewDetailCarPriceFragment) fragment).drawSubsidy(subsidy, true, false, hasSubsidyDialog,false);
        }
    }

    /**
     * Marks the car as collected if its clue id is among the ids in the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateCollectionLoginEvent updateCollectionLoginEvent) {
        if (updateCollectionLoginEvent == null) {
            return;
        }
        updateCollectionState(updateCollectionLoginEvent.ids);
    }

    /**
     * Events without a clue id are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectionEvent collectionEvent) {
        if (collectionEvent == null) {
            return;
        }

        if (!TextUtils.isEmpty(collectionEvent.clueId)) {
            updateCollectionState(collectionEvent.clueId, collectionEvent.collected);
        }
    }

    /**
     * Millisecond variant of sendTimer. Calls with an int delay resolve to the overload below,
     * which takes seconds: sendTimer(5700L, 7) waits 5.7 s, while sendTimer(10, 6) waits 10 s.
     */
    public void sendTimer(long mileSeconds, int what) {
        if (mHandler == null) {
            mHandler = new DetailHandler(this);
        }
        mHandler.sendEmptyMessageDelayed(what, mileSeconds);
    }

    /**
     * Remembers the salesman so that, after login, bindSaleInfo can open chat with this salesman
     * when the status is ONLINE_SALESMAN. A LogoutEvent is posted before the login screen opens.
     */
    public void jumpLoginActivity(int status, SalesmanInfoModel.SalemanModel item) {
        this.mLoginEventOptStatus = status;
        this.mListOnlineSalesman = item;
        EventBusService.getInstance().post(new LogoutEvent());
        Common.getInstance().getService(LoginService.class).loginForResultWithCode(getSafeActivity(), status);
    }

    /**
     * 更新收藏是否操作成功
     */
    public void updateCollectionState(List<String> list) {
        // Marks the bottom bar as collected if any non-empty id equals the current clue id; it
        // never sets the state back to false.
        if (Utils.isListEmpty(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i))) {
                if (mCarDetailsModel != null && !TextUtils.isEmpty(mCarDetailsModel.mClueId)) {
                    if (list.get(i).equals(mCarDetailsModel.mClueId)) {//检查 是否是当前信息的收藏状态
                        if (mDetailBottomFragment != null) {
                            mDetailBottomFragment.setCollect(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * im预弹窗展示时取消顶部预约弹窗，关闭后再补发
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImPreDialogEvent imPreDialogEvent) {
        // Type 1: the IM pre-dialog starts, so any queued top appointment (message 6) is cancelled
        // and showTopCurtain defers while the flag is set. Type 2: it closes, and a top
        // appointment that was waiting is sent again after 1 s.
        if (imPreDialogEvent == null) {
            return;
        }
        if (imPreDialogEvent.dialogType == 1) {//开始展示了
            LogHelper.tag("im_pre_show").log("onEventMainThread imPreDialogEvent show");
            if (mHandler != null) {
                mHandler.removeMessages(6);
            }
            showingImPreDialog = true;
        } else if (imPreDialogEvent.dialogType == 2) {//开始关闭了
            showingImPreDialog = false;
            if (prepareToShowTopCurtain) {
                sendTimer(1, 6);
                prepareToShowTopCurtain = false;
            }
        }
    }

    /**
     * When one-key login fails after the user asked a question, chat is still opened for the
     * chosen question.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OneKeyLoginFailEvent oneKeyLoginFailEvent) {
        if (oneKeyLoginFailEvent == null) {
            return;
        }
        if (LoginSourceConfig.DETAIL_ASK_QUESTION == oneKeyLoginFailEvent.getLoginFrom() && mCarDetailsModel != null) {
            if (mQuestion != null) {
                ImService.getInstance().startIm(getSafeActivity(),
                        mCarDetailsModel.mClueId,
                        mQuestion.mPos,
                        getKeyboardHelper(), "");
            }
        }
    }

    /**
     * Reacts to a web page closing, keyed by where it was opened. Unhandled returns from the
     * appointment or national purchase pages fetch the video call guide; the down payments page
     * fetches the guide detail with 2, for logged-in users only; ask-price, bargain and favorable
     * pages show the finance ad 50 ms later with their own scene key and send a dialog show event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebFinishEvent webFinishEvent) {
        if (webFinishEvent == null) {
            return;
        }
        if (!webFinishEvent.handled &&
                ("app_detail_appoinment_look_car_bottom".equals(webFinishEvent.from)
                        || "app_detail_national_purchase".equals(webFinishEvent.from))) {
            mCarDetailViewModel.requestVideoCallGuide(mCarDetailsModel.mClueId);
            return;
        }

        if ("from_down_payments".equals(webFinishEvent.from)) {
            if (UserHelper.getInstance().isLoggedIn()) {
                mCarDetailViewModel.requestVideoCallGuideDetail(mCarDetailsModel.mClueId, "2");
            }
            return;
        }

        // 问底价 || app_detail_asking_price_right_top
        if ("app_detail_asking_price_bottom".equals(webFinishEvent.from)
                || "app_detail_asking_price_right_top".equals(webFinishEvent.from)) {
            ThreadManager.postDelayed(() ->
                    Common.getInstance().getService(CarDetailService.class)
                            .showFinanceAd("ask_price", getSafeActivity(), mFinanceAdModel), 50);
            new FinanceDialogShowTrack(getSafeActivity()).asyncCommit();
        } else if ("app_detail_bargain".equals(webFinishEvent.from)) {
            //app_detail_bargain   砍价
            ThreadManager.postDelayed(() ->
                    Common.getInstance().getService(CarDetailService.class)
                            .showFinanceAd("cut_price", getSafeActivity(), mFinanceAdModel), 50);
            new FinanceDialogShowTrack(getSafeActivity()).asyncCommit();
        } else if ("app_detail_favorable".equals(webFinishEvent.from)) {
            //app_detail_favorable 优惠
            ThreadManager.postDelayed(() -> Common.getInstance().getService(CarDetailService.class)
                    .showFinanceAd("favorable", getSafeActivity(), mFinanceAdModel), 50);
            new FinanceDialogShowTrack(getSafeActivity()).asyncCommit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DetailDialogShownEvent dialogShownEvent) {
        // The popup controller sees every dialog change first.
        if (mCarDetailPopupController != null) {
            mCarDetailPopupController.onDialogShownChanged2(dialogShownEvent);
        }

        if (dialogShownEvent != null && dialogShownEvent.dialog instanceof NotificationPopupDialog) {
            // Type 1 means shown; any other type clears the static flag.
            isShowNotificationDialog = dialogShownEvent.type == 1;
        }

        if (dialogShownEvent != null && dialogShownEvent.dialog instanceof OfferDialog) {
            // 报价弹窗关闭后检查顶部弹窗
            if (dialogShownEvent.type == 0) {
                checkTopCurtainDialog(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CouponDismissEvent couponDismissEvent) {
        // Fetches the guide detail with the text 3 once the coupon dialog has closed.
        if (couponDismissEvent == null) {
            return;
        }
        mCarDetailViewModel.requestVideoCallGuideDetail(mCarDetailsModel.mClueId, "3");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent loginEvent) {
        // The login source is stored before autoOption, which reads mLoginEventOptStatus to resume
        // the action that required login.
        if (loginEvent != null) {
            mLoginEventOptStatus = loginEvent.mLoginFrom;
        }
        // Salesmen are fetched again as a login fetch, so bindSaleInfo can open chat for the
        // salesman login sources.
        getSalesList(mCarDetailsModel.mClueId, true);
        autoOption();

        if (LoginSourceConfig.DETAIL_ASK_QUESTION == loginEvent.mLoginFrom) {
            gotoChat();
        } else if (LoginSourceConfig.DETAIL_POPUP_CLUE == loginEvent.mLoginFrom) {
            if (mCarDetailPopupController != null) {
                mCarDetailPopupController.requestPopupClue();
            }
        } else if (LoginSourceConfig.DETAIL_SOCIAL_POPUP == loginEvent.mLoginFrom && mDetailSocialPopupDialog != null) {
            mDetailSocialPopupDialog.addFriend();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewImUpdateUnReadEvent newImUpdateUnReadEvent) {
        if (newImUpdateUnReadEvent == null) {
            return;
        }
        // Counts of zero or less are ignored, so the title keeps its last number.
        if (newImUpdateUnReadEvent.unReadCount > 0) {
            mNewDetailTitleViewHolder.updateTitleText(newImUpdateUnReadEvent.unReadCount);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DetectionReportScreenOrentationChangeEvent event) {
        // Landscape moves the detection video out of its card into the page-level frame at full
        // size; portrait moves it back. Both branches find the video in whichever of the two
        // detection report fragments is present.
        if (event != null && event.landscape) {
            mDetailPageBinding.setExpanded(true);

            // In landscape the notch top margin is removed so the video can use the full height.
            if (hasNotch()) {
                updateRecyclerViewLayoutParams(0);
            }

            ViewGroup container = null;
            StandardGZSuperVideoView standardGZSuperVideoView = null;
            ExpandFragment expandFragment = findFragmentByTag("tag_detection_report_fragment");
            if (expandFragment instanceof DetailDetectionReportFragment) {
                LayoutDetailDetectionReportBinding binding = ((DetailDetectionReportFragment) expandFragment).mModuleBinding;
                standardGZSuperVideoView = binding.videoView;
                container = binding.cardView;
            } else if (expandFragment instanceof NewDetailDetectionReportFragment) {
                LayoutDetailDetectionReportNewBinding binding = ((NewDetailDetectionReportFragment) expandFragment).mModuleBinding;
                standardGZSuperVideoView = binding.videoView;
                container = binding.cardView;
            }

            // 横屏时把视频移到整页的全屏容器中
            if (container instanceof ViewGroup && mDetailPageBinding.getRoot() instanceof ViewGroup && standardGZSuperVideoView != null) {
                container.removeView(standardGZSuperVideoView);
                // With a navigation bar, the video's bottom area gets 50 dp when the status bar
                // height is at most 50, otherwise 0.
                if (SystemBarUtils.hasNavigationBar(getSafeActivity())) {
                    if (standardGZSuperVideoView instanceof StandardGZSuperVideoView) {
                        standardGZSuperVideoView.setBottomLayoutParams(DisplayUtil.dip2px(
                                SystemBarUtils.getStatusBarHeight() <= 50 ? 50f : 0f));
                    }
                }
                mDetailPageBinding.frameLayout.addView(standardGZSuperVideoView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // Any scheduled social popup is cancelled so it cannot appear over the full-screen
            // video.
            if (mHandler != null) {
                mHandler.removeMessages(8);
            }
        } else {
            mDetailPageBinding.setExpanded(false);
            // Portrait restores the title bar margin measured in initViewBinding.
            if (hasNotch()) {
                updateRecyclerViewLayoutParams(mTitleBarHeight);
            }

            ViewGroup container = null;
            StandardGZSuperVideoView standardGZSuperVideoView = null;
            ExpandFragment expandFragment = findFragmentByTag("tag_detection_report_fragment");
            if (expandFragment instanceof DetailDetectionReportFragment) {
                LayoutDetailDetectionReportBinding binding = ((DetailDetectionReportFragment) expandFragment).mModuleBinding;
                standardGZSuperVideoView = binding.videoView;
                container = binding.cardView;
            } else if (expandFragment instanceof NewDetailDetectionReportFragment) {
                LayoutDetailDetectionReportNewBinding binding = ((NewDetailDetectionReportFragment) expandFragment).mModuleBinding;
                standardGZSuperVideoView = binding.videoView;
                container = binding.cardView;
            }
            // 竖屏时把视频放回检测报告模块
            if (container instanceof ViewGroup && standardGZSuperVideoView != null) {
                mDetailPageBinding.frameLayout.removeView(standardGZSuperVideoView);
                if (SystemBarUtils.hasNavigationBar(getSafeActivity())) {
                    if (standardGZSuperVideoView instanceof StandardGZSuperVideoView) {
                        standardGZSuperVideoView.setBottomLayoutParams(0);
                    }
                }
                // Re-inserted at index 0 so it sits beneath the card's other children.
                container.addView(standardGZSuperVideoView, 0,
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // After 500 ms the bottom module, if shown, gets a bottom margin equal to the status
            // bar height. On devices NotchScreenUtils reports as MIUI notch this happens only when
            // the force_fsg_nav_bar setting reads 0.
            ThreadManager.postDelayed(() -> {
                int statusBarHeight = SystemBarUtils.getStatusBarHeight();
                if (NotchScreenUtils.isMiuiNotch()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        int navigationBarIsMin = Settings.Global.getInt(getSafeActivity().getContentResolver(),
                                "force_fsg_nav_bar", 0);
                        if ((navigationBarIsMin == 0)
                                && !ViewExposureUtils.isHidden(mDetailPageBinding.pageModuleBinding.getRoot())) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDetailPageBinding.pageModuleBinding.getRoot().getLayoutParams();
                            layoutParams.bottomMargin = statusBarHeight;
                            mDetailPageBinding.pageModuleBinding.getRoot().setLayoutParams(layoutParams);
                        }
                    }
                } else {
                    if (!ViewExposureUtils.isHidden(mDetailPageBinding.pageModuleBinding.getRoot())
                            && statusBarHeight > 0) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDetailPageBinding.pageModuleBinding.getRoot().getLayoutParams();
                        layoutParams.bottomMargin = statusBarHeight;
                        mDetailPageBinding.pageModuleBinding.getRoot().setLayoutParams(layoutParams);
                    }
                }
            }, 500);
        }
    }

    /**
     * Footer row shown after the recommendations. List code removes it with remove(Object), which
     * matches by equals, so each call must return the same text.
     */
    private String getNoMoreTip() {
        return "\u5230\u5e95\u4e86\uff5e";
    }

    /**
     * No enter or exit animation is used for this fragment.
     */
    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected Animation generateAnimationOut() {
        return null;
    }
    /**
     * Set by handler messages 2 and 3 together with the bottom bar visibility.
     */
    public boolean mIsBackTopShow;
    /**
     * True once the rent car bubble has been shown; the floating salesman is then not shown.
     */
    private boolean mIsRentCarShow;
    /**
     * True while a question panel slide is running.
     */
    private boolean mIsRunning;

    /**
     * Shows or hides the extra modules gathered by saveHideFragmentData: they are inserted at
     * mHideIndex or removed by equals, then the adapter rebinds everything. This relies on
     * mHideFragmentDatas holding the same objects that were inserted.
     */
    public void refreshShowMoreMsg(boolean isShowMore) {
        if (mCarDetailsModel == null || mAdapter == null) {
            return;
        }
        if (isShowMore) {
            mDatas.addAll(mHideIndex, mHideFragmentDatas);
            mAdapter.setItems(mDatas);
            mAdapter.notifyDataSetChanged();
        } else {
            mDatas.removeAll(mHideFragmentDatas);
            mAdapter.setItems(mDatas);
            mAdapter.notifyDataSetChanged();
        }
    }

    //旋转箭头
    public void rotateArrow(ImageView ivArrow) {

        // Each call turns the arrow half a turn on from where the last one ended: 0 to 180, then
        // 180 to 360, alternating by mTriangleDown. fillAfter keeps the end angle after the 100 ms
        // animation.
        float fromDegree = 0f;
        float toDegree = 0f;
        float centerX = ivArrow.getWidth() / 2.0f;
        float centerY = ivArrow.getHeight() / 2.0f;

        if (mTriangleDown) {
            fromDegree = 180f;
            toDegree = 360f;
        } else {
            fromDegree = 0f;
            toDegree = 180f;
        }
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegree, toDegree, centerX, centerY);
        rotateAnimation.setDuration(100);
        rotateAnimation.setFillAfter(true);
        ivArrow.startAnimation(rotateAnimation);
        mTriangleDown = !mTriangleDown;
    }

    /**
     * 延时发送消息，delay 单位为秒
     */
    public void sendTimer(int delay, int groupType) {
        // Delay is in seconds: sendTimer(10, 6) posts message 6 after 10 000 ms, and sendTimer(0,
        // 2) posts it at once.
        if (mHandler == null) {
            mHandler = new DetailHandler(this);
        }
        mHandler.sendEmptyMessageDelayed(groupType, delay * 1000);
    }

    /**
     * 第一次引导弹出框
     */
    public void showFirstGuideLayer(View anchorView) {
        // The first guide step needs a loaded car whose show status is not 3, the guide service
        // still asking for it, and no layer already shown. Cars without detection data get a
        // different close text and their next button ends the guide; other cars scroll to the
        // detection report.
        if (mCarDetailsModel == null) {
            return;
        }

        if (mCarDetailsModel.mShowStatus == 3) {
            return;
        }

        if (!AppBeginGuideService.getInstance().shouldShowDetailGuide()) {
            return;
        }

        if (mGuideLayerView != null) {
            return;
        }

        // Decided once when the layer is built; the click handlers capture this value.
        boolean isNoDetail = mCarDetailsModel != null && mCarDetailsModel.mNewVehicleConditionDetectionV == null && mCarDetailsModel.mVehicleConditionDetection == null;
        View tips = getLayoutInflater().inflate(R.layout.layout_guide_view_up, null);
        View nextView = tips.findViewById(R.id.layout_next_view);
        nextView.setOnClickListener(v -> {
            // Double taps are dropped so one tap does not run the move twice.
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) return;
            if (isNoDetail) {
                postClickTrack("901577070902", "1");
                handleAfterGuideLayerViewClosed();
            } else {
                moveToDetectionFragment();
                postClickTrack("901577070899", "1");
            }
        });
        //跳过引导
        View closeView = getLayoutInflater().inflate(R.layout.layout_guide_skip_view, null);
        closeView.setOnClickListener(v -> {
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) return;
            postClickTrack("901577070904", "1");
            handleAfterGuideLayerViewClosed();
        });
        postBeseenTrack("901577070903", "1");

        //根据是否是无检测评估显示不同的内容
        TextView tvClose = (TextView) tips.findViewById(R.id.tv_guide_close);
        if (isNoDetail) {
            tvClose.setText(R.string.guide_close_text);
            postBeseenTrack("901577070901", "1");
        } else {
            postBeseenTrack("901577070900", "1");
        }
        //加载下一步提示动画效果
        AnimationUtil.startTipAnimation(tips.findViewById(R.id.layout_next_view));
        GuideLayerView.Builder builder = new GuideLayerView.Builder(getSafeActivity());
        builder.setTargetView(anchorView);
        builder.setSkipView(closeView);
        builder.setTipView(tips, DisplayUtil.getScreenWidth(), DensityUtil.dp2px(150));
        builder.setDirection(GuideLayerView.Direction.TOP);
        builder.setShape(GuideLayerView.ViewShape.RECTANGULAR);
        builder.setCornerRadius(8);
        // Not cancelable: the layer closes only through its next, skip or target views.
        builder.setCancelable(false);
        builder.setBackgroundAlpha(153);
        builder.setOnTargetClickListener(() -> {
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) return;
            if (isNoDetail) {
                handleAfterGuideLayerViewClosed();
            } else {
                moveToDetectionFragment();
            }
            postClickTrack("901577070899", "1");
        });
        mGuideLayerView = builder.build();
        mGuideLayerView.show();
        new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, getSafeActivity().getClass())
                .setEventId("901577070898")
                .asyncCommit();
    }

    /**
     * 获取预约看车的浮标是否展示
     */
    public boolean showFloatSalesMan() {
        // The floating avatar needs the salesman feature for this car and a salesman with an id.
        return isShowSales() && mFloatSalesmanModel != null && !TextUtils.isEmpty(mFloatSalesmanModel.id);
    }

    /**
     * 第二步引导弹出框
     */
    public void showNextGuideLayer(View anchorView) {
        // Second guide step, anchored below its target. Every control on it ends the guide through
        // handleAfterGuideLayerViewClosed.
        View tips = getLayoutInflater().inflate(R.layout.layout_guide_view_down, null);
        View nextView = tips.findViewById(R.id.layout_next_view);
        nextView.setOnClickListener(v -> {
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) return;
            postClickTrack("901577070902", "2");
            handleAfterGuideLayerViewClosed();
        });
        postBeseenTrack("901577070901", "2");

        //跳过引导
        View closeView = getLayoutInflater().inflate(R.layout.layout_guide_skip_view, null);
        closeView.setOnClickListener(v -> {
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) return;
            postClickTrack("901577070904", "2");
            handleAfterGuideLayerViewClosed();
        });
        postBeseenTrack("901577070903", "2");

        ((ImageView) tips.findViewById(R.id.iv_title_icon)).setImageResource(R.drawable.icon_guide_setting);
        ((TextView) tips.findViewById(R.id.tv_guide_info)).setText(R.string.guide_title_text);
        ((TextView) tips.findViewById(R.id.tv_guide_close)).setText(R.string.guide_close_text);
        //加载下一步提示动画效果
        AnimationUtil.startTipAnimation(tips.findViewById(R.id.layout_next_view));
        GuideLayerView.Builder builder = new GuideLayerView.Builder(getSafeActivity());
        builder.setTargetView(anchorView);
        builder.setSkipView(closeView);
        builder.setTipView(tips, DisplayUtil.getScreenWidth(), DensityUtil.dp2px(150));
        builder.setDirection(GuideLayerView.Direction.BOTTOM);
        builder.setShape(GuideLayerView.ViewShape.RECTANGULAR);
        builder.setCornerRadius(8);
        builder.setCancelable(false);
        builder.setBackgroundAlpha(153);
        builder.setOnTargetClickListener(() -> {
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) return;
            postClickTrack("901577070899", "2");
            handleAfterGuideLayerViewClosed();
        });
        mGuideLayerView = builder.build();
        mGuideLayerView.show();
    }

    /**
     * 展示非工作时间提示
     */
    public void showNotWorkTimeDialog(String message) {
        // Shown with a single button and no cancel; a null message becomes empty text.
        if (isActivityFinishing()) {
            return;
        }
        SimpleDialog.Builder builder = new SimpleDialog.Builder(getSafeActivity());
        builder.setType(1);
        builder.setMessage(message == null ? "" : message);
        builder.setCancelable(false);
        builder.setPositiveButton("好的", null);
        mNotWorkTimeDialog = builder.build();
        mNotWorkTimeDialog.show();
    }

    /**
     * 是否需要展示提问
     */
    public boolean showQuestion() {
        // True when the question list has at least one item; handler message 2 uses it to hide the
        // bottom bar.
        return mCarDetailViewModel != null && !Utils.isListEmpty(mCarDetailViewModel.getQuestionItems());
    }

    //展示收藏
    public void showTitleCollect() {
        if (mNewDetailTitleViewHolder != null) {
            mNewDetailTitleViewHolder.updateFavoriteVisibility();
        }
    }

    public void showTopAppoint() {
        // Skipped while the floating bar or full-screen video is shown, while the fragment is
        // hidden, and until both detail models and an openable top clue exist.
        if (mDetailPageBinding.isFloatingShown()) {
            return;
        }
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        if (mNewCarDetailModel == null || mCarDetailsModel == null) {
            return;
        }
        TopClueModel clue = mNewCarDetailModel.mTopClueModel;
        if (clue == null) {
            return;
        }
        if (!clue.enableOpen()) {
            return;
        }
        // One dialog per fragment; later calls only swap in the new clue.
        if (mTopAppointDialog == null) {
            mTopAppointDialog = new TopAppointDialog(getSafeActivity(), clue, mCarDetailsModel.mClueId);
            mTopAppointDialog.setClickListener(this);
        } else {
            mTopAppointDialog.setClue(clue);
        }
        // The show time is saved, message 7 closes the dialog after 5.7 s, and topHasShown stops
        // checkTopCurtainDialog, showTopCurtain and onVisibilityImpl from queuing it again.
        clue.saveDialogTime();
        sendTimer(5700L, 7);
        topHasShown = true;
        prepareToShowTopCurtain = false;
        mTopAppointDialog.show();
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        // Registration here is paired with unregistration in onDestroyImpl. The factories are kept
        // in an array so showCarDetail can hand each of them the model.
        super.onCreateImpl(savedInstanceState);

        mCarDetailViewModel = ViewModelProviders.of(this).get(CarDetailViewModel.class);
        EventBusService.getInstance().safeRegister(this);
        MessageCenter.getInstance().register(this);

        mSimpleFragmentFactory = new SimpleDetailFragmentFactory();
        mEFragmentfactory = new EDetailFragmentFactory();
        mFirstFragmentFactory = new FirstDetailFragmentFactory();
        mFragmentFactorys = new AbstractDetailFragmentFactory[]{mSimpleFragmentFactory, mEFragmentfactory, mFirstFragmentFactory};
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent.
        return inflater.inflate(R.layout.fragment_car_detail_new_page, null);
    }

    @Override
    public void onAttachImpl(Context context) {
        super.onAttachImpl(context);
        try {
            // Failing to get the child manager is only logged; showCarDetail then falls back to
            // getChildFragmentManager.
            mFragmentManager = getChildFragmentManager();
        } catch (IllegalStateException e) {
            DLog.error("NewCarDetailPageFragment.CacheData", e.getMessage());
        } catch (Exception e) {
            DLog.error("NewCarDetailPageFragment.CacheData", e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the map picker opened from the address row with request code 0; the chosen
        // location replaces the current one and updates the guide popup.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            location = (LocationBasedService.GLocation) data.getExtras().getSerializable("result_location");
            setLocation(location);
        }
    }

    public void bindTopAppointData() {
        // Stores the new detail model on success; its appraise info goes to the expert reviews
        // module and its top clue is later used by showTopAppoint.
        mCarDetailViewModel.observeNewCarDetail(this, new BaseObserver<Resource<Model<NewCarDetailModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<NewCarDetailModel>> resource) {
                if (2 == resource.status) {
                    if (resource.data == null) {
                        return;
                    }
                    NewCarDetailPageFragment.this.mNewCarDetailModel = resource.data.data;
                    showExpertReviewsView(mNewCarDetailModel);
                }
            }
        });
    }

    public void appointJumpLoginActivity(int loginEventOptStatus) {
        // Activation is attempted before the first login attempt; see checkActivate.
        checkActivate();
        mLoginEventOptStatus = loginEventOptStatus;
        EventBusService.getInstance().post(new LogoutEvent());
        Common.getInstance().getService(LoginService.class).loginForResultWithSource(getSafeActivity(),
                loginEventOptStatus, "false");
    }

    public void askReservePrice(int loginEventOptStatus, String loginCylavik) {
        // Logged-in users go straight to ask-price; guests are sent to login with the same status,
        // which autoOption uses after login to open ask-price.
        if (UserHelper.getInstance().isLoggedIn()) {
            openAskPricePage(loginEventOptStatus, loginCylavik);
        } else {
            new NeedLoginBtnClickTrack(getSafeActivity()).asyncCommit();
            jumpLoginActivity(loginEventOptStatus);
        }
    }

    public void jumpLoginActivity(int loginEventOptStatus) {
        // Stores the status for autoOption and posts LogoutEvent before opening login.
        checkActivate();
        mLoginEventOptStatus = loginEventOptStatus;
        EventBusService.getInstance().post(new LogoutEvent());
        Common.getInstance().getService(LoginService.class)
                .loginForResultWithCode(getSafeActivity(), loginEventOptStatus);
    }

    public void drawSubsidy() {
        // Draws the subsidy with value 1 and its dialog enabled.
        drawSubsidy("1");
    }

    /**
     * 浮层聊天
     */
    public void floatSalesChat(SalesmanInfoModel.SalemanModel saleman, String analysisSource) {
        // Opens chat only when both the car and the salesman have ids.
        if (mCarDetailsModel != null && !TextUtils.isEmpty(mCarDetailsModel.mClueId)
                && saleman != null && !TextUtils.isEmpty(saleman.id)) {
            ImService.getInstance().openConversation(getSafeActivity(), mCarDetailsModel.mClueId,
                    analysisSource, saleman.id, "", null, "", false);
        }
    }

    public boolean isFromDetail() {
        // Read from the launch intent on each call.
        return getSafeActivity().getIntent().getBooleanExtra("from_detail", false);
    }

    /**
     * 判断是否C招
     */
    public boolean isShowSales() {
        // Salesman features apply only to cars with show status 0 whose AB data marks the salesman
        // variant as 1.
        if (mCarDetailsModel != null && mCarDetailsModel.mShowStatus == 0
                && mCarDetailsModel.mAbTest != null && "1".equals(mCarDetailsModel.mAbTest.mSalesman)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {

        // Back is consumed in this order: leave full-screen video, close the guide popup, let the
        // video call module decide, and only then the default handling.
        View videoView = findViewById(R.id.play_video_view);
        if (mDetailPageBinding.isFloatingShown() && videoView instanceof StandardGZSuperVideoView) {
            ((StandardGZSuperVideoView) videoView).setFullScreen(false);
            return true;
        }

        if (mGuideViewWeakReference != null && mGuideViewWeakReference.get() != null) {
            dismissGuidePop(mGuideViewWeakReference.get());
            return true;
        }

        ExpandFragment child = findFragmentByTag("tag_car_service_call_video_fragment");
        // When the video call module exists its answer is final, even when it does not consume
        // back.
        if (child != null) {
            return child.onBackPressed();
        }

        return super.onBackPressed();
    }

    @Override
    public boolean onClickImpl(View v) {
        // Every click returns true, so every click is reported as handled.
        int id = v.getId();
        if (id == R.id.iv_back_top) {
            returnTop();
        } else if (id == R.id.rl_float_salesman) {
            if (mCarDetailsModel != null && mFloatSalesmanModel != null) {
                new FloatSalesmanImClickTrack(getSafeActivity(), mCarDetailsModel.mClueId, mFloatSalesmanModel.id).asyncCommit();
                if (UserHelper.getInstance().isLoggedIn()) {
                    floatSalesChat(mFloatSalesmanModel, "app_sales_front_avatar");
                } else {
                    jumpLoginActivity(LoginSourceConfig.F);
                }
            }
        } else if (id == R.id.btn_question) {
            showQuestionDialog();
            rotateArrow(mDetailPageBinding.shareIcon);
        } else if (id == R.id.ll_address) {
            new AddressSellInfoClickTrack(getSafeActivity()).asyncCommit();
            Bundle bundle = new Bundle();
            if (location != null) {
                bundle.putDouble("latitude", location.latitude);
                bundle.putDouble("longitude", location.longitude);
            }
            // Opens the map picker; its result returns to onActivityResult with request code 0.
            Postcard postcard = ARouter.getInstance().build("/lbs/map/index");
            postcard.with(bundle);
            postcard.navigation(getSafeActivity(), 0);
        } else if (id == R.id.tv_submit) {
            // Guide popup types 2 and 3 report submit clicks under different event ids.
            if (2 == mDialogType) {
                new CommonClickTrack(PageType.DETAIL, NewCarDetailPageFragment.class).setEventId("901545645704").asyncCommit();
            } else if (3 == mDialogType) {
                new CommonClickTrack(PageType.DETAIL, NewCarDetailPageFragment.class).setEventId("901545645705").asyncCommit();
            }
            // The request reads location, which the locating listener or the map result sets
            // together with, or before, mAddress.
            if (!TextUtils.isEmpty(mAddress)) {
                mCarDetailViewModel.requestServiceOnCallSubmit(String.valueOf(location.latitude),
                        String.valueOf(location.longitude), location.address, mCarDetailsModel.mClueId);
            } else {
                ToastUtils.showToast(getContext(), "请您先选择上门服务地点");
            }
        }
        return true;
    }

    /**
     * 获取优惠券列表
     */
    public void bindCouponListData() {
        // Opens the coupon dialog from the list response. Loading (1) is ignored; failure, empty
        // data or any other status dismiss the progress dialog and, outside check mode, open an
        // empty dialog; success opens it with the data, where openCouponDialog may still refuse in
        // check mode. Failures also show their message.
        if (mCarDetailViewModel == null) {
            return;
        }
        mCarDetailViewModel.observeCouponList(new BaseObserver<Resource<Model<CouponListModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<CouponListModel>> resource) {
                switch (resource.status) {
                    case 1:
                        break;
                    case -1:
                        dismissDialog();
                        if (!mCheckOpenCouponDialog) {
                            openCouponDialog(null);
                        }
                        ToastUtil.showFailToast(resource.message);
                        break;
                    case 2:
                        dismissDialog();
                        if (resource.data == null || resource.data.data == null) {
                            if (!mCheckOpenCouponDialog) {
                                openCouponDialog(null);
                            }
                        } else {
                            openCouponDialog(resource.data.data);
                        }
                        break;
                    default:
                        dismissDialog();
                        if (!mCheckOpenCouponDialog) {
                            openCouponDialog(null);
                        }
                        break;
                }
            }
        });
    }

    public void bindHighLightPopupController() {
        // Created once, as soon as a model is present; later models keep the first controller and
        // its clue id.
        if (mCarDetailsModel != null && mCarDetailPopupController == null) {
            mCarDetailPopupController = new CarDetailPopupController(NewCarDetailPageFragment.this, mCarDetailsModel.mClueId);
            mCarDetailPopupController.start();
        }
    }

    public void bindSocialPopUpData() {
        // Only a successful response schedules the popup, after showTime seconds or 10 by default;
        // message 8 then shows it. A response arriving while the floating bar or full-screen video
        // is shown is dropped.
        mCarDetailViewModel.observeSocialPopup(this, resource -> {
            if (resource == null) {
                return;
            }
            switch (resource.status) {
                case -2:
                    break;
                case -1:
                    break;
                case 2:

                    if(mDetailPageBinding.isFloatingShown()){
                        LogHelper.tag("et_test_0806").log("mDetailPageBinding.getIsFullScreen popup blocked");
                        return;
                    }

                    mCarSocialPopupModel = resource.data.data;
                    if (mCarSocialPopupModel != null) {
                        CarSocialPopupModel.SocialExpertDocumentModel expertDocumentModel = mCarSocialPopupModel.socialExpertDocumentModel;
                        int time = 10;
                        if (expertDocumentModel != null && expertDocumentModel.showTime > 0) {
                            time = expertDocumentModel.showTime;
                        }
                        LogHelper.tag("social_popup").log("show time is " + time);
                        sendTimer(time, 8);
                    }
                    break;
            }
        });
    }

    public void checkTopCurtainDialog(boolean isTimeOut) {
        // Acts only while a top appointment is waiting and none has been shown. A timeout removes
        // the queued message 6; otherwise the dialog is shown now. Nothing happens before the
        // handler exists.
        if (!topHasShown && prepareToShowTopCurtain) {
            if (mHandler != null) {
                if (isTimeOut) {
                    mHandler.removeMessages(6);
                } else {
                    showTopAppoint();
                }
            }
        }
    }

    public void bindHeadCurtainOperator() {
        mCarDetailViewModel.observeHeadCurtain(this, carDetailModelResource -> {
            if (carDetailModelResource == null) return;

        });
    }

    public void bindCreateJavaAppointment() {
        // Errors show their message when there is one. On success a non-zero code shows the
        // message, otherwise the data's toast text is shown as a success.
        mCarDetailViewModel.observeJavaAppointment(this, modelResource -> {
            if (modelResource == null) return;
            switch (modelResource.status) {
                case -1:
                case -2:
                    if (!TextUtils.isEmpty(modelResource.message)) {
                        ToastUtil.showActionToast(modelResource.message);
                    }
                    break;

                case 2:
                    if (modelResource.code != 0 && !TextUtils.isEmpty(modelResource.message)) {
                        ToastUtil.showActionToast(modelResource.message);
                    } else if (modelResource.data != null && modelResource.data.data != null
                            && !TextUtils.isEmpty(modelResource.data.data.toast)) {
                        ToastUtil.showSuccessToast(modelResource.data.data.toast);
                    }
                    break;
            }
        });
    }

    @Override
    public void onDestroyImpl() {
        // Undoes what onCreateImpl and registerNetworkReceiver registered, closes dialogs, drops
        // the adapter and manager, removes this fragment's model from the shared holder (keyed by
        // hashCode) and saves browse history.
        super.onDestroyImpl();
        EventBusService.getInstance().safeUnregister(this);
        MessageCenter.getInstance().unregister(this);
        if (isRegisterNetworkReceiver) {
            // Errors while unregistering are ignored.
            try {
                getSafeActivity().unregisterReceiver(mNetWorkConnectionReceiver);
            } catch (Exception e) {
            }
        }
        if (mCallPermissionDialog != null && mCallPermissionDialog.isShowing()) {
            mCallPermissionDialog.dismiss();
        }
        if (mNotWorkTimeDialog != null && mNotWorkTimeDialog.isShowing()) {
            mNotWorkTimeDialog.dismiss();
        }
        mAdapter = null;
        mFragmentManager = null;

        CarDetailModelHolder.getInstance().removeModel(hashCode());
        RecentBrowseUtils.getInstance().save();

        if (mCarDetailPopupController != null) {
            mCarDetailPopupController.release();
            mCarDetailPopupController = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // All rows rebind after a configuration change.
        super.onConfigurationChanged(newConfig);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void likeRecommendShowTrack() {
        // Flattens the recommendation pairs into clue ids for a single show event.
        if (mCarDetailsModel == null || Utils.isListEmpty(mNewRecommendCars)) {
            return;
        }
        ArrayList<String> requestIds = new ArrayList<>();
        for (List<DetailRecommendCarModel.RecommendCarItem> cars : mNewRecommendCars) {
            if (Utils.isListEmpty(cars)) {
                continue;
            }
            for (DetailRecommendCarModel.RecommendCarItem item : cars) {
                requestIds.add(item.mClueId);
            }
        }
        CarDetailRecommendTrack track = new CarDetailRecommendTrack(getSafeActivity());
        track.fillRecommendParams(requestIds, mIsFromPush, mCarDetailsModel.mClueId,
                mCarDetailsModel.mShowStatus);
        track.asyncCommit();
    }

    public ExpandFragment findFragmentByTag(String tag) {
        // The result is cast to ExpandFragment, so only such fragments may use these tags.
        if (getChildFragmentManager() == null) {
            return null;
        }
        return (ExpandFragment) getChildFragmentManager().findFragmentByTag(tag);
    }

    public void callPhone(final String number) {
        ((CarDetailsActivity) getSafeActivity()).checkPermissions(1,
                new PermissionsCallback() {
                    @Override
                    public void onSuccess(@NonNull String[] permissionsGranted, @Nullable Map<String, Boolean> grantPermissionResult) {
                        PrivanceSenseService.getInstance().recordPermissionRequest(getSafeActivity(), new String[]{Manifest.permission.CALL_PHONE});
                        if (grantPermissionResult == null || grantPermissionResult.isEmpty()) {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            callIntent.setData(Uri.parse("tel:" + number));
                            startActivity(callIntent);
                        } else {
                            for (Map.Entry<String, Boolean> entry : grantPermissionResult.entrySet()) {
                                if (entry != null) {
                                    showCallPermissionDialog();
                                }
                            }
                        }
                    }
                }, Manifest.permission.CALL_PHONE);
    }

    public void moveToPosition(int position) {
        // Brings the row at position to the top offset in up to two steps. Above the visible rows:
        // jump there, then let the scroll-changed listener align it (position 0 needs no second
        // step). Visible: smooth scroll by its top minus mTopOffset, e.g. top 900 and offset 345
        // give 555. Below: jump, then align in the second step.
        if (mDetailPageBinding == null || mDetailPageBinding.moduleList == null
                || mDetailPageBinding.moduleList.getLayoutManager() == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager)
                mDetailPageBinding.moduleList.getLayoutManager();
        // Set before scrolling so onScrolled keeps the tab chosen by the caller.
        isFormTabScroll = true;
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (position < firstItem) {
            mDetailPageBinding.moduleList.scrollToPosition(position);
            if (position != 0) {
                mScrollIndex = position;
                needMoveToTop = true;
                LogHelper.tag("detail_scroll_test").log("needMoveToTop set true 1");
            }
        } else if (position <= lastItem) {
            View view = mDetailPageBinding.moduleList.getChildAt(position - firstItem);
            if (view != null) {
                int top = mDetailPageBinding.moduleList.getChildAt(position - firstItem).getTop();
                int movePosition = top - mTopOffset;
                mDetailPageBinding.moduleList.smoothScrollBy(0, movePosition);
                // The detection row's height is measured here, while the row is laid out, for the
                // follow-up scroll in initViewBinding.
                if (isScrollDetection) {
                    mDetectionViewHeight = mDetailPageBinding.moduleList.getChildAt(position - firstItem).getHeight();
                    DLog.debug(NewCarDetailPageFragment.class.getSimpleName(), "mDetectionViewHeight : " + mDetectionViewHeight);
                }
            }
        } else {
            mDetailPageBinding.moduleList.scrollToPosition(position);
            mScrollIndex = position;
            needMoveToTop = true;
            LogHelper.tag("detail_scroll_test").log("needMoveToTop set true 2");
        }
    }

    /**
     * 曝光下国补信息条
     */
    private void postNationalPurchaseExposure() {
        // The national purchase module sends its own event when its row is at least partly
        // visible.
        if (mCarDetailsModel == null || mDetailPageBinding == null || mDetailPageBinding.moduleList == null) {
            return;
        }
        int firstVisibleItemPosition = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager())
                .findFirstVisibleItemPosition();
        int lastVisibleItemPosition = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager())
                .findLastVisibleItemPosition();
        // 国补可见判断
        if ((firstVisibleItemPosition <= mNationlPurchaseIndex - 1) && (lastVisibleItemPosition >= mNationlPurchaseIndex - 1)) {
            if (mDatas != null && mDatas.size() > mNationlPurchaseIndex - 1 && mNationlPurchaseIndex - 1 >= 0
                    && mDatas.get(mNationlPurchaseIndex - 1) instanceof FragmentData) {
                Object fragment = ((FragmentData) mDatas.get(mNationlPurchaseIndex - 1)).getFragment();
                if (fragment instanceof NationalPurchaseServiceFragment) {
                    ((NationalPurchaseServiceFragment) fragment).postBeseenTrack();
                }
            }
        }
    }

    /**
     * 曝光意向banner请求
     */
    private void postIntentionExposure() {
        // Same check for the intention banner, which sends its banner exposure.
        if (mCarDetailsModel == null || mDetailPageBinding == null || mDetailPageBinding.moduleList == null) {
            return;
        }
        int firstVisibleItemPosition = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager())
                .findFirstVisibleItemPosition();
        int lastVisibleItemPosition = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager())
                .findLastVisibleItemPosition();
        // 意向banner可见判断
        if ((firstVisibleItemPosition <= mIntentionBannerIndex - 1) && (lastVisibleItemPosition >= mIntentionBannerIndex - 1)) {
            if (!Utils.isListEmpty(mDatas) && mDatas.size() > mIntentionBannerIndex - 1 && mIntentionBannerIndex - 1 >= 0
                    && mDatas.get(mIntentionBannerIndex - 1) instanceof FragmentData) {
                Object fragment = ((FragmentData) mDatas.get(mIntentionBannerIndex - 1)).getFragment();
                if (fragment instanceof DetailIntentionFragment) {
                    ((DetailIntentionFragment) fragment).postBannerViewExposure();
                }
            }
        }
    }

    /**
     * 曝光推荐车型的数据
     */
    private void postLikeCarRecommendViewExposure() {
        // Reports every recommended car in a fully visible pair row once the rows after the title
        // are reached. Row i yields (i - title - 1) * 2 for the left car and one more for the
        // right; with the title at 20, row 23 gives cars 4 and 5. A row index outside mDatas ends
        // the method with nothing sent.
        if (mCarDetailsModel == null || Utils.isListEmpty(mNewRecommendCars)) {
            return;
        }
        // A title position of -1 would mean there is no recommendation area.
        if (mDetailPageBinding == null || mDetailPageBinding.moduleList == null || mRecommendTitlePosition + 1 == 0) {
            return;
        }
        int firstVisibleItemPosition = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager())
                .findFirstCompletelyVisibleItemPosition();
        int lastVisibleItemPosition = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager())
                .findLastCompletelyVisibleItemPosition();
        if (lastVisibleItemPosition < mRecommendTitlePosition + 1) {
            return;
        }
        // 推荐车型可见判断
        if (!Utils.isListEmpty(mNewRecommendCars)) {
            List<String> keyList = new ArrayList<>();
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                if (i < 0 || i > mDatas.size() - 1) {
                    return;
                }
                Object object = mDatas.get(i);
                if (object instanceof List && !Utils.isListEmpty((List) object) && ((List) object).get(0)
                        instanceof DetailRecommendCarModel.RecommendCarItem) {
                    List<DetailRecommendCarModel.RecommendCarItem> recommendCarItems = (List<DetailRecommendCarModel.RecommendCarItem>) object;
                    if (!Utils.isListEmpty(recommendCarItems)) {
                        for (int j = 0; j < recommendCarItems.size(); j++) {
                            DetailRecommendCarModel.RecommendCarItem item = recommendCarItems.get(j);
                            if (item != null) {
                                int position = 0;
                                if (j == 0) {
                                    position = (i - mRecommendTitlePosition - 1) * 2;
                                } else if (j == 1) {
                                    position = (i - mRecommendTitlePosition - 1) * 2 + 1;
                                }
                                keyList.add(CarDetailExposureTrack.buildExposureKey(item.mClueId, position, item.mSaleType));
                            }
                        }
                    }
                }
            }
            // 当前屏幕中有了车辆展示
            if (!Utils.isListEmpty(keyList)) {
                CarDetailExposureTrack track = new CarDetailExposureTrack(getSafeActivity());
                track.setCarIds(keyList);
                track.asyncCommit();
            }
        }
    }

    /**
     * 曝光严选店铺模块
     */
    private void postStrictShopViewExposure() {
        // When the shop row is fully visible two events are sent, the second with its own mti and
        // the shop's partner flag.
        if (mCarDetailsModel == null || mCarDetailsModel.mStrictSelectionShop == null
                || mDetailPageBinding == null || mDetailPageBinding.moduleList == null) {
            return;
        }
        int firstVisibleItemPosition = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager())
                .findFirstCompletelyVisibleItemPosition();
        int lastVisibleItemPosition = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager())
                .findLastCompletelyVisibleItemPosition();
        // 严选店铺可见判断
        if ((firstVisibleItemPosition <= mStrictShopIndex - 1) && (mStrictShopIndex - 1 <= lastVisibleItemPosition)) {
            new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, getSafeActivity().getClass())
                    .setEventId("901545643604")
                    .asyncCommit();
            CommonBeseenTrack track = new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, getSafeActivity().getClass());
            track.setMti("5.5.39.c2c-common_direct-appoint.86.1");
            track.setEventId("901545646781")
                    .putParams("partner", mCarDetailsModel.mStrictSelectionShop.isPartner)
                    .asyncCommit();
        }
    }

    /**
     * 曝光详情页推荐视频列表的数据
     */
    private void postVideoListViewExposure() {
        // Collects non-empty video ids from fully visible video pair rows and sends them in one
        // beseen event.
        if (mCarDetailsModel == null || Utils.isListEmpty(mNewRecommendVideos)) {
            return;
        }
        int firstVisibleItemPosition = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager())
                .findFirstCompletelyVisibleItemPosition();
        int lastVisibleItemPosition = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager())
                .findLastCompletelyVisibleItemPosition();
        if (lastVisibleItemPosition < mRecommendTitlePosition + 1) {
            return;
        }
        // 推荐视频可见判断
        if (!Utils.isListEmpty(mNewRecommendVideos)) {
            List<String> videoIds = new ArrayList<>();
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                Object object = mDatas.get(i);
                if (object instanceof List && !Utils.isListEmpty((List) object) && ((List) object).get(0)
                        instanceof DetailRecommendVideoModel.RecommendVideoItemModel) {
                    List<DetailRecommendVideoModel.RecommendVideoItemModel> recommendVideoItemModels = (List<DetailRecommendVideoModel.RecommendVideoItemModel>) object;
                    if (!Utils.isListEmpty(recommendVideoItemModels)) {
                        for (DetailRecommendVideoModel.RecommendVideoItemModel item : recommendVideoItemModels) {
                            String videoId = item.mVideoId;
                            if (!TextUtils.isEmpty(videoId)) {
                                videoIds.add(videoId);
                            }
                        }
                    }
                }
            }
            // 当前屏幕中有了视频展示
            if (!Utils.isListEmpty(videoIds)) {
                CarDetailVideoRecommendTrack track = new CarDetailVideoRecommendTrack(this, StatisticTrack.StatisticTrackType.BESEEN);
                track.setVideoIds(videoIds);
                track.asyncCommit();
            }
        }
    }

    private void reciprocalSentCarTime() {
        // Shows the rent car bubble when the model carries one: the header hides, is_show_text 0
        // shows the icon only, otherwise icon and text with a second event, and the text hides
        // after 5 s if the fragment is still attached. Each view opens the bubble url with its own
        // event id.
        if (mCarDetailsModel != null && mCarDetailsModel.mRentCar != null && mCarDetailsModel.mRentCar.bubble != null) {
            mIsRentCarShow = true;
            new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, getSafeActivity().getClass())
                    .setEventId("901545643238")
                    .putParams("carid", mCarDetailsModel.mClueId)
                    .putParams("listfromcity", mCarDetailsModel.mDomain)
                    .asyncCommit();
            mDetailPageBinding.headerLayout.setVisibility(View.GONE);
            RentCarInfoModel.BubbleEntity bubbleEntity = mCarDetailsModel.mRentCar.bubble;
            if (bubbleEntity.is_show_text == 0) {
                mDetailPageBinding.rentCarHook.showIcon(bubbleEntity.img);
            } else {
                new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, getSafeActivity().getClass())
                        .setEventId("901545643239")
                        .putParams("carid", mCarDetailsModel.mClueId)
                        .putParams("listfromcity", mCarDetailsModel.mDomain)
                        .asyncCommit();
                mDetailPageBinding.rentCarHook.showIconAndText(bubbleEntity.text, bubbleEntity.img);
            }
            new Handler().postDelayed(() -> {
                if (getActivity() == null || isDetached()) {
                    return;
                }
                mDetailPageBinding.rentCarHook.hideText();
            }, 5000);
            mDetailPageBinding.rentCarHook.getIconView().setOnClickListener(v -> {
                goRendCarH5("901545643238");
            });
            mDetailPageBinding.rentCarHook.getIconTextView().setOnClickListener(v -> {
                goRendCarH5("901545643239");
            });
        }
    }

    private void refreshResetData() {
        // Clears state tied to the previous car before a reload. Recommendation pairs are cleared
        // so updateRecommendList does not append old rows, and mask messages 0 and 1 are dropped.
        mDetailPageBinding.setFloatingShown(false);
        mDetailPageBinding.secondTabLayout.removeAllTabs();
        if (!Utils.isListEmpty(mNewRecommendCars)) {
            mNewRecommendCars.clear();
        }
        if (!Utils.isListEmpty(mNewRecommendVideos)) {
            mNewRecommendVideos.clear();
        }
        mHandler.removeMessages(1);
        mHandler.removeMessages(0);
    }

    private void refreshTopBar(float offset) {
        // Offset is the scroll fraction from onScrolled, 0 at the top.
        mNewDetailTitleViewHolder.setTitleBarAlpha(offset);
    }

    /**
     * 底部展示销售头像
     */
    private void refrshDeatailBottomFragment() {
        // Puts the floating salesman's avatar on the bottom bar once both exist.
        if (mFloatSalesmanModel != null && mDetailBottomFragment != null) {
            mDetailBottomFragment.changeSaleManIcon(mFloatSalesmanModel);
        }
    }

    /**
     * 监听网络连接状态
     */
    private void registerNetworkReceiver() {
        // Registered at most once, on the first failed detail request; the receiver re-requests
        // when a connection appears and no network detail has arrived yet.
        if (isRegisterNetworkReceiver) {
            return;
        }
        isRegisterNetworkReceiver = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        getSafeActivity().registerReceiver(mNetWorkConnectionReceiver, intentFilter);
    }

    /**
     * 回到顶部
     */
    private void returnTop() {
        mDetailPageBinding.moduleList.scrollTo(0, 0);
    }

    /**
     * 保存需要隐藏的Fragment
     */
    private void saveHideFragmentData() {
        // 金融信息模块
        if (mCarDetailsModel.mIsPay != 0) {
            // Builds mHideFragmentDatas, the extra modules shown by refreshShowMoreMsg, in roughly
            // the order of the visible list. showCarDetail calls it before adding the visible
            // modules, and for show status 0 later overwrites mPickServicePosition and
            // mCarComprisonIndex set here.
            if (mCarDetailsModel.mFinancialStyleModel != null) {
                mHideFragmentDatas.add(new FragmentData(DetailFinanceInfoForNewPriceFragment.class, "tag_car_finance_info_fragment"));
            } else {
                mHideFragmentDatas.add(
                        new FragmentData(mCarDetailsModel.isSupportPriceNew() ? DetailFinanceInfoNewFragment.class : DetailFinanceInfoFragment.class, "tag_car_finance_info_fragment")
                );
            }
        }
        // The AB switch reorders the service list and gallery modules relative to the video and
        // voice call modules.
        Boolean isNewDetectionService = AbTestServiceImpl.getInstance().isNewServiceListStyle();
        if (!isNewDetectionService) {
            appendFragmentData(true, getFragmentFactory(mEFragmentfactory).getReportFragmentClass(),
                    "tag_car_service_list_fragment");
        }
        // 视频通话 语音通话
        mHideFragmentDatas.add(new FragmentData(DetailServiceCallVideoFragment.class, "tag_car_service_call_video_fragment"));
        mHideFragmentDatas.add(new FragmentData(DetailServiceCallVoiceFragment.class, "tag_car_service_call_voice_fragment"));
        if (isNewDetectionService) {
            appendFragmentData(true, mEFragmentfactory.getReportFragmentClass(),
                    "tag_new_car_service_list_fragment");
        }
        if (isNewDetectionService) {
            appendFragmentData(true, mEFragmentfactory.getGalleryFragmentClass(),
                    "tag_car_info_fragment");
        }
        mHideFragmentDatas.add(new FragmentData(NewDetailBannerFragment.class, "tag_car_banner_fragment"));

        mHideFragmentDatas.add(new FragmentData(DetailCarActiveFragment.class, "tag_activie_fragment"));

        if (!isNewDetectionService) {
            appendFragmentData(true, getFragmentFactory(mEFragmentfactory).getGalleryFragmentClass(),
                    "tag_car_info_fragment");
        }
        // 意向banner
        if (mCarDetailsModel.hasIntetionBanner()) {
            mHideFragmentDatas.add(new FragmentData(DetailIntentionFragment.class, "tag_detail_intention_fragment"));
        }
        mHideFragmentDatas.add(new FragmentData(DetailSalesmanFragment.class, "tag_salesman_fragment"));
        mHideFragmentDatas.add(new FragmentData(DetailNewSalesmanFragment.class, "tag_new_salesman_fragment"));
        if (mCarDetailsModel != null && mCarDetailsModel.mStrictSelectionShop != null && !TextUtils.isEmpty(mCarDetailsModel.mStrictSelectionShop.name)) {
            mHideFragmentDatas.add(new FragmentData(DetailNewStrictShopFragment.class, "tag_strict_shop_fragment"));
        }
        if (mCarDetailsModel != null && mCarDetailsModel.mMinorSerialRecommendModel != null && !Utils.isListEmpty(mCarDetailsModel.mMinorSerialRecommendModel.list)) {
            mHideFragmentDatas.add(new FragmentData(DetailBrandRankRecommedFragment.class, "tag_brank_rank_recommend_fragment"));
        } else if (mCarDetailsModel != null && mCarDetailsModel.mSimilarityModel != null && !Utils.isListEmpty(mCarDetailsModel.mSimilarityModel.mSimilarityCarList)) {
            mHideFragmentDatas.add(new FragmentData(DetailSimilarityRecommedFragment.class, "tag_similarity_car_fragment"));
        }
        // 精选服务索引
        mPickServicePosition = mHideIndex + mHideFragmentDatas.size() - 1;
        // mPickServicePosition, set just above, counts from mHideIndex to the last hidden entry
        // before the detection report: mHideIndex 3 with 12 hidden entries gives 14.
        if (mCarDetailsModel != null && mCarDetailsModel.isNewDetection()) {
            mHideFragmentDatas.add(new FragmentData(NewDetailDetectionReportFragment.class, "tag_detection_report_fragment"));
        } else if (mCarDetailsModel != null && mCarDetailsModel.mVehicleConditionDetection != null) {
            mHideFragmentDatas.add(new FragmentData(DetailDetectionReportFragment.class, "tag_detection_report_fragment"));
        }
        mHideFragmentDatas.add(new FragmentData(NewDetailBuyCarProcessFragment.class, "tag_buy_car_process_fragment"));
        if (mCarDetailsModel != null && mCarDetailsModel.mCarMaintainService != null) {
            mHideFragmentDatas.add(new FragmentData(NewDetailCarMaintenanceFragment.class, "tag_car_maintenance_fragment"));
        }
        if (!mCarDetailsModel.checkIsNewServiceInValid()) {
            mHideFragmentDatas.add(new FragmentData(NewDetailServiceAssuranceFragment.class, "tag_service_assurance_fragment"));
            mHideFragmentDatas.add(new FragmentData(NewDetailServiceBannerFragment.class, "tag_service_assurance_banner_fragment"));
        }
        mHideFragmentDatas.add(new FragmentData(NewDetailCommonProblemFragment.class, "tag_car_common_problem_fragment"));
        mHideFragmentDatas.add(new FragmentData(NewDetailExpertReviewsFragment.class, "tag_detail_expert_reviews_fragment"));
        mHideFragmentDatas.add(new FragmentData(CarComparisonFragment.class, "tag_car_series_comparison_fragment"));
        //车系比较索引
        mCarComprisonIndex = mHideIndex + mHideFragmentDatas.size();
    }

    /**
     * 精选服务自动滚动到指定位置
     */
    private void scrollToPickService() {
        // Only for cars on sale; shows the floating bar, moves to the selected-service module and
        // highlights its tab.
        if (mCarDetailsModel == null || !mCarDetailsModel.isOnSell()) {
            return;
        }
        mDetailPageBinding.setFloatingShown(true);
        moveToPosition(mPickServicePosition);
        setScrollPosition(mPickServiceIndex);
    }

    // 判断是否仍需滚动：目标项不可见，或可见但顶部未对齐到mTopOffset
    private boolean scrollToRealPosition(int position) {
        // A missing list answers false, as does a visible row whose child view is not found.
        if (mDetailPageBinding == null || mDetailPageBinding.moduleList == null
                || mDetailPageBinding.moduleList.getLayoutManager() == null) {
            return false;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager();
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
        if (position < firstPosition || position > lastPosition) {
            return true;
        } else {
            int index = position - firstPosition;
            return mDetailPageBinding.moduleList.getChildAt(index) != null && mDetailPageBinding.moduleList.getChildAt(index).getTop() - mTopOffset != 0;
        }
    }

    private void createTopHeadCurtainAppointment() {
        // Creates the appointment for the intent's clue id, or the model's when the intent had
        // none, and closes the top dialog if open; bindCreateJavaAppointment handles the response.
        if (mCarDetailsModel == null) {
            return;
        }
        String id;
        if (TextUtils.isEmpty(mClueId)) {
            id = mCarDetailsModel.mClueId;
        } else {
            id = mClueId;
        }
        mCarDetailViewModel.requestJavaAppointmentPrimary("detailPageUserCartain", id);
        if (mTopAppointDialog != null && mTopAppointDialog.isShowing()) {
            mTopAppointDialog.dismiss();
        }
    }

    private void dismissGuidePop(View view) {
        // Resets the popup type and drops the reference before removing the view, so a later
        // showGuidePop can add a new popup; any error is only logged.
        try {
            mDialogType = 0;
            if (this.mGuideViewWeakReference != null) {
                mGuideViewWeakReference.clear();
            }
            ((BaseActivity) getSafeActivity()).getContentView().removeView(view);
        } catch (Exception e) {
            DLog.error(NewCarDetailPageFragment.class.getSimpleName(), e.getMessage());
        }
    }

    /**
     * 曝光埋点
     */
    private void exposureTrack() {
        // Adds the listener that handles tab correction, exposure events and the header on each
        // scroll. It is added on every showCarDetail run, so a cache draw followed by a network
        // draw adds two.
        mDetailPageBinding.moduleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // An idle state after a tab click only corrects the position; exposure events
                    // are skipped for that stop.
                    if (isRecommendTabClick) {
                        if (scrollToRealPosition(isTabBindPos)) {
                            moveToPosition(isTabBindPos);
                        }
                        isRecommendTabClick = false;
                    } else {
                        if (isShowSales()) {
                            // Beseen event only when the card becomes fully visible after not
                            // being so at the previous stop.
                            if (!mSellerListShow
                                    && findFragmentByTag("tag_salesman_fragment") != null
                                    && isViewAllVisibility(
                                    findFragmentByTag("tag_salesman_fragment")
                                            .getWholeContentView())) {
                                new ListSalesmanBeseenTrack(getSafeActivity(),
                                        mCarDetailsModel.mClueId,
                                        mSellerIds)
                                        .asyncCommit();
                            }
                            // State saved after the check so the next stop compares against this
                            // one.
                            mSellerListShow =
                                    findFragmentByTag("tag_salesman_fragment") != null
                                            && isViewAllVisibility(
                                            findFragmentByTag("tag_salesman_fragment")
                                                    .getWholeContentView());
                            if (!mNewSellerListShow
                                    && findFragmentByTag("tag_new_salesman_fragment") != null
                                    && isViewAllVisibility(
                                    findFragmentByTag("tag_new_salesman_fragment")
                                            .getWholeContentView())) {
                                // 车详页新版销售卡片曝光埋点
                                new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL,
                                        NewCarDetailPageFragment.class)
                                        .setEventId("901577071465")
                                        .putParams("carid", mCarDetailsModel.mClueId)
                                        .putParams("salerid", mNewSellerId)
                                        .putParams("salername", mNewSellerName)
                                        .asyncCommit();
                            }
                            mNewSellerListShow =
                                    findFragmentByTag("tag_new_salesman_fragment") != null
                                            && isViewAllVisibility(
                                            findFragmentByTag("tag_new_salesman_fragment")
                                                    .getWholeContentView());
                        }

                        ExpandFragment buycarProcessFragment = findFragmentByTag("tag_buy_car_process_fragment");
                        if (buycarProcessFragment != null && buycarProcessFragment instanceof NewDetailBuyCarProcessFragment) {
                            NewDetailBuyCarProcessFragment newDetailBuyCarProcessFragment = (NewDetailBuyCarProcessFragment) buycarProcessFragment;
                            // Ads are re-applied before the exposure check, since the module may
                            // have been created after the ads arrived.
                            newDetailBuyCarProcessFragment.refreshUI(mBuyCarProcessAds);
                            int firstPos = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                            int lastPos = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findLastCompletelyVisibleItemPosition();

                            if (firstPos <= mBuyCarProcessIndex - 1 && mBuyCarProcessIndex - 1 <= lastPos) {
                                newDetailBuyCarProcessFragment.postBannerViewExposure();
                            }
                        }

                        ExpandFragment similarityCarFragment = findFragmentByTag("tag_similarity_car_fragment");
                        if (similarityCarFragment != null && similarityCarFragment instanceof DetailSimilarityRecommedFragment) {
                            ((DetailSimilarityRecommedFragment) similarityCarFragment).postExposure(1);
                        }

                        // 检测报告曝光
                        ExpandFragment reportFragment = findFragmentByTag("tag_detection_report_fragment");
                        if (reportFragment instanceof DetailDetectionReportFragment) {
                            ((DetailDetectionReportFragment) reportFragment).postVideoBeseenTrack();
                        } else if (reportFragment instanceof NewDetailDetectionReportFragment) {
                            NewDetailDetectionReportFragment detectionReportFragment = (NewDetailDetectionReportFragment) reportFragment;
                            detectionReportFragment.onRefresh();
                            detectionReportFragment.postBeseenTrack();
                        }
                        // 视频精播服务曝光
                        ExpandFragment videoPlayFragment = findFragmentByTag("tag_car_service_call_video_fragment");
                        if (videoPlayFragment instanceof DetailServiceCallVideoFragment) {
                            ((DetailServiceCallVideoFragment) videoPlayFragment).postBeseenTrack();
                        }
                        // 人工确认服务曝光
                        ExpandFragment voiceReplayFragment = findFragmentByTag("tag_car_service_call_voice_fragment");
                        if (voiceReplayFragment instanceof DetailServiceCallVoiceFragment) {
                            ((DetailServiceCallVoiceFragment) voiceReplayFragment).postBeseenTrack();
                        }
                        // 热聊精选
                        ExpandFragment sloonFragment = findFragmentByTag("tag_car_hot_talt_fragment");
                        if (sloonFragment instanceof DetailHotTalkNewFragment) {
                            ((DetailHotTalkNewFragment) sloonFragment).postBeseenTrack();
                        }
                        //视频推荐列表曝光
                        if (isShowVideoRecommend) {
                            // Only the recommendation list currently shown is reported.
                            postVideoListViewExposure();
                        } else {
                            postLikeCarRecommendViewExposure(); // 猜你喜欢
                        }

                        // For cars supporting the quality-revolution style, the archives module's
                        // list header is initialised at each stop.
                        if (mCarDetailsModel != null && mCarDetailsModel.isSupportQualityRevolution()) {
                            ExpandFragment paramsFragment = findFragmentByTag("tag_car_info_fragment");
                            if (paramsFragment != null && paramsFragment instanceof NewDetailCarArchivesFragment) {
                                ((NewDetailCarArchivesFragment) paramsFragment).initRecyclerHeader();
                            }
                        }
                        postBannerViewExposure();
                        postActiviesViewExposure();
                        postDetailCarViewExposure();
                        postStrictShopViewExposure();
                        if (!Utils.isListEmpty(mCarDetailViewModel.getQuestionItems())) {
                            startQuestionAnimation();
                        }
                        postNationalPurchaseExposure();
                        postIntentionExposure();
                        ExpandFragment carMaintenanceFragment = findFragmentByTag("tag_car_maintenance_fragment");
                        if (carMaintenanceFragment != null && carMaintenanceFragment instanceof NewDetailCarMaintenanceFragment) {
                            ((NewDetailCarMaintenanceFragment) carMaintenanceFragment).postBeSeenTrack();
                        }
                        postExpertReviewsExposure(); // 专家点评曝光
                        postCarComparisonExposure();// 车型对比曝光
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // A user drag ends programmatic mode so onScrolled resumes picking tabs; the
                    // question panel slides away while dragging and returns at the next stop.
                    isFormTabScroll = false;
                    if (!Utils.isListEmpty(mCarDetailViewModel.getQuestionItems())) {
                        closeQuestionAnimation();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Header fraction: getScrollY is the distance scrolled within the first row, or
                // 480 once that row is gone; -1 (row not found) is also treated as 480. So 240 px
                // gives 0.5, and 480 or more gives at least 1.
                int number = getScrollY();
                if (number < 0) {
                    number = 480;
                }
                float fraction = number / 480.0F;
                // Posts message 2 at once when scrolled past one screen height, otherwise message
                // 3, which hides the bottom bar.
                sendTimer(0, number > DeviceUtils.getScreenHeight() ? 2 : 3);
                if (!hasNotch()) {
                    refreshTopBar(fraction);
                }
                // The shadow under the title appears as soon as the list leaves the top.
                if (fraction <= 0.001f) {
                    mDetailPageBinding.shadowView.setVisibility(View.GONE);
                } else {
                    mDetailPageBinding.shadowView.setVisibility(View.VISIBLE);
                }
                // The detection report may change its video state on every scroll.
                ExpandFragment reportFragment = findFragmentByTag("tag_detection_report_fragment");//检测报告
                if (reportFragment instanceof DetailDetectionReportFragment) {
                    ((DetailDetectionReportFragment) reportFragment).performVideoViewStatus();
                } else if (reportFragment instanceof NewDetailDetectionReportFragment) {
                    ((NewDetailDetectionReportFragment) reportFragment).performVideoViewStatus();
                }

                // 下拉的时候，热门推荐栏目的tab没有选中处理--START
                if (isFormTabScroll) {
                    // During a programmatic move only the comparison tab is refreshed.
                    changeHotRecommTab();
                    return;
                }

                // For show status 0, each tab whose module is on screen can be selected: the
                // archives tab also shows the floating bar once its top reaches mTopOffset and
                // hides it otherwise; other tabs are selected when their top passes mTopOffset
                // scrolling down, or when the module straddles mTopOffset scrolling up. Other cars
                // never show the bar.
                if (mCarDetailsModel != null && mDetailPageBinding != null && mDetailPageBinding.moduleList != null && mDetailPageBinding.moduleList.getLayoutManager() != null && mCarDetailsModel.mShowStatus == 0) {
                    LinearLayoutManager manager = (LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager();
                    int firstItemPosition = manager.findFirstVisibleItemPosition();
                    int lastItemPosition = manager.findLastVisibleItemPosition();
                    for (TabBar bar : mTabBarList) {
                        if (bar != null && bar.position >= firstItemPosition && bar.position <= lastItemPosition) {
                            View childView = mDetailPageBinding.moduleList.getChildAt(bar.position - firstItemPosition);
                            if (childView != null) {
                                int topNew = childView.getTop();
                                int bottomNew = childView.getBottom();
                                // 车档
                                if (getResource().getString(R.string.car_archives_bar).equals(bar.title)) {
                                    if (topNew <= mTopOffset) {
                                        setScrollPosition(mTabBarList.indexOf(bar));
                                        isShowAuchorBar = true;
                                        mDetailPageBinding.setFloatingShown(isShowAuchorBar);
                                    } else {
                                        isShowAuchorBar = false;
                                        mDetailPageBinding.setFloatingShown(isShowAuchorBar);
                                    }
                                } else {
                                    if (dy > 0 && topNew <= mTopOffset) {
                                        setScrollPosition(mTabBarList.indexOf(bar));
                                    } else if (dy < 0 && topNew <= mTopOffset && bottomNew >= mTopOffset) {
                                        setScrollPosition(mTabBarList.indexOf(bar));
                                    }
                                }
                            }
                        }
                    }
                } else {
                    mDetailPageBinding.setFloatingShown(false);
                }
                // 下拉的时候，热门推荐栏目的tab没有选中处理--END
                changeHotRecommTab();
            }
        });
    }

    /**
     * 获取子Fragment工厂 对abtest进行兼容
     */
    private AbstractDetailFragmentFactory getFragmentFactory(AbstractDetailFragmentFactory... factorys) {
        // Picks the factory for a module, honouring the AB switch and the exclusions: E when the
        // switch is on and E is not excluded, else simple unless excluded, else first. Passing
        // mEFragmentfactory alone therefore always yields the simple factory.
        boolean is = AbTestServiceImpl.getInstance().useEFragmentFactory() && !isNeedExclude(mEFragmentfactory, factorys);
        if (is) {
            return mEFragmentfactory;
        } else if (!isNeedExclude(mSimpleFragmentFactory, factorys)) {
            return mSimpleFragmentFactory;
        } else {
            return mFirstFragmentFactory;
        }
    }

    /**
     * 获取销售列表， 当用户登陆成功时候获取销售
     */
    private void getSalesList(String clueId, boolean isLoginGetSalesList) {
        // Only cars with the salesman feature request the list; the flag tells bindSaleInfo
        // whether this fetch followed a login.
        if (isShowSales()) {
            mIsSalesInfoFromLogin = isLoginGetSalesList;
            mCarDetailViewModel.requestSalesmanList(clueId);
        }
    }

    /**
     * 获取当前的Y偏移量
     */
    private int getScrollY() {
        // While row 0 is first, position is 0, so the result is minus its top, e.g. top -120 gives
        // 120. Any other first row gives 480, the full fade distance in onScrolled; a missing view
        // gives -1.
        int position = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findFirstVisibleItemPosition();
        if (position == 0) {
            View view = mDetailPageBinding.moduleList.getLayoutManager().findViewByPosition(position);
            if (view == null) {
                return -1;
            } else {
                return position * view.getHeight() - view.getTop();
            }
        }
        return 480;
    }

    /**
     * 跳转日租Bubble
     */
    private void goRendCarH5(String eventCode) {
        // Opens the bubble url only when it exists, then sends the click with the given event id.
        if (null != mCarDetailsModel && null != mCarDetailsModel.mRentCar && null != mCarDetailsModel.mRentCar.bubble && !TextUtils.isEmpty(mCarDetailsModel.mRentCar.bubble.url)) {
            Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(), mCarDetailsModel.mRentCar.bubble.url, "", "");
            new CommonClickTrack(PageType.DETAIL, getSafeActivity().getClass()).setEventId(eventCode).putParams("carid", mCarDetailsModel.mClueId).putParams("listfromcity", mCarDetailsModel.mDomain).asyncCommit();
        }
    }

    /**
     * 根据对应的条件跳转咨询页
     */
    private void gotoChat() {
        // Guests are sent to login when the AB switch requires it; otherwise, and for logged-in
        // users, the chosen question is tracked and chat opened about it. Nothing happens without
        // a chosen question.
        if (!UserHelper.getInstance().isLoggedIn()) {
            if (AbTestServiceImpl.getInstance().isLoginRequiredForChat()) {
                appointJumpLoginActivity(LoginSourceConfig.CAR_DETAIL_QUESTION);
            } else {
                if (mQuestion == null) {
                    return;
                }
                new CommonClickTrack(PageType.DETAIL, NewCarDetailPageFragment.class)
                        .putParams("pos", mQuestion.mPos)
                        .putParams("question", mQuestion.mText)
                        .setEventId("901545643796")
                        .asyncCommit();
                //跳转聊天室后 调咨询接口
                ImService.getInstance().startIm(getSafeActivity(), mCarDetailsModel.mClueId, mQuestion.mPos, getKeyboardHelper(), "");
            }
        } else {
            if (mQuestion == null) {
                return;
            }
            new CommonClickTrack(PageType.DETAIL, NewCarDetailPageFragment.class)
                    .putParams("pos", mQuestion.mPos)
                    .putParams("question", mQuestion.mText)
                    .setEventId("901545643796")
                    .asyncCommit();
            //跳转聊天室后 调咨询接口
            ImService.getInstance().startIm(getSafeActivity(), mCarDetailsModel.mClueId, mQuestion.mPos, getKeyboardHelper(), "");
        }
    }

    /**
     * 处理动画展示后逻辑
     */
    private void handleAfterGuideLayerViewClosed() {
        // Common exit of the guide: the floating ad, top curtain and title and reminder data held
        // back while the guide was pending now apply, the guide is marked finished off the main
        // thread, and the top appointment is rescheduled for 10 s.
        closeGuideLayer();
        mDetailPageBinding.moduleList.smoothScrollToPosition(0);
        showFloatAdView();
        showTopCurtain();
        ThreadManager.runInBackground(() -> AppBeginGuideService.getInstance().markGuideFinished());
        if (mNewDetailTitleViewHolder != null) {
            mNewDetailTitleViewHolder.setData(mCarDetailsModel);
        }
        if (null != mNewDetailRemindViewHolder) {
            mNewDetailRemindViewHolder.setData(mCarDetailsModel);
        }
        if (null != mHandler) {
            mHandler.removeMessages(6);
        }
        sendTimer(10, 6);
    }

    private boolean hasNotch() {
        return NotchScreenUtils.hasNotch(getContext());
    }

    // 是否是登录的时候触发获得在线客服回调
    private boolean mIsSalesInfoFromLogin;
    /**
     * Raised by startQuestionAnimation when it cancels a running slide, cleared when a closing
     * slide starts; a closing slide hides the panel at its end only while this is false.
     */
    private boolean mIsStart;
    // 缓存标识
    private long mLastModified = 0;
    /**
     * Salesman chosen before a login; chat opens with it after login for ONLINE_SALESMAN.
     */
    private SalesmanInfoModel.SalemanModel mListOnlineSalesman;
    /**
     * Position plus one of the national purchase module.
     */
    private int mNationlPurchaseIndex;

    //新详情页请求数据
    private NewCarDetailModel mNewCarDetailModel;
    /**
     * Position plus one of the car archives or gallery module.
     */
    private int mNewDetailCarIndex;
    private NewDetailRemindViewHolder mNewDetailRemindViewHolder;
    private Dialog mNotWorkTimeDialog;
    /**
     * Index in mTabBarList of the tab highlighted when scrolling to the selected services; -1 if
     * no tab existed yet.
     */
    private int mPickServiceIndex;
    /**
     * Adapter position of the row before the detection report, target of scrollToPickService.
     */
    private int mPickServicePosition;
    private QuestionDialog mQueDialog;
    /**
     * Target of the second alignment step scheduled by moveToPosition.
     */
    private int mScrollIndex;
    private AbstractDetailFragmentFactory mSimpleFragmentFactory;
    private LocalStorage mStorage;//离线存储
    /**
     * Raw open extra; cleared once the main_feature scroll has been considered, so it is handled
     * once.
     */
    private String mStrOpenAction;
    private int mStrictShopIndex;
    private int mTitleBarHeight;
    private TopAppointDialog mTopAppointDialog;
    /**
     * Pixel offset from the list top at which a module counts as reaching the top; set in
     * initViewBinding.
     */
    private int mTopOffset;

    //列表数据集合
    private final List<Object> mDatas = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DelectCompareEvent event) {
        // The compare count in the title is refreshed after a car is removed from compare.
        if (mNewDetailTitleViewHolder != null) {
            mNewDetailTitleViewHolder.refreshCompareCount();
        }
    }

    //更新未读消息数量显示
    @Override
    public void onMessageCount(int total, int receiverCount) {
        // The total unread count from MessageCenter goes straight into the title.
        mNewDetailTitleViewHolder.updateTitleText(total);
    }

    @Override
    public void onNewRecommendCarClick(int page, boolean isLeft, DetailRecommendCarModel.RecommendCarItem recommendCarItem) {
        if (recommendCarItem == null) {
            return;
        }
        int pageNo = 0;
        int newPage = page - mRecommendTitlePosition - 1;
        if (newPage > 0) {
            pageNo = newPage;
        }
        int position = 0;
        if (isLeft) {
            position = pageNo * 2;
        } else {
            position = pageNo * 2 + 1;
        }
        CannixihuanItemClickTrack itemClickListTrack = new CannixihuanItemClickTrack(getSafeActivity(), mCarDetailsModel.mShowStatus);
        itemClickListTrack.setCarId(recommendCarItem.mClueId);
        itemClickListTrack.setPageNo(0);
        itemClickListTrack.setPosition(position);
        itemClickListTrack.setIsBaomai(recommendCarItem.mSaleType);
        itemClickListTrack.asyncCommit();
        openNewDetail(recommendCarItem.mPuid, recommendCarItem.mClueId, recommendCarItem.mDetailUrl);
    }

    @Override
    public void onNewRecommendVideoClick(int page, boolean isLeft, DetailRecommendVideoModel.RecommendVideoItemModel recommendVideoItem) {
        if (recommendVideoItem == null) {
            return;
        }
        CarDetailVideoRecommendTrack track = new CarDetailVideoRecommendTrack(this, StatisticTrack.StatisticTrackType.CLICK);
        track.setVideoId(recommendVideoItem.mVideoId);
        track.asyncCommit();
        Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(), recommendVideoItem.mLink, "", "");

    }

    @Override
    public void onPauseImpl() {
        // The keyboard is hidden and a RecentBrowseEvent posted whenever the page pauses.
        super.onPauseImpl();
        KeyboardUtils.hideKeyboard(getSafeActivity());
        EventBusService.getInstance().post(new RecentBrowseEvent());
    }

    @Override
    public void onResumeImpl() {
        // Title login state, favorite visibility and price notice are refreshed on each resume
        // once a car is loaded.
        super.onResumeImpl();
        if (mNewDetailTitleViewHolder != null && mCarDetailsModel != null) {
            mNewDetailTitleViewHolder.onLoginResumed();
            mNewDetailTitleViewHolder.updateFavoriteVisibility();
            mNewDetailTitleViewHolder.updateReducePriceNotice();
        }
        //在当前页面中，切换被背底的时候重新曝光注册
        postExposureTrack();
    }

    @Override
    public void onSelectChange(int selectId) {
        if (!Utils.isListEmpty(mNewRecommendCars) && !Utils.isListEmpty(mNewRecommendVideos)) {
            if (selectId == 0) {//切换至卖车推荐
                mDatas.removeAll(mNewRecommendVideos);
                mDatas.remove(getNoMoreTip());
                isShowVideoRecommend = false;
                mDatas.addAll(mNewRecommendCars);
                mDatas.add(getNoMoreTip());
                mAdapter.setItems(mDatas);
                mAdapter.notifyDataSetChanged();
                new DetailRecommendTitleClickTrack(this)
                        .setEventId("901545642989")
                        .asyncCommit();
            } else {//切换至视频推荐
                mDatas.removeAll(mNewRecommendCars);
                mDatas.remove(getNoMoreTip());
                isShowVideoRecommend = true;
                mDatas.addAll(mNewRecommendVideos);
                mDatas.add(getNoMoreTip());
                mAdapter.setItems(mDatas);
                mAdapter.notifyDataSetChanged();
                new DetailRecommendTitleClickTrack(this)
                        .setEventId("901545642912")
                        .asyncCommit();
            }
        }
    }

    //隐藏的信息fragment数据集合
    private final List<Object> mHideFragmentDatas = new ArrayList<>();
    // Tab栏list
    private final List<TabBar> mTabBarList = new ArrayList<>();

    //推荐车辆和推荐视频
    private List<List<DetailRecommendCarModel.RecommendCarItem>> mNewRecommendCars = new ArrayList<>();

    /**
     * Videos grouped two per row like the car pairs.
     */
    private List<List<DetailRecommendVideoModel.RecommendVideoItemModel>> mNewRecommendVideos = new ArrayList<>();
    /**
     * Title row data keyed tag_car and tag_video; the map object itself is inserted into mDatas as
     * the title row.
     */
    private Map<String,String> mRecommedTitleMap = new HashMap<>();

    //推荐标题所在位置
    private int mRecommendTitlePosition = 0;
    private int mScrollBy = -1;

    /**
     * Page number sent with the recommended car request.
     */
    private int mRecommendCarPage = 1;
    private int mRecommendVideoPage = 1;
    /**
     * Each flag turns true when its response arrives, whatever its status; title and rows are
     * added only when both are true, so the later response adds them. showSuccessView resets both.
     */
    private boolean mRecommedCarFinish = false;
    private boolean mRecommedVideoFinish = false;
    /**
     * 上方飞卡是否已经展示过
     */
    private boolean topHasShown = false;
    /**
     * Guards registerNetworkReceiver and tells onDestroyImpl to unregister.
     */
    private boolean isRegisterNetworkReceiver = false;
    /**
     * From open=coupon; each network success then opens the coupon list.
     */
    private boolean mIsOpenCouponDialog = false;
    //详情页缓存逻辑
    private static final String TAG_CACHE = "NewCarDetailPageFragment.CacheData";
    /**
     * Whether the cached detail is on screen; it decides whether a network failure shows the error
     * view.
     */
    private AtomicBoolean hasLocalCacheData = new AtomicBoolean(false);
    /**
     * Whether a network detail has arrived; the receiver re-requests only while it is false, and
     * showCarDetail shows the bottom module when it or the cache says data exists.
     */
    public AtomicBoolean hasNetworkData = new AtomicBoolean(false);
    private NetWorkConnectionReceiver mNetWorkConnectionReceiver = new NetWorkConnectionReceiver();
    /**
     * Same text as the web page source checked in the WebFinishEvent handler.
     */
    public static final String FORM_DOWN_PAYMENTS = "from_down_payments";

    /**
     * Raised when the main_feature action is handled in bindRecommendCarData.
     */
    public boolean fastScrollOnCreate = false;
    /**
     * 是否等待展示飞卡
     */
    public boolean prepareToShowTopCurtain = false;
    /**
     * True between the IM pre-dialog's show and close events; showTopCurtain defers while set.
     */
    public boolean showingImPreDialog = false;

    /**
     * Re-requests the detail when connectivity is back and no network detail has arrived; any
     * error while reading the state is ignored.
     */
    private class NetWorkConnectionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                String action = intent.getAction();
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    ConnectivityManager connectivityManager =
                            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo mobNetInfo = connectivityManager.getActiveNetworkInfo();
                    if (mobNetInfo != null && mobNetInfo.isConnected()) {
                        if (!hasNetworkData.get()) {
                            httpData();
                        }
                    }

                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Login source of the last action that needed login; autoOption resumes that action.
     */
    public int mLoginEventOptStatus; //记录登录事件

    private void addFragmentAndView(ExpandFragment fragment, View view) {
        // Keyed by class name, so a class has at most one tracked fragment and view.
        mFragments.put(fragment.getClass().getName(), fragment);
        mViews.put(fragment.getClass().getName(), view);
    }

    private void addItemViewType() {
        // Registers the recommendation row types; the title type gets the video section icon url,
        // or empty text when the model has none.
        Map<String, String> iconList = mCarDetailsModel.mSectionIconList;
        String iconUrl = "";
        if (!Utils.isMapEmpty(iconList) && !TextUtils.isEmpty(iconList.get("video_recommend"))) {
            iconUrl = iconList.get("video_recommend");
        }
        mAdapter.registerItemViewType(new NewRecommendVideoViewType(this));
        mAdapter.registerItemViewType(new NewRecommendCarViewType(this));
        mAdapter.registerItemViewType(new NewRecommendTitleViewType(this,iconUrl));
        mAdapter.registerItemViewType(new NewRecommendNoMoreViewType());

    }

    private void addRecommendCarList(List<DetailRecommendCarModel.RecommendCarItem> modelList) {
        // Groups items two per row: 5 items give rows [0,1], [2,3] and [4]. Earlier pairs are
        // dropped first.
        if (!Utils.isListEmpty(mNewRecommendCars)) {
            mNewRecommendCars.clear();
        }
        List<List<DetailRecommendCarModel.RecommendCarItem>> cacheList = new ArrayList<>();
        for (int i = 0; i < modelList.size(); i += 2) {
            List<DetailRecommendCarModel.RecommendCarItem> recommendCarItems =
                    new ArrayList<>();
            recommendCarItems.add(modelList.get(i));
            if ((i + 1) < modelList.size()) {
                recommendCarItems.add(modelList.get(i + 1));
            }
            cacheList.add(recommendCarItems);
        }
        mNewRecommendCars.addAll(cacheList);
    }

    private void addRecommendVideoList(List<DetailRecommendVideoModel.RecommendVideoItemModel> modelList) {
        // Same two-per-row grouping for videos.
        if (!Utils.isListEmpty(mNewRecommendVideos)) {
            mNewRecommendVideos.clear();
        }
        List<List<DetailRecommendVideoModel.RecommendVideoItemModel>> cacheList = new ArrayList<>();
        for (int i = 0; i < modelList.size(); i += 2) {
            List<DetailRecommendVideoModel.RecommendVideoItemModel> recommendVideoItems =
                    new ArrayList<>();
            recommendVideoItems.add(modelList.get(i));
            if ((i + 1) < modelList.size()) {
                recommendVideoItems.add(modelList.get(i + 1));
            }
            cacheList.add(recommendVideoItems);
        }
        mNewRecommendVideos.addAll(cacheList);
    }

    // Hidden fragments go to a separate list from the visible ones.
    private boolean appendFragmentData(boolean hidden, Class fragmentClass, String tag) {
        // Returns false, adding nothing, when the factory gives no class; callers use this to add
        // a tab only for a module that was added.
        if (fragmentClass == null) {
            return false;
        }
        if (!hidden) {
            mDatas.add(new FragmentData(fragmentClass, tag));
        } else {
            mHideFragmentDatas.add(new FragmentData(fragmentClass, tag));
        }
        return true;
    }

    private void autoOption() {
        // Resumes the action that sent the user to login, chosen by the stored source; the coupon
        // sources reopen the list, with type 1 for the presale source.
        int type = mLoginEventOptStatus;
        if (type == LoginSourceConfig.DETAIL_PRICE_REDUCE) {
            if (mCarDetailsModel != null) {
                mCarDetailViewModel.fetchReduceInfoAlt();
            }
        } else if (type == LoginSourceConfig.DETAIL_COLLECT) {
            if (mDetailBottomFragment != null) {
                mDetailBottomFragment.doCollect();
            }
        } else if (type == LoginSourceConfig.DETAIL_CHAT) {
            if (mDetailBottomFragment != null) {
                mDetailBottomFragment.chatClick();
            }
        } else if (type == LoginSourceConfig.DETAIL_ASK_PRICE || type == LoginSourceConfig.DETAIL_INQUIRY) {
            openAskPricePage(mLoginEventOptStatus, "5.5.39.c2c-common_direct-appoint.88.1");
        } else if (type == LoginSourceConfig.DETAIL_COMPARE) {
            if (mNewDetailTitleViewHolder != null) {
                mNewDetailTitleViewHolder.onCompareClick();
            }
        } else if (type == LoginSourceConfig.DETAIL_APPOINT) {
            if (mDetailBottomFragment != null) {
                mDetailBottomFragment.openAppointPage("5.5.39.c2c-common_direct-appoint.87.5");
            }
        } else if (type == LoginSourceConfig.MINE_FAVORITES) {
            Bundle bundle = new Bundle();
            bundle.putString("mti", "5.5.39.c2c-common_direct-appoint.81");
            ARouterUtils.navigateWithBundle("/mine/favorites", bundle);
        } else if (type == LoginSourceConfig.MESSAGE_LIST) {
            ARouterUtils.navigateTo("/message/list");
        } else if (type == LoginSourceConfig.TOP_CURTAIN_APPOINT) {
            createTopHeadCurtainAppointment();
        } else if (type == LoginSourceConfig.DETAIL_COUPON || type == LoginSourceConfig.DETAIL_PRESALE_COUPON) {
            openCouponDialogClick(mLoginEventOptStatus == LoginSourceConfig.DETAIL_PRESALE_COUPON ? 1 : 0);
        }
    }

    private void bindDetailBanner() {
        // Successful banner ad maps are applied; anything without data is ignored.
        mCarDetailViewModel.observeBannerAds(this, new BaseObserver<Resource<Model<Map<String, List<BannerService.AdModel>>>>>() {
            @Override
            protected void onValue(@Nullable Resource<Model<Map<String, List<BannerService.AdModel>>>> resource) {
                if (resource == null || resource.data == null || resource.data.data == null) {
                    return;
                }

                if (resource.status == 2) {
                    showBannerAd(resource.data.data);
                }
            }
        });
    }

    private void bindDetailInfoLiveData() {
        // Detail request results. -1: hide loading, show the no-network bar and, only without a
        // cached page, the error view after 50 ms; report and watch connectivity. 1: loading. 2:
        // parse the JSON text into CarDetailsModel, draw it, cache the raw text, open coupons if
        // asked. Others: like failure without delay, plus an error report.
        mCarDetailViewModel.observeCarDetail(this, new BaseObserver<Resource<Model<String>>>() {
            @Override
            protected void onValue(@Nullable Resource<Model<String>> resource) {
                switch (resource.status) {
                    case -1: //失败
                        getLoadingView().hide();
                        hasNetworkData.set(false);
                        mDetailPageBinding.titleBarBinding.noNetLayout.setVisibility(View.VISIBLE);
                        if (!hasLocalCacheData.get()) {
                            ThreadManager.postDelayed(() -> {
                                showError(getResource().getString(R.string.no_net));
                                mDetailPageBinding.titleBarBinding.noNetLayout.setVisibility(View.INVISIBLE);
                            }, 50);
                        }
                        trackPageloadErr();
                        registerNetworkReceiver();
                        DLog.e(TAG_CACHE, "bindDetailInfoLiveData error");

                        break;
                    case 1://loading
                        getLoadingView().show();
                        mDetailPageBinding.titleBarBinding.noNetLayout.setVisibility(View.INVISIBLE);
                        break;
                    case 2://success
                        hasNetworkData.set(true);
                        // The true argument marks the network path in showSuccessView.
                        showSuccessView(JSON.parseObject(resource.data.data, CarDetailsModel.class),true);
                        if (CacheDataFacade.isCacheEnabled()) {
                            CacheDataFacade.saveDetailCache(mClueId, resource.data.data);
                        }
                        if (mIsOpenCouponDialog) {
                            openCouponDialogClick(0);
                        }
                        DLog.d(TAG_CACHE, "bindDetailInfoLiveData success");
                        break;
                    default:
                        getLoadingView().hide();
                        hasNetworkData.set(false);
                        mDetailPageBinding.titleBarBinding.noNetLayout.setVisibility(View.VISIBLE);
                        if (!hasLocalCacheData.get()) {
                            showError(getResource().getString(R.string.no_net));
                            mDetailPageBinding.titleBarBinding.noNetLayout.setVisibility(View.INVISIBLE);
                        }
                        Map<String, String> map = new ArrayMap<>();
                        map.put("puid", TextUtils.isEmpty(mPuid) ? "mPuid == null" : mPuid);
                        map.put("response code", String.valueOf(resource.status));
                        SentryTrack.track("详情页getSourceDetail response异常", "detail", map);
                        registerNetworkReceiver();
                        break;
                }
            }
        });
    }

    public FinanceAdModel mFinanceAdModel;

    /**
     * Keeps the last successful finance ad for the web-return handlers.
     */
    private void bindFinacePopData() {
        mCarDetailViewModel.observeFinanceAd(this, new BaseObserver<Resource<Model<FinanceAdModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<FinanceAdModel>> resource) {
                if (resource.status == 2) {
                    mFinanceAdModel = resource.data.data;
                }
            }
        });
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        // The binding must exist before initCacheData, which may call httpData and
        // showSuccessView, and the intent fields must be read before initCacheData uses mClueId.
        super.onViewCreatedImpl(view, savedInstanceState);

        mExcludeClueId = getSafeActivity().getIntent().getStringExtra("exclude_clue_id");
        initViewBinding();
        initData();
        initCacheData();
        bindDetailBanner();
        bindNewBanner();
        bindRecommendCarData();    //推荐车辆
        bindRecommendVideoData();    //推荐视频
        bindDetailInfoLiveData();
        bindFinacePopData();
        bindSaleInfo();
        bindGetSaleManPhone();
        bindQuestion();       //提问
        bindVideoCallGuideData();
        bindServiceOnCallData();
        bindTopAppointData();
        bindCouponListData();//优惠券弹窗
        bindCreateJavaAppointment();
        bindHeadCurtainOperator();
        bindSocialPopUpData();
        MessageCenter.getInstance().refreshMessageCount();

        //延时释放内存
        ThreadManager.postDelayed(() -> MemoryUtils.getInstance().trimMemory(), MemoryUtils.getInstance().getTrimDelay());
    }

    @Override
    protected void onVisibilityImpl(int visibility) {
        super.onVisibilityImpl(visibility);

        if (visibility == View.VISIBLE) {
            //缓存过期时重新请求数据
            if (mLastModified != 0 && GlobleConfigService.getInstance().isCacheExpired(mLastModified)) {
                httpData();
            }

            if (mCarSocialPopupModel != null && !mCarSocialPopupModel.poped && mHandler != null) {
                int time = 10;
                if (mCarSocialPopupModel.socialExpertDocumentModel != null
                        && mCarSocialPopupModel.socialExpertDocumentModel.showTime > 0) {
                    time = mCarSocialPopupModel.socialExpertDocumentModel.showTime;
                }
                sendTimer(time, 8);

            }
            if (!topHasShown
                    && AbTestServiceImpl.getInstance().isAutoShowTopCurtain()
                    && !AppBeginGuideService.getInstance().shouldShowDetailGuide()
            ) {
                if (mHandler != null) {
                    mHandler.removeMessages(6);
                }
                sendTimer(10, 6);
            }
        } else {
            if (mQueDialog != null) {
                mQueDialog.dismiss();
            }

            if (mTopAppointDialog != null && mTopAppointDialog.isShowing()) {
                // Dismiss reason 0 is recorded when hiding the page closes the dialog.
                mTopAppointDialog.setDismissReason(0);
                mTopAppointDialog.dismiss();
            }

            if (mHandler != null) {
                mHandler.removeMessages(6);
                mHandler.removeMessages(8);
            }
        }
    }

    /**
     * 打开询价页面
     */
    public void openAskPricePage(int flag, String requestId) {
        //根据loginSource做埋点区分
        String title = flag == LoginSourceConfig.ASK_PRICE_BOTTOM ? "app_detail_asking_price_bottom" : "app_detail_asking_price_right_top";
        // ASK_PRICE_BOTTOM uses the bottom title, any other flag the top-right one; the IM AB
        // value defaults to the text 0 without AB data.
        String abTest = "0"; // 详情页立即询价走IM时传的abTest参数
        if (mCarDetailsModel != null && mCarDetailsModel.mAbTest != null) {
            abTest = mCarDetailsModel.mAbTest.mImAbTest;
        }
        ImService.getInstance().openAskPrice(getSafeActivity(), UserHelper.getInstance().getLoginPhone(), mCarDetailsModel.mClueId, title, abTest, requestId);
    }

    private void showExpertReviewsView(NewCarDetailModel model) {
        // Passes appraise info to the view model, then refreshes the expert reviews module if it
        // exists.
        if (model == null) {
            return;
        }

        NewCarDetailModel.AppraiseInfo appraiseInfo = model.mAppraiseInfo;
        if (appraiseInfo == null) {
            return;
        }

        if (mCarDetailViewModel == null) {
            return;
        }

        mCarDetailViewModel.setAppraiseInfo(appraiseInfo);
        SafeFragment expertReview = findFragmentByTag("tag_detail_expert_reviews_fragment");
        if (expertReview == null || !(expertReview instanceof NewDetailExpertReviewsFragment)) {
            return;
        }

        expertReview.onRefreshImpl();
    }

    private void showFloatAdView() {
        // Shows the first floating-window ad, with a show event, once a car is loaded.
        if (mAdModelMap != null && mAdModelMap.get("app_detail_floating_window") != null && !Utils.isListEmpty(mAdModelMap.get("app_detail_floating_window"))) {
            BannerService.AdModel adModel = mAdModelMap.get("app_detail_floating_window").get(0);
            if (adModel != null && mCarDetailsModel != null) {
                new AdShowTrack(getSafeActivity(), com.cylavik.framework.core.track.PageType.DETAIL).setEventId(adModel.ge).asyncCommit();
                if (mDetailPageBinding.floatingView != null) {
                    mDetailPageBinding.floatingView.setFragment(this);
                    mDetailPageBinding.floatingView.setData(adModel);
                    mDetailPageBinding.floatingView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void showGuidePop(View view, VideoCallGuideModel videoCallGuideModel) {
        // One popup at a time: it is added over the activity content view and referenced weakly.
        // Types 2 and 3 also start locating so the address can be filled in.
        try {
            if (mGuideViewWeakReference != null && mGuideViewWeakReference.get() != null) {
                return;
            }

            mGuideViewWeakReference = new WeakReference<>(view);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ((BaseActivity) getSafeActivity()).getContentView().addView(view, params);
            if (videoCallGuideModel.dialogType == 1) {
                new CommonShowTrack(PageType.DETAIL, NewCarDetailPageFragment.class).setEventId("901545645007").asyncCommit();
            } else if (videoCallGuideModel.dialogType == 2) {
                new CommonShowTrack(PageType.DETAIL, NewCarDetailPageFragment.class).setEventId("901545645321").asyncCommit();
                initLocation();
            } else if (videoCallGuideModel.dialogType == 3) {
                new CommonShowTrack(PageType.DETAIL, NewCarDetailPageFragment.class).setEventId("901545645322").asyncCommit();
                initLocation();
            }
        } catch (Exception e) {
            DLog.e(NewCarDetailPageFragment.class.getSimpleName(), e.getMessage());
        }
    }

    private void showNewBannerAd(Map<String, List<BannerService.AdModel>> map) {
        // Only the first sale-standard ad is given to the view model.
        if (Utils.isMapEmpty(map)) {
            return;
        }

        List<BannerService.AdModel> adModelList = map.get("app_detail_sale_standard");
        if (Utils.isListEmpty(adModelList)) {
            return;
        }

        BannerService.AdModel adModel = adModelList.get(0);
        if (adModel == null) {
            return;
        }

        if (mCarDetailViewModel == null) {
            return;
        }

        mCarDetailViewModel.setFloatAd(adModel);
    }

    private void showNewSalesmanFragment(SalesmanInfoModel.RecommandCard recommandCard) {
        // The large salesman card hides when there is no WeChat salesman list, then refreshes.
        if (findFragmentByTag("tag_new_salesman_fragment") == null || findFragmentByTag("tag_new_salesman_fragment").getWholeContentView() == null) {
            return;
        }
        findFragmentByTag("tag_new_salesman_fragment").getWholeContentView().setVisibility((recommandCard == null || Utils.isListEmpty(recommandCard.salemanWeiXinModels)) ? View.GONE : View.VISIBLE);
        findFragmentByTag("tag_new_salesman_fragment").onRefreshImpl();
    }

    private void showNoData(String apiErrorMsg) {
        getEmptyView().setClickable(true);
        getEmptyView().showEmptyMessage(0, apiErrorMsg);
    }

    private void showQuestionDialog() {
        // Opens only while the fragment is visible to the user and questions exist; picking one
        // opens chat, and dismissing turns the arrow back.
        if (!getUserVisibleHint()) {
            return;
        }

        if (mCarDetailViewModel == null || Utils.isListEmpty(mCarDetailViewModel.getQuestionItems())) {
            return;
        }

        new CommonClickTrack(PageType.DETAIL, NewCarDetailPageFragment.class).setEventId("901545643795").asyncCommit();
        mQuestion = null;

        mQueDialog = new QuestionDialog(getSafeActivity(), mCarDetailViewModel.getQuestionItems(), new QuestionDialog.OnQuestionItemClickListener() {
            @Override
            public void onItemClick(QuestionModel.QuestionItemModel question) {
                mQuestion = question;
                gotoChat();
            }
        });

        mQueDialog.setOnDismissListener(dialog -> rotateArrow(mDetailPageBinding.shareIcon));
        mQueDialog.show();
    }

    private void showSalesmanFragment(List<SalesmanInfoModel.SalemanModel> salesMan) {
        // The small salesman card hides for an empty list, then refreshes.
        if (findFragmentByTag("tag_salesman_fragment") == null || findFragmentByTag("tag_salesman_fragment").getWholeContentView() == null) {
            return;
        }
        findFragmentByTag("tag_salesman_fragment").getWholeContentView().setVisibility(Utils.isListEmpty(salesMan) ? View.GONE : View.VISIBLE);
        findFragmentByTag("tag_salesman_fragment").onRefreshImpl();
    }

    private void showSuccessView(CarDetailsModel carDetailsModel, boolean isFromCache) {

        // Called with false from the cache load and true from the network response, so the social
        // popup request follows the network result. Detail-to-detail opens keep the loading view
        // until the end.
        if (!isFromDetail()) {
            getLoadingView().hide();
            getEmptyView().hide();
        }

        mDetailPageBinding.bottomBar.setVisibility(View.VISIBLE);

        // Time of the last draw; onVisibilityImpl checks it for expiry.
        mLastModified = System.currentTimeMillis();
        mCarDetailsModel = carDetailsModel;

        mCarDetailViewModel.requestNewCarDetail(mCarDetailsModel.mClueId);
        if (isFromCache) {
            mCarDetailViewModel.requestSocialPopup(mCarDetailsModel.mClueId);
        }

        // Shared holder keyed by this fragment's hashCode; removed in onDestroyImpl.
        CarDetailModelHolder.getInstance().putModel(hashCode(), mCarDetailsModel);

        bindHighLightPopupController();

        // 处理数据返回错误的情况
        if (mCarDetailsModel == null || TextUtils.isEmpty(mCarDetailsModel.mClueId)) {
            // A model without a clue id shows the empty view and reports the puid.
            showNoData(getResource().getString(R.string.data_empty));
            sentryPuid();
        } else {
            mCarDetailsModel.preHandleData();
            mCarDetailViewModel.setDetailModel(mCarDetailsModel);
            if (mCarDetailsModel != null && !TextUtils.isEmpty(mCarDetailsModel.mClueId)) {

                RecentBrowseUtils.getInstance().recordBrowse(mCarDetailsModel.mClueId);
            }
            trackPageLoad();

            mCarDetailViewModel.requestFinancePopup(mCarDetailsModel.mClueId);

            try {
                if (isFromCache || CacheDataFacade.hasClue(carDetailsModel.mClueId)) {
                    DetailUtil.saveLocalStorage(mStorage, "post_history", mCarDetailViewModel.buildClueJson(mCarDetailsModel));
                }
            } catch (JSONException e) {
            }
            // Both recommendation flags reset so the next pair of responses adds the rows again.
            mRecommedCarFinish = false;
            mRecommedVideoFinish = false;
            // 配置功能模块
            showCarDetail();

            SaleMiniProgramService.getInstance().update();

            mCarDetailViewModel.loadBannerAds(mCarDetailsModel); //广告位
            mCarDetailViewModel.requestSaleStandardAd(mCarDetailsModel.mClueId); // 广告数据
            mCarDetailViewModel.requestRecommendCar(mCarDetailsModel.mClueId, mRecommendCarPage);  // 推荐车辆
            mCarDetailViewModel.requestRecommendVideo(mCarDetailsModel.mClueId, mRecommendVideoPage); // 推荐视频
            getSalesList(mCarDetailsModel.mClueId, false); // 推荐销售
            if (AbTestServiceImpl.getInstance().isShowQuestion()) {
                mCarDetailViewModel.requestQuestions(mCarDetailsModel.mClueId);  // 问题
            }

            // Show status 3 hides the title frame and back button.
            if (mCarDetailsModel.mShowStatus == 3) {
                mDetailPageBinding.titleBarBinding.frameLayout.setVisibility(View.GONE);
                mDetailPageBinding.titleBarBinding.backButton.setVisibility(View.GONE);
            }

            // While the first-use guide is pending, the top curtain waits for
            // handleAfterGuideLayerViewClosed.
            if (!AppBeginGuideService.getInstance().shouldShowDetailGuide()) {
                DLog.d("NewCarDetailPageFragment.CacheData", "showTopCurtain");
                showTopCurtain();
            }
        }

        if (isFromDetail()) {
            // Scrolled to the top twice, the second time 200 ms later, with the title background
            // made transparent.
            mDetailPageBinding.moduleList.smoothScrollToPosition(0);
            ThreadManager.postDelayed(() -> {
                mDetailPageBinding.moduleList.smoothScrollToPosition(0);
                mDetailPageBinding.titleBarBinding.titleBackground.setBackgroundResource(R.color.transparent);
            }, 200);
            getLoadingView().hide();
            getEmptyView().hide();
        }
    }

    /**
     * 根据展示状态展示模块
     */
    private void showTargetFragment(Class cls, LayoutDetailPageModuleBinding binding, String fragmentTag) {

        // Shows the module for cls in the page module container: without a model its view hides;
        // the first time it is created as a child fragment and tracked; later its view shows again
        // and refreshes.
        if (mCarDetailsModel == null) {
            if (mViews.containsKey(cls.getName())) {
                mViews.get(cls.getName()).setVisibility(View.GONE);
            }
            return;
        }

        if (!mFragments.containsKey(cls.getName())) {
            ExpandFragment bottomFragment = ExpandFragment.newFragment(getSafeActivity(), cls);
            switch (fragmentTag) {
                case "tag_bottom_fragment":
                    // The bottom tag also keeps the fragment as mDetailBottomFragment.
                    mDetailBottomFragment = (AbstractDetailBottomFragment) bottomFragment;
                    break;
            }
            showChildFragment(bottomFragment, binding.getRoot().getId());
            addFragmentAndView(bottomFragment, binding.getRoot());
        } else {
            if (mViews.containsKey(cls.getName())) {
                mViews.get(cls.getName()).setVisibility(View.VISIBLE);
            }

            if (mFragments.containsKey(cls.getName())) {
                mFragments.get(cls.getName()).onRefresh();
            }
        }
    }

    private void showTopCurtain() {
        //如果im询问框的弹窗准备好了,还没有关闭,不显示顶部窗口
        if (showingImPreDialog) {
            // Remembered so the IM close event can resend message 6.
            prepareToShowTopCurtain = true;
            return;
        }
        // Once shown, the top curtain is not queued again; otherwise any queued message 6 is
        // replaced by one 10 s from now.
        if (!topHasShown) {
            if (mHandler != null)
                mHandler.removeMessages(6);
            //在10秒执行代码
            prepareToShowTopCurtain = true;
            DLog.d("NewCarDetailPageFragment.CacheData", "showTopCurtain after 10s.");
            sendTimer(10, 6);
        }
    }

    /**
     * 开始问题搜索动画
     */
    private void startQuestionAnimation() {
        // A call while a slide runs and the panel is visible only cancels the slide. Otherwise the
        // panel becomes visible and slides in from the right over 300 ms, starting as far right as
        // it sits from the screen edge.
        if (mIsRunning && mDetailPageBinding.containerLayout.getVisibility() == View.VISIBLE) {
            if (mDetailPageBinding.containerLayout.getAnimation() != null) {
                mDetailPageBinding.containerLayout.getAnimation().cancel();
                mIsStart = true;
            }
            return;
        }

        mDetailPageBinding.containerLayout.setVisibility(View.VISIBLE);
        int[] positions = new int[2];
        mDetailPageBinding.containerLayout.getLocationInWindow(positions);
        int startX = DisplayUtil.getScreenWidth() - positions[0];
        TranslateAnimation animation = new TranslateAnimation(startX, 0, 0, 0);
        animation.setDuration(300);//设置动画持续时间
        mDetailPageBinding.containerLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                mIsRunning = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsRunning = false;
                mDetailPageBinding.containerLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void trackPageLoad() {
        // Page-load event for a drawn car with source, push flag, video id, AB values and ad
        // tracking extra.
        DefaultPageLoadTrack defaultPageLoadTrack = new DefaultPageLoadTrack(PageType.DETAIL, getSafeActivity(), mCarDetailsModel.mClueId);
        defaultPageLoadTrack.setIsBaomai(mCarDetailsModel.mIsBaoMai);
        defaultPageLoadTrack.setBizType("c2c-common_direct-appoint");
        defaultPageLoadTrack.setPmti(mPmti);

        defaultPageLoadTrack.putParams("is_from_push", mIsFromPush ? "1" : "0");
        defaultPageLoadTrack.putParams("video_id", mCarDetailsModel.mCarVideoPhoto != null ? mCarDetailsModel.mCarVideoPhoto.mVideoId : null);
        defaultPageLoadTrack.putParams("buyer_direct_appointment", AbTestServiceImpl.getInstance().isBuyerDirectAppointment() ? "1" : "0");
        defaultPageLoadTrack.putParams("abTest", mCarDetailsModel.mAbTest == null ? "mAbTest == null" : mCarDetailsModel.mAbTest.mImAbTest);
        defaultPageLoadTrack.putParams("tag", mCarDetailsModel.hasVRPhoto() ? "420" : "");
        defaultPageLoadTrack.putParams("cpc_ad_tracking", mCpcAdTracking);
        defaultPageLoadTrack.asyncCommit();
    }

    private void trackPageloadErr() {
        // Failure page-load event, sent with error 0.
        DefaultPageLoadTrack defaultPageLoadTrack = new DefaultPageLoadTrack(PageType.DETAIL, getSafeActivity());
        // 访问失败
        defaultPageLoadTrack.putParams("error", "0");
        defaultPageLoadTrack.putParams("is_from_push", mIsFromPush ? "1" : "0");
        defaultPageLoadTrack.putParams("buyer_direct_appointment", AbTestServiceImpl.getInstance().isBuyerDirectAppointment() ? "1" : "0");
        defaultPageLoadTrack.asyncCommit();
    }

    private void trackPhoneClick(String phoneNum) {
        // Phone click event; phoneNum is empty when no number was obtained.
        new CommonClickTrack(PageType.DETAIL, DetailSalesmanFragment.class).setEventId("901545646972").putParams("phonecode", UserHelper.getInstance().getPhoneEncryptKey()).putParams("carid", mCarDetailsModel.mClueId).putParams("salerid", mCarDetailViewModel.getSaleManId()).putParams("salephone", phoneNum).asyncCommit();
    }

    private void updateRecommedTitle() {
        // 设置标题
        if (!Utils.isMapEmpty(mRecommedTitleMap)) {
            mRecommedTitleMap.clear();
        }
        if (mRecommedCarFinish && mRecommedVideoFinish) {
            // 同时有值
            if (!Utils.isListEmpty(mNewRecommendVideos) && !Utils.isListEmpty(mNewRecommendCars)) {
                isShowVideoRecommend = false;
                mRecommedTitleMap.put("tag_car", getResource().getString(SPKey.useRecommendCarTitle() ? R.string.title_detail_recommend_car : R.string.title_detail_recommend_similar_car));
                mRecommedTitleMap.put("tag_video", getResource().getString(R.string.title_detail_recommend_video));
                videoRecommendShowTrack();
                likeRecommendShowTrack();
            } else if (Utils.isListEmpty(mNewRecommendVideos) && !Utils.isListEmpty(mNewRecommendCars)) {
                // 只有车
                isShowVideoRecommend = false;
                mRecommedTitleMap.put("tag_car", getResource().getString(SPKey.useRecommendCarTitle() ? R.string.title_detail_recommend_car : R.string.title_detail_recommend_similar_car));
                likeRecommendShowTrack();
            } else if (!Utils.isListEmpty(mNewRecommendVideos) && Utils.isListEmpty(mNewRecommendCars)) {
                // 只有视频
                isShowVideoRecommend = true;
                mRecommedTitleMap.put("tag_video", getResource().getString(R.string.title_detail_recommend_video));
                videoRecommendShowTrack();
            }

            if (!Utils.isMapEmpty(mRecommedTitleMap)) {
                mDatas.add(mRecommendTitlePosition, mRecommedTitleMap);
                mAdapter.addItem(mRecommedTitleMap);
                mAdapter.notifyItemRangeChanged(mRecommendTitlePosition, 1);
            }
        }
    }

    private void updateRecommendList() {
        // Appends the chosen list plus the footer and notifies from the old size: 30 rows and 4
        // pairs notify rows 30 to 34.
        int oldSize = mDatas.size();
        if (mRecommedCarFinish && mRecommedVideoFinish) {
            if (isShowVideoRecommend) {
                // 更新视频列表
                if (!Utils.isListEmpty(mNewRecommendVideos)) {
                    mDatas.addAll(mNewRecommendVideos);
                    mDatas.add(getNoMoreTip());

                    mAdapter.addItems(mNewRecommendVideos);
                    mAdapter.addItem(getNoMoreTip());
                    mAdapter.notifyItemRangeChanged(oldSize, mNewRecommendVideos.size() + 1);
                }
            } else {
                // 更新车列表
                if (!Utils.isListEmpty(mNewRecommendCars)) {
                    mDatas.addAll(mNewRecommendCars);
                    mDatas.add(getNoMoreTip());

                    mAdapter.addItems(mNewRecommendCars);
                    mAdapter.addItem(getNoMoreTip());
                    mAdapter.notifyItemRangeChanged(oldSize, mNewRecommendCars.size() + 1);

                }
            }

        }
    }

    private void updateRecyclerViewLayoutParams(int topMargin) {
        // The list fills its parent with the given top margin and a 64 dp bottom margin for cars
        // on sale, 0 otherwise.
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        param.topMargin = topMargin;
        if (mCarDetailsModel != null && mCarDetailsModel.isOnSell()) {
            param.bottomMargin = UiUtils.dp2px(64);
        } else {
            param.bottomMargin = 0;
        }
        mDetailPageBinding.moduleList.setLayoutParams(param);
    }

    private void videoRecommendShowTrack() {
        // 视频推荐曝光埋点
        if (mCarDetailsModel == null) return;
        if (!Utils.isListEmpty(mNewRecommendVideos)) {
            ArrayList<String> videoIds = new ArrayList<String>();
            for (List<DetailRecommendVideoModel.RecommendVideoItemModel> video : mNewRecommendVideos) {
                if (!Utils.isListEmpty(video)) {
                    for (DetailRecommendVideoModel.RecommendVideoItemModel item : video) {
                        videoIds.add(item.mVideoId);
                    }
                }
            }
            CarDetailVideoRecommendTrack videoTrack = new CarDetailVideoRecommendTrack(NewCarDetailPageFragment.this, StatisticTrack.StatisticTrackType.SHOW);
            videoTrack.setVideoIds(videoIds);
            videoTrack.asyncCommit();
        }
    }

    @Override
    public void appointClick() {
        if (UserHelper.getInstance().isLoggedIn()) {
            createTopHeadCurtainAppointment(); //预约
        } else {
            jumpLoginActivity(LoginSourceConfig.TOP_CURTAIN_APPOINT);
        }
    }

    @Override
    public void appointDismiss(int source) {
        // Reports how the top dialog closed, sending the source as text with the intent clue id.
        if (null != mCarDetailViewModel) {
            mCarDetailViewModel.requestHeadCurtain("" + source, mClueId);
        }
    }

    /**
     * 滚动到推荐位置
     */
    private void scrollToRecommend() {
        // For cars on sale with comparison data, moves to the recommendation tab and shows the
        // floating bar; a tab whose row does not exist yet stops it.
        boolean sellFlag = false;
        if (mCarDetailsModel != null) {
            sellFlag = mCarDetailsModel.isOnSell();
        }
        if (mCarDetailsModel == null || mCarDetailsModel.mCarComparisonData == null) {
            return;
        }
        if (sellFlag) {
            if (Utils.isListEmpty(mTabBarList)) {
                return;
            }
            for (int i = 0; i < mTabBarList.size(); i++) {
                TabBar tab = mTabBarList.get(i);
                if (tab == null) {
                    continue;
                }
                if (getResource().getString(R.string.car_recommend_bar).equals(tab.title)) {
                    if (tab.position >= mDatas.size()) {
                        return;
                    }
                    mDetailPageBinding.setFloatingShown(true);
                    setScrollPosition(i);
                    moveToPosition(tab.position);
                    break;
                }
            }

        }
    }

    /**
     * 详情页数据为空时,将puid记录到sentry
     */
    private void sentryPuid() {
        // Reports an empty detail with the puid, or a marker text when it is missing.
        Map<String, String> map = new ArrayMap<>();
        map.put("puid", TextUtils.isEmpty(mPuid) ? "mPuid == null" : mPuid);
        SentryTrack.track("详情页数据为空", "detail", map);
    }

    private void setLocation(LocationBasedService.GLocation lo) {
        // Updates an open guide popup: an address switches the title to modify, stores mAddress
        // and shows the address with the selected icon; without one the title asks to select.
        if (mGuideViewWeakReference != null &&
                mGuideViewWeakReference.get() != null && !isFinishing() && lo != null) {
            TextView title = (TextView) mGuideViewWeakReference.get().findViewById(R.id.tv_address_select);
            if (!TextUtils.isEmpty(lo.address)) {
                if (title != null) {
                    title.setText(R.string.service_step_address_modify);
                }
                mAddress = lo.address;
                TextView address = (TextView) mGuideViewWeakReference.get().findViewById(R.id.tv_address);
                if (address != null) {
                    address.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.drawable.position_big_selected),
                            null, null, null);
                    address.setText(lo.address);
                    address.setTextColor(getResources().getColor(R.color.common_sub_title));
                }
            } else if (title != null) {
                title.setText(R.string.service_step_address_select);
            }
        }
    }

    private void setScrollPosition(int position) {
        // Highlights the tab at position in the main colour and bold, others light black and
        // regular; -1 highlights none.
        for (int i = 0; i < mTabBarList.size(); i++) {
            TabLayout.Tab tab = mDetailPageBinding.secondTabLayout.getTabAt(i);
            if (tab == null || tab.getCustomView() == null || tab.getCustomView().findViewById(R.id.tv_auchor_name) == null) {
                continue;
            }
            TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_auchor_name);
            if (i == position) {
                tv.setTextColor(getResource().getColor(R.color.main_color));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tv.setTextColor(getResource().getColor(R.color.common_black_light1));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    private void showCarDetail() {
        // Rebuilds all rows for the current model: hand the model to each factory, clear rows and
        // tabs, fill the header, add photo, price and title, save the hidden modules from
        // mHideIndex, then only show status 0 adds the rest and the tabs.
        for (AbstractDetailFragmentFactory factory : mFragmentFactorys) {
            factory.setCarDetailsModel(mCarDetailsModel);
        }
        mDatas.clear();
        mTabBarList.clear();
        // Title and reminder data wait until the guide ends.
        if (mNewDetailTitleViewHolder != null && !AppBeginGuideService.getInstance().shouldShowDetailGuide()) {
            mNewDetailTitleViewHolder.setData(mCarDetailsModel);
        }
        if (mNewDetailRemindViewHolder != null && !AppBeginGuideService.getInstance().shouldShowDetailGuide()) {
            mNewDetailRemindViewHolder.setData(mCarDetailsModel);
        }
        mDetailPageBinding.setPageLoaded(mCarDetailsModel != null && mCarDetailsModel.isOnSell());
        // For cars not at show status 0 the bottom tips hide, the floating bar turns off and the
        // bottom bar aligns with its parent.
        if (mCarDetailsModel != null && mCarDetailsModel.mShowStatus != 0) {
            //已被买走或者下架处理, 隐藏掉底部tips, 设置底部bar顶部贴近底部banner
            mDetailPageBinding.pageModuleBinding.getRoot().setVisibility(View.GONE);
            mDetailPageBinding.setFloatingShown(false);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mDetailPageBinding.bottomBar.getLayoutParams();
            lp.alignWithParent = true;
            mDetailPageBinding.bottomBar.setLayoutParams(lp);
        }
        boolean isTask = AbTestServiceImpl.getInstance().isDetailTaskStyle();
        //add card view for car photo
        mDatas.add(new FragmentData(NewDetailCarPhotosFragment.class, "tag_car_photo_fragment"));
        // Price module priority: discount, then styled price (the task AB picks E), then new
        // price, then the factory's class.
        if (mCarDetailsModel.mPriceDiscountModel != null) {
            mDatas.add(new FragmentData(DetailCarPriceDiscountFragment.class, "tag_car_price_info_fragment"));
        } else if (mCarDetailsModel.mNewDetailPriceStyleModel != null) {
            // 增加价格样式 AB模块
            mDatas.add(new FragmentData(isTask ? NewDetailCarPriceStyleEFragment.class : NewDetailCarPriceStyleFragment.class, "tag_car_price_info_fragment"));
        } else if (mCarDetailsModel.mNewPriceModel != null) {
            mDatas.add(new FragmentData(DetailCarPriceStyleFragment.class, "tag_car_price_info_fragment"));
        } else {
            //add car price
            appendFragmentData(false, getFragmentFactory().getPriceFragmentClass(), "tag_car_price_info_fragment");
        }

        // add title
        mDatas.add(new FragmentData(DetailTitleFragment.class, "tag_car_title_info_fragment"));
        // Photo, price and title come first, so this is normally 3, or 2 when the factory gives no
        // price class.
        mHideIndex = mDatas.size();
        saveHideFragmentData();

        // add card view for car finance info
        if (mCarDetailsModel.mShowStatus == 0) {
            // Finance module only when payment is offered, styled by which price model exists.
            if (mCarDetailsModel.mIsPay != 0) {
                if (mCarDetailsModel.mFinancialStyleModel != null) {
                    mDatas.add(new FragmentData(DetailFinanceInfoForNewPriceFragment.class, "tag_car_finance_info_fragment"));
                } else {
                    mDatas.add(new FragmentData(mCarDetailsModel.isSupportPriceNew() ? DetailFinanceInfoNewFragment.class : DetailFinanceInfoFragment.class, "tag_car_finance_info_fragment"));
                }
            }

            if (!isTask) {
                appendFragmentData(false, getFragmentFactory(mEFragmentfactory).getReportFragmentClass(), "tag_car_service_list_fragment");
            }

            if (mCarDetailsModel != null && mCarDetailsModel.mHotTalkModel != null) {
                mDatas.add(new FragmentData(DetailHotTalkNewFragment.class, "tag_car_hot_talt_fragment"));
            }

            if (mCarDetailsModel != null && mCarDetailsModel.mServiceCallVideoModel != null) {
                mDatas.add(new FragmentData(DetailServiceCallVideoFragment.class, "tag_car_service_call_video_fragment"));
            }

            if (mCarDetailsModel != null && mCarDetailsModel.mServiceCallVoiceModel != null) {
                mDatas.add(new FragmentData(DetailServiceCallVoiceFragment.class, "tag_car_service_call_voice_fragment"));
            }
            if (isTask) {
                appendFragmentData(false, mEFragmentfactory.getReportFragmentClass(), "tag_new_car_service_list_fragment");
            }
            // Under the task style the gallery precedes the banners and defines the archives tab.
            if (isTask && appendFragmentData(false, mEFragmentfactory.getGalleryFragmentClass(), "tag_car_info_fragment")) {
                mTabBarList.add(new TabBar(getResource().getString(R.string.car_archives_bar), mDatas.size() - 1));
                mNewDetailCarIndex = mDatas.size();
            }
            // 车源banner
            mDatas.add(new FragmentData(NewDetailBannerFragment.class, "tag_car_banner_fragment"));
            mBannerIndex = mDatas.size();

            mDatas.add(new FragmentData(DetailCarActiveFragment.class, "tag_activie_fragment"));
            mActiviesIndex = mDatas.size();

            // Without the task style the gallery follows banner and activity and takes the
            // archives tab there.
            if (!isTask && appendFragmentData(false, getFragmentFactory(mEFragmentfactory).getGalleryFragmentClass(), "tag_car_info_fragment")) {
                //add car image info
                mTabBarList.add(new TabBar(getResource().getString(R.string.car_archives_bar), mDatas.size() - 1));
                mNewDetailCarIndex = mDatas.size();
            }

            if (mCarDetailsModel != null && mCarDetailsModel.hasIntetionBanner()) {
                mDatas.add(new FragmentData(DetailIntentionFragment.class, "tag_detail_intention_fragment"));
                mIntentionBannerIndex = mDatas.size();
            }
            if (mCarDetailsModel != null && mCarDetailsModel.mNationalPurchase != null) {
                appendFragmentData(false, getFragmentFactory().getOptionFragmentClass(), "tag_purchase_service_fragment");
                mNationlPurchaseIndex = mDatas.size();
            }
            //增加二手车顾问聊天
            mDatas.add(new FragmentData(DetailSalesmanFragment.class, "tag_salesman_fragment"));
            mDatas.add(new FragmentData(DetailNewSalesmanFragment.class, "tag_new_salesman_fragment"));

            // 严选门店增加
            if (mCarDetailsModel != null && mCarDetailsModel.mStrictSelectionShop != null && !TextUtils.isEmpty(mCarDetailsModel.mStrictSelectionShop.name)) {
                mDatas.add(new FragmentData(DetailNewStrictShopFragment.class, "tag_strict_shop_fragment"));
            }
            mStrictShopIndex = mDatas.size();
            //品牌车系推荐
            if (mCarDetailsModel != null && mCarDetailsModel.mMinorSerialRecommendModel != null
                    && !Utils.isListEmpty(mCarDetailsModel.mMinorSerialRecommendModel.list)) {
                mDatas.add(new FragmentData(DetailBrandRankRecommedFragment.class, "tag_brank_rank_recommend_fragment"));
            } else if (mCarDetailsModel != null && mCarDetailsModel.mSimilarityModel != null
                    && !Utils.isListEmpty(mCarDetailsModel.mSimilarityModel.mSimilarityCarList)) {
                mDatas.add(new FragmentData(DetailSimilarityRecommedFragment.class, "tag_similarity_car_fragment"));
            }
            // The selected-service target is the last row so far and its tab the last tab so far,
            // both taken before the detection report.
            mPickServicePosition = mDatas.size() - 1;
            mPickServiceIndex = mTabBarList.size() - 1;
            // New detection format first, else the old one; either adds the condition tab.
            if (mCarDetailsModel != null && mCarDetailsModel.isNewDetection()) {
                mDatas.add(new FragmentData(NewDetailDetectionReportFragment.class, "tag_detection_report_fragment"));
                mTabBarList.add(new TabBar(getResource().getString(R.string.car_condition_bar), mDatas.size() - 1));
                mDetailDetectionIndex = mTabBarList.size() - 1;
            } else if (mCarDetailsModel != null && mCarDetailsModel.mVehicleConditionDetection != null) {
                mDatas.add(new FragmentData(DetailDetectionReportFragment.class, "tag_detection_report_fragment"));
                mTabBarList.add(new TabBar(getResource().getString(R.string.car_condition_bar), mDatas.size() - 1));
                mDetailDetectionIndex = mTabBarList.size() - 1;
            }

            //购车流程
            mDatas.add(new FragmentData(mSimpleFragmentFactory.getBottomFragmentClass(), "tag_buy_car_process_fragment"));
            // The purchase process module comes from the simple factory's bottom class.
            mBuyCarProcessIndex = mDatas.size();

            //二手车养护服务
            if (mCarDetailsModel != null && mCarDetailsModel.mCarMaintainService != null) {
                mDatas.add(new FragmentData(NewDetailCarMaintenanceFragment.class, "tag_car_maintenance_fragment"));
            }

            // 增加服务保障
            if (mCarDetailsModel != null && !mCarDetailsModel.checkIsNewServiceInValid()) {
                mDatas.add(new FragmentData(NewDetailServiceAssuranceFragment.class, "tag_service_assurance_fragment"));
                mTabBarList.add(new TabBar(getResource().getString(R.string.car_service_bar), mDatas.size() - 1));
                mDatas.add(new FragmentData(NewDetailServiceBannerFragment.class, "tag_service_assurance_banner_fragment"));
            }
            mDatas.add(new FragmentData(NewDetailCommonProblemFragment.class, "tag_car_common_problem_fragment"));
            mDatas.add(new FragmentData(NewDetailExpertReviewsFragment.class, "tag_detail_expert_reviews_fragment"));
            mExpertReviewsIndex = mDatas.size();
            // Points at mDatas.size() before the comparison module is added, i.e. the comparison
            // row; bindRecommendCarData shifts it one row when comparison data is missing.
            mTabBarList.add(new TabBar(getResource().getString(R.string.car_recommend_bar), mDatas.size()));
            mDatas.add(new FragmentData(CarComparisonFragment.class, "tag_car_series_comparison_fragment"));
            mCarComprisonIndex = mDatas.size();
        }
        // The title row will be inserted here, right after the last module.
        mRecommendTitlePosition = mDatas.size();
        // Adapter and layout manager are made once; later builds swap the items and rebind.
        if (mAdapter == null) {
            if (DLog.isDebug) {
                DLog.d("NewCarDetailPageFragment.CacheData", "mFragmentManager init state : " + (mFragmentManager == null ? false : true));
            }
            mAdapter = new FragmentTypeAdapter(getSafeActivity(), mFragmentManager == null ? getChildFragmentManager() : mFragmentManager, mDatas);
            addItemViewType();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getSafeActivity());
            mDetailPageBinding.moduleList.setLayoutManager(layoutManager);
            mDetailPageBinding.moduleList.setAdapter(mAdapter);
            mHelper = new RecyclerViewHelper(mDetailPageBinding.moduleList, mAdapter);

        } else {
            mAdapter.setItems(mDatas);
            mAdapter.notifyDataSetChanged();
        }
        // 缓存Item数量设置大一些
        mDetailPageBinding.moduleList.setItemViewCacheSize(15);
        // The bottom action module shows only when data came from the network or a cached entry
        // exists for the clue id.
        if ((hasNetworkData.get() || CacheDataFacade.hasCachedData(mClueId))) {
            Class<?> clazz = getFragmentFactory().getDetailFragmentClass();
            if (clazz != null) {
                showTargetFragment(clazz, mDetailPageBinding.pageModuleBinding, "tag_bottom_fragment");
            }
        }
        // The listener and tabs depend on rows and tabs built above.
        exposureTrack();
        initAuchorBar();
        reciprocalSentCarTime();
    }

    /**
     * 展示大banner
     *
     * @param value 广告位与广告列表的映射
     */
    private void showBannerAd(Map<String, List<BannerService.AdModel>> value) {
        // Applies ads by slot: service banner to the view model and module, purchase process ads,
        // dialog banner image preloaded onto the model, car banner ads, and the map kept for the
        // floating ad, shown now unless the guide is pending.
        if (value == null) {
            return;
        }
        SafeFragment fragmentService = findFragmentByTag("tag_service_assurance_banner_fragment");
        if (!Utils.isListEmpty(value.get("APP_DETAIL_ZHIBAO"))
                && value.get("APP_DETAIL_ZHIBAO").get(0) != null) {
            mCarDetailViewModel.setTopAd(value.get("APP_DETAIL_ZHIBAO").get(0));
            if (fragmentService != null && fragmentService instanceof NewDetailServiceBannerFragment) {
                fragmentService.onRefreshImpl();
            }
        }
        ExpandFragment fragmentBuyCarProcess = findFragmentByTag("tag_buy_car_process_fragment");
        mBuyCarProcessAds = value.get("app_detail_goucheliucheng");
        if (fragmentBuyCarProcess != null && fragmentBuyCarProcess instanceof NewDetailBuyCarProcessFragment) {
            // 购车流程banner
            ((NewDetailBuyCarProcessFragment) fragmentBuyCarProcess).refreshUI(mBuyCarProcessAds);
        }
        // 预加载弹窗banner图片
        if ((value.get("app_dialog_banner_v2")) != null && !Utils.isListEmpty(value.get("app_dialog_banner_v2"))) {
            BannerService.AdModel adModel = value.get("app_dialog_banner_v2").get(0);
            if (adModel != null && mCarDetailsModel != null) {
                mCarDetailsModel.mAdModel = adModel;
                FrescoImageLoader.preloadImage(adModel.imgUrl);
            }
        }
        ExpandFragment carBannerFragment = findFragmentByTag("tag_car_banner_fragment");
        mCarBannerAds = value.get("app_detail_banner_ad");
        if (!Utils.isListEmpty(mCarBannerAds) && carBannerFragment != null && carBannerFragment instanceof NewDetailBannerFragment) {
            // 车源banner
            ((NewDetailBannerFragment) carBannerFragment).refreshUI(mCarBannerAds);
        }
        mAdModelMap = value;
        if (!AppBeginGuideService.getInstance().shouldShowDetailGuide()) {
            showFloatAdView();
        }
    }

    private void showCallPermissionDialog() {
        // Offers the app settings when the call permission is missing; cancel only closes.
        if (isActivityFinishing()) {
            return;
        }
        // 显示缺失权限提示
        SimpleDialog.Builder builder = new SimpleDialog.Builder(getSafeActivity());
        builder.setType(2);
        builder.setMessage("需要您开启通话权限与销售进行通话");
        builder.setCancelable(false);
        builder.setPositiveButton("去设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.openAppSettings(getSafeActivity());
            }
        });
        builder.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mCallPermissionDialog = builder.build();
        mCallPermissionDialog.show();
    }

    private void showError(String message) {
        // Error view whose retry calls httpData again.
        getEmptyView().showEmptyMessage(0, message);
        getEmptyView().setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpData();
            }
        });
    }
    /**
     * Anchor tab entry: title and the adapter position of its module; position is mutable so
     * bindRecommendCarData can shift the recommendation tab.
     */
    class TabBar {
        public TabBar(String title, int index) {
            this.title = title;
            this.position = index;
        }

        public String title;
        public int position;
    }

    /**
     * Modules shown through showTargetFragment, keyed by class name.
     */
    private final ArrayMap<String, ExpandFragment> mFragments = new ArrayMap<>();
    private final ArrayMap<String, View> mViews = new ArrayMap<>();

    /**
     * Timed UI actions. The fragment is held weakly; a message after it is gone does nothing.
     * Codes: 0 hide mask, 1 show mask and hide after 5 s, 2 and 3 bottom bar, 4 show divider and
     * hide after 3 s, 5 hide divider, 6 show top appointment, 7 close it, 8 social popup.
     */
    private static class DetailHandler extends Handler {
        private WeakReference<NewCarDetailPageFragment> fragmentRef;

        private DetailHandler(NewCarDetailPageFragment fragment) {
            this.fragmentRef = new WeakReference<NewCarDetailPageFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            NewCarDetailPageFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case 0: {
                    View view = fragment.mDetailPageBinding.maskView;
                    if (view != null) {
                        view.setVisibility(View.GONE);//如果当前是可见 直接隐藏
                    }
                    break;
                }
                case 1: {
                    // 显示遮罩，稍后再隐藏
                    View view = fragment.mDetailPageBinding.maskView;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                        fragment.sendTimer(5, 0);
                    }
                    break;
                }
                case 2:
                    // Questions or a floating salesman take the bottom bar's place; back-to-top
                    // counts as shown in all three cases.
                    if (fragment.showQuestion()) {
                        fragment.mDetailPageBinding.bottomBar.setVisibility(View.GONE);
                        fragment.mIsBackTopShow = true;
                    } else if (fragment.showFloatSalesMan()) {
                        fragment.mDetailPageBinding.bottomBar.setVisibility(View.GONE);
                        fragment.mIsBackTopShow = true;
                    } else {
                        fragment.mDetailPageBinding.bottomBar.setVisibility(View.VISIBLE);
                        fragment.mIsBackTopShow = true;
                    }
                    break;
                case 3:
                    fragment.mDetailPageBinding.bottomBar.setVisibility(View.GONE);
                    fragment.mIsBackTopShow = false;
                    break;
                case 4: {
                    // 显示分隔视图，稍后再隐藏
                    View view = fragment.mDetailPageBinding.divider;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                        fragment.sendTimer(3, 5);
                    }
                    break;
                }
                case 5: {
                    View view = fragment.mDetailPageBinding.divider;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    break;
                }
                case 6:
                    fragment.showTopAppoint();
                    break;
                case 7:
                    if (fragment.mTopAppointDialog != null) {
                        fragment.mTopAppointDialog.dismiss();
                    }
                    break;
                case 8:
                    // 展示社交弹窗
                    if (fragment.getVisibility() == View.VISIBLE && !isShowNotificationDialog) {
                        // Marked popped before showing so onVisibilityImpl will not schedule it
                        // again; the clue id comes from the model, else the intent.
                        fragment.mCarSocialPopupModel.poped = true;
                        String clueId = fragment.mCarDetailsModel != null ? fragment.mCarDetailsModel.mClueId : fragment.mClueId;
                        fragment.mDetailSocialPopupDialog = new DetailSocialPopupDialog(fragment.getSafeActivity(), clueId, fragment.mCarSocialPopupModel);
                        fragment.mDetailSocialPopupDialog.show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    // 关闭图层引导
    private void closeGuideLayer() {
        // Dismisses and forgets the guide layer so a new one can be built.
        if (null != mGuideLayerView) {
            mGuideLayerView.dismiss();
            mGuideLayerView = null;
        }
    }

    // 切换车系对比的Tab
    private void changeHotRecommTab() {
        // Passes the comparison module its own adapter position.
        ExpandFragment fragment = findFragmentByTag("tag_car_series_comparison_fragment");
        if (fragment instanceof CarComparisonFragment) {
            ((CarComparisonFragment) fragment).changeTabLayout(mCarComprisonIndex - 1);
        }
    }

    /**
     * ======================================数据绑定 Start============================================
     */
    private void bindRecommendCarData() {
        // Recommended car response: stores pairs and comparison data, then tries to add title and
        // rows. For open=main_feature it schedules the same scroll at 500 and 1500 ms, to
        // recommendations with comparison data or else to selected services, only for cars on sale
        // with comparison or series data.
        mCarDetailViewModel.observeRecommendCar(this, new BaseObserver<Resource<Model<DetailRecommendCarModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<DetailRecommendCarModel>> resource) {
                // Set before the status check, so a failed response still counts as finished.
                mRecommedCarFinish = true;
                boolean hasCarComparisonData = false;

                // 状态 2 为请求成功
                if (resource.status == 2) {
                    // 猜你喜欢列表
                    if (resource.data.data != null
                            && !Utils.isListEmpty(resource.data.data.list)) {
                        addRecommendCarList(resource.data.data.list);
                    }
                    // 车型对比对比
                    if (resource.data.data != null
                            && resource.data.data.mCarComparisonData != null
                            && !Utils.isListEmpty(resource.data.data.mCarComparisonData.mTabList)) {
                        hasCarComparisonData = true;
                        // The model is updated so scrollToRecommend sees comparison data.
                        mCarDetailsModel.setCarComparisonData(resource.data.data.mCarComparisonData);
                        SafeFragment fragment = findFragmentByTag("tag_car_series_comparison_fragment");
                        if (fragment instanceof CarComparisonFragment) {
                            fragment.onRefreshImpl();
                        }
                    }
                }
                updateRecommedTitle();
                updateRecommendList();
                // hasCarComparisonData 决定滚动到哪里: 推荐车辆 or 保障项
                if (TextUtils.equals("main_feature", mStrOpenAction)) {
                    fastScrollOnCreate = true;
                    final Runnable runnable;
                    if (hasCarComparisonData) {
                        runnable = () -> scrollToRecommend();
                    } else {
                        runnable = () -> scrollToPickService();
                    }
                    boolean hasCarseries = false;
                    if ((mCarDetailsModel.mMinorSerialRecommendModel != null && !Utils.isListEmpty(mCarDetailsModel.mMinorSerialRecommendModel.list))
                            || (mCarDetailsModel.mSimilarityModel != null && !Utils.isListEmpty(mCarDetailsModel.mSimilarityModel.mSimilarityCarList))) {
                        hasCarseries = true;
                    }
                    if (mCarDetailsModel.isOnSell() && (hasCarComparisonData || hasCarseries)) {
                        ThreadManager.postDelayed(runnable, 500);
                        ThreadManager.postDelayed(runnable, 1500);
                    }
                    mStrOpenAction = "";
                }
                if (!hasCarComparisonData) {
                    if (!Utils.isListEmpty(mTabBarList)) {
                        int lastIndex = mTabBarList.size() - 1;
                        final TabBar tab = mTabBarList.get(lastIndex);
                        if (tab != null && getResource().getString(R.string.car_recommend_bar).equals(tab.title)) {
                            // Without comparison data the recommendation tab targets the row after
                            // the comparison module.
                            tab.position++;
                        }
                    }
                }
            }
        });
    }

    private void bindRecommendVideoData() {
        // Same finish rule as the car response: the flag is set for any status.
        mCarDetailViewModel.observeRecommendVideo(this, new BaseObserver<Resource<Model<DetailRecommendVideoModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<DetailRecommendVideoModel>> resource) {
                mRecommedVideoFinish = true;
                // 猜你喜欢列表
                if (resource.status == 2
                        && resource.data.data != null
                        && !Utils.isListEmpty(resource.data.data.list))
                    addRecommendVideoList(resource.data.data.list);

                updateRecommedTitle();
                updateRecommendList();
            }
        });
    }

    // 服务预约提交结果提示
    private void bindServiceOnCallData() {
        // Network error (-2) and other non-success statuses toast; success toasts and closes the
        // guide popup.
        mCarDetailViewModel.observeServiceOnCallSubmit(this, new Observer<Resource<ModelNoData>>() {
            @Override
            public void onChanged(@Nullable Resource<ModelNoData> resource) {
                if (resource == null) {
                    return;
                }
                // 状态 -2 为网络错误, 2 为成功
                if (resource.status == -2) {
                    ToastUtils.showToast(getSafeActivity(), getResources().getString(R.string.net_error_commit_delay));
                } else if (resource.status != 2) {
                    ToastUtils.showToast(getSafeActivity(), resource.message);
                } else {
                    ToastUtils.showToast(getSafeActivity(), getResources().getString(R.string.service_submit_success));
                    if (null != mGuideViewWeakReference && null != mGuideViewWeakReference.get()) {
                        dismissGuidePop(mGuideViewWeakReference.get());
                    }
                }
            }
        });
    }

    // 新版广告数据绑定
    private void bindNewBanner() {
        // Only successful sale-standard ad maps are used.
        mCarDetailViewModel.observeSaleStandardAd(this, new BaseObserver<Resource<Model<Map<String, List<BannerService.AdModel>>>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<Map<String, List<BannerService.AdModel>>>> resource) {
                if (resource == null || (resource.data == null) || resource.data.data == null ||
                        resource.status != 2) {
                    return;
                }

                showNewBannerAd(resource.data.data);
            }
        });
    }

    // 视频面谈引导弹框数据绑定
    private void bindVideoCallGuideData() {
        // A guide popup is built only when the response has both a button link and an image.
        mCarDetailViewModel.observeVideoCallGuide(this, new BaseObserver<Resource<Model<VideoCallGuideModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<VideoCallGuideModel>> listResource) {
                if (listResource.status == 2 && listResource.data != null && listResource.data.data != null) {
                    VideoCallGuideModel videoCallGuideModel = listResource.data.data;
                    if (!TextUtils.isEmpty(videoCallGuideModel.btnHref) && !TextUtils.isEmpty(videoCallGuideModel.imgUrl)) {
                        createGuidePop(videoCallGuideModel);
                    }
                }
            }
        });
    }

    // 一录到底数据绑定
    private void bindQuestion() {
        // When questions exist, the rent hook, floating ad and header give way to the question
        // panel, and the arrow turns after layout.
        mCarDetailViewModel.observeQuestions(this, new BaseObserver<Resource<Model<QuestionModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<QuestionModel>> resource) {
                if (resource.status == 2 && !Utils.isListEmpty(mCarDetailViewModel.getQuestionItems())) {
                    new CommonShowTrack(PageType.DETAIL, NewCarDetailPageFragment.this.getClass()).setEventId("901545643795").asyncCommit();
                    mDetailPageBinding.rentCarHook.setVisibility(View.GONE);
                    mDetailPageBinding.floatingView.setVisibility(View.GONE);
                    mDetailPageBinding.headerLayout.setVisibility(View.GONE);
                    mDetailPageBinding.containerLayout.setVisibility(View.VISIBLE);
                    mDetailPageBinding.shareIcon.post(() -> rotateArrow(mDetailPageBinding.shareIcon));
                }
            }
        });
    }

    // 联系客服(新)数据绑定
    private void bindSaleInfo() {
        // Failure clears the floating salesman and hides both cards. Success first opens chat
        // pending from login, then stores the floating salesman, ids and first WeChat salesman,
        // shows the avatar unless questions or the rent bubble take its place, and refreshes both
        // cards and the bottom bar.
        mCarDetailViewModel.observeSalesmanList(this, new BaseObserver<Resource<Model<SalesmanInfoModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<SalesmanInfoModel>> resource) {
                // 如果没得到在线客服信息,不显示浮动层(浮动其余地方均不做处理)
                if (resource.status != 2) {
                    mFloatSalesmanModel = null;
                    mDetailPageBinding.setSalesmanModel((SalesmanInfoModel.SalemanModel) null);
                    mCarDetailViewModel.setSalesmanInfo(null);
                    if (findFragmentByTag("tag_salesman_fragment") != null && findFragmentByTag("tag_salesman_fragment").getWholeContentView() != null) {
                        findFragmentByTag("tag_salesman_fragment").getWholeContentView().setVisibility(View.GONE);
                    }
                    if (findFragmentByTag("tag_new_salesman_fragment") != null && findFragmentByTag("tag_new_salesman_fragment").getWholeContentView() != null) {
                        findFragmentByTag("tag_new_salesman_fragment").getWholeContentView().setVisibility(View.GONE);
                    }

                } else if (resource.data != null && resource.data.data != null) {
                    // 登录回调，跳转销售
                    if (mIsSalesInfoFromLogin && mLoginEventOptStatus == LoginSourceConfig.ONLINE_SALESMAN) {
                        floatSalesChat(mListOnlineSalesman, "app_sales_front");
                    } else if (mIsSalesInfoFromLogin && mLoginEventOptStatus == LoginSourceConfig.FLOAT_SALESMAN) {
                        // For FLOAT_SALESMAN this chats with the salesman from the previous
                        // response, since mFloatSalesmanModel is replaced only after this call.
                        floatSalesChat(mFloatSalesmanModel, "app_sales_front_avatar");
                    }
                    mFloatSalesmanModel = resource.data.data.floatSale;
                    collectSellerIds(resource.data.data.salesmanList);
                    // 得到新版销售数据
                    SalesmanInfoModel.RecommandCard recommandCard = resource.data.data.recommandCard;
                    if (recommandCard != null && !Utils.isListEmpty(recommandCard.salemanWeiXinModels)) {
                        mNewSellerId = recommandCard.salemanWeiXinModels.get(0).id;
                        mNewSellerName = recommandCard.salemanWeiXinModels.get(0).name;
                    }
                    // 浮动层
                    if (showFloatSalesMan() && Utils.isListEmpty(mCarDetailViewModel.getQuestionItems()) && !mIsRentCarShow) {
                        new FloatSalesmanShowTrack(getSafeActivity(), mCarDetailsModel.mClueId, mFloatSalesmanModel.id).asyncCommit();
                        mDetailPageBinding.setSalesmanModel(mFloatSalesmanModel);
                    }
                    //  原先的联系客服(小)
                    mCarDetailViewModel.setSalesmanInfo(resource.data.data);
                    showSalesmanFragment(resource.data.data.salesmanList);
                    // 联系客服(大)
                    showNewSalesmanFragment(recommandCard);
                    refrshDeatailBottomFragment();
                }
            }
        });
    }

    // 获取电话数据绑定
    private void bindGetSaleManPhone() {
        // A phone number starts a call; a message without a number shows the off-hours dialog;
        // anything else toasts a failure. A phone click event is sent in every case.
        mCarDetailViewModel.observeSaleManContact(this, new BaseObserver<Resource<Model<SaleManContactModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<SaleManContactModel>> resource) {
                String phone = "";
                if (resource.status != 2) {
                    ToastUtil.showFailToast("获取电话号码失败");
                } else if (resource.data != null && resource.data.data != null) {
                    if (!TextUtils.isEmpty(resource.data.data.phone)) {
                        phone = resource.data.data.phone;
                        callPhone(resource.data.data.phone);
                    } else {
                        if (!TextUtils.isEmpty(resource.data.data.message)) {
                            showNotWorkTimeDialog(resource.data.data.message);
                        } else {
                            ToastUtil.showFailToast("获取电话号码失败");
                        }
                    }
                } else {
                    ToastUtil.showFailToast("获取电话号码失败");
                }

                trackPhoneClick(phone);

            }
        });
    }

    /**
     * ======================================数据绑定 End============================================
     */

    // 将销售Id以逗号拼接
    private void collectSellerIds(List<SalesmanInfoModel.SalemanModel> list) {
        // Appends ids to the existing text with commas; the first list entry gets no comma and
        // null entries are skipped.
        if (!Utils.isListEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                SalesmanInfoModel.SalemanModel model = list.get(i);
                if (model != null) {
                    if (i == 0) {
                        mSellerIds = mSellerIds + model.id;
                    } else {
                        mSellerIds = mSellerIds + "," + model.id;
                    }
                }
            }
        }
    }

    // 一录到底界面关闭动画
    private void closeQuestionAnimation() {
        // A running slide with the panel already gone is only cancelled. Otherwise the panel
        // slides to the right edge over 300 ms and hides at the end unless an opening cancelled
        // it.
        if (mIsRunning && View.GONE == mDetailPageBinding.containerLayout.getVisibility()) {
            if (null != mDetailPageBinding.containerLayout.getAnimation()) {
                mDetailPageBinding.containerLayout.getAnimation().cancel();
            }
            return;
        }

        int[] location = new int[2];
        mDetailPageBinding.containerLayout.getLocationInWindow(location);
        TranslateAnimation translateAnimationClose = new TranslateAnimation(0, DisplayUtil.getScreenWidth() - location[0], 0, 0);
        translateAnimationClose.setDuration(300);
        mDetailPageBinding.containerLayout.startAnimation(translateAnimationClose);

        translateAnimationClose.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsRunning = true;
                mIsStart = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!mIsStart) {
                    mDetailPageBinding.containerLayout.setVisibility(View.GONE);
                }
                mIsRunning = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void checkActivate() {
        // Requests activation only when not yet checked in this process, the activation request
        // was sent before, and the app is not yet marked activated.
        LogHelper.tag("jumpOneKeyLoginActivity_activate").d("scheck activate is " + sCheckActivate);
        boolean isSended = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getBoolean("appactivated_request_sended", false);
        if (sCheckActivate || !isSended || SharePreferenceManager.getInstance(Common.getInstance().getContext()).getBoolean("ca_app_activated")) {
            LogHelper.tag("jumpOneKeyLoginActivity_activate").d("activiated already");
        } else {
            Common.getInstance().getService(StartupService.class).activate();
        }
        sCheckActivate = true;
    }

    // 创建视频面谈引导弹框
    private void createGuidePop(VideoCallGuideModel dialog) {
        // Only type 1 builds a popup: tapping the image opens the button link, closes the popup
        // and requests the 1v1 video call; image size depends on a screen width of 960 or more;
        // backdrop clicks go to this fragment's click listener and the close button dismisses.
        if (dialog == null) {
            return;
        }
        mDialogType = dialog.dialogType;
        // 弹框
        if (1 == mDialogType) {
            final View view = LayoutInflater.from(getSafeActivity()).inflate(R.layout.layout_videotalk_appoint_guide_dialog, null);
            SimpleDraweeView adView = (SimpleDraweeView) view.findViewById(R.id.img_ad);
            adView.setOnClickListener(v -> {
                if (dialog != null) {
                    if (!TextUtils.isEmpty(dialog.btnHref)) {
                        Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(), dialog.btnHref, "", "");
                    }
                }
                dismissGuidePop(view);
                if (dialog.dialogType == 1) {
                    new CommonClickTrack(PageType.DETAIL, NewCarDetailPageFragment.class).setEventId("901545645007").asyncCommit();
                    mCarDetailViewModel.requestServiceCallVideo1v1(UserHelper.getInstance().getToken(), mCarDetailsModel.mClueId, String.valueOf(mCarDetailsModel.mCityId));
                }
            });
            if (ScreenUtil.getScreenWidth(getSafeActivity()) >= 960) {
                DraweeViewBindingAdapter.loadImage(adView, dialog.imgUrl, 1, "video_talk_appoint_guide");
            } else {
                DraweeViewBindingAdapter.loadImage(adView, dialog.imgUrl, 2, "video_talk_appoint_guide");
            }
            // 背景色
            view.setBackgroundColor(Color.parseColor("#66000000"));
            view.setOnClickListener(this);
            // 关闭按钮
            ImageButton close = (ImageButton) view.findViewById(R.id.img_close);
            close.setOnClickListener(v -> dismissGuidePop(view));
            showGuidePop(view, dialog);
        }
    }

}
