/*
 * Binds a CellItem to a home ad layout. The title and other.subtitle go into two text views, and
 * an empty subtitle swaps tagView and infoLayout out for the image stub. setCellItem sets bit 0x1
 * and invalidateAll sets 0x2 in mDirtyFlags under the object lock, and each is followed by a
 * rebind request. executeBindings takes and clears the bits and does all reads and view writes
 * only when mask 0x3 matches. It then executes the inflated stub layout's binding whenever there
 * is one.
 */
package com.cylavik.home.databinding;

import android.text.TextUtils;
import android.view.View;

import com.oblalor.android.network.model.home.CellItem;
import com.cylavik.home.BR;
import com.cylavik.home.R;

public class LayoutHomeAdLeftForSellNewBindingImpl extends LayoutHomeAdLeftForSellNewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * ad_big and hot_car_img have ids but no expressions, so they land in slots 5 and 6.
     * mapBindings fills slots 0 to 4 from the views marked for binding.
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
    //dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutHomeAdLeftForSellNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutHomeAdLeftForSellNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
                , (android.widget.FrameLayout) bindings[1]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
                , (android.widget.LinearLayout) bindings[2]
        );
        // Links the proxy to this binding so that the inflated layout's binding can be fetched
        // through getBinding in executeBindings.
        this.imageStub.setContainingBinding(this);
        this.tagView.setTag(null);
        this.infoLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x2 already falls inside mask 0x3 and a pending
            // 0x1 would add nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the cellItem id is accepted; any other id returns false.
        if (BR.cellItem == variableId) {
            setCellItem((CellItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCellItem(CellItem cellItem) {
        this.mCellItem = cellItem;
        synchronized (this) {
            // Set under the lock so the bit cannot be lost between the copy and the clear in
            // executeBindings.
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
        synchronized (this) {
            // Clearing right after copying means that a setter called during this pass schedules a
            // new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.home.CellItem cellItem = mCellItem;
        java.lang.String cellItemTitle = null;
        com.oblalor.android.network.model.home.CellItem.OtherData cellItemOther = null;
        java.lang.String cellItemOtherSubtitle = null;
        int subtitleVisibility = 0;
        int viewStubVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves title and subtitle null, and TextUtils.isEmpty then treats the
            // subtitle as empty.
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

            if ((dirtyFlags & 0x3L) != 0) {
                if (cellItemOtherSubtitleEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // Example: subtitle "3 years" makes tagView and infoLayout VISIBLE and the stub GONE,
            // while a null or "" subtitle gives the reverse.
            subtitleVisibility = cellItemOtherSubtitleEmpty ? View.GONE : View.VISIBLE;

            if ((dirtyFlags & 0x3L) != 0) {
                if (!cellItemOtherSubtitleEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // the stub is shown only when there is no subtitle
            viewStubVisibility = !cellItemOtherSubtitleEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // After inflation the stub is no longer in the hierarchy, so its visibility is only
            // set before then.
            if (!this.imageStub.isInflated()) {
                this.imageStub.getViewStub().setVisibility(viewStubVisibility);
            }
            this.tagView.setVisibility(subtitleVisibility);
            this.infoLayout.setVisibility(subtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cellItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, cellItemOtherSubtitle);
        }
        // Runs on every pass, even when no bits matched, so the inflated layout's binding is kept
        // up to date.
        if (imageStub.getBinding() != null) {
            executeBindingsOn(imageStub.getBinding());
        }
    }
}
