/*
 * Holds typed references to the views of the dialog_top_appoint layout, among them a SuperTitleBar
 * and a LinearLayout group, and declares two bound variables, a TopClueModel and a click listener,
 * whose setters a concrete subclass implements. The static inflate methods inflate that layout
 * without a parent and return the binding, with its fields filled through the protected
 * constructor.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.detail.TopClueModel;
import com.oblalor.android.view.SuperTitleBar;
import com.cylavik.detail.R;

public abstract class DialogTopAppointBinding extends ViewDataBinding {


    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView positiveButton;
    @NonNull
    public final SuperTitleBar titleBar;
    @NonNull
    public final LinearLayout wholeGroup;
    @Bindable
    protected TopClueModel mTopClue;
    @Bindable
    protected View.OnClickListener mClickListener;


    /**
     * The arguments come in a different order from the field declarations. Assignment is by name,
     * so callers must follow this parameter order.
     */
    protected DialogTopAppointBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      SimpleDraweeView avatarImage, SuperTitleBar titleBar
            , TextView cancelButton
            , TextView positiveButton, LinearLayout wholeGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.cancelButton = cancelButton;
        this.positiveButton = positiveButton;
        this.titleBar = titleBar;
        this.wholeGroup = wholeGroup;
    }

    public abstract void setTopClue(@Nullable TopClueModel TopClue);

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);


    @NonNull
    public static DialogTopAppointBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form, passing DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogTopAppointBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent with attach false, so the caller is responsible for attaching the returned
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_top_appoint, null, false, component);
    }


}
