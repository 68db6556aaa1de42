/*
 * Concrete binding that maps the inflated layout's views into the base class fields and applies
 * the visible flag to the mask view. mDirtyFlags records pending work: setVisible raises bit 0x1
 * and invalidateAll sets 0x2. executeBindings takes and clears these bits under the object lock
 * before it touches any view. When either bit is set, the mask is hidden while visible is true and
 * shown while it is false.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.view.MyViewPager;

public class FragmentBuyListStrictShopBindingImpl extends FragmentBuyListStrictShopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps layout ids to slots in the bindings array: the pager goes to slot 2 and the
        // indicator to slot 3. Slots 0 and 1 are the root and the mask, which carry binding tags
        // that the constructor clears.
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.indicator, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentBuyListStrictShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching indices 0 to 3 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentBuyListStrictShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast depends on the slot order: 1 is the mask, 3 the indicator and 2 the pager. The
        // count of 0 matches onFieldChange, which tracks no observable fields.
        super(bindingComponent, root, 0, (View) bindings[1], (LinearLayout) bindings[3], (MyViewPager) bindings[2]);
        this.maskView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass applies the default visible value of false and
        // the mask is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the flags instead of ORing them. Because 0x2 lies inside the 0x3 test in
            // executeBindings, the next pass still updates the mask.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a pass has not yet run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of BR.visible and then schedules the pass that actually updates the
        // mask.
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int visibilityGoneInt = 0;
        synchronized (this) {
            // Copies the flags and clears them in one locked step, so a setVisible call made
            // during the pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean whenVisible = this.visible;

        if ((dirtyFlags & 0x3L) != 0) {

            if (whenVisible) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
            // Inverted mapping: visible true gives View.GONE, which hides the mask, and false
            // gives 0, which is View.VISIBLE.
            visibilityGoneInt = whenVisible ? View.GONE : 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.maskView.setVisibility(visibilityGoneInt);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.visible == variableId) {
            // The value is unboxed, so a null variable throws NullPointerException. Any other id
            // returns false.
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
