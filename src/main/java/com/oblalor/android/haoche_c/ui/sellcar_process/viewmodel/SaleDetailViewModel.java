/*
 * Serves a sale-detail screen with two independent flows. One loads appointment records and the
 * other submits an intention, each through its own repository and LiveData. It is a plain class,
 * not a BaseViewModel, with no constructor arguments and no onCleared. Callers attach observers
 * with observeForever, then call fetchAppointRecords or submitCommitPotential; each repository
 * writes its result into the matching LiveData.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.oblalor.android.haoche_c.ui.sellcar_process.model.AppointListRepository;
import com.oblalor.android.haoche_c.ui.sellcar_process.model.CommitPotentialRepository;
import com.oblalor.android.network.model.AppointRecordModel;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;

/**
 * 卖车详情页ViewModel
 */
public class SaleDetailViewModel {
    /**
     * Each fetch reuses this same appointData instance, so observers receive every page loaded, in
     * the order the results arrive.
     */
    private AppointListRepository appointRepository;
    private MutableLiveData<Resource<Model<AppointRecordModel>>> appointData;

    private CommitPotentialRepository commitRepository;
    private MutableLiveData<Resource<ModelNoData>> commitData;


    public SaleDetailViewModel() {
        appointRepository = new AppointListRepository();
        appointData = new MutableLiveData<>();

        commitRepository = new CommitPotentialRepository();
        commitData = new MutableLiveData<>();
    }

    /**
     * observeForever keeps the observer registered regardless of any lifecycle. This class has no
     * method that removes it.
     */
    public void observeAppointRecords(BaseObserver<Resource<Model<AppointRecordModel>>> observer) {
        appointData.observeForever(observer);
    }

    /**
     * Registers the observer for intention-submission results. Like the records observer, it is
     * never removed by this class.
     */
    public void observeCommitResult(BaseObserver<Resource<ModelNoData>> observer) {
        commitData.observeForever(observer);
    }

    public void fetchAppointRecords(String clueId, String page, String pageSize) {
        appointRepository.loadAppointRecords(appointData, clueId, page, pageSize);
    }

    /**
     * The six values are passed through unchanged, and the repository maps them onto its fixed
     * header keys.
     */
    public void submitCommitPotential(String clueId, String dateType, String priceRange, String type,
                                      String minor, String tag) {
        commitRepository.commitPotential(commitData, clueId, dateType, priceRange, type, minor, tag);
    }


}
