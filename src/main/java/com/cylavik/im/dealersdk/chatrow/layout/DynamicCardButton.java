/*
 * Displays a dynamic card component as a text button. init inflates a background layout that holds
 * a single text view, and updateComponent fills that view from a DynamicCardMessage.Component. The
 * base class call at the start of updateComponent wires a click to the component's first event.
 * The rest of the method turns style strings into pixels, colours and text settings, applying each
 * one only when it is present.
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

public class DynamicCardButton extends DynamicCardComponent {

    private Context mContext;
    private View mView;
    private TextView contentTv;
    private LinearLayout bgView;
    public DynamicCardButton(Context context) {
        super(context);
        init(context);
    }

    public DynamicCardButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DynamicCardButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DynamicCardButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates with this view as parent but with attachToRoot false, so the root gets layout
     * params from this layout; it is then added by hand as a child.
     */
    private void init(Context context){
        mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.dynamic_card_button, this, false);
        bgView = mView.findViewById(R.id.bg_layout);
        contentTv = mView.findViewById(R.id.content_tv);
        addView(mView);
    }

    /**
     * Writes to the views created in init. Nothing here resets a property that a later call leaves
     * out, so styling from an earlier component stays in place.
     */
    @Override
    public void updateComponent(DynamicCardMessage.Component component) {
        super.updateComponent(component);
        float scale = mContext.getResources().getDisplayMetrics().density;
        // The product is rounded, so 5dp at density 2.75 gives 14px.
        int margin = Math.round(5 * scale);
        // A style marginTop string is read as whole dp, so "8" at density 2.0 gives 16px. A
        // non-integer string such as "8.5" makes Integer.valueOf throw NumberFormatException.
        int marginTop = margin;
        if (component.getStyle() != null && !TextUtils.isEmpty(component.getStyle().getMarginTop())){
            marginTop = Math.round(Integer.valueOf(component.getStyle().getMarginTop()) * scale);
        }
        int marginBottom = margin;
        if (component.getStyle() != null && !TextUtils.isEmpty(component.getStyle().getMarginBottom())){
            marginBottom = Math.round(Integer.valueOf(component.getStyle().getMarginBottom()) * scale);
        }
        // The default look is a 1px grey outline with 4dp corners; a style bgColor below replaces
        // it with a filled background that has no outline.
        GradientDrawable gd= new GradientDrawable();//创建drawable
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(4 * scale);
        gd.setStroke(1, Color.parseColor("#D8DDE6"));
        contentTv.setBackground(gd);
        // Content that is not a String leaves whatever text the view already had.
        if (component.getContent() != null && component.getContent() instanceof String){
            contentTv.setText((String)component.getContent());
        }
        // The margins become vertical padding on the inner background layout, so they add space
        // inside this view rather than around it.
        bgView.setPadding(0, marginTop, 0, marginBottom);

        if (component.getStyle() != null){
            if (!TextUtils.isEmpty(component.getStyle().getFontSize())){
                // Calling setTextSize with a bare number uses sp units.
                contentTv.setTextSize(Integer.valueOf(component.getStyle().getFontSize()));
            }
            if (!TextUtils.isEmpty(component.getStyle().getMaxLines())){
                contentTv.setMaxLines(Integer.valueOf(component.getStyle().getMaxLines()));
            }
            if (!TextUtils.isEmpty(component.getStyle().getFontColor())){
                // Color.parseColor throws IllegalArgumentException for a string it cannot read;
                // this applies here and to bgColor.
                contentTv.setTextColor(Color.parseColor(component.getStyle().getFontColor()));
            }
            if (!TextUtils.isEmpty(component.getStyle().getBgColor())){
                GradientDrawable bgDrawable= new GradientDrawable();//创建drawable
                bgDrawable.setColor(Color.parseColor(component.getStyle().getBgColor()));
                bgDrawable.setCornerRadius(6 * scale);
                contentTv.setBackground(bgDrawable);
            }
            // Any value other than left, center or right leaves the alignment unchanged.
            if (!TextUtils.isEmpty(component.getStyle().getTextAlign())){
                if ("left".equals(component.getStyle().getTextAlign())){
                    contentTv.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                }else if ("center".equals(component.getStyle().getTextAlign())){
                    contentTv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }else if ("right".equals(component.getStyle().getTextAlign())){
                    contentTv.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                }
            }
            // Only "ellipsis" is recognised; the end ellipsis shows once the text goes past the
            // line limit, such as the maxLines set above.
            if (!TextUtils.isEmpty(component.getStyle().getTruncateMode())){
                if ("ellipsis".equals(component.getStyle().getTruncateMode())){
                    contentTv.setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        }
    }

}
