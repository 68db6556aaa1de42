// Stand-in for the in-app one-key login SDK (jianyan): the signature of a request's parameter text, written from its callers
// (JianYanOneKeyLoginManager, JianYanOneKeyLoginActivity, JianYanPreCodeActivity). The SDK's signing is its own and
// does not ship here: no signature is made (null), as no request leaves the app (see HttpPoster).
package com.ralvevan.jianyansdk.utils;

public final class SignUtils {
    private SignUtils() {
    }

    public static String sign(String text) {
        return null;
    }
}
