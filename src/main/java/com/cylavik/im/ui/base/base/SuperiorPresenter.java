package com.cylavik.im.ui.base.base;

import com.cylavik.im.ui.base.IBasePresenter;
import com.cylavik.im.ui.base.IBaseView;

/**
 * Base of the IM presenters: holds the view between attachView and detachView (the screens'
 * SuperiorActivity/SuperiorFragment call them), so work that ends after the screen is gone can
 * check isAttached() first.
 */
public abstract class SuperiorPresenter<V extends IBaseView> implements IBasePresenter<V> {

    protected V mView;

    public SuperiorPresenter() {
    }

    /**
     * Presenters made for one view attach it at once.
     */
    public SuperiorPresenter(V view) {
        mView = view;
    }

    /**
     * Log tag of the presenter: its class name.
     */
    protected String getTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public boolean isAttached() {
        return mView != null;
    }
}
