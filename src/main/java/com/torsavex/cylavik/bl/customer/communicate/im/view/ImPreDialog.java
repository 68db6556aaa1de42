/*
 * Centered 300dp dialog that takes a phone number and hands it to a listener. show and dismiss act
 * only while the host activity is alive. Showing clears the field and raises the soft keyboard 200
 * ms later, and dismissing hides the keyboard first. Clicks arrive through the binding: close
 * dismisses, while next step logs a tracking event chosen by pageSource, checks for exactly 11
 * characters, and then calls OnNextClickListener. Typing clears any error text left by a failed
 * check.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.view;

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
import com.torsavex.cylavik.bl.customer.communicate.R;
import com.torsavex.cylavik.bl.customer.communicate.databinding.DialogImBinding;
import com.torsavex.cylavik.bls.common.track.CommonSubmitTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * IM 手机号码输入弹窗
 */
public class ImPreDialog extends Dialog implements View.OnClickListener {

    /**
     * Created in onCreate, which Dialog runs during the first show, so getPhoneNumber and submit
     * need the dialog to have been shown once.
     */
    public DialogImBinding binding;
    private final Activity activity;
    /**
     * Selects both the tracking page type and the event id; unknown values give INDEX and no
     * event.
     */
    private final String pageSource;
    private OnNextClickListener onNextClickListener;

    public ImPreDialog(Activity mActivity, String pageSource) {
        super(mActivity);
        this.activity = mActivity;
        this.pageSource = pageSource;
    }

    /**
     * Runs each time setContentView changes the content, sizing the window to 300dp wide with
     * content height; onCreate sets the same size again afterwards.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ScreenUtil.dip2px(300);  //设置宽度
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 恢复view
        binding = DialogImBinding.inflate(LayoutInflater.from(activity));
        // 绑定event
        binding.setOnClickListener(this);
        // 添加
        setContentView(binding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.MATCH_PARENT));
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.argb_66000000);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtil.dip2px(300);  //设置宽度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error that submit sets for an invalid number.
                binding.setErrorText("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void show() {
        // These guards avoid attaching a window to a dead or finishing activity; isDestroyed is
        // only checked on API 17 and above, where it exists.
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return;
            }
        }
        if (activity.isFinishing()) {
            return;
        }
        // A second call while visible does nothing, so text being typed is not wiped.
        if (isShowing()) {
            return;
        }
        // On the first show, binding is still null here because onCreate runs inside super.show,
        // so the field is only cleared on later shows.
        if (binding != null) {
            binding.etPhone.setText("");
        }
        super.show();
        // Runs after super.show, so binding exists by this point.
        showInputDelayed(binding.etPhone);
    }

    @Override
    public void dismiss() {
        // Same lifecycle guards as show; if the activity is destroyed or finishing, the method
        // returns without dismissing.
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return;
            }
        }
        if (activity.isFinishing()) {
            return;
        }
        if (!isShowing()) {
            return;
        }
        // The keyboard is hidden while the dialog's window still exists.
        KeyboardUtil.hideKeyboard(activity);
        super.dismiss();
    }

    public void showInputDelayed(EditText editText) {
        // The request runs 200 ms after posting, once show has returned and the window is up.
        ThreadManager.postDelayed(() -> showSoftInput2(editText), 200);
    }

    private static void showSoftInput2(EditText editText) {
        // A null field ends the call with no keyboard request.
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    public String getPhoneNumber() {
        return binding.etPhone.getText().toString();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_next_step) {
            submit();
        }
    }

    private void submit() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Tracking happens before validation, so a rejected number still records the click; an
        // empty id (unknown pageSource) sends nothing.
        String eventId = getEventId();
        if (!TextUtils.isEmpty(eventId)) {
            new CommonSubmitTrack(getPageType(), activity.getClass())
                    .setEventId(eventId)
                    .asyncCommit();
        }
        // 判断电话号码是否符合规范
        String phoneNumber = getPhoneNumber();
        // Only the length is checked: "12345678901" passes, while "1234567890" shows the error and
        // stops.
        boolean isRightNumber = !TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11;
        if (!isRightNumber) {
            binding.setErrorText(activity.getResources().getString(R.string.phone_num_err));
            return;
        }
        // The dialog does not close itself on success; the listener decides. With no listener, a
        // valid number goes nowhere.
        if (onNextClickListener != null) {
            onNextClickListener.onNextClick(this, phoneNumber);
        }
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public ImPreDialog setOnNextClickListener(OnNextClickListener onNextClickListener) {
        this.onNextClickListener = onNextClickListener;
        return this;
    }

    public interface OnNextClickListener {
        /**
         * 点击下一步的回调
         *
         * @param phoneNumber 电话号码
         */
        void onNextClick(ImPreDialog dialog, String phoneNumber);
    }

    /**
     * Branches must stay in step with getEventId so each source reports a matching page and event.
     */
    public PageType getPageType() {
        if (TextUtils.equals("home_page_right_top", pageSource)) {
            // 首页
            return PageType.INDEX;
        } else if (TextUtils.equals("buy_car_list_right_bottom", pageSource)) {
            // 列表页
            return PageType.LIST;
        } else if (TextUtils.equals("app_detail_left_lower", pageSource)) {
            // 详情页
            return PageType.DETAIL;
        } else if (TextUtils.equals("app_feedback", pageSource)) {
            // The feedback source is reported as the MY page.
            return PageType.MY;
        } else {
            // Any other source, including null, is reported as the home page.
            return PageType.INDEX;
        }
    }

    public String getEventId() {
        if (TextUtils.equals("home_page_right_top", pageSource)) {
            // 首页
            return "92360323";
        } else if (TextUtils.equals("buy_car_list_right_bottom", pageSource)) {
            // 列表页
            return "92392863";
        } else if (TextUtils.equals("app_detail_left_lower", pageSource)) {
            // 详情页
            return "92478945";
        } else if (TextUtils.equals("app_feedback", pageSource)) {
            return "92846618";
        } else {
            // An empty id tells submit to skip tracking.
            return "";
        }
    }
}
