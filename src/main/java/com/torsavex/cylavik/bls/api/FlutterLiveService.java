/*
 * Exposes the current live stream's status, play link and room title.
 */
package com.torsavex.cylavik.bls.api;

import com.torsavex.awesome.common.base.Service;

public interface FlutterLiveService extends Service {
    int getLiveStatus(); // 获取当前直播状态

    String getLivePlayUrl(); // 直播播放链接

    String getLiveTitle(); // 当前直播间标题
}
