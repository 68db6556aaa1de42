/*
 * Shows or hides the icon, text and arrow of a bordered row based on three strings. Both images
 * are loaded through DraweeViewBindingAdapter and the text through TextViewBindingAdapter. The
 * setters for iconUrl, arrowIcon and msg each mark their own dirty bit and request a rebind.
 * executeBindings snapshots the bits and rebinds only the views whose mask matches, and bit 0x20
 * from invalidateAll belongs to every mask.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.BR;
import com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter;

public class BorderImageTextViewLayoutBindingImpl extends BorderImageTextViewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public BorderImageTextViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BorderImageTextViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout and slots 1 to 3 are the icon, text and arrow. They are
        // reordered here to match the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.arrowSdv.setTag(null);
        this.imageLl.setTag(null);
        this.sdv.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flags to 0x20 alone triggers all three masks (0x22, 0x24, 0x30) on
                // the next pass.
                mDirtyFlags = 0x20L;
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
        // For iconW and iconH the Integer cast is unboxed into an int parameter, so a null value
        // throws NullPointerException.
        if (BR.iconW == variableId) {
            setIconW((java.lang.Integer) variable);
        }
        else if (BR.iconUrl == variableId) {
            setIconUrl((java.lang.String) variable);
        }
        else if (BR.arrowIcon == variableId) {
            setArrowIcon((java.lang.String) variable);
        }
        else if (BR.iconH == variableId) {
            setIconH((java.lang.Integer) variable);
        }
        else if (BR.msg == variableId) {
            setMsg((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconUrl(@Nullable java.lang.String IconUrl) {
        this.mIconUrl = IconUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.iconUrl);
        super.requestRebind();
    }
    @Override
    public void setMsg(@Nullable java.lang.String Msg) {
        this.mMsg = Msg;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.msg);
        super.requestRebind();
    }
    public void setArrowIcon(@Nullable java.lang.String ArrowIcon) {
        this.mArrowIcon = ArrowIcon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.arrowIcon);
        super.requestRebind();
    }
    /**
     * Only stores the width, with no dirty bit and no rebind; executeBindings does not use it.
     */
    public void setIconW(int IconW) {
        this.mIconW = IconW;
    }
    public void setIconH(int IconH) {
        this.mIconH = IconH;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String iconUrl = this.mIconUrl;
        java.lang.String arrowIcon = this.mArrowIcon;
        java.lang.String msg = this.mMsg;
        int iconUrlVisibility = 0;
        int arrowIconVisibility = 0;
        int msgVisibility = 0;

        // Mask 0x22 combines iconUrl (0x2) with invalidation; a null or empty URL gives GONE.
        if ((dirtyFlags & 0x22L) != 0) {
            boolean iconUrlIsEmpty = TextUtils.isEmpty(iconUrl);
            if ((dirtyFlags & 0x22L) != 0) {
                if (iconUrlIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            iconUrlVisibility = iconUrlIsEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            boolean arrowIconIsEmpty = TextUtils.isEmpty(arrowIcon);
            if ((dirtyFlags & 0x24L) != 0) {
                if (arrowIconIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            arrowIconVisibility = arrowIconIsEmpty ? View.GONE : View.VISIBLE;
        }
        // Mask 0x30 pairs msg (0x10) with invalidation. For example, setMsg(null) sets 0x10, which
        // makes tv GONE while bindText still receives null.
        if ((dirtyFlags & 0x30L) != 0) {
            boolean msgIsEmpty = TextUtils.isEmpty(msg);
            if ((dirtyFlags & 0x30L) != 0) {
                if (msgIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            msgVisibility = msgIsEmpty ? View.GONE : View.VISIBLE;
        }
        // Visibility is set before the image loader is called, and the loader still receives the
        // string even when it is empty.
        if ((dirtyFlags & 0x24L) != 0) {
            this.arrowSdv.setVisibility(arrowIconVisibility);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.arrowSdv, arrowIcon, 0, null, null);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.sdv.setVisibility(iconUrlVisibility);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.sdv, iconUrl, 3, null, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.tv.setVisibility(msgVisibility);
            TextViewBindingAdapter.bindText(this.tv, msg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
