/*
 * Pairs an empty view type with a presenter bound to it; neither adds methods to its base.
 */
package com.cylavik.im.dealersdk.contract;

import com.cylavik.im.ui.base.IBasePresenter;
import com.cylavik.im.ui.base.IBaseView;

public interface DownloadContract {

    interface View extends IBaseView {}

    interface Presenter extends IBasePresenter<View> {

    }
}
