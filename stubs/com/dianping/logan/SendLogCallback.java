// Stand-in for the Dianping Logan SDK: upload result callback; a() is onLogUpload(code, body).
package com.dianping.logan;

public interface SendLogCallback {
    void a(int statusCode, byte[] data);
}
