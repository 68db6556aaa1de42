/*
 * Declares the roles for a location screen: the presenter attaches, detaches and reports whether a
 * view is attached, and the view shows loading, error and retry states.
 */
package com.cylavik.im.dealersdk.contract;

import com.cylavik.im.ui.base.IBasePresenter;
import com.cylavik.im.ui.base.IBaseView;

public interface LocationContract {
    interface Presenter extends IBasePresenter {

        @Override
        void attachView(IBaseView view);

        @Override
        void detachView();

        boolean isAttached();
    }


    interface View extends IBaseView {
        void finishLoading();

        void showLoading(boolean show, boolean isEdit);

        void showError(String errorMsg, boolean isEdit);

        void retryLoading();
    }
}
