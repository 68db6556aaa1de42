/*
 * Binds an included title bar layout whose root is a SuperTitleBar and routes taps on its back
 * button to a replaceable click listener. The constructor maps the two tagged views, clears their
 * tags, creates one forwarding callback with source id 1 and schedules a full rebind.
 * executeBindings attaches that callback to the back button only when the full-rebind bit 0x2 is
 * set. A tap travels from the callback through the Listener defaults to onBindingClick, which
 * calls whatever clickListener holds at that moment, so setClickListener only stores the value and
 * requests a rebind.
 */
package com.torsavex.cylavik.mp.uc.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import com.oblalor.android.view.SuperTitleBar;
import com.torsavex.cylavik.mp.uc.BR;
import com.torsavex.cylavik.mp.uc.generated.callback.OnClickListener;

public class LoginLocalTitleBarBindingImpl extends LoginLocalTitleBarBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // No ids are mapped, so both bound views must be tagged in the layout: index 0 the root,
        // index 1 the back button.
        viewIdMap = null;
    }

    @NonNull
    private final SuperTitleBar titleBar;
    @Nullable
    private final View.OnClickListener clickListener6;
    /**
     * Starting at -1 marks every bit dirty until invalidateAll in the constructor replaces it with
     * 0x2.
     */
    private long dirtyFlags = -1L;

    public LoginLocalTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array, so only indexes 0 and 1 exist.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private LoginLocalTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked; the cast throws ClassCastException if the view
        // tagged at index 1 is not an ImageButton.
        super(bindingComponent, root, 0, (ImageButton) bindings[1]);
        this.backButton.setTag(null);
        this.titleBar = (SuperTitleBar) bindings[0];
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        clickListener6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // The listener is read at click time, so setting it needs no view update; the bit only
            // marks pending work.
            dirtyFlags |= 0x1L;
        }
        // Observers registered for BR.clickListener are told of the new value before the rebind is
        // requested.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 triggers attaching the click listener once after a full invalidate.
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a bit set concurrently lands in the next pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // A pass after only setClickListener sees bit 0x1 alone and touches no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(clickListener6);
        }
    }

    @Override
    public final void onBindingClick(int sourceId, View view) {
        // localize variables for thread safety
        View.OnClickListener clickListener1 = clickListener;
        // A null listener means the tap is ignored.
        if (clickListener1 != null) {
            clickListener1.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows it was not consumed; a non-listener value
        // here throws ClassCastException on the cast.
        if (com.torsavex.cylavik.mp.uc.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
