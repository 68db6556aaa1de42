/*
 * Binds a FilterTabModel.DisplayAreaValue to a tab row made of a root LinearLayout, a text view
 * and an ImageView. setModel, or setVariable with BR.model, marks dirty bit 0x1, and invalidateAll
 * marks 0x2. executeBindings reads the name and the selected state, then shows the name, sizes the
 * text at ds40 when selected or ds32 otherwise, and makes the image visible only for the selected
 * tab. Dirty bits are read and cleared under the object lock.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.model.FilterTabModel;

public class ItemFilterTabLayoutBindingImpl extends ItemFilterTabLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemFilterTabLayoutBindingImpl(@Nullable DataBindingComponent root, @NonNull View view) {
        // Three views, all located by binding tag: 0 root, 1 tab text, 2 the image.
        this(root, view, mapBindings(root, view, 3, sIncludes, sViewsWithIds));
    }

    private ItemFilterTabLayoutBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        super(root, view, 0
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tabTv.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every new binding starts here, replacing the all-ones field default with the
            // full-refresh bit.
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
        if (BR.model == variableId) {
            // A value of another type makes the cast throw ClassCastException; null is accepted
            // and binds as an unselected tab with no name.
            setModel((FilterTabModel.DisplayAreaValue) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable FilterTabModel.DisplayAreaValue Model) {
        this.mModel = Model;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterTabModel.DisplayAreaValue Model = mModel;

        boolean isSelectModel5 = false;
        boolean isSelectModel = false;
        java.lang.String TabNameModelName = null;
        int isSelected5 = 0;
        float textSizeModelSelectedDs40ModelSelectedDs32 = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model the name stays null and selected stays false, giving an invisible
            // image and the ds32 text size.
            if (Model != null) {
                // read model.name
                TabNameModelName = Model.name;
                // read model.selected
                isSelectModel = Model.isSelected();
                // read model.selected
                isSelectModel5 = Model.isSelected();
            }

            // Bits 0x4 to 0x20 only note in the local copy which branch was taken; what is applied
            // below depends on 0x3 alone.
            if ((dirtyFlags & 0x3L) != 0) {
                if (isSelectModel) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isSelectModel5) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read model.selected ? View.VISIBLE : View.INVISIBLE
            isSelected5 = ((isSelectModel) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read model.selected ? @dimen/ds40 : @dimen/ds32
            textSizeModelSelectedDs40ModelSelectedDs32 = ((isSelectModel5) ? (this.tabTv.getResources().getDimension(R.dimen.ds40)) : (this.tabTv.getResources().getDimension(R.dimen.ds32)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setVisibility(isSelected5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabTv, TabNameModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tabTv, textSizeModelSelectedDs40ModelSelectedDs32);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
