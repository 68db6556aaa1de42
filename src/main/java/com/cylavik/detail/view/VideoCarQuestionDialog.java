/*
 * Shows a bottom-anchored, full-width dialog where the user types a question, and hands the
 * trimmed text to a SubmitQuestionListener when the submit view is clicked. The hosting activity
 * is held through a weak reference. show, cancel and dismiss each return early when that activity
 * is gone, destroyed or finishing; show also does so when the dialog is already showing, and
 * cancel and dismiss when it is not. The view binding is created only in onCreate, so the click
 * handler and hideKeyboard both accept a null binding. A text watcher keeps a count of the
 * characters remaining.
 */
package com.cylavik.detail.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.cylavik.detail.R;
import com.cylavik.detail.databinding.DialogDetailVideoCarQuestionBinding;

import java.lang.ref.WeakReference;

public class VideoCarQuestionDialog extends Dialog implements View.OnClickListener {

    /**
     * Weak so an open dialog does not keep a finished activity reachable; every entry point reads
     * it again and must handle a cleared reference.
     */
    private final WeakReference<Activity> activityRef;
    private SubmitQuestionListener submitListener;

    private DialogDetailVideoCarQuestionBinding binding;

    public VideoCarQuestionDialog(Activity activity, SubmitQuestionListener listener) {
        super(activity);
        activityRef = new WeakReference<>(activity);
        this.submitListener = listener;
    }

    @Override
    public void cancel() {
        // Because && binds tighter than ||, the isDestroyed test runs only on API 17 and later,
        // and older versions rely on isFinishing alone; returning early avoids touching the window
        // of a dead activity.
        if (activityRef == null
                || activityRef.get() == null
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && activityRef.get().isDestroyed()
                || activityRef.get().isFinishing()
                || !isShowing()) {
            return;
        }
        // The keyboard is hidden before super.cancel so the edit text still has a window token to
        // pass to the input method manager.
        hideKeyboard(activityRef.get());
        super.cancel();
    }

    @Override
    public void dismiss() {
        if (activityRef == null
                || activityRef.get() == null
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && activityRef.get().isDestroyed()
                || activityRef.get().isFinishing()
                || !isShowing()) {
            return;
        }
        hideKeyboard(activityRef.get());
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit) {
            // binding stays null if onCreate returned early because the activity was already
            // collected, so a click must not reach an uninflated view.
            if (submitListener != null && binding != null) {
                submitListener.submitContent(binding.questionEditText.getText().toString().trim());
            }
        } else if(id == R.id.close_iv){
            dismiss();
        }

    }

    public interface SubmitQuestionListener {
        void submitContent(String content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        // Title removal and outside-touch cancel are applied before these checks, so they hold
        // even when no content view is set.
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_detail_video_car_question, null, false);
        binding.setClickListener(this);
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setWindowAnimations(R.style.myWindowAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The dialog opens with the keyboard hidden; bottom gravity and a transparent background
        // leave only the layout's own drawing against the screen edge.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width and height are set through the window attributes after setContentView so the
        // dialog spans the full screen width while its height follows the layout.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        binding.questionEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The remaining count is 200 minus the current length, so 35 typed characters show
                // 165; it is recomputed after every edit, deletions included.
                int max = 200;
                int remain = max - editable.length();
                binding.maxText.setText(String.valueOf(remain));
            }
        });
    }

    @Override
    public void show() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (isShowing()) {
            return;
        }

        // Reached only when the activity is alive and the dialog is not already on screen;
        // otherwise the call simply returns.
        super.show();
    }

    /**
     * Public so callers can close the keyboard themselves; the input method service is fetched
     * first but used only once the edit text exists to supply a window token.
     */
    public void hideKeyboard(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (binding == null) {
            return;
        }
        if (binding.questionEditText == null) {
            return;
        }
        inputManager.hideSoftInputFromWindow(binding.questionEditText.getWindowToken(), 0);
    }
}
