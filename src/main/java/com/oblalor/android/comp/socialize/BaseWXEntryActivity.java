/*
 * Receives WeChat SDK callbacks. onCreate passes this activity's intent to the shared
 * WeixinShareHelper, with the activity as its IWXAPIEventHandler, and then finishes. Requests are
 * ignored. For responses, errCode is mapped to the app's result code, logged under the "weixin"
 * tag, and reported with a share label to ShareManager's listener when one is set.
 */
package com.oblalor.android.comp.socialize;

import android.os.Bundle;
import android.util.Log;

import com.oblalor.android.base.log.Logger;
import com.oblalor.android.main.MainActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class BaseWXEntryActivity extends MainActivity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeixinShareHelper.getInstance(this).handleIntent(this, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 1:成功 2:取消 3:失败
        int resultCode = 3;
        Logger.d("weixin", "onResp called");
        // ERR_OK becomes 1 and ERR_USER_CANCEL becomes 2. ERR_AUTH_DENIED and any other code keep
        // 3 and differ only in what is logged.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                Logger.d("weixin", "ERR_OK");
                resultCode = 1;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Logger.d("weixin", "ERR_USER_CANCEL");
                resultCode = 2;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Logger.d("weixin", "ERR_AUTH_DENIED");
                break;
            default:
                Logger.d("weixin", "default");
                break;
        }
        if(ShareManager.getShareListener() != null) {
            Log.e("weixin", "ShareResponseListener callback");
            ShareManager.getShareListener().onShareResult(resultCode, "微信分享");
        }

        // Finishes whether or not a listener was registered.
        finish();
    }
}
