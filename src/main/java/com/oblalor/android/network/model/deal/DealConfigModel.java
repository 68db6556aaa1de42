/*
 * Wraps one EvalConfigModel read from the evalConfig key, whose title, clickUrl and eventId keys
 * fill btnText, url and eventId; both classes are Serializable.
 */
package com.oblalor.android.network.model.deal;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class DealConfigModel implements Serializable{
    @JSONField(name = "evalConfig")
    public EvalConfigModel mEvalConfigModel;

    public class EvalConfigModel implements Serializable{
        @JSONField(name = "title")
        public String btnText;

        @JSONField(name = "clickUrl")
        public String url;

        @JSONField(name = "eventId")
        public String eventId;
    }
}
