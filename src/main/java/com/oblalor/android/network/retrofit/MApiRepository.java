/*
 * Repository holding an injected MApi and ExecutorService, which hands that executor to its base
 * class through generateExecutorService.
 */
package com.oblalor.android.network.retrofit;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class MApiRepository extends BaseNetworkRepository<Object, Model<?>> {

  @Inject
  protected MApi mMApi;
  @Inject
  ExecutorService mExecutorService;

  /**
   * Yields null until injectMembers has run.
   */
  @Override
  protected ExecutorService generateExecutorService() {
    return mExecutorService;
  }
}
