/*
 * Verifies a given phone number by SMS code on the shared login layout, with the phone field
 * locked to the number passed in. Both sending and verifying go through repositories that publish
 * Resource results into LiveData fields. The observers registered in onCreate react to those
 * results: a sent code starts the 60-second resend countdown, and a verified code closes the
 * screen as a success. Every exit path goes through closeActivity, which posts LoginResultEvent
 * with the outcome.
 */
package com.oblalor.android.haoche_c.ui;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.utils.ToastUtils;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.main.fragment.login.repository.CodeSendRepository;
import com.oblalor.android.haoche_c.ui.main.fragment.login.repository.PhoneVerifyRepository;
import com.oblalor.android.data.event.auth.LoginResultEvent;
import com.oblalor.android.network.retrofit.Model;

import common.mvvm.model.Resource;

import de.greenrobot.event.EventBus;

public class PhoneAuthActivity extends BaseActivity implements View.OnClickListener {
    private static final String EXTRA_PHONE = "phone";

    /**
     * Starts the screen for a result with request code 0 and always returns true.
     */
    public static boolean start(Activity activity, String phone) {
        final Intent intent = new Intent(activity, PhoneAuthActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        activity.startActivityForResult(intent, 0);
        return true;
    }

    private ImageView mBackView;
    private EditText mPhoneView, mCodeView;
    private TextView mSendCodeView, mLoginView;
    private TextView mDesc;
    /**
     * Each repository writes into its paired LiveData, which is observed in
     * bindCodeAndPhoneLiveData.
     */
    private final CodeSendRepository mCodeSendRepository = new CodeSendRepository();
    private final MutableLiveData<Resource<Model>> mCodeSendLiveData = new MutableLiveData<>();
    private final PhoneVerifyRepository mPhoneVerifyRepository = new PhoneVerifyRepository();
    private final MutableLiveData<Resource<Model>> mPhoneVerifyLiveData = new MutableLiveData<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.login_layout);
        final TextView tvTitle = (TextView) findViewById(R.id.ftv_title_name);
        tvTitle.setText("手机号验证");
        mDesc = (TextView) findViewById(R.id.login_desc);
        mDesc.setText("验证号码，帮助我们联系您~");
        mBackView = (ImageView) findViewById(R.id.iv_back);
        mPhoneView = (EditText) findViewById(R.id.phone);
        mCodeView = (EditText) findViewById(R.id.code);
        mSendCodeView = (TextView) findViewById(R.id.sendCode);
        mLoginView = (TextView) findViewById(R.id.login);
        // Disabled so the number passed by the caller is the one verified; the user cannot edit
        // it.
        mPhoneView.setEnabled(false);
        mPhoneView.setText(getIntent().getStringExtra(EXTRA_PHONE));
        mLoginView.setText("验证");
        mLoginView.setOnClickListener(this);
        mSendCodeView.setOnClickListener(this);
        mBackView.setOnClickListener(this);
        bindCodeAndPhoneLiveData();
    }

    /**
     * Observers are tied to this activity's lifecycle, so results are delivered only while it is
     * at least started. Each change dismisses the progress dialog before looking at the status,
     * and statuses other than 2 and −1 change nothing else.
     */
    private void bindCodeAndPhoneLiveData() {
        mCodeSendLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable final Object o) {
                //noinspection unchecked
                handleResource((Resource<Model>) o);
            }

            public void handleResource(@Nullable final Resource<Model> resource) {
                dismissDialog();
                if (resource != null) {
                    // status 2 is success, -1 is failure
                    switch (resource.status) {
                        case 2:
                            elapsedtime = SystemClock.elapsedRealtime();
                            updateButtonState();
                            ToastUtils.show("发送成功");
                            break;
                        case -1:
                            ToastUtils.show("发送失败");
                            break;
                    }
                }

            }
        });
        // Only a verify success closes the screen; a failure leaves it open so the user can retry.
        mPhoneVerifyLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable final Object o) {
                //noinspection unchecked
                handleResource((Resource<Model>) o);
            }

            public void handleResource(@Nullable final Resource<Model> resource) {
                dismissDialog();
                if (resource != null) {
                    switch (resource.status) {
                        case 2:
                            closeActivity(true);
                            break;
                        case -1:
                            ToastUtils.show("验证失败");
                            break;
                    }
                }

            }
        });
    }

    /**
     * Same checks as in the login screen: the phone must be non-empty and exactly 11 characters
     * before a code is requested.
     */
    private void sendCode() {
        String phone = mPhoneView.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号不能为空");
        } else if (phone.length() != 11) {
            ToastUtils.show("手机号不合法");
        } else {
            showProgressDialog();
            // The result arrives later through mCodeSendLiveData, whose observer dismisses the
            // dialog shown above.
            mCodeSendRepository.send(mCodeSendLiveData, phone);
        }
    }

    private void authPhone() {
        String phone = mPhoneView.getText().toString();
        String code = mCodeView.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号不能为空");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.show("确认码不能为空");

        } else {
            showProgressDialog();
            mPhoneVerifyRepository.verify(mPhoneVerifyLiveData, phone, code);
        }
    }

    /**
     * Countdown length in milliseconds; the runnable below shows (DELTA − elapsed) / 1000 whole
     * seconds, for example 47 after 12.5 s.
     */
    private static final long DELTA = 60 * 1000;

    long elapsedtime = 0;
    private final Handler mHandler = new Handler();

    Runnable mRefreshRunnable = new Runnable() {

        @Override
        public void run() {
            long delta = SystemClock.elapsedRealtime() - elapsedtime;
            if (delta < DELTA) {
                long time = (DELTA - delta) / 1000;
                mSendCodeView.setText("(" + time + "s)后获取");
                mSendCodeView.setEnabled(false);
                mSendCodeView.setBackgroundResource(R.color.login_button_disable);
                mHandler.postDelayed(mRefreshRunnable, 1000);
            } else {
                mHandler.removeCallbacks(mRefreshRunnable);
                mSendCodeView.setEnabled(true);
                mSendCodeView.setBackgroundResource(R.drawable.login_button_selector);
                mSendCodeView.setText("重新获取");
            }
        }
    };

    /**
     * Clears any pending tick before scheduling the next, so repeated sends keep a single
     * countdown chain.
     */
    private void updateButtonState() {
        mHandler.removeCallbacks(mRefreshRunnable);
        mHandler.postDelayed(mRefreshRunnable, 1000);

    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mPhoneView.getWindowToken(), 0);
    }

    /**
     * Back, the back arrow and swipe-to-close all report the verification as unsuccessful.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks so the runnable does not keep re-posting after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected String getStatisticPageName() {
        return "登陆页";
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                closeActivity(false);
                break;
            case R.id.sendCode:
                sendCode();
                break;
            case R.id.login:
                authPhone();
                break;
        }
    }

    @Override
    protected void onSwipeToClose() {
        closeActivity(false);
    }

    /**
     * Posts the outcome before finishing so listeners learn the result whichever path closed the
     * screen; passing 0, 0 to overridePendingTransition turns off the exit animation.
     */
    private void closeActivity(final boolean isAuthSuccess) {
        hideSoftInput();
        EventBus.getDefault().post(new LoginResultEvent(isAuthSuccess));
        finish();
        overridePendingTransition(0, 0);
    }
}
