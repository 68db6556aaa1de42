/*
 * Binds the selectable row. Each setter stores its value, sets its own dirty bit under the
 * instance lock, notifies observers and requests a rebind. executeBindings later snapshots and
 * clears the bits and updates only the views whose masks match. The row root gets one fixed click
 * callback that forwards to the current listener, and the selection flag toggles the image between
 * VISIBLE and GONE.
 */
package com.torsavex.cylavik.bls.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.cylavik.bls.common.BR;
import com.torsavex.cylavik.bls.common.generated.callback.OnClickListener;

public class ItemNotifyPermitBindingImpl extends ItemNotifyPermitBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;

    /**
     * Bits are 0x1 title, 0x2 listener, 0x4 selectItem and 0x8 full invalidation. The initial -1
     * is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemNotifyPermitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, all three views are found by binding tag: slot 0 is the root
        // RelativeLayout, slot 1 the label and slot 2 the image.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemNotifyPermitBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
                                        Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );

        // The root and image are kept privately. Clearing each tag removes the binding marker that
        // mapBindings used to find them.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvSelectLabel1.setTag(null);

        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the listener at click time, and with none set the row click is ignored. The source
        // id is not checked, because only one callback exists.
        final android.view.View.OnClickListener listener = onClickListener;
        final boolean onClickListenerJavaLangObjectNull = (listener) != (null);
        if (onClickListenerJavaLangObjectNull) {
            listener.onClick(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewVISIBLEViewGONE = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.Boolean selectItem = this.selectItem;

        boolean boxingselectItem = false;
        // Mask 0xc matches a selection change or a full invalidation. For example,
        // setSelectItem(null) sets 0x4 and safeUnbox turns null into false, so the image becomes
        // GONE; setSelectItem(true) makes it VISIBLE.
        long selectedProp = dirtyFlags & 0xcL;
        if (selectedProp != 0) {
            boxingselectItem = androidx.databinding.ViewDataBinding.safeUnbox(selectItem);
            if (selectedProp != 0) {
                if (boxingselectItem) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            viewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(boxingselectItem) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Only full invalidation attaches the callback. A listener change (0x2) needs no view
        // update, since _internalCallbackOnClick reads the current field on each click.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setVisibility(viewVISIBLEViewGONE);
        }
        // Mask 0x9 applies the title on a title change or a full invalidation. A null title is
        // passed to the adapter unchanged.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvSelectLabel1, title);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending individual bits are replaced by 0x8, whose masks
            // cover every view update.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        } else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.selectItem == variableId) {
            setSelectItem((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectItem(@Nullable java.lang.Boolean selectItem) {

        this.selectItem = selectItem;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selectItem);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
