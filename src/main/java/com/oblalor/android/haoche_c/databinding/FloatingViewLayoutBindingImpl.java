/*
 * Keeps a floating layout in step with three values. A Boolean controls the container's
 * visibility, an ad model's imgUrl is loaded into draweeView, and one click listener serves both
 * draweeView and imageView. Setters record a dirty bit and request a rebind. executeBindings takes
 * and clears the bits under the object lock and updates only the affected views. The constructor
 * casts the three views, creates two click callbacks and calls invalidateAll, so the first pass
 * binds everything.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;

import com.oblalor.android.haoche_c.BR;

public class FloatingViewLayoutBindingImpl extends FloatingViewLayoutBinding implements com.oblalor.android.haoche_c.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all three slots are filled by mapBindings from the root and
        // its bound children, whose tags are cleared below.
        sViewsWithIds = null;
    }
    /**
     * The fixed ids 2 and 1 given to these wrappers are the sourceId values that
     * _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public FloatingViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 container, 1 draweeView, 2 imageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FloatingViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.draweeView.setTag(null);
        this.imageView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x8 so that the first executeBindings applies visibility, the image
        // and the listeners together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits, because bit 0x8 alone selects every block in
                // executeBindings.
                mDirtyFlags = 0x8L;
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
        // Returns false for ids other than visible, adModel and clickListener; a mistyped value
        // throws a ClassCastException at the cast.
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
        this.mVisible = Visible;
        synchronized(this) {
            // Bit 0x1 is set only after the field is written, so the next pass reads the new
            // value. For example, setVisible(false) runs only the visibility blocks and makes the
            // container GONE.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    @Override
    public void setAdModel(com.cylavik.framework.core.service.BannerService.AdModel AdModel) {
        this.mAdModel = AdModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reload the image from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adModel);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x4 is recorded, but taps reach the listener by reading mClickListener directly,
            // so a new listener takes effect on the next tap.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0), so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means any setter call made during the pass sets
        // new bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = mVisible;
        int visibleViewVISIBLEViewGONE = 0;
        com.cylavik.framework.core.service.BannerService.AdModel adModel = mAdModel;
        java.lang.String imgUrl = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        // Runs on visible (0x1) or a full invalidate (0x8). A null visible unboxes to false and
        // gives View.GONE.
        if ((dirtyFlags & 0x9L) != 0) {

                boolean safeUnboxVisible = androidx.databinding.ViewDataBinding.safeUnbox(visible);
                dirtyFlags |= safeUnboxVisible ? 0x20L : 0x10L;

                // read safeUnbox(visible) ? View.VISIBLE : View.GONE
                visibleViewVISIBLEViewGONE = ((safeUnboxVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs on adModel (0x2) or a full invalidate; a null model leaves imgUrl null, and
        // loadImage is called with it anyway.
        if ((dirtyFlags & 0xaL) != 0) {



                if (adModel != null) {
                    // read adModel.imgUrl
                    imgUrl = adModel.imgUrl;
                }


                // read com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(draweeView, adModel.imgUrl)
                com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.draweeView, imgUrl, 0, (java.lang.String) null, (java.lang.String) null);
        }
        // The listeners are attached once, on a full invalidate, because the callbacks are final
        // and look up the current listener on each tap.
        if ((dirtyFlags & 0x8L) != 0) {

            this.draweeView.setOnClickListener(mCallback1);
            this.imageView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.container.setVisibility(visibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // the image and the icon both forward to the same listener
        switch(sourceId) {
            // Uses the listener as it stands at tap time, and ignores the tap when none is set.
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
            // Id 2 is the callback attached to imageView.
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
