/*
 * Binds the permission dialog. The constructor maps the layout's four views into slots, wraps the
 * two buttons in click callbacks and schedules a first binding. executeBindings later installs
 * those callbacks, and each click goes to whatever listener setClickListener last stored, read at
 * click time. mDirtyFlags, guarded by synchronized(this), records what still needs binding.
 */
package com.cylavik.startup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylavik.startup.BR;
import com.cylavik.startup.R;

public class DialogPermissionGuideLayoutBindingImpl extends DialogPermissionGuideLayoutBinding implements com.cylavik.startup.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the content text is found by view id, into slot 3; slots 0 to 2 hold the root
        // LinearLayout and the two buttons, as the casts in the constructor show.
        sViewsWithIds.put(R.id.tv_content, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 marks a listener change and bit 0x2 a full rebind; starting at -1 sets every bit.
     */
    private long mDirtyFlags = -1L;

    public DialogPermissionGuideLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogPermissionGuideLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.cylavik.startup.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.cylavik.startup.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, the only bit executeBindings checks before
                // installing both callbacks.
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
        // The listener variable is keyed by BR.clickListener; any other id is rejected with
        // false.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Sets only bit 0x1, which executeBindings does not act on; the new listener still
            // takes effect because the callbacks read mClickListener when a click arrives.
            mDirtyFlags |= 0x1L;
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
            // Flags are copied and zeroed under the lock, so a change made while bindings run is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(mCallback9);
            this.cancelButton.setOnClickListener(mCallback10);
        }
    }
    // callbacks
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback10;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback, 1 for confirm and 2 for cancel; both call the
        // same listener with the clicked view, so the listener tells them apart by that view, and
        // a null listener makes the click a no-op.
        switch(sourceId) {
            case 1: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
