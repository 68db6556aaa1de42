/*
 * A list of user entries, each holding a user name, IM uid and business line.
 */
package com.cylavik.im.model.remote.bean;

import java.io.Serializable;
import java.util.List;

public class LiveUserInfoListBean implements Serializable{

    public List<UserInfoData> userInfoData;

    /**
     * Static nested, so it can be created without an outer instance.
     */
    public static class UserInfoData implements Serializable{

        public String userName;
        public String imUid;
        public String businessLine;

    }
}
