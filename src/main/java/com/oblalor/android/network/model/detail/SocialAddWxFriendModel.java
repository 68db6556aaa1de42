/*
 * Decodes add-friend dialog text, reading the account from wxNum; CollectSuccessModel embeds it as
 * buttonDocumentVo.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

public class SocialAddWxFriendModel {
    //弹框标题
    public String title;
    //微信号
    @JSONField(name = "wxNum")
    public String wxAccount;
    //添加按钮
    public String button;
    //扫一扫
    public String scanAddFriend;
}
