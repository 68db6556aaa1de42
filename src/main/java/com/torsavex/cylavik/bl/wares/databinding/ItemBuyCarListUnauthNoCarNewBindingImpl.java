/*
 * Binds a CarModel to the no-car row: two images, a title and a subtitle. Setters record a bit in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears that mask under the lock,
 * reads the model's four fields when carModel or the catch-all bit is set, and writes them into
 * the views. The constructor fills a six-slot array from the view tree and calls invalidateAll so
 * the first pass binds everything.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;

public class ItemBuyCarListUnauthNoCarNewBindingImpl extends ItemBuyCarListUnauthNoCarNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // view_peoples has no binding expression, so it is found by id and placed at slot 5, the
        // index the constructor casts to the switch view.
        sViewsWithIds.put(R.id.view_peoples, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvTitle;
    @NonNull
    private final android.widget.TextView tvSubtitle;

    public ItemBuyCarListUnauthNoCarNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 4 come from views located by tag, and 5 comes from the id entry above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBuyCarListUnauthNoCarNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (com.torsavex.cylavik.bl.wares.view.UnAuthNoCarSwitchView) bindings[5]
            );
        // Mapping tags are cleared once each view is held in a field.
        this.ivCarPic.setTag(null);
        this.ivTest.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[3];
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies the 0x6 test in executeBindings, forcing a full pass even
                // with no model set.
                mDirtyFlags = 0x4L;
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
        else if (BR.seeCar == variableId) {
            // A null argument fails on unboxing with NullPointerException.
            setSeeCar((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarModel(@Nullable com.torsavex.cylavik.bls.common.model.CarModel CarModel) {
        this.carModel = CarModel;
        synchronized(this) {
            // Sets the carModel bit 0x2; requestRebind then schedules executeBindings rather than
            // writing the views now.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.carModel);
        super.requestRebind();
    }
    public void setSeeCar(boolean SeeCar) {
        // Stored only: no bit is set and executeBindings never reads seeCar.
        this.seeCar = SeeCar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0), so nothing can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A setter racing this pass sets its bit after the clear, so its change triggers another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bls.common.model.CarModel carModel = this.carModel;
        java.lang.String carModelTitleLittleIcon = null;
        java.lang.String carModelSubtitle = null;
        java.lang.String carModelButtonIcon = null;
        java.lang.String carModelTitle = null;

        // Example: the constructor leaves 0x4, and 0x4 & 0x6 = 0x4, so the first pass reads the
        // model. If the model is still null, all four strings stay null and are written as null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (carModel != null) {
                    // read carModel.titleLittleIcon
                    carModelTitleLittleIcon = carModel.titleLittleIcon;
                    // read carModel.subtitle
                    carModelSubtitle = carModel.subtitle;
                    // read carModel.buttonIcon
                    carModelButtonIcon = carModel.buttonIcon;
                    // read carModel.getTitle()
                    carModelTitle = carModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.ivCarPic, carModelTitleLittleIcon, 0, null, null);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.ivTest, carModelButtonIcon, 0, null, null);
            // Both texts use the plain setText adapter; only the two image calls go through the
            // project's adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, carModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, carModelSubtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): carModel
        flag 2 (0x4L): null
    flag mapping end*/
}
