/*
 * Runs the bottom action bar of a car detail page hosted inside a NewCarDetailPageFragment,
 * sharing that parent's CarDetailViewModel. displayUI copies the view model's detail model into
 * the data binding. Clicks on the bar start view-model requests, dialogs, chat, phone or
 * appointment flows. Results come back through observers registered once in onViewCreatedImpl,
 * which show toasts or dialogs. A logged-out user is sent to the parent's login flow tagged with a
 * LoginSourceConfig code, and the EventBus LoginEvent handler resumes the matching action
 * afterwards. Collect state lives in mCollectFlag and is mirrored into the bar's icon.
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
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.CollectSuccessModel;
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
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.NotificationManagerUtils;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.detail.CarDetailsActivity;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.LayoutModuleCarEDetailBottomBinding;
import com.cylavik.detail.dialog.AuthorityDialog;
import com.cylavik.detail.dialog.AuthorityForSubscribeDialog;
import com.cylavik.detail.dialog.DetailServiceDialog;
import com.cylavik.detail.dialog.NewCollectedDialog;
import com.cylavik.detail.dialog.NotificationPopupDialog;
import com.cylavik.detail.dialog.ShoppingSuccessDialog;
import com.cylavik.detail.dialog.listener.OnUpdateClueListener;
import com.cylavik.detail.model.ModelReduceInfo;
import com.cylavik.detail.view.PPTVoiceCarClickInstance;
import com.cylavik.detail.view.VideoTalkCarClickInstance;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.AbTestService;
import com.cylavik.framework.core.service.AppointmentService;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnUpdateClueListener so that NewCollectedDialog and DetailServiceDialog, which both
 * receive this fragment, can call back into updateClue and dismissCollectedDialog.
 */
public class EDetailBottomFragment extends AbstractDetailBottomFragment implements OnUpdateClueListener {
    /**
     * getSecondType returns one of these three values, secondBtnBessenTrack switches on them, and
     * displayUI passes the result to the binding as the badge count.
     */
    public static final int TYPE_ONLINE_CAR = 1;
    public static final int TYPE_REDUCE_PRICE = 2;
    public static final int TYPE_ASK_PRICE = 3;  //咨询底价

    /**
     * Kept across view recreation: onCreateViewImpl inflates it only once and returns the same
     * root afterwards.
     */
    private LayoutModuleCarEDetailBottomBinding mModuleBinding;
    /**
     * Created lazily by serviceClick and reused for later taps.
     */
    private DetailServiceDialog mServiceDialog;
    /**
     * Snapshot of the view model's detail model, reloaded on each displayUI; it is null until the
     * view model has data, and most handlers return early while it is null.
     */
    private CarDetailsModel mModel;
    private CarDetailViewModel mCarDetailViewModel;

    /**
     * Appointment status copied from mDetailBottom.mAppoint in displayUI and handed to
     * openAppointPage; it stays 0 when the model has no appointment block.
     */
    private int mAppointType = 0;

    /**
     * Local collect state, set from mModel.mIsCollection in displayUI and by setCollect; while
     * true, tapping add-to-cart only shows a toast.
     */
    private boolean mCollectFlag = false;

    private static final String KEY_TRACKING_INTENTION = "support_intention";

    private static final String KEY_TRACKING_CLUE_ID = "carid";

    /**
     * Held so that onVisibilityImpl can close the popup once notifications have been turned on.
     */
    private NotificationPopupDialog mNotificationPopupDialog;

    /**
     * Both click helpers are built lazily by their getters, on first use, with the hosting
     * activity and the shared view model.
     */
    VideoTalkCarClickInstance mVideoTalkCarClickInstance;
    PPTVoiceCarClickInstance mPPTVoiceCarClickInstance;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the existing binding so that a recreated view keeps the same bound root.
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_module_car_e_detail_bottom, container, false);
        }
        return mModuleBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // Unregistration happens in onDestroyImpl rather than when the view goes away, so events
        // can arrive while no view exists; each handler therefore checks its inputs first.
        EventBusService.getInstance().safeRegister(this);
        if (mCarDetailViewModel == null) {
            // The view model is scoped to the parent fragment, so this bar reads the same detail
            // model and request results as the parent.
            mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
            // The observers are bound once, before displayUI, so that no result posted while the UI
            // is being filled gets missed, and not again for a recreated view.
            bindGetReduceInfo();
            bindReduceRemind();
            bindPriceConsult();
            bindCollectSuccess();
            bindAddCollectData();
        }
        // Runs on every view creation; onRefreshImpl calls it again when new data is available.
        displayUI();
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBusService.getInstance().unregister(this);
    }

    // 获取降价信息
    private void bindGetReduceInfo() {
        mCarDetailViewModel.observeReduceInfo(this, new BaseObserver<Resource<Model<ModelReduceInfo>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<ModelReduceInfo>> resource) {
                // With status 2, a server-supplied authDialog is shown first and reduceRemind runs
                // only from its confirm callback; without one, reduceRemind runs at once. With
                // status -1, only code -10001 gives feedback (a no-network toast); other failures
                // stay silent.
                switch (resource.status) {
                case 2:
                    if (resource.data.data.authDialog != null) {
                        new AuthorityForSubscribeDialog(getSafeActivity(), resource.data.data.authDialog, () -> {
                            reduceRemind(mModel.mClueId);
                        }).show();
                    } else {
                        reduceRemind(mModel.mClueId);
                    }
                    break;
                case -1:
                    if (resource.code == -10001) {
                        ToastUtil.showActionToast(Common.getInstance().getContext().getString(R.string.no_net));
                    }
                    break;
                }
            }
        });
    }

    // 降价提醒
    private void bindReduceRemind() {
        mCarDetailViewModel.observeReduceRemind(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@Nullable Resource<ModelNoData> resource) {
                // Shows the server's message for a reduce-price subscription whose status is 2;
                // other statuses are ignored.
                if (resource.status == 2 && resource.data != null) {
                    ToastUtil.showSuccessToast(resource.data.message);
                }
            }
        });
    }

    // 咨询底价
    private void bindPriceConsult() {
        if (mCarDetailViewModel == null) {
            return;
        }
        mCarDetailViewModel.observeAppointmentRetry(this, resource -> {
            if (resource == null) {
                return;
            }
            // For status 2, a nonzero code with a message shows that message as an action toast
            // and returns, so the success toast is skipped. Otherwise data.data.toast is shown
            // when it is present; all other statuses are ignored.
            if (resource.status == 2) {
                if (resource.code != 0 && resource.data != null && !TextUtils.isEmpty(resource.data.message)) {
                    ToastUtil.showActionToast(resource.data.message);
                    return;
                }
                if (resource.data != null && resource.data.data != null && !TextUtils.isEmpty(resource.data.data.toast)) {
                    ToastUtil.showSuccessToast(resource.data.data.toast);
                }
            }
        });
    }

    private boolean isFromPush() {
        // Requires the parent to be a NewCarDetailPageFragment; the cast throws for any other
        // parent.
        return ((NewCarDetailPageFragment) getParentFragment()).mIsFromPush;
    }

    private PPTVoiceCarClickInstance getPPTVoiceCarClickInstance() {
        if (null == mPPTVoiceCarClickInstance) {
            // Requires the hosting activity to be a CarDetailsActivity, because of the cast.
            mPPTVoiceCarClickInstance = new PPTVoiceCarClickInstance(((CarDetailsActivity) getSafeActivity()), mCarDetailViewModel, NewDetailBottomFragment.class);
        }
        return mPPTVoiceCarClickInstance;
    }

    private VideoTalkCarClickInstance getVideoTalkCarClickInstance() {
        if (null == mVideoTalkCarClickInstance) {
            mVideoTalkCarClickInstance = new VideoTalkCarClickInstance(((CarDetailsActivity) getSafeActivity()), mCarDetailViewModel);
        }
        return mVideoTalkCarClickInstance;
    }

    /**
     * Returns without touching the binding when the model is not loaded yet, the parent is gone,
     * or the parent is finishing; a later onRefreshImpl fills the bar in.
     */
    private void displayUI() {
        mModel = mCarDetailViewModel.getDetailModel();
        if (null == mModel) {
            return;
        }

        if (getParentFragment() == null) {
            return;
        }
        if (((NewCarDetailPageFragment) getParentFragment()).isFinishing()) {
            return;
        }

        // Hands this fragment to the layout's click bindings, so taps reach this class.
        mModuleBinding.setClickListener(this);
        mModuleBinding.setBottomModel(mModel.mDetailBottom);
        // The expanded state of the layout follows whether the car is already collected.
        mModuleBinding.setExpanded(mModel.mIsCollection);

        // The second-slot type is recomputed here and again inside secondBtnBessenTrack, and the
        // exposure is reported on every displayUI, refreshes included.
        int secondType = getSecondType();
        mModuleBinding.setBadgeCount(secondType);
        secondBtnBessenTrack();

        // The flag must be synced from the model before setCollect, because setCollect draws the
        // icon from it.
        mCollectFlag = mModel.mIsCollection;
        setCollect(mCollectFlag);

        // The parent's first-use guide layer is anchored on the bar's first action view.
        if (getParentFragment() instanceof NewCarDetailPageFragment) {
            ((NewCarDetailPageFragment) getParentFragment()).showFirstGuideLayer(mModuleBinding.actionOne);
        }
        //预约看车
        if (mModel != null && mModel.mDetailBottom != null && mModel.mDetailBottom.mAppoint != null) {
            // The mModel check repeats the early return above; only the appointment block may be
            // missing here.
            mAppointType = mModel.mDetailBottom.mAppoint.mStatus;
        }

    }

    private void secondBtnBessenTrack() {
        // TYPE_ONLINE_CAR reports no exposure event; only the reduce-price and ask-price types do.
        switch (getSecondType()) {
        case TYPE_ONLINE_CAR:
            break;
        case TYPE_REDUCE_PRICE:
            new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, EDetailBottomFragment.class).putParams(KEY_TRACKING_CLUE_ID, mModel.mClueId).
                    setEventId("901577073136").asyncCommit();
            break;
        case TYPE_ASK_PRICE:
            new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, EDetailBottomFragment.class).putParams(KEY_TRACKING_CLUE_ID, mModel.mClueId).
                    setEventId("901577073140").asyncCommit();
            break;
        default:
            break;
        }
    }

    private void bindCollectSuccess() {
        if (mCarDetailViewModel == null) {
            return;
        }
        mCarDetailViewModel.observeCollectSuccess(this, new BaseObserver<Resource<Model<CollectSuccessModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<CollectSuccessModel>> resource) {
                // Status 1 does nothing. Status 2 shows the dialog with the server's data. Any
                // other status falls back to an empty CollectSuccessModel, so a dialog is still
                // shown after collecting.
                switch (resource.status) {
                case 1:
                    break;
                case 2:
                    showCollectDialog(resource.data.data);
                    break;
                default:
                    showCollectDialog(new CollectSuccessModel());
                    break;
                }
            }
        });

        // A separate stream carrying a plain message; status 2 with data shows it as a success
        // toast.
        mCarDetailViewModel.observeCollectMessage(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> resource) {
                if (resource.status == 2 && resource.data != null) {
                    ToastUtil.showSuccessToast(resource.data.message);
                }
            }
        });
    }

    private void bindAddCollectData() {
        if (mCarDetailViewModel == null) {
            return;
        }
        mCarDetailViewModel.observeAddCollect(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@Nullable Resource<ModelNoData> resource) {
                // Skips results that arrive before a model is loaded or after the parent is gone.
                if (mModel == null || getParentFragment() == null) {
                    return;
                }

                switch (resource.status) {
                // On status -1, code -2005 also opens login. The model's collection flag is
                // cleared, but showCollectToast shows nothing unless mCollectFlag is already true,
                // so a failed add from the uncollected state shows no toast.
                case -1:
                    if (resource.code == -2005) {
                        jumpLogin(LoginSourceConfig.DETAIL_COLLECT);
                    }
                    mModel.mIsCollection = false;
                    showCollectToast(false, resource.message);
                    break;
                case 1:
                    break;
                case 2:
                    // Order on status 2: update the flag and icon, persist the collected
                    // preference, show the title's collect state, broadcast CollectionEvent, then
                    // request the success-dialog data. That data comes back through
                    // bindCollectSuccess.
                    setCollect(true);
                    SharePreferenceManager.getInstance(getSafeActivity()).putBoolean("car_collect", true);
                    ((NewCarDetailPageFragment) getParentFragment()).showTitleCollect();
                    //发射收藏状态广播
                    EventBusService.getInstance().post(new CollectionEvent(mModel.mClueId, true));
                    collectSuccess();
                    break;
                default:
                    break;
                }
            }
        });
    }

    @Override
    public void setCollect(boolean collect) {
        // Needs mModel to be non-null. Without a mBetaAddShopCart config, the local drawable is
        // used. With one, the selected or unselected server icon string is set as the binding
        // title, and an empty string falls back to the local drawable.
        mCollectFlag = collect;
        if (mModel.mDetailBottom == null || mModel.mDetailBottom.mBetaAddShopCart == null) {
            setCollectDefaultIcon(mCollectFlag);
            return;
        }
        if (mCollectFlag) {
            String selectedIcon = mModel.mDetailBottom.mBetaAddShopCart.mSelectedIcon;
            if (TextUtils.isEmpty(selectedIcon)) {
                setCollectDefaultIcon(collect);
            } else {
                mModuleBinding.setTitle(selectedIcon);
            }
        } else {
            String addCartIcon = mModel.mDetailBottom.mBetaAddShopCart.mIcon;
            if (TextUtils.isEmpty(addCartIcon)) {
                setCollectDefaultIcon(collect);
            } else {
                mModuleBinding.setTitle(addCartIcon);
            }
        }
    }

    private void setCollectDefaultIcon(boolean collect) {
        // A fresh hierarchy is built on each call, with the drawable set as the placeholder and
        // stretched FIT_XY, so the image view shows it when it has no loaded image.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setPlaceholderImage(collect ? R.drawable.icon_new_add_shop_cart_success : R.drawable.icon_new_shopping_cart_add)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY).build();
        mModuleBinding.iconOne.setHierarchy(hierarchy);
    }

    private void addCollect() {
        // A logged-out user goes to login tagged DETAIL_COLLECT; the LoginEvent handler has no
        // branch for that source, so the user must tap again after logging in.
        if (UserHelper.getInstance().isLoggedIn()) {
            mCarDetailViewModel.requestAddCollect(mModel.mPuid, true);
        } else {
            jumpLogin(LoginSourceConfig.DETAIL_COLLECT);
        }
    }

    @Override
    public void openAppointPage(String pmti) {
        // Passes the appointment status captured in displayUI, together with the logged-in phone,
        // to the IM service's appointment page.
        ImService.getInstance().openAppointPage(mModel, getSafeActivity(), mAppointType, UserHelper.getInstance().getLoginPhone(), null, pmti);
    }

    @Override
    public void changeSaleManIcon(SalesmanInfoModel.SalemanModel salemanModel) {
        // Intentionally does nothing for this bar variant.
        return;
    }

    /**
     * 收藏成功时浮层
     */
    public void showCollectDialog(CollectSuccessModel collectSuccessModel) {
        // Priority order: an authority dialog when authDialogInfo is present. Then
        // ShoppingSuccessDialog when the wechat_page_ab test is open and diversion data exists.
        // Otherwise NewCollectedDialog, which also covers a null model.
        if (collectSuccessModel != null && collectSuccessModel.authDialogInfo != null) {
            new AuthorityDialog(getSafeActivity(), collectSuccessModel.authDialogInfo, "cart").show();
            return;
        }

        if (AbTestServiceImpl.getInstance().isAbTestOpen("wechat_page_ab")
                && collectSuccessModel != null && collectSuccessModel.mCollectionDiversion != null) {
            new ShoppingSuccessDialog(getSafeActivity(), collectSuccessModel).show();
        } else {
            new NewCollectedDialog(getSafeActivity(), collectSuccessModel, mModel != null ? mModel.mClueId : null, this).show();
        }
    }

    /**
     * dialog 消失监听
     */
    @Override
    public void dismissCollectedDialog() {
        // Called when the collected dialog closes; the notification prompt appears only when
        // system notifications are off and the A/B flag allows the popup.
        if (!NotificationManagerUtils.isNotificationEnabled()
                && AbTestServiceImpl.getInstance().isShowNotificationPopup()) {
            mNotificationPopupDialog = new NotificationPopupDialog(getSafeActivity());
            mNotificationPopupDialog.show();
        }
    }

    @Override
    protected void onVisibilityImpl(int visibility) {
        super.onVisibilityImpl(visibility);
        // When the fragment becomes visible again and notifications are now enabled, the prompt
        // that is still showing is closed.
        if (visibility == View.VISIBLE && mNotificationPopupDialog != null
                && mNotificationPopupDialog.isShowing()
                && NotificationManagerUtils.isNotificationEnabled()) {
            mNotificationPopupDialog.dismiss();
        }
    }

    @Override
    public void doCollect() {
        if (mModel == null) {
            return;
        }
        // Tracking sends !mIsCollection as the target state. Only the add path exists, so nothing
        // is requested when the car is already collected.
        CarDetailsModel model = mModel;
        new CarDetailCollectClickTrack(getSafeActivity(), model.mClueId, !model.mIsCollection, isFromPush())
                .putParams(KEY_TRACKING_INTENTION, String.valueOf(mModel != null ? mModel.mSupportIntention : 0))
                .putParams(KEY_TRACKING_CLUE_ID, mModel != null ? mModel.mClueId : null).asyncCommit();

        if (!mCollectFlag) {
            addCollect();
        }
    }

    @Override
    public void callPhone() {
        if (mModel == null) {
            return;
        }
        // Reports the click with the baomai flag first; the phone lookup result is then handled by
        // Dynamic400Service's default UI layer, which is bound to this fragment's lifecycle.
        FreeOnSolutionClickTrack trackClick = new FreeOnSolutionClickTrack(getSafeActivity(), mModel.mClueId, isFromPush());
        trackClick.setIsBaomai(mModel.mIsBaoMai);
        trackClick.asyncCommit();
        Dynamic400Service.getInstance().requestPhone(mModel.mPhone, mModel.mClueId, mModel.mPhoneType).
                observe(this, new Dynamic400Service.DefaultUiLayer(getSafeActivity()));
    }

    @Override
    public void chatClick() {
        // The no-argument variant always opens chat with the bottom-left source string.
        chatClick("app_detail_left_lower");
    }

    @Override
    public void updateClue(String from) {
        // Sends the user token, clue id and city id as a string, plus the caller's source; it does
        // nothing until both the view model and the model exist.
        if (mCarDetailViewModel != null && mModel != null) {
            mCarDetailViewModel.updateClue(UserHelper.getInstance().getToken(), mModel.mClueId, String.valueOf(mModel.mCityId), from);
        }
    }

    /**
     * 判断 详情页底部button第二个位置应该显示什么类型
     * 判断逻辑：
     * 拍照，videoTalk 优先于 降价 优先于 比底价
     */
    public int getSecondType() {
        // Returns TYPE_ASK_PRICE (3) when there is no model or no bottom block. Example: a
        // mPPTShowBottom with a non-empty name yields 1 even when a reduce-price item exists; with
        // no PPT item and a reduce-price item whose name is empty, the result is 3.
        if (null == mModel) {
            return 3;
        }
        if (null == mModel.mDetailBottom) {
            return 3;
        }
        if (mModel.mDetailBottom.mPPTShowBottom != null && !TextUtils.isEmpty(mModel.mDetailBottom.mPPTShowBottom.mItemName)) {
            return TYPE_ONLINE_CAR;
        }
        if (mModel.mDetailBottom.mReducePrice != null && !TextUtils.isEmpty(mModel.mDetailBottom.mReducePrice.mItemName)) {
            return TYPE_REDUCE_PRICE;
        }
        return TYPE_ASK_PRICE;
    }

    public void reduceRemind(String clueId) {
        // A logged-in user gets the confirmation dialog; otherwise login is tagged
        // DETAIL_REDUCE_PRICE, and the LoginEvent handler then refetches reduce info.
        if (UserHelper.getInstance().isLoggedIn() && mCarDetailViewModel != null) {
            showReduceDialog();
        } else {
            jumpLogin(LoginSourceConfig.DETAIL_REDUCE_PRICE);
        }
    }


    private void collectSuccess() {
        // The success-dialog request is made only with a non-empty clue id.
        if (null != mModel && !TextUtils.isEmpty(mModel.mClueId) && null != mCarDetailViewModel) {
            mCarDetailViewModel.requestCollectSuccess(mModel.mClueId);
        }
    }

    @Override
    public boolean onClickImpl(View v) {
        final int id = v.getId();
        // The click counts as consumed even when no model is loaded yet, so it goes no further.
        if (mModel == null) {
            return true;
        }
        if (id == R.id.tv_on_line_consultation) {
            new CommonClickTrack(PageType.DETAIL, EDetailBottomFragment.class).setEventId("0000380000000209").putParams(KEY_TRACKING_CLUE_ID, mModel.mClueId).asyncCommit();
            gotoChat();
        } else if (id == R.id.ll_ask_price) {
            new CommonClickTrack(PageType.DETAIL, EDetailBottomFragment.class).putParams(KEY_TRACKING_CLUE_ID, mModel.mClueId).setEventId("901577073139").asyncCommit();
            showAskPriceDialog();
        } else if (id == R.id.ll_reduce_price) {
            // Reduce-price flow: fetchReduceInfo, then the bindGetReduceInfo observer, then
            // reduceRemind, then the confirmation dialog, then queryReduceRemind, and finally the
            // bindReduceRemind toast.
            new CommonClickTrack(PageType.DETAIL, EDetailBottomFragment.class).putParams(KEY_TRACKING_CLUE_ID, mModel.mClueId).setEventId("901577073135").asyncCommit();
            if (UserHelper.getInstance().isLoggedIn() && mCarDetailViewModel != null) {
                mCarDetailViewModel.fetchReduceInfo();
            } else {
                jumpLogin(LoginSourceConfig.DETAIL_REDUCE_PRICE);
            }
        } else if (id == R.id.ll_add_shopping_cart) {
            new CommonClickTrack(PageType.DETAIL, EDetailBottomFragment.class).setEventId("901545645746").putParams(KEY_TRACKING_CLUE_ID, mModel.mClueId).asyncCommit();
            // An already-collected car gets an informational toast instead of a second request.
            if (!mCollectFlag) {
                doCollect();
            } else {
                ToastUtil.showActionToast(getString(R.string.added_shopping_cart_des));
            }
        } else if (id == R.id.ll_online_talk) {
            // The PPT voice helper gets the first chance; when it reports the click as handled,
            // video talk is skipped, and video talk itself runs only when the voice model says a
            // session is available.
            if (getPPTVoiceCarClickInstance().performClick(mModel, LoginSourceConfig.DETAIL_ONLINE_TALK, 6)) {
                return true;
            }
            if (null != mModel && null != mModel.mServiceCallVoiceModel && mModel.mServiceCallVoiceModel.isSession()) {
                getVideoTalkCarClickInstance().onCallClicked(mModel, LoginSourceConfig.DETAIL_ONLINE_TALK);
            }
        } else if (id == R.id.tv_see_car) {
            // Two click events are sent, and the marketing pmti is stored on the parent before the
            // appointment service opens, so the parent can read it afterwards.
            new CommonClickTrack(PageType.DETAIL, EDetailBottomFragment.class).setEventId("901545645747").putParams(KEY_TRACKING_CLUE_ID, mModel.mClueId).asyncCommit();
            new CommonClickTrack(PageType.DETAIL, EDetailBottomFragment.class)
                    .setEventId("901545647091")
                    .putParams("mti", "5.5.39.c2c-common_direct-appoint.87.6")
                    .putParams("p_mti", ((NewCarDetailPageFragment) getParentFragment()).mPmti)
                    .putParams(KEY_TRACKING_CLUE_ID, mModel.mClueId).asyncCommit();
            ((NewCarDetailPageFragment) getParentFragment()).mMarktingDialogPmti = "5.5.39.c2c-common_direct-appoint.87.6";
            Common.getInstance().getService(AppointmentService.class).openAppointmentWithParams(getSafeActivity(), mModel.mClueId, "", "5.5.39.c2c-common_direct-appoint.87.6");
        }

        return true;
    }

    private void showAskPriceDialog() {
        if (mModel == null) {
            return;
        }
        SimpleDialog.Builder builder = new SimpleDialog.Builder(getSafeActivity());
        builder.setHideTitle(true);
        builder.setType(2);
        builder.setMessage(getSafeActivity().getString(R.string.ask_prcie_content));
        // Cancelling only records a click event.
        builder.setNegativeButton(getSafeActivity().getString(R.string.sub_dialog_cancel_des), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonClickTrack(PageType.DETAIL, EDetailBottomFragment.class).putParams(KEY_TRACKING_CLUE_ID, mModel.mClueId).setEventId("901577073142").asyncCommit();
            }
        });
        builder.setPositiveButton(getSafeActivity().getString(R.string.ask_prcie_btn), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonClickTrack(PageType.DETAIL, EDetailBottomFragment.class).putParams(KEY_TRACKING_CLUE_ID, mModel.mClueId).setEventId("901577073141").asyncCommit();
                // A logged-out user is sent to login tagged DETAIL_ASK_PRICE, and the LoginEvent
                // handler then creates the appointment without showing the dialog again.
                if (UserHelper.getInstance().isLoggedIn()) {
                    createJavaAppoint();
                } else {
                    jumpLogin(LoginSourceConfig.DETAIL_ASK_PRICE);
                }
            }
        });
        android.app.Dialog dialog = builder.build();
        dialog.show();
    }

    private void showReduceDialog() {
        if (mModel == null) {
            return;
        }
        SimpleDialog.Builder builder = new SimpleDialog.Builder(getSafeActivity());
        builder.setHideTitle(true);
        builder.setType(2);
        builder.setMessage(getSafeActivity().getString(R.string.sub_dialog_title_des));
        builder.setNegativeButton(getSafeActivity().getString(R.string.sub_dialog_cancel_des), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonClickTrack(PageType.DETAIL, EDetailBottomFragment.class).putParams(KEY_TRACKING_CLUE_ID, mModel.mClueId).setEventId("901577073138").asyncCommit();
            }
        });
        builder.setPositiveButton(getSafeActivity().getString(R.string.sub_dialog_sure_des), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonClickTrack(PageType.DETAIL, EDetailBottomFragment.class).putParams(KEY_TRACKING_CLUE_ID, mModel.mClueId).setEventId("901577073137").asyncCommit();
                // Confirming starts the subscription request; its result arrives in the
                // bindReduceRemind observer.
                mCarDetailViewModel.queryReduceRemind(mModel.mClueId);
            }
        });
        android.app.Dialog dialog = builder.build();
        dialog.show();
    }

    public void createJavaAppoint() {
        if (mModel != null && mCarDetailViewModel != null) {
            // Uses the fixed source key detailPageUserPriceConsult; it does nothing when the model
            // or view model is missing.
            mCarDetailViewModel.requestJavaAppointment("detailPageUserPriceConsult", mModel.mClueId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Resumes the action that triggered login, chosen by the login source: the two chat
        // sources open IM with their own source strings, reduce price refetches its info, and ask
        // price creates the appointment.
        if (event == null || mModel == null) {
            return;
        }

        if (LoginSourceConfig.DETAIL_CHAT_BOTTOM == event.mLoginFrom) {
            ImService.getInstance().startIm(getSafeActivity(), mModel.mClueId, "app_detail_left_lower", getKeyboardHelper(), "");
        } else if (LoginSourceConfig.DETAIL_CHAT == event.mLoginFrom) {
            ImService.getInstance().startIm(getSafeActivity(), mModel.mClueId, "app_detail_detail", getKeyboardHelper(), "");
        } else if (LoginSourceConfig.DETAIL_REDUCE_PRICE == event.mLoginFrom) {
            mCarDetailViewModel.fetchReduceInfo();
        } else if (LoginSourceConfig.DETAIL_ASK_PRICE == event.mLoginFrom) {
            createJavaAppoint();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OneKeyLoginFailEvent event) {
        // Even when one-key login fails, the two chat sources still open IM.
        if (event != null) {
            if (LoginSourceConfig.DETAIL_CHAT_BOTTOM == event.getLoginFrom()) {
                ImService.getInstance().startIm(getSafeActivity(), mModel.mClueId, "app_detail_left_lower", getKeyboardHelper(), "");
            } else if (LoginSourceConfig.DETAIL_CHAT == event.getLoginFrom()) {
                ImService.getInstance().startIm(getSafeActivity(), mModel.mClueId, "app_detail_detail", getKeyboardHelper(), "");
            }
        }
    }

    private void chatClick(String from) {
        if (mModel == null) {
            return;
        }
        //客户端打点的宝麦车
        ChatOnlineClickTrack chatOnlineClickTrack = new ChatOnlineClickTrack(getSafeActivity());
        chatOnlineClickTrack.setIsBaomai(mModel.mIsBaoMai);
        chatOnlineClickTrack.putParams(KEY_TRACKING_INTENTION, String.valueOf(mModel.mSupportIntention))
                .putParams(KEY_TRACKING_CLUE_ID, mModel.mClueId).asyncCommit();

        //新的爬虫打点需要的数据
        NewChatOnlineClickTrack newTrack = new NewChatOnlineClickTrack(getSafeActivity());
        newTrack.setIsBaomai(mModel.mIsBaoMai);
        newTrack.setParentMti(((NewCarDetailPageFragment) getParentFragment()).mPmti);
        newTrack.setMti("5.5.39.c2c-common_direct-appoint.87.2");
        newTrack.putParams(KEY_TRACKING_INTENTION, String.valueOf(mModel.mSupportIntention))
                .putParams(KEY_TRACKING_CLUE_ID, mModel.mClueId).asyncCommit();
        ImService.getInstance().startIm(getSafeActivity(), mModel.mClueId, from,
                getKeyboardHelper(), "5.5.39.c2c-common_direct-appoint.87.2");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CustomServiceEvent event) {
        if (event != null) {
            gotoChat(LoginSourceConfig.DETAIL_CHAT, "app_detail_detail");
        }
    }

    private void gotoChat(int loginFrom, String from) {
        // A logged-out user goes to the parent's login first only when the chat-login-first test
        // is on, and LoginEvent then opens IM directly. In every other case serviceClick decides
        // between the service dialog and chat.
        if (!UserHelper.getInstance().isLoggedIn()) {
            if (AbTestServiceImpl.getInstance().isChatLoginFirst()) {
                Fragment parent = getParentFragment();
                if (parent instanceof NewCarDetailPageFragment) {
                    ((NewCarDetailPageFragment) parent).appointJumpLoginActivity(loginFrom);
                }
            } else {
                serviceClick(from);
            }
        } else {
            serviceClick(from);
        }
    }

    private void gotoChat() {
        gotoChat(LoginSourceConfig.DETAIL_CHAT_BOTTOM, "app_detail_left_lower");
    }

    private void serviceClick(String from) {
        // Style "0" shows the reusable service dialog; any other value opens chat directly.
        if ("0".equals(AbTestServiceImpl.getInstance().getDetailServiceStyle())) {
            if (mServiceDialog == null) {
                mServiceDialog = new DetailServiceDialog(this);
            }
            mServiceDialog.showDialog();
        } else {
            chatClick(from);
        }
    }

    private void jumpLogin(int loginFrom) {
        // Without a parent there is no login flow, so the request is dropped.
        if (getParentFragment() != null) {
            ((NewCarDetailPageFragment) getParentFragment()).jumpLoginActivity(loginFrom);
        }
    }

    private String resIdToString(int resId) {
        return getResource().getString(resId);
    }

    private void showCollectToast(boolean isSuccess, String msg) {
        if (getSafeActivity() == null || getSafeActivity().isFinishing()) {
            return;
        }

        // Nothing is shown unless mCollectFlag is true; isSuccess picks a success or failure
        // toast, and an empty msg falls back to the matching string resource.
        if (mCollectFlag && isSuccess) {
            ToastUtil.showSuccessToast(TextUtils.isEmpty(msg) ? resIdToString(R.string.detail_shopcart_add_success) : msg);
        } else if (mCollectFlag) {
            ToastUtil.showFailToast(TextUtils.isEmpty(msg) ? resIdToString(R.string.detail_shopcart_add_fail) : msg);
        }
    }

    @Override
    public void onRefreshImpl() {
        // Refresh re-runs displayUI, which reloads mModel from the view model and rebinds the bar.
        displayUI();
    }

}
