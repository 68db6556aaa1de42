/*
 * Reads and writes two user settings, a privacy recommendation value and contact authorization,
 * through four repositories. Each fetch, post or set call hands one of four LiveData fields to its
 * repository, and the matching observe method lets a lifecycle owner receive the result. The two
 * write calls get back only a ModelNoData status, not the stored value. The pairs do not depend on
 * each other, so the calls may come in any order, and an observer added after a result arrives
 * still gets that latest value.
 */
package com.cylavik.mine.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.model.UserPrivacyRecommendModel;
import com.oblalor.android.network.model.home.UserContactAuthOptionModel;
import com.cylavik.mine.model.PrivacyRecommendGetRepository;
import com.cylavik.mine.model.PrivacyRecommendPostRepository;
import com.cylavik.mine.model.UserContactAuthOptionRepository;
import com.cylavik.mine.model.UserContactAuthSetRepository;

import dagger.android.AndroidInjector;

public class UserPrivacyViewModel extends BaseViewModel {
    private final PrivacyRecommendPostRepository privacyRecommendPostRepository = new PrivacyRecommendPostRepository();
    private final PrivacyRecommendGetRepository privacyRecommendGetRepository = new PrivacyRecommendGetRepository();
    private final UserContactAuthSetRepository userContactAuthSetRepository = new UserContactAuthSetRepository();
    private final MutableLiveData<Resource<Model<UserPrivacyRecommendModel>>> privacyRecommendLiveData = new MutableLiveData<>();
    /**
     * Receives the outcome of postPrivacyRecommend; ModelNoData carries no payload, only the
     * status of the write.
     */
    private final MutableLiveData<Resource<ModelNoData>> privacyPostResultLiveData = new MutableLiveData<>();
    /**
     * Receives the outcome of setContactAuth, read through observeContactAuthSet.
     */
    private final MutableLiveData<Resource<ModelNoData>> contactAuthSetResultLiveData = new MutableLiveData<>();
    private final UserContactAuthOptionRepository userContactAuthOptionRepository = new UserContactAuthOptionRepository();
    private final MutableLiveData<Resource<Model<UserContactAuthOptionModel>>> contactAuthOptionLiveData = new MutableLiveData<>();

    public UserPrivacyViewModel(Application application) {
        super(application);
    }

    /**
     * The result lands in contactAuthOptionLiveData and reaches callers through
     * observeContactAuthOption.
     */
    public void fetchContactAuthOption() {
        userContactAuthOptionRepository.getUserContactAuthOption(contactAuthOptionLiveData);
    }

    public void observeContactAuthOption(LifecycleOwner owner, Observer<Resource<Model<UserContactAuthOptionModel>>> observer) {
        contactAuthOptionLiveData.observe(owner, observer);
    }

    public void observePrivacyRecommend(LifecycleOwner owner, Observer<Resource<Model<UserPrivacyRecommendModel>>> observer) {
        privacyRecommendLiveData.observe(owner, observer);
    }

    public void observePrivacyPost(LifecycleOwner owner, Observer<Resource<ModelNoData>> observer) {
        privacyPostResultLiveData.observe(owner, observer);
    }

    public void fetchPrivacyRecommend() {
        privacyRecommendGetRepository.getPrivacyRecommend(privacyRecommendLiveData);
    }

    /**
     * The repository receives the value as its decimal string, so 1 is passed as "1".
     */
    public void postPrivacyRecommend(int value) {
        privacyRecommendPostRepository.postPrivacyRecommend(privacyPostResultLiveData, "" + value);
    }

    /**
     * The boolean is passed on unchanged; only the status of the write comes back.
     */
    public void setContactAuth(boolean auth) {
        userContactAuthSetRepository.setUserContactAuth(contactAuthSetResultLiveData, auth);
    }

    public void observeContactAuthSet(LifecycleOwner owner, Observer<Resource<ModelNoData>> observer) {
        contactAuthSetResultLiveData.observe(owner, observer);
    }

    /**
     * Returns no injector; all repositories here are created directly in field initializers.
     */
    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
