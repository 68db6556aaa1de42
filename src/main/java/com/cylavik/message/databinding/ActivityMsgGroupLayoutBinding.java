/*
 * Declares the typed view fields for activity_msg_group_layout and the inflate entry points that
 * build it. The concrete subclass finds each view and passes it to the constructor. The
 * constructor stores them and registers the two included layouts, the error layout and the title
 * bar, as contained bindings. Callers inflate the binding, then use views such as msgGroupView or
 * titleLayout directly, and may supply a click listener through the bindable field.
 */
package com.cylavik.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.oblalor.android.view.FixSmartRefreshLayout;
import com.oblalor.android.view.notification_action.NotificationActionView;
import com.cylavik.framework.core.views.GzLoadingView;
import com.cylavik.message.R;

public abstract class ActivityMsgGroupLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FixSmartRefreshLayout blRefresh;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ErrorLayoutBinding errorLayout;
    @NonNull
    public final ImageView ivLoadFailed;
    @NonNull
    public final LinearLayout llNoData;
    @NonNull
    public final GzLoadingView loadingLayout;
    @NonNull
    public final RecyclerView msgGroupView;
    @NonNull
    public final NotificationActionView notificationActionView;
    @NonNull
    public final MessageTitleLayoutBinding titleLayout;
    @NonNull
    public final TextView tvNoDataOne;
    /**
     * Bindable click listener; the subclass stores it through setClickListener.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    protected ActivityMsgGroupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            FixSmartRefreshLayout blRefresh, LinearLayout contentLayout, ErrorLayoutBinding errorLayout,
                                            ImageView ivLoadFailed, LinearLayout llNoData, GzLoadingView loadingLayout,
                                            RecyclerView msgGroupView, NotificationActionView notificationActionView,
                                            MessageTitleLayoutBinding titleLayout, TextView tvNoDataOne) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blRefresh = blRefresh;
        this.contentLayout = contentLayout;
        this.errorLayout = errorLayout;
        // Marks the included binding as owned by this one; the subclass then invalidates and
        // executes it together with the parent.
        setContainedBinding(this.errorLayout);
        this.ivLoadFailed = ivLoadFailed;
        this.llNoData = llNoData;
        this.loadingLayout = loadingLayout;
        this.msgGroupView = msgGroupView;
        this.notificationActionView = notificationActionView;
        this.titleLayout = titleLayout;
        setContainedBinding(this.titleLayout);
        this.tvNoDataOne = tvNoDataOne;
    }

    @NonNull
    public static ActivityMsgGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMsgGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // root to a view hierarchy itself.
        return (ActivityMsgGroupLayoutBinding) inflateInternal(inflater, R.layout.activity_msg_group_layout, null, false, bindingComponent);
    }
}
