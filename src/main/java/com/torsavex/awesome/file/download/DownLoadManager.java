/*
 * One shared instance runs each download on a pool of three worker threads. download checks the
 * arguments, assigns an id and returns at once. runDownload creates the folder, opens an HTTP
 * connection, streams into the temp file and renames it. Argument errors are reported on the
 * calling thread; all later callbacks arrive on a worker thread. The key and tag fields are only
 * stored here; the download path does not read them.
 */
package com.torsavex.awesome.file.download;

import android.content.Context;
import android.text.TextUtils;

import com.torsavex.awesome.file.download.protocol.Response;
import com.torsavex.awesome.file.download.utils.CommonUtils;
import com.torsavex.awesome.file.download.utils.IdMaker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 文件下载管理：在后台线程把url下载到指定目录，先写临时文件，完成后改名为目标文件。
 * accessKey/secretKey供SignUtil签名使用，tag保存调用方的token。
 */
public class DownLoadManager {

    /**
     * Used for both connecting and each read, 30 * 1000 = 30000 ms; a stall longer than this ends
     * as TIME_OUT.
     */
    private static final int TIMEOUT_MS = 30 * 1000;

    /**
     * The holder class loads on the first getInstance call, so the instance is created lazily and
     * only once under the JVM's class-initialization locking.
     */
    private static final class Holder {
        private static final DownLoadManager INSTANCE = new DownLoadManager();
    }

    public static DownLoadManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * At most three downloads transfer at once; further calls wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    /**
     * Shared by every caller of the singleton, so setting one affects all later readers.
     */
    private String accessKey;
    private String secretKey;
    private String tag;

    private DownLoadManager() {
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 下载到默认下载目录，文件名取url最后一段
     */
    public int download(Context context, String url, IDownLoadCallBack callBack) {
        // Passes empty acl, token and temp name with mergeTempFile false, so any old temp file is
        // discarded and the temp name becomes the file name plus .tmp.
        return download(context, url, CommonUtils.getInstance().getDefaultDownloadDir(context),
                CommonUtils.getInstance().getFileName(url), "", "", false, "", callBack);
    }

    /**
     * @param saveDir       保存目录
     * @param fileName      保存文件名，空时取url最后一段
     * @param acl           文件访问权限
     * @param token         调用方token
     * @param mergeTempFile true时保留已有的临时文件并从其末尾续传
     * @param tempFileName  临时文件名，空时为fileName加".tmp"
     * @return 下载id
     */
    public int download(Context context, String url, String saveDir, String fileName, String acl, String token,
                        boolean mergeTempFile, String tempFileName, IDownLoadCallBack callBack) {
        // The id is taken before validation, so even a rejected call returns the id that its error
        // callback carries.
        final int downloadId = IdMaker.nextId();
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(saveDir)) {
            // This error is delivered synchronously, before download returns, and onStart is not
            // called for it.
            notifyError(callBack, Response.State.INVALID_PARAMS, downloadId, "url or save dir is empty");
            return downloadId;
        }
        final String name = TextUtils.isEmpty(fileName) ? CommonUtils.getInstance().getFileName(url) : fileName;
        // Example: the file name a.apk gives the temp file a.apk.tmp in the same folder.
        final String tempName = TextUtils.isEmpty(tempFileName) ? name + ".tmp" : tempFileName;
        // Only the lambda runs on a worker thread; the id is returned before any byte is read.
        executor.execute(() -> runDownload(url, saveDir, name, tempName, mergeTempFile, downloadId, callBack));
        return downloadId;
    }

    private void runDownload(String url, String saveDir, String fileName, String tempFileName, boolean mergeTempFile,
                             int downloadId, IDownLoadCallBack callBack) {
        if (callBack != null) {
            // onStart runs on the worker thread and may fire after download has already returned.
            callBack.onStart();
        }
        File dir = new File(saveDir);
        if (!dir.exists() && !dir.mkdirs()) {
            notifyError(callBack, Response.State.IO_ERROR, downloadId, "can not create dir " + saveDir);
            return;
        }
        File target = new File(dir, fileName);
        File temp = new File(dir, tempFileName);
        // Without merging, a leftover temp file is removed so the transfer starts from byte zero.
        if (!mergeTempFile && temp.exists()) {
            temp.delete();
        }
        HttpURLConnection connection = null;
        try {
            // The resume offset is the temp file's size; for example, 4096 bytes already on disk
            // sends Range: bytes=4096-.
            long start = temp.exists() ? temp.length() : 0;
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (start > 0) {
                connection.setRequestProperty("Range", "bytes=" + start + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                notifyError(callBack, Response.State.REQUEST_FAILED, downloadId, "http code " + code);
                return;
            }
            // A 206 means the server honoured the range, so bytes are appended. A 200 means the
            // full body is coming, so start resets and the temp file is overwritten.
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                start = 0;
            }
            long length = connection.getContentLength();
            // The content length covers only this response, so the total adds the resume offset:
            // 4096 on disk plus 6144 sent gives 10240. An unknown length gives -1.
            long total = length < 0 ? -1 : start + length;
            long current = start;
            int lastPercent = -1;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp, append);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    // Percent uses long arithmetic before the int cast, so 5120 of 10240 gives 50;
                    // with an unknown total it stays 0.
                    int percent = total > 0 ? (int) (current * 100 / total) : 0;
                    // A callback fires only when the percent changes, so a known size produces at
                    // most 101 progress calls.
                    if (percent != lastPercent && callBack != null) {
                        lastPercent = percent;
                        // Progress reports the target path even though the bytes are still going
                        // to the temp file.
                        callBack.onResult(Response.State.OK, downloadId, percent, total, current, target.getAbsolutePath());
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            // Any old target is removed first because renameTo can fail when the destination
            // already exists.
            if (target.exists()) {
                target.delete();
            }
            // When the rename fails, the finished bytes remain in the temp file.
            if (!temp.renameTo(target)) {
                notifyError(callBack, Response.State.IO_ERROR, downloadId, "can not rename " + temp);
                return;
            }
            if (callBack != null) {
                // The size is read from the renamed target, not from the counted bytes.
                callBack.onComplete(downloadId, target.length(), target.getAbsolutePath());
            }
        } catch (MalformedURLException e) {
            notifyError(callBack, Response.State.BAD_URL, downloadId, e.getMessage());
        } catch (SocketTimeoutException e) {
            notifyError(callBack, Response.State.TIME_OUT, downloadId, e.getMessage());
        } catch (Exception e) {
            // Any other failure, including an IO error during the read, becomes IO_ERROR and
            // leaves the partial temp file, which a later call with mergeTempFile true resumes
            // from.
            notifyError(callBack, Response.State.IO_ERROR, downloadId, e.getMessage());
        } finally {
            if (connection != null) {
                // Disconnect runs on every path once a connection was opened, including the early
                // returns above.
                connection.disconnect();
            }
        }
    }

    private static void notifyError(IDownLoadCallBack callBack, Response.State state, int downloadId, String msg) {
        if (callBack == null) {
            return;
        }
        // Each error first sends onResult with the error state, zero progress and an empty path,
        // then onError with code -1; a null message falls back to the state's text.
        callBack.onResult(state, downloadId, 0, 0, 0, "");
        callBack.onError(-1, msg == null ? String.valueOf(state) : msg);
    }
}
