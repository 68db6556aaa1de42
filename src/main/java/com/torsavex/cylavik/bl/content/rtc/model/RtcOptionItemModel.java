/*
 * Describes one panel button as the server sends it: icon and size, type and action codes,
 * optional sub-blocks for an expandable top part, a mask, the close, click and forbid icons and a
 * kinetic effect, plus a trackingInfo JSON string. Unannotated fields such as isMicUp, micVolume
 * and waitTime are bound under their own names. handleTrackingInfo turns a tracking string into a
 * string map, and showMicKinetic reads voiceKineticFlag.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RtcOptionItemModel implements Serializable {

    //按钮id 例如:main->主按钮， bevel->斜线按钮
    @JSONField(name = "id")
    public String id;

    //图标
    @JSONField(name = "icon")
    public String imgUrl;

    //宽
    @JSONField(name = "width")
    public int imgWidth;

    //高
    @JSONField(name = "height")
    public int imgHeight;

    //按钮类型：
    //100：消息；
    //200：充电；
    //300：点赞；
    //400：关闭；
    //500：分享；
    //600：礼物；
    //700：关注；
    //800：车卡；  借用type 400
    @JSONField(name = "type")
    public int type;

    //点击事件：
    //10: 发消息弹窗
    //20：经销商主页
    //30：充电
    //40：点赞
    //50：关闭
    //60：分享
    //70：送礼物
    //80：关注
    @JSONField(name = "action")
    public String action;

    @JSONField(name = "topPart")
    public RtcOptionTopPartItemModel topPart;

    @JSONField(name = "mask")
    public MaskModel maskModel;

    @JSONField(name = "closeIcon")
    public BtnModel closeBtnModel;

    @JSONField(name = "kinetic")
    public KineticModel kineticModel;

    @JSONField(name = "clickIcon")
    public BtnModel clickIconModel;

    @JSONField(name = "forbidIcon")
    public BtnModel forbidIconModel;

    @JSONField(name = "title")
    public String title;

    //sa上报信息
    @JSONField(name = "trackingInfo")
    public String trackingInfo;

    public boolean isMicUp;

    public boolean isMicMute;

    public int micVolume;

    @JSONField(name = "voiceKineticFlag")
    public int voiceKineticFlag;

    public int carNum;

    public boolean isMicWait;

    public int waitTime;

    public int showMaxHeight;

    public static final int TYPE_BTN_LIVE_DEFAULT = 0;

    //申请上麦按钮
    public static final int TYPE_BTN_LIVE_APPLY_MIC = 1;

    //闪电按钮
    public static final int TYPE_BTN_LIVE_CAR = 2;

    /**
     * Parses a JSON object string into a string-to-string map through a fastjson TypeReference.
     * Empty or null input returns an empty map at once. A parse failure is swallowed and the same
     * empty map is returned, so callers get a fresh HashMap in both cases. Unlike
     * RtcOptionTopPartItemModel.handleTrackingInfo, values are not converted by hand.
     */
    public Map<String, String> handleTrackingInfo(String input) {
        Map<String, String> ret = new HashMap<>();
        if (TextUtils.isEmpty(input)) return ret;
        try {
            ret = JSON.parseObject(input, new TypeReference<Map<String, String>>() {
            });
        } catch (Exception e) {

        }
        return ret;
    }

    /**
     * Icon with its size, action and own tracking string; the same type serves the close, click
     * and forbid icons.
     */
    public static class BtnModel implements Serializable {
        @JSONField(name = "icon")
        public String imgUrl;

        @JSONField(name = "width")
        public int width;

        @JSONField(name = "height")
        public int height;

        @JSONField(name = "action")
        public String action;

        //sa上报信息
        @JSONField(name = "trackingInfo")
        public String trackingInfo;
    }

    /**
     * Position, corner radius and size of the kinetic effect, plus kineticFlag.
     */
    public static class KineticModel implements Serializable {

        @JSONField(name = "marginLeft" )
        public int marginLeft;

        @JSONField(name = "marginTop" )
        public int marginTop;

        @JSONField(name = "kineticFlag" )
        public int kineticFlag;

        @JSONField(name = "radius" )
        public int radius;

        @JSONField(name = "width" )
        public int width;

        @JSONField(name = "height")
        public int height;
    }

    //动态效果模板
    public static class MaskModel implements Serializable {
        @JSONField(name = "icon")
        public String imgUrl;

        @JSONField(name = "width")
        public int width;

        @JSONField(name = "height")
        public int height;

        @JSONField(name = "maskFlag")
        public int maskFlag;
    }

    /**
     * True only when voiceKineticFlag is 1; an absent key reads as 0 and gives false.
     */
    public boolean showMicKinetic() {
        return voiceKineticFlag == 1;
    }
}
