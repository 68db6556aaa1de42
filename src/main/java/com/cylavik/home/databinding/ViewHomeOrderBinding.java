/*
 * Declares the typed handle for the order layout, which holds a banner pager with its indicator
 * row, the root container and an image view, plus one bindable image URL. The subclass implements
 * setImgUrl so it can mark a dirty bit and request a rebind. The static inflate and bind overloads
 * target R.layout.view_home_order. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.viewpager.MyViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.R;

public abstract class ViewHomeOrderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bannerIndicator;
    @NonNull
    public final MyViewPager bannerPager;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final SimpleDraweeView viewImg;
    /**
     * In the Impl, a null or empty value hides viewImg and is still passed to the image loader.
     */
    @Bindable
    protected String mImgUrl;

    /**
     * The Impl passes 0 for _localFieldCount and supplies the views already cast from its mapped
     * array.
     */
    protected ViewHomeOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bannerIndicator, MyViewPager bannerPager, LinearLayout containerLayout, SimpleDraweeView viewImg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerIndicator = bannerIndicator;
        this.bannerPager = bannerPager;
        this.containerLayout = containerLayout;
        this.viewImg = viewImg;
    }
    public abstract void setImgUrl(@Nullable String imgUrl);
    @Nullable
    public String getImgUrl() {
        return mImgUrl;
    }
    @NonNull
    public static ViewHomeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHomeOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHomeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, with no parent and attachToRoot false.
        return (ViewHomeOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_home_order, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ViewHomeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewHomeOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_home_order, root, attachToRoot, bindingComponent);
    }
    public static ViewHomeOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHomeOrderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated root of view_home_order instead of inflating a new one.
        return (ViewHomeOrderBinding)bind(bindingComponent, view, R.layout.view_home_order);
    }
}
