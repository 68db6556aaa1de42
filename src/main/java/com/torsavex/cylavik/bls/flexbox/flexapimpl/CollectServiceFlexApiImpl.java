package com.torsavex.cylavik.bls.flexbox.flexapimpl;

import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.GzFlexBoxService;

/**
 * 收藏服务实现类
 */
public class CollectServiceFlexApiImpl {

    /**
     * 收藏操作
     *
     * @param collectType         收藏类型
     * @param collectId           收藏商品 ID
     * @param requestPostListCode 请求源
     */
    public static void doCollect(int collectType, String collectId, String requestPostListCode) {
        // The collect request is posted as an event to the event bus, so whoever subscribes
        // performs the actual collect.
        EventBusService.getInstance().register(new GzFlexBoxService.FlexBoxCollectEvent(collectType, collectId, requestPostListCode));
    }

}
