/*
 * Declares the variables and view references that the module title row's binding shares with its
 * implementation, which supplies every setter and the binding pass. Besides the item and its click
 * listener, it holds a module, a fragment and a second click listener, each with its own setter.
 * The constructor only stores the views handed to it by a subclass.
 */
package com.cylavik.home.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.home.BaseModuleItem;

/**
 * 首页模块标题的数据绑定
 */
public abstract class LayoutHomeModuleTitleBinding extends ViewDataBinding {

    @Bindable
    protected BaseModuleItem moduleItem;
    @Bindable
    protected android.view.View.OnClickListener clickListener;
    @Bindable
    protected com.oblalor.android.network.model.home.CommonModule mModule;
    @Bindable
    protected androidx.fragment.app.Fragment mFragment;
    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;


    public abstract void setModuleItem(@Nullable BaseModuleItem ModuleItem);
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    public abstract void setModule(@Nullable com.oblalor.android.network.model.home.CommonModule module);
    public abstract void setFragment(@Nullable androidx.fragment.app.Fragment fragment);
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

    /**
     * Parameter names follow the layout's ids, while the fields carry other names: lltitle becomes
     * titleLayout and more becomes moreText. The implementation passes the same view for lltitle
     * and titleContainer, and for iconImg and iconView, so each of those field pairs points at one
     * view.
     */
    protected LayoutHomeModuleTitleBinding(Object bindingComponent
            , android.view.View root
            , int localFieldCount

            , android.widget.LinearLayout lltitle
            , com.facebook.drawee.view.SimpleDraweeView iconImg
            , android.widget.TextView more
            , android.widget.TextView title
            , android.widget.LinearLayout titleContainer
            , com.facebook.drawee.view.SimpleDraweeView iconView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.titleLayout = lltitle;
        this.titleIcon = iconImg;
        this.moreText = more;
        this.titleText = title;
        this.titleContainer = titleContainer;
        this.iconView = iconView;
    }
    @NonNull
    public final android.widget.LinearLayout titleLayout;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView titleIcon;
    @NonNull
    public final android.widget.TextView moreText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.LinearLayout titleContainer;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView iconView;


}
