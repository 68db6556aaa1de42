/*
 * Renders a text component. It sets string content into a TextView, then applies vertical padding
 * and, when given, font size, max lines, color, alignment and truncation from the style. A style
 * value that cannot be parsed is ignored, and the TextView keeps its current setting for it.
 */
package com.cylavik.im.dealersdk.chatrow.layout;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.imsdk.bean.DynamicCardMessage;

public class DynamicCardText extends DynamicCardComponent {
    private View mView;
    private Context mContext;
    private LinearLayout bgView;
    private TextView contentTv;

    public DynamicCardText(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.dynamic_card_text, this, false);
        bgView = mView.findViewById(R.id.bg_layout);
        contentTv = mView.findViewById(R.id.content_tv);
        addView(mView);
    }

    /**
     * Returns the fallback for null or non-numeric text, because Integer.parseInt throws
     * NumberFormatException for both.
     */
    private static int parseIntOr(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @Override
    public void updateComponent(DynamicCardMessage.Component item) {
        super.updateComponent(item);
        // Non-string content leaves the text from any previous update in place.
        if (item.getContent() != null && item.getContent() instanceof String) {
            contentTv.setText((String) item.getContent());
        }
        // 设置组件样式，比如 margin、padding 等
        float padding = mContext.getResources().getDisplayMetrics().density;
        int marginTop = Math.round(5 * padding);
        int marginBottom = Math.round(5 * padding);
        if (item.getStyle() != null && !TextUtils.isEmpty(item.getStyle().getMarginTop())) {
            marginTop = Math.round(parseIntOr(item.getStyle().getMarginTop(), 5) * padding);
        }
        if (item.getStyle() != null && !TextUtils.isEmpty(item.getStyle().getMarginBottom())) {
            marginBottom = Math.round(parseIntOr(item.getStyle().getMarginBottom(), 5) * padding);
        }
        bgView.setPadding(0, marginTop, 0, marginBottom);
        // Nothing here resets a setting that the style leaves out, so font size, color, lines,
        // alignment and ellipsize from an earlier update remain when the view is reused.
        if (item.getStyle() != null) {
            if (!TextUtils.isEmpty(item.getStyle().getFontSize())) {
                try {
                    // The one-argument setTextSize uses scaled pixels, so "16" gives 16 sp. A
                    // decimal value such as "14.5" fails Integer.valueOf and is ignored.
                    contentTv.setTextSize(Integer.valueOf(item.getStyle().getFontSize()));
                } catch (NumberFormatException e) {
                    // keep the current text size when the value cannot be parsed
                }
            }
            if (!TextUtils.isEmpty(item.getStyle().getMaxLines())) {
                try {
                    contentTv.setMaxLines(Integer.valueOf(item.getStyle().getMaxLines()));
                } catch (NumberFormatException e) {
                    // keep the current line limit when the value cannot be parsed
                }
            }
            if (!TextUtils.isEmpty(item.getStyle().getFontColor())) {
                try {
                    // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
                    // IllegalArgumentException for anything it cannot read.
                    contentTv.setTextColor(Color.parseColor(item.getStyle().getFontColor()));
                } catch (IllegalArgumentException e) {
                    // keep the current text color when the value cannot be parsed
                }
            }
            // Start and end follow the paragraph's text direction, so in right-to-left text "left"
            // aligns to the right edge. Values other than the three names change nothing.
            if (!TextUtils.isEmpty(item.getStyle().getTextAlign())) {
                if ("left".equals(item.getStyle().getTextAlign())) {
                    contentTv.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                } else if ("center".equals(item.getStyle().getTextAlign())) {
                    contentTv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                } else if ("right".equals(item.getStyle().getTextAlign())) {
                    contentTv.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                }
            }
            if (!TextUtils.isEmpty(item.getStyle().getTruncateMode())) {
                // Only "ellipsis" is handled; it puts the ellipsis at the end of the last visible
                // line when the text is cut off.
                if ("ellipsis".equals(item.getStyle().getTruncateMode())) {
                    contentTv.setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        }
    }

    public DynamicCardText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DynamicCardText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DynamicCardText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
