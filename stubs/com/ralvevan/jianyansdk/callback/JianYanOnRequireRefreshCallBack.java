// Stand-in for the in-app one-key login SDK (jianyan): told the outcome of a one-key login step, written from its caller
// JianYanOneKeyLoginManager, which hands the status and result on to its listener.
package com.ralvevan.jianyansdk.callback;

public interface JianYanOnRequireRefreshCallBack {
    void OnRequire(int status, String result);
}
