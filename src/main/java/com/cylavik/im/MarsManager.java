/*
 * Static entry point of the IM layer that forwards each call to the singleton MarsServiceProxy
 * and, for parsers, to the singleton ParserManager. Parsers have to be registered before
 * registerPushHandler, because it reads their command ids once, at that moment, and binds the push
 * handler to them. startMars then enables the service and opens the long link. Every sendXxx
 * helper builds a task, attaches the caller's callback and hands the task to the proxy, so replies
 * come back through that callback. shutdown stops the proxy and drops all parsers, so a later
 * restart has to register them and the push handler again.
 */
package com.cylavik.im;

import android.content.Context;
import android.os.Looper;

import com.cylavik.im.handler.MainServiceHandler;
import com.cylavik.im.parser.IParser;
import com.cylavik.im.parser.ParserManager;
import com.cylavik.im.task.auth.AuthTask;
import com.cylavik.im.task.guagua.C2GReceiptReadSendTask;
import com.cylavik.im.task.guagua.ChatSyncSendMessageTask;
import com.cylavik.im.task.guagua.ClientEventSendTask;
import com.cylavik.im.task.guagua.MsgRecallSendTask;
import com.cylavik.im.wrapper.listener.ITaskCallBack;
import com.cylavik.im.wrapper.remote.MarsTaskWrapper;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.im.wrapper.remote.PushMessageHandler;
import com.cylavik.im.wrapper.service.MarsServiceProxy;
import com.tencent.mars.app.AppLogic;

import java.util.ArrayList;
import java.util.List;

public class MarsManager {

    /**
     * A null account is replaced by id 0 and name "unknow", so the proxy always receives an
     * AccountInfo; any other value is passed through unchanged.
     */
    public static void init(Context context, Looper looper, String cubeId, AppLogic.AccountInfo accountInfo){
        if(accountInfo == null){
            accountInfo = new AppLogic.AccountInfo(0, "unknow");
        }
        MarsServiceProxy.getInstance().init(context, looper, cubeId, accountInfo);
    }

    public static void startTask(MarsTaskWrapper marsTaskWrapper){
        MarsServiceProxy.getInstance().startTask(marsTaskWrapper);
    }

    public static void sendAuthTask(ITaskCallBack<AuthTask> taskCallBack, String uid, String ticket, String clientId,
                                    String version, String systemType, String systemVersion, String appName, String appVersion, int chatType, int loginType, int imType, String advertId){
        // uid is already a String, so String.valueOf leaves it as it is, except that a null uid
        // becomes the text "null".
        AuthTask task = new AuthTask(String.valueOf(uid), clientId, ticket, version, systemType, systemVersion, appName, appVersion, chatType, loginType, imType, advertId);
        // The callback is attached before the task is handed over, so it is already in place for
        // any reply that follows.
        task.setTaskCallBack(taskCallBack);
        // Unlike the other senders, this one goes through startTask rather than postTask.
        startTask(task);
    }

    public static void postTask(MarsTaskWrapper marsTaskWrapper){
        MarsServiceProxy.getInstance().postTask(marsTaskWrapper);
    }

    /**
     * Same as postTask (the parsers' acknowledgements use this name).
     */
    public static void submit(MarsTaskWrapper marsTaskWrapper){
        postTask(marsTaskWrapper);
    }

    /**
     * Starts the long link.
     */
    public static void start(){
        MarsServiceProxy.getInstance().start();
    }

    /**
     * Enables the service and starts the long link.
     */
    public static void startMars(){
        enableService();
        start();
    }

    /**
     * Disables the service; parsers and handlers stay registered (shutdown clears them).
     */
    public static void stopMars(){
        disableService();
    }

    /**
     * Reconnects when the long link is down.
     */
    public static void checkLongLinkConnected(){
        if (!MarsServiceProxy.getInstance().isConnected()) {
            reconnect();
        }
    }

    /**
     * Registers the parser of the kickout push (cmd 1003).
     */
    public static void setKickoutParser(IParser parser){
        registerParser(parser);
    }

    /**
     * Sends the read receipts of a group chat's messages.
     */
    public static void sendC2GReceiptRead(ITaskCallBack<C2GReceiptReadSendTask> taskCallBack, String from, long chatId, long[] msgIds){
        C2GReceiptReadSendTask task = new C2GReceiptReadSendTask(from, chatId, msgIds);
        task.setTaskCallBack(taskCallBack);
        postTask(task);
    }

    public static void registerParser(IParser parser){
        ParserManager.getInstance().registerParser(parser);
    }

    public static void registerDefaultPushHandler(){
        registerPushHandler(null);
    }

    /**
     * 注册推送消息的处理器
     *
     * handler为null表示启用默认实现，使用库自带的实现。
     */
    public static void registerPushHandler(PushMessageHandler handler){

        // A null handler selects MainServiceHandler; one handler instance then serves every
        // command id below.
        if(handler == null){
            handler = new MainServiceHandler();
        }

        MarsServiceProxy service = MarsServiceProxy.getInstance();

        // Clearing first makes each call replace the previous registration rather than add to it,
        // so calling this again after registering new parsers picks up their ids.
        service.clearPushHandlers();

        // Example: with parsers for ids 2001 and 2002 registered, the list is 10004, 10003, 10002,
        // 1020, 1003, 2001, 2002, and the proxy's registerPushHandler is called seven times with
        // the same handler.
        List<Integer> types = getMessageTypes();

        for(int i = 0, len = types.size(); i < len; i++){
            int cmdId = types.get(i);
            service.registerPushHandler(cmdId, handler);
        }
    }

    private static List<Integer> getMessageTypes(){
        List<Integer> msgTypes = new ArrayList<>();

        msgTypes.add(10004);
        msgTypes.add(10003);
        msgTypes.add(10002);
        msgTypes.add(1020);
        msgTypes.add(1003);

        // Parser ids are appended as returned, without removing any that repeat a fixed id, so
        // such an id is passed to the proxy twice.
        msgTypes.addAll(ParserManager.getInstance().getCmdIds());

        return msgTypes;
    }

    /**
     * enable service
     */
    public static void enableService(){
        MarsServiceProxy.getInstance().setServiceEnabled(true);
    }

    /**
     * disable service
     */
    public static void disableService(){
        MarsServiceProxy.getInstance().setServiceEnabled(false);
    }

    public static void reconnect(){
        MarsServiceProxy.getInstance().reconnect();
    }

    public static void shutdown(){
        MarsServiceProxy.getInstance().shutdown();

        // Only the parsers are cleared here; registerParser and registerPushHandler have to be
        // called again before parser commands are routed after a restart.
        ParserManager.getInstance().clear();

    }

    public static void sendClientEvent(ITaskCallBack<ClientEventSendTask> taskCallBack, String eventId, String eventType, long eventTimestamp, String eventUser, int eventStatus, String eventData){
        ClientEventSendTask task = new ClientEventSendTask(eventId, eventType, eventTimestamp, eventUser, eventStatus, eventData);
        task.setTaskCallBack(taskCallBack);
        MarsManager.postTask(task);
    }

    /**
     * Takes an already built task, unlike the other senders; the raw callback type means nothing
     * checks that the callback matches the task's type.
     */
    public static void sendNanoTask(ITaskCallBack taskCallBack, NanoMarsTaskWrapper task){
        task.setTaskCallBack(taskCallBack);
        postTask(task);
    }

    public static void sendChatSyncMessage(ITaskCallBack<ChatSyncSendMessageTask> taskCallBack, String userId, int private_vsn, int group_vsn){
        ChatSyncSendMessageTask task = new ChatSyncSendMessageTask(userId, private_vsn, group_vsn);
        task.setTaskCallBack(taskCallBack);
        MarsManager.postTask(task);
    }

    public static void sendMsgRecall(ITaskCallBack<MsgRecallSendTask> taskCallBack, String msgId, String convId, long serverTimeStamp, int clientTimeStamp, long accountId) {
        MsgRecallSendTask task = new MsgRecallSendTask(msgId, convId, serverTimeStamp, clientTimeStamp, accountId);
        task.setTaskCallBack(taskCallBack);
        MarsManager.postTask(task);
    }

}
