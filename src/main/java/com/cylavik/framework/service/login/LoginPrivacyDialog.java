/*
 * Builds a non-cancelable confirmation dialog showing the same rights text as the login screen,
 * with clickable terms and privacy links. The constructor builds both the dialog and its message
 * at once; callers then set listeners and call show. Confirm runs the click listener and cancel
 * runs the cancel listener, each with a track. The helpers that need the activity read it from a
 * weak reference and do nothing once it is gone.
 */
package com.cylavik.framework.service.login;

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

import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.service.R;

import common.base.Common;

import java.lang.ref.WeakReference;

class LoginPrivacyDialog {
    /**
     * Weak reference that keeps the dialog helpers and link spans from holding the activity alive.
     */
    private WeakReference<Activity> activityRef;
    private Dialog dialog;
    private LoginPrivacyDialog.ButtonClickListener clickListener;
    private LoginPrivacyDialog.ButtonCancelListener cancelListener;

    public LoginPrivacyDialog(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        // 构建Dialog
        SimpleDialog.Builder builder = new SimpleDialog.Builder(activity);
        builder.setType(2);
        builder.setCancelable(false);
        // The confirm track and callback run only when a click listener is set; with none, this
        // handler does nothing.
        builder.setPositiveButton(activity.getString(R.string.collection_btn_ok), v -> {
            if (clickListener != null) {
                new TrackLoginPrivacyOkBtnClick(activity).asyncCommit();
                clickListener.onConfirm();
            }
        });
        // The cancel listener is optional, but the cancel track is committed on every press.
        builder.setNegativeButton(activity.getString(R.string.collection_btn_cancel), v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            new TrackLoginPrivacyCancelBtnClick(activity).asyncCommit();
        });
        dialog = builder.build();
        // The message is built after build() because its view is looked up in the dialog's window.
        // It is applied only when the window, the activity and the built text are all present.
        SpannableStringBuilder stringBuilder = buildMessage();
        // 设置消息区域
        if (null != dialog.getWindow() && null != activity && null != stringBuilder) {
            TextView dialogMessage = dialog.getWindow().findViewById(R.id.message);
            dialogMessage.setMovementMethod(LinkMovementMethod.getInstance());
            dialogMessage.setText(stringBuilder);
            // The transparent highlight color hides the tint that LinkMovementMethod shows on a
            // tapped link.
            dialogMessage.setHighlightColor(activity.getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * Same as the login screen's span overlay, except that it skips the span when the activity has
     * been collected.
     */
    private void applyLinkSpan(SpannableStringBuilder clickableHtmlBuilder, final ForegroundColorSpan span, final int linkIndex) {
        if (activityRef == null) {
            return;
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        int start = clickableHtmlBuilder.getSpanStart(span);
        int end = clickableHtmlBuilder.getSpanEnd(span);
        int flags = clickableHtmlBuilder.getSpanFlags(span);
        ClickableSpan clickableSpan = new PrivacyClickSpan(activity, linkIndex);

        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    /**
     * Always uses the after-read wording, even when the login screen shows the auto-agree wording.
     * Returns null without an activity, and the constructor then leaves the message empty.
     */
    private SpannableStringBuilder buildMessage() {
        if (activityRef == null) {
            return null;
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return null;
        }

        String userAgreementValue = activity.getString(R.string.login_right_agree_after_read);
        Spanned spanned = Html.fromHtml(activity.getString(R.string.login_rights, userAgreementValue));
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(spanned);
        ForegroundColorSpan[] foregroundColorSpans = stringBuilder.getSpans(0, spanned.length(), ForegroundColorSpan.class);

        for (int i = 0; i < foregroundColorSpans.length; i++) {
            applyLinkSpan(stringBuilder, foregroundColorSpans[i], i);
        }

        return stringBuilder;
    }

    /**
     * Skips showing for a collected, destroyed or finishing activity. The destroyed check runs
     * only on API 17 and later, because isDestroyed was added there. An already visible dialog is
     * not shown again.
     */
    public void show() {
        if (activityRef == null) {
            return;
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return;
            }
        }

        if (activity.isFinishing()) {
            return;
        }

        if (dialog.isShowing()) {
            return;
        }

        dialog.show();
    }

    public LoginPrivacyDialog setClickListener(LoginPrivacyDialog.ButtonClickListener listener) {
        clickListener = listener;
        return this;
    }

    public LoginPrivacyDialog setCancelListener(LoginPrivacyDialog.ButtonCancelListener listener) {
        cancelListener = listener;
        return this;
    }

    /**
     * Works like the login screen's link span but commits only one track per click.
     */
    static class PrivacyClickSpan extends ClickableSpan {
        private WeakReference<Activity> activityRef;
        private int linkIndex;

        public PrivacyClickSpan(Activity activity, int index) {
            this.activityRef = new WeakReference<>(activity);
            this.linkIndex = index;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
            // Also clears any shadow layer, so the links are drawn without a shadow.
            ds.clearShadowLayer();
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

            new CommonClickTrack(PageType.LOGIN, LoginActivity.class)
                    .setEventId("92240357")
                    .asyncCommit();

            //启动URL对应的Activity WEB页
            Common.getInstance().getService(OpenAPIService.class)
                    .openWebView(activity,
                            (linkIndex == 0) ? GlobleConfigService.getInstance().getTermUrl() : GlobleConfigService.getInstance().getPrivacyUrl(),
                            (linkIndex == 0) ? activity.getString(R.string.login_rights_service_title) : activity.getString(R.string.login_rights_privacy_title),
                            "");
        }
    }

    public interface ButtonCancelListener {
        void onCancel();
    }

    public interface ButtonClickListener {
        void onConfirm();
    }
}
