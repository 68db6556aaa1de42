// Stand-in for the CUCC one-key login SDK's handler of its auth page, written from its callers (JianYanOneKeyLoginManager,
// OneKeyLoginService), which close the page through it. No auth page ships with this app (UiOauthManager in
// com.sdk.mobile.manager.login.cucc hands a null handler), so nothing here has a page to close.
package com.sdk.mobile.handler;

public class UiHandler {
    public void disMiss() {
    }

    public void finish() {
    }
}
