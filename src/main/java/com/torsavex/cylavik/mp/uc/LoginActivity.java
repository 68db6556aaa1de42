/*
 * Drives the phone-and-code login screen on top of its base activity: it reads the caller's intent
 * extras, checks the input, asks the view model to send a code or log in, and reacts to the
 * results the view model publishes. Login is requested only once the consent flag
 * isSelectedPrivacy is true, either because it was already set or because the user accepted
 * LoginPrivacyDialog. Success sets RESULT_OK and finishes the screen, failure shows the message
 * through errorTips, and both outcomes are tracked. A security toast can appear when the screen
 * pauses or the recent-apps key is pressed, throttled through mShowSecurityToast.
 */
package com.torsavex.cylavik.mp.uc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.galaxy.network.ModelString;
import com.torsavex.cylavik.mp.api.UserService;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;

import java.lang.ref.WeakReference;

/**
 * Phone-and-code login screen. The shared views, view model and binding come from
 * BaseLoginActivity; this class adds validation, the privacy-consent gate, result handling and
 * tracking. It is the phone login page that the user services open (/uc/login/phone), and the
 * one-key login's fallback (/login/local).
 */
@Route(path = "/uc/login/phone")
public class LoginActivity extends BaseLoginActivity {

    /**
     * Watches system key presses for as long as the activity lives; it is registered in
     * initHomeMonitor and unregistered in onDestroy.
     */
    private HomeMonitor mHomeMonitor;
    /**
     * True right after a security toast is shown; it blocks further toasts until the delayed reset
     * in startShowSecurityToast runs 500 ms later.
     */
    private boolean mShowSecurityToast;
    /**
     * Login source read from the LOGIN_SOURCE_KEY extra, 0 when absent; it is compared with
     * TRACKED_SOURCE to fill the page-load "from" parameter.
     */
    private int mLoginFrom = 0;
    private static final String GO_TO_SELL_CARS_PROGRESS_ACTIVITY = "go_to_sell_cars_activity";

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance gets a new intent here, so consent is cleared and the binding shows it
        // unticked; the user has to agree again before the next login.
        isSelectedPrivacy = false;
        mLoginBinding.setAgreed(isSelectedPrivacy);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mLoginBinding.setIsCodeLogin(true);
        initHomeMonitor();
        setRightsStyle();
        initData();
        // Observers are attached once per creation and route every later login and send-code
        // result into the progress dialog, errorTips and tracking.
        bindLoginLiveData();
        bindSendCodeLiveData();

        DefaultPageLoadTrack pageLoadTrack = new DefaultPageLoadTrack(PageType.LOGIN_PAGE, this);
        // "from" is "0" only when the caller passed TRACKED_SOURCE as LOGIN_SOURCE_KEY and is
        // empty otherwise; onekey_ab is always "1".
        pageLoadTrack.recordMti(MtiTrackCarExchangeConfig.buildTrackKey("login", "", "", ""))
                .putParams("onekey_ab", "1")
                .putParams("from", UserService.LoginSourceConfig.TRACKED_SOURCE == mLoginFrom ? "0" : "")
                .asyncCommit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground may show the security toast; showSecurityToast itself checks
        // whether the login page is on top and whether a toast was just shown.
        showSecurityToast();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The monitor is created in initViews, so the null check covers destruction before that
        // point; unregistering stops the key callbacks.
        if (null != mHomeMonitor) {
            mHomeMonitor.unregister();
        }
    }

    private void initHomeMonitor() {
        // Only the recent-apps key has an action, which is the security toast; home and assist key
        // presses are ignored.
        mHomeMonitor = new HomeMonitor(getApplicationContext());
        mHomeMonitor.setCallback(new HomeMonitor.KeyFunCallback() {
            @Override
            public void onHomeKey() {

            }

            @Override
            public void onAssistKey() {

            }


            @Override
            public void onRecentAppsKey() {
                showSecurityToast();
            }
        });
        mHomeMonitor.register();
    }

    private void initData() {
        Intent data = getIntent();
        // Without an intent no extras are read, so mLoginFrom stays 0 and the phone field stays
        // empty.
        if (data == null) {
            return;
        }
        // The view model reads its own extras first; the phone extra then prefills the observable
        // model and may be null.
        mLoginViewModel.loadIntentExtras(data);
        mLoginObservableModel.phone.set(data.getStringExtra("phone"));
        mLoginFrom = data.getIntExtra("LOGIN_SOURCE_KEY", 0);
        setLoginSource(mLoginFrom);
        if (!TextUtils.isEmpty(mLoginObservableModel.phone.get())) {
            //输入框光标尝试放在末尾
            mLoginBinding.etPhone.setText(mLoginObservableModel.phone.get());
            mLoginBinding.etPhone.setSelection(mLoginObservableModel.phone.get().length());
        }
    }

    private void bindSendCodeLiveData() {
        mLoginViewModel.observeAuthCode(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(Resource<ModelNoData> resource) {
                // Status -1 shows a fixed send-failure text and 2 calls the base class's
                // updateButtonState; both close the progress dialog, and any other status leaves
                // it showing.
                switch (resource.status) {
                    case -1:
                        dismissDialog();
                        mLoginObservableModel.errorTips.set("发送失败");
                        break;
                    case 2:
                        dismissDialog();
                        updateButtonState();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Commits the login-button click event. is_first_login is "0" while the mti_is_first_login
     * preference is false (its default) and "1" once a successful login has stored true; account
     * is sent only on success.
     */
    private void trackMtiLoginResult(boolean isSuccess, int errorCode, String failReason) {
        new CommonClickTrack(PageType.LOGIN_PAGE, LoginActivity.class)
                .setMti(MtiTrackCarExchangeConfig.buildTrackKey("login", "login_button", "clk", ""))
                .putParams("is_login_success", isSuccess ? "1" : "0")
                .putParams("is_first_login", !SharePreferenceManager.getInstance(getApplicationContext()).getBooleanWithFalseDefault("mti_is_first_login") ? "0" : "1")
                .putParams("account", isSuccess ? UserServiceImpl.getInstance().getUserData().account : "")
                .putParams("fail_reason ", failReason)
                .putParams("error_code ", errorCode + "")
                .putParams("login_method ", "normal")
                .asyncCommit();
    }

    private void bindLoginLiveData() {
        mLoginViewModel.observeLogin(this, new BaseObserver<Resource<ModelString<ModelLoginInfo>>>() {
            @Override
            protected void onValue(Resource<ModelString<ModelLoginInfo>> resource) {
                // -1 shows the server's message in errorTips and tracks a failure with its code; 2
                // returns RESULT_OK to the caller and closes the screen.
                switch (resource.status) {
                    case -1:
                        dismissDialog();
                        mLoginObservableModel.errorTips.set(resource.message);
                        trackMtiLoginResult(false, resource.code, resource.message);
                        break;
                    case 2:
                        dismissDialog();
                        setResult(Activity.RESULT_OK);
                        finish();
                        // Tracking runs before the preference is written, so the first successful
                        // login reports is_first_login "0" and every later one reports "1".
                        trackMtiLoginResult(true, 0, "");
                        SharePreferenceManager.getInstance(getApplicationContext()).putBoolean2("mti_is_first_login", true);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.LOGIN;
    }

    @Override
    protected void doLogin() {
        // Phone and code only need to be non-empty here; the 11-character phone check exists only
        // in sendCode.
        String phone = mLoginObservableModel.phone.get();
        String code = mLoginObservableModel.code.get();
        if (TextUtils.isEmpty(phone)) {
            mLoginObservableModel.errorTips.set(getResources().getString(R.string.login_phone_empty_tips));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            mLoginObservableModel.errorTips.set(getResources().getString(R.string.login_code_empty_tips));
            return;
        }

        // With consent already given, login starts at once. Otherwise the dialog's confirm
        // callback sets consent, updates the binding and starts the same login with the phone and
        // code captured here. Cancel only tracks the click and leaves consent false.
        if (isSelectedPrivacy) {
            showProgressDialog();
            mLoginViewModel.login(phone, code);
        } else {
            LoginPrivacyDialog dialog = new LoginPrivacyDialog(this);
            dialog.setButtonClickListener(() -> {
                new CommonClickTrack(PageType.LOGIN, getClass()).setEventId("901577071514").asyncCommit();
                isSelectedPrivacy = true;
                mLoginBinding.setAgreed(isSelectedPrivacy);
                showProgressDialog();
                mLoginViewModel.login(phone, code);
            });
            dialog.setButtonCancelListener(() -> new CommonClickTrack(PageType.LOGIN, getClass()).setEventId("901577071515").asyncCommit());
            dialog.show();
        }
    }

    @Override
    protected void sendCode() {
        String phone = mLoginObservableModel.phone.get();
        if (TextUtils.isEmpty(phone)) {
            mLoginObservableModel.errorTips.set(getResources().getString(R.string.login_phone_empty_tips));
            return;
        }
        // Only the length is checked, not the characters: "1380013800" with 10 characters gets the
        // phone-error tip, while any 11 characters pass.
        if (phone.length() != 11) {
            mLoginObservableModel.errorTips.set(getResources().getString(R.string.login_phone_error_tips));
            return;
        }
        // The progress dialog is closed by the send-code observer once the status becomes -1 or 2.
        showProgressDialog();
        mLoginViewModel.sendAuthCode(phone);
    }

    private void setRightsStyle() {
        // The agree phrase is inserted into the login_rights template and the result is parsed as
        // HTML. Each ForegroundColorSpan the markup produces becomes a link, numbered by its
        // position in the array getSpans returns.
        String agreeText = getString(R.string.login_right_agree_after_read);
        Spanned rightsText = Html.fromHtml(getString(R.string.login_rights, agreeText));
        SpannableStringBuilder builder = new SpannableStringBuilder(rightsText);
        int length = rightsText.length();

        ForegroundColorSpan[] colors = builder.getSpans(0, length, ForegroundColorSpan.class);
        for (int i = 0; i < colors.length; i++) {
            setLinkClickable(builder, colors[i], i);
        }

        // LinkMovementMethod is what lets the ClickableSpans receive taps in this TextView.
        mLoginBinding.tvRights.setMovementMethod(LinkMovementMethod.getInstance());
        mLoginBinding.tvRights.setText(builder);
    }

    private void setLinkClickable(SpannableStringBuilder clickableHtmlBuilder,
                                  ForegroundColorSpan urlSpan, int flag) {
        // The clickable span copies the color span's start, end and flags so that both cover the
        // same text; the color span stays in place and keeps the link color.
        int spanStart = clickableHtmlBuilder.getSpanStart(urlSpan);
        int spanEnd = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int spanFlags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        // flag becomes the link index: 0 opens the terms page and any other index opens the
        // privacy page.
        ClickableSpan clickableSpan = new LinkClickSpan(this, flag);
        clickableHtmlBuilder.setSpan(clickableSpan, spanStart, spanEnd, spanFlags);
    }

    /**
     * Opens the terms or privacy page for one link. The activity is held weakly, and a tap after
     * it has been collected does nothing.
     */
    static class LinkClickSpan extends ClickableSpan {

        private WeakReference<Activity> activityRef;
        private int index;

        public LinkClickSpan(Activity activity, int index) {
            this.activityRef = new WeakReference<>(activity);
            this.index = index;
        }

        @Override
        public void onClick(View widget) {
            if (activityRef == null) {
                return;
            }
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // Each tap commits two click events; the second one carries type as index + 1, so the
            // first link reports "1" and the second "2".
            new CommonClickTrack(PageType.LOGIN, LoginActivity.class).setEventId("92240357").asyncCommit();
            new CommonClickTrack(PageType.LOGIN, activity.getClass()).setEventId("901577072188").putParams("type", String.valueOf(index + 1)).asyncCommit();
            // Index 0 takes its URL from the Config_TermUrl provider and the service title; every
            // other index takes Config_PrivacyUrl and the privacy title.
            Common.getInstance()
                    .getService(OpenAPIService.class)
                    .openPageWithParams(activity,
                            index == 0 ? UserServiceImpl.getInstance().getProviders()
                                    .get("Config_TermUrl").get().toString()
                                    : UserServiceImpl.getInstance().getProviders()
                                    .get("Config_PrivacyUrl").get().toString(),
                            activity.getString(index == 0 ? R.string.login_rights_service_title : R.string.login_rights_privacy_title),
                            "");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the default underline is removed; the link keeps the color of its
            // ForegroundColorSpan.
            ds.setUnderlineText(false);
        }
    }

    private void showSecurityToast() {
        // A toast shows only while isLoginPageOnTop reports the login page on top, and at most
        // once per 500 ms. For example, onPause and a recent-apps press arriving inside the same
        // window produce one toast.
        if (!mShowSecurityToast && UserServiceImpl.isLoginPageOnTop(Common.getInstance().getAppContext())) {
            mShowSecurityToast = true;
            startShowSecurityToast();
        }
    }

    private void startShowSecurityToast() {
        // The toast uses the custom layout_toast_shell_view, sits at the bottom of the screen and
        // stays for the long duration.
        Toast t = new Toast(getApplicationContext());
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_toast_shell_view, null);
        t.setView(view);
        t.setGravity(Gravity.BOTTOM, 0, 0);
        t.setDuration(Toast.LENGTH_LONG);
        t.show();

        //500毫秒后允许再次提示
        ThreadManager.postDelayed(() -> mShowSecurityToast = false, 500);
    }

    @Override
    protected void closeActivity() {
        // Cancelling posts LoginCancelEvent for listeners, hides the keyboard and finishes; this
        // method sets no result itself.
        EventBusService.getInstance().post(new UserService.LoginCancelEvent());
        ExpandFragment.hideKeyboard(this);
        finish();
    }
}
