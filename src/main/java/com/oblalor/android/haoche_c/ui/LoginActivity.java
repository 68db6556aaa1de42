/*
 * Runs an SMS-code phone login: the user sends a code to an 11-character number, then submits
 * phone and code; a successful response stores the login and hands the user identity to the
 * analytics, web, push and crash-reporting components. After storing the login it uploads the
 * device location and opens the sell-car progress screen when the caller asked for it. It returns
 * RESULT_OK and finishes. A one-time subscription sync runs after a login while a
 * shared-preferences flag is unset. The send-code button shows a 60-second countdown driven by a
 * Handler re-posting a runnable that reads the send time.
 */
package com.oblalor.android.haoche_c.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.oblalor.android.HaoCheApplication;
import com.oblalor.android.component.location.client.LocationListener;
import com.oblalor.android.data.event.login.LoginCancelEvent;
import com.oblalor.android.data.user.LoginManager;
import com.oblalor.android.data.prefs.PrefsHelper;
import com.oblalor.android.utils.AppLog;
import com.oblalor.android.utils.ListUtils;
import com.oblalor.android.utils.LocationHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.push.MiPushController;
import com.oblalor.android.haoche_c.ui.html5.manager.Html5Manager;
import com.oblalor.android.haoche_c.ui.more.SellCarsProgressActivity;
import com.oblalor.android.network.api.LocationUploader;
import com.oblalor.android.network.api.account.HttpClient;
import com.oblalor.android.network.api.base.EmptyResponse;
import com.oblalor.android.network.api.base.ResponseCallback;
import com.oblalor.android.network.api.base.ResponseData;
import com.oblalor.android.network.api.subscribe.SubscribeService;
import com.oblalor.android.network.model.LoginInfoModel;
import com.oblalor.android.statistic.track.ListStartStat;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.OmegaUtil;

import de.greenrobot.event.EventBus;

import tech.cylavik.component.webviewbridge.api.GetUserInfoAction;

public class LoginActivity extends BaseActivity {

    /**
     * Preference key for the subscription-sync flag; it is read in onCreate and written by
     * synchrSubscribe.
     */
    private static final String ISSYNCHRSUBSCRIBE = "isSynchrSubscribe";
    public static final String PHONE = "phone";
    public static final String GO_TO_SELL_CARS_PROGRESS_ACTIVITY = "go_to_sell_cars_activity";
    private ImageView backView;
    private EditText phoneView, codeView;
    private TextView sendCodeView, loginView;
    private String mPhone;
    /**
     * Set from the intent extra of the same name; when true, processLoginInfo starts
     * SellCarsProgressActivity before finishing.
     */
    private boolean isGotoSellCarsProgressActivity = false;

    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    /**
     * Read only once in onCreate, so a flag written during this login affects only later instances
     * of the activity.
     */
    private boolean isSynchrSubscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.login_layout);
        // The optional "phone" extra pre-fills the phone field; a missing extra gives null, which
        // leaves the field empty.
        mPhone = getIntent().getStringExtra("phone");
        sharedPreferences = PrefsHelper.getInstance(HaoCheApplication.getInstance()).getPreferences();
        editor = sharedPreferences.edit();
        isSynchrSubscribe = sharedPreferences.getBoolean(ISSYNCHRSUBSCRIBE, false);
        TextView fTitle = (TextView) findViewById(R.id.ftv_title_name);
        fTitle.setText("登录");
        backView = (ImageView) findViewById(R.id.iv_back);
        phoneView = (EditText) findViewById(R.id.phone);
        codeView = (EditText) findViewById(R.id.code);
        sendCodeView = (TextView) findViewById(R.id.sendCode);
        loginView = (TextView) findViewById(R.id.login);

        loginView.setOnClickListener(listener);
        sendCodeView.setOnClickListener(listener);
        backView.setOnClickListener(listener);
        isGotoSellCarsProgressActivity = getIntent().getBooleanExtra(GO_TO_SELL_CARS_PROGRESS_ACTIVITY, false);
        phoneView.setText(mPhone);
    }

    @Override
    protected void onStart() {
        super.onStart();
        new ListStartStat(PageType.MY, this).start();
    }

    /**
     * Handles the back arrow, send-code and login views. The back arrow cancels login by posting
     * LoginCancelEvent and hiding the keyboard before finishing.
     */
    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.iv_back:
                    EventBus.getDefault().post(new LoginCancelEvent());
                    hideSoftInput();
                    finish();
                    break;
                case R.id.sendCode:
                    sendCode();
                    break;
                case R.id.login:
                    login();
                    break;
            }
        }
    };

    /**
     * Sends only when the phone text is exactly 11 characters; empty and wrong-length input each
     * show their own toast and make no request.
     */
    private void sendCode() {
        String phone = phoneView.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();

        } else if (phone.length() != 11) {
            Toast.makeText(this, "手机号不合法", Toast.LENGTH_SHORT).show();
        } else {
            showProgressDialog();
            HttpClient.getInstance().requestSmsCode(phone, new ResponseCallback<EmptyResponse>() {
                @Override
                protected void onSuccess(EmptyResponse data) {
                    dismissDialog();
                    // Records the send time, measured on the uptime clock, that mRefreshRunnable
                    // counts down from; updateButtonState then starts the ticks.
                    elapsedtime = SystemClock.elapsedRealtime();
                    updateButtonState();
                    Toast.makeText(LoginActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                protected void onFailure(int statusCode, String errorMsg) {
                    dismissDialog();
                    Toast.makeText(LoginActivity.this, "发送失败" + errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * Checks only that phone and code are non-empty, with no length check here; the server decides
     * whether the pair is valid.
     */
    private void login() {
        String phone = phoneView.getText().toString();
        String code = codeView.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "确认码不能为空", Toast.LENGTH_SHORT).show();

        } else {
            showProgressDialog();
            HttpClient.getInstance().login(phone, code, new ResponseCallback<ResponseData<LoginInfoModel>>() {
                @Override
                protected void onSuccess(ResponseData<LoginInfoModel> data) {
                    // The progress dialog stays up until processLoginInfo dismisses it.
                    processLoginInfo(data.data);
                }

                @Override
                protected void onFailure(int statusCode, String errorMsg) {
                    dismissDialog();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Receives the login payload from a successful login response and applies it to the app's
     * components before closing the screen.
     */
    private void processLoginInfo(LoginInfoModel data) {
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        dismissDialog();
        LoginManager.getInstance().saveLoginInfo(data.mPhone, data.mUserId, data.mToken, data.mExpiresIn);
        // GetUserInfoAction.UserInfo is an inner class, so it is built through an outer
        // GetUserInfoAction instance; it carries phone, user id and token to Html5Manager.
        GetUserInfoAction.UserInfo userInfo = new GetUserInfoAction().new UserInfo();
        userInfo.phone = data.mPhone;
        userInfo.userId = data.mUserId;
        userInfo.token = data.mToken;
        OmegaUtil.getInstance().setUserId(userInfo.userId);
        Html5Manager.getInstance().setUserInfo(userInfo);
        LoginManager.getInstance().syncUserData();
        MiPushController.getInstance().bind();
        Crashlytics.b(LoginManager.getInstance().getUserId());
        // Uses a cached position when there is one; otherwise asks the application for a fix, and
        // the listener uploads it when it arrives.
        if (LocationHelper.getInstance().hasLocation()) {
            // Joined as longitude then latitude. The listener path below uses the same order.
            LocationUploader.getInstance().upload(ListUtils.join(",", LocationHelper.getInstance().getLongitude(), LocationHelper.getInstance().getLatitude()));
        } else {
            HaoCheApplication.getInstance().requestLocation(createLocationListener());
        }
        if (isGotoSellCarsProgressActivity) {
            startActivity(new Intent(this, SellCarsProgressActivity.class));
        }
        // The result is set and finish is called before the sync, but finish does not end this
        // method, so synchrSubscribe is still reached.
        setResult(RESULT_OK);
        finish();
        // Runs only until a sync has succeeded once: success stores true, and failure stores false
        // so a later login retries.
        if (!isSynchrSubscribe) {
            synchrSubscribe();
        }
    }

    /**
     * Length of the resend countdown in milliseconds, 60 seconds.
     */
    private static final long DELTA = 60 * 1000;

    /**
     * Uptime in milliseconds when the last code was sent; 0 until a send succeeds.
     */
    long elapsedtime = 0;
    private Handler mHandler = new Handler();

    /**
     * Ticks once per second while fewer than 60 s have passed since the send. For example, 12 500
     * ms after the send it shows (60000 − 12500) / 1000 = 47, because integer division drops the
     * half second. Once 60 s have passed it re-enables the button and stops re-posting.
     */
    Runnable mRefreshRunnable = new Runnable() {

        @Override
        public void run() {
            long delta = SystemClock.elapsedRealtime() - elapsedtime;
            if (delta < DELTA) {
                long time = (DELTA - delta) / 1000;
                sendCodeView.setText("(" + time + "s)后获取");
                sendCodeView.setEnabled(false);
                sendCodeView.setBackgroundResource(R.color.login_button_disable);
                mHandler.postDelayed(mRefreshRunnable, 1000);
            } else {
                mHandler.removeCallbacks(mRefreshRunnable);
                sendCodeView.setEnabled(true);
                sendCodeView.setBackgroundResource(R.drawable.login_button_selector);
                sendCodeView.setText("重新获取");
            }
        }
    };

    /**
     * Removing any pending tick first keeps a repeated send from running two countdown chains at
     * once; the first tick comes one second after the send.
     */
    private void updateButtonState() {
        mHandler.removeCallbacks(mRefreshRunnable);
        mHandler.postDelayed(mRefreshRunnable, 1000);

    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(phoneView.getWindowToken(), 0);
    }

    /**
     * The hardware back key posts the same cancel event as the back arrow. Returning true consumes
     * the key, so the default back handling does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            EventBus.getDefault().post(new LoginCancelEvent());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Calls the subscribe service and records in preferences whether the call succeeded.
     */
    private void synchrSubscribe() {
        SubscribeService.getInstance().subscribe(new ResponseCallback<EmptyResponse>() {
            @Override
            protected void onSuccess(EmptyResponse data) {
                editor.putBoolean(ISSYNCHRSUBSCRIBE, true);
                editor.apply();
            }

            @Override
            protected void onFailure(int statusCode, String errorMsg) {
                AppLog.log("LoginActivity", errorMsg);
                editor.putBoolean(ISSYNCHRSUBSCRIBE, false);
                editor.apply();
            }
        });
    }

    /**
     * Uploads "longitude,latitude", the same order as the cached-location path, or an empty string
     * when locating fails.
     */
    public LocationListener createLocationListener() {
        return new LocationListener(HaoCheApplication.getInstance().getLocationClient()) {
            @Override
            public void onLocationChanged(String province, String city, double latitude, double longitude) {
                LocationUploader.getInstance().upload(ListUtils.join(",", String.valueOf(longitude), String.valueOf(latitude)));
            }

            @Override
            public void onLocationError() {
                LocationUploader.getInstance().upload("");
            }
        };
    }

    @Override
    protected String getStatisticPageName() {
        return "登陆页";
    }
}
