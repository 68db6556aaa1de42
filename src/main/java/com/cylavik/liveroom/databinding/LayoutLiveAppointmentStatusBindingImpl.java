/*
 * Binds a live-appointment status strip. A play bean supplies the title and start description, and
 * its order status shows or hides the left layout. A status flag picks the left layout's
 * background, its clickability and its button label. Each setter sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose inputs changed. Clicks on the left and right layouts reach onItemClick
 * through two callback objects, and onItemClick forwards them to whatever clickListener is set at
 * click time.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.liveroom.BR;
import com.cylavik.liveroom.R;

/**
 * Implements the callback Listener so that each click callback can call onItemClick with its own
 * source id.
 */
public class LayoutLiveAppointmentStatusBindingImpl extends LayoutLiveAppointmentStatusBinding implements com.cylavik.liveroom.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * mCallback1 is attached to the right layout and reports source id 2; mCallback2 is attached
     * to the left layout and reports id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LayoutLiveAppointmentStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills a six-slot array with the layout's views: slots 3 and 5 become
        // leftLayout and rightLayout, and slots 0, 1, 2 and 4 become the container and the three
        // text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutLiveAppointmentStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        mCallback1 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 1);
        // The field initializer has already set every dirty bit, and invalidateAll narrows that to
        // 0x10. That bit still passes every mask tested in executeBindings, so the first pass sets
        // every view and attaches the right layout's listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means a full rebind, because every mask in executeBindings includes it;
                // setter bits 0x1, 0x4 and 0x8 each trigger only part of the work.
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

    /**
     * Dispatches by BR id and returns false for ids this layout does not use. A null passed for
     * subscribed or statusFlag throws NullPointerException when it is unboxed to boolean.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.playBean == variableId) {
            setPlayBean((com.oblalor.android.network.model.video.LiveVideoDetailModel.LivePlayBean) variable);
        }
        else if (BR.subscribed == variableId) {
            setSubscribed((boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.statusFlag == variableId) {
            setStatusFlag((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayBean(@Nullable com.oblalor.android.network.model.video.LiveVideoDetailModel.LivePlayBean PlayBean) {
        this.playBean = PlayBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playBean);
        super.requestRebind();
    }
    /**
     * Stores the value in appointmentFlag but sets no dirty bit, sends no notification and
     * requests no rebind, so this call alone changes no view.
     */
    public void setSubscribed(boolean Subscribed) {
        this.appointmentFlag = Subscribed;
    }
    /**
     * Bit 0x4 appears in no mask in executeBindings, because the callback objects read
     * clickListener only when a click happens; the rebind it requests causes no view update for
     * this change.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setStatusFlag(boolean StatusFlag) {
        this.statusFlag = StatusFlag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.statusFlag);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets a fresh bit for the next pass instead of having it erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.video.LiveVideoDetailModel.LivePlayBean playBean = this.playBean;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean statusFlag = this.statusFlag;
        java.lang.String playBeanMTitle = null;
        java.lang.String playBeanMStartLiveDes = null;
        boolean carSubscribed = false;
        int carSubscribedViewGONEViewVISIBLE = 0;
        java.lang.String buttonTitle = null;
        boolean button = false;
        int playBeanMOrderServiceStatus = 0;
        android.graphics.drawable.Drawable leftLayoutStatusFlagGreyGreen = null;

        // Mask 0x11 matches the play-bean bit or a full rebind. A null bean leaves the status at
        // 0, which makes carSubscribed true and hides the left layout; for example, status 0 gives
        // GONE and status 2 gives VISIBLE.
        if ((dirtyFlags & 0x11L) != 0) {

                if (playBean != null) {
                    // read playBean.mOrderServiceStatus
                    playBeanMOrderServiceStatus = playBean.mOrderServiceStatus;
                    // read playBean.mTitle
                    playBeanMTitle = playBean.mTitle;
                    // read playBean.mStartLiveDes
                    playBeanMStartLiveDes = playBean.mStartLiveDes;
                }

                // read playBean.mOrderServiceStatus == 0
                carSubscribed = (playBeanMOrderServiceStatus) == (0);
            if((dirtyFlags & 0x11L) != 0) {
                if(carSubscribed) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read playBean.mOrderServiceStatus == 0 ? View.GONE : View.VISIBLE
                carSubscribedViewGONEViewVISIBLE = (carSubscribed) ? (View.GONE) : (View.VISIBLE);
        }
        // Mask 0x18 matches statusFlag or a full rebind. When true, the left layout gets the grey
        // shape and the already-booked label and becomes not clickable; when false, it gets the
        // green shape and the reminder label and stays clickable.
        if ((dirtyFlags & 0x18L) != 0) {

                // read statusFlag ? "已预约" : "预约开播提醒"
                buttonTitle = statusFlag ? "已预约" : "预约开播提醒";
                // read !statusFlag
                button = !statusFlag;
                if((dirtyFlags & 0x18L) != 0) {
                    if(statusFlag) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(statusFlag) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read statusFlag ? @drawable/shape_live_appointment_grey : @drawable/shape_live_appointment_green
                leftLayoutStatusFlagGreyGreen = getDrawableFromResource(leftLayout, statusFlag ? R.drawable.shape_live_appointment_grey : R.drawable.shape_live_appointment_green);
        }
        if ((dirtyFlags & 0x11L) != 0) {

                leftLayout.setVisibility(carSubscribedViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, playBeanMTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, playBeanMStartLiveDes);
        }
        // The right layout's listener is attached only on a full rebind because the callback
        // object never changes; which listener runs is decided at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rightLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.leftLayout, leftLayoutStatusFlagGreyGreen);
            // setOnClick attaches mCallback2 and also sets the clickable state from button, so the
            // left layout stops taking clicks once statusFlag is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.leftLayout, mCallback2, button);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, buttonTitle);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean clickListenerJavaLangObjectNull = false;
        android.view.View.OnClickListener clickListener1 = this.clickListener;

        switch(sourceId) {
            case 2: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener1) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener1.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {

                clickListener = this.clickListener;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
