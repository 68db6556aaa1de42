/*
 * Shows a small tag as either a remote icon or styled text, chosen from a HotParamsBean. The
 * chaining setters store style values and apply them to the inflated text view at once. setInfo
 * only stores the data; bind() then hides the view for null info, shows the icon when info.icon is
 * non-empty, and shows the text otherwise. Icon loads go through Glide, and the ImageView tag
 * records the URL of the last load so repeated and stale results are dropped.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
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

/**
 * 包含文本或者图标， 如果info中包含图片则展示图片 反之展示文本
 */
public class TextTagLayoutView extends LinearLayout {

    private TextView textView;
    private ImageView iconView;
    /**
     * Text size in sp, applied through TypedValue.COMPLEX_UNIT_SP.
     */
    private float textSize = 11f;
    private String textColor = "#000000";
    private int marginLeft = 0;
    private int marginTop = 0;
    private int marginRight = 0;
    private int marginBottom = 0;
    private HotParamsBean info = null;
    /**
     * Height in pixels that a loaded icon is scaled to when the image has a usable size.
     */
    private int iconSize = ScreenUtil.dip2px(14);

    /**
     * Only stores the data; bind() must be called to render it.
     */
    public TextTagLayoutView setInfo(HotParamsBean info) {
        this.info = info;
        return this;
    }

    /**
     * A size of zero or less is ignored, and the previous size is kept.
     */
    public TextTagLayoutView setIconSize(int size) {
        if (size > 0) {
            this.iconSize = size;
        }
        return this;
    }

    public TextTagLayoutView setTextColorHex(String textColorHex) {
        this.textColor = textColorHex;
        if (textView != null && !TextUtils.isEmpty(textColorHex)) {
            textView.setTextColor(Color.parseColor(this.textColor));
        }
        return this;
    }

    /**
     * These margins go on the text view, and bindText applies them again on each bind.
     */
    public TextTagLayoutView setIconMargins(int left, int top, int right, int bottom) {
        this.marginLeft = left;
        this.marginTop = top;
        this.marginRight = right;
        this.marginBottom = bottom;
        if (textView != null) {
            // Inflating with this view as root gives the children LinearLayout.LayoutParams, which
            // is what makes this cast hold.
            LinearLayout.LayoutParams params = (LayoutParams) textView.getLayoutParams();
            params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
            textView.setLayoutParams(params);
        }
        return this;
    }

    public TextTagLayoutView setTextSizeSp(float textSizeSp) {
        this.textSize = textSizeSp;
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        return this;
    }

    public TextTagLayoutView(Context context) {
        super(context);
        initView();
    }

    public TextTagLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TextTagLayoutView(Context context, AttributeSet attrs, int defAttr) {
        super(context, attrs, defAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing true for attachToRoot adds the layout's children directly into this view.
        inflater.inflate(R.layout.view_text_tag_layout, this, true);

        textView = findViewById(R.id.text);
        iconView = findViewById(R.id.icon);

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    private void loadIcon(final ImageView imageView, final String url, final int imageWidth, final int imageHeight) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        // The tag holds the URL of the last load started, and is cleared if that load fails.
        // Requesting the same URL again is skipped.
        Object tag = imageView.getTag();
        // A load for the same URL as the last one started is skipped, so repeated binds do not
        // reload the icon.
        if (tag != null && url.equals(tag)) {
            return;
        }
        imageView.setTag(url);
        Glide.with(imageView.getContext())
                .load(url)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // A result for a URL that is no longer in the tag comes from an older
                        // request and is dropped.
                        if (!url.equals(imageView.getTag())) {
                            return;
                        }
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        // Explicit sizes from the data take precedence over the drawable's own
                        // size.
                        int realWidth = imageWidth > 0 ? imageWidth : resource.getIntrinsicWidth();
                        int realHeight = imageHeight > 0 ? imageHeight : resource.getIntrinsicHeight();
                        if (realWidth > 0 && realHeight > 0) {
                            layoutParams.height = iconSize;
                            // The width keeps the image's aspect ratio at height iconSize, using
                            // integer maths. With iconSize 28 and a 60 by 20 image, 28 * 60 / 20 =
                            // 84.
                            layoutParams.width = iconSize * realWidth / realHeight;
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        } else {
                            // Without a usable size, the icon fills the height, wraps its width
                            // and is cropped from the centre.
                            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (url.equals(imageView.getTag())) {
                            // Clearing the tag lets the same URL be tried again on the next bind.
                            imageView.setTag(null);
                        }
                    }
                });
    }

    private void bindText(TextView textView, String text, @Nullable HotParamsBean.CustomAttrMap customAttrMap) {
        if (textView == null) {
            return;
        }

        // Null text is shown as empty.
        text = text == null ? "" : text;

        if (customAttrMap != null && !TextUtils.isEmpty(customAttrMap.fontFamily)) {
            Typeface typeface = null;
            // Three family names map to one bundled bold font. Any other name keeps the current
            // typeface.
            switch (customAttrMap.fontFamily) {
                case "Avenir-Heavy":
                case "DIN-Alternate-Bold":
                case "DIN-Bold":
                    typeface = Typeface.createFromAsset(Common.getInstance().getApplication().getAssets(), "fonts/D-DIN-PRO-Bold.otf");
                    break;
                default:
            }
            if (typeface != null) {
                textView.setTypeface(typeface);
            }
        }
        textView.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        textView.setText(text);
        // Each bind applies the colour, size and margins again, so the text follows the latest
        // setter values.
        if (!TextUtils.isEmpty(textColor)) {
            textView.setTextColor(Color.parseColor(textColor));
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setGravity(Gravity.CENTER);

        LayoutParams params = (LayoutParams) textView.getLayoutParams();
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        textView.setLayoutParams(params);
    }

    private void updateVisibility(boolean iconVisibility, boolean textVisibility) {
        if (iconView != null) {
            iconView.setVisibility(iconVisibility ? VISIBLE : GONE);
        }
        if (textView != null) {
            textView.setVisibility(textVisibility ? VISIBLE : GONE);
        }
    }

    public void bind() {
        if (info == null) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(info.icon)) {
            // With an icon, the text view is hidden but not rebound, so it keeps whatever text it
            // had before.
            updateVisibility(true, false);
            loadIcon(iconView, info.icon, info.iconWidth, info.iconHeight);
        } else {
            updateVisibility(false, true);
            bindText(textView, info.text, info.customAttrMap);
        }
    }

}
