/*
 * Binds the ad banner layout by resolving its views from the root and attaching click callbacks to
 * the ad image and ad layout. Each callback forwards a tap to whatever click listener is set at
 * that moment. A long of dirty bits records pending work: invalidateAll and setClickListener mark
 * bits under a lock and request a rebind, and executeBindings takes and clears them. It installs
 * the callbacks only when bit 0x4 is set. The banner text is stored but never pushed to a view.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;

public class LayoutAdBannerFragmentBindingImpl extends LayoutAdBannerFragmentBinding implements com.oblalor.android.haoche_c.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions are placed by id into fixed slots of the six-entry
        // bindings array: image at 3, time text at 4, skip at 5; slots 0 to 2 hold the root, ad
        // image and ad layout.
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.main_banner_time_text, 4);
        sViewsWithIds.put(R.id.main_banner_skip, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public LayoutAdBannerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutAdBannerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torsavex.cylavik.bls.common.ui.FixImageView) bindings[1]
            , (com.torsavex.cylavik.bls.common.ui.FixImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.adImage.setTag(null);
        this.adLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 1);
        // Marks the initial full bind so the callbacks are attached on the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare; a value of the wrong type for a
        // known id fails the cast.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.bannerText == variableId) {
            setBannerText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 0x1 keeps hasPendingBindings true until the next pass, but executeBindings never
            // acts on it; taps read the field directly, so a new listener applies without
            // rewiring.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setBannerText(@Nullable String bannerText) {
        // Only stores the value: no dirty bit, notification or rebind follows, and no view here
        // displays it.
        this.bannerText = bannerText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing the bits inside the lock means a setter running after this
            // point sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        if ((dirtyFlags & 0x4L) != 0) {

            this.adImage.setOnClickListener(mCallback4);
            this.adLayout.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        android.view.View.OnClickListener clickListener = null;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull1 = false;



        // Both cases read the listener at tap time and drop the tap when it is null, so a tap
        // before setClickListener, or after it is set to null, does nothing.
        switch(sourceId) {
            case 1: {
                // clickListener
                clickListener = this.clickListener;
                // clickListener != null
                clickListenerJavaLangObjectNull1 = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull1) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickListener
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
