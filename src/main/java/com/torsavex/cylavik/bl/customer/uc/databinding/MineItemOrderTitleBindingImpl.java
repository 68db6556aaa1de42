/*
 * Turns the selected flag, the one-tab flag and the title into the order title row. Selection sets
 * the second tab's text colour and whether the underline shows, the one-tab flag picks which tab
 * layout is visible, and the title goes to both tab labels. Setters mark a bit (0x1 selected, 0x4
 * one tab, 0x8 title) and request a rebind. executeBindings takes and clears those bits under the
 * lock and writes only the affected views, with 0x10 forcing everything. setModel stores tabModel
 * without marking a bit, and no view reads it.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.cylavik.bl.customer.uc.BR;
import com.torsavex.cylavik.bl.customer.uc.R;

public class MineItemOrderTitleBindingImpl extends MineItemOrderTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view in this layout has a binding, so no id-only views need extra slots.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.view.View viewLine;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public MineItemOrderTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots, 0 to 5, which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MineItemOrderTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.viewLine = (android.view.View) bindings[5];
        // Clearing the tag removes the marker that mapBindings used to locate the view, which
        // leaves the tag free for other code.
        this.viewLine.setTag(null);
        this.rlTab1.setTag(null);
        this.rlTab2.setTag(null);
        this.rlTitleItem.setTag(null);
        this.tvTab1.setTag(null);
        this.tvTab2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10, so the next pass rewrites all
                // views.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // setSelected and setOneTab take a primitive boolean, so passing a null Boolean for those
        // ids throws NullPointerException when it is unboxed.
        if (BR.isSelected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.torsavex.cylavik.bls.common.model.DetailCarComparisonModel.TabModel) variable);
        }
        else if (BR.isOneTab == variableId) {
            setOneTab((java.lang.Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelected);
        // requestRebind only schedules the work; the views change in the next executeBindings.
        super.requestRebind();
    }
    @Override
    public void setOneTab(boolean isOneTab) {
        this.isOneTab = isOneTab;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isOneTab);
        super.requestRebind();
    }
    public void setModel(@Nullable com.torsavex.cylavik.bls.common.model.DetailCarComparisonModel.TabModel Model) {
        this.tabModel = Model;
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs at the same
            // time marks a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelected = this.isSelected;
        boolean isOneTab = this.isOneTab;
        java.lang.String title = this.title;

        int viewLineVisibility = 0;
        int tvTab2TextColor = 0;
        float tvTab2TextSize = 0;
        int rlTab1Visibility = 0;
        int rlTab2Visibility = 0;

        // 0x11 means selection changed or a full refresh is due. isSelected true gives colour
        // argb_ff303741 and a visible viewLine; false gives argb_ff5f6670 and GONE. The text size
        // is the same resource either way and is simply reapplied.
        if ((dirtyFlags & 0x11L) != 0) {
            if((dirtyFlags & 0x11L) != 0) {
                if(isSelected) {
                        // These bits only record which branch was taken; nothing later in this
                        // pass reads them.
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
            tvTab2TextColor = getColorFromResource(tvTab2, isSelected ? R.color.argb_ff303741 : R.color.argb_ff5f6670);
            viewLineVisibility = isSelected ? View.VISIBLE : View.GONE;
            tvTab2TextSize = tvTab2.getResources().getDimension(R.dimen.font_size_group_title);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                if(isOneTab) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
            // a single tab shows only the first tab layout
            rlTab1Visibility = isOneTab ? View.VISIBLE : View.GONE;
            // The two layouts are always opposite, so exactly one tab is visible.
            rlTab2Visibility = isOneTab ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.viewLine.setVisibility(viewLineVisibility);
            this.tvTab2.setTextColor(tvTab2TextColor);
            TextViewBindingAdapter.setTextSize(this.tvTab2, tvTab2TextSize);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.rlTab1.setVisibility(rlTab1Visibility);
            this.rlTab2.setVisibility(rlTab2Visibility);
        }
        // Both labels get the same title; which one the user sees depends on the one-tab choice
        // above.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.tvTab1, title);
            TextViewBindingAdapter.setText(this.tvTab2, title);
        }
    }
}
