/*
 * Shows a centred 300 dp dialog that asks for a phone number, reports a tracking event when the
 * next button is tapped, and hands a valid number to the caller. The host activity is checked on
 * every show and dismiss, so nothing is attached to or removed from a window whose activity is
 * finishing or destroyed. The view binding is created only in onCreate, which Dialog runs during
 * the first show, so methods that read the input field depend on show having been called once. The
 * source page string given at construction decides which tracking event and page type are
 * reported.
 */
package com.oblalor.android.haoche_c.ui.detail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.torsavex.awesome.utils.android.KeyboardUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.DialogImBinding;
import com.oblalor.android.statistic.track.car_detail_page.AppointNextStepClickTrack;
import com.oblalor.android.statistic.track.common.CommonSubmitTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 信息预采集弹窗
 */

public class ImPreDialog extends Dialog implements View.OnClickListener {

    /**
     * Fixed for the dialog's lifetime; it selects the tracking branch in handleNextStep and the
     * values returned by getPageType and getTrackId.
     */
    private final String sourcePage;
    private final Activity activity;

    private OnNextClickListener nextClickListener;
    private OnImPreDialogDismissListener dismissListener;

    public DialogImBinding binding;
    /**
     * Applied in onCreate only when non-empty, so otherwise the layout's own text and hint stay;
     * values set after the first show are not picked up.
     */
    private String contentText;
    private String hintText;
    /**
     * 消失后不触发 dismissListener 回调
     */
    private boolean suppressDismissCallback = false;

    /**
     * @param sourcePage 弹窗来源页面
     */
    public ImPreDialog(Activity activity, String sourcePage) {
        super(activity);
        this.activity = activity;
        this.sourcePage = sourcePage;
    }

    /**
     * Runs when setContentView replaces the content, and sizes the window to 300 dp wide with
     * wrapped height, centred.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = this.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = ScreenUtil.dip2px(300);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DialogImBinding.inflate(LayoutInflater.from(activity));
        binding.setClickListener(this);

        if (!TextUtils.isEmpty(contentText)) {
            binding.tvContent.setText(contentText);
        }
        if (!TextUtils.isEmpty(hintText)) {
            binding.etPhone.setHint(hintText);
        }

        // The window is sized again just below, so the root's MATCH_PARENT fills only a 300 dp
        // wide window whose height wraps the content.
        setContentView(binding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.bg_dialog_appoint);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.dip2px(300);
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any error from a rejected number is cleared as soon as the user edits the field.
                binding.setErrorMessage("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Skips showing when the host activity is destroyed (API 17 and up) or finishing, or when the
     * dialog is already visible, so a repeated call does nothing.
     */
    @Override
    public void show() {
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

        // 重置输入框
        if (binding != null) {
            // On the first show binding is still null here, because onCreate runs only inside
            // super.show(), so the clearing applies to later shows only.
            binding.etPhone.setText("");
        }

        super.show();
        // Reset after every show, so a suppression set through setSuppressDismissCallback covers
        // only the dismissal of the current showing.
        suppressDismissCallback = false;

        focusAndShowKeyboard(binding.etPhone);
    }

    /**
     * Call while the dialog is showing to keep its next dismissal from notifying dismissListener.
     */
    public void setSuppressDismissCallback(boolean suppressDismissCallback) {
        this.suppressDismissCallback = suppressDismissCallback;
    }

    /**
     * The guards mirror show, and the isShowing check means the listener is notified at most once
     * per showing. Touching outside also arrives here, because Dialog.cancel ends by calling
     * dismiss.
     */
    @Override
    public void dismiss() {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (!isShowing()) {
            return;
        }

        // The keyboard is hidden while the dialog window still exists, before super.dismiss
        // removes it.
        KeyboardUtil.hideKeyboard(activity);

        super.dismiss();
        if (dismissListener != null && !suppressDismissCallback) {
            dismissListener.onDismiss();
        }
    }

    /**
     * 延时弹出键盘
     *
     * @param editText 输入框
     */
    public void focusAndShowKeyboard(final EditText editText) {
        // Deferred by 200 ms on the shared handler, so the request runs after show has returned
        // rather than while the window is being attached.
        ThreadManager.postDelayed(() -> showSoftInput2(editText), 200);
    }

    /**
     * 弹出键盘
     *
     * @param editText 输入框
     */
    private static void showSoftInput2(EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * Usable only after the first show, since binding is null until onCreate.
     */
    public String getPhoneNumber() {
        return binding.etPhone.getText().toString();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_next_step) {
            handleNextStep();
        }
    }

    /**
     * The tap is tracked first, whether or not the number turns out valid, and only then is the
     * number checked.
     */
    private void handleNextStep() {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // This one source reports its own appointment event. Every other source goes through the
        // generic submit event, and a source with no mapped id (getTrackId returns "") reports
        // nothing.
        if (TextUtils.equals("app_detail_appoinment_look_car_bottom", sourcePage)) {
            new AppointNextStepClickTrack(activity).commit();
        } else {
            String trackId = getTrackId();
            if (!TextUtils.isEmpty(trackId)) {
                new CommonSubmitTrack(getPageType(), activity.getClass()).setEventId(trackId).commit();
            }
        }

        String phoneNumber = getPhoneNumber();
        // Only the length is checked: "13800138000" (11 characters) passes, while "1380013800"
        // (10) shows the phone_num_err text.
        boolean isPhoneValid = !TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11;
        if (!isPhoneValid) {
            binding.setErrorMessage(activity.getResources().getString(R.string.phone_num_err));
        } else {
            // The dialog stays open here; the listener receives the dialog itself so it can
            // dismiss it when done.
            if (nextClickListener != null) {
                nextClickListener.onNextClick(this, phoneNumber);
            }
        }
    }

    public ImPreDialog setOnNextClickListener(OnNextClickListener nextClickListener) {
        this.nextClickListener = nextClickListener;
        return this;
    }

    public interface OnNextClickListener {
        void onNextClick(ImPreDialog dialog, String phoneNumber);
    }

    /**
     * Unlisted sources, including the appointment source that handleNextStep tracks separately,
     * fall back to INDEX.
     */
    public PageType getPageType() {
        if (TextUtils.equals(sourcePage, "home_page_right_top")) {
            return PageType.INDEX;
        } else if (TextUtils.equals(sourcePage, "buy_car_list_right_bottom")) {
            return PageType.LIST;
        } else if (TextUtils.equals(sourcePage, "app_detail_left_lower")) {
            return PageType.DETAIL;
        } else if (TextUtils.equals(sourcePage, "app_feedback")) {
            return PageType.MY;
        }
        return PageType.INDEX;
    }

    /**
     * The ids pair with the same source strings as getPageType; an empty result tells
     * handleNextStep to skip the generic event.
     */
    public String getTrackId() {
        if (TextUtils.equals(sourcePage, "home_page_right_top")) {
            return "92360323";
        } else if (TextUtils.equals(sourcePage, "buy_car_list_right_bottom")) {
            return "92392863";
        } else if (TextUtils.equals(sourcePage, "app_detail_left_lower")) {
            return "92478945";
        } else if (TextUtils.equals(sourcePage, "app_feedback")) {
            return "92846618";
        }
        return "";
    }

    public interface OnImPreDialogDismissListener {
        void onDismiss();
    }
}
