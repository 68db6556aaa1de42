/*
 * Binds the GuidePopCity layout with the same bit-mask scheme as the fragment binding, but with
 * fewer parts: two included layouts and two visibility flags. Setters set a bit and request a
 * rebind. executeBindings takes and clears the mask under a lock, then updates rootLayout and
 * title bar visibility and the title text for the bits present. It then runs both included
 * bindings. Bit 0x40 is the full-refresh bit, and every check includes it.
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

import com.cylavik.lbs.BR;
import com.cylavik.lbs.R;

public class GuidePopCityBindingImpl extends GuidePopCityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are eleven slots. The title-bar and search-hint layouts are included inside view 1
        // at indices 4 and 5, and views found by id take indices 6 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
                1, new String[]{"city_search_title_bar_layout", "search_city_hint_layout"},
                new int[]{4, 5},
                new int[]{R.layout.city_search_title_bar_layout, R.layout.search_city_hint_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.confirm, 7);
        sViewsWithIds.put(R.id.expandListView, 8);
        sViewsWithIds.put(R.id.sidebar, 9);
        sViewsWithIds.put(R.id.tv_dialog, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    public GuidePopCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GuidePopCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of tracked included bindings, matching msg values 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.ExpandableListView) bindings[8]
                , (com.cylavik.lbs.databinding.SearchCityHintLayoutBinding) bindings[5]
                , (com.oblalor.android.view.SideBar) bindings[9]
                , (com.cylavik.lbs.databinding.CitySearchTitleBarLayoutBinding) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                );
        this.rootLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x40, so the first pass sets every value.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int msg, Object callback, int databindLocalFieldId) {
        // msg 0 is the title bar and 1 the search hint; anything else is ignored and reports no
        // change.
        if (msg >= 0 && msg < 2) {
            switch (msg) {
                case 0:
                    return onChangeTitleBar((com.cylavik.lbs.databinding.CitySearchTitleBarLayoutBinding) callback, databindLocalFieldId);
                case 1:
                    return onChangeSearchCityHint((com.cylavik.lbs.databinding.SearchCityHintLayoutBinding) callback, databindLocalFieldId);
            }
        }
        return false;
    }

    private boolean onChangeTitleBar(CitySearchTitleBarLayoutBinding titleBar, int fieldId) {
        // Only whole-object changes are recorded, as bit 0x1 here and 0x2 for the search hint.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSearchCityHint(SearchCityHintLayoutBinding searchCityHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setShowContent(@Nullable java.lang.Boolean showContent) {
        this.showContent = showContent;
        synchronized(this) {
            // Bit 0x10 feeds rootLayout's visibility; bit 0x8 in the next setter feeds the title
            // bar's.
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.cylavik.lbs.BR.showContent);
        super.requestRebind();
    }

    @Override
    public void setShowTitleBar(@Nullable java.lang.Boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
        synchronized(this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.cylavik.lbs.BR.showTitle);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own mask, so an empty mask still reports pending work left
        // in either included layout.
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
            // Overwrites the mask; 0x40 alone satisfies every check in executeBindings.
            this.mDirtyFlags = 0x40L;
        }
        titleBar.invalidateAll();
        searchCityHint.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock means a concurrent setter's bit lands in
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.Boolean showTitleBar = this.showTitleBar;
        java.lang.Boolean showContent = this.showContent;
        int showTitleBarViewVISIBLEViewGONE = 0;
        int showContentViewVISIBLEViewGONE = 0;

        // Example: after setShowTitleBar(null) the mask is 0x8, and 0x8 & 0x48 is nonzero.
        // safeUnbox gives false, so the bar is set to GONE, and the content and title checks are
        // skipped.
        if ((dirtyFlags & 0x48L) != 0) {
            // read showTitleBar ? View.VISIBLE : View.GONE
            showTitleBarViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(showTitleBar))?(android.view.View.VISIBLE):(android.view.View.GONE));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // read showContent ? View.VISIBLE : View.GONE
            showContentViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(showContent))?(android.view.View.VISIBLE):(android.view.View.GONE));
        }

        // showContent controls rootLayout at index 2, not the root view at index 0.
        if ((dirtyFlags & 0x50L) != 0) {
            this.rootLayout.setVisibility(showContentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.titleBar.getRoot().setVisibility(showTitleBarViewVISIBLEViewGONE);
        }
        // The title uses bit 0x4 or the full-refresh bit; no setter in this class sets 0x4.
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Both included bindings run on every pass, after this layout's own updates.
        ViewDataBinding.executeBindingsOn(titleBar);
        ViewDataBinding.executeBindingsOn(searchCityHint);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than showContent and showTitleBar return false and leave the binding
        // unchanged.
        boolean variableSet = true;
        if (com.cylavik.lbs.BR.showContent == variableId) {
            setShowContent((java.lang.Boolean) variable);
        }
        else if (com.cylavik.lbs.BR.showTitleBar == variableId) {
            setShowTitleBar((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
