package com.torsavex.awesome.messagecenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.torsavex.awesome.messagecenter.callback.OnBundleCallBack;
import com.torsavex.awesome.messagecenter.callback.OnMessageDetailClickCallBack;
import com.torsavex.awesome.messagecenter.callback.OnMessageLinkClickListener;
import com.torsavex.awesome.messagecenter.callback.OnUnReadMessageCallBack;
import com.torsavex.awesome.messagecenter.network.MessageApi;
import com.torsavex.awesome.messagecenter.network.MessageRequest;
import com.torsavex.awesome.messagecenter.network.model.GroupsInfoModel;
import com.torsavex.awesome.messagecenter.network.model.MessageGroupModel;
import com.torsavex.awesome.messagecenter.network.model.MessageListModel;
import com.torsavex.awesome.messagecenter.network.model.UnReadMessageCountModel;
import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.network.fastjson.ResponseCallback;
import com.torsavex.awesome.utils.Singleton;

public class MessageCenterManager {
    private final MessageApi messageApi;
    private String title;
    private String appId;
    private String userId;
    private OnBundleCallBack bundleCallBack;
    private OnMessageDetailClickCallBack messageDetailClickCallBack;
    private OnMessageLinkClickListener messageLinkClickListener;
    private boolean hideBackButton;
    private boolean showUnRead;
    private int titleBackgroundColorRes = R.color.message_default_title_backgroud_color;
    private int titleFontColorRes = R.color.message_default_title_font_color;

    /**
     * The instance is created lazily on first getInstance and then shared, so setters here change
     * state for every caller.
     */
    private static final Singleton<MessageCenterManager> instance = new Singleton<MessageCenterManager>() {
        @Override
        protected MessageCenterManager create() {
            return new MessageCenterManager();
        }
    };

    private MessageCenterManager() {
        // Unread display is on by default; the back button is shown by default since
        // hideBackButton starts false.
        showUnRead = true;
        messageApi = new MessageRequest().getService();
    }

    public static MessageCenterManager getInstance() {
        return instance.get();
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Remembers the signed-in user; requests of the message center are made for this user.
     */
    public void bindUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        // Returns "" instead of null so callers can pass the result straight to a TextView.
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public int getTitleBackgroundColorRes() {
        return titleBackgroundColorRes;
    }

    public int getTitleFontColorRes() {
        return titleFontColorRes;
    }

    public boolean isHideBackButton() {
        return hideBackButton;
    }

    public boolean isShowUnRead() {
        return showUnRead;
    }

    /**
     * Callers must check hasMessageLinkClickListener first; with no listener registered this
     * throws NullPointerException.
     */
    public void openMessageLink(Context context, String url) {
        messageLinkClickListener.onMessageLinkClick(context, url);
    }

    /**
     * Requires hasBundleCallBack to be true; with no callback this throws NullPointerException.
     */
    public void dispatchBundle(Context context, Bundle bundle) {
        this.bundleCallBack.onBundleReceived(context, bundle);
    }

    /**
     * Requires hasMessageDetailClickCallBack to be true; with no callback this throws
     * NullPointerException.
     */
    public void dispatchMessageDetail(Context context, Bundle bundle) {
        this.messageDetailClickCallBack.onMessageDetailClick(context, bundle);
    }

    public boolean hasMessageLinkClickListener() {
        return this.messageLinkClickListener != null;
    }

    public boolean hasBundleCallBack() {
        return this.bundleCallBack != null;
    }

    public boolean hasMessageDetailClickCallBack() {
        return this.messageDetailClickCallBack != null;
    }

    public void getUnReadMessageCount(String userMobile, String userId, final OnUnReadMessageCallBack callBack) {
        // The stored appId fills the first parameter of the four-argument overload, userMobile the
        // second and userId the key.
        getUnReadMessageCount(appId, userMobile, userId, new ResponseCallback<BaseResponse<UnReadMessageCountModel>>() {
            @Override
            protected void onSuccess(BaseResponse<UnReadMessageCountModel> response) {
                UnReadMessageCountModel model = response.data;
                // A null model or empty count is reported as 0 unread; a count that is not numeric
                // makes Integer.parseInt throw NumberFormatException.
                if (model != null && !TextUtils.isEmpty(model.messageCount)) {
                    callBack.onUnReadMessageCountChanged(Integer.parseInt(model.messageCount));
                } else {
                    callBack.onUnReadMessageCountChanged(0);
                }
            }

            @Override
            protected void onFail(int errno, String errmsg) {
                // On failure a different callback method is called, not a count of 0.
                callBack.onUnReadMessageChanged();
            }
        });
    }

    public void getMessageGroups(String appUin, String appId, String uin, String pullType, String pageSize, String pageCount, ResponseCallback<BaseResponse<MessageGroupModel>> responseCallback) {
        messageApi.getMessagesFromUser(appUin, appId, uin, pullType, pageSize, pageCount).enqueue(responseCallback);
    }

    public void getMessageGroups(String appUin, String appId, String pullType, String pageSize, String pageCount, ResponseCallback<BaseResponse<MessageGroupModel>> responseCallback) {
        // Same request as the overload above, with an empty string passed for the uin.
        messageApi.getMessagesFromUser(appUin, appId, "", pullType, pageSize, pageCount).enqueue(responseCallback);
    }

    public void getMessageList(String appUin, String appId, String type, String pullType, String txtId, ResponseCallback<BaseResponse<MessageListModel>> responseCallback) {
        messageApi.getMessagesFromGroup(appUin, appId, type, pullType, txtId).enqueue(responseCallback);
    }

    public void getUnReadMessageCount(String appUin, String appId, String key, ResponseCallback<BaseResponse<UnReadMessageCountModel>> responseCallback) {
        messageApi.getUnReadMessageCount(appUin, appId, key).enqueue(responseCallback);
    }

    public void getGroupsInfo(String appUin, ResponseCallback<BaseResponse<GroupsInfoModel>> responseCallback) {
        messageApi.getGroups(appUin).enqueue(responseCallback);
    }

    public void readMessage(String appId, String appUin, String type, ResponseCallback<BaseResponse> responseCallback) {
        messageApi.insertMessageClickItem(appId, appUin, type).enqueue(responseCallback);
    }

    public void deleteMessage(String appId, String appUin, String type, ResponseCallback<BaseResponse> responseCallback) {
        // deleteMessage calls readMessageByGroupId.
        messageApi.readMessageByGroupId(appId, appUin, type).enqueue(responseCallback);
    }
}
