/*
 * Binds an ItemFlawTabModel to a LinearLayout that holds one title TextView, using a dirty-bit
 * scheme. setModel and invalidateAll set bits under the instance lock and request a rebind.
 * executeBindings later snapshots and clears those bits, then copies model.title into titleView if
 * either bit was set. The model is a plain field, not an observable, so only setModel or
 * invalidateAll cause the view to change.
 */
package com.cylavik.framework.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.vr.ItemFlawTabModel;
import com.cylavik.framework.service.BR;

public class ItemFlawTabLayoutBindingImpl extends ItemFlawTabLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final LinearLayout linearLayout;
    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full rebind. The constructor's
     * invalidateAll replaces the initial -1 with 0x2.
     */
    private long dirtyFlags = -1L;

    public ItemFlawTabLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Expects two bound views: the root LinearLayout at index 0 and the title TextView at
        // index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private ItemFlawTabLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.linearLayout = (LinearLayout) bindings[0];
        // Clears the view tags that mapBindings used to locate these views.
        this.linearLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the title is set even if setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier model bit is folded into this full rebind.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id leaves the binding unchanged and
        // returns false.
        if (BR.model == variableId) {
            setModel((com.oblalor.android.network.model.vr.ItemFlawTabModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ItemFlawTabModel model) {
        this.model = model;
        synchronized(this) {
            // The bit is set before requestRebind, so the scheduled pass sees the change.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so nothing ever reports a
        // change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setModel that runs during binding
            // sets a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        com.oblalor.android.network.model.vr.ItemFlawTabModel model = this.model;

        // 0x3 covers both bits. For example, after only setModel, dirtyFlags is 0x1 and 0x1 & 0x3
        // is nonzero, so the title is read. A null model leaves modelTitle null, which clears the
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.title
                    modelTitle = model.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
