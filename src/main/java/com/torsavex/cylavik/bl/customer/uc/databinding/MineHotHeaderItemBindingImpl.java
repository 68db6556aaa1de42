/*
 * Binds a header item with no includes. The root LinearLayout is hidden when the HeadInfo model is
 * null, and otherwise shown with the model's title and subTitle in the two TextViews. setHeadInfo
 * marks bit 0x1 and requests a rebind. executeBindings reads and clears the bits under the lock
 * and updates all three views when the model or the invalidate-all bit 0x2 changed.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.uc.BR;

public class MineHotHeaderItemBindingImpl extends MineHotHeaderItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MineHotHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots found by their tags: the root at 0, headOne at 1 and headSub at 2; nothing
        // is included or looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MineHotHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Clearing the tags removes the markers mapBindings used, so the views carry no binding
        // tag afterwards.
        this.headOne.setTag(null);
        this.headSub.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The variable id is BR.model rather than a headInfo id; any other id returns false.
        if (BR.model == variableId) {
            setHeadInfo((com.torsavex.cylavik.bl.customer.uc.mine.hot.MineHotModel.HeadInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeadInfo(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.hot.MineHotModel.HeadInfo headInfo) {
        this.mHeadInfo = headInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bl.customer.uc.mine.hot.MineHotModel.HeadInfo model = mHeadInfo;
        java.lang.String headSubSubTitle = null;
        int modelIsNullViewGONEViewVISIBLE = 0;
        java.lang.String modelTitle = null;
        boolean modelIsNull = false;

        // 0x3 covers the model (0x1) and invalidate-all (0x2); with neither set, no view is
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {

            // read model == null
            modelIsNull = (model) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelIsNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read model == null ? View.GONE : View.VISIBLE
            modelIsNullViewGONEViewVISIBLE = ((modelIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            if ((dirtyFlags & 0x3L) != 0) {
                // Example: a null model leaves both strings null and sets the root to GONE. A
                // non-null model shows the root and puts its title in headOne and its subTitle in
                // headSub.
                if (model != null) {
                    // read model.subTitle
                    headSubSubTitle = model.subTitle;
                    // read model.title
                    modelTitle = model.title;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headOne, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headSub, headSubSubTitle);
            this.mboundView0.setVisibility(modelIsNullViewGONEViewVISIBLE);
        }
    }
}
