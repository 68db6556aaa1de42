/*
 * Base binding for a suggested brand filter item that exposes a car picture, a title, a subtitle,
 * a tag container and an outer frame, and holds the ListSuggestFilterItemModel the concrete
 * binding renders. Subclasses must implement setFilterItemModel.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListSuggestBrandFilterItemBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView carPic;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final FrameLayout suggestLl;
    @NonNull
    public final LinearLayout tagLl;
    @NonNull
    public final TextView title;
    @Bindable
    protected ListSuggestFilterItemModel filterItemModel;

    protected ListSuggestBrandFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                SimpleDraweeView carPic, TextView subTitle, FrameLayout suggestLl, LinearLayout tagLl, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carPic = carPic;
        this.subTitle = subTitle;
        this.suggestLl = suggestLl;
        this.tagLl = tagLl;
        this.title = title;
    }

    public abstract void setFilterItemModel(@Nullable ListSuggestFilterItemModel filterItemModel);
}
