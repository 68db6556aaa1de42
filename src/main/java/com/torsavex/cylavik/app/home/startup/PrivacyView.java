/*
 * Custom layout that shows the privacy consent text with clickable links and two buttons.
 * setupViews inflates the layout into this view and formats the text resource with the agreement
 * version from PrivacyService. It then replaces each HTML link with a ClickableSpan that opens the
 * link in a viewing activity. Button clicks arrive in onClick, are debounced and tracked, and are
 * forwarded to the OnPermissionCLickListener, which PrivacyFragment supplies.
 */
package com.torsavex.cylavik.app.home.startup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.app.home.R;
import com.torsavex.cylavik.app.home.databinding.DialogPrivacyBinding;
import com.torsavex.cylavik.bls.api.PrivacyService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.DLog;
import com.torsavex.cylavik.bls.common.base.utils.ViewClickDoubleChecker;
import com.torsavex.cylavik.bls.common.track.PageType;

public class PrivacyView extends LinearLayout implements View.OnClickListener{
    /**
     * Every constructor assigns this before setupViews, because setupViews and the link spans use
     * it.
     */
    private final Context context;
    private DialogPrivacyBinding binding;
    private OnPermissionCLickListener permissionClickListener;
    public PrivacyView(Context context) {
        super(context);
        this.context = context;
        setupViews();
    }

    public PrivacyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupViews();
    }

    public PrivacyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupViews();
    }

    /**
     * Example: text with two <a> tags yields two URLSpan objects, each replaced by a ClickableSpan
     * over the same characters. Text without links comes back unchanged as a
     * SpannableStringBuilder.
     */
    private CharSequence linkifyHtml(String html) {
        // 解析html，并将标签<a href=""></a>转化为URLSpan
        CharSequence text = Html.fromHtml(html);
        // 使用SpannableStringBuilder获取上一步的结果产生的URLSpan对象，并转换为我们的Span
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        URLSpan[] urls = ssb.getSpans(0, text.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            replaceUrlSpan(ssb, span);
        }
        return ssb;
    }

    private void setupViews() {
        // Passing true attaches the inflated layout as a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_privacy, this, true);
        // Hands this view to the binding as its click listener variable; onClick below tells the
        // two buttons apart by id.
        binding.setOnClickListener(this);
        // Without LinkMovementMethod the TextView does not pass touches to its ClickableSpans, so
        // the links would not react.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvContent.setText(linkifyHtml(getContext().getString(R.string.privacy_text, Common.getService(PrivacyService.class).getAgreementVersion())));
    }

    private void replaceUrlSpan(SpannableStringBuilder ssb, final URLSpan urlSpan) {
        try {
            // 获取链接原来的开始位置和结束位置
            int start = ssb.getSpanStart(urlSpan);
            int end = ssb.getSpanEnd(urlSpan);
            int flags = ssb.getSpanFlags(urlSpan);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Each guard ignores the click: no context, no span, or an empty or missing
                    // URL.
                    if (null == context) {
                        return;
                    }
                    if (null == urlSpan) {
                        return;
                    } else {
                        String url = urlSpan.getURL();
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(intent);
                    }

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    int color = Color.parseColor("#22AC38");
                    ds.setColor(color);
                    // Links are drawn in a fixed color without underline.
                    ds.setUnderlineText(false);
                }
            };
            ssb.removeSpan(urlSpan);
            ssb.setSpan(clickableSpan, start, end, flags);
        } catch (Exception e) {
            // If a replacement fails, the message is logged and the loop in linkifyHtml moves on
            // to the next span.
            DLog.c("LoginTermsDialog", e.getMessage());
        }
    }
    @Override
    public void onClick(View v) {

        if (R.id.btn_confirm == v.getId()) {
            // The shared debounce check runs before the listener check, so a quick second tap on
            // either button is dropped.
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                return;
            }
            if (permissionClickListener != null) {
                // Tracking runs only when consent was already stored, and it runs before onAgree,
                // so a first-time agreement is not reported here.
                if (Common.getService(PrivacyService.class).isPrivacyAgreed()) {
                    TrackingHelper.track(new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.SPLASH.getName(), "", PrivacyView.class.getSimpleName())
                            .setEventId("901577071739")
                            .getParams());
                }
                permissionClickListener.onAgree();
            }

        }
        if ((R.id.btn_cancel == v.getId())) {
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                return;
            }
            if (permissionClickListener != null) {
                // Unlike confirm, the refuse event is tracked after the listener has run.
                permissionClickListener.onRefuse();
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.SPLASH.getName(), "", PrivacyView.class.getSimpleName())
                        .setEventId("901577071741")
                        .getParams());
            }
        }

    }

    public void setPermissionClickListener(OnPermissionCLickListener listener) {
        this.permissionClickListener = listener;
    }

    public interface OnPermissionCLickListener {
        void onAgree();

        void onRefuse();
    }
}
