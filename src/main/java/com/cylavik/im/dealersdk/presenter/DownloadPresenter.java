/*
 * Presenter that binds a DownloadContract view to SuperiorPresenter and adds nothing beyond the
 * base constructor.
 */
package com.cylavik.im.dealersdk.presenter;

import com.cylavik.im.dealersdk.contract.DownloadContract;
import com.cylavik.im.ui.base.base.SuperiorPresenter;

public class DownloadPresenter extends SuperiorPresenter<DownloadContract.View> implements DownloadContract.Presenter {
    public DownloadPresenter(DownloadContract.View view) {
        super(view);
    }
}
