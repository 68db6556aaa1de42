/*
 * Concrete binding for a three-view tree mapped by binding tags: root, text and icon.
 * setClickListener stores the listener and sets bit 0x1. executeBindings attaches the two
 * callbacks only when the invalidate-all bit 0x2 is set, which the constructor guarantees for the
 * first pass. Clicks pass through _internalCallbackOnClick, which reads mClickListener at that
 * moment, so a new listener takes effect on the next click without touching the views.
 */
package com.cylavik.detail.databinding;

import com.cylavik.detail.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class DialogNotificationPopupBindingImpl extends DialogNotificationPopupBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids and no includes, so views are found only by binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mIconClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mTextClickCallback;

    public DialogNotificationPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 text, 2 icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogNotificationPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes icon then text, hence slots 2 then 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.iconView.setTag(null);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mIconClickCallback = new com.cylavik.detail.generated.callback.OnClickListener(this, 2);
        mTextClickCallback = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones mask with just the invalidate-all bit.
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
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x1 alone still makes hasPendingBindings true, although executeBindings has no
            // branch for it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.cylavik.detail.BR.clickListener);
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
        // Only 0x2 is tested; for example, a mask of 0x1 clears the flags and changes nothing on
        // screen.
        if ((dirtyFlags & 0x2L) != 0) {

            this.iconView.setOnClickListener(mIconClickCallback);
            this.textView.setOnClickListener(mTextClickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Both cases pass the clicked view to the same listener; if mClickListener is null the
        // click does nothing.
        switch(sourceId) {
            case 2: {
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(view);
                }
                break;
            }
            case 1: {
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(view);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, signalling the variable does not belong to this layout.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
