/*
 * Sell-tab view model that forwards detail, apply and record requests to three repositories, which
 * write their results into LiveData objects supplied by the caller. It also holds a purchase model
 * and offers a count clamp for the screen. loadDetail marks its LiveData as loading before
 * delegating, so observers see that state first.
 */
package com.oblalor.android.haoche_c.ui.sell.viewmodel;

import android.app.Application;
import androidx.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.sell.model.OrderApplyRepository;
import com.oblalor.android.haoche_c.ui.sell.model.SellDataDetailRepository;
import com.oblalor.android.haoche_c.ui.sell.model.SellRecordsRepository;
import com.oblalor.android.network.model.sell.SellPurchaseModel;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class SellViewModel extends BaseViewModel {

    private final SellDataDetailRepository dataDetailRepository = new SellDataDetailRepository();
    private final OrderApplyRepository orderApplyRepository = new OrderApplyRepository();
    private final SellRecordsRepository sellRecordsRepository = new SellRecordsRepository();

    public SellViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    /**
     * The caller owns the LiveData. The loading value is set synchronously before the repository
     * is called, so any value the repository posts later arrives after it.
     */
    public void loadDetail(MutableLiveData detailModelMediatorLiveData, String orderId) {
        detailModelMediatorLiveData.setValue(Resource.loading());
        dataDetailRepository.loadDetail(detailModelMediatorLiveData, orderId);
    }

    public void applyOrder(MutableLiveData liveData, String mobile, String cityId, String broker, String collectFlag, String code) {
        orderApplyRepository.submitApply(liveData, mobile, cityId, broker, collectFlag, code);
    }


    public void loadRecords(MutableLiveData liveData) {
        sellRecordsRepository.loadRecords(liveData);
    }

    /**
     * Plain holder that is set and read through the accessors below; nothing in this class fills
     * it.
     */
    private SellPurchaseModel purchaseModel;

    public SellPurchaseModel getPurchaseModel() {
        return purchaseModel;
    }

    public void setPurchaseModel(SellPurchaseModel purchaseModel) {
        this.purchaseModel = purchaseModel;
    }

    /**
     * Positive counts are capped at 3 and all other values pass through unchanged: 5 gives 3, 2
     * gives 2, 0 gives 0, -4 gives -4.
     */
    public int clampCount(int count) {
        return count > 0 ? (count > 3 ? 3 : count) : count;
    }
}
