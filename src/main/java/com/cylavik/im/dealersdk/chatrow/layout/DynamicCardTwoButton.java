/*
 * Renders a pair of buttons from content that is a list of exactly two entries, each a map
 * carrying its label under "c". Each button with a label gets that text and a click listener that
 * sends the event at its own index to the delegate with code 0, but only when exactly two events
 * exist. Padding and the shared style are applied only after this content check passes. The shared
 * style covers a background color with slightly rounded corners, font size and font color. Any
 * other content returns before padding or style are touched.
 */
package com.cylavik.im.dealersdk.chatrow.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.imsdk.bean.DynamicCardMessage;

import java.util.List;
import java.util.Map;

public class DynamicCardTwoButton extends DynamicCardComponent {
    private View mView;
    private Context mContext;
    private LinearLayout bgView;
    private LinearLayout button;
    private TextView btnLeft;
    private TextView btnRight;

    public DynamicCardTwoButton(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.dynamic_card_two_button, this, false);
        bgView = mView.findViewById(R.id.bg_layout);
        button = mView.findViewById(R.id.button_layout);
        btnLeft = mView.findViewById(R.id.btn_left);
        btnRight = mView.findViewById(R.id.btn_right);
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

    /**
     * Returns null when the entry is not a map or its "c" value is not a String. The caller then
     * leaves that button's text and listener as they were.
     */
    private static String buttonText(Object entry) {
        if (!(entry instanceof Map)) {
            return null;
        }
        Object text = ((Map) entry).get("c");
        return text instanceof String ? (String) text : null;
    }

    @Override
    public void updateComponent(DynamicCardMessage.Component item) {
        super.updateComponent(item);
        // 设置组件样式，比如 margin、padding 等
        float density = mContext.getResources().getDisplayMetrics().density;
        float padding = density;
        int marginTop = Math.round(5 * padding);
        int marginBottom = Math.round(5 * padding);
        if (item.getStyle() != null && !TextUtils.isEmpty(item.getStyle().getMarginTop())) {
            marginTop = Math.round(parseIntOr(item.getStyle().getMarginTop(), 5) * padding);
        }
        if (item.getStyle() != null && !TextUtils.isEmpty(item.getStyle().getMarginBottom())) {
            marginBottom = Math.round(parseIntOr(item.getStyle().getMarginBottom(), 5) * padding);
        }
        // Content that is not a list becomes null here and takes the same early return as a list
        // of any other size, such as three entries.
        List content = item.getContent() instanceof List ? (List) item.getContent() : null;
        if (content != null && content.size() == 2) {
            String left = buttonText(content.get(0));
            String right = buttonText(content.get(1));
            if (left != null) {
                btnLeft.setText(left);
                btnLeft.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delegate and events are checked at tap time. If there are fewer or
                        // more than two events, or no delegate, the tap does nothing.
                        if (getDelegate() != null && item.getEvents() != null && item.getEvents().size() == 2) {
                            getDelegate().onEvent(0, item.getEvents().get(0));
                        }
                    }
                });
            }
            if (right != null) {
                btnRight.setText(right);
                btnRight.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getDelegate() != null && item.getEvents() != null && item.getEvents().size() == 2) {
                            getDelegate().onEvent(0, item.getEvents().get(1));
                        }
                    }
                });
            }
        } else {
            // Returning here skips both padding and style, so the view keeps whatever an earlier
            // update applied.
            return;
        }
        bgView.setPadding(0, marginTop, 0, marginBottom);
        if (item.getStyle() != null) {
            if (!TextUtils.isEmpty(item.getStyle().getBgColor())) {
                try {
                    // One drawable serves as the background of both buttons. Its 2 dp corner
                    // radius gives 6 px at density 3.0.
                    GradientDrawable gd = new GradientDrawable();
                    gd.setColor(Color.parseColor(item.getStyle().getBgColor()));
                    gd.setCornerRadius(density * 2.0F);
                    btnLeft.setBackground(gd);
                    btnRight.setBackground(gd);
                } catch (IllegalArgumentException e) {
                    // keep the current background when the color cannot be parsed
                }
            }
            if (!TextUtils.isEmpty(item.getStyle().getFontSize())) {
                try {
                    // The size is parsed once and applied to both buttons in scaled pixels, so a
                    // bad value leaves both unchanged.
                    int fontSize = Integer.valueOf(item.getStyle().getFontSize());
                    btnLeft.setTextSize(fontSize);
                    btnRight.setTextSize(fontSize);
                } catch (NumberFormatException e) {
                    // keep the current text size when the value cannot be parsed
                }
            }
            if (!TextUtils.isEmpty(item.getStyle().getFontColor())) {
                try {
                    // The color is parsed once before either button is changed, so an unreadable
                    // color leaves both buttons as they were.
                    int fontColor = Color.parseColor(item.getStyle().getFontColor());
                    btnLeft.setTextColor(fontColor);
                    btnRight.setTextColor(fontColor);
                } catch (IllegalArgumentException e) {
                    // keep the current text color when the value cannot be parsed
                }
            }
        }
    }

    public DynamicCardTwoButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DynamicCardTwoButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DynamicCardTwoButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
