/*
 * Implements the permission service on top of the GzPermission runtime library. A registry of
 * PermissionModel entries, keyed by name, is kept in insertion order behind a synchronized map;
 * checkPermissionModels fills it, and string-based requests consult it. Every request entry point
 * funnels into requestWithOption, which builds the library's models, wires the show, grant and
 * denial callbacks, and starts the request. The JSON entry points turn an array of permission keys
 * into native names through PermissionKeyUtil and keep only names starting with "android.". They
 * then either request those names or report one granted flag per key. The remaining methods open
 * settings screens or pass lifecycle calls to ServiceDefaults.
 */
package com.torsavex.beetle.mp.bsl.permission;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.permission.GzPermission;
import com.torsavex.awesome.permission.runtime.RuntimeOption;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;
import com.torsavex.beetle.mp.bsl.permission.utils.PermissionKeyUtil;
import com.torsavex.beetle.mp.bsl.permission.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 权限业务接口实现类
 */
@AutoRegister
@Target
public class PermissionServiceImpl implements IPermissionService {

    /**
     * getInstance and getSharedInstance both return the object this holder yields. The public
     * constructor can still create separate instances, each with its own registry.
     */
    private static final Singleton<PermissionServiceImpl> instance = new Singleton<PermissionServiceImpl>() {
        @Override
        protected PermissionServiceImpl create() {
            return new PermissionServiceImpl();
        }
    };
    public static final String NAME = "IPermissionService";

    /**
     * Registry from permission name to model. A later model with the same name replaces the
     * earlier one but keeps its original position.
     */
    private Map<String, PermissionModel> permissionModels;

    public PermissionServiceImpl() {
        permissionModels = Collections.synchronizedMap(new LinkedHashMap<String, PermissionModel>());
    }

    public static PermissionServiceImpl getInstance() {
        return instance.get();
    }

    public PermissionServiceImpl getSharedInstance() {
        return instance.get();
    }

    /**
     * 判断当前系统版本是否支持该权限
     */
    private boolean isPermissionSupported(final PermissionModel permissionModel) {
        // Rejects background location on API 29 and below, matching the name case-insensitively;
        // for example, it is dropped on API 29 and kept on API 30. Every other permission counts
        // as supported.
        if (Build.VERSION.SDK_INT <= 29
                && permissionModel.name.equalsIgnoreCase
                (android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            return false;
        }
        return true;
    }

    @Override
    public void checkPermissionModels(List<PermissionModel> permissionModelList) {
        if (CollectionUtil.isEmpty(permissionModelList)) {
            return;
        }
        // Null entries are skipped, and an empty list returns early without touching the registry.
        for (PermissionModel permissionModel : permissionModelList) {
            if (permissionModel == null) {
                continue;
            }
            if (isPermissionSupported(permissionModel)) {
                permissionModels.put(permissionModel.name, permissionModel);
            }
        }
    }

    @Override
    public boolean hasPermissions(Context context, String... permissions) {
        // A null context answers false without querying the library.
        if (context != null) {
            return GzPermission.hasPermissions(context, permissions);
        } else {
            return false;
        }
    }

    /**
     * Shared request path. It does nothing when no option was obtained or when both models and
     * names are empty. Models take precedence: when given, they are converted and the names are
     * rebuilt from them, replacing any names passed in. Otherwise the names are resolved against
     * the registry.
     */
    private void requestWithOption(RuntimeOption requestOption, final PermissionModel[] models, String[]
            permissions, final RequestPermissionListener listener, final SettingPermissionListener settingListener,
                                    final OnRequestShowListener showListener) {
        if (requestOption == null) {
            return;
        }
        if (EmptyUtil.isEmptyArray(permissions) && EmptyUtil.isEmptyArray(models)) {
            return;
        }
        com.torsavex.awesome.permission.runtime.PermissionModel[] modelList = new com.torsavex.awesome.permission.runtime
                .PermissionModel[0];
        if (!EmptyUtil.isEmptyArray(models)) {
            modelList = PermissionUtils.toPermissionModels(models);
            permissions = PermissionUtils.toPermissionNames(models);
        } else if (!EmptyUtil.isEmptyArray(permissions)) {
            modelList = PermissionUtils.toPermissionModelsByName(permissionModels, permissions);
        }
        // Copied because permissions is reassigned above and the lambdas need an effectively final
        // variable; this array is what the listener receives as the requested set.
        final String[] finalPermissions = permissions;
        // When everything is granted, the one-argument callback reports through
        // notifyRequestGranted. Otherwise the two-argument callback passes the granted and denied
        // lists to notifyRequestResult.
        requestOption
                .permission(modelList)
                .onRequestShow(showType -> handleRequestShow(showListener, settingListener, showType))
                .request(grantedList -> notifyRequestGranted(listener, finalPermissions, grantedList),
                        (grantedList, deniedList) -> notifyRequestResult(listener, finalPermissions,
                                grantedList, deniedList)
                );
    }

    private static void handleRequestShow(final OnRequestShowListener showListener, final SettingPermissionListener
            settingListener, final int requestShowType) {
        // Show types 1 and 2 go unchanged to the show listener's onShowType. Type 3 calls
        // onSettingReturned and type 4 calls onCancel on the setting listener. Other values and
        // null listeners are ignored.
        if (1 == requestShowType) {
            if (showListener != null) {
                showListener.onShowType(1);
            }
        } else if (2 == requestShowType) {
            if (showListener != null) {
                showListener.onShowType(2);
            }
        } else if (3 == requestShowType) {
            if (settingListener != null) {
                settingListener.onSettingReturned();
            }
        } else if (4 == requestShowType) {
            if (settingListener != null) {
                settingListener.onCancel();
            }
        }
    }

    private static void notifyRequestResult(final RequestPermissionListener requestPermissionListener, final
    String[] permissions, final List grantedList, final List deniedList) {
        if (requestPermissionListener != null) {
            // An empty granted list is reported as a denial carrying only the denied names; for
            // example, granted [] and denied [CAMERA] calls onPermissionDenied with the requested
            // array and [CAMERA]. Any grant at all goes to onRequestResult with both lists.
            if (EmptyUtil.isEmpty(grantedList)) {
                requestPermissionListener.onPermissionDenied(permissions, PermissionUtils.getPermissionNameList(deniedList));
            } else {
                requestPermissionListener.onRequestResult(permissions, PermissionUtils.getPermissionNameList(grantedList),
                        PermissionUtils.getPermissionNameList(deniedList));
            }
        }
    }

    private static void notifyRequestGranted(final RequestPermissionListener requestPermissionListener, final
    String[] permissions, final List grantedList) {
        if (requestPermissionListener != null) {
            // Everything was granted, so the denied list is passed as null rather than as an empty
            // list.
            requestPermissionListener.onRequestResult(permissions, PermissionUtils.getPermissionNameList(grantedList), null);
        }
    }

    /**
     * The only request entry that forwards a show listener. requestPermissionModelsAndSettings
     * below passes none, so show types 1 and 2 reach no one there.
     */
    @Override
    public void requestPermissionModels(FragmentActivity activity, PermissionModel[] models, RequestPermissionListener
            listener, SettingPermissionListener settingListener, OnRequestShowListener showListener) {
        RuntimeOption requestOption = GzPermission.with(activity);
        requestWithOption(requestOption, models, null, listener, settingListener, showListener);

    }

    @Override
    public void requestPermissionModelsAndSettings(FragmentActivity activity, PermissionModel[] models,
                                                   RequestPermissionListener listener,
                                                   SettingPermissionListener settingListener) {
        RuntimeOption requestOption = GzPermission.with(activity);
        requestWithOption(requestOption, models, null, listener, settingListener, null);
    }

    /**
     * Name-based request: the names become models by lookup in the registry filled by
     * checkPermissionModels.
     */
    @Override
    public void requestPermissions(FragmentActivity activity, String[] permissions, RequestPermissionListener
            listener, SettingPermissionListener settingListener) {
        RuntimeOption requestOption = GzPermission.with(activity);
        requestWithOption(requestOption, null, permissions, listener, settingListener, null);
    }

    @Override
    public void requestPermissionsSimple(FragmentActivity activity, String[] permissions, RequestPermissionListener
            listener) {
        // Like requestPermissions without a settings listener, so no show type reaches any
        // listener.
        requestPermissions(activity, permissions, listener, null);
    }

    /**
     * The four lifecycle hooks below only hand this service to the shared defaults.
     */
    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        ServiceDefaults.onConfigurationChanged(this, configuration);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }

    @Override
    public void dismissPermissionDialog() {
        // The new-task flag added below lets startActivity run from a context that may not be an
        // activity.
        Context context = Common.getInstance().getContext();
        // Both branches open the overlay permission settings screen; only below API 26 is a
        // package URI added that points at this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void openPermissionSettings(Context context) {
        PermissionUtils.openAppSettings(context);
    }


    @Override
    public void showPermissionGuide(Context context) {
        PermissionUtils.openLocationSettings(context);
    }

    @Override
    public boolean isBackgroundPopAllowed(){
        // Returns whatever the microphone availability check reports.
        return PermissionUtils.checkMicrophoneAvailable();
    }

    @Override
    public boolean isPowerSaveModeOn(){
        // Depends only on the SDK level: true on API 33 (TIRAMISU) and above, false below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        return false;
    }

    @Override
    public void onPermissionResult(int requestCode, String resultJson) {
        GzPermission.onPermissionResult(requestCode, resultJson);
    }

    @Override
    public void requestPermissionWithRationale(FragmentActivity activity, String permissionJson,
                                               Boolean needRationale, String rationaleTitle,
                                               String rationaleContent, RequestPermissionListener listener) {
        // An empty JSON string is reported as a denial of an array holding that string, with an
        // empty denied list. The listener must be non-null on this path and on the no-match path.
        if (TextUtils.isEmpty(permissionJson)) {
            listener.onPermissionDenied(new String[]{permissionJson}, new ArrayList());
        } else {
            //1、解析json，获取所有的原生权限
            Map<String, String[]> allPermissionMap = parsePermissionMap(permissionJson);
            String[] allPermissionArray = extractAndroidPermissions(allPermissionMap);

            // Goes on only when at least one android.-prefixed permission was found; otherwise the
            // denial branch runs.
            if (!EmptyUtil.isEmptyArray(allPermissionArray)) {
                // needRationale is unboxed in the next test, so it must not be null.
                PermissionModel[] permissionModels = new PermissionModel[allPermissionArray.length];
                //2、构造PermissionModel
                if (needRationale && !TextUtils.isEmpty(rationaleContent)) {
                    // Each permission gets its own model with the same title and content. The
                    // models then go through the model path with no settings or show listener.
                    for (int i = 0; i < allPermissionArray.length; i++) {
                        String permission = allPermissionArray[i];
                        PermissionModel permissionModel = new PermissionModel(permission,
                                rationaleTitle, rationaleContent);
                        permissionModels[i] = permissionModel;
                    }
                    //3、发起请求
                    requestPermissionModelsAndSettings(activity, permissionModels, listener, null);
                } else {
                    // Without a rationale, or with empty content, the names go through the
                    // registry-based path instead.
                    requestPermissionsSimple(activity, allPermissionArray, listener);
                }
            } else {
                //走到这里肯定是没有符合条件的原生权限
                listener.onPermissionDenied(new String[]{permissionJson}, new ArrayList());
            }
        }
    }

    /**
     * 解析传进来的json字符串，转换成权限key到原生权限的映射
     *
     * @param permissionJson json字符串
     * @return 权限key到原生权限数组的映射
     */
    private Map<String, String[]> parsePermissionMap(String permissionJson) {
        if (TextUtils.isEmpty(permissionJson)) {
            return null;
        }
        Map<String, String[]> allPermissionMap = new HashMap<>();
        // Only string elements become keys. Numbers, objects and nulls in the array are skipped,
        // and a repeated key keeps one entry.
        for (Object obj : JSON.parseArray(permissionJson)) {
            if (obj instanceof String) {
                String permissionKey = (String) obj;
                String[] permissionNames = PermissionKeyUtil.getPermissionNames(permissionKey);
                allPermissionMap.put(permissionKey, permissionNames);
            }
        }
        return allPermissionMap;
    }

    /**
     * 从权限映射中提取出原生权限字符串
     *
     * @param map 权限key到原生权限数组的映射
     * @return 原生的权限字符串
     */
    private String[] extractAndroidPermissions(Map<String, String[]> map) {
        // Returns null for an empty map but an empty array when the map has entries and none
        // qualify; callers handle both.
        if (EmptyUtil.isEmptyMap(map)) {
            return null;
        }
        // A set removes duplicates across keys, so the returned order does not follow the key
        // order.
        HashSet<String> androidPermissionSet = new HashSet<>();
        for (Map.Entry<String, String[]> entry : map.entrySet()) {
            String[] nativePermissions = entry.getValue();
            if (EmptyUtil.isEmptyArray(nativePermissions)) {
                continue;
            }
            for (String permission : nativePermissions) {
                // The prefix test lowercases first, so "Android.permission.X" also passes. Names
                // without the prefix are dropped here but still count against their key in
                // buildResultJson.
                if (!TextUtils.isEmpty(permission) && permission.toLowerCase().startsWith("android.")) {
                    androidPermissionSet.add(permission);
                }
            }
        }
        return androidPermissionSet.toArray(new String[0]);
    }


    @Override
    public String getPermissionStatus(Context context, String permissionJson) {
        // An empty JSON string yields null instead of a JSON object.
        if (TextUtils.isEmpty(permissionJson)) {
            return null;
        }
        //1、解析json，获取所有的原生权限字符串
        Map<String, String[]> allPermissionMap = parsePermissionMap(permissionJson);
        String[] allPermissionArray = extractAndroidPermissions(allPermissionMap);
        //2、将权限组转换成一组boolean
        Map<String, Boolean> permissionStatusMap = new HashMap<>();
        if (allPermissionArray != null) {
            for (String specificPermission : allPermissionArray) {
                // Each native permission is checked on its own, so a name shared by several keys
                // is checked once.
                boolean hasPermission = hasPermissions(context, specificPermission);
                permissionStatusMap.put(specificPermission, hasPermission);
            }
        }
        //3、构造最终输出结果
        return buildResultJson(allPermissionMap, permissionStatusMap);
    }

    /**
     * 构造返回结果
     *
     * @param originMap           原生权限映射数据
     * @param permissionStatusMap 权限map
     * @return 返回结果
     */
    private String buildResultJson(Map<String, String[]> originMap, Map<String, Boolean> permissionStatusMap) {
        Map<String, Object> resultMap = new HashMap<>();
        for (Map.Entry<String, String[]> entry : originMap.entrySet()) {
            String permissionKey = entry.getKey();
            String[] subPermissions = entry.getValue();
            boolean hasPermission = true;
            //遍历每组权限，只需保证权限组里面的权限均有权限，则认为该组有权限
            for (String subPermission : subPermissions) {
                // A key stays true only if every mapped name was checked and granted. For example,
                // a key mapped to P1 and P2 with only P1 granted gives false. A name dropped by
                // the prefix test makes its key false, and a key with an empty array stays true.
                hasPermission = permissionStatusMap.containsKey(subPermission) && hasPermission
                        && Boolean.TRUE.equals(permissionStatusMap.get
                        (subPermission));
            }
            resultMap.put(permissionKey, hasPermission);
        }
        return JSON.toJSONString(resultMap);
    }

    /**
     * Needs no setup and returns this same instance as the service.
     */
    @Override
    public Service initialize() {
        return this;
    }
}
