/*
 * Passes IM-page actions (greeting, clue report and authorization consent) to repositories that
 * write their results into LiveData. The greeting and consent results go into fields kept for the
 * view model's lifetime, and only the consent result can be observed, through observeAuth. Each
 * clue report gets a fresh LiveData that nothing observes.
 */
package com.oblalor.android.im;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.model.ModelWithOneToast;

import dagger.android.AndroidInjector;

/**
 * im页面相关
 */
public class DealerImViewModel extends BaseViewModel {
    private MutableLiveData<Resource<ModelNoData>> sayHelloResult = new MutableLiveData<>();
    private MutableLiveData<Resource<Model<ModelWithOneToast>>> agreeAuthResult = new MutableLiveData<>();

    private ImSayHelloRepository sayHelloRepository;
    private ImAgreeAuthRepository agreeAuthRepository;

    public DealerImViewModel(Application application) {
        super(application);
        sayHelloRepository = new ImSayHelloRepository();
        agreeAuthRepository = new ImAgreeAuthRepository();
    }

    @Nullable
    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }

    public void sayHello(String uid, String title, String image, String source) {
        sayHelloRepository.sendSayHello(sayHelloResult, uid, title, image, source);
    }

    public void increaseClues(BusinessDataModel model, String entry) {
        MutableLiveData<Resource<ModelNoData>> increaseResult = new MutableLiveData<>();
        // The position falls back to "im_page_input_up" when entry is "message_center", even if
        // the model has its own pos, and also when the model is null or its pos is empty;
        // otherwise the model's pos is used.
        String pos = "message_center".equals(entry) || model == null || TextUtils.isEmpty(model.mPos) ? "im_page_input_up" : model.mPos;
        // When model is null, the clue id, dealer id and cpc tag are reported as null.
        new ImIncreaseCluesRepository().reportIncreaseClues(increaseResult, pos,
                model == null ? null : model.mClueId,
                model == null ? null : model.mDealerId,
                model == null ? null : model.mCpcTag);
    }

    public void agreeAuth(String ucid) {
        agreeAuthRepository.agreeAuth(agreeAuthResult, ucid);
    }

    public void observeAuth(LifecycleOwner owner, BaseObserver<Resource<Model<ModelWithOneToast>>> observer) {
        agreeAuthResult.observe(owner, observer);
    }
}
