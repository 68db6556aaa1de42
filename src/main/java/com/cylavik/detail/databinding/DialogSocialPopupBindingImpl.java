/*
 * Fills the social popup from the SocialExpertDocumentModel held in mExpertDocumentModel: three
 * images loaded from URLs, four plain texts and two texts set as HTML. executeBindings snapshots
 * and clears the dirty bits under the lock, reads all nine model strings only when the model is
 * non-null, and writes the views when the model bit or the full-refresh bit is set. On a full
 * refresh it also attaches two fixed callbacks, on rootLayout and iconView, which route clicks
 * through _internalCallbackOnClick to mClickListener, read at click time.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class DialogSocialPopupBindingImpl extends DialogSocialPopupBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views, so both tables stay null.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.TextView addExpertWeChatView;
    @NonNull
    private final android.widget.TextView redEnvelopeView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public DialogSocialPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 is the root contentLayout, 1 to 11 the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    };
    private DialogSocialPopupBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot order does not follow field order: rootLayout is 9, iconView 11, carImageView 4,
        // wxImageView 8, expertImageView 1, addFriendView 10, titleView 5, newsView 3, expertView
        // 2.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ImageView) bindings[11]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.carImageView.setTag(null);
        this.wxImageView.setTag(null);
        this.expertImageView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        // Two views are kept only in this class: addExpertWeChatView in slot 6 and redEnvelopeView
        // in slot 7.
        this.addExpertWeChatView = (android.widget.TextView) bindings[6];
        this.addExpertWeChatView.setTag(null);
        this.redEnvelopeView = (android.widget.TextView) bindings[7];
        this.redEnvelopeView.setTag(null);
        this.addFriendView.setTag(null);
        this.titleView.setTag(null);
        this.newsView.setTag(null);
        this.expertView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.cylavik.detail.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit, contained in both masks used below.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    };

    @Override
    public boolean hasPendingBindings() {
        // No included bindings, so pending work means only a non-zero flag word.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    };

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock keeps a concurrent setter's bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String expertDocumentModelRedEnvelope = null;
        java.lang.String expertDocumentModelWx_image_url = null;
        java.lang.String expertDocumentModelAddExpertWeChat = null;
        java.lang.String expertDocumentModelCarImageUrl = null;
        java.lang.String expertDocumentModelExpert = null;
        java.lang.String expertDocumentModelTitle = null;
        java.lang.String expertDocumentModelAddFriend = null;
        java.lang.String expertDocumentModelExpertImage = null;
        java.lang.String expertDocumentModelNews = null;
        com.oblalor.android.network.model.detail.CarSocialPopupModel.SocialExpertDocumentModel expertDocumentModel = mExpertDocumentModel;

        // 0x5 means the model bit (0x1) or full refresh (0x4). Example: on the first pass the
        // flags are 0x4, so 0x4 & 0x5 = 0x4 and all nine strings are read and written.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves all nine strings null, and the views below receive those
                // nulls.
                if (expertDocumentModel != null) {
                    // read expertDocumentModel.redEnvelope
                    expertDocumentModelRedEnvelope = expertDocumentModel.redEnvelope;
                    // read expertDocumentModel.wx_image_url
                    expertDocumentModelWx_image_url = expertDocumentModel.wx_image_url;
                    // read expertDocumentModel.addExpertWeChat
                    expertDocumentModelAddExpertWeChat = expertDocumentModel.addExpertWeChat;
                    // read expertDocumentModel.carImageUrl
                    expertDocumentModelCarImageUrl = expertDocumentModel.carImageUrl;
                    // read expertDocumentModel.expert
                    expertDocumentModelExpert = expertDocumentModel.expert;
                    // read expertDocumentModel.title
                    expertDocumentModelTitle = expertDocumentModel.title;
                    // read expertDocumentModel.addFriend
                    expertDocumentModelAddFriend = expertDocumentModel.addFriend;
                    // read expertDocumentModel.expertImage
                    expertDocumentModelExpertImage = expertDocumentModel.expertImage;
                    // read expertDocumentModel.news
                    expertDocumentModelNews = expertDocumentModel.news;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // rootLayout (slot 9) gets the id-1 callback and iconView the id-2 callback, attached
            // only on full refreshes.
            this.rootLayout.setOnClickListener(mCallback8);
            this.iconView.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Each image URL goes to loadImage with the same fixed extra arguments 0, null, null.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.carImageView, expertDocumentModelCarImageUrl, 0, null, null);
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.wxImageView, expertDocumentModelWx_image_url, 0, null, null);
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.expertImageView, expertDocumentModelExpertImage, 0, null, null);
            TextViewBindingAdapter.setText(this.addExpertWeChatView, expertDocumentModelAddExpertWeChat);
            // redEnvelope and news go through setHtmlText; the other four strings go through the
            // plain text adapter.
            com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.redEnvelopeView, expertDocumentModelRedEnvelope);
            TextViewBindingAdapter.setText(this.addFriendView, expertDocumentModelAddFriend);
            TextViewBindingAdapter.setText(this.titleView, expertDocumentModelTitle);
            com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.newsView, expertDocumentModelNews);
            TextViewBindingAdapter.setText(this.expertView, expertDocumentModelExpert);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases act the same; the source id only tells which of the two views was clicked,
        // and the clicked view itself is passed on.
        switch(sourceId) {
            case 1: {
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                // Read at click time, so a listener set after binding is used at once; a null
                // listener makes the click a no-op.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields in this layout, so field changes never request a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): expertDocumentModel
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
