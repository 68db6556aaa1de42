/*
 * Shows a paged message list. Messages come from the message center 21 per server page and collect
 * in allMessages. They reach the view either as a whole batch or three at a time. When a batch has
 * query params, each three-item window is first sent to the view model as a push-list query. The
 * observer set up in the constructor then attaches the returned push beans and shows that window.
 * loadMore compares pageIndex with the cache size to choose between cache and server.
 */
package com.cylavik.message.detail;

import com.torsavex.awesome.messagecenter.MessageCenterManager;
import com.torsavex.awesome.messagecenter.network.model.MessageListModel;
import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.network.fastjson.ResponseCallback;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.network.model.MessagePushListBean;
import com.oblalor.android.network.retrofit.WuxianApiWrapper;
import com.oblalor.android.statistic.track.netwok.TokenCodeErrorTrack;
import com.cylavik.im.imsdk.utils.NetWorkUtils;
import com.cylavik.message.model.MessageBody;
import com.cylavik.message.model.PackMessagelistModel;
import com.cylavik.message.viewmodel.MessageDetailViewModel;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageDetailPresenter extends MessageDetailContract.Presenter {
    private ArrayList<PackMessagelistModel> displayList;
    /**
     * All messages fetched since the last reload, in arrival order; the three-item windows index
     * into it.
     */
    private ArrayList<PackMessagelistModel> allMessages;
    private MessageDetailViewModel viewModel;
    /**
     * 1-based server page; rolled back when a later page cannot be requested or fails, so the next
     * try asks for the same page again.
     */
    private int pageNo = 1;
    /**
     * Next three-item window of allMessages to show: window k covers items 3k to 3k+2.
     */
    private int pageIndex = 0;

    public MessageDetailPresenter(String fromId, String fromType, String toId, MessageDetailContract.View view,
                                  MessageDetailViewModel viewModel) {
        super(fromId, fromType, toId, view);
        displayList = new ArrayList<>();
        allMessages = new ArrayList<>();
        this.viewModel = viewModel;
        observeMessages();
    }

    /**
     * Only statuses -1 and 2 are acted on: -1 shows the current window without push data, 2 binds
     * push beans first; other statuses are ignored.
     */
    private void observeMessages() {
        viewModel.observePushList(new BaseObserver<Resource<Model<Map<String, MessagePushListBean>>>>() {
            @Override
            protected void onValue(Resource<Model<Map<String, MessagePushListBean>>> resource) {
                switch (resource.status) {
                    case -1:
                        showCurrentPage();
                        break;
                    case 2:
                        bindPushData(resource);
                        break;
                }
            }
        });
    }

    /**
     * Sets push beans on the current window's messages by matching message id; for example,
     * pageIndex 2 covers items 6 to 8. It runs before showCurrentPage advances pageIndex, so it
     * reads the same window that is then shown. With an empty map nothing is set, but the window
     * is still shown.
     */
    private void bindPushData(Resource<Model<Map<String, MessagePushListBean>>> resource) {
        int startIndex = pageIndex * 3;
        int endIndex = startIndex + 3;
        Map<String, MessagePushListBean> messagePushListBeanMap = resource.data.data;
        for (int i = startIndex; i < endIndex && i < allMessages.size(); i++) {
            PackMessagelistModel packMessagelistModel = allMessages.get(i);
            if (EmptyUtil.isEmpty(messagePushListBeanMap)) {
                continue;
            }
            for (Map.Entry<String, MessagePushListBean> entry : messagePushListBeanMap.entrySet()) {
                if (packMessagelistModel.messagelistModel.messageId.equals(entry.getKey())) {
                    packMessagelistModel.messagePushListBean = entry.getValue();
                }
            }
        }
        showCurrentPage();
    }

    @Override
    public void reload() {
        // 重置页面请求的pageNo, pageIndex
        pageNo = 1;
        pageIndex = 0;
        allMessages.clear();
        requestMessages();
    }

    @Override
    public void loadMore() {
        //获取本地消息
        boolean isNeedRequestFromService = (pageIndex * 3) > (allMessages.size() - 1);
        // The server is needed once the next window starts past the last cached item. With 21
        // cached, pageIndex 6 gives 18 > 20, which is false, so items 18 to 20 are queried.
        // pageIndex 7 gives 21 > 20, so pageNo becomes 2.
        if (!isNeedRequestFromService) {
            buildQueryRequest();
        } else {
            pageNo++;
            requestMessages();
        }
    }

    public void requestMessages() {
        // loadMore may have raised pageNo before this call, so it is lowered again, never below 1,
        // when there is no network or the request fails.
        if (!NetWorkUtils.isNetworkConnected(mView.getContext())) {
            if (pageNo > 1) pageNo--;
            mView.showError(false);
            return;
        }
        // Page size 21 is the batch size that showMessages and its seven-window step assume.
        MessageCenterManager.getInstance().getMessageList(fromId, fromType, toId, "" + pageNo, "21", new ResponseCallback<BaseResponse<MessageListModel>>() {
            @Override
            protected void onSuccess(BaseResponse<MessageListModel> response) {
                handleListResponse(response.data);
            }

            @Override
            protected void onFail(int errorCode, String errorMessage) {
                if (pageNo > 1) pageNo--;
                handleError(errorCode);
            }
        });
    }

    /**
     * One item with query params anywhere in the batch makes the whole batch go out in three-item
     * windows through push queries; otherwise the batch is shown at once. An empty batch ends
     * paging and gives the view an empty list.
     */
    private void handleListResponse(MessageListModel data) {
        if (data.messages.size() > 0) {
            ArrayList<PackMessagelistModel> messagelist = new ArrayList<>();
            for (MessageListModel.MessageListItemModel itemModel : data.messages) {
                messagelist.add(new PackMessagelistModel(itemModel));
            }
            allMessages.addAll(messagelist);
            boolean hasQueryParams = hasQueryParams(messagelist);
            if (hasQueryParams) {
                buildQueryRequest();
            } else {
                showMessages(messagelist);
            }
        } else {
            mView.dealWithStatus();
            mView.setIsHasMore(false);
            mView.getDataBack(new ArrayList<>());
        }
    }

    private void handleError(int errorCode) {
        // Code -2005 is reported with the message list URL and the current user token, then the
        // view asks for login; any other code shows an error.
        if (errorCode == -2005) {
            String baseUrl = WuxianApiWrapper.getInstance().getBaseUrl() + "/cylavik_need_login/message/get_message_from_user_id";
            String userToken = Common.getInstance().getService(UserService.class).getUserInfo().token;
            new TokenCodeErrorTrack(baseUrl, userToken).asyncCommit();
            mView.needLogin();
        } else {
            mView.showError(false);
            mView.dealWithStatus();
        }
    }

    /**
     * Sends {message_id, query_params} for each message in the current window whose body has query
     * params. Other messages are left out, and the array is sent even when empty.
     */
    public void buildQueryRequest() {
        int startIndex = pageIndex * 3;
        int endIndex = startIndex + 3;
        JSONArray queries = new JSONArray();
        for (int i = startIndex; i < endIndex && i < allMessages.size(); i++) {
            PackMessagelistModel packMessagelistModel = allMessages.get(i);
            MessageBody body = packMessagelistModel.messageBody;
            if (body == null) {
                continue;
            }
            JSONObject object = body.getQueryParams();
            if (object == null) {
                continue;
            }
            try {
                JSONObject message = new JSONObject();
                message.put("message_id", packMessagelistModel.messagelistModel.messageId);
                message.put("query_params", object);
                queries.put(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        sendQueryParams(queries);
    }

    public void sendQueryParams(JSONArray queries) {
        viewModel.loadPushList(queries.toString());
    }

    /**
     * Shows the current window as a new list, then advances pageIndex. More is reported when the
     * whole window fits: with 21 items, pageIndex 6 ends at 21 and reports more.
     */
    public void showCurrentPage() {
        displayList = new ArrayList<>();
        int startIndex = pageIndex * 3;
        int endIndex = startIndex + 3;
        for (int i = startIndex; i < endIndex && i < allMessages.size(); i++) {
            displayList.add(allMessages.get(i));
        }
        if (endIndex <= allMessages.size()) {
            mView.setIsHasMore(true);
        } else {
            mView.setIsHasMore(false);
        }
        mView.getDataBack(displayList);
        mView.dealWithStatus();
        pageIndex++;
    }

    /**
     * A full batch of 21 moves pageIndex on by 7 windows, so loadMore then sees 21 > 20 and asks
     * the server for the next page. A shorter batch is the last one and leaves pageIndex as it is.
     */
    public void showMessages(ArrayList<PackMessagelistModel> messagelist) {
        displayList = new ArrayList<>();
        if (messagelist.size() < 21) {
            mView.setIsHasMore(false);
        } else {
            mView.setIsHasMore(true);
            pageIndex = pageIndex + 7;
        }
        for (int i = 0; i < messagelist.size(); i++) {
            displayList.add(messagelist.get(i));
        }
        mView.getDataBack(displayList);
        mView.dealWithStatus();
    }

    /**
     * Stops at the first body with non-null query params.
     */
    private boolean hasQueryParams(ArrayList<PackMessagelistModel> messagelist) {
        boolean hasQueryParams = false;
        for (int i = 0; i < messagelist.size(); i++) {
            PackMessagelistModel message = messagelist.get(i);
            if (message.messageBody == null) {
                continue;
            }
            JSONObject object = message.messageBody.getQueryParams();
            if (object != null) {
                hasQueryParams = true;
                break;
            }
        }
        return hasQueryParams;
    }
}
