/*
 * Fills the subscribe authority dialog from an AuthDialogBean and forwards clicks on its three
 * clickable areas (close, the check row and confirm) to one OnClickListener. Setters record dirty
 * bits and request a rebind: 0x1 for the bean, 0x2 for the handler and 0x4 for a full rebind.
 * executeBindings also sets 0x8 or 0x10 in its local copy to choose the unchecked or checked icon.
 * Texts and the icon refresh whenever 0x1 or 0x4 is set, listeners are attached only on a full
 * rebind, and clicks reach _internalCallbackOnClick by callback id.
 */
package com.cylavik.detail.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.detail.BR;

public class DialogAuthorityForSubscribeBindingImpl extends DialogAuthorityForSubscribeBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogAuthorityForSubscribeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, none found by id; each view is found through its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }
    private DialogAuthorityForSubscribeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is the close ImageView, slot 3 the check row and slot 7 the confirm TextView;
        // slots 0, 1, 2, 4, 5 and 6 go to the private fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.closeButton.setTag(null);
        this.checkLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.cylavik.detail.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.cylavik.detail.generated.callback.OnClickListener(this, 2);
        // Starts with bit 0x4 so the first pass attaches all three listeners even if no variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x4 is enough, because the data step tests mask 0x5 and so a
                // full rebind also redoes the bean's texts and icon.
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
    public void setAuthDialogBean(@Nullable com.cylavik.detail.model.ModelReduceInfo.AuthDialogBean AuthDialogBean) {
        this.authDialogBean = AuthDialogBean;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread every bean field, including isSelected, without
            // reattaching listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialogInfo);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // No step in executeBindings tests 0x2; clicks read clickHandler when they happen, so
            // this bit only keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x2L;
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
        // These defaults, isSelected 0 and null strings, are what gets bound when authDialogBean
        // is null.
        int authDialogBeanIsSelected = 0;
        boolean authDialogBeanIsSelectedInt1 = false;
        java.lang.String authDialogBeanBtnText = null;
        boolean isSelected = false;
        java.lang.String authDialogBeanDialogTitle = null;
        java.lang.String authDialogBeanIntro = null;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during the pass schedules a
            // new one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // authDialogBean
        com.cylavik.detail.model.ModelReduceInfo.AuthDialogBean AuthDialogBean = authDialogBean;
        // authDialogBean.iconChecked
        java.lang.String authDialogBeanIconChecked = null;
        // authDialogBean.dialogSubTitle
        java.lang.String AuthDialogBeanDialogSubTitle = null;
        // authDialogBean.iconUnchecked
        java.lang.String authDialogBeanIconUnchecked = null;
        // authDialogBean.tip
        java.lang.String AuthDialogBeanTip = null;

        // Mask 0x5 covers a new bean (0x1) and a full rebind (0x4); a click-handler change alone
        // (0x2) skips all of this.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean nothing is read, so every text receives null and isSelected
                // stays 0.
                if (AuthDialogBean != null) {
                    // read authDialogBean.isSelected
                    authDialogBeanIsSelected = AuthDialogBean.isSelected;
                    // read authDialogBean.dialogSubTitle
                    AuthDialogBeanDialogSubTitle = AuthDialogBean.dialogSubTitle;
                    // read authDialogBean.tip
                    AuthDialogBeanTip = AuthDialogBean.tip;
                    // read authDialogBean.btnText
                    authDialogBeanBtnText = AuthDialogBean.btnText;
                    // read authDialogBean.dialogTitle
                    authDialogBeanDialogTitle = AuthDialogBean.dialogTitle;
                    // read authDialogBean.intro
                    authDialogBeanIntro = AuthDialogBean.intro;
                }


                // read authDialogBean.isSelected == 1
                authDialogBeanIsSelectedInt1 = (authDialogBeanIsSelected) == (1);
                // Only the local copy gets 0x8 or 0x10; they never reach mDirtyFlags. Example:
                // isSelected 1 sets 0x10 and picks iconChecked; isSelected 0 or 2 sets 0x8 and
                // picks iconUnchecked.
                if((dirtyFlags& 0x5L) != 0) {
                    if(authDialogBeanIsSelectedInt1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read authDialogBean.isSelected == 1 ? authDialogBean.iconChecked : authDialogBean.iconUnchecked
                isSelected = authDialogBeanIsSelectedInt1;
                // Only the icon for the chosen state is read; with a null bean it stays null, so
                // loadImage receives null.
                if((dirtyFlags & 0x10L) != 0) {
                    if(AuthDialogBean != null) {
                        // read authDialogBean.iconChecked
                        authDialogBeanIconChecked = AuthDialogBean.iconChecked;
                    }
                }
                if((dirtyFlags & 0x8L) != 0) {
                    if(AuthDialogBean != null) {
                        // read authDialogBean.iconUnchecked
                        authDialogBeanIconUnchecked = AuthDialogBean.iconUnchecked;
                    }
                }
        }
        // Listeners are attached only on the full rebind from the constructor or invalidateAll,
        // never on a bean change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(mCallback3);
            // A click on the check row only reaches the handler; nothing here changes isSelected,
            // so the icon changes only after the handler updates the bean and calls
            // setAuthDialogBean.
            this.checkLayout.setOnClickListener(mCallback1);
            this.confirmButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, authDialogBeanDialogTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, AuthDialogBeanDialogSubTitle);
            // The same isSelected test chooses the icon URL string here, matching the field read
            // above.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.mboundView4, isSelected ? authDialogBeanIconChecked : authDialogBeanIconUnchecked, 0, null, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, AuthDialogBeanTip);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, authDialogBeanIntro);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, authDialogBeanBtnText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The three cases do the same thing; the handler gets the View passed to the callback and
        // must tell close, check row and confirm apart itself.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                // ClickHandler
                android.view.View.OnClickListener ClickHandler = clickHandler;


                // The handler is read once into a local, so a concurrent setClickHandler(null)
                // cannot cause a NullPointerException; a null handler drops the click.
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
                android.view.View.OnClickListener ClickHandler = clickHandler;


                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {



                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                // ClickHandler
                android.view.View.OnClickListener ClickHandler = clickHandler;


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
        // Accepts BR.authDialogBean and BR.clickHandler only; any other id returns false, and a
        // value of the wrong type fails its cast with ClassCastException.
        if (BR.authDialogBean == variableId) {
            setAuthDialogBean((com.cylavik.detail.model.ModelReduceInfo.AuthDialogBean) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
