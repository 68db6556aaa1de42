/*
 * Base presenter that holds its view through a weak reference and registers itself with that view
 * while being constructed.
 */
package com.cylavik.im.paysdk.presenter;

import com.cylavik.im.paysdk.constract.BaseView;

import java.lang.ref.WeakReference;

public abstract class BasePresenterImpl<V extends BaseView> implements BasePresenter{

    /**
     * Weak, so get() may return null once the view is gone.
     */
    public WeakReference<V> viewRef;

    public BasePresenterImpl(V view) {
        this.viewRef = new WeakReference<V>(view);
        view.setPresenter(this);
    }
}
