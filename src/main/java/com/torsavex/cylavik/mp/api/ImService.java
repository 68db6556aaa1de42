package com.torsavex.cylavik.mp.api;

import android.app.Activity;

import com.torsavex.galaxy.common.base.Service;

/**
 * IM 聊天服务
 */
public interface ImService extends Service {

    /**
     * 检查 IM 是否可用
     * @param activity Activity
     * @return true=可用
     */
    boolean isImAvailable(Activity activity);

    /**
     * 打开 IM 入口
     * @param activity Activity上下文
     * @param sellerId 商家 ID
     * @param carId 车源 ID
     */
    void openChat(Activity activity, String sellerId, String carId, String scene);

    /**
     * 打开IM入口（带回调）
     * @param activity Activity上下文
     * @param sellerId 商家 ID
     * @param carId 车源 ID
     * @param scene 场景
     * @param callBack 回调
     */
    void openChatWithCallback(Activity activity, String sellerId, String carId, String scene, OpenImCallBack callBack);

    /**
     * 更新IM未读数角标
     * @param unreadCountText 未读数文案
     */
    void updateBadge(String unreadCountText);

    /**
     * 打开IM聊天页面
     * @param activity Activity上下文
     * @param sellerId 商家 ID
     * @param carId 车源 ID
     */
    void openChatPage(Activity activity, String sellerId, String carId);

    /**
     * IM 打开回调
     */
    interface OpenImCallBack {
        /**
         * Called once the IM entry has opened.
         */
        void onOpen();
    }
}
