/*
 * Shows a bottom-anchored popup as wide as the screen, built by data binding from a
 * ParameterModel.PopBean. onCreate binds the bean and sets this dialog as click listener. When the
 * bean asks for span rendering and has a description, onCreate parses that description as HTML and
 * swaps each link for a clickable span. Such a span logs a click event and opens an in-app web
 * view. show and dismiss each post a DetailDialogShownEvent on the default EventBus, carrying 1
 * after showing and 0 after dismissing.
 */
package com.oblalor.android.haoche_c.ui.detail.dialog;

import android.app.Dialog;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.oblalor.android.data.event.dialog.DetailDialogShownEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.DialogCarDetailsParametersPopBinding;
import com.oblalor.android.network.model.detail.ParameterModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.framework.core.service.OpenAPIService;

import common.base.Common;

import org.greenrobot.eventbus.EventBus;

public class ParameterPopDialog extends Dialog implements View.OnClickListener {
    /**
     * Set once in the constructor; onCreate reads its descUseSpan flag and description, and
     * onClick reads its link and title.
     */
    private final ParameterModel.PopBean popBean;

    public ParameterPopDialog(@NonNull Context context, @NonNull ParameterModel.PopBean bean) {
        super(context);
        popBean = bean;
    }

    /**
     * Copies the parsed HTML into a mutable builder so its spans can be replaced, then swaps every
     * URLSpan across the whole text for a custom ClickableSpan.
     */
    private CharSequence buildLinkText(String htmlContent) {
        Spanned description = Html.fromHtml(htmlContent);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(description);
        // The array is a snapshot taken before the loop, so removing and adding spans inside
        // replaceUrlSpan does not disturb the iteration.
        URLSpan[] urlSpans = spannableStringBuilder.getSpans(0, description.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            replaceUrlSpan(spannableStringBuilder, urlSpan);
        }
        return spannableStringBuilder;
    }

    @Override
    public void dismiss() {
        // Posted only after the window has been dismissed, with 0 marking the hidden state.
        super.dismiss();
        EventBus.getDefault().post(new DetailDialogShownEvent(this, 0));
    }

    @Override
    public void onClick(View v) {
        // The label opens the bean's link in a web view titled with the bean's title and then
        // closes; the close image only closes; other views are ignored.
        switch (v.getId()) {
        case R.id.m_label_text:
            Common.getInstance().getService(OpenAPIService.class).openWebView(getContext(), popBean.mLink, popBean.mTitle, "");
            dismiss();
            break;
        case R.id.m_close_image:
            dismiss();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);

        // Inflated with no parent; the layout params passed to setContentView below supply
        // match-parent width and wrap-content height.
        DialogCarDetailsParametersPopBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout
                .dialog_car_details_parameters_pop, null, false);
        binding.setPopBean(popBean);
        binding.setClickListener(this);
        // The second content view replaces the plain description view here; LinkMovementMethod is
        // needed for the ClickableSpans to receive taps.
        if (popBean.descUseSpan && !TextUtils.isEmpty(popBean.mDesc)) {
            CharSequence description = buildLinkText(popBean.mDesc);
            binding.tvContent2.setVisibility(View.VISIBLE);
            binding.mDescText.setVisibility(View.GONE);
            binding.tvContent2.setText(description);
            binding.tvContent2.setMovementMethod(LinkMovementMethod.getInstance());
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(binding.getRoot(), params);

        // Window settings follow setContentView: a custom animation style, bottom gravity, a
        // transparent background and a width forced to the screen width.
        Window window = getWindow();
        window.setWindowAnimations(R.style.myWindowAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lParams = window.getAttributes();
        lParams.width = DisplayUtil.getScreenWidth(getContext());
        window.setAttributes(lParams);
    }

    @Override
    public void show() {
        super.show();
        // Posted after super.show(), with 1 marking the shown state.
        EventBus.getDefault().post(new DetailDialogShownEvent(this, 1));
    }

    /**
     * Puts a ClickableSpan over the same start, end and flags as the given URLSpan and keeps the
     * URL for the click; any exception is logged under the dialog's tag instead of propagating.
     */
    private void replaceUrlSpan(SpannableStringBuilder spannableStringBuilder, URLSpan urlSpan) {
        try {
            int start = spannableStringBuilder.getSpanStart(urlSpan);
            int end = spannableStringBuilder.getSpanEnd(urlSpan);
            int flags = spannableStringBuilder.getSpanFlags(urlSpan);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // A tap first commits an asynchronous click event carrying the URL, then opens
                    // that URL in a web view using the context returned by Common.
                    new CommonClickTrack(PageType.DETAIL, ParameterPopDialog.class)
                            .setEventId("901545642567")
                            .putParams("url", urlSpan.getURL())
                            .asyncCommit();
                    Common.getInstance().getService(OpenAPIService.class).openWebView(Common.getInstance().getContext(), urlSpan.getURL(), "Example Auto", "");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Overrides the link style with a fixed text color and no underline.
                    ds.setColor(Color.parseColor("#00191D"));
                    ds.setUnderlineText(false);
                }
            };

            // The URLSpan is removed before the replacement is added so the range never carries
            // both spans.
            spannableStringBuilder.removeSpan(urlSpan);
            spannableStringBuilder.setSpan(clickableSpan, start, end, flags);
        } catch (Exception e) {
            DLog.error("ParameterPopDialog", e.getMessage());
        }
    }
}
