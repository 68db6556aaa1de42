/*
 * Shows a small badge on a tab bar item, bound to a TabInfoService.TabDecoration through data
 * binding, and can remove itself after a delay. setData binds the decoration. For a top tip with a
 * positive animationSeconds, it schedules hideTask on a main-looper Handler. Hiding shrinks the
 * badge to zero scale when its parent is visible or absent, then sets it GONE. It then detaches
 * the badge on a task posted to the parent, clears the parent tag slot keyed by badgeOffset plus
 * TAG_ID_TOP_BADGE_DEFAULT, and asks TabInfoService to update the tab's decoration.
 * getLabelContent and getLabelImgUrl read the bound decoration back.
 */
package com.torsavex.cylavik.app.home.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.app.home.R;
import com.torsavex.cylavik.app.home.databinding.BarBadgeViewLayoutBinding;
import com.torsavex.cylavik.bls.api.TabInfoService;

public class BarBadgeView extends RelativeLayout {
    /**
     * Added to badgeOffset to form the key of the parent tag cleared in detachFromParent; for
     * example, offset 2 gives key 10002.
     */
    public static final int TAG_ID_TOP_BADGE_DEFAULT = 10000;
    public static final int TAG_ID_RIGHT_BADGE_DEFAULT = 1000;
    /**
     * Tab whose decoration TabInfoService is asked to update when the badge is removed; only the
     * three-argument constructor sets it, so it is null for badges inflated from XML.
     */
    private String tabId;
    private int badgeOffset;

    private BarBadgeViewLayoutBinding binding;

    /**
     * Auto-hide delay in milliseconds; while it stays 0, scheduleHide does nothing, and it keeps
     * its last positive value when later data carries no seconds.
     */
    private int animationDelay = 0;
    /**
     * Created lazily on the main looper, so hideTask always runs on the UI thread.
     */
    private Handler handler;
    private Runnable hideTask = () -> {
        hideBadge();
    };

    /**
     * tabId and badgeOffset are stored because removeBadge and detachFromParent need them later.
     */
    public BarBadgeView(@NonNull Context context, String tabId, int badgeOffset) {
        super(context);
        this.tabId = tabId;
        this.badgeOffset = badgeOffset;
        initView(context);
    }

    public BarBadgeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BarBadgeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with attach true, so the binding root becomes a child of this badge.
        this.binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.bar_badge_view_layout, this, true);
    }

    private void hideBadge() {
        animateHide();
    }

    private void detachFromParent(RelativeLayout parent) {
        parent.removeView(this);
        // Clears this badge's tag slot on the parent, so a later lookup by that key finds nothing.
        parent.setTag(badgeOffset + TAG_ID_TOP_BADGE_DEFAULT, null);
    }

    /**
     * 自动隐藏
     */
    private void scheduleHide() {
        if (animationDelay <= 0) {
            return;
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Any pending hide is removed before posting, so repeated calls leave one hide pending,
        // timed from the latest call.
        handler.removeCallbacks(hideTask);
        handler.postDelayed(hideTask, animationDelay);
    }

    public void setData(TabInfoService.TabDecoration data) {
        if (this.binding == null) {
            return;
        }
        // The decoration is bound even when null, which clears the shown content before the early
        // return.
        this.binding.setTabDecoration(data);
        if (data == null) {
            return;
        }
        int seconds = data.animationSeconds;
        if (seconds > 0) {
            // Seconds become milliseconds; for example, 3 gives a 3000 ms delay.
            animationDelay = seconds * 1000;
        }
        if (data.isTopTips()) {
            scheduleHide();
        }
    }

    private void animateHide() {
        RelativeLayout parent = ((RelativeLayout) getParent());
        // Animates when the parent is visible or missing; a parent that is not visible takes the
        // immediate branch.
        if (parent == null || parent.getVisibility() == View.VISIBLE) {
            ObjectAnimator object1 = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 0.0f);
            ObjectAnimator object2 = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 0.0f);
            // The pivot sits at bottom centre, so the badge shrinks toward its lower edge.
            this.setPivotX(getWidth() / 2f);
            this.setPivotY(getHeight());

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(object1).with(object2);
            animatorSet.setDuration(300);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.start();
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // When the 300 ms shrink ends, the badge goes GONE and is then removed.
                    BarBadgeView.this.setVisibility(GONE);
                    finishHide(BarBadgeView.this);
                }
            });
        } else {
            this.clearAnimation();
            this.setVisibility(GONE);
            removeBadge();
        }
    }

    private static void finishHide(BarBadgeView badgeView) {
        badgeView.removeBadge();
    }

    private void removeBadge() {
        RelativeLayout recentParent = (RelativeLayout) getParent();
        if (recentParent != null) {
            // Detaching is posted to the parent's queue, so it runs after the current callback
            // returns; the service update below runs first, synchronously.
            recentParent.post(() -> {
                detachFromParent(recentParent);
            });
        }
        // Runs even when the badge has no parent.
        Common.getService(TabInfoService.class).updateTabDecoration(tabId);
    }

    public String getLabelContent() {
        if (binding == null) {
            return null;
        }
        TabInfoService.TabDecoration tabDecoration = binding.getTabDecoration();
        if (tabDecoration == null) {
            return null;
        }
        String content = null;
        // Text, number and top-tip decorations all use cornerText; any other type gives null.
        if (tabDecoration.isTextType() || tabDecoration.isNumType() || tabDecoration.isTopTips()) {
            content = tabDecoration.cornerText;
        }
        return content;
    }

    public String getLabelImgUrl() {
        if (binding == null) {
            return null;
        }
        TabInfoService.TabDecoration tabDecoration = binding.getTabDecoration();
        if (tabDecoration == null) {
            return null;
        }
        String content = null;
        // Only image decorations report cornerImg; other types give null.
        if (tabDecoration.isImgType()) {
            content = tabDecoration.cornerImg;
        }
        return content;
    }
}
