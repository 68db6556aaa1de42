/*
 * Base for presenters; holds the view they drive, set once by the constructor.
 */
package com.cylavik.im.paysdk.presenter;

import com.cylavik.im.paysdk.contract.BaseView;

abstract class BasePresenter<V extends BaseView> {
    V view;

    BasePresenter(V v) {
        view = v;
    }
}
