/*
 * Shows or hides two images of a picture item from two boolean flags. Each setter records a dirty
 * bit and requests a rebind; executeBindings turns each changed flag into VISIBLE or GONE and
 * applies it. The constructor ends with invalidateAll, so the first pass sets both visibilities
 * even if no setter has been called, using the default false and thus GONE.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;

public class LayoutNewDetailPicItemBindingImpl extends LayoutNewDetailPicItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * simpleDrawee and iv_national_purchase are found by id into slots 3 and 4; slots 0 to 2 come
     * from tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.simpleDrawee, 3);
        sViewsWithIds.put(R.id.iv_national_purchase, 4);
    }
    // views
    @NonNull
    private final ImageView imageNationalPurchase;

    /**
     * Bits: 0x1 showNationalPurchase, 0x2 showDraweeOverlay, 0x4 full pass; accessed only inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public LayoutNewDetailPicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setShowDraweeOverlay(boolean argShowDraweeOverlay) {
        // Bit 0x2 limits the next pass to ivOverlay's visibility.
        this.showDraweeOverlay = argShowDraweeOverlay;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showDraweeOverlay);
        super.requestRebind();
    }

    @Override
    public void setShowNationalPurchase(boolean argShowNationalPurchase) {
        // Bit 0x1 limits the next pass to the national purchase image's visibility.
        this.showNationalPurchase = argShowNationalPurchase;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showNationalPurchase);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 belongs to both update masks, 0x5 and 0x6, so one pass refreshes both views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private LayoutNewDetailPicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root FrameLayout, slot 1 the overlay, and slot 2 the ImageView this class
        // keeps privately for the national purchase flag.
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[4], (FrameLayout) bindings[0], (SimpleDraweeView) bindings[3],
                (SimpleDraweeView) bindings[1]);
        this.layoutPic.setTag(null);
        this.imageNationalPurchase = (ImageView) bindings[2];
        this.imageNationalPurchase.setTag(null);
        this.ivOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock so a flag set during this pass triggers another one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean showNationalPurchase = this.showNationalPurchase;
        boolean showDraweeOverlay = this.showDraweeOverlay;
        // showNationalPurchase ? View.VISIBLE : View.GONE
        int showNationalPurchaseVisibleView = 0;
        // showDraweeOverlay ? View.VISIBLE : View.GONE
        int showDraweeOverlayVisibleView = 0;

        // 0x5 is a showNationalPurchase change or a full pass. Example:
        // setShowNationalPurchase(false) sets 0x1, so the image gets View.GONE and takes no layout
        // space; the 0x40 and 0x20 bits only note the branch in the local copy.
        if ((dirtyFlags & 0x5L) != 0) {
            dirtyFlags |= showNationalPurchase ? 0x40L : 0x20L;
            showNationalPurchaseVisibleView = showNationalPurchase ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            dirtyFlags |= showDraweeOverlay ? 0x10L : 0x8L;
            showDraweeOverlayVisibleView = showDraweeOverlay ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Applied only when this pass touched the flag, leaving the other view alone.
            this.imageNationalPurchase.setVisibility(showNationalPurchaseVisibleView);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivOverlay.setVisibility(showDraweeOverlayVisibleView);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The value must be a non-null Boolean: it is cast and unboxed, so null throws
     * NullPointerException and any other type throws ClassCastException; unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showDraweeOverlay == variableId) {
            setShowDraweeOverlay((java.lang.Boolean) variable);
        }
        else if (BR.showNationalPurchase == variableId) {
            setShowNationalPurchase((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
