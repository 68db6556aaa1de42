/*
 * Full-screen dialog that shows server-supplied login terms HTML, turns each URL in it into a
 * tracked link and reports confirmation through OnConfirmClickListener. onCreate inflates the
 * bound layout, routes its clicks to onClick and sizes the window to the screen. show records an
 * exposure event and stores the current privacy version and a shown flag in the login_info store
 * before displaying. Every click handled by onClick ends in dismiss, which, like show, is skipped
 * when the activity is destroyed or finishing.
 */
package com.oblalor.android.haoche_c.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.DialogLoginTermsBinding;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.OpenPageHelper;
import com.cylavik.bra.Bra;
import com.cylavik.statistic.StatisticTrack;

import common.base.Common;

public class LoginTermsDialog extends Dialog implements View.OnClickListener {

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    /**
     * Called only for the confirm button; it may be null, and then confirming just dismisses.
     */
    private OnConfirmClickListener confirmListener;

    private final Activity activity;
    private DialogLoginTermsBinding binding;

    public LoginTermsDialog(Activity activity, OnConfirmClickListener confirmListener) {
        super(activity);
        this.activity = activity;
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, as Android requires for window
        // features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        binding = DialogLoginTermsBinding.inflate(LayoutInflater.from(activity));
        binding.setClickListener(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(binding.getRoot(), params);
        binding.contentView.setText(buildTermsText());
        binding.contentView.setMovementMethod(LinkMovementMethod.getInstance());


        Window window = getWindow();
        //设置窗口弹出动画
        window.setWindowAnimations(R.style.myWindowAnimation);
        window.setGravity(Gravity.CENTER);
        //背景遮罩透明度
        window.setDimAmount(0.4f);
        //窗口背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // Width and height come from DisplayUtil's screen size, so the centered dim layer and
        // content cover the whole screen.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = DisplayUtil.getScreenWidth();
        wl.height = DisplayUtil.getScreenHeight();
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
    }

    private void replaceUrlSpan(SpannableStringBuilder builder, URLSpan urlSpan) {
        // The original URLSpan is removed so its default handling does not also fire, and a
        // ClickableSpan on the same range with the same flags takes over; any exception is logged
        // with its message and the caller's loop moves on.
        try {
            int start = builder.getSpanStart(urlSpan);
            int end = builder.getSpanEnd(urlSpan);
            int flags = builder.getSpanFlags(urlSpan);
            ClickableSpan spanClick = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The URL is still read from the removed span captured here; the page opens
                    // with the context from Common and a fixed title.
                    new CommonClickTrack(PageType.LOGIN, LoginTermsDialog.class)
                            .setEventId("901545642567")
                            .putParams("url", urlSpan.getURL())
                            .asyncCommit();
                    OpenPageHelper.open(Common.getInstance().getContext(), urlSpan.getURL(), "示例应用", "");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Fixed color and no underline, set without calling super so ClickableSpan's
                    // default link styling is not used.
                    ds.setColor(Color.parseColor("#00191D"));
                    ds.setUnderlineText(false);
                }
            };
            builder.removeSpan(urlSpan);
            builder.setSpan(spanClick, start, end, flags);
        } catch (Exception e) {
            DLog.d("LoginTermsDialog", e.getMessage());
        }
    }

    private CharSequence buildTermsText() {
        // An HTML string without anchors yields no URLSpan, so the text stays plain.
        Spanned text = Html.fromHtml(GlobleConfigService.getInstance().getLoginTermsHtml());
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        URLSpan[] urlSpans = builder.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            replaceUrlSpan(builder, urlSpan);
        }
        return builder;
    }

    @Override
    public void show() {
        if (activity == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) return;
        if (activity.isFinishing()) return;
        if (isShowing()) return;

        new CommonClickTrack(StatisticTrack.StatisticTrackType.BESEEN, PageType.LOGIN, LoginTermsDialog.class)
                .setEventId("901545642566")
                .asyncCommit();

        // Both writes go to the same login_info store, and they happen only when the dialog passes
        // the guards above.
        Bra.getInstance("login_info")
                .put("privacy_version", GlobleConfigService.getInstance().getPrivacyVersion());
        Bra.getInstance("login_info")
                .put("hasShow", true);

        super.show();
    }

    @Override
    public void dismiss() {
        if (activity == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) return;
        if (activity.isFinishing()) return;
        if (!isShowing()) return;

        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Confirm tracks the click and notifies the listener, close only tracks it; any click
        // routed here, other views included, then dismisses.
        if (R.id.btn_confirm == v.getId()) {
            new CommonClickTrack(StatisticTrack.StatisticTrackType.CLICK, PageType.LOGIN, LoginTermsDialog.class)
                    .setEventId("901545642569")
                    .asyncCommit();
            if (confirmListener != null) {
                confirmListener.onConfirmClick();
            }
        } else if (R.id.img_close == v.getId()) {
            new CommonClickTrack(StatisticTrack.StatisticTrackType.CLICK, PageType.LOGIN, LoginTermsDialog.class)
                    .setEventId("901545642570")
                    .asyncCommit();
        }
        dismiss();
    }
}
