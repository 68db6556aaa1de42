/*
 * Repository holding an injected GzMsgApi and ExecutorService, which hands that executor to its
 * base class through generateExecutorService.
 */
package com.oblalor.android.network.retrofit;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/** @desc 消息中心repository */
public abstract class GzMsgRepository extends BaseNetworkRepository<Object, Model<?>> {

  @Inject protected GzMsgApi mGzMsgApi;
  @Inject ExecutorService mExecutorService;

  /**
   * Returns null if called before injection has assigned the field.
   */
  @Override
  protected ExecutorService generateExecutorService() {
    return mExecutorService;
  }
}
