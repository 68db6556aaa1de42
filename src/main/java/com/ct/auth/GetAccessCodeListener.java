package com.ct.auth;

/**
 * Receives the result of {@link CtAuth#getAccessCode}: the server's JSON answer carrying the
 * access code, or the error.
 */
public interface GetAccessCodeListener {

    void onResult(String result);
}
