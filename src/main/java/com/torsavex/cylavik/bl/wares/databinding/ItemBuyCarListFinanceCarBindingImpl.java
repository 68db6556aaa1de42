/*
 * Binds a FinanceCarItemModel to a finance car list item: the thumbnail, the title, and the
 * first-payment title, value and unit. setVariable or setFinanceCarItem stores the model, raises
 * dirty bit 0x1 and requests a rebind. executeBindings then reads the model's fields once and
 * writes them into the views. The first-payment row is hidden whenever its value is null or empty.
 * No view is looked up by id; all seven come from their binding tags.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bls.common.model.FinanceCarListInfoModel;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemBuyCarListFinanceCarBindingImpl extends ItemBuyCarListFinanceCarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null, so mapBindings locates views only through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout layoutFirstPay;

    public ItemBuyCarListFinanceCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and six tagged views at 1 to 6. Slot 2 is layoutFirstPay,
        // which only this class keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBuyCarListFinanceCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order image 1, first-pay title 3, unit 5, value 4, title 6.
        // This follows the parent constructor's parameter order, not the slot numbers.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        this.draweeViewCarImg.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This row is kept as a field because executeBindings switches its visibility.
        this.layoutFirstPay = (LinearLayout) bindings[2];
        this.layoutFirstPay.setTag(null);
        this.tvFirstPayTitle.setTag(null);
        this.tvFirstPayUnit.setTag(null);
        this.tvFirstPayValue.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bind-everything bit. Together with the model bit 0x1 it forms the 0x3
                // mask that executeBindings tests.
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
        // Only the id BR.carModel is accepted here, and its value is cast to FinanceCarItemModel.
        // A value of another type under that id throws ClassCastException, and any other id
        // returns false.
        if (BR.carModel == variableId) {
            setFinanceCarItem((com.torsavex.cylavik.bls.common.model.FinanceCarListInfoModel.FinanceCarItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFinanceCarItem(@Nullable FinanceCarListInfoModel.FinanceCarItemModel FinanceCarItem) {
        this.mFinanceCarItem = FinanceCarItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is reported under BR.carModel, the same id that setVariable accepts.
        notifyPropertyChanged(BR.carModel);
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one lock keeps a concurrent setFinanceCarItem from
            // being lost. Its new bit will cause another pass.
            mDirtyFlags = 0;
        }
        java.lang.String financeCarItemFirstPayValue = null;
        java.lang.String financeCarItemFirstPayTitle = null;
        java.lang.String financeCarItemThumbImg = null;
        int financeCarItemFirstPayValueVisibility = 0;
        com.torsavex.cylavik.bls.common.model.FinanceCarListInfoModel.FinanceCarItemModel financeCarItem = this.mFinanceCarItem;
        boolean financeCarItemFirstPayValueVmGoneTextUtilsIsEmptyFinanceCarItemFirstPayValue = false;
        java.lang.String financeCarItemFirstPayUnit = null;
        java.lang.String financeCarItemTitle = null;

        // The model is read only when the model bit 0x1 or the invalidateAll bit 0x2 is set.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves every string null. All texts are then cleared, and the
                // first-pay row is hidden.
                if (financeCarItem != null) {
                    // read financeCarItem.firstPayValue
                    financeCarItemFirstPayValue = financeCarItem.firstPayValue;
                    // read financeCarItem.firstPayTitle
                    financeCarItemFirstPayTitle = financeCarItem.firstPayTitle;
                    // read financeCarItem.thumbImg
                    financeCarItemThumbImg = financeCarItem.thumbImg;
                    // read financeCarItem.firstPayUnit
                    financeCarItemFirstPayUnit = financeCarItem.firstPayUnit;
                    // read financeCarItem.title
                    financeCarItemTitle = financeCarItem.title;
                }


                // read android.text.TextUtils.isEmpty(financeCarItem.firstPayValue)
                financeCarItemFirstPayValueVmGoneTextUtilsIsEmptyFinanceCarItemFirstPayValue = android.text.TextUtils.isEmpty(financeCarItemFirstPayValue);
            if((dirtyFlags & 0x3L) != 0) {
                if(financeCarItemFirstPayValueVmGoneTextUtilsIsEmptyFinanceCarItemFirstPayValue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read android.text.TextUtils.isEmpty(financeCarItem.firstPayValue) ? View.GONE : View.VISIBLE
                financeCarItemFirstPayValueVisibility = financeCarItemFirstPayValueVmGoneTextUtilsIsEmptyFinanceCarItemFirstPayValue ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The thumbnail url goes to bindSrcWithCarId as read, even when it is null. The 0 and
            // the two nulls are passed as they stand.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.draweeViewCarImg, financeCarItemThumbImg, 0, null, null);
            // The whole row is hidden, not only the value text, so the first-pay title and unit
            // disappear along with it.
            this.layoutFirstPay.setVisibility(financeCarItemFirstPayValueVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstPayTitle, financeCarItemFirstPayTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstPayUnit, financeCarItemFirstPayUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstPayValue, financeCarItemFirstPayValue);
            // setTextStyle receives the same value string after setText has run, so it sees the
            // view already holding that text.
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setTextStyle(this.tvFirstPayValue, financeCarItemFirstPayValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, financeCarItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): financeCarItem
        flag 1 (0x2L): null
        flag 2 (0x4L): android.text.TextUtils.isEmpty(financeCarItem.firstPayValue) is false
        flag 3 (0x8L): android.text.TextUtils.isEmpty(financeCarItem.firstPayValue) is true
    flag mapping end*/
}
