/*
 * Fetches a share link for a car and its anchor. requestShareLink passes both ids with
 * shareLinkLiveData to ShareLinkRepository, and screens read the outcome through observeShareLink.
 * Subscribing can happen before or after the request, because LiveData hands its latest value to
 * newly active observers.
 */
package com.cylavik.liveroom.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.liveroom.ShareLinkModel;
import com.cylavik.liveroom.model.ShareLinkRepository;

import dagger.android.AndroidInjector;

public class LiveShareLinkModel extends BaseViewModel {

    private final ShareLinkRepository shareLinkRepository = new ShareLinkRepository();
    /**
     * 分享链接liveData
     */
    private final MutableLiveData<Resource<Model<ShareLinkModel>>> shareLinkLiveData = new MutableLiveData<>();

    public LiveShareLinkModel(Application application) {
        super(application);
    }

    /**
     * 订阅分享链接
     * @param owner
     * @param observer
     */
    public void observeShareLink(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<ShareLinkModel>>> observer) {
        shareLinkLiveData.observe(owner, observer);
    }

    /**
     * 请求分享链接
     * @param clueId
     * @param anchorId
     */
    public void requestShareLink(String clueId, String anchorId) {
        // Every call targets the same LiveData, so one screen's observer also sees results
        // requested by another.
        shareLinkRepository.requestShareLink(shareLinkLiveData, clueId, anchorId);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
