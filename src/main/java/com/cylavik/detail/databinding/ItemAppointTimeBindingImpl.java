/*
 * Renders one TimeItem into the item's root TextView, using the date string as text and a color
 * chosen by the item's selection state. setTimeItem ORs in bit 0x2, invalidateAll sets bit 0x4,
 * and executeBindings recomputes both text and color when either bit is set. The item's fields are
 * read only at bind time. A change to dateStr or isSelected on the same object appears only after
 * setTimeItem or invalidateAll runs again.
 */
package com.cylavik.detail.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.network.model.detail.DetailAppointmentModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;

public class ItemAppointTimeBindingImpl extends ItemAppointTimeBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty flag
    private long dirtyFlags = -1L;

    public ItemAppointTimeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        // The layout's only mapped view is its root TextView, in slot 0 of a one-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemAppointTimeBindingImpl(android.databinding.DataBindingComponent bindingComponent,
                                       View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTimeItem(@Nullable DetailAppointmentModel.TimeItem timeItem) {
        this.timeItem = timeItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DetailAppointmentModel.TimeItem timeItem = this.timeItem;

        java.lang.String timeItemDateStr = null;
        boolean timeItemIsSelected = false;
        int timeViewAttrTextColorWithItemCommonBlackTimeViewAttrTextColorWithItemMainColor = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null item leaves the date null and isSelected false, so the view shows no date,
            // drawn in the unselected color.
            if (timeItem != null) {
                // read timeItem.dateStr
                timeItemDateStr = timeItem.dateStr;
                // read timeItem.isSelected
                timeItemIsSelected = timeItem.isSelected;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (timeItemIsSelected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read timeItem.isSelected ? @color/main_color : @color/common_black
            timeViewAttrTextColorWithItemCommonBlackTimeViewAttrTextColorWithItemMainColor = timeItemIsSelected ?
                    getColorFromResource(timeView, R.color.main_color)
                    : getColorFromResource(timeView, R.color.common_black);
        }
        // Example: an item with isSelected true gets main_color text. A later setTimeItem with an
        // unselected item turns the same view common_black, and both text and color are always
        // written together.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, timeItemDateStr);
            this.timeView.setTextColor(timeViewAttrTextColorWithItemCommonBlackTimeViewAttrTextColorWithItemMainColor);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.timeItem is accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.timeItem == variableId) {
            setTimeItem((DetailAppointmentModel.TimeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
