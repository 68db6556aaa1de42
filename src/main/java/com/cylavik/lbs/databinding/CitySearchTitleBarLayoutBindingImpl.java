/*
 * Concrete title bar binding that turns showCloseIcon and searchVisible into view state. Each
 * setter stores its value, sets its dirty bit, notifies listeners and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * bits were set. Bit 0x1 marks showCloseIcon and 0x2 a full invalidation.
 */
package com.cylavik.lbs.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.cylavik.framework.core.views.SuperTitleBar;
import com.cylavik.lbs.BR;
import com.cylavik.lbs.R;

public class CitySearchTitleBarLayoutBindingImpl extends CitySearchTitleBarLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 0 is the root SuperTitleBar and slot 1 is the close icon, which mapBindings finds
        // without an entry here, so these ids fill slots 2 to 5.
        viewIdMap.put(R.id.buy_car_native_title_bar_layout, 2);
        viewIdMap.put(R.id.search_city_ll, 3);
        viewIdMap.put(R.id.hint_icon, 4);
        viewIdMap.put(R.id.hint_text, 5);
    }

    private long mDirtyFlags = -1L;
    // views
    private final SuperTitleBar titleBar;

    public CitySearchTitleBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root, the close icon and the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private CitySearchTitleBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[3]
        );
        // The close icon and root carry binding tags from the layout, and those tags are cleared
        // once mapBindings has resolved them.
        this.closeIcon.setTag(null);
        this.titleBar = (SuperTitleBar) bindings[0];
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the 0x2 bit is set, which the 0x3 mask in executeBindings picks up to redraw
            // the close icon.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than showCloseIcon and searchVisible return false so a caller can tell the
        // variable does not belong to this layout.
        if (BR.showCloseIcon == variableId) {
            setShowCloseIcon((Boolean) variable);
        } else if (BR.searchVisible == variableId) {
            setSearchVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowCloseIcon(Boolean ShowCloseIcon) {
        this.mShowCloseIcon = ShowCloseIcon;
        // The lock guards only the flag word; the field write above and the notification below run
        // outside it.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showCloseIcon);
        super.requestRebind();
    }

    @Override
    public void setSearchVisible(Boolean SearchVisible) {
        this.mSearchVisible = SearchVisible;
        synchronized (this) {
            // 0x10 is searchVisible; 0x4 and 0x8 are taken by the close icon branch bits.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.searchVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showCloseIcon = mShowCloseIcon;
        Boolean searchVisible = mSearchVisible;
        Drawable closeIconAndroidDrawableSearchCityCloseWhiteCloseIconAndroidDrawableSearchCityClose = null;

        // Runs when showCloseIcon changed (0x1) or all was invalidated (0x2). For example, with
        // showCloseIcon null, safeUnbox yields false, bit 0x4 is set and the plain
        // search_city_close drawable is loaded.
        if ((dirtyFlags & 0x3L) != 0) {
            // read showCloseIcon
            boolean showCloseIconBoolean = ViewDataBinding.safeUnbox(showCloseIcon);
            if ((dirtyFlags & 0x3L) != 0) {
                if (showCloseIconBoolean) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            closeIconAndroidDrawableSearchCityCloseWhiteCloseIconAndroidDrawableSearchCityClose = getDrawableFromResource(closeIcon, showCloseIconBoolean ? R.drawable.search_city_close_white : R.drawable.search_city_close);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.closeIcon, closeIconAndroidDrawableSearchCityCloseWhiteCloseIconAndroidDrawableSearchCityClose);
        }
        // The search box row follows searchVisible once it is set: VISIBLE for true, GONE for false.
        if ((dirtyFlags & 0x10L) != 0 && searchVisible != null) {
            this.searchCityLayout.setVisibility(searchVisible ? View.VISIBLE : View.GONE);
        }
    }
}
