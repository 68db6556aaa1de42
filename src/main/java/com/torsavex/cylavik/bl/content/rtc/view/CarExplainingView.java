/*
 * Shows a clickable explaining banner bound to an RtcSopModel, sized from the model's icon
 * dimensions, and crossfades two overlapping icons in a loop. setExplainData clears pending work
 * and hides the view on null. Otherwise it binds and sizes the views, prefetches the second icon,
 * starts the loop and records an exposure. animatePods waits the visible icon's show time on the
 * handler, then plays a 150 ms fade-out followed by a 150 ms fade-in. On end it flips
 * firstPodVisible and calls itself again. Attaching restarts the loop if the view is visible,
 * detaching stops it, and a click opens sopModel.action.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomLeftExplainingLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.model.RtcSopModel;
import com.torsavex.cylavik.bl.content.rtc.utils.LiveTrackUtils;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.utils.AppUtil;

public class CarExplainingView extends FrameLayout {
    private RtcRoomLeftExplainingLayoutBinding binding;
    private boolean animationRunning;
    /**
     * Says which icon is currently opaque; it selects both the fade targets and the next delay,
     * and flips after each crossfade.
     */
    private boolean firstPodVisible = true;
    private RtcSopModel sopModel;
    /**
     * Holds the set for the current cycle; a new one replaces it each cycle, and stopPods cancels
     * it.
     */
    private AnimatorSet animatorSetHolder;
    /**
     * All delayed starts go through this handler, so removeCallbacksAndMessages(null) drops every
     * pending cycle at once.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public CarExplainingView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public CarExplainingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CarExplainingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Package-private so that TextSwitchAnimationListener can reach tvText and llText.
     */
    RtcRoomLeftExplainingLayoutBinding getBinding() {
        return binding;
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.rtc_room_left_explaining_layout, this, true);
        // Starts hidden and becomes visible only once setExplainData receives a non-null model.
        setVisibility(GONE);
        binding.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (sopModel == null) {
                    return;
                }
                Common.getInstance().getService(OpenAPIService.class).openPage(getContext(), sopModel.action);
                LiveTrackUtils.trackJsonEvent(sopModel.trackingInfo);
            }
        });
    }

    private void animatePods() {
        if (sopModel == null) {
            return;
        }
        if (!sopModel.isWillAnimation()) {
            return;
        }
        if (animationRunning) {
            return;
        }

        animatorSetHolder = new AnimatorSet();
        // With firstPodVisible true, the first icon fades from 1 to 0 and the second from 0 to 1;
        // with false, the roles swap.
        ObjectAnimator podAnimator1 = ObjectAnimator.ofFloat(firstPodVisible ? binding.draweeViewFirst : binding.draweeViewSecond, "alpha", 1f, 0f);
        podAnimator1.setDuration(150);
        ObjectAnimator podAnimator2 = ObjectAnimator.ofFloat(firstPodVisible ? binding.draweeViewSecond : binding.draweeViewFirst, "alpha", 0f, 1f);
        podAnimator2.setDuration(150);
        // The delay in milliseconds is the show time of whichever icon is visible now, so each
        // icon can stay on screen for its own duration.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (animatorSetHolder == null) {
                    return;
                }
                // The two animators run one after the other, so a full crossfade takes 300 ms.
                animatorSetHolder.play(podAnimator1).before(podAnimator2);
                animatorSetHolder.start();
                // The listener is added after start(), but onAnimationEnd still fires at the end
                // and drives the next cycle.
                animatorSetHolder.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The flag flips before the recursive call, so the next cycle fades the
                        // other way and uses the other show time.
                        firstPodVisible = !firstPodVisible;
                        animatePods();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            }
        },firstPodVisible ? sopModel.getFirstPodShowTime() : sopModel.getSecondPodShowTime());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Stopping before restarting keeps a reattached view from running two loops at once.
        stopPods();
        if (getVisibility() == VISIBLE) {
            animatePods();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPods();
        super.onDetachedFromWindow();
    }

    private void stopPods() {
        if (animatorSetHolder != null) {
            // Listeners are removed before cancel(), because cancelling an Animator also calls
            // onAnimationEnd, which would otherwise restart the loop.
            animatorSetHolder.removeAllListeners();
            animatorSetHolder.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }

    public RtcSopModel getSopModel() {
        return sopModel;
    }

    public void setExplainData(RtcSopModel model) {
        animationRunning = false;
        if (animatorSetHolder != null) {
            // Only the listeners are removed here, so a crossfade already running finishes but
            // schedules no further cycle; the handler clear drops any pending delayed start.
            animatorSetHolder.removeAllListeners();
        }
        handler.removeCallbacksAndMessages(null);
        if (model == null) {
            setVisibility(GONE);
            return;
        }
        sopModel = model;
        setVisibility(VISIBLE);
        binding.setModel(model);
        // The model sizes are halved and then converted from dp to px; for example, iconWidth 120
        // becomes 60 dp.
        int width = ScreenUtil.dip2px(model.iconWidth / 2f);
        int height = ScreenUtil.dip2px(model.iconHeight / 2f);

        ViewGroup.LayoutParams layoutParams = binding.llCarExplainContent.getLayoutParams();
        // The same height goes to the container, the text area and the text view, so the row
        // matches the icon height.
        layoutParams.height = height;
        binding.llCarExplainContent.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = binding.llText.getLayoutParams();
        layoutParams1.height = height;
        binding.llText.setLayoutParams(layoutParams1);

        // One LayoutParams instance is shared by the three icons, so they all get the same size.
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(width, height);
        binding.draweeViewLeft.setLayoutParams(layoutParams2);
        binding.draweeViewFirst.setLayoutParams(layoutParams2);
        binding.draweeViewSecond.setLayoutParams(layoutParams2);
        ViewGroup.LayoutParams layoutParams3 = binding.tvText.getLayoutParams();
        layoutParams3.height = height;
        binding.tvText.setLayoutParams(layoutParams3);
        AppUtil.prefetchImage(sopModel.secondPodIcon);
        animatePods();
        LiveTrackUtils.trackJsonRecord(sopModel.trackingInfo);
    }
}
