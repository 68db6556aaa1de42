/*
 * Renders a small tag from a HotParamsBean: a rounded background with an optional border, a main
 * icon, a second icon from the bean's customAttrMap, and a text label. Callers chain the setters,
 * which store styling and return this, and then call bind(). bind() picks which children show,
 * loads icons through Glide, styles the text and rebuilds the background. Colors are kept as
 * strings and parsed when they are used, and the text setters also apply to the TextView at once.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bls.common.model.HotParamsBean;

public class BorderTagLayoutView extends LinearLayout {

    /**
     * Stroke color of the 0.5dp border, used only while showBorder is true; tagColor is the fill
     * and stays unset until setTagColor gets a non-empty value, leaving the background unfilled.
     */
    private String borderColor = "#22ac38";
    private String tagColor;
    /**
     * cornerRadius and iconSize are in pixels, as are the values their setters take, while
     * textSize is read as sp.
     */
    private int cornerRadius = ScreenUtil.dp2px(2f);
    private boolean showBorder = true;
    private float textSize = 10;
    private String textColor = "#000000";
    /**
     * Text margins in pixels, applied to the TextView's LinearLayout params by bindText and
     * setTextMargins.
     */
    private int marginLeft = 0;
    private int marginTop = 0;
    private int marginRight = 0;
    private int marginBottom = 0;
    /**
     * Data for the tag; while it is null, bind() hides the whole view.
     */
    private HotParamsBean hotParams = null;
    /**
     * Fixed pixel height given to a loaded icon; its width follows the image's aspect ratio.
     */
    private int iconSize = ScreenUtil.dp2px(14f);

    private Paint paint;
    private TextView textView;
    private ImageView icon;
    private ImageView addIcon;

    public BorderTagLayoutView(Context context) {
        super(context);
        initView();
    }

    public BorderTagLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BorderTagLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * findViewById returns null when an id is missing from the inflated layout, which is why later
     * methods check each child before use.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_tag_layout, this, true);
        icon = findViewById(R.id.icon);
        addIcon = findViewById(R.id.addIcon);
        textView = findViewById(R.id.text);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * A new GradientDrawable is built on every bind, so changes to tagColor, cornerRadius or
     * borderColor show only when bind() runs.
     */
    private void applyBackground() {
        GradientDrawable drawable = new GradientDrawable();
        if (!TextUtils.isEmpty(tagColor)) {
            drawable.setColor(Color.parseColor(tagColor));
        }
        drawable.setCornerRadius(cornerRadius);
        if (showBorder) {
            drawable.setStroke(ScreenUtil.dp2px(0.5f), Color.parseColor(borderColor));
        }
        setBackground(drawable);
    }

    /**
     * The view's tag holds the URL last requested for it, and a repeat request for that URL
     * returns early, so rebinding does not reload. A bean width or height, when positive,
     * overrides the image's intrinsic size for the aspect ratio.
     */
    private void loadIcon(ImageView view, String iconUrl, int width, int height) {
        if (view != null && !TextUtils.isEmpty(iconUrl)) {
            Object tag = view.getTag();
            if (tag != null && iconUrl.equals(tag)) {
                return;
            }
            Glide.with(view.getContext()).load(iconUrl).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    int drawableWidth = width > 0 ? width : resource.getIntrinsicWidth();
                    int drawableHeight = height > 0 ? height : resource.getIntrinsicHeight();
                    if (drawableWidth > 0 && drawableHeight > 0) {
                        params.height = iconSize;
                        // Height is pinned to iconSize and width is scaled by the ratio with
                        // integer division: for an iconSize of 42 px and a 40x20 size, width is 42
                        // * 40 / 20 = 84.
                        params.width = params.height * drawableWidth / drawableHeight;
                        view.setScaleType(ImageView.ScaleType.FIT_XY);
                    } else {
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                    view.setLayoutParams(params);
                    view.setImageDrawable(resource);
                }
            });
            // The tag is recorded when the request is issued, not when it completes, so a second
            // call with the same URL is skipped even while the first is still loading.
            view.setTag(iconUrl);
        }
    }

    /**
     * Null text becomes empty. Only the three listed font-family names change the typeface, all to
     * the bundled D-DIN-PRO-Bold asset; any other name keeps the current typeface.
     */
    private void bindText(TextView textView, String text, @Nullable HotParamsBean.CustomAttrMap customAttrMap) {
        if (null == textView) {
            return;
        }
        if (null == text) {
            text = "";
        }
        if (customAttrMap != null) {
            String fontFamily = customAttrMap.fontFamily;
            if (!TextUtils.isEmpty(fontFamily)) {
                Typeface tf = null;
                switch (fontFamily) {
                    case "Avenir-Heavy":
                    case "DIN-Alternate-Bold":
                    case "DIN-Bold":
                        tf = Typeface.createFromAsset(Common.getInstance().getContext().getAssets(), "fonts/D-DIN-PRO-Bold.otf");
                        break;
                }
                if (tf != null) {
                    textView.setTypeface(tf);
                }
            }
        }
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setText(text);
        textView.setTextColor(Color.parseColor(textColor));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setGravity(Gravity.CENTER);
        // Casting to LinearLayout.LayoutParams needs the TextView's parent to be a LinearLayout.
        LinearLayout.LayoutParams tvParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        tvParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        textView.setLayoutParams(tvParams);
    }

    /**
     * Each flag maps to VISIBLE or GONE, so hidden children take no space in the horizontal row.
     */
    private void updateVisibility(boolean showIcon, boolean showIcon2, boolean showText) {
        if (icon != null) {
            icon.setVisibility(showIcon ? View.VISIBLE : View.GONE);
        }
        if (addIcon != null) {
            addIcon.setVisibility(showIcon2 ? View.VISIBLE : View.GONE);
        }
        if (textView != null) {
            textView.setVisibility(showText ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Branches are tried in order: two icons win and hide the text even if there is some; then
     * icon plus text; then text alone; then icon alone. For example, text "Hot" with both icon and
     * customAttrMap.icon set shows just the two icons. With no text and no icon no branch runs, so
     * the children keep their previous visibility and only the background is refreshed.
     */
    public void bind() {
        if (null == hotParams) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        boolean showText = !TextUtils.isEmpty(hotParams.text);
        boolean showIcon = !TextUtils.isEmpty(hotParams.icon);
        // customAttrMap may be null; the check then passes null, which TextUtils.isEmpty treats as
        // empty.
        boolean showIcon2 = !TextUtils.isEmpty(hotParams.customAttrMap == null ? null : hotParams.customAttrMap.icon);
        if (showIcon && showIcon2) {
            updateVisibility(true, true, false);
            loadIcon(icon, hotParams.icon, hotParams.iconWidth, hotParams.iconHeight);
            loadIcon(addIcon, hotParams.customAttrMap.icon, hotParams.customAttrMap.iconWidth, hotParams.customAttrMap.iconHeight);
        } else if (showText && showIcon) {
            updateVisibility(true, false, true);
            loadIcon(icon, hotParams.icon, hotParams.iconWidth, hotParams.iconHeight);
            bindText(textView, hotParams.text, hotParams.customAttrMap);
        } else if (showText) {
            updateVisibility(false, false, true);
            bindText(textView, hotParams.text, hotParams.customAttrMap);
        } else if (showIcon) {
            updateVisibility(true, false, false);
            loadIcon(icon, hotParams.icon, hotParams.iconWidth, hotParams.iconHeight);
        }
        applyBackground();
    }

    /**
     * Empty or null is ignored, so once a fill is set this setter cannot clear it.
     */
    public BorderTagLayoutView setTagColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            tagColor = color;
        }
        return this;
    }

    /**
     * Only stores the bean; nothing changes on screen until bind().
     */
    public BorderTagLayoutView setParams(HotParamsBean item) {
        hotParams = item;
        return this;
    }

    /**
     * Non-positive sizes are ignored. The value is read inside the Glide callback, so the size at
     * load time counts, and an icon whose URL is unchanged keeps its old size.
     */
    public BorderTagLayoutView setIconSize(int size) {
        if (size > 0) {
            iconSize = size;
        }
        return this;
    }

    public BorderTagLayoutView setBorderColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            borderColor = color;
        }
        return this;
    }

    /**
     * Negative radii are ignored; zero gives square corners.
     */
    public BorderTagLayoutView setCornerRadius(int radius) {
        if (radius >= 0) {
            cornerRadius = radius;
        }
        return this;
    }

    /**
     * Stores the value even when empty, but applies it to the TextView now only when non-empty;
     * bindText parses and applies it again on every bind.
     */
    public BorderTagLayoutView setTextColor(String color) {
        textColor = color;
        if (textView != null && !TextUtils.isEmpty(textColor)) {
            textView.setTextColor(Color.parseColor(textColor));
        }
        return this;
    }

    /**
     * Margins are stored for bindText and also applied to the current params right away.
     */
    public BorderTagLayoutView setTextMargins(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        if (textView != null) {
            LinearLayout.LayoutParams tvParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            tvParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
            textView.setLayoutParams(tvParams);
        }
        return this;
    }

    /**
     * The size is in sp, both here and in bindText.
     */
    public BorderTagLayoutView setTextSize(float size) {
        textSize = size;
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        return this;
    }
}
