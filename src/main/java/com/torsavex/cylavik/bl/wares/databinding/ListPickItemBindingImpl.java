/*
 * Binds one filter option to a row that holds an icon and a title. Setting the option, directly or
 * through setVariable, sets bit 0x1 of a dirty mask and asks for a rebind, while invalidateAll
 * sets bit 0x2 instead. When the rebind runs, executeBindings takes and clears the mask, reads
 * icon and title from the option, hides the icon when its text is empty, loads the icon through
 * the image adapter and writes the title. Every read and write of the mask happens while holding
 * this binding's own lock.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;

public class ListPickItemBindingImpl extends ListPickItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView iconView;
    @NonNull
    private final android.widget.TextView titleView;

    public ListPickItemBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings is told to expect 3 tagged views, with no included layouts and no id map, so
        // the array holds the row, the icon and the title at indexes 0, 1 and 2, which is the
        // order the private constructor casts them in.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                includes, viewIds));
    }

    private ListPickItemBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // A local field count of zero means no observable fields are watched, which is why
        // onFieldChange can only return false.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // mapBindings needed the tag only to locate this view, so it is cleared once the view is
        // held in a field.
        this.rootLayout.setTag(null);
        this.iconView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the row shows the option's values without the caller
        // having to request it.
        invalidateAll();
    }

    /**
     * Starting at -1, with all bits set, makes hasPendingBindings report work even before
     * invalidateAll runs, and the constructor then replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit, and executeBindings tests the mask against 0x3, so
            // either this bit or the option bit 0x1 updates the views.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.model is recognised, and any other id returns false. The cast throws
        // ClassCastException if the value is not an OperationFilterModel.
        if (BR.model == variableId) {
            setOperationFilter((com.torsavex.cylavik.bls.common.model.KeywordModel.OperationFilterModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOperationFilter(@Nullable com.torsavex.cylavik.bls.common.model.KeywordModel.OperationFilterModel OperationFilter) {
        this.operationFilter = OperationFilter;
        synchronized (this) {
            // Bit 0x1 marks the option as changed, and the notify and rebind calls follow the lock
            // so that neither runs while the lock is held.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The mask is copied into a local and zeroed under the lock, so a setter that runs during
        // this pass adds bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelIcon = null;
        com.torsavex.cylavik.bls.common.model.KeywordModel.OperationFilterModel model = operationFilter;
        java.lang.String modelTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelIconIsEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null option, icon and title stay null, TextUtils.isEmpty(null) is true, the
            // icon becomes GONE and the title is set to null.
            if (model != null) {
                // read model.icon
                modelIcon = model.icon;
                // read model.title
                modelTitle = model.title;
            }


            // read TextUtils.isEmpty(model.icon)
            boolean androidxDatabindingViewDataBindingSafeUnboxModelIconIsEmpty = android.text.TextUtils.isEmpty(modelIcon);
            // Bits 0x8 and 0x4 only record which side of the empty test was taken, and nothing
            // later in this method reads them.
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxModelIconIsEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read TextUtils.isEmpty(model.icon) ? View.GONE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxModelIconIsEmptyViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxModelIconIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.iconView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelIconIsEmptyViewGONEViewVISIBLE);
            // The loader is called even when the icon was just hidden, receiving the empty or null
            // value.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.iconView, modelIcon, 0, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
        }
    }
}
