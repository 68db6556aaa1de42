/*
 * Downloads an image from url on the thread that runs it and hands the decoded Bitmap to listener.
 * It hands null instead on a non-OK status or any exception. Both fields must be set before run is
 * called.
 */
package com.torsavex.awesome.utils.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ImageUtil$1 implements Runnable {
    ImageUtil.OnCallbackListener listener;
    String url;

    @Override
    public void run() {
        try {
            URL loader = new URL(url);
            HttpURLConnection con = (HttpURLConnection) loader.openConnection();
            con.setConnectTimeout(5 * 1000);
            con.setRequestMethod("GET");
            InputStream inStream = con.getInputStream();
            // The stream is opened before this check, and getInputStream throws for a status of
            // 400 or above, so such a response reaches the catch rather than the else branch.
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                Bitmap bitmap = BitmapFactory.decodeStream(inStream);
                listener.onCallback(bitmap);
                inStream.close();
            } else {
                listener.onCallback(null);
            }
        } catch (Exception e){
            listener.onCallback(null);
            e.printStackTrace();
        }
    }
}
