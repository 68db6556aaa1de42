/*
 * A FrameLayout that shows one atmosphere bullet message. setData binds the model and paints a
 * two-layer rounded gradient background. show slides the view in from the root view's right edge,
 * holds it for the message's showTimeSeconds, then shrinks it to nothing around the icon's centre.
 * After the shrink it is parked off-screen at full scale and the ribbon listener is notified. The
 * animating flag drops a show while one is running, and stopAnimations, also called on detach,
 * cancels the slide and any pending hold.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveAtmosphereBulletViewLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.interfaces.RibbonAnimationListener;
import com.torsavex.cylavik.bl.content.rtc.model.LiveAtmosphereBulletMsgModel;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.utils.TrackUtil;

import java.util.HashMap;
import java.util.Map;

public class AtmosphereBulletView extends FrameLayout {
    private LiveAtmosphereBulletViewLayoutBinding binding;
    private RibbonAnimationListener ribbonListener;
    private LiveAtmosphereBulletMsgModel msgModel;
    /**
     * Set in animateIn, cleared by resetState after the shrink or by stopAnimations; while it is
     * true, animateIn returns immediately.
     */
    private boolean animating = false;
    /**
     * Main-looper handler that carries the delayed hold before the shrink.
     */
    private Handler handler;
    /**
     * Holds the slide animator so stopAnimations can cancel it; the two scale animators are local
     * to animateIn.
     */
    private ObjectAnimator translationAnimator;

    public AtmosphereBulletView(@NonNull Context context) {
        super(context);
        handler = new Handler(Looper.getMainLooper());
        initView(context);
    }

    public AtmosphereBulletView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler(Looper.getMainLooper());
        initView(context);
    }

    public AtmosphereBulletView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new Handler(Looper.getMainLooper());
        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.live_atmosphere_bullet_view_layout, this, true);
        // Gives a default background of one colour fading from 30% to 0% opacity until setData
        // supplies the model's colours.
        setGradientBackground(8,
                Color.parseColor("#042C7D"), 0.3f, Color.parseColor("#042C7D"), 0.0f);
    }

    /**
     * Posted to the view's queue; it parks the view past the right edge at scale 1 with the pivot
     * recomputed, ready for the next show, then clears animating and notifies the listener.
     */
    private void resetState() {
        post(new Runnable() {
            @Override
            public void run() {
                setX(getRootView().getWidth());
                updatePivot();
                setScaleX(1.0f);
                setScaleY(1.0f);
                animating = false;
                if (ribbonListener != null) {
                    ribbonListener.onAnimationEnd();
                }
            }
        });
    }

    private void trackExposure() {
        // Reports only when a model is set and its isExposeAvailable is exactly 1.
        if(msgModel == null || msgModel.isExposeAvailable != 1) {
            return;
        }

        HashMap<String, String> basicParams = RtcRoomManager.getInstance().getTrackingParams();
        // A non-empty trackingInfo is parsed into params; otherwise an empty map is added.
        String result = msgModel.trackingInfo;
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(result)) {
            map = TrackUtil.parseParams(result);
        }
        String mti = MtiTrackCarExchangeConfig.buildPageMti(
                PageType.LIVE_ROOM.getName(),
                "animation",
                "atmosphere",
                "");
        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIVE_ROOM.getName(), "", AtmosphereBulletView.class.getName())
                .setMti(mti)
                .putAll(map)
                .put("roomcarid", RtcRoomManager.getInstance().getSayingClueId())
                .putAll(basicParams)
                .getParams());
    }

    /**
     * Places the scale pivot at the icon's centre using its position within its parent. For
     * example, an icon at x=12 with width 40 gives pivotX 32.
     */
    private void updatePivot() {
        if (binding == null) {
            return;
        }
        View viewIcon = binding.viewIcon;
        int pivotX = (int) (viewIcon.getX() + viewIcon.getWidth() / 2f);
        int pivotY = (int) (viewIcon.getY() + viewIcon.getHeight() / 2f);
        setPivotX(pivotX);
        setPivotY(pivotY);
    }

    /**
     * The 500 ms slide runs first. Its end posts a hold of showTimeSeconds*1000 ms, or 2000 ms
     * with no model. Both scale animators then run 500 ms from 1 to 0, and the end of scaleX
     * triggers resetState. With showTimeSeconds 3 the view stays on screen for about 4000 ms.
     */
    private void animateIn(int couponIndex) {
        if (animating) {
            return;
        }
        animating = true;
        // Starts just past the root view's right edge so the slide enters from off-screen.
        setX(getRootView().getWidth());

        updatePivot();
        // The target is 0 dp of translation, which is the laid-out position.
        int endX = ScreenUtil.dp2px(0.0f);
        ObjectAnimator translation = ObjectAnimator.ofFloat(this,
                "translationX", getTranslationX(), endX);
        translation.setDuration(500);
        ObjectAnimator animatorA1 = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 0.0f);
        ObjectAnimator animatorA2 = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 0.0f);
        translationAnimator = translation;
        animatorA1.setDuration(500);
        animatorA2.setDuration(500);
        animatorA1.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorA2.setInterpolator(new AccelerateDecelerateInterpolator());
        AtmosphereBulletView view = this;

        animatorA1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        resetState();
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        translation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                int duration = 2000;
                if(msgModel != null) {
                    // A showTimeSeconds of 0 gives no hold, so the shrink starts right after the
                    // slide.
                    duration = msgModel.showTimeSeconds * 1000;
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animatorA1.start();
                        animatorA2.start();
                    }
                }, duration);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        translation.start();
        // Records the coupon index when the slide starts, not when it ends.
        RtcRoomManager.getInstance().setShowCouponIndex(couponIndex);

        trackExposure();
    }

    /**
     * Stacks a rounded base filled with a fixed translucent black under a right-to-left gradient,
     * with colorStart at the right edge and colorEnd at the left. Opacity becomes alpha as
     * (int)(opacity*255); for example 0.3 gives 76. Both layers share the corner radius converted
     * from radiusDp.
     */
    public void setGradientBackground(final int radiusDp, final int colorStart, final float startOpacity,
                                      final int colorEnd, final float endOpacity) {
        if (binding == null) {
            return;
        }
        GradientDrawable rectshape = new GradientDrawable();
        rectshape.setShape(GradientDrawable.RECTANGLE);
        float radius = ScreenUtil.dp2px(radiusDp);
        rectshape.setCornerRadius(radius);
        rectshape.setColor(Color.parseColor("#4D000000"));

        GradientDrawable rectshape2 = new GradientDrawable();
        rectshape2.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
        rectshape2.setColors(new int[]{ColorUtils.setAlphaComponent(colorStart, (int) (startOpacity * 255)),
                ColorUtils.setAlphaComponent(colorEnd, (int) (endOpacity * 255))});
        rectshape2.setCornerRadius(radius);

        Drawable[] layers = new Drawable[]{rectshape, rectshape2};
        LayerDrawable layerdrawable = new LayerDrawable(layers);

        binding.llAtmosphere.setBackground(layerdrawable);
    }

    /**
     * Defers animateIn to the view's message queue; a call made while animating is dropped, and
     * its coupon index is not recorded.
     */
    public void show(final int couponIndex) {
        post(new Runnable() {
            @Override
            public void run() {
                animateIn(couponIndex);
            }
        });
    }

    /**
     * Listeners are removed before cancel because cancel also fires onAnimationEnd, which would
     * post a new hold. Clearing the handler then drops any hold already posted.
     */
    public void stopAnimations() {
        if (binding == null) {
            return;
        }
        animating = false;
        binding.getRoot().clearAnimation();
        if (translationAnimator != null) {
            translationAnimator.removeAllListeners();
            translationAnimator.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimations();
    }

    /**
     * The model is stored even when binding is null. A null model, or a colour string that
     * Color.parseColor rejects, throws here.
     */
    public void setData(LiveAtmosphereBulletMsgModel msgModel) {
        this.msgModel = msgModel;
        if (binding == null) {
            return;
        }
        binding.setModel(msgModel);
        setGradientBackground(8,
                Color.parseColor(msgModel.bgGradientStart), msgModel.bgGradientStartOpacity,
                Color.parseColor(msgModel.bgGradientEnd), msgModel.bgGradientEndOpacity);
    }

    /**
     * The listener is called from resetState after each completed shrink.
     */
    public void setRibbonAnimationListener(RibbonAnimationListener listener) {
        this.ribbonListener = listener;
    }
}
