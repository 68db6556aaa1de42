package com.cylavik.detail.fragment;
import android.arch.lifecycle.Observer;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import com.torsavex.crm.tech.utils.android.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.component.message.MessageCenter;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.data.preference.SharePreferenceManager;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.VideoCallGuideModel;
import com.oblalor.android.network.model.detail.DetailRecommendCarModel;
import com.oblalor.android.network.model.detail.DetailRecommendVideoModel;
import com.oblalor.android.network.model.detail.QuestionModel;
import com.oblalor.android.network.model.detail.SaleManContactModel;
import com.oblalor.android.network.model.detail.SalesmanInfoModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.car_detail_page.salesman.FloatSalesmanShowTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.layer.GuideLayerView;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.detail.R;
import com.cylavik.detail.adapter.itemtype.NewRecommendCarViewType;
import com.cylavik.detail.adapter.itemtype.NewRecommendTitleViewType;
import com.cylavik.detail.adapter.itemtype.NewRecommendVideoViewType;
import com.cylavik.detail.databinding.FragmentCarDetailNewPageBinding;
import com.cylavik.detail.dialog.TopAppointDialog;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.service.StartupService;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.im.ui.base.util.ToastUtils;
import common.base.Common;
import common.base.LogHelper;
import common.base.ThreadManager;
import common.mvvm.model.Resource;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.view.ExpandFragment;
import common.mvvm.view.SafeFragment;
import common.mvvm.viewmodel.BaseObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewCarDetailPageFragment extends BaseUiFragment implements
        NewRecommendVideoViewType.NewRecommendVideoClickListener, NewRecommendCarViewType.NewRecommendCarClickListener,
        NewRecommendTitleViewType.NewRecommedItemClick, MessageCenter.MessageObserver, TopAppointDialog.TopAppointClickListener {

    /**
     * Set when the page was opened with the "main_feature" action and an auto-scroll is scheduled.
     */
    public boolean fastScrollOnCreate = false;

    private boolean mRecommedCarFinish = false;
    private boolean mRecommedVideoFinish = false;

    private boolean mIsRentCarShow;
    public FragmentCarDetailNewPageBinding mDetailPageBinding;
    /**
     * Static, so it is shared by every instance in the process.
     */
    public static boolean sCheckActivate = false;
    private String mStrOpenAction;
    private CarDetailsModel mCarDetailsModel;
    private GuideLayerView mGuideLayerView;
    private WeakReference<View> mGuideViewWeakReference;
    private boolean mIsRunning;
    private boolean mIsStart;
    private int mCarComprisonIndex;

    // 是否是登录的时候触发获得在线客服回调
    private boolean mIsSalesInfoFromLogin;
    public int mLoginEventOptStatus;
    private SalesmanInfoModel.SalemanModel mListOnlineSalesman;
    private SalesmanInfoModel.SalemanModel mFloatSalesmanModel;

    private int mDialogType;
    private String mSellerIds = "";
    private String mClueId;

    private CarDetailViewModel mCarDetailViewModel;

    // 联系客服Id
    private String mNewSellerId = "";

    // 联系客服Name
    private String mNewSellerName = "";
    // Tab栏list
    private final List<TabBar> mTabBarList = new ArrayList<>();
    /**
     * Tab title paired with the list position it scrolls to. The position can be shifted after
     * recommendation data arrives.
     */
    class TabBar {
        public String title;
        public int position;

        public TabBar(String title, int position) {
            this.title = title;
            this.position = position;
        }
    }

    // 关闭图层引导
    private void closeGuideLayer() {
        // Nulled after dismiss so a second call does nothing.
        if (null != mGuideLayerView) {
            mGuideLayerView.dismiss();
            mGuideLayerView = null;
        }
    }

    // 切换车系对比的Tab
    private void changeHotRecommTab() {
        // The comparison tab index is passed one lower, so mCarComprisonIndex 1 selects tab 0.
        ExpandFragment fragment = findFragmentByTag("tag_car_series_comparison_fragment");
        if (fragment instanceof CarComparisonFragment) {
            ((CarComparisonFragment) fragment).changeTabLayout(mCarComprisonIndex - 1);
        }
    }

    /**
     * ======================================数据绑定 Start============================================
     */
    private void bindRecommendCarData() {
        mCarDetailViewModel.observeRecommendCar(this, new BaseObserver<Resource<Model<DetailRecommendCarModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<DetailRecommendCarModel>> resource) {
                // The finished flag is set before the status is checked, so a failed request also
                // counts as finished when the title and list are updated.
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
                        // The same scroll runnable is posted twice, at 500 ms and 1500 ms, so the
                        // scroll is repeated once more of the page has been laid out.
                        ThreadManager.postDelayed(runnable, 500);
                        ThreadManager.postDelayed(runnable, 1500);
                    }
                    // Clearing the open action means the auto-scroll is set up only once, even if
                    // this observer gets further values.
                    mStrOpenAction = "";
                }
                // Without comparison data, the last tab's position is shifted by one, but only if
                // its title is the recommend bar. Each such delivery adds one again, so a position
                // of 5 becomes 6, then 7.
                if (!hasCarComparisonData) {
                    if (!Utils.isListEmpty(mTabBarList)) {
                        int lastIndex = mTabBarList.size() - 1;
                        final TabBar tab = mTabBarList.get(lastIndex);
                        if (tab != null && getResource().getString(R.string.car_recommend_bar).equals(tab.title)) {
                            tab.position++;
                        }
                    }
                }
            }
        });
    }

    private void bindRecommendVideoData() {
        mCarDetailViewModel.observeRecommendVideo(this, new BaseObserver<Resource<Model<DetailRecommendVideoModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<DetailRecommendVideoModel>> resource) {
                // As with recommended cars, a failed response still marks videos as finished
                // before the title and list are refreshed.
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
        mCarDetailViewModel.observeServiceOnCallSubmit(this, new Observer<Resource<ModelNoData>>() {
            @Override
            public void onChanged(@Nullable Resource<ModelNoData> resource) {
                if (resource == null) {
                    return;
                }
                // 状态 -2 为网络错误, 2 为成功
                if (resource.status == -2) {
                    // Status -2 is a network error and shows the delayed-commit text. Other
                    // non-success statuses show the server message.
                    ToastUtils.showToast(getSafeActivity(), getResources().getString(R.string.net_error_commit_delay));
                } else if (resource.status != 2) {
                    ToastUtils.showToast(getSafeActivity(), resource.message);
                } else {
                    ToastUtils.showToast(getSafeActivity(), getResources().getString(R.string.service_submit_success));
                    // The guide view is held weakly. It is dismissed only if it is still
                    // reachable.
                    if (null != mGuideViewWeakReference && null != mGuideViewWeakReference.get()) {
                        dismissGuidePop(mGuideViewWeakReference.get());
                    }
                }
            }
        });
    }

    // 新版广告数据绑定
    private void bindNewBanner() {
        mCarDetailViewModel.observeSaleStandardAd(this, new BaseObserver<Resource<Model<Map<String, List<BannerService.AdModel>>>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<Map<String, List<BannerService.AdModel>>>> resource) {
                // Any missing layer or a non-success status drops the banner update.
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
        mCarDetailViewModel.observeBannerAds(this, new BaseObserver<Resource<Model<VideoCallGuideModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<VideoCallGuideModel>> listResource) {
                if (listResource.status == 2 && listResource.data != null && listResource.data.data != null) {
                    VideoCallGuideModel videoCallGuideModel = listResource.data.data;
                    // The guide is created only when both the button link and the image URL are
                    // non-empty.
                    if (!TextUtils.isEmpty(videoCallGuideModel.btnHref) && !TextUtils.isEmpty(videoCallGuideModel.imgUrl)) {
                        createGuidePop(videoCallGuideModel);
                    }
                }
            }
        });
    }

    // 一录到底数据绑定
    private void bindQuestion() {
        mCarDetailViewModel.observeQuestions(this, new BaseObserver<Resource<Model<QuestionModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<QuestionModel>> resource) {
                // The question view is shown only on success with a non-empty question list. It
                // hides the rent hook, float view and header.
                if (resource.status == 2 && !Utils.isListEmpty(mCarDetailViewModel.getQuestionItems())) {
                    new CommonShowTrack(PageType.DETAIL, NewCarDetailPageFragment.this.getClass()).setEventId("901545643795").asyncCommit();
                    mDetailPageBinding.rentCarHook.setVisibility(View.GONE);
                    mDetailPageBinding.floatingView.setVisibility(View.GONE);
                    mDetailPageBinding.headerLayout.setVisibility(View.GONE);
                    mDetailPageBinding.containerLayout.setVisibility(View.VISIBLE);
                    // Posted to the view queue so the arrow rotates after the share icon is laid
                    // out.
                    mDetailPageBinding.shareIcon.post(() -> rotateArrow(mDetailPageBinding.shareIcon));
                }
            }
        });
    }

    // 联系客服(新)数据绑定
    private void bindSaleInfo() {
        mCarDetailViewModel.observeSalesmanList(this, new BaseObserver<Resource<Model<SalesmanInfoModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<SalesmanInfoModel>> resource) {
                // 如果没得到在线客服信息,不显示浮动层(浮动其余地方均不做处理)
                if (resource.status != 2) {
                    // On any non-success status, the float model, the binding and the view model
                    // salesman info are all cleared. Both salesman fragments are hidden if they
                    // exist.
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
                        floatSalesChat(mFloatSalesmanModel, "app_sales_front_avatar");
                    }
                    // The float salesman is replaced on every successful response, even with null.
                    // In that case the float layer shows nothing new.
                    mFloatSalesmanModel = resource.data.data.floatSale;
                    collectSellerIds(resource.data.data.salesmanList);
                    // 得到新版销售数据
                    SalesmanInfoModel.RecommandCard recommandCard = resource.data.data.recommandCard;
                    if (recommandCard != null && !Utils.isListEmpty(recommandCard.salemanWeiXinModels)) {
                        // Only the first WeChat salesman entry supplies the id and name used for
                        // contact.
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
                    // Runs after setSalesmanInfo, so the bottom fragment sees the new salesman
                    // data.
                    refrshDeatailBottomFragment();
                }
            }
        });
    }

    // 获取电话数据绑定
    private void bindGetSaleManPhone() {
        mCarDetailViewModel.observeSaleManContact(this, new BaseObserver<Resource<Model<SaleManContactModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<SaleManContactModel>> resource) {
                // The phone value stays empty on every failure path, so the click is tracked with
                // an empty number in those cases.
                String phone = "";
                if (resource.status != 2) {
                    ToastUtil.showFailToast("获取电话号码失败");
                } else if (resource.data != null && resource.data.data != null) {
                    if (!TextUtils.isEmpty(resource.data.data.phone)) {
                        phone = resource.data.data.phone;
                        callPhone(resource.data.data.phone);
                    } else {
                        // An empty phone with a message is shown as a not-working-time dialog.
                        // With no message, a failure toast is shown.
                        if (!TextUtils.isEmpty(resource.data.data.message)) {
                            showNotWorkTimeDialog(resource.data.data.message);
                        } else {
                            ToastUtil.showFailToast("获取电话号码失败");
                        }
                    }
                } else {
                    ToastUtil.showFailToast("获取电话号码失败");
                }

                // The phone click is tracked for every response, whether or not a number was
                // obtained.
                trackPhoneClick(phone);

            }
        });
    }

    /**
     * ======================================数据绑定 End============================================
     */

    // 将销售Id以逗号拼接
    private void collectSellerIds(List<SalesmanInfoModel.SalemanModel> list) {
        // Ids are appended to the existing mSellerIds. From an empty string, ids 7 and 9 give
        // "7,9". Null entries are skipped.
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
        // If a close is already running and the container is already gone, the pending animation
        // is cancelled and nothing new starts.
        if (mIsRunning && View.GONE == mDetailPageBinding.containerLayout.getVisibility()) {
            if (null != mDetailPageBinding.containerLayout.getAnimation()) {
                mDetailPageBinding.containerLayout.getAnimation().cancel();
            }
            return;
        }

        int[] location = new int[2];
        mDetailPageBinding.containerLayout.getLocationInWindow(location);
        // Slides the container from its current x to the right screen edge. With a 1080 px screen
        // and x at 0, it moves 1080 px.
        TranslateAnimation translateAnimationClose = new TranslateAnimation(0, DisplayUtil.getScreenWidth() - location[0], 0, 0);
        translateAnimationClose.setDuration(300);
        mDetailPageBinding.containerLayout.startAnimation(translateAnimationClose);

        translateAnimationClose.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Marks the close as running so a second close request sees it.
                mIsRunning = true;
                mIsStart = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is hidden only if mIsStart is still false at the end. If mIsStart was
                // set true during the animation, the container stays visible.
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
        LogHelper.tag("jumpOneKeyLoginActivity_activate").d("scheck activate is " + sCheckActivate);
        boolean isSended = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getBoolean("activated_request_sended", false);
        // Activation is requested only once per process, because the static flag is set below. It
        // is also skipped unless the request-sent preference is true, and skipped if the app is
        // already marked as activated.
        if (sCheckActivate || !isSended || SharePreferenceManager.getInstance(Common.getInstance().getContext()).getBoolean("ca_app_activated")) {
            LogHelper.tag("jumpOneKeyLoginActivity_activate").d("activiated already");
        } else {
            Common.getInstance().getService(StartupService.class).activate();
        }
        // Set whichever branch ran, so later fragments in this process skip the check.
        sCheckActivate = true;
    }

    // 创建视频面谈引导弹框
    private void createGuidePop(VideoCallGuideModel dialog) {
        // A null model shows nothing.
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
                // Only dialog type 1 sends the 1v1 video service request, using the current token,
                // clue id and city id.
                if (dialog.dialogType == 1) {
                    new CommonClickTrack(PageType.DETAIL, NewCarDetailPageFragment.class).setEventId("901545645007").asyncCommit();
                    mCarDetailViewModel.requestServiceCallVideo1v1(UserHelper.getInstance().getToken(), mCarDetailsModel.mClueId, String.valueOf(mCarDetailsModel.mCityId));
                }
            });
            // Screens at least 960 px wide load image variant 1, narrower ones load variant 2.
            if (ScreenUtil.getScreenWidth(getSafeActivity()) >= 960) {
                DraweeViewBindingAdapter.loadImage(adView, dialog.imgUrl, 1, "video_talk_appoint_guide");
            } else {
                DraweeViewBindingAdapter.loadImage(adView, dialog.imgUrl, 2, "video_talk_appoint_guide");
            }
            // 背景色
            view.setBackgroundColor(Color.parseColor("#66000000"));
            // Clicks on the backdrop go to this fragment's click handler.
            view.setOnClickListener(this);
            // 关闭按钮
            ImageButton close = (ImageButton) view.findViewById(R.id.img_close);
            close.setOnClickListener(v -> dismissGuidePop(view));
            showGuidePop(view, dialog);
        }
    }
}
