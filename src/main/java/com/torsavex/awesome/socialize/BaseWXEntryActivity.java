/*
 * Handles WeChat callback intents with no UI of its own. onCreate passes the intent and an event
 * handler to WeiXinShare.handleIntent, then finishes. When a response arrives, the handler maps
 * its error code to a message resource and a result code. It broadcasts the outcome under
 * ACTION_SHARE, reports it to SocializeService's share listener with the current action, and
 * finishes the activity.
 */
package com.torsavex.awesome.socialize;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torsavex.awesome.socialize.model.SocializeModel;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class BaseWXEntryActivity extends AppCompatActivity {

    /**
     * Receivers of the broadcast sent from onResp match on this action and these extra keys.
     */
    public static final String ACTION_SHARE = "ShareActivity_Msg";
    public static final String EXTRA_CHANNEL_NAME = "channelName";
    public static final String EXTRA_RESULT = "result";
    public static final String INTENT_MSG_SUCCESS = "share_success";//消息参数：成功
    public static final String INTENT_MSG_CANCEL = "share_cancel";//消息参数：取消
    public static final String INTENT_MSG_FAIL = "share_failed";//消息参数：失败
    private static final String CHANNEL_WEICHAT = "Weichat";

    private IWXAPIEventHandler mIWXAPIEventHandler = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq req) {
            String share_render_log = req.toString();
        }

        @Override
        public void onResp(BaseResp resp) {
            // clickType starts at 2 (failure), so any unmatched code reports failure.
            // ERR_AUTH_DENIED also gives 2; only its message, errcode_deny, differs from the
            // default case.
            int msgId = R.string.errcode_success;
            int clickType = 2; // 0为成功，1为取消，2为失败
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    msgId = R.string.errcode_deny;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    msgId = R.string.errcode_cancel;
                    clickType = 1;
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    msgId = R.string.errcode_success;
                    clickType = 0;
                    break;
                default:
                    clickType = 2;
                    msgId = R.string.errcode_fail;
                    break;
            }

            Intent intent = new Intent();
            intent.setAction(ACTION_SHARE);
            intent.putExtra(EXTRA_CHANNEL_NAME, "微信分享");
            // Uses the same three-way split as clickType: ERR_OK gives share_success,
            // ERR_USER_CANCEL gives share_cancel, and every other code gives share_failed.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                intent.putExtra(EXTRA_RESULT, INTENT_MSG_SUCCESS);
            } else if (BaseResp.ErrCode.ERR_USER_CANCEL == resp.errCode) {
                intent.putExtra(EXTRA_RESULT, INTENT_MSG_CANCEL);
            } else {
                intent.putExtra(EXTRA_RESULT, INTENT_MSG_FAIL);
            }
            sendBroadcast(intent);

            SocializeModel.ActionModel action = SocializeService.getInstance().getCurrentAction();
            // With no current action, this falls back to type "share-wx-friend" and id 1. The
            // message resource is resolved to text with getString before it is passed on.
            SocializeService.getInstance().shareListener.onShareResponse(clickType, action != null ? action.type : "share-wx-friend", action != null ? action.id : 1, getString(msgId));
            BaseWXEntryActivity.this.finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exceptions from handling the intent are swallowed so the activity still reaches
        // finish().
        try {
            WeiXinShare.handleIntent(this, mIWXAPIEventHandler);
        } catch (Exception e) {
        }
        finish();
    }
}
