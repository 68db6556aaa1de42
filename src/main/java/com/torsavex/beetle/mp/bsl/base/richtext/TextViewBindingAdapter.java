/*
 * Binding adapters that fill a TextView from an HTML string. Span tags are renamed to newcarspan
 * and parsed by Html.fromHtml with a new CustomTagHandler that gets the view's current text
 * colors; null or empty input clears the text.
 */
package com.torsavex.beetle.mp.bsl.base.richtext;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class TextViewBindingAdapter {

    @BindingAdapter("htmlText")
    public static void setHtmlText(TextView textView, String htmlText) {
        if (!TextUtils.isEmpty(htmlText)) {
            // span 标签改名为 newcarspan，交给 CustomTagHandler 处理
            String content = htmlText.replaceAll(CustomTagHandler.TAG_BEGIN + CustomTagHandler.TAG_SPAN, CustomTagHandler.TAG_BEGIN + CustomTagHandler.TAG_NEW_CAR_SPAN);
            content = content.replaceAll(CustomTagHandler.TAG_END + CustomTagHandler.TAG_SPAN, CustomTagHandler.TAG_END + CustomTagHandler.TAG_NEW_CAR_SPAN);
            // A new handler is made for each call because its tag stacks keep state during a
            // parse.
            Html.TagHandler tagHandler = new CustomTagHandler(textView.getTextColors());
            textView.setText(
                    Html.fromHtml(content, null, tagHandler)
            );
        } else {
            textView.setText("");
        }

    }

    /**
     * The "bindHtml" attribute: same as htmlText.
     */
    @BindingAdapter("bindHtml")
    public static void setBindHtml(TextView textView, String htmlText) {
        // Passes straight to setHtmlText.
        setHtmlText(textView, htmlText);
    }
}
