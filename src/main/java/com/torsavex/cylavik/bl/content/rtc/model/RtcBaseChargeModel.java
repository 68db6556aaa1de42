/*
 * Image url and float height, read as the baseCharge block of RtcOptionConfigModel.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RtcBaseChargeModel implements Serializable {

        @JSONField(name = "url")
        public String url;

        @JSONField(name = "height")
        public float height;

}
