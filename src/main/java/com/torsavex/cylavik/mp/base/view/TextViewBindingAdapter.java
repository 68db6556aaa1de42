/*
 * Data-binding adapters for TextView: htmlText renders markup through CustomTagHandler, and
 * textStyle picks a regular or bold number font from the bound value.
 */
package com.torsavex.cylavik.mp.base.view;

import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class TextViewBindingAdapter {
    @BindingAdapter(value = "htmlText")
    public static void bindHtmlText(TextView textView, String htmlText) {
        if (!TextUtils.isEmpty(htmlText)) {
            // Renaming span to newcarspan, a tag Html does not handle itself, sends every span
            // start and end to the handler. The replacement is case-sensitive.
            Spanned spanned = Html.fromHtml(htmlText.replaceAll("<span", "<newcarspan").replaceAll("</span", "</newcarspan"), null, new CustomTagHandler(textView.getTextColors()));
            textView.setText(spanned);
        } else {
            textView.setText("");
        }
    }

    @BindingAdapter(value = "textStyle")
    public static void bindTextStyle(TextView textView, String price) {
        // Only the exact string "--" gets the regular font; anything else, null included, gets
        // bold.
        if ("--".equals(price)) {
            Typeface typeface = Typeface.createFromAsset(textView.getContext().getAssets(), "NumberRegular.otf");
            textView.setTypeface(typeface);
        } else {
            Typeface typeface = Typeface.createFromAsset(textView.getContext().getAssets(), "NumberBold.otf");
            textView.setTypeface(typeface);
        }
    }
}
