/*
 * Binds the buy-list fragment's root layout: it finds twenty views and six included sub-layout
 * bindings, passes them to the FragmentBuyNewBinding constructor, and then keeps those included
 * bindings in step with itself. One dirty-flag word, guarded by synchronizing on this instance,
 * records pending work. invalidateAll, the six onChange handlers and executeBindings each read or
 * write that word. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * fan out to the same six included bindings, so a rebind or lifecycle change here reaches every
 * sub-layout. The constructor ends with invalidateAll, so a first full rebind is always scheduled.
 */
package com.cylavik.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.BR;
import com.cylavik.buy.R;

public class FragmentBuyNewBindingImpl extends FragmentBuyNewBinding {

    /**
     * Describes which tagged views contain include tags: for each containing view's slot it lists
     * the included layout names, the slots their bindings fill, and their layout resources.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding tag to the slot in which each found view is stored;
     * slots 3 and 10 to 19 come from here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots, which is the array size passed to mapBindings in the public constructor
        // and covers the highest slot used, 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Slot 0, the root RelativeLayout, includes one layout whose binding lands in slot 9.
        sIncludes.setIncludes(0, 
            new String[] {"layout_list_event_browse_pop"},
            new int[] {9},
            new int[] {R.layout.layout_list_event_browse_pop});
        // Slot 1 includes four layouts whose bindings fill slots 4 through 7 in the listed order;
        // the holiday banner layout here and the error layout below come from another module's R
        // class.
        sIncludes.setIncludes(1, 
            new String[] {"new_buycar_page_search_title_bar_layout", "holiday_banner_layout", "layout_filter_bar", "new_order_layout"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.new_buycar_page_search_title_bar_layout,
                        com.oblalor.android.haoche_c.R.layout.holiday_banner_layout,
                        R.layout.layout_filter_bar,
                        R.layout.new_order_layout});
        // Slot 2 includes the error layout, whose binding is stored in slot 8.
        sIncludes.setIncludes(2, 
            new String[] {"error_layout"},
            new int[] {8},
            new int[] {com.oblalor.android.haoche_c.R.layout.error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_layout, 3);
        sViewsWithIds.put(R.id.top_line, 10);
        sViewsWithIds.put(R.id.ll_ad_fixtop, 11);
        sViewsWithIds.put(R.id.container_title_guide, 12);
        sViewsWithIds.put(R.id.recycle_refresh, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.bubbleListView, 15);
        sViewsWithIds.put(R.id.back_to_browser_btn, 16);
        sViewsWithIds.put(R.id.bg_ll, 17);
        sViewsWithIds.put(R.id.tv_car_count, 18);
        sViewsWithIds.put(R.id.background_view, 19);
    }
    /**
     * Held only in this class; the constructor takes it from slot 2, the view that hosts the
     * error-layout include.
     */
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Used when the layout is inflated: mapBindings walks the view tree under root and fills a
     * 20-slot array from the binding tags, sIncludes and sViewsWithIds, and the private
     * constructor then unpacks that array.
     */
    public FragmentBuyNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentBuyNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields, one per included binding, matching the
        // six cases in onFieldChange; the remaining arguments pick slots from the mapped array and
        // cast them to the parent's parameter types, so a slot change in the static tables must be
        // mirrored here.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (com.oblalor.android.view.imHook.BuyFloatView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) bindings[8]
            , (com.oblalor.android.haoche_c.databinding.HolidayBannerLayoutBinding) bindings[5]
            , (com.cylavik.buy.databinding.NewOrderLayoutBinding) bindings[7]
            , (com.cylavik.buy.databinding.LayoutListEventBrowsePopBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (com.cylavik.buy.databinding.LayoutFilterBarBinding) bindings[6]
            , (android.view.View) bindings[3]
            , (com.oblalor.android.view.FixSmartRefreshLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.cylavik.buy.databinding.NewBuycarPageSearchTitleBarLayoutBinding) bindings[4]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[18]
            );
        // Removes the binding tags that mapBindings used to find these views; the views are
        // already held in fields by this point.
        this.headerLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.searchBarLayout.setTag(null);
        // Records this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single refresh bit and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x100 is set; none of the six field-change handlers uses it, so it marks a full
        // refresh rather than a change in one sub-layout.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Each included binding keeps its own dirty state, so it must be invalidated as well, or
        // its views would not refresh together with this one.
        searchTitleBarBinding.invalidateAll();
        holidayBannerBinding.invalidateAll();
        filterBarBinding.invalidateAll();
        newOrderBinding.invalidateAll();
        errorLayoutBinding.invalidateAll();
        eventBrowsePopBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in this binding is checked first under the lock; each included binding is
        // then asked in turn, and the first one that reports pending work ends the search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchTitleBarBinding.hasPendingBindings()) {
            return true;
        }
        if (holidayBannerBinding.hasPendingBindings()) {
            return true;
        }
        if (filterBarBinding.hasPendingBindings()) {
            return true;
        }
        if (newOrderBinding.hasPendingBindings()) {
            return true;
        }
        if (errorLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (eventBrowsePopBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its setter: BR.d goes to the click listener and BR.s to setTitle,
     * and any other id returns false so the caller knows the variable does not belong to this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.d == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.s == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // Only stores the listener; no dirty bit is set and no rebind is requested.
        this.mClickListener = clickListener;
    }
    public void setTitle(java.lang.String Title) {
        // Stores the given string in mSearchKeyword, likewise without setting a dirty bit or
        // requesting a rebind.
        this.mSearchKeyword = Title;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The parent call sets the owner for this binding, and each included binding then receives
        // the same owner so that every sub-layout follows one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        searchTitleBarBinding.setLifecycleOwner(lifecycleOwner);
        holidayBannerBinding.setLifecycleOwner(lifecycleOwner);
        filterBarBinding.setLifecycleOwner(lifecycleOwner);
        newOrderBinding.setLifecycleOwner(lifecycleOwner);
        errorLayoutBinding.setLifecycleOwner(lifecycleOwner);
        eventBrowsePopBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observable registered in slot localFieldId changes; slots 0 to 5 map to
        // the error layout, holiday banner, new order, event browse pop, search title bar and
        // filter bar bindings, and each handler sets its own bit, from 0x1 up to 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeHolidayBanner((com.oblalor.android.haoche_c.databinding.HolidayBannerLayoutBinding) object, fieldId);
            case 2 :
                return onChangeNewOrder((com.cylavik.buy.databinding.NewOrderLayoutBinding) object, fieldId);
            case 3 :
                return onChangeEventBrowsePop((com.cylavik.buy.databinding.LayoutListEventBrowsePopBinding) object, fieldId);
            case 4 :
                return onChangeSearchTitleBar((com.cylavik.buy.databinding.NewBuycarPageSearchTitleBarLayoutBinding) object, fieldId);
            case 5 :
                return onChangeFilterBar((com.cylavik.buy.databinding.LayoutFilterBarBinding) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is scheduled.
        return false;
    }
    private boolean onChangeErrorLayout(com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding ErrorLayout, int fieldId) {
        // Only a change reported with field id BR.a marks this sub-layout dirty; any other field
        // id is ignored and returns false, and the other five handlers follow the same rule.
        if (fieldId == BR.a) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolidayBanner(com.oblalor.android.haoche_c.databinding.HolidayBannerLayoutBinding HolidayBanner, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewOrder(com.cylavik.buy.databinding.NewOrderLayoutBinding NewOrder, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventBrowsePop(com.cylavik.buy.databinding.LayoutListEventBrowsePopBinding EventBrowsePop, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchTitleBar(com.cylavik.buy.databinding.NewBuycarPageSearchTitleBarLayoutBinding SearchTitleBar, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterBar(com.cylavik.buy.databinding.LayoutFilterBarBinding FilterBar, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset in one locked step, so a change reported while the work
        // below runs sets fresh bits and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No values are set on this binding's own views; the only work is flushing each included
        // binding's pending bindings, in this fixed order.
        executeBindingsOn(searchTitleBarBinding);
        executeBindingsOn(holidayBannerBinding);
        executeBindingsOn(filterBarBinding);
        executeBindingsOn(newOrderBinding);
        executeBindingsOn(errorLayoutBinding);
        executeBindingsOn(eventBrowsePopBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
