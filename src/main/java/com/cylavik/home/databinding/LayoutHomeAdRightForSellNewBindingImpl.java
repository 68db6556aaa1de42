/*
 * Binds a CellItem to a home ad layout: the title and other.subtitle fill two text views, and
 * infoLayout is hidden when the subtitle is empty. setCellItem sets bit 0x1 and invalidateAll sets
 * bit 0x2 under the object lock, and each is followed by a rebind request. executeBindings copies
 * and clears the bits and writes the views only when mask 0x3 matches. The image stub's visibility
 * is left unchanged, and only its inflated layout's binding, if any, is executed at the end of
 * each pass.
 */
package com.cylavik.home.databinding;

import android.text.TextUtils;
import android.view.View;

import com.oblalor.android.network.model.home.CellItem;
import com.cylavik.home.BR;
import com.cylavik.home.R;

public class LayoutHomeAdRightForSellNewBindingImpl extends LayoutHomeAdRightForSellNewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * fl_bg_right, hot_car_img and ad_big take slots 4 to 6. Slots 0 to 3 are the root, infoLayout
     * and the two text views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_bg_right, 4);
        sViewsWithIds.put(R.id.hot_car_img, 5);
        sViewsWithIds.put(R.id.ad_big, 6);
    }

    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    //dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutHomeAdRightForSellNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutHomeAdRightForSellNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tagView comes from id-only slot 4 and has no binding tag to clear, unlike infoLayout in
        // slot 1.
        super(bindingComponent, root, 0
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
                , (android.widget.FrameLayout) bindings[4]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.imageStub.setContainingBinding(this);
        this.infoLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside mask 0x3, so this single bit forces a complete pass.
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
        // Any id other than cellItem returns false.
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
            // Bit 0x1 is the item-changed bit that executeBindings reads under mask 0x3.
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
            // Bits are taken and zeroed in one locked step, so a bit from a concurrent setter
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.home.CellItem cellItem = mCellItem;
        java.lang.String cellItemTitle = null;
        com.oblalor.android.network.model.home.CellItem.OtherData cellItemOther = null;
        java.lang.String cellItemOtherSubtitle = null;
        // Starts at 0, which is VISIBLE, and can only change to GONE, so a non-empty subtitle
        // keeps infoLayout shown.
        int subtitleVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {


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

            // Example: a null item or a null other gives a null subtitle, which counts as empty,
            // so infoLayout becomes GONE and the subtitle text is cleared.
            boolean cellItemOtherSubtitleEmpty = TextUtils.isEmpty(cellItemOtherSubtitle);

            if ((dirtyFlags & 0x3L) != 0) {
                if (cellItemOtherSubtitleEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            if (cellItemOtherSubtitleEmpty) {
                subtitleVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.infoLayout.setVisibility(subtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cellItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cellItemOtherSubtitle);
        }
        // Executed whatever the bits, so pending changes in the inflated layout's binding are
        // applied with this pass.
        if (imageStub.getBinding() != null) {
            executeBindingsOn(imageStub.getBinding());
        }
    }
}
