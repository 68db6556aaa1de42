/*
 * Keeps one shared registry of permission explanation models keyed by permission name, and turns a
 * permission request into a call on the runtime permission option. initModels fills the registry
 * with seven built-in entries and then the caller's overrides. The request methods look each
 * requested name up there, hand the resulting runtime models to the option, and route its show,
 * granted and denied callbacks to the caller's listeners. Names requested before initModels runs
 * get empty titles and rationales.
 */
package com.torsavex.awesome.grn.core.permission;

import android.Manifest;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.permission.GzPermission;
import com.torsavex.awesome.permission.runtime.RuntimeOption;
import com.torsavex.awesome.utils.EmptyUtil;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PermissionRequestManager {

    /**
     * Holder whose static field is created when Inner is first initialized, which the JVM does on
     * the first getInstance call, so the single instance is built lazily.
     */
    private static final class Inner {

        private static PermissionRequestManager INSTANCE = new PermissionRequestManager();

        static PermissionRequestManager getInstance() {
            return INSTANCE;
        }
    }

    public static PermissionRequestManager getInstance() {
        return Inner.getInstance();
    }

    private PermissionRequestManager() {
    }

    /**
     * Registry read by name-based requests; each single map call is synchronized, and
     * LinkedHashMap keeps first-insertion order, which re-putting an existing key does not change.
     */
    private final Map<String, PermissionModel> modelsByName = Collections.synchronizedMap(new LinkedHashMap<String, PermissionModel>());

    /**
     * Receives only types 1 and 2 from dispatchShowResult; types 3 and 4 go to
     * SettingPermissionListener instead.
     */
    interface OnRequestShowListener {
        int TYPE_REQUEST_SHOW_SYSTEM = 1;

        int TYPE_REQUEST_SHOW_CUSTOM = 2;

        void onShowType(int type);
    }

    interface SettingPermissionListener {

        void onSettingShown();

        void onCancel();
    }

    /**
     * onGranted fires when at least one permission was granted, onDenied only when none were; the
     * name lists may be null when they would be empty.
     */
    public interface RequestPermissionListener {

        void onGranted(@NonNull String[] permissions, final List<String> grantedPermissions, final List<String> deniedPermissions);

        void onDenied(@NonNull String[] permissions, final List<String> deniedPermissions);
    }

    /**
     * Routes a show type to the listener that handles it: 1 and 2 are forwarded to onShowType
     * unchanged, 3 calls onSettingShown, 4 calls onCancel; any other value, and any missing
     * listener, is ignored.
     */
    private static void dispatchShowResult(OnRequestShowListener onRequestShowListener, SettingPermissionListener settingPermissionListener, int type) {
        if (OnRequestShowListener.TYPE_REQUEST_SHOW_SYSTEM == type) {
            if (null != onRequestShowListener) {
                onRequestShowListener.onShowType(OnRequestShowListener.TYPE_REQUEST_SHOW_SYSTEM);
            }
        } else if (OnRequestShowListener.TYPE_REQUEST_SHOW_CUSTOM == type) {
            if (null != onRequestShowListener) {
                onRequestShowListener.onShowType(OnRequestShowListener.TYPE_REQUEST_SHOW_CUSTOM);
            }
        } else if (3 == type) {
            if (null != settingPermissionListener) {
                settingPermissionListener.onSettingShown();
            }
        } else if (4 == type) {
            if (null != settingPermissionListener) {
                settingPermissionListener.onCancel();
            }
        }
    }

    private static void notifyGranted(RequestPermissionListener listener, String[] permissions, final List<com.torsavex.awesome.permission.runtime.PermissionModel> allowedModels) {
        if (null != listener) {
            // The denied list is null here because this callback path reports granted models only.
            listener.onGranted(permissions, PermissionUtils.toNameList(allowedModels), null);
        }
    }

    /**
     * Handles the mixed-result callback: a null or empty granted list turns the outcome into
     * onDenied, otherwise onGranted receives both name lists.
     */
    private static void notifyGrantedOrDenied(RequestPermissionListener listener, String[] permissions, final List<com.torsavex.awesome.permission.runtime.PermissionModel> allowedModels, final List<com.torsavex.awesome.permission.runtime.PermissionModel> deniedModels) {
        if (null != listener) {
            if (EmptyUtil.isEmpty(allowedModels)) {
                listener.onDenied(permissions, PermissionUtils.toNameList(deniedModels));
            } else {
                listener.onGranted(permissions, PermissionUtils.toNameList(allowedModels), PermissionUtils.toNameList(deniedModels));
            }
        }
    }

    /**
     * Explicit models win over names; with models, entries failing check are dropped from both
     * arrays, so the names passed back match the models sent.
     */
    private void requestPermissionsInternal(RuntimeOption option,
                                            PermissionModel[] models,
                                            String[] permissions,
                                            RequestPermissionListener listener,
                                            SettingPermissionListener settingListener,
                                            OnRequestShowListener showListener) {
        // A null option, or no models and no names, ends the request with no listener callback.
        if (null == option) {
            return;
        }
        if (EmptyUtil.isEmptyArray(permissions) && EmptyUtil.isEmptyArray(models)) {
            return;
        }
        com.torsavex.awesome.permission.runtime.PermissionModel[] runtimeModels = new com.torsavex.awesome.permission.runtime.PermissionModel[0];
        String[] permissionNames = new String[0];
        if (!EmptyUtil.isEmptyArray(models)) {
            runtimeModels = PermissionUtils.toRuntimeModels(models);
            permissionNames = PermissionUtils.toNameArray(models);
        } else if (!EmptyUtil.isEmptyArray(permissions)) {
            // Example: names {CAMERA, "x"} after initModels give the camera model with its title
            // and rationale, and "x" with empty title and rationale.
            runtimeModels = PermissionUtils.toRuntimeModelsByName(modelsByName, permissions);
            permissionNames = permissions;
        }
        // Copied into an effectively final local so the lambdas below can capture it.
        final String[] finalPermissionNames = permissionNames;
        // The first request callback carries only granted models; the second carries granted and
        // denied ones.
        option.permission(runtimeModels).onRequestShow(type -> {
            dispatchShowResult(showListener, settingListener, type);
        }).request(grantedModels -> {
            notifyGranted(listener, finalPermissionNames, grantedModels);
        }, (grantedModels, deniedModels) ->
        {
            notifyGrantedOrDenied(listener, finalPermissionNames, grantedModels, deniedModels);
        });
    }

    /**
     * Rebuilds the registry: defaults first, then each patch model either replaces the default
     * with the same name or is appended; patchModels must not be null.
     */
    public void initModels(List<PermissionModel> patchModels) {
        PermissionModel[] defaultModels = new PermissionModel[7];
        defaultModels[0] = new PermissionModel(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "存储权限使用说明",
                "为了识别设备保障系统运行和你的账号、交易安全，需要申请你的文件存储权限存储设备信息。");
        defaultModels[1] = new PermissionModel(Manifest.permission.CAMERA,
                "相机权限使用说明",
                "扫码、拍摄照片、拍摄视频用于上传身份证照片、使用评价及分享功能、在线客服聊天，在上述场景下我们将申请您的相机相机/摄像头/相册/图片库权限，用于拍照、上传图片与视频。");
        defaultModels[2] = new PermissionModel(Manifest.permission.RECORD_AUDIO,
                "麦克风权限使用说明",
                "在线客服的短视频功能中我们将申请您的麦克风权限，用于录音，方便您语音输入。");
        defaultModels[3] = new PermissionModel(Manifest.permission.ACCESS_FINE_LOCATION,
                "位置权限使用说明",
                "首页浏览、车辆页面浏览、以旧换新专区浏览、查看政策百科、选择城市、提交订单业务、卖车时预约验车，上述场景下我们将获取您的位置信息，为您推荐本地车源及当地购车政策。");
        // Uses the same title and text as the fine-location entry, so both location names show one
        // explanation.
        defaultModels[4] = new PermissionModel(Manifest.permission.ACCESS_COARSE_LOCATION,
                "位置权限使用说明",
                "首页浏览、车辆页面浏览、以旧换新专区浏览、查看政策百科、选择城市、提交订单业务、卖车时预约验车，上述场景下我们将获取您的位置信息，为您推荐本地车源及当地购车政策。");
        defaultModels[5] = new PermissionModel(Manifest.permission.READ_MEDIA_VIDEO,
                "视频权限使用说明",
                "拍摄视频用于上传身份证照片、使用评价及分享功能、在线客服聊天，在上述场景下我们将申请您的相机/摄像头/相册/图片库权限，用于上传视频。");
        defaultModels[6] = new PermissionModel(Manifest.permission.READ_MEDIA_IMAGES,
                "相册权限使用说明",
                "拍摄照片用于上传身份证照片、使用评价及分享功能、在线客服聊天，在上述场景下我们将申请您的相机/摄像头/相册/图片库权限，用于上传图片。");
        // Cleared first so entries from an earlier call do not linger.
        modelsByName.clear();
        for (PermissionModel model : defaultModels) {
            modelsByName.put(model.name, model);
        }
        for (PermissionModel model : patchModels) {
            modelsByName.put(model.name, model);
        }
    }

    /**
     * Same as requestPermissionsWithSetting without a setting listener, so show types 3 and 4 are
     * dropped.
     */
    public void requestPermissions(FragmentActivity activity, String[] permissions, RequestPermissionListener listener) {
        requestPermissionsWithSetting(activity, permissions, listener, null);
    }

    /**
     * 申请权限
     */
    public void requestPermissionsWithSetting(FragmentActivity activity, String[] permissions, RequestPermissionListener listener, SettingPermissionListener settingListener) {
        // Only names are passed, with no show listener, so each name is resolved through the
        // registry and types 1 and 2 are not reported.
        RuntimeOption option = GzPermission.with(activity);
        requestPermissionsInternal(option, null, permissions, listener, settingListener, null);
    }

    /**
     * Serializable description of one permission: its name, which is the registry key, plus the
     * title and rationale copied into runtime models.
     */
    public static class PermissionModel implements Serializable {

        public PermissionModel(String name, String title, String rationale) {
            this.name = name;
            this.title = title;
            this.rationale = rationale;
        }

        public String name;
        public String title;
        public String rationale;
        public boolean isForceCheck = true;

        /**
         * Valid only when name, title and rationale are all non-empty; invalid models are skipped
         * when explicit models are converted.
         */
        public boolean check() {
            return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(rationale);
        }

        public void setForceCheck(boolean forceCheck) {
            isForceCheck = forceCheck;
        }
    }
}
