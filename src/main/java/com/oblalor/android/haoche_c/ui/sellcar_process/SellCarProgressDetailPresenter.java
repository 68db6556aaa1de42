/*
 * Loads a sell-process detail through SellCarsProgressDetailViewModel and shows it as a
 * status-specific view through SellCarDetailViewInterface. The constructor registers the observer;
 * loadDetail stores the clue id and starts the fetch. On success the observer copies that id into
 * the result, updates the timeline and reduce-price view, then asks SellCarDetailViewFactory for a
 * view matching mStatus, binding it to this presenter. The created detailView is kept so
 * canLoadMore can delegate to it.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process;

import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.sellcar_process.base.BasePresenter;
import com.oblalor.android.haoche_c.ui.sellcar_process.base.BaseSellCarDetailView;
import com.oblalor.android.haoche_c.ui.sellcar_process.base.SellCarDetailViewFactory;
import com.oblalor.android.haoche_c.ui.sellcar_process.base.SellCarDetailViewInterface;
import com.oblalor.android.haoche_c.ui.sellcar_process.viewmodel.SellCarsProgressDetailViewModel;
import com.oblalor.android.network.model.sell.SellProcessDetailModel;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;

public class SellCarProgressDetailPresenter extends BasePresenter<SellCarsProgressDetailActivity> {

    private SellCarDetailViewInterface viewInterface;
    private BaseSellCarDetailView detailView;
    private SellCarsProgressDetailViewModel viewModel;
    private String clueId;
    private SellProcessDetailModel processDetail;

    public SellCarProgressDetailPresenter(SellCarDetailViewInterface viewInterface, SellCarsProgressDetailViewModel viewModel) {
        this.viewInterface = viewInterface;
        this.viewModel = viewModel;

        // Registered once here, so every later fetch from loadDetail reports through this single
        // observer.
        observeDetail();
    }

    private void observeDetail() {
        viewModel.observeDetail(new BaseObserver<Resource<Model<SellProcessDetailModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<SellProcessDetailModel>> resource) {
                switch (resource.status) {
                    case 2:
                        processDetail = resource.data.data;
                        if (processDetail != null) {
                            // The id comes from the last loadDetail call, as the fetched model is
                            // given it here rather than by the response.
                            processDetail.mClueId = clueId;

                            // 以100为基本单位，用百位整除得到的值作为tab的选中项
                            if (processDetail.mStatus != 7) {
                                // Example: a tab status of 350 selects timeline tab 3; status 7
                                // skips this update and leaves the timeline as it was.
                                viewInterface.showTimeLineByStatus(processDetail.mTabStatus / 100);
                            }
                            viewInterface.showReducePriceView(processDetail);

                            // Replaces any earlier detailView; a status the factory returns null
                            // for is shown as an error instead.
                            detailView = createDetailView(processDetail.mStatus);

                            if (detailView != null) {
                                detailView.setPresenter(SellCarProgressDetailPresenter.this);
                                detailView.bindData(viewInterface, processDetail);
                                viewInterface.showSellCarProgressView(detailView.getRootView());
                            } else {
                                viewInterface.showError();
                            }
                        } else {
                            viewInterface.showError();
                        }
                        break;
                    case -1:
                        viewInterface.showError();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void finishLoadingMore() {
        if (isViewAttached()) {
            viewInterface.endLoadingMore();
        }
    }

    /**
     * Returns false until a detail has loaded, because detailView is null until then.
     */
    public boolean canLoadMore() {
        if (isViewAttached() && detailView != null) {
            return detailView.canRefresh();
        }
        return false;
    }

    public void loadDetail(String clueId) {
        if (isViewAttached()) {
            viewInterface.showLoading();
            // The id is stored before the fetch so the observer can attach it to the result.
            this.clueId = clueId;
            viewModel.fetchSellProcessDetail(clueId);
        } else {
            // Without an attached view no fetch is started and the error state is requested.
            viewInterface.showError();
        }
    }

    private BaseSellCarDetailView createDetailView(int status) {
        return SellCarDetailViewFactory.createView(status);
    }
}
