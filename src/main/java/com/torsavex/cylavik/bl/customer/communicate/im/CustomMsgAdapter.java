/*
 * Maps custom IM messages to a chat-row presenter and a list view type. It does this by parsing
 * the message content twice: once for the outer JSON, and again for the nested "customContent"
 * JSON string. Both methods branch on the same customCardType strings "34", "49" and "55", so the
 * card layouts and view-type constants stay paired.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import android.text.TextUtils;

import com.cylavik.im.dealersdk.adapter.MessageAdapter;
import com.cylavik.im.dealersdk.chatrow.presenter.BaseChatRowPresenter;
import com.cylavik.im.dealersdk.chatrow.presenter.ChatUnSupportPresenter;
import com.cylavik.im.dealersdk.listener.ICustomMsgAdapter;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomMsgAdapter implements ICustomMsgAdapter {
    private static final String logTag = "CustomMsgAdapter";
    private MessageAdapter messageAdapter;
    /**
     * View types count up from 1001: the two demo types are 1001 and 1002, sale reception is 1003,
     * appraise is 1004 and the structured card is 1005.
     */
    public static final int MESSAGE_TYPE_SENT_DEMO = 1000 + 1;
    public static final int MESSAGE_TYPE_RECV_DEMO = MESSAGE_TYPE_SENT_DEMO + 1;
    public static final int MESSAGE_TYPE_SALED_RECEPTION = MESSAGE_TYPE_RECV_DEMO + 1;
    public static final int MESSAGE_TYPE_APPRAISE_RECEPTION = MESSAGE_TYPE_SALED_RECEPTION + 1;
    public static final int MESSAGE_TYPE_STRUCT_CARD = MESSAGE_TYPE_APPRAISE_RECEPTION + 1;
    public static int MESSAGE_TYPE_BASE = MESSAGE_TYPE_STRUCT_CARD;
    /**
     * Reported through getViewTypeCount as the number of distinct view types.
     */
    public static final int TYPE_COUNT = 6;


    public CustomMsgAdapter() {
    }

    @Override
    public BaseChatRowPresenter getCustomMsgPresenter(ChatMsgEntity message) {
        BaseChatRowPresenter presenter = null;

        try {
            Log.d(logTag, "message :" + (message == null ? "" : message.toString()));

            // A null message or missing "customContent" throws here, and the catch below turns it
            // into the unsupported-message presenter.
            JSONObject obj = new JSONObject(message.getContent());
            String customcontent = obj.getString("customContent");
            JSONObject customObj = new JSONObject(customcontent);
            String cardCode = customObj.optString("cardCode");
            String customCardType = customObj.optString("customCardType");

            // Only the "car_custom_card" code is checked for card types; any other code, including
            // the "" that optString gives for a missing key, falls to the unsupported presenter.
            switch (cardCode) {
                case "car_custom_card": {
                    if (TextUtils.equals(customCardType, "34")) {
                        presenter = new ChatCardSaleReceptionPresenter();
                    } else if(TextUtils.equals(customCardType, "49")) {
                        presenter = new ChatCardAppraisePresenter();
                    } else if(TextUtils.equals(customCardType, "55")) {
                        presenter = new StructCardPresenter();
                    } else {
                        presenter = new ChatUnSupportPresenter();
                    }
                    break;
                }
                default: {
                    presenter = new ChatUnSupportPresenter();
                    break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            presenter = new ChatUnSupportPresenter();
        }

        return presenter;
    }

    @Override
    public int getItemViewType(ChatMsgEntity message) {
        try {
            JSONObject obj = new JSONObject(message.getContent());
            String customcontent = obj.getString("customContent");
            JSONObject customObj = new JSONObject(customcontent);
            String customCardType = customObj.optString("customCardType");
            if (TextUtils.equals(customCardType, "34")) {
                return MESSAGE_TYPE_SALED_RECEPTION;
            } else if(TextUtils.equals(customCardType, "49")) {
                return MESSAGE_TYPE_APPRAISE_RECEPTION;
            } else if(TextUtils.equals(customCardType, "55")) {
                return MESSAGE_TYPE_STRUCT_CARD;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public void setMessageAdapter(MessageAdapter messageAdapter) {
        this.messageAdapter = messageAdapter;
    }
}
