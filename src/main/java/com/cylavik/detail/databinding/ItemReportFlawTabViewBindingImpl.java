/*
 * Concrete binding for one flaw-report tab. setSelected and setTabText store their values, raise
 * dirty bits and request a rebind, and executeBindings later copies the values onto titleText.
 * Only the property whose input changed is written, so a text change leaves the selection state
 * alone, and the reverse. The constructor's call to invalidateAll forces a first pass that writes
 * both values.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylavik.detail.BR;
import com.cylavik.detail.R;

/**
 * Binds the tab text into title_text and marks it selected for the current tab. Dirty bits:
 * 0x1 selected, 0x2 tabText, 0x4 the first pass.
 */
public class ItemReportFlawTabViewBindingImpl extends ItemReportFlawTabViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // title_text fills slot 1 of the array that mapBindings returns; slot 0 is the root
        // LinearLayout.
        sViewsWithIds.put(R.id.title_text, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemReportFlawTabViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemReportFlawTabViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x4, the bit that both checks in executeBindings include, so the next pass
            // writes the selection and the text even if neither setter ran.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.selected == variableId) {
            // A null or non-Boolean value throws during the cast or unboxing rather than making
            // the method return false.
            setSelected((Boolean) variable);
        } else if (BR.tabText == variableId) {
            setTabText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setTabText(@Nullable String tabText) {
        this.mTabText = tabText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tabText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = mSelected;
        String tabText = mTabText;
        // 0x5 covers selected or the first pass. After setTabText alone, dirtyFlags is 0x2, and
        // 0x2 & 0x5 is 0, so the selected state is not rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleText.setSelected(selected);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Reached when 0x2 or 0x4 is set; a null tab text shows as empty.
            this.titleText.setText(tabText);
        }
    }
}
