/*
 * Declares the binding for a similar-car item: a car and a title string as bindable state, six
 * views, and abstract setters for both inputs that a concrete subclass implements.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.video.LiveRelatedCarListModel;

public abstract class ItemLiveSimilarCarsBinding extends ViewDataBinding {
    @Bindable
    protected LiveRelatedCarListModel.RelativeLiveCar mCar;

    @Bindable
    protected String mTitle;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView nameView;

    @NonNull
    public final AppCompatTextView priceView;

    @NonNull
    public final AppCompatTextView tagView;

    /**
     * The SimpleDraweeView parameter named iconView is stored in imageView, while the plain
     * ImageView goes to icon. The arguments are positional.
     */
    protected ItemLiveSimilarCarsBinding(Object bindingComponent, View root, int localFieldCount,
                                         ImageView icon, SimpleDraweeView iconView, LinearLayout container, AppCompatTextView nameView, AppCompatTextView priceView,
                                         AppCompatTextView tagView) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.imageView = iconView;
        this.container = container;
        this.nameView = nameView;
        this.priceView = priceView;
        this.tagView = tagView;
    }

    /**
     * Both setters accept null.
     */
    public abstract void setCar(@Nullable LiveRelatedCarListModel.RelativeLiveCar Car);

    public abstract void setTitle(@Nullable String Title);
}
