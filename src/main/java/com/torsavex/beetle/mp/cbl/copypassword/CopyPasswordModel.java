/*
 * Holds the share details that fastjson parses from the server reply, mapping JSON names onto
 * fields; priceHtml lands in price and btnHtml in btnText.
 */
package com.torsavex.beetle.mp.cbl.copypassword;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.beetle.mp.cbl.copypassword.model.ImageTagModel;

import java.io.Serializable;
import java.util.List;

public class CopyPasswordModel implements Serializable {

  // 跳转地址
  @JSONField(name = "link")
  public String link;

  // 车源id
  @JSONField(name = "clueId")
  public String clueId;

  // 标题
  @JSONField(name = "title")
  public String title;

  @JSONField(name = "contentHtml")
  public String contentHtml;

  @JSONField(name = "priceHtml")
  public String price;

  //按钮文案
  @JSONField(name = "btnHtml")
  public String btnText;

  //按钮背景图
  @JSONField(name = "btnBgImgUrl")
  public String btnBgImgUrl;

  //车系图
  @JSONField(name = "carImgUrl")
  public String carImgUrl;

  /**
   * CopyPasswordServiceImpl.showDialog shows nothing when this equals 0.
   */
  @JSONField(name = "validStatus")
  public int validStatus;

  //车源标签
  @JSONField(name = "tags")
  public List<ImageTagModel> imageTags;
}
