/*
 * A shared service that reads an install channel token, reports whether the permission guide has
 * been shown, and sends the user's contact authorization to the server. It tracks the result for
 * each user id in memory. postContactAuthRequest does nothing for a logged-out user. Otherwise it
 * observes a fresh LiveData forever, runs RepositoryAgreeUserContactAuth into it, and on code 0
 * calls onSuccess, optionally shows the server's toast and stores 1 under a key built from the
 * uid. setUserContactAuthState writes 1 or 0 under the same key format.
 */
package com.torsavex.cylavik.bls.common;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.hume.readapk.HumeSDK;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;
import com.torsavex.cylavik.mp.utils.ToastUtil;

import java.util.HashMap;

public class PrivanceSenseService implements Service {

    public static String TAG = PrivanceSenseService.class.getSimpleName();
    private static final Singleton<PrivanceSenseService> instanceHolder = new Singleton<PrivanceSenseService>() {
        @Override
        protected PrivanceSenseService create() {
            return new PrivanceSenseService();
        }
    };


    public interface ContactAuthCallback {
        void onSuccess();
        void onFailure();
    }

    /**
     * Keys are key_contact_auth_uid_ followed by the uid, and values are 1 or 0. The map lives
     * only in memory, so it empties when the process ends, and nothing in this class reads it
     * back.
     */
    private HashMap<String, Integer> contactAuthStates;

    public PrivanceSenseService() {
        contactAuthStates = new HashMap<>();
    }

    public static PrivanceSenseService getInstance() {
        return instanceHolder.get();
    }

    private String humeToken;

    /**
     * Any Throwable from the channel lookup is printed and swallowed, so humeToken keeps its
     * previous value, which is null on the first call. The shared instance is returned so calls
     * can be chained.
     */
    public PrivanceSenseService initHume() {
        try {
            humeToken = HumeSDK.getChannel(Common.getInstance().getContext());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return instanceHolder.get();
    }

    public boolean isPermissionGuideShown(Context context) {
        // Returns false when the key has never been written.
        return SharePreferenceManager.getInstance(context).getBoolean("sp_key_permission_guide", false);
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

    public void postContactAuthRequest(final ContactAuthCallback callback, final boolean showSuccessToast) {
        // Returns without calling the callback when no user is logged in.
        if (!Common.getInstance().getService(UserService.class).getLoginInfo().isLogin()) {
            LogHelper.withTag(TAG).debug("postContactAuthRequest,but user not login in");
            return;
        }
        // A new LiveData for each request keeps the results of overlapping requests apart.
        final MutableLiveData<Resource<Model<UserService.ModelWithOneToast>>> liveData = new MutableLiveData<>();
        liveData.observeForever(new BaseObserver<Resource<Model<UserService.ModelWithOneToast>>>() {
            @Override
            protected void onValue(Resource<Model<UserService.ModelWithOneToast>> modelResource) {
                // Success needs a non-null resource and response with code 0. Any other value,
                // including a null resource, goes to onFailure.
                if (modelResource != null && modelResource.data != null && modelResource.data.code == 0) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    // showSuccessToast also controls the error toast below, so passing false keeps
                    // both toasts silent.
                    if (modelResource.data.data != null && !TextUtils.isEmpty(modelResource.data.data.toast) && showSuccessToast) {
                        ToastUtil.show(modelResource.data.data.toast);
                    }
                    // The uid is read again when the response arrives, so the key belongs to
                    // whoever is logged in at that moment.
                    String key = "key_contact_auth_uid_" + Common.getInstance().getService(UserService.class).getLoginInfo().uid;
                    contactAuthStates.put(key, 1);
                } else {
                    if (callback != null) {
                        callback.onFailure();
                    }
                    if (showSuccessToast) {
                        ToastUtil.showError("授权失败，请稍后重试");
                    }
                }
            }

        });
        RepositoryAgreeUserContactAuth repositoryAgreeUserContactAuth = new RepositoryAgreeUserContactAuth();
        repositoryAgreeUserContactAuth.execute(liveData);
    }

    public void setUserContactAuthState(boolean state) {
        LogHelper.withTag(TAG).info("setUserContactAuthState");
        if (!Common.getInstance().getService(UserService.class).getLoginInfo().isLogin()) {
            return;
        }
        // Example: with uid 42 and state true, the map gets key_contact_auth_uid_42 mapped to 1,
        // and a later false overwrites it with 0.
        String key = "key_contact_auth_uid_" + Common.getInstance().getService(UserService.class).getLoginInfo().uid;
        LogHelper.withTag(TAG).info("set this key :" + key + ",with option value :" + (state ? 1 :0));
        contactAuthStates.put(key, state ? 1 : 0);
    }
}
