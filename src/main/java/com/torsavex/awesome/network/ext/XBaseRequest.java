/*
 * Configures the Retrofit setup inherited from BaseRequest: string then FastJson converters, the
 * OkHttpDns resolver, and subclass interceptors. When PackageUtil reports a debuggable package,
 * body-level logging is added as well. Subclasses supply only getBusinessInterceptors.
 */
package com.torsavex.awesome.network.ext;

import android.util.Log;

import com.torsavex.awesome.network.BaseRequest;
import com.torsavex.awesome.network.string.StringConverterFactory;
import com.torsavex.galaxy.network.dns.OkHttpDns;
import com.torsavex.awesome.utils.android.PackageUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public abstract class XBaseRequest extends BaseRequest {

  protected XBaseRequest() {
    super();
    // super() must build retrofit first; this copy adds an RxJava2 call adapter and replaces the
    // field.
    Retrofit.Builder builder = retrofit.newBuilder();
    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    retrofit = builder.build();
  }

  @Override
  protected List<Converter.Factory> getConverterFactory() {
    List<Converter.Factory> factories = new ArrayList<>();
    // Retrofit tries converter factories in order, so the string converter gets the first chance
    // at each type before FastJson.
    factories.add(StringConverterFactory.create());
    factories.add(FastJsonConverterFactory.create());
    return factories;
  }

  @Override
  protected Dns getDns() {
    return OkHttpDns.getInstance();
  }


  @Override
  protected List<Interceptor> getInterceptors() {
    List<Interceptor> interceptors = new ArrayList<>();
    interceptors.addAll(getBusinessInterceptors());
    if (PackageUtil.isDebuggable()) {
      // Logging is appended after the business interceptors and only when the package is
      // debuggable.
      interceptors.add(createLoggingInterceptor());
    }
    return interceptors;
  }

  private HttpLoggingInterceptor createLoggingInterceptor() {
    HttpLoggingInterceptor loggingInterceptor =
        new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
          @Override
          public void log(String message) {
            logDebug(message);
          }
        });
    // BODY level prints headers and full request and response bodies under the CylavikNet tag.
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    return loggingInterceptor;
  }

  public abstract List<Interceptor> getBusinessInterceptors();

  private void logDebug(String message) {
    Log.d("CylavikNet", message);
  }
}
