/*
 * Base class for the two password repositories. It keeps the injected MApi that their
 * performRequest methods call, and returns the injected ExecutorService from createExecutor to
 * BaseNetworkRepository.
 */
package com.torsavex.beetle.mp.cbl.copypassword;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * 使用MApi的Repository的抽象基类，利用Dagger自动注入MApi和ExecutorService（via BaseNetworkRepository）
 */
public abstract class CopypasswordMApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
  @Inject
  protected MApi api;
  @Inject
  ExecutorService executor;

  @Override
  protected ExecutorService createExecutor() {
    return executor;
  }
}
