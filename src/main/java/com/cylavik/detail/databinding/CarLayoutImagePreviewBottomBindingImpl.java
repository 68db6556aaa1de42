/*
 * Binds the bottom bar of the car image preview layout: it finds six views, wires three of them to
 * click callbacks and sends those clicks to one View.OnClickListener held as the clickHandler
 * variable. The constructor maps the views, creates the callbacks and calls invalidateAll, which
 * schedules executeBindings to attach the listeners. Setting a handler later only swaps the field,
 * because each click reads the current handler at the moment it happens.
 */
package com.cylavik.detail.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.detail.BR;
import com.cylavik.detail.R;

public class CarLayoutImagePreviewBottomBindingImpl extends CarLayoutImagePreviewBottomBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings puts the views with these two ids in slots 4 and 5 of its six-slot array;
        // slots 0 to 3 come from the layout's binding tags.
        sViewsWithIds.put(R.id.iv_car_detail_reduce_price, 4);
        sViewsWithIds.put(R.id.tv_ask_price, 5);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CarLayoutImagePreviewBottomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the size of the bindings array, and the private constructor casts each slot to a
        // fixed view type, so the slot order must match the layout or a ClassCastException
        // follows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }
    private CarLayoutImagePreviewBottomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.iconReducedPrice.setTag(null);
        this.layoutSeeAllConfig.setTag(null);
        this.tvAllConfig.setTag(null);
        this.viewTwoButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.cylavik.detail.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.cylavik.detail.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x2 means rebind everything and is the only bit executeBindings acts on; bit 0x1 marks a
     * new clickHandler. Overwriting drops a pending 0x1, which the full pass makes redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 makes executeBindings do nothing: the listeners already attached read
            // mClickHandler on every click, so a new handler works without touching any view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits and schedules another pass instead of having its bits wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so the three listeners are attached once;
        // a later setClickHandler leaves 0x1, and 0x1 & 0x2 is 0, so nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvAllConfig.setOnClickListener(mCallback2);
            this.viewTwoButton.setOnClickListener(mCallback3);
            this.layoutSeeAllConfig.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                // ClickHandler
                android.view.View.OnClickListener ClickHandler = mClickHandler;


                // Reading the field once into a local means a setClickHandler(null) between the
                // check and the call cannot cause a NullPointerException; with no handler the
                // click is dropped.
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {



                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                // ClickHandler
                android.view.View.OnClickListener ClickHandler = mClickHandler;


                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {



                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                // ClickHandler
                android.view.View.OnClickListener ClickHandler = mClickHandler;


                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {



                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.clickHandler belongs to this layout; any other id returns false so the caller
        // knows the value was not applied, and a non-listener value fails the cast.
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
