/*
 * Declares the binding type for the home_gold_pager_item_layout_plus layout. It holds final
 * references to the layout's seven views and to two bindable variables, the grid item and an
 * image-load listener. Factory methods either inflate the layout or attach to a view that already
 * exists. The setters are abstract, and a subclass turns variable changes into view updates; the
 * getters here return whatever was last stored.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeGoldPagerItemLayoutPlusBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView draweeBubble;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView draweeIcon;
    @NonNull
    public final android.widget.RelativeLayout rlBubble;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rlGridItem;
    @NonNull
    public final android.widget.TextView tvBubble;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.view.View viewLine;
    /**
     * Written by the subclass setter and returned by getData; it may be null.
     */
    @Bindable
    protected com.cylavik.home.entry.GridNavigationData.GridItem mData;
    /**
     * The subclass reads this only when an image finishes loading, so it can be replaced without
     * rebinding any view.
     */
    @Bindable
    protected com.torsavex.cylavik.bls.common.base.imageloader.FrescoControllerListener.OnImageLoadedListener mOnLoadListener;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The view arguments
     * arrive in the order the subclass takes them from its bindings array.
     */
    protected HomeGoldPagerItemLayoutPlusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView draweeBubble
        , com.facebook.drawee.view.SimpleDraweeView draweeIcon
        , android.widget.RelativeLayout rlBubble
        , androidx.constraintlayout.widget.ConstraintLayout rlGridItem
        , android.widget.TextView tvBubble
        , android.widget.TextView tvDesc
        , android.view.View viewLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.draweeBubble = draweeBubble;
        this.draweeIcon = draweeIcon;
        this.rlBubble = rlBubble;
        this.rlGridItem = rlGridItem;
        this.tvBubble = tvBubble;
        this.tvDesc = tvDesc;
        this.viewLine = viewLine;
    }

    /**
     * In the subclass this stores the item, marks bit 0x1 and requests a rebind. A null item
     * clears the texts and hides both bubbles.
     */
    public abstract void setData(@Nullable com.cylavik.home.entry.GridNavigationData.GridItem data);

    @Nullable
    public com.cylavik.home.entry.GridNavigationData.GridItem getData() {
        return mData;
    }

    /**
     * Changing the listener marks a bit that no view depends on, so it affects only later
     * image-load events.
     */
    public abstract void setOnLoadListener(@Nullable com.torsavex.cylavik.bls.common.base.imageloader.FrescoControllerListener.OnImageLoadedListener OnLoadListener);

    @Nullable
    public com.torsavex.cylavik.bls.common.base.imageloader.FrescoControllerListener.OnImageLoadedListener getOnLoadListener() {
        return mOnLoadListener;
    }

    @NonNull
    public static HomeGoldPagerItemLayoutPlusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument overload lets the caller supply
        // a different one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeGoldPagerItemLayoutPlusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the parent supplies layout params only, and the caller must
        // add the returned root view itself.
        return (HomeGoldPagerItemLayoutPlusBinding) ViewDataBinding.inflateInternal(inflater, com.cylavik.home.R.layout.home_gold_pager_item_layout_plus, root, attachToRoot, component);
    }
    @NonNull
    public static HomeGoldPagerItemLayoutPlusBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root view gets no parent layout
        // params.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeGoldPagerItemLayoutPlusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (HomeGoldPagerItemLayoutPlusBinding) ViewDataBinding.inflateInternal(inflater, com.cylavik.home.R.layout.home_gold_pager_item_layout_plus, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static HomeGoldPagerItemLayoutPlusBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeGoldPagerItemLayoutPlusBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view came from home_gold_pager_item_layout_plus.
        return (HomeGoldPagerItemLayoutPlusBinding) ViewDataBinding.bind(component, view, com.cylavik.home.R.layout.home_gold_pager_item_layout_plus);
    }
}
