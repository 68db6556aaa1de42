/*
 * Binds a root LinearLayout holding three row layouts and three dividers to eight nested ad
 * bindings: five of one ad layout and three of a text ad layout. The constructor maps the inflated
 * views into fifteen slots, hands the rows, dividers and nested bindings to the parent class, and
 * then marks everything dirty. A change notice from a nested binding sets that binding's own bit
 * in mDirtyFlags. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to the nested bindings.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.home.BR;
import com.cylavik.home.R;

@SuppressWarnings("unchecked")
public class LayoutModuleHomeCarHotBindingImpl extends LayoutModuleHomeCarHotBinding {

    /**
     * Built once in the static block and shared by every instance; its slot numbers must agree
     * with the indices the private constructor casts from.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three divider ids to slots 12, 13 and 14, so mapBindings places those views in the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root, 1 to 3 are the rows, 4 to 11 are the included bindings and
        // 12 to 14 are the dividers. The count must match the 15 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Row slot 1 includes the same ad layout twice, which fills slots 4 and 5.
        sIncludes.setIncludes(1,
                new String[] {"layout_home_ad_for_used", "layout_home_ad_for_used"},
                new int[] {4, 5},
                new int[] {R.layout.layout_home_ad_for_used,
                        R.layout.layout_home_ad_for_used});
        sIncludes.setIncludes(2,
                new String[] {"layout_home_ad_for_used", "layout_home_ad_for_used", "layout_home_ad_for_used"},
                new int[] {6, 7, 8},
                new int[] {R.layout.layout_home_ad_for_used,
                        R.layout.layout_home_ad_for_used,
                        R.layout.layout_home_ad_for_used});
        // Row slot 3 is the only row that includes the text ad layout, which fills slots 9 to 11.
        sIncludes.setIncludes(3,
                new String[] {"layout_home_text_ad_for_used", "layout_home_text_ad_for_used", "layout_home_text_ad_for_used"},
                new int[] {9, 10, 11},
                new int[] {R.layout.layout_home_text_ad_for_used,
                        R.layout.layout_home_text_ad_for_used,
                        R.layout.layout_home_text_ad_for_used});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider_one, 12);
        sViewsWithIds.put(R.id.divider_two, 13);
        sViewsWithIds.put(R.id.divider_three, 14);
    }
    /**
     * Slot 0 is the only mapped slot not passed to the parent constructor, so it is held here.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutModuleHomeCarHotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree into a 15-element array and then delegates; every cast in the private
        // constructor relies on the slot plan in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutModuleHomeCarHotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of locally observed fields, one per nested binding, matching the
        // eight cases in onFieldChange and the per-child bits 0x1 to 0x80.
        super(bindingComponent, root, 8
            , (LayoutHomeAdForUsedBinding) bindings[4]
            , (LayoutHomeAdForUsedBinding) bindings[5]
            , (LayoutHomeAdForUsedBinding) bindings[6]
            , (LayoutHomeAdForUsedBinding) bindings[7]
            , (LayoutHomeAdForUsedBinding) bindings[8]
            , (LayoutHomeTextAdForUsedBinding) bindings[9]
            , (LayoutHomeTextAdForUsedBinding) bindings[10]
            , (LayoutHomeTextAdForUsedBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            );
        // Clears the mapping tags on the rows once they are held in fields.
        this.carHotLayout1.setTag(null);
        this.carHotLayout2.setTag(null);
        this.carHotLayout3.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view, then marks everything dirty so the first pass
        // runs every nested binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x100 is the bit just above the eight per-child bits, so the
        // flags are non-zero after this whatever they held before.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        carHotAd1.invalidateAll();
        carHotAd2.invalidateAll();
        carHotAd3.invalidateAll();
        carHotAd4.invalidateAll();
        carHotAd5.invalidateAll();
        carHotTextAd1.invalidateAll();
        carHotTextAd2.invalidateAll();
        carHotTextAd3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock first. The nested checks run outside the lock and
        // stop at the first binding with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (carHotAd1.hasPendingBindings()) {
            return true;
        }
        if (carHotAd2.hasPendingBindings()) {
            return true;
        }
        if (carHotAd3.hasPendingBindings()) {
            return true;
        }
        if (carHotAd4.hasPendingBindings()) {
            return true;
        }
        if (carHotAd5.hasPendingBindings()) {
            return true;
        }
        if (carHotTextAd1.hasPendingBindings()) {
            return true;
        }
        if (carHotTextAd2.hasPendingBindings()) {
            return true;
        }
        if (carHotTextAd3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives every nested binding the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        carHotAd1.setLifecycleOwner(lifecycleOwner);
        carHotAd2.setLifecycleOwner(lifecycleOwner);
        carHotAd3.setLifecycleOwner(lifecycleOwner);
        carHotAd4.setLifecycleOwner(lifecycleOwner);
        carHotAd5.setLifecycleOwner(lifecycleOwner);
        carHotTextAd1.setLifecycleOwner(lifecycleOwner);
        carHotTextAd2.setLifecycleOwner(lifecycleOwner);
        carHotTextAd3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId order differs from constructor order. 0 is carHotTextAd1 (0x1), 1 to 3
        // are carHotAd1 to carHotAd3 (0x2, 0x4, 0x8), 4 and 5 are carHotTextAd2 and carHotTextAd3
        // (0x10, 0x20), and 6 and 7 are carHotAd4 and carHotAd5 (0x40, 0x80). Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onCarHotTextAd1((LayoutHomeTextAdForUsedBinding) object, fieldId);
            case 1 :
                return onCarHotAd1((LayoutHomeAdForUsedBinding) object, fieldId);
            case 2 :
                return onCarHotAd2((LayoutHomeAdForUsedBinding) object, fieldId);
            case 3 :
                return onCarHotAd3((LayoutHomeAdForUsedBinding) object, fieldId);
            case 4 :
                return onCarHotTextAd2((LayoutHomeTextAdForUsedBinding) object, fieldId);
            case 5 :
                return onCarHotTextAd3((LayoutHomeTextAdForUsedBinding) object, fieldId);
            case 6 :
                return onCarHotAd4((LayoutHomeAdForUsedBinding) object, fieldId);
            case 7 :
                return onCarHotAd5((LayoutHomeAdForUsedBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notice with fieldId BR.a is counted. It sets this child's bit and returns true; any
     * other fieldId returns false and leaves the flags unchanged.
     */
    private boolean onCarHotTextAd1(LayoutHomeTextAdForUsedBinding binding, int fieldId) {
        if (fieldId == BR.a) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCarHotAd1(LayoutHomeAdForUsedBinding binding, int fieldId) {
        if (fieldId == BR.a) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCarHotAd2(LayoutHomeAdForUsedBinding binding, int fieldId) {
        if (fieldId == BR.a) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCarHotAd3(LayoutHomeAdForUsedBinding binding, int fieldId) {
        if (fieldId == BR.a) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onCarHotTextAd2(LayoutHomeTextAdForUsedBinding binding, int fieldId) {
        if (fieldId == BR.a) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onCarHotTextAd3(LayoutHomeTextAdForUsedBinding binding, int fieldId) {
        if (fieldId == BR.a) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: flags at 0 plus a BR.a notice from carHotAd4 give 0x40, so hasPendingBindings
     * returns true until executeBindings resets the flags to 0.
     */
    private boolean onCarHotAd4(LayoutHomeAdForUsedBinding binding, int fieldId) {
        if (fieldId == BR.a) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onCarHotAd5(LayoutHomeAdForUsedBinding binding, int fieldId) {
        if (fieldId == BR.a) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed together under the lock, so a notice arriving during
        // this pass sets a fresh bit instead of being wiped. Each nested binding is then executed
        // in turn, whether or not its bit was set.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(carHotAd1);
        executeBindingsOn(carHotAd2);
        executeBindingsOn(carHotAd3);
        executeBindingsOn(carHotAd4);
        executeBindingsOn(carHotAd5);
        executeBindingsOn(carHotTextAd1);
        executeBindingsOn(carHotTextAd2);
        executeBindingsOn(carHotTextAd3);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
