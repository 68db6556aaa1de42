/*
 * Binds a recommend-card item and a close-layer flag onto a car-series card made of an image, two
 * text views and a close layer. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views whose guard bits are set. Bit 0x1 marks the item, 0x4 the close flag and 0x10 a
 * full rebind, so each group of views is guarded by its own bit OR'd with 0x10.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ItemDCardCarSeriesBindingImpl extends ItemDCardCarSeriesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5 of the bindings array is the RelativeLayout, found by its id; mapBindings fills
        // slots 0 to 4 with the other views, and the casts below depend on that order.
        sViewsWithIds.put(R.id.layout_real_content, 5);
    }

    public ItemDCardCarSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDCardCarSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cylavik.home.view.CarItemCloseLayer) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each view's tag is cleared once the view is held in a field.
        this.closeLayer.setTag(null);
        this.contentFrame.setTag(null);
        this.seriesImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x10 alone passes both the 0x11 and 0x14
                // guards and so covers any pending bits.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing. lineFlag is stored in mShowPrice and
        // titleFlag in mShowTag.
        if (BR.item == variableId) {
            setItem((com.oblalor.android.network.model.home.HomeDRecommendCardListModel.HomeRecommendCardItem) variable);
        }
        else if (BR.lineFlag == variableId) {
            setSecondFlag((java.lang.Boolean) variable);
        }
        else if (BR.closeVisible == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (BR.titleFlag == variableId) {
            setThirdFlag((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.oblalor.android.network.model.home.HomeDRecommendCardListModel.HomeRecommendCardItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 reruns only the image and the two text views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setSecondFlag(java.lang.Boolean secondFlag) {
        // This only stores the value. It sets no dirty bit, and executeBindings does not read
        // mShowPrice or mShowTag.
        this.mShowPrice = secondFlag;
    }
    @Override
    public void setVisible(java.lang.Boolean visible) {
        // Bit 0x4 reruns only the closeLayer visibility.
        this.mShowCoupon = visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.closeVisible);
        super.requestRebind();
    }
    public void setThirdFlag(java.lang.Boolean thirdFlag) {
        this.mShowTag = thirdFlag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so only the setters and invalidateAll can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during binding
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.home.HomeDRecommendCardListModel.HomeRecommendCardItem Item = mItem;
        java.lang.String itemMDesc = null;
        java.lang.Boolean visible = mShowCoupon;
        java.lang.String itemMBgImage = null;
        int visibleVISIBLEGONE = 0;
        java.lang.String itemTitle = null;

        // Example: after setItem alone, dirtyFlags is 0x1. 0x1 & 0x11 is nonzero and 0x1 & 0x14 is
        // zero, so the image and texts update and closeLayer is left as it is. A null item leaves
        // all three strings null.
        if ((dirtyFlags & 0x11L) != 0) {
            if (Item != null) {
                // read Item
                itemMDesc = Item.mDesc;
                itemMBgImage = Item.mBgImage;
                itemTitle = Item.getTitle();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // read ViewDataBinding.safeUnbox(visible)
            boolean visibleSafeUnbox = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0x14L) != 0) {
                if (visibleSafeUnbox) {
                        // 0x40 and 0x20 only mark the branch taken in the local copy; nothing
                        // later in this method tests them.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            visibleVISIBLEGONE = visibleSafeUnbox ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.closeLayer.setVisibility(visibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // mDesc goes to titleText and getTitle() goes to subtitleText.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.seriesImage, itemMBgImage, 0, (java.lang.String) null, (java.lang.String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemMDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
