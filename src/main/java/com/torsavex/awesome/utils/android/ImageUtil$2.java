/*
 * Downloads an image from url, decodes it downsampled toward reqWidth by reqHeight, and passes the
 * Bitmap or null to listener. The whole response is buffered into a byte array first because it is
 * decoded twice: once for bounds only, then with the sample size from
 * ImageUtil.calculateInSampleSize. All three streams are closed in finally, and failures while
 * closing are ignored.
 */
package com.torsavex.awesome.utils.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ImageUtil$2 implements Runnable {
    ImageUtil.OnCallbackListener listener;
    String url;
    int reqWidth;
    int reqHeight;

    @Override
    public void run() {
        InputStream inStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        BufferedInputStream bufferedInputStream = null;
        try {
            URL loader = new URL(url);
            HttpURLConnection con = (HttpURLConnection) loader.openConnection();
            con.setConnectTimeout(5 * 1000);
            con.setRequestMethod("GET");
            inStream = con.getInputStream();

            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // 只进行图片的边界解码不为图片申请内存 得到图片尺寸
                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 uses two bytes per pixel instead of the four of ARGB_8888 and drops
                // alpha. It only matters for the second, real decode.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inJustDecodeBounds = true;
                bufferedInputStream = new BufferedInputStream(inStream);
                byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] data = new byte[1024];
                int len;
                // Copies the body in 1 KB chunks until read returns -1 at end of stream.
                while ((len = bufferedInputStream.read(data, 0, 1024)) > 0) {
                    byteArrayOutputStream.write(data, 0, len);
                }
                byte[] imageData = byteArrayOutputStream.toByteArray();
                // 只进行图片的边界解码 得到图片尺寸
                BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
                // 计算采样率
                options.inSampleSize = ImageUtil.calculateInSampleSize(options, reqWidth, reqHeight);
                // 根据采样率得到图片
                options.inJustDecodeBounds = false;
                // With inJustDecodeBounds back to false, this decode allocates pixels. A zero or
                // negative requested size leaves the sample size at 1, so the full-size image is
                // decoded.
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
                listener.onCallback(bitmap);
            } else {
                listener.onCallback(null);
            }
        } catch (Exception e){
            listener.onCallback(null);
        } finally {
            try {
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
                if (inStream != null) {
                    inStream.close();
                }
            } catch (IOException e) {
                // 关闭失败时忽略
            }
        }
    }
}
