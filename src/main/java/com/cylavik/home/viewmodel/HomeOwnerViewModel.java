/*
 * Loads the owner's order through HomeOwnerOrderRepository into a LiveData that screens observe,
 * and separately keeps an order value that callers store with setOrder. inject must be called to
 * start the load. Observers registered before or after it receive the latest result, because
 * LiveData redelivers its current value to new observers.
 */
package com.cylavik.home.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.home.HomeOwnerOrderModel;
import com.cylavik.home.model.HomeOwnerOrderRepository;

import dagger.android.AndroidInjector;

public class HomeOwnerViewModel extends BaseViewModel {
    private final HomeOwnerOrderRepository repository = new HomeOwnerOrderRepository();
    private final MutableLiveData<Resource<Model<HomeOwnerOrderModel>>> orderLiveData =
            new MutableLiveData<>();
    private HomeOwnerOrderModel order;

    public HomeOwnerViewModel(Application application) {
        super(application);
    }

    /**
     * Each call starts another load into the same LiveData, so observers see each new result.
     */
    public void inject() {
        repository.load(orderLiveData);
    }

    public void observeOrder(LifecycleOwner owner,
                             Observer<Resource<Model<HomeOwnerOrderModel>>> consumer) {

        orderLiveData.observe(owner, consumer);
    }

    public HomeOwnerOrderModel getOrder() {
        return order;
    }

    public void setOrder(HomeOwnerOrderModel order) {
        this.order = order;
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
