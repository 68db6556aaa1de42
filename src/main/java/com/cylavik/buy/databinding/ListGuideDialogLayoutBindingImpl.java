/*
 * Binds a ListGuideModel and one click listener onto the guide dialog views. The constructor maps
 * the hierarchy into an eight-slot array, keeps the views, builds three click callbacks and
 * invalidates everything. Setters OR a bit into mDirtyFlags and request a rebind, and
 * executeBindings later takes and clears those bits to choose which views to refresh. Clicks come
 * back through _internalCallbackOnClick, which forwards to the current listener, and mDirtyFlags
 * is only touched under synchronized(this).
 */
package com.cylavik.buy.databinding;

import android.view.View;

import com.cylavik.buy.BR;
import com.cylavik.buy.R;

public class ListGuideDialogLayoutBindingImpl extends ListGuideDialogLayoutBinding implements com.cylavik.buy.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no bound expression get fixed slots 5 to 7. Slots 0 to 4 hold the
        // root, top image, title text, close button and confirm button, matching the casts in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.super_title, 5);
        sViewsWithIds.put(R.id.ll_info, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    // listeners
    private final android.view.View.OnClickListener closeClickCallback;
    private final android.view.View.OnClickListener confirmClickCallback;
    private final android.view.View.OnClickListener rootClickCallback;

    public ListGuideDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListGuideDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.cylavik.framework.core.views.SuperTitleBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on each view carrying a bound expression once mapBindings has placed it
        // in the array; setRootTag then ties this binding to the root.
        this.topImage.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout.setTag(null);
        this.confirmButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        closeClickCallback = new com.cylavik.buy.generated.callback.OnClickListener(this, 2);
        confirmClickCallback = new com.cylavik.buy.generated.callback.OnClickListener(this, 3);
        rootClickCallback = new com.cylavik.buy.generated.callback.OnClickListener(this, 1);
        // Called last, so the first executeBindings pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x4 alone suffices because it falls inside both the
                // 0x5 mask for model views and the 0x4 mask for attaching listeners.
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
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown variable id changes nothing and returns false, so the caller can tell this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.cylavik.buy.model.ListGuideModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.cylavik.buy.model.ListGuideModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No executeBindings branch tests 0x2. A new listener takes effect because the click
            // callbacks read mClickListener when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter running during this pass sets a bit
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        java.lang.String modelTopImgUrl = null;
        com.cylavik.buy.model.ListGuideModel model = mModel;
        java.lang.String modelBtnText = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x5 is model (0x1) or full invalidate (0x4). For example, after only setModel the flags
        // are 0x1, so the texts and image refresh but 0x1 & 0x4 is 0 and the listeners are not
        // reattached.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.title
                    modelTitle = model.title;
                    // read model.topImgUrl
                    modelTopImgUrl = model.topImgUrl;
                    // read model.btnText
                    modelBtnText = model.btnText;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the model's top image URL, null when the model is null, to the project's
            // image adapter with fixed arguments.
            com.torsavex.cylavik.bls.common.imageloader.DraweeViewBindingAdapter.loadImageWithListener(this.topImage, modelTopImgUrl, 2, "guide@list", (java.lang.String)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, modelBtnText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on full invalidation; the callbacks are final, so attaching them once is
            // enough.
            this.closeButton.setOnClickListener(closeClickCallback);
            this.rootLayout.setOnClickListener(rootClickCallback);
            this.confirmButton.setOnClickListener(confirmClickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // All three cases forward the clicked view to the same listener, so the listener must tell
        // the close button, confirm button and root layout apart by view.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackView);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackView);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackView);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
