/*
 * Records a login click event under a fixed event id, with no page type. Both constructors read
 * UserHelper while the object is being built, to mark whether the current user is new.
 */
package com.oblalor.android.statistic.track.login_behavior;

import android.app.Activity;

import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.cylavik.statistic.StatisticTrack;

/**
 * 登录行为打点
 */
public class LoginBehaviorTrack extends BaseStatisticTrack {
    @Override
    public String getEventId() {
        return "92270478";
    }

    public LoginBehaviorTrack(Activity activity, String loginClass, String source) {
        super(StatisticTrack.StatisticTrackType.CLICK, null, activity.hashCode(), activity.getClass().getName());
        putParams("login_class", loginClass);
        putParams("source", source);
        // isSignUp is the inverse of isRegistered: a registered user gives "0" and anyone else
        // gives "1".
        putParams("isSignUp", UserHelper.getInstance().isRegistered() ? "0" : "1"); // 是否是新用户
    }

    /**
     * Passes a hash of 0 and an empty class name, fixes login_class to "1" and sets no source key.
     */
    public LoginBehaviorTrack() {
        super(StatisticTrack.StatisticTrackType.CLICK, null, 0, "");
        putParams("login_class", "1");
        putParams("isSignUp", UserHelper.getInstance().isRegistered() ? "0" : "1"); // 是否是新用户
    }
}
