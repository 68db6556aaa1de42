/*
 * Shows a banner tag label that cycles through comma-separated tags with in and out animations,
 * each tag drawn on a gradient background with an optional icon. setTagData parses the tags, icon
 * URL and colors and shows the first tag at once. startSwitching then posts switchRunnable on the
 * main-thread handler, which advances currentIndex, fills the hidden child made by makeView and
 * flips to it every 3 seconds. The switching flag lets onAttachedToWindow resume cycling after
 * onDetachedFromWindow removed the pending tick, and cycling only starts when at least two tags
 * are held.
 */
package com.cylavik.home.widget.marketing;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.bumptech.glide.Glide;
import com.torsavex.awesome.utils.EmptyUtil;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ViewMarketingBannerTagBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 营销版Banner图片上面标签区域
 *
 * @Package com.cylavik.home.widget.marketing
 */
public class MarketingBannerTagSwitchView extends ViewSwitcher implements ViewSwitcher.ViewFactory {
    /**
     * Index of the tag shown last; -1 means none, so the next tick shows index 0.
     */
    private int currentIndex = -1;
    private String iconUrl = "";
    /**
     * Comma-separated color strings, read again on every setText to build the label background.
     */
    private String gradientColors = "";

    private final List<String> tags = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True only while startSwitching has scheduled cycling for two or more tags; reset at each
     * startSwitching call.
     */
    private boolean switching = false;
    /**
     * Runs on the main looper and re-posts itself every 3 seconds until startSwitching or detaching
     * from the window removes it, so there is only ever one pending tick per view.
     */
    private final Runnable switchRunnable = new Runnable() {
        @Override
        public void run() {
            currentIndex = computeNextIndex();
            showTag(tags, currentIndex);
            handler.postDelayed(this, 3000L);
        }
    };

    public MarketingBannerTagSwitchView(Context context) {
        super(context);
        initView(context);
    }

    public MarketingBannerTagSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    /**
     * Builds a top-to-bottom linear gradient from the first two comma-separated colors, reusing
     * the first when only one is given, so "#FF0000" yields a solid fill. Empty input, or input
     * like "," that splits into no parts, returns null, which clears the label background.
     * Color.parseColor throws IllegalArgumentException on a malformed color.
     */
    private GradientDrawable createGradientBackground(String gradientColor) {
        if (TextUtils.isEmpty(gradientColor)) {
            return null;
        }
        String[] arr = gradientColor.split(",");
        if (arr.length < 1) {
            return null;
        }

        String startColor = arr[0];
        String endColor = arr.length > 1 ? arr[1] : startColor;

        int colorInt1 = Color.parseColor(startColor);
        int colorInt2 = Color.parseColor(endColor);
        final float cornerRadiusValue = getContext().getResources().getDimension(R.dimen.ds4);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        int[] colors = {colorInt1, colorInt2};
        drawable.setColors(colors);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        // Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so only the
        // right-hand corners are rounded by ds4.
        drawable.setCornerRadii(new float[]{0, 0, cornerRadiusValue, cornerRadiusValue, cornerRadiusValue, cornerRadiusValue, 0, 0});
        return drawable;
    }

    private void initView(Context context) {
        // setFactory calls makeView to create the two children that setText fills and flips
        // between.
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(context, com.torsavex.cylavik.bls.common.ui.R.anim.search_tv_in_animation));
        setOutAnimation(AnimationUtils.loadAnimation(context, com.torsavex.cylavik.bls.common.ui.R.anim.search_tv_out_animation));
    }

    /**
     * Wraps past the end: with 3 tags and currentIndex 2 the result is 3 - 3 = 0. With no tags it
     * returns 0, which showTag ignores.
     */
    private int computeNextIndex() {
        int index = currentIndex + 1;
        if (index > tags.size() - 1) {
            index -= tags.size();
        }
        return index;
    }

    private void showTag(List<String> tags, int index) {
        if (!EmptyUtil.isEmpty(tags)) {
            if (tags.size() > index) {
                setText(tags.get(index));
            }
        }
    }

    /**
     * Fills the hidden next child rather than the visible one, then showNext animates it in; the
     * flip only happens when that child has a tvLabel view.
     */
    private void setText(CharSequence text) {
        View view = getNextView();
        if (view == null) {
            return;
        }
        ImageView ivIcon = view.findViewById(R.id.ivIconLabel);
        if (ivIcon != null && !TextUtils.isEmpty(iconUrl)) {
            Glide.with(ivIcon.getContext().getApplicationContext())
                    .load(iconUrl)
                    .into(ivIcon);
        }
        TextView tagView = view.findViewById(R.id.tvLabel);
        if (tagView != null) {
            tagView.setBackground(createGradientBackground(gradientColors));
            tagView.setText(text);
            showNext();
        }
    }

    /**
     * Replaces tags and styling and shows a first label at once without starting the cycle, so
     * startSwitching must follow. A null or empty string leaves the list empty and shows an empty
     * label.
     */
    public void setTagData(String tags, String iconUrl, String gradientColor) {
        this.iconUrl = iconUrl;
        this.gradientColors = gradientColor;
        this.tags.clear();
        if (!TextUtils.isEmpty(tags)) {
            String[] tagArr = tags.split(",");
            if (!EmptyUtil.isArrayEmpty(tagArr)) {
                this.tags.addAll(Arrays.asList(tagArr));
            }
        }
        // 加载默认文案，显示没有数据的部分
        if (this.tags.isEmpty()) {
            setText("");
        } else {
            currentIndex = 0;
            // 加载默认文案，显示有数据的部分
            setText(this.tags.get(0));
        }
    }

    /**
     * Cancels any pending tick before posting so only one runnable cycles. Resetting currentIndex
     * to -1 makes the immediate first tick show index 0.
     */
    public void startSwitching() {
        handler.removeCallbacks(switchRunnable);
        switching = false;
        currentIndex = -1;
        if (EmptyUtil.isEmpty(tags)) {
            return;
        }
        if (tags.size() < 2) {
            return;
        }
        switching = true;
        handler.post(switchRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (switching) {
            handler.removeCallbacks(switchRunnable);
            // Delays the resumed tick by a full interval so the tag on screen stays 3 seconds
            // before the next flip.
            handler.postDelayed(switchRunnable, 3000L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(switchRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    public View makeView() {
        // Inflated without a parent; ViewSwitcher adds the returned root itself.
        ViewMarketingBannerTagBinding binding = ViewMarketingBannerTagBinding.inflate(LayoutInflater.from(getContext()), null, false);
        return binding.getRoot();
    }
}
