/*
 * Supplies the IH5FaceVerifyService implementation as one shared object. The annotations mark the
 * class for automatic registration and getInstance as the instance provider. getInstance returns
 * the object held by a Singleton whose create builds a new H5FaceVerifyServiceImpl. The lifecycle
 * hooks delegate to ServiceDefaults with this object. initialize returns the same instance, so the
 * class keeps no state of its own.
 */
package com.torsavex.beetle.mp.cbl.face.h5;

import android.content.res.Configuration;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.IH5FaceVerifyService;

@AutoRegister
@Target
public class H5FaceVerifyServiceImpl implements IH5FaceVerifyService {
    /**
     * Request code for camera requests, as its comment says.
     */
    public static final int VIDEO_REQUEST = 17; //摄像头请求码

    private static final Singleton<H5FaceVerifyServiceImpl> singleton = new Singleton<H5FaceVerifyServiceImpl>() {
        @Override
        protected H5FaceVerifyServiceImpl create() {
            return new H5FaceVerifyServiceImpl();
        }
    };

    @Instance
    public static H5FaceVerifyServiceImpl getInstance() {
        return singleton.get();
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
    public Service initialize() {
        // Returns this object itself, so callers keep using the shared instance.
        return this;
    }
}
