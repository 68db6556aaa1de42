/*
 * Permission helpers. They probe whether the microphone can really record, convert
 * IPermissionService models into the runtime PermissionModel type or into plain name lists, and
 * open system settings screens. The converters share one pattern: they return null for empty
 * input, skip null or invalid entries, and otherwise return a possibly empty result in input
 * order. All methods are static, and no state is kept beyond the log tag.
 */
package com.torsavex.beetle.mp.bsl.permission.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.text.TextUtils;

import com.torsavex.awesome.permission.runtime.PermissionModel;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PermissionUtils {

    private static final String LOG_TAG = PermissionUtils.class.getSimpleName();

    /**
     * Records a short sample to prove the microphone actually delivers audio. Any failure, whether
     * thrown or reported through a state or return value, releases the recorder and returns false.
     */
    @SuppressLint("MissingPermission")
    public static boolean checkMicrophoneAvailable() {
        AudioRecord audioRecord = null;
        try {
            //参数对应：录音源、采样率、声道、格式、缓冲大小
            int minBufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            // If getMinBufferSize returns a negative error code such as -2, the buffer size
            // becomes -200. The constructor then throws IllegalArgumentException, and the outer
            // catch turns that into false.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize * 100);
            short[] point = new short[minBufferSize];

            try {
                audioRecord.startRecording();
            } catch (Exception e) {
                // start 失败，不能获取录音机使用权限
                audioRecord.release();
                LogHelper.debug(LOG_TAG, "无法进入录音初始状态");
                return false;
            }

            // startRecording can return without throwing yet leave the recorder in a stopped
            // state. A call that does not throw is therefore not enough on its own.
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                // 判断麦克风是否被占用
                audioRecord.stop();
                audioRecord.release();
                LogHelper.debug(LOG_TAG, "录音机被占用");
                return false;
            }

            // Reads one minimum-size chunk. read returns the number of shorts read or a negative
            // error code, so a result of 0 or below means no usable audio.
            int pointNum = audioRecord.read(point, 0, minBufferSize);
            if (pointNum <= 0) {
                // 判断麦克风是否能获取数据
                audioRecord.stop();
                audioRecord.release();
                LogHelper.debug(LOG_TAG, "录音的结果为空");
                return false;
            }

            // Every exit path stops and releases the recorder, which frees the microphone.
            audioRecord.stop();
            audioRecord.release();
            return true;

        } catch (Exception e) {
            // audioRecord is still null when the constructor itself threw, so the release is
            // guarded.
            if (audioRecord != null) {
                audioRecord.release();
            }
            return false;
        }
    }

    /**
     * Keeps only non-null models whose check() passes, copying name, title and rationale. For
     * example, [valid, null, failing] gives a one-element array, while input with no valid entries
     * gives an empty array rather than null.
     */
    public static PermissionModel[] toPermissionModels(IPermissionService.PermissionModel[] models) {
        if (EmptyUtil.isArrayEmpty(models)) {
            return null;
        }

        List<PermissionModel> permissionModelList = new ArrayList<>();
        for (int i = 0; i < models.length; i++) {
            if (models[i] != null && models[i].check()) {
                permissionModelList.add(new PermissionModel(models[i].name, models[i].title, models[i].rationale));
            }
        }

        return permissionModelList.toArray(new PermissionModel[permissionModelList.size()]);
    }

    /**
     * Filters the same way as toPermissionModels but keeps only the names, in input order.
     */
    public static String[] toPermissionNames(IPermissionService.PermissionModel[] models) {
        if (EmptyUtil.isArrayEmpty(models)) {
            return null;
        }

        List<String> permissionModelList = new ArrayList<>();
        for (int i = 0; i < models.length; i++) {
            if (models[i] != null && models[i].check()) {
                permissionModelList.add(models[i].name);
            }
        }

        return permissionModelList.toArray(new String[permissionModelList.size()]);
    }

    /**
     * Looks up each non-empty name in permissionModelMap. A known name takes its stored name,
     * title and rationale; an unknown one gets empty title and rationale, so no requested name is
     * dropped. Duplicates are kept. The map must be non-null whenever any name is non-empty.
     */
    public static PermissionModel[] toPermissionModelsByName(Map<String, IPermissionService.PermissionModel> permissionModelMap, String[] permissions) {
        if (EmptyUtil.isArrayEmpty(permissions)) {
            return null;
        }

        List<PermissionModel> permissionModelList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];

            if (!TextUtils.isEmpty(permission)) {
                IPermissionService.PermissionModel model = permissionModelMap.get(permission);
                if (model != null) {
                    permissionModelList.add(new PermissionModel(model.name, model.title, model.rationale));
                } else {
                    permissionModelList.add(new PermissionModel(permission, "", ""));
                }
            }
        }

        return permissionModelList.toArray(new PermissionModel[permissionModelList.size()]);
    }

    /**
     * 打开定位权限设置
     */
    public static void openLocationSettings(Context context) {
        // If startActivity throws, for example when no activity handles the action or context is
        // null, control falls back to the app details screen. For a null context, that fallback
        // returns at once.
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            context.startActivity(intent);
        } catch (Exception e) {
            openAppSettings(context);
        }
    }

    /**
     * 打开app的权限设置
     */
    public static void openAppSettings(Context context) {
        if (context == null) return;
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package-scheme URI points the details screen at this app's own package.
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns null for an empty input list. Otherwise it returns the names of the non-null entries
     * in order.
     */
    public static List<String> getPermissionNameList(List<PermissionModel> permissionModelList) {
        if (EmptyUtil.isEmptyList(permissionModelList)) {
            return null;
        }

        List<String> list = new ArrayList<>();
        for (int i = 0; i < permissionModelList.size(); i++) {
            PermissionModel permissionNameList = permissionModelList.get(i);
            if (permissionNameList != null) {
                list.add(permissionNameList.name);
            }
        }

        return list;
    }
}
