// Stand-in for the CUCC one-key login SDK's OauthListener, written from its caller UiOauthManager: the outcome of the
// auth page, with the handler of the page (null when no page was shown).
package com.sdk.base.api;

import com.sdk.base.framework.bean.OauthResultMode;
import com.sdk.mobile.handler.UiOauthHandler;

public interface OauthListener {
    void onSuccess(OauthResultMode result, UiOauthHandler handler);

    void onFailed(OauthResultMode result, UiOauthHandler handler);
}
