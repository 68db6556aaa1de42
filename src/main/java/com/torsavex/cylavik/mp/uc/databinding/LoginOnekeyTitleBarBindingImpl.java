/*
 * Binds the one-key login title bar by attaching one shared click callback to the back image, and
 * each tap is routed back here to whatever clickHandler holds at that moment. The constructor maps
 * the two views, creates the callback with source id 1 and invalidates. The first executeBindings
 * sees bit 2 and attaches the callback; later passes caused only by setClickHandler reattach
 * nothing.
 */
package com.torsavex.cylavik.mp.uc.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torsavex.cylavik.mp.uc.BR;
import com.torsavex.cylavik.mp.uc.generated.callback.OnClickListener;

public class LoginOnekeyTitleBarBindingImpl extends LoginOnekeyTitleBarBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // bit 0b1: clickHandler changed, bit 0b10: full rebind
    private long mDirtyFlags = -1L;

    public LoginOnekeyTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root, which becomes titleBar, and slot 1 becomes backImage,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
    }

    /**
     * Only dirty bit 1 is set here, and executeBindings acts on bit 2 alone. This works because
     * onClick reads clickHandler when the tap happens, not at bind time.
     */
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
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
            // Assigns rather than ORs, so a pending bit 1 is dropped; bit 1 triggers no work in
            // executeBindings, so the pass does the same either way.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private LoginOnekeyTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.oblalor.android.view.SuperTitleBar) bindings[0]
        );
        this.backImage.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Must come after mCallback is created, because the binding pass it schedules hands
        // mCallback to backImage.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs during the pass
            // marks a fresh rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 2, so the callback is attached once; after
        // setClickHandler alone they are 1 and this block is skipped.
        if ((dirtyFlags & 2) != 0) {

            this.backImage.setOnClickListener(mCallback);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.clickHandler;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // A null listener means the tap is ignored. The local copy keeps a concurrent
        // setClickHandler(null) from clearing it between the check and the call.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.clickHandler is accepted; any other id returns false, so the caller knows the
        // variable was not taken.
        if (com.torsavex.cylavik.mp.uc.BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
