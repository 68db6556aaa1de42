/*
 * Abstract binding for the sale fragment. It exposes the layout's buttons, header image, scroll
 * views and five included layout bindings as final fields, and declares setters for a click
 * listener and two observable fields that its implementation binds.
 */
package com.cylavik.sell.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.view.MyScrollView;
import com.oblalor.android.view.ScrollNumberTextView;
import com.oblalor.android.view.imHook.ImHookView;

public abstract class FragmentSaleBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * Observable Boolean whose value decides whether the records layout is shown; a null value
     * counts as false.
     */
    @Bindable
    protected ObservableField<Boolean> mVisibleFlag;
    @Bindable
    protected ObservableField<String> mTextField;
    public final TextView applyText;
    public final Button leftButton;
    public final Button rightButton;
    public final ImHookView imHook;
    public final SimpleDraweeView headerImage;
    /**
     * These are bindings of included layouts, not views; their root views are reached through
     * getRoot().
     */
    public final LayoutSaleApplyBottomBinding applyBottomLayout;
    public final SellCarPageRecordsLayoutBinding recordsLayout;
    public final LayoutSaleBaomaiServiceBinding baomaiServiceLayout;
    public final LayoutSaleApplyBinding applyLayout;
    public final LinearLayout applyContainer;
    public final MyScrollView scrollView;
    public final ScrollNumberTextView scrollNumberText;
    public final BaseTitleBarLayoutBinding titleBarLayout;


    /**
     * The parameter order must match the casts in the implementation's constructor, which supplies
     * each view from a fixed slot of the bindings array.
     */
    protected FragmentSaleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView applyText, Button leftButton, Button rightButton, ImHookView imHook
        , SimpleDraweeView headerImage, LayoutSaleApplyBottomBinding applyBottomLayout
        , SellCarPageRecordsLayoutBinding recordsLayout, LayoutSaleBaomaiServiceBinding baomaiServiceLayout
        , LayoutSaleApplyBinding applyLayout, LinearLayout applyContainer, MyScrollView scrollView
        , ScrollNumberTextView scrollNumberText, BaseTitleBarLayoutBinding titleBarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyText = applyText;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.imHook = imHook;
        this.headerImage = headerImage;
        this.applyBottomLayout = applyBottomLayout;
        // Each included binding is registered as contained in this one, so the base class treats
        // it as a child binding; plain views need no such call.
        setContainedBinding(this.applyBottomLayout);
        this.recordsLayout = recordsLayout;
        setContainedBinding(this.recordsLayout);
        this.baomaiServiceLayout = baomaiServiceLayout;
        setContainedBinding(this.baomaiServiceLayout);
        this.applyLayout = applyLayout;
        setContainedBinding(this.applyLayout);
        this.applyContainer = applyContainer;
        this.scrollView = scrollView;
        this.scrollNumberText = scrollNumberText;
        this.titleBarLayout = titleBarLayout;
        setContainedBinding(this.titleBarLayout);
    }


    /**
     * Implemented in FragmentSaleBindingImpl; the click listener reaches four views through
     * numbered callbacks.
     */
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
    public abstract void setVisibleFlag(androidx.databinding.ObservableField<Boolean> visibleFlag);
    public abstract void setTextField(androidx.databinding.ObservableField<String> textField);
}
