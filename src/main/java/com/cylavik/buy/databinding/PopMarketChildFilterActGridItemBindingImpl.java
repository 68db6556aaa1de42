/*
 * Fills one filter grid cell: the label text and the bubble image come from the filter model, and
 * the label's background drawable and text colour come from the selected flag. setFilter and
 * setSelected each set a dirty bit and request a rebind, and executeBindings then updates only the
 * views whose input changed. setClickListener just stores its listener. All three views are found
 * by tag, and no observable is registered.
 */
package com.cylavik.buy.databinding;

import android.view.View;

import com.torsavex.cylavik.bls.common.imageloader.DraweeViewBindingAdapter;
import com.cylavik.buy.BR;
import com.cylavik.buy.R;
import com.cylavik.buy.model.NewMarketingTagModel;

public class PopMarketChildFilterActGridItemBindingImpl extends PopMarketChildFilterActGridItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings fills all three slots from tagged views: 0 is the container,
        // 1 the name text and 2 the bubble image.
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 filter, 0x2 selected, 0x8 full rebind. Starts at -1 until invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public PopMarketChildFilterActGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopMarketChildFilterActGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.bubbleImage.setTag(null);
        this.container.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setFilter((com.cylavik.buy.model.NewMarketingTagModel.MarketChildFilter) variable);
        }
        else if (BR.selected == variableId) {
            // The value must be a non-null Boolean, because the cast unboxes it.
            setSelected((boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(NewMarketingTagModel.MarketChildFilter Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    /**
     * Stores the listener without setting a dirty bit or requesting a rebind; executeBindings does
     * not read it.
     */
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylavik.buy.model.NewMarketingTagModel.MarketChildFilter Filter = mFilter;
        int nameTextSelectedCommonGreenLight2CommonBlack = 0;
        java.lang.String filterName = null;
        boolean Selected = mSelected;
        java.lang.String filterBubbleUrl = null;
        android.graphics.drawable.Drawable nameTextSelectedAndroidDrawableMarketChildFilterButtonSelectedAndroidDrawableMarketChildFilterButtonNormal = null;

        // 0x9 means the filter changed or a full bind is due. A null filter leaves the name and
        // the URL null, so both views are given null.
        if ((dirtyFlags & 0x9L) != 0) {
                if (Filter != null) {
                    // read Filter.mName
                    filterName = Filter.mName;
                    // read Filter.bubbleUrl
                    filterBubbleUrl = Filter.bubbleUrl;
                }
        }
        // 0xa means the selection changed or a full bind is due. Bits 0x10 to 0x80 only record the
        // branch taken; the drawable and the colour are picked from Selected directly.
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(Selected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read selected ? @drawable/market_child_filter_button_selected : @drawable/market_child_filter_button_normal
                nameTextSelectedAndroidDrawableMarketChildFilterButtonSelectedAndroidDrawableMarketChildFilterButtonNormal = getDrawableFromResource(this.nameText, (Selected) ? (R.drawable.market_child_filter_button_selected) : (R.drawable.market_child_filter_button_normal));
                // read selected ? @color/common_green_light2 : @color/common_black
                nameTextSelectedCommonGreenLight2CommonBlack = getColorFromResource(this.nameText, (Selected) ? (R.color.common_green_light2) : (R.color.common_black));
        }
        // Example: calling setSelected(true) after the first bind leaves the flags at 0x2. Since
        // 0x2 & 0x9 is 0, the image loader and the text setter are skipped. Since 0x2 & 0xa is 2,
        // only the background and the colour are updated.
        if ((dirtyFlags & 0x9L) != 0) {
            // Called again on every filter change, even when the URL has not changed.
            DraweeViewBindingAdapter.loadImageWithListener(this.bubbleImage, filterBubbleUrl, 3, (java.lang.String)null, (java.lang.String)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, filterName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.nameText, nameTextSelectedAndroidDrawableMarketChildFilterButtonSelectedAndroidDrawableMarketChildFilterButtonNormal);
            this.nameText.setTextColor(nameTextSelectedCommonGreenLight2CommonBlack);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
