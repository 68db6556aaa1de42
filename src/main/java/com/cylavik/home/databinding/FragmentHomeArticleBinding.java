/*
 * Holds the article section's views: an included module-title binding and the school list view.
 * Registering the included binding in the constructor makes this binding its container, so the
 * parent's invalidation and rebinding reach it.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.oblalor.android.view.MyListView;

public abstract class FragmentHomeArticleBinding extends ViewDataBinding {
    public final LayoutHomeModuleTitleBinding moduleTitle;
    public final MyListView schoolList;

    protected FragmentHomeArticleBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutHomeModuleTitleBinding moduleTitle, MyListView schoolList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moduleTitle = moduleTitle;
        setContainedBinding(this.moduleTitle);
        this.schoolList = schoolList;
    }
}
