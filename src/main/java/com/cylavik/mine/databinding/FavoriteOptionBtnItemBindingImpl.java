/*
 * Binds a button item: a LinearLayout root plus a BorderTextView whose text follows the bound
 * BtnModel. setBtnModel, called directly or through setVariable, marks bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and copies the model's
 * text into the text view. The click listener is only stored; storing it marks no flag and
 * requests no rebind.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cylavik.mine.BR;

public class FavoriteOptionBtnItemBindingImpl extends FavoriteOptionBtnItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FavoriteOptionBtnItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two views are found through their layout tags and none by id, so both id tables are
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FavoriteOptionBtnItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.oblalor.android.view.BorderTextView) bindings[1]
            );
        // Clears the tags used for lookup; invalidateAll then forces the first full bind.
        this.btnLayout.setTag(null);
        this.btnText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone makes executeBindings refresh everything,
                // because its mask 0x5 includes that bit.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An id matching neither variable returns false, telling the caller the variable is not
        // part of this layout.
        if (BR.btnModel == variableId) {
            setBtnModel((com.oblalor.android.network.model.NewFavoritesModel.DataBean.BtnModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBtnModel(com.oblalor.android.network.model.NewFavoritesModel.DataBean.BtnModel BtnModel) {
        this.mBtnModel = BtnModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.btnModel);
        super.requestRebind();
    }
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock means a setter called during
            // binding sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.NewFavoritesModel.DataBean.BtnModel btnModel = mBtnModel;
        java.lang.String btnModelText = null;
        // Mask 0x5 is the model bit or the invalidateAll bit; a null model leaves the text null,
        // which clears the view.
        if ((dirtyFlags & 0x5L) != 0) {

            if (btnModel != null) {
                // read btnModel.text
                btnModelText = btnModel.text;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnText, btnModelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnModel
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
