/*
 * Binds the home fragment layout: the root LinearLayout holds twelve included layouts and
 * twenty-seven plain views located by id. The binding has no expressions of its own and only
 * forwards work to its includes, invalidating, checking, lifecycle-wiring and rebinding each of
 * them in turn. Dirty state is a bit mask guarded by the instance lock: invalidateAll sets one
 * bit, onFieldChange sets a bit for each changed include, and executeBindings clears the mask
 * before rebinding the includes.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylavik.framework.core.service.BannerService;
import com.cylavik.home.BR;
import com.cylavik.home.R;

/**
 * Extends FragmentHomeBinding, which declares the view fields, the includes and the variable
 * fields that the setters below fill.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * The twelve includes sit at binding indexes 1 to 12 under the root at index 0 (ten page
     * modules, the holiday banner and the floating bottom bar); the plain views are found by id at
     * indexes 13 to 39.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; mapBindings puts each found view at that
     * slot.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        // Index 0 is the parent, so the includes are expected directly under the root view. Layout
        // names, slots and layout ids are read as parallel arrays, so the three lists must keep
        // the same order and length.
        sIncludes.setIncludes(0, 
            new String[] {"layout_home_page_module", "layout_home_page_module", "layout_home_page_module", "layout_home_page_module", "layout_home_page_module", "layout_home_page_module", "layout_home_page_module", "layout_home_page_module", "layout_home_page_module", "layout_home_page_module", "holiday_banner_layout", "layout_home_float_bottom_b"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12},
            new int[] {R.layout.layout_home_page_module, R.layout.layout_home_page_module, R.layout.layout_home_page_module, R.layout.layout_home_page_module, R.layout.layout_home_page_module, R.layout.layout_home_page_module, R.layout.layout_home_page_module, R.layout.layout_home_page_module, R.layout.layout_home_page_module, R.layout.layout_home_page_module, R.layout.holiday_banner_layout, R.layout.layout_home_float_bottom_b});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_container, 13);
        sViewsWithIds.put(R.id.maskView, 14);
        sViewsWithIds.put(R.id.refresh_layout, 15);
        sViewsWithIds.put(R.id.floating_view, 16);
        sViewsWithIds.put(R.id.floating_view_b, 17);
        sViewsWithIds.put(R.id.imHookView, 18);
        sViewsWithIds.put(R.id.back_button, 19);
        sViewsWithIds.put(R.id.loading_container, 20);
        sViewsWithIds.put(R.id.popup_container, 21);
        sViewsWithIds.put(R.id.top_bar, 22);
        sViewsWithIds.put(R.id.logo_image, 23);
        sViewsWithIds.put(R.id.search_bar, 24);
        sViewsWithIds.put(R.id.city_text, 25);
        sViewsWithIds.put(R.id.recommendView, 26);
        sViewsWithIds.put(R.id.nested_pager, 27);
        sViewsWithIds.put(R.id.title_bar_view, 28);
        sViewsWithIds.put(R.id.channel_tab, 29);
        sViewsWithIds.put(R.id.channel_pager, 30);
        sViewsWithIds.put(R.id.frame_container, 31);
        sViewsWithIds.put(R.id.top_bg, 32);
        sViewsWithIds.put(R.id.iv_content_bg, 33);
        sViewsWithIds.put(R.id.notice_view, 34);
        sViewsWithIds.put(R.id.float_view, 35);
        sViewsWithIds.put(R.id.fl_bottom_float, 36);
        sViewsWithIds.put(R.id.login_guide_float, 37);
        sViewsWithIds.put(R.id.login_tv, 38);
        sViewsWithIds.put(R.id.container_title_guide, 39);
    }

    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits stay set until the constructor calls invalidateAll, which narrows the mask to one
     * bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills a 40-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve local fields are observed, one per included binding.
        super(bindingComponent, root, 12
            , (android.widget.FrameLayout) bindings[13]
            , (android.view.View) bindings[14]
            , (com.oblalor.android.view.FixSmartRefreshLayout) bindings[15]
            , (com.cylavik.home.databinding.LayoutHomePageModuleBinding) bindings[1]
            , (com.oblalor.android.view.FloatingView) bindings[16]
            , (com.oblalor.android.view.FloatingViewB) bindings[17]
            , (com.oblalor.android.haoche_c.databinding.HolidayBannerLayoutBinding) bindings[11]
            , (com.oblalor.android.view.imHook.ImHookView) bindings[18]
            , (android.widget.ImageButton) bindings[19]
            , (com.cylavik.home.databinding.LayoutHomePageModuleBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[20]
            , (com.cylavik.home.databinding.LayoutHomePageModuleBinding) bindings[3]
            , (com.cylavik.home.databinding.LayoutHomePageModuleBinding) bindings[4]
            , (com.cylavik.home.databinding.LayoutHomePageModuleBinding) bindings[5]
            , (com.cylavik.home.databinding.LayoutHomePageModuleBinding) bindings[6]
            , (com.cylavik.home.databinding.LayoutHomeFloatBottomBBinding) bindings[12]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (com.cylavik.home.databinding.LayoutHomePageModuleBinding) bindings[7]
            , (com.cylavik.home.databinding.LayoutHomePageModuleBinding) bindings[8]
            , (com.cylavik.home.databinding.LayoutHomePageModuleBinding) bindings[9]
            , (com.cylavik.home.databinding.LayoutHomePageModuleBinding) bindings[10]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (com.cylavik.home.recommend.RecommendView) bindings[26]
            , (com.cylavik.home.view.ScrollViewNestedViewPager) bindings[27]
            , (com.cylavik.home.flutter.HomeTitleBarView) bindings[28]
            , (com.cylavik.home.widget.SelectCheckTabLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (com.cylavik.home.view.NoticeView) bindings[34]
            , (com.cylavik.home.view.HomeFloatView) bindings[35]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag the inflater left on the root; setRootTag then stores this binding
        // on the root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks this binding and its includes dirty so the first frame binds everything.
        invalidateAll();
    }

    /** The included bindings in local field order. */
    private ViewDataBinding[] includedBindings() {
        // A fresh array is built on every call, and each caller skips a null entry.
        return new ViewDataBinding[] {moduleTopBanner, moduleEntrance, moduleCarSource, moduleHotSale, moduleRecommend, moduleSecondHand, moduleService, moduleNews, moduleVideo, moduleFooter, holidayBanner, floatBottomBar};
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bits left by onFieldChange are replaced by the
                // single bit 0x8000; any nonzero value still means a rebind is pending.
                mDirtyFlags = 0x8000L;
        }
        for (ViewDataBinding binding : includedBindings()) {
            if (binding != null) binding.invalidateAll();
        }
        // Queues the rebind after the includes are invalidated, so the next pass finds them all
        // dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock; the includes are then asked one by one,
            // stopping at the first that is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        for (ViewDataBinding binding : includedBindings()) {
            if (binding != null && binding.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example: variableId BR.adModel routes to setAdModel with a cast, and a value of the wrong
     * type throws ClassCastException. Ids other than the three handled return false, and
     * setIsLogin has no case here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.adModel == variableId) {
            setAdModel((BannerService.AdModel) variable);
        }
        else if (BR.quickLogin == variableId) {
            setQuickLogin((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter only stores the value; it sets no dirty bit and requests no rebind.
     */
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
    }
    public void setAdModel(BannerService.AdModel AdModel) {
        this.adModel = AdModel;
    }
    public void setIsLogin(Boolean IsLogin) {
        this.isLogin = IsLogin;
    }
    public void setQuickLogin(Boolean QuickLogin) {
        this.mQuickLogin = QuickLogin;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed down so that includes observing LiveData follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        for (ViewDataBinding binding : includedBindings()) {
            if (binding != null) binding.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any whole-object change of an included binding marks this one dirty (one bit each).
        if (localFieldId >= 0 && localFieldId < 12 && fieldId == BR._all) {
            synchronized(this) {
                    // Example: localFieldId 3 gives mDirtyFlags |= 1L << 3, which sets 0x8. A
                    // fieldId other than BR._all, or an id of 12 or more, returns false and leaves
                    // the flags unchanged.
                    mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true tells the library the change was handled, so it requests a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed in one locked step, so a change that arrives during the
            // rebind sets fresh bits for the next pass; the copied value is not used further.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No own expressions to evaluate; only the included layouts are rebound.
        for (ViewDataBinding binding : includedBindings()) {
            // executeBindingsOn runs the include's pending bindings now, within this pass.
            if (binding != null) executeBindingsOn(binding);
        }
    }
}
