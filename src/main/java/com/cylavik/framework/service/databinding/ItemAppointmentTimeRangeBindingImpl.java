/*
 * Binds a time-range slot: setTimeRange stores the range, sets bit 0x1 and requests a rebind, and
 * executeBindings shows the title and content and picks text colours, background and clickability.
 * An expired range gets fixed resources and is made not clickable; otherwise isSelected picks the
 * colours and background. The choice runs through branch bits ORed into the local dirtyFlags: only
 * the not-expired path sets 0x80, 0x200 and 0x800, and only then does the selection block read
 * isSelected.
 */
package com.cylavik.framework.service.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.framework.service.BR;
import com.cylavik.framework.service.R;
import com.cylavik.framework.service.appointment.ModelDetailAppointment;

public class ItemAppointmentTimeRangeBindingImpl extends ItemAppointmentTimeRangeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // 0x1 timeRange changed, 0x4 full rebind; higher bits record which branches were taken
    private long mDirtyFlags = -1L;

    public ItemAppointmentTimeRangeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views fill slots 0 to 2 of the mapped array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemAppointmentTimeRangeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, slot 2 the content TextView and slot 1 the title, passed in
        // the order the parent constructor's parameters take them.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.contentView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment drops a pending 0x1 bit, since 0x4 rebinds every view anyway.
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
    public void setTimeRange(@Nullable com.cylavik.framework.service.appointment.ModelDetailAppointment.TimeItem.TimeRange TimeRange) {
        this.mTimeRange = TimeRange;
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
        ModelDetailAppointment.TimeItem.TimeRange TimeRange = mTimeRange;
        java.lang.String TimeRangeContent = null;
        java.lang.String TimeRangeTitle = null;
        boolean TimeRangeIsExpire = false;
        boolean TimeRangeIsExpireNot = false;
        int titleViewSelectedColor = 0;
        int contentViewSelectedColor = 0;
        Drawable rootLayoutSelectedBackground = null;
        int titleViewColor = 0;
        int contentViewColor = 0;
        Drawable rootLayoutBackground = null;

        // 0x5 is the range bit 0x1 or the full rebind 0x4. A null range leaves title and content
        // null and isExpire false, so it is drawn as a clickable, unselected slot.
        if ((dirtyFlags & 0x5L) != 0) {
            if (TimeRange != null) {
                // read timeRange.content
                TimeRangeContent = TimeRange.content;
                // read timeRange.title
                TimeRangeTitle = TimeRange.title;
                // read timeRange.isExpire
                TimeRangeIsExpire = TimeRange.isExpire;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // Expired sets 0x40, 0x100 and 0x400, and not expired sets 0x20, 0x80 and 0x200;
                // of these only 0x80 and 0x200 fall in the 0xa80 mask that gates the selection
                // block.
                if (TimeRangeIsExpire) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
            // Not expired also sets 0x800, the bit that later picks the content colour from the
            // selection state.
            if ((dirtyFlags & 0x5L) != 0) {
                if (TimeRangeIsExpire) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            // an expired range is not clickable
            TimeRangeIsExpireNot = !TimeRangeIsExpire;
        }
        // selection colours and background are only needed for ranges that are not expired
        if ((dirtyFlags & 0xa80L) != 0) {
            // Example: with isExpire false, dirtyFlags & 0xa80 equals 0xa80, so isSelected is
            // read; with isExpire true the result is 0, and the selection values stay 0 and null
            // because the expired values are used instead.
            boolean TimeRangeIsSelected = false;
            if (TimeRange != null) {
                // read timeRange.isSelected
                TimeRangeIsSelected = TimeRange.isSelected;
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if (TimeRangeIsSelected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (TimeRangeIsSelected) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x200L) != 0) {
                if (TimeRangeIsSelected) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }

            // Selected gives main_color and unselected gives common_black_light1; 0x80 is set only
            // on the not-expired path.
            if ((dirtyFlags & 0x80L) != 0) {
                // read timeRange.isSelected ? @color/main_color : @color/common_black_light1
                titleViewSelectedColor = getColorFromResource(titleView, TimeRangeIsSelected ? R.color.main_color : R.color.common_black_light1);
            }
            if ((dirtyFlags & 0x800L) != 0) {
                // read timeRange.isSelected ? @color/main_color : @color/common_black_light1
                contentViewSelectedColor = getColorFromResource(contentView, TimeRangeIsSelected ? R.color.main_color : R.color.common_black_light1);
            }
            // Selected uses appointment_time_range_select_bg and unselected uses
            // appointment_time_range_unselect_bg, gated by 0x200 from the not-expired path.
            if ((dirtyFlags & 0x200L) != 0) {
                // read timeRange.isSelected ? @drawable/appointment_time_range_select_bg : @drawable/appointment_time_range_unselect_bg
                if (TimeRangeIsSelected) {
                    rootLayoutSelectedBackground = getDrawableFromResource(rootLayout, R.drawable.appointment_time_range_select_bg);
                } else {
                    rootLayoutSelectedBackground = getDrawableFromResource(rootLayout, R.drawable.appointment_time_range_unselect_bg);
                }
            }
        }
        // Joins the two paths: an expired range takes the fixed resources, so both texts get
        // input_btn_enablef_color on the appointment_time_range_enable_bg background; any other
        // range takes the selection values worked out above.
        if ((dirtyFlags & 0x5L) != 0) {
            // read timeRange.isExpire ? @color/input_btn_enablef_color : selection colour
            titleViewColor = TimeRangeIsExpire ? getColorFromResource(titleView, R.color.input_btn_enablef_color) : titleViewSelectedColor;
            // read timeRange.isExpire ? @drawable/appointment_time_range_enable_bg : selection background
            rootLayoutBackground = TimeRangeIsExpire ? getDrawableFromResource(rootLayout, R.drawable.appointment_time_range_enable_bg) : rootLayoutSelectedBackground;
            // read timeRange.isExpire ? @color/input_btn_enablef_color : selection colour
            contentViewColor = TimeRangeIsExpire ? getColorFromResource(contentView, R.color.input_btn_enablef_color) : contentViewSelectedColor;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutBackground);
            // Expired ranges are made not clickable and all others clickable, including a null
            // range.
            this.rootLayout.setClickable(TimeRangeIsExpireNot);
            TextViewBindingAdapter.setText(this.contentView, TimeRangeContent);
            this.contentView.setTextColor(contentViewColor);
            TextViewBindingAdapter.setText(this.titleView, TimeRangeTitle);
            this.titleView.setTextColor(titleViewColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for ids other than BR.timeRange; a value of another type fails the cast.
        if (com.cylavik.framework.service.BR.timeRange == variableId) {
            setTimeRange((com.cylavik.framework.service.appointment.ModelDetailAppointment.TimeItem.TimeRange) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
