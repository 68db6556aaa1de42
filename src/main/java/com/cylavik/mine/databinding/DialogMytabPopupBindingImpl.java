/*
 * Binds a popup dialog. The constructor maps the root layout and two images, creates one generated
 * click callback per image with source ids 1 and 2, and calls invalidateAll so that the first
 * executeBindings attaches those callbacks. Clicks arrive in _internalCallbackOnClick, which
 * forwards them to whatever listener is set at click time, so the listener may be set before or
 * after binding. setPopupModel only stores the model. mDirtyFlags is read and cleared under the
 * object's lock.
 */
package com.cylavik.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.BR;
import com.cylavik.mine.model.MyTabPopupModel;

public class DialogMytabPopupBindingImpl extends DialogMytabPopupBinding implements com.cylavik.mine.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private final View.OnClickListener mPopClickCallback;
    private final View.OnClickListener mCloseClickCallback;

    public DialogMytabPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, ivPop at 1 and ivClose at 2, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogMytabPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.ivClose.setTag(null);
        this.ivPop.setTag(null);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Each callback is created once and reused; its id, 1 or 2, selects the branch in
        // _internalCallbackOnClick.
        mPopClickCallback = new com.cylavik.mine.generated.callback.OnClickListener(this, 1);
        mCloseClickCallback = new com.cylavik.mine.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit executeBindings tests, so the callbacks are attached
                // only on this full pass; the 0x2 bit from setClickListener alone does not
                // reattach them.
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
        // Any other variable id returns false.
        if (BR.popupModel == variableId) {
            setPopupModel((MyTabPopupModel.SinglePopupModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPopupModel(@Nullable MyTabPopupModel.SinglePopupModel PopupModel) {
        this.mPopupModel = PopupModel;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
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
        android.view.View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x4L) != 0) {
            // The callbacks are attached, not the listener itself, so later changes to
            // mClickListener take effect without a rebind.
            this.ivClose.setOnClickListener(mCloseClickCallback);
            this.ivPop.setOnClickListener(mPopClickCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once per click; when no listener is set, the click does nothing.
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // Both ids forward to the same listener along with the clicked view, so the listener tells
        // the popup image from the close image by that view.
        switch(sourceId) {
            case 1: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
