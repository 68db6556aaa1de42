/*
 * Contract for presenters, bound to a view type through attachView and detachView.
 */
package com.cylavik.im.ui.base;

/**
 * P层基类接口
 * 所有P层都要实现接口
 */
public interface IBasePresenter<T extends IBaseView> {

    void attachView(T view);

    void detachView();

}
