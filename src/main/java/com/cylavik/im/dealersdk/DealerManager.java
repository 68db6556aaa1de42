/*
 * Holds one process-wide set of SDK settings and routes host-app calls to the IM library and the
 * remote data source. Label requests read the label version and grayscale business stored through
 * setLabelParams, and getLabelById reads the map that setGroupLabels builds. Card flows fetch
 * content remotely, notify the listener and then build a chat message. That message is stored
 * through ChatMsgDaoUtil, added to its conversation and handed to ImMsgManager, in that order.
 * init fills the app version, so getVersion returns null until init has run.
 */
package com.cylavik.im.dealersdk;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.dealersdk.entity.GroupLable;
import com.cylavik.im.dealersdk.listener.ICardListener;
import com.cylavik.im.dealersdk.listener.ILabelsListener;
import com.cylavik.im.dealersdk.listener.ITemplateCardListener;
import com.cylavik.im.dealersdk.utils.LogUtils;
import com.cylavik.im.image.upload.UploadManager;
import com.cylavik.im.imhttplib.callback.RemoteApiCallback;
import com.cylavik.im.imsdk.chat.ImChatMsgHelper;
import com.cylavik.im.imsdk.chat.ImMsgManager;
import com.cylavik.im.imsdk.utils.CommonUtils;
import com.cylavik.im.model.comm.account.AccountUtils;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.local.greenopt.util.ChatMsgDaoUtil;
import com.cylavik.im.model.remote.RemoteDataSourceManager;
import com.cylavik.im.model.remote.bean.AnswerData;
import com.cylavik.im.model.remote.bean.CardInfo;
import com.cylavik.im.model.remote.bean.CardMsgBean;
import com.cylavik.im.model.remote.bean.LabelsEntity;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.List;

public class DealerManager {

    private static final String TAG = DealerManager.class.getSimpleName();
    /**
     * 用于存放grouplabels
     */
    private HashMap<Integer, GroupLable> mLabelsMap = new HashMap<>();
    /**
     * 是否显示默认面板
     */
    private boolean isShowDefaultPanel = false;
    /**
     * App versionName written by getVersion(Context) during init, or "1.0.0" when the package
     * lookup throws.
     */
    private String mVersion;
    /**
     * Raw JSON array text from setGroupLabels; it is the source that setGroupLabelMap parses into
     * mLabelsMap.
     */
    private String mLabels;
    /**
     * May stay unset; getBusinessPanelId substitutes "1" whenever CommonUtils.isNull reports it.
     */
    private String mBusinessPanelId;
    /**
     * Sent with every getLabels request; the getter substitutes an empty string when unset.
     */
    private String mGrayscaleBusiness;
    /**
     * Zero, the default before any set call, is reported as 1 by getLabelVersion.
     */
    private int mLabelVersion;
    /**
     * Has no default, so getHighLightColor returns null until a color is set.
     */
    private String mHighLightColor;

    private DealerManager(){ }

    /**
     * The JVM initializes this holder class only on the first getInstance call, so the single
     * instance is created lazily and exactly once.
     */
    private static class Holder {
        private static final DealerManager INSTANCE = new DealerManager();
    }

    public static DealerManager getInstance(){
        return Holder.INSTANCE;
    }

    /**
     * 初始化上传组件并读取应用版本号
     * @param context
     */
    public void init(Context context) {
        // The upload component is initialized before the version lookup, and init performs no
        // other setup.
        UploadManager.getInstance().init(context);
        LogUtils.i(TAG, "init");
        // Fills mVersion; calling init again re-reads it.
        getVersion(context);
    }

    /**
     * 判断主程序
     * @param application
     * @return 当前进程是否为主进程
     */
    public boolean isMainProcess(Application application) {
        ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfo = manager.getRunningAppProcesses();
        String mainProcessName = application.getPackageName();
        int myPid = android.os.Process.myPid();
        // A match needs both this process's pid and a process name equal to the package name, so a
        // secondary process named like "pkg:remote" returns false.
        for (ActivityManager.RunningAppProcessInfo info : processInfo) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否显示默认的面板
     * @return
     */
    public boolean isShowDefaultPanel() {
        return isShowDefaultPanel;
    }

    /**
     * 设置默认面板是否显示
     * @param isShowDefaultPanel
     */
    public void setShowDefaultPanel(boolean isShowDefaultPanel) {
        this.isShowDefaultPanel = isShowDefaultPanel;
    }

    /**
     * 设置uid,token
     * @param uid
     * @param token
     */
    public void setUidAndToken(final long uid, final String token) {
        // The numeric uid is stored as its decimal text, for example 42 becomes "42".
        IMLibManager.getInstance().setUid(uid+"");
        IMLibManager.getInstance().setJwtToken(token);
    }

    /**
     * 开始chat界面
     * @param context
     * @param chatId
     * @param chatName
     * @param panelHint
     * @param showPanel
     * @param extraData
     */
    public void startChatActivity(Context context, final String chatId, final String chatName,
                                  final String panelHint, final boolean showPanel, final String extraData) {
        Log.i(TAG, "context==" + context);
        if (context == null) {
            return;
        }
        // These five extra keys are identical in all three launch methods; only the target
        // activity class differs between them.
        Intent intent = new Intent();
        intent.putExtra("chat_id", chatId);
        intent.putExtra("chat_name", chatName);
        intent.putExtra("panel_hint", panelHint);
        intent.putExtra("show_panel", showPanel);
        intent.putExtra("extra_data", extraData);
        intent.setClass(context, DealerChatActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same extras as the method above, but the caller chooses the activity class to start.
     */
    public void startChatActivity(Context context, final String chatId, final String chatName,
                                  final String panelHint, final boolean showPanel, final String extraData, Class clazz) {
        Log.i(TAG, "context==" + context);
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("chat_id", chatId);
        intent.putExtra("chat_name", chatName);
        intent.putExtra("panel_hint", panelHint);
        intent.putExtra("show_panel", showPanel);
        intent.putExtra("extra_data", extraData);
        intent.setClass(context, clazz);
        context.startActivity(intent);
    }

    /**
     * Same extras as the other launchers, with DealerFragmentChatActivity as the target.
     */
    public void startTestChatActivity(Context context, final String chatId, final String chatName,
                                  final String panelHint, final boolean showPanel, final String extraData) {
        Log.i(TAG, "context==" + context);
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("chat_id", chatId);
        intent.putExtra("chat_name", chatName);
        intent.putExtra("panel_hint", panelHint);
        intent.putExtra("show_panel", showPanel);
        intent.putExtra("extra_data", extraData);
        intent.setClass(context, DealerFragmentChatActivity.class);
        context.startActivity(intent);
    }

    public void getLabels(String bizId, String bizType, String userId, ILabelsListener listener) {
        // Sends "ANDROID" as the platform and the label version as text, so an unset version goes
        // out as "1". The grayscale business goes out as "" when unset. A null entity on success
        // reaches neither listener method.
        RemoteDataSourceManager.getInstance().getLabels(bizId, bizType, userId,
                "ANDROID", getLabelVersion() + "", getGrayscaleBusiness(),
                new RemoteApiCallback<LabelsEntity>() {

                    @Override
                    public void onSuccess(LabelsEntity entity) {
                        if (entity == null) {
                            return;
                        }
                        if (listener != null) {
                            listener.onLabelsBack(entity);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        if (listener != null) {
                            listener.onLabelsFail();
                        }
                    }
                });
    }

    public void getTemplateCardInfo(String cardId, String bizId , String userId,
                       String messageType, String scheme, String openUrl, String data, String msgType, ITemplateCardListener listener) {
        // Unlike getLabels, a null bean is still delivered to onGetTemplateCardSuccess as null. A
        // failure passes the error code as a string, for example 404 becomes "404".
        RemoteDataSourceManager.getInstance().getCardMessageContent(cardId, bizId,
                userId, messageType, scheme, openUrl, data, msgType, new RemoteApiCallback<CardMsgBean>() {

                    @Override
                    public void onSuccess(CardMsgBean bean) {
                        if (bean == null) {
                            if (listener != null) {
                                listener.onGetTemplateCardSuccess(null);
                            }
                            return;
                        }
                        if (listener != null) {
                            listener.onGetTemplateCardSuccess(bean);
                        }
                        // The bean is logged only after the listener has been called, and only
                        // when it is non-null.
                        Log.i(TAG, bean.toString());
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        if (listener != null) {
                            listener.onGetTemplateCardFail(errorCode + "", msg);
                        }
                    }
                });
    }

    public void sendTemplateCardMsg(CardMsgBean bean, long chatId, int type, String msgType) {

        // The bean is serialized to JSON with fastjson as the message content, and the numeric
        // chatId becomes its decimal string.
        ChatMsgEntity msg = ImChatMsgHelper.getInstance()
                .createTemplateCardMsg(chatId+"", type, JSON.toJSONString(bean), msgType);
        // A null result from the helper means nothing is stored, added or sent.
        if (msg != null) {
            ChatMsgDaoUtil.insert(msg);
            addChatMsgEntityToConv(msg);
            ImMsgManager.getInstance().sendMsg(msg, null);
        }
    }

    public void getCardInfo(int type, long convId, String openId, final String messageType,
                             String scheme, String openUrl, String bs_ext_config, final String msgType, ICardListener listener){

        // Only openId, messageType, scheme, openUrl and msgType go to the server. type, convId and
        // bs_ext_config are kept for the send step after success.
        RemoteDataSourceManager.getInstance().getCardInfo(openId, messageType, scheme, openUrl,
                msgType, new RemoteApiCallback<CardInfo>() {
                    @Override
                    public void onSuccess(CardInfo cardInfo) {
                        // A null CardInfo ends the flow silently: the listener is not told and no
                        // message is sent.
                        if (cardInfo == null) {
                            return;
                        }
                        if (listener != null) {
                            listener.onGetCardSuccess(cardInfo);
                        }
                        // bs_ext_config is passed into sendCardMsg's msgType parameter, where it
                        // is written onto cardInfo. The listener has already seen the object
                        // before that write.
                        sendCardMsg(cardInfo, bs_ext_config, type, convId);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        if (listener != null) {
                            listener.onGetCardFail(msg);
                        }
                    }
                });
    }

    /**
     * 卡片消息发送
     */
    public void sendCardMsg(CardInfo info, String msgType, int chatType, long convId) {
        String html = info.getCardContent();
        String url = info.getOpenUrlAndroid();
        String type = info.getContentType();
        ChatMsgEntity msg = null;
        // This mutates the caller's CardInfo in place. An empty or null msgType leaves its
        // existing bs_ext_config untouched.
        if (!TextUtils.isEmpty(msgType)) {
            info.setBs_ext_config(msgType);
        }

        // A null content type matches neither branch, so nothing is sent.
        if ("HTML".equals(type)) {
            // HTML cards need non-empty card content. For example, type "HTML" with empty content
            // leaves msg null, and no message is sent.
            if (!TextUtils.isEmpty(html)) {
                msg = ImChatMsgHelper.getInstance().createCardMsg(convId+"", chatType, info);
            } else {
                msg = null;
            }
        } else if ("URL".equals(type)) {
            // URL cards need a non-empty Android open URL instead of content. Any other content
            // type leaves msg null.
            if (!TextUtils.isEmpty(url)) {
                msg = ImChatMsgHelper.getInstance().createCardMsg(convId+"", chatType, info);
            } else {
                msg = null;
            }
        }
        // This is the same store, add-to-conversation and send sequence that sendTemplateCardMsg
        // uses, with no send callback.
        if (msg != null) {
            ChatMsgDaoUtil.insert(msg);
            addChatMsgEntityToConv(msg);
            ImMsgManager.getInstance().sendMsg(msg, null);
        }
    }

    public void addChatMsgEntityToConv(ChatMsgEntity entity) {
        // No callback is supplied, so the caller receives no notice of the result.
        ImMsgManager.getInstance().addChatMsgEntity(entity,  null);
    }

    public void sendCardAnswer(String cardTokenId, String value, String handlerId, ChatMsgEntity msg,  String msgType) {
        // All three strings must be non-empty and msg non-null; otherwise the call only logs an
        // error and returns.
        if (TextUtils.isEmpty(cardTokenId) || TextUtils.isEmpty(value) || TextUtils.isEmpty(handlerId)) {
            Log.e(TAG, "sendCardAnswer null...");
            return;
        }
        if (msg == null) {
            Log.e(TAG, "sendCardAnswer entity null...");
            return;
        }

        String selfId = IMLibManager.getInstance().getUid();
        String chatId = String.valueOf(msg.getConvId());
        // Concatenating with "" turns the domain into text, so a null domain would become the
        // string "null".
        String sys = "" + AccountUtils.getInstance().getDomain();
        // The answer is addressed to the sender name of the card message being answered, not to
        // the conversation id.
        String toId = msg.getFromName();
        String clientAppId = String.valueOf(AccountUtils.getInstance().getClientAppId());

        // Both outcomes are only logged; the caller has no way to learn whether the answer was
        // accepted.
        RemoteDataSourceManager.getInstance().sendCardAnswer(cardTokenId, selfId, chatId, sys, toId, "2",  "0", value, handlerId,
                clientAppId, msgType, new RemoteApiCallback<AnswerData>() {
                    @Override
                    public void onSuccess(AnswerData answerBean) {
                        Log.i(TAG, "sendCardAnswer onSuccess");
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        Log.i(TAG, "sendCardAnswer fail ==s=" + msg);
                    }
                });
    }

    private void getVersion(Context context) {
        try {
            // Flags 0 request only basic package information, which is enough to read versionName.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            mVersion = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            mVersion = "1.0.0";
        }
    }

    public String getVersion() {
        return mVersion;
    }

    public void  setGroupLabels(String labels){
        // The label map is rebuilt immediately, so getLabelById reflects the new text right after
        // this call.
        mLabels = labels;
        setGroupLabelMap();
    }

    public void setGroupLabelMap(){
        // Clearing first means a parse failure or a null list leaves the map empty rather than
        // holding stale labels.
        mLabelsMap.clear();
        try{
            List<GroupLable> list = JSON.parseArray(mLabels,GroupLable.class);
            if (list != null) {
                for (GroupLable lable : list) {
                    // Duplicate ids overwrite earlier ones. For example, two entries with id 1
                    // leave only the second in the map.
                    mLabelsMap.put(lable.getId(), lable);
                }
            }
        }catch (Exception e){

        }
    }

    public GroupLable getLabelById(int id){
        if(mLabelsMap == null){
            return  null;
        }
        // The int is autoboxed as the key, and an unknown id returns null.
        return mLabelsMap.get(id);
    }

    public void setBusinessPanelId(String id) {
         mBusinessPanelId = id;
    }

    public String getBusinessPanelId() {
        return CommonUtils.getInstance().isNull(mBusinessPanelId) ?
                "1" : mBusinessPanelId;
    }

    public int getLabelVersion() {
        // An unset value reports 1, while any non-zero value, for example 3, is returned as it is.
        return mLabelVersion == 0 ? 1 : mLabelVersion;
    }

    public void setLabelVersion(int version) {
        mLabelVersion = version;
    }

    public String getGrayscaleBusiness() {
        return CommonUtils.getInstance().isNull(mGrayscaleBusiness) ?
                "" : mGrayscaleBusiness;
    }

    public void setGrayscaleBusiness(String businessId) {
        mGrayscaleBusiness = businessId;
    }

    public String getHighLightColor() {
        return mHighLightColor;
    }

    public void setHighLightColor(String mHighLightColor) {
        this.mHighLightColor = mHighLightColor;
    }

    //参数设置接口
    public void setLabelParams(String businessPanelId, int labelVersion, String grayscaleBusiness) {
        // All three values read by getLabels are set together, and the getter fallbacks still
        // apply: a labelVersion of 0 is sent as "1".
        setBusinessPanelId(businessPanelId);
        setLabelVersion(labelVersion);
        setGrayscaleBusiness(grayscaleBusiness);
    }
}
