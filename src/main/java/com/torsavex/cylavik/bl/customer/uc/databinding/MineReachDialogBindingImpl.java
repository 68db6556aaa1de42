/*
 * Connects the reach dialog's close button and background image to one shared click listener. Each
 * view gets a fixed callback, id 2 for the close button and id 1 for the background. These
 * callbacks are attached only on a full rebind, flag 0x4, which the constructor triggers. A click
 * reaches _internalCallbackOnClick, which reads the current onClickListener field and forwards the
 * clicked view, so the listener tells the two views apart by that argument. Setting the listener
 * marks bit 0x2 and requests a rebind.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.uc.BR;

public class MineReachDialogBindingImpl extends MineReachDialogBinding implements com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x2 marks a listener change and 0x4 a full rebind; the starting value -1 is replaced by
     * 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener backgroundClickCallback;
    @Nullable
    private final android.view.View.OnClickListener closeClickCallback;

    public MineReachDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MineReachDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.btnClose.setTag(null);
        this.draweeViewBackground.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        backgroundClickCallback = new com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener(this, 1);
        closeClickCallback = new com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts BR.itemModel and BR.onClickListener and returns false for any other id.
        boolean variableSet = true;
        if (BR.itemModel == variableId) {
            setItemModel((com.torsavex.cylavik.bl.customer.uc.mine.reach.ReachInfoModel.SinglePopupModel) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.reach.ReachInfoModel.SinglePopupModel ItemModel) {
        // executeBindings reads no model, so storing the field is all this setter does.
        this.itemModel = ItemModel;
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full rebind attaches the callbacks. Once attached they stay in place, so a later
        // listener change takes effect without touching the views.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnClose.setOnClickListener(closeClickCallback);
            this.draweeViewBackground.setOnClickListener(backgroundClickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onClickListener
        android.view.View.OnClickListener onClickListener = this.onClickListener;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;
        // onClickListener
        android.view.View.OnClickListener onClickListener1 = this.onClickListener;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull1 = false;



        // Both cases read the listener at click time; a null listener means the click is dropped
        // with no error.
        switch(sourceId) {
            case 1: {
                // onClickListener != null
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {



                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // onClickListener != null
                onClickListenerJavaLangObjectNull1 = (onClickListener1) != (null);
                if (onClickListenerJavaLangObjectNull1) {



                    onClickListener1.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
