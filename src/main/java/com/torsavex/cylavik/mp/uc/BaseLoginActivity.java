/*
 * Drives a phone-number and verification-code login screen: it inflates login_layout, binds it to
 * a ModelLoginObservable, and keeps the send-code and login buttons enabled only when the typed
 * input allows. Text watchers call afterPhoneTextChanged and afterCodeTextChanged, which read the
 * model and set the buttons' enabled flags. updateButtonState starts a 60-second countdown that
 * ticks once a second through mRefreshRunnable and locks the phone field while mCodeGet is true.
 * Subclasses supply sendCode, doLogin and closeActivity, which onClick calls after committing a
 * click track, and a keyboard listener added in initViews and removed in onDestroy scrolls the
 * form up when the keyboard opens.
 */
package com.torsavex.cylavik.mp.uc;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.android.KeyboardUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.uc.databinding.LoginLayoutBinding;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.framework.core.views.ClearEditText;

abstract class BaseLoginActivity extends BaseAuthActivity implements View.OnClickListener {

    /**
     * Exact length the phone number must have before login can be enabled; shorter and longer
     * numbers both keep the login button disabled.
     */
    public static final int PHONE_LENGTH = 11;

    /**
     * Parameter key under which the privacy-toggle click track records the new checkbox state.
     */
    private static final String PARAMS_TRACK_STATE = "state";

    /**
     * Countdown tick interval in milliseconds.
     */
    private static final int DELAY_TIME = 1000;
    /**
     * Countdown length in milliseconds (60 000), measured from mElapsedtime.
     */
    private static final long DELTA = 60 * 1000;
    /**
     * elapsedRealtime when updateButtonState started the countdown; that clock is monotonic, so
     * changing the device time neither shortens nor stretches the countdown.
     */
    private long mElapsedtime = 0;
    /**
     * Set through setLoginSource; it is only compared with FROM_HOME, to choose the back-button
     * track value and whether the stay dialog may appear.
     */
    private int mLoginFrom = 0;

    protected ModelLoginObservable mLoginObservableModel;
    protected LoginLayoutBinding mLoginBinding;
    protected LoginViewModel mLoginViewModel;
    /**
     * Toggled by the privacy icon and mirrored into the binding's agreed flag; starts false.
     */
    protected boolean isSelectedPrivacy;

    /**
     * True while the countdown runs; afterPhoneTextChanged returns early then, so editing the
     * number cannot re-enable the send-code button mid-countdown.
     */
    private boolean mCodeGet;

    /**
     * Kept so a second back tap cannot stack another dialog while one is already showing.
     */
    private LoginStayDialog mLoginStayDialog;

    @Override
    protected void preHandle() {
        super.preHandle();
        StatusBarUtil.applyDefaultStatusBar(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mLoginObservableModel = new ModelLoginObservable();
        mLoginViewModel = new LoginViewModel();
        // Must come after creating mLoginObservableModel, because it writes into that model's
        // login button; the button starts disabled since nothing has been typed yet.
        changeLoginBtnClickable(false);

        mLoginBinding = DataBindingUtil.setContentView(this, R.layout.login_layout);
        mLoginBinding.setClickListener(this);
        mLoginBinding.privacyIcon.setOnClickListener(this);
        mLoginBinding.setShowIcon(true);
        mLoginBinding.titleBar.setClickListener(this);
        mLoginBinding.setViewModel(mLoginObservableModel);
        if (getResources() != null) {
            mLoginBinding.descView.setText(getResources().getString(R.string.login_slogan));
        }
        // The listeners attach to views of the binding created above, so this has to run after
        // setContentView.
        registerListener();

        setSoftInputMode(1);
        addKeyboardListener(mKeyboardListener);
    }

    private void registerListener() {
        // 控件获得焦点、失去焦点的监听
        mLoginBinding.phoneInput.setFocusChangeListener(new ClearEditText.FocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Swaps the input background between the pressed and normal drawables as focus
                // moves.
                mLoginBinding.phoneInputLayout.setBackgroundResource(hasFocus ? R.drawable.login_bg_input_press : R.drawable.login_bg_input_normal);
            }
        });

        // 监听手机号码的变化
        mLoginBinding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                afterPhoneTextChanged();
            }
        });
        mLoginBinding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                afterCodeTextChanged();
            }
        });
    }

    /**
     * Send-code is enabled for any non-empty number, but login only for exactly PHONE_LENGTH
     * characters plus a non-empty code; ten characters with a code keep login disabled. The
     * protocol text is cleared on every edit.
     */
    public void afterPhoneTextChanged() {
        if (mCodeGet) {
            return;
        }
        changeSendCodeBtnClickable(!TextUtils.isEmpty(mLoginObservableModel.phoneNumber.get()));
        mLoginObservableModel.protocolText.set("");
        changeLoginBtnClickable(!TextUtils.isEmpty(mLoginObservableModel.phoneNumber.get())
                && mLoginObservableModel.phoneNumber.get().length() == PHONE_LENGTH
                && !TextUtils.isEmpty(mLoginObservableModel.verifyCode.get()));

    }

    /**
     * Same login rule as afterPhoneTextChanged but with no mCodeGet guard, since the code may be
     * typed during the countdown; the send-code button is left alone.
     */
    public void afterCodeTextChanged() {
        mLoginObservableModel.protocolText.set("");
        changeLoginBtnClickable(!TextUtils.isEmpty(mLoginObservableModel.phoneNumber.get())
                && mLoginObservableModel.phoneNumber.get().length() == PHONE_LENGTH
                && !TextUtils.isEmpty(mLoginObservableModel.verifyCode.get()));
    }

    /**
     * Both helpers change only the enabled flag on the model's button objects, not the views
     * themselves.
     */
    private void changeLoginBtnClickable(final boolean state) {
        mLoginObservableModel.loginButton.get().enabled.set(state);
    }

    private void changeSendCodeBtnClickable(final boolean state) {
        mLoginObservableModel.authCodeButton.get().enabled.set(state);
    }

    public void setLoginSource(int source) {
        mLoginFrom = source;
    }

    /**
     * Records the start time and lets mRefreshRunnable take its first tick one second later;
     * calling it again resets the start time.
     */
    public void updateButtonState() {
        mElapsedtime = SystemClock.elapsedRealtime();
        ThreadManager.postDelayed(mRefreshRunnable, DELAY_TIME);
    }

    /**
     * Each tick measures time since mElapsedtime and shows the whole seconds left, truncated: at 1
     * 000 ms elapsed it shows (60 000 − 1 000) / 1 000 = 59s, at 59 500 ms it shows 0s. From 60
     * 000 ms on it clears mCodeGet, unlocks the phone field, restores the idle label, enables
     * send-code and stops rescheduling.
     */
    private Runnable mRefreshRunnable = () -> {
        long d = SystemClock.elapsedRealtime() - mElapsedtime;
        if (d < DELTA) {
            mCodeGet = true;
            d = DELTA - d;
            d = d / 1000;
            mLoginBinding.phoneInput.setEnabled(false);
            mLoginObservableModel.authCodeButton.get().text.set(d + "s");
            changeSendCodeBtnClickable(false);
            // Inside the lambda this is the activity, so the same runnable is queued for the next
            // tick.
            ThreadManager.postDelayed(this.mRefreshRunnable, DELAY_TIME);
        } else {
            mCodeGet = false;
            mLoginBinding.phoneInput.setEnabled(true);
            mLoginObservableModel.authCodeButton.get().text.set("获取验证码");
            changeSendCodeBtnClickable(true);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back posts a LoginCancelEvent before the default handling, which still runs because
        // super is called for every key.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 拦截BACK键，发送取消登录事件
                EventBusService.getInstance().post(new UserService.LoginCancelEvent());
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExpandFragment.hideKeyboard(this);
        // Pairs with addKeyboardListener in initViews.
        removeKeyboardListener(mKeyboardListener);
    }

    protected abstract void sendCode();

    protected abstract void doLogin();

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sendCode) {
            // Each branch commits its click track before acting, so the track is queued even if
            // the subclass action then throws.
            new CommonClickTrack(PageType.LOGIN, getClass()).setEventId("901577071830").asyncCommit();
            sendCode();
        } else if (id == R.id.login) {
            new CommonClickTrack(PageType.LOGIN, getClass()).setEventId("901577071513").asyncCommit();
            doLogin();
        } else if (id == R.id.iv_back) {
            // A login opened from home never shows the stay dialog and closes at once; otherwise
            // the dialog appears when UserServiceImpl allows it, and the activity then closes only
            // through the dialog's cancel listener.
            boolean fromHome = UserService.LoginSourceConfig.FROM_HOME == mLoginFrom;
            new CommonClickTrack(PageType.LOGIN, LoginActivity.class).putParams("from", fromHome ? "0" : "").setEventId("901577071995").asyncCommit();
            if (UserServiceImpl.getInstance().shouldShowStayDialog() && !fromHome) {
                // Ignores the tap while an earlier dialog is still visible.
                if (mLoginStayDialog != null && mLoginStayDialog.isShowing()) {
                    return;
                }
                mLoginStayDialog = new LoginStayDialog(this);
                mLoginStayDialog.setCancelListener(() -> {
                    closeActivity();
                });
                mLoginStayDialog.show();
            } else {
                closeActivity();
            }
        } else if (id == R.id.iv_login_privacy) {
            isSelectedPrivacy = !isSelectedPrivacy;
            mLoginBinding.setAgreed(isSelectedPrivacy);
            // Records 0 when the box is now selected and 1 when it was cleared.
            new CommonClickTrack(PageType.DIRECT_LOGIN, getClass()).putParams(PARAMS_TRACK_STATE, isSelectedPrivacy ? "0" : "1").setEventId("901577071829").asyncCommit();
        }
    }

    protected abstract void closeActivity();

    private KeyboardUtil.KeyboardHelper.KeyboardListener mKeyboardListener = new KeyboardUtil.KeyboardHelper.KeyboardListener() {
        private void scrollToInputIfNeeded() {
            scrollUpForView(mLoginBinding.scrollView, mLoginBinding.contentLayout);
        }

        /**
         * 上滑页面，使目标视图底部可见
         */
        private void scrollUpForView(View pageView, View targetView) {
            if (pageView == null || targetView == null) {
                return;
            }
            // Scrolls just far enough to show the bottom of the content: 1 800 px of content in a
            // 1 200 px scroll view gives 600, while content shorter than the view gives a negative
            // value that is clamped to 0, the top.
            int scrollToY = targetView.getMeasuredHeight() - pageView.getHeight();
            if (scrollToY < 0) {
                scrollToY = 0;
            }
            pageView.scrollTo(0, scrollToY);
        }

        @Override
        public void onKeyboardChanged(int keyboardHeight, Rect r) {
            // Scrolls only when the reported keyboard height exceeds the bottom of the given rect,
            // and posts the scroll with a 10 ms delay instead of running it inside this callback.
            if (keyboardHeight > r.bottom) {
                // 延迟执行滚动
                ThreadManager.postDelayed(() -> scrollToInputIfNeeded(), 10);
            }
        }
    };


}
