/*
 * Concrete binding for the add-contact card. It maps the inflated views into the base-class
 * fields, records changed bindable values as bits in mDirtyFlags, and copies those values onto the
 * views in executeBindings. Setters only set a bit and request a rebind; executeBindings later
 * snapshots and clears the bits under the same lock and updates only the views whose bits are set.
 * Clicks on the add image and on the close area pass through two callback objects into
 * _internalCallbackOnClick, which forwards both to the single bound listener.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.communicate.BR;

public class DealerImAddWechatBindingImpl extends DealerImAddWechatBinding implements com.torsavex.cylavik.bl.customer.communicate.generated.callback.OnClickListener.Listener {

    @Nullable
    private final android.view.View.OnClickListener mAddWechatClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mCloseClickCallback;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, every view this class uses is located
        // through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mPersonNameView;
    @NonNull
    private final android.widget.TextView mDescView;
    // bits of the properties that still need to be bound
    private long mDirtyFlags = -1L;

    public DealerImAddWechatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DealerImAddWechatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are 0 content row, 1 close area, 2 icon, 3 name text, 4 description text and
        // 5 add image. A local field count of zero means no observable objects are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.ivAddWechat.setTag(null);
        this.ivIcon.setTag(null);
        this.llClose.setTag(null);
        this.llContent.setTag(null);
        this.mPersonNameView = (android.widget.TextView) bindings[3];
        this.mPersonNameView.setTag(null);
        this.mDescView = (android.widget.TextView) bindings[4];
        this.mDescView.setTag(null);
        setRootTag(root);
        // listeners
        mAddWechatClickCallback = new com.torsavex.cylavik.bl.customer.communicate.generated.callback.OnClickListener(this, 2);
        mCloseClickCallback = new com.torsavex.cylavik.bl.customer.communicate.generated.callback.OnClickListener(this, 1);
        // Queues the first full bind; without it the views keep their layout defaults until a
        // setter is called.
        invalidateAll();
    }

    /**
     * Bit map used here: 0x1 head image, 0x2 person name, 0x4 description, 0x8 click listener,
     * 0x10 full refresh. Assigning 0x10 replaces the -1 start value. Every branch in
     * executeBindings also tests 0x10, so one full pass rebinds all views and installs the click
     * callbacks.
     */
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

    /**
     * Generic entry point keyed by BR ids. It returns false for ids this layout does not declare,
     * and a value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.headImage == variableId) {
            setHeadImage((java.lang.String) variable);
        }
        else if (BR.personName == variableId) {
            setPersonName((java.lang.String) variable);
        }
        else if (BR.desc == variableId) {
            setDesc((java.lang.String) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before the bit is set under the lock, so an executeBindings that sees
     * the bit also sees the new value.
     */
    @Override
    public void setHeadImage(@Nullable java.lang.String HeadImage) {
        this.mHeadImage = HeadImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headImage);
        super.requestRebind();
    }
    @Override
    public void setPersonName(@Nullable java.lang.String PersonName) {
        this.mPersonName = PersonName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.personName);
        super.requestRebind();
    }
    @Override
    public void setDesc(@Nullable java.lang.String Desc) {
        this.mDesc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.desc);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, but no branch in executeBindings tests it. The callbacks read mOnClickListener
     * at click time, so a new listener takes effect on the next click without any view update.
     */
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a setter called during binding sets its
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headImage = mHeadImage;
        java.lang.String personName = mPersonName;
        java.lang.String desc = mDesc;

        if ((dirtyFlags & 0x10L) != 0) {
            this.ivAddWechat.setOnClickListener(mAddWechatClickCallback);
            this.llClose.setOnClickListener(mCloseClickCallback);
        }
        // Example: after setPersonName alone the snapshot is 0x2. 0x2 & 0x11 is 0, so the image is
        // not reloaded, while 0x2 & 0x12 is nonzero, so the name text is set.
        if ((dirtyFlags & 0x11L) != 0) {
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.ivIcon, headImage, 0, null, null);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPersonNameView, personName);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDescView, desc);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 2 is ivAddWechat and source 1 is llClose. Both cases forward to the same
        // listener, which must tell the clicks apart by the view argument.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                boolean onClickListenerJavaLangObjectNull = false;
                // Reading the field once into a local keeps the null check and the call on one
                // reference; a null listener makes the click a no-op.
                android.view.View.OnClickListener onClickListener = mOnClickListener;


                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                boolean onClickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener onClickListener = mOnClickListener;


                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
