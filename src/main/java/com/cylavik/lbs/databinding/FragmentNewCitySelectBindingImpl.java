/*
 * Binds the city-selection fragment layout: it locates views by index, tracks what changed in one
 * bit mask, and on each rebind sets visibility and the title text. Setters record a bit and
 * request a rebind. executeBindings takes and clears the mask under a lock, applies only the parts
 * whose bits are set, then runs the three included bindings. Bit 0x80 means refresh everything,
 * and every check also tests it, so invalidateAll reapplies all values. Changes reported by the
 * included layouts set bits 0x1, 0x2 and 0x4, which keep hasPendingBindings true until the next
 * pass.
 */
package com.cylavik.lbs.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.oblalor.android.haoche_c.databinding.TitleLayoutBinding;
import com.cylavik.lbs.BR;
import com.cylavik.lbs.R;

public class FragmentNewCitySelectBindingImpl extends FragmentNewCitySelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are thirteen slots in all. The included title, search-bar and search-hint layouts
        // sit inside view 1 at indices 4, 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
                1, new String[]{"title_layout", "city_search_title_bar_layout", "search_city_hint_layout"},
                new int[]{4, 5, 6},
                new int[]{com.oblalor.android.haoche_c.R.layout.title_layout, R.layout.city_search_title_bar_layout, R.layout.search_city_hint_layout});
        // Views found by id fill indices 7 to 12, after the root (0), the RelativeLayout (1),
        // rootLayout (2) and titleText (3).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 7);
        sViewsWithIds.put(R.id.confirm, 8);
        sViewsWithIds.put(R.id.expandListView, 9);
        sViewsWithIds.put(R.id.sidebar, 10);
        sViewsWithIds.put(R.id.tv_dialog, 11);
        sViewsWithIds.put(R.id.province_city, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    public FragmentNewCitySelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentNewCitySelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of tracked included bindings, matching the msg values 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.LinearLayout) bindings[2]
                , (com.cylavik.lbs.databinding.CitySearchTitleBarLayoutBinding) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.ExpandableListView) bindings[9]
                , (com.cylavik.lbs.city.views.SelectProvinceCityView) bindings[12]
                , (com.cylavik.lbs.databinding.SearchCityHintLayoutBinding) bindings[6]
                , (com.oblalor.android.view.SideBar) bindings[10]
                , (com.oblalor.android.haoche_c.databinding.TitleLayoutBinding) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[11]
                );
        this.rootLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has filled the mask with ones and narrows it to the
        // full-refresh bit, so the first pass applies every value.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int msg, Object callback, int databindLocalFieldId) {
        // msg identifies the included binding: 0 is the title bar, 1 the title layout and 2 the
        // search hint; other values are not tracked.
        if (msg >= 0 && msg < 3) {
            switch (msg) {
                case 0:
                    return onChangeTitleBar((com.cylavik.lbs.databinding.CitySearchTitleBarLayoutBinding) callback, databindLocalFieldId);
                case 1:
                    return onChangeTitleLayout((com.oblalor.android.haoche_c.databinding.TitleLayoutBinding) callback, databindLocalFieldId);
                case 2:
                    return onChangeSearchCityHint((com.cylavik.lbs.databinding.SearchCityHintLayoutBinding) callback, databindLocalFieldId);
            }
        }
        return false;
    }

    private boolean onChangeTitleBar(CitySearchTitleBarLayoutBinding titleBar, int fieldId) {
        // Only a whole-object change (BR._all) is recorded; returning true lets the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitleLayout(TitleLayoutBinding titleLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSearchCityHint(SearchCityHintLayoutBinding searchCityHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setShowContent(@Nullable java.lang.Boolean showContent) {
        this.showContent = showContent;
        synchronized(this) {
            // Bit 0x40 makes the next pass recompute rootLayout's visibility.
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.cylavik.lbs.BR.showContent);
        super.requestRebind();
    }

    @Override
    public void setShowTitleBar(@Nullable java.lang.Boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
        synchronized(this) {
            // Bit 0x8 drives the title bar's visibility; bit 0x20 in the next setter drives the
            // title layout's.
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.cylavik.lbs.BR.showSearchTitleBar);
        super.requestRebind();
    }

    @Override
    public void setShowTitleLayout(@Nullable java.lang.Boolean showTitleLayout) {
        this.showTitleLayout = showTitleLayout;
        synchronized(this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.cylavik.lbs.BR.showTitle);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the change bits from included layouts;
            // otherwise each included binding is asked in turn.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (searchCityHint.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR: earlier bits are dropped because 0x80 alone
            // already makes every check pass.
            this.mDirtyFlags = 0x80L;
        }
        // The included layouts are invalidated too, so their own next pass redraws them fully.
        titleLayout.invalidateAll();
        titleBar.invalidateAll();
        searchCityHint.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running meanwhile sets its bits
            // for the following pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showTitleBar = this.showTitleBar;
        java.lang.String title = this.title;
        java.lang.Boolean showTitleLayout = this.showTitleLayout;
        java.lang.Boolean showContent = this.showContent;
        // Left at 0 when its bits are clear; the matching setVisibility below is skipped in that
        // case, so the 0 is never applied.
        int showTitleBarViewVISIBLEViewGONE = 0;
        int showTitleLayoutViewVISIBLEViewGONE = 0;
        int showContentViewVISIBLEViewGONE = 0;

        // Each mask pairs one value bit with 0x80. For example, after setShowTitleBar(true) only
        // 0x8 is set; 0x8 & 0x88 is nonzero, so the bar becomes VISIBLE, and the other checks are
        // skipped.
        if ((dirtyFlags & 0x88L) != 0) {
            // read showTitleBar ? View.VISIBLE : View.GONE
            showTitleBarViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(showTitleBar))?(android.view.View.VISIBLE):(android.view.View.GONE));
        }
        // As with the bar, safeUnbox maps a null Boolean to false, so an unset flag yields GONE,
        // not VISIBLE.
        if ((dirtyFlags & 0xa0L) != 0) {
            // read showTitleLayout ? View.VISIBLE : View.GONE
            showTitleLayoutViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(showTitleLayout))?(android.view.View.VISIBLE):(android.view.View.GONE));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // read showContent ? View.VISIBLE : View.GONE
            showContentViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(showContent))?(android.view.View.VISIBLE):(android.view.View.GONE));
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            // showContent hides or shows rootLayout, the LinearLayout at index 2, not this
            // binding's root view.
            this.rootLayout.setVisibility(showContentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.titleBar.getRoot().setVisibility(showTitleBarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.titleLayout.getRoot().setVisibility(showTitleLayoutViewVISIBLEViewGONE);
        }
        // The title text is applied when bit 0x10 or the full-refresh bit is set; nothing in this
        // class sets 0x10 on its own.
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // The included bindings run on every pass, after this layout's own values, whether or not
        // their change bits were set.
        ViewDataBinding.executeBindingsOn(titleLayout);
        ViewDataBinding.executeBindingsOn(titleBar);
        ViewDataBinding.executeBindingsOn(searchCityHint);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): titleLayout
        flag 2 (0x4L): searchCityHint
        flag 3 (0x8L): showTitleBar
        flag 4 (0x10L): title
        flag 5 (0x20L): showTitleLayout
        flag 6 (0x40L): showContent
        flag 7 (0x80L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids it does not handle, so the caller can tell the variable was not
        // applied. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (com.cylavik.lbs.BR.showContent == variableId) {
            setShowContent((java.lang.Boolean) variable);
        }
        else if (com.cylavik.lbs.BR.showTitleBar == variableId) {
            setShowTitleBar((java.lang.Boolean) variable);
        }
        else if (com.cylavik.lbs.BR.showTitleLayout == variableId) {
            setShowTitleLayout((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
