/*
 * Hosts the AI chat page as a React Native screen and bridges native voice input and AI message
 * streams into the RN bundle. Each result is sent as a named event through IRNService.sendRnEvent
 * with the current bundleName. initViews builds the voice helpers and resets the AI connection.
 * Message listeners are added once, in initAi, which runs when the RN view is ready or, for an
 * AI-to-AI launch, only after both the RN view is ready and the previous AI page has posted its
 * finish event. destroyAI runs once per activity, stops audio and releases the AI service, and
 * hands the last stream message id to the next page so that page can drop it.
 */
package com.torsavex.cylavik.bl.ai;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.LogHelper;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.brl.rn.biz.ReactNativeFragmentActivity;
import com.torsavex.beetle.mp.bsal.api.IAIService;
import com.torsavex.beetle.mp.bsal.api.IRNService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.PageType;
import com.torsavex.beetle.mp.bsl.ai.VoiceAsrHelper;
import com.torsavex.beetle.mp.bsl.ai.VoiceRecordHelper;
import com.torsavex.beetle.mp.bsl.ai.view.AiSendVoiceDialog;
import com.torsavex.beetle.mp.bsl.ai.view.AiSendVoiceView;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.JsonUtil;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.beetle.mp.cbl.ai.utils.AILogHelper;
import com.torsavex.beetle.mp.cbl.ai.utils.AudioRecorderUtils;
import com.torsavex.cylavik.bl.ai.databinding.ActivityReactNativeAiBinding;
import com.torsavex.cylavik.bl.ai.event.AiEventConstants;
import com.torsavex.cylavik.bl.ai.event.AiPageFinishEvent;
import com.torsavex.cylavik.bl.ai.event.VoiceMessageSenderEvent;
import com.torsavex.cylavik.bl.ai.util.AIMsgIdManager;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.net.URLEncoder;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@Route(path = "/reactNativeAi/aiPage")
public class ReactNativeAIActivity extends ReactNativeFragmentActivity {

    public static final String TAG = "ReactNativeAIActivity";
    /**
     * Chat id. It filters the normal-message listener, is passed to RN as "chatId" and is added to
     * every voice tracking event.
     */
    @Autowired
    public String mChatId;

    @Autowired
    public String clientParams;

    /**
     * Passed unchanged to the RN fragment under the key "pmti".
     */
    @Autowired
    public String pMti;

    /**
     * Only the exact string "1" turns on AI-to-AI mode in initData; any other value, including
     * null, leaves it off.
     */
    @Autowired
    public String aiToAi;
    /**
     * Bundle returned by getDefaultBundleName.
     */
    public static final String DEFAULT_AI_BUNDLE_NAME = "cylavik-core-subpage";

    // 语音相关
    private VoiceAsrHelper mVoiceAsrHelper;
    /**
     * Created in initRecord. It supplies the recording length in seconds for a sent voice message.
     */
    private VoiceRecordHelper mVoiceRecordHelper;
    /**
     * Created in initViews after the ASR helper exists, because it is built with that helper.
     * showVoiceView recreates it if it is null.
     */
    private AiSendVoiceDialog aiSendVoiceDialog;
    private ActivityReactNativeAiBinding binding;
    /**
     * Set only by showVoiceView and read by the send and cancel tracking in initRecord, so it
     * stays null until the voice view has been shown once.
     */
    private String voicePageType;
    private String voicePageKey;
    /**
     * Message id of the latest stream start seen in imStreamReceiveMsg. destroyAI copies it to
     * AIMsgIdManager.dirtyMsgId.
     */
    private String streamMsgId;

    /**
     * Taken from the "request_id" key of a stream's extJson. It keeps its previous value when a
     * later extJson lacks that key or fails to parse.
     */
    private String streamRequestId;

    /**
     * Set at the start of initAi. Both initAi triggers return early once it is true, so listeners
     * are added only once.
     */
    boolean isInit = false;

    /**
     * Set by onGRNLoadReady. The AiPageFinishEvent handler needs it before it can start AI in
     * AI-to-AI mode.
     */
    private boolean isRnLoadReady = false;
    // 是否ai跳ai 场景
    private boolean isAiToAi = false;
    /**
     * Set by AiPageFinishEvent. onGRNLoadReady needs it before it can start AI in AI-to-AI mode.
     */
    private boolean isLastAiPageFinish = false;

    // 是否开启流消息监控
    private boolean openStreamTrack = true;

    /**
     * Guards destroyAI, which runs both from the AI-to-AI start event and from onDestroy. Without
     * it the service would be released twice.
     */
    private boolean isDestroyed = false;

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setStatusBarMode(this, true, true);
    }

    @Override
    public String getPageType() {
        return PageType.AI_INDEX_NATIVE.getName();
    }

    @Override
    protected void initData(Bundle extra) {
        super.initData(extra);
        Log.e(TAG, "mChatId: " + mChatId);
        Log.e(TAG, "clientParams: " + clientParams);
        // "1".equals(...) is null-safe, so a missing router argument simply means false.
        isAiToAi = "1".equals(aiToAi);
        Log.e(TAG, "initData isAiToAi: "  + isAiToAi);
    }

    @Override
    public void createRnFragment() {
        Bundle data = new Bundle();
        try {
            // clientParams is URL-encoded as UTF-8 before it is handed to RN. pmti and chatId are
            // put first, so if encoding throws (for example on null), only clientParams is
            // absent. The fragment is still shown.
            data.putString("pmti", pMti);
            data.putString("chatId", mChatId);
            data.putString("clientParams", URLEncoder.encode(clientParams, "UTF-8"));
        } catch (Exception ignored) {
        }
        showFragment(data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 标记当前为AI页面
        Intent intent = getIntent();
        // The intent is copied and swapped before super.onCreate, so the "isAiPage" flag is
        // already on the intent while the base class's onCreate runs.
        Intent newIntent = new Intent(intent);
        newIntent.putExtra("isAiPage", true);
        setIntent(newIntent);
        super.onCreate(savedInstanceState);
        // Reset on every create so destroyAI can run again for this instance.
        isDestroyed = false;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The binding's voiceInputView is used later by onKeyDown and the VoiceMessageSenderEvent
        // handler.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_react_native_ai);
        Common.getService(IRouterService.class).inject(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtil.setStatusBarTranslucent(this);
        // The order matters. The ASR helper must exist before the dialog is built from it, and
        // initRecord attaches its listener to that dialog.
        initAsr();
        aiSendVoiceDialog = new AiSendVoiceDialog(this, mVoiceAsrHelper);
        initRecord();
        // Any existing AI connection is dropped and re-initialised here. Message listeners are
        // only attached later, in initAi.
        Common.getService(IAIService.class).disconnectAi();
        Common.getService(IAIService.class).initAi();
        Log.e(TAG, "initViews------");
    }

    private void initAsr() {

        mVoiceAsrHelper = new VoiceAsrHelper();
        mVoiceAsrHelper.initAsr(this);
        mVoiceAsrHelper.setInputView(binding.voiceInputView);

        // Each recognised text is forwarded to RN as an IM_STT_INPUT event, tagged with this
        // page's viewName.
        mVoiceAsrHelper.startListening(new VoiceAsrHelper.VoiceAsrListener() {

            @Override
            public void onResult2(String text) {
                WritableMap map = Arguments.createMap();
                map.putString("text", text);
                map.putString("viewName", viewName);
                Common.getService(IRNService.class).sendRnEvent(bundleName, AiEventConstants.IM_STT_INPUT.getEventName(), map);

            }
        });

    }

    private void initRecord() {
        mVoiceRecordHelper = new VoiceRecordHelper();
        // Handles the dialog's callbacks. onVoiceSend delivers a recorded message to RN, and
        // onVoiceEnd stops recording and tracks cancels.
        aiSendVoiceDialog.setOnVoiceSendListener(new AiSendVoiceView.OnVoiceSendListener() {
            @Override
            public void onVoiceSend(int type, String param, String localPath) {
                // Only send type 1 is acted on; every other type is ignored here.
                if (type == 1) {
                    // 去识别获取结果
                    ThreadManager.postOnUiDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String text = aiSendVoiceDialog.getAsrResult();

                            // Both the recognised text and the local file path must be non-empty.
                            // Otherwise nothing is sent and a "no text recognised" hint is shown.
                            if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(localPath)) {
                                String mti = ITrackingService.MtiConfig.buildMti(voicePageKey, "voice_module", "send", "");
                                Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder()
                                        .setPageInfo(voicePageType, voicePageKey, getClass().getSimpleName())
                                        .put("chat_id", mChatId)
                                        .put("clientParams", clientParams)
                                        .setMti(mti)
                                        .getParams()
                                );
                                // The length comes from the record helper as whole seconds. It is
                                // sent to RN as "length", together with the text and the file
                                // path.
                                int length = mVoiceRecordHelper.getDurationSeconds();
                                String filePath = localPath;
                                AILogHelper.getInstance().logPair("发送录音参数：", "text=" + text + ", length=" + length + ", localPath=" + filePath);
                                LogHelper.tag(TAG).log("录音参数：text=" + text + ", length=" + length + ", localPath=" + filePath);
                                WritableMap map = Arguments.createMap();
                                map.putInt("length", length);
                                map.putString("text", text);
                                map.putString("filePath", filePath);
                                map.putString("viewName", viewName);
                                Common.getService(IRNService.class).sendRnEvent(bundleName, AiEventConstants.IM_SEND_VOICE.getEventName(), map);

                            } else {
                                ToastUtil.showHint("未识别到文字");
                            }
                        }
                    }, 500);
                }
            }

            @Override
            public void onVoiceEnd(final int sendType) {
                // Teardown runs for every end type: hide the content, release the dialog's
                // recording, stop both recorder and ASR, then dismiss the dialog if it is still
                // showing.
                aiSendVoiceDialog.setContentVisibility(View.GONE);
                aiSendVoiceDialog.releaseRecording(false);
                if (mVoiceRecordHelper != null) {
                    mVoiceRecordHelper.stopRecording();
                }
                if (mVoiceAsrHelper != null) {
                    mVoiceAsrHelper.stopRecord();
                }
                if (aiSendVoiceDialog != null && aiSendVoiceDialog.isShowing()) {
                    aiSendVoiceDialog.dismiss();
                }
                // Any sendType other than 1 is tracked as "canceled". For 1, the only extra step
                // is the too-short hint taken from the record helper.
                if (sendType != 1) {
                    String mti = ITrackingService.MtiConfig.buildMti(voicePageKey, "voice_module", "canceled", "");
                    Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder()
                            .setPageInfo(voicePageType, voicePageKey, getClass().getSimpleName())
                            .put("chat_id", mChatId)
                            .put("clientParams", clientParams)
                            .setMti(mti)
                            .getParams()
                    );
                } else {
                    LogHelper.tag(TAG).log( "录音send=");
                    if(mVoiceRecordHelper != null) {
                        if (mVoiceRecordHelper.isTooShort()) {
                            ToastUtil.showHint("说话时间太短");
                        }
                    }

                }

            }
        });
    }

    /**
     * 初始化AI消息监听
     */
    private void initAi() {

        Log.e(TAG, "initAi------");
        // Set before the listeners are added, so a second trigger arriving afterwards returns
        // early.
        isInit = true;
        // im 消息监听
        Common.getService(IAIService.class).addReceiveMsgListener(mChatId, new IAIService.ReceiveMsgListener() {
            @Override
            public void onReceive(IAIService.ImNormalMessage message) {
                ReactNativeAIActivity.this.imNormalReceiveMsg(message);
            }
        });

        Common.getService(IAIService.class).addSteamMessageListener(new IAIService.SteamMessageListener() {
            @Override
            public void onStreamStart(IAIService.StreamRequestModel streamRequestModel) {
                // The model is first forwarded to RN, then handed back to the service through
                // sendStreamRequest. A null model throws inside imStreamReceiveMsg, where it is
                // caught, and the null check below then skips tracking.
                imStreamReceiveMsg(streamRequestModel);
                Common.getService(IAIService.class).sendStreamRequest(streamRequestModel);

                // Monitor type "1" is sent only for sequenceId 0, so at most once per stream
                // message.
                if (streamRequestModel != null && streamRequestModel.sequenceId == 0) {
                    sendMonitorTrack(streamRequestModel.msgId, "1", JsonUtil.toJson(streamRequestModel.getMonitorTrackMap()));
                }

            }

            @Override
            public void onStreamChunk(String chatId, String msgId, IAIService.ImNormalMessage message) {
                // Each chunk goes to RN through imStreamStart, flagged isStart, with monitor type
                // "0". The chunk's content is tracked, or "" when the message is null.
                imStreamStart(chatId, msgId, message);
                AILogHelper.getInstance().logPair("流消息开始：", "chatId:" + chatId + ", msgId:" + msgId);
                LogHelper.tag(TAG).log("流消息开始：" + "chatId:" + chatId + ", msgId:" + msgId);
                sendMonitorTrack(msgId, "0", message != null ? message.content : "");
            }

            @Override
            public void didFinishStreamChunkMessage(String chatId, String msgId) {
                imStreamFinish(chatId, msgId);
                AILogHelper.getInstance().logPair("流消息结束：", "chatId:" + chatId + ", msgId:" + msgId);
                LogHelper.tag(TAG).log("流消息结束：" + "chatId:" + chatId + ", msgId:" + msgId);
                // Stream end is tracked as "2" with empty content.
                sendMonitorTrack(msgId, "2", "");
            }

            @Override
            public void didFailStreamChunkMessage(String chatId, String msgId,
                                                  int errCode) {
                imStreamFail(chatId, msgId, errCode);
                AILogHelper.getInstance().log("获取流消息失败：" + "chatId:" + chatId + ", msgId:" + msgId + ", errorCode:" + errCode);
                LogHelper.tag(TAG).log("获取流消息失败：" + "chatId:" + chatId + ", msgId:" + msgId + ", errorCode:" + errCode);
                // Failure is tracked as "3", with the error code as the content string.
                sendMonitorTrack(msgId, "3", String.valueOf(errCode));
            }


        });

        // The service's current request is cancelled 800 ms after the listeners are attached.
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                Common.getService(IAIService.class).cancelCurrentRequest();
            }
        }, 800);

    }

    public String getSteamRequestId() {
        return streamRequestId;
    }


    /**
     * Reports a failed stream to RN as an IM_RECEIVE_MSG event with isFail and errorCode. The
     * timestamp is the current epoch millis, stored as a double. Exceptions are printed, not
     * rethrown.
     */
    public void imStreamFail(String chatId, String msgId, int errorCode) {
        try {
            WritableMap map = Arguments.createMap();
            map.putBoolean("isStream", true);
            map.putBoolean("isFail", true);
            map.putString("chatId", chatId);
            map.putString("msgId", msgId);
            map.putDouble("timestamp", System.currentTimeMillis());
            map.putInt("errorCode", errorCode);
            Common.getService(IRNService.class).sendRnEvent(bundleName, AiEventConstants.IM_RECEIVE_MSG.getEventName(), map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same event shape as imStreamFail, but with isFinish and without an error code.
     */
    public void imStreamFinish(String chatId, String msgId) {
        try {
            WritableMap map = Arguments.createMap();
            map.putBoolean("isStream", true);
            map.putBoolean("isFinish", true);
            map.putString("chatId", chatId);
            map.putString("msgId", msgId);
            map.putDouble("timestamp", System.currentTimeMillis());
            Common.getService(IRNService.class).sendRnEvent(bundleName, AiEventConstants.IM_RECEIVE_MSG.getEventName(), map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The message's own fields are copied first, then chatId and msgId are overwritten with the
     * callback's values. A null message throws in convertImNormalMessageToMap, which is caught,
     * and no event is sent.
     */
    public void imStreamStart(String chatId, String msgId, IAIService.ImNormalMessage message) {
        try {
            WritableMap map = convertImNormalMessageToMap(message);
            map.putBoolean("isStream", true);
            map.putBoolean("isStart", true);
            map.putString("chatId", chatId);
            map.putString("msgId", msgId);
            map.putDouble("timestamp", System.currentTimeMillis());
            Common.getService(IRNService.class).sendRnEvent(bundleName, AiEventConstants.IM_RECEIVE_MSG.getEventName(), map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void imStreamReceiveMsg(IAIService.StreamRequestModel requestModel) {
        try {
            // streamMsgId is updated before the dirty check, so even a dropped id becomes the
            // current one and is handed on again by destroyAI.
            streamMsgId = requestModel.msgId;
            // This drops the stream that was live when the previous AI page was destroyed. For
            // example, if page A dies during stream "m1", dirtyMsgId becomes "m1", and this page
            // sends no RN event for "m1". The caller still calls sendStreamRequest and may still
            // send tracking.
            if (!TextUtils.isEmpty(AIMsgIdManager.dirtyMsgId) && AIMsgIdManager.dirtyMsgId.equals(streamMsgId)) {
                return;
            }

            WritableMap map = Arguments.createMap();
            map.putBoolean("isStream", true);
            map.putString("chatId", requestModel.chatId);
            map.putString("msgId", requestModel.msgId);
            // sequenceId and timestamp are put as doubles because React Native's WritableMap has
            // no long setter.
            map.putDouble("sequenceId", requestModel.sequenceId);
            map.putString("action", requestModel.action);
            map.putString("actionData", requestModel.actionData);
            map.putString("content", requestModel.content);
            map.putDouble("timestamp", requestModel.timestamp);
            map.putInt("endStatus", requestModel.endStatus);
            map.putString("extJson", requestModel.extJson);
            // The nested try means malformed extJson only loses the request id; the RN event is
            // still sent.
            try {
                if (!TextUtils.isEmpty(requestModel.extJson)) {
                    JSONObject jsonObject = new JSONObject(requestModel.extJson);
                    if (jsonObject.has("request_id")) {
                        streamRequestId = jsonObject.getString("request_id");
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("imStreamReceiveMsg", "action=" + requestModel.action + ",content=" + requestModel.content + ",extJson=" + requestModel.extJson);
            AILogHelper.getInstance().logPair("收到流消息：", "action=" + requestModel.action + ",content=" + requestModel.content + ",extJson=" + requestModel.extJson);
            Common.getService(IRNService.class).sendRnEvent(bundleName, AiEventConstants.IM_RECEIVE_MSG.getEventName(), map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Normal (non-stream) messages use the full converted map with isStream false. A null message
     * throws and is caught, and no event is sent.
     */
    public void imNormalReceiveMsg(IAIService.ImNormalMessage message) {
        try {
            WritableMap map = convertImNormalMessageToMap(message);
            map.putBoolean("isStream", false);
            AILogHelper.getInstance().logPair("收到普通消息：", "msgType=" + message.msgType + ", content=" + message.content);
            Common.getService(IRNService.class).sendRnEvent(bundleName, AiEventConstants.IM_RECEIVE_MSG.getEventName(), map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends playback status to RN as a RECORD_STATUS_UPDATE event, tagged with viewName.
     */
    public void updatePlayState(String messageId, int status, String message) {
        try {
            WritableMap map = Arguments.createMap();
            map.putInt("status", status);
            map.putString("messageId", messageId);
            map.putString("message", message);
            map.putString("viewName", viewName);
            Common.getService(IRNService.class).sendRnEvent(bundleName, AiEventConstants.RECORD_STATUS_UPDATE.getEventName(), map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 是否展示展示语音输入界面
     */
    public boolean isVoiceViewVisible() {
        return aiSendVoiceDialog != null && aiSendVoiceDialog.isShowing();
    }

    /**
     * Copies the message fields one-to-one into an RN map. The message must be non-null. sendTime
     * is put as a double because the map has no long setter.
     */
    public WritableMap convertImNormalMessageToMap(IAIService.ImNormalMessage message) {
        WritableMap map = Arguments.createMap();
        map.putString("chatId", message.chatId);
        map.putInt("cmdId", message.cmdId);
        map.putString("msgId", message.msgId);
        map.putString("serverSeq", message.serverSeq);
        map.putInt("msgType", message.msgType);
        map.putString("content", message.content);
        map.putInt("sendState", message.sendState);
        map.putDouble("sendTime", message.sendTime);
        map.putString("from", message.from);
        map.putString("fromName", message.fromName);
        map.putString("fromDomain", message.fromDomain);
        map.putBoolean("isFromSelf", message.isFromSelf);
        map.putString("extra", message.extra);
        map.putString("imExtra", message.imExtra);
        map.putBoolean("receiptAck", message.receiptAck);
        map.putInt("unreadCount", message.unreadCount);
        map.putString("readDomain", message.readDomain);
        return map;
    }

    /**
     * @param type 0:开始 1:首个分片 2:结束 3:失败
     */
    public void sendMonitorTrack(String msgId, String type, String content) {
        // Every monitor event goes through this flag, which starts true.
        if (openStreamTrack) {
            // All stream monitor events share this event id and the "aiStream" name. They differ
            // only by msgId, trackType and trackMsg.
            Common.getService(ITrackingMonitorService.class).trackEvent(
                    "2500250715001",
                    "aiStream",
                    new ITrackingService.ParamsBuilder()
                            .put("msgId", msgId)
                            .put("trackType", type)
                            .put("trackMsg", content)
                            .getParams()
            );
        }
    }


    @Override
    protected int getMainContainerId() {
        return R.id.main_container;
    }

    @Override
    protected int getSubContainerId() {
        return R.id.sub_container;
    }


    @Override
    public boolean hasSubFragmentDialog() {
        // If sub fragments are open, they are all removed and true is returned, which consumes the
        // request. Otherwise the base class decides.
        if (getSubFragmentCount() > 0) {
            removeAllSubFragment();
            return true;
        }
        return super.hasSubFragmentDialog();
    }

    @Override
    public String getDefaultBundleName() {
        return DEFAULT_AI_BUNDLE_NAME;
    }

    @Override
    public void onGRNLoadReady(String bundleNameFromNetWork, String moduleName, final String url, int bundleType) {
        // The ready flag is set before the isInit check, so a later finish event can still see it.
        // Whichever of the two triggers arrives second starts AI. For example, with aiToAi "1" and
        // the finish event first, nothing starts until this call, which then runs initAi.
        isRnLoadReady = true;
        if (isInit) {
            return;
        }

        if (!isAiToAi) {
            Log.d(TAG, "不是ai跳ai场景，直接初始化ai------");
            initAi();
        } else {
            Log.d(TAG, "是ai跳ai场景，判断上个ai页面是否结束  isLastAiPageFinish------" + isLastAiPageFinish);
            if (isLastAiPageFinish) {
                initAi();
            }
        }
    }

    @Override
    public void onGRNNotFoundRNView(String bundleNameFromNetWork, String moduleName, final String url, int bundleType) {

    }

    @NonNull
    @Override
    public HashMap<String, String> getPageExtra() {
        // Delegates to getPageData, which only returns the base class's data.
        return getPageData();
    }

    @Override
    protected HashMap<String, String> getPageData() {
        return super.getPageData();
    }

    @Override
    public void onErrorViewClicked() {
        // Error tracking uses PageType.AI_INDEX, not the AI_INDEX_NATIVE returned by getPageType.
        // Here the click is sent through trackActivate with the action "refresh".
        PageType pageType = PageType.AI_INDEX;
        String mti = ITrackingService.MtiConfig.buildMti(pageType.getName(), "error_page", "refresh", "");
        Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder()
                .setPageInfo(pageType.getName(), pageType.getName(), getClass().getSimpleName())
                .setMti(mti)
                .getParams()
        );
    }

    @Override
    public void onErrorPageShown() {
        // Sent through trackClick with an empty action.
        PageType pageType = PageType.AI_INDEX;
        String mti = ITrackingService.MtiConfig.buildMti(pageType.getName(), "error_page", "", "");
        Common.getService(ITrackingService.class).trackClick(new ITrackingService.ParamsBuilder()
                .setPageInfo(pageType.getName(), pageType.getName(), getClass().getSimpleName())
                .setMti(mti)
                .getParams()
        );

    }

    @Override
    public void onError(String bundleName, String e) {
        Log.e(TAG, "activity-jsBundleName" + bundleName);
        Log.e(TAG, "fragment-bundleName" + this.bundleName);

        // forbidBack is cleared only when the failing bundle is this page's own bundle, which lets
        // the user leave the error.
        if (this.bundleName.equals(bundleName)) {
            forbidBack = false;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // 页面离开，停止所有播报
        AudioRecorderUtils.getInstance().stopAll();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the voice input view is showing, Back only hides it and the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding != null && binding.voiceInputView.isShowing()) {
                binding.voiceInputView.hide();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示语音输入框
     */
    public void showVoiceView(String pageType, String pageKey) {

        // The dialog is rebuilt from the current ASR helper if it has been cleared.
        if (aiSendVoiceDialog == null) {
            aiSendVoiceDialog = new AiSendVoiceDialog(this, mVoiceAsrHelper);
        }

        this.voicePageType = pageType;
        this.voicePageKey = pageKey;
        // The previous ASR result is cleared right after showing the dialog, so a delayed read in
        // onVoiceSend does not pick up old text.
        aiSendVoiceDialog.show();
        aiSendVoiceDialog.setAsrResult("");
        aiSendVoiceDialog.setTrackingInfo(pageType, pageKey, clientParams,mChatId);

        // The dialog's recording is reset before its content is shown and the recorder and ASR are
        // started.
        aiSendVoiceDialog.releaseRecording(true);

        aiSendVoiceDialog.setContentVisibility(View.VISIBLE);

        if (mVoiceRecordHelper != null) {
            mVoiceRecordHelper.startRecording();
        }
        if (mVoiceAsrHelper != null) {
            mVoiceAsrHelper.setVoiceEnabled(true);
        }
        // Opening the voice view is tracked as a "speaking" click under the caller's page type and
        // key.
        String mti = ITrackingService.MtiConfig.buildMti(pageKey, "voice_module", "speaking", "");
        Common.getService(ITrackingService.class).trackClick(new ITrackingService.ParamsBuilder()
                .setPageInfo(pageType, pageKey, getClass().getSimpleName())
                .put("chat_id", mChatId)
                .put("clientParams", clientParams)
                .setMti(mti)
                .getParams()
        );
    }

    /**
     * 销毁AI相关资源
     */
    public void destroyAI() {

        if (isDestroyed) {
            return;
        }
        Log.e(TAG, "destroyAI------");
        isDestroyed = true;
        // Stops TTS, recognition and all audio playback, then clears and releases the AI service
        // state.
        Common.getService(IAIService.class).stopTts();
        if (mVoiceAsrHelper != null) {
            mVoiceAsrHelper.stopRecognition();
        }
        AudioRecorderUtils.getInstance().stopAll();
        Common.getService(IAIService.class).clearAiState();
        Common.getService(IAIService.class).releaseResources();
        // Passes the last stream id to the next AI page through shared static state. That page's
        // imStreamReceiveMsg drops the matching stream start.
        AIMsgIdManager.dirtyMsgId = streamMsgId;

        // The finish step is posted 200 ms after the teardown above.
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                // 发送AI页面结束事件
                EventBusService.getInstance().register(new AiPageFinishEvent());
            }
        }, 200);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: " + "");
        // Unregisters from the event bus before the teardown, so no further events reach this
        // instance after destruction.
        EventBusService.getInstance().unregister(this);
        destroyAI();
    }

    /**
     * Forwards touches to the voice dialog; this does nothing when the dialog is null.
     */
    public void dispatchVoiceTouchEvent(MotionEvent ev) {
        if (null != aiSendVoiceDialog) {
            aiSendVoiceDialog.dispatchTouch(ev);
        }
    }

    /**
     * Fills the caller's array with the dialog's view location. The array is left untouched when
     * the dialog is null.
     */
    public void getLocationOnScreen(int[] position) {
        if (null != aiSendVoiceDialog) {
            aiSendVoiceDialog.getViewLocation(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoiceMessageSenderEvent event) {
        // A long click starts voice input and shows the view. Touch-up stops the view's input and
        // the ASR recording. Null events and other scenes do nothing.
        if (event != null && "longClick".equals(event.scene)) {
            binding.voiceInputView.startVoiceInput();
            binding.voiceInputView.setVisibility(View.VISIBLE);
        } else if (event != null && "onTouchUp".equals(event.scene)) {
            binding.voiceInputView.stopVoiceInput();
            if (mVoiceAsrHelper != null) {
                mVoiceAsrHelper.stopRecord();
            }
        } else if (event != null && "onTouchDown".equals(event.scene)) {
            // 按下时无需处理
        }
    }

    // ===============================================直播页面处理====================================================================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveWatchService.VideoPlayStatusModel model) {
        // A status of "1" from the live-watch page disconnects the AI service.
        if (model.status.equals("1")) {
            // 直播页播放时断开链接
            Common.getService(IAIService.class).disconnectAi();
        }
    }

    // ========================================== AI跳AI 场景处理 ====================================================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AiPageFinishEvent event) {
        Log.e(TAG, "onEventMainThread AiPageFinishEvent------");
        // The flag is set before the isInit check, so onGRNLoadReady can still start AI later if
        // the RN view is not ready yet.
        isLastAiPageFinish = true;
        if (isInit) {
            return;
        }
        Log.e(TAG, "onEventMainThread AiPageFinishEvent  isAiToAi------" + isAiToAi + "  isRnLoadReady------" + isRnLoadReady);
        // Starts AI here only in AI-to-AI mode with the RN view already loaded. Otherwise
        // onGRNLoadReady does it later.
        if (isAiToAi && isRnLoadReady) {
            initAi();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IAIService.AiToAiStartEvent event) {
        // destroyAI runs before the new page opens, and it sets isDestroyed so the later onDestroy
        // skips the teardown. The URL is opened with the application context.
        if (event == null) {
            return;
        }
        // 释放当前页面AI资源
        destroyAI();

        Common.getService(IRouterService.class).openUrl(Common.getInstance().getContext(), event.url, null);
    }
}
