/*
 * Binds home_gold_pager_item_layout to seven typed views and two bindable variables: a
 * GridNavigationData.GridItem named data and a FrescoControllerListener.OnImageLoadedListener
 * named onLoadListener. An instance comes from an inflate overload, each of which ends in
 * ViewDataBinding.inflateInternal with this layout id, or from bind on an existing root view. Both
 * setters are abstract, so storing a value and refreshing the views belong to the implementation
 * class. The getters only return the stored fields, which stay null until their setters run.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.base.imageloader.FrescoControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.R;
import com.cylavik.home.entry.GridNavigationData;

public abstract class HomeGoldPagerItemLayoutBinding extends ViewDataBinding {
    /**
     * Fresco image view shown inside rlBubble next to tvBubble.
     */
    @NonNull
    public final SimpleDraweeView draweeBubble;
    /**
     * Fresco image view for the item's icon.
     */
    @NonNull
    public final SimpleDraweeView draweeIcon;
    @NonNull
    public final RelativeLayout rlBubble;
    /**
     * Declared as a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rlGridItem;
    @NonNull
    public final TextView tvBubble;
    @NonNull
    public final TextView tvDesc;
    /**
     * Plain View, with no widget type.
     */
    @NonNull
    public final View viewLine;
    /**
     * Listener handed to the binding for image-load callbacks. Nothing in this class invokes it.
     */
    @Bindable
    protected FrescoControllerListener.OnImageLoadedListener mOnLoadListener;
    /**
     * Item whose contents the layout displays once the implementation binds it. It is null until
     * setData is called.
     */
    @Bindable
    protected GridNavigationData.GridItem mData;

    /**
     * Only assigns the seven view references supplied by the subclass. Each must be non-null, as
     * the field annotations require.
     */
    protected HomeGoldPagerItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
          SimpleDraweeView draweeBubble,
          SimpleDraweeView draweeIcon, RelativeLayout rlBubble,
          ConstraintLayout rlGridItem, TextView tvBubble, TextView tvDesc,
          View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.draweeBubble = draweeBubble;
        this.draweeIcon = draweeIcon;
        this.rlBubble = rlBubble;
        this.rlGridItem = rlGridItem;
        this.tvBubble = tvBubble;
        this.tvDesc = tvDesc;
        this.viewLine = viewLine;
    }

    @NonNull
    public static HomeGoldPagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component. attachToRoot decides whether the item view is
        // added to root immediately.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeGoldPagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeGoldPagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Gives inflateInternal an explicit type argument instead of relying on inference from the
        // return type.
        return ViewDataBinding.<HomeGoldPagerItemLayoutBinding>inflateInternal(inflater, R.layout.home_gold_pager_item_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static HomeGoldPagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached item view.
        return ViewDataBinding.<HomeGoldPagerItemLayoutBinding>inflateInternal(inflater, R.layout.home_gold_pager_item_layout, null, false, component);
    }

    public static HomeGoldPagerItemLayoutBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, such as one being reused.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeGoldPagerItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of home_gold_pager_item_layout.
        return (HomeGoldPagerItemLayoutBinding)bind(component, view, R.layout.home_gold_pager_item_layout);
    }

    /**
     * Abstract, so the implementation decides how a new listener is stored and when the views are
     * rebound.
     */
    public abstract void setOnLoadListener(@Nullable FrescoControllerListener.OnImageLoadedListener onLoadListener);

    @Nullable
    public FrescoControllerListener.OnImageLoadedListener getOnLoadListener() {
        return mOnLoadListener;
    }

    /**
     * Abstract, like setOnLoadListener. Passing null is allowed by the annotation.
     */
    public abstract void setData(@Nullable GridNavigationData.GridItem data);

    @Nullable
    public GridNavigationData.GridItem getData() {
        // Returns the last item passed to setData, or null.
        return mData;
    }
}
