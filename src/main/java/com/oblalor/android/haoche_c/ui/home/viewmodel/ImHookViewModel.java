/*
 * Loads an IM hook configuration through ImHookRepository into a LiveData. An observer registered
 * in the constructor copies each accepted result into the Bra instance named im_hook_name under
 * the key im_hook_key. Calling loadImHook is the only trigger; the observer then stores the result
 * without any lifecycle owner.
 */
package com.oblalor.android.haoche_c.ui.home.viewmodel;

import android.app.Application;
import androidx.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.home.model.ImHookRepository;
import com.oblalor.android.network.model.home.ImHookModel;
import com.oblalor.android.network.retrofit.Model;
import com.cylavik.bra.Bra;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

/**
 * im消息hook
 */
public class ImHookViewModel extends BaseViewModel {

    /**
     * 远程相关
     */
    private final ImHookRepository imHookRepository = new ImHookRepository();
    /**
     * Filled by the repository and, within this class, read only by the constructor's observer.
     */
    private final MutableLiveData<Resource<Model<ImHookModel>>> imHookLiveData = new MutableLiveData<>();

    public ImHookViewModel(@NonNull Application application) {
        super(application);
        // Registering here, before any loadImHook call can run, means no result arrives without an
        // observer.
        observeImHookResult();
    }

    /**
     * 加载im hook配置
     */
    public void loadImHook() {
        imHookRepository.loadImHook(imHookLiveData);
    }

    /**
     * 加载成功后保存im hook数据
     */
    private void observeImHookResult() {
        // observeForever needs no lifecycle owner and keeps the observer active until it is
        // removed.
        imHookLiveData.observeForever(new BaseObserver<Resource<Model<ImHookModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<ImHookModel>> data) {
                // Only status 2 with both the Model and its inner data non-null is stored; other
                // statuses and empty payloads are ignored, and a null Bra instance also skips the
                // write.
                if (data.status == 2) {
                    if (data.data != null && data.data.data != null) {
                        ImHookModel model = data.data.data;
                        Bra bra = Bra.getInstance("im_hook_name");
                        if (bra != null) {
                            bra.put("im_hook_key", model);
                        }
                    }
                }
            }
        });
    }
    
    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }
}
