package com.torsavex.cylavik.mp.api;

import com.torsavex.galaxy.common.base.Service;

/**
 * 应用角标服务
 */
public interface AppBadgeService extends Service {

    /**
     * 显示默认角标
     */
    void showBadge();

    /**
     * 隐藏角标
     */
    void hideBadge();

    /**
     * 设置角标文本
     *
     * @param badgeTxt 角标文本
     */
    void setBadgeText(String badgeTxt);

    /**
     * 清除所有角标
     */
    void clearBadges();
}
