/*
 * Carries the texts for a popup built around a QR code. fastjson fills each annotated field from
 * the JSON key of the same spelling.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

public class SaleWeixinModel {
    @JSONField(name = "title")
    public String title;//弹窗的title

    @JSONField(name = "tag")
    public String tag;//弹窗的标签

    @JSONField(name = "qrCode")
    public String qrCode;//弹窗的url链接，供生成二维码

    public String name;//销售员名字

    @JSONField(name = "scanContent")
    public String scanContent;//扫描文字

    @JSONField(name = "addContactsContent")
    public String addContactsContent;//加微信文字

    @JSONField(name = "saveContent")
    public String saveContent;//底部文案
}
