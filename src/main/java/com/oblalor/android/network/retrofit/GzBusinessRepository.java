/*
 * Base repository holding an injected GzBusinessApi and ExecutorService, both filled by
 * GzBusinessRepository_MembersInjector after construction.
 */
package com.oblalor.android.network.retrofit;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class GzBusinessRepository extends
    BaseNetworkRepository<Object, Model<?>> {

  @Inject
  protected GzBusinessApi gzBusinessApi;
  @Inject
  ExecutorService executorService;
}
