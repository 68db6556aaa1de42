/*
 * Shared base for phone-and-code login screens. initViews binds the login layout and sets up input
 * watchers that decide whether the send-code and login buttons are enabled. updateButtonState
 * starts a one-minute resend countdown driven by mRefreshRunnable, and mCodeGet is shared between
 * that runnable and the watchers. onStart, onKeyDown and onDestroy pass through TraceActivity's
 * around advice by way of the closure classes, and the real bodies sit in the aroundBody methods.
 * Subclasses supply sendCode, doLogin and closeActivity, which are reached from onClick.
 */
package com.oblalor.android.haoche_c.ui.login;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.data.event.login.LoginCancelEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.LoginLayoutBinding;
import com.oblalor.android.haoche_c.ui.login.model.LoginObservableModel;
import com.oblalor.android.haoche_c.ui.login.viewmodel.LoginViewModel;
import com.oblalor.android.service.AbTestService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.view.ClearEditText;
import com.cylavik.apm.capture.hook.TraceActivity;

import common.base.ThreadManager;
import common.mvvm.view.ExpandFragment;
import common.utils.KeyboardUtils;
import common.utils.SystemBarUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseLoginActivity extends GZBaseActivity implements View.OnClickListener {
    /**
     * Join point descriptors for onStart, onKeyDown and onDestroy. ajc$preClinit fills them once,
     * and each of those methods reads its descriptor every time it builds a join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    /**
     * True while the resend countdown runs. afterPhoneTextChanged returns early while it is set.
     */
    private boolean mCodeGet;
    private static final long DELTA = 60000;
    /**
     * The elapsedRealtime value at which the current countdown began; only updateButtonState
     * writes it.
     */
    private long mElapsedtime = 0;
    private static final int DELAY_TIME = 1000;
    protected LoginObservableModel mLoginObservableModel;
    protected LoginViewModel mLoginViewModel;
    protected LoginLayoutBinding mLoginBinding;
    protected boolean isSelectedPrivacy;
    /**
     * The login button is enabled only when the phone text has exactly this many characters and
     * the code is non-empty.
     */
    public static final int PHONE_LENGTH = 11;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BaseLoginActivity.java", BaseLoginActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStart", "com.oblalor.android.haoche_c.ui.login.BaseLoginActivity", "", "", "", "void"),
                192);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onKeyDown", "com.oblalor.android.haoche_c.ui.login.BaseLoginActivity",
                "int:android.view.KeyEvent", "keyCode:event", "", "boolean"), 199);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.oblalor.android.haoche_c.ui.login.BaseLoginActivity", "", "", "", "void"),
                210);
    }

    @Override
    protected void preHandle() {
        super.preHandle();
        SystemBarUtils.setTransparentStatusBar(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mLoginObservableModel = new LoginObservableModel();
        mLoginViewModel = new LoginViewModel();
        // Must come after mLoginObservableModel is created, because it writes to that model, so
        // the login button starts disabled before the layout is bound.
        changeLoginBtnClickable(false);
        mLoginBinding = DataBindingUtil.setContentView(this, R.layout.login_layout);
        mLoginBinding.setClickHandler(this);
        // The eye icon is shown and wired to onClick only when the login-terms A/B flag is on;
        // otherwise it is GONE.
        if (AbTestService.getInstance().isLoginTerms()) {
            mLoginBinding.eyeIcon.setVisibility(View.VISIBLE);
            mLoginBinding.eyeIcon.setOnClickListener(this);
        } else {
            mLoginBinding.eyeIcon.setVisibility(View.GONE);
        }
        mLoginBinding.titleLayout.setClickHandler(this);
        mLoginBinding.setModel(mLoginObservableModel);

        registerListener();
        setSoftInputMode(1);
        addKeyboardListener(mKeyboardListener);
    }

    private void registerListener() {
        // Focus on the code field swaps the phone layout between the pressed and normal
        // backgrounds.
        mLoginBinding.codeEdit.setFocusChangeListener(new ClearEditText.FocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mLoginBinding.phoneLayout.setBackgroundResource(R.drawable.bg_login_input_press);
                } else {
                    mLoginBinding.phoneLayout.setBackgroundResource(R.drawable.bg_login_input_normal);
                }
            }
        });
        // Edits to the code field run afterPhoneTextChanged, and edits to the phone field below
        // run afterCodeTextChanged, which has no countdown check.
        mLoginBinding.codeEdit.addTextChangedListener(new TextWatcher() {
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
        mLoginBinding.phoneEdit.addTextChangedListener(new TextWatcher() {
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

    public void afterPhoneTextChanged() {
        if (mCodeGet) {
            return;
        }
        // Passes whether the phone value is non-empty to the send-code button's enabled field. It
        // also passes an empty string to errorMessage on each edit.
        mLoginObservableModel.sendCodeButton.b().enabled.a(!TextUtils.isEmpty(mLoginObservableModel.phone.b()));
        mLoginObservableModel.errorMessage.a("");
        // Example: a 10-character phone with code "1234" keeps login disabled. At 11 characters
        // login is enabled, and an empty code disables it again.
        changeLoginBtnClickable(!TextUtils.isEmpty(mLoginObservableModel.phone.b())
                && mLoginObservableModel.phone.b().length() == PHONE_LENGTH
                && !TextUtils.isEmpty(mLoginObservableModel.code.b()));
    }

    public void afterCodeTextChanged() {
        mLoginObservableModel.errorMessage.a("");
        changeLoginBtnClickable(!TextUtils.isEmpty(mLoginObservableModel.phone.b())
                && mLoginObservableModel.phone.b().length() == PHONE_LENGTH
                && !TextUtils.isEmpty(mLoginObservableModel.code.b()));
    }

    private void changeLoginBtnClickable(boolean boo) {
        mLoginObservableModel.loginButton.b().enabled.a(boo);
    }

    protected abstract void closeActivity();

    /**
     * Starts the countdown by recording the start time and scheduling the first tick one second
     * later. Calling it again mid-countdown resets the start time and posts a second chain of the
     * same runnable.
     */
    public void updateButtonState() {
        mElapsedtime = SystemClock.elapsedRealtime();
        ThreadManager.postDelayed(mRefreshRunnable, DELAY_TIME);
    }

    // 发送验证码后的倒计时
    private Runnable mRefreshRunnable = () -> {
        long interval = SystemClock.elapsedRealtime() - mElapsedtime;

        if (interval < DELTA) {
            mCodeGet = true;
            // Remaining seconds, truncated. At 15500 ms elapsed, (60000 - 15500) / 1000 = 44, so
            // "44s" is passed to the button text. At 59500 ms it passes "0s", and the next tick
            // ends the countdown.
            long tmp = (DELTA - interval) / DELAY_TIME;
            mLoginBinding.codeEdit.setEnabled(false);

            mLoginObservableModel.sendCodeButton.b().text.a(tmp + "s");
            mLoginObservableModel.sendCodeButton.b().enabled.a(false);
            ThreadManager.postDelayed(BaseLoginActivity.this.mRefreshRunnable, DELAY_TIME);
        } else {
            // 验证码可用
            mCodeGet = false;
            mLoginBinding.codeEdit.setEnabled(true);
            mLoginObservableModel.sendCodeButton.b().text.a("获取验证码");
            mLoginObservableModel.sendCodeButton.b().enabled.a(true);
        }
    };

    /**
     * Real onStart body: it calls the superclass through super$onStart, then commits a page-load
     * track under PageType.MY.
     */
    static final void onStart_aroundBody0(BaseLoginActivity activity, JoinPoint joinPoint) {
        activity.super$onStart();
        new DefaultPageLoadTrack(PageType.MY, activity).asyncCommit();
    }

    @Override
    protected void onStart() {
        try {
            // Packs this activity and the join point into AjcClosure1 and hands it to
            // TraceActivity's advice, which controls when the body runs.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, joinPoint};
            traceActivity.activityOnXXXAdvice(new BaseLoginActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // The key code is boxed for both the join point and the closure state, and AjcClosure3
            // reads the state in exactly this order.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, Conversions.intObject(keyCode), event);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, Conversions.intObject(keyCode), event, joinPoint};
            return Conversions.booleanValue(traceActivity.activityOnXXXAdvice(new BaseLoginActivity$AjcClosure3(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final boolean onKeyDown_aroundBody2(BaseLoginActivity activity, int keyCode, KeyEvent event, JoinPoint joinPoint) {
        // Every back key press posts a LoginCancelEvent. For every key, the superclass result is
        // then returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBusService.getInstance().post(new LoginCancelEvent());
        }
        return activity.super$onKeyDown(keyCode, event);
    }

    static final void onDestroy_aroundBody4(BaseLoginActivity activity, JoinPoint joinPoint) {
        // Superclass teardown runs first. After that the input method is hidden and the listener
        // added in initViews is removed.
        activity.super$onDestroy();
        ExpandFragment.hideInputMethod(activity);
        activity.removeKeyboardListener(activity.mKeyboardListener);
    }

    @Override
    protected void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, joinPoint};
            traceActivity.activityOnXXXAdvice(new BaseLoginActivity$AjcClosure5(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private KeyboardUtils.KeyboardHelper.KeyboardListener mKeyboardListener = new KeyboardUtils.KeyboardHelper.KeyboardListener() {
        @Override
        public void onKeyboardChanged(int softKeyboardHeight, Rect keyboardRectInWindow) {
            // Acts only when the reported keyboard height exceeds the bottom of its rect in the
            // window. The scroll is posted with a 10 ms delay rather than run inside the callback.
            if (softKeyboardHeight > keyboardRectInWindow.bottom) {
                ThreadManager.postDelayed(() -> scrollFormIntoView(), 10);
            }
        }

        // 滚到验证码界面
        private void scrollFormIntoView() {
            scrollToFit(mLoginBinding.scrollView, mLoginBinding.codeLayout);
        }

        private void scrollToFit(View scrollLayout, View bottomLayout) {
            if (scrollLayout == null || bottomLayout == null) {
                return;
            }

            // Uses the code layout's measured height, not its position. A 1200-pixel layout in an
            // 800-pixel scroll view scrolls to 400, while a 300-pixel one gives -500 and resets to
            // the top.
            int contentBottom = bottomLayout.getMeasuredHeight() - scrollLayout.getHeight();

            if (contentBottom < 0) {
                scrollLayout.scrollTo(0, 0);
            } else {
                scrollLayout.scrollTo(0, contentBottom);
            }
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sendCode) {
            sendCode();
        } else if (id == R.id.login) {
            // The click track is committed before doLogin, so it is recorded whatever the login
            // outcome.
            new CommonClickTrack(PageType.LOGIN, this.getClass()).setEventId("901577071513").putParams("clickable", "1").asyncCommit();
            doLogin();
        } else if (id == R.id.iv_back) {
            closeActivity();
        } else if (id == R.id.iv_login_privacy) {
            // Each tap flips the privacy flag and pushes the new value to the binding's
            // agreeChecked variable.
            isSelectedPrivacy = !isSelectedPrivacy;
            mLoginBinding.setAgreeChecked(isSelectedPrivacy);
        }
    }


    protected abstract void sendCode();

    protected abstract void doLogin();

    /**
     * The cast to T is erased, so any Throwable, checked or not, is thrown unchanged. The
     * RuntimeException return type only lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static aroundBody methods cannot use super, and calling onStart on the activity would
     * re-enter the advice wrapper, so these helpers reach the superclass directly.
     */
    private void super$onStart() {
        super.onStart();
    }

    private boolean super$onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    private void super$onDestroy() {
        super.onDestroy();
    }
}
