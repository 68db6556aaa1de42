// Stand-in for the in-app one-key login SDK (jianyan): the outcome of a request to its server under the package name
// that JianYanOneKeyLoginManager imports; the same callback as com.ralvevan.jianyansdk.net.ApiCallback.
package com.ralvevan.jianyansdk.network;

public interface ApiCallback extends com.ralvevan.jianyansdk.net.ApiCallback {
}
