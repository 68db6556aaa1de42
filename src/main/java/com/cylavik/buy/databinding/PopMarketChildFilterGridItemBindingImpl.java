/*
 * Fills a child filter grid cell from two inputs. The filter supplies the title and subtitle
 * strings, and the selected flag chooses the container background and both text colors. Setters
 * record bits in mDirtyFlags and request a rebind. executeBindings clears those bits under the
 * lock and touches the text only when the filter changed and the styling only when the selection
 * changed; a full bind does both. The click listener is only stored in a field and takes no part
 * in binding.
 */
package com.cylavik.buy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.buy.BR;
import com.cylavik.buy.R;

public class PopMarketChildFilterGridItemBindingImpl extends PopMarketChildFilterGridItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public PopMarketChildFilterGridItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root container, 1 the title text and 2 the subtitle text, as the
        // casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopMarketChildFilterGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 marks a full bind. It is part of both the 0x9 text mask and the 0xa
                // styling mask, so one pass applies everything.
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
        // The ids filter, selected and clickListener are accepted. Any other id leaves the binding
        // unchanged and returns false.
        if (BR.filter == variableId) {
            setFilter((com.cylavik.buy.model.NewMarketingTagModel.MarketChildFilter) variable);
        }
        else if (BR.selected == variableId) {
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
    public void setFilter(@Nullable com.cylavik.buy.model.NewMarketingTagModel.MarketChildFilter Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filter);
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
     * Stores the listener without setting a dirty bit or requesting a rebind, so no binding pass
     * follows this call.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String filterMName = null;
        com.cylavik.buy.model.NewMarketingTagModel.MarketChildFilter Filter = mFilter;
        boolean Selected = mSelected;
        android.graphics.drawable.Drawable containerJavaLangObjectNullcontainerAndroidDrawableMarketChildFilterButtonSelectedcontainerAndroidDrawableMarketChildFilterButtonNormal = null;
        int subtitleTextAndroidColorCommonBlackLight12subtitleTextAndroidColorCommonGreenLight2 = 0;
        java.lang.String filterSubtitle = null;
        int textAndroidColorCommonBlackTextAndroidColorCommonGreenLight2 = 0;

        // 0x9 means bit 0 or bit 3, that is, filter changed or a full bind. A null filter leaves
        // both strings null, which clears the two text views.
        if ((dirtyFlags & 0x9L) != 0) {
                if (Filter != null) {
                    // read Filter.mName
                    filterMName = Filter.mName;
                    // read Filter.subtitle
                    filterSubtitle = Filter.subtitle;
                }
        }
        // 0xa means bit 1 or bit 3. Example: setSelected(true) after the first pass leaves flags
        // at 0x2. Since 0x2 & 0x9 is 0, the text stays as it is. Since 0x2 & 0xa is 2, the
        // container gets market_child_filter_button_selected and both texts get
        // common_green_light2.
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
                if(Selected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // When the cell is not selected, the two texts get different colors: the subtitle gets
            // common_black_light12 and the title gets common_black.
            subtitleTextAndroidColorCommonBlackLight12subtitleTextAndroidColorCommonGreenLight2 = getColorFromResource(subtitleText, Selected ? R.color.common_green_light2 : R.color.common_black_light12);
            containerJavaLangObjectNullcontainerAndroidDrawableMarketChildFilterButtonSelectedcontainerAndroidDrawableMarketChildFilterButtonNormal = getDrawableFromResource(container, Selected ? R.drawable.market_child_filter_button_selected : R.drawable.market_child_filter_button_normal);
            textAndroidColorCommonBlackTextAndroidColorCommonGreenLight2 = getColorFromResource(text, Selected ? R.color.common_green_light2 : R.color.common_black);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, containerJavaLangObjectNullcontainerAndroidDrawableMarketChildFilterButtonSelectedcontainerAndroidDrawableMarketChildFilterButtonNormal);
            this.subtitleText.setTextColor(subtitleTextAndroidColorCommonBlackLight12subtitleTextAndroidColorCommonGreenLight2);
            this.text.setTextColor(textAndroidColorCommonBlackTextAndroidColorCommonGreenLight2);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, filterSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, filterMName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // bit 0: filter, bit 1: selected, bit 3: initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
