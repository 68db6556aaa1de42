/*
 * Singleton that runs image uploads and file downloads on one shared cached thread pool and
 * reports each outcome through a callback. init prepares the UploadImageController that both
 * uploadImage overloads use. Each upload passes a single path to that controller. It copies the
 * result code and the first succeeded URL into an UploadAudioResult, and treats code -1 as success
 * and every other code as failure. downloadFile streams an HTTP response into a folder and reports
 * the saved path.
 */
package com.cylavik.im.image.upload;

import android.content.Context;

import com.cylavik.im.image.upload.bean.UploadAudioResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tech.cylavik.component.uploadimage.UploadImageController;

public class UploadManager {
    /**
     * A cached pool starts a thread for each concurrent task and reuses idle ones. Every callback
     * in this class therefore runs on one of these worker threads, not on the caller's thread.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();

    private UploadManager() {

    }

    public static UploadManager getInstance() {
        // The holder class is initialized on first use, which builds the single instance lazily,
        // and the JVM makes that initialization thread-safe.
        return UploadHelperHolder.instance;
    }

    private static class UploadHelperHolder {
        private static UploadManager instance = new UploadManager();
    }

    /**
     * A fresh builder for the upload service's parameters; the caller sets the file type and
     * builds it.
     */
    public com.torsavex.awesome.file.upload2.model.UploadParamsV2.Builder getUploadParamsBuilder() {
        return new com.torsavex.awesome.file.upload2.model.UploadParamsV2.Builder();
    }

    public void init(Context context){
        UploadImageController.getInstance().init(context, true);
    }

    public void uploadImage(String url, final UploadCallback callback, boolean isCompress) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                List<String> filePaths = new ArrayList<>();
                // The argument is sent as the only entry of the path list.
                filePaths.add(url);
                // uploadImages returns its result directly, so the whole upload happens inside
                // this pool task.
                UploadImageController.UploadImageResult uploadImageResult = UploadImageController.getInstance().uploadImages(filePaths,
                        new UploadImageController.UploadProgressCallback() {
                            @Override
                            protected void onFileUpload(int uploadIndex, long progressTotal, long progress) {
                            }

                        }, isCompress);

                UploadAudioResult audioResult = new UploadAudioResult();
                audioResult.setResultCode(uploadImageResult.resultCode);

                // Only the first succeeded URL is used; when nothing succeeded, the url field
                // stays null.
                if (uploadImageResult.succeedUrlList != null && !uploadImageResult.succeedUrlList.isEmpty()) {
                    audioResult.setUrl(uploadImageResult.succeedUrlList.get(0));
                }

                // -1 is the success code here, so a result code of 0, for example, goes to onFail.
                if (audioResult.getResultCode() != -1) {
                    callback.onFail(audioResult);
                } else {
                    callback.onSuccess(audioResult);
                }
            }
        });
    }

    /**
     * Chosen over the other overload by the callback's type, so a literal null callback would be
     * ambiguous at compile time.
     */
    public void uploadImage(String url, final UploadCallbackProgress callback, boolean isCompress) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                List<String> filePaths = new ArrayList<>();
                filePaths.add(url);
                UploadImageController.UploadImageResult uploadImageResult = UploadImageController.getInstance().uploadImages(filePaths,
                        new UploadImageController.UploadProgressCallback() {
                            @Override
                            public void onProgress(int currentFileCount, int totalFileCount) {
                            }

                            @Override
                            protected void onFileUpload(int uploadIndex, long progressTotal, long progress) {
                                // Converting to float avoids integer division: 512 of 2048 bytes
                                // gives 0.25 * 100 = 25. A progressTotal of 0 yields NaN for 0/0,
                                // which casts to 0, or Infinity, which casts to Integer.MAX_VALUE.
                                float p = progress;
                                float pTotal = progressTotal;
                                callback.onProgress((int) ((p/pTotal)*100));
                            }

                        }, isCompress);

                UploadAudioResult audioResult = new UploadAudioResult();
                audioResult.setResultCode(uploadImageResult.resultCode);

                if (uploadImageResult.succeedUrlList != null && !uploadImageResult.succeedUrlList.isEmpty()) {
                    audioResult.setUrl(uploadImageResult.succeedUrlList.get(0));
                }

                // Same success rule as the overload above: only -1 reaches onSuccess.
                if (audioResult.getResultCode() != -1) {
                    callback.onFail(audioResult);
                } else {
                    callback.onSuccess(audioResult);
                }
            }
        });
    }

    /**
     * Downloads url into folderPath, named after the url's last path segment, on the pool thread;
     * the callback gets the local path, or onFail on any error.
     */
    public void downloadFile(Context context, final String url, final String folderPath, final DownLoadCallBack callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    File folder = new File(folderPath);
                    if (!folder.exists()) {
                        // The result of mkdirs is not checked; if the folder still does not exist,
                        // opening the output file throws, and the catch below reports onFail.
                        folder.mkdirs();
                    }
                    // The name comes from the text after the last '/', with any query cut off:
                    // ".../img/b.png?x=1" gives "b.png".
                    String name = url.substring(url.lastIndexOf('/') + 1);
                    int query = name.indexOf('?');
                    if (query >= 0) {
                        name = name.substring(0, query);
                    }
                    if (name.isEmpty()) {
                        // A URL ending in '/' leaves an empty name, so the URL's hash code is used
                        // instead; it may begin with '-'.
                        name = String.valueOf(url.hashCode());
                    }
                    // An existing file with the same name is overwritten when the output stream
                    // opens it.
                    File target = new File(folder, name);
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    // Any status other than 200 counts as failure.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        // The finally block below still runs after this return and disconnects.
                        callback.onFail();
                        return;
                    }
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(target);
                    try {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    } finally {
                        // Both streams are closed before onSuccess, so the file is fully written
                        // when its path is reported.
                        out.close();
                        in.close();
                    }
                    callback.onSuccess(target.getAbsolutePath());
                } catch (Exception e) {
                    callback.onFail();
                } finally {
                    // connection stays null when the failure happened before openConnection.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    public interface DownLoadCallBack {
        void onSuccess(String filePath);

        void onFail();
    }

    public interface UploadCallback {
        void onSuccess(UploadAudioResult audioResult);

        void onFail(UploadAudioResult audioResult);
    }

    public interface UploadCallbackProgress {
        void onSuccess(UploadAudioResult audioResult);

        void onFail(UploadAudioResult audioResult);

        void onProgress(int progress);
    }
}
