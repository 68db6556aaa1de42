/*
 * Response model for a share password's pop-up. Each field is filled from the JSON key in its
 * JSONField annotation, and CopyPasswordDialog binds the whole object to its layout.
 */
package com.torsavex.cylavik.mp.copypassword;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.cylavik.mp.copypassword.model.ImageTagModel;

import java.io.Serializable;
import java.util.List;

public class CopyPasswordModel implements Serializable {
    //车辆图片地址
    @JSONField(name = "carImgUrl")
    public String carImgUrl;
    //标题
    @JSONField(name = "title")
    public String title;
    //图片标签
    @JSONField(name = "tags")
    public List<ImageTagModel> imageTags;
    //内容描述
    @JSONField(name = "contentHtml")
    public String contentHtml;
    //价格描述
    @JSONField(name = "priceHtml")
    public String price;
    //按钮文字html
    @JSONField(name = "btnHtml")
    public String btnText;
    //按钮背景图片URL
    @JSONField(name = "btnBgImgUrl")
    public String btnBgImgUrl;
    //跳转地址
    @JSONField(name = "link")
    public String link;

    /**
     * Sent as the carid value in the dialog's tracking events, or as an empty string when empty.
     */
    @JSONField(name = "clueId")
    public String clueId;

    // 口令是否有效，0为无效
    @JSONField(name = "validStatus")
    public int validStatus;
}
