/*
 * Instance-based dialog actions. Click-tracking methods add one extra key and pass it to
 * TrackFlexApiImpl.reportClickTrack. The behavior and do-not-disturb methods forward popId and a
 * string to CityService. openUrlWithTrack reports first and then navigates through
 * OpenapiFelxApiImpl. Closing is forwarded to an optional callback. setPopId must run before the
 * two CityService calls, because otherwise they send the default 0. Exceptions in the
 * JSON-handling methods are caught and printed, never thrown.
 */
package com.torsavex.cylavik.bls.flexbox.flexapimpl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IPushService;
import com.torsavex.cylavik.bls.api.CityService;

import java.util.HashMap;
import java.util.Map;

public class GZFlexDialogApiImpl {
    //回调Flex接口
    private DialogFlexCallBack mCallBack;
    /**
     * Stays 0 until setPopId is called; it is sent with both saveDialogBehavior and
     * saveDialogDndOption.
     */
    private int popId;
    public interface DialogFlexCallBack {
        void onClickClose();
    }

    //上报点击埋点
    public void clickTicketTrackAB(String trackJson, boolean isOpen){
        Map<String, String> map = new HashMap<>();
        // reportClickTrack merges this map over the keys parsed from trackJson, so a "type"
        // already in trackJson is replaced by "1" or "0".
        map.put("type", isOpen? "1" : "0");
        TrackFlexApiImpl.reportClickTrack(trackJson, map);
    }

    //上报消息中心列表的接口点击埋点
    public void clickPushListTrackAB(String trackJson, JSONArray msgJsonArray){
        StringBuilder option = new StringBuilder();
        String msgIds = "";
        try {
            // A null or empty array skips the loop and reports an empty "option". Entries that are
            // not JSONObject are ignored.
            if (msgJsonArray != null && msgJsonArray.size() > 0){
                for (int i = 0; i < msgJsonArray.size(); i++){
                    Object object = msgJsonArray.get(i);
                    if (object instanceof JSONObject){
                        JSONObject msgJsonObj = (JSONObject) object;
                        // Only entries flagged "choosed" contribute their id. For
                        // [{id:3,choosed:true},{id:5},{id:7,choosed:true}] the builder holds
                        // "3,7,".
                        boolean isChoose = msgJsonObj.getBooleanValue("choosed");
                        int id = msgJsonObj.getIntValue("id");
                        if (isChoose){
                            option.append(id);
                            option.append(",");
                        }
                    }
                }
                String msgId = option.toString();
                if (msgId.length()>0){
                    // Drops the trailing comma: "3,7," becomes "3,7". When nothing was chosen,
                    // msgIds stays "".
                    msgIds = msgId.substring(0,msgId.length() - 1);
                }
            }
        }catch (Exception e){
           // msgIds is assigned only as the last step, so any exception leaves it "", and the
           // click is still reported below.
           e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("option", msgIds);
        TrackFlexApiImpl.reportClickTrack(trackJson, map);
    }

    //上报消息中心的接口点击埋点
    public void clickPushTrackAB(String trackJson, int isOpen){
        Map<String, String> map = new HashMap<>();
        // The int is sent as text under "option", for example 1 becomes "1".
        map.put("option", ""+isOpen);
        TrackFlexApiImpl.reportClickTrack(trackJson, map);
    }

    //保存弹窗行为
    public void saveDialogBehavior(String behavior){
        Common.getService(CityService.class).onLocationFailed(popId, behavior);
    }

    //保存弹窗免打扰选项
    public void saveDialogDndOption(String option){
        Common.getService(CityService.class).reportLocationError(popId, option);
    }

    public void getPopupGrantTicket(String cityId){
        Common.getService(CityService.class).setCurrentCityId(cityId);
    }

    //消息中心跳转到通知设置
    public void openPushSetting(){
        Common.getService(IPushService.class).openPushSettings();
    }

    /**
     * Reports the click before navigating, so tracking happens even when the page cannot be
     * opened.
     */
    public void openUrlWithTrack(String url, String trackJson){
        //发送埋点
        TrackFlexApiImpl.reportClickTrack(trackJson);
        //进行页面跳转
        try {
            // trackJson is parsed a second time only to read "mti". If it is malformed or the
            // parse yields no map, the failure is caught and no page is opened.
            Map<String, String> map = JSON.parseObject(trackJson, new TypeReference<Map<String, String>>() {});
            OpenapiFelxApiImpl.openPageByUrl(url, map.get("mti"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //关闭直播浮层
    public void closeLiveHeadView(){
        // If setCallBack was never called, or was called with null, the close request is dropped
        // silently.
        if (mCallBack != null){
            mCallBack.onClickClose();
        }
    }

    public void setCallBack(DialogFlexCallBack callBack) {
        mCallBack = callBack;
    }

    public void setPopId(int popId) {
        this.popId = popId;
    }
}
