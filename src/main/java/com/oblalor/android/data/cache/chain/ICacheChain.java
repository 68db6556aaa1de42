/*
 * Contract for one link of a cache chain: a link handles models or keys and may forward them to
 * the link given to setNextChain.
 */
package com.oblalor.android.data.cache.chain;

import com.oblalor.android.data.cache.model.AbsDetailBaseModel;

import java.util.List;

/**
 * 缓存链，把接口数据依次写入不同的缓存。
 */
public interface ICacheChain {

    void setNextChain(ICacheChain nextChain);

    boolean save(List<? extends AbsDetailBaseModel> modelList, Object... extras);

    boolean remove(List<String> keys, Object... extras);
}
