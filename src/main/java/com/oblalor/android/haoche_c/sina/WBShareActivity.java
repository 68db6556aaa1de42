/*
 * Receives the Weibo share response, shows a toast chosen by its result value, broadcasts the
 * outcome on action "ShareActivity_Msg" with the channel name, then hands the response to the base
 * class and closes.
 */
package com.oblalor.android.haoche_c.sina;

import android.content.Intent;
import android.widget.Toast;

import com.oblalor.android.component.socialize.BaseWBShareActivity;
import com.sina.weibo.sdk.api.c_2;
import com.sina.weibo.sdk.api.d;
import com.sina.weibo.sdk.api.f;

public class WBShareActivity extends BaseWBShareActivity implements f.a_2 {
    public static d mWeiboAPI;
    public static final String INTENT_MSG_SUCCESS = "share_success";
    public static final String INTENT_MSG_FAIL = "share_failed";

    public WBShareActivity() {
    }

    @Override
    public void onResponse(c_2 baseResp) {
        // Values other than 0, 1 and 2 show no toast but are still broadcast.
        switch (baseResp.b) {
            case 0:
                Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
                break;

            case 1:
                Toast.makeText(this, "取消分享", Toast.LENGTH_LONG).show();
                break;

            case 2:
                Toast.makeText(this, "分享失败", Toast.LENGTH_LONG).show();
                break;

            default:
                break;
        }

        //发送分享结果广播
        Intent shareIntent = new Intent();
        shareIntent.setAction("ShareActivity_Msg");
        shareIntent.putExtra("channelName", "微博分享");

        // Only 0 counts as success; 1, which shows the cancel toast, is broadcast as share_failed
        // like 2.
        if (baseResp.b == 0) {
            shareIntent.putExtra("result", INTENT_MSG_SUCCESS);
        } else {
            shareIntent.putExtra("result", INTENT_MSG_FAIL);
        }
        sendBroadcast(shareIntent);

        super.onResponse(baseResp);
        // Finishes after the base class has seen the response, so the activity never stays open
        // past one result.
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
