/*
 * Sends add and remove requests for a car's saved state and turns their results into toasts and
 * EventBusService events. toggleCollect chooses the request from CarModel.isCollected and runs it
 * only when the chained UserService check passes, otherwise opening login with loginSource. Each
 * repository call is handed its own MutableLiveData; bindAddCollectResult and
 * bindRemoveCollectResult observe those and, on case 2, post a CollectionEvent built from
 * pendingClueId or pendingRemoveClueId. Without a bind call, results arrive but nothing reacts to
 * them.
 */
package com.torsavex.cylavik.bls.common.mvvm;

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
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.cylavik.bls.common.R;
import com.torsavex.cylavik.bls.common.RepositoryAddCollect;
import com.torsavex.cylavik.bls.common.RepositoryRemoveCollect;
import com.torsavex.cylavik.bls.common.event.CollectionEvent;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.cylavik.framework.core.utils.EventBusService;

import dagger.android.AndroidInjector;

import java.util.HashMap;
import java.util.Map;

/**
 * 封装车源收藏逻辑
 *
 * 使用流程：
 * 1、调用 setLoginSource 设置登录页来源，在 toggleCollect 执行前调用一次即可
 * 2、调用 bindXxx 设置收藏结果回调，在 toggleCollect 执行前调用一次即可
 * 3、调用 toggleCollect
 */
public class CollectViewModel extends BaseViewModel {
    /**
     * Forwarded unchanged to the login call; stays 0 when setLoginSource is never called.
     */
    private int loginSource;

    // 最近一次添加收藏请求的车源 id
    private String pendingClueId;

    // 最近一次取消收藏请求的车源 id
    private String pendingRemoveClueId;

    /**
     * Overwritten by every toggleCollect call, null included, and read only within that call.
     */
    private CarModel carModel;

    /**
     * Shared by all add requests; as LiveData, it hands its latest stored result to an observer
     * that starts observing later.
     */
    private final MutableLiveData<Resource<ModelNoData>> addCollectResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<ModelNoData>> removeCollectResult = new MutableLiveData<>();

    public CollectViewModel(Application application) {
        super(application);
    }

    public void setLoginSource(int loginSource) {
        this.loginSource = loginSource;
    }

    public void addCollect(String clueId) {
        // Recorded before the network check, so it changes even when no request is sent.
        pendingClueId = clueId;
        // isNetworkAvailable shows its own toast on failure; nothing is handed to the repository
        // then, so observers see no new value.
        if (isNetworkAvailable()) {
            Map<String, String> params = new HashMap<>();
            params.put("clueId", clueId);
            new RepositoryAddCollect().a(addCollectResult, params);
        }
    }

    public void observeAddCollectResult(LifecycleOwner owner, Observer<Resource<ModelNoData>> observer) {
        addCollectResult.observe(owner, observer);
    }

    public void removeCollect(String clueId) {
        pendingRemoveClueId = clueId;
        if (isNetworkAvailable()) {
            // Unlike addCollect, the id is passed directly instead of in a parameter map.
            new RepositoryRemoveCollect().a(removeCollectResult, clueId);
        }
    }

    public void observeRemoveCollectResult(LifecycleOwner owner, Observer<Resource<ModelNoData>> observer) {
        removeCollectResult.observe(owner, observer);
    }

    /**
     * Returns at once for a null model; a collected car goes to removal and any other to addition,
     * both behind the same check.
     */
    public void toggleCollect(Activity activity, CarModel model) {
        carModel = model;

        if (carModel == null) {
            return;
        }

        if (carModel.isCollected()) {
            removeCollectWithLoginCheck(activity, carModel.clueId);
        } else {
            addCollectWithLoginCheck(activity, carModel.clueId);
        }
    }

    private void addCollectWithLoginCheck(Activity activity, String clueId) {
        // Only a true result sends the request; otherwise login opens and nothing here retries the
        // add afterwards.
        if (Common.j().a(UserService.class).e().a()) {
            addCollect(clueId);
        } else {
            jumpToLogin(activity);
        }
    }

    private void removeCollectWithLoginCheck(Activity activity, String clueId) {
        if (Common.j().a(UserService.class).e().a()) {
            removeCollect(clueId);
        } else {
            jumpToLogin(activity);
        }
    }

    private void jumpToLogin(Activity activity) {
        Common.j().a(UserService.class).a(activity, loginSource, "Collect_jumpLogin");
    }

    /**
     * Each call registers a new observer, and every registered observer handles each result
     * separately, so bind once per owner.
     */
    public void bindAddCollectResult(Activity activity, LifecycleOwner owner) {
        observeAddCollectResult(owner, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(Resource<ModelNoData> data) {
                switch (data.a) {
                    case -1:
                        // The value in data.c becomes the toast text, so a non-empty string
                        // replaces the default add-failure message.
                        showCollectToast(activity, false, data.c, true);
                        break;
                    case 2:
                        showCollectToast(activity, true, null, true);
                        // Names the car of the last addCollect call, which toggleCollect also
                        // goes through.
                        EventBusService.getInstance().c(new CollectionEvent(pendingClueId, true, true, 1));
                        break;
                    case -2:
                        ToastUtil.c(activity.getResources().getString(R.string.data_load_error));
                        break;
                    // Any other value is ignored.
                    default:
                        break;
                }
            }
        });
    }

    public void bindRemoveCollectResult(Activity activity, LifecycleOwner owner) {
        observeRemoveCollectResult(owner, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(Resource<ModelNoData> data) {
                switch (data.a) {
                    case -1:
                        if (data.b == -2005) {
                            //接口返回未登录，将用户引导至登录页面
                            jumpToLogin(activity);
                        }
                        // Runs for -2005 too, so that case both opens login and shows the failure
                        // toast.
                        showCollectToast(activity, false, data.c, true);
                        break;
                    case 2:
                        // The null message is never read in the remove-success branch, which
                        // always uses its fixed string.
                        showCollectToast(activity, true, null, false);
                        // Names the car of the last removeCollect call, which toggleCollect also
                        // goes through.
                        EventBusService.getInstance().c(new CollectionEvent(pendingRemoveClueId, false, false, 0));
                        break;
                    case -2:
                        ToastUtil.c(activity.getResources().getString(R.string.data_load_error));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Picks the text from the pair (isAddCarCollect, success): add success prefers msg and falls
     * back to the add-success string; either failure prefers a non-empty msg over its default;
     * remove success always uses the cancel-success string. Example: an add failure with msg ""
     * shows the add-fail string through ToastUtil.b.
     */
    private void showCollectToast(Activity activity, boolean success, String msg, boolean isAddCarCollect) {
        // Nothing shows for a null or finishing activity, so results that arrive after the screen
        // closes produce no toast.
        if (activity == null || activity.isFinishing() || activity.getResources() == null) {
            return;
        }

        if (isAddCarCollect && success) {
            if (TextUtils.isEmpty(msg)) {
                ToastUtil.a(activity.getResources().getString(R.string.detail_bottom_collect_add_success));
            } else {
                ToastUtil.a(msg);
            }
        } else if (isAddCarCollect && !success) {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.c(msg);
            } else {
                ToastUtil.b(activity.getResources().getString(R.string.detail_bottom_collect_add_fail));
            }
        } else if (!isAddCarCollect && success) {
            ToastUtil.a(activity.getResources().getString(R.string.detail_bottom_collect_cancel_success));
        } else {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.c(msg);
            } else {
                ToastUtil.b(activity.getResources().getString(R.string.detail_bottom_collect_cancel_fail));
            }
        }
    }

    private boolean isNetworkAvailable() {
        // The failure text is looked up without an Activity, which lets addCollect and
        // removeCollect run without one.
        if (NetworkUtil.d()) {
            return true;
        } else {
            ToastUtil.c(Common.j().e().getString(R.string.data_load_error));
            return false;
        }
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
