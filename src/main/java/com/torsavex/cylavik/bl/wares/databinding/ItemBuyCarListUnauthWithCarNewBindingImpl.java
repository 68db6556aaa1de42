/*
 * Binds a CarModel to the with-car row: a thumbnail, a button icon, a first-pay range and a
 * subtitle. setCarModel stores the model, sets bit 0x1 and requests a rebind. executeBindings
 * copies and clears the mask, reads five model values when 0x1 or the catch-all 0x2 is set, and
 * writes them into the views. The constructor maps six slots and calls invalidateAll so the first
 * pass binds all views, while tvCarBrand is held but never written here.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;

public class ItemBuyCarListUnauthWithCarNewBindingImpl extends ItemBuyCarListUnauthWithCarNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_car_brand is located by id into slot 5. It has no expression, so executeBindings
        // leaves it alone.
        sViewsWithIds.put(R.id.tv_car_brand, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvFirstPayRange;
    @NonNull
    private final android.widget.TextView tvSubtitle;

    public ItemBuyCarListUnauthWithCarNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 4 are tagged views, and slot 5 is the id-mapped brand text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBuyCarListUnauthWithCarNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.ivCarPic.setTag(null);
        this.ivTest.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvFirstPayRange = (android.widget.TextView) bindings[2];
        this.tvFirstPayRange.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[3];
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the catch-all bit is 0x2 and carModel is 0x1, so the check mask is 0x3, not
                // 0x6.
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
        if (BR.carModel == variableId) {
            setCarModel((com.torsavex.cylavik.bls.common.model.CarModel) variable);
        }
        else {
            // Only carModel is declared; any other id returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarModel(@Nullable com.torsavex.cylavik.bls.common.model.CarModel CarModel) {
        this.carModel = CarModel;
        synchronized(this) {
            // Bit 0x1 is carModel, and the shared mask 0x3 picks it up.
            mDirtyFlags |= 0x1L;
        }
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
            // Clearing inside the lock hands any later setter call to a new pass.
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bls.common.model.CarModel carModel = this.carModel;
        java.lang.String carModelClueId = null;
        java.lang.String carModelSubtitle = null;
        java.lang.String carModelThumbImg = null;
        java.lang.String carModelButtonIcon = null;
        java.lang.String carModelFirstPayRange = null;

        // Example: setCarModel on a clean binding leaves 0x1, and 0x1 & 0x3 = 1, so the reads run.
        // A null model leaves all five values null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (carModel != null) {
                    // read carModel.clueId
                    carModelClueId = carModel.getClueId();
                    // read carModel.subtitle
                    carModelSubtitle = carModel.subtitle;
                    // read carModel.thumbImg
                    carModelThumbImg = carModel.getThumbImg();
                    // read carModel.buttonIcon
                    carModelButtonIcon = carModel.buttonIcon;
                    // read carModel.firstPayRange
                    carModelFirstPayRange = carModel.firstPayRange;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the thumbnail passes the clue id as the last argument; the button icon passes
            // null there.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.ivCarPic, carModelThumbImg, 0, null, carModelClueId);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.ivTest, carModelButtonIcon, 0, null, null);
            // Both texts go through the project's HTML adapter.
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setHtmlText(this.tvFirstPayRange, carModelFirstPayRange);
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setHtmlText(this.tvSubtitle, carModelSubtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carModel
        flag 1 (0x2L): null
    flag mapping end*/
}
