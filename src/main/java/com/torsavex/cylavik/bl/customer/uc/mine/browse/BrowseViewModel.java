/*
 * Holds the LiveData that carries the browse-car response. The fragment subscribes through
 * observeBrowse, and loadBrowseCars makes the repository write its result into that same LiveData.
 * Several loads therefore reach the one observer in turn.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.browse;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.uc.mine.RepositoryGetBrowseCarsInfo;
import com.torsavex.cylavik.bl.customer.uc.mine.base.BaseMineViewModel;

public class BrowseViewModel extends BaseMineViewModel<BrowseModel> {

    /**
     * Written by the repository and observed by the fragment; it is never exposed directly.
     */
    private final MutableLiveData<Resource<Model<BrowseModel>>> browseLiveData = new MutableLiveData<>();
    private final RepositoryGetBrowseCarsInfo repository = new RepositoryGetBrowseCarsInfo();

    public BrowseViewModel(@NonNull Application app) {
        super(app);
    }

    public void observeBrowse(LifecycleOwner owner, BaseObserver<Resource<Model<BrowseModel>>> observer) {
        browseLiveData.observe(owner, observer);
    }

    public void loadBrowseCars(String clueIds) {
        // The fixed scene string goes with every request.
        repository.requestBrowseCarsInfo(browseLiveData, clueIds, "uniform_app_my_home");
    }
}
