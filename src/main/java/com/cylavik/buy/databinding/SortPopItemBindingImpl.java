/*
 * Binds one sort-popup row: it takes the root LinearLayout and the two text views from the
 * inflated layout, then copies the view model's name and description into them and colors both by
 * the model's selected flag. Changes are tracked in a dirty-bit word guarded by the instance lock.
 * setViewModel and invalidateAll set bits and request a rebind, and executeBindings later takes
 * and clears the bits and pushes values to the views.
 */
package com.cylavik.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylavik.buy.BR;
import com.cylavik.buy.R;
import com.cylavik.buy.popupwindow.SortPop;

public class SortPopItemBindingImpl extends SortPopItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the first hasPendingBindings check is true; bit 0x1 marks a
     * new view model and bit 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1;

    public SortPopItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root layout, 1 the name text and 2 the
        // description text, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SortPopItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags are cleared once the views are mapped, and the invalidateAll at the end queues the
        // first bind.
        this.mboundView0.setTag(null);
        this.descriptionText.setTag(null);
        this.nameText.setTag(null);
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
        // Only the viewModel variable is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((SortPop.SortPopItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SortPop.SortPopItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are copied and cleared under the lock, so a change made during this bind sets
            // fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int descriptionTextTextColor = 0;
        boolean selected = false;
        java.lang.String descriptionTextString = null;
        int nameBoolColorResR303741 = 0;
        SortPop.SortPopItemViewModel ViewModel = mViewModel;
        java.lang.String ViewModelDesc = null;
        java.lang.String ViewModelName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves selected false and both texts null, so the views are
                // cleared and take the unselected colors.
                if (ViewModel != null) {
                    // read viewModel.selected
                    selected = ViewModel.selected;
                    // read viewModel.name
                    ViewModelName = ViewModel.name;
                    // read viewModel.desc
                    ViewModelDesc = ViewModel.desc;
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x8L;                        dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L;                        dirtyFlags |= 0x10L;
                }
            }

                // read viewModel.selected ? R.color.new_filter_text_selected : R.color.rgb_303741
                nameBoolColorResR303741 = getColorFromResource(nameText, selected ? R.color.new_filter_text_selected : R.color.rgb_303741);
            // Selected rows show both texts in new_filter_text_selected; unselected rows use
            // rgb_303741 for the name and common_black_light6 for the description.
            if (selected) {
                    // read R.color.new_filter_text_selected
                    descriptionTextTextColor = getColorFromResource(descriptionText, R.color.new_filter_text_selected);
            }
            else {
                    // read R.color.common_black_light6
                    descriptionTextTextColor = getColorFromResource(descriptionText, R.color.common_black_light6);
            }
        }
        // Either bit in mask 0x3 pushes all four values; for example setViewModel sets 0x1, and
        // 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, ViewModelDesc);
            this.descriptionText.setTextColor(descriptionTextTextColor);
            TextViewBindingAdapter.setText(this.nameText, ViewModelName);
            this.nameText.setTextColor(nameBoolColorResR303741);
        }
    }
}
