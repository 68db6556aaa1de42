/*
 * Binds a records layout whose only variable is a click listener. The records text gets one fixed
 * click callback, and each tap is forwarded to whatever listener is set at that moment.
 * setClickListener marks bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2, the only
 * bit executeBindings acts on.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;

public class SellCarPageRecordsLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViews;
    @NonNull
    public final TextView recordsText;
    @NonNull
    public final LinearLayout carInfoLayout;
    @Nullable
    private final View.OnClickListener callback;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;
    @Nullable
    private View.OnClickListener mClickListener;

    public SellCarPageRecordsLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots, so onFieldChange never has a change to report.
        super(bindingComponent, root, 0);
        // Three view slots: the root (0) and the records text (1) come from their binding tags,
        // and the car info layout (2) comes from sViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViews);
        this.carInfoLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recordsText = (TextView) bindings[1];
        this.recordsText.setTag(null);
        setRootTag(root);
        // Created once; its source id 1 comes back in _internalCallbackOnClick.
        this.callback = new OnClickListener(this, 1);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViews = new SparseIntArray();
        sViews.put(R.id.ll_car_info, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation, the only state in which executeBindings attaches the callback.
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

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // The callback is attached only on full invalidation. Listener changes (bit 0x1) need no
        // view update, because the callback reads mClickListener when the text is tapped.
        if ((dirtyFlags & 0x2) != 0) {

            this.recordsText.setOnClickListener(callback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final android.view.View.OnClickListener clickListener = mClickListener;

        // A tap with no listener set is ignored.
        boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false; a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (com.oblalor.android.haoche_c.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
