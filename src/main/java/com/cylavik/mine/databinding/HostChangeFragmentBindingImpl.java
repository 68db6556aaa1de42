/*
 * Binds a layout with a title text, a confirm button and a three-option radio group to one
 * caller-supplied View.OnClickListener. The constructor maps the inflated views into an eight-slot
 * array, wraps itself in two numbered OnClickListener callbacks and schedules a first bind.
 * executeBindings then attaches those callbacks to the title and the button. Each click comes back
 * through onClick with its source id and is forwarded to whatever listener mClickListener holds at
 * that moment, while pending work is tracked in the mDirtyFlags bitmask, read and cleared under
 * the object's monitor.
 */
package com.cylavik.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.BR;
import com.cylavik.mine.R;
import com.cylavik.mine.generated.callback.OnClickListener;

public class HostChangeFragmentBindingImpl extends HostChangeFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id without a binding expression to its slot in the bindings array, 3 through
     * 7; slots 0 to 2 hold the root, the title and the button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_name, 3);
        sViewsWithIds.put(R.id.rg_mode, 4);
        sViewsWithIds.put(R.id.rb_test, 5);
        sViewsWithIds.put(R.id.rb_pre, 6);
        sViewsWithIds.put(R.id.rb_online, 7);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private final android.view.View.OnClickListener clickListenerOne;
    private final android.view.View.OnClickListener clickListenerTwo;

    public HostChangeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indexes 0 to 7; no included layouts are passed because sIncludes is
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HostChangeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioGroup) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the tags mapBindings used to locate these views, so they hold no binding tag
        // afterwards.
        this.btnConfirm.setTag(null);
        this.changeApiTitle.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is attached to the title text and id 2 to the confirm button in
        // executeBindings; onClick switches on these numbers, so both places must stay in step.
        clickListenerOne = new OnClickListener(this, 1);
        clickListenerTwo = new OnClickListener(this, 2);
        // Sets the 0x2 bit so the first executeBindings attaches both callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x2 alone means a full rebind, and it replaces the all-ones
            // starting value of mDirtyFlags.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x1 records the listener change, but executeBindings only acts on 0x2; that is
            // enough because the callbacks read mClickListener when clicked rather than at bind
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and no field change ever dirties
        // this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock means a setter running during this pass
            // sets its bit again for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Only a full invalidation (0x2) re-attaches the two fixed callbacks.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnConfirm.setOnClickListener(clickListenerTwo);
            this.changeApiTitle.setOnClickListener(clickListenerOne);
        }
    }

    // Both click sources forward to the bound click listener, if one is set.
    @Override
    public final void onClick(int mSourceId, android.view.View mCallbackArg) {
        boolean isnull = false;
        switch (mSourceId) {
            case 1: {
                // The listener is read at click time, so a listener set after binding is used
                // without any rebind.
                isnull = (mClickListener) != (null);
                if (isnull) {
                    mClickListener.onClick(mCallbackArg);
                }
                break;
            }
            case 2: {
                isnull = (mClickListener) != (null);
                if (isnull) {
                    mClickListener.onClick(mCallbackArg);
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
