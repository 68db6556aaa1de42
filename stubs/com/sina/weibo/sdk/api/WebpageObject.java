// Stand-in for the Sina Weibo share SDK: a web page to share. Fields a, c, d, e and a(Bitmap) are
// the old obfuscated SDK's names for actionUrl, identify, title, description and setThumbImage.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WebpageObject extends MediaObject {
    public String defaultText;

    public String a;
    public String c;
    public String d;
    public String e;

    public void setThumbImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        thumbData = out.toByteArray();
    }

    public void a(Bitmap bitmap) {
        setThumbImage(bitmap);
    }
}
