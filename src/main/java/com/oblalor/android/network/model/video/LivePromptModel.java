/*
 * Maps a single prompt string from the prompt key.
 */
package com.oblalor.android.network.model.video;

import com.alibaba.fastjson.annotation.JSONField;

public class LivePromptModel {

    /**
     * prompt : 当你几乎忘记爱情，可它偏偏又出现了……
     */

    @JSONField(name = "prompt")
    public String prompt;
}
