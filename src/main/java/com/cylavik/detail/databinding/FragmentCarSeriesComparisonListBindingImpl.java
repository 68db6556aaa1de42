/*
 * Drives the comparison list layout from three inputs. The tip text shows or hides a tip row and
 * sets its text. The comparison flag switches between the no-data include and the content and list
 * views. Loading, together with the comparison flag, decides whether a bottom row is shown. Each
 * setter stores its value, ORs a dirty bit and requests a rebind; executeBindings snapshots the
 * bits, recomputes only the visibilities whose inputs changed, then binds the include.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylavik.detail.BR;
import com.cylavik.detail.R;

public class FragmentCarSeriesComparisonListBindingImpl extends FragmentCarSeriesComparisonListBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static
    {
        // Slot 0, the root layout, includes the no-data layout at slot 6; tv_tip is found by id at
        // slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]
                {
                        "layout_car_comparsion_no_data"
                }, new int[]
                {
                        6
                }, new int[]
                {
                        R.layout.layout_car_comparsion_no_data
                });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tip, 7);
    }

    @NonNull
    private final LinearLayout mboundView1;

    @NonNull
    private final TextView mboundView3;

    @NonNull
    private final LinearLayout mboundView5;

    /**
     * Bits: 0x1 no-data include, 0x2 loading, 0x4 tip text, 0x8 comparison flag, 0x10 full refresh
     * set by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentCarSeriesComparisonListBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                      @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentCarSeriesComparisonListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slot order is 6 no-data include, 2 content layout, 4 list, 0 root, 7 tip view; the one
        // local field is the no-data include.
        super(bindingComponent, root, 1, (LayoutCarComparsionNoDataBinding) bindings[6],
                (LinearLayout) bindings[2], (RecyclerView) bindings[4], (RelativeLayout) bindings[0],
                (TextView) bindings[7]);
        this.contentLayout.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 0x10 is in every mask tested in executeBindings (0x14, 0x18, 0x1a), so a full
            // refresh recomputes all three visibilities and the tip text.
            mDirtyFlags = 0x10L;
        }
        noDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        // Pending while its own bits remain or the no-data include has work of its own.
        if (noDataBinding.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    @Override
    public void setLoading(boolean Loading)
    {
        // Each setter writes its field before setting the bit, so the bind that requestRebind
        // schedules sees the new value.
        this.mLoading = Loading;
        synchronized (this)
        {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setTipText(@Nullable String TipText)
    {
        this.mTipText = TipText;
        synchronized (this)
        {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tipText);
        super.requestRebind();
    }

    @Override
    public void setShowComparison(boolean ShowComparison)
    {
        this.mShowComparison = ShowComparison;
        synchronized (this)
        {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showComparison);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0:
                return onChangeNoDataBinding((LayoutCarComparsionNoDataBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNoDataBinding(LayoutCarComparsionNoDataBinding NoDataBinding, int fieldId)
    {
        // Only a whole-binding change marks the include dirty; other field ids return false.
        if (fieldId == BR._all)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            // Copying and clearing under the lock keeps a change that arrives during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        java.lang.String tipText = mTipText;
        boolean showComparison = mShowComparison;
        int tipTextEmptyViewGONEViewVISIBLE = 0;
        int contentLayoutAndroidVisibilityGoneAndroidVisibilityVisible = 0;
        int bottomViewVISIBLEViewGONE = 0;
        int noDataBindingEVISIBLEViewGONE = 0;
        boolean tipTextEmpty = false;
        // 0x14 means tip text or full refresh; a null or empty tip hides the tip row (GONE), and
        // any non-empty string shows it.
        if ((dirtyFlags & 0x14L) != 0)
        {
            tipTextEmpty = TextUtils.isEmpty(tipText);
            if ((dirtyFlags & 0x14L) != 0)
            {
                if (tipTextEmpty)
                {
                    dirtyFlags |= 0x40L;
                } else
                {
                    dirtyFlags |= 0x20L;
                }
            }

            tipTextEmptyViewGONEViewVISIBLE = ((tipTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x1aL) != 0)
        {
            if ((dirtyFlags & 0x18L) != 0)
            {

                if (showComparison)
                {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                } else
                {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0)
            {

                if (showComparison)
                {
                    dirtyFlags |= 0x4000L;
                } else
                {
                    dirtyFlags |= 0x2000L;
                }
            }

            // With the comparison flag set, the no-data include is VISIBLE and the content layout
            // and list are GONE; with it clear, the reverse.
            if ((dirtyFlags & 0x18L) != 0)
            {
                noDataBindingEVISIBLEViewGONE = ((showComparison) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                contentLayoutAndroidVisibilityGoneAndroidVisibilityVisible = ((showComparison) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0)
        {

            // Only the local copy is forced: comparison mode hides the bottom row as if loading,
            // while mLoading keeps its stored value.
            if (showComparison)
            {
                loading = true;
            }
            if ((dirtyFlags & 0x1aL) != 0)
            {
                if (loading)
                {
                    dirtyFlags |= 0x400L;
                } else
                {
                    dirtyFlags |= 0x200L;
                }
            }

            // Example: loading false and comparison false give VISIBLE; either one true gives
            // GONE.
            bottomViewVISIBLEViewGONE = ((loading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0)
        {
            // The include is shown or hidden through its root view, since the binding itself is
            // not a view.
            this.noDataBinding.getRoot().setVisibility(noDataBindingEVISIBLEViewGONE);
            this.contentLayout.setVisibility(contentLayoutAndroidVisibilityGoneAndroidVisibilityVisible);
            this.recyclerView.setVisibility(contentLayoutAndroidVisibilityGoneAndroidVisibilityVisible);
        }
        if ((dirtyFlags & 0x14L) != 0)
        {
            this.mboundView1.setVisibility(tipTextEmptyViewGONEViewVISIBLE);
            // The tip text and the row's visibility change together, both keyed on 0x14.
            TextViewBindingAdapter.setText(this.mboundView3, tipText);
        }
        if ((dirtyFlags & 0x1aL) != 0)
        {
            this.mboundView5.setVisibility(bottomViewVISIBLEViewGONE);
        }
        // The include binds last, after this layout's own views.
        executeBindingsOn(noDataBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // loading and showComparison need a non-null Boolean: unboxing null throws
        // NullPointerException, and a wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (BR.tipText == variableId) {
            setTipText((String) variable);
        }
        else if (BR.showComparison == variableId) {
            setShowComparison((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
