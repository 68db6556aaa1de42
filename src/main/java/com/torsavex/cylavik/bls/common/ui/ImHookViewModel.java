/*
 * Observes its own result LiveData for the whole life of the object. When a value arrives with
 * status 2 and both the wrapper data and the inner model are present, the inner model is stored
 * under im_hook_key in the im_hook_name store. Any other value is ignored.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.common.model.ImHookModel;

import dagger.android.AndroidInjector;

public class ImHookViewModel extends BaseViewModel {
    /**
     * Private to this class; observeForever ties its observer to this object rather than to a
     * lifecycle owner.
     */
    private final MutableLiveData<Resource<Model<ImHookModel>>> resultLiveData = new MutableLiveData<>();

    public ImHookViewModel(Application application) {
        super(application);
        observeResults();
    }

    private void observeResults() {
        resultLiveData.observeForever(new BaseObserver<Resource<Model<ImHookModel>>>() {
            @Override
            protected void onValue(Resource<Model<ImHookModel>> resource) {
                // Only status 2 with non-null outer and inner data is stored; the store lookup is
                // also null-checked before writing.
                if (resource.status == 2&&resource.data!=null&&resource.data.data!=null) {
                    ImHookModel modelData = resource.data.data;
                    final Bra preferences = Bra.getInstance("im_hook_name");
                    if(preferences!=null){
                        preferences.put("im_hook_key",modelData);
                    }
                }
            }
        });
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
