/*
 * Tools service, auto-registered and exposed as a single instance through getInstance.
 * cleanWebCache forwards the calling activity to CleanDnsManager. Each lifecycle and policy
 * callback forwards this instance to ServiceDefaults.
 */
package com.torsavex.beetle.mp.etl.developer;

import android.app.Activity;
import android.content.res.Configuration;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.IToolsService;

@AutoRegister
@Target
public class ToolsServiceImpl implements IToolsService {
  /**
   * create supplies the instance that singleton.get hands back from getInstance.
   */
  private final static Singleton<ToolsServiceImpl> singleton = new Singleton<ToolsServiceImpl>() {
    @Override
    protected ToolsServiceImpl create() {
      return new ToolsServiceImpl();
    }
  };

  @Instance
  public static ToolsServiceImpl getInstance() {
    return singleton.get();
  }

  /**
   * Private, so instances come only through the singleton.
   */
  private ToolsServiceImpl() {

  }

  @Override
  public void cleanWebCache(Activity activity) {
    CleanDnsManager.getInstance().clean(activity);
  }

  @Override
  public void initializeNeedGrantPolicy() {
    ServiceDefaults.initializeNeedGrantPolicy(this);
  }

  @Override
  public void onConfigurationChanged(Configuration configuration) {
    ServiceDefaults.onConfigurationChanged(this, configuration);
  }

  @Override
  public void onLowMemory() {
    ServiceDefaults.onLowMemory(this);
  }

  @Override
  public void onTrimMemory(int level) {
    ServiceDefaults.onTrimMemory(this, level);
  }

    /**
     * Needs no setup and returns itself as the initialized service.
     */
    @Override
    public Service initialize() {
        return this;
    }
}
