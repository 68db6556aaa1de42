/*
 * Binds one filter option group by writing the option model's title into a header TextView, and
 * leaves the group's RecyclerView for its owner to fill. The container and the title come from
 * slots 0 and 1 of the bindings array, and the RecyclerView comes from its resource id in slot 2.
 * Setting the model or invalidating sets a dirty bit and requests a rebind. executeBindings then
 * snapshots and clears the bits under the lock and rewrites the title.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class FavoriteFilterOptionsLayoutBindingImpl extends FavoriteFilterOptionsLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.recycler_view maps to slot 2, which the constructor passes up as the public
        // recyclerView field.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    private final android.widget.LinearLayout containerLayout;
    private final android.widget.TextView titleText;
    // dirty bits: 0x1 optionModel, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public FavoriteFilterOptionsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: container, title text and recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FavoriteFilterOptionsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the title to be written on the first pass even if setOptionModel
                // is never called. In that case the title is set to null.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The option model is registered as BR.model. Any other id returns false.
        if (BR.model == variableId) {
            setOptionModel((com.oblalor.android.network.model.favorite.FavFilterOptionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOptionModel(com.oblalor.android.network.model.favorite.FavFilterOptionModel OptionModel) {
        this.mOptionModel = OptionModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
            // Copy and clear in one locked step, so bits set by a setter after this point trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.favorite.FavFilterOptionModel optionModel = mOptionModel;
        java.lang.String optionModelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (optionModel != null) {
                    // read optionModel.title
                    optionModelTitle = optionModel.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Either bit in mask 0x3 rewrites the title. Example: a model titled Brand shows
            // Brand, and a null model sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, optionModelTitle);
        }
    }
}
