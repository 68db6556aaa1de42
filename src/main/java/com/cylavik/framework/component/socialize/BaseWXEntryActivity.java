/*
 * Receives the WeChat SDK's share result and relays it. initViews hands the incoming intent to
 * WeiXinShare.handleIntent together with an event handler, then finishes the activity. When onResp
 * runs, it turns the error code into a toast message and a numeric status, broadcasts the outcome
 * under ACTION_SHARE, and passes the status and a channel name to SocializeServiceImpl's
 * responseListener. That listener then notifies the caller and records tracking.
 */
package com.cylavik.framework.component.socialize;

import android.content.Intent;
import android.os.Bundle;

import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.framework.component.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * UI结果回调
 */
public class BaseWXEntryActivity extends GZBaseActivity {

    /**
     * Action and extra keys of the result broadcast; receivers outside this class read the result
     * extra as one of the three INTENT_MSG values.
     */
    public static final String ACTION_SHARE = "ShareActivity_Msg";
    public static final String EXTRA_CHANNEL_NAME = "channelName";
    public static final String EXTRA_RESULT = "result";
    public static final String INTENT_MSG_SUCCESS = "share_success";
    public static final String INTENT_MSG_CANCEL = "share_cancel";
    public static final String INTENT_MSG_FAIL = "share_failed";

    private static final String CHANNEL_WEICHAT = "Weichat";

    @Override
    public PageType getTrackingPageType() {
        return PageType.SHARE;
    }

    private IWXAPIEventHandler mIWXAPIEventHandler = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq baseReq) {
        }

        @Override
        public void onResp(BaseResp baseResp) {
            // Status codes match the Weibo and QQ callbacks in SocializeServiceImpl: 0 success, 1
            // cancel, 2 for auth denied or any other error code.
            int reslut = R.string.errcode_success;
            int status = 0;
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    reslut = R.string.errcode_success;
                    status = 0;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    reslut = R.string.errcode_cancel;
                    status = 1;
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    reslut = R.string.errcode_deny;
                    status = 2;
                    break;
                default:
                    reslut = R.string.errcode_fail;
                    status = 2;
                    break;
            }

            ToastUtil.showActionToast(getString(reslut));

            Intent intent = new Intent();
            intent.setAction(ACTION_SHARE);
            intent.putExtra(EXTRA_CHANNEL_NAME, "微信分享");
            // The broadcast uses its own three-way split, so an auth denial is reported as
            // INTENT_MSG_FAIL, the same as any other failure.
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                intent.putExtra(EXTRA_RESULT, INTENT_MSG_SUCCESS);
            } else if (BaseResp.ErrCode.ERR_USER_CANCEL == baseResp.errCode) {
                intent.putExtra(EXTRA_RESULT, INTENT_MSG_CANCEL);
            } else {
                intent.putExtra(EXTRA_RESULT, INTENT_MSG_FAIL);
            }
            sendBroadcast(intent);

            // 这里返回分享结果
            SocializeServiceImpl.getInstance().responseListener.onResponse(status, CHANNEL_WEICHAT);

            // Closes the entry activity once the toast, broadcast and listener call are done.
            finish();
        }
    };

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Any exception from intent handling is swallowed, so a malformed intent only closes the
        // activity without a result being reported.
        try {
            WeiXinShare.handleIntent(this, mIWXAPIEventHandler);
        } catch (Exception e) {
            // IGNORE
        }

        // Runs right after handleIntent returns, whether or not onResp was called; onResp also
        // finishes on its own path.
        finish();
    }
}
