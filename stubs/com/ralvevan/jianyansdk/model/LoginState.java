// Stand-in for the in-app one-key login SDK (jianyan): the auth page's login state, written from its caller
// JianYanOneKeyLoginActivity, which clears its token and message.
package com.ralvevan.jianyansdk.model;

public class LoginState {
    private String token;
    private String message;

    public void setToken(String token) {
        this.token = token;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
