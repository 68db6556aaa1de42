/*
 * Builds the H5 address of the RTC end "more" page. It picks a template by developer environment
 * (test, simulation, or production for any other value) and fills in the store, clue and scene
 * ids.
 */
package com.torsavex.cylavik.bl.content.rtc.utils;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.DeveloperService;

/**
 * 获取结束更多页面
 */
public class H5RtcEndUtil {


    /**
     * 获取 RTC 结束更多页 H5 链接
     * @param storeId 门店 id
     * @param clueId 线索 id
     * @param sceneId 场景 id
     * @return String h5Url
     */
    public static String buildLiveMoreUrl(String storeId, String clueId, String sceneId){
        String liveMoreH5Url = "";
        try {
            if(Common.getService(DeveloperService.class).getEnvironment() == DeveloperService.Environment.TEST){
                liveMoreH5Url = "https://buy.cloud-test.example/m/live-more?" +
                        "storeId=%s&clueId=%s&sceneId=%s&hideTitlebar=1";
            }else if(Common.getService(DeveloperService.class).getEnvironment() == DeveloperService.Environment.SIM){
                liveMoreH5Url = "https://buy-preview.apps-sim.example/m/live-more?" +
                        "storeId=%s&clueId=%s&sceneId=%s&hideTitlebar=1";
            }else {
                liveMoreH5Url = "https://m.shop.example/m/live-more?storeId=%s&clueId=%s&sceneId=%s&hideTitlebar=1";
            }
            // The ids fill the three %s slots in order; a null id becomes the text null in the
            // query. If the environment lookup throws, the trace is printed and the initial empty
            // string is returned.
            liveMoreH5Url =  String.format(liveMoreH5Url, storeId, clueId, sceneId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return liveMoreH5Url;

    }

}
