// Stand-in for the MobTech common SDK (com.mob.MobSDK), written from its callers LoginImplMob,
// LoginImplBindMob, LoginImplMultiCustom and LoginImplMultiCustomV1/V2. No MobTech SDK is in this
// build: it holds no app key (getAppkey gives null) and names no SDK version.
package com.mob;

public class MobSDK {

    public static final String SDK_VERSION_NAME = "stand-in";

    private MobSDK() {
    }

    public static String getAppkey() {
        return null;
    }
}
