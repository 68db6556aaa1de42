/*
 * Entry point for uploading local files: upload applies a 90-second timeout, while
 * uploadWithTimeout rejects an empty list on the caller's thread and otherwise moves the work onto
 * ThreadManager. On that worker thread doUpload reads a channel from args, and uploadFiles turns
 * each path into a File with a fresh object key. UploadController then fetches signatures and
 * uploads through a cloud-specific executor. The File-to-URL map it returns becomes a path map for
 * OnKsUploadCallback or OnQnUploadCallback listeners and a list of UploadFileModel items for the
 * generic callback.
 */
package com.torsavex.awesome.file.upload.kscloud;

import android.content.Context;

import com.torsavex.awesome.file.upload.OnUploadCallback;
import com.torsavex.awesome.file.upload.UploadEngine;
import com.torsavex.awesome.file.upload.UploadFileModel;
import com.torsavex.awesome.file.upload.spectre.util.FileUtils;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.concurrent.ThreadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 多类型云服务上传文件引擎
 */
public class KsCloudUploadEngine extends UploadEngine {
    @Override
    public void upload(final Context context,
                       final List<String> resourceList,
                       final OnUploadCallback onUploadCallback,
                       final Object... args) {
        // Default used when the caller gives no timeout; KsUploadExecutor uses it as both connect
        // and read timeout, in seconds.
        final long minTimeoutSeconds = 90;
        uploadWithTimeout(context, resourceList, minTimeoutSeconds, onUploadCallback, args);
    }

    public void uploadWithTimeout(final Context context, final List<String> resourceList,
                                  final long timeoutSeconds,
                                  final OnUploadCallback onUploadCallback,
                                  final Object... args) {
        // An empty or null list fails at once with -4000001 and no thread is started; any other
        // list is reported later from the worker thread.
        if (CollectionUtil.isEmpty(resourceList)) {
            notifyFailure(-4000001, "The resourceList is null or empty.", onUploadCallback);
            return;
        }
        ThreadManager.execute(() -> doUpload(args, onUploadCallback, resourceList, timeoutSeconds));
    }

    private void doUpload(Object[] args, OnUploadCallback onUploadCallback, List<String> resourceList, long timeoutSeconds) {
        int channel = 0;
        if (args != null && args.length > 0) {
            try {
                // Only args[0] matters: the text 2 or the Integer 2 both give channel 2, while a
                // null element or non-numeric text throws and falls back to 0. This value is only
                // sent with the token request; the executor is chosen later from the channel the
                // server returns.
                channel = Integer.valueOf(args[0].toString());
            } catch (Exception e) {
                channel = 0;
            }
        }
        OnKsUploadCallback ksUploadCallback = null;
        OnQnUploadCallback qnUploadCallback = null;
        // The specific callback types are detected so they can also receive the path map; a plain
        // OnUploadCallback only sees onSuccess or onUploadResult.
        if (onUploadCallback instanceof OnKsUploadCallback) {
            ksUploadCallback = (OnKsUploadCallback) onUploadCallback;
        } else if (onUploadCallback instanceof OnQnUploadCallback) {
            qnUploadCallback = (OnQnUploadCallback) onUploadCallback;
        }
        Map<Integer, String> errors = new HashMap<>();
        Map<File, String> result = uploadFiles(resourceList, channel, timeoutSeconds, errors, onUploadCallback);
        // Duplicate paths collapse into one File key in target, so a list holding the same path
        // twice can never reach full size and ends as a failure.
        if (CollectionUtil.isEmpty(result) || result.size() < resourceList.size()) {
            // 上传失败或上传的数量不匹配
        } else {
            if (ksUploadCallback != null) {
                // onSuccessMap fires before onSuccess, and only when every path has a URL.
                ksUploadCallback.onSuccessMap(toPathMap(result));
            } else if (qnUploadCallback != null) {
                qnUploadCallback.onSuccessMap(toPathMap(result));
            }
        }
        if (onUploadCallback != null) {
            List<UploadFileModel> items = toFileModels(result);
            // Partial success is reported as a failure: the successful items are dropped and
            // onUploadResult receives null.
            if (items == null || items.size() < resourceList.size()) {
                int errorCode = -1;
                String errorMessage = "Upload failed because other cause.";
                if (!CollectionUtil.isEmpty(errors)) {
                    try {
                        // Takes the first entry in HashMap iteration order, not the earliest
                        // error; if parsing fails, the defaults -1 and the generic message stay.
                        errorCode = Integer.valueOf(errors.keySet().toArray()[0].toString());
                        errorMessage = String.valueOf(errors.values().toArray()[0]);
                    } catch (Exception e) {
                    }
                }
                onUploadCallback.onUploadResult(null, errorCode, errorMessage);
            } else {
                onUploadCallback.onSuccess(items);
            }
        }

    }

    /**
     * Object keys are built here, but the executors return file-to-URL maps, so the result's
     * values differ from target's values.
     */
    public Map<File, String> uploadFiles(List<String> resourceList, int channel, long timeoutSeconds, Map<Integer, String> errors, OnUploadCallback onUploadCallback) {
        if (CollectionUtil.isEmpty(resourceList)) {
            notifyFailure(-4000001, "The resourceList is null or empty.", onUploadCallback);
            return null;
        }
        // A HashMap keyed by File: values() and keySet() of this unchanged map iterate in the same
        // order, which lets the token request and the executor pair signs with files by index.
        Map<File, String> target = new HashMap<>();
        for (String p : resourceList) {
            File file = new File(p);
            String key = buildObjectKey(file);
            target.put(file, key);
        }

        // A new controller per call gives each batch its own token retry budget.
        UploadController uploadController = new UploadController();
        return uploadController.uploadFiles(channel, timeoutSeconds, target, errors, onUploadCallback);
    }

    public Map<String, String> toPathMap(Map<File, String> result) {
        // Fails on a null map; doUpload only calls it after checking that result is non-empty.
        Map<String, String> items = new HashMap<>(result.size() * 2);
        for (Map.Entry<File, String> entry : result.entrySet()) {
            // Keys are File.getPath(), the input path after File's normalization, and each maps to
            // its uploaded URL.
            items.put(entry.getKey().getPath(), entry.getValue());
        }
        return items;
    }

    public List<UploadFileModel> toFileModels(Map<File, String> result) {
        // Returns null rather than an empty list for null or empty input, which doUpload treats as
        // failure.
        List<UploadFileModel> items = null;
        if (!CollectionUtil.isEmpty(result)) {
            items = new ArrayList<>(result.size());
            for (Map.Entry<File, String> entry : result.entrySet()) {
                String key = entry.getValue();
                File file = entry.getKey();
                // The map value, an uploaded URL, is passed as both of the first two arguments.
                items.add(new UploadFileModel(key, key, file));
            }
        }
        return items;
    }

    private String buildObjectKey(File file) {
        String origName = file.getName();
        String type = FileUtils.getExtension(origName);
        UUID uuid = UUID.randomUUID();
        // key 规则 xx/xx/guid.ext
        String key = FileUtils.getTodayDate() +
                "/" +
                Math.abs(origName.hashCode()) % 100 +
                "/" +
                uuid.toString() +
                "." +
                (type == null ? "unknown" : type);
        return key;
    }

    /**
     * Does nothing when no callback is given, so the failure then goes unreported.
     */
    private void notifyFailure(int code, String message, OnUploadCallback onUploadCallback) {
        if (onUploadCallback != null) {
            onUploadCallback.onUploadResult(null, code, message);
        }
    }
}
