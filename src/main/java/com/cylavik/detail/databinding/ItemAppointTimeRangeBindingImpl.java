/*
 * Binds one appointment time-range cell, a container and two labels, from a single TimeRange
 * variable set through setTimeRange or setVariable. Setting the variable or invalidating sets bits
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits. It then
 * reads content, title, isExpire and isSelected and picks the background, the text colors and
 * whether the container is clickable. Field changes inside the TimeRange are not observed, so a
 * caller that changes a range must pass it to setTimeRange again to refresh the cell.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.DetailAppointmentModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;

public class ItemAppointTimeRangeBindingImpl extends ItemAppointTimeRangeBinding {

    /**
     * There are no included layouts and no extra id-mapped views, so mapBindings only collects the
     * three bound views the constructor casts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemAppointTimeRangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root for 3 bound views. The private constructor then passes slot 0
        // as the LinearLayout and slots 2 and 1 as the two TextViews, in the order the base
        // constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAppointTimeRangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The tags used to locate views while mapping are cleared, and the root is tagged with
        // this binding so the binding can be found from the view.
        this.rangeContainer.setTag(null);
        this.startLabel.setTag(null);
        this.endLabel.setTag(null);
        setRootTag(root);
        // Setting the 0x4 bit makes the first executeBindings fill every view even before any
        // TimeRange is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing replaces any pending bits with 0x4. The 0x6 mask in
            // executeBindings treats this the same as a new TimeRange, so all views are rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any dirty bit remains; executeBindings zeroes the flags as soon
            // as it takes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTimeRange(@Nullable DetailAppointmentModel.TimeItem.TimeRange TimeRange) {
        // The field is written before the dirty bit is set, so the rebind requested below reads
        // the new range. 0x2 is the bit executeBindings tests through the 0x6 mask.
        this.mTimeRange = TimeRange;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.timeRange);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change. Edits to a
        // TimeRange's fields do not trigger a rebind on their own.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setTimeRange that arrives during
        // binding therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailAppointmentModel.TimeItem.TimeRange timeRange = mTimeRange;

        // These defaults are what the views get when the range is null: no text, and isExpire and
        // isSelected both false. That means the unselected colors, the unselected background and a
        // clickable container.
        String timeRangeTitle = null;
        boolean timeRangeIsExpire = false;
        boolean timeRangeIsExpireNot = false;
        boolean timeRangeIsSelected = false;
        int appointmentStartSelectedColor = 0;
        int appointmentStartDescSelectedColor = 0;
        Drawable timeRangeSelectedBackground = null;
        int appointmentStartColor = 0;
        int appointmentStartDescColor = 0;
        Drawable timeRangeBackground = null;
        String timeRangeContent = null;

        if ((dirtyFlags & 0x6L) != 0) {



                if (timeRange != null) {
                    // read timeRange.content
                    timeRangeContent = timeRange.content;
                    // read timeRange.title
                    timeRangeTitle = timeRange.title;
                    // read timeRange.isExpire
                    timeRangeIsExpire = timeRange.isExpire;
                }
            // The bits set here choose which lookups run below. An expired range sets 0x10,
            // 0x1000, 0x4000 and 0x10000. A live range sets 0x8, 0x800, 0x2000 and 0x8000, and
            // 0x8, 0x2000 and 0x8000 gate the selected-state lookups.
            if((dirtyFlags & 0x6L) != 0) {
                if(timeRangeIsExpire) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }


                // read !timeRange.isExpire
                timeRangeIsExpireNot = !timeRangeIsExpire;
        }
        // 0xa008 is 0x8 | 0x2000 | 0x8000. So isSelected is read, and its colors and drawable
        // resolved, only for a non-expired range; an expired cell skips these lookups entirely.
        if ((dirtyFlags & 0xa008L) != 0) {

                if (timeRange != null) {
                    // read timeRange.isSelected
                    timeRangeIsSelected = timeRange.isSelected;
                }
            if((dirtyFlags & 0x8L) != 0) {
                if(timeRangeIsSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x2000L) != 0) {
                if(timeRangeIsSelected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x8000L) != 0) {
                if(timeRangeIsSelected) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x8L) != 0) {

                        // read timeRange.isSelected ? @color/main_color : @color/common_black_light1
                        appointmentStartSelectedColor = getColorFromResource(startLabel, timeRangeIsSelected ? R.color.main_color : R.color.common_black_light1);
            }
            if((dirtyFlags & 0x2000L) != 0) {

                        // read timeRange.isSelected ? @drawable/appointment_time_range_select_bg : @drawable/appointment_time_range_unselect_bg
                        timeRangeSelectedBackground = getDrawableFromResource(rangeContainer, timeRangeIsSelected ? R.drawable.appointment_time_range_select_bg : R.drawable.appointment_time_range_unselect_bg);
            }
            if((dirtyFlags & 0x8000L) != 0) {

                        // read timeRange.isSelected ? @color/main_color : @color/common_black_light1
                        appointmentStartDescSelectedColor = getColorFromResource(endLabel, timeRangeIsSelected ? R.color.main_color : R.color.common_black_light1);
            }
        }

        // Expiry overrides selection. An expired range always gets input_btn_enablef_color and the
        // enable background; otherwise the values resolved above are used. Example: with isExpire
        // false and isSelected true, both labels get main_color and the container gets the select
        // background. With isExpire true, the container gets the enable background whatever
        // isSelected holds.
        if((dirtyFlags & 0x6L) != 0) {



                // read timeRange.isExpire ? @color/input_btn_enablef_color : timeRange.isSelected ? @color/main_color : @color/common_black_light1
                appointmentStartColor = (timeRangeIsExpire) ? (getColorFromResource(startLabel, R.color.input_btn_enablef_color)) : (appointmentStartSelectedColor);
                // read timeRange.isExpire ? @drawable/appointment_time_range_enable_bg : timeRange.isSelected ? @drawable/appointment_time_range_select_bg : @drawable/appointment_time_range_unselect_bg
                timeRangeBackground = (timeRangeIsExpire) ? (getDrawableFromResource(rangeContainer, R.drawable.appointment_time_range_enable_bg)) : (timeRangeSelectedBackground);
                // read timeRange.isExpire ? @color/input_btn_enablef_color : timeRange.isSelected ? @color/main_color : @color/common_black_light1
                appointmentStartDescColor = (timeRangeIsExpire) ? (getColorFromResource(endLabel, R.color.input_btn_enablef_color)) : (appointmentStartDescSelectedColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.setBackground(this.rangeContainer, timeRangeBackground);
            // Clickability follows !isExpire on every bind, so an expired cell ends up not
            // clickable.
            this.rangeContainer.setClickable(timeRangeIsExpireNot);
            // startLabel shows the range's content and endLabel shows its title, each in the color
            // chosen above.
            TextViewBindingAdapter.setText(this.startLabel, timeRangeContent);
            this.startLabel.setTextColor(appointmentStartColor);
            TextViewBindingAdapter.setText(this.endLabel, timeRangeTitle);
            this.endLabel.setTextColor(appointmentStartDescColor);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This returns true only for BR.timeRange; any other id leaves the binding untouched and
        // returns false.
        boolean variableSet = true;
        if (BR.timeRange == variableId) {
            setTimeRange((DetailAppointmentModel.TimeItem.TimeRange) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
