/*
 * Copies each wrapper model's pre-result and compact detail into MemoryCacheData under its cache
 * key, then forwards the same list. Before copying, it compares the model with the copy already in
 * memory. If the compact detail has the same hash, the model is marked disabled, and later links
 * use that flag to skip rewriting unchanged data. Removal is not supported and is never forwarded.
 */
package com.oblalor.android.data.cache.chain;

import com.torsavex.awesome.utils.EmptyUtil;
import com.oblalor.android.data.cache.memory.MemoryCacheData;
import com.oblalor.android.data.cache.model.AbsDetailBaseModel;
import com.oblalor.android.data.cache.model.CompactDetailModel;
import com.oblalor.android.data.cache.model.WrapperDetailModel;
import com.oblalor.android.utils.DLog;

import java.util.List;

/**
 * 把模型数据缓存到内存中
 */
public class MemoryCacheChain implements ICacheChain {

    private static final String TAG = MemoryCacheChain.class.getSimpleName();

    private ICacheChain nextChain;

    @Override
    public void setNextChain(ICacheChain nextChain) {
        this.nextChain = nextChain;
    }

    @Override
    public boolean save(List<? extends AbsDetailBaseModel> wrapperList, Object... collection) {
        if (EmptyUtil.isEmpty(wrapperList)) {
            return false;
        }

        // The forwarded list is the input list itself, with some of its models now possibly
        // disabled.
        return nextChain.save(putAllToMemory(wrapperList));
    }

    /**
     * 更新内存
     *
     * @param wrapperList 缓存模型
     *
     * @return 传入的缓存模型列表
     */
    private List<WrapperDetailModel> putAllToMemory(List<? extends AbsDetailBaseModel> wrapperList) {
        if (!EmptyUtil.isEmpty(wrapperList)) {
            // Elements are cast to WrapperDetailModel, so the list must already hold wrappers.
            for (WrapperDetailModel model : (List<WrapperDetailModel>) (List) wrapperList) {
                if (model == null) {
                    continue;
                }

                String instantStamp = model.getCacheKey();

                // The hash check must run before putCompactDetail below. Otherwise the new model
                // would be compared with itself.
                updateMemoryCache(instantStamp, model);

                MemoryCacheData.putPreResult(instantStamp, model.getPreResult());
                MemoryCacheData.putCompactDetail(instantStamp, model.getCompactDetail());
            }
        }

        return (List<WrapperDetailModel>) wrapperList;
    }

    /**
     * 更新内存缓存数据
     */
    private void updateMemoryCache(String instantStamp, WrapperDetailModel wrapperModel) {
        if (wrapperModel == null) {
            return;
        }

        CompactDetailModel detailModel = wrapperModel.getCompactDetail();
        if (detailModel == null) {
            return;
        }

        // This still reads the previous entry for the key, because the new compact detail is
        // stored only after this method returns.
        CompactDetailModel cacheModel = MemoryCacheData.getCompactDetail(instantStamp);
        if (DLog.DEBUG) {
            StringBuilder log = new StringBuilder();
            log.append("Response model : ").append(detailModel);
            if (cacheModel != null) {
                log.append("cacheModel : ").append(cacheModel);
            }

            DLog.v(TAG, log.toString());
        }

        // 目前只做hash匹配
        if (detailModel.hasSameHash(cacheModel)) {
            // Only the stored hash is compared. A model is never re-enabled here, so a flag set
            // earlier stays as it was.
            wrapperModel.setEnabled(false);
        }
    }

    @Override
    public boolean remove(List<String> keys, Object... collection) {
        // Returns false without calling the next link.
        return false;
    }
}
