/*
 * Drives the bottom action bar of the car detail page: add to collection, online chat, phone
 * consult and booking a viewing. It reads the car details and collect results from a
 * CarDetailViewModel that belongs to the parent fragment, and it calls back into that parent for
 * login, the title collect icon and tracking ids. Each displayUI pass copies the model from the
 * view model, binds it into the layout and syncs the collect icon. The add-collect flow can chain
 * a server request, a success dialog and a notice request. Login and custom-service events from
 * the event bus reopen chat once the user has logged in.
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

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.oblalor.android.data.event.CollectionEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.OneKeyLoginFailEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.data.preference.SharePreferenceManager;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.CollectSuccessModel;
import com.oblalor.android.network.model.detail.SalesmanInfoModel;
import com.oblalor.android.network.model.detail.SilenceDetailModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.Dynamic400Service;
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.car_detail_page.BetaCollectionSuccessClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.CarDetailCollectClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.ChatOnlineClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.FreeOnSolutionClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.NewChatOnlineClickTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.BetaCollectionDialog;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.LayoutModuleCarExperimentDetailBottomBinding;
import com.cylavik.detail.dialog.DetailServiceDialog;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.AppointmentService;
import com.cylavik.statistic.StatisticTrack;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 静默下单,详情页底部fragment(包含我要看车、添加收藏、客服咨询、电话咨询)
 */
public class BetaDetailBottomFragment extends AbstractDetailBottomFragment {
    /**
     * Parameter keys shared by every tracking event sent from this bar.
     */
    private static final String KEY_TRACKING_CLUE_ID = "carid";
    private static final String KEY_TRACKING_INTENTION = "support_intention";

    /**
     * Never changed in this class, so openAppointPage always passes 0.
     */
    private int mAppointType = 0;

    /**
     * Local copy of the collected state. setCollect writes it, and a collect-success response sets
     * it to true. While it is true, tapping add shows a note instead of sending another request,
     * and the toast rules read it.
     */
    private boolean mCollectFlag = false;

    private LayoutModuleCarExperimentDetailBottomBinding mModuleBinding;

    private CarDetailViewModel mCarDetailViewModel;

    /**
     * Created on first use and then reused, so repeated service taps show the same dialog.
     */
    private DetailServiceDialog mServiceDialog;

    /**
     * Replaced from the view model on every displayUI call and null until the first one. Most
     * handlers return early while it is null.
     */
    private CarDetailsModel model;

    /**
     * Logged-in users send the collect request for the car's puid along with the AB value. Guests
     * are sent to login tagged with the detail-collect source.
     */
    private void addCollect() {
        if (UserHelper.getInstance().isLoggedIn()) {
            mCarDetailViewModel.addCollect(model.mPuid, AbTestServiceImpl.getInstance().getCollectAbValue());
        } else {
            jumpLogin(LoginSourceConfig.DETAIL_COLLECT);
        }
    }

    private void bindAddCollectData() {
        if (mCarDetailViewModel == null) {
            return;
        }
        // The observer is tied to this fragment's lifecycle, so results only arrive while the
        // fragment is active.
        mCarDetailViewModel.observeAddCollect(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChange(@Nullable Resource<ModelNoData> resource) {
                // Results that arrive before displayUI has set the model, or after the fragment is
                // detached from its parent, are dropped.
                if (model == null || getParentFragment() == null) {
                    return;
                }
                switch (resource.status) {
                    // On success the order is: local icon and flag, then the stored preference,
                    // then the parent's title icon, then a CollectionEvent so other screens can
                    // update for this clue id. The toast or dialog comes last.
                    case 2:
                        setCollect(true);
                        SharePreferenceManager.getInstance(getSafeActivity()).putBoolean("car_collect", true);
                        ((NewCarDetailPageFragment) getParentFragment()).showTitleCollect();
                        EventBusService.getInstance().post(new CollectionEvent(model.mClueId, true));
                        // Unless the silence-detail setting asks for the collect dialog, a plain
                        // success toast is shown. Otherwise collectSuccess fetches the dialog
                        // content.
                        if (!SilenceDetailModel.isShowCollectDialog()) {
                            showCollectToast(true, getString(R.string.detail_add_success));
                        } else {
                            collectSuccess();
                        }
                        break;
                    case -1:
                        // Error code -2005 sends the user to login first. The model is then marked
                        // not collected and the failure toast is tried in either case.
                        if (resource.code == -2005) {
                            jumpLogin(LoginSourceConfig.DETAIL_COLLECT);
                        }
                        model.mIsCollection = false;
                        showCollectToast(false, getString(R.string.detail_add_fail));
                        break;
                    default:
                        break;
                }

            }
        });
    }

    private void bindCollectSuccess() {
        if (mCarDetailViewModel == null) {
            return;
        }
        // Second step of the dialog path. When the collect-success request succeeds, the flag is
        // set and the returned content opens the dialog. A response without data sets the flag but
        // shows nothing.
        mCarDetailViewModel.observeCollectSuccess(this, new BaseObserver<Resource<Model<CollectSuccessModel>>>() {
            @Override
            protected void onChange(@NonNull Resource<Model<CollectSuccessModel>> resource) {
                if (resource.status == 2) {
                    mCollectFlag = true;
                    if (resource.data != null) {
                        showCollectSuccessDialog(resource.data.data);
                    }
                }
            }
        });

        // Third step. It handles the reply to the notice request sent from the dialog's confirm
        // button and shows the server's message as a toast.
        mCarDetailViewModel.observeCollectNotice(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChange(@NonNull Resource<ModelNoData> resource) {
                if (resource.status == 2) {
                    if (resource.data != null) {
                        ToastUtil.showSuccessToast(resource.data.message);
                    }
                }
            }
        });
    }


    /**
     * Does nothing without a clue id or a view model, so the dialog path quietly ends in that
     * case.
     */
    private void collectSuccess() {
        if (model != null && !TextUtils.isEmpty(model.mClueId) && mCarDetailViewModel != null) {
            mCarDetailViewModel.requestCollectSuccess(model.mClueId);
        }
    }

    private void displayUI() {
        // Re-reads the model on every refresh so the bar follows whatever the parent last loaded.
        model = mCarDetailViewModel.getDetailModel();
        if (model == null) {
            return;
        }
        if (getParentFragment() == null) {
            return;
        }
        // Does not bind into a parent page that is already finishing.
        if (((NewCarDetailPageFragment) getParentFragment()).isFinishing()) {
            return;
        }

        mModuleBinding.setClickListener(this);
        mModuleBinding.setBottomModel(model.mDetailBottom);
        // The collected flag from the server drives both the bound visibility and the local flag.
        // setCollect then picks the matching icon.
        mModuleBinding.setBottomVisible(model.mIsCollection);
        mCollectFlag = model.mIsCollection;
        setCollect(mCollectFlag);


        // The customer-service layout is passed to the parent, which anchors its first-use guide
        // on it.
        if (getParentFragment() instanceof NewCarDetailPageFragment) {
            ((NewCarDetailPageFragment) getParentFragment()).showFirstGuideLayer(mModuleBinding.customServiceLayout);
        }


    }

    /**
     * Entry point for the bar's own online-consult button, using the bottom-chat login source and
     * the lower-left event tag.
     */
    private void gotoChat() {
        gotoChat(LoginSourceConfig.DETAIL_BOTTOM_CHAT, "app_detail_left_lower");
    }

    /**
     * push打开的
     *
     * @return true 是 false 不是
     */
    private boolean isFromPush() {
        // The cast assumes the parent is a NewCarDetailPageFragment. Its push flag is copied into
        // the tracking events.
        return ((NewCarDetailPageFragment) getParentFragment()).mIsFromPush;
    }

    private void jumpLogin(int loggingSource) {
        // No parent means no login screen, so the tap is silently lost.
        if (getParentFragment() != null) {
            ((NewCarDetailPageFragment) getParentFragment()).jumpLoginActivity(loggingSource);
        }
    }

    private void phoneConsult() {
        if (model != null) {
            // Sends a tracking event, then looks up the dealer number with a fixed source tag. The
            // default UI layer binds the result to this fragment.
            new CommonClickTrack(PageType.DETAIL, BetaDetailBottomFragment.class).setEventId("901545647448").putParams(KEY_TRACKING_CLUE_ID, model.mClueId).asyncCommit();
            Dynamic400Service.getInstance().queryPhoneWithSource(model.mPhone, model.mClueId, model.mPhoneType, "7")
                    .bindUi(this, new Dynamic400Service.DefaultUiLayer(getSafeActivity()));
        }
    }

    private String resIdToString(int resourceId) {
        return getResource().getString(resourceId);
    }

    private void serviceClick(String eventType) {
        // When the service-dialog AB value is "0", the service dialog opens. Any other value goes
        // straight to chat.
        if ("0".equals(AbTestServiceImpl.getInstance().getServiceDialogAbValue())) {
            if (mServiceDialog == null) {
                mServiceDialog = new DetailServiceDialog(this);
            }

            mServiceDialog.show();
        } else {
            chatClick(eventType);
        }
    }

    private void showCollectToast(boolean isAddSuccess, String addMessage) {
        if (getSafeActivity() == null || getSafeActivity().isFinishing()) {
            return;
        }
        // The success toast needs both a successful add and the collected flag. The failure branch
        // also needs the flag to be true. Each branch falls back to a string resource when the
        // message is empty.
        if (mCollectFlag && isAddSuccess) {
            addMessage = TextUtils.isEmpty(addMessage) ? resIdToString(R.string.detail_shopcart_add_success) : addMessage;
            ToastUtil.showSuccessToast(addMessage);
        } else if (mCollectFlag) {
            addMessage = TextUtils.isEmpty(addMessage) ? resIdToString(R.string.detail_shopcart_add_fail) : addMessage;
            ToastUtil.showFailToast(addMessage);
        }
    }

    @Override
    public void callPhone() {
        if (model == null) {
            return;
        }

        // Public counterpart of phoneConsult with its own click track. It calls queryPhone, which
        // takes no source tag.
        FreeOnSolutionClickTrack track = new FreeOnSolutionClickTrack(getSafeActivity(), model.mClueId, isFromPush());
        track.setIsBaomai(model.mIsBaoMai);
        track.asyncCommit();

        Dynamic400Service.getInstance().queryPhone(model.mPhone, model.mClueId, model.mPhoneType)
                .bindUi(this, new Dynamic400Service.DefaultUiLayer(getSafeActivity()));
    }

    @Override
    public void chatClick() {
        // Public chat entry that uses the lower-left event tag and skips the login and AB checks
        // made in gotoChat.
        chatClick("app_detail_left_lower");
    }

    @Override
    public void changeSaleManIcon(SalesmanInfoModel.SalemanModel salemanModel) {

    }

    @Override
    public void doCollect() {
        if (model == null) {
            return;
        }
        // The track records the state the tap aims for, which is the opposite of the model's
        // current mIsCollection.
        StatisticTrack track = new CarDetailCollectClickTrack(getSafeActivity(), model.mClueId, !model.mIsCollection, isFromPush())
                .putParams(KEY_TRACKING_INTENTION, String.valueOf(model != null ? model.mSupportIntention : 0))
                .putParams(KEY_TRACKING_CLUE_ID, model != null ? model.mClueId : null);
        track.asyncCommit();
        // The request is sent only while the local flag is false. This keeps a collected car from
        // being added twice.
        if (!mCollectFlag) {
            addCollect();
        }
    }

    @Override
    public boolean onClickImpl(View v) {
        int viewId = v.getId();
        // Returns true even when no model is loaded, so taps are treated as handled and ignored.
        if (model == null) {
            return true;
        }
        if (viewId == R.id.tv_onLine_consultation) {
            new CommonClickTrack(PageType.DETAIL, BetaDetailBottomFragment.class).setEventId("901545647449").putParams(KEY_TRACKING_CLUE_ID, model.mClueId).asyncCommit();
            gotoChat();
        } else if (viewId == R.id.ll_phone_call) {
            phoneConsult();
        } else if (viewId == R.id.ll_add_shopping_cart) {
            new CommonClickTrack(PageType.DETAIL, BetaDetailBottomFragment.class).setEventId("901545647447").putParams(KEY_TRACKING_CLUE_ID, model.mClueId).asyncCommit();
            // An already collected car gets a note instead of a new request.
            if (!mCollectFlag) {
                doCollect();
            } else {
                ToastUtil.showToast(getString(R.string.added_shopping_cart_des));
            }
        } else if (viewId == R.id.tv_see_car) {
            StatisticTrack uvTrack = new CommonClickTrack(PageType.DETAIL, BetaDetailBottomFragment.class).setEventId("901545647450");
            // Two events go out for the viewing button. The second uses the other bottom
            // fragment's class together with a fixed mti and the parent's mti.
            StatisticTrack clickTrack = new CommonClickTrack(PageType.DETAIL, DetailBottomFragment.class).setEventId("901545647091").putParams("mti", "5.5.39.c2c-common_direct-appoint.87.6").putParams("p_mti", ((NewCarDetailPageFragment) getParentFragment()).mPmti);
            uvTrack.putParams(KEY_TRACKING_CLUE_ID, model.mClueId).asyncCommit();
            clickTrack.putParams(KEY_TRACKING_CLUE_ID, model.mClueId).asyncCommit();
            ((NewCarDetailPageFragment) getParentFragment()).mMarktingDialogPmti = "5.5.39.c2c-common_direct-appoint.87.6";
            String appointmentStyle = "";
            // Opens the appointment flow with an empty style string.
            Common.getInstance().getService(AppointmentService.class).openAppointment(getSafeActivity(), model.mClueId, appointmentStyle, "5.5.39.c2c-common_direct-appoint.87.6");
        }
        return true;
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated once and reused, so a recreated view gets the same root.
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_module_car_experiment_detail_bottom, container, false);
        }
        return mModuleBinding.getRoot();
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        // Matches safeRegister in onViewCreatedImpl so the destroyed fragment gets no further
        // events.
        EventBusService.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OneKeyLoginFailEvent event) {
        if (event != null) {
            // A failed one-key login still opens chat. The tag depends on which entry started the
            // login: the bottom bar or the custom-service chat.
            if (LoginSourceConfig.DETAIL_BOTTOM_CHAT == event.getLoginFrom()) {
                ImService.getInstance().startIm(getSafeActivity(), model.mClueId, "app_detail_left_lower", getKeyboardHelper(), "");
            } else if (LoginSourceConfig.DETAIL_CUSTOM_SERVICE_CHAT == event.getLoginFrom()) {
                ImService.getInstance().startIm(getSafeActivity(), model.mClueId, "app_detail_detail", getKeyboardHelper(), "");
            }
        }
    }

    @Override
    public void onRefreshImpl() {
        // A parent refresh only rebinds from the view model and sends no new request.
        displayUI();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // Registration here is paired with unregister in onDestroyImpl; when the view is recreated
        // without a destroy in between, safeRegister leaves the subscriber registered once.
        EventBusService.getInstance().safeRegister(this);
        // The view model is scoped to the parent fragment, so this fragment shares the car details
        // and collect results the parent loads. It must be assigned before the bind calls and
        // displayUI, which all read it. The observers are bound once, not again for a recreated
        // view.
        if (mCarDetailViewModel == null) {
            mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
            bindCollectSuccess();
            bindAddCollectData();
        }
        displayUI();
    }

    @Override
    public void openAppointPage(String mti) {
        // Passes the current model, the fixed appoint type and the logged-in user's phone.
        ImService.getInstance().openAppointPage(model, getSafeActivity(), mAppointType, UserHelper.getInstance().getPhone(), null, mti);
    }

    @Override
    public void setCollect(boolean isCollected) {
        mCollectFlag = isCollected;
        // When the server supplies icons for the add button, the selected or normal icon name is
        // bound. Otherwise a local placeholder drawable is drawn, scaled to fit.
        if (model.mDetailBottom != null && model.mDetailBottom.mBetaAddShopCart != null) {
            if (mCollectFlag) {
                mModuleBinding.setItemName(model.mDetailBottom.mBetaAddShopCart.mSelectedIcon);
            } else {
                mModuleBinding.setItemName(model.mDetailBottom.mBetaAddShopCart.mIcon);
            }
        } else {
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                    .setPlaceholderImage(isCollected ? R.drawable.icon_new_add_shop_cart_success : R.drawable.icon_new_shopping_cart_add)
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .build();
            mModuleBinding.collectIcon.setHierarchy(hierarchy);
        }

    }

    /**
     * The parameter shadows the model field. Inside the listener, the dialog data is model and the
     * car comes from BetaDetailBottomFragment.this.model.
     */
    public void showCollectSuccessDialog(final CollectSuccessModel model) {
        if (model == null || model.mSilenceDetailModel == null) {
            return;
        }
        new BetaCollectionDialog(getSafeActivity(), model.mSilenceDetailModel, new BetaCollectionDialog.OnDialogClickListener() {
            @Override
            public void onConfirmed(boolean isBack) {
                // Confirming asks the server for the collect notice, and observeCollectNotice
                // shows its reply.
                if (BetaDetailBottomFragment.this.model != null && !TextUtils.isEmpty(BetaDetailBottomFragment.this.model.mClueId)) {
                    mCarDetailViewModel.requestCollectNotice("betaDetailCollection", BetaDetailBottomFragment.this.model.mClueId);
                }
            }

            @Override
            public void onDialogDismissed(boolean saveCheck, boolean isConfirmed) {
                // On dismissal, the user's "don't show again" choice and the harass interval are
                // tracked and saved. SilenceDetailModel reads them later to decide whether to show
                // this dialog again.
                if (model.mSilenceDetailModel != null) {

                    BetaCollectionSuccessClickTrack betaCollectionSuccessClickTrack = new BetaCollectionSuccessClickTrack(BetaDetailBottomFragment.this, PageType.DETAIL);
                    betaCollectionSuccessClickTrack.setPopupPreferences(saveCheck, isConfirmed, model.mSilenceDetailModel.mNoticeHarassTime);
                    betaCollectionSuccessClickTrack.setEventId("901545647453").asyncCommit();
                    SilenceDetailModel.saveShowAgainTime(saveCheck, model.mSilenceDetailModel.mNoticeHarassTime);
                }
            }
        }).show();
    }

    private void gotoChat(int logginFrom, String keyEvent) {
        // A guest goes to the login screen only when one-key login is on. When it is off, or the
        // user is logged in, the tap goes through serviceClick. After login, the LoginEvent
        // handler opens chat for the same source.
        if (!UserHelper.getInstance().isLoggedIn()) {
            if (AbTestServiceImpl.getInstance().isOneKeyLoginOpen()) {
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof NewCarDetailPageFragment) {
                    ((NewCarDetailPageFragment) parentFragment).jumpLoginActivity(logginFrom);
                }
            } else {
                serviceClick(keyEvent);
            }
        } else {
            serviceClick(keyEvent);
        }
    }

    private void chatClick(String eventType) {
        if (model == null) {
            return;
        }

        //点击在线客服
        ChatOnlineClickTrack track = new ChatOnlineClickTrack(getSafeActivity());
        track.setIsBaomai(model.mIsBaoMai);
        track.putParams(KEY_TRACKING_INTENTION, String.valueOf(model.mSupportIntention)).putParams(KEY_TRACKING_CLUE_ID, model.mClueId).asyncCommit();

        NewChatOnlineClickTrack newChatTrack = new NewChatOnlineClickTrack(getSafeActivity());
        newChatTrack.setIsBaomai(model.mIsBaoMai);
        newChatTrack.setParentMti(((NewCarDetailPageFragment) getParentFragment()).mPmti);
        newChatTrack.setMti("5.5.39.c2c-common_direct-appoint.87.2");
        newChatTrack.putParams(KEY_TRACKING_INTENTION, String.valueOf(model.mSupportIntention)).putParams(KEY_TRACKING_CLUE_ID, model.mClueId).asyncCommit();

        ImService.getInstance().startIm(getSafeActivity(), model.mClueId, eventType, getKeyboardHelper(), "5.5.39.c2c-common_direct-appoint.87.2");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if (event != null) {
            if (LoginSourceConfig.DETAIL_BOTTOM_CHAT == event.mLoginFrom) {
                ImService.getInstance().startIm(getSafeActivity(), model.mClueId, "app_detail_left_lower", getKeyboardHelper(), "");
            } else if (LoginSourceConfig.DETAIL_CUSTOM_SERVICE_CHAT == event.mLoginFrom) {
                ImService.getInstance().startIm(getSafeActivity(), model.mClueId, "app_detail_detail", getKeyboardHelper(), "");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CustomServiceEvent event) {
        if (event != null) {
            gotoChat(LoginSourceConfig.DETAIL_CUSTOM_SERVICE_CHAT, "app_detail_detail");
        }
    }
}
