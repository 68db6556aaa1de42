/*
 * Forwards sell-page requests to three repositories, and each result goes into a LiveData the
 * caller supplies and observes. Only loadDataDetail posts a loading state first; the other methods
 * pass the LiveData through unchanged.
 */
package com.cylavik.sell.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.oblalor.android.network.model.sell.SellPurchaseModel;
import com.oblalor.android.network.repository.sell.SellDataDetailRepository;
import com.oblalor.android.network.repository.sell.SellRecordsRepository;
import com.cylavik.sell.model.OrderApplyRepository;

import dagger.android.AndroidInjector;

public class SellViewModel extends BaseViewModel {

    private final SellDataDetailRepository sellDataDetailRepository = new SellDataDetailRepository();

    private final OrderApplyRepository orderApplyRepository = new OrderApplyRepository();

    private final SellRecordsRepository sellRecordsRepository = new SellRecordsRepository();

    private SellPurchaseModel purchaseModel;

    public SellViewModel(Application application) {
        super(application);
    }

    public void loadDataDetail(MutableLiveData liveData, String voteId) {
        // setValue must run on the main thread, so loadDataDetail must be called there. Observers
        // see the loading state before any result.
        liveData.setValue(Resource.loading());
        sellDataDetailRepository.loadSellDetail(liveData, voteId);
    }

    public void applyOrder(MutableLiveData liveData, String phone, String city, String agency, String collectFlag, String validation,String scode) {
        orderApplyRepository.applyOrder(liveData, phone, city, agency, collectFlag, validation,scode);

    }

    public void loadRecords(MutableLiveData liveData) {
        sellRecordsRepository.loadSellRecords(liveData);
    }

    public void setPurchaseModel(SellPurchaseModel purchaseModel) {
        this.purchaseModel = purchaseModel;
    }

    // 数量最多为3
    public int limitCount(int count) {
        // Caps count at 3 and leaves smaller values unchanged: 5 gives 3, 3 gives 3 and 2 gives 2.
        // Zero and negative counts pass through as they are.
        return count > 0 && count > 3 ? 3 : count;
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
