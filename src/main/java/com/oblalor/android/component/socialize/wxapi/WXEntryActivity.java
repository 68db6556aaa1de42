/*
 * Receives the WeChat SDK response after a share, shows a toast for the outcome and broadcasts the
 * outcome so other screens can react. onResp picks a message resource from errCode, then sends an
 * intent with action ACTION_SHARE, a fixed channel name and a result extra, and only then hands
 * the response to the base class. Requests are ignored.
 */
package com.oblalor.android.component.socialize.wxapi;

import android.content.Intent;
import android.widget.Toast;

import com.oblalor.android.component.socialize.BaseWXEntryActivity;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.utils.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat share entry activity, broadcasts the share result
 *
 */

public class WXEntryActivity extends BaseWXEntryActivity {

    /**
     * Receivers filter on this action; the EXTRA_RESULT value is one of the three INTENT_MSG
     * constants below.
     */
    public static final String ACTION_SHARE = "ShareActivity_Msg";
    public static final String EXTRA_CHANNEL_NAME = "channelName";
    public static final String EXTRA_RESULT = "result";
    public static final String INTENT_MSG_SUCCESS = "share_success"; // success
    public static final String INTENT_MSG_FAIL = "share_failed"; // error
    public static final String INTENT_MSG_CANCEL = "share_cancel";// cancel

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        int stringId;
        // The toast and the broadcast classify codes differently: ERR_AUTH_DENIED gets its own
        // toast text but falls into the else branch below, so it is broadcast as share_failed like
        // any code other than OK or cancel.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                stringId = R.string.errcode_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                stringId = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                stringId = R.string.errcode_deny;
                break;
            default:
                stringId = R.string.errcode_unknown;
                break;
        }
        Toast.makeText(this, stringId, Toast.LENGTH_LONG).show();

        Intent mIntent = new Intent();
        mIntent.setAction(ACTION_SHARE);
        mIntent.putExtra(EXTRA_CHANNEL_NAME, "微信分享");
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            mIntent.putExtra(EXTRA_RESULT, INTENT_MSG_SUCCESS);
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            mIntent.putExtra(EXTRA_RESULT, INTENT_MSG_CANCEL);
        } else {
            mIntent.putExtra(EXTRA_RESULT, INTENT_MSG_FAIL);
        }
        // The broadcast goes out before super.onResp, so receivers are notified whatever the base
        // class does next.
        sendBroadcast(mIntent);
        LogUtils.d("WXEntryActivity", "分享完成，发送广播");
        super.onResp(baseResp);
    }
}
