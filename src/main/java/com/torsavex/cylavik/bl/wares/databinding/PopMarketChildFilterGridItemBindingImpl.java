/*
 * Shows a filter's name and subtitle in a grid cell and switches colors and background between a
 * selected and a normal look. setFilter and setSelected set separate dirty bits and request a
 * rebind. executeBindings snapshots and clears the bits, then rewrites only the texts when the
 * filter changed and only the styling when selection changed. The click listener is stored, but no
 * view here receives it.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel;

public class PopMarketChildFilterGridItemBindingImpl extends PopMarketChildFilterGridItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public PopMarketChildFilterGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are located: index 0 the root layout, 1 nameText, 2 subtitleText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopMarketChildFilterGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full rebind; it is part of both the 0x9 text mask and the 0xa style
                // mask, so every view is refreshed.
                mDirtyFlags = 0x8L;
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
        // A null value for BR.selected throws NullPointerException when unboxed; unknown ids
        // return false.
        if (BR.model == variableId) {
            setFilter((NewMarketingTagModel.MarketChildFilter) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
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
    public void setFilter(@Nullable NewMarketingTagModel.MarketChildFilter Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            // Bit 0x1 refreshes only nameText and subtitleText.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x2 refreshes only the background and the two text colors.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Stores only, without a dirty bit or a rebind request.
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a setter running meanwhile from
            // being lost; its bit waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String filterMName;
        String filterSubtitle;
        int mboundView2AndroidColorColorAccentColorTextBlack;
        int mboundView1AndroidColorColorAccentColorTextBlack;
        Drawable boolStringDrawableDShapeCornerRectangle4DpColorAccentMarketFilterBg = null;
        boolean Selected = mSelected;
        NewMarketingTagModel.MarketChildFilter Filter = mFilter;

        // A null filter clears both texts; when only the selection changed, these null locals are
        // not written, because the text update is also guarded by 0x9.
        if ((dirtyFlags & 0x9L) != 0 && Filter != null) {
            filterMName = Filter.mName;
            filterSubtitle = Filter.subtitle;
        } else {
            filterSubtitle = null;
            filterMName = null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (Selected) {
                // These higher bits are set only in the local copy and are not read again in this
                // pass.
                dirtyFlags |= 0x20L | 0x80L | 0x200L;
            } else {
                dirtyFlags |= 0x10L | 0x40L | 0x100L;
            }
            // Example: selected true gives both texts filter_text_selected and the background
            // filter_bg_selected; false gives filter_name_normal to the name,
            // filter_subtitle_normal to the subtitle and filter_bg_normal.
            mboundView2AndroidColorColorAccentColorTextBlack = getColorFromResource(this.subtitleText, Selected ? R.color.filter_text_selected : R.color.filter_subtitle_normal);
            boolStringDrawableDShapeCornerRectangle4DpColorAccentMarketFilterBg = AppCompatResources.getDrawable(this.rootLayout.getContext(), Selected ? R.drawable.filter_bg_selected : R.drawable.filter_bg_normal);
            mboundView1AndroidColorColorAccentColorTextBlack = getColorFromResource(this.nameText, Selected ? R.color.filter_text_selected : R.color.filter_name_normal);
        } else {
            mboundView1AndroidColorColorAccentColorTextBlack = 0;
            mboundView2AndroidColorColorAccentColorTextBlack = 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, boolStringDrawableDShapeCornerRectangle4DpColorAccentMarketFilterBg);
            this.subtitleText.setTextColor(mboundView2AndroidColorColorAccentColorTextBlack);
            this.nameText.setTextColor(mboundView1AndroidColorColorAccentColorTextBlack);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Empty or null texts are written as they come; neither text view is hidden here.
            TextViewBindingAdapter.setText(this.subtitleText, filterSubtitle);
            TextViewBindingAdapter.setText(this.nameText, filterMName);
        }
    }
    // dirty flags: 0x1 filter, 0x2 selected, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
