/*
 * Maps the city popup layout into a fixed slot array, keeps one dirty bit per input and applies
 * the inputs in executeBindings. Each setter stores its value, sets its bit, notifies observers
 * and requests a rebind. executeBindings snapshots and clears the bits, then updates three view
 * visibilities and the city text, each only where a bit in its mask is set. Last, it runs the
 * three nested bindings. Bit 0x80 marks a full rebind, and every mask includes it.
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

public class NewSearchPopCityBindingImpl extends NewSearchPopCityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 12 binding slots. The view in slot 1 holds three included layouts whose
        // bindings go to slots 4, 5 and 6, matching the order of the names and layout resources.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(
            1, new String[] {"title_layout", "city_search_title_bar_layout", "search_city_hint_layout"},
            new int[] {4, 5, 6},
            new int[] {R.layout.title_layout, R.layout.city_search_title_bar_layout,
                R.layout.search_city_hint_layout});
        // Views found by id go into slots 7 through 11. The constructor casts these to
        // contentLayout, confirm, expandListView, sidebar and tvDialog.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 7);
        sViewsWithIds.put(R.id.confirm, 8);
        sViewsWithIds.put(R.id.expandListView, 9);
        sViewsWithIds.put(R.id.sidebar, 10);
        sViewsWithIds.put(R.id.tv_dialog, 11);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-rebind bit 0x80.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView2;

    public NewSearchPopCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NewSearchPopCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields stand for the three nested bindings; onFieldChange numbers
        // them 0 to 2. Slot 2 becomes linearLayout3 and slot 3 becomes tvCity.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[2]
            , (CitySearchTitleBarLayoutBinding) bindings[5]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[7]
            , (ExpandableListView) bindings[9]
            , (SearchCityHintLayoutBinding) bindings[6]
            , (SideBar) bindings[10]
            , (TitleLayoutBinding) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            );
        // The views that receive bound values have their tags cleared, and setRootTag attaches
        // this binding to the root. invalidateAll comes last because it reaches the nested
        // bindings assigned in the super call.
        this.linearLayout3.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[1];
        this.mboundView2.setTag(null);
        this.tvCity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the full-rebind bit takes over any partial bits set
                // earlier. The nested bindings are invalidated too, so their views refresh in the
                // same pass.
                mDirtyFlags = 0x80L;
        }
        titleLayout.invalidateAll();
        searchTitleLayout.invalidateAll();
        searchCityHintLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any bit set or if any nested binding still has
        // work, checked in that order.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (searchTitleLayout.hasPendingBindings()) {
            return true;
        }
        if (searchCityHintLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Not declared in the abstract base. It can be called only through this type or through
     * setVariable with BR.titleText.
     */
    public void setTitleText(@Nullable String titleText) {
        this.mTitleText = titleText;
        synchronized(this) {
            // Bit 0x8 covers only the title text, tested through mask 0x88.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.titleText);
        super.requestRebind();
    }
    @Override
    public void setSearchTitleBarVisible(@Nullable Boolean searchTitleBarVisible) {
        this.mSearchTitleBarVisible = searchTitleBarVisible;
        synchronized(this) {
            // Bit 0x10 is read through mask 0x90, so it affects only the search title bar's
            // visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.searchTitleBarVisible);
        super.requestRebind();
    }
    @Override
    public void setContentVisible(@Nullable Boolean contentVisible) {
        this.mContentVisible = contentVisible;
        synchronized(this) {
            // Bit 0x20 is read through mask 0xa0 and drives the visibility of linearLayout3.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.contentVisible);
        super.requestRebind();
    }
    @Override
    public void setTitleLayoutVisible(@Nullable Boolean titleLayoutVisible) {
        this.mTitleLayoutVisible = titleLayoutVisible;
        synchronized(this) {
            // Bit 0x40 is read through mask 0xc0 and drives the visibility of the title layout
            // root.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.titleLayoutVisible);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Ids 0, 1 and 2 go to the nested-binding handlers. Any other id returns false, which
        // requests no rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeTitleLayout((TitleLayoutBinding) variable, fieldId);
        case 1 :
            return onChangeSearchTitleLayout((CitySearchTitleBarLayoutBinding) variable, fieldId);
        case 2 :
            return onChangeSearchCityHintLayout((SearchCityHintLayoutBinding) variable, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to a whole-binding change (BR._all). Bits 0x1, 0x2 and 0x4 appear in no mask in
     * executeBindings. They keep hasPendingBindings true until the next pass clears them, but they
     * change no view here.
     */
    private boolean onChangeTitleLayout(TitleLayoutBinding TitleLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchTitleLayout(CitySearchTitleBarLayoutBinding SearchTitleLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchCityHintLayout(SearchCityHintLayoutBinding SearchCityHintLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter that runs during binding
        // therefore sets its bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleText = mTitleText;
        java.lang.Boolean searchTitleBarVisible = mSearchTitleBarVisible;
        java.lang.Boolean contentVisible = mContentVisible;
        java.lang.Boolean titleLayoutVisible = mTitleLayoutVisible;
        int searchTitleBarVisibility = 0;
        int contentVisibility = 0;
        int titleLayoutVisibility = 0;

        if ((dirtyFlags & 0x90L) != 0) {
            // safeUnbox maps null to false, so a null flag hides the bar. Example:
            // setSearchTitleBarVisible(true) sets 0x10; 0x10 & 0x90 is nonzero, so the search
            // title bar root becomes VISIBLE. With false or null it becomes GONE.
            boolean searchTitleBarShown = ViewDataBinding.safeUnbox(searchTitleBarVisible);
            if ((dirtyFlags & 0x90L) != 0) {
                if (searchTitleBarShown) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            searchTitleBarVisibility = searchTitleBarShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            boolean contentShown = ViewDataBinding.safeUnbox(contentVisible);
            if ((dirtyFlags & 0xa0L) != 0) {
                if (contentShown) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            contentVisibility = contentShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            boolean titleLayoutShown = ViewDataBinding.safeUnbox(titleLayoutVisible);
            if ((dirtyFlags & 0xc0L) != 0) {
                if (titleLayoutShown) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // titleLayoutVisibility starts at 0, which equals View.VISIBLE, so only a false or
            // null flag changes it, to GONE.
            if (!titleLayoutShown) {
                titleLayoutVisibility = View.GONE;
            }
        }
        // The content flag controls linearLayout3 (slot 2), not contentLayout.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.linearLayout3.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.searchTitleLayout.getRoot().setVisibility(searchTitleBarVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.titleLayout.getRoot().setVisibility(titleLayoutVisibility);
        }
        // Mask 0x88 means the title text is applied on a full rebind or when setTitleText sets
        // bit 0x8.
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.tvCity, titleText);
        }
        // Nested bindings run after this binding's own views, and each applies its own pending
        // changes.
        executeBindingsOn(titleLayout);
        executeBindingsOn(searchTitleLayout);
        executeBindingsOn(searchCityHintLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Sends a variable id to its typed setter and returns false for ids this layout does not
        // declare. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.titleText == variableId) {
            setTitleText((String) variable);
        }
        else if (BR.searchTitleBarVisible == variableId) {
            setSearchTitleBarVisible((Boolean) variable);
        }
        else if (BR.contentVisible == variableId) {
            setContentVisible((Boolean) variable);
        }
        else if (BR.titleLayoutVisible == variableId) {
            setTitleLayoutVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
