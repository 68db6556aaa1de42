/*
 * Binds a title layout whose root is a SuperTitleBar. Construction maps the two views and attaches
 * one fixed click callback, which routes back-button clicks to whatever listener is currently set.
 * setListener and invalidateAll mark dirty bits under the object lock and request a rebind, and
 * executeBindings later consumes those bits. Because the callback reads mListener at click time, a
 * new listener takes effect without re-attaching anything.
 */
package com.cylavik.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.framework.core.views.SuperTitleBar;
import com.cylavik.message.BR;
import com.cylavik.message.generated.callback.OnClickListener;

public class MsgTitleLayoutBindingImpl extends MsgTitleLayoutBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final SuperTitleBar mRootView;
    // listeners
    private final View.OnClickListener mBackClickCallback;

    public MsgTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of views mapped: index 0 is the root and index 1 is the back button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MsgTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        // Clears the tag used to locate this view during mapping, now that the reference is held
        // in a field.
        this.backButton.setTag(null);
        this.mRootView = (SuperTitleBar) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // listeners
        mBackClickCallback = new OnClickListener(this, 1);
        // Sets the initial-bind bit so the first executeBindings attaches the click callback.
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
        if (BR.listener == variableId) {
            setListener((View.OnClickListener) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 triggers no view change in executeBindings, because the click callback
            // already reads the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared in one locked step, so changes made during binding wait
            // for the next pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener Listener = mListener;
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mBackClickCallback);
        }
    }

    // forwards the back button click to the bound listener, if any
    @Override
    public final void internalCallbackOnClick(int sourceId , View callbackArg) {
        // localize variables for thread safety
        View.OnClickListener Listener = mListener;
        boolean listenerNotNull = (Listener) != (null);
        if (listenerNotNull) {
            Listener.onClick(callbackArg);
        }
    }
    // dirty flags: 0x1L = listener changed, 0x2L = initial binding of the click callback
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
