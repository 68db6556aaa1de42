/*
 * Holds one LiveData for dealer car-list pages. ImDealerListRepository posts each result into it.
 * Screens call observeDealerList to receive pages and loadDealerList to request one. Every page
 * request writes to the same LiveData, so each new page replaces the previous value instead of
 * adding to a list.
 */
package com.oblalor.android.im;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;

import dagger.android.AndroidInjector;

public class ImDealerCarListViewModel extends BaseViewModel {
    private final MutableLiveData<Resource<Model<ImDealerListModel>>> dealerListLiveData = new MutableLiveData<>();
    private ImDealerListRepository repository = new ImDealerListRepository();

    public ImDealerCarListViewModel(Application application) {
        super(application);
    }

    /**
     * The page number is passed on unchanged; the page size is fixed in the repository.
     */
    public void loadDealerList(String dealerId, int page) {
        repository.loadDealerList(dealerListLiveData, dealerId, page);
    }

    public void observeDealerList(LifecycleOwner lifecycleOwner, BaseObserver<Resource<Model<ImDealerListModel>>> observer) {
        dealerListLiveData.observe(lifecycleOwner, observer);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
