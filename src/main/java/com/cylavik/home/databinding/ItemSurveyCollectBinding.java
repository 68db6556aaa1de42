/*
 * Declares the typed binding for the survey option layout. It exposes the layout's single TextView
 * and holds the PageOptionData model that a concrete subclass renders. Callers create it with
 * inflate or wrap an existing view with bind, then pass a model to setModel. getModel returns what
 * was last stored there.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;
import com.cylavik.home.entry.SurveyData;

public abstract class ItemSurveyCollectBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvItem;
    @Bindable
    protected SurveyData.PageOptionData mModel;

    protected ItemSurveyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItem = tvItem;
    }

    public abstract void setModel(@Nullable SurveyData.PageOptionData model);

    @Nullable
    public SurveyData.PageOptionData getModel() {
        return mModel;
    }

    @NonNull
    public static ItemSurveyCollectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; when attachToRoot is true, the
        // inflated layout is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSurveyCollectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {

        return ViewDataBinding.<ItemSurveyCollectBinding>inflateInternal(inflater, R.layout.item_survey_collect, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSurveyCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSurveyCollectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the view is inflated without a
        // container's layout params and is left detached.
        return ViewDataBinding.<ItemSurveyCollectBinding>inflateInternal(inflater, R.layout.item_survey_collect, null, false, component);
    }

    public static ItemSurveyCollectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSurveyCollectBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Wraps a view that was already inflated; the cast to this type holds only for a view from
        // item_survey_collect.
        return (ItemSurveyCollectBinding)bind(component, view, R.layout.item_survey_collect);
    }
}
