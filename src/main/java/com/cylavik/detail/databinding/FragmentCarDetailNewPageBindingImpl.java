/*
 * Binds the car detail page layout to its state: a salesman model, four boolean flags and one
 * click listener. Each setter stores its value, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then reads and clears that mask and updates only the views whose inputs changed.
 * The two included layouts, the title bar and the page module, have their own bindings.
 * Invalidation, pending checks and execution are all passed on to them. Clicks from the card, the
 * back button and the header all go through one callback path to the same listener.
 */
package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.detail.BR;
import com.cylavik.detail.R;

public class FragmentCarDetailNewPageBindingImpl extends FragmentCarDetailNewPageBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    /**
     * Has 22 slots, matching the count given to mapBindings. Slot 2, the title bar RelativeLayout,
     * hosts two included layouts that land in slots 14 and 15. Those slots become titleBarBinding
     * and pageModuleBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    /**
     * Lists views that are found by resource id instead of by binding tag, in slots 12, 13 and 16
     * to 21. They reach the superclass as fields, but no binding expression writes to them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = new ViewDataBinding.IncludedLayouts(22);
        sIncludedLayouts.setIncludes(2,
            new String[] {"layout_module_detail_title_bar", "layout_detail_page_module"},
            new int[] {14, 15},
            new int[] {R.layout.layout_module_detail_title_bar,
                R.layout.layout_detail_page_module});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_module_dynamic_remind, 12);
        sViewsWithIds.put(R.id.view_intention_money, 13);
        sViewsWithIds.put(R.id.view_title_shadow, 16);
        sViewsWithIds.put(R.id.view_module_title_anchor, 17);
        sViewsWithIds.put(R.id.ll_back_top, 18);
        sViewsWithIds.put(R.id.float_ad_view, 19);
        sViewsWithIds.put(R.id.rent_car_hook_view, 20);
        sViewsWithIds.put(R.id.iv_triangle_down, 21);
    }
    /**
     * Bit map: 0x1 title bar child changed, 0x2 page module child changed, 0x4 salesmanModel, 0x8
     * floatingShown, 0x10 expanded, 0x20 loading, 0x40 pageLoaded, 0x80 clickListener, 0x100 full
     * invalidation. It starts with every bit set until the constructor's invalidateAll overwrites
     * it with 0x100.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentCarDetailNewPageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludedLayouts, sViewsWithIds));
    }
    /**
     * Casts each mapped slot to the view type the base class expects, so slot order must match the
     * layout. The 2 is the count of observed local fields, which are the two included bindings
     * handled in onFieldChange.
     */
    private FragmentCarDetailNewPageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[10]
            , (android.support.design.widget.TabLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (com.oblalor.android.view.FloatingView) bindings[19]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (com.oblalor.android.view.imHook.RentCarHookView) bindings[20]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.support.design.widget.TabLayout) bindings[3]
            , (android.view.View) bindings[13]
            , (com.cylavik.detail.databinding.LayoutDetailPageModuleBinding) bindings[15]
            , (com.cylavik.detail.databinding.LayoutModuleDetailTitleBarBinding) bindings[14]
            , (android.view.View) bindings[12]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[16]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the tags no
        // longer hold binding markers.
        this.containerLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.titleBarLayout.setTag(null);
        this.bannerImage.setTag(null);
        this.logoImage.setTag(null);
        this.frameLayout.setTag(null);
        this.backButton.setTag(null);
        // The root FrameLayout is slot 0 and is kept only here, not in the base class.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moduleList.setTag(null);
        this.headerLayout.setTag(null);
        this.secondTabLayout.setTag(null);
        this.statusBarView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.cylavik.detail.generated.callback.OnClickListener(this, 3);
        // Each callback is built with this binding and a number. That number is the sourceId
        // switched on in _internalCallbackOnClick: 3 for containerLayout, 2 for backButton, 1 for
        // headerLayout.
        mCallback1 = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.cylavik.detail.generated.callback.OnClickListener(this, 2);
        // Runs last, after every view field is assigned, so the first executeBindings finds 0x100
        // and writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x100 alone makes every block in executeBindings run,
            // because each mask it tests includes 0x100.
            mDirtyFlags = 0x100L;
        }
        // Both children are invalidated too, so the next pass also rebinds the included title bar
        // and page module.
        titleBarBinding.invalidateAll();
        pageModuleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or either included binding does. The
        // lock covers only the own-flag read.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        if (pageModuleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSalesmanModel(@Nullable com.oblalor.android.network.model.detail.SalesmanInfoModel.SalemanModel SalesmanModel) {
        // Each setter below follows the same order: store the field, OR its bit under the lock,
        // notify observers of the property, then request a rebind. Views do not change until
        // executeBindings runs.
        this.mSalesmanModel = SalesmanModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.salesmanModel);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }
    @Override
    public void setFloatingShown(boolean FloatingShown) {
        this.mFloatingShown = FloatingShown;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.floatingShown);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    @Override
    public void setPageLoaded(boolean PageLoaded) {
        this.mPageLoaded = PageLoaded;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.pageLoaded);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Sets bit 0x80, but no block in executeBindings tests that bit. The new listener takes
        // effect because each click reads mClickListener when it happens.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the title bar binding and field 1 is the page module binding, as registered
        // with a local field count of 2. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarBinding((com.cylavik.detail.databinding.LayoutModuleDetailTitleBarBinding) object, fieldId);
            case 1 :
                return onChangePageModuleBinding((com.cylavik.detail.databinding.LayoutDetailPageModuleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarBinding(com.cylavik.detail.databinding.LayoutModuleDetailTitleBarBinding TitleBarBinding, int fieldId) {
        // Only a whole-object change (BR._all) marks the child dirty. A change to a single
        // property of the child is ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageModuleBinding(com.cylavik.detail.databinding.LayoutDetailPageModuleBinding PageModuleBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step. A setter called while views are being
        // written then sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every branch below sees one consistent set of
        // values.
        com.oblalor.android.network.model.detail.SalesmanInfoModel.SalemanModel salesmanModel = mSalesmanModel;
        boolean floatingShown = mFloatingShown;
        boolean expanded = mExpanded;
        boolean loading = mLoading;
        boolean pageLoaded = mPageLoaded;
        java.lang.String salesmanTag = null;
        java.lang.String salesmanAvatar = null;
        boolean salesmanModelNull = false;
        int secondTabLayoutVisibility = 0;
        int frameLayoutVisibility = 0;
        int titleBarLayoutVisibility = 0;
        int moduleListMargin = 0;
        int tabLayoutVisibility = 0;
        boolean salesmanIdEmpty = false;
        int headerLayoutVisibility = 0;
        int statusBarViewVisibility = 0;

        // Runs for a new salesmanModel (0x4) or a full invalidation (0x100). A null model leaves
        // tag and avatar null, so both images are loaded with a null source.
        if ((dirtyFlags & 0x104L) != 0) {

            if (salesmanModel != null) {
                // read salesmanModel.tag
                salesmanTag = salesmanModel.tag;
                // read salesmanModel.avatar
                salesmanAvatar = salesmanModel.avatar;
            }

            // read salesmanModel == null
            salesmanModelNull = (salesmanModel) == (null);
            // The bits set here live only in this local copy. 0x8000 marks a non-null model and is
            // the gate below for reading the model's id.
            if((dirtyFlags & 0x104L) != 0) {
                if(salesmanModelNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }

        // 0x148 covers floatingShown, pageLoaded and full invalidation, because the status bar
        // depends on both flags. The second tab only depends on floatingShown, so it uses the
        // narrower 0x108.
        if ((dirtyFlags & 0x148L) != 0) {

                if ((dirtyFlags & 0x108L) != 0) {
                    if(floatingShown) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x148L) != 0) {
                    if(floatingShown) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                if ((dirtyFlags & 0x108L) != 0) {
                    // read floatingShown ? VISIBLE : GONE
                    secondTabLayoutVisibility = (floatingShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
        }

        // frameLayout and titleBarLayout are always opposite. With expanded true the frame is
        // VISIBLE and the title bar is GONE.
        if ((dirtyFlags & 0x110L) != 0) {

            if((dirtyFlags & 0x110L) != 0) {
                if(expanded) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                }
            }

            // read expanded ? VISIBLE : GONE
            frameLayoutVisibility = (expanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read expanded ? GONE : VISIBLE
            titleBarLayoutVisibility = (expanded) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        // getDimension returns pixels as a float and the cast truncates it. For example, 128.6 px
        // becomes a top-level margin of 128 when loading is true. When loading is false the ds0
        // dimension is used.
        if ((dirtyFlags & 0x120L) != 0) {

            if((dirtyFlags & 0x120L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // read loading ? @dimen/ds128 : @dimen/ds0
            moduleListMargin = (int) ((loading) ? (moduleList.getResources().getDimension(R.dimen.ds128)) : (moduleList.getResources().getDimension(R.dimen.ds0)));
        }

        // The tab strip is shown only once the page has loaded.
        if ((dirtyFlags & 0x140L) != 0) {

            if((dirtyFlags & 0x140L) != 0) {
                if(pageLoaded) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

            // read pageLoaded ? VISIBLE : GONE
            tabLayoutVisibility = (pageLoaded) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // Reached only when 0x8000 was set, meaning a non-null model in this pass.
        // TextUtils.isEmpty is true for both a null and an empty id.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read TextUtils.isEmpty(salesmanModel.id)
                salesmanIdEmpty = android.text.TextUtils.isEmpty((salesmanModel != null) ? (salesmanModel.id) : (null));
        }

        if ((dirtyFlags & 0x800000L) != 0) {

                if ((dirtyFlags & 0x140L) != 0) {
                    if(pageLoaded) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
        }

        // Example: with a null model the header is GONE without looking at the id. A model whose
        // id is "" is also GONE. A model with a non-empty id makes the header VISIBLE.
        if ((dirtyFlags & 0x104L) != 0) {

                // read (salesmanModel == null) ? true : TextUtils.isEmpty(salesmanModel.id)
                boolean hideSalesman = (salesmanModelNull) ? (true) : (salesmanIdEmpty);
                if((dirtyFlags & 0x104L) != 0) {
                    if(hideSalesman) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                headerLayoutVisibility = (hideSalesman) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        // The status bar shows if floatingShown is true, or else if pageLoaded is true. With both
        // false it is GONE. Changing either flag recomputes it against the current value of the
        // other.
        if ((dirtyFlags & 0x148L) != 0) {

            // read floatingShown ? true : pageLoaded
            boolean showStatusBar = (floatingShown) ? (true) : (pageLoaded);
            if((dirtyFlags & 0x148L) != 0) {
                if(showStatusBar) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }

            statusBarViewVisibility = (showStatusBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // Listeners are attached only during a full invalidation, in practice once after
        // construction. Later passes leave them in place.
        if ((dirtyFlags & 0x100L) != 0) {
            this.containerLayout.setOnClickListener(mCallback3);
            this.backButton.setOnClickListener(mCallback2);
            this.headerLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.tabLayout.setVisibility(tabLayoutVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.titleBarLayout.setVisibility(titleBarLayoutVisibility);
            this.frameLayout.setVisibility(frameLayoutVisibility);
        }
        // The avatar goes to bannerImage and the tag image to logoImage. They are reloaded
        // together with the header visibility whenever the salesman model changes.
        if ((dirtyFlags & 0x104L) != 0) {
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.bannerImage, salesmanAvatar, 0, "float_salesman@car_detail", null);
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.logoImage, salesmanTag, 2, "tag_float_salesman@car_detail", null);
            this.headerLayout.setVisibility(headerLayoutVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            com.oblalor.android.base.MarginBindingAdapter.setMargin(this.moduleList, moduleListMargin);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.secondTabLayout.setVisibility(secondTabLayoutVisibility);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            this.statusBarView.setVisibility(statusBarViewVisibility);
        }
        // The included bindings run after this binding's own views, whether or not anything here
        // was dirty.
        executeBindingsOn(titleBarBinding);
        executeBindingsOn(pageModuleBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three click sources forward the clicked view to the same mClickListener. If no
        // listener is set, the click is dropped.
        switch(sourceId) {
            case 3: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Matches variableId against each BR id and calls the typed setter. It returns false,
        // touching nothing, for an id this layout does not declare.
        boolean variableSet = true;
        if (BR.salesmanModel == variableId) {
            setSalesmanModel((com.oblalor.android.network.model.detail.SalesmanInfoModel.SalemanModel) variable);
        }
        else if (BR.expanded == variableId) {
            // Boolean variables are cast and then unboxed, so the caller must pass a non-null
            // Boolean. Any other type fails the cast.
            setExpanded((java.lang.Boolean) variable);
        }
        else if (BR.floatingShown == variableId) {
            setFloatingShown((java.lang.Boolean) variable);
        }
        else if (BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (BR.pageLoaded == variableId) {
            setPageLoaded((java.lang.Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
