/*
 * Binds a spinner list item row. Setting select or title marks a dirty bit and requests a rebind.
 * executeBindings then applies the title text and a text color for the selected or unselected
 * state to the single text view. Dirty bits are read and cleared under a lock, so several setter
 * calls before one rebind are merged into a single pass.
 */
package com.cylavik.h5.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylavik.h5.BR;
import com.cylavik.h5.R;

public class DialogSpinnerListItemBindingImpl extends DialogSpinnerListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The constructor's invalidateAll replaces this starting value with the all bit.
     */
    private long mDirtyFlags = -1L;

    public DialogSpinnerListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills two slots: slot 0 is the root layout and slot 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogSpinnerListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.dayTv.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind applies both the title and the color.
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so setter calls made during this pass
        // are kept for the next rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean select = false;
        int colorFromResource = 0;
        String title = this.title;

        // The mask 0x5 is the select bit 0x1 or the all bit 0x4. For example, after only setTitle
        // the flags are 0x2, so the color is not recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
            // read select
            select = this.select;
            if ((dirtyFlags & 0x5L) != 0) {
                if (select) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // A selected item uses the call text color; an unselected item uses the title text
            // color.
            colorFromResource = ViewDataBinding.getColorFromResource(dayTv, ((select) ? (R.color.dialog_call_text_color) : (R.color.dialog_title_text_color)));
        }
        // The mask 0x6 is the title bit 0x2 or the all bit 0x4; a null title is passed through to
        // the adapter.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.dayTv, title);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.dayTv.setTextColor(colorFromResource);
        }
    }

    /**
     * Assigns rather than ORs, so the all bit replaces any pending individual bits.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an unknown id. The casts throw if the value has another type, and a null
     * select throws when it is unboxed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.select == variableId) {
            setSelect((boolean) variable);
        } else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelect(boolean Select) {
        // The field is written before the dirty bit, so the rebind reads the new value.
        this.select = Select;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.select);
        super.requestRebind();
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    /* flag mapping
        0x1L: select
        0x2L: title
        0x4L: all
    flag mapping end*/
}
