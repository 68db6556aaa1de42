/*
 * Declares a title bar's icon, its left and right text views and one bindable click listener; the
 * implementing class supplies the setter.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutLiveListTitleBarBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView imageIcon;
    public final androidx.appcompat.widget.AppCompatTextView textLeft;
    public final androidx.appcompat.widget.AppCompatTextView textRight;
    /**
     * The implementation reads this at click time rather than binding it into the views, so
     * replacing it changes behaviour without any view work.
     */
    @Bindable
    protected android.view.View.OnClickListener clickListener;


    protected LayoutLiveListTitleBarBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageIcon
        , androidx.appcompat.widget.AppCompatTextView textLeft
        , androidx.appcompat.widget.AppCompatTextView textRight
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIcon = imageIcon;
        this.textLeft = textLeft;
        this.textRight = textRight;
    }

    /**
     * Implementations store the listener, flag it dirty and request a rebind.
     */
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
}
