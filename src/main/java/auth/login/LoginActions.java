/*
 * Declares login page operations plus access to its AuthResult callback.
 */
package auth.login;

import auth.core.Callback2;
import sdk.verify.internal.model.AuthResult;

/**
 * 登陆
 */
public interface LoginActions {
    String getFakeNumber();
    void cancelLogin();
    void customizeLogin();
    void doOtherLogin();
    Callback2<AuthResult> getCallback();
}
