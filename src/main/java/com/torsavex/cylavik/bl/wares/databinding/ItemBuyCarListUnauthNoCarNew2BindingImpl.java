/*
 * Binds one CarModel to a row holding two images and two text views, using a bit mask of pending
 * work. setCarModel stores the model, sets its bit and asks for a rebind. executeBindings later
 * copies and clears the mask under the object lock, reads the model's fields once and writes them
 * into the views. The constructor maps the inflated tree into a seven-slot array, passes the typed
 * views to the superclass, then calls invalidateAll so the first pass writes every view.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;

public class ItemBuyCarListUnauthNoCarNew2BindingImpl extends ItemBuyCarListUnauthNoCarNew2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are located by id and put at these slots: ll_content
        // at index 5 and view_peoples at 6, which is where the private constructor reads them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.view_peoples, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvTitle;
    @NonNull
    private final android.widget.TextView tvSubtitle;

    public ItemBuyCarListUnauthNoCarNew2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indices 0 to 4 hold views located by tag, and 5 and 6 hold the ones listed
        // by id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBuyCarListUnauthNoCarNew2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.torsavex.cylavik.bl.wares.view.UnAuthNoCarSwitchView) bindings[6]
            );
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
                // 0x4 is the catch-all bit. Both checks in executeBindings test 0x6, so this bit
                // alone makes a full pass run while the carModel bit 0x2 is still clear.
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
        // Returns false for any id other than carModel and seeCar, telling the caller the value
        // was not taken.
        boolean variableSet = true;
        if (BR.carModel == variableId) {
            setCarModel((com.torsavex.cylavik.bls.common.model.CarModel) variable);
        }
        else if (BR.seeCar == variableId) {
            // Unboxing cast: a null argument throws NullPointerException here.
            setSeeCar((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarModel(@Nullable com.torsavex.cylavik.bls.common.model.CarModel CarModel) {
        this.mCarModel = CarModel;
        synchronized(this) {
            // Bit 0x2 marks carModel. A null model is accepted, and its fields then reach the
            // views as null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.carModel);
        super.requestRebind();
    }
    public void setSeeCar(boolean SeeCar) {
        // Only stores the value: no bit is set and executeBindings does not read it, so no view
        // changes.
        this.mUnauthFlag = SeeCar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bls.common.model.CarModel carModel = this.mCarModel;
        java.lang.String carModelTitleLittleIcon = null;
        java.lang.String carModelSubtitle = null;
        java.lang.String carModelButtonIcon = null;
        java.lang.String carModelTitle = null;

        // Example: after setCarModel alone the mask is 0x2, and 0x2 & 0x6 = 0x2, so the reads run.
        // A mask of 0 skips both blocks and leaves the views untouched.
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
            // The title goes through the project's HTML text adapter, while the subtitle goes
            // through the plain setText adapter.
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setHtmlText(this.tvTitle, carModelTitle);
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
