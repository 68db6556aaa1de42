/*
 * Keeps messages that may not have reached the server, checks them with the server in batches, and
 * applies what the server returns. addFailMsgEntity records an entry in the in-memory map and in
 * the fail-message table, keyed by the message's local sequence. Once ten or more entries are
 * held, it starts a background check. checkMsg starts the same check on demand. The first add or
 * check loads the stored table into the map once. A successful check sends at most 11 entries, in
 * ascending id order, and copies each returned message onto the cached or stored chat message
 * whose server id matches. It then drops the sent entries and rewrites the table with what is
 * left.
 */
package com.cylavik.im.imsdk.msg;

import com.cylavik.im.imhttplib.response.RemoteResponse;
import com.cylavik.im.imsdk.chat.ImMsgManager;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.model.entity.greenEntity.FailMsgEntity;
import com.cylavik.im.model.local.greenopt.util.ChatMsgDaoUtil;
import com.cylavik.im.model.local.greenopt.util.FailMsgDaoUtil;
import com.cylavik.im.model.local.util.ThreadPoolUtils;
import com.cylavik.im.model.remote.RemoteDataSourceManager;
import com.cylavik.im.model.remote.bean.ChatMsgBean;
import com.cylavik.im.wrapper.util.TypeConvert;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消息兜底机制
 * 使用方法：添加一条消息，如果添加的数量到达10条，就发送一下请求，保存server反馈消息到数据库。
 *
 */

public class FailMsgUtils {
    /**
     * Keyed by local sequence, which is the seq the server echoes back. It is shared by the
     * caller's thread and the pool threads, so a concurrent map is used.
     */
    private Map<Long,FailMsgEntity> mFailMap = new ConcurrentHashMap<>();

    private static final int FAIL_COUNT = 10;

    /**
     * Set while a request is in flight. Only checkMsg reads it, to skip starting a second check.
     */
    private volatile boolean mIsChecking = false;

    /**
     * Once true, the database is never read again for this instance.
     */
    private volatile boolean mIsLoadFromDB = false;

    private static final String TAG = FailMsgUtils.class.getSimpleName();

    private FailMsgUtils(){}

    public static FailMsgUtils getInstance(){
        return FailMsgUtilsHolder.sInstance;
    }


    /**
     * 添加失败的消息，如果数量达到FAIL_COUNT，就开始发送请求检测一下记录的消息
     * 请求回来的消息需要更新数据库或者当前的会话消息数据
     * @param msgEntity
     */
    public void addFailMsgEntity(ChatMsgEntity msgEntity){
        FailMsgEntity failMsgEntity =  convertChatMsgToFailMsg(msgEntity);
        if(null == failMsgEntity){
            return;
        }

        // The load must run before the put: when stored rows exist, loadFailMsgs replaces the
        // whole map, and that would drop an entry put earlier.
        loadFailMsgs();
        if(null == mFailMap){
            mFailMap = new ConcurrentHashMap<>();
        }
        // An existing entry with the same local sequence is replaced.
        mFailMap.put(msgEntity.getLocalSeq(),failMsgEntity);
        //存数据库
        FailMsgDaoUtil.insert(failMsgEntity);

        // Every add at or above 10 entries schedules another check, because sent entries leave
        // the map only after a successful response; mIsChecking is not tested on this path.
        if(mFailMap.size() >= FAIL_COUNT) {
            ThreadPoolUtils.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    Log.i(getTag(),"超过10条发送一次请求");
                    checkAndUpdateMsg();
                }
            });
        }

    }

    /**
     * 在后台加载并校验失败的消息
     */
    public void checkMsg(){
        if(mIsChecking){
            return;
        }
        ThreadPoolUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
               // Loads first so that a check right after start-up covers the entries stored before
               // it.
               loadFailMsgs();
               checkAndUpdateMsg();
            }
        });

    }

    /**
     * 拼装和发送请求
     */
    private void checkAndUpdateMsg(){
        if(null != mFailMap && !mFailMap.isEmpty()){
            List<FailMsgEntity> failMsgList = new ArrayList<>();
            // A snapshot is copied so the concurrent map can change while the batch is sorted and
            // sent.
            for(FailMsgEntity entity : mFailMap.values()){
                failMsgList.add(entity);
            }
            if(failMsgList.size() <= 0){
                return;
            }
            try {
                mIsChecking = true;
                // Sorted by server id before the cut, so the entries with the lowest ids are sent
                // first.
                sortMsgsByAsc(failMsgList);
                // Only the first 11 entries fit in one request (see getFailJsonData).
                if(failMsgList.size() > 11){
                    failMsgList = failMsgList.subList(0, 11);
                }
                RemoteResponse<List<ChatMsgBean>> remoteResponse =
                        RemoteDataSourceManager.getInstance().checkMsgSync(IMLibManager.getInstance().getUid(),getFailJsonData(failMsgList));
                if(null != remoteResponse && remoteResponse.isOK()){
                    Log.i(getTag(),"检测失败的消息请求成功");

                    List<ChatMsgBean> chatMsgBeanList = remoteResponse.getData();
                    if(null != chatMsgBeanList && chatMsgBeanList.size() > 0){
                        Log.i(getTag(),"server有消息");
                        for(ChatMsgBean bean : chatMsgBeanList){
                            // Each returned message is matched to its entry by seq. A seq not in
                            // the map is ignored by processResponse.
                            processResponse(mFailMap.get(bean.getSeq()),bean);
                        }
                    }else{
                        Log.i(getTag(),"server没有这批消息");
                    }
                    // Sent entries are removed only on success; on failure entries stay and are
                    // retried on the next add or checkMsg.
                    for(FailMsgEntity entity : failMsgList){
                        mFailMap.remove(entity.getSeq());
                    }
                    //成功之后删除原来数据，再存未发送的数据
                    FailMsgDaoUtil.deleteAll();
                    for(FailMsgEntity entity : mFailMap.values()){
                        FailMsgDaoUtil.insert(entity);
                    }

                }else{
                    Log.i(getTag(),"检测失败的消息请求失败");
                }
                mIsChecking = false;
            } catch (Exception e) {
                e.printStackTrace();
                Log.printErrStackTrace(TAG, e, "");
                // An exception also resets the flag, so a failed check does not block checkMsg
                // later.
                mIsChecking = false;
            }
        }

    }

    /**
     * 更新当前会话或者数据中的数据
     * @param failMsgEntity
     * @param chatMsgBean
     */
    private void processResponse(FailMsgEntity failMsgEntity, ChatMsgBean chatMsgBean){
        // Either side missing means there is nothing to apply.
        if(null == failMsgEntity || null == chatMsgBean){
            return;
        }
        Log.i(getTag(),"processResponse FailMsgEntity==" + failMsgEntity.getMsgId() + ";ChatMsgBean==" + chatMsgBean.getMsgId());
        //先判断这个会话和现有的会话是否一样
        if(ImMsgManager.getInstance().getCurrentConvId() == TypeConvert.parseLong(chatMsgBean.getChatId())){
            ConversationEntity conversationEntity = DataManager.getInstance().getConversation(TypeConvert.parseLong(chatMsgBean.getChatId()));
            if(null != conversationEntity){
                for(ChatMsgEntity entity : conversationEntity.getChatMsgEntityList()){
                    if(null == entity){
                        continue;
                    }
                    // Matched by server id, not by local sequence.
                    if(entity.getMsgSvrId() == failMsgEntity.getMsgId()){
                        //如果当前会话有此消息，更新当前会话消息，再更新数据库
                        Log.i(getTag(),"当前会话有这条消息");
                        parseMsgBean(chatMsgBean,entity);
                        //更新db
                        ChatMsgDaoUtil.insert(entity);
                        DataManager.getInstance().updateUI(entity.getConvId());
                        // The database-only path below runs when the chat is not on screen or the
                        // cached list has no match.
                        return;
                    }
                }
            }
        }
        //从数据库拿消息，更新数据
        Log.i(getTag(),"只更新数据库");
        ChatMsgEntity chatMsgEntity = DBMsgHelper.getInstance().getMsgByMsgId(failMsgEntity.getMsgId());
        if(null != chatMsgEntity){
            // The stored message is updated in place and written back. No match in the database
            // leaves nothing to update.
            parseMsgBean(chatMsgBean,chatMsgEntity);
            ChatMsgDaoUtil.insert(chatMsgEntity);
        }
    }



    /**
     * 组装发给server的失败消息json数据
     * @param list
     */
    private String getFailJsonData(List<FailMsgEntity> list){
        try {
            JSONArray jsonArray = new JSONArray();
            if(null != list && list.size() > 0){
                for (int i = 0; i < list.size(); i++) {
                    FailMsgEntity dto = list.get(i);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("chatId", dto.getChatId());
                    jsonObject.put("chatType", dto.getChatType());
                    jsonObject.put("seq", dto.getSeq());
                    jsonObject.put("messageContent", dto.getContent());
                    jsonObject.put("messageTime", dto.getCreateTime());
                    jsonArray.put(jsonObject);
                    // The loop stops after index 10 is added, so at most 11 objects are sent. For
                    // example, 15 entries give 11 objects.
                    if(i >= 10){
                        break;
                    }
                }
            }
            // Null or empty input gives "[]". An exception gives "".
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
        return "";
    }

    /**
     * 只获取一次DB的消息
     */
    private void loadFailMsgs(){
        Log.i(getTag(),"loadFailMsgs");
        if(mIsLoadFromDB){
            return;
        }
        List<FailMsgEntity> failMsgList = FailMsgDaoUtil.queryAll();
        if(null != failMsgList && !failMsgList.isEmpty()){
            // A new map is built from the stored rows and replaces the current one. If the table
            // is empty, the existing map is kept.
            mFailMap = new ConcurrentHashMap<>();
            for(FailMsgEntity entity : failMsgList){
                if(null == entity){
                    continue;
                }
                // Rows with seq 0 or less are skipped, the same rule convertChatMsgToFailMsg uses
                // when it adds entries.
                if (entity.getSeq() > 0) {
                    mFailMap.put(entity.getSeq(), entity);
                }
            }
        }
        // The flag is set even when nothing was loaded, so an empty table is not read again.
        mIsLoadFromDB = true;
    }


    /**
     * 解析消息
     *
     * @param chatMsgBean ChatMsgBean
     */
    private ChatMsgEntity parseMsgBean(ChatMsgBean chatMsgBean, ChatMsgEntity messageBean) {
        if (null == chatMsgBean || null == messageBean) {
            return null;
        }
        Log.i(getTag(),"解析消息ID:" + chatMsgBean.getMsgId());
        long startTime = System.currentTimeMillis();
        messageBean.setCmdId(chatMsgBean.getCmdId());
        // The local message takes the server's id, time, sender and chat. Its local id is then set
        // to the new create time.
        messageBean.setMsgSvrId(TypeConvert.parseLong(chatMsgBean.getMsgId()));
        messageBean.setCreateTime(chatMsgBean.getSendTime());
        messageBean.setMsgLocalId(messageBean.getCreateTime());
        messageBean.setFrom(chatMsgBean.getFrom());
        // The sender name is set to the logged-in user's name, not read from the server bean.
        messageBean.setFromName(IMLibManager.getInstance().getUserName());
        messageBean.setConvId(TypeConvert.parseLong(chatMsgBean.getChatId()));
        messageBean.setConvType(chatMsgBean.getChatType());
        messageBean.setSendState(0);
        // Send state 0 puts the message in the set getLastMsgTimeStamp counts.
        messageBean.setMsgSource(6);
        messageBean.setExtra(chatMsgBean.getExtra());
        //根据cmdId classify messageType
        MessageUtils.getInstance().setMsgTypeByCmdId(chatMsgBean.getCmdId(), chatMsgBean.getContentType(), messageBean);

        //处理撤回的消息
        try {
            // A recall error is logged, and the message is still returned with its updated fields.
            RecallMsgUtils.getInstance().processOriginRecallMsg(messageBean);
        }catch (Exception e){
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }


        long endTime = System.currentTimeMillis();
        Log.i(getTag(), "解析一条消息耗时：" + (endTime - startTime));
        return messageBean;
    }

    private FailMsgEntity convertChatMsgToFailMsg(ChatMsgEntity chatMsgEntity){
        // Returns null for null input or a local sequence of 0 or less, so such messages are never
        // tracked.
        if(null == chatMsgEntity || chatMsgEntity.getLocalSeq() <= 0){
            return null;
        }
        FailMsgEntity entity = new FailMsgEntity();
        entity.setMsgId(chatMsgEntity.getMsgSvrId());
        entity.setChatId(chatMsgEntity.getConvId());
        entity.setChatType(chatMsgEntity.getConvType());
        entity.setSeq(chatMsgEntity.getLocalSeq());
        entity.setContent(chatMsgEntity.getContent());
        // The create time is stored as text, for example 1700 becomes "1700". It is sent as
        // messageTime.
        entity.setCreateTime(chatMsgEntity.getCreateTime()+"");

        Log.i(getTag(),"存储一条失败的消息：" + entity.toString());
        return entity;
    }

    /**
     * 消息按msgSvrId从小到大排序
     * @param messageDtoList
     */
    private void sortMsgsByAsc(List<FailMsgEntity> messageDtoList){
        if(null == messageDtoList || messageDtoList.isEmpty()){
            return;
        }
        Collections.sort(messageDtoList, new Comparator<FailMsgEntity>() {
            @Override
            public int compare(FailMsgEntity messageDto1, FailMsgEntity messageDto2) {
                // Nulls sort to the end. For example, ids 7, null, 3 become 3, 7, null.
                if ((messageDto1 == null) && (messageDto2 == null)) {
                    return 0;
                }
                if (messageDto1 == null) {
                    return 1;
                }
                if (messageDto2 == null) {
                    return -1;
                }
                long id1 = messageDto1.getMsgId();
                long id2 = messageDto2.getMsgId();
                if (id1 > id2) {
                    return 1;
                }else if (id1 ==id2){
                    return 0;
                }
                return -1;
            }
        });
    }



    private String getTag(){
        return this.getClass().getSimpleName();
    }

    private static class FailMsgUtilsHolder{
        private static FailMsgUtils sInstance = new FailMsgUtils();
    }
}
