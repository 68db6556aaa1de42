/*
 * Implements the AI chat service as one shared instance that opens an AI chat session and reads
 * answers aloud through a speech synthesizer. Opening a session checks the IM long connection,
 * obtains the create-group parameters, creates the IM group and opens the target URL with the chat
 * id appended. Each request sets creatingSession, shows a loading dialog and schedules a 10-second
 * timeout. Every success or failure callback clears the flag, so the timeout only acts if nothing
 * has answered yet. Many chat operations delegate to an AIImHelper that exists only after
 * addReceiveMsgListener, and playback needs the synthesizer that initAi creates. Streamed text for
 * one message is batched in pendingText and appended, while a new message stops the previous
 * playback.
 */
package com.torsavex.beetle.mp.cbl.ai;

import android.content.res.Configuration;
import com.torsavex.awesome.common.base.ServiceDefaults;
import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.LogHelper;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.view.BaseActivity;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.tts.CarsSpeechSynthesizer;
import com.torsavex.awesome.tts.listener.CarsSynthesizerListener;
import com.torsavex.awesome.tts.model.SynthesizerConfigModel;
import com.torsavex.awesome.tts.model.VoiceConfigModel;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.IAIConnectService;
import com.torsavex.beetle.mp.bsal.api.IAIService;
import com.torsavex.beetle.mp.bsal.api.IIMService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.ActivityHelper;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.common.model.CreateImModel;
import com.torsavex.beetle.mp.cbl.ai.model.StopAnswerModel;
import com.torsavex.beetle.mp.cbl.ai.model.StopAnswerParam;
import com.torsavex.beetle.mp.cbl.ai.network.RepositoryAiCreateGroup;
import com.torsavex.beetle.mp.cbl.ai.network.RepositoryAiStopAnswer;
import com.torsavex.beetle.mp.cbl.ai.utils.AILogHelper;
import com.cylavik.im.imsdk.bean.StreamChunkMessage;
import com.cylavik.im.imsdk.callback.GZChatCallBack;
import com.cylavik.im.imsdk.chat.ChatViewManager;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * AI 服务默认实现
 */
@AutoRegister
@Target
public class AIServiceImpl implements IAIService {

    public static final String TAG = "AIServiceImpl";

    /**
     * Event name sent with every reportPoint monitoring event.
     */
    public static final String TAG_TRACK_OEPN_AI = "OPEN_AI";

    /**
     * Preference key for the auto-read switch: setVoiceMode writes it, isChatting reads it with
     * false as default, and sendStreamRequest reads text aloud only while it is true.
     */
    public static final String KEY_AUTO_TTS = "sp_key_auto_tts";

    // 10s 超时后释放对话框
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());

    /**
     * Receives the create-group response for the latest sendAiRequest; a new instance is created
     * on each successful connection check.
     */
    private MutableLiveData<Resource<Model<CreateImModel>>> resultLiveData;

    /**
     * Voice settings built by initAi from ttsConfig or from defaults and passed to
     * synthesizer.start for every new message, so they are null until initAi has run.
     */
    private VoiceConfigModel voiceConfig;

    /* TTS appId */
    public static final String TTS_APPID = "YOUR_TTS_APP_ID";
    /* TTS secretId */
    public static final String TTS_SECRET_ID = "YOUR_TTS_SECRET_ID";
    /* TTS secretKey */
    public static final String TTS_SECRET_KEY = "YOUR_TTS_SECRET_KEY";

    /**
     * Voice type used by initAi when no TTSConfig is set, and by setTtsConfig in place of -1.
     */
    public static final int DEFAULT_VOICE_ID = 501000;

    /**
     * Created only by initAi; every TTS method checks it for null, so playback silently does
     * nothing before initAi.
     */
    private CarsSpeechSynthesizer synthesizer;

    /**
     * Helper bound to one chat id, replaced on each addReceiveMsgListener call; getChatId returns
     * an empty string while it is null.
     */
    private AIImHelper imHelper;

    /**
     * Target URL of the last sendTextMessage or sendAiRequest call, included in reportPoint
     * events.
     */
    private String url;

    /**
     * Request context set only by sendAiRequest; entry, pageSource and clueId are copied into
     * reportPoint events, and sendTextMessage leaves the previous values in place.
     */
    private String entry, pageSource, clueId, extraSource;

    /**
     * Token from the last request method, appended as the tk_p_mti query parameter once the group
     * is created.
     */
    private String tkPMti;

    /**
     * Set by setTtsConfig, with -1 values already replaced by defaults; only initAi reads it, so a
     * change reaches the synthesizer only when initAi runs again.
     */
    private IAIService.TTSConfig ttsConfig;

    /**
     * Id of the message being read aloud; startTextChat compares it to tell a continuing stream
     * from a new message, and onPlayFinished clears it.
     */
    String messageId;

    /**
     * 业务线标记
     */
    public static final String BUSINESS_TYPE = "1";
    /**
     * 业务场景标记
     */
    public static final String BUSINESS_SCENE_ID = "2";

    /**
     * 用户域id
     */
    public static final int CREATE_USER_DOMAIN = 7;

    /**
     * Kind of the current playback; when a new message interrupts a STREAM playback, the old id
     * goes into interceptedIds.
     */
    TTSPlayType playType;
    /**
     * Ids of interrupted streamed messages whose later chunks startTextChat drops; cleared
     * whenever playback ends, fails or is cancelled.
     */
    HashSet<String> interceptedIds = new HashSet<>();
    /**
     * Serialises startTextChat so that checking and replacing messageId, playType and
     * interceptedIds happens as one step.
     */
    public final Object ttsPlayLock = new Object();

    /**
     * Delay before the session timeout task runs: 10 * 1000 ms, which is 10 seconds.
     */
    private static final int LOADING_LIMIT = 10 * 1000;

    /**
     * 批量播放控制
     */
    private static final long BATCH_FLUSH_INTERVAL = 500; // 每0.5秒批量处理一次
    /**
     * Main-looper handler for the delayed buffer flushes; clearBuffer removes all of its pending
     * callbacks.
     */
    private final Handler streamHandler = new Handler(Looper.getMainLooper());
    /**
     * Streamed text not yet handed to the synthesizer; guarded by bufferLock and replaced with an
     * empty builder after each flush.
     */
    private StringBuilder pendingText = new StringBuilder();
    /**
     * Time of the last flushTtsBuffer call, even one that found the buffer empty; appendTtsText
     * compares it with BATCH_FLUSH_INTERVAL.
     */
    private long lastFlushTime = 0;
    /**
     * Guards pendingText between the caller of appendTtsText and the flush runnable on the main
     * looper.
     */
    private final Object bufferLock = new Object(); // 缓冲区锁

    /**
     * Lazily creates the one instance that getInstance returns; all session and TTS state lives in
     * that object.
     */
    private static final Singleton<AIServiceImpl> SINGLETON = new Singleton<AIServiceImpl>() {
        @Override
        protected AIServiceImpl create() {
            return new AIServiceImpl();
        }
    };

    /**
     * TTS播放类型
     */
    enum TTSPlayType {
        COMPLETE, // 完整消息
        STREAM    // 流式消息
    }

    /**
     * Returns the same lazily created instance on every call.
     */
    @Instance
    public static AIServiceImpl getInstance() {
        return SINGLETON.get();
    }

    /**
     * True while a session request is in flight; each completion path clears it, and the timeout
     * tasks act only while it is still true.
     */
    private boolean creatingSession;

    /**
     * 创建会话超时任务
     */
    private Runnable timeoutTask;

    /**
     * 会话关闭，10s无响应情况下
     */
    private void timeoutSessionCloseMission() {
        // Timeout task of sendAiRequest; if no callback has cleared creatingSession within 10
        // seconds, it ends the attempt with point 1003 and a busy-server toast.
        if (creatingSession) {
            creatingSession = false;
            dismissLoadingDialog();
            reportPoint(1003, "10秒没有返回任何回掉，取消对话框");
            AILogHelper.getInstance().log("10秒没有返回任何回掉，取消对话框");
            ToastUtil.showFailed("服务器繁忙，请稍后重试");
        }
    }

    /**
     * 会话关闭，创建会话超过10s情况下
     **/
    private void retryCreateSession() {
        // Timeout task of sendTextMessage; it ends the pending attempt exactly as
        // timeoutSessionCloseMission does and sends no new request.
        if (creatingSession) {
            creatingSession = false;
            dismissLoadingDialog();
            reportPoint(1003, "10秒没有返回任何回掉，取消对话框");
            AILogHelper.getInstance().log("10秒没有返回任何回掉，取消对话框");
            ToastUtil.showFailed("服务器繁忙，请稍后重试");
        }
    }


    private void dismissLoadingDialog() {
        // Posted to the UI thread so that any callback thread can call it; only a live
        // BaseActivity has the dialog, so other pages are skipped.
        ThreadManager.runOnUi(new Runnable() {
            @Override
            public void run() {
                Activity act = findActivity();
                if (act != null && !act.isFinishing() && act instanceof BaseActivity) {
                    ((BaseActivity) act).dismissDialog();
                }
            }
        });
    }

    private Activity findActivity() {
        // Prefers the current activity while it is alive, else falls back to the previous
        // activity, which may be null or finishing, so callers check it again.
        Activity focus = Common.getInstance().getCurrentActivity();
        if (focus != null && !focus.isFinishing() && !focus.isDestroyed()) {
            return focus;
        }
        return ActivityHelper.getInstance().getPreviousActivity();
    }

    @Override
    public void sendTextMessage(String targetUrl, String createGroupParam, String tk) {
        // Starts a session from a ready-made create-group JSON. The flag, URL and token are stored
        // and the dialog shown before the asynchronous connection check, so its callbacks find
        // them set.
        creatingSession = true;
        url = targetUrl;
        tkPMti = tk;
        AILogHelper.getInstance().startSession();
        showLoadingDialog();

        // A failed connection check ends the attempt with point 1002; on success the JSON is
        // parsed and the group created on the UI thread.
        Common.getService(IIMService.class).queryImStatus(new IIMService.IMRequestListener() {

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                creatingSession = false;
                dismissLoadingDialog();
                reportPoint(1002, "register失败或者auth失败");
                AILogHelper.getInstance().log("register失败或者auth失败");
                ToastUtil.showFailed("服务器繁忙，请稍后重试");
            }

            @Override
            public void onSuccess(Object o) {
                AILogHelper.getInstance().log("长链正常");
                ThreadManager.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A null model and a thrown parse error are both treated as a failed
                            // create call, point 1001.
                            final CreateImModel model = JSON.parseObject(createGroupParam, CreateImModel.class);
                            if (model != null) {
                                createGroupChat(model, targetUrl);
                            } else {
                                creatingSession = false;
                                dismissLoadingDialog();
                                reportPoint(1001, "创建会话接口异常");
                                AILogHelper.getInstance().log("创建会话接口异常");
                                ToastUtil.showFailed("服务器繁忙，请稍后重试");
                            }
                        } catch (Exception e) {
                            creatingSession = false;
                            dismissLoadingDialog();
                            reportPoint(1001, "创建会话接口异常");
                            AILogHelper.getInstance().log("创建会话接口异常");
                            ToastUtil.showFailed("服务器繁忙，请稍后重试");
                        }
                    }
                });
            }
        });

        // Cancels the previous attempt's timeout before scheduling a new one, so a second call
        // restarts the 10-second window instead of leaving two tasks queued.
        timeoutHandler.removeCallbacks(timeoutTask);
        timeoutTask = () -> retryCreateSession();
        timeoutHandler.postDelayed(timeoutTask, LOADING_LIMIT);
    }


    private void showLoadingDialog() {
        // Uses the same activity lookup as dismissLoadingDialog, so both reach the same page
        // unless the foreground changes in between.
        ThreadManager.runOnUi(new Runnable() {
            @Override
            public void run() {
                Activity act = findActivity();
                if (act != null && !act.isFinishing() && act instanceof BaseActivity) {
                    ((BaseActivity) act).showProgressDialog();
                }
            }
        });
    }

    /**
     * Asks the IM SDK for the group chat described by the model and, on success, opens targetUrl
     * with the chat id and session parameters appended. Both request methods end here, and each
     * callback clears creatingSession and dismisses the dialog.
     */
    public void createGroupChat(final CreateImModel model, final String targetUrl) {
        if (model == null) {
            return;
        }
        AILogHelper.getInstance().log("开始创建群组");
        // An empty or null businessType falls back to BUSINESS_TYPE, so an empty string becomes
        // "1".
        String businessType = TextUtils.isEmpty(model.businessType) ? BUSINESS_TYPE : model.businessType;

        // Scene id and creator domain are fixed constants; the creator is the logged-in user from
        // IUserService.
        ImSdkManager.getInstance().getChat(
                BUSINESS_SCENE_ID,
                businessType,
                model.businessId,
                model.groupName,
                Common.getService(IUserService.class).getUserInfo().userId,
                CREATE_USER_DOMAIN,
                model.groupOwner,
                model.ownerDomain,
                model.announcement,
                model.businessUserList,
                model.businessGroupList,
                model.isChangeGroupMembers,
                model.updateMessageExtraType,
                model.messageExtra,
                model.traceId,
                model.clientAppId,
                new GZChatCallBack() {
                    @Override
                    public void onSuccess(GroupEntity groupEntity) {
                        creatingSession = false;
                        dismissLoadingDialog();
                        // A group id of 0 counts as no group (point 1004), so a success callback
                        // can still end as a failure.
                        if (groupEntity == null || groupEntity.getGroupId() == 0) {
                            AILogHelper.getInstance().log("创建群组失败 groupEntity == null || groupEntity.getGroupId() == 0");
                            reportPoint(1004, "groupId为空");
                            ToastUtil.showFailed("网络连接超时，请稍后重试");
                            return;
                        }
                        String dstUrl = targetUrl;
                        boolean aiChatToAiChat = false;
                        // Query parameters are appended after any query targetUrl already has, so
                        // with group 42 the URL gains chatId=42; if building throws, dstUrl is
                        // still the unmodified targetUrl and that is opened.
                        try {
                            AILogHelper.getInstance().log("创建群组成功 chatId=" + groupEntity.getGroupId());
                            Uri uri = Uri.parse(dstUrl);
                            Uri.Builder uriBuilder = uri.buildUpon();
                            uriBuilder.appendQueryParameter("chatId", String.valueOf(groupEntity.getGroupId()));
                            uriBuilder.appendQueryParameter("isNewSession", String.valueOf(model.isNewSession));
                            uriBuilder.appendQueryParameter("clientParams", model.clientParams);
                            uriBuilder.appendQueryParameter("tk_p_mti", tkPMti);
                            // When the foreground activity's simple class name is
                            // ReactNativeAIActivity, aiToAi=1 is added and the URL is posted as an
                            // AiToAiStartEvent instead of being opened through IRouterService.
                            Activity topActivity = Common.getInstance().getCurrentActivity();
                            if (topActivity != null) {
                                String className = topActivity.getClass().getSimpleName();
                                if (className.equals("ReactNativeAIActivity")) {
                                    aiChatToAiChat = true;
                                    uriBuilder.appendQueryParameter("aiToAi", "1");
                                }
                            }
                            dstUrl = uriBuilder.toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (aiChatToAiChat) {
                            EventBusService.getInstance().register(new AiToAiStartEvent(dstUrl));
                        } else {
                            Common.getService(IRouterService.class).openUrl(Common.getInstance().getContext(),
                                    dstUrl, null);
                        }

                    }

                    @Override
                    public void onFail(final int errorCode, final String msg) {
                        // SDK failure ends the attempt with point 1005, carrying the SDK error
                        // code and message.
                        creatingSession = false;
                        dismissLoadingDialog();
                        AILogHelper.getInstance().log("创建群组失败 errorCode:" + errorCode + ",msg:" + msg);
                        LogHelper.tag(TAG).info("进入失败 errorCode:" + errorCode + ",msg:" + msg);
                        reportPoint(1005, "创建群组失败 errorCode:" + errorCode + ",msg:" + msg);
                        ToastUtil.showFailed("网络连接超时，请稍后重试");
                    }
                });
    }

    /**
     * Sends a monitoring event with the point, the message and the stored request context, and
     * logs it under AI_DEBUG. Points used here: 1001 create call failed, 1002 connection check
     * failed, 1003 timeout, 1004 group id 0, 1005 group creation failed. Fields never set go in as
     * null values, for example entry when only sendTextMessage was used.
     */
    public void reportPoint(int point, String message) {
        Map<String, String> map = new HashMap<>();
        map.put("point", String.valueOf(point));
        map.put("message", message);
        map.put("url", url);
        map.put("entry", entry);
        map.put("page_source", pageSource);
        map.put("clue_id", clueId);
        Common.getService(ITrackingMonitorService.class).trackEvent("2500250322001",
                TAG_TRACK_OEPN_AI, new ITrackingService.ParamsBuilder().putAll(map).getParams());
        Log.e("AI_DEBUG", "point=" + point + ",message=" + message);
    }

    @Override
    public String getChatId() {
        if (imHelper != null) {
            return imHelper.getChatId();
        } else {
            return "";
        }
    }

    @Override
    public void addSteamMessageListener(final SteamMessageListener steamListener) {
        // Does nothing before addReceiveMsgListener, because the callback is registered under
        // imHelper's chat id.
        if (imHelper == null) {
            return;
        }
        ChatViewManager.StreamChunkMessageCallback callback = new ChatViewManager.StreamChunkMessageCallback() {

            @Override
            public void didStartStreamChunkMessage(String chatId, String msgId, ChatMsgEntity chatMsgEntity) {
                if (steamListener != null) {
                    // A start without an entity is reported with an empty ImNormalMessage, so the
                    // listener never receives null here.
                    ImNormalMessage message = new ImNormalMessage();
                    if (chatMsgEntity != null) {
                        message = AIImHelper.toNormalMessage(chatMsgEntity);
                    }
                    steamListener.onStreamChunk(chatId, msgId, message);
                }
            }

            @Override
            public void didReceiveStreamChunkMessage(StreamChunkMessage streamChunkMessage) {
                if (steamListener != null) {
                    StreamRequestModel model = AIServiceImpl.this.toStreamRequestModel(streamChunkMessage);
                    steamListener.onStreamStart(model);
                }
            }

            @Override
            public void didFinishStreamChunkMessage(String chatId, String msgId) {
                if (steamListener != null) {
                    steamListener.didFinishStreamChunkMessage(chatId, msgId);
                }
                // Runs even without a listener: finishing the stream tells the synthesizer that no
                // more input follows.
                AIServiceImpl.this.onStreamFinished();
            }

            @Override
            public void didFailStreamChunkMessage(String chatId, String msgId, int code) {
                if (steamListener != null) {
                    steamListener.didFailStreamChunkMessage(chatId, msgId, code);
                }
            }
        };
        // The callback is keyed by the current chat id; stopTts removes it.
        ChatViewManager.getInstance().addStreamChunkMessageCallback(imHelper.getChatId(), callback);
    }

    public void onStreamFinished() {
        if (synthesizer != null) {
            synthesizer.finishInput();
        }
    }

    @Override
    public void stopTts() {
        // Only unregisters the stream callback; stopping the synthesizer is done by disconnectAi.
        ChatViewManager.getInstance().removeStreamChunkMessageCallback();
    }

    @Override
    public boolean isChatting() {
        // Reads the auto-read switch, false when never set, rather than any chat state.
        return SharePreferenceManager.getInstance(Common.getInstance().getContext()).getBooleanWithDefault(KEY_AUTO_TTS, false);
    }

    @Override
    public void loadHistoryMessages(long timeStamp, int count, LoadMessageListener listener) {
        if (imHelper != null) {
            imHelper.loadMessages(timeStamp, count, listener);
        }
    }

    @Override
    public String getAnswerText(String string, String msgId) {
        // Delegates to imHelper, so addReceiveMsgListener must have been called first.
        return imHelper.getGroupUserAvatar(string, msgId);
    }

    @Override
    public void pullUnreadMessages(List<String> index, int position, final PullUnReadMessageListener pullListener) {
        // Converts each returned entity to an ImNormalMessage under the same key; a null or empty
        // result gives the listener an empty map, never null.
        ChatViewManager.getInstance().pullUnReadReceiptWith(index, position, new ChatViewManager.PullUnReadMessageCallback() {
            @Override
            public void didPullMsg(Map<String, ChatMsgEntity> map) {
                if (pullListener != null) {
                    Map<String, ImNormalMessage> chatMessageMap = new HashMap<>();
                    if (!EmptyUtil.isEmpty(map)) {
                        for (String key : map.keySet()) {
                            ImNormalMessage message = AIImHelper.toNormalMessage(map.get(key));
                            chatMessageMap.put(key, message);
                        }
                    }
                    pullListener.didPullMsg(chatMessageMap);
                }
            }
        });
    }

    @Override
    public String getCachedValue(String id) {
        // Delegates to imHelper, so addReceiveMsgListener must have been called first.
        return imHelper.getUserName2(id);
    }

    @Override
    public void sendSuggestedQuestions(List<String> messageIds) {
        // Sends read receipts for the given message ids through the chat SDK.
        ChatViewManager.getInstance().sendReadReceiptWith(messageIds);
    }


    @Override
    public void sendImMessage(String file, long fileSize, String type, SendMsgListener listener) {
        if (imHelper != null) {
            // Forwards to imHelper only while a chat helper exists; otherwise the listener is
            // never called.
            imHelper.sendVoiceText(file, fileSize, type, listener);
        }
    }

    @Override
    public void sendClientEvent(int action, String uniq, String clientEventMsg, SendClientEventMsgListener listener) {
        if (imHelper != null) {
            imHelper.sendScheduleEventWithCallback(action, uniq, clientEventMsg, listener);
        }
    }

    @Override
    public void cancelCurrentRequest() {
        if (imHelper != null) {
            // Forwards to imHelper.enterSchedule only while a chat helper exists.
            imHelper.enterSchedule();
        }
    }

    @Override
    public void startAiChat(String chatId) {
        if (imHelper != null) {
            // Marks the given chat as read only while a chat helper exists.
            imHelper.markConversationReadByChatId(chatId);
        }
    }

    @Override
    public void stopAnswerRequest(String requestId, final StopAnswerListener stopListener) {
        // An empty request id returns without calling the listener at all.
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        StopAnswerParam stopAnswerParam = new StopAnswerParam();
        // Builds the stop request from the user's chdUserId and the given request id.
        stopAnswerParam.gz_user_id = Common.getService(IUserService.class).getUserInfo().chdUserId;
        stopAnswerParam.request_id = requestId;
        MutableLiveData<Resource<Model<StopAnswerModel>>> liveData = new MutableLiveData<>();
        // A status-2 response with data reports the server's requestId and result; any other value
        // reports the caller's requestId with false.
        liveData.observeForever(new BaseObserver<Resource<Model<StopAnswerModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<StopAnswerModel>> resource) {
                if (resource.status == 2 && resource.model != null &&
                        resource.model.data != null) {
                    StopAnswerModel stopModel = resource.model.data;
                    if (stopListener != null) {
                        stopListener.onAnswerStopped(stopModel.requestId, stopModel.result);
                    }
                } else {
                    if (stopListener != null) {
                        stopListener.onAnswerStopped(requestId, false);
                    }
                }
            }
        });
        RepositoryAiStopAnswer model = new RepositoryAiStopAnswer();
        model.stopAnswer(liveData, stopAnswerParam);
    }

    @Override
    public void updateMessageStatus(String messageId, String status) {
        // Only logs the id and status pair; no message state changes here.
        AILogHelper.getInstance().logPair(messageId, status);
    }

    @Override
    public void deleteChatMessage(String chatMessageId) {
        // Only logs the id; nothing is deleted here.
        AILogHelper.getInstance().log(chatMessageId);
    }


    @Override
    public void sendLocalMessage(String message, String userId) {
        if (imHelper != null) {
            // Forwards to imHelper.updateMessageExtra2 only while a chat helper exists.
            imHelper.updateMessageExtra2(message, userId);
        }
    }

    @Override
    public void sendMessage(int messageType, String message, SendMsgListener listener) {
        if (imHelper != null) {
            imHelper.sendMessage(messageType, message, listener);
        }
    }

    @Override
    public void initAi() {
        // Creates a new synthesizer on each call and configures engine credentials, a 16000 sample
        // rate and start and stop timeouts of 5000 and 500, then builds voiceConfig.
        synthesizer = new CarsSpeechSynthesizer();
        SynthesizerConfigModel synthModel = new SynthesizerConfigModel();
        synthModel.engineType = 1;
        synthModel.appId = TTS_APPID;
        synthModel.secretId = TTS_SECRET_ID;
        synthModel.secretKey = TTS_SECRET_KEY;
        synthModel.sampleRate = 16000;
        synthModel.startTimeOut = 5000L;
        synthModel.stopTimeOut = 500L;
        synthesizer.init(synthModel);
        voiceConfig = new VoiceConfigModel();
        // setTtsConfig must run before initAi for its values to apply; otherwise the defaults
        // below are used.
        if (ttsConfig != null) {
            voiceConfig.voiceType = ttsConfig.voiceType;
            voiceConfig.speed = ttsConfig.speed;
            voiceConfig.volume = ttsConfig.volume;
            voiceConfig.emotionIntensity = ttsConfig.emotion;
        } else {
            voiceConfig.voiceType = DEFAULT_VOICE_ID;
            voiceConfig.speed = 0F;
            voiceConfig.volume = 0F;
            voiceConfig.emotionIntensity = 100;
        }
        // Installs a listener with empty callbacks so that the end, error and cancel handling in
        // setTtsListener is active even if the caller never sets one.
        setTtsListener(new TTSListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(int error, String msg) {

            }
        });
    }

    @Override
    public void disconnectAi() {
        // Stops the current playback without releasing the synthesizer.
        if (synthesizer != null) {
            synthesizer.stop();
        }
    }


    @Override
    public void setTtsConfig(TTSConfig config) {
        // The config is stored and then normalised in place, so the caller's object sees the
        // defaults too; -1 means default, for example speed -1 becomes 0 and emotion -1 becomes
        // 100.
        this.ttsConfig = config;
        if (config != null) {
            if (config.voiceType == -1) {
                config.voiceType = DEFAULT_VOICE_ID;
            }
            if (config.speed == -1F) {
                config.speed = 0F;
            }
            if (config.volume == -1F) {
                config.volume = 0F;
            }
            if (config.emotion == -1) {
                config.emotion = 100;
            }
        }
    }

    @Override
    public void setVoiceMode(boolean voiceMode) {
        // Turning voice mode off stops playback before the switch is saved; turning it on only
        // saves the switch.
        if (!voiceMode) {
            disconnectAi();
        }
        SharePreferenceManager.getInstance(Common.getInstance().getContext()).putBoolean3(KEY_AUTO_TTS, voiceMode);
    }

    @Override
    public void setTtsListener(final TTSListener ttsListener) {
        // Without a synthesizer the listener is dropped, so a call before initAi has no effect.
        if (synthesizer == null) {
            return;
        }

        synthesizer.setListener(new CarsSynthesizerListener() {
            @Override
            public void onStart(String msgId) {
                LogHelper.tag(TAG).error("PlayTTS --- read-gz-tts start ......");
            }

            @Override
            public void onEnd(String msgId) {
                LogHelper.tag(TAG).warn("PlayTTS --- read-gz-tts end -----------");
                // End, error and cancel all reset playback state through onPlayFinished; a cancel
                // is reported to the caller as completion.
                onPlayFinished("end");
                if (ttsListener != null) {
                    ttsListener.onComplete();
                }
            }

            @Override
            public void onError(String msgId, int error, String errMsg) {
                LogHelper.tag(TAG).warn("PlayTTS --- read-gz-tts error !!!!!!!!!!!!!!!!!");
                onPlayFinished("error");
                if (ttsListener != null) {
                    ttsListener.onError(error, errMsg);
                }
            }

            @Override
            public void onCancel(String sessionId, long apiStartTime, long apiEndTime, String msg, int length) {
                LogHelper.tag(TAG).warn("PlayTTS --- read-gz-tts cancel *************");
                onPlayFinished("cancel");
                if (ttsListener != null) {
                    ttsListener.onComplete();
                }
                // Cancel and synthesis finish both send a ttsFinish tracking event.
                trackTtsFinish(sessionId, apiStartTime, apiEndTime, msg, length);
            }

            @Override
            public void onSynthesizeFinish(String sessionId, long apiStartTime, long apiEndTime, String msg, int length) {
                trackTtsFinish(sessionId, apiStartTime, apiEndTime, msg, length);
            }
        });
    }

    /**
     * Clears the current message, play type and interception list, so the next startTextChat call
     * counts as a new message and interrupted streams are no longer dropped.
     */
    private void onPlayFinished(String tag) {
        LogHelper.tag(TAG).info("PlayTTS --- Finish : " + tag);
        messageId = null;
        playType = null;
        interceptedIds.clear();
    }

    /**
     * Sends a ttsFinish monitoring event with the synthesis times, session id and text; the length
     * argument goes under synthesizerType.
     */
    private void trackTtsFinish(String sessionId, long apiStartTime, long apiEndTime, String msg, int length) {
        String businessId = "250020250825001";
        String eventId = "ttsFinish";
        Common.getService(ITrackingMonitorService.class).trackEvent(businessId, eventId,
                new ITrackingService.ParamsBuilder()
                        .put("synthesizerStartTime", String.valueOf(apiStartTime))
                        .put("synthesizerEndTime", String.valueOf(apiEndTime))
                        .put("synthesizerSessionId", sessionId)
                        .put("synthesizerText", msg)
                        .put("synthesizerType", String.valueOf(length))
                        .getParams());
    }

    @Override
    public void addReceiveMsgListener(String chatId, final ReceiveMsgListener listener) {
        // Replaces imHelper with one bound to chatId and enters the chat, which every later chat
        // operation relies on, then passes 180 to seTimeOutSecond.
        this.imHelper = new AIImHelper(chatId);
        imHelper.enterChat(listener);
        ChatViewManager.getInstance().seTimeOutSecond(180);
    }

    @Override
    public void startTextChat(String messageId, String text, boolean isStream) {
        // Decides whether text continues the current stream or starts a new message. For stream
        // chunks A, A, B: the first A starts the synthesizer, the second A is appended, B stops A,
        // records A in interceptedIds if playType is still STREAM, and starts B.
        synchronized (ttsPlayLock) {
            if (TextUtils.isEmpty(messageId) || TextUtils.isEmpty(text)) {
                LogHelper.tag(TAG).error("PlayTTS --- start , messageId or text  Cannot be empty ！！！");
                return;
            }
            // 流模式下，messageId拦截
            if (isStream && interceptedIds.contains(messageId)) {
                LogHelper.tag(TAG).info("PlayTTS --- start , 拦截流");
                return;
            }
            // Only a stream chunk with the current id continues; the same id with isStream false
            // is new and restarts playback with the full text.
            boolean isNewMsg = !(isStream && messageId.equals(this.messageId));
            LogHelper.tag(TAG).info("PlayTTS --- start【" + (isStream ? "流" : "完整") + "消息：" + isNewMsg + "】, " + "messageId =  " + messageId + " , text = " + text);

            if (isNewMsg) {
                // 清空旧的缓冲区
                clearBuffer(true);
                // 停止上一次tts
                if (!TextUtils.isEmpty(this.messageId)) {
                    LogHelper.tag(TAG).info("PlayTTS --- 停止上一次tts");
                    disconnectAi();
                }

                if (playType == TTSPlayType.STREAM) {
                    LogHelper.tag(TAG).info("PlayTTS --- 加入拦截名单");
                    interceptedIds.add(this.messageId);
                }
                LogHelper.tag(TAG).info("PlayTTS --- 开始读取新数据");

                this.messageId = messageId;
                this.playType = isStream ? TTSPlayType.STREAM : TTSPlayType.COMPLETE;
                // Stream mode starts the synthesizer with an empty string, then feeds the real
                // text through the batch buffer.
                if (isStream) {
                    if (synthesizer != null) {
                        // 初始化synth
                        synthesizer.start(Common.getInstance().getContext(),
                                voiceConfig,
                                new String[]{""}, true);
                    }
                    appendTtsText(text);
                } else {
                    LogHelper.tag(TAG).info("PlayTTS --- read-gz-tts:" + text);
                    if (synthesizer != null) {
                        synthesizer.start(Common.getInstance().getContext(),
                                voiceConfig,
                                new String[]{text}, false);
                    }
                }
            } else {
                // A continuation only goes through the batch buffer; the synthesizer is already
                // running.
                appendTtsText(text);
            }
        }
    }

    // 批量追加文本
    private synchronized void appendTtsText(String text) {
        // Each call cancels the pending delayed flush, flushes at once if more than 500 ms passed
        // since the last flush, buffers the text and schedules a flush 100 ms later. For chunks 50
        // ms apart starting at 0, the chunk at 550 flushes the text of the chunks from 0 to 500,
        // and then waits in the buffer itself.
        long currentTime = System.currentTimeMillis();
        // clearBuffer(false) only cancels the scheduled flush; buffered text stays.
        clearBuffer(false);
        if (currentTime - lastFlushTime > BATCH_FLUSH_INTERVAL) {
            flushTtsBuffer();
        }
        synchronized (bufferLock) {
            pendingText.append(text);
        }
        // This flush is rescheduled on every chunk, so a steady stream makes progress only through
        // the 500 ms check above.
        streamHandler.postDelayed(this::flushTtsBuffer, 100);
    }

    // 实际发送TTS缓冲区的方法
    private void flushTtsBuffer() {
        // lastFlushTime is updated even when the buffer is empty, so an empty flush also restarts
        // the 500 ms window; the text is sent as one array element and the buffer is then
        // replaced.
        synchronized (bufferLock) {
            lastFlushTime = System.currentTimeMillis();
            String contentSend = pendingText.toString();
            if (TextUtils.isEmpty(contentSend)) {
                return;
            }
            LogHelper.tag(TAG).info("PlayTTS --- read-gz-tts【append】:" + contentSend);
            if (synthesizer != null) {
                synthesizer.append(new String[]{contentSend});
            }
            pendingText = new StringBuilder(); // 清空缓冲区
        }
    }

    private void clearBuffer(boolean clear) {
        // Removes every pending runnable on streamHandler, which carries only flush tasks.
        streamHandler.removeCallbacksAndMessages(null);
        if (clear) {
            synchronized (bufferLock) {
                pendingText = new StringBuilder();
            }
        }
    }

    @Override
    public void releaseResources() {
        // Releases the synthesizer but leaves the field set; initAi creates a fresh one.
        if (synthesizer != null) {
            synthesizer.release();
        }
    }

    @Override
    public void sendAiRequest(String targetUrl, String clientParams, final String pageSource, final String messageId, final String waProPageSource, final String tk) {
        // Starts a session whose create-group parameters come from the server. After the IM
        // connection check it asks IAIConnectService for the request parameters, sends them
        // through RepositoryAiCreateGroup and passes the returned CreateImModel to
        // createGroupChat. Unlike sendTextMessage, it also stores the context used by reportPoint.
        creatingSession = true;
        url = targetUrl;
        entry = clientParams;
        this.pageSource = pageSource;
        clueId = messageId;
        extraSource = waProPageSource;
        tkPMti = tk;
        AILogHelper.getInstance().startSession();
        showLoadingDialog();
        Common.getService(IIMService.class).queryImStatus(new IIMService.IMRequestListener() {
            @Override
            public void onSuccess(Object o) {
                AILogHelper.getInstance().log("长链正常");
                ThreadManager.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        IAIConnectService service = Common.getService(IAIConnectService.class);
                        Serializable sessionParam = service.connectAi(clientParams, pageSource, messageId, waProPageSource);
                        // A new LiveData per request receives the create-group result; status 2
                        // with data continues, and anything else ends the attempt with point 1001.
                        resultLiveData = new MutableLiveData<>();
                        resultLiveData.observeForever(new BaseObserver<Resource<Model<CreateImModel>>>() {
                            @Override
                            protected void onChangedImpl(@NonNull Resource<Model<CreateImModel>> resource) {
                                if (resource.status == 2 && resource.model != null && resource.model.data != null) {
                                    CreateImModel result = resource.model.data;
                                    // Posted to the UI thread again before the group is created.
                                    ThreadManager.runOnUi(() -> {
                                        createGroupChatFromResult(result, targetUrl);
                                    });
                                } else {
                                    creatingSession = false;
                                    dismissLoadingDialog();
                                    reportPoint(1001, "创建会话接口异常");
                                    AILogHelper.getInstance().log("创建会话接口异常");
                                    ToastUtil.showFailed("服务器繁忙，请稍后重试");
                                }
                            }

                            private void createGroupChatFromResult(CreateImModel model, String url) {
                                createGroupChat(model, url);
                            }
                        });
                        RepositoryAiCreateGroup model = new RepositoryAiCreateGroup();
                        model.createGroup(resultLiveData, sessionParam);
                    }
                });
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                creatingSession = false;
                dismissLoadingDialog();
                reportPoint(1002, "register失败或者auth失败");
                AILogHelper.getInstance().log("register失败或者auth失败");
                ToastUtil.showFailed("服务器繁忙，请稍后重试");
            }
        });

        // Same timeout scheduling as sendTextMessage, with timeoutSessionCloseMission as the task.
        timeoutHandler.removeCallbacks(timeoutTask);
        timeoutTask = this::timeoutSessionCloseMission;
        timeoutHandler.postDelayed(timeoutTask, LOADING_LIMIT);
    }

    @Override
    public void clearAiState() {
        // Leaves the chat but keeps imHelper, so later delegating calls still go to the helper for
        // that chat.
        if (imHelper != null) {
            imHelper.leaveChat();
        }
    }

    @Override
    public void sendStreamRequest(StreamRequestModel model) {
        // Auto-read path: only while the switch is on, the tts field of the chunk's JSON content
        // is passed to startTextChat as stream text. Content {"tts":"Hi"} reads "Hi"; content
        // without a tts field, or content that fails to parse, is skipped.
        if (!isChatting()) {
            LogHelper.tag(TAG).info("PlayTTS --- AutoRead , The switch is closed .");
            return;
        }
        if (model == null) {
            LogHelper.tag(TAG).info("PlayTTS --- AutoRead , model is null .");
            return;
        }
        String tts = null;
        try {
            LogHelper.tag(TAG).info("PlayTTS --- AutoRead , content : " + model.content);
            JSONObject object = JSON.parseObject(model.content);
            tts = object.getString("tts");
        } catch (Exception e) {
            tts = null;
            LogHelper.tag(TAG).error("PlayTTS --- AutoRead , error : " + e.getMessage());
        }
        if (TextUtils.isEmpty(tts)) {
            return;
        }
        LogHelper.tag(TAG).info("PlayTTS --- AutoRead , tts : " + tts);
        startTextChat(model.msgId, tts, true);
    }

    /**
     * Copies the chunk fields one to one; a null message gives an empty model rather than null.
     */
    public StreamRequestModel toStreamRequestModel(StreamChunkMessage message) {
        StreamRequestModel model = new StreamRequestModel();
        if (message != null) {
            model.chatId = message.getChatId();
            model.msgId = message.getMsgId();
            model.sequenceId = message.getSequenceId();
            model.action = message.getAction();
            model.actionData = message.getActionData();
            model.content = message.getContent();
            model.timestamp = message.getTimestamp();
            model.endStatus = message.getEndStatus();
            model.extJson = message.getExtJson();
        }
        return model;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Configuration and memory callbacks all delegate to ServiceDefaults.
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }

    @Override
    public Service initialize() {
        // initialize returns this same shared instance.
        return this;
    }
}
