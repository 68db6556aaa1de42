/*
 * A single process-wide VR service, reached through getInstance, that cleans stored VR photo files
 * and opens the VR viewer for an id. Each cleanup method builds a fresh VrPhotoFileController.
 * clean always clears the cache, and it also removes the stored files through init, but only until
 * a preference flag has been written. showVr links a VrDetailViewModel, scoped to the activity, to
 * the network load and passes a successful result to VrPhotoLoader.
 */
package com.torsavex.cylavik.bl.wares.reveal.vr;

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
import com.torsavex.cylavik.bl.wares.reveal.vr.model.VrInfoModel;
import com.torsavex.cylavik.mp.api.VrService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;

public class VrServiceImpl implements VrService {

    /**
     * The instance is created lazily on the first get; the constructor is private, so callers go
     * through this holder.
     */
    private static final Singleton<VrServiceImpl> instanceHolder = new Singleton<VrServiceImpl>() {
        @Override
        protected VrServiceImpl createInstance() {
            return new VrServiceImpl();
        }
    };

    public static VrServiceImpl getInstance() {
        return instanceHolder.get();
    }

    private VrServiceImpl() {
    }

    /**
     * 检查是否需要清理缓存，并执行
     */
    @Override
    public void clean(final Context context) {
        clearCachedFiles(context);
        // 只在首次执行时删除VR文件，删除后记录标记
        if (!SharePreferenceManager.getInstance(context).contains("sp_key_removed_vr_files")) {
            init(context);
            SharePreferenceManager.getInstance(context).putBoolean("sp_key_removed_vr_files", true);
        }
    }

    public void clearCachedFiles(final Context context) {
        new VrPhotoFileController.Builder().build().clearCache(context);
    }

    @Override
    public void init(final Context context) {
        new VrPhotoFileController.Builder().build().removeFiles(context);
    }

    @Override
    public void forceClean(Context context, final VrService.VrCleanListener listener) {
        // Paths reported by the controller are forwarded to the listener; when the listener is
        // null they are simply dropped.
        new VrPhotoFileController.Builder().build().forceRemoveFiles(context, new VrPhotoFileController.OnForceRemoveFileListener() {
            @Override
            public void onRemoved(String path) {
                if(listener != null) {
                    listener.onCleaned(path);
                }
            }
        });
    }

    /**
     * Vr功能入口方法
     */
    @Override
    public void showVr(final FragmentActivity activity, String vrId) {
        // ViewModelProvider keyed on the activity gives back the same view model on repeated
        // calls, so showVr calls within one activity share one view model and its LiveData.
        final VrDetailViewModel viewModel = new ViewModelProvider(activity).get(VrDetailViewModel.class);
        viewModel.observeVrInfo(activity, new BaseObserver<Resource<Model<VrInfoModel>>>() {
            @Override
            protected void onResult(Resource<Model<VrInfoModel>> modelResource) {
                // Only status 2 with both the response wrapper and its payload present is acted
                // on; every other result is ignored.
                if (modelResource.status == 2 && modelResource.data != null && modelResource.data.data != null) {

                    // Uses buildPhotoModel, so outImages with flaw points take priority over plain
                    // exterior images.
                    VrPhotoModel vrPhotoModel = viewModel.buildPhotoModel(modelResource.data.data);
                    new VrPhotoLoader().load(activity, vrPhotoModel, null);
                    new VrPhotoLoader().display(activity, vrPhotoModel, null);
                }
            }
        });
        // The load starts only after the observer is attached above.
        viewModel.loadVrInfo(vrId);
    }

    public VrServiceImpl instance() {
        return instanceHolder.get();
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
