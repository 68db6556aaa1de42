/*
 * A like button view that shows a formatted like count and plays a short scale animation on each
 * accepted tap. Taps are grouped into bursts: the first tap after a one-second gap starts a burst,
 * and up to five taps per burst are passed on. Each accepted tap restarts one shared AnimatorSet,
 * and its start listener forwards the tap to the caller's click listener.
 */
package com.cylavik.liveroom.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylavik.liveroom.R;

import java.math.BigDecimal;

/**
 * Description: 赞功能
 */
public class LikeView extends LinearLayout {

    private ImageView likeIcon;
    private TextView countView;
    /**
     * Built lazily on the first accepted tap and reused; a new tap cancels and restarts it instead
     * of making another set.
     */
    private AnimatorSet likeAnimator;
    /**
     * Created once around the first listener passed in and attached to likeAnimator.
     */
    private AnimatorListenerAdapter animatorListener;
    /**
     * Time of the first tap in the current burst; it is not updated by later taps in the same
     * burst, so the window runs from the burst's start.
     */
    private long lastTapTime;
    // 连续点击的判定时间窗口
    private long clickWindowMs = 1000;
    /**
     * Number of taps accepted in the current burst, capped at 5.
     */
    private int tapCount = 0;

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.nc_core_like, this, true);

        countView = findViewById(R.id.tv_number);
        likeIcon = findViewById(R.id.iv_like);
        // Moves the count text to the top of the child drawing order so the scaled icon does not
        // cover it.
        countView.bringToFront();

    }

    /**
     * Shrinks the icon to 80% of its size, returns to full size, overshoots to 110% and settles
     * back, on both axes together over 150 ms.
     */
    private AnimatorSet buildLikeAnimator() {
        ObjectAnimator likeX = ObjectAnimator.ofFloat(likeIcon, "scaleX", 0.8f, 1f, 1.1f, 1f);
        ObjectAnimator likeY = ObjectAnimator.ofFloat(likeIcon, "scaleY", 0.8f, 1f, 1.1f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(likeX, likeY);
        animatorSet.setDuration(150);
        animatorSet.setTarget(likeIcon);
        return animatorSet;
    }

    /**
     * Cancelling before start restarts the bounce from 80% on rapid taps, and start fires the
     * start listener again, so each accepted tap reaches the caller.
     */
    private void playLikeAnimation(final OnClickListener listener) {
        if (likeAnimator == null) {
            likeAnimator = buildLikeAnimator();
            likeAnimator.addListener(getAnimatorListener(listener));
        } else {
            likeAnimator.cancel();
        }
        likeAnimator.start();
    }

    /**
     * The caller's listener is called at animation start with the icon as the view, so the click
     * is reported without waiting for the 150 ms bounce.
     */
    private AnimatorListenerAdapter getAnimatorListener(final OnClickListener listener) {
        if (animatorListener == null) {
            animatorListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (listener != null) {
                        listener.onClick(likeIcon);
                    }
                }
            };
        }

        return animatorListener;
    }

    public void setLikeCount(int count) {
        String like = formatLikeCount(count);

        countView.setText(like);
        countView.setVisibility(VISIBLE);
    }

    /**
     * Examples: 0 or less shows the placeholder text, 9999 shows "9999", 12345 gives 1.2345
     * truncated by ROUND_DOWN to "1.2万", 100000 gives "10.0万", and 100001 or more shows "10万+".
     */
    private String formatLikeCount(int count) {
        if (count <= 0) {
            return "赞";
        }
        if (count < 10_000) {
            return String.valueOf(count);
        }
        if (count <= 100_000) {
            //   1W   ~   10万
            return BigDecimal.valueOf(count / 10_000d).setScale(1, BigDecimal.ROUND_DOWN).toString() + "万";
        }
        return "10万+";
    }

    /**
     * Returns the displayed text, such as a formatted count or the placeholder, not the raw
     * number.
     */
    public String getLikeCount() {
        return countView == null ? null : countView.getText().toString();
    }

    /**
     * Example: taps at 0, 200, 400, 600, 800 and 900 ms give five animations and the sixth is
     * ignored; a tap at 1100 ms is more than 1000 ms after the burst start, so it begins a new
     * burst.
     */
    public void setLikeClickListener(final OnClickListener listener) {
        if (likeIcon != null) {
            likeIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((System.currentTimeMillis() - lastTapTime) > clickWindowMs) {
                        lastTapTime = System.currentTimeMillis();
                        tapCount = 1;
                        playLikeAnimation(listener);
                    } else {
                        if (tapCount < 5) {
                            tapCount++;
                            playLikeAnimation(listener);
                        }
                    }
                }
            });
        }
    }
}
