/*
 * Declares the data-binding base for a video chat tips item, holding the bindable mTips string
 * that subclasses write into their views.
 */
package com.cylavik.videocall.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ItemVideoChatTipsBinding extends ViewDataBinding {

    @Bindable
    protected String mTips;

    protected ItemVideoChatTipsBinding(DataBindingComponent _bindingComponent, View _root,
                                       int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
