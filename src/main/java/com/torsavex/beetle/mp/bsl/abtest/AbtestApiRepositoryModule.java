/*
 * Empty Dagger module for the A/B repositories; its private constructor prevents instances.
 */
package com.torsavex.beetle.mp.bsl.abtest;

/**
 * 网络仓库全局模块
 *
 */
@dagger.Module
public abstract class AbtestApiRepositoryModule {
    private AbtestApiRepositoryModule() {
    }
}
