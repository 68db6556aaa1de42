/*
 * Drives the in-app update check. checkUpdate requests the update content entry, and the observer
 * set up in the constructor passes a successful, non-empty result to checkAndShowUpdate, which
 * shows a forced update dialog when the server's version is higher than the installed one.
 * Per-version state lives in shared preferences: recordUpdateVersion writes the version, its
 * first-record time and its question once per version, and getUpdateVersion returns the saved
 * question only after a day has passed. showUpdateDialog stores today's date, and isNotShownToday
 * uses it to allow at most one dialog per day.
 */
package com.torsavex.cylavik.bls.uc;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.CPUUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.IAppUpdateService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.InnerUpdateService;
import com.torsavex.cylavik.bls.api.PrivacyService;
import com.torsavex.cylavik.bls.api.UserService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class InnerUpdateServiceImpl implements InnerUpdateService {
    public final static String TAG = "InnerUpdateServiceImpl";
    public final static String AD_KEY_INSIDE_UPDATE = "app_inside_update";
    public final static String TIME_DAY = "yyyy-MM-dd";
    /**
     * Shared by every checkUpdate call; the observer added in the constructor stays registered for
     * the life of this singleton.
     */
    private final MutableLiveData<Resource<Model<Map<String, List<InnerUpdateModel>>>>> resourceLiveData = new MutableLiveData<>();

    private RepositoryGetInnerUpdate repository = new RepositoryGetInnerUpdate();

    /**
     * Lazily creates the single instance that both getInstance and getSharedInstance return.
     */
    private static final Singleton<InnerUpdateServiceImpl> singleton = new Singleton<InnerUpdateServiceImpl>() {
        @Override
        protected InnerUpdateServiceImpl create() {
            return new InnerUpdateServiceImpl();
        }
    };

    @Instance
    public static InnerUpdateServiceImpl getInstance() {
        return singleton.get();
    }

    private InnerUpdateServiceImpl() {
        resourceLiveData.observeForever(new BaseObserver<Resource<Model<Map<String, List<InnerUpdateModel>>>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<Map<String, List<InnerUpdateModel>>>> mapResource) {
                // Status -1 is logged as a failure and status 2 is handled as a success; any other
                // status is ignored.
                switch (mapResource.status) {
                    case -1:
                        LogHelper.withTag(TAG).d("request failed！");
                        break;
                    case 2:
                        // A success with no model, or with an empty map, does nothing.
                        if (mapResource.model == null || EmptyUtil.isEmptyMap(mapResource.model.data)) {
                            return;
                        }
                        LogHelper.withTag(TAG).d("request success！");
                        checkAndShowUpdate(mapResource.model.data);
                        break;
                }
            }
        });
    }

    @Override
    public void checkUpdate() {
        // Debug builds never send the update request.
        if (Common.getInstance().isDebug()) {
            return;
        }

        String abi = CPUUtil.getCpuAbi();
        // Devices reporting the armeabi-v7a ABI, matched without regard to case, are skipped as
        // well.
        if (abi.equalsIgnoreCase("armeabi-v7a")) {
            return;
        }
        Map<String, String> queryParams = new HashMap<>(1);
        queryParams.put("adKey", AD_KEY_INSIDE_UPDATE);
        repository.loadInnerUpdate(resourceLiveData, queryParams);
    }

    @Override
    public String getUpdateVersion() {
        // Each guard below returns an empty string: privacy not agreed, user not logged in,
        // neither org user id nor dept id, no saved version, or a saved version that differs from
        // the running one.
        if (!Common.getService(PrivacyService.class).isPrivacyAgreed()) {
            return "";
        }

        if (!Common.getService(UserService.class).getUserData().isLoggedIn()) {
            return "";
        }

        String orgUserId = Common.getService(UserService.class).getUserData().orgUserId;
        String orgDeptId = Common.getService(UserService.class).getUserData().orgDeptId;

        if (TextUtils.isEmpty(orgUserId) && TextUtils.isEmpty(orgDeptId)) {
            return "";
        }

        String savedVersion = getSavedVersion();
        if (TextUtils.isEmpty(savedVersion)) {
            return "";
        }

        String versionName = PackageUtil.getVersionName();
        // Stripping -debug makes, for example, 3.2.0-debug compare equal to a saved 3.2.0.
        versionName = versionName.replace("-debug", "");

        if (!savedVersion.equals(versionName)) {
            return "";
        }

        long recordTime = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getLongWithDefault("inner_update_time_prefix" + versionName, 0);

        // The first call for a version with no recorded time starts the one-day clock and returns
        // empty.
        if (recordTime == 0) {
            SharePreferenceManager.getInstance(Common.getInstance().getContext()).putLong3("inner_update_time_prefix" + versionName, System.currentTimeMillis());
            return "";
        }

        // 24*60*60*1000 is 86,400,000 ms, so a record made 10 hours ago still returns empty.
        if ((System.currentTimeMillis() - recordTime) < (24 * 60 * 60 * 1000)) {
            return "";
        }
        // This can be empty after startUpdate has cleared the question.
        return getUpdateQuestion();
    }

    public boolean isNotShownToday() {
        // Compared with today's date in yyyy-MM-dd, the same format that showUpdateDialog writes.
        String currentDay = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getStringWithDefault("inner_not_show_day", "");
        String currentTimeStr = formatCurrentDate(TIME_DAY);
        // A missing stored date counts as not shown today.
        if (TextUtils.isEmpty(currentDay)) {
            return true;
        } else {
            return !currentDay.equals(currentTimeStr);
        }
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    public String getUpdateQuestion() {
        return SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString("inner_update_question");
    }

    public String getSavedVersion() {
        return SharePreferenceManager.getInstance(Common.getInstance().getContext()).getStringWithDefault("inner_update_version", "");
    }

    @Override
    public void startUpdate() {
        // Clearing the question makes later getUpdateVersion calls return empty;
        // recordUpdateVersion writes a question only for a version with no recorded time.
        SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString3("inner_update_question", "");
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

    @NonNull
    public InnerUpdateServiceImpl getSharedInstance() {
        return singleton.get();
    }

    /**
     * 比较Android应用版本号
     *
     * @param versionName1 版本1
     * @param versionName2 版本2
     * @return 比较结果，解析失败时为0
     */
    public static int compareVersions(String versionName1, String versionName2) {
        try {
            // Each dot-separated part is zero-padded to two digits and the joined strings are
            // compared as text. For example, 2.10.1 becomes 021001 and 2.9.0 becomes 020900, so
            // the result is positive. When one string is a prefix of the other, the one with fewer
            // parts compares lower, so 2.1 is less than 2.1.0.
            String[] parts1 = versionName1.split("\\.");
            String[] parts2 = versionName2.split("\\.");
            StringBuilder builder1 = new StringBuilder();
            for (String part : parts1) {
                builder1.append(String.format("%02d", Integer.valueOf(part)));
            }
            StringBuilder builder2 = new StringBuilder();
            for (String part : parts2) {
                builder2.append(String.format("%02d", Integer.valueOf(part)));
            }
            return builder1.toString().compareTo(builder2.toString());
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * 根据时间日期  返回相应的 String 类型数据
     *
     * @param dateFormat 例如 yyyy-MM-dd
     */
    public static String formatCurrentDate(String dateFormat) {
        Date date = new Date(System.currentTimeMillis());
        // A new formatter is made on each call, and the date comes from the device's default time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.SIMPLIFIED_CHINESE);
        return sdf.format(date);
    }

    private void checkAndShowUpdate(Map<String, List<InnerUpdateModel>> mData) {
        try {
            // Returns early once showUpdateDialog has recorded today's date.
            if (!isNotShownToday()) {
                return;
            }

            List<InnerUpdateModel> list = mData.get(AD_KEY_INSIDE_UPDATE);
            if (EmptyUtil.isEmptyList(list)) {
                return;
            }
            // Only the first entry under the update key is considered.
            InnerUpdateModel model = list.get(0);
            if (model == null) {
                return;
            }

            if (model.otherModel == null) {
                return;
            }
            String versionName = PackageUtil.getVersionName();
            versionName = versionName.replace("-debug", "");
            // When the installed version equals the one the server offers, its question is
            // recorded for getUpdateVersion.
            if (!TextUtils.isEmpty(versionName) && versionName.equals(model.otherModel.versionId)) {
                recordUpdateVersion(versionName, model.otherModel.question);
            }

            // A result of 0, which includes a parse failure, or a positive result means the
            // installed version is at or above the server's, so no dialog is shown.
            if (compareVersions(versionName, model.otherModel.versionId) >= 0) {
                LogHelper.withTag(TAG).d("low version，no need update");
                return;
            } else {
                Activity activity = Common.getInstance().getCurrentActivity();

                // The dialog is skipped when there is no current activity or it is finishing.
                if (activity != null && !activity.isFinishing()) {
                    IAppUpdateService.UpdateInfo updateInfo = new IAppUpdateService.UpdateInfo();
                    updateInfo.mUpdateVersion = model.otherModel.versionId;
                    // The dialog is always shown as forced and marked as an inner update.
                    updateInfo.mForceUpdate = true;
                    updateInfo.mUpdateText = model.content;
                    updateInfo.mDownloadUrl = model.link;
                    try {
                        // If the size is bad or null, the field keeps its default and the dialog
                        // is still shown.
                        updateInfo.mFileSize = Integer.parseInt(model.otherModel.fileSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    updateInfo.mMd5 = model.otherModel.md5;
                    updateInfo.isInnerUpdate = true;
                    Common.getService(IAppUpdateService.class).showUpdateDialog(activity, updateInfo);
                }
            }
        } catch (Exception e) {
            // Any other exception is printed and the check ends without a dialog.
            e.printStackTrace();
        }
    }

    public void recordUpdateVersion(String versionName, String question) {
        // The time is keyed by version, so each version's record is written once and later calls
        // for that version change nothing.
        long recordTime = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getLongWithDefault("inner_update_time_prefix" + versionName, 0);
        if (recordTime == 0) {//首次记录该版本的版本号、时间和问题
            SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString3("inner_update_version", versionName);
            SharePreferenceManager.getInstance(Common.getInstance().getContext()).putLong3("inner_update_time_prefix" + versionName, System.currentTimeMillis());
            SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString3("inner_update_question", question);
        }
    }

    /**
     * Records today's date, which makes isNotShownToday false for the rest of the day; this method
     * does not display anything itself.
     */
    @Override
    public void showUpdateDialog() {
        //当天弹一次dialog
        SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString3("inner_not_show_day", formatCurrentDate(TIME_DAY));
    }

    @Override
    public Service initialize() {
        return this;
    }
}
