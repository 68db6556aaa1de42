/*
 * Binds the city-select fragment layout to three values: whether the search title is shown,
 * whether the button panel is shown, and the text for tvCarNum. The static tables tell mapBindings
 * which slot of the bindings array each view goes into. The constructor passes those views to the
 * superclass and ends with invalidateAll. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings later reads and clears the bits under the lock and updates
 * only the views whose bits are set. The included search layout's binding is nested: invalidation,
 * pending checks, lifecycle owner and execution are all forwarded to it.
 */
package com.torsavex.cylavik.bl.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.BR;

public class FragmentCitySelectBindingImpl extends FragmentCitySelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots in all. Slot 1, the RelativeLayout, hosts the included search
        // layout, whose binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"city_select_search_layout"},
            new int[] {4},
            new int[] {com.torsavex.cylavik.bl.customer.R.layout.city_select_search_layout});
        // These ids give fixed slots 5 to 10 to views that carry no binding expression; they reach
        // the superclass as found and are never updated here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torsavex.cylavik.bl.customer.R.id.view_locate, 5);
        sViewsWithIds.put(com.torsavex.cylavik.bl.customer.R.id.content_layout, 6);
        sViewsWithIds.put(com.torsavex.cylavik.bl.customer.R.id.confirm, 7);
        sViewsWithIds.put(com.torsavex.cylavik.bl.customer.R.id.expandListView, 8);
        sViewsWithIds.put(com.torsavex.cylavik.bl.customer.R.id.sidebar, 9);
        sViewsWithIds.put(com.torsavex.cylavik.bl.customer.R.id.tv_dialog, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentCitySelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an 11-element array indexed by the slot numbers
        // above; the private constructor then casts each entry to its expected type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCitySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Here that is only the included binding, at
        // field id 0, as routed in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.torsavex.cylavik.bl.customer.databinding.CitySelectSearchLayoutBinding) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ExpandableListView) bindings[8]
            , (com.torsavex.cylavik.bls.common.ui.SideBar) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (com.torsavex.cylavik.bl.customer.city.views.CitySelectLocateView) bindings[5]
            );
        // Views that carry expressions have their tags cleared once mapped; setRootTag then links
        // root to this binding.
        this.buttonPanel.setTag(null);
        setContainedBinding(this.citySearchTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCarNum.setTag(null);
        setRootTag(root);
        // Ending the constructor with invalidateAll makes the first executeBindings pass refresh
        // every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and each mask in executeBindings (0x12, 0x18,
                // 0x14) contains it. The plain assignment replaces any pending bits instead of
                // adding to them.
                mDirtyFlags = 0x10L;
        }
        citySearchTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included layout counts as pending for this binding too.
        if (citySearchTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatch is by BR id. An unknown id returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.isShowSearchTitleView == variableId) {
            setSearchShown((java.lang.Boolean) variable);
        }
        else if (BR.carCountNum == variableId) {
            setCarCountNum((java.lang.String) variable);
        }
        else if (BR.isShowBottomView == variableId) {
            setLocateShown((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both observe one lifecycle.
        citySearchTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is citySearchTitle, registered through setContainedBinding in the
                // constructor.
                return onChangeCitySearchTitle((com.torsavex.cylavik.bl.customer.databinding.CitySelectSearchLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCitySearchTitle(com.torsavex.cylavik.bl.customer.databinding.CitySelectSearchLayoutBinding CitySearchTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; any other property change of the
        // included binding returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLocateShown(@Nullable java.lang.Boolean locateShown) {
        // setLocateShown stores into mSearchShown and sets bit 0x8. executeBindings turns that
        // into buttonPanel visibility, so the isShowBottomView id ends up controlling buttonPanel.
        this.mSearchShown = locateShown;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isShowBottomView);
        super.requestRebind();
    }
    @Override
    public void setSearchShown(@Nullable java.lang.Boolean searchShown) {
        // setSearchShown stores into mLocateShown and sets bit 0x2, which drives the visibility of
        // the included search title's root.
        this.mLocateShown = searchShown;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isShowSearchTitleView);
        super.requestRebind();
    }
    public void setCarCountNum(@Nullable java.lang.String carCountNum) {
        // carCountNum is kept in mKeyword, and bit 0x4 sends it to tvCarNum's text.
        this.mKeyword = carCountNum;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.carCountNum);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed together under the lock, so a setter called during
            // this pass sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean locateShown = this.mLocateShown;
        java.lang.String keyword = this.mKeyword;
        java.lang.Boolean searchShown = this.mSearchShown;
        int citySearchTitleVisibility = 0;
        int buttonPanelVisibility = 0;

        // Mask 0x12 means "own bit 0x2 or full refresh". safeUnbox maps null to false, so
        // setSearchShown(null) sets 0x2, 0x2 & 0x12 is nonzero, and the search title becomes GONE.
        if ((dirtyFlags & 0x12L) != 0) {

                // read safeUnbox(locateShown)
                boolean locateShownBoolean1 = ViewDataBinding.safeUnbox(locateShown);
                if((dirtyFlags & 0x12L) != 0) {
                    if(locateShownBoolean1) {
                            // Bits 0x20 to 0x100 only record which branch was taken; nothing later
                            // in this method reads them.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read safeUnbox(locateShown) ? View.VISIBLE : View.GONE
                citySearchTitleVisibility = (locateShownBoolean1) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Same pattern for bit 0x8 (mask 0x18): a null or false value hides buttonPanel with GONE.
        if ((dirtyFlags & 0x18L) != 0) {

                // read safeUnbox(searchShown)
                boolean searchShownBoolean1 = ViewDataBinding.safeUnbox(searchShown);
                if((dirtyFlags & 0x18L) != 0) {
                    if(searchShownBoolean1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read safeUnbox(searchShown) ? View.VISIBLE : View.GONE
                buttonPanelVisibility = (searchShownBoolean1) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.buttonPanel.setVisibility(buttonPanelVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.citySearchTitle.getRoot().setVisibility(citySearchTitleVisibility);
        }
        // Mask 0x14 means the text is rewritten when carCountNum changes or on a full refresh.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarNum, keyword);
        }
        // The nested binding runs after this layout's own views have been updated.
        executeBindingsOn(citySearchTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
