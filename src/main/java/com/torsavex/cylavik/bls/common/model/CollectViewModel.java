/*
 * Adds a car to, or removes it from, the user's collection, and reports the outcome with toasts
 * and a CollectionEvent. doCollect picks add or remove from the car's collected state and sends
 * users who are not logged in to the login screen. Otherwise a repository call is made only when
 * the network is available, and it is handed one of two LiveData objects for its result.
 * bindAddLiveData and bindRemoveLiveData must be called with a lifecycle owner for those results
 * to produce toasts and events.
 */
package com.torsavex.cylavik.bls.common.model;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.R;
import com.torsavex.cylavik.bls.common.RepositoryAddCollect;
import com.torsavex.cylavik.bls.common.RepositoryRemoveCollect;
import com.torsavex.cylavik.bls.common.event.CollectionEvent;

import dagger.android.AndroidInjector;

import java.util.HashMap;
import java.util.Map;

public class CollectViewModel extends BaseViewModel {
    private CarModel mCarModel;
    private final MutableLiveData<Resource<ModelNoData>> mAddCollectLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ModelNoData>> mRemoveCollectLiveData = new MutableLiveData<>();
    /**
     * Passed to startLoginActivity; it is 0 unless setLoginSource runs before an action that needs
     * login.
     */
    private int mLoginSource;
    private String mClueId;
    /**
     * Kept apart from mClueId, so the remove handler reports the car of the latest removal rather
     * than that of the latest add.
     */
    private String mRemoveClueId;


    public CollectViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Checks login through the UserService looked up from Common; without login no request is sent
     * and the login screen opens instead.
     */
    private void addCollect(Activity activity, String clueId, String subscribeIfCollect) {
        boolean isLogin = Common.getService(UserService.class).getUserData().isLogin();
        if (isLogin) {
            // 添加收藏操作
            addCarCollect(clueId, subscribeIfCollect);
        } else {
            jumpLogin(activity);
        }
    }

    public void setLoginSource(int loginSource) {
        mLoginSource = loginSource;
    }

    /**
     * 添加车源到心愿清单
     *
     * @param clueId 车源ID
     */
    public void addCarCollect(String clueId, String subscribeIfCollect) {
        // Passes an empty extra, which the three-argument overload then leaves out of the request.
        addCarCollect(clueId,subscribeIfCollect,"");
    }

    /**
     * 添加车源到心愿清单
     *
     * @param clueId 车源ID
     */
    public void addCarCollect(String clueId, String subscribeIfCollect,String extra) {
        // Stored before the network check so the success handler can name the car.
        mClueId = clueId;
        if (checkNetWork()) {
            Map<String, String> params = new HashMap<>();
            params.put("clueId", clueId);
            // sourceType and extra are added only when non-empty, so null and "" behave alike.
            // Example: addCarCollect("123", "", "x") sends clueId=123 and extra=x.
            if (!TextUtils.isEmpty(subscribeIfCollect)) {
                params.put("sourceType", subscribeIfCollect);
            }
            if (!TextUtils.isEmpty(extra)) {
                params.put("extra", extra);
            }
            // The repository is handed mAddCollectLiveData, and whatever it posts there reaches
            // the observer from bindAddLiveData.
            new RepositoryAddCollect().addCollect(mAddCollectLiveData, params);
        }
    }

    private void cancelCollect(Activity activity, String clueId) {
        boolean isLogin = Common.getService(UserService.class).getUserData().isLogin();
        if (isLogin) {
            removeCollect(clueId);
        } else {
            jumpLogin(activity);
        }
    }

    /**
     * 取消心愿单车辆
     *
     * @param clueId 车源ID
     */
    public void removeCollect(String clueId) {
        // Saved even when the network check fails, just as addCarCollect saves mClueId.
        mRemoveClueId = clueId;
        if (checkNetWork()) {
            Map<String, String> params = new HashMap<>();
            params.put("clueId", clueId);
            new RepositoryRemoveCollect().removeCollect(mRemoveCollectLiveData, params);
        }
    }

    /**
     * Each call adds another observer, so binding twice with live owners yields duplicate toasts
     * and events.
     */
    public void bindAddCollect(@NonNull LifecycleOwner owner,
                               @NonNull Observer<Resource<ModelNoData>> observer) {
        mAddCollectLiveData.observe(owner, observer);
    }

    public void bindRemoveCollect(@NonNull LifecycleOwner owner,
                                  @NonNull Observer<Resource<ModelNoData>> observer) {
        mRemoveCollectLiveData.observe(owner, observer);
    }

    private void jumpLogin(Activity activity) {
        Common.getInstance();
        Common.getService(UserService.class)
                .startLoginActivity(activity, mLoginSource, "Collect_jumpLogin");
    }

    private boolean checkNetWork() {
        // Without a network a hint toast is shown, and the caller skips the request, so nothing
        // reaches the LiveData.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.showHint(Common.getInstance().getContext().getString(R.string.data_load_error));
            return false;
        }
        return true;
    }

    private void showCollectToast(Activity activity, boolean success, String msg, boolean isAdd) {
        // Returns silently when the activity is missing, finishing or without resources, since its
        // resources supply the default texts.
        boolean b = activity == null || activity.isFinishing() || activity.getResources() == null;
        if (b) {
            return;
        }
        // Add success prefers msg over the default text; any failure shows a non-empty msg as a
        // hint and otherwise a default failure text; cancel success always uses its default text
        // and ignores msg.
        if (isAdd && success) {
            if (TextUtils.isEmpty(msg)) {
                ToastUtil.showSuccess(activity.getResources().getString(R.string.detail_bottom_collect_add_success));
            } else {
                ToastUtil.showSuccess(msg);
            }
        } else if (isAdd && !success) {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.showHint(msg);
            } else {
                ToastUtil.showFailed(activity.getResources().getString(R.string.detail_bottom_collect_add_fail));
            }
        } else if (!isAdd && success) {
            ToastUtil.showSuccess(activity.getResources().getString(R.string.detail_bottom_collect_cancel_success));
        } else {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.showHint(msg);
            } else {
                ToastUtil.showFailed(activity.getResources().getString(R.string.detail_bottom_collect_cancel_fail));
            }
        }
    }

    public void bindAddLiveData(Activity activity, LifecycleOwner owner) {
        bindAddCollect(owner, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@Nullable Resource<ModelNoData> updateInfo) {
                // Status 2 shows the add success toast and sends a CollectionEvent, -1 shows the
                // failure toast with the server message, -2 shows the load-error hint, and other
                // statuses are ignored.
                switch (updateInfo.status) {
                    case 2: {
                        showCollectToast(activity, true, null, true);
                        // Uses the clueId saved by addCarCollect.
                        EventBusService.getInstance().register(new CollectionEvent(mClueId, true, true, 1));
                        break;
                    }

                    case -1: {
                        showCollectToast(activity, false, updateInfo.message, true);
                        break;
                    }

                    case -2:
                        ToastUtil.showHint(activity.getResources().getString(R.string.data_load_error));
                        break;

                    default:
                        break;
                }
            }
        });
    }

    public void bindRemoveLiveData(Activity activity, LifecycleOwner owner) {
        bindRemoveCollect(owner, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@Nullable Resource<ModelNoData> updateInfo) {
                // Handles statuses like the add observer, but the event carries mRemoveClueId with
                // false flags and 0, and a -1 result with code -2005 also opens the login screen
                // before its toast.
                switch (updateInfo.status) {
                    case 2: {
                        showCollectToast(activity, true, null, false);
                        // Uses the clueId saved by removeCollect.
                        EventBusService.getInstance().register(new CollectionEvent(mRemoveClueId, false, false,
                                0));
                        break;
                    }

                    case -1: {
                        if (updateInfo.code == -2005) {
                            jumpLogin(activity);
                        }
                        showCollectToast(activity, false, updateInfo.message, false);
                        break;
                    }

                    case -2:
                        ToastUtil.showHint(activity.getResources().getString(R.string.data_load_error));
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * Stores the car, then returns for null; a collected car is removed and any other is added,
     * with subscribeIfCollect used only on the add path.
     */
    public void doCollect(Activity activity, CarModel carModel, String subscribeIfCollect) {
        mCarModel = carModel;
        if (carModel == null) {
            return;
        }
        if (carModel.isCollected()) {
            cancelCollect(activity, carModel.clueId);
        } else {
            addCollect(activity, carModel.clueId, subscribeIfCollect);
        }
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }
}
