/*
 * Downloads thumbnail images for chat image messages into a fixed folder on external storage and
 * stores the local path on the message's file part. handleImageMsg fills the path on the calling
 * thread. handleNoThumb does the same on a pool thread, then re-serializes the file part into the
 * content and writes the message back through the DAO. Both use getDownloadThumbPath, which turns
 * the URL into an icon URL and passes it to downloadImage. downloadImage names the file by the MD5
 * of that URL and reuses a file already there. Every failure gives an empty string instead of an
 * exception.
 */
package com.cylavik.im.dealersdk.utils;

import android.os.Environment;

import com.cylavik.im.image.download.OkHttpUtils;
import com.cylavik.im.image.util.Utils;
import com.cylavik.im.model.comm.CommonUtils;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.local.greenopt.util.ChatMsgDaoUtil;
import com.cylavik.im.model.local.util.ThreadPoolUtils;
import com.cylavik.im.model.utils.GsonUtil;
import com.cylavik.im.ui.base.util.RxPermissionUtils;
import com.mobile.base.http.util.Md5;
import com.tencent.mars.xlog.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

public class ThumbImageUtils {

    private static final String TAG = ThumbImageUtils.class.getSimpleName();

    private static final ThumbImageUtils sInstance = new ThumbImageUtils();

    public static ThumbImageUtils getInstance() {
        return sInstance;
    }

    private ThumbImageUtils() {

    }

    public void handleImageMsg(ChatMsgEntity chatMsgEntity) {
        if (chatMsgEntity == null
                || chatMsgEntity.getFileMsg() == null) {
            return;
        }
        // Only type 101 messages are handled; any other type keeps its thumb path as it is.
        if (chatMsgEntity.getMsgType() != 101) {
            return;
        }
        // A download happens only when the thumb path is empty and the URL is not a GIF, and it
        // blocks the calling thread until it finishes.
        if (CommonUtils.getInstance().isNull(chatMsgEntity.getFileMsg().getThumbPath())
                && !CommonUtils.getInstance().isGifImage(chatMsgEntity.getFileMsg().getUrl())) {
            chatMsgEntity.getFileMsg().setThumbPath(getDownloadThumbPath(chatMsgEntity.getFileMsg().getUrl()));
        }
    }

    public void handleNoThumb(ChatMsgEntity chatMsgEntity) {
        if (chatMsgEntity == null
                || chatMsgEntity.getFileMsg() == null) {
            return;
        }
        ThreadPoolUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The entity is changed on the pool thread, so callers may see the new thumb path
                // later. The content JSON is rebuilt from the file part so the stored row carries
                // the new path.
                chatMsgEntity.getFileMsg().setThumbPath(getDownloadThumbPath(chatMsgEntity.getFileMsg().getUrl()));
                chatMsgEntity.setContent(GsonUtil.getInstance().toJson(chatMsgEntity.getFileMsg()));
                ChatMsgDaoUtil.update(chatMsgEntity);
            }
        });
    }

    public String getDownloadThumbPath(final String urlPath) {
        try {
            // Non-http URLs such as local file paths return "" without any network request.
            if (CommonUtils.getInstance().isNull(urlPath) || !urlPath.startsWith("http")) {
                return "";
            }
            String newUrlPath = Utils.getIconUrl(urlPath);
            // Any exception from icon URL conversion or the download is caught below, logged, and
            // turned into "".
            return downloadImage(getThumbPath(), newUrlPath);
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
        return "";
    }

    public String downloadImage(String filePath, String urlPath) {
        // Without storage permission nothing is read or written, so even an already cached file is
        // not returned.
        if (!RxPermissionUtils.getInstance().hasStoragePermission()) {
            return "";
        }
        if (CommonUtils.getInstance().isNull(filePath) || CommonUtils.getInstance().isNull(urlPath)) {
            return "";
        }
        String fileFullPath = filePath + File.separator + getFileName(urlPath);
        FileOutputStream fos = null;
        InputStream is = null;
        try {
            // A file with this name means the same URL was downloaded before, so it is returned
            // without a request.
            if (new File(fileFullPath).exists()) {
                return fileFullPath;
            }
            Request request = new Request.Builder()
                    .url(urlPath)
                    .build();
            // execute() is synchronous and blocks the calling thread until the response arrives.
            Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
            if (response.isSuccessful()) {
                File file = new File(filePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                long total = response.body().contentLength();
                is = response.body().byteStream();
                fos = new FileOutputStream(fileFullPath);
                byte[] buf = new byte[1024];
                int len = 0;
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                // 文件大小与返回长度不符时删除
                File resultFile = new File(fileFullPath);
                if (resultFile.exists() && resultFile.length() != total) {
                    resultFile.delete();
                    return "";
                } else {
                    return fileFullPath;
                }
            } else {
                return "";
            }
        } catch (Throwable e) {
            e.printStackTrace();
            File file = new File(fileFullPath);
            if (file.exists()) {
                file.delete();
            }
            Log.printErrStackTrace(TAG, e, "");
            return "";
        } finally {
            // Both streams are closed on every exit path, including the early returns inside the
            // try.
            close(fos);
            close(is);
        }
    }

    /**
     * Close errors are logged and swallowed so they cannot replace the result being returned.
     */
    private void close(Closeable closable) {
        if (closable == null) {
            return;
        }
        try {
            closable.close();
        } catch (IOException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    /**
     * Every thumbnail goes into the same folder under the external storage root.
     */
    public String getThumbPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/dealer/thumb/image";
    }

    /**
     * The MD5 of the URL gives a stable name, so the same URL always maps to the same file. A null
     * or empty URL gives "".
     */
    public String getFileName(final String urlPath) {
        String filename = "";
        if (!CommonUtils.getInstance().isNull(urlPath)) {
            filename = Md5.md5(urlPath);
            if (CommonUtils.getInstance().isNull(filename)) {
                filename = String.valueOf(filename.hashCode());
            }
        }
        return filename;
    }
}
