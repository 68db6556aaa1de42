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


    /**
     * Implementations mark their own dirty bit and request a rebind; null values clear the bound
     * views.
     */
    public abstract void setModuleItem(@Nullable BaseModuleItem ModuleItem);
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    /**
     * The view arguments arrive in this order from the subclass's bindings array, so the parameter
     * order has to match the casts there.
     */
    protected LayoutHomeModuleTitleBinding(Object bindingComponent
            , android.view.View root
            , int localFieldCount

            , android.widget.LinearLayout lltitle
            , com.facebook.drawee.view.SimpleDraweeView iconImg
            , android.widget.TextView more
            , android.widget.TextView title
            ) {
        super(bindingComponent, root, localFieldCount);
        this.llModuleTitle = lltitle;
        this.moduleIcon = iconImg;
        this.moreText = more;
        this.titleText = title;
    }
    @NonNull
    public final android.widget.LinearLayout llModuleTitle;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView moduleIcon;
    @NonNull
    public final android.widget.TextView moreText;
    @NonNull
    public final android.widget.TextView titleText;


}
