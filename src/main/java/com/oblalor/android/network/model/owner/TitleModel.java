/*
 * Holds a title with an optional action given as text, image and link, all bound by fastjson under
 * matching key names.
 */
package com.oblalor.android.network.model.owner;

import com.alibaba.fastjson.annotation.JSONField;

public class TitleModel {

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "optionUrl")
    public String optionUrl;

    @JSONField(name = "optionText")
    public String optionText;

    @JSONField(name = "optionImg")
    public String optionImg;

}
