/*
 * Implements the live excitation dialog binding. The setters store state, click listener, title
 * and wave and set dirty bits 0x8, 0x10, 0x20 and 0x40; bits 0x1 to 0x4 mark changes in the three
 * coupon child bindings, and 0x80 marks a full refresh. executeBindings turns state into the
 * countdown visibility, status text and receive button background. It turns the wave's prize count
 * into which coupons show, writes the title into tvTitle, and then rebinds each coupon child.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all pass on to the three children.
 */
package com.cylavik.liveroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylavik.liveroom.BR;
import com.cylavik.liveroom.R;

public class DialogLiveExcitationBindingImpl extends DialogLiveExcitationBinding implements com.cylavik.liveroom.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 binding slots; the view in slot 1 holds three includes of the same coupon layout,
        // placed in slots 7, 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"item_live_excitation_coupon", "item_live_excitation_coupon", "item_live_excitation_coupon"},
            new int[] {7, 8, 9},
            new int[] {R.layout.item_live_excitation_coupon,
                R.layout.item_live_excitation_coupon,
                R.layout.item_live_excitation_coupon});
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no binding expressions take slots 10 to 12.
        sViewsWithIds.put(R.id.layout_prize_title, 10);
        sViewsWithIds.put(R.id.iv_decorate_up, 11);
        sViewsWithIds.put(R.id.iv_decorate_bottom, 12);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public DialogLiveExcitationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogLiveExcitationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, the coupon bindings, numbered 0 to 2 as onFieldChange expects.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (com.oblalor.android.view.countdown.CountdownView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.cylavik.liveroom.databinding.ItemLiveExcitationCouponBinding) bindings[7]
            , (com.cylavik.liveroom.databinding.ItemLiveExcitationCouponBinding) bindings[8]
            , (com.cylavik.liveroom.databinding.ItemLiveExcitationCouponBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.countdownView.setTag(null);
        this.tvStatus.setTag(null);
        this.layoutReceive.setTag(null);
        this.layoutContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each block in executeBindings that writes a view tests a mask containing 0x80,
                // so the next pass rebinds every view; the children keep their own flags, so they
                // are invalidated separately.
                mDirtyFlags = 0x80L;
        }
        couponLeft.invalidateAll();
        couponMiddle.invalidateAll();
        couponRight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending if any coupon child is pending, since executeBindings rebinds the
        // children.
        if (couponLeft.hasPendingBindings()) {
            return true;
        }
        if (couponMiddle.hasPendingBindings()) {
            return true;
        }
        if (couponRight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.state == variableId) {
            // The cast unboxes, so a null value for BR.state throws NullPointerException.
            setState((int) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.wave == variableId) {
            setWave((com.oblalor.android.network.model.liveroom.LivePrizeListModel.LiveExcitationWave) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(int state) {
        this.state = state;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    /**
     * 0x10 appears in no mask of executeBindings; the listener takes effect through onItemClick,
     * which reads the field at click time.
     */
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setWave(com.oblalor.android.network.model.liveroom.LivePrizeListModel.LiveExcitationWave Wave) {
        this.wave = Wave;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.wave);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        couponLeft.setLifecycleOwner(lifecycleOwner);
        couponMiddle.setLifecycleOwner(lifecycleOwner);
        couponRight.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 2 map to the left, middle and right coupon; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeCouponLeft((com.cylavik.liveroom.databinding.ItemLiveExcitationCouponBinding) object, fieldId);
            case 1 :
                return onChangeCouponMiddle((com.cylavik.liveroom.databinding.ItemLiveExcitationCouponBinding) object, fieldId);
            case 2 :
                return onChangeCouponRight((com.cylavik.liveroom.databinding.ItemLiveExcitationCouponBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCouponLeft(com.cylavik.liveroom.databinding.ItemLiveExcitationCouponBinding CouponLeft, int fieldId) {
        // Only a whole-object change (BR._all) counts. Bits 0x1 to 0x4 appear in no mask of
        // executeBindings, so their effect there is the unconditional rebinding of the children at
        // its end.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCouponMiddle(com.cylavik.liveroom.databinding.ItemLiveExcitationCouponBinding CouponMiddle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCouponRight(com.cylavik.liveroom.databinding.ItemLiveExcitationCouponBinding CouponRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a setter racing with this pass marks
            // a bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stateValue = state;
        android.view.View.OnClickListener clickListenerValue = clickListener;
        java.lang.String titleValue = title;
        com.oblalor.android.network.model.liveroom.LivePrizeListModel.LiveExcitationWave waveValue = wave;
        boolean stateEqualsZero = false;
        android.graphics.drawable.Drawable receiveBackground = null;
        int countdownVisibility = 0;
        int leftCouponVisibility = 0;
        int middleCouponVisibility = 0;
        int rightCouponVisibility = 0;
        java.lang.String statusText = null;

        // Bits from 0x100 up are set only on the local copy and record which side each condition
        // took.
        if ((dirtyFlags & 0x88L) != 0) {
            // State 2 gives the gray disabled background, a hidden countdown and, through 0x4000,
            // the picked text. State 1 gives the gradient background, a hidden countdown and
            // rightnow_pick. State 0 shows the countdown with the gradient background and
            // after_pick_reward.
            boolean stateEqualsTwo = stateValue == 2;
            boolean isGone = stateValue != 0;
            stateEqualsZero = stateValue == 0;

            if ((dirtyFlags & 0x88L) != 0) {
                dirtyFlags |= stateEqualsTwo
                        ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x88L) != 0) {
                dirtyFlags |= isGone
                        ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x88L) != 0) {
                dirtyFlags |= stateEqualsZero
                        ? 0x8000L : 0x4000L;
            }
            receiveBackground = stateEqualsTwo ? getDrawableFromResource(layoutReceive, R.drawable.shape_gray_disable_oval) : getDrawableFromResource(layoutReceive, R.drawable.shape_gradient_reward_button);
            countdownVisibility = isGone ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            // A null wave counts as 0 prizes. With 2 prizes, left and middle show and right is
            // hidden; with 0 all three are hidden; with 3 or more all three show.
            int prizeNum = (waveValue != null) ? (waveValue.getPrizeNum()) : (0);
            boolean hasLeftCoupon = prizeNum > 0;
            boolean hasRightCoupon = prizeNum > 2;
            boolean hasMiddleCoupon = prizeNum > 1;

            if ((dirtyFlags & 0xc0L) != 0) {
                dirtyFlags |= hasLeftCoupon
                        ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                dirtyFlags |= hasRightCoupon
                        ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                dirtyFlags |= hasMiddleCoupon
                        ? 0x800L : 0x400L;
            }
            leftCouponVisibility = hasLeftCoupon ? android.view.View.VISIBLE : android.view.View.GONE;
            middleCouponVisibility = hasMiddleCoupon ? android.view.View.VISIBLE : android.view.View.GONE;
            rightCouponVisibility = hasRightCoupon ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // 0x4000 is only set above when state != 0
        if ((dirtyFlags & 0x4000L) != 0) {
            boolean stateEqualsOne = stateValue == 1;
            if ((dirtyFlags & 0x4000L) != 0) {
                dirtyFlags |= stateEqualsOne
                        ? 0x200000L : 0x100000L;
            }
            statusText = tvStatus.getResources().getString(stateEqualsOne ? R.string.rightnow_pick : R.string.picked);
        }
        // The 0x4000 block is skipped for state 0, so this is the only source of status text for
        // that state.
        if ((dirtyFlags & 0x88L) != 0) {
            if (stateEqualsZero) {
                statusText = tvStatus.getResources().getString(R.string.after_pick_reward);
            }
        }
        else {
            statusText = null;
        }

        if ((dirtyFlags & 0x80L) != 0) {

            this.ivIcon.setOnClickListener(mCallback2);
            this.layoutReceive.setOnClickListener(mCallback1);
        }
        // Text, background and countdown visibility are written together under the same mask as
        // the block that computed them.
        if ((dirtyFlags & 0x88L) != 0) {

            this.countdownView.setVisibility(countdownVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, statusText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutReceive, receiveBackground);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.couponLeft.getRoot().setVisibility(leftCouponVisibility);
            this.couponMiddle.getRoot().setVisibility(middleCouponVisibility);
            this.couponRight.getRoot().setVisibility(rightCouponVisibility);
        }
        // 0xa0 covers a title change or a full refresh.
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleValue);
        }
        // The children are rebound on every pass, whether or not any parent bit was set.
        executeBindingsOn(couponLeft);
        executeBindingsOn(couponMiddle);
        executeBindingsOn(couponRight);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean clickListenerNotNull = false;
        android.view.View.OnClickListener clickListener = this.clickListener;



        // With no listener set, clicks on either view are ignored; otherwise both reach the same
        // listener with the clicked view.
        switch(sourceId) {
            case 2: {
                clickListenerNotNull = (clickListener) != (null);
                if (clickListenerNotNull) {



                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                clickListenerNotNull = (clickListener) != (null);
                if (clickListenerNotNull) {



                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
