package tech.cylavik.com.message_center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.torsavex.crm.tech.utils.Singleton;

import tech.cylavik.com.message_center.OnBundleCallBack;
import tech.cylavik.com.message_center.OnFirstMessageCallBack;
import tech.cylavik.com.message_center.OnMessageDetailClickCallBack;
import tech.cylavik.com.message_center.OnMessageDetailClickListener;
import tech.cylavik.com.message_center.OnMessageLinkClickListener;
import tech.cylavik.com.message_center.OnUnReadMessageCallBack;
import tech.cylavik.com.message_center.network.MessageApi;
import tech.cylavik.com.message_center.network.MessageRequest;
import tech.cylavik.com.message_center.network.model.GroupsInfoModel;
import tech.cylavik.com.message_center.network.model.MessageGroupModel;
import tech.cylavik.com.message_center.network.model.MessagelistModel;
import tech.cylavik.com.message_center.network.model.UnReadMessageCountModel;
import tech.cylavik.com.message_center.ui.MessageGroupActivity;
import tech.cylavik.com.message_center.ui.MessageListActivity;
import tech.cylavik.component.network.fastjson.BaseResponse;
import tech.cylavik.component.network.fastjson.ResponseCallback;

/**
 * Process-wide singleton holding the message center app id, user token, title bar theme and click
 * callbacks. The open* methods register callbacks here, and the message screens read them back.
 */
public class MessageCenterManager {
    private final MessageApi mMessageApi;
    /**
     * Created lazily through Singleton on the first getInstance() call. The constructor builds the
     * MessageApi service once.
     */
    private static final Singleton<MessageCenterManager> INSTANCE = new Singleton<MessageCenterManager>() {
        @Override
        protected MessageCenterManager create() {
            return new MessageCenterManager();
        }
    };

    /**
     * Each of these is replaced by the matching openMessageGroupListPage overload and stays set
     * after the page closes. The has* checks below tell callers whether one is present.
     */
    private OnMessageDetailClickListener mOnMessageDetailClickListener;
    private OnMessageLinkClickListener mOnMessageLinkClickListener;
    private OnBundleCallBack mOnBundleCallBack;
    private OnMessageDetailClickCallBack mOnMessageDetailClickCallBack;

    private String mAppId;
    private String mUserToken;
    private int mTitleColor = R.color.message_default_title_backgroud_color;
    private int mFontColor = R.color.message_default_title_font_color;
    private boolean mIsFullScreen;
    private boolean mIsShowDetailBtn = true;

    private MessageCenterManager() {
        mMessageApi = new MessageRequest().getMessageService();
    }

    public static MessageCenterManager getInstance() {
        return INSTANCE.get();
    }

    /**
     * Must be called before the page-opening methods. Except for the two-argument group-page
     * overload, they all do nothing while the app id is empty.
     */
    public void init(@NonNull String appId) {
        mAppId = appId;
    }

    public void setUserToken(@NonNull String usertoken) {
        mUserToken = usertoken;
    }

    public boolean hasListener() {
        return mOnMessageDetailClickListener != null;
    }

    public boolean hasCallBack() {
        return mOnBundleCallBack != null;
    }

    public boolean hasMessageDetailClickCallBack() {
        return mOnMessageDetailClickCallBack != null;
    }

    public boolean hasMessageLinkListener() {
        return mOnMessageLinkClickListener != null;
    }

    /**
     * Calls the stored listener directly, so check hasListener() first. The same goes for the
     * three methods that follow and their has* checks.
     */
    public void getOnMessageDetailClickListener(Context context, String message) {
        mOnMessageDetailClickListener.onMessageDetailClick(context, message);
    }

    public void getOnBundleCallBack(Context context, Bundle bundle) {
        mOnBundleCallBack.onBundleCallBack(context, bundle);
    }

    public void getOnMessageDetailClickCallBack(Context context, Bundle bundle) {
        mOnMessageDetailClickCallBack.onMessageDetailClick(context, bundle);
    }

    public void getOnMessageLinkClickListener(Context context, String message) {
        mOnMessageLinkClickListener.onMessageLinkClick(context, message);
    }

    public int getTitleColor() {
        return mTitleColor;
    }

    public int getFontColor() {
        return mFontColor;
    }

    /**
     * Address of the message service; the older MessageController appends its paths to it.
     */
    public String getHost() {
        return MessageRequest.HOST;
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    public boolean isShowDetailBtn() {
        return mIsShowDetailBtn;
    }

    @NonNull
    public String getUserToken() {
        // A null or empty token is returned as "", never null.
        return TextUtils.isEmpty(mUserToken) ? "" : mUserToken;
    }

    public void getMessageGroups(@NonNull String appId, @NonNull String sourceUserId, @NonNull String messageType, @NonNull String pageNo, @NonNull String pageSize, @NonNull ResponseCallback<BaseResponse<MessageGroupModel>> callback) {
        // This overload sends "" in the user token position.
        mMessageApi.getMessageGroups(appId, sourceUserId, "", messageType, pageNo, pageSize).enqueue(callback);
    }

    public void getMessageGroups(@NonNull String appId, @NonNull String userToken, @NonNull String sourceUserId, @NonNull String messageType, @NonNull String pageNo, @NonNull String pageSize, @NonNull ResponseCallback<BaseResponse<MessageGroupModel>> callback) {
        mMessageApi.getMessageGroups(appId, userToken, sourceUserId, messageType, pageNo, pageSize).enqueue(callback);
    }

    public void getUnReadMessageCountFromUser(@NonNull String appId, @NonNull String userId, @NonNull String userToken, @NonNull ResponseCallback<BaseResponse<UnReadMessageCountModel>> callback) {
        mMessageApi.getUnReadMessageCountFromUser(appId, userId, userToken).enqueue(callback);
    }

    public void getGroupsFromAppId(@NonNull String appId, @NonNull ResponseCallback<BaseResponse<GroupsInfoModel>> callback) {
        mMessageApi.getGroupsFromAppId(appId).enqueue(callback);
    }

    public void getMessageListsByGroupId(@NonNull String appId, @NonNull String userId, @NonNull String groupId, @NonNull String pageNo, @NonNull String pageSize, @NonNull ResponseCallback<BaseResponse<MessagelistModel>> callback) {
        mMessageApi.getMessageListsByGroupId(appId, userId, groupId, pageNo, pageSize).enqueue(callback);
    }

    public void postLinkClickMessage(@NonNull String appId, @NonNull String userId, @NonNull String subMessageId, @NonNull ResponseCallback<BaseResponse> callback) {
        mMessageApi.postLinkClickMessage(appId, userId, subMessageId).enqueue(callback);
    }

    /**
     * Returns null instead of an Intent when the user id or app id is empty, so callers must check
     * the result before starting it.
     */
    public Intent getMessageDetailPageIntent(Context context, String userId, String title) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(mAppId)) {
            return null;
        }

        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra("app_id_key", mAppId);
        intent.putExtra("user_id_key", userId);
        intent.putExtra("group_title", title);

        return intent;
    }

    public void openMessageDetailListPage(Context context, String userId, String title) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(mAppId)) {
            return;
        }

        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra("app_id_key", mAppId);
        intent.putExtra("user_id_key", userId);
        intent.putExtra("group_title", title);

        context.startActivity(intent);
    }

    /**
     * Unlike the other overloads, this one only checks the user id. An empty app id is still put
     * into the Intent.
     */
    public void openMessageGroupListPage(Context context, String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Intent intent = new Intent(context, MessageGroupActivity.class);
        intent.putExtra("app_id_key", mAppId);
        intent.putExtra("user_id_key", userId);

        context.startActivity(intent);
    }

    public void openMessageGroupListPage(Context context, String userId, OnMessageDetailClickListener listener) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(mAppId)) {
            return;
        }
        Intent intent = new Intent(context, MessageGroupActivity.class);
        intent.putExtra("app_id_key", mAppId);
        intent.putExtra("user_id_key", userId);
        this.mOnMessageDetailClickListener = listener;

        context.startActivity(intent);
    }

    public void openMessageGroupListPage(Context context, String userId, OnBundleCallBack callback) {
        // Passing null for the detail callback clears any one registered earlier.
        openMessageGroupListPage(context, userId, callback, null);
    }

    public void openMessageGroupListPage(Context context, String userId, OnBundleCallBack callback, OnMessageDetailClickCallBack callBack) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(mAppId)) {
            return;
        }
        Intent intent = new Intent(context, MessageGroupActivity.class);
        intent.putExtra("app_id_key", mAppId);
        intent.putExtra("user_id_key", userId);
        // The bundle callback and the detail callback are both replaced on every call, even when
        // the new value is null.
        this.mOnBundleCallBack = callback;
        this.mOnMessageDetailClickCallBack = callBack;

        context.startActivity(intent);
    }

    public void openMessageGroupListPage(Context context, String userId, OnMessageLinkClickListener listener) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(mAppId)) {
            return;
        }
        Intent intent = new Intent(context, MessageGroupActivity.class);
        intent.putExtra("app_id_key", mAppId);
        intent.putExtra("user_id_key", userId);
        this.mOnMessageLinkClickListener = listener;

        context.startActivity(intent);
    }

    /**
     * Values are stored as given, with no check. The defaults are color resource ids from R.color.
     */
    public void setTitleBarTheme(int backgroundColor, int fontColor, boolean isFullScreen) {
        mTitleColor = backgroundColor;
        mFontColor = fontColor;
        mIsFullScreen = isFullScreen;
    }

    public void setShowDetailBtn(boolean isShow) {
        mIsShowDetailBtn = isShow;
    }

    public void getUnReadMessageCount(String sourceUserId, String userToken, @NonNull final OnUnReadMessageCallBack callBack) {
        // Uses the app id given to init(); it is read when the request is made.
        getUnReadMessageCountFromUser(mAppId, sourceUserId, userToken, new ResponseCallback<BaseResponse<UnReadMessageCountModel>>() {
            @Override
            protected void onFail(int code, String message) {
                callBack.onFail();
            }

            @Override
            protected void onSuccess(BaseResponse<UnReadMessageCountModel> baseResponse) {
                UnReadMessageCountModel messageCountModel = baseResponse.data;
                // A missing model or an empty count is reported as 0 unread. Otherwise the count
                // string is parsed as a decimal int, e.g. "12" gives 12.
                if (messageCountModel == null || TextUtils.isEmpty(messageCountModel.mMessageCount)) {
                    callBack.onSuccess(0);
                } else {
                    callBack.onSuccess(Integer.parseInt(messageCountModel.mMessageCount));
                }
            }
        });

    }

    /**
     * 取第一个组的第一个消息
     *
     * @param sourceUserId sourceUserId
     * @param userToken    userToken
     * @param callBack     callBack
     */
    public void getFirstMessage(String sourceUserId, String userToken, @NonNull final OnFirstMessageCallBack callBack) {
        // The "1", "1" and "" strings fill the messageType, pageNo and pageSize parameters in that
        // order.
        getMessageGroups(mAppId, sourceUserId, userToken, "1", "1", "", new ResponseCallback<BaseResponse<MessageGroupModel>>() {
            @Override
            protected void onFail(int code, String message) {
                callBack.onFail();
            }

            @Override
            protected void onSuccess(BaseResponse<MessageGroupModel> baseResponse) {
                MessageGroupModel messageGroupModel = baseResponse.data;
                // An empty or missing message list is reported as onSuccess(null), so callers must
                // handle a null first message.
                if (messageGroupModel.mMessages == null || messageGroupModel.mMessages.isEmpty()) {
                    callBack.onSuccess(null);
                } else {
                    callBack.onSuccess(messageGroupModel.mMessages.get(0));
                }
            }
        });
    }
}
