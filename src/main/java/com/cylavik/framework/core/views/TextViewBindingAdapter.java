package com.cylavik.framework.core.views;

import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.cylavik.framework.core.utils.CustomTagHandler;

public class TextViewBindingAdapter {
    /**
     * A null or empty string leaves the current text unchanged.
     */
    public static void setHtmlText(TextView textView, String html) {
        if (!TextUtils.isEmpty(html)) {
            // Span tags are renamed so Html.fromHtml hands them to CustomTagHandler as unknown
            // tags instead of handling them itself.
            html = html.replaceAll("<span","<newcarspan").replaceAll("</span","</newcarspan");
            Spanned spannedText = Html.fromHtml(html, null, new CustomTagHandler(textView.getTextColors()));
            textView.setText(spannedText);
        }
    }
    public static void setNumberTypeface(TextView textView, String text) {
        // The "--" placeholder gets the regular face and every other value the bold one. The font
        // is loaded from assets on each call.
        if ("--".equals(text)) {
            textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(), "NumberRegular.otf"));
        } else {
            textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(), "NumberBold.otf"));
        }
    }

    /**
     * Binding-adapter entry for html text; same as setHtmlText.
     */
    public static void bindText(TextView textView, String html) {
        setHtmlText(textView, html);
    }

    /**
     * Binding-adapter entry for the number typeface; same as setNumberTypeface.
     */
    public static void bindTextStyle(TextView textView, String text) {
        setNumberTypeface(textView, text);
    }

    /**
     * Binding-adapter entry for a price: sets the number typeface on the price text.
     */
    public static void bindPrice(TextView textView, String price) {
        setNumberTypeface(textView, price);
    }

    /**
     * Plain text, shown as given.
     */
    public static void setText(TextView textView, String text) {
        textView.setText(text);
    }
}
