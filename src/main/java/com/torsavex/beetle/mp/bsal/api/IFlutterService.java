/*
 * Reports whether Flutter is ready for an Activity, and keeps a list of OkHttp Interceptors that
 * callers add to and read back.
 */
package com.torsavex.beetle.mp.bsal.api;

import android.app.Activity;

import com.torsavex.awesome.common.base.Service;

import java.util.List;

import okhttp3.Interceptor;

public interface IFlutterService extends Service {

    boolean isFlutterReady(Activity activity);

    void addInterceptors(List<Interceptor> interceptors);

    List<Interceptor> getInterceptors();
}
