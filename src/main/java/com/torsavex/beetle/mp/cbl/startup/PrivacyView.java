/*
 * Compound view that inflates the privacy-dialog layout into itself and fills the content text
 * from a string resource formatted with the policy URL taken from IPrivacyService. It parses that
 * text as HTML and swaps each link span for a custom clickable span, which opens the link with a
 * view intent and draws it in a fixed color without an underline. It forwards clicks on the
 * confirm and cancel buttons to the registered listener and drops clicks that the shared
 * double-click checker flags.
 */
package com.torsavex.beetle.mp.cbl.startup;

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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IPrivacyService;
import com.torsavex.beetle.mp.bsl.utils.ViewClickDoubleChecker;
import com.torsavex.beetle.mp.cbl.startup.databinding.MpDialogPrivacyBinding;

public class PrivacyView extends LinearLayout implements View.OnClickListener {

    private MpDialogPrivacyBinding binding;
    private OnPermissionCLickListener permissionListener;
    /**
     * Kept for layout inflation and for starting the view intent when a link is tapped.
     */
    private final Context context;

    /**
     * Each constructor stores context before calling initView, because initView inflates the
     * layout with it.
     */
    public PrivacyView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public PrivacyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PrivacyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * The parameter receives the whole formatted resource text, not only the URL. For example, a
     * link covering characters 10 to 16 keeps exactly that range and its flags, but gets the
     * custom span.
     */
    private CharSequence toClickableText(String policyUrl) {
        CharSequence spanned = Html.fromHtml(policyUrl);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        URLSpan[] urlSpans = builder.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            replaceUrlSpan(builder, urlSpan);
        }
        return builder;
    }

    private void initView() {
        // attachToRoot is true, so the layout becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mp_dialog_privacy, this, true);
        // Passes this view in as the layout's onClickListener variable, so buttons that bind that
        // variable call onClick below.
        binding.setOnClickListener(this);
        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpan.onClick.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        String policyUrl = Common.getService(IPrivacyService.class).getPrivacyPolicyUrl();
        String text = getContext().getString(R.string.privacy_text, policyUrl);
        binding.tvContent.setText(toClickableText(text));
    }

    private void replaceUrlSpan(SpannableStringBuilder builder, URLSpan urlSpan) {
        try {
            // Start, end and flags are read before removeSpan, because the span has no position
            // once it is removed.
            int start = builder.getSpanStart(urlSpan);
            int end = builder.getSpanEnd(urlSpan);
            int flags = builder.getSpanFlags(urlSpan);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // A null context or an empty URL makes the tap do nothing instead of firing an
                    // intent.
                    if (context == null || urlSpan == null) return;
                    String url = urlSpan.getURL();
                    if (TextUtils.isEmpty(url)) return;
                    Intent privacyIntent;
                    privacyIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    context.startActivity(privacyIntent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#22AC38"));// 文字颜色
                    ds.setUnderlineText(false);// 去掉下划线
                }
            };
            // The URLSpan is removed first, so only the custom span handles taps on that range.
            builder.removeSpan(urlSpan);
            builder.setSpan(clickableSpan, start, end, flags);
        } catch (Exception e) {
            // A failure is logged, and the loop in toClickableText goes on with the remaining
            // spans.
            Log.e("LoginTermsDialog", e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        // The two checks are independent. A click from any other view id matches neither and is
        // ignored.
        if (R.id.btn_confirm == v.getId()) {
            // The double-click check runs only for the two buttons, so a flagged repeat returns
            // before the listener is called.
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                return;
            }
            if (permissionListener != null) {
                permissionListener.onConfirm();
            }
        }
        if (R.id.btn_cancel == v.getId()) {
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                return;
            }
            if (permissionListener != null) {
                permissionListener.onCancel();
            }
        }
    }

    /**
     * Replaces any earlier listener, and passing null makes button clicks do nothing.
     */
    public void setPermissionClickListener(OnPermissionCLickListener listener) {
        this.permissionListener = listener;
    }

    public interface OnPermissionCLickListener {
        void onConfirm();

        void onCancel();
    }
}
