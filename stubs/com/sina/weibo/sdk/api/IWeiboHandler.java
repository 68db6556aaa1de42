// Stand-in for the Sina Weibo share SDK (old obfuscated build): response handler.
package com.sina.weibo.sdk.api;

public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse response);
    }
}
