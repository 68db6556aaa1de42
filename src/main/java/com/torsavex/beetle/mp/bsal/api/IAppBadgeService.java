/*
 * Declares four badge operations that return nothing: update from a string, clear, refresh and
 * reset.
 */
package com.torsavex.beetle.mp.bsal.api;

import com.torsavex.awesome.common.base.Service;

/**
 * <p> 描述： 消息中心相关界面service</p>
 */
public interface IAppBadgeService extends Service {

    void updateBadge(String info);

    void clearBadge();

    void refreshBadge();

    void resetBadge();
}
