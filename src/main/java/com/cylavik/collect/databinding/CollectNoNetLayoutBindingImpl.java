/*
 * Binding for the error layout that routes clicks on the retry view to a replaceable
 * View.OnClickListener. One generated OnClickListener, mCallback1, is installed on the retry view
 * at the first rebind. It calls back into onItemClick, which looks up the current clickListener at
 * click time. Three inner views are matched by id and two by binding tag.
 */
package com.cylavik.collect.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.collect.BR;
import com.cylavik.collect.R;
import com.cylavik.collect.generated.callback.OnClickListener;

public class CollectNoNetLayoutBindingImpl extends CollectNoNetLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_error, 2);
        sViewsWithIds.put(R.id.iv_load_failed, 3);
        // Views with these ids land in slots 2, 3 and 4; slots 0 and 1 come from binding tags.
        sViewsWithIds.put(R.id.tv_no_data_one, 4);
    }

    @Nullable
    private final View.OnClickListener mCallback1;

    public CollectNoNetLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CollectNoNetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root layout, 1 retry view, 2 error layout, 3 error image, 4 error text.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ImageView) bindings[3], (LinearLayout) bindings[2], (TextView) bindings[1], (TextView) bindings[4]);
        this.rootLayout.setTag(null);
        this.retryView.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to onItemClick as sourceId; this binding creates only this one
        // callback.
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Only the full-refresh bit 0x2 installs the callback, so this happens on the first rebind
        // after construction or after invalidateAll. A setClickListener pass sets just 0x1 and
        // needs no reinstall, because the callback reads the field when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.retryView.setOnClickListener(mCallback1);
        }
    }

    // forwards retry clicks to the bound listener, if any
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        boolean clickListenerJavaLangObjectNull = false;
        View.OnClickListener clickListener = this.clickListener;


        // The field is read at click time, so a listener set after the first rebind is used on the
        // very next click without another rebind.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
