/*
 * Drives the bottom action bar of a car detail page. It renders either a four-button or a
 * five-button layout from the detail model held in a ViewModel shared with the parent page
 * fragment, and routes each tap to the collect, appointment, chat, voice or video talk, and phone
 * flows. displayUI reads the model, picks an ILayoutDescAction implementation and binds it; the
 * fields model, mCollectFlag and mAppointType are shared by the layout classes, the click handlers
 * and the event handlers. Login-gated actions either continue at once or hand off to the parent's
 * login flow, and EventBus login events resume the matching action afterwards. Collecting runs as
 * an add-collect request, an observer on its result, a follow-up collect-success request, and a
 * second observer that picks one of three dialogs.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.data.event.CollectionEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.OneKeyLoginFailEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.data.preference.SharePreferenceManager;
import com.oblalor.android.haoche_c.ui.detail.dialog.ImPreDialog;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.CollectSuccessModel;
import com.oblalor.android.network.model.detail.DetailBottomModel;
import com.oblalor.android.network.model.detail.SalesmanInfoModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.Dynamic400Service;
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.car_detail_page.CarDetailCollectClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.ChatOnlineClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.FreeOnSolutionClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.NewChatOnlineClickTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.statistic.track.login_behavior.NeedLoginBtnClickTrack;
import com.oblalor.android.utils.NotificationManagerUtils;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.detail.CarDetailsActivity;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.LayoutModuleCarNewDetailBottomBinding;
import com.cylavik.detail.dialog.AuthorityDialog;
import com.cylavik.detail.dialog.DetailServiceDialog;
import com.cylavik.detail.dialog.NewCollectedDialog;
import com.cylavik.detail.dialog.NotificationPopupDialog;
import com.cylavik.detail.dialog.ShoppingSuccessDialog;
import com.cylavik.detail.dialog.listener.OnUpdateClueListener;
import com.cylavik.detail.view.PPTVoiceCarClickInstance;
import com.cylavik.detail.view.VideoTalkCarClickInstance;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.AbTestService;
import com.cylavik.framework.core.service.AppointmentService;
import com.cylavik.optimus.adapter.ARouterUtils;
import com.cylavik.statistic.StatisticTrack;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Expects its parent fragment to be a NewCarDetailPageFragment: many methods cast
 * getParentFragment() to that type directly, and the ViewModel is taken from the parent's scope so
 * both fragments share one detail model.
 */
public class NewDetailBottomFragment extends AbstractDetailBottomFragment implements OnUpdateClueListener {
    /**
     * Strategy for the two bottom-bar layouts; displayUI picks one implementation per display and
     * the rest of the fragment reaches the bar's views only through it.
     */
    public interface ILayoutDescAction {
        void bindData();

        void setSalesmanIcon(String url);

        void setCollectState(boolean collectState);

        View getGuideView();
    }

    private ImPreDialog.OnImPreDialogDismissListener mDismissListener;

    /**
     * Snapshot of the ViewModel's detail model, re-read on every displayUI; click, event and
     * layout code all read this field rather than asking the ViewModel again.
     */
    private CarDetailsModel model;

    private CarDetailViewModel mCarDetailViewModel;

    private LayoutModuleCarNewDetailBottomBinding mModuleBinding;

    private DetailServiceDialog mServiceDialog;

    /**
     * Parameter keys shared by the collect and chat tracking events so both report intention and
     * car id under the same names.
     */
    private static final String KEY_TRACKING_INTENTION = "support_intention";

    private static final String KEY_TRACKING_CLUE_ID = "carid";
    /**
     * Replaced with a fresh layout object on each displayUI, so collect-state and salesman-icon
     * updates go to whichever layout is currently visible.
     */
    ILayoutDescAction mLayoutDescAction;

    PPTVoiceCarClickInstance mPPTVoiceCarClickInstance;

    VideoTalkCarClickInstance mVideoTalkCarClickInstance;

    /**
     * 预约type
     */
    private int mAppointType = 0;

    /**
     * 是否收藏
     */
    private boolean mCollectFlag = false;

    private NotificationPopupDialog mNotificationPopupDialog;

    /**
     * Created on first use rather than up front because it needs mCarDetailViewModel, which exists
     * only after onViewCreatedImpl; the same instance then keeps its state across clicks and login
     * results.
     */
    private PPTVoiceCarClickInstance getPPTVoiceCarClickInstance() {
        if (mPPTVoiceCarClickInstance == null) {
            mPPTVoiceCarClickInstance = new PPTVoiceCarClickInstance((CarDetailsActivity) getSafeActivity(), mCarDetailViewModel, NewDetailBottomFragment.class);
        }
        return mPPTVoiceCarClickInstance;
    }


    /**
     * Same lazy pattern as the PPT helper; used when the voice model is in session mode, both for
     * clicks and for resuming after login.
     */
    private VideoTalkCarClickInstance getVideoTalkCarClickInstance() {
        if (mVideoTalkCarClickInstance == null) {
            mVideoTalkCarClickInstance = new VideoTalkCarClickInstance((CarDetailsActivity) getSafeActivity(), mCarDetailViewModel);
        }
        return mVideoTalkCarClickInstance;
    }

    /**
     * 判断是否为通知打开
     */
    private boolean isFromPush() {
        // Reads the launch flag from the parent page; the collect and phone tracking events pass
        // it on.
        return ((NewCarDetailPageFragment) getParentFragment()).mIsFromPush;
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses an existing binding when the view is created again, so the same root view and its
        // bound data are returned.
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_module_car_new_detail_bottom, container, false);
        }
        return mModuleBinding.getRoot();
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        // Pairs with the registration in onViewCreatedImpl so the login and custom-service events
        // below stop reaching a destroyed fragment.
        EventBusService.getInstance().safeUnregister(this);
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // Registers for the LoginEvent, OneKeyLoginFailEvent and CustomServiceEvent handlers
        // below.
        EventBusService.getInstance().safeRegister(this);
        if (mCarDetailViewModel == null) {
            // Scoped to the parent fragment, so this is the same ViewModel instance the parent
            // fills with the detail model.
            mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
            // Both observers are bound once, before the first displayUI, so a collect result
            // delivered right away still finds its handlers.
            bindCollectSuccess();
            bindAddCollectData();
        }
        // Runs on every view creation as well as on refresh, so the bar is rebuilt from the latest
        // model each time.
        displayUI();
    }

    @Override
    public void onRefreshImpl() {
        displayUI();
    }

    private String resIdToString(int resId) {
        return getResource().getString(resId);
    }

    private void displayUI() {
        model = mCarDetailViewModel.getDetailModel();
        // Returns early when no detail has loaded yet or the page is closing; the bar then keeps
        // whatever it last showed.
        if (model == null || getParentFragment() == null || ((NewCarDetailPageFragment) getParentFragment()).isFinishing()) {
            return;
        }

        // Re-syncs the collect flag from the server model on each display, which overrides any
        // value set locally through setCollect.
        mCollectFlag = model.mIsCollection;
        DetailBottomModel.BottomItemModel PPTShowBottom = model.mDetailBottom != null ? model.mDetailBottom.mPPTShowBottom : null;
        // Five buttons appear only when the PPT item exists and has a non-empty name; for example,
        // a present mPPTShowBottom with an empty mItemName still yields the four-button layout.
        isFiveButton = (PPTShowBottom != null && !TextUtils.isEmpty(model.mDetailBottom.mPPTShowBottom.mItemName));

        // Each layout's bindData hides the other layout's root, so only one set of buttons is ever
        // visible after this call.
        mLayoutDescAction = isFiveButton ? new FiveButtonLayoutDesc() : new FourButtonLayoutDesc();
        mLayoutDescAction.bindData();
        // The first-use guide layer is anchored to the guide view of whichever layout was just
        // bound.
        if (getParentFragment() instanceof NewCarDetailPageFragment) {
            ((NewCarDetailPageFragment) getParentFragment()).showFirstGuideLayer(mLayoutDescAction.getGuideView());
        }
    }

    @Override
    protected void onVisibilityImpl(int visibility) {
        super.onVisibilityImpl(visibility);

        // When the fragment becomes visible again with the notification prompt still open, the
        // prompt closes only if notifications are now enabled; otherwise it stays up.
        if (visibility == View.VISIBLE && mNotificationPopupDialog != null && mNotificationPopupDialog.isShowing()) {
            if (NotificationManagerUtils.isNotificationEnabled()) {
                mNotificationPopupDialog.dismiss();
            }
        }
    }

    @Override
    public void openAppointPage(String promptization) {
        // mAppointType stays 0 until refreshAppointButton copies a status from the bottom model.
        ImService.getInstance().openAppointPage(model, getSafeActivity(), mAppointType, UserHelper.getInstance().getPhone(), null, promptization);
    }

    @Override
    public void dismissCollectedDialog() {
        // Shows the prompt only while system notifications are off and the A/B flag allows it; the
        // dialog is kept in a field so onVisibilityImpl can close it later.
        if (!NotificationManagerUtils.isNotificationEnabled() && AbTestServiceImpl.getInstance().isShowNotificationPopup()) {
            mNotificationPopupDialog = new NotificationPopupDialog(getSafeActivity());
            mNotificationPopupDialog.show();
        }
    }

    @Override
    public void setCollect(boolean collect) {
        // The flag is set before the layout is told, because setCollectState reads mCollectFlag
        // rather than its argument.
        mCollectFlag = collect;
        mLayoutDescAction.setCollectState(collect);
    }

    /**
     * 收藏
     */
    @Override
    public void doCollect() {
        if (model == null) return;
        // Tracks the intended new state (the inverse of model.mIsCollection) before any check;
        // when the car is already collected, nothing after this tracking runs, since only adding
        // is supported.
        new CarDetailCollectClickTrack(getSafeActivity(), model.mClueId, !model.mIsCollection, isFromPush()).putParams(KEY_TRACKING_INTENTION, String.valueOf(model != null ? model.mSupportIntention : 0)).putParams(KEY_TRACKING_CLUE_ID, model != null ? model.mClueId : null).asyncCommit();
        // 加入收藏
        if (!mCollectFlag)
            addCollect();
    }

    /**
     * Returns true for every click, including when no model is loaded, so clicks are always
     * reported as handled.
     */
    @Override
    public boolean onClickImpl(View v) {
        int vId = v.getId();
        if (model == null) {
            return true;
        }
        if (vId == R.id.ll_custom_service) {
            //1.打开默认im页
            gotoChat();
        } else if (vId == R.id.ll_collect) {
            //点击收藏
            new CommonClickTrack(PageType.DETAIL, NewDetailBottomFragment.class)
                    .putParams("carid", model.mClueId)
                    .setEventId("901545645745").asyncCommit();
            // This button only opens the favorites list or asks for login; adding the car to the
            // collection happens on tv_cut_price.
            if (UserHelper.getInstance().isLoggedIn()) {
                ARouterUtils.navigateTo("/mine/favorites");
            } else {
                jumpLogin(LoginSourceConfig.LOGIN_FROM_FAVORITES);
            }
        } else if (vId == R.id.tv_cut_price) {
            //4.加入收藏夹
            if (!mCollectFlag) {
                // Already-collected taps are ignored here, and setCollectState also makes this
                // button unclickable once collected.
                new CommonClickTrack(PageType.DETAIL, NewDetailBottomFragment.class)
                        .putParams("carid", model.mClueId)
                        .setEventId("901545645746").asyncCommit();
                doCollect();
            }
        } else if (vId == R.id.tv_see_car) {//5.预约
            // Two tracking events fire for the appointment button, the second also carrying the
            // parent's source code.
            new CommonClickTrack(PageType.DETAIL, NewDetailBottomFragment.class)
                    .setEventId("901545645747")
                    .putParams("carid", model.mClueId).asyncCommit();
            new CommonClickTrack(PageType.DETAIL, NewDetailBottomFragment.class)
                    .setEventId("901545647091")
                    .putParams("mti", "5.5.39.c2c-common_direct-appoint.87.6")
                    .putParams("p_mti", ((NewCarDetailPageFragment)getParentFragment()).mPmti)
                    .putParams("carid", model.mClueId).asyncCommit();

            ((NewCarDetailPageFragment) getParentFragment()).mMarktingDialogPmti = "5.5.39.c2c-common_direct-appoint.87.6";
            // The parent's mMarktingDialogPmti was set to the same source string just before, so
            // the parent and the appointment page see the same entry code.
            Common.getInstance().getService(AppointmentService.class).openAppointmentWithParams(getSafeActivity(), model.mClueId, "", "5.5.39.c2c-common_direct-appoint.87.6");

        } else if (vId == R.id.ll_online_talk) { // 语音通话 或 PPT讲解
            // The PPT helper gets the first chance at the tap; if it declines, the video-talk
            // helper takes it only in session mode, and otherwise the tap does nothing.
            if (getPPTVoiceCarClickInstance().performClick(model, LoginSourceConfig.LOGIN_FROM_ONLINE_TALK, 6)) {
                return true;
            }

            if (model != null && model.mServiceCallVoiceModel != null && model.mServiceCallVoiceModel.isSession()) {
                getVideoTalkCarClickInstance().onCallClicked(model, LoginSourceConfig.LOGIN_FROM_ONLINE_TALK);
            }
        }
        return true;
    }

    /**
     * 登陆
     */
    private void jumpLogin(int from) {
        // Does nothing if the fragment is already detached from its parent.
        if (getParentFragment() != null) {
            ((NewCarDetailPageFragment) getParentFragment()).jumpLoginActivity(from);
        }
    }

    /**
     * 预约车辆
     */
    private void appointCar(String fromPage) {
        // Logged-in users go straight to the appointment chat; for logged-out users the
        // isAppointAutoLogin A/B flag decides between the parent's login flow (resumed by the
        // one-key-login-failure handler for LOGIN_FROM_APPOINT) and continuing without login.
        StatisticTrack track = new CommonClickTrack(PageType.DETAIL, NewDetailBottomFragment.class);
        track.putParams("carid", model != null ? model.mClueId : null).setEventId("901545645747").asyncCommit();

        //登录状态
        if (UserHelper.getInstance().isLoggedIn()) {
            appointChat(fromPage);
        } else {
            new NeedLoginBtnClickTrack(getSafeActivity()).asyncCommit();
            if(AbTestServiceImpl.getInstance().isAppointAutoLogin()) {
                Fragment parentFragment = this.getParentFragment();
                if (parentFragment instanceof NewCarDetailPageFragment) {
                    ((NewCarDetailPageFragment)parentFragment).appointJumpLoginActivity(LoginSourceConfig.LOGIN_FROM_APPOINT);
                }
            } else {
                appointChat(fromPage);
            }

        }
    }

    /**
     * 预约
     */
    private void appointChat(String fromPage) {
        if (model != null) {
            // Passes the appointment type last set by refreshAppointButton, plus the keyboard
            // helper and dismiss listener held by this fragment.
            ImService.getInstance().openAppointChat(getSafeActivity(), mAppointType, model.mClueId, model.getImAbTest(), getKeyboardHelper(), mDismissListener, fromPage);
        }
    }

    /**
     * 登录后跳转至im
     */
    private void gotoChat(int from, String promptization) {
        //登录状态
        if (UserHelper.getInstance().isLoggedIn()) {
            // The from value tags the login request so the LoginEvent handler can reopen IM with
            // the promptization that matches it.
            serviceClick(promptization);
        } else {
            if (AbTestServiceImpl.getInstance().isAppointAutoLogin()) {
                Fragment parentFragment = this.getParentFragment();
                if (parentFragment instanceof NewCarDetailPageFragment) {
                    ((NewCarDetailPageFragment)parentFragment).appointJumpLoginActivity(from);
                }
            } else {
                serviceClick(promptization);
            }

        }
    }

    /**
     * 进入IM
     */
    private void gotoChat() {
        // Lower-bar entry: LOGIN_FROM_IM_LOWER is paired with "app_detail_left_lower", the same
        // string the login event handlers use when resuming.
        gotoChat(LoginSourceConfig.LOGIN_FROM_IM_LOWER, "app_detail_left_lower");
    }

    private void serviceClick(String promptization) {
        // An A/B value of "0" shows the service dialog, created once and then reused; any other
        // value, including null, goes straight to chat, since "0".equals tolerates null.
        if ("0".equals(AbTestServiceImpl.getInstance().getDetailServiceAb())) {
            if (mServiceDialog == null) {
                mServiceDialog = new DetailServiceDialog(this);
            }
            mServiceDialog.showDialog();
        } else {
            chatClick(promptization);
        }
    }

    /**
     * 联系卖家
     */
    @Override
    public void chatClick() {
        chatClick("app_detail_left_lower");
    }

    /**
     * Sends the older and the newer chat-click tracking events, then opens IM with the given
     * promptization and this entry's source code.
     */
    private void chatClick(String promptization) {
        if (model == null) {
            return;
        }
        ChatOnlineClickTrack chatOnlineClickTrack = new ChatOnlineClickTrack(getSafeActivity());
        chatOnlineClickTrack.setIsBaomai(model.mIsBaoMai);
        chatOnlineClickTrack.putParams(KEY_TRACKING_INTENTION, String.valueOf(model.mSupportIntention))
                .putParams(KEY_TRACKING_CLUE_ID, model.mClueId).asyncCommit();

        NewChatOnlineClickTrack newChatOnlineClickTrack = new NewChatOnlineClickTrack(getSafeActivity());
        newChatOnlineClickTrack.setIsBaomai(model.mIsBaoMai);
        newChatOnlineClickTrack.setParentMti(((NewCarDetailPageFragment) getParentFragment()).mPmti);
        newChatOnlineClickTrack.setMti("5.5.39.c2c-common_direct-appoint.87.2");
        newChatOnlineClickTrack.putParams(KEY_TRACKING_INTENTION, String.valueOf(model.mSupportIntention))
                .putParams(KEY_TRACKING_CLUE_ID, model.mClueId).asyncCommit();

        ImService.getInstance().startIm(getSafeActivity(), model.mClueId, promptization, getKeyboardHelper(), "5.5.39.c2c-common_direct-appoint.87.2");
    }

    /**
     * 4个按钮的样式
     */
    public class FourButtonLayoutDesc implements ILayoutDescAction {

        /**
         * Sets the click listener and the bottom model on the four-button binding after showing
         * it, so taps reach onClickImpl and the layout binds against the current model.
         */
        @Override
        public void bindData() {
            mModuleBinding.fiveBtnBinding.getRoot().setVisibility(View.GONE);
            mModuleBinding.fourBtnBinding.getRoot().setVisibility(View.VISIBLE);
            mModuleBinding.fourBtnBinding.setClickListener(NewDetailBottomFragment.this);
            mModuleBinding.fourBtnBinding.setBottomModel(model.mDetailBottom);
            refreshButtons();
        }

        @Override
        public View getGuideView() {
            return mModuleBinding.fourBtnBinding.guideView;
        }

        @Override
        public void setSalesmanIcon(String url) {
            if (mModuleBinding != null) {
                mModuleBinding.fourBtnBinding.setServiceIcon(url);
            }
        }

        /**
         * With no bottom model only default texts are set; collect state and mAppointType are left
         * unchanged in that case.
         */
        private void refreshButtons() {
            if (model.mDetailBottom == null) {
                mModuleBinding.fourBtnBinding.tvShoppingCart.setText(getResource().getString(R.string.shopping_cart));
                mModuleBinding.fourBtnBinding.tvAddShoppingCart.setText(getResource().getString(R.string.add_shopping_cart));
                mModuleBinding.fourBtnBinding.tvAppointment.setText((getResource().getString(R.string.appointment_consultant)));
            } else {
                if (model.mDetailBottom != null && model.mDetailBottom.mSimpleCustomerService != null && !TextUtils.isEmpty(model.mDetailBottom.mSimpleCustomerService.mIcon))
                    mModuleBinding.fourBtnBinding.setServiceIcon(model.mDetailBottom.mSimpleCustomerService.mIcon);
                // shop cart 图标
                if (!isEmptyShopCart() && !TextUtils.isEmpty(model.mDetailBottom.mShopCart.mIcon)) {
                    mModuleBinding.fourBtnBinding.setShopCartIcon(model.mDetailBottom.mShopCart.mIcon);
                }
                // Falls back to the default cart label when the cart item or its name is missing;
                // for example, a cart with an empty mItemName shows R.string.shopping_cart.
                mModuleBinding.fourBtnBinding.tvShoppingCart.setText(isEmptyShopCart() || TextUtils.isEmpty(model.mDetailBottom.mShopCart.mItemName) ? getResources().getString(R.string.shopping_cart) : model.mDetailBottom.mShopCart.mItemName);
                // Collect state is applied after the cart views so the add button reflects
                // mCollectFlag on every refresh.
                setCollectState(mCollectFlag);
                refreshAppointButton();
            }
        }

        private void refreshAppointButton() {
            String appointButtonText = "";
            // mAppointType changes only when a simple-appoint item exists; otherwise it keeps its
            // previous value, starting at 0.
            if (model.mDetailBottom.mSimpleAppoint != null) {
                appointButtonText = model.mDetailBottom.mSimpleAppoint.mItemName;
                mAppointType = model.mDetailBottom.mSimpleAppoint.mStatus;
            }
            mModuleBinding.fourBtnBinding.tvAppointment.setText(TextUtils.isEmpty(appointButtonText) ? getResource().getString(R.string.appointment_consultant) : appointButtonText);
        }

        @Override
        public void setCollectState(boolean collectState) {
            // Collected shows the selected name, or R.string.added_shopping_cart when it is empty,
            // on a disabled background and makes the button unclickable; uncollected restores the
            // orange, clickable button.
            if (mCollectFlag) {
                mModuleBinding.fourBtnBinding.tvAddShoppingCart.setText((model.mDetailBottom != null && model.mDetailBottom.mAddShoppingCart != null) && !TextUtils.isEmpty(model.mDetailBottom.mAddShoppingCart.mSelectedName) ? model.mDetailBottom.mAddShoppingCart.mSelectedName : getResources().getString(R.string.added_shopping_cart));
                mModuleBinding.fourBtnBinding.tvAddShoppingCart.setBackground(getResources().getDrawable(R.drawable.bg_button_disable_radius4));
                mModuleBinding.fourBtnBinding.tvAddShoppingCart.setClickable(false);
            } else {
                mModuleBinding.fourBtnBinding.tvAddShoppingCart.setText((model.mDetailBottom != null && model.mDetailBottom.mAddShoppingCart != null) && !TextUtils.isEmpty(model.mDetailBottom.mAddShoppingCart.mItemName) ? model.mDetailBottom.mAddShoppingCart.mItemName : getResources().getString(R.string.add_shopping_cart));
                mModuleBinding.fourBtnBinding.tvAddShoppingCart.setBackground(getResources().getDrawable(R.drawable.bg_button_default_orange));
                mModuleBinding.fourBtnBinding.tvAddShoppingCart.setClickable(true);
            }
        }
    }

    /**
     * 5个按钮样式
     */
    public class FiveButtonLayoutDesc implements ILayoutDescAction {

        @Override
        public void bindData() {
            // Mirrors the four-button binding, hiding that layout's root before showing this one.
            mModuleBinding.fourBtnBinding.getRoot().setVisibility(View.GONE);
            mModuleBinding.fiveBtnBinding.getRoot().setVisibility(View.VISIBLE);
            mModuleBinding.fiveBtnBinding.setClickListener(NewDetailBottomFragment.this);
            mModuleBinding.fiveBtnBinding.setBottomModel(model.mDetailBottom);
            // The show event fires on every bindData, so each display or refresh with a voice
            // model counts again.
            if(model.mServiceCallVoiceModel != null){
                new CommonShowTrack(PageType.DETAIL, NewDetailBottomFragment.class).putParams("cartype", model.mServiceCallVoiceModel.mCarType)
                        .setEventId("901577071756").asyncCommit();
            }
            refreshButtons();
        }

        @Override
        public View getGuideView() {
            return mModuleBinding.fiveBtnBinding.guideView;
        }

        @Override
        public void setSalesmanIcon(String url) {
            if (mModuleBinding != null) {
                mModuleBinding.fiveBtnBinding.setServiceIcon(url);
            }
        }

        /**
         * Same rules as the four-button refresh, applied to the five-button views.
         */
        private void refreshButtons() {
            if (model.mDetailBottom == null) {
                mModuleBinding.fiveBtnBinding.tvShoppingCart.setText(getResource().getString(R.string.shopping_cart));
                mModuleBinding.fiveBtnBinding.tvAddShoppingCart.setText(getResource().getString(R.string.add_shopping_cart));
                mModuleBinding.fiveBtnBinding.tvAppointment.setText((getResource().getString(R.string.appointment_consultant)));
            } else {
                if (model.mDetailBottom != null && model.mDetailBottom.mSimpleCustomerService != null && !TextUtils.isEmpty(model.mDetailBottom.mSimpleCustomerService.mIcon))
                    mModuleBinding.fiveBtnBinding.setServiceIcon(model.mDetailBottom.mSimpleCustomerService.mIcon);

                // shop cart 图标
                if (!isEmptyShopCart() && !TextUtils.isEmpty(model.mDetailBottom.mShopCart.mIcon)) {
                    mModuleBinding.fiveBtnBinding.setShopCartIcon(model.mDetailBottom.mShopCart.mIcon);
                }

                // shop cart 文字
                mModuleBinding.fiveBtnBinding.tvShoppingCart.setText(isEmptyShopCart() || TextUtils.isEmpty(model.mDetailBottom.mShopCart.mItemName) ? getResources().getString(R.string.shopping_cart) : model.mDetailBottom.mShopCart.mItemName);

                setCollectState(mCollectFlag);
                refreshAppointButton();
            }
        }

        /**
         * As in the four-button layout, updates the shared mAppointType that openAppointPage and
         * appointChat read.
         */
        private void refreshAppointButton() {
            String appointButtonText = "";
            if (model.mDetailBottom.mSimpleAppoint != null) {
                appointButtonText = model.mDetailBottom.mSimpleAppoint.mItemName;
                mAppointType = model.mDetailBottom.mSimpleAppoint.mStatus;
            }
            mModuleBinding.fiveBtnBinding.tvAppointment.setText(TextUtils.isEmpty(appointButtonText) ? getResource().getString(R.string.appointment_consultant) : appointButtonText);
        }

        @Override
        public void setCollectState(boolean collectState) {
            // Reads the shared mCollectFlag, not the argument, exactly as the four-button layout
            // does.
            if (mCollectFlag) {
                mModuleBinding.fiveBtnBinding.tvAddShoppingCart.setText((model.mDetailBottom != null && model.mDetailBottom.mAddShoppingCart != null) && !TextUtils.isEmpty(model.mDetailBottom.mAddShoppingCart.mSelectedName) ? model.mDetailBottom.mAddShoppingCart.mSelectedName : getResources().getString(R.string.added_shopping_cart));
                mModuleBinding.fiveBtnBinding.tvAddShoppingCart.setBackground(getResources().getDrawable(R.drawable.bg_button_disable_radius4));
                mModuleBinding.fiveBtnBinding.tvAddShoppingCart.setClickable(false);
            } else {
                mModuleBinding.fiveBtnBinding.tvAddShoppingCart.setText((model.mDetailBottom != null && model.mDetailBottom.mAddShoppingCart != null) && !TextUtils.isEmpty(model.mDetailBottom.mAddShoppingCart.mItemName) ? model.mDetailBottom.mAddShoppingCart.mItemName : getResources().getString(R.string.add_shopping_cart));
                mModuleBinding.fiveBtnBinding.tvAddShoppingCart.setBackground(getResources().getDrawable(R.drawable.bg_button_default_orange));
                mModuleBinding.fiveBtnBinding.tvAddShoppingCart.setClickable(true);
            }
        }
    }

    /**
     * Recomputed on every displayUI from the PPT bottom item.
     */
    private boolean isFiveButton = false;

    @Override
    public void changeSaleManIcon(SalesmanInfoModel.SalemanModel model) {
        // The parameter shadows the model field; null or empty avatars are ignored, and so are
        // calls made before the first layout is bound.
        if (model != null && !TextUtils.isEmpty(model.avatar) && mLayoutDescAction != null) {
            mLayoutDescAction.setSalesmanIcon(model.avatar);
        }
    }

    /**
     * 拨打电话
     */
    @Override
    public void callPhone() {
        if (model == null) {
            return;
        }

        // Tracks the phone click before requesting the number, so the event is recorded whatever
        // the request returns.
        FreeOnSolutionClickTrack freeOnSolutionClickTrack = new FreeOnSolutionClickTrack(getSafeActivity(), model.mClueId, isFromPush());
        freeOnSolutionClickTrack.setIsBaomai(model.mIsBaoMai);
        freeOnSolutionClickTrack.asyncCommit();

        // Requests a dial number from the model's phone, clue id and phone type, then places the
        // call through the default UI layer bound to this activity.
        Dynamic400Service.getInstance().requestPhone(model.mPhone, model.mClueId, model.mPhoneType).call(this, new Dynamic400Service.DefaultUiLayer(getSafeActivity()));
    }

    /**
     * Requires model to be non-null; true when either the bottom model or its cart item is
     * missing.
     */
    private boolean isEmptyShopCart() {
        return model.mDetailBottom == null || model.mDetailBottom.mShopCart == null;
    }

    /**
     * 添加收藏
     */
    private void addCollect() {
        // Logged-out users are sent to login with LOGIN_FROM_COLLECT; the LoginEvent handler has
        // no branch for that source, so the add is not retried after login.
        if (!UserHelper.getInstance().isLoggedIn()) {
            jumpLogin(LoginSourceConfig.LOGIN_FROM_COLLECT);
            return;
        }
        // The result arrives through the observer registered in bindAddCollectData.
        mCarDetailViewModel.requestAddCollect(model.mPuid, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Resumes the action that triggered login, matched by event.mLoginFrom; sources without a
        // branch are ignored.
        if (event != null) {
            if (LoginSourceConfig.LOGIN_FROM_IM_LOWER == (event.mLoginFrom)) {
                // These resumed IM calls pass an empty source code, unlike chatClick.
                ImService.getInstance().startIm(getSafeActivity(), model.mClueId, "app_detail_left_lower", getKeyboardHelper(), "");
            } else if (LoginSourceConfig.LOGIN_FROM_IM_DETAIL == (event.mLoginFrom)) {
                ImService.getInstance().startIm(getSafeActivity(), model.mClueId, "app_detail_detail", getKeyboardHelper(), "");
            } else if(LoginSourceConfig.LOGIN_FROM_ONLINE_TALK == event.mLoginFrom) {
                // Online-talk logins go back to the helper that started them: non-session to the
                // PPT helper, session to the video-talk helper.
                if (model != null && model.mServiceCallVoiceModel !=null && !model.mServiceCallVoiceModel.isSession()) {
                    getPPTVoiceCarClickInstance().onLoginResult(event.mLoginFrom);
                     return;
                }

                if(model != null && model.mServiceCallVoiceModel !=null && model.mServiceCallVoiceModel.isSession()) {
                    getVideoTalkCarClickInstance().onLoginResult(event.mLoginFrom);
                }

            }
        }
    }

    /**
     * 一键登录失败后事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OneKeyLoginFailEvent loginEvent) {
        // If one-key login fails, the action goes ahead without login: IM for both IM sources, and
        // the appointment chat for LOGIN_FROM_APPOINT.
        if (loginEvent != null) {
            if (LoginSourceConfig.LOGIN_FROM_IM_LOWER == loginEvent.getLoginFrom()) {
                ImService.getInstance().startIm(getSafeActivity(), model.mClueId, "app_detail_left_lower", getKeyboardHelper(), "");
            } else if (LoginSourceConfig.LOGIN_FROM_APPOINT == loginEvent.getLoginFrom()) {
                appointChat("5.5.39.c2c-common_direct-appoint.87.5");
            } else if (LoginSourceConfig.LOGIN_FROM_IM_DETAIL == loginEvent.getLoginFrom()) {
                ImService.getInstance().startIm(getSafeActivity(), model.mClueId, "app_detail_detail", getKeyboardHelper(), "");
            }
        }
    }

    /**
     * 触发客服
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CustomServiceEvent event) {
        // Chat requested from elsewhere on the page uses the detail-source login tag and
        // promptization pair.
        if (event != null) {
            gotoChat(LoginSourceConfig.LOGIN_FROM_IM_DETAIL, "app_detail_detail");
        }
    }

    /**
     * 收藏
     */
    private void bindAddCollectData() {
        if (mCarDetailViewModel == null) return;

        // The fragment is the lifecycle owner, so results are delivered only while it is active.
        mCarDetailViewModel.observeAddCollect(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@Nullable Resource<ModelNoData> value) {
                if (model == null || getParentFragment() == null) {
                    return;
                }

                // Status -1 is handled as failure and 2 as success; any other status is ignored.
                switch (value.status) {
                    case -1:
                        // -2005: not logged in
                        if (value.code == -2005) {
                            jumpLogin(LoginSourceConfig.LOGIN_FROM_COLLECT);
                        }
                        // With flag false, showCollectToast shows a fail toast only if
                        // mCollectFlag is true, so a failure from the uncollected state shows no
                        // toast.
                        model.mIsCollection = false;
                        showCollectToast(false, value.message);
                        break;

                    case 2:
                        // On success the button, the stored preference, the parent's title and
                        // other subscribers (through CollectionEvent) are updated before the
                        // follow-up request is made.
                        setCollect(true);
                        SharePreferenceManager.getInstance(getSafeActivity()).putBoolean2("car_collect", true);
                        ((NewCarDetailPageFragment) getParentFragment()).showTitleCollect();
                        EventBusService.getInstance().post(new CollectionEvent(model.mClueId, true));
                        //收藏成功请求接口
                        collectSuccess();
                        break;

                    default:
                        break;
                }
            }
        });
    }

    private void bindCollectSuccess() {
        if (mCarDetailViewModel == null) return;

        mCarDetailViewModel.observeCollectSuccess(this, new BaseObserver<Resource<Model<CollectSuccessModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<CollectSuccessModel>> value) {
                // Status 1 is ignored; 2 shows the dialog with the returned data; any other status
                // still shows a dialog built from an empty CollectSuccessModel.
                switch (value.status) {
                    case 1:
                        break;

                    case 2:
                        showCollectDialog(value.data.data);
                        break;

                    default:
                        showCollectDialog(new CollectSuccessModel());
                        break;
                }
            }
        });
    }

    /**
     * 收藏成功请求接口
     */
    private void collectSuccess() {
        // No follow-up request is made without a clue id.
        if (model == null || TextUtils.isEmpty(model.mClueId)) {
            return;
        }
        if (mCarDetailViewModel != null) {
            mCarDetailViewModel.requestCollectSuccess(model.mClueId);
        }
    }

    private void showCollectToast(boolean flag, String message) {
        if (getSafeActivity() == null || getSafeActivity().isFinishing()) {
            return;
        }
        // Success toast needs both flags true; a fail toast needs only mCollectFlag; an empty
        // message falls back to the matching string resource.
        if (mCollectFlag && flag) {
            if (TextUtils.isEmpty(message)) {
                message = resIdToString(R.string.detail_shopcart_add_success);
            }
            ToastUtil.showSuccessToast(message);
        } else if (mCollectFlag) {
            if (TextUtils.isEmpty(message)) {
                message = resIdToString(R.string.detail_shopcart_add_fail);
            }
            ToastUtil.showFailToast(message);
        }
    }

    public void showCollectDialog(CollectSuccessModel successModel) {
        // Precedence: the authority dialog when auth info is present; otherwise the success dialog
        // when the named A/B test is on and diversion data exists; otherwise the default collected
        // dialog, which receives this fragment as its OnUpdateClueListener.
        if (successModel != null && successModel.authDialogInfo != null) {
            AuthorityDialog dialog = new AuthorityDialog(this.getSafeActivity(), successModel.authDialogInfo, "collection");
            dialog.show();
        } else {
            if (AbTestServiceImpl.getInstance().isAbTestOpen("wechat_page_ab")
                    && successModel != null && successModel.mCollectionDiversion != null) {
                ShoppingSuccessDialog dialog = new ShoppingSuccessDialog(getSafeActivity(), successModel);
                dialog.show();
            } else {
                NewCollectedDialog dialog = new NewCollectedDialog(getSafeActivity(), successModel, model != null ? model.mClueId : null, this);
                dialog.show();
            }
        }
    }

    @Override
    public void updateClue(String eventCode) {
        // Callback from the collected dialog; requests service-call video data for this car from
        // the current user id, the clue id, the city id and the given event code, and needs model
        // to be loaded.
        mCarDetailViewModel.requestServiceCallVideo(UserHelper.getInstance().getUserId(), model.mClueId, String.valueOf(model.mCityId), eventCode);
    }
}
