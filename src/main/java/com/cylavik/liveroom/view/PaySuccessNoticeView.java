/*
 * Shows a payment success notice that animates in, plays an animated celebration image, then hides
 * itself. The constructor inflates the layout and loads both the notice animation and the animated
 * image resource. bindNotice hides the view for a null or empty notice; otherwise it re-enables
 * the button, sets the text and starts the animation. The animation listener shows the view and
 * records the start time, starts the image's Animatable a second later, and sets the view GONE at
 * the end.
 */
package com.cylavik.liveroom.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torsavex.galaxy.common.base.ThreadManager;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.video.PayNoticeInfoModel;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.views.TextViewBindingAdapter;
import com.cylavik.liveroom.R;

public class PaySuccessNoticeView extends FrameLayout {
    private TextView congratulateText;
    private TextView contentText;
    private Animation noticeAnimation;
    /**
     * Millisecond wall-clock time of the latest notice start. It is set both when the animation is
     * started and again when it actually begins.
     */
    private long startTime;
    private SimpleDraweeView flowerView;
    private View.OnClickListener clickListener;

    public PaySuccessNoticeView(Context context) {
        this(context, null);
    }

    public PaySuccessNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_pay_success_view, this);
        contentText = findViewById(R.id.tv_content);
        congratulateText = findViewById(R.id.tv_congratulate);
        flowerView = findViewById(R.id.iv_scatter_flower);
        initAnimation(context);
    }

    private void initAnimation(Context context) {
        noticeAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_live_pay_notice);
        noticeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                startTime = System.currentTimeMillis();
                setVisibility(VISIBLE);

                // Fires 1000 ms after the notice starts. Nothing plays if the image controller or
                // its Animatable isn't available yet, since playFlowerAnimation checks each one
                // for null.
                ThreadManager.postDelayed(() -> {
                    playFlowerAnimation();
                }, 1000);
                DLog.log("PaySuccessNoticeView", "onAnimationStart");
            }

            private void playFlowerAnimation() {
                if (null != flowerView) {
                    DraweeController controller = flowerView.getController();
                    if (null != controller) {
                        Animatable animatable = controller.getAnimatable();
                        if (null != animatable) {
                            animatable.start();
                        }
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
                DLog.log("PaySuccessNoticeView", "onAnimationEnd");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        DraweeViewBindingAdapter.loadResourceImage(flowerView, R.drawable.anim_pay_celebrate, false);
    }

    /**
     * Kept in a field and attached only to the congratulate text, which acts as the button.
     */
    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        if (null != congratulateText) {
            congratulateText.setOnClickListener(this.clickListener);
        }
    }

    /**
     * Swaps text and background between the enabled and disabled resources; bindNotice re-enables
     * the button for each new notice.
     */
    public void setButtonEnabled(boolean enable) {
        if (null != congratulateText) {
            congratulateText.setEnabled(enable);
            congratulateText.setFocusable(enable);
            if (enable) {
                congratulateText.setText(R.string.lbl_pay_success_btn);
                congratulateText.setBackgroundResource(R.drawable.bg_pay_success_btn);
            } else {
                congratulateText.setText(R.string.lbl_pay_success_btn_disable);
                congratulateText.setBackgroundResource(R.drawable.bg_pay_success_btn_disable);
            }
        }
    }

    public void bindNotice(PayNoticeInfoModel info) {
        // contentText is null only if the inflated layout lacks tv_content; the call is then
        // ignored.
        if (null == contentText) {
            return;
        }

        if (info == null || TextUtils.isEmpty(info.notice)) {
            setVisibility(GONE);
            return;
        }
        setButtonEnabled(true);
        TextViewBindingAdapter.bindText(contentText, info.notice);
        startNoticeAnimation();
    }

    private void startNoticeAnimation() {
        if (null == noticeAnimation) {
            return;
        }
        startTime = System.currentTimeMillis();
        setVisibility(VISIBLE);
        startAnimation(noticeAnimation);
    }

    public long getStartTime() {
        return startTime;
    }
}
