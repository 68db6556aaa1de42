/*
 * Exposes the security SDK to other modules through ISecurityVerifyService. It hands out the SDK's
 * OkHttp interceptor and delegates initialization to SecurityVerifyManager.initNetSecurity. Each
 * lifecycle callback is passed to the shared ServiceDefaults handlers.
 */
package com.torsavex.beetle.mp.asl.verify;

import android.app.Application;
import android.content.res.Configuration;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.netsecurity.NetSecurityInterceptor;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.ISecurityVerifyService;

import okhttp3.Interceptor;

@AutoRegister
@Target
public class SecurityVerifyServiceImpl implements ISecurityVerifyService {

  private static final Singleton<SecurityVerifyServiceImpl> instance =
      new Singleton<SecurityVerifyServiceImpl>() {
        @Override
        protected SecurityVerifyServiceImpl create() {
          return new SecurityVerifyServiceImpl();
        }
      };

  @Override
  public Interceptor getVerifyInterceptor() {
    return new NetSecurityInterceptor();
  }

  @Override
  public void initSecurity(Application application) {
    SecurityVerifyManager.initNetSecurity(application);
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
    public Service initialize() {
        return this;
    }
}
