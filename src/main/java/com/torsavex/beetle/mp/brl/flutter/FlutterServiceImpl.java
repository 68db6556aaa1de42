/*
 * Tells whether an activity is showing one particular Flutter route and keeps a replaceable list
 * of OkHttp interceptors. The list is a synchronized wrapper. addInterceptors replaces its whole
 * content rather than appending, and getInterceptors hands out the list itself.
 */
package com.torsavex.beetle.mp.brl.flutter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.IFlutterService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Interceptor;

@AutoRegister
@Target
public class FlutterServiceImpl implements IFlutterService {
    private static final Singleton<FlutterServiceImpl> instance =
            new Singleton<FlutterServiceImpl>() {
                @Override
                protected FlutterServiceImpl create() {
                    return new FlutterServiceImpl();
                }
            };

    public static final String NAME = "IFlutterService";
    /**
     * Each single call on this wrapper is synchronized, but iterating the list returned by
     * getInterceptors needs a synchronized block on the list itself.
     */
    private List<Interceptor> interceptors = Collections.synchronizedList(new ArrayList<>());

    @Override
    public boolean isFlutterReady(Activity activity) {
        try {
            // Matches on the simple class name before the cast, so a subclass of
            // NewFlutterActivity with another name is not recognized.
            if (activity.getClass().getSimpleName().equals("NewFlutterActivity")) {
                NewFlutterActivity newFlutterActivity = (NewFlutterActivity) activity;
                String route = newFlutterActivity.getRoute();
                // When the activity has no route, the url extra of its intent is used, defaulting
                // to an empty string.
                if (TextUtils.isEmpty(route)) {
                    Intent intent = newFlutterActivity.getIntent();
                    BaseBundle extras = null;
                    if (intent != null) {
                        extras = intent.getExtras();
                    }
                    if (extras != null) {
                        route = extras.getString("url", "");
                    }
                }
                // Only this one fixed route counts as ready. Any exception, including one from a
                // null activity, is printed, and the method returns false.
                if ("example://router/mc/msgCenter".equals(route)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }

    @Override
    public void addInterceptors(List<Interceptor> list) {
        // Clearing first makes each call replace the previous set, so a null or empty list leaves
        // no interceptors.
        interceptors.clear();
        if (!CollectionUtil.isEmpty(list)) {
            interceptors.addAll(list);
        }
    }

    @Override
    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    @Override
    public Service initialize() {
        return this;
    }
}
