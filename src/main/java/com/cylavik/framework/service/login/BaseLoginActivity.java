/*
 * Base screen for phone-number login that inflates the login layout, wires its buttons, inputs and
 * keyboard listener, and leaves sending the code, logging in and closing to subclasses. Text
 * watchers recompute which buttons are enabled from the phone and code values held in
 * ModelLoginObservable. After a code is sent, updateButtonState starts a one-second tick that
 * counts down sixty seconds and keeps the send button disabled until it ends. onStart, onKeyDown
 * and onDestroy run through the TraceActivity aspect: each builds a join point and a closure over
 * its arguments, and the advice runs the matching static body, which reaches the superclass
 * through the super$ helpers.
 */
package com.cylavik.framework.service.login;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.oblalor.android.data.event.login.LoginCancelEvent;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.view.ClearEditText;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.cylavik.framework.service.R;
import com.cylavik.framework.service.databinding.LoginLayoutBinding;

import common.base.ThreadManager;
import common.mvvm.view.ExpandFragment;
import common.utils.KeyboardUtils;
import common.utils.SystemBarUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

abstract class BaseLoginActivity extends BaseAuthActivity implements View.OnClickListener {

    private static final String PARAMS_TRACK_STATE = "state";
    private static final int DELAY_TIME = 1000;
    /**
     * Length of the send-code countdown, 60 * 1000 = 60000 ms, shown to the user as whole seconds.
     */
    private static final long DELTA = 60 * 1000;
    /**
     * 手机号 必须是11位
     */
    public static final int PHONE_LENGTH = 11;

    // join points of the APM trace aspect woven around onStart, onKeyDown and onDestroy
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;

    static {
        // Fills the join-point static parts when the class loads, so they exist before any wrapped
        // lifecycle method passes them to Factory.makeJP.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Each static part records the wrapped method's modifiers, name, declaring type, parameter
        // types and names, exception types and return type, so the aspect can tell which method it
        // is tracing.
        Factory factory = new Factory("BaseLoginActivity.java", BaseLoginActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStart", "com.cylavik.framework.service.login.BaseLoginActivity", "", "", "", "void"),
                199);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onKeyDown", "com.cylavik.framework.service.login.BaseLoginActivity",
                        "int:android.view.KeyEvent", "keyCode:event", "", "boolean"), 206);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.cylavik.framework.service.login.BaseLoginActivity", "", "", "", "void"),
                217);
    }

    /**
     * Monotonic elapsedRealtime at the moment the last code was sent; the countdown measures from
     * here, so wall-clock changes do not affect it.
     */
    private long mElapsedtime = 0;

    protected LoginLayoutBinding mLoginBinding;

    protected boolean isSelectedPrivacy;

    protected ModelLoginObservable mLoginObservableModel;

    protected LoginViewModel mLoginViewModel;

    /**
     * Where the login was opened from, set by setLoginSource and compared with
     * LoginSourceConfig.DIRECT_LOGIN when the back button is clicked.
     */
    private int mLoginFrom = 0;

    /**
     * True while the send-code countdown runs; afterPhoneTextChanged does nothing during that
     * time, so typing cannot re-enable the send button.
     */
    private boolean mCodeGet;

    protected abstract void doLogin();

    protected abstract void sendCode();

    private LoginStayDialog mLoginStayDialog;

    /**
     * Each tick recomputes the remaining time from mElapsedtime instead of decrementing a counter,
     * so late ticks do not drift: 1000 ms after sending, (60000 - 1000) / 1000 = 59 shows 59s; at
     * 59500 ms it shows 0s; from 60000 ms on, the else branch ends the countdown.
     */
    private Runnable mRefreshRunnable = () -> {
        long elapsedtime = SystemClock.elapsedRealtime() - mElapsedtime;
        if (elapsedtime < DELTA) {
            mCodeGet = true;
            long seconds = (DELTA - elapsedtime) / 1000;
            mLoginBinding.passwordInput.setEnabled(false);
            mLoginObservableModel.codeButtonAttributes.get().text.set(seconds + "s");
            changeSendCodeBtnClickable(false);
            // The runnable re-posts itself only while time remains, so the loop stops by itself
            // once the else branch runs.
            ThreadManager.postDelayed(this.mRefreshRunnable, DELAY_TIME);
        } else {
            // Clearing mCodeGet lets text changes update the buttons again, and the label and send
            // button return to their idle state.
            mCodeGet = false;
            mLoginBinding.passwordInput.setEnabled(true);
            mLoginObservableModel.codeButtonAttributes.get().text.set("获取验证码");
            changeSendCodeBtnClickable(true);
        }
    };

    private void changeLoginBtnClickable(boolean clickable){
        // Both helpers write into an ObservableField inside the button attributes, so
        // mLoginObservableModel must exist before either is called.
        mLoginObservableModel.loginButtonAttributes.get().enabled.set(clickable);
    }

    private void changeSendCodeBtnClickable(boolean clickable){
        mLoginObservableModel.codeButtonAttributes.get().enabled.set(clickable);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The models are created first because changeLoginBtnClickable dereferences
        // mLoginObservableModel and the binding below receives it.
        mLoginObservableModel = new ModelLoginObservable();
        mLoginViewModel = new LoginViewModel();
        changeLoginBtnClickable(false);
        mLoginBinding = DataBindingUtil.setContentView(this, R.layout.login_layout);
        // The activity handles clicks from the layout, the privacy image and the title bar;
        // onClick tells them apart by view id.
        mLoginBinding.setClickListener(this);
        mLoginBinding.privacyImage.setOnClickListener(this);
        mLoginBinding.setCompactMode(AbTestServiceImpl.getInstance().isLoginCompactMode());
        mLoginBinding.titleBar.setClickListener(this);
        mLoginBinding.setLoginObservable(mLoginObservableModel);

        // The title shows either the slogan or the description string, depending on the A/B test
        // flag.
        if (getResources() != null) {
            mLoginBinding.titleText.setText(getResources().getString(
                    AbTestServiceImpl.getInstance().isShowLoginSlogan() ? R.string.login_slogan : R.string.login_desc));
        }

        registerListener();
        setSoftInputMode(1);

        // Paired with removeKeyboardListener in onDestroy_aroundBody4, which releases this
        // listener when the activity is destroyed.
        addKeyboardListener(mKeyboardListener);
    }

    private void registerListener() {
        // phoneLayout shows the pressed background while passwordInput has focus and the normal
        // one after focus leaves.
        mLoginBinding.passwordInput.setFocusChangeListener(new ClearEditText.FocusChangeListener() {
            @Override public void onFocusChange(View view, boolean hasFocus) {
                mLoginBinding.phoneLayout.setBackgroundResource(
                        hasFocus ? R.drawable.login_bg_input_press : R.drawable.login_bg_input_normal);
            }
        });

        // Edits in passwordInput re-run afterPhoneTextChanged and edits in phoneInput re-run
        // afterCodeTextChanged; both read the values from mLoginObservableModel, not from the
        // Editable.
        mLoginBinding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void afterTextChanged(Editable s) {
                afterPhoneTextChanged();
            }
        });

        mLoginBinding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void afterTextChanged(Editable s) {
                afterCodeTextChanged();
            }
        });
    }

    /**
     * Clears any error tip and enables login only when the phone has exactly PHONE_LENGTH
     * characters and the code is non-empty, so a 10-digit phone keeps login disabled even with a
     * code entered.
     */
    public void afterCodeTextChanged() {
        mLoginObservableModel.errorTip.set("");

        changeLoginBtnClickable(!TextUtils.isEmpty(mLoginObservableModel.phone.get())
                && mLoginObservableModel.phone.get().length() == PHONE_LENGTH
                && !TextUtils.isEmpty(mLoginObservableModel.code.get()));
    }

    public void afterPhoneTextChanged() {
        // While the countdown runs this returns at once, leaving the send button disabled and the
        // error tip and login button untouched.
        if (mCodeGet) {
            return;
        }

        // The send button needs only a non-empty phone; the login button below also needs 11
        // characters and a code.
        changeSendCodeBtnClickable(!TextUtils.isEmpty(mLoginObservableModel.phone.get()));
        mLoginObservableModel.errorTip.set("");

        changeLoginBtnClickable(!TextUtils.isEmpty(mLoginObservableModel.phone.get())
                && mLoginObservableModel.phone.get().length() == PHONE_LENGTH
                && !TextUtils.isEmpty(mLoginObservableModel.code.get()));
    }

    @Override
    public void onClick(View v) {
        // Each branch commits a click-tracking event with its own event id before the subclass
        // hook or close logic runs.
        int id = v.getId();
        if (id == R.id.sendCode) {
            //验证码获取
            new CommonClickTrack(PageType.LOGIN, this.getClass())
                    .setEventId("901577071830")
                    .asyncCommit();
            sendCode();

        } else if (id == R.id.login) {
            //登录
            new CommonClickTrack(PageType.LOGIN, this.getClass())
                    .setEventId("901577071513")
                    .asyncCommit();
            doLogin();

        } else if (id == R.id.iv_back) {
            //关闭
            boolean isDirLogin = LoginSourceConfig.DIRECT_LOGIN == mLoginFrom;
            // The close event reports from as "0" for a direct login and as an empty string
            // otherwise.
            new CommonClickTrack(PageType.LOGIN, LoginActivity.class)
                    .putParams("from", isDirLogin ? "0" : "")
                    .setEventId("901577071995")
                    .asyncCommit();

            // The stay dialog is used only when the global config enables it and the screen was
            // not opened as a direct login; otherwise back closes at once.
            if (GlobleConfigService.getInstance().isLoginStayDialogEnabled() && !isDirLogin) {
                // A repeated back click while the dialog is showing is ignored, so dialogs never
                // stack.
                if (mLoginStayDialog != null && mLoginStayDialog.isShowing()) {
                    return;
                }

                mLoginStayDialog = new LoginStayDialog(this);
                // Closing is deferred to the dialog's cancel listener instead of happening on this
                // click.
                mLoginStayDialog.setCancelListener(() -> closeActivity());
                mLoginStayDialog.show();
            } else {
                closeActivity();
            }
        } else if (id == R.id.iv_login_privacy) {
            // Each click flips the privacy flag; the tracked state is "0" when it becomes selected
            // and "1" when it becomes cleared.
            isSelectedPrivacy = !isSelectedPrivacy;
            mLoginBinding.setPrivacyChecked(isSelectedPrivacy);

            new CommonClickTrack(PageType.DIRECT_LOGIN, this.getClass())
                    .putParams(PARAMS_TRACK_STATE, isSelectedPrivacy ? "0" : "1")
                    .setEventId("901577071829")
                    .asyncCommit();
        }
    }

    protected abstract void closeActivity();

    private KeyboardUtils.KeyboardHelper.KeyboardListener mKeyboardListener =
            new KeyboardUtils.KeyboardHelper.KeyboardListener() {
                @Override
                public void onKeyboardChanged(int keyboardTop, Rect layoutRect) {
                    // Scrolling is adjusted only when keyboardTop lies below the layout's bottom
                    // edge, and it is posted with a 10 ms delay so it runs after this callback
                    // returns.
                    if (keyboardTop > layoutRect.bottom) {
                        ThreadManager.postDelayed(() -> {
                            adjustScroll(mLoginBinding.scrollView, mLoginBinding.innerLayout);
                        }, 10);
                    }
                }

                private void adjustScroll(View viewScroll, View viewInner) {
                    if (viewScroll == null || viewInner == null) {
                        return;
                    }

                    int innerHeight = viewInner.getMeasuredHeight();
                    int scrollHeight = viewScroll.getHeight();
                    // Scrolls so the bottom of innerLayout meets the bottom of scrollView: inner
                    // 1500 px in a 1200 px view scrolls to 300; an inner 1000 px gives -200,
                    // clamped to 0.
                    int scrollByY = innerHeight - scrollHeight;

                    viewScroll.scrollTo(0, scrollByY < 0 ? 0 : scrollByY);
                }
            };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // The key code is boxed for the join point and the closure's argument array; the
            // advice decides when the closure runs the body, and its Object result is unboxed back
            // to boolean.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, Conversions.intObject(keyCode), event);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] args = {this, Conversions.intObject(keyCode), event, joinPoint};
            return Conversions.booleanValue(aspect.activityOnXXXAdvice(new BaseLoginActivity$AjcClosure3(args)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            // rethrow$ throws the caught Throwable unchanged, so checked and unchecked exceptions
            // from the advice reach the caller without wrapping.
            throw rethrow$(throwable);
        }
    }

    static final boolean onKeyDown_aroundBody2(BaseLoginActivity activity, int keyCode, KeyEvent event,
            JoinPoint joinPoint) {
        //手动点击手机上的back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A hardware back press announces the cancellation on the event bus before the
            // superclass handles the key; other keys go straight to the superclass.
            EventBusService.getInstance().post(new LoginCancelEvent());
        }

        return activity.super$onKeyDown(keyCode, event);
    }

    public void setLoginSource(int loginFrom) {
        mLoginFrom = loginFrom;
    }

    @Override
    protected void onStart() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] args = {this, joinPoint};
            aspect.activityOnXXXAdvice(new BaseLoginActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onStart_aroundBody0(BaseLoginActivity activity, JoinPoint joinPoint) {
        // Runs the superclass onStart first, then commits a page-load tracking event for this
        // activity.
        activity.super$onStart();
        new DefaultPageLoadTrack(PageType.MY, activity).asyncCommit();
    }

    public void updateButtonState() {
        // Starts the countdown by recording the start time and scheduling the first tick one
        // second later, so the first label shown is 59s.
        mElapsedtime = SystemClock.elapsedRealtime();
        ThreadManager.postDelayed(mRefreshRunnable, DELAY_TIME);
    }

    @Override
    protected void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] args = {this, joinPoint};
            aspect.activityOnXXXAdvice(new BaseLoginActivity$AjcClosure5(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onDestroy_aroundBody4(BaseLoginActivity activity, JoinPoint joinPoint) {
        activity.super$onDestroy();
        // 强制关闭软键盘,防止activity销毁时软键盘没有被隐藏
        ExpandFragment.hideInputMethod(activity);
        // Unregisters the listener added in initViews so the keyboard helper no longer calls back
        // into this activity.
        activity.removeKeyboardListener(activity.mKeyboardListener);
    }

    @Override
    protected void preHandle() {
        super.preHandle();
        SystemBarUtils.setTransparentStatusBar(this);
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown as it is; the
     * RuntimeException return type only lets callers write throw rethrow$(...) so the compiler
     * sees the method end there.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These helpers let the static around-bodies call the superclass implementations, which a
     * static method cannot reach with super.
     */
    private void super$onDestroy() {
        super.onDestroy();
    }

    private boolean super$onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    private void super$onStart() {
        super.onStart();
    }
}
