/*
 * Fills the icon-plus-text layout from an image url and a message, hiding each view when its value
 * is empty. Setting the url or the message stores it, sets a dirty bit and requests a rebind.
 * executeBindings then applies visibility and content only for the parts whose bits are set. The
 * icon width and height setters store their values but mark nothing dirty, and neither value is
 * read when binding.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bls.common.ui.BR;

public class FunctionTagImageTextViewLayoutBindingImpl extends FunctionTagImageTextViewLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    /**
     * Dirty bits are 0x2 icon url, 0x8 message and 0x10 full refresh. invalidateAll writes 0x10,
     * which is included in both masks 0x12 and 0x18.
     */
    private long mDirtyFlags = -1L;

    public FunctionTagImageTextViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all filled from the layout without an id table because viewIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }
    private FunctionTagImageTextViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imageLl.setTag(null);
        this.sdv.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (BR.iconW == variableId) {
            // The int cast unboxes, so a null or non-Integer value for width or height throws
            // instead of returning false.
            setIconW((int) variable);
        }
        else if (BR.iconUrl == variableId) {
            setIconUrl((String) variable);
        }
        else if (BR.iconH == variableId) {
            setIconH((int) variable);
        }
        else if (BR.msg == variableId) {
            setMsg((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconUrl(@Nullable String iconUrl) {
        this.mIconUrl = iconUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.iconUrl);
        super.requestRebind();
    }
    @Override
    public void setMsg(@Nullable String msg) {
        this.mMsg = msg;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.msg);
        super.requestRebind();
    }
    /**
     * Stores the value only: there is no dirty bit and no rebind, so a width change alone does not
     * start a pass.
     */
    public void setIconW(int IconW) {
        this.mIconW = IconW;
    }
    public void setIconH(int IconH) {
        this.mIconH = IconH;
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
        java.lang.String iconUrl = mIconUrl;
        boolean iconUrlEmpty = false;
        java.lang.String msg = mMsg;
        boolean msgEmpty = false;
        int iconUrlEmptyViewGONEViewVISIBLE = 0;
        int msgEmptyViewGONEViewVISIBLE = 0;

        // Mask 0x12 is url or full refresh. TextUtils.isEmpty treats null and "" alike, so either
        // gives GONE; a url such as "img.png" gives VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {



                // read TextUtils.isEmpty(iconUrl)
                iconUrlEmpty = android.text.TextUtils.isEmpty(iconUrl);
            if((dirtyFlags & 0x12L) != 0) {
                if(iconUrlEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read TextUtils.isEmpty(iconUrl) ? View.GONE : View.VISIBLE
                iconUrlEmptyViewGONEViewVISIBLE = ((iconUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x18 is message or full refresh, with the same empty rule: a null message hides the
        // message view and sets its text to null.
        if ((dirtyFlags & 0x18L) != 0) {



                // read TextUtils.isEmpty(msg)
                msgEmpty = android.text.TextUtils.isEmpty(msg);
            if((dirtyFlags & 0x18L) != 0) {
                if(msgEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE
                msgEmptyViewGONEViewVISIBLE = ((msgEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.sdv.setVisibility(iconUrlEmptyViewGONEViewVISIBLE);
            // The image loader is called whatever the visibility, so an empty url is still passed
            // on while the view is hidden.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.sdv, iconUrl, 0, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, msg);
            this.tv.setVisibility(msgEmptyViewGONEViewVISIBLE);
        }
    }
}
