/*
 * Concrete binding for the social popup: it copies fields of the expert document into three image
 * views and six text views, and routes clicks on the container and the close image to one shared
 * listener. Each setter records a bit in mDirtyFlags (0x1 document, 0x2 listener, 0x4 full
 * refresh) and requests a rebind. executeBindings later takes and clears those bits under the lock
 * and applies only the sections they select. Clicks arrive through two OnClickListener callbacks
 * tagged 1 and 2, which call back into _internalCallbackOnClick and read the listener current at
 * that moment.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.CarSocialPopupModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.generated.callback.OnClickListener;

public class DialogSocialPopupNewBindingImpl extends DialogSocialPopupNewBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root and the text views at slots 5 and 6 are kept privately because the base class
     * exposes no field for them.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    /**
     * These dispatch ids 2 and 1 to _internalCallbackOnClick. They are created once in the
     * constructor and reused on every rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback9;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public DialogSocialPopupNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 12 views, slots 0 to 11. With no include list and no id map, views are found
        // only through the tags the layout carries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DialogSocialPopupNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as follows: 8 container, 11 close image, 3 car image, 7 wxImage, 10
        // expert image, 9 add-friend text, 4 title, 2 news, 1 expert text.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[8]
                , (ImageView) bindings[11]
                , (SimpleDraweeView) bindings[3]
                , (SimpleDraweeView) bindings[7]
                , (SimpleDraweeView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Tags used for mapping are cleared afterwards; only the root keeps a tag, through
        // setRootTag, which lets the binding be found from its root view.
        this.containerLayout.setTag(null);
        this.closeImage.setTag(null);
        this.carImage.setTag(null);
        this.wxImage.setTag(null);
        this.expertImage.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.addFriendText.setTag(null);
        this.titleText.setTag(null);
        this.newsText.setTag(null);
        this.expertText.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the first executeBindings, which sees bit 0x4, can attach
        // them.
        mCallback10 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setExpertDocument(@Nullable CarSocialPopupModel.SocialExpertDocumentModel ExpertDocument) {
        this.mExpertDocument = ExpertDocument;
        // The lock keeps this bit from being lost between executeBindings reading the flags and
        // clearing them.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.expertDocument);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setter that runs during this pass sets a
        // fresh bit and triggers another rebind instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarSocialPopupModel.SocialExpertDocumentModel mExpertDocument = this.mExpertDocument;
        String mExpertDocumentCarImageUrl = null;
        String addExpertWeChatJavaLangStringMExpertDocumentAddExpertWeChat = null;
        String addFriendJavaLangStringMExpertDocumentAddFriend = null;
        String expertJavaLangStringMExpertDocumentExpert = null;
        String expertImageJavaLangStringMExpertDocumentExpertImage = null;
        String mExpertDocumentRedEnvelope = null;
        String mExpertDocumentWx_image_url = null;
        String mExpertDocumentTitle = null;
        String newsJavaLangStringMExpertDocumentNews = null;
        // Despite the name, this is true when the document changed (0x1) or a full refresh is
        // pending (0x4). With only 0x2 set, as after setClickListener alone, both document
        // sections are skipped.
        boolean mExpertDocumentObjectNull = (dirtyFlags & 0x5L) != 0;

        if (mExpertDocumentObjectNull) {
            // A null document leaves every local null, so the views below are bound with nulls
            // rather than skipped.
            if (mExpertDocument != null) {
                mExpertDocumentCarImageUrl = mExpertDocument.carImageUrl;
                mExpertDocumentRedEnvelope = mExpertDocument.redEnvelope;
                mExpertDocumentWx_image_url = mExpertDocument.wx_image_url;
                mExpertDocumentTitle = mExpertDocument.title;
                newsJavaLangStringMExpertDocumentNews = mExpertDocument.news;
                addExpertWeChatJavaLangStringMExpertDocumentAddExpertWeChat = mExpertDocument.addExpertWeChat;
                addFriendJavaLangStringMExpertDocumentAddFriend = mExpertDocument.addFriend;
                expertJavaLangStringMExpertDocumentExpert = mExpertDocument.expert;
                expertImageJavaLangStringMExpertDocumentExpertImage = mExpertDocument.expertImage;
            }
        }

        // Listeners are attached only on a full refresh. After setExpertDocument alone, 0x1 & 0x4
        // = 0, so the listeners attached earlier stay in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.containerLayout.setOnClickListener(mCallback9);
            this.closeImage.setOnClickListener(mCallback10);
        }
        if (mExpertDocumentObjectNull) {
            // Image URLs go to setImageUri with 0 and two nulls as the remaining arguments. The
            // red envelope and news fields go through setHtmlText; the other texts are set as
            // plain text.
            DraweeViewBindingAdapter.setImageUri(this.carImage, mExpertDocumentCarImageUrl, 0, null, null);
            DraweeViewBindingAdapter.setImageUri(this.wxImage, mExpertDocumentWx_image_url, 0, null, null);
            DraweeViewBindingAdapter.setImageUri(this.expertImage, expertImageJavaLangStringMExpertDocumentExpertImage, 0, null, null);
            TextViewBindingAdapter.setText(this.mboundView5, addExpertWeChatJavaLangStringMExpertDocumentAddExpertWeChat);
            com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.mboundView6, mExpertDocumentRedEnvelope);
            TextViewBindingAdapter.setText(this.addFriendText, addFriendJavaLangStringMExpertDocumentAddFriend);
            TextViewBindingAdapter.setText(this.titleText, mExpertDocumentTitle);
            com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.newsText, newsJavaLangStringMExpertDocumentNews);
            TextViewBindingAdapter.setText(this.expertText, expertJavaLangStringMExpertDocumentExpert);
        }
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // The listener is only stored and flagged; executeBindings never tests 0x2, because the
        // click callbacks read this field when a click happens.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any dirty bit remains, for example from construction (0x4) until the first
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since 0x4 alone already makes every section of
            // executeBindings run.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this callback has
        // nothing to handle.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Ids 1 (container) and 2 (close image) behave the same. The listener receives the clicked
        // view and must tell the two apart itself; a null listener makes the click a no-op.
        switch(sourceId) {
            case 1: {
                View.OnClickListener mClickListener = this.mClickListener;
                if (!(mClickListener != null)) {
                    return;
                }

                mClickListener.onClick(callbackArg_0);
                break;
            }
            case 2: {
                View.OnClickListener mClickListener = this.mClickListener;
                if (!(mClickListener != null)) {
                    return;
                }

                mClickListener.onClick(callbackArg_0);
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare. A value of the wrong type fails the
        // cast with ClassCastException.
        boolean variableSet = true;
        if (BR.expertDocument == variableId) {
            setExpertDocument((CarSocialPopupModel.SocialExpertDocumentModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
