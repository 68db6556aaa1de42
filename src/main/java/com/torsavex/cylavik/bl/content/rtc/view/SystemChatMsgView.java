/*
 * Shows queued system chat messages one at a time in a banner that slides in from the right, stays
 * three seconds, then slides off to the left. dequeueTask takes the head of messageQueue and
 * passes it to animateMessageIn. The end of the in animation schedules the out animation, whose
 * end calls scheduleNext. scheduleNext either posts dequeueTask again after 100 ms or, when the
 * queue is empty, clears isAnimating and hides the banner. Every step runs on the main-thread
 * handler, and the queue is a synchronized list.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomSysmsgBinding;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SystemChatMsgView extends FrameLayout {

    /**
     * Provides empty implementations of all four callbacks, so the anonymous listeners below
     * override only the ones they need.
     */
    public static class TranslationListener implements Animator.AnimatorListener{

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    private Context context;
    private RtcRoomSysmsgBinding binding;
    private boolean isAnimating;

    private List<SpannableString> messageQueue = Collections.synchronizedList(new LinkedList<>());
    private Handler handler=new Handler(Looper.getMainLooper());


    public SystemChatMsgView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SystemChatMsgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SystemChatMsgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.rtc_room_sysmsg, this, true);
        // The view starts hidden; the message frame inside it is made visible at the start of each
        // in animation.
        this.setVisibility(GONE);
    }

    private Runnable dequeueTask = new Runnable() {
        @Override
        public void run() {
            try {
                // An empty queue ends the run here without calling scheduleNext, so isAnimating
                // keeps whatever value it had.
                if (EmptyUtil.isEmpty(messageQueue)) {
                    return;
                }
                // Takes and removes the oldest message, so messages appear in the order they were
                // queued.
                SpannableString itemTop = messageQueue.get(0);
                messageQueue.remove(0);
                animateMessageIn(itemTop);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    private void scheduleNext() {
        try {
            if (messageQueue.isEmpty()) {
                isAnimating = false;
                handler.removeCallbacks(dequeueTask);

                if (binding != null) {
                    binding.flMessage.setVisibility(GONE);
                }
            } else {
                // Between two messages the cycle is 300 ms in, 3000 ms shown, 400 ms out and this
                // 100 ms gap. A new message therefore starts every 3800 ms while the queue has
                // items.
                handler.postDelayed(dequeueTask, 100);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void animateMessageIn(SpannableString message) {
        try {
            binding.tvMessage.setText(message);
            // Slides the frame from 100dp right of its resting place back to it over 300 ms,
            // easing at both ends.
            final ObjectAnimator inAnimator = ObjectAnimator.ofFloat(binding.flMessage, "translationX", ScreenUtil.dip2px(100f), ScreenUtil.dip2px(0f));
            inAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            inAnimator.setDuration(300);
            inAnimator.addListener(new TranslationListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    binding.flMessage.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Moves the frame left by the screen width plus 60dp, carrying it past
                            // the left edge of the screen.
                            ObjectAnimator outAnimator = ObjectAnimator.ofFloat(binding.flMessage, "translationX", ScreenUtil.dip2px(0f), -(ScreenUtil.dip2px(60f) + ScreenUtil.getScreenWidth()));
                            outAnimator.setDuration(400);
                            outAnimator.addListener(new TranslationListener() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // The next message is scheduled only after the out animation
                                    // finishes, so each message fully leaves before the next one
                                    // is taken.
                                    scheduleNext();
                                }
                            });
                            outAnimator.start();
                        }
                    }, 3000);
                }
            });
            inAnimator.start();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }
}
