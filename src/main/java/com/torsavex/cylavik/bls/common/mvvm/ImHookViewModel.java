/*
 * Holds the latest ImHookModel result and passes it on. A permanent observer, attached in the
 * constructor, watches resultLiveData. For each resource with status 2 and a non-null payload, it
 * first hands the payload to the Bra instance named "im_hook_name" under "im_hook_key", and then
 * to the data listener if one is present.
 */
package com.torsavex.cylavik.bls.common.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.common.model.ImHookModel;

import dagger.android.AndroidInjector;

public class ImHookViewModel extends BaseViewModel {

    private ImHookDataListener dataListener;
    /**
     * Only the observer in the constructor reads this. Results with any other status, or with a
     * null payload at either level, are ignored.
     */
    private final MutableLiveData<Resource<Model<ImHookModel>>> resultLiveData = new MutableLiveData<>();

    public ImHookViewModel(@NonNull Application application) {
        super(application);
        observeResult();
    }

    private void observeResult() {
        resultLiveData.observeForever(new BaseObserver<Resource<Model<ImHookModel>>>() {
            @Override
            protected void onValue(Resource<Model<ImHookModel>> resource) {
                // Both levels are checked because a status-2 resource can still hold a null Model,
                // or a Model whose inner payload is null.
                if (resource.status == 2 && resource.data != null && resource.data.data != null) {
                    ImHookModel model = resource.data.data;
                    Bra bra = Bra.getInstance("im_hook_name");
                    if (bra != null) {
                        bra.put("im_hook_key", model);
                    }
                    // A null listener is skipped, but the Bra write above has already happened.
                    if (dataListener != null) {
                        dataListener.onDataReceived(model);
                    }
                }
            }
        });
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }

    public interface ImHookDataListener {
        void onDataReceived(ImHookModel imHookModel);
    }
}
