/*
 * Shows one coupon tip bubble in the live room: a coupon model is bound to the inflated layout,
 * the icon and text box are sized from it, gradient fill and stroke colours are built from its hex
 * strings and opacity percentages, and the bubble slides in from the left. When the 300 ms entry
 * animation ends, a main-thread timer waits displayDurationMs and then slides the bubble back out
 * and hides it. The animationEnd flag links both paths: it turns false when the entry starts and
 * true only after the exit ends or dismiss runs, so show requests in between are dropped. Each
 * accepted show records its index in RtcRoomManager and notifies the status listener.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.core.graphics.ColorUtils;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveCouponTipViewLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.interfaces.RibbonAnimationListener;
import com.torsavex.cylavik.bl.content.rtc.model.BaseRibbonAnimationModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveShopCouponMsgModel;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 直播间优惠券气泡控件
 * <p>
 * 用于在 RTC 直播间中展示优惠券 / 红包等带文案 + icon 的提示气泡，
 * 支持渐变背景、描边和动画显示。
 */
public class CouponTipView extends RelativeLayout {

    /**
     * Called after a coupon has been bound and its entry animation started, with the index given
     * to the show call and the model that was bound.
     */
    public interface StatusChangeListener {
        void onCouponShown(int index, LiveShopCouponMsgModel model);
    }
    private WeakReference<Context> contextRef;
    private LiveCouponTipViewLayoutBinding binding;
    /**
     * Created on first use by postAutoHide on the main looper, so the hide timer runs on the UI
     * thread; null until the first entry animation ends.
     */
    private Handler hideHandler;
    /**
     * Gate for new shows: true when idle, false from showAnimated until the exit animation ends or
     * dismiss is called.
     */
    private boolean animationEnd = true;
    /**
     * Time the bubble stays after its entry animation; 3000 ms until a model with showTimeSeconds
     * above zero replaces it, and that value is kept for later models that give zero or less.
     */
    private int displayDurationMs = 3000;
    /**
     * Notified only when the timed exit animation ends, not on dismiss.
     */
    RibbonAnimationListener ribbonAnimationListener;
    /**
     * Mirror of the last setVisibility call, kept by the override at the end of the class;
     * INVISIBLE and GONE both count as not visible.
     */
    private boolean visible = false;

    public void setRibbonAnimationListener(RibbonAnimationListener listener) {
        this.ribbonAnimationListener = listener;
    }

    public void setStatusChangeListener(StatusChangeListener listener) {
        statusChangeListener = listener;
    }

    private StatusChangeListener statusChangeListener;

    // 自动隐藏任务
    private final Runnable hideRunnable = this::onAutoHideTimeout;

    public CouponTipView(Context context) {
        super(context);
        initBinding(context);
    }

    public CouponTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public CouponTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    /**
     * Inflates the layout and attaches it to this view, so every constructor sets binding before
     * any show call can run.
     */
    private void initBinding(Context context) {
        contextRef = new WeakReference<>(context);
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.live_coupon_tip_view_layout,
                this,
                true
        );
    }

    /**
     * Hides at once with no exit animation: cancels a pending hide timer and any running animation
     * and reopens the gate so the next show call is accepted; the ribbon listener is not called on
     * this path.
     */
    public void dismiss(){
        animationEnd = true;
        clearAnimation();
        if (hideHandler != null) {
            hideHandler.removeCallbacks(hideRunnable);
        }
        setVisibility(GONE);
    }

    /**
     * Returns the model last bound by a show call, or null before the first one.
     */
    public LiveShopCouponMsgModel getCouponModel(){
        if(null == this.binding){
            return null;
        }
        return this.binding.getModel();
    }

    public boolean getCouponVisible(){
        return this.visible;
    }


    /**
     * Restarts the countdown instead of adding a second one, so a repeated call within the delay
     * still produces only one hide.
     */
    private void postAutoHide() {
        if (hideHandler == null) {
            hideHandler = new Handler(Looper.getMainLooper());
        }
        // 先移除旧任务，避免重复叠加
        hideHandler.removeCallbacks(hideRunnable);
        hideHandler.postDelayed(hideRunnable, displayDurationMs);
    }

    private void onAutoHideTimeout() {
        hideAnimated();
    }

    /**
     * Exit animation: fades from 1 to 0 while sliding left by one full view width over 300 ms.
     */
    private void hideAnimated() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setFillAfter(false);
        TranslateAnimation slideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0
        );
        // Fill-after is off on both parts, so the view would snap back when the set ends; setting
        // GONE in the end callback keeps it hidden.
        slideAnimation.setFillAfter(false);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(slideAnimation);
        animationSet.setDuration(300);
        // 添加动画监听器，在动画结束后隐藏View
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            // Reopens the show gate only after the view is gone, then lets the ribbon listener
            // react to the finished cycle.
            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束后隐藏View
                setVisibility(GONE);
                animationEnd = true;
                if (null != ribbonAnimationListener) {
                    ribbonAnimationListener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                animationEnd = true;
            }
        });
        startAnimation(animationSet);
    }

    /**
     * 切换到第 index 条可展示的红包。
     * <p>
     * - 更新文案 / icon / 背景等样式。
     * - 记录当前索引到全局状态（RtcRoomManager）。
     * - 首次调用或完成上一轮动画后，会触发渐显动画并启动自动消失计时。
     * @param index 需要展示的红包下标。
     */
    public void showCouponAt(int index) {
        // The shared ribbon list decides what can be shown; an empty list, an out-of-range index,
        // a show/hide cycle still running, or an entry that is null or not a coupon model leaves
        // the view unchanged and records nothing.
        List<BaseRibbonAnimationModel> ribbonList = RtcRoomManager.getInstance().getRibbonList();
        if(null == this.binding || EmptyUtil.isEmpty(ribbonList)){
            return;
        }
        if (index < 0 || index >= ribbonList.size()) {
            return;
        }

        if(!animationEnd){
            return;
        }

        BaseRibbonAnimationModel model = ribbonList.get(index);
        if(null == model || !(model instanceof LiveShopCouponMsgModel)){
            return;
        }
        LiveShopCouponMsgModel liveShopCouponMsgModel = (LiveShopCouponMsgModel)model;
        // Example: showTimeSeconds 5 sets the timer to 5000 ms; 0 keeps whatever duration the
        // previous coupon left.
        int showTimeSeconds = liveShopCouponMsgModel.showTimeSeconds;
        if(showTimeSeconds > 0){
            displayDurationMs = showTimeSeconds * 1000;
        }
        this.binding.setModel(liveShopCouponMsgModel);
        // Icon size is half the model's iconWidth and iconHeight passed through ScreenUtil.dip2px,
        // e.g. iconWidth 48 becomes dip2px(24).
        int viewLeftWidth = ScreenUtil.dip2px(liveShopCouponMsgModel.iconWidth/2.0f);
        int viewLeftHeight = ScreenUtil.dip2px(liveShopCouponMsgModel.iconHeight/2.0f);
        LayoutParams viewLeftParams = new LayoutParams(
                viewLeftWidth,
                viewLeftHeight);
        viewLeftParams.addRule(RelativeLayout.CENTER_VERTICAL);
        binding.viewLeft.setLayoutParams(viewLeftParams);

        // With a visible icon the text box is pushed 11 dp right by its margin and its left
        // padding is icon width plus 6 dp minus 11 dp, so the text starts 6 dp past the icon while
        // the box background begins under the icon.
        int paddingLeft = viewLeftWidth + ScreenUtil.dip2px(6f) - ScreenUtil.dip2px(11f);
        LayoutParams contentParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        contentParams.leftMargin = viewLeftWidth > 0 ? ScreenUtil.dip2px(11f): 0;
        this.binding.tvContent.setLayoutParams(contentParams);
        this.binding.tvContent.setPadding(paddingLeft, ScreenUtil.dip2px(3f), ScreenUtil.dip2px(8f), ScreenUtil.dip2px(3f));

        this.binding.tvContent.setRoundRadius(liveShopCouponMsgModel.bgRadius);
        // Color.parseColor throws on a string it cannot parse; at that point the model is already
        // bound but the bubble is not animated and no index is recorded.
        int startColor = Color.parseColor(liveShopCouponMsgModel.bgGradientStart);
        int endColor = Color.parseColor(liveShopCouponMsgModel.bgGradientEnd);
        // Opacity fields are inverted percentages: alpha = 255 - opacity*255/100 with integer
        // division, so 0 gives 255, 100 gives 0 and 40 gives 255 - 102 = 153.
        int startAlpha = 255 - (liveShopCouponMsgModel.bgGradientStartOpacity * 255 / 100);
        int endAlpha = 255 - (liveShopCouponMsgModel.bgGradientEndOpacity * 255 / 100);
        startColor = ColorUtils.setAlphaComponent(startColor, startAlpha);
        endColor = ColorUtils.setAlphaComponent(endColor, endAlpha);
        // The gradient runs from the top-right to the bottom-left corner of this view's last
        // measured size; before the first measure both sizes are 0 and the two points coincide.
        LinearGradient bgGradient = new LinearGradient(
                getMeasuredWidth(), 0, 0, getMeasuredHeight(),
                startColor, endColor, Shader.TileMode.CLAMP
        );
        this.binding.tvContent.setBgGradientColor(bgGradient);

        int strokStartColor = Color.parseColor(liveShopCouponMsgModel.strokGradientStart);
        int strokEndColor = Color.parseColor(liveShopCouponMsgModel.strokGradientEnd);
        int strokStartAlpha = 255 - (liveShopCouponMsgModel.strokGradientStartOpacity * 255 / 100);
        int strokEndAlpha = 255 - (liveShopCouponMsgModel.strokGradientEndOpacity * 255 / 100);
        strokStartColor = ColorUtils.setAlphaComponent(strokStartColor, strokStartAlpha);
        strokEndColor = ColorUtils.setAlphaComponent(strokEndColor, strokEndAlpha);
        LinearGradient strokGradient = new LinearGradient(
                getMeasuredWidth(), 0, 0, getMeasuredHeight(),
                strokStartColor, strokEndColor, Shader.TileMode.CLAMP
        );
        this.binding.tvContent.setStrokGradientColor(strokGradient);
        // Stroke drawing is switched on only for a positive strokWidth, and its pixel width halves
        // the model value the same way as the icon size.
        this.binding.tvContent.setStrokeFlag(liveShopCouponMsgModel.strokWidth > 0);
        this.binding.tvContent.setStrokWidth(ScreenUtil.dip2px(liveShopCouponMsgModel.strokWidth / 2.0f));

        //展示动画
        showAnimated();
        // The shared index and the listener are updated only for shows that passed every check
        // above.
        RtcRoomManager.getInstance().setShowCouponIndex(index);
        if(null != this.statusChangeListener){
            this.statusChangeListener.onCouponShown(index, liveShopCouponMsgModel);
        }


    }

    /**
     * Same styling and side effects as showCouponAt, but takes the model directly and never checks
     * the index against the ribbon list, so the caller decides which index RtcRoomManager records.
     */
    public void showCoupon(LiveShopCouponMsgModel model, int index) {
        Log.e("CouponTipView","model : " + model.toString() + " , index : " + index + " , mAnimationEnd" + animationEnd);
        if(null == this.binding){
            return;
        }

        if(!animationEnd){
            return;
        }
        Log.e("CouponTipView","model.showTimeSeconds : " + model.showTimeSeconds + " , model.iconWidth" + model.iconWidth);
        int showTimeSeconds = model.showTimeSeconds;
        if(showTimeSeconds > 0){
            displayDurationMs = showTimeSeconds * 1000;
        }
        this.binding.setModel(model);
        int viewLeftWidth = ScreenUtil.dip2px(model.iconWidth/2.0f);
        int viewLeftHeight = ScreenUtil.dip2px(model.iconHeight/2.0f);
        LayoutParams viewLeftParams = new LayoutParams(
                viewLeftWidth,
                viewLeftHeight);
        viewLeftParams.addRule(RelativeLayout.CENTER_VERTICAL);
        binding.viewLeft.setLayoutParams(viewLeftParams);

        int paddingLeft = viewLeftWidth + ScreenUtil.dip2px(6f) - ScreenUtil.dip2px(11f);
        LayoutParams contentParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        contentParams.leftMargin = viewLeftWidth > 0 ? ScreenUtil.dip2px(11f): 0;
        this.binding.tvContent.setLayoutParams(contentParams);
        this.binding.tvContent.setPadding(paddingLeft, ScreenUtil.dip2px(3f), ScreenUtil.dip2px(8f), ScreenUtil.dip2px(3f));

        this.binding.tvContent.setRoundRadius(model.bgRadius);
        int startColor = Color.parseColor(model.bgGradientStart);
        int endColor = Color.parseColor(model.bgGradientEnd);
        int startAlpha = 255 - (model.bgGradientStartOpacity * 255 / 100);
        int endAlpha = 255 - (model.bgGradientEndOpacity * 255 / 100);
        startColor = ColorUtils.setAlphaComponent(startColor, startAlpha);
        endColor = ColorUtils.setAlphaComponent(endColor, endAlpha);
        LinearGradient bgGradient = new LinearGradient(
                getMeasuredWidth(), 0, 0, getMeasuredHeight(),
                startColor, endColor, Shader.TileMode.CLAMP
        );
        this.binding.tvContent.setBgGradientColor(bgGradient);

        int strokStartColor = Color.parseColor(model.strokGradientStart);
        int strokEndColor = Color.parseColor(model.strokGradientEnd);
        int strokStartAlpha = 255 - (model.strokGradientStartOpacity * 255 / 100);
        int strokEndAlpha = 255 - (model.strokGradientEndOpacity * 255 / 100);
        strokStartColor = ColorUtils.setAlphaComponent(strokStartColor, strokStartAlpha);
        strokEndColor = ColorUtils.setAlphaComponent(strokEndColor, strokEndAlpha);
        LinearGradient strokGradient = new LinearGradient(
                getMeasuredWidth(), 0, 0, getMeasuredHeight(),
                strokStartColor, strokEndColor, Shader.TileMode.CLAMP
        );
        this.binding.tvContent.setStrokGradientColor(strokGradient);
        this.binding.tvContent.setStrokeFlag(model.strokWidth > 0);
        this.binding.tvContent.setStrokWidth(ScreenUtil.dip2px(model.strokWidth/2.0f));

        //展示动画
        showAnimated();
        RtcRoomManager.getInstance().setShowCouponIndex(index);
        if(null != this.statusChangeListener){
            this.statusChangeListener.onCouponShown(index, model);
        }
    }

    /**
     * Entry animation: closes the gate first so show calls during the cycle are dropped, then
     * fades from 0 to 1 while sliding in from one view width to the left over 300 ms.
     */
    public void showAnimated() {
        animationEnd = false;
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setFillAfter(false);
        TranslateAnimation slideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0
        );
        slideAnimation.setFillAfter(false);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(slideAnimation);
        animationSet.setDuration(300);
        // 设置动画监听器，在动画结束后启动自动隐藏计时
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // 动画开始时确保View可见
                setVisibility(VISIBLE);
            }

            // The hide countdown starts only once the bubble is fully in, so it stays fully shown
            // for displayDurationMs after the 300 ms entry.
            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束后启动自动隐藏计时
                postAutoHide();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // A GONE view is not drawn, so it is made visible before the animation is started.
        setVisibility(VISIBLE);
        startAnimation(animationSet);
    }

    /**
     * Every visibility change, including those from the animation callbacks and dismiss, passes
     * through here and updates visible.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if(visibility == VISIBLE){
            visible = true;
        }else{
            visible = false;
        }
    }
}
