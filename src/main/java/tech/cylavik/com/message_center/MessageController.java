/*
 * Builds and sends the message-center HTTP requests through one shared controller. Each request
 * method joins MessageCenterManager's host with a fixed path, adds query or form parameters, and
 * wraps the caller's callback together with a new protocol object in
 * AsyncHttpResponseHandlerWrapper. It then sends the request with the client that carries the
 * default headers. getDefaultHeader adds the user-token header from the value given to setToken,
 * so the token should be set before any request goes out. The calls are asynchronous and their
 * results arrive through the callback.
 */
package tech.cylavik.com.message_center;

import android.content.Context;

import com.mobile.base.http.BaseController;
import com.mobile.base.http.BaseRequest;

import java.util.HashMap;
import java.util.Map;

import tech.cylavik.com.message_center.protocel.GroupsInfoProtocol;
import tech.cylavik.com.message_center.protocel.LinkClickMessgaeProtocol;
import tech.cylavik.com.message_center.protocel.MessageGroupProtocol;
import tech.cylavik.com.message_center.protocel.MessageListProtocol;
import tech.cylavik.com.message_center.protocel.UnReadMessgaeCountProtocol;

public class MessageController extends BaseController {

    /**
     * This single shared instance is created on the first getInstance call.
     */
    private static MessageController mInstance;
    private Context mContext;
    /**
     * Sent as the user-token header on every request; it stays null until setToken is called.
     */
    private String mToken;

    /**
     * The constructor is private, so instances come only from getInstance.
     */
    private MessageController() {
    }


    public static MessageController getInstance() {
        // The outer test skips the lock once the instance exists. The inner test stops two threads
        // that both saw null from each creating an instance.
        if (mInstance == null) {
            synchronized (MessageController.class) {
                if (mInstance == null) {
                    mInstance = new MessageController();
                }
            }
        }
        return mInstance;
    }
    /**
     * 系统消息列表
     */
    public void getMessageGroups(String appId ,String userId ,String mHasUnreadCountMessage, String page , String pageSize ,
                                 final BaseCallBack<MessageGroupProtocol> callBack) {
        // The has-unread flag is passed through as the caller's string, unchanged, alongside the
        // paging values.
        BaseRequest baseRequest = getDefaultBaseRequest(
                MessageCenterManager.getInstance().getHost() + "/cylavik_need_login/message/get_message_from_user_id");
        baseRequest.addQueryParam("app_id", appId);
        baseRequest.addQueryParam("user_id", userId);
        baseRequest.addQueryParam("has_unread_count", mHasUnreadCountMessage);
        baseRequest.addQueryParam("page_number", page);
        baseRequest.addQueryParam("page_size", pageSize);
        MessageGroupProtocol messageGroupProtocol = new MessageGroupProtocol();
        AsyncHttpResponseHandlerWrapper asyncHttpResponseHandlerWrapper = new AsyncHttpResponseHandlerWrapper(callBack,
                messageGroupProtocol);
        getBaseClientWithHeader().send(baseRequest, asyncHttpResponseHandlerWrapper);
    }

    /**
     * This overload hits the same path but leaves out has_unread_count, so the server receives
     * only the app, user and paging parameters.
     */
    public void getMessageGroups(String mAppId, String mUserId, String page , String pageSize,
                                  final BaseCallBack<MessageGroupProtocol> callBack) {
        BaseRequest baseRequest = getDefaultBaseRequest(
                MessageCenterManager.getInstance().getHost() + "/cylavik_need_login/message/get_message_from_user_id");
        baseRequest.addQueryParam("app_id", mAppId);
        baseRequest.addQueryParam("user_id", mUserId);
        baseRequest.addQueryParam("page_number", page);
        baseRequest.addQueryParam("page_size", pageSize);
        MessageGroupProtocol messageGroupProtocol = new MessageGroupProtocol();
        AsyncHttpResponseHandlerWrapper asyncHttpResponseHandlerWrapper = new AsyncHttpResponseHandlerWrapper(callBack,
                messageGroupProtocol);
        getBaseClientWithHeader().send(baseRequest, asyncHttpResponseHandlerWrapper);
    }

    /**
     * 通过groupId来获取Group的Message
     */
    public void getMessageListsByGroupId(String appId , String userId ,
                                   String groupId,
                                   String page , String pageSize ,
                                   final BaseCallBack<MessageListProtocol> callBack) {
        BaseRequest baseRequest = getDefaultBaseRequest(
                MessageCenterManager.getInstance().getHost() + "/cylavik_need_login/message/get_message_from_group_id");
        baseRequest.addQueryParam("app_id", appId);
        baseRequest.addQueryParam("user_id", userId);
        baseRequest.addQueryParam("group_id", groupId);
        baseRequest.addQueryParam("page_number", page);
        baseRequest.addQueryParam("page_size", pageSize);
        // A new protocol object is made for each call, so concurrent requests never share a parse
        // target.
        MessageListProtocol MessageListProtocol = new MessageListProtocol();
        AsyncHttpResponseHandlerWrapper asyncHttpResponseHandlerWrapper = new AsyncHttpResponseHandlerWrapper(callBack,
                MessageListProtocol);
        getBaseClientWithHeader().send(baseRequest, asyncHttpResponseHandlerWrapper);
    }

    public void getUnReadMessageCountFromUser(String mAppId, String mUserId,
                                        final BaseCallBack<UnReadMessgaeCountProtocol> callBack) {
        // No paging parameters are sent; the response carries a count for the app and user.
        BaseRequest baseRequest = getDefaultBaseRequest(
                MessageCenterManager.getInstance().getHost() + "/cylavik_need_login/message/get_un_read_message_count_from_user");
        baseRequest.addQueryParam("app_id", mAppId);
        baseRequest.addQueryParam("user_id", mUserId);
        UnReadMessgaeCountProtocol unReadMessgaeCountProtocol = new UnReadMessgaeCountProtocol();
        AsyncHttpResponseHandlerWrapper asyncHttpResponseHandlerWrapper = new AsyncHttpResponseHandlerWrapper(callBack,
                unReadMessgaeCountProtocol);
        getBaseClientWithHeader().send(baseRequest, asyncHttpResponseHandlerWrapper);
    }

    public void getGroupsFromAppId(String id, final BaseCallBack<GroupsInfoProtocol> callback) {
        BaseRequest baseRequest = getDefaultBaseRequest(
                MessageCenterManager.getInstance().getHost() + "/cylavik_need_login/message/get_groups_from_app_id");
        // The single argument is sent as app_id.
        baseRequest.addQueryParam("app_id", id);
        GroupsInfoProtocol groupsInfoProtocol = new GroupsInfoProtocol();
        AsyncHttpResponseHandlerWrapper asyncHttpResponseHandlerWrapper = new AsyncHttpResponseHandlerWrapper(callback,
                groupsInfoProtocol);
        getBaseClientWithHeader().send(baseRequest, asyncHttpResponseHandlerWrapper);
    }

    public void sendLinkClickMessage(String mMessageId, String mUserId, String mClickItem,
                                     final BaseCallBack<LinkClickMessgaeProtocol> callBack) {
        // These values are added as form parameters rather than URL query parameters, unlike the
        // other requests here.
        BaseRequest baseRequest = getDefaultBaseRequest(
                MessageCenterManager.getInstance().getHost() + "/cylavik_need_login/message/insert_message_click_item");
        baseRequest.addFormParam("message_id", mMessageId);
        baseRequest.addFormParam("user_id", mUserId);
        baseRequest.addFormParam("click_item", mClickItem);
        LinkClickMessgaeProtocol linkClickMessgaeProtocol = new LinkClickMessgaeProtocol();
        AsyncHttpResponseHandlerWrapper handlerWrapper = new AsyncHttpResponseHandlerWrapper(callBack,
                linkClickMessgaeProtocol);
        getBaseClientWithHeader().send(baseRequest, handlerWrapper);
    }

    @Override
    public void init(Context context) {
        // The base setup runs before the context is stored here.
        super.init(context);
        mContext = context;
    }

    @Override
    protected Map<String, String> getDefaultHeader() {
        // A new map is built for each request, so a token changed through setToken applies to the
        // next request; a null token is put in as a null value.
        Map<String, String> map = new HashMap<String, String>(16);
        map.put("user-token", mToken);
        return map;
    }

    public void setToken(String token) {
        mToken = token;
    }
}
