/*
 * Click statistics event for login and sign-up, always reported under event id 92270478 with
 * login_class and isSignUp, and with source only when it is built from an activity.
 */
package com.torsavex.cylavik.mp.uc;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;

/**
 * 登陆/注册统计
 *
 */
public class LoginBehaviorTrack extends BaseStatisticTrack {

    public LoginBehaviorTrack(Activity activity, String loginClass, String source) {
        super(StatisticTrack.StatisticTrackType.CLICK, null, activity.hashCode(), activity.getClass().getName());
        //登陆接口类型
        putParams("login_class", loginClass);
        putParams("source", source);
        // isSignUp is "0" when the user data marks the user as registered and "1" otherwise.
        putParams("isSignUp", UserServiceImpl.getInstance().getUserData().isRegistered ? "0" : "1");//有无登陆过

    }

    /**
     * Without an activity the key is 0 and the class name is empty, login_class is fixed to "1",
     * and no source parameter is added.
     */
    public LoginBehaviorTrack() {
        super(StatisticTrack.StatisticTrackType.CLICK, null, 0, "");
        //登陆接口类型
        putParams("login_class", "1");
        putParams("isSignUp", UserServiceImpl.getInstance().getUserData().isRegistered ? "0" : "1");//有无登陆过
    }

    @Override
    public String getEventId() {
        return "92270478";
    }

}
