/*
 * A custom layout that shows the privacy notice with its policy link and two buttons, and reports
 * button taps to a single listener. Each constructor inflates the data-binding layout into this
 * view and renders policyHtml. Html.fromHtml turns the anchor into a URLSpan, which is swapped for
 * a ClickableSpan that opens the URL through OpenAPIService. Taps on btn_confirm and btn_cancel
 * call canGoBack and onCancel on the listener set by setPermissionClickListener, and each tap
 * sends a click event.
 */
package com.cylavik.startup.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.startup.R;
import com.cylavik.startup.databinding.DialogPermissionGuideLayoutBinding;

public class PermissionGuideView extends LinearLayout implements View.OnClickListener {
    private final Context context;
    private DialogPermissionGuideLayoutBinding binding;
    private OnPermissionCLickListener listener;

    /**
     * The field is built during field initialization, which runs before any constructor body, so
     * initView sees it filled. The privacy URL is read from GlobleConfigService once per view
     * instance and placed in the anchor's href.
     */
    String policyHtml = "<span style='font-family: PingFangSC-Regular;font-size: 28px;color: #5F6670;line-height: 22px;'>亲爱的用户，感谢您一直以来的支持！为了更好地保护您的权益，同时遵守相关监管要求，我们更新了<a href='"
            + GlobleConfigService.getInstance().getPrivacyUrl() +
            "' target='_self' style='text-decoration: none;font-family: PingFangSC-Regular;color: #22AC38;'>" +
            "《示例隐私政策》</a>，特向您说明如下：" +
            "<br/>1、为向您提供基本服务并保障账号安全，请您充分了解在注册使用示例过程中，我们会遵守正当、合法、必要的原则收集、使用或共享必要的信息；" +
            "<br/>2、基于您的授权我们可能会收集和使用您的位置信息以便为您推荐本地或者附近车源，您有权拒绝或取消授权；" +
            "<br/>3、基于您的授权我们可能会获取您的照片及文件存储权限，存储您的操作记录和购车偏好数据，帮助判断您的登录状态并向您提供个性化推荐和更轻松的访问体验；" +
            "<br/>4、您可以对上述信息进行访问、更正、删除、以及注销账户。</span>";

    public PermissionGuideView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public PermissionGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PermissionGuideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * Without a listener, button taps do nothing, and their click events are not sent either.
     */
    public void setPermissionClickListener(OnPermissionCLickListener listener) {
        this.listener = listener;
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_permission_guide_layout, this, true);
        binding.setClickListener(this);
        // LinkMovementMethod is what lets taps inside the text reach ClickableSpan.onClick.
        // Without it, the link is drawn but cannot be clicked.
        binding.contentView.setMovementMethod(LinkMovementMethod.getInstance());

        binding.contentView.setText(buildClickableText(policyHtml));
    }

    private CharSequence buildClickableText(String html) {
        Spanned spanned = Html.fromHtml(html);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        // Only URLSpans are collected, and Html.fromHtml creates these from anchor tags. The
        // builder copies the spanned text, so positions based on the spanned length also apply to
        // the builder.
        URLSpan[] spans = builder.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan span : spans) {
            replaceUrlSpan(builder, span);
        }
        return builder;
    }

    /**
     * Reads the old span's range and flags before removing it, then attaches the new span over
     * exactly the same characters. Any exception is only logged, so the text is still shown.
     */
    private void replaceUrlSpan(SpannableStringBuilder builder, URLSpan span) {
        try {
            int spanStart = builder.getSpanStart(span);
            int spanEnd = builder.getSpanEnd(span);
            int spanFlags = builder.getSpanFlags(span);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The URL is taken from the captured original span, which can still be read
                    // after it is removed from the text.
                    Common.getInstance().getService(OpenAPIService.class)
                            .openPageWithParams(Common.getInstance().getAppContext(),
                                    span.getURL(),
                                    "示例车市",
                                    "");

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Draws the link text green with no underline, replacing the default link
                    // look.
                    ds.setColor(Color.parseColor("#22AC38"));
                    ds.setUnderlineText(false);
                }
            };
            builder.removeSpan(span);
            builder.setSpan(clickableSpan, spanStart, spanEnd, spanFlags);
        } catch (Exception e) {
            DLog.d("LoginTermsDialog", e.getMessage());

        }
    }

    @Override
    public void onClick(View view) {
        if (R.id.btn_confirm == view.getId()) {
            if (listener != null) {
                // Confirm sends its click event before calling the listener. Cancel, below, calls
                // onCancel first and sends its event afterward.
                new CommonClickTrack(PageType.SPLASH, PermissionGuideView.class).setEventId("901577071739").send();
                listener.canGoBack();
            }
        }
        if (R.id.btn_cancel == view.getId()) {
            if (listener != null) {
                listener.onCancel();
                new CommonClickTrack(PageType.SPLASH, PermissionGuideView.class).setEventId("901577071741").send();

            }
        }
    }

    public interface OnPermissionCLickListener {
        void canGoBack();

        void onCancel();
    }
}
