/*
 * Drives the wait screen from four inputs: the waiting flag, click listener, wait config and hint
 * text. Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind;
 * executeBindings then snapshots and clears the bits and recomputes only the view groups whose
 * mask matches. The constant bit 0x10, set by invalidateAll, is inside every mask, so the first
 * pass after construction writes every view. Close clicks go through one relay callback to
 * _internalCallbackOnClick, which reads the current listener.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;

public class RtcWaitFragmentBindingImpl extends RtcWaitFragmentBinding implements com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dot_tv, 11);
        // Only titleText (slot 11) and progressBar (slot 12) are found by id; the other slots are
        // found through binding tags.
        sViewsWithIds.put(R.id.progressBar, 12);
    }
    private final android.view.View.OnClickListener mCallback3;
    private final android.widget.TextView mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView7;

    public RtcWaitFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots, 0 to 12: root 0, wait layout 1, dealer icon 2, answer notice text 3,
        // config section 4, coupon notice text 5, coupon layout 6, hint text 7, coupon icon 8,
        // wait text 9, close image 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RtcWaitFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.closeImage.setTag(null);
        this.waitText.setTag(null);
        this.rootLayout.setTag(null);
        // Views 3, 4, 5 and 7 have no public field and are bound only here.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.couponLayout.setTag(null);
        this.dealerIcon.setTag(null);
        this.couponIcon.setTag(null);
        this.waitLayout.setTag(null);
        setRootTag(root);
        // Created once and attached to closeImage on the first full pass; the listener behind it
        // is looked up per click.
        mCallback3 = new com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets just 0x10; since the masks 0x11, 0x14 and 0x18 all contain it, the next
                // pass runs every block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.waiting == variableId) {
            // The cast unboxes, so a null value for BR.waiting throws NullPointerException; an
            // unmatched id returns false.
            setWaiting((boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.waitConfig == variableId) {
            setWaitConfig((com.torsavex.cylavik.bl.content.rtc.config.RtcWaitConfigModel) variable);
        }
        else if (BR.hintText == variableId) {
            setHintText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWaiting(boolean waiting) {
        // Bit 0x1 selects only the visibility block for waitText and waitLayout.
        this.waiting = waiting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.waiting);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Bit 0x2 is in no executeBindings mask, since the relay reads this field per click; it
        // only makes hasPendingBindings true until the next pass.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setWaitConfig(com.torsavex.cylavik.bl.content.rtc.config.RtcWaitConfigModel WaitConfig) {
        // Bit 0x4 recomputes every config-derived text, image and visibility on the next pass.
        this.waitConfig = WaitConfig;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.waitConfig);
        super.requestRebind();
    }
    @Override
    public void setHintText(java.lang.String HintText) {
        // Bit 0x8 rewrites only the hint text view.
        this.hintText = HintText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hintText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setter running during this pass marks its bit
        // for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean waiting = this.waiting;
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.torsavex.cylavik.bl.content.rtc.config.RtcWaitConfigModel waitConfig = this.waitConfig;
        java.lang.String hintText = this.hintText;
        int waitLayoutVisibility = 0;
        int waitTextVisibility = 0;
        int waitConfigWaitTime = 0;
        java.lang.String waitConfigAnswerNotice = null;
        java.lang.String waitConfigCouponNotice = null;
        java.lang.String waitConfigCouponIcon = null;
        java.lang.String waitConfigDealerIcon = null;
        int answerNoticeVisibility = 0;
        int configLayoutVisibility = 0;
        int couponLayoutVisibility = 0;
        int couponIconVisibility = 0;

        // Runs for a waiting change or a full pass.
        if ((dirtyFlags & 0x11L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (waiting) {
                        dirtyFlags |= 0x1000L | 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L | 0x2000L;
                }
            }

            // while waiting the wait text is shown instead of the wait layout
            waitLayoutVisibility = ((waiting) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            waitTextVisibility = ((waiting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs for a config change or a full pass. With a null config every local keeps its
        // default: wait time 0 and null strings.
        if ((dirtyFlags & 0x14L) != 0) {


            if (waitConfig != null) {
                waitConfigWaitTime = waitConfig.waitTime;
                waitConfigAnswerNotice = waitConfig.answerNotice;
                waitConfigCouponNotice = waitConfig.couponNotice;
                waitConfigCouponIcon = waitConfig.couponIcon;
                waitConfigDealerIcon = waitConfig.dealerIcon;
            }


            // read waitConfig == null
            boolean waitConfigJavaLangObjectNull = (waitConfig) == (null);
            if ((dirtyFlags & 0x14L) != 0) {
                if (waitConfigJavaLangObjectNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // Example: waitTime 30, an empty answerNotice and a set couponIcon give couponLayout
            // VISIBLE, the answer notice INVISIBLE and couponIcon VISIBLE; a null config gives
            // couponLayout GONE, the notice INVISIBLE and the icon GONE.
            boolean waitTimeZero = waitConfigWaitTime == 0;
            // TextUtils.isEmpty treats null and zero length alike, so a missing notice is hidden
            // the same way as an empty one.
            boolean answerNoticeEmpty = android.text.TextUtils.isEmpty(waitConfigAnswerNotice);
            boolean couponIconEmpty = android.text.TextUtils.isEmpty(waitConfigCouponIcon);
            // INVISIBLE keeps the config section's space in the layout while hidden, whereas GONE,
            // used for the coupon views, collapses it.
            configLayoutVisibility = ((waitConfigJavaLangObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            if ((dirtyFlags & 0x14L) != 0) {
                if (waitTimeZero) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (answerNoticeEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            couponLayoutVisibility = ((waitTimeZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            answerNoticeVisibility = ((answerNoticeEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            boolean hasCouponIcon = !(couponIconEmpty);
            if ((dirtyFlags & 0x14L) != 0) {
                if (hasCouponIcon) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            couponIconVisibility = ((hasCouponIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only on a full pass, since the relay never needs to change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.closeImage.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.waitText.setVisibility(waitTextVisibility);
            this.waitLayout.setVisibility(waitLayoutVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The text is written even when the view is made INVISIBLE, so a hidden notice holds
            // its empty or null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, waitConfigAnswerNotice);
            this.mboundView3.setVisibility(answerNoticeVisibility);
            this.mboundView4.setVisibility(configLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, waitConfigCouponNotice);
            this.couponLayout.setVisibility(couponLayoutVisibility);
            // Image loading runs on every config pass, including with a null URL when the config
            // is missing; the trailing arguments are fixed at 0 and null.
            com.torsavex.cylavik.bls.common.imageloader.DraweeViewBindingAdapter.loadImageWithListener(this.dealerIcon, waitConfigDealerIcon, 0, (java.lang.String)null, (java.lang.String)null);
            // Visibility is set before the load, so a hidden icon still receives the load call.
            this.couponIcon.setVisibility(couponIconVisibility);
            com.torsavex.cylavik.bls.common.imageloader.DraweeViewBindingAdapter.loadImageWithListener(this.couponIcon, waitConfigCouponIcon, 0, (java.lang.String)null, (java.lang.String)null);
        }
        // Mask 0x18 covers a hint change or a full pass.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, hintText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // A null listener makes the close click a no-op.
        android.view.View.OnClickListener clickListener = this.clickListener;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): waiting
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): waitConfig
        flag 3 (0x8L): hintText
        flag 4 (0x10L): null
    flag mapping end*/
}
