/*
 * Adds a sign value that SignHelper computes from the request's query and form parameters. It goes
 * in as a sign query parameter by default, or as a sign header in header mode.
 */
package com.torsavex.awesome.network.ext;

import com.torsavex.awesome.network.SignHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p><code>SIGN 签名</code></p>
 */
public class SignInterceptor implements Interceptor {

  public static final int MODE_ON_QUERY = 1;

  public static final int MODE_ON_HEADER = 2;

  private final int mode;

  public SignInterceptor() {
    this(MODE_ON_QUERY);
  }

  public SignInterceptor(int mode) {
    this.mode = mode;
  }

  /**
   * Query and form fields go into separate maps, and a repeated name keeps its last value. A body
   * that is not a FormBody contributes no form fields.
   */
  private String buildSign(Request request) {
    Map<String, String> uriParams = new HashMap<>();
    HttpUrl httpUrl = request.url();
    for (int i = 0, count = httpUrl.querySize(); i < count; i++){
      uriParams.put(httpUrl.queryParameterName(i), httpUrl.queryParameterValue(i));
    }

    Map<String, String> formParams = new HashMap<>();
    if (request.body() instanceof FormBody) {
      FormBody formBody = (FormBody) request.body();
      for (int i = 0, size = formBody.size(); i < size; i++) {
        formParams.put(formBody.name(i), formBody.value(i));
      }
    }
    return SignHelper.sign(uriParams, formParams);
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    // MODE_ON_HEADER and any unknown mode share the header branch; only MODE_ON_QUERY puts sign in
    // the URL.
    switch (mode) {
      case MODE_ON_HEADER:
      default:
        Request.Builder newBuilder = request.newBuilder();
        // buildSign reads the original request, so the sign never covers itself.
        newBuilder.addHeader("sign", buildSign(request));
        return chain.proceed(newBuilder.build());
      case MODE_ON_QUERY:
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        urlBuilder.addQueryParameter("sign", buildSign(request));
        return chain.proceed(request.newBuilder().url(urlBuilder.build()).build());
    }
  }
}
