/*
 * Plays ribbon animations from the room's shared ribbon list one at a time. showRibbon takes the
 * item at a position and finds the first child view that matches its model type. It hands that
 * child the model and this container as listener, then marks an animation as running. When the
 * child reports onAnimationEnd, the container asks the room manager for its current index and
 * tries the next position. The chain goes on until the list ends, a position has no matching
 * child, or the live status asks to clear the screen.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.content.rtc.interfaces.RibbonAnimationListener;
import com.torsavex.cylavik.bl.content.rtc.model.AnchorEnterMsgModel;
import com.torsavex.cylavik.bl.content.rtc.model.AuthorVoiceInfoModel;
import com.torsavex.cylavik.bl.content.rtc.model.BaseRibbonAnimationModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveAtmosphereBulletMsgModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveShopCouponMsgModel;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bl.content.rtc.room.model.LiveStatusModel;

import java.util.List;

/**
 * Desc：封装类，容纳多个动画
 */
public class RibbonAnimationContainer extends FrameLayout implements RibbonAnimationListener {

    private static final String TAG = "RibbonAnimationContainer";

    /**
     * Stops a second ribbon from starting while one is showing; only onAnimationEnd clears it.
     */
    private boolean isAnimating = false;

    /**
     * Holds the last child used for each ribbon type; it is assigned in showRibbon, not at
     * construction.
     */
    LiveAnchorEnterBottomView anchorEnterView;
    CouponTipView couponTipView;
    AtmosphereBulletView atmosphereBulletView;

    public RibbonAnimationContainer(@NonNull Context context) {
        super(context);
        init();
    }

    public RibbonAnimationContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RibbonAnimationContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * 对外暴露的通知刷新 接口
     */
    public void showRibbon(int position) {
        // Both the list and the status are read from the RtcRoomManager singleton on every call,
        // so each step sees their current values.
        List<BaseRibbonAnimationModel> aniList = RtcRoomManager.getInstance().getRibbonList();
        LiveStatusModel liveStatusModel = RtcRoomManager.getInstance().getLiveStatus();
        if (liveStatusModel == null) {
            return;
        }
        boolean shouldClearScreen = liveStatusModel.clearScreen;
        Log.d(TAG, "startShow ribbon animation: " + position + " , clear screen : " + shouldClearScreen);

        // With clear screen on, nothing is shown and the chain stops until showRibbon is called
        // again.
        if (shouldClearScreen) {
            return;
        }
        // A position out of range ends the chain quietly. After the last of 3 ribbons, for
        // example, the end callback asks for position 3 and returns here.
        if (EmptyUtil.isEmpty(aniList) || position < 0 || position >= aniList.size() || isAnimating) {
            return;
        }
        BaseRibbonAnimationModel itemModel = aniList.get(position);
        if (itemModel == null) {
            return;
        }
        // If no child of the matching type exists, isAnimating stays false and nothing plays; the
        // chain then waits for another showRibbon call.
        if (itemModel instanceof LiveShopCouponMsgModel) { // 优惠券
            for (int i = 0; i < getChildCount(); i++) {
                View childAtView = getChildAt(i);
                if (childAtView instanceof CouponTipView) {
                    couponTipView = (CouponTipView) childAtView;
                    couponTipView.setRibbonAnimationListener(this);
                    couponTipView.showCoupon((LiveShopCouponMsgModel)itemModel, position);
                    // Marking busy and returning at once means one model starts at most one child
                    // animation.
                    isAnimating = true;
                    return;
                }
            }
        }
        if (itemModel instanceof AnchorEnterMsgModel) { // 连麦接入
            for (int i = 0; i < getChildCount(); i++) {
                View childAtView = getChildAt(i);
                if (childAtView instanceof LiveAnchorEnterBottomView) {
                    AuthorVoiceInfoModel model = ((AnchorEnterMsgModel)itemModel).getAuthorVoiceInfoModel();
                    anchorEnterView = (LiveAnchorEnterBottomView) childAtView;
                    anchorEnterView.setData(model);
                    anchorEnterView.setRibbonAnimationListener(this);
                    anchorEnterView.startAnim(position);
                    isAnimating = true;
                    return;
                }
            }
        }
        if (itemModel instanceof LiveAtmosphereBulletMsgModel) { // 氛围弹幕
            for (int i = 0; i < getChildCount(); i++) {
                View childAtView = getChildAt(i);
                if (childAtView instanceof AtmosphereBulletView) {
                    atmosphereBulletView = (AtmosphereBulletView) childAtView;
                    atmosphereBulletView.setData((LiveAtmosphereBulletMsgModel) itemModel);
                    atmosphereBulletView.setRibbonAnimationListener(this);
                    atmosphereBulletView.show(position);
                    isAnimating = true;
                    return;
                }
            }
        }
    }

    @Override
    public void onAnimationEnd() {
        // The next position is the manager's reported index plus one, not the position last passed
        // to showRibbon; a reported 2, for example, tries position 3.
        int position = RtcRoomManager.getInstance().getShowCouponIndex();
        // Cleared before calling showRibbon, whose busy check would otherwise turn the next item
        // away.
        isAnimating = false;
        showRibbon(position + 1);
    }

    void init() {

    }
}
