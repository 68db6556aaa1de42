/*
 * Turns a tapped IM push into a launch of the main screen. It reads the chat message and its texts
 * from the intent extras, sends a push-click event carrying a JSON copy of the message, builds an
 * openNativeIM deep link with URL-encoded fields, and starts MainActivity with that link. It
 * finishes itself at once in every case, and starts nothing when the extras or the message are
 * missing.
 */
package com.oblalor.android.im;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.im.dealersdk.utils.LogUtils;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

import java.net.URLEncoder;

public class IMPushActivity extends Activity {

    private static final String TAG = IMPushActivity.class.getSimpleName();

    private ChatMsgEntity mChatMsgEntity;
    private long mConvId;
    private String mTitle;
    private String mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i(TAG, TAG + " onCreate enter");
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                mChatMsgEntity = (ChatMsgEntity) bundle.getSerializable("chat_msg");
                // mConvId only appears in the log; the link's toId comes from the message entity
                // instead.
                mConvId = bundle.getLong("conv_id", 0);
                mTitle = bundle.getString("title");
                mContent = bundle.getString("content");
                if (mChatMsgEntity != null) {
                    DLog.d(TAG, "recv chatMsg=" + mChatMsgEntity.toString());
                    DLog.d(TAG, "convId=" + mConvId + ",title=" + mTitle + ",content=" + mContent);
                    String businessType = "";
                    // The sender domain "13" maps to "1" and "4", "6" or "8" map to "2";
                    // TextUtils.equals accepts null, so any other or missing domain leaves
                    // businessType empty and the link ends up with an empty businessType value.
                    if (TextUtils.equals(mChatMsgEntity.getFromDomain(), "13")) {
                        businessType = "1";
                    } else if (TextUtils.equals(mChatMsgEntity.getFromDomain(), "4") ||
                            TextUtils.equals(mChatMsgEntity.getFromDomain(), "6") ||
                            TextUtils.equals(mChatMsgEntity.getFromDomain(), "8")) {
                        businessType = "2";
                    }

                    // The from and params objects are stored as JSON strings inside their parents,
                    // so the tracked message holds them string-encoded.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("action", "openNativeIM");
                    JSONObject jsonObjectParams = new JSONObject();
                    jsonObjectParams.put("cmdId", mChatMsgEntity.getCmdId());
                    jsonObjectParams.put("content", mContent);
                    jsonObjectParams.put("contentType", mChatMsgEntity.getConvType());
                    JSONObject fromObject = new JSONObject();
                    fromObject.put("domain", mChatMsgEntity.getFromDomain());
                    fromObject.put("uid", mChatMsgEntity.getFrom());
                    jsonObjectParams.put("from", fromObject.toString());
                    jsonObjectParams.put("fromName", mChatMsgEntity.getFromName());
                    jsonObjectParams.put("msgId", mChatMsgEntity.getMsgLocalId());
                    jsonObjectParams.put("title", mTitle);
                    jsonObjectParams.put("toId", mChatMsgEntity.getConvId());
                    jsonObject.put("params", jsonObjectParams.toString());
                    new CommonClickTrack(PageType.PUSH, IMPushActivity.class).putParams("message", jsonObject.toString()).setEventId("1217330727000002").commit();
                    // Numbers are turned into text by concatenating them with "". Every value
                    // except businessType goes through getValue, and businessType only ever holds
                    // "", "1" or "2". A null title or content comes back from getValue unchanged
                    // and is added to the link as the text null.
                    String imSchemeUrl = "cylavik://openapi/openNativeIM?fromName=" + getValue(mChatMsgEntity.getFromName()) + "&contentType=" + getValue(mChatMsgEntity.getConvType() + "") +
                            "&from=" + getValue(fromObject.toString()) + "&toId=" + getValue(mChatMsgEntity.getConvId() + "") + "&cmdId=" + getValue(mChatMsgEntity.getCmdId() + "") +
                            "&msgId=" + getValue(mChatMsgEntity.getMsgLocalId() + "") + "&title=" + getValue(mTitle) + "&businessType=" + businessType + "&content=" +
                            getValue(mContent);

                    Intent intentMain = new Intent(IMPushActivity.this, MainActivity.class);
                    if (!TextUtils.isEmpty(imSchemeUrl)) {
                        intentMain.setData(Uri.parse(imSchemeUrl));
                    }
                    // NEW_TASK is needed to start an activity from this one, CLEAR_TOP brings an
                    // existing MainActivity forward and closes the screens above it, and
                    // EXCLUDE_FROM_RECENTS keeps the new task out of the recents list.
                    intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intentMain.addCategory(Intent.CATEGORY_LAUNCHER);
                    startActivity(intentMain);
                }
            }
        }
        // Always reached, so this screen never stays open, whether or not a launch happened.
        finish();
    }

    /**
     * Form-encodes the value as UTF-8, so "a b&c" becomes "a+b%26c". Any exception, including the
     * NullPointerException that URLEncoder throws for null, makes it return the input unchanged.
     */
    private String getValue(String value) {
        String retValue = value;
        try {
            retValue = URLEncoder.encode(value, "UTF-8");
        } catch (Exception ex) {
            // 编码失败时返回原值
        }

        return retValue;
    }
}
