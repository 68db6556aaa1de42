/*
 * Binds a title bar: setTitleName passes the title to TitleNameBindingAdapter, and one click
 * listener is shared by the back and ivIm buttons. Each button gets its own callback object
 * carrying an id, 1 or 2. A click comes back to _internalCallbackOnClick, which reads the current
 * listener at that moment and passes the clicked view on. Because the listener is read at click
 * time, replacing it needs no change to the views.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.BR;
import com.torsavex.cylavik.bls.common.ui.R;

public class BuyListTitlebarLayoutBindingImpl extends BuyListTitlebarLayoutBinding implements com.torsavex.cylavik.bls.common.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the RelativeLayout is found by id, at slot 4; slots 0 to 3 come from binding tags.
        sViewsWithIds.put(R.id.super_title_bar_custom, 4);
    }
    @NonNull
    private final com.torsavex.cylavik.bls.common.ui.SuperTitleBar mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mBackClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mImClickCallback;

    public BuyListTitlebarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BuyListTitlebarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.ftvTitleName.setTag(null);
        this.ivBack.setTag(null);
        this.ivIm.setTag(null);
        // The root is kept in its own field under its custom title bar type rather than passed to
        // the parent constructor.
        this.mboundView0 = (com.torsavex.cylavik.bls.common.ui.SuperTitleBar) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mBackClickCallback = new com.torsavex.cylavik.bls.common.ui.generated.callback.OnClickListener(this, 1);
        mImClickCallback = new com.torsavex.cylavik.bls.common.ui.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the click callbacks. They are therefore wired
                // on the first bind or after a later invalidateAll, never by the setters.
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
        if (BR.titleName == variableId) {
            setTitleName((String) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleName(@Nullable String TitleName) {
        this.mTitleName = TitleName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleName);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which no mask in executeBindings checks. The new listener still takes effect
     * because the callbacks read mClickListener at click time.
     */
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleName = this.mTitleName;
        // Mask 0x5 covers a new title (0x1) and a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            com.torsavex.cylavik.bls.common.ui.binding.TitleNameBindingAdapter.setTitleName(this.ftvTitleName, titleName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivBack.setOnClickListener(mBackClickCallback);
            this.ivIm.setOnClickListener(mImClickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // The listener is copied into a local once, so a concurrent change cannot make it null
        // between the check and the call. With no listener set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleName
        flag 1 (0x2L): onClickListener
    flag mapping end*/
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
