/*
 * Renders the bottom action bar of a car detail page and routes its buttons to the chat,
 * collect/uncollect, price-offer and appointment flows. Data comes from a CarDetailViewModel
 * scoped to the parent fragment: displayUI copies its detail model into mModel and the binding,
 * and the request methods on that ViewModel report back through observers bound once in
 * onViewCreatedImpl. Those observers update the collect button, write a shared preference flag,
 * post CollectionEvent on the event bus and open result dialogs. Actions that need a login either
 * send the user to the parent's login page or wait for a LoginEvent from the event bus, which
 * resumes chat or the offer flow. Most handlers return early while mModel is null, and several
 * steps cast the parent to NewCarDetailPageFragment.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.MutableLiveData;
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
import com.oblalor.android.network.model.detail.OfferPopModel;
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
import com.oblalor.android.utils.NotificationManagerUtils;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.detail.CarDetailsActivity;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.LayoutModuleCarFDetailBottomBinding;
import com.cylavik.detail.dialog.AuthorityDialog;
import com.cylavik.detail.dialog.DetailServiceDialog;
import com.cylavik.detail.dialog.NewFocusOnDialog;
import com.cylavik.detail.dialog.NotificationPopupDialog;
import com.cylavik.detail.dialog.OfferDialog;
import com.cylavik.detail.dialog.ShoppingSuccessDialog;
import com.cylavik.detail.dialog.listener.OnUpdateClueListener;
import com.cylavik.detail.model.CarDetailIncreaseCluesRepository;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.AbTestService;
import com.cylavik.framework.core.service.AppointmentService;
import com.mobile.base.http.util.NetworkUtil;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnUpdateClueListener so that updateClue can be called back from outside;
 * DetailServiceDialog and NewFocusOnDialog are both constructed with this instance.
 */
public class FDetailBottomFragment extends AbstractDetailBottomFragment implements OnUpdateClueListener {

    /**
     * Tracking parameter key that carries the model's mSupportIntention as a string.
     */
    private static final String KEY_TRACKING_INTENTION = "support_intention";

    /**
     * Tracking parameter key that carries the clue id; the same "carid" literal is also used
     * directly in CommonClickTrack calls.
     */
    private static final String KEY_TRACKING_CLUE_ID = "carid";

    /**
     * Look-car status copied from mDetailBottom.mLookCar.mStatus in displayUI. It keeps its
     * previous value, initially 0, when that block is absent, and is passed to openAppointPage.
     */
    private int mAppointType = 0;

    /**
     * Collected state currently shown on the button. onClickImpl uses it to choose between adding
     * and removing, and setCollect overwrites it.
     */
    private boolean mCollectFlag = false;

    /**
     * Inflated once and reused, so a recreated view gets the same root and the same binding.
     */
    private LayoutModuleCarFDetailBottomBinding mModuleBinding;

    /**
     * Created lazily on the first service click and reused after that.
     */
    private DetailServiceDialog mServiceDialog;

    /**
     * Kept as a field so onVisibilityImpl can dismiss the popup once notifications have been
     * enabled.
     */
    private NotificationPopupDialog mNotificationPopupDialog;

    /**
     * Snapshot of the ViewModel's detail model, taken at the last displayUI call that got past the
     * binding check. It stays null until the ViewModel has a model.
     */
    private CarDetailsModel mModel;

    /**
     * Obtained from the parent fragment's ViewModel store, so sibling fragments under the same
     * parent share this instance and its results.
     */
    private CarDetailViewModel mCarDetailViewModel;

    /**
     * Created from the data of the first successful offer response, then reused for every later
     * show.
     */
    private OfferDialog mOfferDialog;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate only on the first call; after that the cached binding's root is returned.
        if (null == mModuleBinding) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_module_car_f_detail_bottom, container, false);
        }
        return mModuleBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);

        // Registration is needed for the LoginEvent and OneKeyLoginFailEvent handlers below, and
        // onDestroyImpl undoes it.
        EventBusService.getInstance().safeRegister(this);

        if (mCarDetailViewModel == null) {
            // ViewModelProviders.of(getParentFragment()) needs a parent fragment, so this fragment
            // must be hosted inside another fragment.
            mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);

            // Observers are bound once, before displayUI, so that results delivered for the shared
            // ViewModel reach this fragment from the first refresh, and not again for a recreated
            // view.
            bindCollectSuccess();

            bindAddCollectData();

            bindRemoveCollectData();

            bindOfferInfoData();
        }

        // Runs on every view creation, so a recreated view is bound to the current model again.
        displayUI();

        new CommonShowTrack(PageType.DETAIL, FDetailBottomFragment.class)
                .setEventId("901577074001")
                .asyncCommit();
    }

    @Override
    public void dismissCollectedDialog() {
        // The notification prompt appears only when system notifications are off and the A/B
        // switch for the popup is on.
        if (!NotificationManagerUtils.isNotificationEnabled() && AbTestServiceImpl.getInstance().isNotificationPopupOpen()) {
            mNotificationPopupDialog = new NotificationPopupDialog(getSafeActivity());
            mNotificationPopupDialog.show();
        }
    }

    @Override
    public void onRefreshImpl() {
        // A refresh re-reads the model from the ViewModel and rebinds the bar.
        displayUI();
    }

    /**
     * Binds the current model to the layout. It stops silently when the binding, the model or the
     * parent is missing, or when the parent is finishing.
     */
    private void displayUI() {
        if (null == mModuleBinding) {
            return;
        }
        mModel = mCarDetailViewModel.getDetailModel();

        if (mModel == null) {
            return;
        }
        if (getParentFragment() == null) {
            return;
        }
        // Assumes the parent is a NewCarDetailPageFragment; any other parent type would throw
        // here.
        if (((NewCarDetailPageFragment) getParentFragment()).isFinishing()) {
            return;
        }
        // The fragment is the binding's click listener, so layout clicks arrive in onClickImpl.
        mModuleBinding.setClickListener(this);
        mModuleBinding.setModel(mModel.mDetailBottom);

        if (null != mModel.mDetailBottom && null != mModel.mDetailBottom.mLookCar) {
            mAppointType = mModel.mDetailBottom.mLookCar.mStatus;
        }

        // The server's collection state replaces the local flag on each refresh.
        mCollectFlag = mModel.mIsCollection;
        setCollect(mCollectFlag);
    }

    @Override
    public void updateClue(String pageSource) {
        // Needs both the ViewModel and a bound model, because the request uses the model's clue
        // and city ids.
        if (null == mCarDetailViewModel || null == mModel) {
            return;
        }
        // The city id is sent as a string, for example 12 becomes "12", together with the current
        // user token and the caller's page source.
        mCarDetailViewModel.requestServiceCallVideo(UserHelper.getInstance().getToken(), mModel.mClueId, String.valueOf(mModel.mCityId), pageSource);
    }

    @Override
    public void doCollect() {
        if (null == mModel) {
            return;
        }
        // The third argument is the action being attempted: true when the car is not yet
        // collected.
        new CarDetailCollectClickTrack(getSafeActivity(), mModel.mClueId, !mModel.mIsCollection, isFromPush())
                .putParams(KEY_TRACKING_INTENTION, String.valueOf(mModel != null ? mModel.mSupportIntention : 0))
                .putParams(KEY_TRACKING_CLUE_ID, mModel != null ? mModel.mClueId : null)
                .asyncCommit();

        // Whether the add request is sent or the user is sent to login is decided in addCollect.
        addCollect();
    }


    @Override
    public boolean onClickImpl(View view) {
        int vId = view.getId();
        // Dispatches on the view id. Unknown ids fall through, and true is still returned, so
        // every click counts as consumed.
        if (vId == R.id.iv_service) {
            new CommonClickTrack(PageType.DETAIL, FDetailBottomFragment.class).setEventId("0000380000000209").putParams("carid", mModel.mClueId).asyncCommit();
            gotoChat(LoginSourceConfig.DETAIL_CHAT_LEFT_LOWER, "app_detail_left_lower");

        } else if (vId == R.id.ll_add_collect) {
            new CommonClickTrack(PageType.DETAIL, EDetailBottomFragment.class).setEventId("901545645746").putParams("carid", mModel.mClueId).putParams("agree", mCollectFlag ? "1" : "0").asyncCommit();
            // Adding goes through doCollect for tracking and the login check. Removing calls the
            // ViewModel directly with the model's puid, and its result arrives in
            // bindRemoveCollectData.
            if (!mCollectFlag) {
                doCollect();
            } else {
                mCarDetailViewModel.requestRemoveCollect(mModel.mPuid);
            }

        } else if (vId == R.id.tv_offer) {
            // The offer button starts the price-offer flow, which needs a login.
            OfferClick();
        } else if (vId == R.id.tv_appoint) {
            // The appointment button opens the appointment flow through AppointmentService.
            appointClick();
        }
        return true;
    }

    @Override
    public void chatClick() {
        // Uses the same source string as the lower-left service button.
        chatClick("app_detail_left_lower");
    }

    @Override
    public void callPhone() {
        if (null == mModel) {
            return;
        }
        // The click is tracked with the Baomai flag before the call is placed.
        FreeOnSolutionClickTrack track = new FreeOnSolutionClickTrack(getSafeActivity(), mModel.mClueId, isFromPush());
        track.setIsBaomai(mModel.mIsBaoMai);
        track.asyncCommit();

        // Builds a call from the model's phone, clue id and phone type and runs it with the
        // default UI layer bound to the host activity.
        Dynamic400Service.getInstance().createCall(mModel.mPhone, mModel.mClueId, mModel.mPhoneType)
                .execute(this, new Dynamic400Service.DefaultUiLayer(getSafeActivity()));
    }

    @Override
    public void changeSaleManIcon(SalesmanInfoModel.SalemanModel saleman) {

    }

    @Override
    public void setCollect(boolean flag) {
        // Dereferences mModel, so it must only run after displayUI has set it. Server config wins
        // over defaults. With flag true, an empty mSelectedIcon falls back to the default
        // drawable, and a non-empty mSelectedName is sent to the binding's priceText.
        mCollectFlag = flag;
        if (null != mModel.mDetailBottom && null != mModel.mDetailBottom.mNewCollection) {
            String iconUrl = flag ? mModel.mDetailBottom.mNewCollection.mSelectedIcon : mModel.mDetailBottom.mNewCollection.mUnselectedIcon;
            if (TextUtils.isEmpty(iconUrl)) {
                setCollectDefaultIcon(flag);
            } else {
                // The icon URL goes to the binding's tipText property; the layout decides how it
                // is shown.
                mModuleBinding.setTipText(iconUrl);
            }

            String textName = flag ? mModel.mDetailBottom.mNewCollection.mSelectedName : mModel.mDetailBottom.mNewCollection.mItemName;
            if (TextUtils.isEmpty(textName)) {
                setCollectDefaultText(flag);
            } else {
                mModuleBinding.setPriceText(textName);
            }
        } else {
            // Without the mNewCollection config, both the text and the icon use local resources.
            setCollectDefaultText(flag);
            setCollectDefaultIcon(flag);
        }
    }

    private void setCollectDefaultIcon(boolean collected) {
        // Builds a new Fresco hierarchy whose placeholder is the collected or uncollected
        // drawable, scaled FIT_XY. It replaces the one on topIcon, so each call resets that view's
        // hierarchy.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setPlaceholderImage(collected ? R.drawable.icon_new_add_collect_success : R.drawable.icon_new_add_collect_fail)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .build();
        mModuleBinding.topIcon.setHierarchy(hierarchy);
    }

    private void setCollectDefaultText(boolean collected) {
        // Resolves the collected or uncollected label from string resources and sends it to the
        // same priceText property as the server name.
        String collectName = collected ? getResource().getString(R.string.collected_btn) : getResource().getString(R.string.un_collected_btn);
        mModuleBinding.setPriceText(collectName);
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        // Pairs with the registration in onViewCreatedImpl, so event-bus handlers stop once the
        // fragment is destroyed.
        EventBusService.getInstance().safeUnregister(this);
    }

    @Override
    protected void onVisibilityImpl(int visibility) {
        super.onVisibilityImpl(visibility);
        // When the fragment becomes visible again, an open notification popup is closed if
        // notifications are now enabled.
        if (visibility == View.VISIBLE) {
            if (mNotificationPopupDialog != null && mNotificationPopupDialog.isShowing() && NotificationManagerUtils.isNotificationEnabled()) {
                mNotificationPopupDialog.dismiss();
            }
        }
    }

    private void serviceClick(String source) {
        // An A/B value of "0" opens the service dialog. Any other value, including null because
        // equals is called on the literal, goes straight to chat.
        if ("0".equals(AbTestServiceImpl.getInstance().getDetailServiceType())) {
            if (null == mServiceDialog) {
                mServiceDialog = new DetailServiceDialog(this);
            }
            mServiceDialog.showDialog();
        } else {
            chatClick(source);
        }
    }

    private void chatClick(String source) {
        // Without a model there is no clue id for tracking or for IM.
        if (mModel == null) {
            return;
        }
        // Two chat trackers are committed, and the second one also carries the parent's page mti
        // and a fixed mti string.
        ChatOnlineClickTrack track = new ChatOnlineClickTrack(getSafeActivity());
        track.setIsBaomai(mModel.mIsBaoMai);
        track
                .putParams(KEY_TRACKING_INTENTION, String.valueOf(mModel.mSupportIntention))
                .putParams(KEY_TRACKING_CLUE_ID, mModel.mClueId)
                .asyncCommit();

        NewChatOnlineClickTrack nTracker = new NewChatOnlineClickTrack(getSafeActivity());
        nTracker.setIsBaomai(mModel.mIsBaoMai);
        // Casts the parent without a type check, so this path also needs a
        // NewCarDetailPageFragment parent.
        nTracker.setParentMti(((NewCarDetailPageFragment) getParentFragment()).mPmti);
        nTracker.setMti("5.5.39.c2c-common_direct-appoint.87.2");
        nTracker.putParams(KEY_TRACKING_INTENTION, String.valueOf(mModel.mSupportIntention))
                .putParams(KEY_TRACKING_CLUE_ID, mModel.mClueId)
                .asyncCommit();

        // The same fixed mti string given to the tracker is handed to the IM service along with
        // the source and the keyboard helper.
        ImService.getInstance().startIm(getSafeActivity(), mModel.mClueId, source, getKeyboardHelper(), "5.5.39.c2c-common_direct-appoint.87.2");
    }


    /**
     * 登陆页跳转
     */
    private void jumpLogin(int from) {
        // With no parent, the login request is dropped and nothing happens.
        if (getParentFragment() != null) {
            ((NewCarDetailPageFragment) getParentFragment()).jumpLoginActivity(from);
        }
    }

    /**
     * 添加收藏
     */
    private void addCollect() {
        // Logged-in users send the add request. Others go to login with the DETAIL_COLLECT source,
        // which the LoginEvent handler below does not handle.
        if (UserHelper.getInstance().isLoggedIn()) {
            mCarDetailViewModel.requestAddCollect(mModel.mPuid, true);
        } else {
            jumpLogin(LoginSourceConfig.DETAIL_COLLECT);
        }
    }

    /**
     * 订阅添加收藏消息
     */
    private void bindAddCollectData() {
        // Per the comments below, status 2 is success and -1 is failure; any other status is
        // ignored.
        mCarDetailViewModel.observeAddCollect(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@Nullable Resource<ModelNoData> resource) {
                // Results that arrive after the model or the parent is gone are dropped.
                if (mModel == null || getParentFragment() == null) {
                    return;
                }
                switch (resource.status) {
                    // 成功
                    case 2:
                        setCollect(true);
                        // Stores a global "car_collect" flag in shared preferences, independent of
                        // which car was collected.
                        SharePreferenceManager.getInstance(getSafeActivity()).putBoolean("car_collect", true);
                        ((NewCarDetailPageFragment) getParentFragment()).showTitleCollect();
                        EventBusService.getInstance().post(new CollectionEvent(mModel.mClueId, true));
                        // After the UI and event updates, popup data is requested; its result
                        // reaches the observer in bindCollectSuccess.
                        collectSuccess();
                        break;
                    // 失败
                    case -1:
                        // Code -2005 also sends the user to login. The model is still marked as
                        // not collected and the failure toast is still shown, using the server
                        // message when one is present.
                        if (resource.code == -2005) {
                            jumpLogin(LoginSourceConfig.DETAIL_COLLECT);
                        }
                        mModel.mIsCollection = false;
                        ToastUtil.showFailToast(TextUtils.isEmpty(resource.message) ? getResource().getString(R.string.detail_bottom_collect_add_fail) : resource.message);
                        break;
                }
            }
        });
    }

    /**
     * 收藏成功后请求弹窗数据
     */
    private void collectSuccess() {
        // Skipped when the clue id is empty, because the popup request is keyed by it.
        if (null != mModel && !TextUtils.isEmpty(mModel.mClueId) && null != mCarDetailViewModel) {
            mCarDetailViewModel.requestCollectSuccess(mModel.mClueId);
        }
    }

    /**
     * 订阅收藏成功消息
     */
    private void bindCollectSuccess() {
        if (null == mCarDetailViewModel) {
            return;
        }
        // On success, the inner payload of the Model wrapper is passed to showCollectDialog.
        mCarDetailViewModel.observeCollectSuccess(this, new BaseObserver<Resource<Model<CollectSuccessModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<CollectSuccessModel>> resource) {
                if (resource.status == 2) {
                    showCollectDialog(resource.data.data);
                }
            }
        });

        // A success on the pending request shows the server's message as a success toast when data
        // is present.
        mCarDetailViewModel.observePending(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> resource) {
                if (resource.status == 2) {
                    if (resource.data != null) {
                        ToastUtil.showSuccessToast(resource.data.message);
                    }
                }
            }
        });
    }

    /**
     * 展示收藏成功后的弹窗
     *
     * @param collectSuccessModel 收藏成功信息
     */
    public void showCollectDialog(CollectSuccessModel collectSuccessModel) {
        // Dialogs are chosen in order of priority: auth info first, then the shopping dialog when
        // the "wechat_page_ab" test is on and diversion data exists. In every other case,
        // including a null model, NewFocusOnDialog opens.
        if (null != collectSuccessModel && null != collectSuccessModel.authDialogInfo) {
            new AuthorityDialog(getSafeActivity(), collectSuccessModel.authDialogInfo, "cart").show();

        } else if (AbTestServiceImpl.getInstance().isAbTestOpen("wechat_page_ab") && null != collectSuccessModel && collectSuccessModel.mCollectionDiversion != null) {
            new ShoppingSuccessDialog(getSafeActivity(), collectSuccessModel).show();
        } else {
            new NewFocusOnDialog(getSafeActivity(), collectSuccessModel, mModel != null ? mModel.mClueId : null, this).show();
        }
    }

    /**
     * 取消收藏
     */
    private void bindRemoveCollectData() {
        // Only status 2 is handled; failures leave the button unchanged and show nothing.
        mCarDetailViewModel.observeRemoveCollect(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> resource) {
                if (mModel == null || getParentFragment() == null) {
                    return;
                }
                switch (resource.status) {
                    // 成功
                    case 2:
                        // Mirrors the add success path with false, but does not update the
                        // parent's title or request a popup.
                        setCollect(false);
                        SharePreferenceManager.getInstance(getSafeActivity()).putBoolean("car_collect", false);
                        EventBusService.getInstance().post(new CollectionEvent(mModel.mClueId, false));
                        ToastUtil.showSuccessToast(getResource().getString(R.string.detail_bottom_collect_cancel_success));
                        break;
                }
            }
        });
    }

    /**
     * 是否从push进入详情页
     *
     * @return true：从push进入；false：从正常进入
     */
    private boolean isFromPush() {
        // Returns false whenever the parent is missing or is not a NewCarDetailPageFragment.
        if (getParentFragment() == null) {
            return false;
        }
        if (!(getParentFragment() instanceof NewCarDetailPageFragment)) {
            return false;
        }
        return ((NewCarDetailPageFragment) getParentFragment()).mIsFromPush;
    }

    // 未登录且实验命中时先跳登录，否则走客服入口
    private void gotoChat(int from, String pageSource) {
        // Logged-out users whose A/B test puts login first go to login with from. The LoginEvent
        // handler then matches that value; for example, DETAIL_CHAT_LEFT_LOWER opens IM with
        // source "app_detail_left_lower".
        if (!UserHelper.getInstance().isLoggedIn()) {
            if (AbTestServiceImpl.getInstance().isChatLoginFirst()) {
                if (getParentFragment() instanceof NewCarDetailPageFragment) {
                    ((NewCarDetailPageFragment) getParentFragment()).appointJumpLoginActivity(from);
                }
            } else {
                serviceClick(pageSource);
            }
        } else {
            serviceClick(pageSource);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Resumes the action that caused the login, keyed by mLoginFrom. The chat cases start IM
        // with an empty mti, unlike chatClick.
        if (event == null || mModel == null) {
            return;
        }
        if (LoginSourceConfig.DETAIL_CHAT_LEFT_LOWER == event.mLoginFrom) {
            ImService.getInstance().startIm(getSafeActivity(), mModel.mClueId, "app_detail_left_lower", getKeyboardHelper(), "");
        } else if (LoginSourceConfig.DETAIL_CHAT_DETAIL == event.mLoginFrom) {
            ImService.getInstance().startIm(getSafeActivity(), mModel.mClueId, "app_detail_detail", getKeyboardHelper(), "");
        } else if (LoginSourceConfig.DETAIL_OFFER == event.mLoginFrom) {
            // The offer flow resumes directly, and offerWithLogin does its own guards.
            offerWithLogin();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OneKeyLoginFailEvent event) {
        // A failed one-key login still opens chat for the two chat sources; other sources are
        // ignored.
        if (event == null) {
            return;
        }
        if (LoginSourceConfig.DETAIL_CHAT_LEFT_LOWER == event.getLoginFrom()) {
            ImService.getInstance().startIm(getSafeActivity(), mModel.mClueId, "app_detail_left_lower", getKeyboardHelper(), "");
        } else if (LoginSourceConfig.DETAIL_CHAT_DETAIL == event.getLoginFrom()) {
            ImService.getInstance().startIm(getSafeActivity(), mModel.mClueId, "app_detail_detail", getKeyboardHelper(), "");
        }
    }

    @Override
    public void openAppointPage(String s) {
        // Passes the model, the stored appoint type, the logged-in phone, null and the caller's
        // string to the IM service.
        ImService.getInstance().openAppointPage(mModel,
                getSafeActivity(),
                mAppointType,
                UserHelper.getInstance().getLoginPhone(),
                null,
                s);
    }

    private void appointClick() {
        // Needs a NewCarDetailPageFragment parent, because its mPmti is tracked and its
        // marketing-dialog mti is set below.
        if (getParentFragment() == null) {
            return;
        }
        if (!(getParentFragment() instanceof NewCarDetailPageFragment)) {
            return;
        }

        // Two click events are committed for one tap, and the second carries the mti pair.
        new CommonClickTrack(PageType.DETAIL, FDetailBottomFragment.class)
                .setEventId("901545645747")
                .putParams("carid", mModel.mClueId)
                .asyncCommit();
        new CommonClickTrack(PageType.DETAIL, FDetailBottomFragment.class)
                .setEventId("901545647091")
                .putParams("mti", "5.5.39.c2c-common_direct-appoint.87.6")
                .putParams("p_mti", ((NewCarDetailPageFragment) getParentFragment()).mPmti)
                .putParams("carid", mModel.mClueId)
                .asyncCommit();
        ((NewCarDetailPageFragment) getParentFragment()).mMarktingDialogPmti = "5.5.39.c2c-common_direct-appoint.87.6";
        // The parent's mMarktingDialogPmti is set before the appointment page opens. The service
        // is looked up through Common and given the clue id, an empty string and the fixed mti.
        Common.getInstance().getService(AppointmentService.class).openAppointmentWithParams(
                getSafeActivity(), mModel.mClueId, "", "5.5.39.c2c-common_direct-appoint.87.6");
    }


    private void OfferClick() {
        // The click is tracked before the login check, so logged-out taps are counted too.
        new CommonClickTrack(PageType.DETAIL, FDetailBottomFragment.class).setEventId("901577074001").asyncCommit();

        // 判断是否登陆
        if (UserHelper.getInstance().isLoggedIn()) {
            // 已经登陆
            offerWithLogin();
        } else {
            // 跳去登陆
            Fragment parent = getParentFragment();
            // Login is requested with DETAIL_OFFER so that the LoginEvent handler can resume with
            // offerWithLogin.
            if (parent instanceof NewCarDetailPageFragment) {
                ((NewCarDetailPageFragment) parent).jumpLoginActivity(LoginSourceConfig.DETAIL_OFFER);
            }
        }
    }

    private void offerWithLogin() {
        // Stops when the model, the ViewModel or the clue id is missing.
        if (null == mModel || null == mCarDetailViewModel || TextUtils.isEmpty(mModel.mClueId)) {
            return;
        }
        // Without a network, a toast is shown and neither the clue increase nor the offer request
        // is sent.
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            ToastUtil.showActionToast(getResource().getString(R.string.no_net));
            return;
        }
        // 线索增量
        new CarDetailIncreaseCluesRepository()
                .increaseClues(new MutableLiveData<>(), "app_consult_floor_price", mModel.mClueId);

        // The progress dialog is shown only when the host is a CarDetailsActivity; dimissLoading
        // hides it again when the offer result arrives.
        if (getSafeActivity() instanceof CarDetailsActivity) {
            ((CarDetailsActivity) getSafeActivity()).showProgressDialog();
        }
        // The result of this request is delivered to the observer in bindOfferInfoData.
        mCarDetailViewModel.requestOfferPop(mModel.mClueId);
    }

    private void bindOfferInfoData() {
        if (null == mCarDetailViewModel) {
            return;
        }
        // Status 1 means loading and is ignored. Every other status closes the progress dialog
        // first.
        mCarDetailViewModel.observeOfferPop(this, new BaseObserver<Resource<Model<OfferPopModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<OfferPopModel>> resource) {
                switch (resource.status) {
                    // 加载中
                    case 1:
                        // 暂不处理
                        break;
                    // 成功
                    case 2:
                        dimissLoading();
                        if (resource.data != null && resource.data.data != null) {
                            // The dialog is built only once, so later successes show the first
                            // dialog again with the data it was built from.
                            if (mOfferDialog == null) {
                                mOfferDialog = new OfferDialog(getSafeActivity(), mModel.mClueId, resource.data.data);
                            }
                            new CommonShowTrack(PageType.DETAIL, FDetailBottomFragment.class).setEventId("901577074002").asyncCommit();
                            mOfferDialog.show();
                            Fragment f = getParentFragment();
                            // After the dialog opens, the parent is asked to check its top curtain
                            // dialog with true.
                            if (f instanceof NewCarDetailPageFragment) {
                                ((NewCarDetailPageFragment) f).checkTopCurtainDialog(true);
                            }
                        }
                        break;
                    // 失败
                    case -1:
                        dimissLoading();
                        ToastUtil.showActionToast(resource.message);
                        break;
                    // 表示没网
                    case -2:
                        dimissLoading();
                        // The no-network text comes from another module's R class.
                        ToastUtil.showActionToast(getResource().getString(com.oblalor.android.haoche_c.R.string.no_net));
                        break;
                    default:
                        dimissLoading();
                        break;
                }
            }
        });
    }

    private void dimissLoading() {
        // Closes the progress dialog only when the host is a CarDetailsActivity, matching the
        // check in offerWithLogin.
        if (getSafeActivity() instanceof CarDetailsActivity) {
            ((CarDetailsActivity) getSafeActivity()).dismissDialog();
        }
    }
}
