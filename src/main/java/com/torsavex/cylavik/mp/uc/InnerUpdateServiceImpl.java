/*
 * Runs an in-app update check. checkUpdate asks the repository for the "app_inside_update"
 * entries, and the reply arrives in resultLiveData. The observer set in the constructor passes a
 * non-empty success payload to dispatchUpdate, which shows a forced update dialog through
 * AppUpdateService when the server's version is newer than the installed one. Shared preferences
 * carry state across calls: a suppression day, the version last seen as current, its first-seen
 * time and a question text. getUpdateVersion returns that question only after the installed
 * version has matched for at least a day, and downloadUpdate clears it.
 */
package com.torsavex.cylavik.mp.uc;

import android.content.res.Configuration;
import com.torsavex.galaxy.common.base.ServiceDefaults;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.AppUpdateService;
import com.torsavex.cylavik.mp.api.InnerUpdateService;
import com.torsavex.cylavik.mp.api.PrivacyService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class InnerUpdateServiceImpl implements InnerUpdateService {
    /**
     * Holder whose create() builds the instance that both getInstance and getSharedInstance
     * return.
     */
    private static final Singleton<InnerUpdateServiceImpl> instanceHolder = new Singleton<InnerUpdateServiceImpl>() {
        @Override
        protected InnerUpdateServiceImpl create() {
            return new InnerUpdateServiceImpl();
        }
    };

    /**
     * Formats the current moment with the given pattern in the simplified Chinese locale; with
     * "yyyy-MM-dd" it yields the day key that isNotShownToday compares for equality. A new
     * formatter per call means no SimpleDateFormat instance is shared between threads.
     */
    public static String formatNow(String format) {
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.SIMPLIFIED_CHINESE);
        return dateFormat.format(now);
    }

    /**
     * Performs the request and posts its results into resultLiveData.
     */
    private RepositoryGetInnerUpdate repository;

    // 接口接收返回的数据
    private final MutableLiveData<Resource<Model<Map<String, List<InnerUpdateModel>>>>> resultLiveData = new MutableLiveData<>();

    /**
     * The observer is registered with observeForever, which needs no lifecycle owner, so results
     * are handled even when no screen is observing.
     */
    private InnerUpdateServiceImpl() {
        repository = new RepositoryGetInnerUpdate();
        // 设置监听，处理结果
        resultLiveData.observeForever(new BaseObserver<Resource<Model<Map<String, List<InnerUpdateModel>>>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<Map<String, List<InnerUpdateModel>>>> resource) {
                // Status -1 only logs. Status 2, logged as success, dispatches only when the Model
                // is non-null and its data map is non-empty. Every other status is ignored.
                switch (resource.status) {
                    case -1:
                        LogHelper.tag("InnerUpdateServiceImpl").d("request failed！");
                        return;
                    case 2:
                        if (resource.data == null) {
                            return;
                        }
                        if (EmptyUtil.isEmptyMap(resource.data.data)) {
                            return;
                        }
                        LogHelper.tag("InnerUpdateServiceImpl").d("request success！");
                        dispatchUpdate(resource.data.data);
                        break;
                    default:
                }
            }
        });
    }

    /**
     * Only the first entry of the list is used. Any exception in the chain is caught and printed,
     * and the method ends without a dialog.
     */
    private void dispatchUpdate(Map<String, List<InnerUpdateModel>> map) {
        try {
            // On the day recorded by showUpdateDialog everything is skipped, including
            // saveUpdateVersion.
            if (!isNotShownToday()) {
                return;
            }
            // The key matches the adKey sent by checkUpdate.
            List<InnerUpdateModel> list = map.get("app_inside_update");
            if (EmptyUtil.isEmpty(list)) {
                return;
            }
            InnerUpdateModel firstData = list.get(0);
            if (firstData == null) {
                return;
            }
            if (firstData.otherModel == null) {
                return;
            }
            // Removes "-debug" so debug builds compare as their release version, e.g.
            // "7.80.0-debug" becomes "7.80.0".
            String currentVersion = PackageUtil.getVersionName().replace("-debug", "");
            // When the installed version equals the server's versionId, the server's question is
            // stored for it (only the first time, see saveUpdateVersion). An empty version name
            // stores nothing.
            if (TextUtils.isEmpty(currentVersion)) {
                // do nothing
            } else if (currentVersion.equals(firstData.otherModel.versionId)) {
                saveUpdateVersion(currentVersion, firstData.otherModel.question);
            }
            // 当前版本低于接口返回的版本时，执行更新操作
            if (compareVersion(currentVersion, firstData.otherModel.versionId) >= 0) {
                // Reached when the installed version is equal or newer, or when either version
                // fails to parse and compareVersion returns 0. So a null or malformed versionId,
                // or an empty installed version, never shows the dialog.
                LogHelper.tag("InnerUpdateServiceImpl").d("low version，no need update");
                return;
            }
            // The dialog needs a live top activity; with none, the update is dropped until the
            // next check.
            final Activity activity = Common.getInstance().getTopActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            AppUpdateService.UpdateInfo updateInfo = new AppUpdateService.UpdateInfo();
            updateInfo.updateVersion = firstData.otherModel.versionId;
            // Server-driven updates are always marked forced and checked; content becomes the
            // dialog text and link becomes the download URL.
            updateInfo.forceUpdate = true;
            updateInfo.updateText = firstData.content;
            updateInfo.downloadUrl = firstData.link;
            // A missing or non-numeric file_size is printed, and fileSize keeps UpdateInfo's
            // default.
            try {
                updateInfo.fileSize = Integer.parseInt(firstData.otherModel.fileSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateInfo.md5 = firstData.otherModel.md5;
            updateInfo.checked = true;
            AppUpdateService updateService = Common.getService(AppUpdateService.class);
            // Goes through the registered AppUpdateService; in AppUpdateServiceImpl the dialog
            // still depends on Utils.shouldPromptUpdate.
            updateService.showUpdateDialog(activity, updateInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Instance
    public static InnerUpdateServiceImpl getInstance() {
        return instanceHolder.get();
    }

    @Override
    public void checkUpdate() {
        // In restricted mode no request is sent, so no dialog can follow.
        if (Common.getInstance().isRestrictedMode()) {
            return;
        }
        // Capacity 1 for the single adKey parameter.
        Map<String, String> params = new HashMap<>(1);
        params.put("adKey", "app_inside_update");
        repository.load(resultLiveData, params);
    }

    /**
     * Records today's date as the suppression day. Until formatNow yields a different day,
     * isNotShownToday is false and dispatchUpdate returns at once.
     */
    @Override
    public void showUpdateDialog() {
        SharePreferenceManager.getInstance(Common.getInstance().getApplication()).putString2("inner_not_show_day", formatNow("yyyy-MM-dd"));
    }

    /**
     * Writes the version, the current time under a key suffixed by the version, and the question,
     * but only when no time is stored yet for that version. Later calls for the same version keep
     * the first values: a second call for "7.80.0" finds a non-zero time and does nothing.
     */
    public void saveUpdateVersion(String version, String question) {
        long lastTime = SharePreferenceManager.getInstance(Common.getInstance().getApplication()).getLong("inner_update_time_prefix" + version, 0);
        if (lastTime == 0) {
            SharePreferenceManager.getInstance(Common.getInstance().getApplication()).putString2("inner_update_version", version);
            SharePreferenceManager.getInstance(Common.getInstance().getApplication()).putLong2("inner_update_time_prefix" + version, System.currentTimeMillis());

            SharePreferenceManager.getInstance(Common.getInstance().getApplication()).putString2("inner_update_question", question);
        }
    }

    @Override
    public void downloadUpdate() {
        // An empty question makes getUpdateVersion return empty even after the one-day wait.
        SharePreferenceManager.getInstance(Common.getInstance().getApplication()).putString2("inner_update_question", "");
    }

    /**
     * 比较版本大小,例7.80.0 >7.80<br>
     * 相等返回0,大于返回正数,小于返回负数,解析失败返回0
     *
     * @param version1 版本1
     * @param version2 版本2
     * @return 相等返回0, 1大于2返回正数, 1小于2返回负数<br>
     */
    public static int compareVersion(String version1, String version2) {
        try {
            // Each dot-separated part is zero-padded to two digits and the strings are compared
            // lexically. "7.80.0" gives "078000" and "7.80" gives "0780", so the longer string is
            // larger and the result is positive. A null argument or a non-numeric part throws and
            // yields 0.
            String[] version1Array = version1.split("\\.");
            String[] version2Array = version2.split("\\.");

            StringBuilder builder1 = new StringBuilder();
            for (final String s : version1Array) {
                builder1.append(String.format("%02d", Integer.valueOf(s)));
            }
            StringBuilder builder2 = new StringBuilder();
            for (final String s : version2Array) {
                builder2.append(String.format("%02d", Integer.valueOf(s)));
            }
            return builder1.toString().compareTo(builder2.toString());
        } catch (Exception e) {
            return 0;
        }
    }

    public String getQuestion() {
        return SharePreferenceManager.getInstance(Common.getInstance().getApplication()).getString("inner_update_question");
    }

    /**
     * True when no day is stored or the stored day differs from today; a day saved by
     * showUpdateDialog stops matching once the date changes.
     */
    public boolean isNotShownToday() {
        String innerNotShowDay = SharePreferenceManager.getInstance(Common.getInstance().getApplication()).getStringOrDefault("inner_not_show_day", "");
        String nowDay = formatNow("yyyy-MM-dd");
        if (TextUtils.isEmpty(innerNotShowDay)) {
            return true;
        }
        return !innerNotShowDay.equals(nowDay);
    }

    /**
     * The raw stored version; empty until saveUpdateVersion has written one.
     */
    public String getUpdateVersion2() {
        return SharePreferenceManager.getInstance(Common.getInstance().getApplication()).getStringOrDefault("inner_update_version", "");
    }

    /**
     * Returns the stored question only when all of these hold: privacy is agreed, the user is
     * logged in with a phone or auth key, the stored version is the installed one, and a day has
     * passed since the first-seen time. Every other path returns empty.
     */
    @Override
    public String getUpdateVersion() {
        if (!Common.getService(PrivacyService.class).isPrivacyAgreed()) {
            return "";
        }
        if (!Common.getService(UserService.class).getUserInfo().isLogin()) {
            return "";
        }
        String phone = Common.getService(UserService.class).getUserInfo().phone;
        String authKey = Common.getService(UserService.class).getUserInfo().authKey;
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(authKey)) {
            return "";
        }
        String innerUpdateVersion = getUpdateVersion2();
        if (TextUtils.isEmpty(innerUpdateVersion)) {
            return "";
        }
        String currentVersion = PackageUtil.getVersionName().replace("-debug", "");
        if (innerUpdateVersion.equals(currentVersion)) {
            // If no first-seen time exists for this version, the method stamps now and starts the
            // one-day wait.
            long lastTime = SharePreferenceManager.getInstance(Common.getInstance().getApplication()).getLong("inner_update_time_prefix" + currentVersion, 0);
            if (lastTime == 0) {
                SharePreferenceManager.getInstance(Common.getInstance().getApplication()).putLong2("inner_update_time_prefix" + currentVersion, System.currentTimeMillis());
                return "";
            }
            // 24*60*60*1000 = 86,400,000 ms, so a time stamped 23 hours ago still returns empty.
            if (System.currentTimeMillis() - lastTime < (24 * 60 * 60 * 1000)) {
                return "";
            }
            return getQuestion();
        }
        return "";
    }

    /**
     * Returns the same holder instance as getInstance.
     */
    @NonNull
    public InnerUpdateServiceImpl getSharedInstance() {
        return instanceHolder.get();
    }

    /**
     * Lifecycle callbacks are passed unchanged to ServiceDefaults.
     */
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
