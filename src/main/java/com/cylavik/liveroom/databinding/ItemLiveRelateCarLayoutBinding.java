/*
 * Declares the binding contract for a related-car item in a live room. It holds six bindable
 * inputs (three boolean flags, one car, a click listener and the whole car list) and twenty-one
 * views that a concrete subclass supplies from the layout. Callers drive the item through five
 * abstract setters, covering the car, the list, the listener and two of the flags.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.video.LiveRelatedCarListModel;

public abstract class ItemLiveRelateCarLayoutBinding extends ViewDataBinding {
    /**
     * The three boolean inputs start as false until they are set.
     */
    @Bindable
    protected boolean mExpanded;

    @Bindable
    protected boolean mShowAction;

    /**
     * A single car and its whole list model are held as separate inputs.
     */
    @Bindable
    protected LiveRelatedCarListModel.RelativeLiveCar mCar;

    @Bindable
    protected boolean mShowTag;

    @Bindable
    protected View.OnClickListener mClickListener;

    @Bindable
    protected LiveRelatedCarListModel mCarList;

    /**
     * Layout containers come first, then the text views, the badge icon and the two dividers. The
     * constructor takes them in exactly this order.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final SimpleDraweeView coverImage;

    @NonNull
    public final SimpleDraweeView avatarImage;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final RelativeLayout actionLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView oldPriceView;

    @NonNull
    public final AppCompatTextView tagView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final AppCompatTextView statusView;

    @NonNull
    public final TextView durationView;

    @NonNull
    public final AppCompatTextView actionView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    /**
     * The twenty-one view arguments are positional, and several share a type (AppCompatTextView,
     * LinearLayout, TextView, View). A misordered call therefore compiles but binds the wrong
     * views.
     */
    protected ItemLiveRelateCarLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                             FrameLayout container, SimpleDraweeView coverImage, SimpleDraweeView avatarImage, LinearLayout infoLayout, LinearLayout tagLayout,
                                             LinearLayout priceLayout, RelativeLayout actionLayout, LinearLayout bottomLayout, AppCompatTextView titleView, AppCompatTextView subtitleView,
                                             TextView priceView, TextView oldPriceView, AppCompatTextView tagView, TextView countView, ImageView badgeIcon, AppCompatTextView statusView,
                                             TextView durationView, AppCompatTextView actionView, LinearLayout footerLayout, View dividerTop,
                                             View dividerBottom) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.infoLayout = infoLayout;
        this.tagLayout = tagLayout;
        this.priceLayout = priceLayout;
        this.actionLayout = actionLayout;
        this.bottomLayout = bottomLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.oldPriceView = oldPriceView;
        this.tagView = tagView;
        this.countView = countView;
        this.badgeIcon = badgeIcon;
        this.statusView = statusView;
        this.durationView = durationView;
        this.actionView = actionView;
        this.footerLayout = footerLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    /**
     * setExpanded and setShowAction take primitives, so these flags cannot be null.
     */
    public abstract void setExpanded(boolean Expanded);

    public abstract void setShowAction(boolean ShowAction);

    /**
     * The car and list setters accept null.
     */
    public abstract void setCar(@Nullable LiveRelatedCarListModel.RelativeLiveCar Car);

    /**
     * The listener is held as bindable state, set through this binding rather than directly on a
     * view.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    public abstract void setCarList(@Nullable LiveRelatedCarListModel CarList);
}
