/*
 * Declares an AI chat service built on message passing: sending text, client events, stream
 * requests and AI commands, loading history and unread messages, and speaking answers through TTS.
 * Results come back through listener interfaces, some passed per call and some registered once,
 * such as the stream, TTS and per-command receive listeners. StreamRequestModel and
 * ImNormalMessage are the serializable data carried each way; the small event classes are plain
 * holders with public fields. Lifecycle calls cover setup through initAi, clearing state,
 * disconnecting and releasing resources.
 */
package com.torsavex.beetle.mp.bsal.api;

import com.torsavex.awesome.common.base.Service;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p> 描述： AI service</p>
 */
public interface IAIService extends Service {
    /**
     * 流式输出实体类<br><br>
     * <p>
     * ------------流式发送消息模型------------<br><br>
     *
     * <p/>
     */
    class StreamRequestModel implements Serializable {
        /**
         * 流式按钮的唯一标识
         */
        public String action;
        public String actionData;
        /**
         * 流式消息--会话id
         */
        public String chatId;
        /**
         * 请求的流式消息体
         */
        public String content;
        public String extJson;
        /**
         * 0 正常结束, 其他异常状态
         */
        public int endStatus;
        /**
         * 流式消息--消息id
         */
        public String msgId;
        /**
         * 流式消息--序列id,接口请求返回字段(默认调用时传0)
         */
        public long sequenceId;
        /**
         * 流式消息--消息时间戳
         */
        public long timestamp;

        /**
         * Builds a new map holding only content and action on each call; either may be null, which
         * HashMap accepts.
         */
        public Map<String, String> getMonitorTrackMap() {
            Map<String, String> params = new HashMap<>();
            params.put("content", content);
            params.put("action", action);
            return params;
        }
    }

    /**
     * Plain record with public mutable fields; content starts as an empty string and msgType as
     * 100, while the rest take Java defaults of null, 0 or false.
     */
    class ImNormalMessage implements Serializable {
        public int cmdId;
        public String content = "";
        public int msgType = 100;
        public String serverSeq;
        /**
         * 消息id
         */
        public String msgId;
        /**
         * 消息发送状态
         */
        public int sendState;

        /**
         * 会话id
         */
        public String chatId;
        /**
         * 发送时间
         */
        public long sendTime;

        /**
         * 是否自己发送的消息
         */
        public boolean isFromSelf;

        /**
         * 发送方
         */
        public String from;
        /**
         * 发送方的名字
         */
        public String fromName;

        /**
         * 业务域
         */
        public String fromDomain;

        public String extra;

        public String imExtra;

        public boolean receiptAck;

        public String readDomain;

        public int unreadCount;

        @Override
        public String toString() {
            // Includes every field, with content and both extra payloads verbatim, so printing a
            // message prints its text.
            return "ImNormalMessage{" +
                    "chatId='" + chatId + '\'' +
                    ", cmdId=" + cmdId +
                    ", msgId='" + msgId + '\'' +
                    ", serverSeq='" + serverSeq + '\'' +
                    ", msgType=" + msgType +
                    ", content='" + content + '\'' +
                    ", sendState=" + sendState +
                    ", sendTime=" + sendTime +
                    ", from='" + from + '\'' +
                    ", fromName='" + fromName + '\'' +
                    ", fromDomain='" + fromDomain + '\'' +
                    ", isFromSelf=" + isFromSelf +
                    ", extra='" + extra + '\'' +
                    ", imExtra='" + imExtra + '\'' +
                    ", receiptAck=" + receiptAck +
                    ", unreadCount=" + unreadCount +
                    ", readDomain='" + readDomain + '\'' +
                    '}';
        }
    }

    /**
     * History is delivered to the listener, not returned.
     */
    void loadHistoryMessages(long serverSeq, int size, LoadMessageListener listener);

    /**
     * Unread messages arrive through didPullMsg as a map keyed by string.
     */
    void pullUnreadMessages(List<String> actionTypes, int timeStamp, PullUnReadMessageListener listener);

    /**
     * 发送自定义消息
     *
     * @param cmd        长链消息id,由ims工程提供
     * @param msgContent 消息内容
     * @param listener   监听
     */
    void sendClientEvent(int cmd, String serverSeq, String msgContent, SendClientEventMsgListener listener);

    void sendImMessage(String carBrands, long timeStamp, String content, SendMsgListener sendMsgListener);

    /**
     * Unlike sendImMessage, takes no listener, so no success or failure is reported back.
     */
    void sendLocalMessage(String carBrands, String content);

    // 发送消息，主要是测试用
    void sendMessage(int msgAction, String message, SendMsgListener listener);

    /**
     * Success carries the sent message; failure carries a code and text.
     */
    interface SendMsgListener {
        void onSuccess(ImNormalMessage sendSuccessMsg);

        void sendMsgFail(int code, String message);
    }

    /**
     * Same failure shape as SendMsgListener, but success carries no message.
     */
    interface SendClientEventMsgListener {
        void onSendSuccess();

        void sendMsgFail(int code, String message);
    }

    interface LoadMessageListener {
        void onLoaded(boolean isNoDataResult, boolean isFirstLoad, List<ImNormalMessage> result);
    }

    interface PullUnReadMessageListener {
        void didPullMsg(Map<String, ImNormalMessage> result);
    }

    /**
     * 开启AI对话请求
     */
    void startAiChat(String initContent);
    /**
     * 获取缓存值
     */
    String getCachedValue(String key);

    /**
     * 设置语音文本会话语音状态
     */
    void setVoiceMode(boolean voice);

    /**
     * 获取会话ChatId
     */
    String getChatId();

    /**
     * 发起一对一会话
     */
    void startTextChat(String uid1, String uid2, boolean exceed);

    /**
     * 流式请求：按请求模型朗读其中的 tts 内容
     */
    void sendStreamRequest(StreamRequestModel model);

    /**
     * 流式消息的回调
     */
    void addSteamMessageListener(SteamMessageListener listener);
    /**
     * Stream callbacks identify the stream by chatId and msgId: onStreamStart gets the request
     * model, each chunk arrives as an ImNormalMessage, and the failure callback adds a code.
     */
    interface SteamMessageListener {

        void onStreamStart(StreamRequestModel requestModel);

        void onStreamChunk(String chatId, String msgId, ImNormalMessage message);

        void didFailStreamChunkMessage(String chatId, String msgId, int code);

        void didFinishStreamChunkMessage(String chatId, String msgId);
    }

    /**
     * 发送Ai指令
     */
    void sendAiRequest(String chatId, String msgId, String action, String actionData, String content, String extJson);

    /**
     * 停止对话 发送取消指令
     */
    void cancelCurrentRequest();

    /**
     * 发送对话推荐 show 内容
     * @param msgContent
     */
    void sendSuggestedQuestions(List<String> msgContent);

    //人话服务
    /**
     * tts播放监听
     *
     */
    void setTtsListener(TTSListener listener);

    interface TTSListener {

        /**
         * @brief 播放开始回调
         */
        void onStart();

        /**
         * @brief 播放结束回调
         */
        void onComplete();

        /**
         * @param code 错误码
         * @param msg  错误描述
         * @brief 播放失败回调
         */
        void onError(int code, String msg);
    }

    //注册消息回调
    void addReceiveMsgListener(String cmdId, ReceiveMsgListener listener);
    /**
     * Registered per cmdId given as a string through addReceiveMsgListener, while ImNormalMessage
     * stores cmdId as an int.
     */
    interface ReceiveMsgListener {
        void onReceive(ImNormalMessage msg);
    }

    /**
     * 停止AI回答
     */
    void stopAnswerRequest(String chatId, StopAnswerListener listener);

    /**
     * Reports the chat id along with a flag saying whether a restart is needed.
     */
    interface StopAnswerListener {
        void onAnswerStopped(String chatId, boolean needRestart);
    }

    boolean isChatting();

    /**
     * 发送通过事件总线的信息主要为展现
     */
    class VoiceMessageSenderViewEvent {
        public boolean isShow;
        public VoiceMessageSenderViewEvent(boolean isShow) {
            this.isShow = isShow;
        }
    }

    /**
     * 删除message
     *
     * @param msgId msgId
     */
    void deleteChatMessage(String msgId);

    /**
     * 获取回答文本
     */
    String getAnswerText(String chatId, String action);

    /**
     * 更新本地消息状态
     */
    void updateMessageStatus(String path, String method);

    ////和语音相关的////////////////
    /**
     * 停止当前播报
     */
    void stopTts();

    /**
     * All four fields default to zero until set; the config is applied through setTtsConfig.
     */
    class TTSConfig implements Serializable {
        public float speed;
        public float volume;
        public int voiceType;
        public int emotion;
    }

    void sendTextMessage(String sourceInfo, String questionType, String answerAction);
    void setTtsConfig(TTSConfig config);

    /**
     * 初始化AI
     */
    void initAi();
    /**释放语音聊天相关的状态
     * 1继续语音
     * 2左右滑动进入页面
     */
    void clearAiState();

    void disconnectAi();

    // pdf event
    class PdfEvent {
        /**
         * Only the url is carried, and it stays mutable after construction.
         */
        public String url;

        public PdfEvent(String url) {
            this.url = url;
        }
    }

    // ai to ai event
    class AiToAiStartEvent {
        public String url;

        public AiToAiStartEvent(String url) {
            this.url = url;
        }
    }

    /**
     * 释放资源
     */
    void releaseResources();
}
