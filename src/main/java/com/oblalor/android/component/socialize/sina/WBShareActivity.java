/*
 * Handles the Weibo share result passed to onResponse. The value in baseResp.b picks a tracking
 * call, an optional JavaScript callback and a toast. A broadcast then reports success or failure,
 * and the activity closes.
 */
package com.oblalor.android.component.socialize.sina;

import android.content.Intent;

import com.oblalor.android.component.socialize.BaseWBShareActivity;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.utils.ShareHelper;
import com.oblalor.android.utils.ToastUtil;
import com.sina.weibo.sdk.api.BaseResponse;
import com.sina.weibo.sdk.api.IWeiboHandler;

public class WBShareActivity extends BaseWBShareActivity implements IWeiboHandler.Response {

    private static final String CHANNEL_WEIBO = "Weibo";

    public static final String INTENT_MSG_SUCCESS = "share_success";

    public static final String INTENT_MSG_FAIL = "share_failed";

    @Override
    public void onResponse(BaseResponse baseResp) {
        // Values 0, 1 and 2 each log a share with that same number. Only 0 and 2 call callbackJs,
        // so case 1 reports nothing to JavaScript. Any other value skips the switch.
        switch (baseResp.b) {
            case 0:
                ShareHelper.getInstance().trackShare(CHANNEL_WEIBO, 0);
                ShareHelper.getInstance().callbackJs(true);
                ToastUtil.showToast(getString(R.string.errcode_success));
                break;
            case 1:
                ShareHelper.getInstance().trackShare(CHANNEL_WEIBO, 1);
                ToastUtil.showToast(getString(R.string.errcode_cancel));
                break;
            case 2:
                ShareHelper.getInstance().trackShare(CHANNEL_WEIBO, 2);
                ShareHelper.getInstance().callbackJs(false);
                ToastUtil.showToast(getString(R.string.errcode_fail));
                break;
        }

        Intent wbIntent = new Intent();
        wbIntent.setAction("ShareActivity_Msg");
        wbIntent.putExtra("channelName", "微博分享");
        // Only 0 counts as success; 1, 2 and any other value all broadcast share_failed.
        if (baseResp.b == 0) {
            wbIntent.putExtra("result", INTENT_MSG_SUCCESS);
        } else {
            wbIntent.putExtra("result", INTENT_MSG_FAIL);
        }
        sendBroadcast(wbIntent);
        // The base handler runs only after the broadcast is sent, and finish() closes the activity
        // last.
        super.onResponse(baseResp);
        finish();
    }

}
