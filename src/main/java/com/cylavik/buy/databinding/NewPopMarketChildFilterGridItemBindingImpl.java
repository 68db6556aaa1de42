/*
 * Applies the filter's name and subtitle, and the colors and background of the selected state, to
 * the grid cell. Setters store a value, set a dirty bit under the object's lock and request a
 * rebind. executeBindings takes and clears the bits and updates only what changed. Bit 1 marks the
 * filter, bit 2 the selected flag and bit 8 a full invalidation, so mask 9 drives the texts and
 * mask 10 the colors and background. The click listener only stores its value and marks nothing.
 */
package com.cylavik.buy.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cylavik.buy.BR;
import com.cylavik.buy.R;
import com.cylavik.buy.model.NewMarketingTagModel;

public class NewPopMarketChildFilterGridItemBindingImpl extends NewPopMarketChildFilterGridItemBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 8.
     */
    private long mDirtyFlags = -1L;

    public NewPopMarketChildFilterGridItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views come back: the container at index 0, the name text at 1 and the subtitle at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NewPopMarketChildFilterGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L;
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
        if (BR.filter == variableId) {
            setFilter((NewMarketingTagModel.MarketChildFilter) variable);
        }
        else if (BR.selected == variableId) {
            // Unboxing a null value for the selected id throws NullPointerException.
            setSelected((boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFilter(NewMarketingTagModel.MarketChildFilter filter) {
        this.mFilter = filter;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.filter);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits together, so a setter called during the pass schedules a new
        // one instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewMarketingTagModel.MarketChildFilter filter = mFilter;
        boolean selected = mSelected;
        int subtitleTextColor = 0;
        String filterSubtitle = null;
        Drawable containerBackground = null;
        int nameTextColor = 0;
        String filterMName = null;

        if ((dirtyFlags & 9) != 0) {
            // A null filter leaves name and subtitle null, and those nulls are still passed to the
            // text adapter below.
            if (filter != null) {
                // read filter.mName
                filterMName = filter.mName;
                // read filter.subtitle
                filterSubtitle = filter.subtitle;
            }
        }
        if ((dirtyFlags & 10) != 0) {
            if((dirtyFlags & 10) != 0) {
                // These high bits record the branch taken and exist only in the local copy; they
                // are never stored back.
                if(selected) {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                    dirtyFlags |= 512L;
                }
                else {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                }
            }

            // Example: selected true gives common_green_light2 for both texts on the selected
            // drawable, while false gives common_black for the name, common_black_light12 for the
            // subtitle and the normal drawable.
            subtitleTextColor = getColorFromResource(subtitleText, selected ? R.color.common_green_light2 : R.color.common_black_light12);
            containerBackground = getDrawableFromResource(container, selected ? R.drawable.market_child_filter_button_selected : R.drawable.market_child_filter_button_normal);
            nameTextColor = getColorFromResource(nameText, selected ? R.color.common_green_light2 : R.color.common_black);
        }
        if ((dirtyFlags & 10) != 0) {
            ViewBindingAdapter.setBackground(this.container, containerBackground);
            this.subtitleText.setTextColor(subtitleTextColor);
            this.nameText.setTextColor(nameTextColor);
        }
        // Texts are written only when the filter or everything changed, so toggling selection
        // leaves them untouched.
        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, filterSubtitle);
            TextViewBindingAdapter.setText(this.nameText, filterMName);
        }
    }
}
