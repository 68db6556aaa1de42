/*
 * Binds two SellRecommendHeadModel values to a header row: the primary head fills one title view
 * and one content view, and the secondary head fills a second pair. Each setter stores its model,
 * ORs in its own dirty bit and asks for a rebind. executeBindings later takes and clears the bits,
 * then rewrites only the views whose bit, or the invalidate-all bit, is set. Every read and write
 * of mDirtyFlags happens under the instance lock, so a setter on one thread and a binding pass on
 * another do not lose bits.
 */
package com.cylavik.carowner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.carowner.BR;

public class ItemSellRecommendHeadBindingImpl extends ItemSellRecommendHeadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView subTitleView;

    public ItemSellRecommendHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of five view slots indexed by
        // the layout's binding tags; there are no included layouts and no views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSellRecommendHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 3 become the superclass's primaryText and secondaryText; the zero means no
        // observable fields are registered, matching onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The tags were only needed to locate the views, so they are cleared once the views are
        // held in fields.
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.subTitleView = (android.widget.TextView) bindings[4];
        this.subTitleView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with just the invalidate bit and schedules the
        // first pass, which writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone already satisfies both masks
                // used in executeBindings (0x5 and 0x6), making any pending per-model bits
                // redundant.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the invalidate bit, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPrimaryHead(@Nullable com.oblalor.android.network.model.owner.SellRecommendHeadModel PrimaryHead) {
        this.mPrimaryHead = PrimaryHead;
        synchronized(this) {
            // Example: after only this call the bits are 0x1; 0x1 & 0x5 is nonzero so the primary
            // views are rewritten, while 0x1 & 0x6 is zero so the secondary views are left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.primaryHead);
        super.requestRebind();
    }
    @Override
    public void setSecondaryHead(@Nullable com.oblalor.android.network.model.owner.SellRecommendHeadModel SecondaryHead) {
        this.mSecondaryHead = SecondaryHead;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondaryHead);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags in one locked step means a setter that runs during the
        // pass sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String secondaryHeadTitle = null;
        java.lang.String secondaryHeadContent = null;
        com.oblalor.android.network.model.owner.SellRecommendHeadModel primaryHead = this.mPrimaryHead;
        com.oblalor.android.network.model.owner.SellRecommendHeadModel secondaryHead = this.mSecondaryHead;
        java.lang.String primaryHeadTitle = null;
        java.lang.String primaryHeadContent = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null model leaves both strings null, so the title view is cleared and null
                // content is handed to the HTML adapter.
                if (primaryHead != null) {
                    // read primaryHead.title
                    primaryHeadTitle = primaryHead.title;
                    // read primaryHead.content
                    primaryHeadContent = primaryHead.content;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (secondaryHead != null) {
                    // read secondaryHead.title
                    secondaryHeadTitle = secondaryHead.title;
                    // read secondaryHead.content
                    secondaryHeadContent = secondaryHead.content;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Titles go through the standard text adapter; content strings go through the
            // project's setHtmlText adapter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, primaryHeadTitle);
            com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.primaryText, primaryHeadContent);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleView, secondaryHeadTitle);
            com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.secondaryText, secondaryHeadContent);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there are no field-change events to act on.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primaryHead
        flag 1 (0x2L): secondaryHead
        flag 2 (0x4L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two head variable ids; any other id is reported as not set,
        // and a value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (com.cylavik.carowner.BR.primaryHead == variableId) {
            setPrimaryHead((com.oblalor.android.network.model.owner.SellRecommendHeadModel) variable);
        }
        else if (com.cylavik.carowner.BR.secondaryHead == variableId) {
            setSecondaryHead((com.oblalor.android.network.model.owner.SellRecommendHeadModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
