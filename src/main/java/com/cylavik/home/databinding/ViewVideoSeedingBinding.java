/*
 * Declares the binding for view_video_seeding, with three non-null views: two LinearLayouts and a
 * MarketingActiveTitleView. It has no bindable variables, so callers only inflate or bind it and
 * then use the view fields directly. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Creation ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;
import com.cylavik.home.widget.marketing.MarketingActiveTitleView;

public abstract class ViewVideoSeedingBinding extends ViewDataBinding {
    /**
     * Set once in the constructor by the subclass from the inflated views.
     */
    @NonNull
    public final LinearLayout carLayout;
    @NonNull
    public final LinearLayout layoutTitle;
    @NonNull
    public final MarketingActiveTitleView viewTitle1;

    /**
     * Receives the resolved views from the subclass, which passes 0 for _localFieldCount.
     */
    protected ViewVideoSeedingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout carLayout, LinearLayout layoutTitle, MarketingActiveTitleView viewTitle1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carLayout = carLayout;
        this.layoutTitle = layoutTitle;
        this.viewTitle1 = viewTitle1;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; a null root attaches nothing.
     */
    @NonNull
    public static ViewVideoSeedingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewVideoSeedingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewVideoSeedingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false mean the result is not attached to any container.
        return ViewDataBinding.<ViewVideoSeedingBinding>inflateInternal(inflater, R.layout.view_video_seeding, null
            , false, component);
    }

    /**
     * Wraps views already inflated from view_video_seeding instead of inflating new ones.
     */
    public static ViewVideoSeedingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewVideoSeedingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewVideoSeedingBinding>inflateInternal(inflater, R.layout.view_video_seeding, root
            , attachToRoot, component);
    }

    @Deprecated
    public static ViewVideoSeedingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view came from this layout.
        return (ViewVideoSeedingBinding) bind(component, view, R.layout.view_video_seeding);
    }
}
