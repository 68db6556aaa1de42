/*
 * Holds the avatar image, avatar caption, button label and call link for a video call entry, each
 * read from its snake_case key, on top of BaseModel.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.network.model.BaseModel;

public class ServiceCallVideoModel extends BaseModel {

    @JSONField(name = "avatar_url")
    public String mAvatarUrl;


    @JSONField(name = "avatar_title")
    public String mAvatarTitle;

    @JSONField(name = "bt_title")
    public String mButtonTitle;

    @JSONField(name = "call_url")
    public String mCallUrl;
}
