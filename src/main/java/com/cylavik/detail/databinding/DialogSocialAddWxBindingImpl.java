/*
 * Fills the add-Wx dialog from a SocialAddWxFriendModel and forwards clicks on one view to a
 * caller-supplied listener. The setters store a value, raise a dirty bit and request a rebind;
 * executeBindings takes and clears the bits, copies button, scanAddFriend and title from the model
 * into three text views, and on a full refresh attaches the single click callback. Dirty bits are
 * read and written only inside synchronized(this).
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.detail.BR;

public class DialogSocialAddWxBindingImpl extends DialogSocialAddWxBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views, so mapBindings gets null for both tables.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public DialogSocialAddWxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 to 4 the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    };
    private DialogSocialAddWxBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The superclass's rootLayout is slot 3, distinct from the actual root in slot 0, which is
        // kept as rootLayout4; titleView is slot 1, scanAddFriendView 2, buttonView 4.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        this.rootLayout.setTag(null);
        this.rootLayout4 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.buttonView.setTag(null);
        this.scanAddFriendView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
        // Called after mCallback13 is built, so the first pass can attach it to rootLayout.
        invalidateAll();
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit, shared by both masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    };

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    };

    @Override
    public void setAddWxFriendModel(@Nullable com.oblalor.android.network.model.detail.SocialAddWxFriendModel AddWxFriendModel) {
        this.mAddWxFriendModel = AddWxFriendModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.addWxFriendModel);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No mask below reads 0x2; the callback reads mClickListener at click time, so no view
            // needs an update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addWxFriendModelButton = null;
        java.lang.String addWxFriendModelScanAddFriend = null;
        java.lang.String addWxFriendModelTitle = null;
        com.oblalor.android.network.model.detail.SocialAddWxFriendModel addWxFriendModel = mAddWxFriendModel;

        // 0x5 covers a new model (0x1) or a full refresh (0x4); a model set to null yields null
        // text in all three views.
        if ((dirtyFlags & 0x5L) != 0) {



                if (addWxFriendModel != null) {
                    // read addWxFriendModel.button
                    addWxFriendModelButton = addWxFriendModel.button;
                    // read addWxFriendModel.scanAddFriend
                    addWxFriendModelScanAddFriend = addWxFriendModel.scanAddFriend;
                    // read addWxFriendModel.title
                    addWxFriendModelTitle = addWxFriendModel.title;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the slot-3 layout, not the root, receives the click callback, and only on full
            // refreshes.
            this.rootLayout.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.buttonView, addWxFriendModelButton);
            TextViewBindingAdapter.setText(this.scanAddFriendView, addWxFriendModelScanAddFriend);
            TextViewBindingAdapter.setText(this.titleView, addWxFriendModelTitle);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;


        // sourceId is ignored since only one callback exists; clicks with no listener set are
        // dropped.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so field changes never request a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addWxFriendModel
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false without storing anything.
        boolean variableSet = true;
        if (BR.addWxFriendModel == variableId) {
            setAddWxFriendModel((com.oblalor.android.network.model.detail.SocialAddWxFriendModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
