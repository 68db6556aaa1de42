/*
 * Binds the city picker popup: two Boolean flags and a city name become visibility and text on the
 * layout's views, and two included layouts, a title bar and a search hint, are bound as child
 * bindings. Each setter stores its value, raises its own bit in dirtyFlags under the object lock
 * and requests a rebind. executeBindings then takes and clears those bits in one step and updates
 * only the views whose mask matches. invalidateAll sets 0x40, which every mask there includes, and
 * also invalidates both children so a full refresh reaches them.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.view.SideBar;

public class GuidePopCityBindingImpl extends GuidePopCityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots are tracked; the two includes sit inside the view at slot 1 and fill slots
        // 4 and 5, matching the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"city_search_title_bar_layout", "search_city_hint_layout"}, new int[]{4, 5}, new int[]{R.layout.city_search_title_bar_layout, R.layout.search_city_hint_layout});
        // Views located only by id map to slots 6 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.confirm, 7);
        sViewsWithIds.put(R.id.expandListView, 8);
        sViewsWithIds.put(R.id.sidebar, 9);
        sViewsWithIds.put(R.id.tv_dialog, 10);
    }

    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final RelativeLayout headerLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * any binding runs; all reads and writes shown hold the object lock.
     */
    private long dirtyFlags = -1L;

    public GuidePopCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private GuidePopCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: index 0 is the title bar binding and index
        // 1 the search hint binding, as onFieldChange expects.
        super(bindingComponent, root, 2, (LinearLayout) bindings[2], (TextView) bindings[7], (RelativeLayout) bindings[6], (ExpandableListView) bindings[8], (SearchCityHintLayoutBinding) bindings[5], (SideBar) bindings[9], (CitySearchTitleBarLayoutBinding) bindings[4], (TextView) bindings[3], (TextView) bindings[10]);
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.tvLetter.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so an unset state binds as false flags: the root layout and
        // the title bar both start GONE and the letter text is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        titleBar.invalidateAll();
        searchCityHint.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here as well, checked after this
        // binding's own bits.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (searchCityHint.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Properties
    @Override
    public void setShowLoading(@Nullable Boolean value) {
        this.showLoading = value;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showLoading);
        super.requestRebind();
    }

    @Override
    public void setShowSearchHint(@Nullable Boolean value) {
        // In executeBindings this value sets the visibility of the title bar's root view; null
        // counts as false and hides it.
        this.showSearchHint = value;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showSearchHint);
        super.requestRebind();
    }

    // Listeners
    @Override
    protected boolean onFieldChange(int set, Object binder, int set_object) {
        switch (set) {
            case 0:
                return onTitleBarChanged((CitySearchTitleBarLayoutBinding) binder, set_object);
            case 1:
                return onHintLayoutChanged((SearchCityHintLayoutBinding) binder, set_object);
            default:
                return false;
        }
    }

    private boolean onTitleBarChanged(CitySearchTitleBarLayoutBinding TitleBar, int set_object) {
        // Only a whole-object change (BR._all) of the child is recorded; any other property id
        // returns false and leaves the flags as they were.
        if (set_object == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onHintLayoutChanged(SearchCityHintLayoutBinding HintLayout, int set_object) {
        if (set_object == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the bits in one locked step means a setter called during binding
            // raises a fresh bit for the next pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        String value = this.cityName;
        Boolean value_1 = this.showLoading;
        Boolean value_2 = this.showSearchHint;

        // 0x8 = showLoading, 0x20 = showSearchHint, 0x40 = invalidate all
        long loadingFlags = dirtyFlags & 0x48L;
        // Zero equals View.VISIBLE, so the title bar stays visible unless the hint flag reads
        // false.
        int searchHintVisibility = 0;
        int loadingVisibility;
        if (loadingFlags != 0L) {
            // safeUnbox turns null into false: showLoading null or FALSE gives View.GONE, TRUE
            // gives View.VISIBLE.
            boolean loading = ViewDataBinding.safeUnbox(value_1);
            if (loadingFlags != 0L) {
                if (loading) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            loadingVisibility = loading ? View.VISIBLE : View.GONE;
        } else {
            loadingVisibility = 0;
        }
        long searchHintFlags = dirtyFlags & 0x60L;
        if (searchHintFlags != 0L) {
            boolean searchHint = ViewDataBinding.safeUnbox(value_2);
            if (searchHintFlags != 0L) {
                if (searchHint) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if (!searchHint) {
                searchHintVisibility = View.GONE;
            }
        }

        // Each view is written only under its own mask, so setting one property leaves the other
        // views untouched.
        if ((dirtyFlags & 0x48L) != 0L) {
            this.rootLayout.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            this.titleBar.getRoot().setVisibility(searchHintVisibility);
        }
        // The mask 0x44 includes bit 0x4, raised when cityName is set through setVariable, and
        // 0x40 from invalidateAll.
        if ((dirtyFlags & 0x44L) != 0L) {
            TextViewBindingAdapter.setText(this.tvLetter, value);
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(searchCityHint);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.showLoading == variableId) {
            setShowLoading((Boolean) variable);
        }
        else if (BR.showSearchHint == variableId) {
            setShowSearchHint((Boolean) variable);
        }
        else if (BR.cityName == variableId) {
            // cityName has no typed setter here, so this branch stores it directly and then
            // follows the same lock, notify and rebind steps as the setters.
            this.cityName = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.cityName);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
