package com.oblalor.android.network.model.startup;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * The "call a consultant" entry of the intention collection page: whether it shows, whether it is
 * ticked, and its title and message.
 */
public class IntentionCollectionCalServiceModel implements Serializable {
    @JSONField(name = "isShow")
    public int isShow;

    @JSONField(name = "isSelect")
    public int mIsSelect;

    @JSONField(name = "actionTitle")
    public String mActionTitle;

    @JSONField(name = "actionMsg")
    public String mActionMsg;
}
