/*
 * Stamps every outgoing request with the stored fingerprint id in the szlm-id header once an id
 * has been set.
 */
package com.torsavex.awesome.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class FingerprintInterceptor implements Interceptor {

  /**
   * Static, so one id is shared by all instances; a null or empty id lets requests pass unchanged.
   */
  private static String sFingerprintId = "";

  public static void setFingerPrintId(String fingerprintId) {
    sFingerprintId = fingerprintId;
  }

  @Override
  @NonNull
  public Response intercept(@NonNull Chain chain) throws IOException {
    if (TextUtils.isEmpty(sFingerprintId)) {
      return chain.proceed(chain.request());
    }
    Request request = chain.request();
    Request.Builder newBuilder = request.newBuilder();
    // Removing first leaves exactly one szlm-id header even if the caller already sent one.
    newBuilder.removeHeader("szlm-id");
    newBuilder.addHeader("szlm-id", sFingerprintId == null ? "" : sFingerprintId);
    newBuilder.url(request.url());

    return chain.proceed(newBuilder.build());
  }
}
