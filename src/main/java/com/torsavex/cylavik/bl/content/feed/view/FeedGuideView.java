/*
 * Swipe-up hint overlay. startHintAnimation moves the icon upward by 90% of its own height,
 * repeating by the given count, and the overlay hides itself when the animation set ends. A
 * vertical drag on the overlay longer than the system touch slop hides it early through hideGuide.
 * Every release or cancel is still reported as a click.
 */
package com.torsavex.cylavik.bl.content.feed.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.cylavik.bl.content.feed.R;
import com.torsavex.cylavik.bl.content.feed.databinding.FeedViewGuideLayoutBinding;

public class FeedGuideView extends LinearLayout {

    private FeedViewGuideLayoutBinding binding;
    /**
     * Y position of the last ACTION_DOWN; it is compared on release to tell a drag from a tap.
     */
    private float touchDownY;

    public FeedGuideView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.feed_view_guide_layout, this, true);
        // Being clickable makes super.onTouchEvent claim the gesture, so the UP or CANCEL that
        // follows a DOWN reaches this view.
        setClickable(true);
    }

    public void startHintAnimation(int count) {
        // A count of zero or less starts nothing and leaves the guide visible.
        if (binding == null || count <= 0) {
            return;
        }
        int duration = 1000;

        // Y moves from 0 to -0.9 of the icon's own height, so the icon rises by 90% of its height
        // while X stays at 0.
        Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -0.9f);
        // With fillAfter false, the icon snaps back to its start position once the animation is
        // over.
        translateAnimation.setFillAfter(false);
        translateAnimation.setRepeatMode(Animation.RESTART);
        translateAnimation.setRepeatCount(count);

        AnimationSet set = new AnimationSet(false);
        set.addAnimation(translateAnimation);
        // A duration set on an AnimationSet is pushed down to its children, so each translate run
        // lasts one second.
        set.setDuration(duration);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Apart from hideGuide, this is the only place the guide hides itself.
                FeedGuideView.this.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        binding.ivIcon.startAnimation(set);
    }

    /**
     * Shows the hint for the given number of seconds, one run of the animation a second; the guide
     * hides itself afterwards.
     */
    public void setStayDuration(int stayDuration) {
        startHintAnimation(stayDuration);
    }

    public void hideGuide() {
        if (binding == null) {
            return;
        }
        // Stops the icon animation at once, then hides the guide.
        binding.ivIcon.clearAnimation();
        setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float y = event.getY();
                int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Only Y is compared, so horizontal drags never hide the guide. With a slop of 24
                // px, a 30 px vertical move hides it and a 10 px move does not.
                if (Math.abs(y - touchDownY) > touchSlop) {
                    hideGuide();
                }
                // Runs after a drag too, so click listeners fire even when the drag has just
                // hidden the guide.
                performClick();
                break;
            case MotionEvent.ACTION_DOWN:
                touchDownY = event.getY();
                break;
            default:
                break;
        }
        // A clickable view's super.onTouchEvent returns true, so the guide consumes the touches
        // and views beneath it do not receive them.
        return super.onTouchEvent(event);
    }

    public FeedGuideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedGuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
