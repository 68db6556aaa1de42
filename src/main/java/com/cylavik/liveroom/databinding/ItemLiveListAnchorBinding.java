/*
 * Declares the binding for an anchor entry in the live list. It holds an anchor model and a label
 * string as bindable state, exposes five public views, and offers inflate helpers for the
 * item_live_list_anchor layout. A concrete subclass implements the two setters and fills the
 * views.
 */
package com.cylavik.liveroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.liveroom.LiveAnchorModel;
import com.cylavik.liveroom.R;

public abstract class ItemLiveListAnchorBinding extends ViewDataBinding {
    @Bindable
    protected LiveAnchorModel mAnchor;

    @Bindable
    protected String mLabel;

    @NonNull
    public final SimpleDraweeView avatarView;

    @NonNull
    public final ImageView sortIcon;

    @NonNull
    public final RelativeLayout avatarLayout;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView subtitleView;

    /**
     * The arguments are positional. Both RelativeLayouts share a type, so swapping avatarLayout
     * and rootLayout would compile but bind the wrong views.
     */
    protected ItemLiveListAnchorBinding(Object bindingComponent, View root, int localFieldCount,
                                        SimpleDraweeView avatarView, ImageView sortIcon, RelativeLayout avatarLayout, RelativeLayout rootLayout,
                                        TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.sortIcon = sortIcon;
        this.avatarLayout = avatarLayout;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
    }

    public abstract void setAnchor(@Nullable LiveAnchorModel Anchor);

    public abstract void setLabel(@Nullable String Label);

    @NonNull
    public static ItemLiveListAnchorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLiveListAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent null and attachToParent false: the root is returned unattached, for the caller to
        // place.
        return ViewDataBinding.<ItemLiveListAnchorBinding>inflateInternal(inflater, R.layout.item_live_list_anchor, null, false, component);
    }
}
