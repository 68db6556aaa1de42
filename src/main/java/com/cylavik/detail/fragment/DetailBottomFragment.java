/*
 * Drives the bottom action bar of a car detail page, which sits inside a parent
 * NewCarDetailPageFragment and reads the car's CarDetailsModel from a CarDetailViewModel shared
 * with that parent. onViewCreatedImpl registers for EventBus events, binds three collect observers
 * once, and calls displayUI. displayUI fills labels and icons from model.mDetailBottom through
 * setInfo and starts a bounce animation on the ask-price icon. onClickImpl sends taps to chat,
 * collect, price, subsidy, favorable, phone or appointment flows, and each flow first commits its
 * tracking events. Collect toggles go through the view model, whose observers update the icon,
 * toast, broadcast a CollectionEvent and chain a follow-up request; login events resume the chat
 * the user started.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeView;
import com.oblalor.android.data.event.CollectionEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.OneKeyLoginFailEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.data.preference.SharePreferenceManager;
import com.oblalor.android.haoche_c.ui.detail.dialog.ImPreDialog;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.FinanceAdModel;
import com.oblalor.android.network.model.detail.CollectSuccessModel;
import com.oblalor.android.network.model.detail.RentCarInfoModel;
import com.oblalor.android.network.model.detail.SalesmanInfoModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.Dynamic400Service;
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.LiveSubscribeService;
import com.oblalor.android.service.OpenAPIService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.car_detail_page.AskLowestPriceClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.CarDetailCollectClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.ChatOnlineClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.CutPriceClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.DetailBottomDrawSubsidyClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.DetailBottomDrawSubsidyShowTrack;
import com.oblalor.android.statistic.track.car_detail_page.DetailBottomFavorableClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.DetailBottomFavorableShowTrack;
import com.oblalor.android.statistic.track.car_detail_page.DetailBottomPhoneClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.FreeOnSolutionClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.NewAskLowestPriceClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.NewChatOnlineClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.NewCutPriceClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.NewDetailBottomDrawSubsidyClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.NewDetailBottomDrawSubsidyShowTrack;
import com.oblalor.android.statistic.track.car_detail_page.NewDetailBottomFavorableClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.NewDetailBottomFavorableShowTrack;
import com.oblalor.android.statistic.track.car_detail_page.NewMtiYuYueKanCheClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.NewYuYueKanCheClickTrack;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.login_behavior.NeedLoginBtnClickTrack;
import com.oblalor.android.utils.FloatWindowStatusManager;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.anim.CurveAnimation;
import com.oblalor.android.view.anim.CurveAnimationListener;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.LayoutModuleCarDetailBottomBinding;
import com.cylavik.detail.dialog.CollectedDialog;
import com.cylavik.detail.dialog.DetailServiceDialog;
import com.cylavik.detail.dialog.RentCarDialog;
import com.cylavik.detail.module.IntentionMoneyViewHolder;
import com.cylavik.detail.viewmodel.CarDetailViewModel;

import common.base.Common;
import common.base.ThreadManager;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailBottomFragment extends AbstractDetailBottomFragment {
    /**
     * Tracking parameter key; every event that carries it also carries the clue id under
     * KEY_TRACKING_CLUE_ID.
     */
    private static final String KEY_TRACKING_INTENTION = "support_intention";
    private static final String KEY_TRACKING_CLUE_ID = "carid";

    /**
     * Set true by startCutImageAnimation and cleared after one replay, so each start plays the
     * lift-and-bounce cycle exactly twice before stopping.
     */
    private boolean mNeedRepeat = true;
    /**
     * Filled by showAppointText from mDetailBottom.mAppoint.mStatus and passed to both ImService
     * appointment calls; it keeps its previous value when the server sends no appoint item.
     */
    private int mAppointType = 0; // 下发的预约按钮状态。
    private ImPreDialog.OnImPreDialogDismissListener mDismissListener;
    /**
     * The collect state the user asked for, seeded from model.mIsCollection in displayUI and
     * flipped in doCollect before the request returns; showCollectToast reads it to choose between
     * add and cancel wording.
     */
    private	boolean mCollectFlag = false;
    private CarDetailViewModel mCarDetailViewModel;
    /**
     * Keeps the three collect observers from being bound again when onViewCreatedImpl runs a
     * second time on the same fragment instance, which would deliver every result twice.
     */
    private boolean mCollectObserversBound = false;
    /**
     * Holds the notify settings built by the last non-live collect result in appointLive.
     */
    private LiveSubscribeService.NotifyModel mNotifyModel;
    private TranslateAnimation mCutAnimation;
    private TranslateAnimation mCutStartAnimation;
    /**
     * Cached car data, copied from the view model at the start of each displayUI; most handlers
     * return early while it is still null.
     */
    private CarDetailsModel model;
    /**
     * Inflated once in onCreateViewImpl and reused, so bindings survive view recreation.
     */
    private LayoutModuleCarDetailBottomBinding mModuleBinding;
    /**
     * Created on first use in serviceClick and reused for later taps.
     */
    private DetailServiceDialog mServiceDialog;
    /**
     * Supplied from outside through setIntentionView; displayIntentionDialog binds it one second
     * after an intention car is displayed.
     */
    private IntentionMoneyViewHolder mIntentionMoneyViewHolder;

    /**
     * Rebuilds the whole bar from the view model. It stops quietly when there is no detail model
     * yet or the parent is gone or finishing, but the model field has already been refreshed by
     * then. mCollectFlag must be set before setInfo because setInfo calls
     * setCollect(mCollectFlag). initAnimation runs after startCutImageAnimation and replaces both
     * animation fields; the running animation's listener reads the fields when it ends, so the
     * chain continues on the new instances.
     */
    private void displayUI() {
        if (mCarDetailViewModel != null) {
            model = mCarDetailViewModel.getDetailModel();
            if (model == null) {
                return;
            }
            // This check casts the parent without an instanceof test, so the bar expects to live
            // under NewCarDetailPageFragment.
            if (getParentFragment() == null
                    || ((NewCarDetailPageFragment) getParentFragment()).isFinishing()) {
                return;
            }
            mModuleBinding.setFragment(this);
            mModuleBinding.setDetailBottom(model.mDetailBottom);
            mCollectFlag = model.mIsCollection;
            setInfo();
            // Intention-money cars skip the bounce on the ask-price icon.
            if (!model.isSupportIntention()) {
                startCutImageAnimation();
            }
            initAnimation();
            if (getParentFragment() instanceof NewCarDetailPageFragment) {
                ((NewCarDetailPageFragment) getParentFragment()).showFirstGuideLayer(mModuleBinding.guideView);
            }
        }
    }

    /**
     * Commits the free-call click event with the push flag and bao-mai flag, then asks
     * Dynamic400Service for a number. The request is bound to this fragment's lifecycle and uses
     * the default UI layer to show the result. phoneConsult makes the same request with one extra
     * argument.
     */
    @Override
    public void callPhone() {
        if(model == null) {
            return;
        }
        FreeOnSolutionClickTrack track = new FreeOnSolutionClickTrack(getSafeActivity(), model.mClueId, isFromPush());
        track.setIsBaomai(model.mIsBaoMai);
        track.asyncCommit();
        Dynamic400Service.getInstance()
                .requestPhone(model.mPhone, model.mClueId, model.mPhoneType)
                .bind(this, new Dynamic400Service.DefaultUiLayer(getSafeActivity()));
    }

    /**
     * The parameter shadows the model field, so this.model is the car and model is the salesman.
     * The avatar goes into the service icon slot only for cars without intention money, because
     * intention cars use that slot for the intention-money icon set in setInfo.
     */
    @Override
    public void changeSaleManIcon(SalesmanInfoModel.SalemanModel model) {
        if (model != null && !TextUtils.isEmpty(model.avatar) && this.model != null && !this.model.isSupportIntention()) {
            mModuleBinding.setServiceIcon(model.avatar);
        }
    }

    /**
     * Picks the IM source string by intention support and then runs the tracked chat path without
     * any login check.
     */
    @Override
    public void chatClick() {
        if(this.model != null && this.model.isSupportIntention()) {
            chatClick("app_detail_online_consult_intention_gold");
        } else {
            chatClick("app_detail_left_lower");
        }

    }

    /**
     * The tracking event records the target state, which is the opposite of model.mIsCollection.
     * Only mCollectFlag changes here. model.mIsCollection is updated later by the observers,
     * either through setCollect on success or by a revert on failure. For example, an uncollected
     * car sets the flag to true and calls addCollect; if the user is logged out, only the login
     * page opens and the flag stays true.
     */
    @Override
    public void doCollect() {
        if (model == null) {
            return;
        }
        CarDetailCollectClickTrack collectClickTrack = new CarDetailCollectClickTrack(getSafeActivity(), model.mClueId, !model.mIsCollection, isFromPush());
        collectClickTrack.putParams(KEY_TRACKING_INTENTION, String.valueOf(model.mSupportIntention));
        collectClickTrack.putParams(KEY_TRACKING_CLUE_ID, model.mClueId);
        collectClickTrack.asyncCommit();

        if (!model.mIsCollection) {
            mCollectFlag = true;
            addCollect();
        } else {
            mCollectFlag = false;
            cancelCollect();
        }
    }

    /**
     * Sets the bounds to the drawable's minimum width and height so it has a drawing size before
     * being used as a placeholder. Returns null when the resource lookup gives none.
     */
    public Drawable getDrawableByResId(int resId) {
        Drawable drawable = getResource().getDrawable(resId);
        if (drawable == null) {
            return null;
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * Consumes every click by returning true on all paths, including before the model is loaded,
     * when nothing else happens.
     */
    @Override
    public boolean onClickImpl(View v) {
        int vid = v.getId();
        if (model == null) {
            return true;
        }

        // Intention cars open the intention-money page titled with the intention_money string. The
        // URL comes from getIntentionUrl and may be null. Other cars go through the login-aware
        // gotoChat.
        if (vid == R.id.ll_custom_service) {
            if (isSupportIntention()) {
                new CommonClickTrack(PageType.DETAIL, DetailBottomFragment.class)
                        .putParams(KEY_TRACKING_CLUE_ID, model != null ? model.mClueId : null)
                        .setEventId("901545643768").asyncCommit();
                Common.getInstance().getService(OpenAPIService.class).openUrlWithTitle(getSafeActivity(),
                        getIntentionUrl(), getResource().getString(R.string.intention_money), null);
            } else {
                gotoChat();
            }

        } else if (vid == R.id.ll_collect) {
            doCollect();

        } else if (vid == R.id.ll_bottom_ask_reserve_price) {
            // Four-way choice that mirrors the label chosen in setInfo. Intention plus nationwide
            // leads to favorable and intention alone leads to cutPrice. Nationwide alone leads to
            // drawSubsidyClick, and a car that is neither leads to askPriceClick.
            if (isSupportIntention() && model != null && model.isNationwide()) {
                favorable();
            } else if (isSupportIntention()) {
                cutPrice();
            } else if (model != null && model.isNationwide()) {
                drawSubsidyClick();
            } else {
                askPriceClick();
            }
        } else if (vid == R.id.tv_cut_price) {
            // The checks run in the same order as the label logic in setInfo, with intention first
            // and then phone consult before nationwide. A nationwide car with phone consult
            // therefore dials instead of opening favorable.
            if(isSupportIntention()) {
                gotoChat(LoginSourceConfig.INTENTION_CONSULT, "app_detail_online_consult_intention_gold");
            } else if (model.isPhoneConsult()) {
                phoneConsult();
            } else if (model.isNationwide()) {
                favorable();
            } else {
                cutPrice();
            }
        } else if (vid == R.id.tv_see_car) {
            appointCar();
        }
        return true;
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the existing binding so a recreated view keeps the same root. attachToRoot is
        // false because the fragment framework attaches the returned view.
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_module_car_detail_bottom, container, false);
        }
        return mModuleBinding.getRoot();
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        // Pairs with safeRegister in onViewCreatedImpl, so events stop once the fragment is
        // destroyed.
        EventBusService.getInstance().unregister(this);
    }

    /**
     * Another part of the page can post this event to open chat from the detail section, using
     * DETAIL_CHAT so a later login resumes with the app_detail_detail source.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CustomServiceEvent customServiceEvent) {
        if (customServiceEvent != null) {
            gotoChat(LoginSourceConfig.DETAIL_CHAT, "app_detail_detail");
        }
    }

    @Override
    public void onRefreshImpl() {
        displayUI();
    }

    /**
     * Order matters here. The event registration and the parent-scoped view model must exist
     * before the observers are bound, and the observers must be bound before displayUI. The view
     * model is taken from the parent fragment's provider, so this bar sees the same
     * CarDetailViewModel instance as the parent.
     */
    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        EventBusService.getInstance().safeRegister(this);
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        if (!mCollectObserversBound) {
            mCollectObserversBound = true;
            bindCollectSuccess();
            bindAddCollectData();
            bindRemoveCollectData();
        }
        displayUI();
    }

    /**
     * Uses the model and mAppointType left by the most recent display.
     */
    @Override
    public void openAppointPage(String mTrackFrom) {
        ImService.getInstance().openAppointPage(model, getSafeActivity(), mAppointType, UserHelper.getInstance().getUserId(), null, mTrackFrom);
    }

    /**
     * Writes model.mIsCollection first, so the next doCollect toggles from this value; callers
     * must ensure model is non-null. The local selected or unselected drawable is set as the
     * placeholder. When the server sent collection icons, the bound collectIcon URL then takes
     * over from it.
     */
    @Override
    public void setCollect(boolean isCollect) {
        model.mIsCollection = isCollect;
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResource())
                .setPlaceholderImage(isCollect? getDrawableByResId(R.drawable.ic_collect_selected)
                        : getDrawableByResId(R.drawable.ic_collect_black))
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .build();

        mModuleBinding.ivCollect.setHierarchy(hierarchy);

        if (collectionNotNull()) {
            mModuleBinding.setCollectIcon(isCollect ? model.mDetailBottom.mCollection.mSelectedIcon :
                    model.mDetailBottom.mCollection.mUnselectedIcon);
        }
    }

    /**
     * Stored and handed to ImService.openAppointChat, so the listener fires when the appointment
     * chat dialog closes.
     */
    public void setDialogDismissListener(ImPreDialog.OnImPreDialogDismissListener listener) {
        mDismissListener = listener;
    }

    public void setIntentionView(IntentionMoneyViewHolder holder) {
        mIntentionMoneyViewHolder = holder;
    }

    /**
     * When the dialog's callback runs, it shows the server's filterToast. It then subscribes this
     * clue to the collection filter for the current user through the view model, provided the
     * model is still loaded.
     */
    public void showCollectDialog(CollectSuccessModel success) {
        new CollectedDialog(getSafeActivity(), success, () -> {
            ToastUtil.showSuccessToast("" + success.filterToast);
            if(model != null) {
                mCarDetailViewModel.subscribeCollectionFilter(model.mClueId, "app_collection_filter", UserHelper.getInstance().getUserId());
            }
        }).show();
    }

    /**
     * Builds the animations if needed and re-arms the single replay. clearAnimation cancels any
     * step still running before the chain restarts from the lift.
     */
    public void startCutImageAnimation() {
        if (mCutAnimation == null) {
            initAnimation();
        }

        mNeedRepeat = true;
        mModuleBinding.ivAskPrice.clearAnimation();
        mModuleBinding.ivAskPrice.startAnimation(mCutStartAnimation);
    }

    /**
     * Casts the parent without a check, so callers rely on the parent being a
     * NewCarDetailPageFragment.
     */
    private boolean isFromPush() {
        return ((NewCarDetailPageFragment)getParentFragment()).mIsFromPush;
    }

    private boolean isSupportIntention() {
        return model != null && model.isSupportIntention();
    }

    /**
     * Logged-in users send the add request with the collect A/B value, keyed by mPuid rather than
     * the clue id. Otherwise the login page opens with the COLLECT source and no request is sent.
     */
    private void addCollect() {
        if (UserHelper.getInstance().isLoggedIn()) {
            mCarDetailViewModel.addCollect(model.mPuid, AbTestServiceImpl.getInstance().getCollectAbTest());
        } else {
            jumpLogin();
        }
    }

    /**
     * Commits the click event and, when a parent exists, the event carrying the parent's pmti.
     * Then it decides how to continue. A logged-out user in the one-key login test goes to login
     * with APPOINT_SEE_CAR. The LoginEvent handler has no branch for that source, so only a
     * OneKeyLoginFailEvent resumes the appointment here. All other cases open the appointment chat
     * directly.
     */
    private void appointCar() {
        // 点击预约看车按钮
        new NewYuYueKanCheClickTrack(getSafeActivity())
                .putParams(KEY_TRACKING_INTENTION, String.valueOf(model != null ? model.mSupportIntention : 0))
                .putParams(KEY_TRACKING_CLUE_ID, model != null ? model.mClueId : null)
                .asyncCommit();

        // 对应统计平台埋点id
        if (getParentFragment() != null) {
            NewMtiYuYueKanCheClickTrack statistictrack = new NewMtiYuYueKanCheClickTrack(getSafeActivity());
            statistictrack.setMti("5.5.39.c2c-common_direct-appoint.87.5");
            statistictrack.setParentMti(((NewCarDetailPageFragment) getParentFragment()).mPmti);
            statistictrack.putParams(KEY_TRACKING_INTENTION, String.valueOf(model != null ? model.mSupportIntention : 0));
            statistictrack.putParams(KEY_TRACKING_CLUE_ID, model != null ? model.mClueId : null);
            statistictrack.asyncCommit();
        }

        if (!UserHelper.getInstance().isLoggedIn()) {
            new NeedLoginBtnClickTrack(getSafeActivity()).asyncCommit();
            if (AbTestServiceImpl.getInstance().isOneKeyLoginAbTest()) {
                Fragment fragment = getParentFragment();
                if (fragment instanceof NewCarDetailPageFragment) {
                    ((NewCarDetailPageFragment) fragment).jumpLoginActivity(LoginSourceConfig.APPOINT_SEE_CAR);
                }
            } else {
                appointChat("5.5.39.c2c-common_direct-appoint.87.5");
            }
        } else {
            appointChat("5.5.39.c2c-common_direct-appoint.87.5");
        }
    }

    /**
     * Does nothing until the model is loaded. The pmti argument is forwarded to ImService
     * unchanged.
     */
    private void appointChat(String pmti) {
        if (model != null) {
            ImService.getInstance().openAppointChat(getSafeActivity(), mAppointType, model.mClueId, model.getImAbTest(), getKeyboardHelper(), mDismissListener, pmti);
        }
    }

    /**
     * Handles the follow-up payload after a successful add and shows the plain add-success toast
     * whenever the payload or model is missing. For a live car, the toast appears only when
     * liveContent is empty, and the live subscription still runs. Otherwise it builds a notify
     * model whose message depends on whether notifications are enabled. The dialog is shown only
     * if isValidNotify accepts that model, which carries noticeHarassTime as its interval; if not,
     * the toast is shown instead.
     */
    private void appointLive(CollectSuccessModel model2) {
        if (model != null && model2 != null) {
            if (model2.getIsLive()) {
                if (TextUtils.isEmpty(model2.liveContent)) {
                    showCollectToast(true, getSafeActivity().getString(R.string.detail_collect_add_success));
                }
                LiveSubscribeService.getInstance().subscribeLive(getSafeActivity(), model2, model.mClueId, "");
            } else {
                boolean reminder = LiveSubscribeService.getInstance().isNotificationEnabled();
                mNotifyModel = new LiveSubscribeService.NotifyModel();
                mNotifyModel.title = model2.title;
                mNotifyModel.message = reminder ? model2.reminderContent : model2.noReminderContent;
                mNotifyModel.clueId = model.mClueId;
                mNotifyModel.intervalSeconds = model2.noticeHarassTime;
                mNotifyModel.notifyKey = "key_detail_notify_dialog";
                if (LiveSubscribeService.getInstance().isValidNotify(getSafeActivity(), mNotifyModel)) {
                    LiveSubscribeService.getInstance().showDialog(getSafeActivity(), mNotifyModel, reminder);
                } else {
                    showCollectToast(true, getSafeActivity().getString(R.string.detail_collect_add_success));
                }
            }
        } else {
            showCollectToast(true, getSafeActivity().getString(R.string.detail_collect_add_success));
        }
    }

    /**
     * Commits the old and new ask-lowest-price events and then delegates the price request to the
     * parent with the ASK_RESERVE_PRICE source. Unlike the final call, the new event casts the
     * parent without a null check.
     */
    private void askPriceClick() {
        AskLowestPriceClickTrack clickCarDetailPageCutPriceEntranceAndAskLowestPriceNum = new AskLowestPriceClickTrack(getSafeActivity());
        clickCarDetailPageCutPriceEntranceAndAskLowestPriceNum.putParams(KEY_TRACKING_INTENTION, String.valueOf(model != null ? model.mSupportIntention : 0));
        clickCarDetailPageCutPriceEntranceAndAskLowestPriceNum.putParams(KEY_TRACKING_CLUE_ID, model != null ? model.mClueId : null);
        clickCarDetailPageCutPriceEntranceAndAskLowestPriceNum.asyncCommit();

        //新版统计平台的统计

        NewAskLowestPriceClickTrack askLowestPriceClickTrack = new NewAskLowestPriceClickTrack(getSafeActivity());
        askLowestPriceClickTrack.setParentMti(((NewCarDetailPageFragment)getParentFragment()).mPmti);
        askLowestPriceClickTrack.setMti("5.5.39.c2c-common_direct-appoint.88.1");
        askLowestPriceClickTrack.putParams(KEY_TRACKING_INTENTION, String.valueOf(model != null ? model.mSupportIntention : 0));
        askLowestPriceClickTrack.putParams(KEY_TRACKING_CLUE_ID, model != null ? model.mClueId : null);
        askLowestPriceClickTrack.asyncCommit();

        if (getParentFragment() != null) {
            ((NewCarDetailPageFragment) getParentFragment()).askReservePrice(LoginSourceConfig.ASK_RESERVE_PRICE, "5.5.39.c2c-common_direct-appoint.88.1");
        }
    }


    /**
     * Observes add-collect results for as long as this fragment is alive and ignores them while
     * the model or parent is missing. Status -1 reverts model.mIsCollection to false and shows a
     * failure toast. With mCollectFlag still true, that toast reads add-failed unless the server
     * sent a message; code -2005 also opens login. Status 2 marks the car collected, stores the
     * car_collect preference, and shows the fly animation unless the collect dialog test is on. It
     * then updates the title icon, broadcasts the new state and starts collectSuccess. Other
     * statuses are ignored.
     */
    private void bindAddCollectData() {
        if (mCarDetailViewModel == null) {
            return;
        }
        mCarDetailViewModel.observeAddCollect(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void handleResource(@Nullable Resource<ModelNoData> value) {
                if (model == null || getParentFragment() == null) {
                    return;
                }
                switch (value.status) {
                    case -1:
                        if(value.code == -2005) {
                            jumpLogin();
                        }
                        model.mIsCollection = false;
                        showCollectToast(false, value.message);
                        break;
                    case 2:
                        setCollect(true);
                        SharePreferenceManager.getInstance(getSafeActivity()).putBoolean("car_collect", true);

                        if (!AbTestServiceImpl.getInstance().isCollectDialogAbTest()) {
                            showCollectionAnim();
                        }

                        ((NewCarDetailPageFragment)getParentFragment()).showTitleCollect();
                        EventBusService.getInstance().post(new CollectionEvent(model.mClueId, true));
                        collectSuccess();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Observes the follow-up requested by collectSuccess. With status 2 and a payload, the collect
     * dialog test decides between showCollectDialog and appointLive. Status 2 without a payload,
     * and every other status, shows only the add-success toast.
     */
    private void bindCollectSuccess() {
        if (mCarDetailViewModel == null) {
            return;
        }
        mCarDetailViewModel.observeCollectSuccess(this, new BaseObserver<Resource<Model<CollectSuccessModel>>>() {
            @Override
            protected void handleResource(@NonNull Resource<Model<CollectSuccessModel>> value) {
                switch (value.status) {
                    case 2:
                        if (AbTestServiceImpl.getInstance().isCollectDialogAbTest() && value.data.data != null) {
                            showCollectDialog(value.data.data);
                        } else {
                            if (value.data.data != null) {
                                appointLive(value.data.data);
                            } else {
                                showCollectToast(true, getSafeActivity().getString(R.string.detail_collect_add_success));
                            }
                        }
                        break;
                    default:
                        showCollectToast(true, getSafeActivity().getString(R.string.detail_collect_add_success));
                        break;
                }
            }
        });
    }

    /**
     * Mirrors bindAddCollectData for cancelling. Status -1 restores model.mIsCollection to true
     * and shows the failure toast. Status 2 clears the icon and passes a null message, so
     * showCollectToast uses the cancel-success string, then broadcasts the uncollected state.
     */
    private void bindRemoveCollectData() {
        if (mCarDetailViewModel == null) {
            return;
        }
        mCarDetailViewModel.observeCancelCollect(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void handleResource(@Nullable Resource<ModelNoData> value) {
                if (model == null) {
                    return;
                }
                switch (value.status) {
                    case -1:
                        if(value.code == -2005) {
                            jumpLogin();
                        }
                        model.mIsCollection = true;
                        showCollectToast(false, value.message);
                        break;
                    case 2:
                        setCollect(false);
                        showCollectToast(true, null);
                        EventBusService.getInstance().post(new CollectionEvent(model.mClueId, false));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Same login gate as addCollect, keyed by mPuid, with no A/B argument.
     */
    private void cancelCollect() {
        if (UserHelper.getInstance().isLoggedIn()) {
            mCarDetailViewModel.cancelCollect(model.mPuid);
        } else {
            jumpLogin();
        }
    }

    /**
     * Chooses one follow-up after a successful add and returns without any toast when the clue id
     * is empty. A rent-car popup takes priority and shows the rent dialog. Next, an open float
     * window gets only a toast. Otherwise the follow-up request is sent, and its result arrives in
     * the bindCollectSuccess observer.
     */
    private void collectSuccess() {
        if(model == null || TextUtils.isEmpty(model.mClueId)) {
            return;
        }
        RentCarInfoModel rentCarInfoModel = model.mRentCar;
        if(rentCarInfoModel != null && rentCarInfoModel.popup != null) {
            doRentCarDialog();
        } else if(FloatWindowStatusManager.isShowing) {
                showCollectToast(true, getSafeActivity().getString(R.string.detail_collect_add_success));
        } else if (mCarDetailViewModel != null) {
            mCarDetailViewModel.requestCollectSuccess(model.mClueId);
        }
    }

    /**
     * Callers must have a non-null model; this checks only the nested bottom and collection items.
     */
    private boolean collectionNotNull() {
        return model.mDetailBottom != null && model.mDetailBottom.mCollection != null;
    }

    /**
     * Intention cars commit one common click event; other cars commit the old and new cut-price
     * events, both carrying the push and bao-mai flags. Then the destination is chosen. A bargain
     * A/B value of "1" opens a user chat, a non-empty online bargain URL opens that page, and
     * otherwise nothing opens.
     */
    private void cutPrice() {
        if(model != null) {
            if (model.isSupportIntention()) {
                new CommonClickTrack(PageType.DETAIL, DetailBottomFragment.class)
                        .setEventId("901545643769")
                        .putParams(KEY_TRACKING_CLUE_ID, model.mClueId).asyncCommit();
            } else {
                CutPriceClickTrack cutPriceClickTrack = new CutPriceClickTrack(getSafeActivity(), model.mClueId, isFromPush());
                cutPriceClickTrack.setBaomai(model.mIsBaoMai);
                cutPriceClickTrack.putParams(KEY_TRACKING_INTENTION, String.valueOf(model.mSupportIntention));
                cutPriceClickTrack.putParams(KEY_TRACKING_CLUE_ID, model.mClueId);
                cutPriceClickTrack.asyncCommit();


                NewCutPriceClickTrack newCutPriceClickTrack = new NewCutPriceClickTrack(getSafeActivity(), model.mClueId, isFromPush());
                newCutPriceClickTrack.setBaomai(model.mIsBaoMai);
                newCutPriceClickTrack.setParentMti(((NewCarDetailPageFragment)getParentFragment()).mPmti);
                newCutPriceClickTrack.setMti("5.5.39.c2c-common_direct-appoint.88.2");
                newCutPriceClickTrack.putParams(KEY_TRACKING_INTENTION, String.valueOf(model.mSupportIntention));
                newCutPriceClickTrack.putParams(KEY_TRACKING_CLUE_ID, model.mClueId);
                newCutPriceClickTrack.asyncCommit();
            }

            if(model.mAbTest != null && !TextUtils.isEmpty(model.mAbTest.mBargainAbTest) && "1".equals(model.mAbTest.mBargainAbTest)) {
                ImService.getInstance().openUserChat(getSafeActivity(), UserHelper.getInstance().getUserId(), model.mClueId, "app_detail_bargain", model.mAbTest.mBargainAbTest, "5.5.39.c2c-common_direct-appoint.88.2");
            } else if(model.mOnline != null && !TextUtils.isEmpty(model.mOnline.mBargain)){
                Common.getInstance().getService(OpenAPIService.class).openUrlWithExtras(getSafeActivity(), model.mOnline.mBargain, "", "app_detail_bargain", new Bundle());
            }
        }


    }

    private void displayIntentionDialog() {
        // The one-second delay lets the layout settle so getIntentLeft reads the icon's real
        // position. Holder and model are checked again when the task runs, since either may be
        // gone by then.
        ThreadManager.postDelayed(() -> {
            if(mIntentionMoneyViewHolder != null && model != null) {
                mIntentionMoneyViewHolder.setIntentLeft(getIntentLeft());
                mIntentionMoneyViewHolder.bind(model);
            }
        }, 1000);
    }

    private void doRentCarDialog() {
        if(model != null) {
            RentCarInfoModel rentCarInfoModel = model.mRentCar;
            if(rentCarInfoModel != null && rentCarInfoModel.popup != null) {
                // Uses the framework-level PageType, not the imported statistic PageType, and
                // reports the listing domain as listfromcity.
                new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, getSafeActivity().getClass())
                        .setEventId("901545643240")
                        .putParams(KEY_TRACKING_CLUE_ID, model.mClueId).putParams("listfromcity", model.mDomain)
                        .asyncCommit();
                RentCarDialog dialog = new RentCarDialog(getSafeActivity(), model);
                dialog.show();
            }
        }
    }

    /**
     * Integration-coupon cars commit one event and ask the parent to open the coupon dialog with
     * argument 1. Other cars commit the old and new subsidy events and call the parent's
     * drawSubsidy, but only when a parent exists.
     */
    private void drawSubsidyClick() {
        if (model != null && model.isIntegrationCoupon()) {
            new CommonClickTrack(PageType.DETAIL, DetailBottomFragment.class)
                    .setEventId("901545648165").asyncCommit();
            if (getParentFragment() instanceof NewCarDetailPageFragment) {
                ((NewCarDetailPageFragment) getParentFragment()).openCouponDialogClick(1);
            }
        } else {
            DetailBottomDrawSubsidyClickTrack clickCarDetailPageCutPriceEntranceAndDrawSubsidyNum = new DetailBottomDrawSubsidyClickTrack(getSafeActivity());
            clickCarDetailPageCutPriceEntranceAndDrawSubsidyNum.putParams(KEY_TRACKING_INTENTION, String.valueOf(model != null ? model.mSupportIntention : 0));
            clickCarDetailPageCutPriceEntranceAndDrawSubsidyNum.putParams(KEY_TRACKING_CLUE_ID, model != null ? model.mClueId : null);
            clickCarDetailPageCutPriceEntranceAndDrawSubsidyNum.asyncCommit();


            if (getParentFragment() != null) {
                NewDetailBottomDrawSubsidyClickTrack statistictrack = new NewDetailBottomDrawSubsidyClickTrack(getSafeActivity());
                statistictrack.setMti("5.5.39.c2c-common_direct-appoint.87.3");
                statistictrack.setParentMti(((NewCarDetailPageFragment) getParentFragment()).mPmti);
                statistictrack.putParams(KEY_TRACKING_INTENTION, String.valueOf(model != null ? model.mSupportIntention : 0));
                statistictrack.putParams(KEY_TRACKING_CLUE_ID, model != null ? model.mClueId : null);
                statistictrack.asyncCommit();
            }
            if (getParentFragment() != null) {
                ((NewCarDetailPageFragment) getParentFragment()).drawSubsidy();
            }
        }

    }

    /**
     * Dereferences the model directly, so it relies on callers that have already checked it.
     * Intention cars commit one common event; other cars commit the old and new favorable events.
     * Every path ends in a user chat with the app_detail_favorable source.
     */
    private void favorable() {
        if(model.isSupportIntention()) {
            new CommonClickTrack(PageType.DETAIL, DetailBottomFragment.class)
                    .setEventId("901545643769")
                    .putParams(KEY_TRACKING_CLUE_ID, model != null ? model.mClueId : null).asyncCommit();
        } else {
            DetailBottomFavorableClickTrack clickCarDetailPageCutPriceEntranceAndFavorableNum = new DetailBottomFavorableClickTrack(getSafeActivity());
            clickCarDetailPageCutPriceEntranceAndFavorableNum.putParams(KEY_TRACKING_INTENTION, String.valueOf(model != null ? model.mSupportIntention : 0));
            clickCarDetailPageCutPriceEntranceAndFavorableNum.putParams(KEY_TRACKING_CLUE_ID, model != null ? model.mClueId : null);
            clickCarDetailPageCutPriceEntranceAndFavorableNum.asyncCommit();

            if (getParentFragment() != null) {
                NewDetailBottomFavorableClickTrack statistictrack = new NewDetailBottomFavorableClickTrack(getSafeActivity());
                statistictrack.setMti("5.5.39.c2c-common_direct-appoint.87.4");
                statistictrack.setParentMti(((NewCarDetailPageFragment) getParentFragment()).mPmti);
                statistictrack.putParams(KEY_TRACKING_INTENTION, String.valueOf(model != null ? model.mSupportIntention : 0));
                statistictrack.putParams(KEY_TRACKING_CLUE_ID, model != null ? model.mClueId : null);
                statistictrack.asyncCommit();
            }
        }

        ImService.getInstance().openUserChat(getSafeActivity(), UserHelper.getInstance().getUserId(), model.mClueId, "app_detail_favorable", null, "5.5.39.c2c-common_direct-appoint.87.4");
    }

    private FinanceAdModel getFinanceAdModel() {
        // Reads the parent's field directly, so a parent of another type fails at the cast.
        return ((NewCarDetailPageFragment)getParentFragment()).mFinanceAdModel;
    }

    /**
     * Returns the service icon's x position in window coordinates, or 0 without a binding. For
     * example, an icon 24 px from the window's left edge gives 24, which the intention holder uses
     * for horizontal alignment.
     */
    private int getIntentLeft() {
        int[] location = new int[2];
        if(mModuleBinding != null) {
            mModuleBinding.ivCustomService.getLocationInWindow(location);
            return location[0];
        } else {
            return 0;
        }
    }

    /**
     * Returns null when the model, the bottom data or the intention item is missing, and that null
     * is passed straight to openUrlWithTitle.
     */
    private String getIntentionUrl() {
        if(model != null) {
            if (model.mDetailBottom != null && model.mDetailBottom.mIntentionGold != null) {
                return model.mDetailBottom.mIntentionGold.mUrl;
            }
        }
        return null;
    }

    /**
     * Default bottom-chat entry, tagged BOTTOM_CHAT so a login started here resumes in the
     * LoginEvent handlers.
     */
    private void gotoChat() {
        gotoChat(LoginSourceConfig.BOTTOM_CHAT, "app_detail_left_lower");
    }

    /**
     * mCutStartAnimation lifts the icon by 40% of its own height over 300 ms, and mCutAnimation
     * drops it back with a bounce over 500 ms. On a 50 px icon that is a 20 px rise. Each
     * animation's end starts the other, and the loop is broken only by mNeedRepeat. With it armed,
     * the sequence runs lift, drop, lift, drop for 1600 ms in total and then stops.
     */
    private void initAnimation() {
        mCutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -0.4f , Animation.RELATIVE_TO_SELF, 0.0f);
        mCutAnimation.setDuration(500);
        mCutAnimation.setInterpolator(new BounceInterpolator());
        mCutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Replays the lift only once per start; clearing the flag here ends the loop after
                // the second drop.
                if (mNeedRepeat) {
                    mModuleBinding.ivAskPrice.clearAnimation();
                    mModuleBinding.ivAskPrice.startAnimation(mCutStartAnimation);
                    mNeedRepeat = false;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mCutStartAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,  -0.4f);
        mCutStartAnimation.setDuration(300);
        mCutStartAnimation.setInterpolator(new DecelerateInterpolator());
        mCutStartAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // clearAnimation detaches the finished lift before the drop starts, so the two
                // never overlap on the view.
                mModuleBinding.ivAskPrice.clearAnimation();
                mModuleBinding.ivAskPrice.startAnimation(mCutAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Always uses the COLLECT source, including when the collect observers receive error code
     * -2005.
     */
    private void jumpLogin() {
        if (getParentFragment() != null) {
            ((NewCarDetailPageFragment) getParentFragment()).jumpLoginActivity(LoginSourceConfig.COLLECT);
        }
    }

    /**
     * Same dial flow as callPhone but with a different tracking event and an extra argument to
     * requestPhone.
     */
    private void phoneConsult() {
        if(model == null) {
            return;
        }
        new DetailBottomPhoneClickTrack(getSafeActivity(), model.mClueId).asyncCommit();
        Dynamic400Service.getInstance()
                .requestPhone(model.mPhone, model.mClueId, model.mPhoneType, "7")
                .bind(this, new Dynamic400Service.DefaultUiLayer(getSafeActivity()));
    }

    private String resIdToString(int resId) {
        return getResource().getString(resId);
    }

    private void serviceClick(String from) {
        // "0".equals also handles a null A/B value, which goes to chat. The dialog is created once
        // with this fragment and reused on later taps.
        if ("0".equals(AbTestServiceImpl.getInstance().getServiceDialogAbTest())) {
            if (mServiceDialog == null) {
                mServiceDialog = new DetailServiceDialog(this);
            }
            mServiceDialog.showDialog();
        } else {
            chatClick(from);
        }
    }

    /**
     * Sets the collect icon first and then the labels; without bottom data, every label falls back
     * to a local string and the method returns. Each slot uses the server's item name when
     * non-empty and a local string otherwise. Intention cars show the intention-money icon and
     * name and schedule the intention holder. Other cars show the custom service icon and item
     * name.
     */
    private void setInfo() {
        setCollect(mCollectFlag);
        if (model.mDetailBottom == null) {
            mModuleBinding.tvCustomService.setText(getResource().getString(R.string.custom_service));
            mModuleBinding.tvCollect.setText(getResource().getString(R.string.collect));
            mModuleBinding.tvAskReservePrice.setText(getResource().getString(R.string.ask_lowest_price));
            mModuleBinding.tvCutPrice.setText(getResource().getString(R.string.cut_price));
            mModuleBinding.tvSeeCar.setText(getResource().getString(R.string.see_car));
            return;
        }

        if (model.isSupportIntention()) {
            setPlaceholderImage(mModuleBinding.ivCustomService, R.drawable.footer_yixiangjin);

            String intentionName = "";
            if(model.mDetailBottom.mIntentionGold != null) {
                mModuleBinding.setServiceIcon(model.mDetailBottom.mIntentionGold.mIcon);
                intentionName = model.mDetailBottom.mIntentionGold.mItemName;
            }
            mModuleBinding.tvCustomService.setText(TextUtils.isEmpty(intentionName) ? getResource().getString(R.string.intention_money) : intentionName);
            displayIntentionDialog();
        } else {
            // Cars without intention money read the salesman setting from model.mAbTest when present.
            if (model.mAbTest != null) {
                // This value is set only when the A/B data exists, so the binding keeps its
                // earlier salesman value otherwise.
                mModuleBinding.setSalesman(model.mAbTest.mSalesman);
            }
            setPlaceholderImage(mModuleBinding.ivCustomService, R.drawable.ic_custom_service);

            String customServiceText = "";
            if(model.mDetailBottom.mCustomerService != null) {
                customServiceText = model.mDetailBottom.mCustomerService.mItemName;
            }

            mModuleBinding.tvCustomService.setText(TextUtils.isEmpty(customServiceText) ? getResource().getString(R.string.custom_service) : customServiceText);
        }

        String collectionName = "";
        if(collectionNotNull()) {
            collectionName = model.mDetailBottom.mCollection.mItemName;
        }
        mModuleBinding.tvCollect.setText(TextUtils.isEmpty(collectionName) ? getResource().getString(R.string.collect) : collectionName);

        // The middle and right slots follow the same branches as the click routing in onClickImpl,
        // so each label matches what its tap does.
        if (model.isSupportIntention()) {
            showBenefitText();
            showOnlineConsult();
        } else {
            if(model.isNationwide()) {
                showSubsidyText();
            } else {
                showAskPriceText();
            }
            showCutPriceText();
        }

        // The appointment label is set for every car and also refreshes mAppointType.
        showAppointText();
    }

    /**
     * Builds a new hierarchy from application resources with FIT_XY scaling. Replacing the
     * hierarchy on each display keeps the placeholder in step with the current car type.
     */
    private void setPlaceholderImage(DraweeView imageView, int resId) {
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(Common.getInstance().getApplication().getResources())
                .setPlaceholderImage(resId)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .build();
        imageView.setHierarchy(hierarchy);
    }

    /**
     * The label falls back to the see_car string when the item or its name is missing, while
     * mAppointType stays unchanged.
     */
    private void showAppointText() {
        String appointText = "";

        if(model.mDetailBottom.mAppoint != null) {
            appointText = model.mDetailBottom.mAppoint.mItemName;
            mAppointType = model.mDetailBottom.mAppoint.mStatus;
        }

        mModuleBinding.tvSeeCar.setText(TextUtils.isEmpty(appointText) ? getResource().getString(R.string.see_car) : appointText);
    }

    /**
     * Sets the local cut-price placeholder first; the bound askPriceIcon URL replaces it when the
     * server sends an asking-price item.
     */
    private void showAskPriceText() {
        setPlaceholderImage(mModuleBinding.ivAskPrice, R.drawable.ic_cut_price);

        String askPrice = "";

        if(model.mDetailBottom.mAskingPrice != null) {
            mModuleBinding.setAskPriceIcon(model.mDetailBottom.mAskingPrice.mIcon);
            askPrice = model.mDetailBottom.mAskingPrice.mItemName;
        }


        mModuleBinding.tvAskReservePrice.setText(TextUtils.isEmpty(askPrice) ? getResource().getString(R.string.ask_lowest_price) : askPrice);
    }

    /**
     * Intention cars share the ask-price slot. Nationwide cars show the preference item with its
     * icon, falling back to footer_preferential. Other cars show the bargain name, falling back to
     * cut_price.
     */
    private void showBenefitText() {
        setPlaceholderImage(mModuleBinding.ivAskPrice, R.drawable.ic_detail_benefit);
        if(model.isNationwide()) {
            String text = "";
            if(model.mDetailBottom.mPreference != null) {
                mModuleBinding.setAskPriceIcon(model.mDetailBottom.mPreference.mIcon);
                text = model.mDetailBottom.mPreference.mItemName;
            }
            mModuleBinding.tvAskReservePrice.setText(TextUtils.isEmpty(text) ? getResource().getString(R.string.footer_preferential) : text);
        } else {
            String text = "";
            if(model.mDetailBottom.mBargain != null) {
                text = model.mDetailBottom.mBargain.mItemName;
            }
            mModuleBinding.tvAskReservePrice.setText(TextUtils.isEmpty(text)? getResource().getString(R.string.cut_price) : text);
        }

    }

    /**
     * Maps the requested collect state and the outcome to a toast and returns while the activity
     * is missing or finishing. A non-empty server message replaces the default text in every case
     * except cancel success, which always uses its fixed string. For example, a failed cancel with
     * message "x" shows a failure toast reading "x".
     */
    private void showCollectToast(boolean success, String message) {
        if (getSafeActivity() == null || getSafeActivity().isFinishing()) {
            return;
        }
        if (mCollectFlag && success) {
            ToastUtil.showSuccessToast(TextUtils.isEmpty(message)? resIdToString(R.string.detail_collect_add_success) : message);
        } else if (mCollectFlag && !success) {
            ToastUtil.showFailToast(TextUtils.isEmpty(message)? resIdToString(R.string.detail_collect_add_fail) : message);
        } else if (!mCollectFlag && success) {
            ToastUtil.showSuccessToast(resIdToString(R.string.detail_collect_cancel_success));
        } else if (!mCollectFlag && !success) {
            ToastUtil.showFailToast(TextUtils.isEmpty(message)? resIdToString(R.string.detail_collect_cancel_fail) : message);
        }
    }

    /**
     * Flies a selected-collect image from the bottom collect icon to the title bar's collect icon.
     * When the flight ends, it plays anim_favorites on the title bar's collect layout. It reads
     * the parent's title view holder directly.
     */
    private void showCollectionAnim() {
        if(getParentFragment() == null) {
            return;
        }

        ImageView toFavorites = ((NewCarDetailPageFragment)getParentFragment()).mNewDetailTitleViewHolder.binding.ivCollect;
        CurveAnimation.CurveAnimBuilder userAnimCurveBuilder = new CurveAnimation.CurveAnimBuilder(getSafeActivity(), mModuleBinding.ivCollect, toFavorites);
        userAnimCurveBuilder.setListener(new CurveAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                Animation anim = AnimationUtils.loadAnimation(getSafeActivity(), R.anim.anim_favorites);
                ((NewCarDetailPageFragment)getParentFragment()).mNewDetailTitleViewHolder.binding.layoutCollect.startAnimation(anim);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        userAnimCurveBuilder.setImageResource(R.drawable.ic_collect_selected);
        CurveAnimation userAnimCurve = userAnimCurveBuilder.build();
        userAnimCurve.start();
    }

    /**
     * Writes the online-service item name, or the online_consultation fallback, into the middle
     * slot.
     */
    private void showCustomService() {
        String customeService = "";
        if(model.mDetailBottom.mOnlineService != null) {
            customeService = model.mDetailBottom.mOnlineService.mItemName;
        }
        mModuleBinding.tvCutPrice.setText(TextUtils.isEmpty(customeService) ? getResource().getString(R.string.online_consultation) : customeService);
    }

    /**
     * Phone consult reads mPhoneConsult without a null check, unlike the other branches. The
     * nationwide branch commits both favorable exposure events each time it runs, so every
     * displayUI reports them again.
     */
    private void showCutPriceText() {
        String bargainStr;
        if(model.isPhoneConsult()) {
            bargainStr = model.mDetailBottom.mPhoneConsult.mItemName;
            mModuleBinding.tvCutPrice.setText(bargainStr);
        } else if(model.isNationwide()) {
            String favorable = "";
            if(model.mDetailBottom.mFavorable != null) {
                favorable = model.mDetailBottom.mFavorable.mItemName;
            }

            DetailBottomFavorableShowTrack showCarDetailPageFavorableSum = new DetailBottomFavorableShowTrack(getSafeActivity());
            showCarDetailPageFavorableSum.asyncCommit();


            NewDetailBottomFavorableShowTrack statistictrack2 = new NewDetailBottomFavorableShowTrack(getSafeActivity());
            statistictrack2.setMti("5.5.39.c2c-common_direct-appoint.87.4");
            statistictrack2.asyncCommit();



            mModuleBinding.tvCutPrice.setText(TextUtils.isEmpty(favorable)? getResource().getString(R.string.favorable_text) : favorable);
        } else {
            bargainStr = "";
            if(model.mDetailBottom.mBargain != null) {
                bargainStr = model.mDetailBottom.mBargain.mItemName;
            }
            mModuleBinding.tvCutPrice.setText(TextUtils.isEmpty(bargainStr)? getResource().getString(R.string.cut_price) : bargainStr);
        }
    }

    /**
     * Middle slot label for intention cars, which onClickImpl routes to intention chat.
     */
    private void showOnlineConsult() {
        String onlineConsult = "";
        if(model.mDetailBottom.mOnlineConsult != null) {
            onlineConsult = model.mDetailBottom.mOnlineConsult.mItemName;
        }

        mModuleBinding.tvCutPrice.setText(TextUtils.isEmpty(onlineConsult) ?  getResource().getString(R.string.online_consultation) : onlineConsult);

    }


    /**
     * Fills the ask-price slot from the discount item with the youhui placeholder, falling back to
     * footer_preferential.
     */
    private void showPreferential() {
        setPlaceholderImage(mModuleBinding.ivAskPrice, R.drawable.footer_youhui);

        String preferential = "";
        if(model.mDetailBottom.mDiscount != null) {
            mModuleBinding.setAskPriceIcon(model.mDetailBottom.mDiscount.mIcon);
            preferential = model.mDetailBottom.mDiscount.mItemName;
        }

        mModuleBinding.tvAskReservePrice.setText(TextUtils.isEmpty(preferential) ? getResource().getString(R.string.footer_preferential) : preferential);

    }

    /**
     * Both branches share the subsidy placeholder. Integration-coupon cars show the coupon-list
     * item, falling back to draw_coupon_list. Others show the subsidy item and commit the old and
     * new exposure events on every display.
     */
    private void showSubsidyText() {
        setPlaceholderImage(mModuleBinding.ivAskPrice, R.drawable.icon_detail_footer_subsidy);

        if(model.isIntegrationCoupon()) {
            String couponList = "";
            if(model.mDetailBottom.mCouponList != null) {
                mModuleBinding.setAskPriceIcon(model.mDetailBottom.mCouponList.mIcon);
                couponList = model.mDetailBottom.mCouponList.mItemName;
            }
            mModuleBinding.tvAskReservePrice.setText(TextUtils.isEmpty(couponList) ? getResource().getString(R.string.draw_coupon_list) : couponList);
        } else {

            String subsidy = "";
            if(model.mDetailBottom.mSubsidy != null) {
                mModuleBinding.setAskPriceIcon(model.mDetailBottom.mSubsidy.mIcon);
                subsidy = model.mDetailBottom.mSubsidy.mItemName;
            }

            mModuleBinding.tvAskReservePrice.setText(TextUtils.isEmpty(subsidy) ? getResource().getString(R.string.draw_subsidy) : subsidy);

            DetailBottomDrawSubsidyShowTrack showCarDetailPageDrawSubsidyNum = new DetailBottomDrawSubsidyShowTrack(getSafeActivity());
            showCarDetailPageDrawSubsidyNum.asyncCommit();

            NewDetailBottomDrawSubsidyShowTrack newDetailBottomDrawSubsidyShowTrack = new NewDetailBottomDrawSubsidyShowTrack(getSafeActivity());
            newDetailBottomDrawSubsidyShowTrack.setMti("5.5.39.c2c-common_direct-appoint.87.3");
            newDetailBottomDrawSubsidyShowTrack.asyncCommit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OneKeyLoginFailEvent oneKeyLoginFailEvent) {
        if(oneKeyLoginFailEvent != null) {
            if(LoginSourceConfig.BOTTOM_CHAT == oneKeyLoginFailEvent.getLoginFrom()) {
                ImService.getInstance().startIm(getSafeActivity(), model.mClueId, "app_detail_left_lower", getKeyboardHelper(), "");
            } else if(LoginSourceConfig.APPOINT_SEE_CAR == oneKeyLoginFailEvent.getLoginFrom()) {
                appointChat("5.5.39.c2c-common_direct-appoint.87.5");
            } else if(LoginSourceConfig.INTENTION_CONSULT == oneKeyLoginFailEvent.getLoginFrom()) {
                ImService.getInstance().startIm(getSafeActivity(), model.mClueId, "app_detail_online_consult_intention_gold", getKeyboardHelper(), "");
            } else if(LoginSourceConfig.DETAIL_CHAT == oneKeyLoginFailEvent.getLoginFrom()) {
                ImService.getInstance().startIm(getSafeActivity(), model.mClueId, "app_detail_detail", getKeyboardHelper(), "");
            }
        }
    }

    /**
     * The detail-section source commits one common event; every other source commits the old and
     * new chat events with the parent's pmti. All paths then start IM with the given source.
     */
    private void chatClick(String from) {
        if(model == null) {
            return;
        }

        if(TextUtils.equals("app_detail_detail", from)) {
            CommonClickTrack commonClickTrack = new CommonClickTrack(PageType.DETAIL, DetailBottomFragment.class);
            commonClickTrack.putParams("is_baomai", model.mIsBaoMai);
            commonClickTrack.putParams(KEY_TRACKING_INTENTION, String.valueOf(model.mSupportIntention));
            commonClickTrack.putParams(KEY_TRACKING_CLUE_ID, model.mClueId);
            commonClickTrack.setEventId("901545645744").asyncCommit();
        } else {
            ChatOnlineClickTrack chatOnlineClickTrack = new ChatOnlineClickTrack(getSafeActivity());
            chatOnlineClickTrack.setIsBaomai(model.mIsBaoMai);
            chatOnlineClickTrack.putParams(KEY_TRACKING_INTENTION, String.valueOf(model.mSupportIntention));
            chatOnlineClickTrack.putParams(KEY_TRACKING_CLUE_ID, model.mClueId);
            chatOnlineClickTrack.asyncCommit();

            NewChatOnlineClickTrack newChatOnlineClickTrack = new NewChatOnlineClickTrack(getSafeActivity());
            newChatOnlineClickTrack.setIsBaomai(model.mIsBaoMai);
            newChatOnlineClickTrack.setParentMti(((NewCarDetailPageFragment)getParentFragment()).mPmti);
            newChatOnlineClickTrack.setMti("5.5.39.c2c-common_direct-appoint.87.2");
            newChatOnlineClickTrack.putParams(KEY_TRACKING_INTENTION, String.valueOf(model.mSupportIntention));
            newChatOnlineClickTrack.putParams(KEY_TRACKING_CLUE_ID, model.mClueId);
            newChatOnlineClickTrack.asyncCommit();
        }

        ImService.getInstance().startIm(getSafeActivity(), model.mClueId, from, getKeyboardHelper(), "5.5.39.c2c-common_direct-appoint.87.2");
    }

    /**
     * A logged-out user in the one-key login test is sent to login with this source, and the chat
     * resumes from the LoginEvent or OneKeyLoginFailEvent handler. Everyone else goes to
     * serviceClick, which chooses between the service dialog and chat.
     */
    private void gotoChat(int source, String from) {
        if (!UserHelper.getInstance().isLoggedIn()) {
            if (AbTestServiceImpl.getInstance().isOneKeyLoginAbTest()) {
                Fragment fragment = getParentFragment();
                if (fragment instanceof NewCarDetailPageFragment) {
                    ((NewCarDetailPageFragment) fragment).jumpLoginActivity(source);
                }
            } else {
                serviceClick(from);
            }
        } else {
            serviceClick(from);
        }
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent loginEvent) {
        if(loginEvent == null) {
            return;
        }

        if(LoginSourceConfig.BOTTOM_CHAT == loginEvent.mLoginFrom) {
            ImService.getInstance().startIm(getSafeActivity(), model.mClueId, "app_detail_left_lower", getKeyboardHelper(), "");
        } else if(LoginSourceConfig.INTENTION_CONSULT == loginEvent.mLoginFrom) {
            ImService.getInstance().startIm(getSafeActivity(), model.mClueId, "app_detail_online_consult_intention_gold", getKeyboardHelper(), "");
        } else if(LoginSourceConfig.DETAIL_CHAT == loginEvent.mLoginFrom) {
            ImService.getInstance().startIm(getSafeActivity(), model.mClueId, "app_detail_detail", getKeyboardHelper(), "");
        }
    }
}
