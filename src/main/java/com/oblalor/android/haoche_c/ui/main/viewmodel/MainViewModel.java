/*
 * Main-screen view model that owns two repositories and the LiveData they fill. inject starts the
 * subscription-update fetch into subscribeUpdateData, and checkToken sends a token check into
 * tokenCheckData; each LiveData has an observe method for the UI. It also keeps a page size, a
 * refreshing flag and a Bra opened as "cache_main", and it supplies its Dagger injector from
 * DaggerMainViewModelComponent.
 */
package com.oblalor.android.haoche_c.ui.main.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.haoche_c.ui.main.model.CheckTokenRepository;
import com.oblalor.android.haoche_c.ui.main.model.NewSubRetriveRepository;
import com.oblalor.android.network.model.UserSubscribeUpdateModel;

import dagger.android.AndroidInjector;

public class MainViewModel extends BaseViewModel {

    public MainViewModel(final Application application) {
        super(application);
    }

    // ----------------------------- 数据 ----------------------------- start
    private final MutableLiveData<Resource<Model<UserSubscribeUpdateModel>>> subscribeUpdateData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ModelNoData>> tokenCheckData = new MutableLiveData<>();
    // ----------------------------- 数据 ----------------------------- end

    // ----------------------------- 仓库类 ----------------------------- start
    private final NewSubRetriveRepository subscribeRepository;
    private final CheckTokenRepository tokenRepository;
    // ----------------------------- 仓库类 ----------------------------- end

    private final Bra bra;
    /**
     * A plain flag, not observable; callers set and read it themselves.
     */
    private boolean refreshing;
    private String pageSize;

    {
        subscribeRepository = new NewSubRetriveRepository(this);
        tokenRepository = new CheckTokenRepository();
        bra = Bra.open("cache_main");
    }

    /**
     * Only starts the subscription fetch; results reach the observers registered through
     * observeSubscribeUpdate.
     */
    public void inject() {
        //拉取订阅数据
        subscribeRepository.retrieveSubscriptions(subscribeUpdateData);
    }

    // ----------------------------- 数据观察 ----------------------------- start
    public void observeSubscribeUpdate(LifecycleOwner owner, Observer observer) {
        subscribeUpdateData.observe(owner, observer);
    }
    // ----------------------------- 数据观察 ----------------------------- end

    // ----------------------------- 数据请求 ----------------------------- start
    public void checkToken(String token) {
        // Every call reuses the same LiveData, so observers see only the latest check's result.
        tokenRepository.checkToken(tokenCheckData, token);
    }
    // ----------------------------- 数据请求 ----------------------------- end

    // ----------------------------- 网络请求观察 ----------------------------- start
    @SuppressWarnings("unchecked")
    public void observeTokenCheck(LifecycleOwner owner, BaseObserver<Resource<ModelNoData>> observer) {
        tokenCheckData.observe(owner, observer);
    }
    // ----------------------------- 网络请求观察 ----------------------------- end

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        // create seeds the component builder with this view model and builds it in one step,
        // giving a new component on each call.
        return DaggerMainViewModelComponent.builder().create(this);
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageSize() {
        // Falls back to "10" when the value is unset or empty; e.g. setPageSize("") followed by
        // getPageSize() gives "10".
        return !TextUtils.isEmpty(pageSize) ? pageSize : "10";
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }
}
