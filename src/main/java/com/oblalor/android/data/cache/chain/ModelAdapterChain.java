/*
 * Turns one preload response into a list of wrapper models, one per car entry, and passes that
 * list to the next link. For each entry it builds a pre-result holding the car data, the request
 * code and, when the image is cached locally, the image as Base64. A compact detail carries the
 * relative expiry, the clue id and a hash. The wrapper adds the key, the app version code and the
 * compressed JSON of the pre-result.
 */
package com.oblalor.android.data.cache.chain;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.data.cache.CacheDataFacade;
import com.oblalor.android.data.cache.model.AbsDetailBaseModel;
import com.oblalor.android.data.cache.model.CompactDetailModel;
import com.oblalor.android.data.cache.model.DetailPreResultModel;
import com.oblalor.android.data.cache.model.WrapperDetailModel;
import com.oblalor.android.data.encode.CompressString;
import com.oblalor.android.network.model.detail.PreLoadCarDetailsModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 把接口返回数据适配为离线缓存数据模型，依次提供给后续节点写入各种缓存
 */
public class ModelAdapterChain implements ICacheChain {

    private ICacheChain nextChain;

    @Override
    public void setNextChain(ICacheChain nextChain) {
        this.nextChain = nextChain;
    }

    @Override
    public boolean save(List<? extends AbsDetailBaseModel> rawDataModels, Object... collection) {
        if (EmptyUtil.isEmpty(rawDataModels)) {
            return false;
        }

        // Only the first element is used; any others are ignored. A null list from buildWrappers
        // is still forwarded to the next link.
        return nextChain.save(buildWrappers(rawDataModels.get(0)));
    }

    /**
     * 解析出缓存model
     *
     * @param wrapperModel 接口数据统一返回model
     *
     * @return 多个数据详情model封装后的列表
     */
    private List<WrapperDetailModel> buildWrappers(AbsDetailBaseModel wrapperModel) {
        // Any other model type yields null rather than an empty list.
        if (!(wrapperModel instanceof PreLoadCarDetailsModel)) {
            return null;
        }

        PreLoadCarDetailsModel model = ((PreLoadCarDetailsModel) wrapperModel);

        Map<String, String> imgUrlMap = model.mImgUrlMap;
        Map<String, Object> carMap = model.mCars;
        int requestCode = model.code;

        if (EmptyUtil.isEmpty(carMap)) {
            return null;
        }
        // The list is sized to the number of cars, but entries whose wrapper fails to build are
        // left out, so the result can be shorter.
        List<WrapperDetailModel> result = new ArrayList<>(carMap.size());

        for (Map.Entry<String, Object> entry : carMap.entrySet()) {
            if (entry == null) {
                continue;
            }

            String cluId = entry.getKey();
            // If the image map exists but lacks this id, imgUrl is null rather than empty.
            String imgUrl = EmptyUtil.isEmpty(imgUrlMap) ? "" : imgUrlMap.get(cluId);

            DetailPreResultModel preResult = new DetailPreResultModel();
            preResult.cludeId = cluId;
            // A null car value becomes an empty string instead of failing on toString.
            preResult.carData = entry.getValue() == null ? "" : entry.getValue().toString();

            // The image is embedded only when the cache check passes and the cache file also
            // resolves. Otherwise imgEncode keeps its default.
            boolean portraitCacheExist = CacheDataFacade.hasImageCache(Common.getInstance().getApplicationContext(), imgUrl);
            if (portraitCacheExist) {
                File portraitFile = CacheDataFacade.getImageCacheFile(Common.getInstance().getApplicationContext(), imgUrl);
                if (portraitFile != null) {
                    preResult.imgEncode = CacheDataFacade.encodeFileToBase64(portraitFile);
                }
            }

            preResult.code = requestCode;

            WrapperDetailModel wrapper = buildWrapper(preResult, model.mExpirationTime);
            if (wrapper != null) {
                result.add(wrapper);
            }
        }

        return result;
    }

    private WrapperDetailModel buildWrapper(
            DetailPreResultModel preResultModel, int expirationTime) {
        // The JSON is built once and used twice: its emptiness decides whether a wrapper is built,
        // and it becomes the compressed data bytes below.
        String preResultString = JSON.toJSONString(preResultModel);
        if (TextUtils.isEmpty(preResultString)) {
            return null;
        }

        // 生成摘要model
        CompactDetailModel compactDetailModel = new CompactDetailModel();
        // This is still a relative value here; DatabaseCacheChain later adds the current time in
        // seconds to make it absolute.
        compactDetailModel.setExpireTime(expirationTime);
        compactDetailModel.setClueId(preResultModel.cludeId);
        // MemoryCacheChain compares this hash with the stored one to decide whether to disable the
        // wrapper. It is stored alongside hash type 0.
        compactDetailModel.setDataHash(preResultModel.hashCode());
        compactDetailModel.setHashType((short) 0);

        // 最终保存model
        WrapperDetailModel wrapperDetailModel = new WrapperDetailModel();
        // 1 - car unique id : 用于未来读取时索引使用
        wrapperDetailModel.setCacheKey(preResultModel.cludeId);

        wrapperDetailModel.setPreResult(preResultModel);
        wrapperDetailModel.setCompactDetail(compactDetailModel);

        // 3 - app version
        wrapperDetailModel.setDataVersion(PackageUtil.getVersionCode());

        // 4 - serialized PreResultModel
        wrapperDetailModel.setData(CompressString.fromString(preResultString).compress().toBytes());

        return wrapperDetailModel;
    }

    @Override
    public boolean remove(List<String> keys, Object... collection) {
        // Returns false without calling the next link.
        return false;
    }
}
