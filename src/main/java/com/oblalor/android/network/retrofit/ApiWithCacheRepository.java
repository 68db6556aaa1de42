/*
 * Extends ApiRepository with an injected Bra field for subclasses to use.
 */
package com.oblalor.android.network.retrofit;

import com.torsavex.galaxy.bra.Bra;

import javax.inject.Inject;

/**
 * 带缓存的网络请求Repository
 */
public abstract class ApiWithCacheRepository extends ApiRepository {
    @Inject protected Bra bra;
}
