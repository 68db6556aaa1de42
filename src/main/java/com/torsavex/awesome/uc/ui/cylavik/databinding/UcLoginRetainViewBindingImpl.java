/*
 * Binds the retain layout, wiring cancel and confirm clicks through two numbered callbacks that
 * forward to the current click listener. It watches no observable fields, so only invalidateAll
 * and setClickListener mark it dirty. executeBindings changes views only when the full-rebind bit
 * is set.
 */
package com.torsavex.awesome.uc.ui.cylavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.uc.ui.cylavik.BR;
import com.torsavex.awesome.uc.ui.cylavik.R;
import com.torsavex.awesome.uc.ui.cylavik.generated.callback.OnClickListener;

public class UcLoginRetainViewBindingImpl extends UcLoginRetainViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The message view has an id but no binding, so mapBindings puts it in slot 3; slots 1 and
        // 2 hold the cancel and confirm buttons.
        sViewsWithIds.put(R.id.message, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // click callbacks
    @Nullable
    private final View.OnClickListener cancelClickCallback;
    @Nullable
    private final View.OnClickListener confirmClickCallback;

    public UcLoginRetainViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UcLoginRetainViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are watched. The bindings slots are passed as messageView,
        // cancelButton and confirmButton, in the superclass parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        cancelClickCallback = new OnClickListener(this, 1);
        confirmClickCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings acts on, so this pass attaches both button
                // callbacks.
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
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.message == variableId) {
            setMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    /**
     * Stores the message only; it sets no dirty bit and requests no rebind.
     */
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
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
        View.OnClickListener clickListener = mClickListener;
    if ((dirtyFlags & 0x4L) != 0) {
        this.cancelButton.setOnClickListener(cancelClickCallback);
        this.confirmButton.setOnClickListener(confirmClickCallback);
    }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Cancel (1) and confirm (2) both hand the clicked view to the listener current at click
        // time, which tells them apart by that view. Nothing happens when no listener is set.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag: 0x1L click listener, 0x4L requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
