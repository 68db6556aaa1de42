/*
 * Declares the binding for the dialog_social_add_wx layout: four public views, two bindable inputs
 * (a SocialAddWxFriendModel and a click listener) with abstract setters, and static inflate
 * helpers that build the binding from that layout.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cylavik.detail.R;

public abstract class DialogSocialAddWxBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView buttonView;
    @NonNull
    public final android.widget.TextView scanAddFriendView;
    @NonNull
    public final android.widget.TextView titleView;
    // variables
    @Bindable
    protected com.oblalor.android.network.model.detail.SocialAddWxFriendModel mAddWxFriendModel;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * Stores the views the subclass found; the component, root and local field count go to the
     * base constructor unchanged.
     */
    protected DialogSocialAddWxBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , android.widget.TextView buttonView
        , android.widget.TextView scanAddFriendView
        , android.widget.TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.buttonView = buttonView;
        this.scanAddFriendView = scanAddFriendView;
        this.titleView = titleView;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    public abstract void setAddWxFriendModel(@Nullable com.oblalor.android.network.model.detail.SocialAddWxFriendModel AddWxFriendModel);
    @NonNull
    public static DialogSocialAddWxBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent, which is null when none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    };
    @Deprecated()
    @NonNull
    public static DialogSocialAddWxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToParent false, so the caller adds the returned
        // binding's root view to a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_social_add_wx, null, false, component);
    };
}
