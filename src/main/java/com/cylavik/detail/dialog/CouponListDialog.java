/*
 * Shows a bottom dialog on the detail page that lists sales-promotion, subsidy and coupon modules
 * and lets the user receive one coupon or use the main draw button. Both paths call receiveCoupon
 * on CouponListViewModel. The observer then hides the loading state and does one of three things:
 * it opens an AuthorityDialog, it refreshes the list and shows a BetaDrawedDialog, or it shows a
 * toast. show and dismiss act only while the weakly held activity is alive, and they post
 * DetailDialogShownEvent with 1 or 0. userClosed and receiveAction carry state from the click
 * handlers to dismiss and to the result callbacks.
 */
package com.cylavik.detail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.oblalor.android.data.event.dialog.DetailDialogShownEvent;
import com.oblalor.android.network.model.detail.BetaDetailDrawedModel;
import com.oblalor.android.network.model.detail.CouponDrawButtonModel;
import com.oblalor.android.network.model.detail.SpecialCouponModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.RecyclerViewDecoration;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.detail.R;
import com.cylavik.detail.adapter.CouponListAdapter;
import com.cylavik.detail.adapter.itemtype.CouponModuleViewType;
import com.cylavik.detail.adapter.itemtype.PriceModuleViewType;
import com.cylavik.detail.adapter.itemtype.SalesPromotionModuleViewType;
import com.cylavik.detail.databinding.DialogCarCouponListBinding;
import com.cylavik.detail.model.CouponListModel;
import com.cylavik.detail.model.CouponReceiveModel;
import com.cylavik.detail.viewmodel.CouponListViewModel;
import com.mobile.base.http.util.NetworkUtil;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.utils.UiUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 详情页，优惠券领取弹窗
 */
public class CouponListDialog extends Dialog implements View.OnClickListener, CouponListAdapter.OnDrawOneListener {
    /**
     * Frame animation taken from the loading icon's background in onCreate. showLoading starts it
     * and hideLoading stops it, so it loops only while a receive request is pending.
     */
    private AnimationDrawable loadingAnimation;
    private DialogCarCouponListBinding binding;
    /**
     * The activity is held weakly, so every use rechecks get() for null before touching it.
     */
    private WeakReference<Activity> activityRef;
    private MultiTypeAdapter adapter;
    private CouponListViewModel viewModel;
    /**
     * Supplied by the caller through setPosition and attached as a string to most tracking events.
     */
    private int position;
    private String carId;
    private CouponListModel couponListModel;
    /**
     * Set to true just before a dismiss caused by the draw button or by opening the follow-up
     * dialog. dismiss then skips the generic close event and resets the flag, so only other closes
     * (outside tap, close button, authority dialog) are logged.
     */
    private boolean userClosed;
    /**
     * Holds "1" after a single coupon is received through onDrawOne and "0" after a click on the
     * title view. handleReceiveResult reads it to pick the appointment order type and to tag its
     * tracking events.
     */
    private volatile String receiveAction = "0";


    public CouponListDialog(@NonNull Activity activity, String carId) {
        super(activity);
        activityRef = new WeakReference<>(activity);
        this.carId = carId;
    }

    /**
     * Does nothing unless the activity is alive and not finishing and the dialog is showing, so
     * repeated or late calls are harmless. A real dismissal posts the event with 0, matching the 1
     * that show posts.
     */
    @Override
    public void dismiss() {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activityRef.get().isDestroyed()) {
            return;
        }
        if (activityRef.get().isFinishing()) {
            return;
        }
        if (!isShowing()) {
            return;
        }
        if (!userClosed) {
            //关闭-没有使用关闭按钮这种关闭
            new CommonClickTrack(PageType.DETAIL, CouponListDialog.class)
                    .putParams("test", "1")
                    .setEventId("901545648168")
                    .putParams("position", String.valueOf(position))
                    .asyncCommit();
        }
        // Cleared before dismissing, so the next close of a reused dialog is tracked again unless
        // a caller sets the flag anew.
        userClosed = false;
        super.dismiss();
        EventBus.getDefault().post(new DetailDialogShownEvent(this, 0));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_ll) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, so this comes straight after
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        binding = DataBindingUtil.inflate(LayoutInflater.from(activityRef.get()), R.layout.dialog_car_coupon_list, null, false);
        binding.refreshLayout.d(false);
        binding.refreshLayout.f(false);
        binding.loadingLayout.loadingIcon.setBackgroundResource(R.drawable.anim_loading_animation);
        // Keeps the drawable installed as the background. setOneShot(false) makes it repeat until
        // hideLoading stops it.
        loadingAnimation = (AnimationDrawable) binding.loadingLayout.loadingIcon.getBackground();
        loadingAnimation.setOneShot(false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setWindowAnimations(R.style.myWindowAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Multiplying before dividing keeps integer precision. A 2000 px screen gives 2000 * 1089
        // / 1500 = 1452 px, and the dialog is pinned to the bottom at full width.
        lp.height = DisplayUtil.getScreenHeight() * 1089 / 1500;
        window.setAttributes(lp);
        // Observers are registered before initViews wires the buttons, so they are in place before
        // any click can start a request.
        viewModel = new CouponListViewModel(Common.getInstance().getApplication());
        observeViewModel();
        initViews();
    }

    @Override
    public void show() {
        // Same liveness checks as dismiss, plus a guard against showing twice, so the event with 1
        // is posted only when the dialog really appears.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activityRef.get().isDestroyed()) {
            return;
        }
        if (activityRef.get().isFinishing()) {
            return;
        }
        if (isShowing()) {
            return;
        }
        super.show();
        EventBus.getDefault().post(new DetailDialogShownEvent(this, 1));
    }

    private void observeToastMessage() {
        viewModel.observeAppointmentOrder(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> value) {
                // Only status 2 with a body produces a toast. This observer reports the
                // appointment order created in the follow-up dialog's confirm callback.
                if (value.status != 2 || value.data == null) {
                    return;
                }
                ToastUtil.showSuccessToast(value.data.message);
            }
        });
    }

    private void observeViewModel() {
        if (viewModel == null) {
            return;
        }
        observeReceiveResult();
        observeToastMessage();
    }


    private void observeReceiveResult() {
        viewModel.observeCouponReceive(new BaseObserver<Resource<Model<CouponReceiveModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<CouponReceiveModel>> value) {
                // Status 2 is a result with data and -1 a failure with a message. Status 1 leaves
                // the loading animation running, and any other status just hides it.
                switch (value.status) {
                    case 2:
                        hideLoading();
                        if (value.data == null) {
                            return;
                        }
                        final CouponReceiveModel data = value.data.data;
                        // When the server returns authority dialog info, that dialog replaces this
                        // one. userClosed is not set here, so dismiss logs the generic close event
                        // and handleReceiveResult is not called.
                        if (data != null && data.mAuthorityDialogInfo != null && activityRef != null &&
                                activityRef.get() != null) {
                            AuthorityDialog dialog = new AuthorityDialog(activityRef.get(), data.mAuthorityDialogInfo, "subsidy");
                            dialog.show();
                            dismiss();
                        } else {
                            // Otherwise the returned button and coupon state are copied into the
                            // current model and bound again, so the list and button show what was
                            // just received.
                            if (couponListModel != null && data != null) {
                                couponListModel.button = data.mDrawButtonModel;
                                couponListModel.coupon = data.mSpecialCoponModel;
                                setCouponListModel(couponListModel);
                            }
                            handleReceiveResult(data, value.data.message);
                        }
                        break;
                    case -1:
                        hideLoading();
                        ToastUtil.showFailToast(value.message);
                        break;
                    case 1:
                        break;
                    default:
                        hideLoading();
                        break;
                }
            }
        });
    }

    @Override
    public void onDrawOne(SpecialCouponModel.SpecialCouponItemModel drawItemModel) {
        if (viewModel != null && !TextUtils.isEmpty(carId)) {
            if (drawItemModel == null || TextUtils.isEmpty(drawItemModel.mCouponId)) {
                return;
            }
            receiveAction = "1";
            // The click is tracked before the network check, so it is logged even when the request
            // is then refused as offline.
            new CommonClickTrack(PageType.DETAIL, CouponListDialog.class).putParams("couponId",
                    drawItemModel.mCouponId).setEventId("901577072163").asyncCommit();
            // The network is checked only while the activity is alive. Without an activity the
            // request goes ahead unchecked.
            if (activityRef != null && activityRef.get()
                    != null && !NetworkUtil.isNetworkAvailable(activityRef.get())) {
                ToastUtil.showActionToast("请检查网络设置后重试～");
                return;
            }
            showLoading();
            viewModel.receiveCoupon(carId, drawItemModel.mCouponId);
        }
    }

    /**
     * Stops the animation and sets the bound drawAllEnabled flag to false, undoing showLoading.
     */
    private void hideLoading() {
        if (binding == null) {
            return;
        }
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        binding.setDrawAllEnabled(false);
    }

    private void trackDrawButtonClick() {
        if (couponListModel != null && couponListModel.button != null) {
            //领取按钮点击打点
            String eventId = couponListModel.button.mEventId;
            if (!TextUtils.isEmpty(eventId)) {
                new CommonClickTrack(PageType.DETAIL, CouponListDialog.class).setEventId(eventId)
                        .putParams("position", String.valueOf(position)).asyncCommit();
            }
        }
    }

    /**
     * Registers this dialog as the click listener for the layout (close_ll leads to dismiss). The
     * title view runs the main draw action through onInterceptClick.
     */
    private void initViews() {
        if (binding == null || activityRef == null || activityRef.get() == null) {
            return;
        }
        binding.setClickListener(this);
        binding.titleView.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                receiveAction = "0";
                trackDrawButtonClick();
                onDrawButtonClick();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activityRef.get()));
        // The decoration is added only when none exists, so the 8 dp spacing does not stack if
        // this runs again.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new RecyclerViewDecoration(0, 0, UiUtils.dp2px(8.0F),
                    0));
        }
        // Each module type gets its own view type. The coupon type receives this dialog as its
        // OnDrawOneListener, which routes single-coupon clicks to onDrawOne.
        adapter = new MultiTypeAdapter<>(activityRef.get());
        adapter.addItemViewType(new CouponModuleViewType(activityRef.get(), this));
        adapter.addItemViewType(new PriceModuleViewType(activityRef.get()));
        adapter.addItemViewType(new SalesPromotionModuleViewType(activityRef.get()));
        binding.recyclerView.setAdapter(adapter);
    }

    private void showLoading() {
        if (binding == null) {
            return;
        }
        // Sets drawAllEnabled to true while a request is in flight. hideLoading sets it back.
        binding.loadingLayout.loadingIcon.setBackgroundResource(R.drawable.anim_loading_animation);
        if (loadingAnimation != null && !loadingAnimation.isRunning()) {
            loadingAnimation.start();
        }
        binding.setDrawAllEnabled(true);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The model is always stored, but binding and tracking happen only after onCreate has created
     * the binding. When no model is present the draw button model is cleared.
     */
    public void setCouponListModel(CouponListModel couponListModel) {
        this.couponListModel = couponListModel;
        if (binding == null) {
            return;
        }
        binding.recyclerView.scrollToPosition(0);
        binding.setCouponList(this.couponListModel);
        if (this.couponListModel != null) {
            binding.setDrawButtonModel(this.couponListModel.button);
        } else {
            binding.setDrawButtonModel((CouponDrawButtonModel) null);
        }
        if (this.couponListModel != null && adapter != null) {
            // The adapter is cleared first, so each call (including the refresh after a receive)
            // replaces the items. They are added in the order sales promotion, subsidy, coupon,
            // and each only if present.
            adapter.clearItems();
            if (this.couponListModel.hasSalesPromotion()) {
                adapter.addItem(this.couponListModel.salesPromotion);
            }
            if (this.couponListModel.hasSubsidy()) {
                adapter.addItem(this.couponListModel.subsidy);
            }
            if (this.couponListModel.hasCoupon()) {
                adapter.addItem(this.couponListModel.coupon);
            }

            adapter.notifyDataSetChanged();
        }
        // The show event fires on every call that gets this far, including refreshes after a
        // receive. A second event follows only when a sales promotion is present.
        new CommonShowTrack(PageType.DETAIL, CouponListDialog.class)
                .setEventId("901545648167")
                .putParams("test", "1")
                .putParams("position", String.valueOf(position))
                .asyncCommit();



        if (this.couponListModel != null && this.couponListModel.hasSalesPromotion())  {
            new CommonShowTrack(PageType.DETAIL, CouponListDialog.class)
                    .setEventId("901577074750")
                    .asyncCommit();
        }
    }

    public void onDrawButtonClick() {
        // With no model or no button, the click just closes the dialog. It logs its own close
        // event and sets userClosed, so dismiss does not log the generic one as well.
        if (couponListModel == null || couponListModel.button == null) {
            new CommonClickTrack(PageType.DETAIL, CouponListDialog.class)
                    .putParams("test", "1")
                    .setEventId("901545648169")
                    .putParams("position", String.valueOf(position))
                    .asyncCommit();
            //直接关闭Dialog
            userClosed = true;
            dismiss();
            return;
        }
        if (activityRef != null && activityRef.get() != null && !NetworkUtil.isNetworkAvailable(activityRef.get())) {
            ToastUtil.showActionToast("请检查网络设置后重试～");
            return;
        }
        CouponDrawButtonModel buttonModel = couponListModel.button;
        // mActionType 2 shows the server's warning text and 1 starts a receive. Any other value
        // closes the dialog as a user close.
        if (buttonModel.mActionType == 2) {
            //警告类型
            ToastUtil.showActionToast(buttonModel.mWarningText);
        } else if (buttonModel.mActionType == 1) {
            //请求领取
            if (viewModel != null && !TextUtils.isEmpty(carId)) {
                showLoading();
                // Unlike onDrawOne, this passes an empty coupon id instead of a specific one.
                viewModel.receiveCoupon(carId, "");
            }
        } else {
            //直接关闭Dialog
            userClosed = true;
            dismiss();
        }
    }

    private void handleReceiveResult(CouponReceiveModel receiveModel, String message) {
        if (receiveModel != null && activityRef != null && activityRef.get() != null) {
            final BetaDetailDrawedModel popDialog = receiveModel.mPopModel;
            // A follow-up dialog appears only when the result carries a pop model whose enableOpen
            // allows it. In every other case the server message is shown as a success toast.
            if (popDialog != null && popDialog.enableOpen()) {
                BetaDrawedDialog betaDrawedDialog = new BetaDrawedDialog(activityRef.get(), popDialog,
                        new BetaDrawedDialog.OnDialogClickListener() {
                            @Override
                            public void onConfirm(boolean disMiss) {
                                // This runs after this dialog has been dismissed, but it still
                                // uses its view model and car id. The order type depends on
                                // receiveAction: "1" gives carDetailReceiveCoupon and "0" gives
                                // carDetailReceiveSubsidy.
                                if (viewModel != null && !TextUtils.isEmpty(carId)) {
                                    viewModel.createAppointmentOrder("1".equals(receiveAction) ?
                                                    "carDetailReceiveCoupon" : "carDetailReceiveSubsidy",
                                            carId);
                                }
                            }

                            @Override
                            public void onDialogDismiss(boolean noShow, boolean onBtn) {
                                if (popDialog == null) {
                                    return;
                                }
                                //勾选不再显示时记录时间
                                if (noShow) {
                                    // The saved time lets enableOpen suppress later pops for the
                                    // pop model's intervalTime, which is also sent as noshowday.
                                    popDialog.saveDialogTime();
                                }
                                if (popDialog != null) {
                                    new CommonClickTrack(PageType.DETAIL, CouponListDialog.class)
                                            .setEventId("901545648170")
                                            .putParams("carid", carId)
                                            .putParams("noshow", noShow ? "1" : "0")
                                            .putParams("agree", onBtn ? "1" : "0")
                                            .putParams("test", "1")
                                            .putParams("action",
                                            receiveAction).putParams("noshowday",
                                            popDialog.intervalTime).putParams("position",
                                            String.valueOf(position)).asyncCommit();
                                }

                            }
                        });
                betaDrawedDialog.show();
                new CommonShowTrack(PageType.DETAIL, CouponListDialog.class)
                        .setEventId("901545648170")
                        .putParams("test", "1")
                        .putParams("action", receiveAction)
                        .putParams("position", String.valueOf(position))
                        .asyncCommit();
                // Setting userClosed first keeps the generic close event from being logged when
                // this dialog gives way to the follow-up dialog.
                userClosed = true;
                dismiss();
                return;
            }
        }
        ToastUtil.showSuccessToast(message);

    }
}
