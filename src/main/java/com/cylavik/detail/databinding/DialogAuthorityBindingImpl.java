/*
 * Fills the authority dialog from an AuthorityDialogInfo and forwards clicks on its two buttons to
 * one OnClickListener. The constructor maps the views once; each setter then records a dirty bit
 * (0x1 dialogInfo, 0x2 clickHandler, 0x4 full rebind) and requests a rebind. executeBindings takes
 * the bits, copies the model's eight strings into locals and pushes them to two images and six
 * text views. Clicks on close and confirm go through callbacks 2 and 1 to
 * _internalCallbackOnClick, which calls whatever handler is current.
 */
package com.cylavik.detail.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.detail.BR;

public class DialogAuthorityBindingImpl extends DialogAuthorityBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogAuthorityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots and no id map: every view, including the two public buttons, is found through
        // its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, sViewsWithIds));
    }
    private DialogAuthorityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 must be the close ImageView and slot 8 the confirm TextView; slots 0 to 7 are
        // kept in the private fields below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.closeButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.cylavik.detail.generated.callback.OnClickListener(this, 2);
        // Starts with bit 0x4 so the first pass attaches both listeners even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x4 is enough, since the text step tests mask 0x5 and so a full
                // rebind also redoes everything bit 0x1 would.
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
    public void setDialogInfo(@Nullable com.oblalor.android.network.model.detail.AuthorityDialogInfo DialogInfo) {
        this.dialogInfo = DialogInfo;
        synchronized(this) {
            // Bit 0x1 refreshes the texts and images on the next pass without reattaching
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialogInfo);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // No step in executeBindings tests 0x2; the click path reads clickHandler live, so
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
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during the pass schedule a new
            // one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // dialogInfo
        com.oblalor.android.network.model.detail.AuthorityDialogInfo DialogInfo = dialogInfo;
        // dialogInfo.tip
        java.lang.String dialogInfoTip = null;
        // dialogInfo.title
        java.lang.String dialogInfoTitle = null;
        // dialogInfo.bgIamge
        java.lang.String dialogInfoBgIamge = null;
        // dialogInfo.subTitle
        java.lang.String dialogInfoSubTitle = null;
        // dialogInfo.tip2
        java.lang.String dialogInfoTip2 = null;
        // dialogInfo.btnText
        java.lang.String dialogInfoBtnText = null;
        // dialogInfo.dialogTitle
        java.lang.String dialogInfoDialogTitle = null;
        // dialogInfo.dialogTitleIcon
        java.lang.String dialogInfoDialogTitleIcon = null;

        // Mask 0x5 catches a new dialogInfo (0x1) or a full rebind (0x4). Example: setDialogInfo
        // after the first pass leaves 0x1, so 0x1 & 0x5 is nonzero and the texts refresh, while
        // 0x1 & 0x4 is 0 and the listeners stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null dialogInfo all eight locals stay null, so every text and image bound
                // below receives null.
                if (DialogInfo != null) {
                    // read dialogInfo.tip
                    dialogInfoTip = DialogInfo.tip;
                    // read dialogInfo.title
                    dialogInfoTitle = DialogInfo.title;
                    // read dialogInfo.bgIamge
                    dialogInfoBgIamge = DialogInfo.bgIamge;
                    // read dialogInfo.subTitle
                    dialogInfoSubTitle = DialogInfo.subTitle;
                    // read dialogInfo.tip2
                    dialogInfoTip2 = DialogInfo.tip2;
                    // read dialogInfo.btnText
                    dialogInfoBtnText = DialogInfo.btnText;
                    // read dialogInfo.dialogTitle
                    dialogInfoDialogTitle = DialogInfo.dialogTitle;
                    // read dialogInfo.dialogTitleIcon
                    dialogInfoDialogTitleIcon = DialogInfo.dialogTitleIcon;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(mCallback2);
            // Confirm uses callback 1 and close uses callback 2; both reach the same handler,
            // which gets the View passed to the callback to tell them apart.
            this.confirmButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Slot 1 shows dialogTitleIcon and slot 3 shows bgIamge, both through
            // DraweeViewBindingAdapter.loadImage with 0 and two nulls as its other arguments.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.mboundView1, dialogInfoDialogTitleIcon, 0, null, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dialogInfoDialogTitle);
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.mboundView3, dialogInfoBgIamge, 0, null, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dialogInfoTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dialogInfoSubTitle);
            // tip is the only value passed to setHtmlText; the other texts use the standard
            // setText.
            com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.mboundView6, dialogInfoTip);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dialogInfoTip2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, dialogInfoBtnText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases do the same thing, so a click on either button reaches the one handler, or
        // nothing when it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                // ClickHandler
                android.view.View.OnClickListener ClickHandler = clickHandler;


                // The handler is read once into a local, so a concurrent setClickHandler(null)
                // cannot slip in between the check and the call.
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
        // Accepts BR.dialogInfo and BR.clickHandler only; any other id returns false, and a value
        // of the wrong type fails its cast with ClassCastException.
        if (BR.dialogInfo == variableId) {
            setDialogInfo((com.oblalor.android.network.model.detail.AuthorityDialogInfo) variable);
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
