/*
 * Adds a car to the user's favorites or removes it, and reports the outcome. toggleCollect picks
 * add or remove from the car's isCollected flag. A logged-out user is sent to login with
 * pageSource instead, which stays 0 until setPageSource is called. A logged-in one reaches
 * addCollect or removeCollect, which check the network and let a repository post the result into a
 * LiveData. bindAddCollectResult and bindRemoveCollectResult observe those LiveData objects and
 * turn each status into a toast and, on success, a CollectionEvent on the event bus.
 */
package com.oblalor.android.haoche_c.ui.buylist.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.data.event.CollectionEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.detail.model.CarAddCollectRepository;
import com.oblalor.android.haoche_c.ui.detail.model.CarRemoveCollectRepository;
import com.oblalor.android.haoche_c.ui.detail.model.CollectionSuccessRepository;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.detail.CollectSuccessModel;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.utils.EventBusService;

import dagger.android.AndroidInjector;

/**
 * 收藏/取消收藏 ViewModel
 */
public class CollectViewModel extends BaseViewModel {

    /**
     * 添加收藏请求结果
     */
    private final MutableLiveData<Resource<ModelNoData>> addCollectResult = new MutableLiveData<>();
    /**
     * 删除收藏请求结果
     */
    private final MutableLiveData<Resource<ModelNoData>> removeCollectResult = new MutableLiveData<>();
    /**
     * 收藏成功仓库类
     */
    private CollectionSuccessRepository collectionSuccessRepository = new CollectionSuccessRepository();
    /**
     * 收藏成功请求结果
     */
    private final MutableLiveData<Resource<Model<CollectSuccessModel>>> collectSuccessLiveData = new MutableLiveData<>();
    /**
     * 添加收藏仓库类
     */
    private CarAddCollectRepository carAddCollectRepository = new CarAddCollectRepository();
    /**
     * 删除收藏仓库类
     */
    private CarRemoveCollectRepository carRemoveCollectRepository = new CarRemoveCollectRepository();
    /**
     * 页面来源
     */
    private int pageSource;
    /**
     * 上一个点击收藏的车源ID
     */
    private String lastClueId;
    /**
     * 最近一次添加/取消收藏请求的车源ID
     */
    private String addClueId;
    /**
     * Clue id of the latest removeCollect call, carried in the CollectionEvent posted when a
     * removal succeeds.
     */
    private String removeClueId;
    /**
     * Holds the car from the last toggleCollect call.
     */
    private CarModel carModel;

    public CollectViewModel(Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }

    public void setPageSource(int pageSource) {
        this.pageSource = pageSource;
    }

    // 添加收藏
    public void addCollect(String clueId) {
        // The id is stored before the network check so the success handler can name the car; a
        // second call before the first result arrives replaces it, and the next success event then
        // carries the newer id.
        addClueId = clueId;
        // When offline, inject() shows a toast and returns false: no request is sent and
        // addCollectResult keeps its last value.
        if (inject()) {
            carAddCollectRepository.addCarCollect(addCollectResult, clueId);
        }
    }

    public void observeAddCollect(LifecycleOwner owner, Observer<Resource<ModelNoData>> resourceObserver) {
        // LiveData replays its latest value to a new observer, so binding after a request still
        // delivers that result, while the owner is at least started.
        addCollectResult.observe(owner, resourceObserver);
    }

    /**
     * 移除收藏
     */
    public void removeCollect(String clueId) {
        // Same bookkeeping as addCollect: removeClueId is the id the removal success event
        // reports.
        removeClueId = clueId;
        if (inject()) {
            carRemoveCollectRepository.removeCarCollect(removeCollectResult, clueId);
        }
    }

    public void observeRemoveCollect(LifecycleOwner owner, Observer<Resource<ModelNoData>> resourceObserver) {
        removeCollectResult.observe(owner, resourceObserver);
    }

    public void toggleCollect(Activity context, CarModel carModel) {
        this.carModel = carModel;
        if (this.carModel == null) {
            return;
        }
        // A collected car is removed and an uncollected one added; only clueId is passed on, so
        // the CarModel itself is not changed here.
        if (carModel.isCollected()) {
            removeCollectOrLogin(context, carModel.clueId);
        } else {
            addCollectOrLogin(context, carModel.clueId);
        }
    }

    /**
     * 添加收藏，并判断是否登录
     */
    private void addCollectOrLogin(Activity context, String clueId) {
        // Login is checked at tap time, and nothing in this class queues the request for after
        // login, so the user has to tap again.
        if (Common.getInstance().getService(UserService.class).getLoginInfo().isLogin()) {
            addCollect(clueId);
        } else {
            loginForCollect(context);
        }
    }

    /**
     * 取消收藏，并判断是否登录
     */
    private void removeCollectOrLogin(Activity context, String clueId) {
        if (Common.getInstance().getService(UserService.class).getLoginInfo().isLogin()) {
            removeCollect(clueId);
        } else {
            loginForCollect(context);
        }
    }

    // 登录后收藏
    private void loginForCollect(Activity context) {
        // pageSource is handed to the login service as the page it was started from.
        Common.getInstance().getService(UserService.class).login(context, pageSource);
    }

    /**
     * 监听收藏请求结果
     */
    public void bindAddCollectResult(Activity context, LifecycleOwner owner) {
        observeAddCollect(owner, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(Resource<ModelNoData> result) {
                // Statuses other than -2, -1 and 2 fall through the switch with no effect.
                switch (result.status) {
                    case -2:
                        // Status -2 shows the generic data-load error, whatever the message.
                        ToastUtil.showAction(context.getResources().getString(R.string.data_load_error));
                        break;
                    case -1:
                        // Status -1 is handled as an add failure: the server message is shown if
                        // present, else the default add-fail text.
                        CollectViewModel.this.showCollectToast(context, false, result.message, true);
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(addClueId)) {
                            // lastClueId is left unchanged when addClueId is empty.
                            lastClueId = addClueId;
                        }
                        showCollectToast(context, true, null, true);
                        // On add success the "car_collect" preference is also set to true and a
                        // CollectionEvent for addClueId is posted; the remove path does not touch
                        // this preference.
                        SharePreferenceManager.getInstance(context).putBoolean2("car_collect", true);
                        EventBusService.getInstance().post(new CollectionEvent(addClueId, true, true, 1));
                        break;
                }
            }
        });
    }

    /**
     * 监听取消收藏请求结果
     */
    public void bindRemoveCollectResult(Activity context, LifecycleOwner owner) {
        observeRemoveCollect(owner, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(Resource<ModelNoData> result) {
                switch (result.status) {
                    case -2:
                        ToastUtil.showAction(context.getResources().getString(R.string.data_load_error));
                        break;
                    case -1:
                        // 未登录
                        if (result.code == -2005) {
                            // A -2005 code starts login and the failure toast still follows; the
                            // -1 branch of bindAddCollectResult never starts login.
                            loginForCollect(context);
                        }
                        showCollectToast(context, false, result.message, false);
                        break;
                    case 2:
                        showCollectToast(context, true, null, false);
                        // The removal event differs from the add one in its second argument
                        // (false) and its last (0).
                        EventBusService.getInstance().post(new CollectionEvent(removeClueId, false, true, 0));
                        break;
                }
            }
        });
    }

    /**
     * 弹出收藏/取消收藏操作toast提示
     */
    private void showCollectToast(Activity context, boolean isSucceed, String tip, boolean isAdd) {
        // A missing or finishing activity gets no toast, since the strings are read from its
        // resources.
        if (context == null || context.isFinishing() || context.getResources() == null) {
            return;
        }
        // Add success prefers the server tip over the default text; any failure shows a non-empty
        // tip as an action toast, else the default fail text; remove success always uses the
        // default text and ignores tip.
        if (isAdd && isSucceed) {
            if (TextUtils.isEmpty(tip)) {
                ToastUtil.showSuccess(context.getResources().getString(R.string.detail_bottom_collect_add_success));
            } else {
                ToastUtil.showSuccess(tip);
            }
        } else if (isAdd && !isSucceed) {
            if (!TextUtils.isEmpty(tip)) {
                ToastUtil.showAction(tip);
            } else {
                ToastUtil.showFail(context.getResources().getString(R.string.detail_bottom_collect_add_fail));
            }
        } else if (!isAdd && isSucceed) {
            ToastUtil.showSuccess(context.getResources().getString(R.string.detail_bottom_collect_cancel_success));
        } else {
            if (!TextUtils.isEmpty(tip)) {
                ToastUtil.showAction(tip);
            } else {
                ToastUtil.showFail(context.getResources().getString(R.string.detail_bottom_collect_cancel_fail));
            }
        }
    }

    // 判断是否需要拦截
    private boolean inject() {
        //断网情况下，提示用户
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.showAction(Common.getInstance().getAppContext().getString(R.string.no_net));
            return false;
        }

        // Only network availability gates requests here; login is checked in the *OrLogin methods,
        // so direct calls to addCollect or removeCollect skip that check.
        return true;
    }
}
