/*
 * Login screen that signs the user in with a phone number and SMS code, plus static entry points
 * that choose between a one-key login service and this activity. Launchers put LOGIN_SOURCE_KEY
 * and an optional phone into the intent. initViews then reads that intent, styles the terms links
 * and subscribes to the send-code and login results from mLoginViewModel. sendCode and doLogin
 * check the fields shared through mLoginObservableModel before calling the view model, and the
 * login observer finishes the screen with RESULT_OK. The isSelectedPrivacy flag gates login when
 * the terms experiment is on, and it is cleared on every onNewIntent.
 */
package com.oblalor.android.haoche_c.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.detail.BaseDetailsVrActivity;
import com.oblalor.android.haoche_c.ui.sellcar_process.SellCarsProgressActivity;
import com.oblalor.android.network.model.LoginInfoModel;
import com.oblalor.android.service.AbTestService;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.service.OneKeyLoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.OpenPageHelper;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.apm.capture.hook.TraceActivity;

import common.mvvm.model.Resource;
import common.mvvm.view.ExpandFragment;
import common.mvvm.viewmodel.BaseObserver;

import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LoginActivity extends BaseLoginActivity {

    /**
     * Intent extra key for a phone number to prefill; initData reads it and the launch helpers
     * write it.
     */
    public static final String PHONE = "phone";

    //登录成功后是否跳转卖车进度页
    private static final String GO_TO_SELL_CARS_PROGRESS_ACTIVITY = "go_to_sell_cars_activity";

    /**
     * Static join point for onNewIntent, filled once by ajc$preClinit during class initialization
     * and reused on every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Set from the intent in initData; when true, a successful login also opens the sell-car
     * progress screen.
     */
    private boolean mIsGotoSellCarsProgressActivity = false;

    static {
        ajc$preClinit();
    }

    /**
     * Describes onNewIntent (declaring class, parameter type and name, void return) so
     * TraceActivity's advice receives a join point for it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("LoginActivity.java", LoginActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onNewIntent", "com.oblalor.android.haoche_c.ui.login.LoginActivity",
                        "android.content.Intent", "intent", "", "void"), 57);
    }

    /**
     * Body of onNewIntent, run inside the tracing advice through LoginActivity$AjcClosure1;
     * because it is static, the super call has to go through super$onNewIntent.
     */
    static final void onNewIntent_aroundBody0(LoginActivity activity, Intent intent, JoinPoint point) {
        activity.super$onNewIntent(intent);
        //每次重新进入登录页都需要重新勾选隐私协议
        activity.isSelectedPrivacy = false;
        // Push the cleared flag into the binding so the bound view matches the field.
        activity.mLoginBinding.setIsSelectedPrivacy(activity.isSelectedPrivacy);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        try {
            // Packs this, the intent and the join point into a closure and hands it to
            // TraceActivity's around advice; the closure's run calls onNewIntent_aroundBody0.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, intent);
            TraceActivity activity = TraceActivity.aspectOf();
            Object[] os = {this, intent, point};
            activity.activityOnXXXAdvice(new LoginActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // rethrow$ lets any Throwable from the advice pass through unchanged, checked ones
            // included, instead of wrapping it.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // super.initViews runs first; every later step reads mLoginBinding or mLoginViewModel, and
        // this class never assigns either of them itself.
        super.initViews(savedInstanceState);
        mLoginBinding.setIsLogin(true);
        setRightsStyle();
        initData();
        bindLoginLiveData();
        bindSendCodeLiveData();
        new DefaultPageLoadTrack(PageType.LOGIN, this).asyncCommit();
    }

    private void initData() {
        Intent intent = getIntent();
        // Without an intent nothing is parsed, no phone is prefilled and the terms dialog is not
        // offered; mIsGotoSellCarsProgressActivity stays false.
        if (intent == null) {
            return;
        }
        mLoginViewModel.parseIntent(intent);
        mIsGotoSellCarsProgressActivity = intent.getBooleanExtra(GO_TO_SELL_CARS_PROGRESS_ACTIVITY, false);

        // 自动填充手机号
        mLoginObservableModel.phone.set(intent.getStringExtra(PHONE));
        // A missing extra gives null, which TextUtils.isEmpty treats as empty, so nothing is
        // prefilled; otherwise the cursor is placed after the last character.
        if (!TextUtils.isEmpty(mLoginObservableModel.phone.get())) {
            mLoginBinding.phoneEditText.setText(mLoginObservableModel.phone.get());
            mLoginBinding.phoneEditText.setSelection(mLoginObservableModel.phone.get().length());
        }

        // 隐私协议弹框
        if(mLoginViewModel.shouldShowTermsDialog()){
            // Confirming the dialog counts as accepting the terms, so a later doLogin skips
            // LoginPrivacyDialog until onNewIntent clears the flag.
            LoginTermsDialog loginTermsDialog = new LoginTermsDialog(LoginActivity.this, () -> {
                isSelectedPrivacy = true;
                mLoginBinding.setIsSelectedPrivacy(isSelectedPrivacy);
            });
            loginTermsDialog.show();
        }
    }

    private void bindSendCodeLiveData() {
        // Both outcomes close the progress dialog opened by sendCode; success calls
        // updateButtonState, failure shows a fixed failure tip, and other statuses change nothing.
        mLoginViewModel.observeSendCode(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void handle(@Nullable Resource<ModelNoData> resource) {
                // 2：成功，-1：失败
                switch (resource.status) {
                    case 2:
                        dismissDialog();
                        updateButtonState();
                        break;
                    case -1:
                        dismissDialog();
                        mLoginObservableModel.tipMessage.set("发送失败");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void bindLoginLiveData() {
        // On success the progress dialog from doLogin closes, the sell-car progress page may be
        // started, RESULT_OK is set for startForResult callers and the screen finishes; on failure
        // the server message is shown as a tip.
        mLoginViewModel.observeLogin(this, new BaseObserver<Resource<Model<LoginInfoModel>>>() {
            @Override
            protected void handle(@NonNull Resource<Model<LoginInfoModel>> resource) {
                // 2：成功，-1：失败
                switch (resource.status) {
                    case 2:
                        dismissDialog();
                        if (mIsGotoSellCarsProgressActivity) {
                            startActivity(new Intent(LoginActivity.this, SellCarsProgressActivity.class));
                        }
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case -1:
                        dismissDialog();
                        mLoginObservableModel.tipMessage.set(resource.message);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void doLogin() {

        // The privacy-dialog lambda below captures phone and code; only emptiness is checked here,
        // not the 11-character length that sendCode requires.
        final String phone = mLoginObservableModel.phone.get();
        String code = mLoginObservableModel.code.get();

        if (TextUtils.isEmpty(phone)) {
            mLoginObservableModel.tipMessage.set(getResources().getString(R.string.tips_login_phone_empty));
            return;
        }

        if (TextUtils.isEmpty(code)) {
            mLoginObservableModel.tipMessage.set(getResources().getString(R.string.tips_login_code_empty));
            return;
        }

        // The condition means: terms experiment off, or privacy already selected. Example:
        // isLoginTerms true and isSelectedPrivacy false take the else branch, so login waits for
        // the privacy dialog.
        if ((AbTestService.getInstance().isLoginTerms() && isSelectedPrivacy) || !AbTestService.getInstance().isLoginTerms()) {
            showProgressDialog();
            mLoginViewModel.login(phone, code);
        } else {
            // Accepting records the click, marks privacy as selected and logs in with the captured
            // values; cancelling only records the click, so no request is sent.
            new LoginPrivacyDialog(this).setPositiveListener(() -> {
                new CommonClickTrack(PageType.LOGIN, LoginActivity.this.getClass())
                        .setEventId("901577071514")
                        .asyncCommit();
                isSelectedPrivacy = true;
                mLoginBinding.setIsSelectedPrivacy(isSelectedPrivacy);
                showProgressDialog();
                mLoginViewModel.login(phone, code);
            }).setCancelListener(() -> new CommonClickTrack(PageType.LOGIN, LoginActivity.this.getClass())
                    .setEventId("901577071515")
                    .asyncCommit()).show();
        }
    }

    // 发送验证码
    @Override
    protected void sendCode() {
        String phone = mLoginObservableModel.phone.get();
        if (TextUtils.isEmpty(phone)) {
            mLoginObservableModel.tipMessage.set(getResources().getString(R.string.tips_login_phone_empty));
            return;
        }

        // The number must be exactly 11 characters; a 10-character input shows the phone_error tip
        // and no code is requested.
        if (phone.length() != 11) {
            mLoginObservableModel.tipMessage.set(getResources().getString(R.string.tips_login_phone_error));
            return;
        }

        // The send-code observer dismisses this progress dialog on both success and failure.
        showProgressDialog();
        mLoginViewModel.sendCode(phone);
    }

    private void setRightsStyle() {
        // Turns each ForegroundColorSpan in the login_rights HTML into a clickable link, numbered
        // in getSpans order; LinkMovementMethod is what lets the TextView deliver those clicks.
        Spanned              text        = Html.fromHtml(getString(R.string.login_rights));
        SpannableStringBuilder builder     = new SpannableStringBuilder(text);
        ForegroundColorSpan[]  urlSpans    = builder.getSpans(0, text.length(), ForegroundColorSpan.class);
        for (int i = 0; i < urlSpans.length; i++) {
            setLinkClickable(builder, urlSpans[i], i);
        }
        mLoginBinding.rightsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mLoginBinding.rightsTextView.setText(builder);
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder,
                                  final ForegroundColorSpan foregroundColorSpan, int i) {
        // The clickable span reuses the color span's start, end and flags, and the color span
        // stays in place so the text keeps its color.
        int    start        = clickableHtmlBuilder.getSpanStart(foregroundColorSpan);
        int    end          = clickableHtmlBuilder.getSpanEnd(foregroundColorSpan);
        int    flags        = clickableHtmlBuilder.getSpanFlags(foregroundColorSpan);
        ClickableSpan linkClick = new LinkClickSpan(this, i);
        clickableHtmlBuilder.setSpan(linkClick, start, end, flags);
    }

    /**
     * Link over the terms text: index 0 opens the service agreement and any other index opens the
     * privacy policy, each with its matching title.
     */
    static class LinkClickSpan extends ClickableSpan {

        //弱引用持有Activity
        private WeakReference<Activity> activityRef;
        private int                     linkIndex;

        public LinkClickSpan(Activity activity, int i) {
            this.activityRef = new WeakReference<>(activity);
            this.linkIndex = i;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (activityRef == null) {
                return;
            }

            // The activity is held weakly, so a click after it has been collected does nothing.
            Activity context = activityRef.get();
            if (context == null) {
                return;
            }

            new CommonClickTrack(PageType.LOGIN, LoginActivity.class).setEventId("92240357").asyncCommit();
            OpenPageHelper.open(context,
                    linkIndex == 0 ? GlobleConfigService.getInstance().getServiceAgreementUrl()
                            : GlobleConfigService.getInstance().getPrivacyPolicyUrl(),
                    context.getString(linkIndex == 0 ? R.string.login_rights_service_title :
                            R.string.login_rights_privacy_title),
                    "");
        }

        /**
         * Does not call super, so ClickableSpan's default link color and underline are not
         * applied; the text keeps the color span's color and has no underline.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }


    @Override
    protected void closeActivity() {
        // Posts LoginCancelEvent so subscribers learn that login was abandoned, then hides the
        // keyboard before finishing.
        EventBusService.getInstance().post(new LoginCancelEvent());

        // 隐藏键盘
        ExpandFragment.hideInputMethod(this);
        finish();
    }

    /**
     * Defaults are login source 0 and an empty phone, which startLocal leaves out of the intent.
     */
    public static void start(Context context) {
        start(context,0);
    }
    public static void start(Context context,int loginSource) {
        start(context,loginSource,"");
    }
    public static void start(Context context, String phoneNumber) {
        start(context,0,phoneNumber);
    }
    public static void start(Context context, int loginSource, String phoneNumber) {
        // A null context does nothing. With the login experiment on and an Activity context, the
        // source and phone go to the one-key login service; otherwise, non-Activity contexts
        // included, this screen starts through startLocal.
        if (context != null) {
            if (AbTestService.getInstance().isLoginAbTest()
                    && (context instanceof Activity)) {
                Intent intent = new Intent();
                intent.putExtra("LOGIN_SOURCE_KEY", loginSource);
                intent.putExtra(LoginActivity.PHONE, phoneNumber);
                OneKeyLoginService.getInstance().startOneKeyLogin((Activity) context, intent,
                        OneKeyLoginService.getInstance().getOneKeyLoginClickListener());
            } else {
                startLocal(context,loginSource,phoneNumber);
            }
        }
    }

    public static void startForResult(Activity activity, int requestCode) {
        if (activity != null) {
            // The request code doubles as LOGIN_SOURCE_KEY; the one-key path also sets
            // isNeedResultCallback, while the local path starts this screen for result directly.
            if (AbTestService.getInstance().isLoginAbTest()) {
                Intent intent = new Intent();
                intent.putExtra("LOGIN_SOURCE_KEY", requestCode);
                intent.putExtra("isNeedResultCallback", true);
                OneKeyLoginService.getInstance().startOneKeyLogin(activity, intent,
                        OneKeyLoginService.getInstance().getOneKeyLoginClickListener());
            } else {
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("LOGIN_SOURCE_KEY", requestCode);
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }

    public static void startLocal(Context context, int loginSource, String phoneNumber) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen; a
        // BaseDetailsVrActivity caller is switched to portrait first, and the phone extra is added
        // only when it is non-empty.
        if (context != null) {
            if (context instanceof BaseDetailsVrActivity) {
                ((BaseDetailsVrActivity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("LOGIN_SOURCE_KEY", loginSource);
            if (!TextUtils.isEmpty(phoneNumber)) {
                intent.putExtra(PHONE, phoneNumber);
            }
            context.startActivity(intent);
        }
    }

    public static void startForResultLocal(Activity activity, int requestCode) {
        // Skips the experiment check and always starts this screen, using the request code as
        // LOGIN_SOURCE_KEY as well.
        if (activity != null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("LOGIN_SOURCE_KEY", requestCode);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.LOGIN;
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Casting to the type parameter lets a checked Throwable escape a method that declares
        // none; the throw always happens, and the return type only lets callers write throw.
        throw (T) thrown;
    }

    private void super$onNewIntent(Intent p0) {
        // Gives the static onNewIntent_aroundBody0 access to Activity's onNewIntent, which it
        // cannot call with super itself.
        super.onNewIntent(p0);
    }
}
