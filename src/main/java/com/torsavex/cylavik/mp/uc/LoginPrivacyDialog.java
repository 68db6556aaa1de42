/*
 * Modal consent dialog that repeats the login rights text with tappable terms and privacy links
 * and reports the user's choice through two listener interfaces. The constructor builds a
 * SimpleDialog and puts the linked text into its message view; the caller then sets the listeners
 * and calls show. Confirm is tracked and forwarded only when a click listener is set, while cancel
 * is tracked every time. The activity is held through a WeakReference, and show does nothing once
 * the activity is gone, destroyed or finishing.
 */
package com.torsavex.cylavik.mp.uc;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.torsavex.galaxy.common.base.Common;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.views.SimpleDialog;

import java.lang.ref.WeakReference;

class LoginPrivacyDialog {

    /**
     * Each method that needs the activity reads it from here and returns early once it has been
     * collected.
     */
    private WeakReference<Activity> activityRef;
    private Dialog dialog;
    private ButtonClickListener clickListener;
    private ButtonCancelListener cancelListener;

    public LoginPrivacyDialog(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        String btnPositiveText = "确定";
        String btnNegativeText = "取消";
        // The button lambdas use the activity passed to the constructor, not the weak reference.
        dialog = new SimpleDialog.Builder(activity)
                .setType(2)
                .setCancelable(false)
                .setPositiveButton(btnPositiveText, (v) -> onPositiveClick(activity, v))
                .setNegativeButton(btnNegativeText, (v) -> onCancelClick(activity, v))
                .create();

        SpannableStringBuilder message = buildPrivacyText();
        // When the window, the activity or the built text is missing, the message view is left
        // untouched and no links are set.
        if (dialog.getWindow() == null || activity == null || message == null) {
            return;
        }
        TextView tvMsg = dialog.getWindow().findViewById(R.id.message);
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        tvMsg.setText(message);
        // A transparent highlight keeps a tapped link from showing a colored background.
        tvMsg.setHighlightColor(activity.getResources().getColor(android.R.color.transparent));
    }

    private void onPositiveClick(Activity activity, View view) {
        // Without a click listener, a confirm press is neither tracked nor forwarded.
        if (clickListener != null) {
            new TrackLoginPrivacyOkBtnClick(activity).asyncCommit();
            clickListener.positiveButtonClick();
        }
    }

    private void onCancelClick(Activity activity, View view) {
        if (cancelListener != null) {
            cancelListener.cancelButtonClick();
        }
        // Cancel is tracked even when no cancel listener was set.
        new TrackLoginPrivacyCancelBtnClick(activity).asyncCommit();
    }

    /**
     * Builds the same text as the login screen's rights line: the agree phrase goes into
     * login_rights, the HTML is parsed, and each ForegroundColorSpan becomes a PrivacyClickSpan
     * indexed by array order. Returns null when the activity is gone.
     */
    private SpannableStringBuilder buildPrivacyText() {
        if (activityRef == null) {
            return null;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return null;
        }
        String agreeText = activity.getString(R.string.login_right_agree_after_read);
        Spanned message = Html.fromHtml(activity.getString(R.string.login_rights, agreeText));
        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        int length = message.length();

        ForegroundColorSpan[] colors = builder.getSpans(0, length, ForegroundColorSpan.class);
        for (int i = 0; i < colors.length; i++) {
            setLinkClickable(builder, colors[i], i);
        }
        return builder;
    }

    private void setLinkClickable(SpannableStringBuilder clickableHtmlBuilder,
                                  ForegroundColorSpan urlSpan, int flag) {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        int spanStart = clickableHtmlBuilder.getSpanStart(urlSpan);
        int spanEnd = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int spanFlags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        // Index 0 links to the terms page and any other index to the privacy page.
        ClickableSpan clickableSpan = new PrivacyClickSpan(activity, flag);
        clickableHtmlBuilder.setSpan(clickableSpan, spanStart, spanEnd, spanFlags);
    }

    public void show() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // isDestroyed exists only from API 17, so older devices rely on the isFinishing check
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return;
            }
        }
        if (activity.isFinishing()) {
            return;
        }
        // Calling show again while the dialog is visible is ignored, so repeated login taps do not
        // stack dialogs.
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    /**
     * The new listener replaces any earlier one, and the method returns this so that the setters
     * can be chained.
     */
    public LoginPrivacyDialog setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.clickListener = buttonClickListener;
        return this;
    }

    public LoginPrivacyDialog setButtonCancelListener(ButtonCancelListener buttonClickListener) {
        this.cancelListener = buttonClickListener;
        return this;
    }

    public interface ButtonClickListener {
        void positiveButtonClick();
    }

    public interface ButtonCancelListener {
        void cancelButtonClick();
    }

    /**
     * Works like the login screen's LinkClickSpan but commits a single click event per tap and
     * also clears the paint's shadow layer.
     */
    static class PrivacyClickSpan extends ClickableSpan {

        private WeakReference<Activity> activityRef;
        private int index;

        public PrivacyClickSpan(Activity activity, int index) {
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
            new CommonClickTrack(PageType.LOGIN, LoginActivity.class).setEventId("92240357").asyncCommit();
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
            // Draws the link without underline or shadow; its color comes from the
            // ForegroundColorSpan left in the text.
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }
}
