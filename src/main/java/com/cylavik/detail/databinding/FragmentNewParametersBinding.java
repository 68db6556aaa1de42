/*
 * Abstract binding for a screen with a TabLayout, an included title bar binding, a RecyclerView
 * and two text buttons. Three bindable values are kept in protected fields: the right button text,
 * the left button text and one click listener. The abstract setters are implemented by a generated
 * subclass that marks each change dirty and requests a rebind. The title bar binding is registered
 * as contained, so it is treated as part of this binding.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.oblalor.android.haoche_c.databinding.BuyListTitlebarLayoutBinding;

public abstract class FragmentNewParametersBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final BuyListTitlebarLayoutBinding titlebar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView leftButton;
    @NonNull
    public final TextView rightButton;
    // variables
    @Bindable
    protected String rightText;
    @Bindable
    protected String leftText;
    /**
     * One listener serves both buttons, and the button that was clicked arrives as the View
     * argument.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    // methods
    protected FragmentNewParametersBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TabLayout tabLayout, BuyListTitlebarLayoutBinding titlebar, RecyclerView recyclerView, TextView leftButton,
        TextView rightButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.titlebar = titlebar;
        // Registered as contained so that a rebind requested by the title bar is handled through
        // this binding.
        setContainedBinding(this.titlebar);
        this.recyclerView = recyclerView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
    /**
     * The setters accept null. A null text is passed on to the text adapter as is.
     */
    public abstract void setRightText(@Nullable String rightText);

    public abstract void setLeftText(@Nullable String leftText);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
