/*
 * Maps custom chat messages to view types and row presenters by parsing each message's content as
 * JSON and then parsing its nested customContent string. Card type 34 gives the sale reception
 * card and type 49 the appraisal card in both getItemViewType and getCustomMsgPresenter. Any other
 * type, or content that fails to parse, falls back to view type 0 and the unsupported-message
 * presenter.
 */
package com.oblalor.android.im.chatPresenter;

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

	private static final String TAG = CustomMsgAdapter.class.getSimpleName();

	private MessageAdapter messageAdapter;

	/**
	 * View types come from a shared counter in declaration order: 1001 and 1002 are reserved, 1003
	 * is the sale reception card and 1004 is the appraisal card.
	 */
	public static int viewTypeCounter = 1000;
	public static final int viewTypeReserved1 = ++viewTypeCounter;
	public static final int viewTypeReserved2 = ++viewTypeCounter;

	// 接待卡片
	public static final int viewTypeSaleReception = ++viewTypeCounter;
	// 评价卡片
	public static final int viewTypeAppraise = ++viewTypeCounter;

	@Override
	public void setMessageAdapter(MessageAdapter messageAdapter) {
		this.messageAdapter = messageAdapter;
	}

	@Override
	public int getItemViewType(ChatMsgEntity item) {
		try {
			JSONObject itemObject = new JSONObject(item.getContent());
			// customContent is stored as a JSON string inside the outer object, so it has to be
			// parsed a second time.
			JSONObject customContent = new JSONObject(itemObject.getString("customContent"));
			String customCardType = customContent.optString("customCardType");

			if (TextUtils.equals(customCardType, "34")) {
				return viewTypeSaleReception;
			} else if (TextUtils.equals(customCardType, "49")) {
				return viewTypeAppraise;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return 0;
	}

	@Override
	public BaseChatRowPresenter getCustomMsgPresenter(ChatMsgEntity item) {
		try {
			Log.d(TAG, "message :" + (item == null ? "" : item.toString()));

			JSONObject mItemObject = new JSONObject(item.getContent());
			JSONObject customContent = new JSONObject(mItemObject.getString("customContent"));
			String cardCode = customContent.optString("cardCode");
			String customCardType = customContent.optString("customCardType");

			// A presenter is chosen only for the car_custom_card code, while getItemViewType
			// checks the card type alone.
			switch (cardCode) {
				case "car_custom_card":
					if (TextUtils.equals(customCardType, "34")) {
						return new ChatCardSaleReceptionPresenter();
					} else if (TextUtils.equals(customCardType, "49")) {
						return new ChatCardAppraisePresenter();
					} else {
						return new ChatUnSupportPresenter();
					}

				default:
					return new ChatUnSupportPresenter();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return new ChatUnSupportPresenter();

	}

	@Override
	public int getViewTypeCount() {
		return 5;
	}


}
