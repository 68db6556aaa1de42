// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): the joining user, written from
// its caller VolcRtcRoom (user id and the business-info JSON); kept as given.
package com.ss.evrilix.engine;

public class UserInfo {

    public final String uid;
    public final String extraInfo;

    public UserInfo(String uid, String extraInfo) {
        this.uid = uid;
        this.extraInfo = extraInfo;
    }
}
