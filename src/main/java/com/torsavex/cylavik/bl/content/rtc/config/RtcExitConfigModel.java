/*
 * Describes the exit page configuration parsed by fastjson: a title plus a list of questions, each
 * with a pos, title and url string read from keys of the same names.
 */
package com.torsavex.cylavik.bl.content.rtc.config;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 退出页面 config
 */
public class RtcExitConfigModel implements Serializable {

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "questionList")
    public List<QuestionModel> questionList;

    public static class QuestionModel implements Serializable {
        @JSONField(name = "pos")
        public String pos;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "url")
        public String url;
    }

}
