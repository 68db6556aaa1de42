/*
 * Holds user profile fields read from JSON, plus a getName rule for what name to display.
 */
package com.oblalor.android.network.model.owner;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.UserService;

import java.util.Collections;
import java.util.List;

public class UserDetailModel {
  // 用户名字
  @JSONField(name = "userNickname")
  public String userName;

  // 用户头像
  @JSONField(name = "userAvatarUrl")
  public String avatarUrl;

  // 用户详情页url
  @JSONField(name = "goToUrl")
  public String detailUrl;

  // 标签列表
  @JSONField(name = "userLabel")
  public List<UserTagModel> tagList = Collections.emptyList();

  /**
   * A non-empty userName is returned without querying login state; otherwise a logged-in user gets
   * the empty or null userName back unchanged, and a logged-out user gets the fixed prompt text.
   */
  public String getName() {
    if (!TextUtils.isEmpty(userName)) { return userName; }
    boolean isLogin = Common.getInstance().getService(UserService.class).getLoginState().isLogin();
    if (isLogin) {
      return userName;
    } else {
      return "登录/注册";
    }
  }
}
