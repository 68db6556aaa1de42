/*
 * Writes noMoreText into a text view inside the footer's root container. The setter marks bit 0x1
 * and schedules a rebind, invalidateAll marks 0x2, and executeBindings copies the current string
 * into the view when either bit is pending.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.BR;

public class LayoutLiveNoMoreBindingImpl extends LayoutLiveNoMoreBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // pending rebind bits; all set until the first invalidateAll()
    private long mDirtyFlags = -1L;
    /**
     * The text view has no public field on the parent type, so this class keeps its own reference
     * from slot 1.
     */
    private final android.widget.TextView tvNoMore;

    public LayoutLiveNoMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root container at 0 and the text view at 1, both found by tag because
        // there is no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutLiveNoMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.layoutRoot.setTag(null);
        this.tvNoMore = (android.widget.TextView) bindings[1];
        this.tvNoMore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Other ids return false; a non-String value for BR.noMoreText throws ClassCastException
        // at the cast.
        if (BR.noMoreText == variableId) {
            setNoMoreText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNoMoreText(String NoMoreText) {
        this.noMoreText = NoMoreText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.noMoreText);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String noMoreText = this.noMoreText;
        // Example: setNoMoreText("No more") sets 0x1, the 0x3 mask matches and the view shows "No
        // more"; a rebind with no bits set writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoMore, noMoreText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
