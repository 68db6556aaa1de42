package com.cylavik.detail.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.videoplayer.view.StandardGZSuperVideoView;
import com.oblalor.android.component.message.MessageCenter;
import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.CarSocialPopupModel;
import com.oblalor.android.network.model.detail.DetailRecommendCarModel;
import com.oblalor.android.network.model.detail.SalesmanInfoModel;
import com.oblalor.android.network.model.liveroom.NewCarDetailModel;
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.PrivanceSenseService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.car_detail_page.CarDetailRecommendTrack;
import com.oblalor.android.statistic.track.car_detail_page.salesman.FloatSalesmanImClickTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.login_behavior.NeedLoginBtnClickTrack;
import com.oblalor.android.statistic.track.sellinfo_collect.AddressSellInfoClickTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.RecentBrowseUtils;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.android.network.Model;
import com.cylavik.detail.CarDetailsActivity;
import com.cylavik.detail.R;
import com.cylavik.detail.adapter.itemtype.NewRecommendCarViewType;
import com.cylavik.detail.adapter.itemtype.NewRecommendTitleViewType;
import com.cylavik.detail.adapter.itemtype.NewRecommendVideoViewType;
import com.cylavik.detail.databinding.FragmentCarDetailNewPageBinding;
import com.cylavik.detail.dialog.CarDetailPopupController;
import com.cylavik.detail.dialog.TopAppointDialog;
import com.cylavik.detail.model.CarDetailModelHolder;
import com.cylavik.detail.model.CouponListModel;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.im.ui.base.util.ToastUtils;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.base.Common;
import common.base.LogHelper;
import common.base.PermissionsCallback;
import common.mvvm.model.Resource;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.view.ExpandFragment;
import common.mvvm.viewmodel.BaseObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewCarDetailPageFragment extends BaseUiFragment
        implements NewRecommendVideoViewType.NewRecommendVideoClickListener,
        NewRecommendCarViewType.NewRecommendCarClickListener, NewRecommendTitleViewType.NewRecommedItemClick,
        MessageCenter.MessageObserver, TopAppointDialog.TopAppointClickListener {

    public int mLoginEventOptStatus; //记录登录事件

    public boolean mIsFromPush = false;
    CarDetailPopupController mCarDetailPopupController;
    private SalesmanInfoModel.SalemanModel mFloatSalesmanModel;
    public boolean prepareToShowTopCurtain = false;
    private boolean isRegisterNetworkReceiver = false;
    private NetWorkConnectionReceiver mNetWorkConnectionReceiver = new NetWorkConnectionReceiver();
    private CarDetailViewModel mCarDetailViewModel;
    private CarDetailsModel mCarDetailsModel;
    private MultiTypeAdapter mAdapter;
    private AbstractDetailFragmentFactory mSimpleFragmentFactory;
    private AbstractDetailFragmentFactory mFirstFragmentFactory;
    private AbstractDetailFragmentFactory mEFragmentfactory;
    private AbstractDetailFragmentFactory[] mFragmentFactorys;
    private DetailHandler mHandler;
    CarSocialPopupModel mCarSocialPopupModel;
    private Dialog mCallPermissionDialog;
    private boolean mCheckOpenCouponDialog;
    private Dialog mNotWorkTimeDialog;
    private int mDialogType;
    private String mClueId;
    private LocationBasedService.GLocation location;
    private String mAddress;
    public FragmentCarDetailNewPageBinding mDetailPageBinding;
    private FragmentManager mFragmentManager;
    private List<List<DetailRecommendCarModel.RecommendCarItem>> mNewRecommendCars
            = new ArrayList<>();
    private NewCarDetailModel mNewCarDetailModel;

    private boolean topHasShown = false;
    private boolean needMoveToTop;

    private int mScrollIndex;
    private int mTopOffset;

    private int mDetectionViewHeight;
    private boolean isScrollDetection;

    private boolean isFormTabScroll;

    //存储引导页的点击外部为消失的View，用来判断是否处于引导页显示状态
    private WeakReference<View> mGuideViewWeakReference;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);

        // The view model is scoped to this fragment, so the observers bound later share one
        // instance for the page's lifetime.
        mCarDetailViewModel = ViewModelProviders.of(this).get(CarDetailViewModel.class);
        EventBusService.getInstance().safeRegister(this);
        MessageCenter.getInstance().register(this);

        mSimpleFragmentFactory = new SimpleDetailFragmentFactory();
        mEFragmentfactory = new EDetailFragmentFactory();
        mFirstFragmentFactory = new FirstDetailFragmentFactory();
        // The array order is simple, E, first. Any code that indexes mFragmentFactorys depends on
        // this order.
        mFragmentFactorys = new AbstractDetailFragmentFactory[]{mSimpleFragmentFactory, mEFragmentfactory, mFirstFragmentFactory};
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, so the root's layout params are not resolved
        // against the container.
        return inflater.inflate(R.layout.fragment_car_detail_new_page, null);
    }

    @Override
    public void onAttachImpl(Context context) {
        super.onAttachImpl(context);
        // Getting the child manager can throw during attach. The failure is only logged and leaves
        // mFragmentManager null.
        try {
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
        // Request code 0 matches the map page opened from the address row. A non-null data intent
        // carrying result_location is expected on RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            location = (LocationBasedService.GLocation) data.getExtras().getSerializable("result_location");
            setLocation(location);
        }
    }


    public void bindTopAppointData() {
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

    /**
     * This differs from jumpLoginActivity only in the login call used, which also passes a source
     * flag. Both record the request code first, so the login result can be matched back to the
     * action that asked for it.
     */
    public void appointJumpLoginActivity(int loginEventOptStatus) {
        checkActivate();
        mLoginEventOptStatus = loginEventOptStatus;
        // A logout event is posted before login starts, so listeners drop state from any previous
        // session.
        EventBusService.getInstance().post(new LogoutEvent());
        Common.getInstance().getService(LoginService.class).loginForResultWithSource(getSafeActivity(),
                loginEventOptStatus, "false");
    }

    public void askReservePrice(int loginEventOptStatus, String loginCylavik) {
        if (UserHelper.getInstance().isLoggedIn()) {
            openAskPricePage(loginEventOptStatus, loginCylavik);
        } else {
            new NeedLoginBtnClickTrack(this).asyncCommit();
            jumpLoginActivity(loginEventOptStatus);
        }
    }

    public void jumpLoginActivity(int loginEventOptStatus) {
        checkActivate();
        mLoginEventOptStatus = loginEventOptStatus;
        EventBusService.getInstance().post(new LogoutEvent());
        Common.getInstance().getService(LoginService.class)
                .loginForResultWithCode(getSafeActivity(), loginEventOptStatus);
    }

    public void drawSubsidy() {
        drawSubsidy("1");
    }


    /**
     * 浮层聊天
     */
    public void floatSalesChat(SalesmanInfoModel.SalemanModel saleman, String analysisSource) {
        // IM starts only when both the car clue id and the salesman id are non-empty. Otherwise
        // the click does nothing.
        if (mCarDetailsModel != null && !TextUtils.isEmpty(mCarDetailsModel.mClueId)
                && saleman != null && !TextUtils.isEmpty(saleman.id)) {
            ImService.getInstance().startIm(getSafeActivity(), mCarDetailsModel.mClueId,
                    analysisSource, saleman.id, "");
        }
    }

    public boolean isFromDetail() {
        return getSafeActivity().getIntent().getBooleanExtra("from_detail", false);
    }

    /**
     * 判断是否C招
     */
    public boolean isShowSales() {
        // True only when show status is 0 and the AB flag mSalesman is exactly "1". A missing AB
        // block counts as false.
        if (mCarDetailsModel != null && mCarDetailsModel.mShowStatus == 0
                && mCarDetailsModel.mAbTest != null && "1".equals(mCarDetailsModel.mAbTest.mSalesman)) {
            return true;
        }
        return false;
    }

    /**
     * The order of checks decides which layer the back key closes first. A floating video leaves
     * full screen first, then an open guide overlay is dismissed, then a call-video child fragment
     * gets the event. Only after all of these does the page itself handle it.
     */
    @Override
    public boolean onBackPressed() {

        View videoView = findViewById(R.id.play_video_view);
        if (mDetailPageBinding.isFloatingShown() && videoView instanceof StandardGZSuperVideoView) {
            ((StandardGZSuperVideoView) videoView).exitFullScreen(false);
            return true;
        }

        // The guide view is held weakly, so a collected or never-set reference simply means no
        // guide is showing.
        if (mGuideViewWeakReference != null && mGuideViewWeakReference.get() != null) {
            dismissGuidePop(mGuideViewWeakReference.get());
            return true;
        }

        // When the child exists, its own result is returned as is, even if it declines the event.
        // In that case the page's super handler is not consulted.
        ExpandFragment child = findFragmentByTag("tag_car_service_call_video_fragment");
        if (child != null) {
            return child.onBackPressed();
        }

        return super.onBackPressed();
    }

    @Override
    public boolean onClickImpl(View v) {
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
            // The current location, when one is known, is passed along so the map opens centred on
            // it. Otherwise the map starts without coordinates.
            Postcard postcard = ARouter.getInstance().build("/lbs/map/index");
            postcard.with(bundle);
            postcard.navigation(getSafeActivity(), 0);
        } else if (id == R.id.tv_submit) {
            // The click-tracking event differs by dialog type. Other types submit without
            // tracking.
            if (2 == mDialogType) {
                new CommonClickTrack(PageType.DETAIL, NewCarDetailPageFragment.class).setEventId("901545645704").asyncCommit();
            } else if (3 == mDialogType) {
                new CommonClickTrack(PageType.DETAIL, NewCarDetailPageFragment.class).setEventId("901545645705").asyncCommit();
            }
            // mAddress serves as the flag that a service location was chosen. When it is set, the
            // location and the car model are read without null checks.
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
        if (mCarDetailViewModel == null) {
            return;
        }
        mCarDetailViewModel.observeCouponList(new BaseObserver<Resource<Model<CouponListModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<CouponListModel>> resource) {
                // Every outcome except 1 closes the loading dialog. Unless mCheckOpenCouponDialog
                // is set, failures and empty results still open the coupon dialog, with null
                // content.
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
                            // With real data the dialog opens regardless of
                            // mCheckOpenCouponDialog.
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
        // The popup controller is created at most once, and only after the car model is available.
        // Later calls are ignored while it exists.
        if (mCarDetailsModel != null && mCarDetailPopupController == null) {
            mCarDetailPopupController = new CarDetailPopupController(NewCarDetailPageFragment.this, mCarDetailsModel.mClueId);
            mCarDetailPopupController.start();
        }
    }

    public void bindSocialPopUpData() {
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

                    // While the video floats, the social popup is not shown, and the timer is not
                    // started for this result.
                    if(mDetailPageBinding.isFloatingShown()){
                        LogHelper.tag("et_test_0806").log("mDetailPageBinding.getIsFullScreen popup blocked");
                        return;
                    }

                    // Only status 2 reaches this point. For that status, resource.data is read
                    // without a null check.
                    mCarSocialPopupModel = resource.data.data;
                    if (mCarSocialPopupModel != null) {
                        CarSocialPopupModel.SocialExpertDocumentModel expertDocumentModel = mCarSocialPopupModel.socialExpertDocumentModel;
                        // The popup time falls back to 10 unless the server sends a positive
                        // showTime. Zero or negative values are ignored.
                        int time = 10;
                        if (expertDocumentModel != null && expertDocumentModel.showTime > 0) {
                            time = expertDocumentModel.showTime;
                        }
                        LogHelper.tag("social_popup").log("show time is " + time);
                        // Message 8 on the handler carries this delay. The popup is driven by that
                        // timer rather than shown here.
                        sendTimer(time, 8);
                    }
                    break;
            }
        });
    }

    /**
     * Acts only once, and only while a top curtain is pending. A timeout just cancels pending
     * message 6. Otherwise the curtain is shown now. Without a handler nothing happens in either
     * case.
     */
    public void checkTopCurtainDialog(boolean isTimeOut) {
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
                    // Even a status 2 result counts as a failure when code is non-zero and a
                    // message is present. The success toast is shown only when the server supplies
                    // toast text.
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


    /**
     * The unregistering here mirrors the registration in onCreateImpl. The receiver is
     * unregistered only if it was registered, and any error from that is swallowed.
     */
    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBusService.getInstance().safeUnregister(this);
        MessageCenter.getInstance().unregister(this);
        if (isRegisterNetworkReceiver) {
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

        // The cached model is keyed by this fragment's hashCode, so it must be removed with the
        // same instance.
        CarDetailModelHolder.getInstance().removeModel(hashCode());
        RecentBrowseUtils.getInstance().release();

        if (mCarDetailPopupController != null) {
            mCarDetailPopupController.release();
            mCarDetailPopupController = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Item layouts may depend on orientation, so every item is rebound after a configuration
        // change.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The nested recommendation groups are flattened into one list of clue ids for a single
     * exposure track. Empty groups are skipped, and nothing is sent without a car model or any
     * groups.
     */
    public void likeRecommendShowTrack() {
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
        // The guard returns null when no child manager is available. The cast assumes every tagged
        // child is an ExpandFragment.
        if (getChildFragmentManager() == null) {
            return null;
        }
        return (ExpandFragment) getChildFragmentManager().findFragmentByTag(tag);
    }

    public void callPhone(final String number) {
        ((CarDetailsActivity) getActivity()).checkPermissions(1,
                new PermissionsCallback() {
                    @Override
                    public void onSuccess(@NonNull String[] permissionsGranted, @Nullable Map<String, Boolean> grantPermissionResult) {
                        PrivanceSenseService.getInstance().recordPermissionRequest(getSafeActivity(), new String[]{Manifest.permission.CALL_PHONE});
                        if (grantPermissionResult == null || grantPermissionResult.isEmpty()) {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            callIntent.setData(Uri.parse("tel:" + number));
                            startActivity(callIntent);
                        } else {
                            // The dialog call sits inside the loop, so it runs once per non-null
                            // entry.
                            for (Map.Entry<String, Boolean> entry : grantPermissionResult.entrySet()) {
                                if (entry != null) {
                                    showCallPermissionDialog();
                                }
                            }
                        }
                    }
                }, Manifest.permission.CALL_PHONE);
    }

    /**
     * Scrolls the module list so that the item at position ends up just below the top offset.
     * There are three cases, depending on where the target sits relative to the visible window.
     * Targets outside that window cannot be measured yet, so they are only brought on screen here,
     * and the final alignment is left to whoever reads needMoveToTop.
     */
    public void moveToPosition(int position) {
        if (mDetailPageBinding == null || mDetailPageBinding.moduleList == null
                || mDetailPageBinding.moduleList.getLayoutManager() == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager)
                mDetailPageBinding.moduleList.getLayoutManager();
        // Marks this scroll as started from a tab, so scroll listeners can tell it apart from a
        // user drag.
        isFormTabScroll = true;
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        // The target is above the visible window. Jump to it directly. Position 0 is already at
        // the very top after the jump, so it needs no second alignment pass.
        if (position < firstItem) {
            mDetailPageBinding.moduleList.scrollToPosition(position);
            if (position != 0) {
                mScrollIndex = position;
                needMoveToTop = true;
                LogHelper.tag("detail_scroll_test").log("needMoveToTop set true 1");
            }
        } else if (position <= lastItem) {
            // Child indexes count from the first visible item, not from the adapter start. For
            // example, with firstItem 5 and position 7, the child index is 2.
            View view = mDetailPageBinding.moduleList.getChildAt(position - firstItem);
            if (view != null) {
                int top = mDetailPageBinding.moduleList.getChildAt(position - firstItem).getTop();
                // Scrolling by top minus mTopOffset leaves the item just under the overlay of
                // height mTopOffset. For example, with top 400 and offset 120, the list scrolls by
                // 280.
                int movePosition = top - mTopOffset;
                mDetailPageBinding.moduleList.smoothScrollBy(0, movePosition);
                // During scroll detection, the height of the target view is kept so later scroll
                // checks know how tall the region being tracked is.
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

}
