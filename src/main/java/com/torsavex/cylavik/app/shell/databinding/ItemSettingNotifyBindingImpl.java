/*
 * Keeps two variables and a three-bit dirty mask: setTitle sets 0x1, setOnClickListener sets 0x2,
 * and invalidateAll sets 0x4. Each change then requests a rebind. executeBindings copies and
 * clears the mask under the lock, attaches the click callback only when the full-rebind bit is
 * set, and writes the title text when the title bit or the full-rebind bit is set. A click on the
 * row reaches _internalCallbackOnClick, which forwards it to whatever listener is current.
 */
package com.torsavex.cylavik.app.shell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.app.shell.BR;
import com.torsavex.cylavik.app.shell.R;

/**
 * Binds R.layout.item_setting_notify: the title (slot 1) shows the title variable, the row root
 * (slot 0) calls the onClickListener variable through a generated callback, and the check mark
 * (slot 2) is only looked up by id.
 */
public class ItemSettingNotifyBindingImpl extends ItemSettingNotifyBinding implements com.torsavex.cylavik.app.shell.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the check mark is found by id. It takes slot 2 because it has no binding expression
        // and so carries no binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_check_item, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemSettingNotifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root, the title and the check mark.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSettingNotifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The check mark from slot 2 is passed before the title from slot 1, to match the parent
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the root and the title once mapBindings has used them.
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torsavex.cylavik.app.shell.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x4, which executeBindings treats as a full pass. The first pass therefore
        // attaches the click callback and writes the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because 0x4 passes both of the masks tested in
                // executeBindings.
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
        // The BR id chooses the setter to run. An unknown id changes nothing and returns false,
        // which lets the caller tell that this row does not have that variable.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x1 marks the title. notifyPropertyChanged informs observers of this binding
            // before the rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x2 is set here, but executeBindings tests only the masks 0x4 and 0x5. A new
            // listener needs no view update, because the click callback reads mOnClickListener
            // when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A row observes no objects, so no field change can mark it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once means the text written in this pass comes from a single value of
        // mTitle.
        java.lang.String title = mTitle;
        // The click callback reads the listener at click time, so it is attached once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Mask 0x5 combines the title bit 0x1 and the full-rebind bit 0x4. For example, after
        // setTitle alone the flags are 0x1, and 0x1 & 0x5 = 0x1, so the text is written. After
        // setOnClickListener alone, 0x2 & 0x5 = 0, so nothing is written.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        // With no listener set, a click does nothing. sourceId is not checked because this row has
        // only one callback, id 1.
        if (onClickListenerJavaLangObjectNull) {
            onClickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
