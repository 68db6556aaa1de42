// Stand-in for the in-app one-key login SDK (jianyan): holds the listener of the one-key login's outcome, written from its callers:
// JianYanOneKeyLoginManager creates it with its listener and keeps no reference to it, and the auth pages
// (JianYanOneKeyLoginActivity, JianYanPreCodeActivity) reach that listener through getOnlidelistener().
package com.ralvevan.jianyansdk.callback;

public class JianYanRequireHandle {
    private static JianYanOnRequireRefreshCallBack listener;

    public JianYanRequireHandle(JianYanOnRequireRefreshCallBack callBack) {
        listener = callBack;
    }

    public static JianYanOnRequireRefreshCallBack getOnlidelistener() {
        return listener;
    }
}
