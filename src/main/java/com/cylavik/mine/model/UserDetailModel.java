/*
 * User profile header data parsed from JSON; getName supplies a prompt when no nickname is
 * present.
 */
package com.cylavik.mine.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.UserService;

import java.util.Collections;
import java.util.List;

/**
 * 功能描述：用户信息
 */
public class UserDetailModel {

    @JSONField(name = "userAvatarUrl")
    public String avatarUrl;

    @JSONField(name = "goToUrl")
    public String detailUrl;

    @JSONField(name = "userNickname")
    public String userName;

    @JSONField(name = "userLabel")
    public List<UserTagModel> tagList = Collections.EMPTY_LIST;

    /**
     * An empty nickname with a logged-out user gives the login/register prompt; an empty nickname
     * for a logged-in user is returned as it is, null or empty.
     */
    public String getName() {
        if (TextUtils.isEmpty(userName)) {
            Common.getInstance();
            if (!Common.getService(UserService.class).getUserInfo().isLogin()) {
                return "登录/注册";
            }
        }
        return userName;
    }
}
