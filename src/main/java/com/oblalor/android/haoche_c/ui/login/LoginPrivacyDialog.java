/*
 * Non-cancelable confirmation dialog that asks the user to accept the service agreement and
 * privacy policy before login. The constructor builds a SimpleDialog with OK and cancel buttons
 * and fills its message view with the login_rights HTML, whose colored ranges become links.
 * Callers chain setPositiveListener and setCancelListener and then call show, as
 * LoginActivity.doLogin does. Button clicks record tracking events and forward to those listeners.
 */
package com.oblalor.android.haoche_c.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.login_behavior.LoginPrivacyCancelBtnClickTrack;
import com.oblalor.android.statistic.track.login_behavior.LoginPrivacyOkBtnClickTrack;
import com.oblalor.android.utils.OpenPageHelper;

import java.lang.ref.WeakReference;

public class LoginPrivacyDialog {

    private Dialog                  dialog;
    private Activity                activity;
    private ButtonClickListener     positiveListener;
    private ButtonCancelListener     cancelListener;


    public LoginPrivacyDialog(Activity activity) {
        this.activity = activity;
        this.dialog = new  SimpleDialog.Builder(activity)
                .setType(2)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.collection_btn_ok),
                        view -> onPositiveClick(activity, view))
                .setNegativeButton(activity.getString(R.string.collection_btn_cancel),
                        view -> onCancelClick(activity, view))
                .build();

        // The message TextView is looked up by R.id.message in the built dialog; the transparent
        // highlight color stops a pressed link from painting a highlight background.
        if (dialog.getWindow() != null) {
            TextView textView = dialog.getWindow().findViewById(R.id.message);
            // 支持文本点击
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(buildPrivacyText());
            textView.setHighlightColor(this.activity.getResources()
                    .getColor(android.R.color.transparent));
        }
    }

    private void onPositiveClick(Activity context, View view) {
        // With no positive listener set, the click is ignored entirely, tracking event included.
        if (positiveListener == null) {
            return;
        }

        new LoginPrivacyOkBtnClickTrack(context).asyncCommit();
        positiveListener.positiveButtonClick();
    }

    private void onCancelClick(Activity context, View view) {
        // Unlike the positive button, the cancel click is tracked even when no listener is set.
        if (cancelListener != null) {
            cancelListener.cancelButtonClick();
        }
        new LoginPrivacyCancelBtnClickTrack(context).asyncCommit();
    }

    private SpannableStringBuilder buildPrivacyText() {
        // Same link building as LoginActivity.setRightsStyle: colored spans are numbered in
        // getSpans order, and index 0 maps to the service agreement.
        Spanned                text        = Html.fromHtml(activity.getString(R.string.login_rights));
        SpannableStringBuilder builder     = new SpannableStringBuilder(text);
        ForegroundColorSpan[]  urlSpans    = builder.getSpans(0, text.length(), ForegroundColorSpan.class);
        for (int i = 0; i < urlSpans.length; i++) {
            linkifySpan(builder, urlSpans[i], i);
        }
        return builder;
    }

    protected void linkifySpan(SpannableStringBuilder ssb,
                               ForegroundColorSpan span, int index) {
        // The clickable span covers the color span's exact range with the same flags, and the
        // color span stays.
        int              start        = ssb.getSpanStart(span);
        int              end          = ssb.getSpanEnd(span);
        int              flags        = ssb.getSpanFlags(span);
        ClickableSpan    urlClickSpan = new PrivacyClickSpan(activity, index);
        ssb.setSpan(urlClickSpan, start, end, flags);

    }

    /**
     * Behaves like LoginActivity.LinkClickSpan and reports the same event and page, but drawing
     * also clears any shadow layer.
     */
    static class PrivacyClickSpan extends ClickableSpan {

        //弱引用持有Activity
        private WeakReference<Activity> activityRef;
        private int                     linkIndex;

        public PrivacyClickSpan(Activity activity, int i) {
            this.activityRef = new WeakReference<>(activity);
            this.linkIndex = i;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (activityRef == null) {
                return;
            }

            // The activity is held weakly, so a click after it is gone does nothing.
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

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }


    public void show() {

        // Showing is skipped for a missing, destroyed or finishing activity, and when the dialog
        // is already visible, so repeated calls never stack windows; the destroyed check runs only
        // from API 17, where isDestroyed exists.
        if (activity == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) return;
        if (activity.isFinishing()) return;

        if (dialog.isShowing()) return;
        dialog.show();
    }


    public LoginPrivacyDialog setPositiveListener(ButtonClickListener positiveListener) {
        // Both setters return this for chaining, and they must be called before the buttons are
        // clicked to take effect.
        this.positiveListener = positiveListener;
        return this;
    }

    public LoginPrivacyDialog setCancelListener(ButtonCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public interface ButtonClickListener {
        void positiveButtonClick();
    }
    public interface ButtonCancelListener {
        void cancelButtonClick();
    }
}
