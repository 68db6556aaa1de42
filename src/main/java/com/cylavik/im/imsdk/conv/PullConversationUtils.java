/*
 * Keeps the signed-in user's conversation list in step with the server through one shared
 * instance. A full pull asks for every conversation id with version "0" and merges each one into
 * the DataManager cache through parseConvIdList. It then writes them to the database, stores a
 * marker in preferences, and fetches last messages 50 conversations per request, counting pages
 * down in mPage until group info is pulled. A diff pull runs only once that marker is stored; it
 * sends the saved version string and sends changed conversations to offline-message paging, 30 per
 * task, to a last-message fetch for exited groups, and to group info. parseConvIdList fills the
 * shared mChats and mDelExitConvList lists, which callers copy and then clear, so parsing and
 * consuming must keep that order.
 */
package com.cylavik.im.imsdk.conv;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cylavik.im.imhttplib.callback.RemoteApiCallback;
import com.cylavik.im.imhttplib.response.RemoteResponse;
import com.cylavik.im.imsdk.chat.ImChatMsgHelper;
import com.cylavik.im.imsdk.chat.ImMsgManager;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.imsdk.group.PullGroupInfoUtils;
import com.cylavik.im.imsdk.helper.ConversationHelper;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.imsdk.msg.MessageManager;
import com.cylavik.im.imsdk.msg.MessageUtils;
import com.cylavik.im.imsdk.msg.UserNameInfoUtils;
import com.cylavik.im.imsdk.parser.helper.PullNewOfflineTaskHelper;
import com.cylavik.im.imsdk.utils.CommonUtils;
import com.cylavik.im.imsdk.utils.NetWorkUtils;
import com.cylavik.im.model.comm.ConfigInfo;
import com.cylavik.im.model.comm.account.AccountUtils;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.model.local.greenopt.util.ConversationDaoUtil;
import com.cylavik.im.model.local.sharedpreferences.PreferenceManager;
import com.cylavik.im.model.local.util.ThreadPoolUtils;
import com.cylavik.im.model.remote.RemoteDataSourceManager;
import com.cylavik.im.model.remote.bean.ConvBean;
import com.cylavik.im.model.remote.bean.ConvDetailBean;
import com.cylavik.im.model.remote.bean.ConvIdBean;
import com.cylavik.im.model.remote.bean.LastMsgBean;
import com.cylavik.im.wrapper.util.TypeConvert;
import com.cylavik.pigeon.protocol.protobuf.PullOfflineMsg;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class PullConversationUtils {

    private static final String TAG = "PullConversationUtils";

    /**
     * Group conversations collected from each finished full-pull last-message page, keyed by
     * conversation id, with the first entry for an id kept; isPullConvFinish hands it to
     * pullGroupInfos, which empties it.
     */
    private volatile Map<Long,ConversationEntity> mGroupChatConvMap=new ConcurrentHashMap<>();//所有群聊缓存，用于拉取完后拉取群聊相关信息
    /**
     * Diff-pull counterpart of mGroupChatConvMap, filled and drained inside the same diff-pull
     * worker task.
     */
    private volatile Map<Long,ConversationEntity> mGroupChatDiffConvMap =new ConcurrentHashMap<>();//增量群聊缓存，用于拉取完后拉取群聊相关信息
    /**
     * Offline-message requests built by parseConvIdList; it is cleared at the start of every parse
     * and again after callers take a copy, so its contents are only meaningful between a parse and
     * that copy.
     */
    private volatile List<PullOfflineMsg.Chat> mChats = new CopyOnWriteArrayList<>();//需要拉取离线消息的会话
    /**
     * Group conversations with a nonzero subStatus found during a diff parse; they get a
     * last-message fetch instead of an offline pull, and the list is cleared at the start of every
     * parse.
     */
    private volatile List<ConversationEntity> mDelExitConvList = new CopyOnWriteArrayList<>();//所有需要删除和退出的会话
    /**
     * Ids returned by full pulls; a cached conversation whose id is not in this set is marked
     * deleted at the end of a full parse.
     */
    private Set<Long> mAllConvIds=new HashSet<>();
    /**
     * Result of the latest full parse (returned conversations plus those marked deleted); it is
     * replaced on each full pull and read page by page for last-message requests.
     */
    private List<ConversationEntity> mConvIdList = new CopyOnWriteArrayList<>();
    /**
     * Page size for last-message requests, e.g. 120 conversations give three pages of 50, 50 and
     * 20.
     */
    private static final int PULL_CONV_NUM = 50;
    /**
     * Preference key for the version string returned by the server; diff pulls send it and store
     * the new one from the response.
     */
    public static final String KEY_CHAT_ID_LIST_VERSION = "key_chat_id_list_version";
    private static final String KEY_FIRST_PULL_CHAT_DETAI_VERSION = "key_first_pull_chat_detail_version";
    /**
     * Value stored under KEY_FIRST_PULL_CHAT_DETAI_VERSION once the first last-message page
     * succeeds.
     */
    private static final int FIRST_PULL_CHAT_DETAIL_VERSION = 2;//拉取会话详情接口版本号
    /**
     * Value stored under KEY_PULL_CHAT_ID_LIST_VERSION after a full pull; canPullDiffConv allows
     * diff pulls once the stored value is at least 2.
     */
    public static final int PULL_CHAT_ID_VERSION = 2;//拉取会话id接口版本号
    public static final String KEY_PULL_CHAT_ID_LIST_VERSION = "key_pull_chat_id_list_version";
    /**
     * Count of full-pull last-message pages still outstanding: set to the page count, decremented
     * once per page that succeeds or runs out of retries; at zero or below the finish flag is
     * stored and group info is pulled.
     */
    private AtomicInteger mPage = new AtomicInteger(0);
    /**
     * Main-thread handler, used here only to delay a detail-pull retry by one second while the
     * network is down.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Preference flag set to true once every full-pull last-message page has been counted down.
     */
    public static final String KEY_PULL_CONV_LAST_MSG_FINISH = "key_pull_conv_last_msg_finish";
    public static boolean sIsNeedPullHistory;
    /**
     * Page size for offline-message tasks, e.g. 65 chats give pages of 30, 30 and 5.
     */
    private static final int OFFLINE_PAGING = 30;
    /**
     * Set before a diff request and cleared in both callbacks, so a second diff pull started while
     * one is waiting for a response returns at once.
     */
    private static volatile boolean sIsPullDiffConv; //是否正在拉取增量会话
    /**
     * Private so the only instance is the one held by Holder.
     */
    private PullConversationUtils() {
    }

    /**
     * Returns the instance created on first use by the nested Holder class, whose class
     * initialisation the JVM performs once.
     */
    public static PullConversationUtils getInstance() {
        return Holder.sInstance;
    }


    /***************************************************************************************
     ************************************拉取历史所有会话*************************************
     ***************************************************************************************/

    public void pullHistoryConv(){
        // Skips the pull when ConfigInfo holds no uid.
        if (TextUtils.isEmpty(ConfigInfo.uid)){
            return;
        }
        Log.i(TAG,"pull history convs");
        // Starts a full pull with 3 retries, i.e. at most four requests, without consulting
        // canPullDiffConv.
        pullAllConversationIds(3);
    }

    /**
     * @MethodName preparePullDiffConv
     * @Description 准备拉取增量会话
     * @Param []
     **/
    public void preparePullDiffConv(){
        // A diff pull needs a logged-in uid and a successful auth result; otherwise nothing is
        // requested.
        if(TextUtils.isEmpty(IMLibManager.getInstance().getUid())){
            return;
        }
        if(!ImSdkManager.getInstance().isAuthResult()){
            return;
        }
        Log.i(TAG,"preparePullDiffConv ...");
        // pullDiffConvIds itself also checks the full-pull marker and the in-flight flag.
        getInstance().pullDiffConvIds(3);
    }

    /**
     * @MethodName preparePullAllConvs
     * @Description 准备拉取全量历史全量会话
     * @Param []
     **/
    public void preparePullAllConvs(){
        Log.i(TAG,"checkConvPullStatus");
        //开子线程去查询
        ThreadPoolUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if(!canPullDiffConv()){
                    pullAllConversationIds(3);
                }
            }
        });
    }

    /**
     * Ceiling division by PULL_CONV_NUM, e.g. 101 items: 101 / 50 = 2 with remainder 1, so 3
     * pages; null or empty gives 0.
     */
    private int getPageCount(List list) {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        int size = list.size();
        int remainder = size % PULL_CONV_NUM;
        int result = size / PULL_CONV_NUM;
        if (remainder != 0) {
            result++;
        }
        return result;
    }

    /**
     * @MethodName pullAllConversationIds
     * @Description 拉取全量会话id
     * @Param [retryCount = 3]
     **/
    private void pullAllConversationIds(int retryCount) {

        final long sTime = System.currentTimeMillis();
        Log.i(TAG, "pullAllConversationIds request...");
        // Constant "0" is sent in place of the saved version string that the diff pull uses.
        String version = "0";
        // Pending unacknowledged read counts ride along with the request and are cleared only in
        // onSuccess, so a failed request keeps them for the retry.
        String unAckReadText = MessageManager.getInstance().getUnAckNum();
        RemoteDataSourceManager.getInstance().getAllChat(IMLibManager.getInstance().getUid(),
                version, unAckReadText, new RemoteApiCallback<ConvBean>() {

                    @Override
                    public void onSuccess(ConvBean result) {
                        // Cleared before the null check, so even a null result consumes the
                        // pending counts.
                        MessageManager.getInstance().clearUnAckReadNum();//清空带有消息ack的未读数
                        if (result == null) {
                            return;
                        }
                        Log.i(TAG,"pullAllConversationIds onSuccess cost time="+(System.currentTimeMillis()-sTime)+"ms");
                        // This version is saved by pullNewOfflineByPage once offline paging
                        // completes, or directly in the empty-list branch below.
                        final String diffConvVersion = result.getVersion();//当前增量会话id版本号
                        final List<ConvIdBean> chatList = result.getChatList();

                        //拉取会话数据不为空时才进行以下操作，否则直接走会话列表刷新
                        if (chatList != null && !chatList.isEmpty()) {
                            Log.i(TAG, "pullAllConversationIds size=" + chatList.size());
                            // Parsing, database writes and the follow-up requests run on a pool
                            // thread instead of the callback thread.
                            ThreadPoolUtils.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Besides the returned ids, the parse appends cached
                                    // conversations missing from the response with config "0", and
                                    // fills mChats with conversations that have unread messages.
                                    final List<ConversationEntity> convList = parseConvIdList(chatList, true);
                                    // Cleared and refilled rather than reassigned; later pages are
                                    // read from this list by pullOtherConvLastMsgs.
                                    mConvIdList.clear();//清空后重新赋值
                                    mConvIdList.addAll(convList);
                                    ConversationDaoUtil.insertAll(mConvIdList);//通过调接口的方式拉取全量会话存入数据库
                                    // The marker is written right after the database insert, so
                                    // canPullDiffConv turns true even if the later paging steps
                                    // fail.
                                    PreferenceManager.getInstance().putInt(AccountUtils.getInstance().getCurUserSpName(),
                                            KEY_PULL_CHAT_ID_LIST_VERSION, PULL_CHAT_ID_VERSION);
                                    // A copy is passed because mChats is cleared on the next line
                                    // while the paging continues asynchronously on the copy.
                                    pullNewOfflineByPage(new ArrayList<>(mChats),diffConvVersion);
                                    mChats.clear();
                                    // mPage must hold the total before page 1 is requested, since
                                    // doPullLastMsg and each batch count down from it.
                                    mPage.getAndSet(getPageCount(mConvIdList));//记录需要拉取的总页数
                                    // Only page 1 is fetched here; doPullLastMsg starts pages 2
                                    // and up after page 1 is handled.
                                    pullFirstPageConvLastMsg(getPullPageList(mConvIdList, 1), 3);

                                }
                            });
                        }else {
                            //没有拉取到会话数据时，记录拉取版本为2并刷新界面
                            PreferenceManager.getInstance().putInt(AccountUtils.getInstance().getCurUserSpName(),
                                    KEY_PULL_CHAT_ID_LIST_VERSION, PULL_CHAT_ID_VERSION);
                            // An empty version string is not stored, so the previously saved one
                            // stays.
                            if(!TextUtils.isEmpty(diffConvVersion)){
                                PreferenceManager.getInstance().putString(AccountUtils.getInstance().getCurUserSpName(),
                                        KEY_CHAT_ID_LIST_VERSION, diffConvVersion);
                            }
                            // Sends the same local event that pullGroupInfos sends to refresh the
                            // conversation list.
                            LocalEventManager.getInstance().sendEvent(268435457);


                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Log.i(TAG, "pullAllConversationIds onFailure errorCode:" + errorCode + "; errorMsg:" + errorMsg);
                        // Retries immediately with no delay; once retries run out the list event
                        // is still sent.
                        if (retryCount > 0) {
                            pullAllConversationIds(retryCount - 1);
                        } else {
                            LocalEventManager.getInstance().sendEvent(268435457);
                        }
                    }
                });
    }




    /***************************************************************************************
     ************************************拉取增量会话*****************************************
     ***************************************************************************************/
    /**
     * @MethodName canPullDiffConv
     * @Description 判断是否可以拉取增量会话
     * @Param
     * @Return boolean
     **/
    public boolean canPullDiffConv() {
        // A value of 2 or more means a full pull has already stored PULL_CHAT_ID_VERSION.
        int version = PreferenceManager.getInstance().getInt(AccountUtils.getInstance().getCurUserSpName(), KEY_PULL_CHAT_ID_LIST_VERSION);

        //如果本地保存的版本大于等于2，说明已经全量拉取完会话列表，则可以直接进行增量拉取会话
        if(version>=2){
            return true;
        }
        return false;
    }

    /**
     * @MethodName pullDiffConvIds
     * @Description 接调接口方式方式拉取增量会话
     * @Param [retryCount]
     **/
    private void pullDiffConvIds(int retryCount) {
        Log.i(TAG,"pullDiffConvIds");

        /*
        * 判断是否已经拉取完会话，若拉取完则可以拉取增量会话，否则不可以拉取
         */
        if(!canPullDiffConv()){
            //如果还未拉取全量的会话，就不拉取增量会话
            return;
        }

        /*
        * 防止多次调用
        * */
        if(sIsPullDiffConv){
            return;
        }else {
            // The check and the set are two steps on a static volatile flag shared by every
            // caller.
            sIsPullDiffConv = true;
        }

        // Version string from the last completed pull; the response carries a newer one to save.
        final String diffConvVersion = PreferenceManager.getInstance().getString(AccountUtils.getInstance().getCurUserSpName(), KEY_CHAT_ID_LIST_VERSION);//增量会话的版本号
        Log.i(TAG,"pullDiffConvIds request... version=" + diffConvVersion);
        final long mStartTimeStamp = System.currentTimeMillis();
        String unAckReadText = MessageManager.getInstance().getUnAckNum();
        RemoteDataSourceManager.getInstance().getAllChat(IMLibManager.getInstance().getUid(),
                diffConvVersion, unAckReadText, new RemoteApiCallback<ConvBean>() {

                    @Override
                    public void onSuccess(ConvBean result) {
                        // Cleared when the response arrives, before the parse task runs, so
                        // another diff pull may start while this one's work is still in progress.
                        sIsPullDiffConv = false;
                        MessageManager.getInstance().clearUnAckReadNum();//清空带有消息ack的未读数
                        if (result == null) {
                            return;
                        }
                        Log.i(TAG,"pullDiffConvIds onSuccess cost time="+(System.currentTimeMillis()-mStartTimeStamp)+"ms");
                        // Shadows the outer variable with the version returned by this response.
                        final String diffConvVersion = result.getVersion();//增量会话的版本
                        final List<ConvIdBean> chatList = result.getChatList();//会话列表（全量|增量）
                        //最新版本拉取会话数据不为空时才进行以下操作
                        if (chatList != null && !chatList.isEmpty()) {
                            Log.i(TAG, "pullDiffConvIds size=" + chatList.size());
                            ThreadPoolUtils.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    //解析增量会话id列表，并获取最新的会话对象列表
                                    final List<ConversationEntity> convList = parseConvIdList(chatList, false);
                                    // Non-empty whenever the response held at least one id that
                                    // parses above zero.
                                    if (convList != null && !convList.isEmpty()) {
                                        ConversationDaoUtil.insertAll(convList);//存入数据库
                                        //拉取已删除或已退出会话的最新消息
                                        final List<ConversationEntity> exitList = new ArrayList<>(mDelExitConvList);
                                        // Exited groups are left out of the offline pull, so their
                                        // latest message is fetched separately here.
                                        pullDelAndExitConvLastMsg(exitList, 3);

                                        //分页拉取离线消息，再拉取群组信息
                                        pullNewOfflineByPage(new ArrayList<>(mChats),diffConvVersion);
                                        mChats.clear();
                                        // Group conversations from this diff go into the diff map,
                                        // which pullGroupInfos sends the refresh event for and
                                        // then drains.
                                        splitGroupConvToMap(convList, mGroupChatDiffConvMap);
                                        pullGroupInfos(mGroupChatDiffConvMap);
                                    }

                                }
                            });

                        } else {
                            // With no changed conversations, the version is stored directly and no
                            // refresh event is sent.
                            if(!TextUtils.isEmpty(diffConvVersion)){
                                PreferenceManager.getInstance().putString(AccountUtils.getInstance().getCurUserSpName(),
                                        KEY_CHAT_ID_LIST_VERSION,diffConvVersion);//更新增量会话的版本号
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Log.i(TAG, "pullDiffConvIds onFailure errorCode:" + errorCode + "; errorMsg:" + errorMsg);
                        // The flag is cleared before the retry so the recursive call passes the
                        // in-flight check; after the last retry nothing further happens.
                        sIsPullDiffConv = false;
                        if (retryCount > 0) {
                            pullDiffConvIds(retryCount - 1);
                        }
                    }
                });
    }

    /**
     * @MethodName pullNewOfflineByPage
     * @Description 拉取增量会话的最新消息
     * @Param [list]
     * @Return void
     **/
    private void pullNewOfflineByPage(List<PullOfflineMsg.Chat> list,String diffConvVersion) {
        Log.d(TAG, "offline new-> EVENT_PULL_NEW_OFFLINE data:");
        // Nothing to wait for, so the version is saved right away.
        if (list == null || list.isEmpty()) {
            saveConvIdVersion(diffConvVersion);
            return;
        }
        int size=list.size();
        // Ceiling division, e.g. 65 chats: 65 % 30 = 5, so 65 / 30 + 1 = 3 pages.
        int totalPageNum = size % OFFLINE_PAGING == 0 ? size / OFFLINE_PAGING : size / OFFLINE_PAGING + 1;
        Log.i(TAG, "pullNewOffline size: " + size + ",totalNum: " + totalPageNum + ",OFFLINE_PAGING: " + OFFLINE_PAGING);
        // Starts at page 1 with no recorded failure; later pages are chained from the task
        // callbacks.
        pullNewOffline(list,1,totalPageNum,false,diffConvVersion);
    }


    /**
     * @param pageNum
     * @MethodName pullNewOffline
     * @Description 增量会话最新消息，分页拉取
     * @Param
     **/
    private void pullNewOffline(final List<PullOfflineMsg.Chat> chatList, final int pageNum, final int totalNum,
                                final boolean hasPullNewOfflineFailed, final String diffConvVersion) {
        // The next page is sent only from the success or failure callback of the current one, so
        // pages go out one at a time in order.
        PullNewOfflineTaskHelper.sendTask(TypeConvert.parseLong(IMLibManager.getInstance().getUid()),
                getPageOfflineList(chatList, pageNum),
                new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "pullNewOffline successfully pageNum:" + pageNum);
                        if (pageNum < totalNum) {
                            pullNewOffline(chatList, pageNum + 1 , totalNum, hasPullNewOfflineFailed, diffConvVersion);
                        } else {
                            Log.i(TAG,"pullNewOffline saveConvIdVersion hasPullNewOfflineFailed="+hasPullNewOfflineFailed);
                            // The version is saved only if no page failed; otherwise the old
                            // version stays and the next diff pull sends it again.
                            if (!hasPullNewOfflineFailed) {
                                getInstance().saveConvIdVersion(diffConvVersion);
                                DataManager.getInstance().updateUI(ImMsgManager.getInstance().getCurrentConvId());
                            }
                        }
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "pullNewOffline failed pageNum:" + pageNum);
                        if (pageNum < totalNum) {
                            // A failed page does not stop the chain; it sets the failure flag for
                            // the remaining pages, and the last page refreshes the UI without
                            // saving the version.
                            pullNewOffline(chatList, pageNum + 1,  totalNum, true, diffConvVersion);
                        } else {
                            DataManager.getInstance().updateUI(ImMsgManager.getInstance().getCurrentConvId());
                        }
                    }
                });
    }

    /**
     * @MethodName getPageOfflineList
     * @Param [list, pageNum]
     * @Return PullOfflineMsg.Chat[]
     **/
    private PullOfflineMsg.Chat[] getPageOfflineList(List<PullOfflineMsg.Chat> list, int pageNum) {

        // Empty array returned for empty input or a page past the end.
        PullOfflineMsg.Chat[] array = new PullOfflineMsg.Chat[0];

        if (list == null || list.isEmpty()) {
            return array;
        }

        final int size = list.size();
        // E.g. page 3 of 65: start 60, end 90 clipped to 65, giving 5 items.
        int startIndex = (pageNum - 1) * OFFLINE_PAGING;
        int endIndex = startIndex + OFFLINE_PAGING;
        
        endIndex = endIndex < size ? endIndex : size;
        // A page beyond the end yields start greater than end, e.g. page 4 of 65: start 90, end
        // 65, so an empty array.
        if (startIndex < 0 || endIndex < 0 || startIndex > endIndex) {
            return array;
        }
        array = new PullOfflineMsg.Chat[endIndex-startIndex];
        //转化结果列表
        for (int index = startIndex; index < endIndex; index++) {
            if(list.size() > 0 && index < list.size()) {
                array[index - startIndex] = list.get(index);
            }
        }

        return array;
    }


    /**
     * @MethodName saveConvIdVersion
     * @Description 保存增量会话versionid
     * @Param [diffConvVersion]
     **/
    private void saveConvIdVersion(String diffConvVersion) {
        // Empty versions are ignored so a previous value is not overwritten.
        if (!TextUtils.isEmpty(diffConvVersion)) {//保存增量会话的Version
            PreferenceManager.getInstance().putString(AccountUtils.getInstance().getCurUserSpName(),
                    KEY_CHAT_ID_LIST_VERSION, diffConvVersion);
        }
    }

    /**
     * @MethodName parseConvIdList
     * @Description 解析拉取到的会话id列表返回会话列表并且构建最新数据
     * @Param [convIdBeanList, isFull]
     **/
    private List<ConversationEntity> parseConvIdList(List<ConvIdBean> convIdBeanList, boolean isFull) {
        List<ConversationEntity> list = new ArrayList<>();
        // Both shared lists are reset here, so callers must copy them before the next parse
        // starts.
        mChats.clear();//拉取会话前清空上次数据
        mDelExitConvList.clear();
        Log.i(TAG, "parseConvIdList convIdBeanList size:" + convIdBeanList.size());
        for (ConvIdBean convIdBean : convIdBeanList) {
            // Ids that parse to zero or below are skipped entirely.
            long convId = TypeConvert.parseLong(convIdBean.getChatId());//拉取到会话id
            if (convId > 0) {
                long updateTimeStamp = convIdBean.getUpdateTimestamp();
                ConversationEntity conv;
                // For a cached conversation the type is updated and the timestamp only moves
                // forward, e.g. local 1000 and server 900 keeps 1000.
                if (DataManager.getInstance().hasConversation(convId)) {//本地是否有这个会话id
                    //本地有这个会话信息，处理会话已存在逻辑
                    conv = DataManager.getInstance().getConversation(convId);
                    if(conv != null){
                        conv.setConvType(convIdBean.getChatType());
                        if(conv.getTimeStamp()<updateTimeStamp){
                            //会话更新时间大于本地时间时，把新的时间设置给本地
                            conv.setTimeStamp(updateTimeStamp);
                        }
                    }else {
                        //有会话id但没有会话实体对象，新建会话实体并放入缓存
                        conv = ConversationHelper.getInstance().getConversationEntity(convId, convIdBean.getChatName(), convIdBean.getChatType(), true);
                        // The id is known but no entity is returned, so a new one is built with
                        // the server timestamp and put in the cache.
                        conv.setTimeStamp(updateTimeStamp);
                        DataManager.getInstance().putConvToMap(conv);
                    }
                } else {
                    //本地没有这个会话信息，添加新的会话
                    conv = ConversationHelper.getInstance().getConversationEntity(convId, convIdBean.getChatName(), convIdBean.getChatType(), true);
                    // New conversations take the server timestamp and are added to the cache
                    // before the display fields below are set.
                    conv.setTimeStamp(updateTimeStamp);
                    DataManager.getInstance().putConvToMap(conv);
                }
                //处理会话展示信息
                if (conv.getConvType() == 1) {//聊天会话，取用户名和头像
                    if(!TextUtils.isEmpty(convIdBean.getChatName())){
                        conv.setConvName(convIdBean.getChatName());
                    }else {
                        conv.setConvName(conv.getConvId() + "");//聊天会话，用户没有设置昵称的，用convId代替
                    }
                    conv.setConvIcon(convIdBean.getChatIcon());
                } else if (convIdBean.getChatType() == 2) {//更新会话的subStatus
                    conv.setSubStatus(convIdBean.getSubStatus());
                } else if (convIdBean.getChatType() == 3) {//更新会话头像
                    conv.setConvIcon(convIdBean.getChatIcon());
                    if (TextUtils.isEmpty(conv.getConvName())) {
                        conv.setConvName(String.valueOf(conv.getConvId()));//没有会话名称的，用convId代替
                    }
                }
                //会话是否删除
                if(convIdBean.isChatDelete()){
                    conv.setConfig("0");
                }else {
                     //如果会话是已删除的状态，需要将本地的状态修改，正常为"1"（status 0已删除1正常）
                    conv.setConfig("1");
                }
                // Unread count comes from the server; a conversation locally marked unread with
                // zero unread shows 1.
                conv.setUnreadCount(convIdBean.getUnReadNum());
                if(conv.getIsUnReadMark() && conv.getUnreadCount() <= 0){
                    conv.setUnreadCount(1);
                }
                conv.setTopConv(convIdBean.isChatTop());
                conv.setMute(convIdBean.isChatMute());
                //将处理完的conv放置到list，下一步根据条件判断是否拉取最新消息
                //如果增量拉取会话且会话是已退出的群聊，放入删除或退出的会话列表
                list.add(conv);
                // True for everything except a type-2 conversation with nonzero subStatus, e.g.
                // type 2 with subStatus 0 is still true.
                boolean isFilterConvId = !(conv.getConvType() == 2 && conv.getSubStatus() != 0);//是否需要拉取离线消息
                if (isFull) {
                    // Recorded so the deletion pass after the loop can tell which cached
                    // conversations the server returned.
                    mAllConvIds.add(convId);//全量先将会话id存入,对于服务端没有返回的会话，做删除处理
                    // In a full pull only conversations with unread messages get an offline
                    // request, starting after the local last message id.
                    if (isFilterConvId && convIdBean.getUnReadNum()>0) {
                        Log.i(TAG, "isFull:" + isFull);
                        PullOfflineMsg.Chat chat = PullOfflineMsg.Chat.newBuilder()
                                .setChatId(convId)
                                .setChatType(convIdBean.getChatType())
                                .setMaxMsgId(conv.getLastMsgId())
                                .build();
                        mChats.add(chat);
                    }
                } else {
                    // In a diff pull every non-excluded conversation is queued; excluded ones go
                    // to mDelExitConvList instead.
                    if (isFilterConvId) {
                        PullOfflineMsg.Chat chat = PullOfflineMsg.Chat.newBuilder()
                                .setChatId(convId)
                                .setChatType(convIdBean.getChatType())
                                .setMaxMsgId(conv.getLastMsgId())
                                .build();
                        mChats.add(chat);
                    } else {
                        //已退出的会话放入删除或退出的会话列表
                        mDelExitConvList.add(conv);
                    }
                }
            }
        }

        /*
        * 如果是全量的刷新逻辑，需要把本地有，但是服务端没有返回的会话做删除处理
        * 处理方式是将这些会话标记为删除并放到list
        * */
        if(isFull){
            // Cached conversations missing from the full response are marked deleted and appended
            // so insertAll persists the flag.
            List<ConversationEntity> cache = DataManager.getInstance().getAllConvFromMap();
            for (ConversationEntity cacheConv : cache){
                if(cacheConv != null && !mAllConvIds.contains(cacheConv.getConvId())){
                    cacheConv.setConfig("0");
                    Log.i(TAG,"parseConvIdList delete conv:"+cacheConv.getConvName()+",convId:"+cacheConv.getConvId());
                    list.add(cacheConv);
                }
            }
        }
        Log.i(TAG, "parseConvIdList isFull:" + isFull+"mChats size:"+mChats.size());
        return list;
    }

    /********************************************************************************************
     ************************************分页拉取全量会话活跃时间*********************************
     *******************************************************************************************/
    /**
     * @MethodName pullFirstPageConvLastMsg
     * @Description 拉取第一页lastmsg,目的主要是展示第一页的会话列表，同时开始拉取群信息
     * @Param [list, retryCount]
     * @Return void
     **/
    public void pullFirstPageConvLastMsg(final List<ConversationEntity> list, final int retryCount) {
        if(list == null || list.isEmpty()){
            return;
        }
        // Comma-separated conversation ids for the request.
        final String chatIds=buildRequestParams(list);
        Log.i(TAG,"pullFirstPageConvLastMsg："+chatIds);
        ThreadPoolUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Synchronous request, run on a pool thread.
                RemoteResponse<List<LastMsgBean>> remoteResponse = RemoteDataSourceManager.getInstance().getLastMessage(String.valueOf(IMLibManager.getInstance().getUid()), chatIds);
                if (remoteResponse != null && remoteResponse.isOK()) {
                    Log.i(TAG, "拉取第一页会话详情成功");
                    List<LastMsgBean> data = remoteResponse.getData();
                    for (LastMsgBean bean : data) {
                        //解析最新消息数据
                        parseLastMsg(bean);
                    }
                    // Marker stored only when the first page succeeds.
                    PreferenceManager.getInstance().putInt(AccountUtils.getInstance().getCurUserSpName(),KEY_FIRST_PULL_CHAT_DETAI_VERSION,FIRST_PULL_CHAT_DETAIL_VERSION);
                    // doPullLastMsg counts page 1 as done and starts the remaining pages.
                    doPullLastMsg(list);

                } else {
                    Log.i(TAG, "拉取第一页会话详情失败：errorCode："+(remoteResponse == null ? null : remoteResponse.getCode())+"; errorMsg:"+(remoteResponse == null ? null : remoteResponse.getMessage()));
                    // Immediate retry; once retries run out, doPullLastMsg still runs so the other
                    // pages and the page count move on.
                    if (retryCount > 0) {
                        pullFirstPageConvLastMsg(list, retryCount - 1);
                    } else {
                       doPullLastMsg(list);
                    }
                }
            }
        });
    }

    /**
     * @MethodName pullDelAndExitConvLastMsg
     * @Description 拉取退出或删除的会话最新消息
     * @Param [list, retryCount]
     **/
    public void pullDelAndExitConvLastMsg(final List<ConversationEntity> list, final int retryCount) {
        if(list == null || list.isEmpty()){
            return;
        }
        // Used only for exited or deleted conversations from a diff pull, so it does no page
        // counting or group collection.
        final String chatIds=buildRequestParams(list);
        Log.i(TAG,"pullDelAndExitConvLastMsg："+chatIds);
        ThreadPoolUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                RemoteResponse<List<LastMsgBean>> remoteResponse = RemoteDataSourceManager.getInstance().getLastMessage(String.valueOf(IMLibManager.getInstance().getUid()), chatIds);
                if (remoteResponse != null && remoteResponse.isOK()) {
                    Log.i(TAG, "pullDelAndExitConvLastMsg success");
                    List<LastMsgBean> data = remoteResponse.getData();
                    for (LastMsgBean bean : data) {
                        //解析最新消息数据
                        parseLastMsg(bean);
                    }
                } else {
                    Log.i(TAG, "pullDelAndExitConvLastMsg failed：errorCode："+(remoteResponse == null ? null : remoteResponse.getCode())+"; errorMsg:"+(remoteResponse == null ? null : remoteResponse.getMessage()));
                    if (retryCount > 0) {
                        // After the last retry fails the list is dropped without further action.
                        pullDelAndExitConvLastMsg(list, retryCount - 1);
                    }
                }
            }
        });
    }

    /**
     * @MethodName pullOtherConvLastMsgs
     * @Description 拉取其他页数会话最新消息
     * @Param [list, indexPage]
     **/
    public void pullOtherConvLastMsgs(List<ConversationEntity> list,int indexPage) {
        Log.i(TAG,"pullOtherConvLastMsgs："+indexPage);
        // Pages indexPage through pageNum are all started at once, each on its own pool task, so
        // they may finish in any order; mPage tracks how many remain.
        int pageNum = getPageCount(list);
        if(indexPage>pageNum){
            return;
        }
        for (int i = indexPage; i <=pageNum ; i++) {
            pullConvLastMsgsBatch(getPullPageList(list, i), 3);
        }
    }


    /**
     * @MethodName doPullLastMsg
     * @Description 分页调用接口第一页拉取最新消息后处理
     * @Param [pullListOne]
     **/
    private void doPullLastMsg(List<ConversationEntity> pullListOne) {
        // Counts page 1 as done and sends its conversations for group info directly instead of
        // through mGroupChatConvMap.
        mPage.decrementAndGet();
        PullGroupInfoUtils.getInstance().firstPullGroupsListInfo(pullListOne);
        // With a single page, e.g. 40 conversations, mPage goes from 1 to 0 and the finish flag is
        // stored here without calling pullGroupInfos.
        if (mPage.get() <= 0) {
            PreferenceManager.getInstance().putBoolean(AccountUtils.getInstance().getCurUserSpName(), KEY_PULL_CONV_LAST_MSG_FINISH, true);
        } else {
            // Reads the remaining pages from mConvIdList, the list the full pull stored.
            pullOtherConvLastMsgs(mConvIdList,2);
        }
    }

    /***************************************************************************************
     ************************************分页拉取最新消息*************************************
     ***************************************************************************************/

    /**
     * @MethodName pullConvLastMsgsBatch
     * @Description 根据拉取到的会话列表拉取对应的最新消息，后续拉取群组信息
     * @Param [requestList, retryCount]
     **/
    private void pullConvLastMsgsBatch(final List<ConversationEntity> requestList, final int retryCount) {
        if(requestList == null || requestList.isEmpty()){
            return;
        }
        final String chatIds=buildRequestParams(requestList);
        Log.i(TAG,"pullConvLastMsgsBatch："+chatIds);
        ThreadPoolUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                RemoteResponse<List<LastMsgBean>> remoteResponse = RemoteDataSourceManager.getInstance().getLastMessage(String.valueOf(IMLibManager.getInstance().getUid()), chatIds);
                // A null remoteResponse is treated as a failed request, like the other last-message
                // callers.
                if (remoteResponse != null && remoteResponse.isOK()) {
                    Log.i(TAG, "拉取会话详情成功");
                    // Counts this page as done before parsing, so isPullConvFinish below sees the
                    // updated total.
                    mPage.decrementAndGet();
                    List<LastMsgBean> msgBeans = remoteResponse.getData();
                    if(msgBeans != null && !msgBeans.isEmpty()) {
                        for (LastMsgBean bean : msgBeans) {
                            //解析最新消息数据
                            parseLastMsg(bean);
                        }
                    }
                    // Group conversations from this page are collected for the group-info pull at
                    // the end.
                    splitGroupConvToMap(requestList,mGroupChatConvMap);
                    // The page that brings mPage to zero triggers the group-info pull.
                    isPullConvFinish();
                } else {
                    Log.i(TAG, "拉取会话详情失败：errorCode："+(remoteResponse == null ? null : remoteResponse.getCode())+"; errorMsg:"+(remoteResponse == null ? null : remoteResponse.getMessage())+"; chatIds:"+chatIds);
                    // For error code 2010004 the page is dropped with no retry, no decrement of
                    // mPage and no group collection.
                    if(remoteResponse != null && remoteResponse.getCode() == 2010004) {
                        return;
                    }
                    // With retries left a new attempt is queued; once they run out the page is
                    // counted as done and its groups are still collected.
                    if (retryCount > 0) {
                        pullConvLastMsgsBatch(requestList, retryCount - 1);
                    } else {
                        mPage.decrementAndGet();
                        splitGroupConvToMap(requestList,mGroupChatConvMap);
                    }
                    // Also runs after a retry is queued, when this page has not yet been counted.
                    isPullConvFinish();

                }
            }
        });
    }

    /**
     * @MethodName isPullConvFinish
     * @Return void
     **/
    private void isPullConvFinish() {
        Log.i(TAG, "isPullConvFinish：");
        // Compares with at most zero rather than equal to zero.
        if (mPage.get() <= 0) {
            //会话拉取完成，拉取群组信息
            PreferenceManager.getInstance().putBoolean(AccountUtils.getInstance().getCurUserSpName(),KEY_PULL_CONV_LAST_MSG_FINISH,true);
            // pullGroupInfos sends the refresh event and drains the map.
            pullGroupInfos(mGroupChatConvMap);
        }

    }

    /***************************************************************************************
     ************************************拉取最新消息单独会话详情*****************************
     ***************************************************************************************/


    /**
     * @MethodName pullOneConvDetails
     * @Param [chatEntity, needCallBackUI, retryCount]
     **/
    public void pullOneConvDetails(ConversationEntity chatEntity, boolean needCallBackUI, int retryCount) {
        if (chatEntity == null) {
            return;
        }
        // Wraps the single conversation so it shares the list request path.
        List<ConversationEntity> list = new ArrayList<>();
        list.add(chatEntity);
        pullConvDetailsList(list, needCallBackUI, retryCount);
    }


    /**
     * @MethodName pullConvDetailsList
     * @Description 调接口形式拉取当前有最新消息的会话详情
     * @Param [list, isNeedRefreshUI, retryCount]
     **/
    public void pullConvDetailsList(final List<ConversationEntity> list, final boolean isNeedRefreshUI, final int retryCount) {
        if (list == null || list.isEmpty()) {
            return;
        }
        ThreadPoolUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final String chatIds = buildRequestParams(list);
                // Synchronous detail request on the pool thread.
                RemoteResponse<List<ConvDetailBean>> remoteResponse = RemoteDataSourceManager.getInstance().getChatDetailSync(String.valueOf(IMLibManager.getInstance().getUid()), chatIds);
                if (remoteResponse.isOK()) {
                    List<ConvDetailBean> data = remoteResponse.getData();
                    // An empty result returns without a refresh event.
                    if (data == null || data.isEmpty()) {
                        return;
                    }
                    for (ConvDetailBean bean : data) {
                        // Entries without a chat id are skipped.
                        if (bean == null || CommonUtils.getInstance().isNull(bean.getChatId())) {
                            continue;
                        }
                        long mConvId = TypeConvert.parseLong(bean.getChatId());
                        // Only conversations already in the cache are updated; unknown ids are
                        // ignored.
                        ConversationEntity chatEntity = DataManager.getInstance().getConversation(mConvId);
                        if (chatEntity != null) {
                            chatEntity.setTopConv(bean.isChatTop());//置顶信息
                            chatEntity.setMute(bean.isChatMute());//免打扰信息
                            chatEntity.setConvType(bean.getChatType());
                            //类型为3的会话取服务器返回的会话名称
                            if (chatEntity.getConvType() == 3 && !CommonUtils.getInstance().isNull(bean.getChatName())) {
                                chatEntity.setConvName(bean.getChatName());
                            }
                            //更新数据库最终详情数据
                            ConversationDaoUtil.update(chatEntity);
                        }
                    }
                    if (isNeedRefreshUI) {
                        LocalEventManager.getInstance().sendEvent(268435457);
                    }
                } else {
                    // With retries left: an immediate retry when the network is connected,
                    // otherwise a retry after one second posted to the main thread, which then
                    // re-dispatches to the pool.
                    if (retryCount > 0) {
                        if (NetWorkUtils.isNetworkConnected(IMLibManager.getInstance().getApplication())) {
                            pullConvDetailsList(list, isNeedRefreshUI, retryCount - 1);
                        } else {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pullConvDetailsList(list, isNeedRefreshUI, retryCount - 1);
                                }
                            }, 1000);
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns null for null or empty input and an empty list for a page past the end, e.g. 120
     * items, page 3 gives indices 100 to 119.
     */
    private List<ConversationEntity> getPullPageList(List<ConversationEntity> list, int pageNum) {
        List<ConversationEntity> pageList = null;
        if (list == null || list.isEmpty()) {
            return null;
        }
        int size = list.size();
        int startIndex = (pageNum - 1) * PULL_CONV_NUM;
        int endIndex = startIndex + PULL_CONV_NUM;
        endIndex = endIndex < size ? endIndex : size;
        pageList = new CopyOnWriteArrayList<>();
        if (startIndex < 0 || endIndex < 0 || startIndex > endIndex) {
            return pageList;
        }
        //轮旋转化结果列表
        for (int index = startIndex; index < endIndex; index++) {
            pageList.add(list.get(index));
        }
        return pageList;
    }


    /**
     * @MethodName buildRequestParams
     * @Param [list]
     * @Return java.lang.String
     **/
    private String buildRequestParams(List<ConversationEntity> list) {
        // An empty list gives an empty string.
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String chatIds = "";
        // Null entities are skipped and the trailing comma is cut, e.g. ids 11 and 22 give
        // "11,22," then "11,22".
        for (ConversationEntity entity : list) {
            if (entity != null) {
                sb.append(entity.getConvId());
                sb.append(",");
            }
        }
        chatIds = sb.toString();
        if (!TextUtils.isEmpty(chatIds)) {
            chatIds = chatIds.substring(0, chatIds.length() - 1);
        }
        return chatIds;
    }

    /**
     * @MethodName parseLastMsg
     * @Description 单条消息记录解析
     * @Param [bean]
     **/
    private void parseLastMsg(LastMsgBean bean) {
        if (bean == null) {
            return;
        }
        long convId = TypeConvert.parseLong(bean.getChatId());
        Log.i(TAG, "parseLastMsg:" + bean.getMsgId());
        // Builds a message from the server record, using the send time as the local id and fixed
        // source 5 and send state 0.
        ChatMsgEntity msg = new ChatMsgEntity();
        msg.setCmdId(bean.getCmdId());
        msg.setMsgSvrId(TypeConvert.parseLong(bean.getMsgId()));
        msg.setCreateTime(bean.getSendTime());
        msg.setMsgLocalId(msg.getCreateTime());
        msg.setFrom(bean.getFromUid());
        msg.setConvId(convId);
        msg.setServerSeq(bean.getServerSeq());
        msg.setConvType(bean.getChatType());
        msg.setFromName(bean.getFromName());
        msg.setMsgSource(5);
        msg.setSendState(0);
        msg.setFromDomain(bean.getFromDomain());
        msg.setExtra(bean.getExtra());
        msg.setImExtra(bean.getImExtra());
        // The message type is set from the cmd id and content type before the content is assigned.
        MessageUtils.getInstance().setMsgTypeByCmdId(bean.getCmdId(), bean.getContentType(), msg);
        msg.setContent(bean.getContent());
        ImChatMsgHelper.getInstance().extractDataFromServer(msg);
        UserNameInfoUtils.getInstance().insertUserNameFromMap(bean.getFromName(), bean.getFromUid(), 5);
        MessageUtils.getInstance().processReceiptStatus(msg, bean.getReceiptStatus());
        // Exceptions from processChatMsg are logged so one bad record does not stop the loop over
        // the remaining ones.
        try {
            MessageManager.getInstance().processChatMsg(msg);
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    /**
     * @MethodName splitGroupConvToMap
     * @Description 分割出群信息并放到map中，用于拉取群信息
     * @Param [convList, cacheMap]
     **/
    private void splitGroupConvToMap(List<ConversationEntity> convList, Map<Long,ConversationEntity> cacheMap) {
        if (convList == null || convList.isEmpty()) {
            return;
        }
        for (ConversationEntity entity : convList) {
            // Only type-2 conversations are added, and an id already in the map keeps its first
            // entity.
            if (entity.getConvType() == 2) {
                if(!cacheMap.containsKey(entity.getConvId())){
                    cacheMap.put(entity.getConvId(), entity);
                }
            }
        }
    }
    /**
     * 拉取群聊信息
     */
    public void pullGroupInfos(Map<Long, ConversationEntity> groupMap) {
        //刷新会话列表
        LocalEventManager.getInstance().sendEvent(268435457);
        // The refresh event above is sent even when the map is empty.
        Log.i(TAG, " pullGroupInfos 拉取历史会话结束，拉取群组信息 size=" + groupMap.size());
        List<ConversationEntity> listGroup = new CopyOnWriteArrayList<>();
        // Values are copied and the map cleared, so the next round starts empty while group info
        // is pulled from the copy.
        if (groupMap != null && !groupMap.isEmpty()) {
            listGroup.addAll(groupMap.values());
            groupMap.clear();
            PullGroupInfoUtils.getInstance().firstPullGroupsListInfo(listGroup);
        }
    }

    /**
     * 静态内部类实现单例模式
     */
    private static class Holder {
        /**
         * Created when Holder is first loaded, which happens on the first getInstance call.
         */
        private static final PullConversationUtils sInstance = new PullConversationUtils();
    }

}
