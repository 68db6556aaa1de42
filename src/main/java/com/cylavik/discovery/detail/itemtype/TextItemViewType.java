/*
 * Renders type-1 content items as text. Items not flagged clickable show their content as it is.
 * Clickable items show their texts list joined together; each piece is parsed as HTML, and every
 * link in it is swapped for a span that opens the URL through OpenAPIService and is drawn
 * underlined in a fixed color. A movement method is set only on that path, so taps reach the
 * spans.
 */
package com.cylavik.discovery.detail.itemtype;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.oblalor.android.network.model.ArticleContentItemModel;
import com.cylavik.discovery.R;
import com.cylavik.discovery.databinding.ItemContentTextViewTypeBinding;
import com.cylavik.framework.core.service.OpenAPIService;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ViewHolder;
import common.base.Common;

public class TextItemViewType implements ItemViewType<ArticleContentItemModel> {

    @Override
    public int getLayoutId() {
        return R.layout.item_content_text_view_type;
    }

    @Override
    public boolean isForViewType(ArticleContentItemModel item, int position) {
        if (item == null) {
            return false;
        }
        // Type 1 is the only value this row type claims.
        return item.type == 1;
    }

    @Override
    public void convert(ViewHolder holder, ArticleContentItemModel model, int position) {
        if (holder == null || model == null) {
            return;
        }
        holder.setTag(model);
        // The flag picks the path: the spanned texts list when it is set, and the plain content
        // field when it is not.
        if (model.isClickable) {
            ((ItemContentTextViewTypeBinding) holder.getBinding()).textView.setText(buildClickableText(model));
            ((ItemContentTextViewTypeBinding) holder.getBinding()).textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            ((ItemContentTextViewTypeBinding) holder.getBinding()).textView.setText(model.content);
        }
        ((ItemContentTextViewTypeBinding) holder.getBinding()).executePendingBindings();
    }

    /**
     * The new span copies the old span's start, end and flags, so it covers exactly the link text.
     * The original URLSpan stays captured by the anonymous class, which reads the URL from it on
     * each click.
     */
    private void bindLinkSpan(SpannableStringBuilder ssb, URLSpan urlSpan) {
        int start = ssb.getSpanStart(urlSpan);
        int end = ssb.getSpanEnd(urlSpan);
        int flags = ssb.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Common.getInstance().getService(OpenAPIService.class).openUrl(Common.getInstance().getContext(),
                        urlSpan.getURL(), "", "");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // A fixed color is applied to every link, whatever the surrounding HTML specifies.
                ds.setColor(Color.parseColor("#22AC38"));
                ds.setUnderlineText(true);
            }
        };
        // Removing the URLSpan leaves the custom span as the only link span over that text.
        ssb.removeSpan(urlSpan);
        ssb.setSpan(clickableSpan, start, end, flags);
    }

    /**
     * texts must be non-null whenever isClickable is set; otherwise the for-each throws
     * NullPointerException.
     */
    private CharSequence buildClickableText(ArticleContentItemModel articleContentItemModel) {
        SpannableStringBuilder wholeWordsStyleBuilder = new SpannableStringBuilder();
        for (String text : articleContentItemModel.texts) {
            // Parses each piece separately; anchor tags with an href become URLSpans in the
            // result.
            Spanned spanned = Html.fromHtml(text);
            SpannableStringBuilder style = new SpannableStringBuilder(spanned);
            // Collects every URLSpan across the whole piece before any of them is replaced.
            URLSpan[] urlSpans = style.getSpans(0, spanned.length(), URLSpan.class);
            for (URLSpan span : urlSpans) {
                bindLinkSpan(style, span);
            }
            // Pieces are joined with no separator and keep their spans. For texts "a" and "<a
            // href=x>b</a>", the result reads "ab" with only "b" clickable.
            wholeWordsStyleBuilder.append(style);
        }
        return wholeWordsStyleBuilder;
    }

    /**
     * The row is inflated from getLayoutId, so no ready-made view is supplied.
     */
    @Override
    public View getItemView() {
        return null;
    }

    /**
     * Text rows handle taps in their own spans, so the adapter attaches no item click.
     */
    @Override
    public boolean isClickable() {
        return false;
    }
}
