/*
 * Runs a phone-number verification screen on top of the login layout from BaseLoginActivity. The
 * number comes in through the launching Intent and is shown read-only, so the user only requests
 * and enters a code. sendCode checks the number and asks LoginViewModel to send a code. doLogin
 * checks phone and code, may first require the privacy dialog, then asks the view model to verify.
 * Results come back through the two LiveData observers registered in initViews, which hide the
 * progress dialog and then either show a toast or finish. Every exit goes through close, which
 * posts a PhoneVerificationEvent saying whether verification succeeded.
 */
package com.oblalor.android.haoche_c.ui.login;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.oblalor.android.data.event.user.PhoneVerificationEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.service.AbTestService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.android.network.Model;

import common.mvvm.model.Resource;
import common.mvvm.view.ExpandFragment;

public class PhoneAuthActivity extends BaseLoginActivity {

    /**
     * Intent extra key; start writes it and initViews reads it back.
     */
    private static final String EXTRA_PHONE = "phone";

    /**
     * Opens the screen with request code 0 and always returns true. The verification outcome
     * reaches other code through the PhoneVerificationEvent posted in close.
     */
    public static boolean start(Activity activity, String phone) {
        Intent intent = new Intent(activity, PhoneAuthActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        activity.startActivityForResult(intent, 0);
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Runs the base setup first; the lines below then replace its texts and phone field for
        // verification mode.
        super.initViews(savedInstanceState);
        mLoginBinding.tvTitle.setText("手机号验证");
        mLoginBinding.tvSubTitle.setText("验证号码，帮助我们联系您~");
        // The phone field is locked and its clear icon hidden, so the number passed in the Intent
        // cannot be edited here.
        mLoginBinding.etPhone.setEnabled(false);
        mLoginBinding.etPhone.setClearIconVisible(false);
        // If the extra is missing the phone is null, and both sendCode and doLogin stop at their
        // empty-phone toast.
        mLoginObservableModel.phone.set(getIntent().getStringExtra(EXTRA_PHONE));
        mLoginBinding.btnLogin.setText("验证");
        bindCodeAndPhoneLiveData();
    }

    private void bindCodeAndPhoneLiveData() {
        // Receives the results of sendVerifyCode, which sendCode below triggers; the raw Observer
        // is why the value is cast.
        mLoginViewModel.observeSendCodeResult(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleSendCodeResult((Resource<Model>) o);
            }

            public void handleSendCodeResult(@Nullable Resource<Model> resource) {
                // Runs on every emission, including null and statuses other than -1 and 2, so the
                // loading dialog shown by sendCode is always hidden once a result arrives.
                dismissDialog();
                if (resource == null) {
                    return;
                }
                // Only -1 (toast) and 2 (button refresh) are handled; any other status is ignored.
                switch (resource.status) {
                    case -1:
                        mLoginObservableModel.toast.set("发送失败");
                        break;
                    case 2:
                        updateButtonState(); // 更新获取验证码按钮状态
                        break;
                    default:
                        break;
                }
            }
        });
        // Receives the results of verifyPhone, which doLogin triggers.
        mLoginViewModel.observeVerifyResult(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleVerifyResult((Resource<Model>) o);
            }

            public void handleVerifyResult(@Nullable Resource<Model> resource) {
                dismissDialog();
                if (resource == null) {
                    return;
                }
                switch (resource.status) {
                    case -1:
                        mLoginObservableModel.toast.set("验证失败");
                        break;
                    case 2: {
                        // Status 2 leaves the screen and reports success through the event posted
                        // in close.
                        close(true);
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void doLogin() {
        // Overridden so the login button verifies the code instead of logging in.
        final String phone = mLoginObservableModel.phone.get();
        final String code = mLoginObservableModel.code.get();
        if (TextUtils.isEmpty(phone)) {
            mLoginObservableModel.toast.set(getResources().getString(R.string.tips_login_phone_empty));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            mLoginObservableModel.toast.set(getResources().getString(R.string.tips_login_code_empty));
            return;
        }
        // Verification goes ahead at once when the login-terms test is off, or when it is on and
        // privacy is already selected; otherwise the privacy dialog is shown first.
        if ((AbTestService.getInstance().isLoginTerms() && isSelectedPrivacy) || !AbTestService.getInstance().isLoginTerms()) {
            showProgressDialog();
            mLoginViewModel.verifyPhone(phone, code);
        } else {
            // On confirm, the flag and the binding are set so that later taps skip the dialog, and
            // then the same verify steps run.
            new LoginPrivacyDialog(this).setPositiveListener(() -> {
                this.isSelectedPrivacy = true;
                mLoginBinding.setIsSelectedPrivacy(this.isSelectedPrivacy);
                showProgressDialog();
                mLoginViewModel.verifyPhone(phone, code);
            }).show();
        }
    }

    @Override
    public void sendCode() {
        final String phone = mLoginObservableModel.phone.get();
        if (TextUtils.isEmpty(phone)) {
            // 手机号为空
            mLoginObservableModel.toast.set(getResources().getString(R.string.tips_login_phone_empty));
            return;
        }
        // Only the length is checked: a 10-character number gets the error toast, while 11
        // non-digit characters would pass.
        if (phone.length() != 11) {
            // 手机长度不对
            mLoginObservableModel.toast.set(getResources().getString(R.string.tips_login_phone_error));
            return;
        }
        // 显示等待loading
        showProgressDialog();
        // 发送验证码请求
        mLoginViewModel.sendVerifyCode(phone);
    }

    @Override
    protected void closeActivity() {
        // Backing out reports a failed verification.
        close(false);
    }

    /**
     * Hides the keyboard, posts the result, and finishes with no transition animation (0, 0).
     */
    private void close(boolean result) {
        ExpandFragment.hideInputMethod(this);
        EventBusService.getInstance().post(new PhoneVerificationEvent(result));
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.LOGIN;
    }

}
