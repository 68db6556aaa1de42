/*
 * Displays a dynamic card component as an icon-and-text button. init inflates a background layer,
 * a button layer, an icon and a text view, and updateComponent fills them from a
 * DynamicCardMessage.Component. The component's content must be a string map: its "ir" entry names
 * a resource in the component's resource map, that resource supplies the icon URL, and the "c"
 * entry gives the text. Margins and style follow the plain text button, with left and right
 * margins added.
 */
package com.cylavik.im.dealersdk.chatrow.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.image.ImageManager;
import com.cylavik.im.imsdk.bean.DynamicCardMessage;

import java.util.Map;

public class DynamicCardIconButton extends DynamicCardComponent {

    private Context mContext;
    private View mView;
    private TextView contentTv;
    private LinearLayout bgView;
    private LinearLayout button;
    private ImageView buttonIcon;
    public DynamicCardIconButton(Context context) {
        super(context);
        init(context);
    }

    public DynamicCardIconButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DynamicCardIconButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DynamicCardIconButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The layout is inflated without attaching and then added as a child, so all four view lookups
     * point into mView.
     */
    private void init(Context context){
        mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.dynamic_card_icon_button, this, false);
        bgView = mView.findViewById(R.id.bg_layout);
        button = mView.findViewById(R.id.button_layout);
        contentTv = mView.findViewById(R.id.content_tv);
        buttonIcon = mView.findViewById(R.id.button_icon);
        addView(mView);
    }

    @Override
    public void updateComponent(DynamicCardMessage.Component component) {
        super.updateComponent(component);
        float scale = mContext.getResources().getDisplayMetrics().density;
        // The product is rounded, as in the plain button, so 5dp at density 1.5 gives 8px.
        int margin = Math.round(5 * scale);
        // Each side defaults to 5dp. A style value is read as whole dp, so "12" at density 3.0
        // gives 36px, and a non-integer string makes Integer.valueOf throw NumberFormatException.
        int topMargin = margin;
        if (component.getStyle() != null && !TextUtils.isEmpty(component.getStyle().getMarginTop())){
            topMargin = Math.round(Integer.valueOf(component.getStyle().getMarginTop()) * scale);
        }
        int bottomMargin = margin;
        if (component.getStyle() != null && !TextUtils.isEmpty(component.getStyle().getMarginBottom())){
            bottomMargin = Math.round(Integer.valueOf(component.getStyle().getMarginBottom()) * scale);
        }
        int leftMargin = margin;
        if (component.getStyle() != null && !TextUtils.isEmpty(component.getStyle().getMarginLeft())){
            leftMargin = Math.round(Integer.valueOf(component.getStyle().getMarginLeft()) * scale);
        }
        int rightMargin = margin;
        if (component.getStyle() != null && !TextUtils.isEmpty(component.getStyle().getMarginRight())){
            rightMargin = Math.round(Integer.valueOf(component.getStyle().getMarginRight()) * scale);
        }

        // Unchecked cast: content that is not a Map throws ClassCastException, and null content
        // throws NullPointerException on the next line.
        Map<String, String> contentMap = (Map<String, String>) component.getContent();
        String resId = contentMap.get("ir");
        // If resMap has no entry for that id, res is null and the next line throws
        // NullPointerException, so every icon button needs a matching resource.
        DynamicCardMessage.Res res = component.getResMap().get(resId);
        String iconUrl = res.getC();
        String content = contentMap.get("c");

        // The icon is loaded only for a non-empty URL; otherwise the image view keeps what it
        // showed before.
        if (iconUrl != null && !TextUtils.isEmpty(iconUrl)){
            ImageManager.loadImage(mContext, iconUrl, buttonIcon);
        }
        // A missing "c" entry leaves the previous text in place.
        if (content != null){
            contentTv.setText(content);
        }
        // Top and bottom margins pad the outer background layout and left and right margins pad
        // the button layer, so both add space inside this view.
        bgView.setPadding(0, topMargin, 0, bottomMargin);
        button.setPadding(leftMargin, 0, rightMargin, 0);

        if (component.getStyle() != null){
            // Unlike the plain button, there is no default outline. A bgColor fills the button
            // layer, not the text view, with 6dp corners, which is 18px at density 3.0.
            if (!TextUtils.isEmpty(component.getStyle().getBgColor())){
                GradientDrawable gd= new GradientDrawable();//创建drawable
                gd.setColor(Color.parseColor(component.getStyle().getBgColor()));
                gd.setCornerRadius(6 * scale);
                button.setBackground(gd);
            }

            // Text size in sp, line limit, colour, alignment and ellipsis follow the same rules as
            // the plain button: each is applied only when present, and unknown alignment or
            // truncate values are ignored.
            if (!TextUtils.isEmpty(component.getStyle().getFontSize())){
                contentTv.setTextSize(Integer.valueOf(component.getStyle().getFontSize()));
            }
            if (!TextUtils.isEmpty(component.getStyle().getMaxLines())){
                contentTv.setMaxLines(Integer.valueOf(component.getStyle().getMaxLines()));
            }
            if (!TextUtils.isEmpty(component.getStyle().getFontColor())){
                contentTv.setTextColor(Color.parseColor(component.getStyle().getFontColor()));
            }
            if (!TextUtils.isEmpty(component.getStyle().getTextAlign())){
                if ("left".equals(component.getStyle().getTextAlign())){
                    contentTv.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                }else if ("center".equals(component.getStyle().getTextAlign())){
                    contentTv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }else if ("right".equals(component.getStyle().getTextAlign())){
                    contentTv.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                }
            }
            if (!TextUtils.isEmpty(component.getStyle().getTruncateMode())){
                if ("ellipsis".equals(component.getStyle().getTruncateMode())){
                    contentTv.setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        }
    }

}
