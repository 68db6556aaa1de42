/*
 * Binds the feed pager layout and keeps the close icon's top margin in step with the nullable
 * Integer page. The constructor maps the root FrameLayout, the close ImageView and six views found
 * by id into the base binding's fields. Setters and invalidateAll set bits in mDirtyFlags while
 * holding this object's lock, then request a rebind. executeBindings later takes the bits, clears
 * them and applies the margin. Bit 0x1 marks a new page value and bit 0x2 a full refresh; either
 * one reapplies the margin.
 */
package com.torsavex.cylavik.bl.content.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.content.feed.BR;
import com.torsavex.cylavik.bl.content.feed.R;

public class FeedViewPagerLayoutBindingImpl extends FeedViewPagerLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 2 to 7 of the bindings array. Slots 0 and 1, the root and the
        // close icon, are absent here, so mapBindings locates them by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.viewPager2, 3);
        sViewsWithIds.put(R.id.feedCollectionActionView, 4);
        sViewsWithIds.put(R.id.netErrorView, 5);
        sViewsWithIds.put(R.id.view_live_loading, 6);
        sViewsWithIds.put(R.id.view_guide, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FeedViewPagerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the length of the bindings array, slots 0 to 7, matching the indices that the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FeedViewPagerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torsavex.cylavik.bl.content.feed.view.FeedCollectionActionView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.torsavex.cylavik.bl.content.feed.view.NetErrorView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (com.torsavex.cylavik.bl.content.feed.view.FeedGuideView) bindings[7]
            , (com.torsavex.cylavik.bls.common.view.GzLoadingView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Once mapBindings has placed these views in the array, their lookup tags are cleared, and
        // setRootTag then ties the root view to this binding.
        this.ivClose.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees the final fields; with mPage still null, that pass uses
        // the ds104 dimension for the margin.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x2. Because
                // executeBindings tests the 0x3 mask, a pending page change is still covered.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.top is accepted, and its value is cast to Integer, so a non-Integer value throws
        // ClassCastException. Any other id returns false.
        if (BR.top == variableId) {
            setPage((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable java.lang.Integer Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified first; the margin itself changes only when the requested rebind
        // runs executeBindings.
        notifyPropertyChanged(BR.top);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under the lock means a setter that runs after this
            // point sets fresh bits and causes another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.Integer Page = this.mPage;
        boolean PageGreaterThanZero = false;
        int ivCloseAndroidAttrMarginTopPage = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                    // read ((Page) > (0))
                if (Page != null) {
                    // A null page leaves this false, so null, 0 and negative pages all fall back
                    // to the ds104 dimension. A page of 120 gives a 120-pixel top margin. The
                    // dimension is truncated by the int cast, so 104.7 becomes 104.
                    PageGreaterThanZero = ((((int) (java.lang.Integer) Page)) > (((int) 0)));
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(PageGreaterThanZero) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }



                    // read ((Page) > (0)) ? (Page) : (ivClose.getResources().getDimension(R.dimen.ds104))
                ivCloseAndroidAttrMarginTopPage = ((PageGreaterThanZero) ? (Page) : (((int) (this.ivClose.getResources().getDimension(R.dimen.ds104)))));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // android:layout_marginTop; the shared margin adapters only set start margins.
            android.view.ViewGroup.LayoutParams ivCloseLayoutParams = this.ivClose.getLayoutParams();
            // When the close icon's parent gives it params without margins, nothing is applied and
            // the icon keeps its current position.
            if (ivCloseLayoutParams instanceof android.view.ViewGroup.MarginLayoutParams) {
                ((android.view.ViewGroup.MarginLayoutParams) ivCloseLayoutParams).topMargin = ivCloseAndroidAttrMarginTopPage;
                this.ivClose.setLayoutParams(ivCloseLayoutParams);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
