/*
 * Holds the subscribe card binding, which finds its views but updates none of them.
 * setSubscribeCard only stores the card, and executeBindings only clears mDirtyFlags.
 * invalidateAll still sets bit 0x2 and requests a pass, and that pass resets the flags to zero so
 * hasPendingBindings turns false.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bls.common.model.ListCarCardModel;
import com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight;

public class ListLookedSubscribeCardBindingImpl extends ListLookedSubscribeCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The tag layout and bottom view are found by id into slots 1 and 2, while the root
        // LinearLayout at slot 0 is found by its binding tag.
        sViewsWithIds.put(R.id.look_tag, 1);
        sViewsWithIds.put(R.id.bottom_view, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ListLookedSubscribeCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListLookedSubscribeCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] boundingViews) {
        super(bindingComponent, root, 0
                , (View) boundingViews[2]
                , (FlowLayoutWithFixdCellHeight) boundingViews[1]
        );
        // The root layout has no field in the base class, so it is kept privately here, and its
        // tag is cleared so it is not matched again.
        this.rootLayout = (LinearLayout) boundingViews[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.subscribeCard == variableId) {
            setSubscribeCard((ListCarCardModel.SubscribeCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // the card is not bound to any view, so no rebind is requested
    @Override
    public void setSubscribeCard(@Nullable ListCarCardModel.SubscribeCard SubscribeCard) {
        this.subscribeCard = SubscribeCard;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass here does no view work and only resets the flags under the lock, so repeated
        // invalidateAll calls cost just this reset.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
