/*
 * Describes one user label, with its text and its icon URL, as read from JSON.
 */
package com.oblalor.android.network.model.owner;

import com.alibaba.fastjson.annotation.JSONField;

public class UserTagModel {

  /**
   * 标签文本
   */
  @JSONField(name = "labelTitle")
  public String content;

  /**
   * 标签icon图
   */
  @JSONField(name = "iconUrl")
  public String iconUrl;
}
