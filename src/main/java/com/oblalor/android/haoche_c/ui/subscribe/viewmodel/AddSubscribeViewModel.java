/*
 * Lets a screen submit subscription conditions and observe the outcome through one shared result
 * LiveData. submitSubscribe passes that LiveData to the repository, which writes the result into
 * it. Observers are attached with observeForever, so they are not tied to any lifecycle; each one
 * is recorded and then detached in onCleared.
 */
package com.oblalor.android.haoche_c.ui.subscribe.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.haoche_c.ui.subscribe.model.SubmitScribeRepository;

import dagger.android.AndroidInjector;

import java.util.ArrayList;
import java.util.List;

public class AddSubscribeViewModel extends BaseViewModel {

    private MutableLiveData<Resource<ModelNoData>> resultData = new MutableLiveData<>();
    private SubmitScribeRepository repository = new SubmitScribeRepository();
    /**
     * Observers attached with observeForever are not removed automatically, so this list is the
     * only record onCleared has for detaching them. Without it they would keep receiving results
     * after the view model is gone.
     */
    private final List<BaseObserver<Resource<ModelNoData>>> resultObservers = new ArrayList<>();

    public AddSubscribeViewModel(Application application) {
        super(application);
    }

    public void observeResult(BaseObserver<Resource<ModelNoData>> baseObserver) {
        // Registering the same observer twice adds two list entries; the second removeObserver
        // call in onCleared has nothing left to remove and does nothing.
        resultData.observeForever(baseObserver);
        resultObservers.add(baseObserver);
    }

    @Override
    protected void onCleared() {
        // Observers are removed before the list is cleared and before super.onCleared runs.
        for (BaseObserver<Resource<ModelNoData>> observer : resultObservers) {
            resultData.removeObserver(observer);
        }
        resultObservers.clear();
        super.onCleared();
    }

    public void submitSubscribe(String conditionParams) {
        repository.submitConditions(resultData, conditionParams);
    }


    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
