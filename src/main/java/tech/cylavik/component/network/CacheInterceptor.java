/*
 * Rewrites each request's cache policy: it forces the network when a connection is reported and
 * forces OkHttp's cache when offline, so an uncached offline request gets OkHttp's 504 response.
 */
package tech.cylavik.component.network;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {
  @Override
  public Response intercept(Chain chain) throws IOException {
    CacheControl cacheControl;
    cacheControl = PhoneInfoHelper.isNetworkConnected()
        ? CacheControl.FORCE_NETWORK
        : CacheControl.FORCE_CACHE;

    Request request = chain.request().newBuilder().cacheControl(cacheControl).build();
    return chain.proceed(request);
  }
}
