/*
 * Binds one rule-item row: a text value stored by setDesc is rendered through the HTML text
 * adapter into descTv. Setters record a dirty bit under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits, and updates the view only when the desc bit
 * or the full-redraw bit is set. The click listener is accepted but only stored, and never marks
 * anything dirty.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;

public class RtcCollectCouponRuleItemLayoutBindingImpl extends RtcCollectCouponRuleItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids fill slots 2 to 4 of the bindings array; the lower slots hold the root layout
        // and descTv.
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.mark_tv, 3);
        sViewsWithIds.put(R.id.inCallTv, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RtcCollectCouponRuleItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, descTv and the three id-only views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RtcCollectCouponRuleItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.descTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills descTv even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: 0x4 is the full-redraw bit, which the 0x5 mask in
                // executeBindings always matches.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so callers can tell the value was ignored.
        if (BR.desc == variableId) {
            setDesc((String) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDesc(@Nullable String Desc) {
        this.desc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.desc);
        // Schedules executeBindings; several setter calls before it runs merge into one pass
        // through the ORed flags.
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Only stores the listener, with no dirty bit and no rebind, so nothing in this binding
        // redraws for it.
        this.onClickListener = OnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock means a setter racing with this pass puts
            // its bit in the fresh flags and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String collectCouponRule = this.desc;

        // Example: after setDesc alone the flags are 0x1, and 0x1 & 0x5 = 0x1, so the view
        // updates; flags of 0x2 alone give 0 and skip it.
        if ((dirtyFlags & 0x5L) != 0) {
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setHtmlText(this.descTv, collectCouponRule);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): desc
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
