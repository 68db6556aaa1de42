/*
 * Binds the check-room screen's variables to its views. Each bound setter stores a value, sets a
 * bit in mDirtyFlags, notifies observers and requests a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed, computing the top margin and
 * the llMicUser and llEmptyTips visibilities from the stored fields. The included
 * RtcCheckCarWarnDialogBinding, checkCarWarnLayout, is a child binding: invalidation, pending
 * checks, lifecycle owner and binding execution are forwarded to it. Clicks on ivClose and sendMsg
 * reach the current onClickListener through two numbered callbacks.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;

/**
 * Implementing the callback Listener lets the two OnClickListener objects built in the constructor
 * call back into _internalCallbackOnClick with their source id.
 */
public class CheckRoomFragmentBindingImpl extends CheckRoomFragmentBinding implements com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Room for 25 bound objects: the view in slot 8 hosts the included warn-dialog layout, and
        // that layout's binding is stored in slot 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(8, 
            new String[] {"rtc_check_car_warn_dialog"},
            new int[] {10},
            new int[] {R.layout.rtc_check_car_warn_dialog});
        // Views that have an id but no binding expression are found by id and placed at these slot
        // numbers (11 to 24), while slots 0 to 9 come from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_video, 11);
        sViewsWithIds.put(R.id.carProgressView, 12);
        sViewsWithIds.put(R.id.view_left_banners, 13);
        sViewsWithIds.put(R.id.bullet_chat, 14);
        sViewsWithIds.put(R.id.ll_bottom_option, 15);
        sViewsWithIds.put(R.id.ll_check_bottom, 16);
        sViewsWithIds.put(R.id.view_bottom_btns, 17);
        sViewsWithIds.put(R.id.view_copon, 18);
        sViewsWithIds.put(R.id.iv_volume, 19);
        sViewsWithIds.put(R.id.view_confirm_car, 20);
        sViewsWithIds.put(R.id.h5_fragment_parent, 21);
        sViewsWithIds.put(R.id.fl_h5_fragment, 22);
        sViewsWithIds.put(R.id.layout_end, 23);
        sViewsWithIds.put(R.id.ll_check_car_gif, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public CheckRoomFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 25-element array using sIncludes and sViewsWithIds,
        // and the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private CheckRoomFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the included checkCarWarnLayout, observed as local field 0
        // and handled in onFieldChange. Slot 1 is not passed up but kept here as mboundView0,
        // whose top margin executeBindings sets.
        super(bindingComponent, root, 1
            , (com.torsavex.cylavik.bl.content.rtc.view.BulletChatView) bindings[14]
            , (com.torsavex.cylavik.bl.content.rtc.checkCarProgress.CarProgressView) bindings[12]
            , (com.torsavex.cylavik.bl.content.rtc.databinding.RtcCheckCarWarnDialogBinding) bindings[10]
            , (com.torsavex.cylavik.bl.content.rtc.view.RadiusCardView) bindings[22]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[21]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.torsavex.cylavik.bl.content.rtc.view.CheckBottomView) bindings[17]
            , (com.torsavex.cylavik.bl.content.rtc.view.ConfirmCarView) bindings[20]
            , (com.torsavex.cylavik.bl.content.rtc.view.CouponTipView) bindings[18]
            , (com.torsavex.cylavik.bl.content.rtc.view.LeftBannersView) bindings[13]
            );
        // Registers checkCarWarnLayout as a child of this binding, which the forwarding in
        // invalidateAll, hasPendingBindings and executeBindings relies on.
        setContainedBinding(this.checkCarWarnLayout);
        // Clearing the tags removes the binding markers that mapBindings read, so the views' tags
        // are free again once mapping is done.
        this.imageSuccessGif.setTag(null);
        this.ivClose.setTag(null);
        this.llCheckCarWarn.setTag(null);
        this.llEmptyTips.setTag(null);
        this.llMicUser.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.rlCheckRoom.setTag(null);
        this.sendMsg.setTag(null);
        this.tvEmptyTips.setTag(null);
        this.tvMicName.setTag(null);
        // Tags root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 select the case in _internalCallbackOnClick. executeBindings puts
        // mCallback1 on ivClose and mCallback2 on sendMsg.
        mCallback2 = new com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener(this, 2);
        // Runs last, after every view and callback exists, so the first executeBindings pass can
        // apply all bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, and it replaces the -1 initial value. 0x800 is
                // the full-refresh bit, and every view-update block in executeBindings tests a
                // mask that contains it, so all views are rebound.
                mDirtyFlags = 0x800L;
        }
        // The included layout is invalidated as well, so it rebinds fully together with this one.
        checkCarWarnLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first. The child is asked only when this binding
        // has nothing pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (checkCarWarnLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id to one setter. Each case casts, so a value of the wrong type throws
        // ClassCastException, and null for an int or boolean variable throws NullPointerException
        // on unboxing. Any other id returns false.
        boolean variableSet = true;
        if (BR.successGif == variableId) {
            setEmptyTips((java.lang.String) variable);
        }
        else if (BR.top == variableId) {
            setMicState((int) variable);
        }
        else if (BR.waitingTime == variableId) {
            setWaitingTime((java.lang.String) variable);
        }
        else if (BR.showVoiceInfo == variableId) {
            setShowEmptyTips((boolean) variable);
        }
        else if (BR.isUpMic == variableId) {
            setShowCarProgress((boolean) variable);
        }
        else if (BR.voiceInfo == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.closeVideo == variableId) {
            setShowBulletChat((boolean) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.middleWarnText == variableId) {
            setMicName((java.lang.String) variable);
        }
        else if (BR.isMicWaiting == variableId) {
            setIsMicWaiting((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so the included layout observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        checkCarWarnLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCheckCarWarnLayout((com.torsavex.cylavik.bl.content.rtc.databinding.RtcCheckCarWarnDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckCarWarnLayout(com.torsavex.cylavik.bl.content.rtc.databinding.RtcCheckCarWarnDialogBinding CheckCarWarnLayout, int fieldId) {
        // Only a whole-object change (BR._all) of the included binding sets bit 0x1. Other field
        // ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bound setters share one order: store the field, set its bit under the lock, notify, then
     * requestRebind. The bit is set before the rebind so the scheduled pass sees it. Bits: 0x2
     * emptyTips, 0x4 micState, 0x10 showEmptyTips, 0x40 title, 0x80 showBulletChat, 0x100
     * onClickListener, 0x200 micName.
     */
    @Override
    public void setEmptyTips(@Nullable java.lang.String EmptyTips) {
        this.emptyTips = EmptyTips;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.successGif);
        super.requestRebind();
    }
    @Override
    public void setMicState(int MicState) {
        this.micState = MicState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.top);
        super.requestRebind();
    }
    public void setIsMicWaiting(boolean IsMicWaiting) {
        this.mIsMicWaiting = IsMicWaiting;
    }
    public void setWaitingTime(@Nullable java.lang.String WaitingTime) {
        this.mWaitingTime = WaitingTime;
    }
    @Override
    public void setShowEmptyTips(boolean ShowEmptyTips) {
        this.showEmptyTips = ShowEmptyTips;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showVoiceInfo);
        super.requestRebind();
    }
    @Override
    public void setShowCarProgress(boolean ShowCarProgress) {
        this.showCarProgress = ShowCarProgress;
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.voiceInfo);
        super.requestRebind();
    }
    @Override
    public void setShowBulletChat(boolean ShowBulletChat) {
        this.showBulletChat = ShowBulletChat;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.closeVideo);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
        synchronized(this) {
            // No view block tests 0x100. The click callbacks read this.onClickListener at click
            // time, so a new listener takes effect without re-attaching view listeners.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setMicName(@Nullable java.lang.String MicName) {
        this.micName = MicName;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.middleWarnText);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // mDirtyFlags is copied and cleared in one locked step, so a setter called during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so the whole pass works on one consistent set of values.
        java.lang.String emptyTips = this.emptyTips;
        int micState = this.micState;
        boolean showEmptyTips = this.showEmptyTips;
        boolean isMicWaiting = false;
        java.lang.String title = this.title;
        boolean showBulletChat = this.showBulletChat;
        boolean hideMicUser = false;
        java.lang.String micName = this.micName;
        // Mask 0x804 means micState changed or a full refresh is due. Branch bits such as 0x80000
        // and 0x40000 only record locally which side of a condition was taken, and they never
        // reach mDirtyFlags.
        if ((dirtyFlags & 0x804L) != 0) {
            // read micState > 0
            isMicWaiting = (micState) > (0);
            if((dirtyFlags & 0x804L) != 0) {
                if(isMicWaiting) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // Mask 0x850 means showEmptyTips, title or a full refresh. When hideMicUser is false,
        // 0x10000 is set, and that is the only way the title emptiness check below runs.
        if ((dirtyFlags & 0x850L) != 0) {
            // read !showEmptyTips
            hideMicUser = !showEmptyTips;
            if((dirtyFlags & 0x850L) != 0) {
                if(hideMicUser) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // Mask 0x880 means showBulletChat changed or a full refresh is due.
        if ((dirtyFlags & 0x880L) != 0) {
            if((dirtyFlags & 0x880L) != 0) {
                if(showBulletChat) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // read TextUtils.isEmpty(title)
        boolean titleIsEmpty = false;
        // read hideMicUser || TextUtils.isEmpty(title) ? View.INVISIBLE : View.VISIBLE
        int micUserVisibility = 0;
        // read micState > 0 ? micState : @dimen/ds104
        int topMargin = 0;
        // read showBulletChat ? View.VISIBLE : View.GONE
        int showBulletChatViewVISIBLEViewGONE = 0;
        // Reached only when hideMicUser is false, so TextUtils.isEmpty(title) is evaluated only
        // when it can change the result.
        if ((dirtyFlags & 0x10000L) != 0) {
            // read TextUtils.isEmpty(title)
            titleIsEmpty = android.text.TextUtils.isEmpty(title);
        }
        // A positive micState is used directly as the margin. Zero or a negative value falls back
        // to R.dimen.ds104, truncated to int. For example, micState 120 gives a margin of 120,
        // while micState 0 gives the dimension value.
        if ((dirtyFlags & 0x804L) != 0) {
            // read micState > 0 ? micState : @dimen/ds104
            topMargin = isMicWaiting ? micState : (int) mboundView0.getResources().getDimension(R.dimen.ds104);
        }
        // This is the short-circuit of hideMicUser || isEmpty(title). With showEmptyTips false the
        // result is INVISIBLE whatever the title. With showEmptyTips true, title "" gives
        // INVISIBLE and title "abc" gives VISIBLE.
        if ((dirtyFlags & 0x850L) != 0) {
            if (hideMicUser) {
                titleIsEmpty = true;
            }
            if((dirtyFlags & 0x850L) != 0) {
                if(titleIsEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // read hideMicUser || TextUtils.isEmpty(title) ? View.INVISIBLE : View.VISIBLE
            micUserVisibility = ((titleIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // GONE, unlike INVISIBLE, also removes llEmptyTips from layout when showBulletChat is
        // false.
        if ((dirtyFlags & 0x880L) != 0) {
            // read showBulletChat ? View.VISIBLE : View.GONE
            showBulletChatViewVISIBLEViewGONE = ((showBulletChat) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Mask 0x802 means emptyTips changed or a full refresh is due. emptyTips becomes the image
        // source of imageSuccessGif.
        if ((dirtyFlags & 0x802L) != 0) {
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.imageSuccessGif, emptyTips, 0, null, null);
        }
        // Runs only on a full refresh. The callbacks are fixed objects, so they are attached once
        // and never need rebinding.
        if ((dirtyFlags & 0x800L) != 0) {
            this.ivClose.setOnClickListener(mCallback1);
            this.sendMsg.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            this.llEmptyTips.setVisibility(showBulletChatViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x850L) != 0) {
            this.llMicUser.setVisibility(micUserVisibility);
        }
        // The margin computed from micState goes on mboundView0.
        if ((dirtyFlags & 0x804L) != 0) {
            com.torsavex.cylavik.bls.common.ui.MarginBindingAdapter.setMarginTop(this.mboundView0, topMargin);
        }
        // Mask 0xa00 means micName changed or a full refresh is due. micName is shown in
        // tvEmptyTips.
        if ((dirtyFlags & 0xa00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmptyTips, micName);
        }
        // Mask 0x840 means title changed or a full refresh is due. title is shown in tvMicName.
        if ((dirtyFlags & 0x840L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMicName, title);
        }
        // The included layout's pending bindings run after this layout's own views are updated.
        executeBindingsOn(checkCarWarnLayout);
    }
    /**
     * Called with id 1 from mCallback1 (ivClose) and id 2 from mCallback2 (sendMsg). Both forward
     * the clicked view to the current onClickListener, and a click while it is null is dropped.
     * Other ids do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;
        // onClickListener
        android.view.View.OnClickListener onClickListener = this.onClickListener;

        switch(sourceId) {
            case 1: {
                // onClickListener != null
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // onClickListener != null
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // Kept only here: the binding class declares no fields for these two variables.
    private boolean mIsMicWaiting;
    @Nullable
    private java.lang.String mWaitingTime;
    // dirty flag
    private long mDirtyFlags = -1L;
}
