/*
 * Bottom dialog shown after a successful offer that displays the OfferResultModel and an agreement
 * toggle that starts on. Confirming sends an increaseClues request with "app_agreed_contact" and
 * sourceId only while the toggle is on, records the choice, and closes; any other close is
 * recorded as its own event. The request result lands in resultLiveData, whose observer toasts
 * only one error code. The submitted flag links confirmSelection to dismiss so a confirmed close
 * is not counted as a plain close.
 */
package com.cylavik.detail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.oblalor.android.network.model.detail.OfferResultModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.DialogOfferSuccessBinding;
import com.cylavik.detail.model.CarDetailIncreaseCluesRepository;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import java.lang.ref.WeakReference;

public class OfferSuccessDialog extends Dialog implements View.OnClickListener {

    public DialogOfferSuccessBinding binding;

    /**
     * Left null when the constructor gets a null activity; show, dismiss, onCreate and the toggle
     * then return early.
     */
    private WeakReference<Activity> activityRef;
    private OfferResultModel resultModel;
    private String sourceId;
    private CarDetailIncreaseCluesRepository cluesRepository =
            new CarDetailIncreaseCluesRepository();
    /**
     * Receives the increaseClues result and is observed from onCreate.
     */
    private MutableLiveData<Resource<ModelNoData>> resultLiveData = new MutableLiveData<>();
    /**
     * Set by confirmSelection just before dismiss so that dismiss skips the close track; dismiss
     * resets it.
     */
    private boolean submitted;
    /**
     * Agreement state, on by default, flipped by the agree icon.
     */
    private boolean agreeChecked = true;

    public OfferSuccessDialog(Activity context, OfferResultModel resultModel, String sourceId) {
        super(context);
        if (context == null) {
            return;
        }
        activityRef = new WeakReference<>(context);
        this.sourceId = sourceId;
        this.resultModel = resultModel;
    }

    /**
     * Only code -20002 gives feedback, a toast of the server message; other results, success
     * included, show nothing.
     */
    private void observeResult() {
        resultLiveData.observeForever(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> resource) {
                if (resource.code == -20002) {
                    ToastUtil.showActionToast(resource.message);
                }
            }
        });
    }

    /**
     * Needs a live, non-finishing activity. The request runs only while agreeChecked is true, but
     * the click is recorded either way, with agree "0" when checked and "1" when not.
     */
    private void confirmSelection() {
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
        if (agreeChecked) {
            cluesRepository.increaseClues(resultLiveData, "app_agreed_contact", sourceId);
        }
        new CommonClickTrack(PageType.DETAIL, OfferDialog.class)
                .setEventId("901577074004")
                .putParams("agree", agreeChecked ? "0" : "1")
                .asyncCommit();
        // Marks this close as confirmed before dismiss reads the flag.
        submitted = true;
        dismiss();
    }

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
        if (!submitted) {
            new CommonClickTrack(PageType.DETAIL, OfferSuccessDialog.class)
                    .setEventId("901577074005")
                    .asyncCommit();
        } else {
            submitted = false;
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            // Close resets submitted so this dismissal is recorded as a close.
            submitted = false;
            dismiss();
        } else if (id == R.id.tv_confirm) {
            confirmSelection();
        } else if (id == R.id.iv_agree) {
            // Each tap flips the state and its icon; two taps bring agreeChecked back to true with
            // the pressed icon.
            agreeChecked = !agreeChecked;
            updateCheckbox(agreeChecked);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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

        binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.dialog_offer_success, null, false);
        binding.getRoot().setClickable(true);
        binding.setClickListener(this);
        binding.setResult(resultModel);
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setWindowAnimations(R.style.myWindowAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        observeResult();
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
        super.show();
    }

    /**
     * Shows the pressed icon for true and the normal icon for false; does nothing when the
     * activity is gone, finishing or has no resources.
     */
    private void updateCheckbox(boolean checked) {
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
        if (activity.getResources() == null) {
            return;
        }
        if (checked) {
            binding.leftIcon.setImageDrawable(
                    activity.getResources().getDrawable(R.drawable.icon_checkbox_press));
        } else {
            binding.leftIcon.setImageDrawable(
                    activity.getResources().getDrawable(R.drawable.icon_checkbox_normal));
        }
    }
}
