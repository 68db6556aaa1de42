package com.oblalor.android.view.binding;

import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.oblalor.android.utils.CustomTagHandler;

public class TextViewBindingAdapter {

    public static void setHtmlText(TextView textView, String htmlStr) {
        if (!TextUtils.isEmpty(htmlStr)) {
            // Renames span tags to a custom tag name so CustomTagHandler, which gets the view's
            // text colors, handles them. Empty or null input leaves the existing text untouched.
            htmlStr = htmlStr.replaceAll("<span", "<newcarspan");
            htmlStr = htmlStr.replaceAll("</span", "</newcarspan");
            textView.setText(Html.fromHtml(htmlStr, null, new CustomTagHandler(textView.getTextColors())));
        }
    }


    /**
     * Binding-adapter entry for HTML text; same as setHtmlText.
     */
    public static void bindText(TextView textView, String html) {
        setHtmlText(textView, html);
    }

    /**
     * Shows the tag text on the label view; a null or empty tag shows "".
     */
    public static void setTagText(TextView textView, String tag) {
        textView.setText(TextUtils.isEmpty(tag) ? "" : tag);
    }

    /**
     * A price: the text as given, in the number font.
     */
    public static void setPriceText(TextView textView, String price) {
        textView.setText(price);
        setNumberTypeface(textView, price);
    }

    public static void setNumberTypeface(TextView textView, String value) {
        // The placeholder "--" gets the regular number font, and any other value, null included,
        // gets the bold one. The asset is loaded again on every call.
        if ("--".equals(value)) {
            Typeface typeface = Typeface.createFromAsset(textView.getContext().getAssets(), "NumberRegular.otf");
            textView.setTypeface(typeface);
        } else {
            Typeface typeface = Typeface.createFromAsset(textView.getContext().getAssets(), "NumberBold.otf");
            textView.setTypeface(typeface);
        }
    }
}
