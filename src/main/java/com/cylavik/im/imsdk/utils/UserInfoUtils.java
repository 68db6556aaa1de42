/*
 * Classifies a user id into a role purely from the count of its decimal digits and, for ten-digit
 * ids, its last two digits. It is exposed through a lazily created singleton.
 */
package com.cylavik.im.imsdk.utils;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * @filedesc:角色类型判断
 */
public class UserInfoUtils {
    private static final String TAG = "UserInfoUtils";

    private Set<Long> mGetUserSet = new CopyOnWriteArraySet<>();

    /**
     * The holder class is loaded only on the first call, so the instance is created lazily and
     * class initialisation guards it against concurrent creation.
     */
    public static UserInfoUtils getInstance() {
        return UserInfoUtils.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final UserInfoUtils INSTANCE = new UserInfoUtils();
    }

    //0-普通用户,1-多人会话，2-机器人,3-未知
    public int getRoleTypeById(long toUserId) {
        int ret = 3;
        // The digit count comes from the decimal string, so for a negative id the minus sign is
        // counted too. Example: 12345678 (8 digits) gives 0, 12345678901 (11) gives 1, 1234567801
        // (10, ends in 01) gives 2, and 123456789 (9) gives 3.
        int len = String.valueOf(toUserId).length();
        if (len <= 8) {
            ret = 0;
        } else if (len > 10) {
            ret = 1;
        } else if (len == 10 && toUserId % 100 == 1) {
            ret = 2;
        }
        return ret;
    }

    public boolean isGroupRobot(long id) {
        boolean isrole = false;
        if (getRoleTypeById(id) == 2) {
            isrole = true;
        }
        return isrole;
    }

    public boolean isUser(long id) {
        boolean isrole = false;
        if (getRoleTypeById(id) == 0) {
            isrole = true;
        }
        return isrole;
    }

}
