/*
 * Binds a CellItem to a home ad layout. The item's title and its other.subtitle go into two text
 * views, and whether that subtitle is empty decides which of two parts is shown. Setters and
 * invalidateAll record change bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then takes and clears those bits, reads the item once, and writes text and
 * visibility only when bit 0x1 or 0x2 is set. A view stub holds a separate image layout, and its
 * binding, once inflated, is executed at the end of every pass.
 */
package com.cylavik.home.databinding;

import android.text.TextUtils;
import android.view.View;

import com.oblalor.android.network.model.home.CellItem;
import com.cylavik.home.BR;
import com.cylavik.home.R;

public class LayoutHomeAdForFinanceBindingImpl extends LayoutHomeAdForFinanceBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to their slot in the bindings array:
     * ad_big to 5 and hot_car_img to 6. mapBindings fills slots 0 to 4 from the views the layout
     * marks for binding.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ad_big, 5);
        sViewsWithIds.put(R.id.hot_car_img, 6);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;

    public LayoutHomeAdForFinanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutHomeAdForFinanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , (android.widget.FrameLayout) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Links the proxy to this binding so that the inflated layout's binding can later be
        // reached through getBinding in executeBindings.
        this.viewStub.setContainingBinding(this);
        // Clears the markers that mapBindings used to find these bound views.
        this.frameLayout.setTag(null);
        this.linearLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first pass, so a new binding fills its views
        // without any setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, since 0x2 already covers all the work that a pending
                // 0x1 would trigger under mask 0x3.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell that the variable is not part of this
        // layout.
        if (BR.cellItem == variableId) {
            setCellItem((com.oblalor.android.network.model.home.CellItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCellItem(com.oblalor.android.network.model.home.CellItem cellItem) {
        this.mCellItem = cellItem;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. The lock pairs with the snapshot in
            // executeBindings, so a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cellItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock: a setter that runs after this point sets its bit
            // again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.home.CellItem cellItem = mCellItem;
        java.lang.String cellItemOtherSubtitle = null;
        int viewStubVisibility = 0;
        java.lang.String cellItemTitle = null;
        int subtitleVisibility = 0;

        // Example: with a null item, title and subtitle stay null and the subtitle counts as
        // empty, so frameLayout and linearLayout become GONE and the stub VISIBLE. With subtitle
        // "12 months", the two views show and the stub is hidden.
        if ((dirtyFlags & 0x3L) != 0) {

                CellItem.OtherData cellItemOther = null;
                if (cellItem != null) {
                    // read cellItem.title
                    cellItemTitle = cellItem.title;
                    // read cellItem.other
                    cellItemOther = cellItem.other;
                }
                if (cellItemOther != null) {
                    // read cellItem.other.subtitle
                    cellItemOtherSubtitle = cellItemOther.subtitle;
                }
                boolean cellItemOtherSubtitleEmpty = TextUtils.isEmpty(cellItemOtherSubtitle);
            if((dirtyFlags & 0x3L) != 0) {
                if(cellItemOtherSubtitleEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                subtitleVisibility = cellItemOtherSubtitleEmpty ? View.GONE : View.VISIBLE;

            if((dirtyFlags & 0x3L) != 0) {
                if(!cellItemOtherSubtitleEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // the stub is shown only when there is no subtitle
                viewStubVisibility = !cellItemOtherSubtitleEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A ViewStub is replaced in the hierarchy once it inflates, so its visibility is only
            // set before that.
            if (!this.viewStub.isInflated()) {
                this.viewStub.getViewStub().setVisibility(viewStubVisibility);
            }
            this.frameLayout.setVisibility(subtitleVisibility);
            this.linearLayout.setVisibility(subtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cellItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, cellItemOtherSubtitle);
        }
        // Runs on every pass, whatever the bits, so the inflated layout's own pending changes are
        // applied together with this one.
        if (viewStub.getBinding() != null) {
            executeBindingsOn(viewStub.getBinding());
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
