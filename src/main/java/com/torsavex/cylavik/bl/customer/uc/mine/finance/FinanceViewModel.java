/*
 * View model for the older finance card that adds a network request to the base module state.
 * loadFinanceInfo hands resultLiveData to the repository, which fills it in; observers registered
 * through observeResult receive each result. The fragment should register before loading so it
 * sees the outcome.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.finance;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.uc.mine.RepositoryGetFinanceInfo;
import com.torsavex.cylavik.bl.customer.uc.mine.base.BaseMineViewModel;

public class FinanceViewModel extends BaseMineViewModel<FinanceModel> {

    /**
     * Shared between the repository, which writes to it, and the fragment's observer; it is final,
     * so observers keep working across repeated loads.
     */
    private final MutableLiveData<Resource<Model<FinanceModel>>> resultLiveData = new MutableLiveData<>();
    private RepositoryGetFinanceInfo financeRepository = new RepositoryGetFinanceInfo();

    public FinanceViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Observes the result of the finance info request
     * @param owner lifecycle
     * @param observer observer
     */
    public void observeResult(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<FinanceModel>>> observer) {
        // Observation follows the owner's lifecycle, so updates stop once the owner is destroyed.
        resultLiveData.observe(owner, observer);
    }

    // 获取金融信息
    public void loadFinanceInfo() {
        // Each call starts a new request into the same LiveData, and the latest result replaces
        // the previous one for observers.
        financeRepository.requestFinanceInfo(resultLiveData);
    }
}
