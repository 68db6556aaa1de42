/*
 * Bottom-sheet dialog that takes a typed price and submits it as an offer for the item named by
 * sourceId. Typing turns the confirm button on. Confirming records a click, then either shows
 * loading and calls OfferViewModel.loadOffer, or starts login with source R1 and waits for the
 * matching LoginEvent to submit. The observer attached in onCreate turns each result into a toast,
 * an inline message, or a follow-up AuthorityDialog or OfferSuccessDialog before this dialog
 * closes. show and dismiss post DetailDialogShownEvent with 1 and 0, and suppressDismissTrack
 * decides whether a dismissal is recorded as a close.
 */
package com.cylavik.detail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.oblalor.android.data.event.dialog.DetailDialogShownEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.detail.OfferPopModel;
import com.oblalor.android.network.model.detail.OfferResultModel;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.android.network.Model;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.DialogOfferBinding;
import com.cylavik.detail.viewmodel.OfferViewModel;
import com.mobile.base.http.util.NetworkUtil;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.utils.KeyboardUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfferDialog extends Dialog implements View.OnClickListener {

    /**
     * Inflated in onCreate and null before then; getInputText and the show reset check for null,
     * but showLoading and hideLoading use it directly, so they may only run after creation.
     */
    public DialogOfferBinding binding;

    /**
     * Held weakly so the dialog does not keep the host activity alive; show, dismiss, onCreate and
     * submitOffer return early when the activity has been collected.
     */
    private final WeakReference<Activity> activityRef;
    /**
     * Sent with each loadOffer call and passed on to OfferSuccessDialog.
     */
    private String sourceId;
    /**
     * Read only when setupInputWatcher binds it into the layout.
     */
    private OfferPopModel popModel;
    /**
     * Created in onCreate; observeOfferResult and submitOffer do nothing while it is null, but
     * onEventMainThread calls it directly.
     */
    private OfferViewModel viewModel;
    /**
     * Background drawable of the loading icon, set to loop in onCreate and started or stopped
     * together with the loading flag.
     */
    private AnimationDrawable loadingAnimation;
    /**
     * Set just before a successful offer closes the dialog so that dismiss skips the close-click
     * track; dismiss reads it and resets it to false.
     */
    private boolean suppressDismissTrack;

    public OfferDialog(Activity activity, String sourceId, OfferPopModel model) {
        super(activity);
        activityRef = new WeakReference<>(activity);
        this.sourceId = sourceId;
        this.popModel = model;
    }

    /**
     * Subscribes once, from onCreate. Status 1 leaves the loading overlay up, and every other
     * status hides it before doing anything else.
     */
    private void observeOfferResult() {
        if (viewModel == null) {
            return;
        }
        viewModel.observeOffer(new BaseObserver<Resource<Model<OfferResultModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<OfferResultModel>> resource) {
                switch (resource.status) {
                    case -2: // network error
                        hideLoading();
                        ToastUtil.showActionToast("无网络连接");
                        break;
                    case -1: // error
                        hideLoading();
                        // The error text is bound into the layout rather than toasted, so the
                        // dialog stays open for another attempt.
                        binding.setMessage(resource.message);
                        break;
                    case 1: // loading
                        break;
                    case 2: // success
                        hideLoading();

                        // A success needs a live, non-finishing activity and a non-null payload;
                        // without them the dialog stays open with loading already hidden.
                        if (activityRef == null) {
                            return;
                        }
                        Activity activity = activityRef.get();
                        if (activity == null) {
                            return;
                        }
                        if (activity.isFinishing()) {
                            return;
                        }
                        if (resource.data == null || resource.data.data == null) {
                            return;
                        }

                        // Flags this dismissal as a success so dismiss does not count it as a
                        // close, and records a show event instead.
                        suppressDismissTrack = true;
                        new CommonShowTrack(PageType.DETAIL, OfferDialog.class)
                                .setEventId("901577074004")
                                .asyncCommit();


                        // A payload that carries authDialogInfo opens AuthorityDialog tagged
                        // "offer"; otherwise the payload and sourceId go to OfferSuccessDialog.
                        if (resource.data.data.authDialogInfo != null) {
                            new AuthorityDialog(activity, resource.data.data.authDialogInfo
                                    , "offer").show();
                        } else {
                            OfferSuccessDialog successDialog
                                    = new OfferSuccessDialog(activity, resource.data.data, sourceId);
                            successDialog.show();
                        }

                        // Runs after the next dialog is shown; dismiss then consumes the flag and
                        // posts DetailDialogShownEvent with 0.
                        dismiss();
                        break;
                    default:
                        hideLoading();
                        break;
                }
            }
        });
    }

    /**
     * Binds popModel and ties the confirm button to the input: empty text disables it with the
     * inactive background, and any text enables it with the active one. Needs binding, so it runs
     * at the end of onCreate.
     */
    private void setupInputWatcher() {
        if (binding == null) {
            return;
        }
        binding.setOfferModel(popModel);
        binding.inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change also clears cancelView.
                binding.cancelView.setText("");
                boolean hasText = hasText(s);
                binding.confirmView.setBackgroundResource(hasText ? R.drawable.bg_button_f_appoint : R.drawable.bg_button_dialog_offer);
                binding.confirmView.setEnabled(hasText);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            // Only null or zero-length text counts as empty; a single space enables confirm.
            private boolean hasText(CharSequence s) {
                return s != null && !TextUtils.isEmpty(s.toString());
            }
        });
    }

    /**
     * Checks run in order: view model, network, then the click is recorded with the typed price
     * before the activity is checked. A logged-in user submits at once; anyone else is sent to
     * login with source R1, and onEventMainThread resumes the submission afterwards.
     */
    private void submitOffer() {
        if (viewModel == null) {
            return;
        }

        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            ToastUtil.showActionToast("无网络连接");
            return;
        }

        new CommonClickTrack(PageType.DETAIL, OfferDialog.class)
                .setEventId("901577074002")
                .putParams("price", getInputText())
                .asyncCommit();

        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        if (UserHelper.getInstance().isLoggedIn()) {
            showLoading();
            // The text goes out as typed, so "12.5" reaches loadOffer unchanged and nothing here
            // parses it.
            viewModel.loadOffer(sourceId, getInputText());
        } else {
            LoginService loginService = Common.getInstance().getService(LoginService.class);
            loginService.loginForResultWithCode(activity, LoginSourceConfig.R1);
        }
    }

    /**
     * The animation is started only if it exists and is not already running, so repeated calls do
     * not restart it.
     */
    public void showLoading() {
        if (loadingAnimation != null && !loadingAnimation.isRunning()) {
            loadingAnimation.start();
        }

        binding.setLoading(true);
    }

    public void hideLoading() {
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }

        binding.setLoading(false);
    }

    /**
     * Does nothing when the activity is gone, destroyed (checked only on API 17 and later, where
     * isDestroyed exists), finishing, or when the dialog is not showing, so a second call has no
     * effect.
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
        // The keyboard is hidden before the window closes so it is not left over the activity.
        KeyboardUtils.hideKeyboard(activityRef.get());
        // A dismissal that is not flagged as a success is recorded as a close; either way the flag
        // ends up false.
        if (!suppressDismissTrack) {
            new CommonClickTrack(PageType.DETAIL, OfferDialog.class)
                    .setEventId("901577074003")
                    .asyncCommit();
        } else {
            suppressDismissTrack = false;
        }
        super.dismiss();
        // Posted after super.dismiss so listeners hear of the close (0) only once the window is
        // gone; show posts 1.
        EventBus.getDefault().post(new DetailDialogShownEvent(this, 0));
    }

    @Override
    public void onClick(View v) {
        // The close button clears the success flag so its dismissal is tracked as a close; confirm
        // submits.
        int id = v.getId();
        if (id == R.id.iv_close) {
            suppressDismissTrack = false;
            dismiss();
        } else if (id == R.id.tv_confirm) {
            submitOffer();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the content once per dialog: inflates the binding, sets up the looping loading
        // animation, places a full-width window at the bottom, then creates the view model and
        // attaches the observer and the input watcher. If the activity is gone it returns before
        // inflating, which leaves binding and viewModel null.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);

        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();

        if (activity == null) {
            return;
        }

        // Registers for LoginEvent. onStop unregisters it and onStart registers it again when the
        // dialog is shown anew.
        EventBusService.getInstance().safeRegister(this);

        binding = DataBindingUtil.inflate(LayoutInflater.from(activity)
                , R.layout.dialog_offer, null, false);
        binding.loadingLayout.loadingIcon.setBackgroundResource(R.drawable.anim_loading_animation);
        // The clickable overlay root takes taps while loading, so the form underneath cannot be
        // used.
        binding.loadingLayout.rootLayout.setClickable(true);

        // The cast relies on anim_loading_animation being an animation-list drawable.
        loadingAnimation = (AnimationDrawable) binding.loadingLayout.loadingIcon.getBackground();
        loadingAnimation.setOneShot(false);

        binding.setClickListener(this);
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setWindowAnimations(R.style.myWindowAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The keyboard stays closed until the user taps the input.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        // Built with the application from Common rather than the activity.
        viewModel = new OfferViewModel(Common.getInstance().getApplication());
        observeOfferResult();
        setupInputWatcher();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBusService.getInstance().safeRegister(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Resumes a submission after login, but only for logins started with source R1 as submitOffer
     * does; other sources are ignored. It runs on the main thread because it changes the loading
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if (event != null && LoginSourceConfig.R1 == event.mLoginFrom) {
            showLoading();
            viewModel.loadOffer(sourceId, getInputText());
        }
    }

    @Override
    public void setOnCancelListener(@Nullable DialogInterface.OnCancelListener listener) {
        super.setOnCancelListener(listener);
        EventBusService.getInstance().postSticky(this);
    }

    @Override
    public void show() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }

        if (isShowing()) {
            return;
        }

        // binding is still null on the first show because super.show runs onCreate; later shows
        // clear the previous price and cancelView.
        if (binding != null) {
            binding.inputView.setText("");
            binding.cancelView.setText("");
        }

        EventBus.getDefault().post(new DetailDialogShownEvent(this, 1));
        super.show();
    }

    /**
     * Returns "" instead of null before the view is built, so the tracking params and loadOffer
     * always receive a string.
     */
    public String getInputText() {
        if (binding != null && binding.inputView != null && binding.inputView.getText() != null) {
            return binding.inputView.getText().toString();
        }
        return "";
    }
}
