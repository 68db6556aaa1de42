// Stand-in for the in-app one-key login SDK (jianyan): encryption of the access token with the server's public key, written from
// its callers (JianYanOneKeyLoginManager, JianYanOneKeyLoginActivity), which catch a failure and go on without the
// token. The SDK's encryption does not ship here: it always fails.
package com.ralvevan.jianyansdk.utils;

public final class EncryptUtils {
    private EncryptUtils() {
    }

    public static String encrypt(String text, String publicKey) throws Exception {
        throw new UnsupportedOperationException("the one-key login SDK's encryption is not available");
    }
}
