/*
 * Loads the IM hook model, stores it in Bra storage and passes it to one listener. The observer on
 * resultLiveData is registered in the constructor, and the fetch starts only when setDataListener
 * is called. When a successful result arrives, it is saved under a fixed key and then handed to
 * the current listener.
 */
package com.oblalor.android.haoche_c.ui.imhook.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.haoche_c.ui.imhook.model.ImHookRepository;
import com.oblalor.android.network.model.home.ImHookModel;

import dagger.android.AndroidInjector;

public class ImHookViewModel extends BaseViewModel {
    private final ImHookRepository repository = new ImHookRepository();
    private final MutableLiveData<Resource<Model<ImHookModel>>> resultLiveData = new MutableLiveData<>();
    /**
     * Holds at most one listener at a time; a later setDataListener call replaces it.
     */
    ImHookDataListener dataListener;

    public ImHookViewModel(Application application) {
        super(application);
        inject();
    }

    public void setDataListener(ImHookDataListener dataListener) {
        this.dataListener = dataListener;
        // Each call starts a new request, so setting the listener twice fetches twice.
        repository.fetchImHook(resultLiveData);
    }

    private void inject() {
        // observeForever has no lifecycle owner, so this observer stays registered for as long as
        // resultLiveData exists.
        resultLiveData.observeForever(new BaseObserver<Resource<Model<ImHookModel>>>() {
            @Override
            protected void onValue(Resource<Model<ImHookModel>> model) {
                // status 2 marks a successful load
                if (model.status == 2 && model.data != null && model.data.data != null) {
                    ImHookModel hookModel = model.data.data;
                    // Bra.open can return null here, and in that case the model is not stored but
                    // the listener is still notified.
                    Bra bra = Bra.open("im_hook_name");
                    if (bra != null) {
                        bra.put("im_hook_key", hookModel);
                    }
                    if(dataListener != null) {
                        dataListener.onDataLoaded(hookModel);
                    }
                }
            }
        });
    }

    public interface ImHookDataListener {
        void onDataLoaded(ImHookModel im);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
