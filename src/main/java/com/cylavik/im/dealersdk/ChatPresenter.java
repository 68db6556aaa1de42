/*
 * Drives a chat screen. It reads the conversation id, name and panel settings from the launching
 * Intent, keeps the matching ConversationEntity from DataManager, and pushes message-list changes
 * to the attached view. Local events arrive through an EventHandler that attachView registers and
 * detachView unregisters. Those events trigger list refreshes, and refreshes that come less than a
 * second apart are merged through mHandler. Outgoing messages all end in sendMsg: image and video
 * messages first upload their files, and checkMsg first asks the server whether a failed message
 * already arrived. initData must run before methods that read mChatId or mConv, and detachView
 * clears shared state and nulls mHandler.
 */
package com.cylavik.im.dealersdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cylavik.im.dealersdk.listener.ICardListener;
import com.cylavik.im.dealersdk.listener.ILabelsListener;
import com.cylavik.im.dealersdk.utils.DealerCacheUtils;
import com.cylavik.im.dealersdk.utils.LogUtils;
import com.cylavik.im.image.ImageManager;
import com.cylavik.im.image.listener.UploadImageListener;
import com.cylavik.im.image.upload.UploadManager;
import com.cylavik.im.image.upload.bean.UploadAudioResult;
import com.cylavik.im.imhttplib.callback.RemoteApiCallback;
import com.cylavik.im.imsdk.callback.GZSendChatMsgCallBack;
import com.cylavik.im.imsdk.chat.ImChatMsgHelper;
import com.cylavik.im.imsdk.chat.ImMsgManager;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.imsdk.group.GroupManager;
import com.cylavik.im.imsdk.group.IPullGroupCallBack;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.imsdk.msg.FailMsgUtils;
import com.cylavik.im.imsdk.msg.MessageManager;
import com.cylavik.im.imsdk.msg.OnMessageSendListener;
import com.cylavik.im.imsdk.utils.BitmapCompressUtils;
import com.cylavik.im.imsdk.utils.CommonUtils;
import com.cylavik.im.imsdk.utils.NetWorkUtils;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.model.entity.greenEntity.FileMsgEntity;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;
import com.cylavik.im.model.event.EventHandler;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.model.local.greenopt.util.ChatMsgDaoUtil;
import com.cylavik.im.model.remote.RemoteDataSourceManager;
import com.cylavik.im.model.remote.bean.CardInfo;
import com.cylavik.im.model.remote.bean.LabelsEntity;
import com.cylavik.im.model.remote.bean.MsgStatusBean;
import com.cylavik.im.model.utils.GsonUtil;
import com.cylavik.im.ui.base.base.SuperiorPresenter;
import com.cylavik.im.wrapper.util.TypeConvert;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.uploadimage.UploadImageController;

/**
 * View calls go to the inherited mView, and callbacks that can arrive after the screen closes
 * check isAttached() or mView for null before using it.
 */
public class ChatPresenter extends SuperiorPresenter<ChatContract.View> implements ChatContract.Presenter {
    private static final String TAG = "ChatPresenter";
    protected EventHandler mEventHandler;
    private static final int REFRESH_CHAT_LIST = 1001; //刷新列表请求

    private static final int UPDATE_PROGRESS = 1002; //更新进度请求
    /**
     * Re-read from DataManager on each refresh. After initData it is never null, because a
     * placeholder conversation is created and stored when none exists.
     */
    private ConversationEntity mConv;
    private Context mContext;
    private String mConvName;
    /**
     * Set only by refreshChatList, or by the caller through setLastRefreshTime. It is compared
     * with the current time to allow at most one immediate refresh per 1000 ms.
     */
    private long mLastRefreshTime;
    /**
     * Set only when refreshUpdateProgress runs while attached. onProgress forwards upload progress
     * only when more than 1000 ms have passed since this time.
     */
    private long mLastUpdateTime;
    /**
     * Kept as the raw Intent string and parsed to a long with TypeConvert.parseLong at each use.
     */
    private String mChatId;
    private String mChatName;
    private String mPanelHint;
    private String mExtraData;
    private boolean mShowPanel;
    /**
     * The last message the adapter held before the latest refresh. handleNewMsgCount counts the
     * messages that appear after it.
     */
    private ChatMsgEntity mEndMsgEntity;
    /**
     * Counter of incoming messages not yet scrolled into view. Reset to 0 in initData and grown by
     * handleNewMsgCount.
     */
    private int mNewMsgCount;

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the presenter. destroy() sets it to null, and every poster checks for null first.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_CHAT_LIST:
                    Object obj = msg.obj;
                    // obj is the Long conversation id from the event, so the delayed refresh still
                    // runs the scroll and new-message logic.
                    refreshChatList(obj);
                    break;
                case UPDATE_PROGRESS:
                    // arg1 holds the percent that onProgress also stored on the message entity
                    // before posting.
                    refreshUpdateProgress(msg.arg1);
                    break;
            }
        }
    };

    public ChatPresenter(ChatContract.View view) {
        super(view);
    }

    @Override
    public void attachView(ChatContract.View view) {
        super.attachView(view);
        // A new handler is built on each attach. Its registerEvents creates mEvents only once, so
        // the same map is reused, and detachView empties it.
        mEventHandler = new EventHandler() {
            @Override
            protected Map<Integer, RunnableEvent> registerEvents() {
                if(mEvents == null) {
                    mEvents = new HashMap<>();
                }
                registerRunnableEvents(mEvents);
                return mEvents;
            }
        };
        // Paired with unregisterHandler in detachView. Without that pairing, a closed screen would
        // keep receiving events.
        LocalEventManager.getInstance().registerHandler(mEventHandler);
    }

    //注册UI刷新事件
    protected Map<Integer, EventHandler.RunnableEvent> mEvents;

    /**
     * Protected so a subclass can put extra event handlers into the same map. Each put replaces
     * any earlier handler for that id.
     */
    protected void registerRunnableEvents(Map<Integer, EventHandler.RunnableEvent> events) {

        // Handles an event whose payload is a Long conversation id, and ignores ids of other
        // chats. If the last refresh was more than 1000 ms ago, it refreshes at once. Otherwise
        // one delayed refresh is queued. Example: after an immediate refresh at t=0, events at 300
        // ms and 400 ms queue refreshes for 500 ms and then 600 ms. The second replaces the first,
        // so only the refresh at 600 ms runs.
        events.put(268435457, new EventHandler.RunnableEvent() {
            @Override
            public void run(Object obj) {
                if (obj == null || !(obj instanceof Long)) {
                    return;
                }
                long targetId = (long) obj;
                if (targetId == TypeConvert.parseLong(mChatId)) {
                    if (System.currentTimeMillis() - mLastRefreshTime > 1000) {
                        refreshChatList(obj);
                    } else {
                        if (mHandler == null) {
                            return;
                        }
                        Message message = Message.obtain();
                        message.obj = obj;
                        message.what = REFRESH_CHAT_LIST;
                        // Dropping the pending refresh first means a burst of events produces only
                        // one delayed refresh.
                        mHandler.removeMessages(REFRESH_CHAT_LIST);
                        mHandler.sendMessageDelayed(message, 200);
                    }
                }
            }
        });

        // Handles a message created locally. Payloads that are not a ChatMsgEntity are ignored.
        events.put(268435526, new EventHandler.RunnableEvent() {
            @Override
            public void run(Object chatMsgEntity) {
                if (chatMsgEntity == null) {
                    return;
                }
                if (chatMsgEntity instanceof ChatMsgEntity) {
                    ChatMsgEntity localMsg = (ChatMsgEntity) chatMsgEntity;
                    handleLocalMsg(localMsg);
                }
            }
        });
    }

    //处理本地添加的消息
    private void handleLocalMsg(ChatMsgEntity msg) {
        //添加到会话
        MessageManager.getInstance().addChatMsgToConversation(msg);
        //更新view数据
        DataManager.getInstance().updateUI(msg.getConvId());
    }

    /**
     * Reloads the conversation and pushes its full message list to the adapter. If obj is this
     * conversation's id, it also decides what happens next. If the newest message is the user's
     * own, or has no sender, the view scrolls to the bottom. Otherwise the view either adjusts its
     * position, when isPopNewMsg is true, or counts the unseen messages and shows the new-message
     * indicator.
     */
    private void refreshChatList(Object obj) {
        if (!isAttached()) {
            return;
        }
        // Recorded before the conversation lookup, so a missing conversation still starts a new
        // one-second throttle window.
        mLastRefreshTime = System.currentTimeMillis();
        mConv = DataManager.getInstance().getConversation(TypeConvert.parseLong(mChatId));
        if (mConv == null) {
            return;
        }
        // Must run before refreshMsgAdapterLast. This way mEndMsgEntity is the last message from
        // before the refresh, which handleNewMsgCount uses as its baseline.
        setEndMsgEntity();
        mView.refreshMsgAdapterLast(mConv.getChatMsgEntityList());
        setConvName(mConv);
        if (obj instanceof Long && (long) obj == mConv.getConvId()) {
            if (!mView.hasMsgs()) return;
            List<ChatMsgEntity> msgEntityList = mView.getAdapterMsgs();
            // Falls back to "-1" when the adapter is empty. That value is neither empty nor the
            // user's uid, so it leads to the new-message branch.
            String lastMsgSender = mConv != null && msgEntityList != null && !msgEntityList.isEmpty()
                    ? msgEntityList.get(msgEntityList.size() - 1).getFrom() : "-1";
            if (TextUtils.isEmpty(lastMsgSender) || TextUtils.equals(lastMsgSender, IMLibManager.getInstance().getUid())) {
                mView.scroll2Bottom();
            } else {
                if (mView.isPopNewMsg()) {
                    mView.updateListViewPos();
                } else {
                    handleNewMsgCount();
                    mView.addNewMsg();
                }
            }
        }
    }

    /**
     * Reached from an UPDATE_PROGRESS message. Recording mLastUpdateTime here re-opens the
     * one-second gate in onProgress. The view then redraws rows from the conversation state.
     */
    private void refreshUpdateProgress(int percent) {
        if (!isAttached()) {
            return;
        }
        mLastUpdateTime = System.currentTimeMillis();
        mConv = DataManager.getInstance().getConversation(TypeConvert.parseLong(mChatId));
        if (mConv == null) {
            return;
        }
        mView.refresh();
    }

    /**
     * Reads the type and id from mConv, so it needs initData to have run. The progress dialog
     * opened here is dismissed by both the success and the failure callback. The remaining
     * arguments are fixed literals passed through unchanged.
     */
    @Override
    public void getCardInfo(final String cardId) {
        if (mView == null) {
            return;
        }
        mView.showProgressDialog(true);
        DealerManager.getInstance().getCardInfo(mConv.getConvType(), mConv.getConvId(), "1", "0", "700783384",
                cardId, "", "{\"mobileNo\":\"13800000000\"}", new ICardListener() {
            @Override
            public void onGetCardSuccess(CardInfo cardInfo) {
                if (mView != null) {
                    mView.showToast("getCardInfo ready");
                    mView.dismissProgressDialog();
                }
            }

            @Override
            public void onGetCardFail(String msg) {
                com.tencent.mars.xlog.Log.d(TAG, "getCardInfo error : " + msg);
                if (mView != null) {
                    mView.showToast("getCardInfo error");
                    mView.dismissProgressDialog();
                }
            }
        });
    }

    /**
     * Setting this to the current time makes any event in the next second take the delayed 200 ms
     * path instead of an immediate refresh.
     */
    public void setLastRefreshTime(long time) {
        mLastRefreshTime = time;
    }

    @Override
    public void setAllMsgRead() {
        ImMsgManager.getInstance().setAllMsgRead(TypeConvert.parseLong(mChatId));
    }

    /**
     * Reads the chat id, name, panel hint, extra data and show_panel flag from the Intent.
     * show_panel defaults to true. If DataManager has no conversation for the id, a new one with
     * that id and name is stored, so later lookups find it. The presenter then marks this chat as
     * current in ImMsgManager, starts a sync task, requests group info and re-checks failed
     * messages.
     */
    @Override
    public void initData(Intent intent, int chatType) {
        if (intent == null) {
            return;
        }
        mChatId = intent.getStringExtra("chat_id");
        mChatName = intent.getStringExtra("chat_name");
        mPanelHint = intent.getStringExtra("panel_hint");
        mShowPanel = intent.getBooleanExtra("show_panel", true);
        mExtraData = intent.getStringExtra("extra_data");
        mConv = DataManager.getInstance().getConversation(TypeConvert.parseLong(mChatId));
        if (mConv == null) {
            mConv = new ConversationEntity();
            mConv.setConvId(TypeConvert.parseLong(mChatId));
            mConv.setConvName(mChatName);
            DataManager.getInstance().putConversationEntity(mConv);
        }
        // Marks this chat as the open one for ImMsgManager. detachView resets it to -1 and the
        // chat type to 0.
        ImMsgManager.getInstance().setCurrentConvId(TypeConvert.parseLong(mChatId));
        ImMsgManager.getInstance().setCurrentChatType(chatType);

        mNewMsgCount = 0;
        mView.setNavTitle(mChatName);
        if (mConv != null) {
            ImMsgManager.getInstance().execChatSyncTask(mConv, 6);
        }
        requestGroupInfo();
        FailMsgUtils.getInstance().checkMsg();
    }

    //发送消息
    @Override
    public void sendMsg(ChatMsgEntity msgEntity) {
        // Rejects null messages and messages to groups that are dissolved or were left. Otherwise
        // it hands the message to ImMsgManager. Both outcomes are reported to the dealer listener.
        if (msgEntity == null) {
            return;
        }
        if (checkInvalidConv(msgEntity.getConvId())) {
            return;
        }
        // File messages are added to the conversation by sendImageMsg and sendVideoMsg, so they
        // are not added a second time here.
        if (!ImChatMsgHelper.getInstance().isFileMsg(msgEntity.getMsgType())) {
            addChatMsgEntityToConv(msgEntity);
        }
        ImMsgManager.getInstance().sendMsg(msgEntity, new GZSendChatMsgCallBack() {
            @Override
            public void sendMsgSuccess(ChatMsgEntity msgEntity) {
                if (msgEntity == null) {
                    return;
                }
                if (!isAttached()) {
                    return;
                }
                mView.scroll2Bottom();
                //需要发送适配卡片
                String extra = msgEntity.getExtra();
                // A message whose extra JSON holds an "api" object with non-empty "method" and
                // "qid" also triggers sendCardAnswer with the group's business data. Example:
                // extra {"api":{"method":"m","qid":"q"}} sends an answer for "m" and "q". A
                // missing "api" key sends nothing.
                if (!TextUtils.isEmpty(extra)) {
                    try {
                        JSONObject extraObject = new JSONObject(extra);
                        if (extraObject.has("api")) {
                            JSONObject apiObject = extraObject.optJSONObject("api");
                            String apiMethod = apiObject.optString("method");
                            String qid = apiObject.optString("qid");
                            if (!TextUtils.isEmpty(apiMethod) && !TextUtils.isEmpty(qid)) {
                                DealerManager.getInstance().sendCardAnswer(apiMethod, qid, "car_guess_y_want_to_ask",
                                        msgEntity, GroupManager.getInstance().getBusinessData(DataManager.getInstance().getGroup(msgEntity.getConvId())));
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed extra string is only logged. Execution continues, so the
                        // dealer listener is still told the send succeeded.
                        e.printStackTrace();
                    }
                }
                ImSdkManager.getInstance().getDealerListener().onMsgSendSuccess(IMLibManager.getInstance().getApplication(), msgEntity,
                        ImSdkManager.getInstance().getMsgExtra());
            }

            @Override
            public void sendMsgFail(int offLineType, String failMsg) {
                // Failures are only forwarded to the dealer listener with the offline type and
                // reason. The view is not touched here.
                ImSdkManager.getInstance().getDealerListener().onMsgSendFail(IMLibManager.getInstance().getApplication(),
                        msgEntity, offLineType, failMsg);
            }
        });
    }

    @Override
    public void autoSend(int retryType) {

    }

    @Override
    public void fillSearchData() {

    }

    @Override
    public void refreshUnReadCount() {

    }

    @Override
    public void sendVoice(String audioPath, long audioDuration) {

    }

    @Override
    public void sendLocation(String addrDetail, double latitude, double longitude) {

    }

    @Override
    public void telCall(String suid, String telNo, String telSource, String dt, String sign) {

    }

    @Override
    public void getTelShow(String suid, String telNo, String telSource, String dt) {

    }

    @Override
    public void updateViews() {

    }

    @Override
    public void updateUnreadMsgCount(int count) {

    }

    @Override
    public void clearDisposable() {

    }

    @Override
    public void handleRightBtnEvent() {

    }

    @Override
    public void getUserInfo(long chatId) {

    }

    @Override
    public void setOnMessageSendListener() {

    }

    @Override
    public void startPullReceiptTask() {

    }

    @Override
    public void stopPullReceiptTask() {

    }

    @Override
    public long getChatAnchor() {
        return 0;
    }

    @Override
    public void setChatAnchor(long msgSvrId) {

    }

    @Override
    public int getAnchorPosition() {
        return 0;
    }

    @Override
    public void handleNewPushReceipt() {

    }

    @Override
    public void sendReceiptRead(int firstVisibleIndex, int lastVisibleIndex, List<ChatMsgEntity> chatMsgEntityList) {

    }

    @Override
    public void sendVideoReceiptRead(long msgId) {

    }

    /**
     * Only conversations that have a GroupEntity can be rejected. A dissolved group is checked
     * before membership. In either case, group info is pulled again (second argument true, no
     * callback), a toast is shown if attached, and the method returns true. Non-group
     * conversations and active groups return false.
     */
    public boolean checkInvalidConv(long convId) {
        String errorMsg = "";
        GroupEntity group = DataManager.getInstance().getGroup(convId);
        if (group != null) {
            if (GroupManager.getInstance().isGroupDeleted(group)) {
                GroupManager.getInstance().pullGroupInfo(group.getGroupId(), true, null);
                errorMsg = "群已解散，不能发送消息";
            } else if (GroupManager.getInstance().isGroupExited(group)) {
                GroupManager.getInstance().pullGroupInfo(group.getGroupId(), true, null);
                errorMsg = "您不在群组内，不能发送消息";
            }
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            if (isAttached()) {
                mView.showToast(errorMsg);
            }
            return true;
        }
        return false;
    }

    /**
     * Saves the message into the conversation. Once it is saved, the list scrolls to the bottom
     * after 100 ms. The runnable checks isAttached() again because the screen may close during the
     * delay. destroy() also removes the pending runnable.
     */
    private void addChatMsgEntityToConv(ChatMsgEntity msgEntity) {
        ImMsgManager.getInstance().addChatMsgEntity(msgEntity, new OnMessageSendListener() {
            @Override
            public void onMessageSaved() {
                if (mHandler == null) {
                    return;
                }
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAttached()) {
                            mView.scroll2Bottom();
                        }
                    }
                }, 100);
            }
        });
    }

    /**
     * Sets the send state to -1, the same value that upload failures pass to updateMsgState, and
     * writes it to the database.
     */
    private void updateMsgFail(ChatMsgEntity msgEntity) {
        msgEntity.setSendState(-1);
        ChatMsgDaoUtil.update(msgEntity);
    }

    /**
     * Uses the stored url if it starts with "http", otherwise the local file path. A remote image
     * is sent directly. A local image is uploaded first, and sendMsg runs from the upload
     * callback. In both cases the message is added to the conversation right away, so it appears
     * before the upload ends. Example: a null url and a local file path take the upload branch.
     */
    public void sendImageMsg(final ChatMsgEntity msgEntity) {
        FileMsgEntity fileMsgEntity = msgEntity.getFileMsg();
        final String localPath = fileMsgEntity.getFilePath();
        String url = fileMsgEntity.getUrl();
        final String imagePath = !CommonUtils.getInstance().isNull(url) && url.startsWith("http") ?
                url : localPath;
        if (imagePath.startsWith("http")) {
            //如果是http地址，则直接发送
            sendMsg(msgEntity);
        } else {
            // Returning here also skips addChatMsgEntityToConv below, so a detached screen neither
            // uploads nor shows the message.
            if (!isAttached()) {
                return;
            }
            mView.scroll2Bottom();
            msgEntity.getFileMsg().setNeedShowProgress(true);
            ImageManager.uploadImage(imagePath, new UploadImageListener() {
                @Override
                public void onSuccess(UploadImageController.UploadImageResult result) {
                    // With at least one uploaded url, the first url is stored. A thumbnail is
                    // compressed from the local file and saved under that url, and the
                    // FileMsgEntity is re-serialized into the content and persisted. sendMsg runs
                    // even when the result is null or has no urls.
                    if (result != null) {
                        if (result.succeedUrlList != null && !result.succeedUrlList.isEmpty()) {
                            FileMsgEntity fileMsgEntity = msgEntity.getFileMsg();
                            fileMsgEntity.setUrl(result.succeedUrlList.get(0));
                            byte[] thumbBytes = BitmapCompressUtils.getInstance().comPress2Byte(fileMsgEntity.getFilePath());
                            fileMsgEntity.setThumbBytes(thumbBytes);
                            fileMsgEntity.setThumbPath(BitmapCompressUtils.getInstance().saveThumbPath(thumbBytes, fileMsgEntity.getUrl()));
                            msgEntity.setContent(GsonUtil.getInstance().toJson(fileMsgEntity));
                            ChatMsgDaoUtil.update(msgEntity);
                        }
                    }
                    sendMsg(msgEntity);
                }

                @Override
                public void onFail(UploadImageController.UploadImageResult result) {
                    // On upload failure, the progress indicator is hidden and the state is set to
                    // -1. sendMsg is not called, so nothing is sent.
                    msgEntity.getFileMsg().setNeedShowProgress(false);
                    MessageManager.getInstance().updateMsgState(msgEntity, -1);
                }
            }, true);

        }
        addChatMsgEntityToConv(msgEntity);
    }

    /**
     * Uploads in two stages. First the thumbnail goes through ImageManager, then the video file
     * goes through UploadManager with progress reports. sendMsg runs only after both succeed. A
     * url starting with "http" skips both uploads. The progress flag is set before that check in
     * every case.
     */
    public void sendVideoMsg(final ChatMsgEntity entity) {
        entity.getFileMsg().setNeedShowProgress(true);
        FileMsgEntity fileMsgEntity = entity.getFileMsg();
        final String localPath = fileMsgEntity.getFilePath();
        String url = fileMsgEntity.getUrl();
        final String videoPath = !CommonUtils.getInstance().isNull(url) &&
                url.startsWith("http") ? url : localPath;
        if (videoPath.startsWith("http")) {
            //如果是http地址，则直接发送
            sendMsg(entity);
        } else {
            final long startTime = System.currentTimeMillis();
            //先上传视频预览图片
            ImageManager.uploadImage(fileMsgEntity.getVideoThumbnailFilePath(), new UploadImageListener() {
                @Override
                public void onSuccess(UploadImageController.UploadImageResult result) {
                    if (result != null) {
                        if (result.succeedUrlList != null && !result.succeedUrlList.isEmpty()) {
                            //设置视频预览图片地址
                            FileMsgEntity fileMsgEntity = entity.getFileMsg();
                            // The thumbnail url is persisted before the video upload starts, so it
                            // is kept even if the video upload later fails.
                            fileMsgEntity.setVideoThumbnailUrl(result.succeedUrlList.get(0));
                            entity.setContent(GsonUtil.getInstance().toJson(fileMsgEntity));
                            ChatMsgDaoUtil.update(entity);
                            UploadManager.getInstance().uploadImage(fileMsgEntity.getFilePath(), new UploadManager.UploadCallbackProgress() {
                                @Override
                                public void onSuccess(UploadAudioResult result) {
                                    // The message is sent only with a non-null result. A null
                                    // result leaves the message unsent, and its state stays
                                    // unchanged.
                                    if (result != null) {
                                        fileMsgEntity.setUrl(result.getUrl());
                                        entity.setContent(GsonUtil.getInstance().toJson(fileMsgEntity));
                                        ChatMsgDaoUtil.update(entity);
                                        sendMsg(entity);
                                    }
                                }

                                @Override
                                public void onProgress(int process) {
                                    // Progress inside the one-second window is dropped, and not
                                    // even stored on the entity. Example: after a refresh at 5000
                                    // ms, a report of 40% at 5600 ms is ignored, while 55% at 6100
                                    // ms is stored and posted. mLastUpdateTime moves only when the
                                    // handler runs while attached, so several posts can be sent
                                    // before it moves.
                                    if (System.currentTimeMillis() - mLastUpdateTime > 1000) {
                                        entity.setUploadProgress(process);
                                        if (mHandler == null) {
                                            return;
                                        }
                                        Message message = Message.obtain();
                                        message.what = UPDATE_PROGRESS;
                                        message.arg1 = process;
                                        mHandler.sendMessage(message);
                                    }
                                }

                                @Override
                                public void onFail(UploadAudioResult result) {
                                    entity.getFileMsg().setNeedShowProgress(false);
                                    MessageManager.getInstance().updateMsgState(entity, -1);
                                }
                            }, false);
                        }
                    }
                }

                @Override
                public void onFail(UploadImageController.UploadImageResult result) {
                    // A failed thumbnail upload ends the send: the video file is never uploaded.
                    entity.getFileMsg().setNeedShowProgress(false);
                    MessageManager.getInstance().updateMsgState(entity, -1);
                }
            }, true);
        }
        addChatMsgEntityToConv(entity);
    }

    /**
     * Checks run in this order: the view exists, the network is up, a conversation is loaded, for
     * group chats (type 2) the user is still a member and the group still exists, and the message
     * is not past the 10-minute limit. Each failed check shows a toast and returns. Only then is
     * the recall sent, behind a progress dialog.
     */
    @Override
    public void messageRecall(ChatMsgEntity chatMsgEntity) {
        if (mView == null) {
            return;
        }
        if (!NetWorkUtils.isNetworkConnected(IMLibManager.getInstance().getApplication())) {
            mView.showToast("网络异常，请稍后再试");
            return;
        }
        if (mConv == null) {
            return;
        }
        if (mConv.getConvType() == 2) {
            if (GroupManager.getInstance().isGroupExited(mConv.getConvId())) {
                mView.showToast("您已不在此群中，无法撤回消息");
                return;
            }
            if (GroupManager.getInstance().isGroupDeleted(mConv.getConvId())) {
                mView.showToast("群已解散，无法撤回消息");
                return;
            }
        }
        // The age is measured from the message's createTime, which checkMsg may have replaced with
        // the server send time.
        if (CommonUtils.getInstance().isOver10Minutes(chatMsgEntity.getCreateTime())) {
            mView.showToast("超过10分钟\n不支持撤回");
            return;
        }
        mView.showProgressDialog(false, "消息撤回中");
        ImMsgManager.getInstance().sendRecallMsg(chatMsgEntity, new GZSendChatMsgCallBack() {
            @Override
            public void sendMsgSuccess(ChatMsgEntity msgEntity) {
                mView.dismissProgressDialog();
            }

            @Override
            public void sendMsgFail(int offLineType, String failMsg) {
                mView.dismissProgressDialog();
                mView.showToast("消息撤回失败");
            }
        });
    }

    @Override
    public void sendPreviewForwardMsg(long id) {

    }

    @Override
    public void sendForwardMsg(List<ChatMsgEntity> msgList, ChatMsgEntity chatMsgEntity, long[] convIdArray) {

    }

    @Override
    public void sendForwardMergeMsg(ChatMsgEntity chatMsgEntity, long[] convIdArray) {

    }

    @Override
    public void handleText2Json(ChatMsgEntity chatMsgEntity, Set<Long> convIdArray) {

    }

    @Override
    public String getConvName() {
        return null;
    }

    /**
     * Caches the conversation's name and passes it to the view when attached. Any exception from
     * the entity or the view is only printed.
     */
    @Override
    public void setConvName(ConversationEntity conv) {
        if (conv == null) {
            return;
        }
        try {
            mConvName = conv.getConvName();
            final String tempName = mConvName;
            if (isAttached()) {
                mView.updateConvName(conv, tempName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getConvId() {
        return TypeConvert.parseLong(mChatId);
    }

    @Override
    public int getConvType() {
        // Returns 0 when no conversation is loaded.
        return mConv == null ? 0 : mConv.getConvType();
    }

    @Override
    public boolean isShowPanel() {
        return mShowPanel;
    }

    @Override
    public String getExtraData() {
        return mExtraData;
    }

    @Override
    public String getPanelHint() {
        return mPanelHint;
    }

    @Override
    public ConversationEntity getConversation() {
        return mConv;
    }

    /**
     * getUnreadMsgCount and getNewMsgCount both return this same counter.
     */
    @Override
    public void updateNewMsgCount(int count) {
        mNewMsgCount = count;
    }

    @Override
    public int getUnreadMsgCount() {
        return mNewMsgCount;
    }

    @Override
    public int getNewMsgCount() {
        return mNewMsgCount;
    }

    /**
     * Checks a message that failed earlier before sending it again. A localSeq below 1 means there
     * is nothing to check, so it is sent directly. For one-to-one chats (type 1) and group chats
     * (type 2), the server is asked whether the message arrived, with the sender and conversation
     * arguments in opposite order for the two calls. Other types are sent directly.
     */
    @Override
    public void checkMsg(final ChatMsgEntity msgEntity) {
        if (msgEntity == null) {
            return;
        }
        if (msgEntity.getLocalSeq() < 1) {
            sendMsg(msgEntity);
            return;
        }
        if (msgEntity.getConvType() == 1) {
            if (isAttached()) {
                mView.showProgressDialog(true);
            }
            RemoteDataSourceManager.getInstance().checkC2CSend(msgEntity.getFrom(),
                    String.valueOf(msgEntity.getConvId()),
                    String.valueOf(msgEntity.getLocalSeq()),
                    msgEntity.getContent(), new RemoteApiCallback<MsgStatusBean>() {
                        @Override
                        public void onSuccess(MsgStatusBean bean) {
                            if (isAttached()) {
                                mView.dismissProgressDialog();
                            }
                            // The server reports the message as delivered. It is marked sent
                            // (state 0) and saved, with no resend. The server's send time and
                            // message id replace the local ones when present.
                            if (bean != null && bean.isSend()) {
                                Log.i(getTag(), "check c2c send success:" + bean.isSend());
                                msgEntity.setSendState(0);
                                if (bean.getMessage() != null) {
                                    msgEntity.setCreateTime(TypeConvert.parseLong(bean.getMessage().getSendTime()));
                                    msgEntity.setMsgSvrId(Long.valueOf(bean.getMessage().getMsgId()));
                                }
                                ChatMsgDaoUtil.update(msgEntity);
                            } else {
                                sendMsg(msgEntity);
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            Log.i(getTag(), "check c2c send fail errorCode:" + errorCode + ",errorMs=" + errorMsg);
                            if (isAttached()) {
                                mView.showToast(errorMsg);
                                mView.dismissProgressDialog();
                            }
                            // When the check request fails, the error is shown and the message is
                            // resent anyway. This can deliver a message that already arrived.
                            sendMsg(msgEntity);
                        }
                    });
        } else if (msgEntity.getConvType() == 2) {
            if (isAttached()) {
                mView.showProgressDialog(true);
            }
            RemoteDataSourceManager.getInstance().checkC2GSend(String.valueOf(msgEntity.getConvId()),
                    msgEntity.getFrom(), String.valueOf(msgEntity.getLocalSeq()),
                    msgEntity.getContent(), new RemoteApiCallback<MsgStatusBean>() {
                        @Override
                        public void onSuccess(MsgStatusBean bean) {
                            if (isAttached()) {
                                mView.dismissProgressDialog();
                            }
                            if (bean != null && bean.isSend()) {
                                Log.i(getTag(), "check c2g send success:" + bean.isSend());
                                msgEntity.setSendState(0);
                                if (bean.getMessage() != null) {
                                    msgEntity.setCreateTime(TypeConvert.parseLong(bean.getMessage().getSendTime()));
                                    msgEntity.setMsgSvrId(Long.valueOf(bean.getMessage().getMsgId()));
                                }
                                ChatMsgDaoUtil.update(msgEntity);
                            } else {
                                sendMsg(msgEntity);
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            Log.i(getTag(), "check c2g send fail errorCode:" + errorCode + ",errorMs=" + errorMsg);
                            if (isAttached()) {
                                mView.showToast(errorMsg);
                                mView.dismissProgressDialog();
                            }
                            sendMsg(msgEntity);
                        }
                    });
        } else {
            sendMsg(msgEntity);
        }
    }

    /**
     * A conversation id of 0 or below is invalid. The error toast is posted through mHandler. When
     * mHandler is null, the method still returns true but shows nothing.
     */
    private boolean invalidChat(ChatMsgEntity msgEntity) {
        if (msgEntity.getConvId() <= 0) {
            if (mHandler != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.showToast(R.string.init_error);
                    }
                });
            }
            return true;
        }
        return false;
    }

    /**
     * Returns a new empty list on each call.
     */
    @Override
    public List<ChatMsgEntity> createTempEntity() {
        return new ArrayList<>();
    }

    /**
     * Stores the plus-panel labels and the shortcut-bar labels in DealerCacheUtils. A null
     * response clears both caches, while a failed request leaves them as they were. The view
     * re-reads both panels in every case.
     */
    @Override
    public void getLabels(String customerUid, String cityCode, String source) {
        DealerManager.getInstance().getLabels(customerUid, cityCode, source, new ILabelsListener() {
            @Override
            public void onLabelsBack(LabelsEntity labelsEntity) {
                if (labelsEntity != null) {
                    //plus面板
                    List<LabelsEntity.Label> plusList = labelsEntity.getPLUS();
                    //快捷回复
                    List<LabelsEntity.Label> shortcutList = labelsEntity.getSHORTCUT_BAR();
                    //将数据分别放到缓存中
                    DealerCacheUtils.getInstance().storePlus(plusList);
                    DealerCacheUtils.getInstance().storeShortcutBar(shortcutList);
                } else {
                    //将数据置空
                    DealerCacheUtils.getInstance().storePlus(null);
                    DealerCacheUtils.getInstance().storeShortcutBar(null);
                }
                if (mView != null) {
                    //刷新plus面板显示逻辑
                    mView.refreshPlusPanelDisplay();
                    //刷新快捷回复显示逻辑
                    mView.refreshShortcutDisplay();
                }
            }

            @Override
            public void onLabelsFail() {
                LogUtils.i(TAG, "getLabels接口异常");
                if (mView != null) {
                    //刷新plus面板显示逻辑
                    mView.refreshPlusPanelDisplay();
                    //刷新快捷回复显示逻辑
                    mView.refreshShortcutDisplay();
                }
            }
        });
    }

    /**
     * Runs only for conversation types 2 and 0. On success, it re-reads the conversation so the
     * name shown matches the updated group, then passes the group entity to the view.
     */
    private void requestGroupInfo() {
        if (mConv != null) {
            if (2 == mConv.getConvType() || 0 == mConv.getConvType()) {
                GroupManager.getInstance().pullGroupInfoSync(mConv.getConvId(), new IPullGroupCallBack() {

                    @Override
                    public void onSuccess() {
                        setConvName(DataManager.getInstance().getConversation(mConv.getConvId()));
                        try {
                            if (null != mView) {
                                mView.pullGroupInfoSuc(DataManager.getInstance().getGroup(mConv.getConvId()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
        }
    }

    /**
     * Order matters. The handler is unregistered and its event map cleared so no more refreshes
     * arrive. The cached message list for this chat is dropped. The current-chat markers are
     * reset, and destroy() then cancels queued handler work.
     */
    @Override
    public void detachView() {
        super.detachView();
        LocalEventManager.getInstance().unregisterHandler(mEventHandler);
        if(mEvents != null) {
            mEvents.clear();
        }
        mEventHandler = null;
        MessageManager.getInstance().clearMsgList(TypeConvert.parseLong(mChatId));
        ImMsgManager.getInstance().setCurrentConvId(-1);
        ImMsgManager.getInstance().setCurrentChatType(0);
        destroy();
    }

    /**
     * Removes every pending refresh, progress update, scroll and toast from mHandler, then sets it
     * to null. Later upload and send callbacks see null and skip posting.
     */
    private void destroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mContext = null;
    }

    /**
     * Keeps the previous value when the adapter is empty, so the baseline is never cleared.
     */
    private void setEndMsgEntity() {
        List<ChatMsgEntity> msgEntityList = mView.getAdapterMsgs();
        if (msgEntityList != null && !msgEntityList.isEmpty()) {
            mEndMsgEntity = msgEntityList.get(msgEntityList.size() - 1);
        }
    }

    /**
     * Adds the number of messages after the previous last message to the counter. Example: 10
     * messages, old last message at index 6 and counter at 2 gives 10 - 1 - 6 + 2 = 5. If the old
     * message is no longer in the list, indexOf returns -1 and all 10 are added. If it is still
     * last, the counter does not change.
     */
    private void handleNewMsgCount() {
        if (mEndMsgEntity == null) return;
        List<ChatMsgEntity> msgEntityList = mView.getAdapterMsgs();
        if (msgEntityList != null && !msgEntityList.isEmpty()) {
            int index = msgEntityList.indexOf(mEndMsgEntity);
            if (index < msgEntityList.size() - 1) {
                updateNewMsgCount(msgEntityList.size() - 1 - index + mNewMsgCount);
            }
        }
    }

}
