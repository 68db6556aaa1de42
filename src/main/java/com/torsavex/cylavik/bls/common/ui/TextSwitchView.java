/*
 * Rotates a list of hot search keywords through a ViewSwitcher, where each slide is a horizontal
 * row holding one line of text and an optional bubble image loaded with Glide. A main-thread
 * Handler drives the loop: refreshRunnable advances currentIndex, showHotKeyAt writes the keyword
 * into the hidden child and flips to it, and the runnable then reposts itself. Callers give
 * keywords with setResources and then call startAutoSwitch. Detaching from the window sets the
 * detached flag and clears every pending callback, so the loop stops until it is started again.
 * Bubble placement waits for layout and shows the icon only when the text and the icon fit the row
 * width.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.bumptech.glide.Glide;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bls.api.SearchService;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class TextSwitchView extends ViewSwitcher implements ViewSwitcher.ViewFactory {
    private Context context;
    /**
     * Index of the keyword on screen. A value of -1 means the loop has not shown one yet, and
     * startAutoSwitch uses this to choose between starting at once and the delayed restart.
     */
    private int currentIndex = -1;
    private final List<SearchService.SearchSuggestionModel.HotKeyWordTag> hotKeys = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Text size in sp for both slides. makeView reads it, and setContentTextSize pushes it to rows
     * that already exist.
     */
    private int textSize = 14;
    /**
     * Colour string passed to Color.parseColor. When it is null or empty, makeView falls back to
     * the colour resource.
     */
    private String textColor;
    private String bubbleIcon;
    /**
     * Set on detach and cleared on attach. Each step of the loop checks it, so work posted earlier
     * does nothing once the view has left the window.
     */
    private boolean detached = false;

    public TextSwitchView(Context context) {
        super(context);
        init(context);
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Advancing before showing means the first run moves from -1 to index 0.
            currentIndex = computeNextIndex();
            showHotKeyAt(hotKeys, currentIndex);
            handler.postDelayed(this, 3000); //设置无限循环、每隔3秒执行一次run()
        }
    };


    private void init(Context context) {
        // The context must be set before setFactory, because ViewSwitcher.setFactory calls
        // makeView at once to build its two children and makeView reads this field. At that point
        // textColor is still null and textSize is 14, so later style changes go through the
        // setters that edit the existing children.
        this.context = context;
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.search_tv_in_animation));
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.search_tv_out_animation));
    }

    /**
     * Returns false for null or for a finishing or destroyed Activity, where no Glide load is
     * started. Any context that is not an Activity counts as active.
     */
    private boolean isContextActive(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    /**
     * Runs from a post on the row, so it repeats the detached and window checks. It hides the
     * bubble when there is no icon URL or the row has not been measured yet.
     */
    private void loadBubble(SimpleDraweeView bubbleView, View tipLayout, TextView textView) {
        if (detached) {
            return;
        }
        if (!isAttachedToWindow() || getWindowToken() == null) {
            return;
        }
        Context context = bubbleView.getContext();
        if (!isContextActive(context)) {
            bubbleView.setVisibility(GONE);
            return;
        }
        // The row's measured width is the space that the text and the icon must share.
        int bubbleSize = tipLayout.getMeasuredWidth();
        if (TextUtils.isEmpty(bubbleIcon) || bubbleSize <= 0) {
            bubbleView.setVisibility(GONE);
            return;
        }
        float textWidth = measureText(textView.getText().toString(), textView.getTextSize(), textView.getPaint());
        int fixWidth = ScreenUtil.dip2px(36);
        int marginStartWithText = ScreenUtil.dip2px(2);
        // The test below shows the icon only if the rounded-up text width plus the icon width plus
        // the gap fits the row width minus a reserve. For example, if these give 72, 4 and 20 px,
        // a 100.3 px text needs 101 + 72 + 4 = 177 ≤ width − 20, so the row must be at least 197
        // px wide.
        int remainWidth = ScreenUtil.dip2px(10);
        // 文本宽度加上图片宽度不超过可用宽度时展示图片，否则隐藏图片
        if ((int) Math.ceil(textWidth) + fixWidth + marginStartWithText <= bubbleSize - remainWidth
                && !EmptyUtil.isEmpty(hotKeys)) {
            try {
                // Checked again just before the load, because state can change between the post
                // and this point.
                if (detached || !isAttachedToWindow()) {
                    return;
                }
                if (!isContextActive(context)) {
                    return;
                }
                Glide.with(context)
                        .load(bubbleIcon)
                        .into(bubbleView);

                bubbleView.setVisibility(VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            bubbleView.setVisibility(GONE);
        }

    }

    /**
     * Measures with a copy of the paint, so setting the size leaves the TextView's own paint
     * unchanged. Empty text measures 0.
     */
    private float measureText(String text, float textSize, Paint paint) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        Paint measurePaint = new Paint(paint);
        measurePaint.setTextSize(textSize);
        return measurePaint.measureText(text);
    }

    /**
     * Wraps from the end back to zero. With three keywords, index 2 gives 3, which is above 2, so
     * 3 − 3 = 0. Starting from -1 gives 0.
     */
    private int computeNextIndex() {
        int nextIndex = currentIndex + 1;
        if (nextIndex > hotKeys.size() - 1) {
            nextIndex -= hotKeys.size();
        }
        return nextIndex;
    }

    private void postLoadBubble(View tipLayout, TextView textView, SimpleDraweeView bubbleView) {
        if (detached) {
            return;
        }
        if (!isAttachedToWindow() || getWindowToken() == null) {
            return;
        }
        // post到布局之后执行，以便取得已测量的宽度
        tipLayout.post(() -> loadBubble(bubbleView, tipLayout, textView));
    }

    /**
     * Re-runs the bubble check on the slide now on screen. The hidden slide is handled when
     * showHotKeyAt fills it.
     */
    private void refreshBubble() {
        View currentView = getCurrentView();
        if (currentView instanceof LinearLayout) {
            LinearLayout currentTv = (LinearLayout) currentView;
            // Rows built by makeView have the text at child 0 and the bubble at child 1. Any other
            // shape is left alone.
            if (currentTv.getChildCount() > 0 && currentTv.getChildAt(0) instanceof TextView) {
                TextView textView = (TextView) currentTv.getChildAt(0);
                if ((currentTv.getChildCount() > 1) && (currentTv.getChildAt(1) instanceof SimpleDraweeView)) {
                    SimpleDraweeView bubbleView = (SimpleDraweeView) currentTv.getChildAt(1);
                    postLoadBubble(currentTv, textView, bubbleView);
                }
            }
        }
    }

    private void showHotKeyAt(List<SearchService.SearchSuggestionModel.HotKeyWordTag> hotKeyWordTags, int position) {
        if (detached) {
            return;
        }
        // Nothing is filled or flipped while the view is hidden or has no window. The runnable
        // still reschedules itself, so showing resumes once the view is visible.
        if (!isShown() || getWindowToken() == null || !isAttachedToWindow()) {
            return;
        }
        // A position at or past the end, which can happen after setResources shrinks the list,
        // skips this tick.
        if (EmptyUtil.isEmpty(hotKeyWordTags) || hotKeyWordTags.size() <= position) {
            return;
        }
        SearchService.SearchSuggestionModel.HotKeyWordTag keyWordTag = hotKeyWordTags.get(position);
        // Each break leaves the block early when the hidden child lacks the expected shape. The
        // flip below runs either way.
        let:
        {
            View nextView = getNextView();
            if (!(nextView instanceof LinearLayout)) {
                break let;
            }
            LinearLayout nextTv = (LinearLayout) nextView;
            if (!(nextTv.getChildCount() > 0 && nextTv.getChildAt(0) instanceof TextView)) {
                break let;
            }
            TextView textView = (TextView) nextTv.getChildAt(0);
            // The text is set before the bubble check is posted, so the measured width belongs to
            // the new keyword.
            textView.setText(keyWordTag.mDisplayName);
            if (!(nextTv.getChildCount() > 1)) {
                break let;
            }
            View nextView1 = nextTv.getChildAt(1);
            if (!(nextView1 instanceof SimpleDraweeView)) {
                break let;
            }
            SimpleDraweeView bubbleView = (SimpleDraweeView) nextView1;
            postLoadBubble(nextTv, textView, bubbleView);
        }

        if (!detached && isAttachedToWindow()) {
            // Animates the filled hidden child in, using the animations set in init.
            showNext();
        }
    }


    /**
     * Builds one slide: a single-line ellipsized text in the stored size and colour, showing the
     * default search text, followed by a hidden bubble image of 36 by 14 dip. ViewSwitcher calls
     * this once for each of its two children.
     */
    @Override
    public View makeView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        TextView textView = new TextView(context);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setMaxLines(1);
        textView.setTextColor(!TextUtils.isEmpty(textColor) ? Color.parseColor(textColor) : context.getResources().getColor(R.color.rgb_8f96a0));
        textView.setTextSize(textSize);
        textView.setText(getResources().getString(R.string.default_search_text));
        textView.setPadding(0, 0, ScreenUtil.dip2px(4), 0);

        SimpleDraweeView bubbleView = new SimpleDraweeView(context);
        bubbleView.setVisibility(GONE);

        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams bubbleViewLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        bubbleViewLayoutParams.width = ScreenUtil.dip2px(36);
        bubbleViewLayoutParams.height = ScreenUtil.dip2px(14);
        layout.addView(textView, textViewLayoutParams);
        layout.addView(bubbleView, bubbleViewLayoutParams);
        return layout;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        // Removes every pending post, including the loop and any delayed restart, so
        // startAutoSwitch must be called again after the view is reattached.
        cancelCallbacks();
    }

    public void cancelCallbacks() {
        // Passing null removes every runnable and message this handler holds.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Stops the loop and puts the default text back on both slides. currentIndex is kept, so the
     * next startAutoSwitch takes the delayed-restart path.
     */
    public void reset() {
        cancelCallbacks();
        setDefaultText(getResources().getString(R.string.default_search_text));
    }

    public SearchService.SearchSuggestionModel.HotKeyWordTag getShowText() {
        // Returns null before the first keyword is shown, or when the index no longer fits the
        // list.
        if (!EmptyUtil.isEmpty(hotKeys) && hotKeys.size() > currentIndex && currentIndex >= 0) {
            return hotKeys.get(currentIndex);
        }

        return null;
    }

    public void startAutoSwitch() {
        // Removing the running loop first stops a second call from starting two loops.
        handler.removeCallbacks(refreshRunnable);
        if (EmptyUtil.isEmpty(hotKeys)) {
            return;
        }
        if (detached) {
            return;
        }
        if (!isAttachedToWindow()) {
            return;
        }

        // With -1 the loop starts on the next main-thread turn and shows index 0.
        if (currentIndex == -1) {
            handler.post(refreshRunnable);
        } else {
            // 延迟3秒后从第一个热词重新开始轮播
            handler.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (detached) {
                                return;
                            }
                            handler.removeCallbacks(refreshRunnable);
                            // Setting -1 makes the next run show index 0.
                            currentIndex = -1;
                            handler.post(refreshRunnable);
                        }
                    },
                    3000
            );
        }
    }

    public void setBubbleIcon(String bubbleIcon) {
        this.bubbleIcon = bubbleIcon;
        // Only the visible slide is rechecked here.
        refreshBubble();
    }

    public void setContentTextSize(int contentTextSize) {
        int preTextSize = this.textSize;
        this.textSize = contentTextSize;
        // An unchanged size skips the loop. Otherwise each row child, or a bare TextView child,
        // gets the new size.
        if (preTextSize != this.textSize) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                TextView tv = null;
                if (child instanceof LinearLayout) {
                    LinearLayout linearLayout = (LinearLayout) child;
                    if (linearLayout.getChildAt(0) instanceof TextView) {
                        tv = (TextView) linearLayout.getChildAt(0);
                    }
                } else if (child instanceof TextView) {
                    tv = (TextView) child;
                }
                if (tv != null) {
                    // setTextSize(float) reads the value as sp.
                    tv.setTextSize(this.textSize);
                }
            }
        }
    }

    public void setDefaultText(String defaultText) {
        // Empty text is ignored, so the slides keep what they show.
        if (TextUtils.isEmpty(defaultText)) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof LinearLayout) {
                LinearLayout linearLayout = ((LinearLayout) child);
                if (linearLayout.getChildAt(0) instanceof TextView) {
                    TextView tv = (TextView) linearLayout.getChildAt(0);
                    tv.setText(defaultText);
                }
            }
        }
    }

    public void setResources(List<SearchService.SearchSuggestionModel.HotKeyWordTag> hotKeyWordTags) {
        // The keywords are copied into this view's own list, so later changes to the caller's list
        // do not reach it. The index and the running loop are not touched.
        this.hotKeys.clear();
        if (!EmptyUtil.isEmpty(hotKeyWordTags)) {
            this.hotKeys.addAll(hotKeyWordTags);
        }
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
        // The string is stored even if it later fails to parse. An empty value leaves the current
        // colour in place.
        if (TextUtils.isEmpty(this.textColor)) {
            return;
        }
        int colorInt = 0;
        try {
            colorInt = Color.parseColor(this.textColor);
        } catch (Exception e) {
            // An unparseable colour is logged, and the slides keep their current colour.
            e.printStackTrace();
            return;
        }

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) child;
                if (linearLayout.getChildAt(0) instanceof TextView) {
                    TextView tv = (TextView) linearLayout.getChildAt(0);
                    tv.setTextColor(colorInt);
                }
            } else if (child instanceof TextView) {
                ((TextView) child).setTextColor(colorInt);
            }
        }
    }
}
