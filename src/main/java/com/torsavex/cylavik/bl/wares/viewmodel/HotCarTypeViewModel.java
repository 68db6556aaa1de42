/*
 * Loads hot car-type classification data for the selected city and stores it through
 * BHotCarTypeModel.saveModel. The constructor registers a permanent observer on the result
 * LiveData before any request, so each response the repository posts from requestHotCarType is
 * handled. Only status 2 results are acted on, and a status 2 response with no data clears the
 * stored model.
 */
package com.torsavex.cylavik.bl.wares.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.wares.RepositoryGetHotCarTypeInfo;
import com.torsavex.cylavik.bl.wares.model.BHotCarTypeModel;
import com.torsavex.cylavik.bls.api.CityService;

import dagger.android.AndroidInjector;

/**
 * 网选首页-商品sku车型分类数据
 */
public class HotCarTypeViewModel extends BaseViewModel {
    private final MutableLiveData<Resource<Model<BHotCarTypeModel>>> hotCarTypeResult = new MutableLiveData<>();
    public HotCarTypeViewModel(@NonNull Application application) {
        super(application);
        // Not tied to any lifecycle, so results are saved even when no screen is observing them.
        hotCarTypeResult.observeForever(new BaseObserver<Resource<Model<BHotCarTypeModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<BHotCarTypeModel>> resource) {
                // Results whose status is not 2 are ignored and leave any previously saved model
                // in place.
                if(resource.status != 2) {
                    return;
                }

                if (resource.model == null || resource.model.data == null) {
                    // Saving null clears the stored model when the response has no body or no
                    // data.
                    BHotCarTypeModel.saveModel(null);
                    return;
                }
                BHotCarTypeModel.saveModel(resource.model.data);
            }
        });
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    public void requestHotCarType() {
        // If the service returns a null city id, String.valueOf turns it into the text "null".
        new RepositoryGetHotCarTypeInfo().loadHotCarType(hotCarTypeResult, String.valueOf(Common.getService(CityService.class).getSelectedCityId()));
    }

}
