/*
 * Binds one price item: a PptItemModel set through setPptItem or setVariable fills nine views,
 * eight text views and a background image loaded through DraweeViewBindingAdapter. setPptItem sets
 * bit 0x1 and requests a rebind, and invalidateAll sets 0x4. executeBindings takes and clears the
 * flags; when either bit is present (mask 0x5) it reads nine fields from the model and pushes them
 * into the views in one block. No observed child fields exist, so onFieldChange always returns
 * false.
 */
package com.cylavik.videocall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.cylavik.videocall.BR;
import com.cylavik.videocall.R;

public class ItemCallPriceLayoutBindingImpl extends ItemCallPriceLayoutBinding {

    /**
     * No included layouts, so sIncludes stays null.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Unnamed bound views: the root at slot 0, and text views at slots 4, 5, 7 and 8 that receive
     * the price and financing strings.
     */
    private final FrameLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views with ids but no expressions get slots 10 to 17, leaving slots 0 to 9 for bound
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_car_img, 10);
        sViewsWithIds.put(R.id.info_layout, 11);
        sViewsWithIds.put(R.id.layout_price, 12);
        sViewsWithIds.put(R.id.layout_payment, 13);
        sViewsWithIds.put(R.id.layout_discount_container, 14);
        sViewsWithIds.put(R.id.guideline_vertical, 15);
        sViewsWithIds.put(R.id.guideline_horizontal, 16);
        sViewsWithIds.put(R.id.guideline8, 17);
    }

    public ItemCallPriceLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemCallPriceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The three guidelines are passed from
        // slot 17 down to 15, and the bound views come from slots 1, 3, 2, 9 and 6.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (androidx.constraintlayout.widget.Guideline) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[12]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 4 takes curPriceTxt, slot 5 priceTxt, slot 7 financialFirst and slot 8
        // financialMonth, as applied in executeBindings.
        this.mboundView1 = (android.widget.TextView) bindings[4];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[5];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[7];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[8];
        this.mboundView4.setTag(null);
        this.backgroundImage.setTag(null);
        this.curPriceLabelText.setTag(null);
        this.carTitleText.setTag(null);
        this.activityLabelText.setTag(null);
        this.financialLabelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 falls inside the 0x5 mask, so a full refresh runs even if pptItem was never
                // set; in that case every view is passed null.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so only this binding's flags decide the answer.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.d == variableId) {
            setPptItem((com.oblalor.android.network.model.videocall.RtcDetailModel.Ppt.PptItemModel) variable);
        }
        else if (BR.b == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPptItem(com.oblalor.android.network.model.videocall.RtcDetailModel.Ppt.PptItemModel PptItem) {
        this.mPptItem = PptItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.d);
        super.requestRebind();
    }
    /**
     * Only stores the listener; it sets no dirty bit and requests no rebind.
     */
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set by a later setter trigger a
        // new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start null, so when pptItem is null the views are handed null rather than
        // left with an older model's values.
        java.lang.String pptItemActivityLabel = null;
        java.lang.String pptItemCurPriceLabel = null;
        com.oblalor.android.network.model.videocall.RtcDetailModel.Ppt.PptItemModel pptItem = mPptItem;
        java.lang.String pptItemPriceTxt = null;
        java.lang.String pptItemFinancialMonth = null;
        java.lang.String pptItemCarTitle = null;
        java.lang.String pptItemCurPriceTxt = null;
        java.lang.String pptItemFinancialFirst = null;
        java.lang.String pptItemFinancialLabel = null;
        java.lang.String pptItemBgUrl = null;

        // Mask 0x5 is the pptItem bit plus the invalidate-all bit. For example, flags 0x1 give 0x1
        // & 0x5 = 0x1, so the fields are read.
        if ((dirtyFlags & 0x5L) != 0) {



                // The null guard skips the field reads, and every local keeps its null.
                if (pptItem != null) {
                    // read pptItem.activityLabel
                    pptItemActivityLabel = pptItem.activityLabel;
                    // read pptItem.curPriceLabel
                    pptItemCurPriceLabel = pptItem.curPriceLabel;
                    // read pptItem.priceTxt
                    pptItemPriceTxt = pptItem.priceTxt;
                    // read pptItem.financialMonth
                    pptItemFinancialMonth = pptItem.financialMonth;
                    // read pptItem.carTitle
                    pptItemCarTitle = pptItem.carTitle;
                    // read pptItem.curPriceTxt
                    pptItemCurPriceTxt = pptItem.curPriceTxt;
                    // read pptItem.financialFirst
                    pptItemFinancialFirst = pptItem.financialFirst;
                    // read pptItem.financialLabel
                    pptItemFinancialLabel = pptItem.financialLabel;
                    // read pptItem.bgUrl
                    pptItemBgUrl = pptItem.bgUrl;
                }
        }
        // The same mask gates the writes, so all nine views are updated from one model in a single
        // block.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, pptItemCurPriceTxt);
            TextViewBindingAdapter.setText(this.mboundView2, pptItemPriceTxt);
            TextViewBindingAdapter.setText(this.mboundView3, pptItemFinancialFirst);
            TextViewBindingAdapter.setText(this.mboundView4, pptItemFinancialMonth);
            // The background goes through the shared Drawee adapter with the same extra arguments
            // (0, null, null) that the other item bindings here use.
            DraweeViewBindingAdapter.loadImage(this.backgroundImage, pptItemBgUrl, 0, (java.lang.String) null, (java.lang.String) null);
            TextViewBindingAdapter.setText(this.curPriceLabelText, pptItemCurPriceLabel);
            TextViewBindingAdapter.setText(this.carTitleText, pptItemCarTitle);
            TextViewBindingAdapter.setText(this.activityLabelText, pptItemActivityLabel);
            TextViewBindingAdapter.setText(this.financialLabelText, pptItemFinancialLabel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): pptItem
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
