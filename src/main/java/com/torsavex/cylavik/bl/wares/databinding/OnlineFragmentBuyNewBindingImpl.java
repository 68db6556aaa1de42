/*
 * Maps an inflated view tree to typed fields, links four included child bindings, and draws one
 * value, the brand background string, onto a single image view. The static tables tell mapBindings
 * which array slot each include and id-bearing view fills, and the private constructor casts those
 * slots into the parent's fields. A 64-bit dirty mask, guarded by locking on this object, is
 * shared by the setters, the child change callbacks and executeBindings. Setters and callbacks OR
 * bits in; executeBindings takes and clears them, then renders and runs each child in turn.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;

public class OnlineFragmentBuyNewBindingImpl extends OnlineFragmentBuyNewBinding {

    /**
     * For each setIncludes call, the first number is the container's slot and the int array gives
     * the slots the child bindings land in, so container slot 2 holds two includes placed in slots
     * 6 and 7. The 25 is the total slot count and matches the one given to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slots; slots 0 to 4 are absent because those views are
     * found by tag, and slots 6 to 9 come from sIncludes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, 
            new String[] {"layout_list_event_browse_pop"},
            new int[] {9},
            new int[] {R.layout.layout_list_event_browse_pop});
        sIncludes.setIncludes(2,
            new String[]{"online_buycar_page_search_title_bar_layout", "integration_search_title_bar_layout"},
            new int[]{6, 7},
            new int[]{R.layout.online_buycar_page_search_title_bar_layout,
            R.layout.integration_search_title_bar_layout});
        sIncludes.setIncludes(3, 
            new String[] {"error_layout"},
            new int[] {8},
            new int[] {com.torsavex.cylavik.bls.common.R.layout.error_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_layout, 5);
        sViewsWithIds.put(R.id.view_top_gradient, 10);
        sViewsWithIds.put(R.id.search_bar_view, 11);
        sViewsWithIds.put(R.id.recycle_refresh, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.im_hook_ll, 14);
        sViewsWithIds.put(R.id.bubbleListView, 15);
        sViewsWithIds.put(R.id.zhanwei_hook, 16);
        sViewsWithIds.put(R.id.zhanwei_login_guide, 17);
        sViewsWithIds.put(R.id.layout_login_guide, 18);
        sViewsWithIds.put(R.id.back_to_browser_btn, 19);
        sViewsWithIds.put(R.id.bg_ll, 20);
        sViewsWithIds.put(R.id.tv_car_count, 21);
        sViewsWithIds.put(R.id.background_view, 22);
        sViewsWithIds.put(R.id.top_header_group_ll, 23);
        sViewsWithIds.put(R.id.container_title_guide, 24);
    }
    /**
     * Slot 3, the container of the error layout include; it has no field in the parent class.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OnlineFragmentBuyNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once, filling a 25-element array from the two static tables, and
        // hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private OnlineFragmentBuyNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, one per included binding, matching ids 0 to
        // 3 in onFieldChange. Each cast reads a slot filled from the static tables, so these slot
        // numbers must stay in step with them.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (com.torsavex.cylavik.bls.common.ui.BuyFloatView) bindings[15]
            , (android.widget.LinearLayout) bindings[24]
            , (com.torsavex.cylavik.bls.common.databinding.ErrorLayoutBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (com.torsavex.cylavik.bls.common.ui.LoginGuideBottomView) bindings[18]
            , (com.torsavex.cylavik.bl.wares.databinding.LayoutListEventBrowsePopBinding) bindings[9]
            , (android.view.View) bindings[5]
            , (com.torsavex.cylavik.bl.wares.databinding.IntegrationSearchTitleBarLayoutBinding) bindings[7]
            , (com.torsavex.cylavik.bls.common.ui.FixSmartRefreshLayout) bindings[12]
            , (com.torsavex.cylavik.bls.flexbox.GZFlexBoxRecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.torsavex.cylavik.bl.wares.view.OnlineBuyCarPageSearchBarView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (com.torsavex.cylavik.bls.common.ui.SuperTitleBar) bindings[0]
            , (com.torsavex.cylavik.bl.wares.databinding.OnlineBuycarPageSearchTitleBarLayoutBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            );
        // Registers each included binding as a child; invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings then reach the four children explicitly.
        this.setContainedBinding(this.errorLayout);
        this.setContainedBinding(this.layoutRecommendPopContainer);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[3];
        // Views in slots 0 to 4 were located by their tags during mapBindings; each of those tags
        // is reset to null once the field holds the view.
        this.mboundView0.setTag(null);
        this.setContainedBinding(this.newTitleBar);
        this.rlContent.setTag(null);
        this.searchFloatControl.setTag(null);
        this.superTitleBar.setTag(null);
        this.setContainedBinding(this.titleBar);
        this.viewSelfBrandBg.setTag(null);
        // Tags the root with this binding, then invalidateAll schedules the first render.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the mask. executeBindings tests 0xc0, which is 0x80
                // plus the selfBrandBg bit 0x40, so this forces the brand background to render
                // even if its setter never ran, with null giving GONE.
                mDirtyFlags = 0x80L;
        }
        titleBar.invalidateAll();
        newTitleBar.invalidateAll();
        errorLayout.invalidateAll();
        layoutRecommendPopContainer.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any own bit is set, including child-change bits 0x1 to 0x8, or while any
            // of the four children has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (newTitleBar.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutRecommendPopContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only these three ids are accepted; any other returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
          if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.ceilingUrl == variableId) {
            setCeilingUrl((java.lang.String) variable);
        }
        else if (BR.selfBrandBg == variableId) {
            setSelfBrandBg((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value without a dirty bit or rebind, and executeBindings never reads it, so no
     * view changes.
     */
    public void setCeilingUrl(@Nullable String ceilingUrl) {
        this.mCeilingUrl = ceilingUrl;
    }

    /**
     * The only setter that marks the mask: bit 0x40 makes the next executeBindings redraw the
     * brand background, listeners hear BR.selfBrandBg, and requestRebind schedules the pass.
     */
    public void setSelfBrandBg(@Nullable java.lang.String selfBrandBg) {
        this.mSelfBrandBg = selfBrandBg;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.selfBrandBg);
        super.requestRebind();
    }
    /**
     * Stored only: no view of this layout shows the title.
     */
    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Stored without a dirty bit; executeBindings never reads the listener.
        this.mOnClickListener = OnClickListener;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner goes to each included binding so their observation follows this one.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        newTitleBar.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        layoutRecommendPopContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the error layout and sets 0x1, 1 the browse pop with 0x2, 2 the page search
        // title bar with 0x4, 3 the integration title bar with 0x8; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((com.torsavex.cylavik.bls.common.databinding.ErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLayoutListEventBrowsePop((com.torsavex.cylavik.bl.wares.databinding.LayoutListEventBrowsePopBinding) object, fieldId);
            case 2 :
                return onChangeOnlineBuycarPageSearchTitleBarLayout((com.torsavex.cylavik.bl.wares.databinding.OnlineBuycarPageSearchTitleBarLayoutBinding) object, fieldId);
            case 3 :
                return onChangeIntegrationSearchTitleBarLayout((com.torsavex.cylavik.bl.wares.databinding.IntegrationSearchTitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.torsavex.cylavik.bls.common.databinding.ErrorLayoutBinding ErrorLayout, int fieldId) {
        // Only a whole-object change, BR._all, counts; a single-field change returns false and
        // sets nothing. The bit keeps hasPendingBindings true until executeBindings clears the
        // mask.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutListEventBrowsePop(com.torsavex.cylavik.bl.wares.databinding.LayoutListEventBrowsePopBinding LayoutListEventBrowsePop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnlineBuycarPageSearchTitleBarLayout(com.torsavex.cylavik.bl.wares.databinding.OnlineBuycarPageSearchTitleBarLayoutBinding OnlineBuycarPageSearchTitleBarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIntegrationSearchTitleBarLayout(com.torsavex.cylavik.bl.wares.databinding.IntegrationSearchTitleBarLayoutBinding IntegrationSearchTitleBarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step, so a setter running during the render
        // sets its bit afresh and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String selfBrandBgCom = mSelfBrandBg;
        int selfBrandBgViewVISIBILITYVISIBLEViewGONE = 0;

        // Runs on bit 0x40 from setSelfBrandBg or 0x80 from invalidateAll. TextUtils.isEmpty
        // treats null and "" alike: either gives GONE, while "abc" gives VISIBLE.
        if ((dirtyFlags & 0xc0L) != 0) {

            // read TextUtils.isEmpty(selfBrandBg)
            boolean selfBrandBgJavaLangStringEmpty = android.text.TextUtils.isEmpty(selfBrandBgCom);
            if((dirtyFlags & 0xc0L) != 0) {
                if(selfBrandBgJavaLangStringEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read !TextUtils.isEmpty(selfBrandBg) ? View.VISIBLE : View.GONE
            selfBrandBgViewVISIBILITYVISIBLEViewGONE = ((selfBrandBgJavaLangStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                 {

                    this.viewSelfBrandBg.setVisibility(selfBrandBgViewVISIBILITYVISIBLEViewGONE);
                }
                {

                    // The image adapter receives the raw string even when it is empty and the view
                    // was just hidden.
                    com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.viewSelfBrandBg, selfBrandBgCom, 0, null, null);
                }
        }
        // The children render after this layout's own view, in the same order they are
        // invalidated.
        executeBindingsOn(titleBar);
        executeBindingsOn(newTitleBar);
        executeBindingsOn(errorLayout);
        executeBindingsOn(layoutRecommendPopContainer);
    }
    // dirty flag
    // Variables this layout keeps besides the binding class ones.
    @Nullable
    private java.lang.String mCeilingUrl;
    @Nullable
    private java.lang.String mSelfBrandBg;
    /**
     * All bits start set; the constructor's invalidateAll replaces the mask with 0x80 before the
     * first render.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
