/*
 * Singleton service for share passwords, with two flows that report through LiveData observed for
 * the service's whole life. generatePassword sends parameters through RepositoryGeneratePassword,
 * and the observer passes a valid result to the latest listener. showPopUp sets whether the
 * clipboard should be checked and calls copyPassword. copyPassword reads the clipboard and asks
 * RepositoryGetPasswordShareInfo about the text; a valid answer shows a CopyPasswordDialog on the
 * activity from the most recent call. initialize attaches both observers, so no result is acted on
 * before it runs.
 */
package com.torsavex.cylavik.mp.copypassword;

import android.content.res.Configuration;
import com.torsavex.galaxy.common.base.ServiceDefaults;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.CopyPasswordService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 口令相关
 */
@AutoRegister
@Target
public class CopyPasswordServiceImpl implements CopyPasswordService {
    // 生成口令
    private final MutableLiveData<Resource<Model<GeneratePasswordModel>>> generatePasswordLiveData = new MutableLiveData<>();
    /**
     * Receives the share-info answer for the clipboard text; its observer opens the dialog.
     */
    private final MutableLiveData<Resource<Model<CopyPasswordModel>>> passwordShareLiveData = new MutableLiveData<>();
    /**
     * Replaced by each generatePassword call with non-empty params; a result reaches whichever
     * listener is current when it arrives.
     */
    private GeneratePasswordListener generateListener;
    /**
     * Shared by both flows and overwritten by each generatePassword and copyPassword call, so
     * dialogs and listener checks use the latest activity.
     */
    private WeakReference<Activity> activityRef;
    //口令弹框
    private CopyPasswordDialog dialog;
    // 是否检查剪切板
    private boolean shouldCheckClipboard;
    private static final Singleton<CopyPasswordServiceImpl> singleton = new Singleton<CopyPasswordServiceImpl>() {
        @Override
        protected CopyPasswordServiceImpl create() {
            return new CopyPasswordServiceImpl();
        }
    };

    private CopyPasswordServiceImpl() {
    }

    @Instance
    public static CopyPasswordServiceImpl getInstance() {
        return singleton.get();
    }

    /**
     * 将口令复制到剪切板
     */
    @Override
    public void showPasswordDialog(final Activity activity, final String sharePassword) {
        // Copying goes through CopyPasswordUtils, which also remembers the text so this app's own
        // clipboard check does not react to it.
        if(activity!=null && !TextUtils.isEmpty(sharePassword)){
            CopyPasswordUtils.copyPassword(activity,sharePassword);
        }
    }

    /**
     * 生成口令
     */
    @Override
    public void generatePassword(final Activity activity, final Map<String, String> params, GeneratePasswordListener listener) {
        // The activity is stored even when params are empty and no request is made.
        activityRef = new WeakReference<>(activity);
        if (EmptyUtil.isEmpty(params)) {
            return;
        }
        generateListener = listener;
        new RepositoryGeneratePassword().generatePassword(generatePasswordLiveData, params);
    }

    /**
     * 获取口令信息，包括口令是否有效，以及返回弹框信息
     */
    @Override
    public void copyPassword(Activity activity) {
        // Nothing happens until showPopUp has set the flag to true.
        if (!shouldCheckClipboard) {
            return;
        }
        if (activity == null) {
            return;
        }
        activityRef = new WeakReference<>(activity);
        // On API 29 and later Android lets only the app with input focus read the clipboard. The
        // read is therefore posted to the decor view to run in a later main-thread pass. The
        // runnable uses whatever activity activityRef holds when it runs.
        if (Build.VERSION.SDK_INT > 28) {
            if (activity.getWindow() != null
                    && activity.getWindow().getDecorView() != null) {
                activity.getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        String password = CopyPasswordUtils.readClipboardPassword(activityRef.get());
                        requestShareInfo(password);
                    }
                });
            }
        } else {
            String password = CopyPasswordUtils.readClipboardPassword(activityRef.get());
            requestShareInfo(password);
        }
    }

    @Override
    public boolean isPasswordEnabled() {
        try {
            // A missing key counts as enabled; a failing read counts as disabled.
            return SharePreferenceManager.getInstance(Common.getInstance().getApplication()).getBoolean("sp_key_clipboard_use", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isPasswordShown() {
        return dialog != null && dialog.isShowing();
    }

    @NonNull
    public Service initialize() {
        // Attaches both observers on every call and returns the single instance.
        observeResults();
        return singleton.get();
    }

    //判断当前app剪切板使用状态和指定activity中剪切板口令信息
    @Override
    public void showPopUp(final Activity activity, boolean visibility) {
        // The flag gates copyPassword, so false stops this check and later ones until it is set
        // again.
        shouldCheckClipboard = visibility;
        copyPassword(activity);
    }

    @Override
    public void setPasswordEnabled(boolean enabled) {
        try {
            SharePreferenceManager.getInstance(Common.getInstance().getApplication()).putBoolean2("sp_key_clipboard_use", enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void observeResults() {
        passwordShareLiveData.observeForever(new BaseObserver<Resource<Model<CopyPasswordModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<CopyPasswordModel>> data) {
                // Only status 2 is acted on; other statuses are ignored.
                if (data.status == 2) {
                    CopyPasswordModel model = data.data.data;
                    showPasswordDialog(model);
                }
            }
        });
        generatePasswordLiveData.observeForever(new BaseObserver<Resource<Model<GeneratePasswordModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<GeneratePasswordModel>> data) {
                if (data.status == 2) {
                    if (generateListener == null) {
                        return;
                    }
                    GeneratePasswordModel model = data.data.data;
                    // The listener fires only for validStatus 1, a non-empty password and an
                    // activity that is still alive.
                    if (model != null && model.validStatus == 1 && !TextUtils.isEmpty(model.sharePassword) && activityRef != null && activityRef.get() != null) {
                        generateListener.onPasswordGenerated(model);
                    }
                }
            }
        });
    }

    /**
     * Does nothing for a null model or a validStatus of 0. A dialog still on screen is dismissed
     * first, which also clears the clipboard, so at most one of this service's dialogs is visible.
     */
    private void showPasswordDialog(CopyPasswordModel model) {
        if (model == null) {
            return;
        }
        if (model.validStatus == 0) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Uses the activity from the most recent request; nothing is shown if that activity has
        // been collected.
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        dialog = new CopyPasswordDialog(activity, model);
        dialog.show();
    }

    private void requestShareInfo(String password) {
        // Whitespace-only text makes no request; the password is sent untrimmed under the key
        // sharePassword.
        if (TextUtils.isEmpty(password.trim())) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("sharePassword", password);
        RepositoryGetPasswordShareInfo repository = new RepositoryGetPasswordShareInfo();
        repository.getPasswordShareInfo(passwordShareLiveData, map);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }
}
