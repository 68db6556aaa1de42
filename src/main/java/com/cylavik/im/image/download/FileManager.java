/*
 * Downloads a url to a file on a worker thread and deletes downloaded files. downloadFile checks
 * write permission, then runs the request on ThreadUtils' pool with the shared OkHttp client from
 * OkHttpUtils, copies the body into a file named by FileUtils and calls the listener when done.
 * The map of running calls is shared with cancel, which stops a download by url. On failure the
 * partial file is removed and ProgressManager tells that url's listeners about the error.
 */
package com.cylavik.im.image.download;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.tencent.mars.xlog.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class FileManager {

    private static final String TAG = FileManager.class.getSimpleName();

    /**
     * Maps each url to its running call so cancel can reach it; a ConcurrentHashMap because pool
     * threads write it while cancel may run on another thread.
     */
    private Map<String, Call> downloadCalls;

    private FileManager() {
        downloadCalls = new ConcurrentHashMap<>();
    }

    /**
     * get singleton
     */
    public static FileManager getInstance() {
        return FileManagerHolder.instance;
    }

    /**
     * download file
     *
     * @param url
     */
    public void downloadFile(final Context mContext, final String url, final String path) {
        // Same download, with no listener to call when it ends.
        downloadFile(mContext, url, path, null);
    }

    /**
     * download file
     *
     * @param url
     * @param listener
     */
    public void downloadFile(final Context mContext, final String url, final String path, final onCompleteListener listener) {
        //判断是否有写入权限
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            // Without write permission the method returns quietly: no download, no listener call
            // and no error sent to ProgressManager.
            return;
        }
        ThreadUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                FileOutputStream fos = null;
                String filePath = path + "/" + FileUtils.getInstance().getFileName(url);
                try {
                    // build request
                    Request request = new Request.Builder().url(url).build();
                    Call call = OkHttpUtils.getInstance().getClient().newCall(request);
                    //增加到call集合中
                    downloadCalls.put(url, call);
                    // execute request
                    Response response = call.execute();
                    // Closing the failed response frees its connection before the IOException
                    // moves control to the catch block.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("Unexpected code " + response.code());
                    }
                    // dir
                    File files = new File(path);
                    // The folder must exist before FileOutputStream opens the file, which would
                    // fail otherwise.
                    if (!files.exists()) {
                        files.mkdirs();
                    }


                    byte[] buf = new byte[1024];
                    int len = 0;
                    is = response.body().byteStream();
                    fos = new FileOutputStream(filePath);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    if (listener != null) {
                        // The listener gets the folder, not the path of the written file.
                        listener.onComplete(path);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ProgressManager.getInstance().notifyError(url, e);
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    downloadCalls.remove(url);
                    Log.printErrStackTrace(TAG, e, "");
                } finally {
                    // Both streams are closed whether the copy ended well or not.
                    closeQuietly(fos);
                    closeQuietly(is);
                }
            }
        });
    }

    /**
     * Accepts null, and only logs an error from close, so cleanup never throws.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
                Log.printErrStackTrace(TAG, e, "");
            }
        }
    }

    /**
     * cancel download file
     *
     * @param url
     */
    public void cancel(String url) {
        // Empty or null urls are ignored; the map entry is dropped even when no call was found.
        if (TextUtils.isEmpty(url))
            return;
        Call call = downloadCalls.get(url);
        if (call != null) {
            call.cancel();
        }
        downloadCalls.remove(url);
    }

    /**
     * FileManagerHolder should be lazy loading
     */
    private static class FileManagerHolder {
        /**
         * The JVM creates this instance once, when getInstance first touches the holder class,
         * with no explicit locking.
         */
        private static final FileManager instance = new FileManager();
    }

    public interface onCompleteListener {
        void onComplete(String path);
    }

    /**
     * 删除文件
     *
     * @param url
     */
    public void deleteFile(String url) {
        // Builds the same name downloadFile uses, but inside the origin folder, so it only finds
        // files that were downloaded there.
        if (FileUtils.getInstance().isEmpty(url))
            return;
        String filePath = FileUtils.getInstance().getOriginDir() + "/" + FileUtils.getInstance().getFileName(url);
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

}
