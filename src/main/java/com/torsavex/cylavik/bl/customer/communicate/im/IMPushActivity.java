/*
 * Turns a tapped IM push notification into navigation. onCreate reads the chat message,
 * conversation id, title and content from the launching intent's extras, records a tracking event
 * describing the message, then routes to the main index page with an openNativeIM deep link built
 * from the same fields. The activity shows nothing itself and finishes at the end of onCreate.
 * When the intent, its extras or the chat_msg entry is missing, it only finishes. getValue
 * URL-encodes each query value placed in the link.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.DLog;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.cylavik.im.dealersdk.utils.LogUtils;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

import java.net.URLEncoder;

public class IMPushActivity extends Activity {
    private static final String TAG = IMPushActivity.class.getSimpleName();
    //推送消息
    private ChatMsgEntity mChatMsgEntity;
    /**
     * Read from the extras (0 when absent) but only written to the log; the link's toId comes from
     * the message entity instead.
     */
    private long mConvId;
    private String mTitle;
    private String mContent;


    /**
     * Encodes with UTF-8 so characters such as & and = in a name or title cannot split the query
     * string; if encoding throws, the value is returned as it came in, unencoded.
     */
    private String getValue(String s) {
        try {
            s = URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
        }
        return s;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i(TAG, TAG + " onCreate enter");
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                mChatMsgEntity = (ChatMsgEntity) bundle.getSerializable("chat_msg");
                mConvId = bundle.getLong("conv_id", 0);
                mTitle = bundle.getString("title");
                mContent = bundle.getString("content");
                if (null != mChatMsgEntity) {
                    DLog.e(TAG, "recv chatMsg=" + mChatMsgEntity.toString());
                    DLog.e(TAG, "convId=" + mConvId + ",title=" + mTitle + ",content=" + mContent);
                    // Stays empty for any other from-domain, so the link then carries
                    // businessType= with no value; this value is added to the link without
                    // encoding and is not part of the tracking payload.
                    String businessType = "";
                    if (TextUtils.equals(mChatMsgEntity.getFromDomain(), "13")) {
                        businessType = "1";
                    } else if (TextUtils.equals(mChatMsgEntity.getFromDomain(), "4") ||
                            TextUtils.equals(mChatMsgEntity.getFromDomain(), "6") ||
                            TextUtils.equals(mChatMsgEntity.getFromDomain(), "8")) {
                        businessType = "2";
                    }

                    // In the tracking payload, params and from are nested as JSON strings rather
                    // than objects, so a reader must parse them a second time.
                    JSONObject paramsJson = new JSONObject();
                    paramsJson.put("action", "openNativeIM");

                    JSONObject paramJson = new JSONObject();
                    paramJson.put("cmdId", mChatMsgEntity.getCmdId());
                    paramJson.put("content", mContent);
                    paramJson.put("contentType", mChatMsgEntity.getConvType());
                    JSONObject fromJson = new JSONObject();
                    fromJson.put("domain", mChatMsgEntity.getFromDomain());
                    fromJson.put("uid", mChatMsgEntity.getFrom());
                    paramJson.put("from", fromJson.toString());
                    paramJson.put("fromName", mChatMsgEntity.getFromName());
                    paramJson.put("msgId", mChatMsgEntity.getMsgLocalId());
                    paramJson.put("title", mTitle);
                    paramJson.put("toId", mChatMsgEntity.getConvId());

                    paramsJson.put("params", paramJson.toString());

                    TrackingHelper.track(new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.PUSH.getName(), "", IMPushActivity.class.getSimpleName())
                            .put("message", paramsJson.toString())
                            .setEventId("1217330727000002")
                            .getParams());
                    // Carries the same fields as the tracking payload, each URL-encoded; numeric
                    // fields are turned into strings with "" + first, so a convType of 3 is sent
                    // as 3.
                    String deeplink = "cylavik://openapi/openNativeIM?fromName=" + getValue(mChatMsgEntity.getFromName())
                            + "&contentType=" + getValue("" + mChatMsgEntity.getConvType())
                            + "&from=" + getValue(fromJson.toString())
                            + "&toId=" + getValue("" + mChatMsgEntity.getConvId())
                            + "&cmdId=" + getValue("" + mChatMsgEntity.getCmdId())
                            + "&msgId=" + getValue("" + mChatMsgEntity.getMsgLocalId())
                            + "&title=" + getValue(mTitle)
                            + "&businessType=" + businessType
                            + "&content=" + getValue(mContent);
                    if (!TextUtils.isEmpty(deeplink)) {
                        ARouter.getInstance().build("/main/index").withFlags(343932928).setUri(Uri.parse(deeplink)).navigation();
                    } else {
                        ARouter.getInstance().build("/main/index").withFlags(343932928).navigation();
                    }
                }
            }
        }
        // Reached whether or not navigation happened, so the activity does not stay open after
        // handing off.
        finish();
    }
}
