/*
 * Holds typed references to the views of the social popup dialog layout and declares two bound
 * variables, an expert document model and a click listener, whose setters a concrete subclass
 * implements. Inflation goes through inflateInternal with the dialog_social_popup_new layout. That
 * call creates the concrete binding, fills the view fields through the protected constructor and
 * ties the binding to the inflated root. Callers inflate first, then set the variables; the
 * subclass pushes the document's values into the views.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.detail.CarSocialPopupModel;
import com.cylavik.detail.R;

public abstract class DialogSocialPopupNewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView addFriendText;
    @NonNull
    public final SimpleDraweeView carImage;
    @NonNull
    public final TextView expertText;
    @NonNull
    public final SimpleDraweeView expertImage;
    @NonNull
    public final TextView newsText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final SimpleDraweeView wxImage;
    /**
     * Read by the subclass's click callbacks at the moment of a click, so replacing it takes
     * effect on the next click without rebinding any view.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected CarSocialPopupModel.SocialExpertDocumentModel mExpertDocument;

    /**
     * Each view argument is stored as is. The argument order differs from the field declaration
     * order, so callers must follow this signature rather than the field list.
     */
    protected DialogSocialPopupNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          LinearLayout containerLayout, ImageView closeImage, SimpleDraweeView carImage, SimpleDraweeView wxImage, SimpleDraweeView expertImage, TextView addFriendText, TextView titleText, TextView newsText, TextView expertText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.closeImage = closeImage;
        this.carImage = carImage;
        this.wxImage = wxImage;
        this.expertImage = expertImage;
        this.addFriendText = addFriendText;
        this.titleText = titleText;
        this.newsText = newsText;
        this.expertText = expertText;
    }

    public abstract void setExpertDocument(@Nullable CarSocialPopupModel.SocialExpertDocumentModel mExpertDocument);

    public abstract void setClickListener(@Nullable View.OnClickListener mClickListener);

    @NonNull
    public static DialogSocialPopupNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil, which is null unless one has been
        // installed there.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSocialPopupNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToParent false, so the root gets no layout params from a
        // container and the caller must add it, for example as dialog content.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_social_popup_new, null, false, component);
    }

}
