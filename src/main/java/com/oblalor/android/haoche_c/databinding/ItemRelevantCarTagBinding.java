/*
 * Abstract data-binding base for a list item that shows an image, a price and a name for one
 * ArticleAboutRecommendModel.Commends.AboutTag. It only holds the three view references and
 * declares the setter, and ItemRelevantCarTagBindingImpl does the dirty tracking and view updates.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.ArticleAboutRecommendModel;

public abstract class ItemRelevantCarTagBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView image;
    /**
     * Current tag, which the subclass reads when binding; null is allowed and leads to the views
     * being cleared.
     */
    @Bindable
    protected ArticleAboutRecommendModel.Commends.AboutTag mAboutTag;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView name;

    protected ItemRelevantCarTagBinding(Object object, View view, int localFieldCount, SimpleDraweeView simpleDraweeView, TextView textView, TextView textView2) {
        super(object, view, localFieldCount);
        this.image = simpleDraweeView;
        this.price = textView;
        this.name = textView2;
    }

    public abstract void setAboutTag(@Nullable ArticleAboutRecommendModel.Commends.AboutTag aboutTag);
}
