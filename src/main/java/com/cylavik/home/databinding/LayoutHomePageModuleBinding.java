/*
 * Declares the home page module binding base: a bindable visible flag whose setter a subclass
 * implements, and the header LinearLayout, received as moduleHeader and exposed as moduleLayout.
 */
package com.cylavik.home.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * 首页模块布局的数据绑定
 */
public abstract class LayoutHomePageModuleBinding extends ViewDataBinding {

    @Bindable
    protected boolean visible;


    public abstract void setVisible(boolean visible);

    protected LayoutHomePageModuleBinding(Object bindingComponent
            , android.view.View root
            , int localFieldCount

            , android.widget.LinearLayout moduleHeader
            ) {
        super(bindingComponent, root, localFieldCount);
        this.moduleLayout = moduleHeader;
    }
    @NonNull
    public final android.widget.LinearLayout moduleLayout;


}
