/*
 * Keeps a floating ad layout in step with three values. A Boolean shows or hides the root
 * RelativeLayout, an ad model's imgUrl is loaded into the SimpleDraweeView, and one click listener
 * receives taps from both the image and the close ImageView. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the object lock and touches only the views whose inputs changed. The constructor maps the
 * views, builds the two click callbacks and calls invalidateAll, so the first pass sets every
 * view.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;

public class FloatingViewLayoutBBindingImpl extends FloatingViewLayoutBBinding implements com.oblalor.android.haoche_c.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The countdown view is found by its id and lands in slot 3 of the bindings array;
        // mapBindings fills slots 0 to 2 with the root, the ad image and the close icon, whose
        // tags the constructor then clears.
        sViewsWithIds.put(R.id.countdown_view, 3);
    }
    /**
     * Each callback wraps this binding with a fixed id, 2 or 1, and those ids are the sourceId
     * values matched in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public FloatingViewLayoutBBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 root layout, 1 ad image, 2 close icon, 3 countdown view, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FloatingViewLayoutBBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.oblalor.android.view.countdown.CountdownView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.adImage.setTag(null);
        this.closeIcon.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x8, the bit every block in
        // executeBindings tests, so the first pass binds visibility, the image and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops other pending bits, which is harmless because
                // 0x8 alone already selects every update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones value the field holds before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false; a value of the wrong type fails its cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (BR.visible == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (BR.adModel == variableId) {
            setAdModel((com.cylavik.framework.core.service.BannerService.AdModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(java.lang.Boolean Visible) {
        // The value is stored before the bit is set, so a pass that sees bit 0x1 also reads the
        // new value. For example, setVisible(true) leaves the flags at 0x1, and the next pass runs
        // only the visibility blocks, making rootLayout VISIBLE.
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    @Override
    public void setAdModel(com.cylavik.framework.core.service.BannerService.AdModel AdModel) {
        this.mAdModel = AdModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adModel);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed to super is 0, so no observable field is tracked and nothing here
        // marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter called during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = mVisible;
        int visibleViewVISIBLEViewGONE = 0;
        com.cylavik.framework.core.service.BannerService.AdModel adModel = mAdModel;
        java.lang.String imgUrl = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        // Mask 0x9 is visible (0x1) or a full invalidate (0x8). safeUnbox turns a null Boolean
        // into false, so a visible value that was never set gives View.GONE.
        if ((dirtyFlags & 0x9L) != 0) {

                boolean safeUnboxVisible = androidx.databinding.ViewDataBinding.safeUnbox(visible);
                dirtyFlags |= safeUnboxVisible ? 0x20L : 0x10L;

                // read safeUnbox(visible) ? View.VISIBLE : View.GONE
                visibleViewVISIBLEViewGONE = ((safeUnboxVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xa is adModel (0x2) or a full invalidate. With a null adModel, imgUrl stays null
        // and loadImage is still called with a null url.
        if ((dirtyFlags & 0xaL) != 0) {



                if (adModel != null) {
                    // read adModel.imgUrl
                    imgUrl = adModel.imgUrl;
                }


                // read com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(adImage, adModel.imgUrl)
                com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.adImage, imgUrl, 0, (java.lang.String) null, (java.lang.String) null);
        }
        // Listeners are attached only on a full invalidate. The callbacks read mClickListener when
        // a tap happens, so a later setClickListener needs no new binding of the views.
        if ((dirtyFlags & 0x8L) != 0) {

            this.adImage.setOnClickListener(mCallback1);
            this.closeIcon.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.rootLayout.setVisibility(visibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // the image and the close icon both forward to the same listener
        switch(sourceId) {
            // Reading mClickListener at tap time uses whatever listener is current when the tap
            // happens; if it is null, the tap does nothing.
            case 1: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 2 is the callback attached to the close icon and is handled exactly like id 1.
            case 2: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;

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
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): adModel
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(visible) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): safeUnbox(visible) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
