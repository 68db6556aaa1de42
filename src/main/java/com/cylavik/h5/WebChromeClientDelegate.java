package com.cylavik.h5;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.cylavik.h5.databinding.FragmentHtml5NewContainerBinding;

/**
 * Chrome logic shared by the X5 and the system chrome clients of the new H5 container: progress,
 * title and the page's file chooser. The chooser is started with request code 10001 (one file,
 * answered through {@link #handleFileChooserResult}) or 10002 (file list, answered through
 * {@link #onActivityResult}); the owner routes the results back by those codes.
 */
public class WebChromeClientDelegate {

    static final int REQUEST_CODE_FILE = 10001;
    static final int REQUEST_CODE_FILES = 10002;

    Activity activity;
    FragmentHtml5NewContainerBinding binding;

    private ValueCallback<Uri> filePathCallback;
    private ValueCallback<Uri[]> fileChooserCallback;

    void onProgress(int progress) {
        if (binding != null) {
            binding.titlebar.setProgress(progress);
        }
    }

    /**
     * A page title that is empty or only the URL is not shown.
     */
    void onTitle(String title) {
        if (binding != null && !TextUtils.isEmpty(title) && !title.startsWith("http")) {
            binding.titlebar.setTitle(title);
        }
    }

    /**
     * One-file chooser; a chooser still open keeps its callback and the new request is ignored.
     */
    void openFileChooser(ValueCallback<Uri> callback) {
        if (filePathCallback != null) {
            callback.onReceiveValue(null);
            return;
        }
        filePathCallback = callback;
        if (!startChooser(createGetContentIntent(), REQUEST_CODE_FILE)) {
            handleFileChooserResult(Activity.RESULT_CANCELED, null);
        }
    }

    /**
     * File-list chooser; a previous pending callback is dropped.
     */
    boolean showFileChooser(ValueCallback<Uri[]> callback, Intent chooserIntent) {
        if (fileChooserCallback != null) {
            fileChooserCallback.onReceiveValue(null);
        }
        fileChooserCallback = callback;
        if (!startChooser(chooserIntent != null ? chooserIntent : createGetContentIntent(), REQUEST_CODE_FILES)) {
            onActivityResult(Activity.RESULT_CANCELED, null);
        }
        return true;
    }

    /**
     * Result of the one-file chooser (request code 10001).
     */
    public void handleFileChooserResult(int resultCode, Intent data) {
        if (filePathCallback == null) {
            return;
        }
        Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
        filePathCallback.onReceiveValue(result);
        filePathCallback = null;
    }

    /**
     * Result of the file-list chooser (request code 10002).
     */
    public void onActivityResult(int resultCode, Intent data) {
        if (fileChooserCallback == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    results[i] = clipData.getItemAt(i).getUri();
                }
            } else if (data.getDataString() != null) {
                results = new Uri[]{Uri.parse(data.getDataString())};
            }
        }
        fileChooserCallback.onReceiveValue(results);
        fileChooserCallback = null;
    }

    private Intent createGetContentIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        return intent;
    }

    private boolean startChooser(Intent intent, int requestCode) {
        if (activity == null) {
            return false;
        }
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
