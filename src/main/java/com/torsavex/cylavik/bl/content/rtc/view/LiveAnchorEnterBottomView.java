/*
 * A FrameLayout banner that slides in from the right edge, holds for a while, then shrinks away,
 * filled with an avatar and a line of text. startAnim sets the shared animating flag and runs an
 * 800 ms slide. When the slide ends, the main-thread handler waits 2000 ms and then starts a 500
 * ms scale-down. When the scale-X animator ends, both listeners are told and resetPosition parks
 * the view off screen again, clearing the flag. setData fills the banner and passes the model on.
 * stopAnim, also run on detach, clears the flag and drops pending handler posts.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveAnchorEnterViewLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.interfaces.RibbonAnimationListener;
import com.torsavex.cylavik.bl.content.rtc.model.AuthorVoiceInfoModel;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bl.content.rtc.utils.BitmapUtils;

/**
 * 主播进线提示条，先滑入，停留后缩放消失
 */
public class LiveAnchorEnterBottomView extends FrameLayout {

    private static final String TAG = LiveAnchorEnterBottomView.class.getSimpleName();

    private Context context;
    private LiveAnchorEnterViewLayoutBinding binding;
    /**
     * Main-looper handler that holds the 2000 ms pause between slide and shrink, so stopAnim can
     * drop a shrink that has not started yet.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Re-entry guard for startAnim: set when a cycle starts, cleared by stopAnim or when
     * resetPosition's posted runnable runs.
     */
    boolean animating = false;

    /**
     * Receives onAnchorInfoReady from setData and onEnterAnimationEnd when the shrink finishes.
     */
    AnchorInfoListener anchorInfoListener;
    /**
     * Notified after anchorInfoListener when the shrink finishes.
     */
    private RibbonAnimationListener ribbonListener;

    public interface AnchorInfoListener {
        // 入场动画结束
        void onEnterAnimationEnd();

        // 主持人信息准备好
        void onAnchorInfoReady(AuthorVoiceInfoModel anchorInfo);
    }

    public void setOnAnimEndListener(AnchorInfoListener listener) {
        anchorInfoListener = listener;
    }

    public void setRibbonAnimationListener(RibbonAnimationListener listener) {
        ribbonListener = listener;
    }

    public LiveAnchorEnterBottomView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LiveAnchorEnterBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveAnchorEnterBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public LiveAnchorEnterBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;

        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.live_anchor_enter_view_layout, this, true);
        // Default banner text, shown until setData writes tvName.
        binding.setName("蓝桥官方主播进线\n全程陪您看车");

        resetPosition();
    }

    /**
     * Work is posted so the root view's width is read after layout; before the first layout pass
     * the width would be 0 and the view would not start off screen.
     */
    public void resetPosition() {
        post(new Runnable() {
            @Override
            public void run() {
                LiveAnchorEnterBottomView view = LiveAnchorEnterBottomView.this;
                view.setX(view.getRootView().getWidth());
                // The same 16dp pivot on both axes makes the shrink collapse toward a point 16dp
                // in from the top-left corner rather than the centre.
                float pivot = ScreenUtil.dp2px(16);
                view.setPivotX(pivot);
                view.setPivotY(pivot);
                // The shrink ends at scale 0, so the scale must be restored before the next cycle
                // or the banner would stay invisible.
                view.setScaleX(1f);
                view.setScaleY(1f);
                animating = false;
            }
        });
    }


    /**
     * The index is handed to RtcRoomManager.setShowCouponIndex only after the slide starts, so a
     * call dropped by the guard does not record its index.
     */
    public void startAnim(final int index) {
        Log.d(TAG,"startAnim currentX = " + getX());
        if (LiveAnchorEnterBottomView.this.animating)
            return;
        LiveAnchorEnterBottomView.this.animating = true;

        // setX stores x minus the laid-out left as translationX. For example, with left 0 and a
        // root width of 1080, translationX becomes 1080, and the animator below runs it back to 0.
        setX(getRootView().getWidth());

        final LiveAnchorEnterBottomView view = this;
        // The end translation is 0, which is the view's laid-out position.
        int offset = ScreenUtil.dp2px(0);
        final ObjectAnimator transAni = ObjectAnimator.ofFloat(view, "translationX", getTranslationX(), offset);
        transAni.setDuration(800);

        // Both scale animators share duration and interpolator, so only scaleXAni carries the end
        // listener for the pair.
        final ObjectAnimator scaleXAni = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0);
        final ObjectAnimator scaleYAni = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0);

        scaleXAni.setDuration(500);
        scaleYAni.setDuration(500);
        scaleXAni.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleYAni.setInterpolator(new AccelerateDecelerateInterpolator());

        scaleXAni.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Listeners run from the view's message queue rather than inside the animator
                // callback, followed by the reset.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        if (anchorInfoListener != null) {
                            anchorInfoListener.onEnterAnimationEnd();
                        }
                        if (ribbonListener != null) {
                            ribbonListener.onAnimationEnd();
                        }
                        // animating stays true until this reset's own posted runnable runs, so a
                        // startAnim arriving between the two posts is still ignored.
                        resetPosition();
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        transAni.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The full cycle is 800 ms slide, 2000 ms pause and 500 ms shrink, so listeners
                // fire about 3300 ms after startAnim.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 开始缩放动画
                        scaleXAni.start();
                        scaleYAni.start();
                    }
                }, 2000);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        transAni.start();

        RtcRoomManager.getInstance().setShowCouponIndex(index);
    }


    public void stopAnim() {
        if (binding == null) {
            return;
        }
        animating = false;
        binding.getRoot().clearAnimation();
        // Removes every pending post on this handler, including a shrink that is still waiting out
        // its 2000 ms pause.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnim();
    }

    void setData(final AuthorVoiceInfoModel model) {
        // Loads the avatar as a Bitmap through the application context, with a default avatar as
        // placeholder and on error. The text and listener calls below run right away and do not
        // wait for the image.
        Glide.with(Common.getInstance().getContext())
                .asBitmap()
                .load(model.cylavikAuthorPicture)
                .placeholder(R.drawable.rtc_room_avatar_default)
                .error(R.drawable.rtc_room_avatar_default)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        binding.viewAvatarB.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        try {
                            // For identity "CS", a sub-rectangle is cut out and made circular. For
                            // a 280x280 bitmap, the cut starts at (42, 24) and is 196x196, then it
                            // is cropped to a 32dp circle and viewCircle is hidden. Every other
                            // identity keeps the full bitmap and shows viewCircle.
                            if ("CS".equals(model.identity)) {
                                int width = resource.getWidth();
                                int height = resource.getHeight();
                                resource = Bitmap.createBitmap(resource,
                                        width * 21 / 140,
                                        height * 12 / 140,
                                        width * 98 / 140,
                                        height * 98 / 140);
                                resource = BitmapUtils.cropCircleBitmap(resource,
                                        ScreenUtil.dp2px(32),
                                        ScreenUtil.dp2px(32),
                                        ScreenUtil.dp2px(1));
                                Glide.with(binding.viewAvatarB)
                                        .load(resource)
                                        .into(binding.viewAvatarB);
                                binding.viewCircle.setVisibility(View.GONE);
                            } else {
                                Glide.with(binding.viewAvatarB)
                                        .load(resource)
                                        .into(binding.viewAvatarB);
                                binding.viewCircle.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception ignore) {
                        }
                    }
                });

        binding.tvName.setText(model.topCylaVikAuthorToast);

        // A model flagged onlyToast updates this banner only and is not forwarded to the info
        // view.
        if (anchorInfoListener != null && !model.onlyToast) {
            anchorInfoListener.onAnchorInfoReady(model);
        }

    }

}
