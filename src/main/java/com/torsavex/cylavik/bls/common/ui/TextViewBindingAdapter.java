/*
 * Static helpers, some registered as data binding adapters, that put HTML, plain or price text
 * into a TextView and pick a bundled typeface.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class TextViewBindingAdapter {

    @BindingAdapter(value = {"htmlText"})
    public static void setHtmlText(TextView textView, String htmlText) {
        if (!TextUtils.isEmpty(htmlText)) {
            // Renaming span tags makes Html.fromHtml treat them as unknown tags. It passes unknown
            // tags to the CustomTagHandler, which is built with the view's current colours.
            // Closing tags are renamed the same way.
            String regex = "<span";
            String replacement = "<newcarspan";
            htmlText = htmlText.replaceAll(regex, replacement);
            regex = "</span";
            replacement = "</newcarspan";
            htmlText = htmlText.replaceAll(regex, replacement);
            textView.setText(
                    Html.fromHtml(htmlText, null,
                            new CustomTagHandler(textView.getTextColors())
                    )
            );
        } else {
            // Null or empty input clears the text.
            textView.setText("");
        }
    }

    @BindingAdapter(value = {"textStyle"})
    public static void setTextStyle(TextView textView, String text) {
        // Only the exact text "--" gets the medium-weight font. Any other value, null included,
        // gets the bold one.
        if ("--".equals(text)) {
            textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/D-DIN-PRO-Medium.otf"));
        } else {
            textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/D-DIN-PRO-Bold.otf"));
        }
    }

    /**
     * Binding-adapter entry for html text; same as setHtmlText.
     */
    public static void bindText(TextView textView, String html) {
        setHtmlText(textView, html);
    }

    /** Obfuscated name of setHtmlText. */
    public static void a(TextView textView, String htmlText) {
        setHtmlText(textView, htmlText);
    }

    /**
     * Plain text, shown as given.
     */
    public static void setText(TextView textView, String text) {
        textView.setText(text);
    }

    /**
     * A price: the text in the number typeface.
     */
    public static void setPriceText(TextView textView, String price) {
        // The text is set first, and the font is then chosen from that same string.
        textView.setText(price);
        setTextStyle(textView, price);
    }

    /**
     * A price that replaces the text already set only when there is one.
     */
    public static void bindPriceText(TextView textView, String price) {
        // A null or empty price leaves the current text and typeface untouched.
        if (!TextUtils.isEmpty(price)) {
            setPriceText(textView, price);
        }
    }
}
