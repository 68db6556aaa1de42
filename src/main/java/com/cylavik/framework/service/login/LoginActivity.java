/*
 * Runs the phone-and-code login screen on top of BaseLoginActivity. initViews reads the launching
 * Intent, renders the clickable rights text and subscribes to the view model's login and send-code
 * results, then commits a page-load track. sendCode and doLogin check the fields of the shared
 * observable model, show a progress dialog and hand the request to the view model. The observers
 * dismiss that dialog when a result arrives, and either put an error into the model or, on login
 * success, may open the sell-car progress screen and finish with RESULT_OK. doLogin can first
 * require privacy consent through LoginPrivacyDialog.
 */
package com.cylavik.framework.service.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.oblalor.android.data.event.login.LoginCancelEvent;
import com.oblalor.android.haoche_c.ui.sellcar_process.SellCarsProgressActivity;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.android.network.ModelString;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.service.R;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.view.ExpandFragment;
import common.mvvm.viewmodel.BaseObserver;

import java.lang.ref.WeakReference;

public class LoginActivity extends BaseLoginActivity {

    /**
     * Intent extra key; when its value is true, a successful login also starts
     * SellCarsProgressActivity before this screen finishes.
     */
    private static final String GO_TO_SELL_CARS_PROGRESS_ACTIVITY = "go_to_sell_cars_activity";
    private boolean mIsGotoSellCarsProgressActivity = false;
    /**
     * Login source from the LOGIN_SOURCE_KEY extra, defaulting to 0; it feeds both setLoginSource
     * and the page-load track.
     */
    private int mLoginFrom = 0;

    @Override
    public PageType getTrackingPageType() {
        return PageType.LOGIN;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mLoginBinding.setIsCodeLogin(true);
        setRightsStyle();
        // initData must run before the track below, otherwise setFrom would get the default 0
        // instead of the source from the Intent.
        initData();
        bindLoginLiveData();
        bindSendCodeLiveData();

        DefaultPageLoadTrack track = new DefaultPageLoadTrack(PageType.LOGIN, this);
        track.setFrom(mLoginFrom);
        // onekey_ab is "1" when the A/B service enables one-key login and "0" otherwise.
        track.putParams("onekey_ab", AbTestServiceImpl.getInstance().isOneKeyLogin() ? "1" : "0").asyncCommit();
    }

    /**
     * Observes login results tied to this activity's lifecycle. Only statuses -1 and 2 dismiss the
     * progress dialog, so with any other status it stays up until one of those arrives.
     */
    private void bindLoginLiveData() {
        mLoginViewModel.observeLogin(this, new BaseObserver<Resource<ModelString<ModelLoginInfo>>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelString<ModelLoginInfo>> resource) {
                switch (resource.status) {
                    case -1:
                        dismissDialog();
                        // 登录失败
                        mLoginObservableModel.errorMessage.set(resource.message);
                        break;
                    // Success path: the optional sell-car screen is started before finish, and
                    // RESULT_OK is set before finish so the caller receives it.
                    case 2:
                        dismissDialog();
                        if (mIsGotoSellCarsProgressActivity) {
                            startActivity(new Intent(LoginActivity.this, SellCarsProgressActivity.class));
                        }
                        setResult(RESULT_OK);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Observes send-code results. Failure shows a fixed message rather than resource.message, and
     * success refreshes the send button through updateButtonState.
     */
    private void bindSendCodeLiveData() {
        mLoginViewModel.observeSendCode(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@Nullable Resource<ModelNoData> resource) {
                switch (resource.status) {
                    case -1:
                        dismissDialog();
                        // 发送失败
                        mLoginObservableModel.errorMessage.set("发送失败");
                        break;
                    case 2:
                        dismissDialog();
                        // 发送成功
                        updateButtonState();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Checks in order: an empty phone gets the empty tip, then any length other than 11 gets the
     * format tip. For example, a 10-character entry is rejected and no request is sent.
     */
    @Override
    protected void sendCode() {
        final String phone = mLoginObservableModel.phone.get();

        if (TextUtils.isEmpty(phone)) {
            mLoginObservableModel.errorMessage.set(getResources().getString(R.string.login_phone_empty_tips));
            return;
        }

        if (phone.length() != 11) {
            mLoginObservableModel.errorMessage.set(getResources().getString(R.string.login_phone_error_tips));
            return;
        }

        // 发送验证码
        showProgressDialog();
        mLoginViewModel.sendCode(phone);
    }

    /**
     * Resets privacy consent in both the field and the binding, so an instance brought back by a
     * new Intent asks for consent again before the next login.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isSelectedPrivacy = false;
        mLoginBinding.setSelectedPrivacy(isSelectedPrivacy);
    }

    /**
     * Checks that phone and code are non-empty; unlike sendCode there is no length check here.
     * When the A/B service requires privacy confirmation and consent is not yet given, the login
     * waits for the dialog. Otherwise it starts at once.
     */
    @Override
    protected void doLogin() {
        final String phone = mLoginObservableModel.phone.get();
        final String code = mLoginObservableModel.code.get();

        if (TextUtils.isEmpty(phone)) {
            mLoginObservableModel.errorMessage.set(getResources().getString(R.string.login_phone_empty_tips));
            return;
        }

        if (TextUtils.isEmpty(code)) {
            mLoginObservableModel.errorMessage.set(getResources().getString(R.string.login_code_empty_tips));
            return;
        }

        if (AbTestServiceImpl.getInstance().isPrivacyConfirmRequired() && !isSelectedPrivacy) {
            LoginPrivacyDialog dialog = new LoginPrivacyDialog(this);
            // Confirm stores consent in the field and the binding, so a later doLogin skips the
            // dialog, then starts the same login as the else branch.
            dialog.setClickListener(() -> {
                //隐私政策确认埋点
                new CommonClickTrack(PageType.LOGIN, LoginActivity.class)
                        .setEventId("901577071514")
                        .asyncCommit();
                isSelectedPrivacy = true;
                mLoginBinding.setSelectedPrivacy(isSelectedPrivacy);
                // 登录
                showProgressDialog();
                mLoginViewModel.login(phone, code);
            });
            // Cancel only commits a click track. No login starts and consent stays false.
            dialog.setCancelListener(() -> new CommonClickTrack(PageType.LOGIN, LoginActivity.class)
                    .setEventId("901577071515")
                    .asyncCommit());
            dialog.show();
        } else {
            // 登录
            showProgressDialog();
            mLoginViewModel.login(phone, code);
        }
    }

    @Override
    protected void closeActivity() {
        // Posts LoginCancelEvent so subscribers learn the login was abandoned, and hides the
        // keyboard before the activity finishes.
        EventBusService.getInstance().post(new LoginCancelEvent());
        ExpandFragment.hideInputMethod(this);
        finish();
    }

    /**
     * Without an Intent it returns at once, leaving the defaults: no sell-car redirect, source 0
     * and the phone field untouched.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // The view model reads its own state from the Intent before the extras below are applied
        // here.
        mLoginViewModel.initFromIntent(intent);

        mIsGotoSellCarsProgressActivity = intent.getBooleanExtra(GO_TO_SELL_CARS_PROGRESS_ACTIVITY, false);
        mLoginObservableModel.phone.set(
                intent.getStringExtra("phone"));

        mLoginFrom = intent.getIntExtra("LOGIN_SOURCE_KEY", 0);
        setLoginSource(mLoginFrom);

        // Prefills the edit text only for a non-empty phone and puts the cursor at the end; an
        // 11-character phone gives selection 11.
        if (!TextUtils.isEmpty(mLoginObservableModel.phone.get())) {
            mLoginBinding.phoneEdit.setText(mLoginObservableModel.phone.get());
            mLoginBinding.phoneEdit.setSelection(mLoginObservableModel.phone.get().length());
        }
    }

    /**
     * Uses the auto-agree wording only when the A/B service enables it and does not block it, and
     * the after-read wording otherwise. The text is put into the login_rights HTML, and each
     * ForegroundColorSpan there becomes a clickable link. LinkMovementMethod is needed for taps to
     * reach those spans.
     */
    private void setRightsStyle() {
        String userAgreementValue = getString(R.string.login_right_agree_after_read);
        if (AbTestServiceImpl.getInstance().isRightsAgreeAuto() && !AbTestServiceImpl.getInstance().isRightsAgreeAutoBlocked()) {
            userAgreementValue = getString(R.string.login_right_agree_auto);
        }

        Spanned spanned = Html.fromHtml(getString(R.string.login_rights, userAgreementValue));
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(spanned);
        // The order of this array sets each linkIndex: index 0 opens the terms page, and any other
        // index opens the privacy page.
        ForegroundColorSpan[] foregroundColorSpans = stringBuilder.getSpans(0, spanned.length(), ForegroundColorSpan.class);

        for (int i = 0; i < foregroundColorSpans.length; i++) {
            setLinkClickable(stringBuilder, foregroundColorSpans[i], i);
        }

        mLoginBinding.rightsText.setMovementMethod(LinkMovementMethod.getInstance());
        mLoginBinding.rightsText.setText(stringBuilder);
    }

    /**
     * Lays a LinkClickSpan over the exact range and flags of the color span. The color span stays
     * in place, so the text keeps its color.
     */
    private void setLinkClickable(SpannableStringBuilder clickableHtmlBuilder, final ForegroundColorSpan span, final int linkIndex) {
        int start = clickableHtmlBuilder.getSpanStart(span);
        int end = clickableHtmlBuilder.getSpanEnd(span);
        int flags = clickableHtmlBuilder.getSpanFlags(span);
        ClickableSpan clickableSpan = new LinkClickSpan(this, linkIndex);

        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    /**
     * Holds the activity weakly, so the span stored in the TextView does not keep a closed
     * activity alive; after the activity is collected, a click does nothing.
     */
    static class LinkClickSpan extends ClickableSpan {
        private WeakReference<Activity> activityRef;
        private int linkIndex;

        public LinkClickSpan(Activity activity, int index) {
            this.activityRef = new WeakReference<>(activity);
            this.linkIndex = index;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Does not call super, which skips ClickableSpan's link color and underline. The text
            // keeps its ForegroundColorSpan color, with no underline.
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (activityRef == null) {
                return;
            }

            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // Each click commits two tracks; the second carries type = linkIndex + 1, so the first
            // link reports "1" and the second "2".
            new CommonClickTrack(PageType.LOGIN, LoginActivity.class)
                    .setEventId("92240357")
                    .asyncCommit();
            // Then opens the chosen URL in a web view with the matching title: terms for index 0,
            // privacy otherwise.
            new CommonClickTrack(PageType.LOGIN, activity.getClass())
                    .setEventId("901577072188")
                    .putParams("type", String.valueOf((linkIndex + 1)))
                    .asyncCommit();

            //启动URL对应的Activity WEB页
            Common.getInstance().getService(OpenAPIService.class)
                    .openWebView(activity,
                            (linkIndex == 0) ? GlobleConfigService.getInstance().getTermUrl() : GlobleConfigService.getInstance().getPrivacyUrl(),
                            (linkIndex == 0) ? activity.getString(R.string.login_rights_service_title) : activity.getString(R.string.login_rights_privacy_title),
                            "");
        }
    }
}
