package com.cylavik.im.paysdk.constract;

import com.cylavik.im.paysdk.presenter.BasePresenter;

/**
 * Base view bound to a presenter.
 */
public interface BaseView<P extends BasePresenter>{

    /**
     * Hands the view its presenter; P must extend BasePresenter.
     */
    void setPresenter(P presenter);

    /**
     * Is the view active
     */
    boolean isActive();
}
