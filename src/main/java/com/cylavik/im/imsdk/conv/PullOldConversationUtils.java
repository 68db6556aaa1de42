/*
 * Keeps the local store of "old" conversations in step with the server, in three flows. The full
 * flow fetches every conversation summary once per stored version, merges and saves it, then
 * fetches details 50 at a time through pullOldConvsDetailBatch, pullOldConvDetailsByPage and
 * pullNextPage. The incremental flow starts from the newest stored timestamp and pages by count
 * until the server total is reached. Each request runs on ThreadPoolUtils, and retries while
 * offline are delayed through a main-thread Handler. State is shared through the singleton's
 * fields, so setAppId and setDealerId must be called before any pull.
 */
package com.cylavik.im.imsdk.conv;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cylavik.im.imhttplib.response.RemoteResponse;
import com.cylavik.im.imsdk.callback.GZConvCallBack;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.imsdk.utils.NetWorkUtils;
import com.cylavik.im.model.comm.account.AccountUtils;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.model.local.greenopt.util.ConversationDaoUtil;
import com.cylavik.im.model.local.sharedpreferences.PreferenceManager;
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

/**
 * Single shared instance; its fields carry progress between pool-thread callbacks, so every flow
 * reads and writes the same state.
 */
public class PullOldConversationUtils {
    private static final String TAG = "PullOldConversationUtils";
    /**
     * Bound to the main looper and used only to delay retries by 3000 ms while offline; the posted
     * runnable submits the request to the thread pool again.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    public static final String KEY_PULL_OLD_CHAT_ALL_VERSION = "key_pull_old_chat_all_version";
    /**
     * A per-user stored value below this constant makes needPullAllOldConv true, so raising the
     * constant makes every user fetch the full list again once.
     */
    public static final int PULL_OLD_CHAT_OLD_VERSION = 11;//拉取全部旧的会话list的版本，升级后，重新拉一遍旧会话

    /**
     * Set to 1 when detail paging passes the last page; isPullDetailFinish reads it.
     */
    public static final String KEY_PULL_OLD_CONV_DETAIL_FINISH = "key_pull_old_conv_detail_finish";
    /**
     * Page size: detail pages take 50 entities per request, and incremental requests pass 50 as
     * the count.
     */
    private static final int PULL_CONV_NUM = 50;
    private volatile String mAppId;
    private volatile String mDealerId;
    private GZConvCallBack mGZConvCallBack;
    /**
     * Working list for detail paging, filled on a pool thread by the full pull or by
     * pullDetailWhenStartApp (which adds to it without clearing). It is passed to the paging
     * methods by reference, so changes made while paging is running shift later slices.
     */
    private List<ConversationEntity> mAllOldConvIds = new CopyOnWriteArrayList<>();
    public static final String ALL_SCOPE = "ALL";
    /**
     * Records that an incremental pull was asked for while one was running or while the full list
     * was still pending; only needPullDiffWhenFinish acts on it.
     */
    private volatile boolean isNeedPullDiff = false;
    /**
     * Only ever set to true in this class, so once a full pull starts in this process,
     * pullDetailWhenStartApp does nothing, because that pull drives its own detail paging.
     */
    private volatile boolean isPullAll = false;
    /**
     * Lazily filled copy of the stored detail-finished flag; see isPullDetailFinish.
     */
    private volatile int pullDetailFinish = 0;
    /**
     * Static guard so that only one incremental chain runs at a time; every path that ends the
     * chain resets it before running a queued request.
     */
    private static volatile boolean sIsPullDiffConv = false;

    private PullOldConversationUtils(){
    }

    public static PullOldConversationUtils getInstance(){
        // Holder idiom: the instance is created on first call, and class loading makes the
        // creation happen only once.
        return Holder.sInstance;
    }

    public String getAppId() {
        return mAppId;
    }

    public void setAppId(String mAppId) {
        this.mAppId = mAppId;
    }

    public String getDealerId() {
        return mDealerId;
    }

    public void setDealerId(String mDealerId) {
        this.mDealerId = mDealerId;
    }

    public GZConvCallBack getGZConvCallBack() {
        return mGZConvCallBack;
    }

    public void setGZConvCallBack(GZConvCallBack mGZConvCallBack) {
        this.mGZConvCallBack = mGZConvCallBack;
    }

    public void forcePullAllConvs(){
        // Stores one below the current version (10 against 11), so needPullAllOldConv returns true
        // and the guarded full pull goes ahead.
        PreferenceManager.getInstance().putInt(AccountUtils.getInstance().getCurUserSpName(), KEY_PULL_OLD_CHAT_ALL_VERSION, PULL_OLD_CHAT_OLD_VERSION - 1);
        pullAllOldConvs();
    }

    private void needPullDiffWhenFinish(){
        // The flag is cleared before the call, so the new run can queue yet another request if one
        // arrives.
        if (isNeedPullDiff){
            isNeedPullDiff = false;
            pullOldDiffConv();
        }
    }

    public void pullOldDiffConv(){
        Log.i(TAG, "preparePullDiffConv ...");
        // Until the full list exists for the current version, incremental pulls are only queued,
        // since their timestamp cursor comes from the stored old conversations.
        if (needPullAllOldConv()){
            isNeedPullDiff = true;
            return;
        }
        if (sIsPullDiffConv){
            isNeedPullDiff = true;
            return;
        }
        // Newest stored old-conversation timestamp, 0 if none; the server returns changes after
        // it.
        long timeStamp = loadNewConvTime();//最新旧会话的时间戳
        sIsPullDiffConv = true;
        // Page 0, scope "INCREMENT", with 2 retries shared by the whole chain.
        pullOldDiffConvs(mAppId, timeStamp, mDealerId, 0, "INCREMENT", 2);
    }

    public void pullAllOldConvs(){
        Log.i(TAG, "pullAllOldConvs");
        // Runs only while the stored version is below PULL_OLD_CHAT_OLD_VERSION; after a success
        // pullAllOldConIdsFinish raises it, so later calls do nothing.
        if (needPullAllOldConv()){//拉过全量会话覆不再拉取
            isPullAll = true;
            Log.i(TAG, "real pull ");
            // 3 retries, so at most 4 requests.
            pullAllOldConversationIds(mAppId, mDealerId, 3);
        }
    }

    public void pullDetailWhenStartApp(){
        // Resumes detail fetching at startup, but only when old conversations are shown, the full
        // list is already stored for this version, and no full pull has started in this process.
        if (!DataManager.getInstance().isNeedShowOldConvs()){
            return;
        }
        if (needPullAllOldConv()){
            return;
        }
        if (isPullAll){
            return;
        }
        List<ConversationEntity> allOldConv = DataManager.getInstance().getAllOldConvFromMap();
        if (allOldConv != null && allOldConv.size() > 0){
            for (ConversationEntity entity : allOldConv){
                // Only entities whose details were never fetched are queued; the full pull leaves
                // every entity with pullDetail false until a detail page overwrites it.
                if (entity != null && !entity.getPullDetail()){
                    mAllOldConvIds.add(entity);
                }
            }
            pullOldConvsDetailBatch(1, mAllOldConvIds, ALL_SCOPE, 3);
        }
    }

    /**
     * 拉取所有的老会话，拉完之后拉最新消息
     */
    private void pullAllOldConversationIds(final String appId, final String dealerId, final int retryCount){
        final long sTime = System.currentTimeMillis();
        Log.i(TAG, "pullAllOldConversations request...");
        ThreadPoolUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Blocking network call; it runs on a pool thread, not on the caller.
                RemoteResponse<OldConvBean> remoteResponse = RemoteDataSourceManager.getInstance().getAllOldChats(appId
                        ,""+AccountUtils.getInstance().getDomain(), AccountUtils.getInstance().getClientType(), dealerId);
                if (remoteResponse != null && remoteResponse.isOK()){
                    OldConvBean oldConvBean = remoteResponse.getData();
                    // Returning here writes no version, so the next pullAllOldConvs call tries
                    // again.
                    if (oldConvBean == null) {
                        return;
                    }
                    Log.i(TAG, "pullAllOldConversations onSuccess cost time=" + (System.currentTimeMillis() - sTime) + "ms");
                    List<ConvOldBean> convIdBeanList = oldConvBean.getChatList();//解析会话数据
                    if (convIdBeanList != null && !convIdBeanList.isEmpty()){
                        Log.i(TAG, "pullAllOldConversations size=" + convIdBeanList.size());
                        List<ConversationEntity> list = parseOldConvIds(convIdBeanList);
                        // Stored before paging starts, so entities exist in the database with
                        // pullDetail false even if detail paging stops partway.
                        ConversationDaoUtil.insertAll(list);//插入数据库
                        ConversationManager.getInstance().sortConvMap(list);
                        // Replaces the working list with this result, so detail paging covers
                        // exactly the conversations just fetched, in the order returned by the
                        // parser.
                        mAllOldConvIds.clear();
                        mAllOldConvIds.addAll(list);
                        // The version is saved before detail paging, so a stop during paging does
                        // not refetch the list; pullDetailWhenStartApp picks up the remaining
                        // entities instead.
                        pullAllOldConIdsFinish();
                        pullOldConvsDetailBatch(1, mAllOldConvIds, ALL_SCOPE, 3);
                    } else {
                        // An empty server list still counts as a completed full pull.
                        pullAllOldConIdsFinish();
                    }
                } else {
                    if (remoteResponse != null) {
                        Log.i(TAG, "pullAllOldConversations onFailure errorCode:" + remoteResponse.getCode() +"; errorMsg:" + remoteResponse.getMessage());
                    }
                    // Retries at once on the pool with no network check; once retries run out
                    // nothing is saved, so the version stays old.
                    if (retryCount > 0) {
                        pullAllOldConversationIds(appId, dealerId, retryCount - 1);
                    }
                }
            }
        });
    }

    //拉取到全量旧会话的id之后的操作
    private void pullAllOldConIdsFinish(){
        //保存版本号
        PreferenceManager.getInstance().putInt(AccountUtils.getInstance().getCurUserSpName(), KEY_PULL_OLD_CHAT_ALL_VERSION, PULL_OLD_CHAT_OLD_VERSION);
        DataManager.getInstance().updateUI();
    }

    /**
     * Merges server summaries without discarding local data. Name, icon, last message, sender,
     * sender app id and members are filled only when empty locally, and the timestamp only moves
     * forward. Example: local 1000 and server 900 keeps 1000; server 1200 sets 1200. New entities
     * are also put in the shared in-memory map.
     */
    private List<ConversationEntity> parseOldConvIds(List<ConvOldBean> convIdBeanList){
        List<ConversationEntity> list = new ArrayList<>();
        Log.i(TAG, "parseOldConvIdList convIdBeanList size:" + convIdBeanList.size());
        for (ConvOldBean chat : convIdBeanList) {
            Log.i(TAG, "parseConvIdList :"+chat.getChatId() + ":name="+chat.getChatName() +":unreadnum="+chat.getUnReadNum());
            ConversationEntity entity;
            long convId = TypeConvert.parseLong(chat.getChatId());
            // Ids that parse to zero or below are skipped and do not appear in the result.
            if (convId <= 0){
                continue;
            }
            long lastUpdate = TypeConvert.parseLong(chat.getLastUpdate());
            if (DataManager.getInstance().hasOldConversation(convId)){
                entity = DataManager.getInstance().getOldConversation(convId);
                if (entity.getTimeStamp() < lastUpdate){
                    entity.setTimeStamp(lastUpdate);
                }
                // Type 1 marks old conversations; loadNewConvTime queries on this value.
                entity.setOldConvType(1);
            } else {
                entity = new ConversationEntity();
                entity.setConvId(convId);
                entity.setTimeStamp(lastUpdate);
                entity.setOldConvType(1);
                DataManager.getInstance().putOldConvToMap(entity);//先放到内存里面
            }
            entity.setChatCsType(chat.getChatType());
            if (TextUtils.isEmpty(entity.getConvName())){
                entity.setConvName(chat.getChatName());
            }
            if (TextUtils.isEmpty(entity.getConvIcon())){
                entity.setConvIcon(chat.getChatIcon());
            }
            if (TextUtils.isEmpty(entity.getLastMsgWithName())){
                entity.setLastMsgWithName(chat.getLastMsg());
            }
            if (TextUtils.isEmpty(entity.getLastFrom())){
                entity.setLastFrom(chat.getFrom());
            }
            if (TextUtils.isEmpty(entity.getLastFromAppId())){
                entity.setLastFromAppId(chat.getAppId());
            }
            entity.setChatCategory(chat.getChatCategory());
            entity.setLastFromDomain(chat.getFromDomain());
            // Config "0" stores a deleted conversation, and "1" any other.
            if (chat.isDelete()){
                entity.setConfig("0");
            } else {
                entity.setConfig("1");
            }
            // Always reset, so detail paging and startup resume treat this entity as still needing
            // details.
            entity.setPullDetail(false);
            entity.setTopConv(chat.isTop());
            entity.setMute(chat.isDisturb());
            entity.setUnreadCount(chat.getUnReadNum());
            //设置群成员
            try{
                // Members are taken from the server only when either the JSON string or the parsed
                // list is missing locally.
                if (TextUtils.isEmpty(entity.getChatUsers()) || entity.getChatUserList() == null){
                    List<ChatUserBean> userlist = chat.getUserlist();
                    entity.setChatUserList(userlist);
                    entity.setChatUsers(JSONObject.toJSONString(userlist));
                }
                entity.setTagChatId(chat.getTagChatId());
                // The label is replaced only when the server sends one, so an existing local label
                // survives a null.
                if(chat.getOldChatTag()!=null){
                    entity.setOldChatLabelBean(chat.getOldChatTag());
                    entity.setChatLabel(JSONObject.toJSONString(chat.getOldChatTag()));
                }
            }catch (Exception e){
                e.printStackTrace();
                Log.printErrStackTrace(TAG, e,"");
            }
            list.add(entity);
        }
        return list;
    }

    /**
     * 分批拉取旧会话的详情
     */
    public void pullOldConvsDetailBatch(int page, List<ConversationEntity> allOldConvList, String scope, int retryCount){
        // Pages are 1-based here; page 1 covers indices 0 to 49.
        if (allOldConvList == null || allOldConvList.size() <= 0){
            return;
        }
        List<ConversationEntity> list = getPullPageList(allOldConvList, page);
        pullOldConvDetailsByPage(mAppId, mDealerId, page, list, allOldConvList, scope, retryCount);
    }

    private void pullOldConvDetailsByPage(final String appId, final String dealerId, final int curPage, final List<ConversationEntity> list, final List<ConversationEntity> allOldConvList, final String scope, final int retryCount){
        // An empty slice ends the chain without setting the finish flag or refreshing the UI.
        if (list != null && !list.isEmpty()){
            final long sTime = System.currentTimeMillis();
            Log.i(TAG, "pullAllOldConversations request...");
            ThreadPoolUtils.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    String chatIds = buildRequestParams(list);
                    Log.i(TAG, "pullConvLastMsgsBatch："+ chatIds);
                    RemoteResponse<OldConvBean> remoteResponse = RemoteDataSourceManager.getInstance().getAllOldKFConversation(appId
                            ,""+AccountUtils.getInstance().getDomain(), AccountUtils.getInstance().getClientType()
                            ,"","","","", chatIds, dealerId, scope);
                    // Any non-OK response goes to the retry branch below.
                    if (remoteResponse.isOK()){
                        OldConvBean oldConvBean = remoteResponse.getData();
                        // Null data ends the chain silently: there is no next page, no finish flag
                        // and no UI refresh.
                        if (oldConvBean == null) {
                            return;
                        }
                        Log.i(TAG, "pullAllOldConversations onSuccess cost time=" + (System.currentTimeMillis() - sTime) + "ms");
                        List<ConvOldBean> convIdBeanList = oldConvBean.getChatList();//解析会话
                        if (convIdBeanList != null && !convIdBeanList.isEmpty()){
                            Log.i(TAG, "pullAllOldConversations size=" + convIdBeanList.size() + "==page==" + curPage);
                            // Details overwrite the entities and set pullDetail true, so startup
                            // resume skips them afterwards.
                            List<ConversationEntity> listData = parseOldConvByPage(convIdBeanList);
                            ConversationDaoUtil.insertAll(listData);//插入数据库
                            pullNextPage(curPage, scope, allOldConvList);
                        } else {
                            // An empty page ends paging without writing the finish flag.
                            DataManager.getInstance().updateUI();
                        }
                    } else {
                        Log.i(TAG, "pullAllOldConversations onFailure errorCode:" + remoteResponse.getCode() +"; errorMsg:" + remoteResponse.getMessage());
                        // If the network is up, the retry is sent at once; if not, it is sent 3 s
                        // later from the main handler. Retries read the current mAppId and
                        // mDealerId, not the captured values.
                        if (retryCount > 0) {
                            if (NetWorkUtils.isNetworkConnected(IMLibManager.getInstance().getApplication())){
                                pullOldConvDetailsByPage(mAppId, mDealerId, curPage, list, allOldConvList, scope, retryCount - 1);
                            } else if (mHandler != null){
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pullOldConvDetailsByPage(mAppId, mDealerId, curPage, list, allOldConvList, scope, retryCount - 1);
                                    }
                                }, 3000);
                            }
                        } else {
                            // When retries run out, this page is skipped and paging continues. Its
                            // entities keep pullDetail false, so the next startup resume queues
                            // them again.
                            pullNextPage(curPage, scope, allOldConvList);
                        }
                    }
                }
            });
        }
    }

    private void pullNextPage(int curPage, String scope, List<ConversationEntity> allOldConvList){
        // Turns the finished page number into the next one, so (curPage - 1) * 50 is the next
        // page's start index. Example with 120 entities: after page 2, next is 3, start 100 < 120,
        // so it fetches indices 100 to 119. After page 3, next is 4, start 150 ≥ 120, so paging
        // finishes.
        curPage = curPage + 1;
        if ((curPage - 1) * PULL_CONV_NUM < allOldConvList.size()){//尝试拉取下一页
            Log.i(TAG, "pullNextPage  curPage==" + curPage);
            DataManager.getInstance().updateUI();
            // Each new page starts again with 3 retries; retries are not shared between pages.
            pullOldConvsDetailBatch(curPage, allOldConvList, scope, 3);
        } else {
            // Written per user, so isPullDetailFinish reports completion from then on.
            PreferenceManager.getInstance().putInt(AccountUtils.getInstance().getCurUserSpName(), KEY_PULL_OLD_CONV_DETAIL_FINISH, 1);
            DataManager.getInstance().updateUI();
        }
    }

    private boolean needPullAllOldConv(){
        // Read from the current user's preference file, so each account tracks its own version.
        int pullVersion = PreferenceManager.getInstance().getInt(AccountUtils.getInstance().getCurUserSpName(), KEY_PULL_OLD_CHAT_ALL_VERSION);
        return pullVersion < PULL_OLD_CHAT_OLD_VERSION;
    }

    /**
     * Server values overwrite every field, the timestamp is set even when it is older, and
     * pullDetail is set true. The field mapping is the same as in parseOldConvDiff and
     * parseOldConvDetailsList.
     */
    private List<ConversationEntity> parseOldConvByPage(List<ConvOldBean> convIdBeanList){
        List<ConversationEntity> list = new ArrayList<>();
        Log.i(TAG, "parseOldConvDiff convIdBeanList size:" + convIdBeanList.size());
        for (ConvOldBean chat : convIdBeanList) {
            Log.i(TAG, "parseOldConvDiff :"+chat.getChatId() + ":name="+chat.getChatName() +":unreadnum="+chat.getUnReadNum());
            ConversationEntity entity;
            long convId = TypeConvert.parseLong(chat.getChatId());
            if (convId <= 0){
                continue;
            }
            long lastUpdate = TypeConvert.parseLong(chat.getLastUpdate());
            if (DataManager.getInstance().hasOldConversation(convId)){
                entity = DataManager.getInstance().getOldConversation(convId);
                entity.setTimeStamp(lastUpdate);
                entity.setOldConvType(1);
            } else {
                entity = new ConversationEntity();
                entity.setConvId(convId);
                entity.setTimeStamp(lastUpdate);
                entity.setOldConvType(1);
                DataManager.getInstance().putOldConvToMap(entity);//先放到内存里面
            }
            entity.setChatCsType(chat.getChatType());
            entity.setConvName(chat.getChatName());
            entity.setConvIcon(chat.getChatIcon());
            entity.setLastMsgWithName(chat.getLastMsg());
            entity.setChatCategory(chat.getChatCategory());
            entity.setLastFrom(chat.getFrom());
            entity.setLastFromAppId(chat.getAppId());
            entity.setLastFromDomain(chat.getFromDomain());
            if (chat.isDelete()){
                entity.setConfig("0");
            } else {
                entity.setConfig("1");
            }
            entity.setPullDetail(true);
            entity.setUnreadCount(chat.getUnReadNum());
            entity.setLastMsgWithName(chat.getLastMsg());
            entity.setTopConv(chat.isTop());
            entity.setMute(chat.isDisturb());
            //设置群成员
            try {
                List<ChatUserBean> userlist = chat.getUserlist();
                entity.setChatUserList(userlist);
                String data = JSONObject.toJSONString(userlist);
                entity.setTagChatId(chat.getTagChatId());
                entity.setChatUsers(data);
                // Unlike parseOldConvIds, the label is replaced even when the server sends none.
                entity.setOldChatLabelBean(chat.getOldChatTag());
                entity.setChatLabel(JSONObject.toJSONString(chat.getOldChatTag()));
            }catch (Exception e){
                // On failure the entity is still added, with the fields set before the exception.
                e.printStackTrace();
            }
            list.add(entity);
        }
        return list;
    }

    //返回老会话的差量
    private void pullOldDiffConvs(final String appId, final long timeStamp, final String dealerId, final int curPage, final String scope, final int retryCount){
        Log.i(TAG, "pullOldDiffConvs");
        final long sTime = System.currentTimeMillis();
        Log.i(TAG, "pullOldDiffConvs request...");
        ThreadPoolUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Asks for up to 50 changes after the timestamp cursor, with no chat id list.
                RemoteResponse<OldConvBean> remoteResponse = RemoteDataSourceManager.getInstance().getAllOldKFConversation(appId
                        ,""+AccountUtils.getInstance().getDomain(), AccountUtils.getInstance().getClientType()
                        ,PULL_CONV_NUM + "","",""+timeStamp,"","", dealerId, scope);
                if (remoteResponse.isOK()){
                    OldConvBean oldConvBean = remoteResponse.getData();
                    // Null data ends the chain the same way as an empty page: reset the guard,
                    // refresh, then run any queued request.
                    if (oldConvBean == null) {
                        sIsPullDiffConv = false;
                        DataManager.getInstance().updateUI();
                        needPullDiffWhenFinish();
                        return;
                    }
                    Log.i(TAG, "pullOldDiffConvs onSuccess cost time=" + (System.currentTimeMillis() - sTime) + "ms");
                    // The server's total change count; pullDiffNextPage compares pages fetched
                    // against it.
                    int totalNum = oldConvBean.getCount();
                    List<ConvOldBean> convIdBeanList = oldConvBean.getChatList();//解析会话
                    if (convIdBeanList != null && !convIdBeanList.isEmpty()){
                        Log.i(TAG, "pullOldDiffConvs size=" + convIdBeanList.size() + "==page==" + curPage);
                        List<ConversationEntity> listData = parseOldConvDiff(convIdBeanList);
                        ConversationDaoUtil.insertAll(listData);//插入数据库
                        // The cursor for the next page is the timestamp of the last parsed entity,
                        // so the server's order within a page decides where the next page starts.
                        long preStamp = listData.get(listData.size() - 1).getTimeStamp();
                        // The remaining retry count carries over, so retries are a budget for the
                        // whole chain rather than for each page.
                        pullDiffNextPage(appId, preStamp, dealerId, curPage, totalNum, retryCount, scope);
                        DataManager.getInstance().updateUI();
                    } else {
                        sIsPullDiffConv = false;
                        DataManager.getInstance().updateUI();
                        needPullDiffWhenFinish();
                    }
                } else {
                    Log.i(TAG, "pullOldDiffConvs onFailure errorCode:" + remoteResponse.getCode() +"; errorMsg:" + remoteResponse.getMessage());
                    if (retryCount > 0) {
                        // Retries at once, with no network check and no delay.
                        pullOldDiffConvs(appId, timeStamp, dealerId, curPage, scope, retryCount - 1);
                    } else {
                        // Once retries run out, the chain ends as a normal finish, including
                        // running any queued request.
                        sIsPullDiffConv = false;
                        DataManager.getInstance().updateUI();
                        needPullDiffWhenFinish();
                    }
                }
            }
        });
    }

    private void pullDiffNextPage(String appId, long preStamp, String dealerId, int curPage, int totalNum, int retryCount, String scope){
        // Pages are 0-based here. With totalNum 120: after page 0, 1 * 50 < 120 continues; after
        // page 1, 100 < 120 continues; after page 2, 150 ≥ 120 stops. That is three requests.
        curPage = curPage + 1;
        if (curPage * PULL_CONV_NUM < totalNum){//尝试拉取下一页
            Log.i(TAG, "pullDiffNextPage  curPage==" + curPage);
            DataManager.getInstance().updateUI();
            pullOldDiffConvs(appId, preStamp, dealerId, curPage, scope, retryCount);
        } else {
            sIsPullDiffConv = false;
            DataManager.getInstance().updateUI();
            needPullDiffWhenFinish();
        }
    }

    private List<ConversationEntity> parseOldConvDiff(List<ConvOldBean> convIdBeanList){
        List<ConversationEntity> list = new ArrayList<>();
        Log.i(TAG, "parseOldConvDiff convIdBeanList size:" + convIdBeanList.size());
        for (ConvOldBean chat : convIdBeanList) {
            Log.i(TAG, "parseOldConvDiff :"+chat.getChatId() + ":name="+chat.getChatName() +":unreadnum="+chat.getUnReadNum());
            ConversationEntity entity;
            long convId = TypeConvert.parseLong(chat.getChatId());
            if (convId <= 0){
                continue;
            }
            long lastUpdate = TypeConvert.parseLong(chat.getLastUpdate());
            if (DataManager.getInstance().hasOldConversation(convId)){
                entity = DataManager.getInstance().getOldConversation(convId);
                entity.setTimeStamp(lastUpdate);
                entity.setOldConvType(1);
            } else {
                entity = new ConversationEntity();
                entity.setConvId(convId);
                entity.setTimeStamp(lastUpdate);
                entity.setOldConvType(1);
                DataManager.getInstance().putOldConvToMap(entity);//先放到内存里面
            }
            entity.setChatCsType(chat.getChatType());
            entity.setConvName(chat.getChatName());
            entity.setConvIcon(chat.getChatIcon());
            entity.setLastMsgWithName(chat.getLastMsg());
            entity.setChatCategory(chat.getChatCategory());
            entity.setLastFrom(chat.getFrom());
            entity.setLastFromAppId(chat.getAppId());
            entity.setLastFromDomain(chat.getFromDomain());
            if (chat.isDelete()){
                entity.setConfig("0");
            } else {
                entity.setConfig("1");
            }
            entity.setPullDetail(true);
            entity.setUnreadCount(chat.getUnReadNum());
            entity.setLastMsgWithName(chat.getLastMsg());
            entity.setTopConv(chat.isTop());
            entity.setMute(chat.isDisturb());
            //设置群成员
            try {
                List<ChatUserBean> userlist = chat.getUserlist();
                entity.setChatUserList(userlist);
                String data = JSONObject.toJSONString(userlist);
                entity.setTagChatId(chat.getTagChatId());
                entity.setChatUsers(data);
                entity.setOldChatLabelBean(chat.getOldChatTag());
                entity.setChatLabel(JSONObject.toJSONString(chat.getOldChatTag()));
            }catch (Exception e){
                e.printStackTrace();
            }
            list.add(entity);
        }
        return list;
    }
    /**
     * 拉取详细信息，包括lastmsg
     */
    public void pullOldConvDetails(final List<ConversationEntity> list, final String scope, final int retryCount){
        // Fetches details for the whole given list in one request, without paging, and reads
        // mAppId and mDealerId when it runs.
        if (list == null || list.isEmpty()){
            return;
        }
        final long sTime = System.currentTimeMillis();
        Log.i(TAG, "pullAllOldConversations request...");
        ThreadPoolUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String chatIds = buildRequestParams(list);
                Log.i(TAG, "pullConvLastMsgsBatch："+ chatIds);
                RemoteResponse<OldConvBean> remoteResponse = RemoteDataSourceManager.getInstance().getAllOldKFConversation(mAppId
                        ,""+AccountUtils.getInstance().getDomain(), AccountUtils.getInstance().getClientType()
                        ,"","","","", chatIds, mDealerId, scope);
                if (remoteResponse.isOK()){
                    OldConvBean oldConvBean = remoteResponse.getData();
                    if (oldConvBean == null) {
                        return;
                    }
                    Log.i(TAG, "pullAllOldConversations onSuccess cost time=" + (System.currentTimeMillis() - sTime) + "ms");
                    List<ConvOldBean> convIdBeanList = oldConvBean.getChatList();//解析会话
                    if (convIdBeanList != null && !convIdBeanList.isEmpty()){
                        Log.i(TAG, "pullAllOldConversations size=" + convIdBeanList.size());
                        List<ConversationEntity> listData = parseOldConvDetailsList(convIdBeanList);
                        // On success the entities are only saved; the UI is refreshed only when
                        // the server returns no conversations.
                        ConversationDaoUtil.insertAll(listData);//插入数据库
                    } else {
                        DataManager.getInstance().updateUI();
                    }
                } else {
                    Log.i(TAG, "pullAllOldConversations onFailure errorCode:" + remoteResponse.getCode() +"; errorMsg:" + remoteResponse.getMessage());
                    // Retries follow the same network rule as detail paging; once they run out
                    // this list is dropped, with no further step.
                    if (retryCount > 0) {
                        if (NetWorkUtils.isNetworkConnected(IMLibManager.getInstance().getApplication())){
                            pullOldConvDetails(list, scope, retryCount - 1);
                        } else if (mHandler != null){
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
        });
    }

    private List<ConversationEntity> parseOldConvDetailsList(List<ConvOldBean> convIdBeanList){
        List<ConversationEntity> list = new ArrayList<>();
        Log.i(TAG, "parseOldConvDetailsList convIdBeanList size:" + convIdBeanList.size());
        for (ConvOldBean chat : convIdBeanList) {
            Log.i(TAG, "parseOldConvDetailsList :"+chat.getChatId() + ":name="+chat.getChatName() +":unreadnum="+chat.getUnReadNum());
            ConversationEntity entity;
            long convId = TypeConvert.parseLong(chat.getChatId());
            if (convId <= 0){
                continue;
            }
            long lastUpdate = TypeConvert.parseLong(chat.getLastUpdate());
            if (DataManager.getInstance().hasOldConversation(convId)){
                entity = DataManager.getInstance().getOldConversation(convId);
                entity.setTimeStamp(lastUpdate);
                entity.setOldConvType(1);
            } else {
                entity = new ConversationEntity();
                entity.setConvId(convId);
                entity.setTimeStamp(lastUpdate);
                entity.setOldConvType(1);
                DataManager.getInstance().putOldConvToMap(entity);//先放到内存里面
            }
            entity.setChatCsType(chat.getChatType());
            entity.setConvName(chat.getChatName());
            entity.setConvIcon(chat.getChatIcon());
            entity.setLastMsgWithName(chat.getLastMsg());
            entity.setChatCategory(chat.getChatCategory());
            entity.setLastFrom(chat.getFrom());
            entity.setLastFromAppId(chat.getAppId());
            entity.setLastFromDomain(chat.getFromDomain());
            if (chat.isDelete()){
                entity.setConfig("0");
            } else {
                entity.setConfig("1");
            }
            entity.setPullDetail(true);
            entity.setUnreadCount(chat.getUnReadNum());
            entity.setLastMsgWithName(chat.getLastMsg());
            entity.setTopConv(chat.isTop());
            entity.setMute(chat.isDisturb());
            //设置群成员
            try {
                List<ChatUserBean> userlist = chat.getUserlist();
                entity.setChatUserList(userlist);
                String data = JSONObject.toJSONString(userlist);
                entity.setTagChatId(chat.getTagChatId());
                entity.setChatUsers(data);
                entity.setOldChatLabelBean(chat.getOldChatTag());
                entity.setChatLabel(JSONObject.toJSONString(chat.getOldChatTag()));
            }catch (Exception e){
                e.printStackTrace();
            }
            list.add(entity);
        }
        return list;
    }

    /**
     * Copies references for one 1-based page into a new list. Example with 120 entities: page 3
     * gives start 100, end 150 clamped to 120, so 20 items. Page 4 gives start 150 and end 120, so
     * an empty list. Null or empty input returns null.
     */
    private List<ConversationEntity> getPullPageList(List<ConversationEntity> allOldConvList, int curPage){
        if (allOldConvList == null || allOldConvList.isEmpty()){
            return null;
        }
        int totalNum = allOldConvList.size();
        int start = (curPage - 1) * PULL_CONV_NUM;
        int end = start + PULL_CONV_NUM;
        if (end >= totalNum){
            end = totalNum;
        }
        List<ConversationEntity> list = new CopyOnWriteArrayList<>();
        if (start >=0 && end >= 0 && start<=end){
            for (int i = start; i<end; i++){
                list.add(allOldConvList.get(i));
            }
        }
        return list;
    }

    /**
     * Joins the conv ids with commas and drops the trailing comma; ids 5 and 7 give "5,7". Null
     * entries are skipped, and a list of only nulls gives "".
     */
    private String buildRequestParams(List<ConversationEntity> msgs){
        if (msgs == null || msgs.isEmpty()){
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (ConversationEntity msg : msgs){
            if (msg != null) {
                builder.append(msg.getConvId()).append(",");
            }
        }
        String chatIds = builder.toString();
        if (!TextUtils.isEmpty(chatIds)){
            chatIds = chatIds.substring(0, chatIds.length() - 1 );
        }
        return chatIds;
    }

    private long loadNewConvTime(){
        long timeStamp = 0;
        try {
            String[] args = new String[1];
            args[0] = String.valueOf(1);
            // Newest old conversation (type 1), sorted by TIME_STAMP; no rows or a query error
            // leaves the result at 0.
            List<ConversationEntity> conversationDaoList = ConversationDaoUtil.query("where OLD_CONV_TYPE = ? order by TIME_STAMP desc limit 1", args);
            if (conversationDaoList != null && conversationDaoList.size() > 0) {
                timeStamp = conversationDaoList.get(0).getTimeStamp();
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e,"");
        }
        return timeStamp;
    }

    public boolean isPullDetailFinish() {
        // The stored flag is read only while the cached value is below 1; once 1 or more is
        // cached, it is returned without reading preferences again.
        if (pullDetailFinish < 1){
            pullDetailFinish = PreferenceManager.getInstance().getInt(AccountUtils.getInstance().getCurUserSpName(), KEY_PULL_OLD_CONV_DETAIL_FINISH);
        }
        return pullDetailFinish >= 1;
    }

    private static class Holder{
        private static final PullOldConversationUtils sInstance = new PullOldConversationUtils();
    }
}
