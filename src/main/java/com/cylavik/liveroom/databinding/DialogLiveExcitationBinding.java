/*
 * Declares the views and bindable variables of the live excitation dialog binding and leaves the
 * four setters abstract. DialogLiveExcitationBindingImpl implements those setters and decides what
 * the views show. The constructor stores the view references it is given and registers the three
 * included coupon bindings as children.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.liveroom.LivePrizeListModel;
import com.oblalor.android.view.countdown.CountdownView;

public abstract class DialogLiveExcitationBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final CountdownView countdownView;
    // 弹窗底部装饰
    public final ImageView ivDecorateBottom;
    // 弹窗头部装饰框
    public final ImageView ivDecorateUp;
    public final TextView tvStatus;
    // 领取按钮
    public final LinearLayout layoutReceive;
    // 界面礼券左侧
    public final ItemLiveExcitationCouponBinding couponLeft;
    // 界面礼券中间
    public final ItemLiveExcitationCouponBinding couponMiddle;
    // 界面礼券右侧
    public final ItemLiveExcitationCouponBinding couponRight;
    public final LinearLayout layoutPrizeTitle;
    public final LinearLayout layoutContent;
    public final TextView tvTitle;

    // 界面状态
    @Bindable
    protected int state;
    // 点击事件
    @Bindable
    protected android.view.View.OnClickListener clickListener;
    // 界面标题
    @Bindable
    protected String title;
    // 界面信息
    @Bindable
    protected LivePrizeListModel.LiveExcitationWave wave;

    protected DialogLiveExcitationBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView ivIcon
            , CountdownView countdownView
            , ImageView ivDecorateBottom
            , ImageView ivDecorateUp
            , TextView tvStatus
            , LinearLayout layoutReceive
            , ItemLiveExcitationCouponBinding couponLeft
            , ItemLiveExcitationCouponBinding couponMiddle
            , ItemLiveExcitationCouponBinding couponRight
            , LinearLayout layoutPrizeTitle
            , LinearLayout layoutContent
            , TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.countdownView = countdownView;
        this.ivDecorateBottom = ivDecorateBottom;
        this.ivDecorateUp = ivDecorateUp;
        this.tvStatus = tvStatus;
        this.layoutReceive = layoutReceive;
        this.couponLeft = couponLeft;
        // setContainedBinding records each coupon binding as contained in this one, so it is
        // tracked as a child of this binding.
        setContainedBinding(this.couponLeft);
        this.couponMiddle = couponMiddle;
        setContainedBinding(this.couponMiddle);
        this.couponRight = couponRight;
        setContainedBinding(this.couponRight);
        this.layoutPrizeTitle = layoutPrizeTitle;
        this.layoutContent = layoutContent;
        this.tvTitle = tvTitle;
    }

    /**
     * The Impl treats 0, 1 and 2 specially: 0 shows the countdown, 2 gives the receive button the
     * gray disabled background, and any value other than 0 hides the countdown.
     */
    public abstract void setState(int state);
    public int getState() {
        return state;
    }

    /**
     * One listener serves both clickable views; the Impl's onItemClick forwards each clicked view
     * to it.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setTitle(String title);

    /**
     * The Impl counts a null wave as zero prizes, which hides all three coupons.
     */
    public abstract void setWave(LivePrizeListModel.LiveExcitationWave wave);

}
