/*
 * Runs downloads on a fixed pool of two threads that init creates lazily and uninit discards.
 * requestFile checks the request, makes sure the pool exists, queues download and returns a
 * RequestController the caller can stop. download writes the response body into the local file.
 * When the request allows resume and the file already has bytes, it asks for the rest with a Range
 * header. While the whole percent changes below 100, the observer gets progress reports; it then
 * gets one final report through finish, for success or a caught failure. A stop returns without
 * that final report. The pool reference is read and replaced only under the instance's lock.
 */
package com.cylavik.im.dealersdk.remote.download.engine;

import android.text.TextUtils;

import com.cylavik.im.dealersdk.remote.download.protocal.Controller;
import com.cylavik.im.dealersdk.remote.download.protocal.FileRequest;
import com.cylavik.im.dealersdk.remote.download.protocal.FileResponse;
import com.cylavik.im.dealersdk.remote.download.protocal.RequestController;
import com.cylavik.im.dealersdk.remote.download.protocal.Response;
import com.cylavik.im.image.download.OkHttpUtils;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Downloads files of the file-message page on a small thread pool with the IM OkHttp client. The
 * observer is told the progress (state OK, at most once per percent) and the end (OK at 100, or
 * an error state); the returned controller stops the download.
 */
public class HttpEngine {

    private static final String TAG = "HttpEngine";
    /**
     * Read chunk size; each chunk yields at most one progress report.
     */
    private static final int BUFFER_SIZE = 8 * 1024;

    /**
     * Null before init and after uninit; init, uninit and the execute block in requestFile touch
     * it only while holding the instance lock.
     */
    private ExecutorService mExecutor;

    private HttpEngine() {
    }

    /**
     * The holder class, and with it the single instance, is loaded on the first call.
     */
    public static HttpEngine instance() {
        return HttpEngineHolder.sInstance;
    }

    private static class HttpEngineHolder {
        private static final HttpEngine sInstance = new HttpEngine();
    }

    public synchronized void init() {
        // A pool shut down by uninit is replaced here, so downloads can start again after uninit.
        if (mExecutor == null || mExecutor.isShutdown()) {
            mExecutor = Executors.newFixedThreadPool(2);
        }
    }

    /**
     * Stops taking new downloads; running ones end at their next read.
     */
    public synchronized void uninit() {
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            // Clearing the field lets the next init create a fresh pool.
            mExecutor = null;
        }
    }

    /**
     * @return the controller of the download, or null when the request cannot start (no url or
     * local path)
     */
    public Controller requestFile(final FileRequest request, final FileObserver observer) {
        if (request == null || TextUtils.isEmpty(request.getUrl()) || TextUtils.isEmpty(request.getLocalFilePath())) {
            return null;
        }
        // Called on every request so that a request made after uninit brings the pool back.
        init();
        final RequestController controller = new RequestController();
        // Holding the lock keeps init and uninit from swapping the pool reference while the task
        // is handed over.
        synchronized (this) {
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    download(request, observer, controller);
                }
            });
        }
        // Returned before the download runs; a stop made early still lets the request go out, and
        // the loop returns after its first read.
        return controller;
    }

    private void download(FileRequest request, FileObserver observer, RequestController controller) {
        FileResponse response = new FileResponse();
        File target = new File(request.getLocalFilePath());
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Resume offset: the file's length only when resume is on and the file exists. For
        // example, 3000 bytes on disk sends "bytes=3000-".
        long existing = request.isSupportBreakpointResume() && target.exists() ? target.length() : 0;
        Request.Builder builder = new Request.Builder().url(request.getUrl());
        if (existing > 0) {
            builder.addHeader("Range", "bytes=" + existing + "-");
        }
        InputStream in = null;
        FileOutputStream out = null;
        okhttp3.Response httpResponse = null;
        try {
            // Synchronous call, made on the pool thread.
            httpResponse = OkHttpUtils.getInstance().getClient().newCall(builder.build()).execute();
            response.setResponseCode(httpResponse.code());
            ResponseBody body = httpResponse.body();
            // A non-2xx code or a missing body ends as REQUEST_FAILED, with the HTTP code already
            // stored in the response.
            if (!httpResponse.isSuccessful() || body == null) {
                finish(request, observer, response, Response.State.REQUEST_FAILED);
                return;
            }
            boolean resumed = existing > 0 && httpResponse.code() == 206;
            long downloaded = resumed ? existing : 0;
            response.setMimeType(body.contentType() == null ? null : body.contentType().toString());
            // Content-Length counts only the bytes still to come, so the bytes already held are
            // added. For example, 3000 held plus 7000 gives 10000. An unknown length gives -1, and
            // the percent stays 0.
            response.setTotalSize(body.contentLength() < 0 ? -1 : body.contentLength() + downloaded);
            in = body.byteStream();
            out = new FileOutputStream(target, resumed);
            byte[] buffer = new byte[BUFFER_SIZE];
            int lastPercent = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Checked after each read. A stop returns without a final report and leaves the
                // partial file for a later resume.
                if (controller.isStoped()) {
                    Log.i(TAG, "download stopped, id: " + request.getId());
                    return;
                }
                out.write(buffer, 0, read);
                downloaded += read;
                response.setDownLoadedSize(downloaded);
                int percent = response.getDownloadPercent();
                // Reports only a new whole percent below 100, so 100 comes only from the final OK
                // report. For a 10000-byte file read in 8192-byte chunks, 81 is reported and the
                // last chunk is not.
                if (percent != lastPercent && percent < 100) {
                    lastPercent = percent;
                    if (observer != null) {
                        observer.done(request, response);
                    }
                }
            }
            out.flush();
            // With an unknown length, the total becomes the bytes received, so the final report
            // shows 100 percent.
            if (response.getTotalSize() <= 0) {
                response.setTotalSize(downloaded);
            }
            finish(request, observer, response, Response.State.OK);
        } catch (SocketTimeoutException e) {
            Log.e(TAG, "download timeout: " + e);
            finish(request, observer, response, Response.State.TIME_OUT);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "bad url: " + e);
            finish(request, observer, response, Response.State.BAD_URL);
        } catch (IOException e) {
            Log.e(TAG, "download failed: " + e);
            finish(request, observer, response, Response.State.IO_ERROR);
        } finally {
            close(in);
            close(out);
            if (httpResponse != null) {
                httpResponse.close();
            }
        }
    }

    /**
     * The state is set before the callback, so the observer sees the end state on the same
     * response object that carried the progress reports.
     */
    private void finish(FileRequest request, FileObserver observer, FileResponse response, Response.State state) {
        response.setResponseState(state);
        if (observer != null) {
            observer.done(request, response);
        }
    }

    /**
     * Close errors are swallowed so the remaining resources in the finally block still get closed.
     */
    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignore) {
                // nothing to do
            }
        }
    }

    /**
     * Told of the download's progress and end, on the download thread.
     */
    public interface FileObserver {
        /**
         * Receives both the progress reports and the final report; only the final one can carry an
         * error state.
         */
        void done(FileRequest request, FileResponse response);
    }
}
