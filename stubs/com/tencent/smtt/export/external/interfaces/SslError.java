// Stand-in for the Tencent X5 (TBS) WebView SDK: an SSL error reported to the web view client.
package com.tencent.smtt.export.external.interfaces;

import android.net.http.SslCertificate;

public interface SslError {
    SslCertificate getCertificate();

    int getPrimaryError();

    boolean hasError(int error);

    String getUrl();
}
