/*
 * Fetches the user's recommendation setting from the server and stores it in shared preferences as
 * a boolean. The remaining service hooks pass this instance to ServiceDefaults. showPrivacyDialog
 * builds a one-off LiveData and attaches its observer first. Only then does it hand the LiveData
 * to the repository, so the observer is in place before any result is posted. The single instance
 * comes from the Singleton holder, whose create method builds it with no arguments, and is exposed
 * through the @Instance method.
 */
package com.torsavex.cylavik.app.shell.privacy;

import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.app.shell.RepositoryGetUserPrivacyRecommend;
import com.torsavex.cylavik.bls.api.UserPrivacyService;

/**
 * 提供用户隐私的接口
 */
@AutoRegister
@Target
public class UserPrivacyServiceImpl implements UserPrivacyService {

    /**
     * 单例
     */
    private static final Singleton<UserPrivacyServiceImpl> instance = new Singleton<UserPrivacyServiceImpl>() {
        @Override
        protected UserPrivacyServiceImpl create() {
            return new UserPrivacyServiceImpl();
        }
    };

    @Instance
    public static UserPrivacyServiceImpl getInstance() {
        return instance.get();
    }

    @Override
    public void showPrivacyDialog() {
        MutableLiveData<Resource<Model<UserPrivacyRecommendModel>>> liveData = new MutableLiveData<>();
        // observeForever takes no lifecycle owner, so this observer receives updates whatever
        // state any screen is in.
        liveData.observeForever(new BaseObserver<Resource<Model<UserPrivacyRecommendModel>>>() {

            @Override
            protected void onChangedImpl(@NonNull Resource<Model<UserPrivacyRecommendModel>> modelResource) {
                // Only a status of 2 is acted on; any other status value leaves the stored
                // preference unchanged.
                if (modelResource.status == 2) {
                    Model<UserPrivacyRecommendModel> model = modelResource.model;
                    // A result without a model or without its data keeps whatever value was stored
                    // before.
                    if (model == null || model.data == null) {
                        return;
                    }
                    UserPrivacyRecommendModel data = model.data;
                    // A stop_recommend of 0 stores true; any other value, such as 1, stores false.
                    boolean isOpen = data.stop_recommend == 0;
                    // 存储推荐开关状态到sp
                    SharePreferenceManager.getInstance(Common.getInstance().getContext()).putBoolean("sp_key_open_user_recommended", isOpen);
                }
            }
        });
        RepositoryGetUserPrivacyRecommend repositoryGetUserPrivacyRecommend = new RepositoryGetUserPrivacyRecommend();
        // The request starts after the observer is attached, so a result posted into liveData is
        // delivered to it.
        repositoryGetUserPrivacyRecommend.requestUserPrivacyRecommend(liveData);
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        ServiceDefaults.onConfigurationChanged(this, configuration);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int i) {
        ServiceDefaults.onTrimMemory(this, i);
    }

    @Override
    public Service initialize() {
        // No setup is needed, so the instance itself is returned as the initialized service.
        return this;
    }
}
