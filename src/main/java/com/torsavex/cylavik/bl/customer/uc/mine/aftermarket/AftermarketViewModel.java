/*
 * Holds the live data that carries fetched service-list results from the repository to the
 * fragment. The fragment registers through observeResult and starts a fetch with requestData,
 * which hands resultLiveData to the repository. LiveData keeps its latest value, so an observer
 * registered after a result arrives still receives it, and callbacks come only while the owner's
 * lifecycle is active.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.aftermarket;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.uc.mine.RepositoryGetServiceFunc;
import com.torsavex.cylavik.bl.customer.uc.mine.base.BaseMineViewModel;

public class AftermarketViewModel extends BaseMineViewModel<AftermarketModuleModel> {

    private RepositoryGetServiceFunc repository;
    /**
     * Shared by requestData and observeResult; it is package-private, so other code in the same
     * package can reach it directly.
     */
    MutableLiveData<Resource<Model<AftermarketModuleModel>>> resultLiveData = new MutableLiveData<>();

    public AftermarketViewModel(@NonNull Application application) {
        super(application);
        // One repository is created per view model and reused for every request.
        repository = new RepositoryGetServiceFunc();
    }

    public void requestData() {
        // Each call starts a new fetch into the same live data, so repeated calls deliver to the
        // same observers.
        repository.fetchServiceFunc(resultLiveData);
    }

    public void observeResult(LifecycleOwner owner, BaseObserver<Resource<Model<AftermarketModuleModel>>> observer) {
        resultLiveData.observe(owner, observer);
    }
}
