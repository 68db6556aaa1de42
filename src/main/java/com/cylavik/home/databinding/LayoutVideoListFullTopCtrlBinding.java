/*
 * Declares the handles of a full-screen top control bar (container, back icon, title, and an
 * action row with share, favor and gift texts), plus three bindable variables: a click listener, a
 * filter model and a full-screen flag. The static inflate methods build the binding by inflating
 * R.layout.layout_video_list_full_top_ctrl with either the default or a supplied
 * DataBindingComponent. The implementing class provides the three setters.
 */
package com.cylavik.home.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.ui.popupwindow.model.PopFilterObservableModel;
import com.cylavik.home.R;

public abstract class LayoutVideoListFullTopCtrlBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final TextView favorText;

    @NonNull
    public final TextView giftText;

    @Bindable
    protected View.OnClickListener clickListener;

    @Bindable
    protected PopFilterObservableModel popFilterModel;

    /**
     * A primitive flag, so it is false until setFullScreen is called.
     */
    @Bindable
    protected boolean fullScreen;

    protected LayoutVideoListFullTopCtrlBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , FrameLayout container
    , ImageView backIcon
    , TextView titleText
    , LinearLayout actionLayout
    , TextView shareText
    , TextView favorText
    , TextView giftText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.actionLayout = actionLayout;
        this.shareText = shareText;
        this.favorText = favorText;
        this.giftText = giftText;
    }

    @NonNull
    public static LayoutVideoListFullTopCtrlBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the DataBindingComponent that DataBindingUtil holds as its default.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutVideoListFullTopCtrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
        // view tree itself; the cast holds because this layout's binding type is this class.
        return (LayoutVideoListFullTopCtrlBinding)DataBindingUtil.inflate(inflater, R.layout.layout_video_list_full_top_ctrl, null, false, bindingComponent);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setPopFilterModel(@Nullable PopFilterObservableModel popFilterModel);

    /**
     * Takes a primitive, so this variable cannot be cleared to null the way the other two can.
     */
    public abstract void setFullScreen(boolean fullScreen);
}
