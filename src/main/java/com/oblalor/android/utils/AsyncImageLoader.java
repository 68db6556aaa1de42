/*
 * Loads images over HTTP on new threads: loadBitmapAsync decodes one into a Bitmap for a callback,
 * while downloadBanner writes a theme banner image to a file and records it with ThemePageUtil.
 * Both go through openUrlStream, which accepts only an HTTP 200 response. decodeBitmap reads a
 * saved file back on the calling thread.
 */
package com.oblalor.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.oblalor.android.network.model.ThemeBannerModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

// 异步获取远端数据
public class AsyncImageLoader {

    public static void downloadBanner(ThemeBannerModel themeBanner, String path, String bannerName) {
        // Each call starts its own thread; nothing limits how many downloads run at once.
        new Thread(new DldRunnable(themeBanner, path, bannerName)).start();
    }

    /**
     * 从文件路径解码 Bitmap
     */
    public static Bitmap decodeBitmap(String imagePath) {
        return BitmapFactory.decodeFile(imagePath);
    }

    /**
     * Bitmap 加载回调
     */
    public interface CallBackListener {
        void onCallBack(Bitmap bitmap);
    }

    public static void loadBitmapAsync(final String imageUrl, final CallBackListener callBack) {
        // The callback runs on this background thread, not the main thread, so it must not touch
        // views directly.
        new Thread(() -> loadBitmapInternal(imageUrl, callBack)).start();
    }

    private static void loadBitmapInternal(String imageUrl, CallBackListener callBack) {
        try {
            InputStream is = openUrlStream(imageUrl);
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            // The bitmap may be null if the bytes don't decode; an exception while connecting or
            // decoding leads to a call with null instead.
            callBack.onCallBack(bitmap);
            is.close();

        } catch (Exception e) {
            callBack.onCallBack(null);
        }

    }

    private static InputStream openUrlStream(String imageUrl) throws Exception {

        URL url = new URL(imageUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Only the connect step has a 5000 ms limit; no read timeout is set here.
        conn.setConnectTimeout(5000);
        conn.setRequestMethod("GET");
        // Any status other than 200, e.g. 304 or 404, throws, and callers treat that as a failure.
        if (conn.getResponseCode() == 200) {
            return conn.getInputStream();
        } else {
            throw new Exception("responseCode is " + conn.getResponseCode());
        }
    }

    /**
     * 下载图片，保存到指定目录下的指定文件名
     */
    private static class DldRunnable implements Runnable {
        private String directory;
        private String fileName;
        private ThemeBannerModel model;

        DldRunnable(ThemeBannerModel model, String directory, String fileName) {
            this.model = model;
            this.directory = directory;
            this.fileName = fileName;
        }

        @Override
        public void run() {
            InputStream in = null;
            FileOutputStream out = null;

            try {

                in = openUrlStream(model.mImageUrl);
                // The directory is created only after the connection succeeds, so a failed request
                // leaves the disk untouched.
                ensureDirectory();
                File outputFile = new File(directory, fileName);
                out = new FileOutputStream(outputFile);

                // Copies in 4 KB chunks until read returns -1; an existing file with the same name
                // is overwritten.
                byte[] bytes = new byte[4096];
                int count;
                while ((count = in.read(bytes)) != -1) {
                    out.write(bytes, 0, count);
                }
                out.flush();

                // The banner saved earlier is read before the new one is saved, so its remote MD5
                // can be carried over to the downloaded model.
                ThemeBannerModel remoteBannerMode = ThemePageUtil.getInstance().getBanner();
                // 存本地md5
                model.mLocalMd5 = computeMd5(outputFile);

                // 存远端md5，如果非空的话
                if (null != remoteBannerMode
                        && !TextUtils.isEmpty(remoteBannerMode.mRemoteMd5)) {
                    model.mRemoteMd5 = remoteBannerMode.mRemoteMd5;
                }

                ThemePageUtil.getInstance().saveBanner(model);


            } catch (Exception e) {
                // Any failure is only logged, and the banner is then not saved.
                DLog.d("AsyncImageLoader", e.getMessage());
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        DLog.d("AsyncImageLoader", e.getMessage());
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        DLog.d("AsyncImageLoader", e.getMessage());
                    }
                }
            }
        }

        private void ensureDirectory() {
            File dir = new File(directory);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }

        /**
         * Returns null when the path is not a regular file, and an empty string when MD5 is
         * unavailable.
         */
        private static String computeMd5(File file) {
            if (!file.isFile()) {
                return null;
            }
            MessageDigest digest = null;
            FileInputStream in = null;
            byte buffer[] = new byte[1024];
            int len;
            try {
                digest = MessageDigest.getInstance("MD5");
                in = new FileInputStream(file);
                while ((len = in.read(buffer, 0, 1024)) != -1) {
                    digest.update(buffer, 0, len);
                }
            } catch (Exception e) {
                DLog.d("AsyncImageLoader", e.getMessage());
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                    DLog.d("AsyncImageLoader", e.getMessage());
                }
            }
            if (digest == null) {
                return "";
            }
            BigInteger bigInt = new BigInteger(1, digest.digest());
            // BigInteger drops leading zeros, so a digest starting with byte 0x0a gives a string
            // starting with a and shorter than 32 characters.
            return bigInt.toString(16);
        }
    }

}
