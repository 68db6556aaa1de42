/*
 * Binds a ReportModel.Item to a report item layout. The item's name goes to an inner text view and
 * its levelDesc to descView, and the container is hidden when the item is null. Setters store
 * their value, set a bit in mDirtyFlags (0x1 item, 0x2 listener; invalidateAll sets 0x4) and
 * request a rebind. executeBindings then updates only the views those bits cover. Container clicks
 * go through one fixed callback that reads the current clickListener when a click happens.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.ReportModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;

public class LayoutReportCheckInfoBindingImpl extends LayoutReportCheckInfoBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The description container id maps to slot 4, which is handed to the base class as
        // flowLayout; recycler_view maps to slot 5.
        sViewsWithIds.put(R.id.report_desc_container, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;
    public LayoutReportCheckInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 is the root FrameLayout, 1 the container, 2 the name text and 3 descView; slots
    // 4 and 5 come from the id table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutReportCheckInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (FlowLayoutWithFixdCellHeight) bindings[4]
            , (TextView) bindings[3]
            );
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.descView.setTag(null);
        setRootTag(root);
        // One callback with source id 1, created once, which calls _internalCallbackOnClick on
        // this binding.
        this.mCallback1  = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
        // Bit 0x4 makes the first pass attach the callback and evaluate the item expressions.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable ReportModel.Item item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x1 limits the next pass to the container's visibility and the two texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2; the new listener takes effect because the
            // callback reads the field at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so updates made during the pass are kept for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String levelDesc = null;
        ReportModel.Item item = this.item;
        int isItemNullViewGONEViewVISIBLE = 0;
        java.lang.String ItemNamenull = null;

        // Mask 0x5 covers item changes and full invalidation. A null item leaves the texts null
        // and makes the container GONE; a non-null item makes it visible, since 0 equals
        // View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean isItemNull = false;

            if (item == null) {
                // read isItemNull
                isItemNull = true;
            } 
            if ((dirtyFlags & 0x5L) != 0) {
                if (isItemNull) {
                        // These bits only record, in the local copy, which branch was taken.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            if (isItemNull) {
                    isItemNullViewGONEViewVISIBLE = View.GONE;
            }
            else {
                    isItemNullViewGONEViewVISIBLE = 0;
            }
            if (item != null) {
                // read Item.levelDesc
                levelDesc = item.levelDesc;
                // read Item.name
                ItemNamenull = item.name;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full invalidation attaches the callback; it stays attached because each click
            // looks up the listener itself.
            this.container.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.container.setVisibility(isItemNullViewGONEViewVISIBLE);
            // An item with name "A" and levelDesc "B" sets this text to "A" and descView to "B"; a
            // null item sets both to null.
            TextViewBindingAdapter.setText(this.mboundView2, ItemNamenull);
            TextViewBindingAdapter.setText(this.descView, levelDesc);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x4, which passes both the 0x4 and 0x5 masks.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // sourceId is not checked, since mCallback1 is the only callback; with no listener set, a
        // click does nothing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type fails its cast.
        if (BR.item == variableId) {
            setItem((ReportModel.Item) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
