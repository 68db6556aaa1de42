/*
 * Holds typed references to the views of a submit-success screen and declares six bindable inputs
 * (material, ad model, three strings and a click listener) whose setters a subclass implements.
 * The constructor stores views already located by the subclass and links the included title-bar
 * binding to this one. Only the ad model has a getter here; the others are reached only through
 * their fields or setters.
 */
package com.cylavik.sell.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.MaterialModel;
import com.cylavik.framework.core.service.BannerService;

public abstract class ActivityCommitSuccessLayoutBinding extends ViewDataBinding {
    public final TextView messageView;
    public final SimpleDraweeView imageView;
    public final LinearLayout contentLayout;
    public final LinearLayout buttonLayout;
    /**
     * Nested binding for an included title bar, registered with setContainedBinding in the
     * constructor so handling of this binding reaches it.
     */
    public final SellBuyListTitlebarLayoutBinding titlebarLayout;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    /**
     * These inputs change the views only through the subclass setters, which are expected to mark
     * them changed; writing a field directly does not update any view.
     */
    @Bindable
    protected MaterialModel material;
    @Bindable
    protected BannerService.AdModel adModel;
    @Bindable
    protected String titleText;
    @Bindable
    protected String subtitleText;
    @Bindable
    protected String buttonText;
    @Bindable
    protected View.OnClickListener clickListener;

    protected ActivityCommitSuccessLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageView, SimpleDraweeView imageView, LinearLayout contentLayout, LinearLayout buttonLayout, SellBuyListTitlebarLayoutBinding titlebarLayout, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
        this.titlebarLayout = titlebarLayout;
        setContainedBinding(this.titlebarLayout);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    /**
     * Returns whatever the last setAdModel stored, or null if none was set yet.
     */
    public BannerService.AdModel getAdModel() {
        return adModel;
    }

    public abstract void setMaterial(MaterialModel material);

    public abstract void setAdModel(BannerService.AdModel adModel);

    public abstract void setTitleText(String titleText);

    public abstract void setSubtitleText(String subtitleText);

    public abstract void setButtonText(String buttonText);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
