package com.oblalor.android.network.retrofit;

import com.torsavex.galaxy.bra.Bra;

import javax.inject.Inject;

/**
 * 带缓存的接口数据仓库
 */
public abstract class CylavikApiWithCacheRepository extends CylavikApiRepository {

    /**
     * Set by CylavikApiWithCacheRepository_MembersInjector after the parent's fields.
     */
    @Inject
    protected Bra bra;
}
