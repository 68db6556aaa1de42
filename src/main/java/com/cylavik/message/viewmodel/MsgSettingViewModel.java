/*
 * Fetches message settings and submits setting changes through two repositories, each filling its
 * own LiveData. inject loads setting info into settingInfoResult, and addMessageSetting sends a
 * change whose result lands in addSettingResult. Each result has its own observe method bound to a
 * lifecycle owner.
 */
package com.cylavik.message.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.model.MsgSettingInfoModel;
import com.cylavik.message.model.MsgAddSettingRepository;
import com.cylavik.message.model.MsgSettingInfoRepository;

import dagger.android.AndroidInjector;

import java.util.Map;

public class MsgSettingViewModel extends BaseViewModel {

    private final MutableLiveData<Resource<Model<MsgSettingInfoModel>>> settingInfoResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<ModelNoData>> addSettingResult = new MutableLiveData<>();

    private MsgAddSettingRepository addSettingRepository = new MsgAddSettingRepository();
    private MsgSettingInfoRepository settingInfoRepository = new MsgSettingInfoRepository();

    public MsgSettingViewModel(Application application) {
        super(application);
    }

    public void inject() {
        // Starts the setting-info request, handing settingInfoResult to the repository to fill.
        settingInfoRepository.getMsgSettingInfo(settingInfoResult);
    }

    public void observeSettingInfo(LifecycleOwner owner, BaseObserver<Resource<Model<MsgSettingInfoModel>>> observer) {
        settingInfoResult.observe(owner, observer);
    }

    public void addMessageSetting(String settingType, Map<String, String> params) {
        // settingType and params are passed through unchanged. Every call reuses addSettingResult,
        // so a newer result replaces the previous one.
        addSettingRepository.addMessageSetting(addSettingResult, settingType, params);
    }

    public void observeAddSetting(LifecycleOwner owner, BaseObserver<Resource<ModelNoData>> observer) {
        // An observer added after a result was set receives that latest result once its owner is
        // started.
        addSettingResult.observe(owner, observer);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
