// Stand-in for the CUCC one-key login SDK's UiOauthListener, written from its caller JianYanOneKeyLoginManager: the
// outcome of the auth page, with the handler of the page (null when no page was shown). Its twin is OauthListener.
package com.sdk.base.api;

import com.sdk.base.framework.bean.OauthResultMode;
import com.sdk.mobile.handler.UiHandler;

public interface UiOauthListener {
    void onSuccess(OauthResultMode result, UiHandler handler);

    void onFailed(OauthResultMode result, UiHandler handler);
}
