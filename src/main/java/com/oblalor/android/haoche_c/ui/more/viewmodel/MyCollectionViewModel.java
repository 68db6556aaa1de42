/*
 * Drives the collection screen: it loads a page of collected cars, deletes collected entries in a
 * batch and computes page counts. Each request writes into its own LiveData, and screens read it
 * through the matching observe method. The delete path marks its LiveData as loading before the
 * request starts, while the load path leaves any loading state to the repository.
 */
package com.oblalor.android.haoche_c.ui.more.viewmodel;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.oblalor.android.haoche_c.ui.more.model.BatchDeleteCollectRepository;
import com.oblalor.android.haoche_c.ui.more.model.GetCollectCarsRepository;
import com.oblalor.android.network.model.MyCollectionModel;
import com.oblalor.android.network.retrofit.Model;
import com.oblalor.android.network.retrofit.ModelNoData;

import common.mvvm.model.Resource;

/**
 * 我的收藏 ViewModel。
 */
public class MyCollectionViewModel {

    private final MutableLiveData<Resource<ModelNoData>> deleteResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<MyCollectionModel>>> collectCarsResult = new MutableLiveData<>();

    private GetCollectCarsRepository getCollectCarsRepository = new GetCollectCarsRepository();
    public BatchDeleteCollectRepository batchDeleteRepository = new BatchDeleteCollectRepository();

    // ===================== loadCollectCars() =====================

    /**
     * 获取收藏车辆。
     */
    public void loadCollectCars(String page, String pageSize, String lat, String lon) {
        // Page, size and coordinates are all passed as strings, unchanged, to the repository.
        getCollectCarsRepository.request(collectCarsResult, page, pageSize, lat, lon);
    }

    public void observeCollectCars(LifecycleOwner owner,
                                    Observer<Resource<Model<MyCollectionModel>>> observer) {
        collectCarsResult.observe(owner, observer);
    }

    // ===================== batchDelete() =====================

    /**
     * 批量删除收藏。
     */
    public void batchDelete(String clueId) {
        // Loading is set synchronously before the request so observers can show progress at once;
        // because setValue is used, this method must be called on the main thread.
        deleteResult.setValue(Resource.loading());
        // A single clueId string carries the whole batch, so any joining of several ids happens in
        // the caller.
        batchDeleteRepository.request(deleteResult, clueId);
    }

    public void observeDeleteResult(LifecycleOwner owner,
                                     Observer<Resource<ModelNoData>> observer) {
        deleteResult.observe(owner, observer);
    }

    // ===================== totalPages() =====================

    /**
     * 计算总页数。
     */
    public int totalPages(int totalCount, int pageSize) {
        // Rounds up when there is a remainder: 25 items at 10 per page gives 25 % 10 = 5 > 0, so 2
        // + 1 = 3 pages, while 20 items gives 2. A pageSize of 0 throws ArithmeticException, and a
        // negative totalCount leaves a remainder that is not above 0, so no page is added.
        if (totalCount % pageSize > 0) {
            return totalCount / pageSize + 1;
        }
        return totalCount / pageSize;
    }
}
