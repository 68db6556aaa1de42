/*
 * Turns the selected flag and a child filter model into view state for the grid cell: name text,
 * bubble image, icon image, and the name label's background and color. Each setter stores its
 * value, sets a dirty bit under the object's lock and requests a rebind. executeBindings later
 * takes and clears all bits at once and updates only the views whose inputs changed. Besides the
 * filter and selected bits, bit 8 marks a full invalidation, so mask 9 means filter or all, 10
 * means selected or all, and 11 means any change.
 */
package com.cylavik.buy.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torsavex.cylavik.bls.common.imageloader.DraweeViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.buy.BR;
import com.cylavik.buy.R;
import com.cylavik.buy.model.NewMarketingTagModel;

public class NewPopMarketChildFilterActGridItemBindingImpl extends NewPopMarketChildFilterActGridItemBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 8 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * The icon image that shows the selected or unselected icon URL; unlike bubbleIcon it has no
     * public field.
     */
    private final SimpleDraweeView mboundView2;

    public NewPopMarketChildFilterActGridItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns four views: the root container at index 0, the name text at 1, the
        // icon at 2 and the bubble at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NewPopMarketChildFilterActGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[3]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // Clears the tags that mapBindings used to find these views.
        this.bubbleIcon.setTag(null);
        this.container.setTag(null);
        this.mboundView2 = (SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns bit 8 rather than OR-ing it in, and masks 9, 10 and 11 all include it, so the
        // next pass recomputes every view.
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
            // The cast unboxes, so a null value for the selected id throws NullPointerException.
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
            // Bit 2 reaches masks 10 and 11 only, so the icon URL, background and color are
            // recomputed but visibility is not.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    /**
     * Stores the listener without setting a dirty bit or requesting a rebind.
     */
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
        // Copies and clears the bits under the lock, so a setter called during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bit 1: filter changed, bit 2: selected changed
        NewMarketingTagModel.MarketChildFilter filter = mFilter;
        boolean selected = mSelected;
        String filterMName = null;
        String filterBubbleUrl = null;
        String filterSelectedIcon = null;
        String filterUnSelectedIcon = null;
        String iconUrl = null;
        boolean selectedIsEmpty = false;
        boolean iconMissing = false;
        Drawable nameTextBackground = null;
        int nameTextColor = 0;
        int nameTextVisibility = 0;
        int iconVisibility = 0;

        // A null filter leaves name, bubble URL and selected icon null, which makes
        // selectedIsEmpty true.
        if ((dirtyFlags & 9) != 0) {
            if (filter != null) {
                // read filter.mName
                filterMName = filter.mName;
                // read filter.bubbleUrl
                filterBubbleUrl = filter.bubbleUrl;
                // read filter.selectedIcon
                filterSelectedIcon = filter.selectedIcon;
            }

            // read TextUtils.isEmpty(filter.selectedIcon)
            selectedIsEmpty = TextUtils.isEmpty(filterSelectedIcon);
            if((dirtyFlags & 9) != 0) {
                // Bit 2048 records an empty selected icon and 1024 a non-empty one; like the other
                // high bits they live only in the local copy and never reach mDirtyFlags.
                if(selectedIsEmpty) {
                    dirtyFlags |= 2048L;
                }
                else {
                    dirtyFlags |= 1024L;
                }
            }
        }
        if ((dirtyFlags & 11) != 0) {
            if((dirtyFlags & 11) != 0) {
                // Any change sets 32 or 16 here, so the block at mask 1072 runs on every pass that
                // has work.
                if(selected) {
                    dirtyFlags |= 32L;
                }
                else {
                    dirtyFlags |= 16L;
                }
            }

            if((dirtyFlags & 10) != 0) {
                if(selected) {
                    dirtyFlags |= 512L;
                    dirtyFlags |= 32768L;
                }
                else {
                    dirtyFlags |= 256L;
                    dirtyFlags |= 16384L;
                }
            }

            if((dirtyFlags & 10) != 0) {
                nameTextBackground = getDrawableFromResource(nameText, selected ? R.drawable.market_child_filter_button_selected : R.drawable.market_child_filter_button_normal);
                nameTextColor = selected ? getColorFromResource(nameText, R.color.common_green_light2) : getColorFromResource(nameText, R.color.common_black);
            }
        }
        if ((dirtyFlags & 1072) != 0) {
            // Rereads the selected icon because, when only the selected flag changed, the filter
            // block above was skipped and filterSelectedIcon is still null.
            if ((dirtyFlags & 32) != 0 && filter != null) {
                // read filter.selectedIcon
                filterSelectedIcon = filter.selectedIcon;
            }
            // The unselected icon is needed for the unselected state (16) and for the visibility
            // test when the selected icon is set (1024).
            if ((dirtyFlags & 1040) != 0) {
                if (filter != null) {
                    // read filter.unSelectedIcon
                    filterUnSelectedIcon = filter.unSelectedIcon;
                }
                if ((dirtyFlags & 1024) != 0) {
                    iconMissing = TextUtils.isEmpty(filterUnSelectedIcon);
                }
            }
        }
        if ((dirtyFlags & 11) != 0) {
            // read selected ? filter.selectedIcon : filter.unSelectedIcon
            iconUrl = ((selected) ? (filterSelectedIcon) : (filterUnSelectedIcon));
        }
        if ((dirtyFlags & 9) != 0) {
            // the icon is shown only when both icons are set, otherwise the name text is shown
            if (selectedIsEmpty) {
                iconMissing = true;
            }
            if((dirtyFlags & 9) != 0) {
                if(iconMissing) {
                    dirtyFlags |= 128L;
                    dirtyFlags |= 8192L;
                }
                else {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 4096L;
                }
            }
            // Example: selectedIcon "s" and unSelectedIcon "u" leave iconMissing false, so the
            // name label is GONE and the icon VISIBLE; this holds until the filter changes, since
            // mask 9 excludes bit 2.
            nameTextVisibility = iconMissing ? View.VISIBLE : View.GONE;
            iconVisibility = iconMissing ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 9) != 0) {
            DraweeViewBindingAdapter.loadImageWithListener(this.bubbleIcon, filterBubbleUrl, 3, (String)null, (String)null);
            this.mboundView2.setVisibility(iconVisibility);
            TextViewBindingAdapter.setText(this.nameText, filterMName);
            this.nameText.setVisibility(nameTextVisibility);
        }
        if ((dirtyFlags & 11) != 0) {
            // Reloaded on any change because iconUrl depends on both the filter and the selected
            // flag.
            DraweeViewBindingAdapter.loadImageWithListener(this.mboundView2, iconUrl, 3, (String)null, (String)null);
        }
        if ((dirtyFlags & 10) != 0) {
            ViewBindingAdapter.setBackground(this.nameText, nameTextBackground);
            this.nameText.setTextColor(nameTextColor);
        }
    }
}
