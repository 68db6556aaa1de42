/*
 * Binds a date entry: setTimeItem stores the item, sets bit 0x1 and requests a rebind, and
 * executeBindings then shows the item's dateStr and colours the text by isSelected. Bit 0x4 is the
 * full rebind set by invalidateAll, and either bit triggers the update.
 */
package com.cylavik.framework.service.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.framework.service.BR;
import com.cylavik.framework.service.R;
import com.cylavik.framework.service.appointment.ModelDetailAppointment;

public class ItemAppointmentTimeBindingImpl extends ItemAppointmentTimeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // 0x1 timeItem changed, 0x4 full rebind; 0x8/0x10 record the selected branch
    private long mDirtyFlags = -1L;

    public ItemAppointmentTimeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One bound view, so mapBindings fills a one-slot array holding the TextView in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemAppointmentTimeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observed fields, so onFieldChange always returns
        // false.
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
                // Assignment drops a pending 0x1 bit, because 0x4 rebinds text and colour
                // together.
                mDirtyFlags = 4;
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
    public void setTimeItem(@Nullable com.cylavik.framework.service.appointment.ModelDetailAppointment.TimeItem TimeItem) {
        this.mTimeItem = TimeItem;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModelDetailAppointment.TimeItem TimeItem = mTimeItem;
        java.lang.String TimeItemDateStr = null;
        boolean TimeItemIsSelected = false;
        int timeViewColor = 0;

        // 0x5 is the item bit 0x1 or the full rebind 0x4. A null item leaves dateStr null and
        // isSelected false, so the text is cleared and drawn in common_black.
        if ((dirtyFlags & 0x5L) != 0) {
            if (TimeItem != null) {
                // read timeItem.isSelected
                TimeItemIsSelected = TimeItem.isSelected;
                // read timeItem.dateStr
                TimeItemDateStr = TimeItem.dateStr;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (TimeItemIsSelected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read timeItem.isSelected ? @color/main_color : @color/common_black
            timeViewColor = TimeItemIsSelected ? getColorFromResource(timeView, R.color.main_color) : getColorFromResource(timeView, R.color.common_black);
        }
        // Text and colour are always set together; for example, isSelected true shows the date in
        // main_color and false shows it in common_black.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, TimeItemDateStr);
            this.timeView.setTextColor(timeViewColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for ids other than BR.timeItem; a value of another type fails the cast.
        if (com.cylavik.framework.service.BR.timeItem == variableId) {
            setTimeItem((com.cylavik.framework.service.appointment.ModelDetailAppointment.TimeItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
