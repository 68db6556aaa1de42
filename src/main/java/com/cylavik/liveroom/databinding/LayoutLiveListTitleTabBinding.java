/*
 * Declares a tab title's single text view and a bindable title string.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutLiveListTitleTabBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView textTitle;
    /**
     * No setter is declared on this type, so callers holding it set the title through setVariable
     * with BR.title.
     */
    @Bindable
    protected String title;


    protected LayoutLiveListTitleTabBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView textTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
    }
}
