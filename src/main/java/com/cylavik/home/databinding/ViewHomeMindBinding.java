/*
 * Declares the typed handle for the mind layout, with four views and three bindable values: text
 * content, an image URL and a click listener. The subclass implements the setters so each one
 * marks its own dirty bit, and the getters read the protected fields. The static inflate and bind
 * overloads target R.layout.view_home_mind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that do the work.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.R;

public abstract class ViewHomeMindBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView draweeViewAd;
    @NonNull
    public final FrameLayout flMind;
    @NonNull
    public final RelativeLayout rlMind;
    @NonNull
    public final TextView tvContent;
    @Bindable
    protected String mContent;
    /**
     * The Impl reads this at click time through a fixed callback on rlMind, so a null value makes
     * clicks do nothing.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;
    /**
     * The Impl loads this URL into draweeViewAd.
     */
    @Bindable
    protected String mUrl;

    /**
     * The views arrive already cast from the Impl's mapped array, and _localFieldCount is 0 there
     * because no observable fields are watched.
     */
    protected ViewHomeMindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView draweeViewAd, FrameLayout flMind, RelativeLayout rlMind, TextView tvContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.draweeViewAd = draweeViewAd;
        this.flMind = flMind;
        this.rlMind = rlMind;
        this.tvContent = tvContent;
    }
    public abstract void setContent(@Nullable String content);
    @Nullable
    public String getContent() {
        return mContent;
    }
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    public abstract void setUrl(@Nullable String url);
    @Nullable
    public String getUrl() {
        return mUrl;
    }
    @NonNull
    public static ViewHomeMindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHomeMindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHomeMindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, with no parent and attachToRoot false.
        return (ViewHomeMindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_home_mind, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ViewHomeMindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewHomeMindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_home_mind, root, attachToRoot, bindingComponent);
    }
    public static ViewHomeMindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHomeMindBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing root of view_home_mind instead of inflating a new one.
        return (ViewHomeMindBinding)bind(bindingComponent, view, R.layout.view_home_mind);
    }
}
