/*
 * Base network repository that receives an ExecutorService through field injection by
 * ApiRepository_MembersInjector.
 */
package com.oblalor.android.network.retrofit;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class ApiRepository extends BaseNetworkRepository<Object, Model<?>> {

  @Inject
  ExecutorService executorService;

}
