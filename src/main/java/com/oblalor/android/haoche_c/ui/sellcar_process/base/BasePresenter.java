/*
 * Keeps the attached view only through a weak reference, so the presenter does not keep it alive;
 * isViewAttached turns false after detachView or once the view has been collected.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process.base;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<T> {
    protected Reference<T> viewRef;

    public void attachView(T view) {
        viewRef = new WeakReference<T>(view);
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
