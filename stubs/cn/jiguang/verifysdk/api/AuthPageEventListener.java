// Stand-in for the JiGuang verification (one-key login) SDK: events of the login page (never shown here).
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
