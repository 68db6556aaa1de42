/*
 * Fetches details of old conversations from the remote service and stores them locally, either for
 * a whole list in one request or for a long list in pages of 50. For each page, a slice is cut
 * from the full list, its conversation ids are joined into one comma-separated parameter, and the
 * request runs on a ThreadPoolUtils task. Each successful page is turned into ConversationEntity
 * objects kept in DataManager's old-conversation store, inserted through ConversationDaoUtil, and
 * followed by a request for the next page. A failed request is retried a counted number of times:
 * at once when the network is connected, or three seconds later through the main-thread Handler
 * when it is not.
 */
package com.cylavik.im.imsdk.conv;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.imhttplib.response.RemoteResponse;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.imsdk.utils.NetWorkUtils;
import com.cylavik.im.model.comm.account.AccountUtils;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.model.local.greenopt.util.ConversationDaoUtil;
import com.cylavik.im.model.local.util.ThreadPoolUtils;
import com.cylavik.im.model.remote.RemoteDataSourceManager;
import com.cylavik.im.model.remote.bean.ChatUserBean;
import com.cylavik.im.model.remote.bean.ConvOldBean;
import com.cylavik.im.model.remote.bean.OldConvBean;
import com.cylavik.im.wrapper.util.TypeConvert;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PullOldConvUtil {

    private static final String TAG = "PullOldConvUtil";
    /**
     * Main-looper Handler used only to delay retries while the device has no connection.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Page size, used both for cutting a slice from the list and for testing whether another page
     * remains.
     */
    private static final int PULL_CONV_NUM = 50;

    /**
     * Joins the conversation ids of the non-null entities with commas and drops the trailing
     * comma, so ids 11 and 22 give "11,22". A null or empty list, or a list holding only nulls,
     * gives an empty string.
     */
    private String buildRequestParams(List<ConversationEntity> groupBean) {
        if(groupBean == null || groupBean.isEmpty()) {
            return "";
        }

        String result = "";
        StringBuilder build = new StringBuilder();
        for (ConversationEntity entity : groupBean) {
            if(entity != null) {
                build.append(entity.getConvId());
                build.append(",");
            }
        }


        result = build.toString();
        // Nothing was appended when every entity was null. Returning here avoids calling substring
        // with end index -1 on an empty string, which would throw.
        if(TextUtils.isEmpty(result)) {
            return "";
        }

        result = result.substring(0,result.length()-1);
        return result;
    }

    /**
     * Decides whether paging continues after page has been stored. So far page*PULL_CONV_NUM items
     * are covered, and another page is requested while that count is below the list size. With 120
     * items, page 1 leads to page 2 (50 < 120), page 2 leads to page 3 (100 < 120), and page 3
     * stops (150 >= 120).
     */
    private void pullNextPage(int page, String appId, List<ConversationEntity> list) {


        int curPage = page + 1;
        if (page * PULL_CONV_NUM < list.size()) {
            Log.i(TAG, "pullNextPage  curPage==" + curPage);
            // The UI is refreshed after every stored page, not only after the last one, and each
            // new page starts with a retry budget of 3.
            DataManager.getInstance().updateUI();
            // The appId argument goes into pullOldConvsDetailBatch's appId position, and that
            // method passes it on as the request scope.
            pullOldConvsDetailBatch(curPage, list, appId, 3);
        } else {
            DataManager.getInstance().updateUI();
        }
    }

    /**
     * Returns the 1-based page of list as a new list, holding items from index
     * (page-1)*PULL_CONV_NUM up to, but not including, the smaller of the list size and the page
     * end. For a 120-item list, page 3 covers indexes 100 to 119. Page 0 gives a negative start
     * and an empty list, a page past the end also gives an empty list, and a null or empty list
     * gives null.
     */
    private List<ConversationEntity> getPullPageList(List<ConversationEntity> list, int page) {
        if (list == null || list.isEmpty()) {
            return null;
        }

        int size = list.size();
        int start = (page - 1) * PULL_CONV_NUM;
        int end = start + PULL_CONV_NUM;
        // Clamps the exclusive upper bound, so the last page may be shorter than PULL_CONV_NUM.
        if(end < size){
            size = end;
        }
        List<ConversationEntity> pullList = new CopyOnWriteArrayList<>();
        if(start >= 0 && size >= 0 && start <= size){
            for (int i = start;i < size;i++){
                pullList.add(list.get(i));
            }
        }

        return pullList;
    }

    /**
     * 解析oldKFChatIdList
     */
    private List<ConversationEntity> parseOldConvByPage(List<ConvOldBean> convIdBeanList) {
        // Turns each server record whose chat id parses to a positive number into a
        // ConversationEntity; other records are left out of the result. If DataManager already
        // holds an entity with that id, the same instance is reused and updated; otherwise a new
        // one is created and added to DataManager.
        List<ConversationEntity> entityList = new ArrayList<>();

        Log.i(TAG, "parseOldConvIdList convIdBeanList size:" + convIdBeanList.size());

        for (ConvOldBean idBean : convIdBeanList) {
            Log.i(TAG, "parseConvIdList :" + idBean.getChatId() + ":name=" + idBean.getChatName() + ":unreadnum=" + idBean.getUnReadNum());
            long convId = TypeConvert.parseLong(idBean.getChatId());
            if (convId > 0) {
                ConversationEntity convEntity;
                long timeStamp = TypeConvert.parseLong(idBean.getLastUpdate());
                if (DataManager.getInstance().hasOldConversation(convId)) {
                    convEntity = DataManager.getInstance().getOldConversation(convId);
                    // An existing entity's timestamp only moves forward. For example, a stored 200
                    // with an incoming 150 keeps 200.
                    if (convEntity.getTimeStamp() < timeStamp) {
                        convEntity.setTimeStamp(timeStamp);
                    }
                    convEntity.setOldConvType(1);
                } else {
                    convEntity = new ConversationEntity();
                    convEntity.setConvId(convId);
                    convEntity.setTimeStamp(timeStamp);
                    convEntity.setOldConvType(1);
                    // Registering the new entity lets later pages and calls find and update this
                    // same instance.
                    DataManager.getInstance().putOldConvToMap(convEntity);
                }
                // The remaining fields are overwritten from the server record whether the entity
                // is new or already known. Every kept entity gets config "1" and pullDetail true.
                convEntity.setChatCsType(idBean.getChatType());
                convEntity.setConvName(idBean.getChatName());
                convEntity.setConvIcon(idBean.getChatIcon());
                convEntity.setSubStatus(idBean.isDelete() ? 1 : 0);
                convEntity.setLastMsgWithName(idBean.getLastMsg());
                convEntity.setChatCategory(idBean.getChatCategory());
                convEntity.setLastFrom(idBean.getFrom());
                convEntity.setLastFromAppId(idBean.getAppId());
                convEntity.setLastFromDomain(idBean.getFromDomain());
                convEntity.setConfig("1");
                convEntity.setPullDetail(true);
                convEntity.setUnreadCount(idBean.getUnReadNum());
                convEntity.setLastMsgWithName(idBean.getLastMsg());
                convEntity.setTopConv(idBean.isTop());
                // An exception while reading or serializing the user list or chat tag is only
                // printed. Fields assigned before it keep their new values, and the entity is
                // still added.
                try {
                    List<ChatUserBean> userList = idBean.getUserlist();
                    convEntity.setChatUserList(userList);
                    String chatUsersStr = JSON.toJSONString(userList);
                    convEntity.setTagChatId(idBean.getTagChatId());
                    convEntity.setChatUsers(chatUsersStr);
                    convEntity.setOldChatLabelBean(idBean.getOldChatTag());
                    convEntity.setChatLabel(JSON.toJSONString(idBean.getOldChatTag()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                entityList.add(convEntity);
            }
        }
        return entityList;
    }

    /**
     * 解析oldKFChatIdList
     */
    private List<ConversationEntity> parseOldConvDetailsList(List<ConvOldBean> convIdBeanList) {
        // Builds entities with the same steps and DataManager updates as parseOldConvByPage.
        // pullOldConvDetails uses this method for its single, unpaged request.
        List<ConversationEntity> entityList = new ArrayList<>();

        Log.i(TAG, "parseOldConvIdList convIdBeanList size:" + convIdBeanList.size());

        for (ConvOldBean idBean : convIdBeanList) {
            Log.i(TAG, "parseConvIdList :" + idBean.getChatId() + ":name=" + idBean.getChatName() + ":unreadnum=" + idBean.getUnReadNum());
            long convId = TypeConvert.parseLong(idBean.getChatId());
            if (convId > 0) {
                ConversationEntity convEntity;
                long timeStamp = TypeConvert.parseLong(idBean.getLastUpdate());
                if (DataManager.getInstance().hasOldConversation(convId)) {
                    convEntity = DataManager.getInstance().getOldConversation(convId);
                    if (convEntity.getTimeStamp() < timeStamp) {
                        convEntity.setTimeStamp(timeStamp);
                    }
                    convEntity.setOldConvType(1);
                } else {
                    convEntity = new ConversationEntity();
                    convEntity.setConvId(convId);
                    convEntity.setTimeStamp(timeStamp);
                    convEntity.setOldConvType(1);
                    DataManager.getInstance().putOldConvToMap(convEntity);
                }
                convEntity.setChatCsType(idBean.getChatType());
                convEntity.setConvName(idBean.getChatName());
                convEntity.setConvIcon(idBean.getChatIcon());
                convEntity.setSubStatus(idBean.isDelete() ? 1 : 0);
                convEntity.setLastMsgWithName(idBean.getLastMsg());
                convEntity.setChatCategory(idBean.getChatCategory());
                convEntity.setLastFrom(idBean.getFrom());
                convEntity.setLastFromAppId(idBean.getAppId());
                convEntity.setLastFromDomain(idBean.getFromDomain());
                convEntity.setConfig("1");
                convEntity.setPullDetail(true);
                convEntity.setUnreadCount(idBean.getUnReadNum());
                convEntity.setLastMsgWithName(idBean.getLastMsg());
                convEntity.setTopConv(idBean.isTop());
                try {
                    List<ChatUserBean> userList = idBean.getUserlist();
                    convEntity.setChatUserList(userList);
                    String chatUsersStr = JSON.toJSONString(userList);
                    convEntity.setTagChatId(idBean.getTagChatId());
                    convEntity.setChatUsers(chatUsersStr);
                    convEntity.setOldChatLabelBean(idBean.getOldChatTag());
                    convEntity.setChatLabel(JSON.toJSONString(idBean.getOldChatTag()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                entityList.add(convEntity);
            }
        }
        return entityList;
    }

    /**
     * Requests details for every entity in list with one call, using the app id and dealer id read
     * from PullOldConversationUtils, and returns at once for a null or empty list. retryCount
     * limits how many further attempts a failed request may make, so a value of 2 allows up to
     * three requests in all.
     */
    public void pullOldConvDetails(final List<ConversationEntity> list, final String scope, final int retryCount) {
        if(list == null || list.isEmpty()){
            return;
        }

        // Start time for the cost logged on success; each retry records its own start.
        final long sTime = System.currentTimeMillis();
        Log.i(TAG, "pullAllOldConversations request...");

        // The request and the parsing run on a ThreadPoolUtils task, not on the calling thread.
        ThreadPoolUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String requestParams = buildRequestParams(list);
                Log.i(TAG, "pullConvLastMsgsBatch：" + requestParams);
                RemoteResponse<OldConvBean> resp = RemoteDataSourceManager.getInstance().getAllOldKFConversation(PullOldConversationUtils.getInstance().getAppId(),
                        AccountUtils.getInstance().getDomain() + "",
                        AccountUtils.getInstance().getClientType(),
                        "","","","",
                        requestParams,PullOldConversationUtils.getInstance().getDealerId(),scope);
                if (resp.isOK()) {
                    OldConvBean data = resp.getData();
                    // A successful response without data ends the call without refreshing the UI.
                    if (data == null) {
                        return;
                    }
                    Log.i(TAG, "pullAllOldConversations onSuccess cost time=" + (System.currentTimeMillis() - sTime) + "ms");
                    List<ConvOldBean> allOldChatId = data.getChatList();
                    // An empty chat list still triggers a UI refresh before returning.
                    if(allOldChatId == null || allOldChatId.isEmpty()){
                        DataManager.getInstance().updateUI();
                        return;
                    }

                    Log.i(TAG, "pullAllOldConversations size=" + allOldChatId.size());
                    List<ConversationEntity> oldConvIdList = parseOldConvDetailsList(allOldChatId);
                    // Stores the parsed entities. This unpaged path does not refresh the UI after
                    // inserting.
                    ConversationDaoUtil.insertAll(oldConvIdList);
                } else {
                    Log.i(TAG, "pullAllOldConversations onFailure errorCode:" + resp.getCode() + "; errorMsg:" + resp.getMessage());
                    if (retryCount > 0) {
                        // With a connection, the retry is submitted at once. Without one, it is
                        // posted to the main looper to run 3000 ms later, and that delayed call
                        // submits a new pool task itself.
                        if (NetWorkUtils.isNetworkConnected(IMLibManager.getInstance().getApplication())) {
                            pullOldConvDetails(list, scope, retryCount - 1);
                        } else {
                            if (mHandler != null) {
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pullOldConvDetails(list, scope, retryCount - 1);
                                    }
                                }, 3000);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Paged form of the request: list is the current slice, allList is the full list used to
     * decide whether more pages follow, and page is the slice's 1-based number. Paging continues
     * only after a successful, non-empty response; null data, an empty chat list or running out of
     * retries ends the chain.
     */
    private void pullOldConvDetailsByPage(final String appId, final String dealerId,int page,List<ConversationEntity> list,List<ConversationEntity> allList, final String scope, final int retryCount) {
        if(list == null || list.isEmpty()){
            return;
        }

        final long sTime = System.currentTimeMillis();
        Log.i(TAG, "pullAllOldConversations request...");

        ThreadPoolUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String requestParams = buildRequestParams(list);
                Log.i(TAG, "pullConvLastMsgsBatch：" + requestParams);
                RemoteResponse<OldConvBean> resp = RemoteDataSourceManager.getInstance().getAllOldKFConversation(appId,
                        AccountUtils.getInstance().getDomain() + "",
                        AccountUtils.getInstance().getClientType(),
                        "","","","",
                        requestParams,dealerId, scope);
                if (resp.isOK()) {
                    OldConvBean data = resp.getData();
                    if (data == null) {
                        return;
                    }
                    Log.i(TAG, "pullAllOldConversations onSuccess cost time=" + (System.currentTimeMillis() - sTime) + "ms");
                    List<ConvOldBean> allOldChatId = data.getChatList();
                    // An empty chat list refreshes the UI but requests no further pages, even when
                    // allList holds more items.
                    if(allOldChatId == null || allOldChatId.isEmpty()){
                        DataManager.getInstance().updateUI();
                        return;
                    }

                    Log.i(TAG, "pullAllOldConversations size=" + allOldChatId.size()+ "==page==" + page);
                    List<ConversationEntity> oldConvIdList = parseOldConvByPage(allOldChatId);
                    ConversationDaoUtil.insertAll(oldConvIdList);
                    // The next page is requested only after this one is stored, so pages are
                    // fetched one at a time and in order.
                    pullNextPage(page,scope,allList);
                } else {
                    Log.i(TAG, "pullAllOldConversations onFailure errorCode:" + resp.getCode() + "; errorMsg:" + resp.getMessage());
                    if (retryCount > 0) {
                        if (NetWorkUtils.isNetworkConnected(IMLibManager.getInstance().getApplication())) {
                            // Retries read appId and dealerId again from PullOldConversationUtils
                            // instead of reusing this call's arguments, and they keep the same
                            // page and lists.
                            pullOldConvDetailsByPage(PullOldConversationUtils.getInstance().getAppId(),PullOldConversationUtils.getInstance().getDealerId(),page,list,allList, scope, retryCount - 1);
                        } else {
                            if (mHandler != null) {
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pullOldConvDetailsByPage(PullOldConversationUtils.getInstance().getAppId(),PullOldConversationUtils.getInstance().getDealerId(),page,list,allList, scope, retryCount - 1);
                                    }
                                }, 3000);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Entry point for paged pulling: it cuts page out of baseList and requests that slice. The
     * appId parameter is sent as the request scope, and failNum is the retry budget for this page.
     * Page numbers are 1-based, and page 0 yields an empty slice, so nothing is sent and paging
     * stops.
     */
    public void pullOldConvsDetailBatch(int page, List<ConversationEntity> baseList, final String appId, final int failNum) {
        if(baseList == null || baseList.size() <= 0)
            return;
        List<ConversationEntity> list = getPullPageList(baseList,page);
        // The app id and dealer id come from PullOldConversationUtils, not from this method's
        // arguments.
        pullOldConvDetailsByPage(PullOldConversationUtils.getInstance().getAppId(),PullOldConversationUtils.getInstance().getDealerId(),page,list,baseList,appId, failNum);
    }
}
