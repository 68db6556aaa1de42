/*
 * Binds the shortcut button. The setters store the listener, icon URL or label and set bits 0x1,
 * 0x2 and 0x4; invalidateAll sets the full-refresh bit 0x8. executeBindings derives icon
 * visibility from whether the URL is empty, loads the icon and sets the label text. On full
 * refresh it attaches a fixed click callback to the label, which reads the current mClickListener
 * at click time, so changing the listener needs no rebind.
 */
package com.oblalor.android.haoche_c.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.BR;

public class ItemImButtonShortcutBindingImpl extends ItemImButtonShortcutBinding implements com.oblalor.android.haoche_c.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All three views carry binding expressions, so none has to be found by id.
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ItemImButtonShortcutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemImButtonShortcutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.imageUrl == variableId) {
            setIconUrl((java.lang.String) variable);
        }
        else if (BR.text == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setIconUrl(java.lang.String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    @Override
    public void setLabel(java.lang.String text) {
        this.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.text);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int iconVisibility = 0;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String imageUrl = mImageUrl;
        java.lang.String text = mText;

        // 0xa is the URL bit 0x2 plus full refresh 0x8; for example, setIconUrl("") gives flags
        // 0x2, isEmpty is true and the icon gets visibility 8 (GONE).
        if ((dirtyFlags & 0xaL) != 0) {

                // read TextUtils.isEmpty(imageUrl)
                boolean imageUrlEmpty = TextUtils.isEmpty(imageUrl);
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= imageUrlEmpty ? 0x20L : 0x10L;
            }
            // the icon is hidden when there is no image url
            iconVisibility = imageUrlEmpty ? 8 : 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {

                this.iconView.setVisibility(iconVisibility);
            // Still runs for an empty or null URL; the icon is then hidden by the visibility set
            // just above.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.iconView, imageUrl, 0, "small@list", (java.lang.String) null);
        }
        // 0xc is the label bit 0x4 plus full refresh 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, text);
        }
        // The callback object never changes, so it is attached only on full refresh; a new
        // listener from setClickListener is picked up at click time instead.
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached to the label only, so clicks on the icon or the root layout do not reach
            // the callback.
            this.labelView.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // With no listener set, or after setting null, a click is ignored.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            // Passes on the clicked view, which is the label because the callback is attached only
            // there.
            clickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
