package com.cylavik.framework.service.vr;

import android.content.Context;
import android.content.res.Configuration;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.torsavex.awesome.vr.VrPhotoFileController;
import com.torsavex.awesome.vr.VrPhotoLoader;
import com.torsavex.awesome.vr.model.VrPhotoModel;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.detail.VrInfoModel;
import com.oblalor.android.service.VrService;

/**
 * The VR photos' cache: init cleans the expired cache files, launch fetches a clue's VR info and
 * downloads its exterior and interior images into the cache ahead of the VR page, cleanCache
 * removes the whole cache.
 */
public class VrServiceImpl implements VrService {

    private static final Singleton<VrServiceImpl> instanceHolder = new Singleton<VrServiceImpl>() {
        @Override
        protected VrServiceImpl create() {
            return new VrServiceImpl();
        }
    };

    public static VrServiceImpl getInstance() {
        return instanceHolder.get();
    }

    public VrServiceImpl getSharedInstance() {
        return instanceHolder.get();
    }

    /**
     * Made by init with the builder's limits (90 days, 3600 files); release drops it.
     */
    private VrPhotoFileController fileController;

    private VrServiceImpl() {
    }

    @Override
    public void init(Context context) {
        fileController = VrPhotoFileController.Builder.create().build();
        fileController.cleanExpiredFiles(context);
    }

    @Override
    public void launch(final FragmentActivity activity, String url) {
        // The info is held by the page's view model, so its answer is dropped with the page.
        final VrDetailViewModel viewModel = new ViewModelProvider(activity).get(VrDetailViewModel.class);
        viewModel.observeInfo(activity, new BaseObserver<Resource<Model<VrInfoModel>>>() {
            @Override
            protected void onValue(Resource<Model<VrInfoModel>> resource) {
                if (resource.status == 2 && resource.data != null && resource.data.data != null) {
                    VrPhotoModel photoModel = viewModel.buildPhotoModel(resource.data.data);
                    new VrPhotoLoader().loadExteriorImages(activity, photoModel, null);
                    new VrPhotoLoader().loadInteriorImages(activity, photoModel, null);
                }
            }
        });
        viewModel.loadVrInfo(url);
    }

    @Override
    public void release(Context context) {
        fileController = null;
    }

    @Override
    public void cleanCache(Context context, final VrCleanListener listener) {
        VrPhotoFileController.Builder.create().build().forceRemoveAll(context,
                new VrPhotoFileController.OnForceRemoveFileListener() {
                    @Override
                    public void onFileRemoved(String path) {
                        if (listener != null) {
                            listener.onCleaned(path);
                        }
                    }
                });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
    }
}
