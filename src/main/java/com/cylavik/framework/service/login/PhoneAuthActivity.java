/*
 * Reuses the login screen to verify a phone number that is already known: initViews retitles the
 * page, locks the phone field to the intent's phone extra and wires up the code-send and verify
 * LiveData. sendCode checks the number and asks the view model for a code. doLogin checks the
 * phone and code, makes the user accept the privacy terms when the A/B test requires it, then
 * calls verifyPhone. On both closing paths, after success or through closeActivity, the screen
 * posts a PhoneVerificationEvent with the outcome before finishing.
 */
package com.cylavik.framework.service.login;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.oblalor.android.data.event.user.PhoneVerificationEvent;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.android.network.Model;
import com.cylavik.framework.service.R;

import common.mvvm.model.Resource;
import common.mvvm.view.ExpandFragment;

public class PhoneAuthActivity extends BaseLoginActivity {

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mLoginBinding.tvTitle.setText("手机号验证");
        mLoginBinding.tvSubTitle.setText("验证号码，帮助我们联系您~");
        // The field is disabled so the number cannot be edited; the phone comes only from the
        // extra, and a missing extra leaves it null, which sendCode and doLogin reject as empty.
        mLoginBinding.etPhone.setEnabled(false);
        mLoginBinding.etPhone.setClearIconVisible(false);
        mLoginObservableModel.phone.set(getIntent().getStringExtra("phone"));
        mLoginBinding.btnLogin.setText("验证");
        // These observers use this activity as lifecycle owner, so they stop delivering once it is
        // destroyed.
        bindCodeAndPhoneLiveData();
    }

    private void bindCodeAndPhoneLiveData() {
        mLoginViewModel.observeCodeSend(this, new Observer<Resource<Model>>() {
            @Override
            public void onChanged(@Nullable Resource<Model> resource) {
                // The dismissal comes before the null check, so the progress dialog shown by
                // sendCode closes on every delivery.
                dismissDialog();
                if (resource == null) {
                    return;
                }
                switch (resource.status) {
                    case -1: // 错误
                        mLoginObservableModel.errorTip.set("发送失败");
                        break;
                    case 2: // 成功
                        // Only status 2 reaches updateButtonState; any other status except -1
                        // leaves the button and the tip unchanged.
                        updateButtonState();
                        break;
                }
            }
        });
        mLoginViewModel.observePhoneVerify(this, new Observer<Resource<Model>>() {
            @Override
            public void onChanged(@Nullable Resource<Model> resource) {
                dismissDialog();
                if (resource == null) {
                    return;
                }
                switch (resource.status) {
                    case -1: // 错误
                        mLoginObservableModel.errorTip.set("验证失败");
                        break;
                    case 2: // 成功
                        // Success ends the screen with a positive verification event; failure
                        // keeps it open with an error tip so the user can retry.
                        close(true);
                        break;
                }
            }
        });
    }

    @Override
    public void sendCode() {
        String phone = mLoginObservableModel.phone.get();
        if (TextUtils.isEmpty(phone)) {
            mLoginObservableModel.errorTip.set(getResources().getString(
                    R.string.login_phone_empty_tips));
            return;
        }
        // Only the length is checked: any 11-character string passes, while a 10-digit number gets
        // the error tip without a request.
        if (phone.length() != 11) {
            mLoginObservableModel.errorTip.set(getResources().getString(
                    R.string.login_phone_error_tips));
            return;
        }
        showProgressDialog();
        mLoginViewModel.requestCode(phone);
    }

    @Override
    protected void doLogin() {
        // 弹窗隐私协议
        String phone = mLoginObservableModel.phone.get();
        String code = mLoginObservableModel.code.get();
        if (TextUtils.isEmpty(phone)) {
            mLoginObservableModel.errorTip.set(getResources().getString(
                    R.string.login_phone_empty_tips));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            mLoginObservableModel.errorTip.set(getResources().getString(
                    R.string.login_code_empty_tips));
            return;
        }
        // Verification starts at once when no privacy check is needed, or when it is needed and
        // already accepted. Example: check needed and isSelectedPrivacy false shows the dialog
        // instead.
        if (!AbTestServiceImpl.getInstance().needPrivacyCheck() || isSelectedPrivacy && AbTestServiceImpl.getInstance().needPrivacyCheck()) {
            showProgressDialog();
            mLoginViewModel.verifyPhone(phone, code);
        } else {
            LoginPrivacyDialog loginPrivacyDialog = new LoginPrivacyDialog(PhoneAuthActivity.this);
            // Accepting marks privacy as selected in both the field and the binding, then
            // continues with the same phone and code captured before the dialog opened.
            loginPrivacyDialog.setClickListener(() -> {
                isSelectedPrivacy = true;
                mLoginBinding.setIsSelectedPrivacy(isSelectedPrivacy);
                showProgressDialog();
                mLoginViewModel.verifyPhone(phone, code);
            });
            loginPrivacyDialog.show();
        }
    }

    /**
     * Hides the keyboard before finishing; overridePendingTransition(0, 0) after finish removes
     * the exit animation.
     */
    private void close(boolean isVerified) {
        ExpandFragment.hideInputMethod(this);
        EventBusService.getInstance().post(new PhoneVerificationEvent(isVerified));
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void closeActivity() {
        // Leaving through the inherited close action reports the phone as not verified.
        close(false);
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.LOGIN;
    }
}
