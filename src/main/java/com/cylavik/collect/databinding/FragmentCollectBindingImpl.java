/*
 * Binds the root layout of the collect screen. It holds six variables (showNoNet, showNoData,
 * observableFlag, clickListener, couponText, coupon) and records which ones changed as bits in
 * mDirtyFlags. Setters and field-change callbacks only set bits and request a rebind.
 * executeBindings later reads and clears the bits under the lock and derives branch bits above
 * 0x800 for each condition it evaluates. It then writes only the views whose mask overlaps, namely
 * tipText and five included layouts. Clicks on tipText go through mCallback1 to whichever
 * clickListener is current when the click happens.
 */
package com.cylavik.collect.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.cylavik.collect.BR;
import com.cylavik.collect.model.UserCouponModel;

public class FragmentCollectBindingImpl extends FragmentCollectBinding implements com.cylavik.collect.generated.callback.OnClickListener.Listener {

    /**
     * Slot 0 (the root) contains five included layouts at binding indices 2 to 6. The 11 is the
     * size of the bindings array that mapBindings fills.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"collect_title_layout", "collect_bottom_option_layout", "collect_no_data_layout", "collect_bottom_coupon_layout", "collect_no_net_layout"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {com.cylavik.collect.R.layout.collect_title_layout, com.cylavik.collect.R.layout.collect_bottom_option_layout, com.cylavik.collect.R.layout.collect_no_data_layout, com.cylavik.collect.R.layout.collect_bottom_coupon_layout, com.cylavik.collect.R.layout.collect_no_net_layout});
        // Views found by id take indices 7 to 10, after the root at 0, tipText at 1 and the
        // includes at 2 to 6. This matches the index casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylavik.collect.R.id.refresh_view, 7);
        sViewsWithIds.put(com.cylavik.collect.R.id.recyclerView, 8);
        sViewsWithIds.put(com.cylavik.collect.R.id.layout_login_guide, 9);
        sViewsWithIds.put(com.cylavik.collect.R.id.loading_layout, 10);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Looks up every bound view once through mapBindings, then hands the filled array to the
     * private constructor, which casts each slot by its index.
     */
    public FragmentCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable fields: the five included bindings plus
        // observableFlag. These are the six ids 0 to 5 handled in onFieldChange.
        super(bindingComponent, root, 6
            , (com.cylavik.collect.databinding.CollectBottomCouponLayoutBinding) bindings[5]
            , (com.cylavik.collect.databinding.CollectBottomOptionLayoutBinding) bindings[3]
            , (com.torsavex.cylavik.bls.common.ui.LoginGuideBottomView) bindings[9]
            , (com.cylavik.collect.databinding.CollectNoDataLayoutBinding) bindings[4]
            , (com.cylavik.collect.databinding.CollectNoNetLayoutBinding) bindings[6]
            , (com.cylavik.collect.databinding.CollectTitleLayoutBinding) bindings[2]
            , (com.cylavik.framework.core.views.GzLoadingView) bindings[10]
            , (com.torsavex.awesome.swipe.recyclerview.SwipeRecyclerView) bindings[8]
            , (com.torsavex.cylavik.bls.common.ui.FixSmartRefreshLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears any tag on rootLayout and tipText; setRootTag then attaches this binding to root.
        this.rootLayout.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylavik.collect.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-refresh bit, and it replaces any earlier value, including the
                // initial all-ones. Every view-writing mask in executeBindings includes it, so the
                // next pass rewrites all views. The included bindings keep their own flags and are
                // invalidated separately.
                mDirtyFlags = 0x800L;
        }
        titleLayout.invalidateAll();
        bottomOptionLayout.invalidateAll();
        noDataLayout.invalidateAll();
        bottomCouponLayout.invalidateAll();
        noNetLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any included binding does. The
     * checks run in this order and stop at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomOptionLayout.hasPendingBindings()) {
            return true;
        }
        if (noDataLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomCouponLayout.hasPendingBindings()) {
            return true;
        }
        if (noNetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an id this binding does not hold, so the caller can tell unknown
        // variables apart. A recognised id with a value of the wrong type fails with
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.showNoNet == variableId) {
            setShowNoNet((Boolean) variable);
        }
        else if (BR.showNoData == variableId) {
            setShowNoData((boolean) variable);
        }
        else if (BR.observableFlag == variableId) {
            setObservableFlag((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.couponText == variableId) {
            setCouponText((java.lang.String) variable);
        }
        else if (BR.coupon == variableId) {
            setCoupon((com.cylavik.collect.model.UserCouponModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowNoNet(boolean ShowNoNet) {
        this.showNoNet = ShowNoNet;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showNoNet);
        super.requestRebind();
    }
    @Override
    public void setShowNoData(boolean ShowNoData) {
        this.showNoData = ShowNoData;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.showNoData);
        super.requestRebind();
    }
    @Override
    public void setObservableFlag(androidx.databinding.ObservableBoolean ObservableFlag) {
        // Registering the object as local field 2 sends changes inside the ObservableBoolean to
        // onFieldChange case 2, which sets the same 0x4 bit as this setter.
        updateRegistration(2, ObservableFlag);
        this.observableFlag = ObservableFlag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.observableFlag);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Bit 0x100 only matters through mask 0x900, which pushes the listener into four included
        // layouts. tipText keeps mCallback1, which reads this field at click time.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setCouponText(java.lang.String CouponText) {
        this.couponText = CouponText;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.couponText);
        super.requestRebind();
    }
    @Override
    public void setCoupon(com.cylavik.collect.model.UserCouponModel Coupon) {
        this.coupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.coupon);
        super.requestRebind();
    }

    /**
     * Passes the same owner to all five included bindings so that their lifecycle-aware observers
     * follow one owner.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        bottomOptionLayout.setLifecycleOwner(lifecycleOwner);
        noDataLayout.setLifecycleOwner(lifecycleOwner);
        bottomCouponLayout.setLifecycleOwner(lifecycleOwner);
        noNetLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoNetLayout((com.cylavik.collect.databinding.CollectNoNetLayoutBinding) object, fieldId);
            case 1 :
                return onChangeCouponLayout((com.cylavik.collect.databinding.CollectBottomCouponLayoutBinding) object, fieldId);
            case 2 :
                return onChangeShowLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTitleLayout((com.cylavik.collect.databinding.CollectTitleLayoutBinding) object, fieldId);
            case 4 :
                return onChangeNoDataLayout((com.cylavik.collect.databinding.CollectNoDataLayoutBinding) object, fieldId);
            case 5 :
                return onChangeOptionLayout((com.cylavik.collect.databinding.CollectBottomOptionLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoNetLayout(com.cylavik.collect.databinding.CollectNoNetLayoutBinding NoNetLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty. A change to a single
        // property returns false and sets no bit; the other handlers below behave the same way.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeCouponLayout(com.cylavik.collect.databinding.CollectBottomCouponLayoutBinding CouponLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeShowLoading(androidx.databinding.ObservableBoolean ShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.cylavik.collect.databinding.CollectTitleLayoutBinding TitleLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeNoDataLayout(com.cylavik.collect.databinding.CollectNoDataLayoutBinding NoDataLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionLayout(com.cylavik.collect.databinding.CollectBottomOptionLayoutBinding OptionLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the dirty bits under the lock, so a setter that runs during the pass
     * sets bits for the next pass and is not lost. Conditions are then evaluated lazily. Each
     * ternary records its branch as a high bit, for example 0x20000 when !showNoNet is true and
     * 0x10000 otherwise. Later operands are read only when an earlier branch bit shows that they
     * matter. Each view is written only when its mask overlaps the snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showNoNet = this.showNoNet;
        boolean showNoData = this.showNoData;
        ObservableBoolean observableFlag = this.observableFlag;
        View.OnClickListener clickListener = this.clickListener;
        String couponText = this.couponText;
        String couponContent = null;
        UserCouponModel coupon = this.coupon;
        // Zero equals View.VISIBLE, so the coupon layout stays visible unless a branch below sets
        // GONE.
        int bottomCouponLayoutVisibility = 0;
        int bottomOptionLayoutVisibility = 0;
        int tipTextVisibility = 0;
        boolean showNoNetNot = false;
        boolean observableFlagGetValue = false;
        boolean showNoDataOrNoNetNot = false;
        boolean couponTextEmpty = false;
        boolean couponNull = false;
        boolean noNetNotOrCouponTextEmpty = false;
        boolean showNoDataOrCouponNull = false;
        boolean couponContentEmpty = false;
        boolean couponMissing = false;

        // 0xa44 covers every input of the tipText visibility: full refresh, couponText, showNoNet
        // and observableFlag.
        if ((dirtyFlags & 0xa44L) != 0) {
            // read !showNoNet
            showNoNetNot = !showNoNet;
            if ((dirtyFlags & 0xa44L) != 0) {
                if (showNoNetNot) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // 0xcc4 covers every input of the coupon layout visibility: full refresh, coupon,
        // showNoData, showNoNet and observableFlag.
        if ((dirtyFlags & 0xcc4L) != 0) {
            if (showNoData) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
        }
        // Reads the flag only when the flag or a full refresh is dirty. A null observableFlag
        // reads as false, which makes the option layout GONE.
        if ((dirtyFlags & 0x804L) != 0) {
            if (observableFlag != null) {
                // read observableFlag.get()
                observableFlagGetValue = observableFlag.get();
            }
            if ((dirtyFlags & 0x804L) != 0) {
                if (observableFlagGetValue) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // read observableFlag.get() ? View.VISIBLE : View.GONE
            bottomOptionLayoutVisibility = observableFlagGetValue ? View.VISIBLE : View.GONE;
        }
        // 0x1000000 means showNoData is false, so !showNoNet is needed next. It is recomputed here
        // because a pass dirtied only by showNoData (0x80, outside 0xa44) skipped the first block.
        if ((dirtyFlags & 0x1000000L) != 0) {
            // read !showNoNet
            showNoNetNot = !showNoNet;
            if ((dirtyFlags & 0xa44L) != 0) {
                if (showNoNetNot) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // For example, showNoData false and showNoNet true give false, which sets 0x4000000 so
        // that coupon == null is checked next. showNoData true short-circuits to true.
        if ((dirtyFlags & 0xcc4L) != 0) {
            // read showNoData ? true : !showNoNet
            showNoDataOrNoNetNot = showNoData ? true : showNoNetNot;
            if ((dirtyFlags & 0xcc4L) != 0) {
                if (showNoDataOrNoNetNot) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        // 0x10000 is set only when showNoNet is true, the one case in which the emptiness of
        // couponText decides anything.
        if ((dirtyFlags & 0x10000L) != 0) {
            // read TextUtils.isEmpty(couponText)
            couponTextEmpty = TextUtils.isEmpty(couponText);
        }
        if ((dirtyFlags & 0x4000000L) != 0) {
            // read coupon == null
            couponNull = coupon == null;
        }
        if ((dirtyFlags & 0xa44L) != 0) {
            // read !showNoNet ? true : TextUtils.isEmpty(couponText)
            noNetNotOrCouponTextEmpty = showNoNetNot ? true : couponTextEmpty;
            if ((dirtyFlags & 0xa44L) != 0) {
                if (noNetNotOrCouponTextEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0xcc4L) != 0) {
            // read (showNoData ? true : !showNoNet) ? true : coupon == null
            showNoDataOrCouponNull = showNoDataOrNoNetNot ? true : couponNull;
            if ((dirtyFlags & 0xcc4L) != 0) {
                if (showNoDataOrCouponNull) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        // 0x1000 means the tip text could still show, so the flag decides. The flag is read again
        // here because a pass dirtied only by couponText (0x200) never entered the 0x804 block and
        // would otherwise see false.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (observableFlag != null) {
                // read observableFlag.get()
                observableFlagGetValue = observableFlag.get();
            }
            if ((dirtyFlags & 0x804L) != 0) {
                if (observableFlagGetValue) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        // Reached only when showNoData is false, showNoNet is true and coupon is non-null. A null
        // or empty content counts as missing.
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (coupon != null) {
                // read coupon.content
                couponContent = coupon.content;
            }
            // read TextUtils.isEmpty(coupon.content)
            couponContentEmpty = TextUtils.isEmpty(couponContent);
        }
        // Worked case: showNoNet true, a non-empty couponText and a false flag give false at each
        // step, so tipText becomes VISIBLE. showNoNet false, an empty couponText or a true flag
        // each hide it.
        if ((dirtyFlags & 0xa44L) != 0) {
            boolean hideTipText = noNetNotOrCouponTextEmpty ? true : observableFlagGetValue;
            if ((dirtyFlags & 0xa44L) != 0) {
                if (hideTipText) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            tipTextVisibility = hideTipText ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcc4L) != 0) {
            couponMissing = showNoDataOrCouponNull ? true : couponContentEmpty;
            if ((dirtyFlags & 0xcc4L) != 0) {
                if (couponMissing) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // 0x40000 means the coupon is present and showable, so only now does the flag decide. It
        // is re-read for the same reason as in the 0x1000 block.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (observableFlag != null) {
                // read observableFlag.get()
                observableFlagGetValue = observableFlag.get();
            }
            if ((dirtyFlags & 0x804L) != 0) {
                if (observableFlagGetValue) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        // The coupon layout ends up VISIBLE only when showNoData is false, showNoNet is true,
        // coupon has non-empty content and the flag is false. Every other combination sets GONE.
        if ((dirtyFlags & 0xcc4L) != 0) {
            boolean hideCouponLayout = couponMissing ? true : observableFlagGetValue;
            if ((dirtyFlags & 0xcc4L) != 0) {
                if (hideCouponLayout) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if (hideCouponLayout) {
                bottomCouponLayoutVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0xcc4L) != 0) {
            this.bottomCouponLayout.getRoot().setVisibility(bottomCouponLayoutVisibility);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            this.bottomCouponLayout.setVariable(BR.coupon, coupon);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            this.bottomCouponLayout.setVariable(BR.clickListener, clickListener);
            this.bottomOptionLayout.setVariable(BR.clickListener, clickListener);
            this.noNetLayout.setClickListener(clickListener);
            this.titleLayout.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            this.bottomOptionLayout.getRoot().setVisibility(bottomOptionLayoutVisibility);
            this.titleLayout.setExpanded(observableFlag);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            this.noDataLayout.setNoData(showNoNet);
        }
        // Attached only on a full refresh, because mCallback1 never changes and looks up the
        // current clickListener itself.
        if ((dirtyFlags & 0x800L) != 0) {
            this.tipText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, couponText);
        }
        if ((dirtyFlags & 0xa44L) != 0) {
            this.tipText.setVisibility(tipTextVisibility);
        }
        // Included bindings run their own pending work after the values above have been pushed
        // into them, so they draw with this pass's values.
        executeBindingsOn(titleLayout);
        executeBindingsOn(bottomOptionLayout);
        executeBindingsOn(noDataLayout);
        executeBindingsOn(bottomCouponLayout);
        executeBindingsOn(noNetLayout);
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, View callbackView) {
        // Reading the field at click time means a listener set after the last bind still receives
        // tipText clicks. With no listener the click is dropped, and sourceId is not checked.
        View.OnClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onClick(callbackView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
