package com.oblalor.android.haoche_c.ui.sellcar_clue_collect.viewmodel;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.sell.model.BuyerClueRepository;
import com.oblalor.android.haoche_c.ui.sellcar_clue_collect.model.SellerCollectRepository;
import com.oblalor.android.haoche_c.ui.sellcar_clue_collect.model.SellerDataRepository;
import com.oblalor.android.network.model.ClueCarInfoModel;
import com.oblalor.android.network.model.SubmitIdModel;
import com.oblalor.android.network.retrofit.Model;
import com.oblalor.android.network.retrofit.ModelNoData;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import java.util.Map;

/**
 * Plain class rather than an Android ViewModel; it wires three repositories to LiveData results.
 */
public class ClueCarInfoViewModel {

    public ObservableBoolean carInfoLoading = new ObservableBoolean(false);
    public ObservableBoolean commitLoading = new ObservableBoolean(false);
    public ObservableBoolean clueLoading = new ObservableBoolean(false);

    private final MutableLiveData<Resource<ModelNoData>> buyerClueResult = new MutableLiveData<>();

    private MutableLiveData<Resource<Model<SubmitIdModel>>> submitIdResult = new MutableLiveData<>();

    private SellerDataRepository sellerDataRepository = new SellerDataRepository();
    private SellerCollectRepository sellerCollectRepository = new SellerCollectRepository();
    private final BuyerClueRepository buyerClueRepository = new BuyerClueRepository();

    /**
     * The caller owns result and observes it directly.
     */
    public void loadCarInfo(@NonNull MutableLiveData<Resource<Model<ClueCarInfoModel>>> result) {
        sellerDataRepository.loadCarInfo(result);
    }

    public void submitClue(@NonNull MutableLiveData<Resource<Model<SubmitIdModel>>> result, String clueId, Map<String, String> params) {
        sellerCollectRepository.submitClue(result, clueId, params);
    }

    public void submit(Map<String, String> params) {
        // An empty clueId means no "id" key is added to params; the outcome goes to
        // submitIdResult, not a caller-supplied LiveData.
        sellerCollectRepository.submitClue(submitIdResult, "", params);
    }

    public void loadBuyerClue(String clueId, String cityId) {
        buyerClueRepository.requestClue(buyerClueResult, clueId, cityId);
    }

    /**
     * Only the buyer clue result can be observed from outside; the observer is tied to the owner's
     * lifecycle.
     */
    public void observeResult(LifecycleOwner lifecycleOwner, BaseObserver<Resource<ModelNoData>> observer) {
        buyerClueResult.observe(lifecycleOwner, observer);
    }
}
