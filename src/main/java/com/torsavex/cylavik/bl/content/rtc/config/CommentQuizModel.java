/*
 * Holds one comment question that fastjson parses from the "quiz" key.
 */
package com.torsavex.cylavik.bl.content.rtc.config;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CommentQuizModel implements Serializable {

    @JSONField(name = "quiz")
    public String quiz;

}
