/*
 * Exposes sell-car intention results to a screen. The screen subscribes with
 * observeSellCarIntention. Each requestSellCarIntention call sets the shared LiveData to loading
 * and passes it to the repository, which needs no parameters.
 */
package com.oblalor.android.haoche_c.ui.deal_record.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.deal_record.model.SellCarIntentionRepository;
import com.oblalor.android.network.model.sell.SellCarIntentionModel;
import com.cylavik.android.network.Model;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class SellCarIntentionViewModel extends BaseViewModel {

    /**
     * One holder shared by all observers and by every fetch, so each new request replaces what
     * observers last saw.
     */
    private final MutableLiveData<Resource<Model<SellCarIntentionModel>>> resultLiveData = new MutableLiveData<>();
    /**
     * Public and not final, so other code can read or swap the repository used by later requests.
     */
    public SellCarIntentionRepository repository = new SellCarIntentionRepository();

    public SellCarIntentionViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        // Returns null, so this view model supplies no injector to its base class.
        return null;
    }

    public void observeSellCarIntention(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<SellCarIntentionModel>>> observer) {
        resultLiveData.observe(owner, observer);
    }

    public void requestSellCarIntention() {
        // setValue must be called on the main thread; the loading state is set before the fetch is
        // handed off.
        resultLiveData.setValue(Resource.loading());
        repository.fetchSellCarIntention(resultLiveData);
    }
}
