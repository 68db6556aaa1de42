/*
 * Builds the chat message entities this IM SDK sends and stores, and converts their content
 * between the local form and the form sent to the server. Every outgoing factory goes through
 * createChatMsgEntity, which stamps the current user, a time-based local id and a server id from
 * DBMsgHelper; createChatMsgFromServer wraps incoming messages instead. For file types,
 * extractData2Server turns the attached FileMsgEntity into the wire JSON, and
 * extractDataFromServer parses that JSON back and replaces the content with Gson JSON of the
 * entity. Text messages can be wrapped into a mention JSON by the compress methods and unwrapped
 * by filterAtSomebody. The rest are type checks and preview-text extraction, all on one lazily
 * created instance.
 */
package com.cylavik.im.imsdk.chat;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.imsdk.msg.DBMsgHelper;
import com.cylavik.im.imsdk.msg.MessageUtils;
import com.cylavik.im.imsdk.utils.BitmapCompressUtils;
import com.cylavik.im.model.comm.CommonUtils;
import com.cylavik.im.model.comm.ConfigInfo;
import com.cylavik.im.model.comm.account.AccountUtils;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.FileMsgEntity;
import com.cylavik.im.model.remote.bean.CardInfo;
import com.cylavik.im.model.remote.bean.ImExtraBean;
import com.cylavik.im.model.utils.GsonUtil;
import com.cylavik.im.wrapper.util.TypeConvert;
import com.tencent.mars.xlog.Log;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Im帮助类
 * 方法内部会有捕获异常
 */
public class ImChatMsgHelper {
    /**
     * Log tag for the xlog error and info calls below.
     */
    private static final String TAG = ImChatMsgHelper.class.getSimpleName();

    /**
     * Private so that the holder's instance is the only one.
     */
    private ImChatMsgHelper() {

    }

    /**
     * The JVM initializes the holder class once, on the first call here, so every caller shares
     * one instance with no explicit locking.
     */
    public static ImChatMsgHelper getInstance() {
        return ImChatMsgHelperHolder.sInstance;
    }

    /**
     * Holder idiom: sInstance is not built until getInstance first touches this class.
     */
    private static class ImChatMsgHelperHolder {
        private static ImChatMsgHelper sInstance = new ImChatMsgHelper();
    }

    /**
     * 把server爆发来的消息转化统一消息体
     *
     * @param session  会话ID
     * @param convType 会话类型
     * @param msgId    消息ID
     * @param msgType  消息类型
     * @param createTime： 消息的生成时间戳
     * @param content  消息内容
     * @return ChatMsgEntity ：封装成的统一消息
     */
    public ChatMsgEntity createChatMsgFromServer(long session, int convType, long msgId, int msgType, long createTime, String content) {
        // Sender, receiver and domain are not set here, unlike createChatMsgEntity; only what the
        // server push supplies is filled in.
        ChatMsgEntity msgEntity = new ChatMsgEntity();
        msgEntity.setConvType(convType);
        msgEntity.setConvId(session);
        msgEntity.setCreateTime(createTime);
        // The local id reuses the server creation timestamp, so two incoming messages with the
        // same createTime get the same local id.
        msgEntity.setMsgLocalId(msgEntity.getCreateTime());

        msgEntity.setMsgSvrId(msgId);
        msgEntity.setMsgType(msgType);

        msgEntity.setContent(content);
        // Send state 0 marks a received message; locally built messages start at 1 in
        // createChatMsgEntity.
        msgEntity.setSendState(0);
        return msgEntity;
    }

    /**
     * 把本地消息转化统一消息体
     *
     * @param fromUid         ：发送者uid
     * @param fromName       ：发送者名称
     * @param toUid             ：消息接受者
     * @param content：消息内容
     * @param convId             ：消息会话 id
     * @param convType             ：消息会话类型
     * @param msgType             ：消息类型
     * @return ChatMsgEntity：返回的统一消息
     */
    public ChatMsgEntity createChatMsgEntity(String fromUid, String fromName, String toUid, String content, long convId, int convType, int msgType) {
        // Shared base for every outgoing factory below; callers then add type-specific fields or
        // overwrite the content.
        ChatMsgEntity msgEntity = new ChatMsgEntity();
        // This timestamp is also the local id, so two messages built in the same millisecond share
        // a local id.
        msgEntity.setCreateTime(System.currentTimeMillis());
        msgEntity.setFrom(fromUid);
        msgEntity.setFromName(fromName);
        msgEntity.setTo(toUid);
        msgEntity.setConvId(convId);
        msgEntity.setConvType(convType);
        msgEntity.setContent(content);
        msgEntity.setMsgType(msgType);
        msgEntity.setMsgLocalId(msgEntity.getCreateTime()); // 利用发送时间生成本地消息ID
        // The server id is whatever DBMsgHelper reports for this conversation at build time; image
        // and voice-text messages copy it into their FileMsgEntity.
        msgEntity.setMsgSvrId(DBMsgHelper.getInstance().getMsgServerId(convId));
        // Concatenating with an empty string turns whatever getDomain returns into text.
        msgEntity.setFromDomain("" + AccountUtils.getInstance().getDomain());
        msgEntity.setSendState(1); //手动设置消息的状态
        return msgEntity;
    }

    /**
     * 创建文本消息
     * @param content :文本内容
     * @param toUid ：消息接收者
     * @param convType ：会话类型
     * @return ChatMsgEntity：返回统一消息体
     */
    public ChatMsgEntity createLocalTextMsg(String content, String toUid, int convType) {
        // Same result as createTextMsg; kept as a separate entry point.
        return createTextMsg(content, toUid, convType);
    }

    /**
     * 创建控制消息
     * @param content : 消息内容
     * @param toUid ：消息接收者
     * @param convType ：会话类型
     * @return ChatMsgEntity：返回消息体
     */
    public ChatMsgEntity createLocalCtrlMsg(String content, String toUid, int convType) {
        // Control messages use message type 36 with command id 1036; the conversation id comes
        // from parsing toUid with TypeConvert.parseLong, as in every factory here.
        ChatMsgEntity msgEntity = createChatMsgEntity(IMLibManager.getInstance().getUid(), IMLibManager.getInstance().getUserName(), toUid, content, TypeConvert.parseLong(toUid), convType, 36);
        msgEntity.setCmdId(1036);
        return msgEntity;
    }

    /**
     * 创建客户端自定义事件消息
     * @param content ：消息内容
     * @param toUid : 消息接收者
     * @param convType : 会话类型
     * @param msgType : msg消息类型
     * @param customEvent ： 自定义消息体
     * @return ChatMsgEntity：返回统一消息体
     */
    public ChatMsgEntity createClientEventMsg(String content, String toUid, int convType, int msgType, String customEvent) {
        // The message type is chosen by the caller; the custom event text rides in the extra field
        // and the command id is fixed at 1040.
        ChatMsgEntity msgEntity = createChatMsgEntity(IMLibManager.getInstance().getUid(), IMLibManager.getInstance().getUserName(), toUid, content, TypeConvert.parseLong(toUid), convType, msgType);
        msgEntity.setExtra(customEvent);
        msgEntity.setCmdId(1040);
        return msgEntity;
    }


    /**
     * 创建文本消息
     * @param content :文本内容
     * @param toUid ：消息接收者
     * @param convType ：会话类型
     * @return ChatMsgEntity：返回统一消息体
     */
    public ChatMsgEntity createTextMsg(String content, String toUid, int convType) {
        // Type 100 with the raw text as content; the compress methods may later wrap it into the
        // mention JSON.
        return createChatMsgEntity(IMLibManager.getInstance().getUid(), IMLibManager.getInstance().getUserName(), toUid, content, TypeConvert.parseLong(toUid), convType, 100);
    }

    /**
     * 创建图片消息
     * @param toUid ：消息接收者
     * @param convType ：消息会话类型
     * @param localPath ：图片本地路径
     * @param url ：上传后的消息url
     * @param width ：图片宽度
     * @param height ：图片高度
     * @return ：统一消息体
     */
    public ChatMsgEntity createImageMsg(String toUid, int convType, String localPath, String url, int width, int height) {
        // Built with empty content, which the Gson form of the file entity replaces once the
        // entity is filled.
        ChatMsgEntity msgEntity = createChatMsgEntity(IMLibManager.getInstance().getUid(), IMLibManager.getInstance().getUserName(), toUid, "", TypeConvert.parseLong(toUid), convType, 101);
        FileMsgEntity fileMsgEntity = new FileMsgEntity();
        //图片可以有url和本地图片地址
        fileMsgEntity.setUrl(url);
        fileMsgEntity.setFilePath(localPath);
        fileMsgEntity.setWidth(width);
        fileMsgEntity.setHeight(height);
        // Ties the file record to the server id given by createChatMsgEntity.
        fileMsgEntity.setMsgId(msgEntity.getMsgSvrId());
        msgEntity.setFileMsg(fileMsgEntity);
        // Content holds the local Gson form; the JSON sent to the server is built separately from
        // the file entity in extractData2Server.
        msgEntity.setContent(GsonUtil.getInstance().toJson(fileMsgEntity));
        return msgEntity;
    }

    /**
     * 创建视频消息
     * @param toUid 消息接收者
     * @param convType ：消息会话类型
     * @param url  : 视频url
     * @param filePath : 本地文件路径
     * @param size  ：视频文件大小
     * @param videoLength : 视频长度
     * @param videoThumbnailUrl ： 视频缩略图URL
     * @param videoThumbnailFilePath : 本地缩略图文件路径
     * @param videoThumbnailWidth : 缩略图宽度
     * @param videoThumbnailHeight : 缩略图高度
     * @return  ： 文件消息体
     */
    public ChatMsgEntity createVideoMsg(String toUid, int convType, String url, String filePath, long size, int videoLength,
                                        String videoThumbnailUrl, String videoThumbnailFilePath, int videoThumbnailWidth, int videoThumbnailHeight) {

        // Video is type 111, one of the four types that isFileMsg accepts.
        ChatMsgEntity msgEntity = createChatMsgEntity(IMLibManager.getInstance().getUid(), IMLibManager.getInstance().getUserName(), toUid, "", TypeConvert.parseLong(toUid), convType, 111);
        FileMsgEntity fileMsgEntity = new FileMsgEntity();
        fileMsgEntity.setFilePath(filePath);
        fileMsgEntity.setUrl(url);
        fileMsgEntity.setSize(size);
        //缩略图

        fileMsgEntity.setVideoThumbnailUrl(videoThumbnailUrl);
        fileMsgEntity.setVideoThumbnailFilePath(videoThumbnailFilePath);
        fileMsgEntity.setVideoThumbnailWidth(videoThumbnailWidth);
        fileMsgEntity.setVideoThumbnailHeight(videoThumbnailHeight);
        // Stored with setVideoLenght and sent under the "length" key by extractData2Server.
        fileMsgEntity.setVideoLenght(videoLength);
        msgEntity.setFileMsg(fileMsgEntity);
        msgEntity.setContent(GsonUtil.getInstance().toJson(fileMsgEntity));
        return msgEntity;
    }


    /**
     * 创建语音转文字消息 (type 143, the voice-text row): the voice file as a file message whose size
     * carries the duration, as the voice rows read it, plus the recognized text.
     */
    public ChatMsgEntity createVoiceTextMsg(String toUid, int convType, String voiceText, String url, long duration, String voicePath) {
        // Type 143 is not in isFileMsg, so extractData2Server sends this Gson content as is; it is
        // also not in supportMsgType, so extractText returns the unsupported-message placeholder
        // for it.
        ChatMsgEntity msgEntity = createChatMsgEntity(IMLibManager.getInstance().getUid(), IMLibManager.getInstance().getUserName(), toUid, "", TypeConvert.parseLong(toUid), convType, 143);
        FileMsgEntity fileMsgEntity = new FileMsgEntity();
        fileMsgEntity.setUrl(url);
        fileMsgEntity.setFilePath(voicePath);
        fileMsgEntity.setSize(duration);
        fileMsgEntity.setMsgId(msgEntity.getMsgSvrId());
        msgEntity.setFileMsg(fileMsgEntity);
        msgEntity.setVoiceRecognize(voiceText);
        msgEntity.setContent(GsonUtil.getInstance().toJson(fileMsgEntity));
        return msgEntity;
    }

    /**
     * 创建名片消息
     * @param toUid 消息接收者
     * @param convType 会话类型
     * @param cardInfo 名片信息，序列化为消息内容
     * @return 统一消息体
     */
    public ChatMsgEntity createCardMsg(String toUid, int convType, CardInfo cardInfo) {

        // Sender name comes from ConfigInfo.userName here, not from IMLibManager as in the other
        // factories; type 130 is what isCardMsg checks.
        ChatMsgEntity msgEntity = createChatMsgEntity(IMLibManager.getInstance().getUid(),
                ConfigInfo.userName,
                toUid, "", TypeConvert.parseLong(toUid), convType,
                130);
        // With a null card, or if fastjson throws, content stays the empty string from
        // createChatMsgEntity.
        if (cardInfo != null) {
            try {
                msgEntity.setContent(com.alibaba.fastjson.JSON.toJSONString(cardInfo));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msgEntity;
    }


    /**
     * Type 132; the title is kept both as the ImExtraBean object and as its fastjson string in the
     * imExtra field.
     */
    public ChatMsgEntity createCustomMsg(String toUid, int convType, String text, String customTitle) {
        ChatMsgEntity msgEntity = createChatMsgEntity(IMLibManager.getInstance().getUid(), IMLibManager.getInstance().getUserName(), toUid, text, TypeConvert.parseLong(toUid), convType, 132);
        ImExtraBean imExtraBean = new ImExtraBean();
        imExtraBean.setCustomTitle(customTitle);
        msgEntity.setImExtraBean(imExtraBean);
        msgEntity.setImExtra(com.alibaba.fastjson.JSON.toJSONString(imExtraBean));
        return msgEntity;
    }

    /**
     * Same layout as createCustomMsg, but message type 131.
     */
    public ChatMsgEntity createTemplateCardMsg(String toUid, int convType, String text, String customTitle) {
        ChatMsgEntity msgEntity = createChatMsgEntity(IMLibManager.getInstance().getUid(), IMLibManager.getInstance().getUserName(), toUid, text, TypeConvert.parseLong(toUid), convType, 131);
        ImExtraBean imExtraBean = new ImExtraBean();
        imExtraBean.setCustomTitle(customTitle);
        msgEntity.setImExtraBean(imExtraBean);
        msgEntity.setImExtra(com.alibaba.fastjson.JSON.toJSONString(imExtraBean));
        return msgEntity;
    }

    /**
     * 提取发送到服务端的text部分
     *
     * @param msgEntity：消息体，主要是取出消息类型进行判断，处理
     * @return String：返回处理的字符串
     */
    public String extractData2Server(ChatMsgEntity msgEntity) {
        // File messages (101, 102, 103, 111) are sent as a fresh JSON object built from the
        // FileMsgEntity. Any other type sends its content as is.
        int mType = msgEntity.getMsgType();
        // A JSONException from any put falls back to the stored content, so something is always
        // returned.
        try {
            if (isFileMsg(mType)) {
                // The file entity must be set for file types; a null one throws
                // NullPointerException, which the JSONException handler does not catch. Example:
                // an image with url u, width 640 and height 480 gives
                // {"url":u,"width":640,"height":480,...} plus the original and contentMode keys.
                JSONObject childObject = new JSONObject();
                childObject.put("url", msgEntity.getFileMsg().getUrl());
                FileMsgEntity fileMsgEntity = msgEntity.getFileMsg();
                if (msgEntity.getMsgType() == 101) {
                    childObject.put("width", fileMsgEntity.getWidth());
                    childObject.put("height", fileMsgEntity.getHeight());
                    childObject.put("is_original", fileMsgEntity.getIs_original());
                    childObject.put("original_size", fileMsgEntity.getOriginal_size());
                    childObject.put("contentMode", fileMsgEntity.getContentMode());
                    // The thumbnail key is added only for non-empty bytes; it can still hold ""
                    // when the encoded text reaches 3000 characters.
                    if (fileMsgEntity.getThumbBytes() != null && fileMsgEntity.getThumbBytes().length != 0) {
                        childObject.put("base64_img_text", encodeThumbImgBytes(fileMsgEntity.getThumbBytes()));
                    }
                } else if (msgEntity.getMsgType() == 102) {
                    // Voice keeps its length in the size field and sends it as "length";
                    // extractDataFromServer reads "length" back into size.
                    childObject.put("length", fileMsgEntity.getSize());
                } else if (msgEntity.getMsgType() == 103) {
                    childObject.put("size", fileMsgEntity.getSize());
                    childObject.put("type", fileMsgEntity.getMimeType());
                    childObject.put("name", fileMsgEntity.getName());
                    // The private flag travels under the key "setAci", and extractDataFromServer
                    // reads it back from the same key.
                    childObject.put("setAci", fileMsgEntity.getIsPrivate());
                } else if (msgEntity.getMsgType() == 111) {
                    childObject.put("size", fileMsgEntity.getSize());
                    childObject.put("length", fileMsgEntity.getVideoLenght());
                    childObject.put("thumbnail", fileMsgEntity.getVideoThumbnailUrl());
                    childObject.put("thumbnail_width", fileMsgEntity.getVideoThumbnailWidth());
                    childObject.put("thumbnail_height", fileMsgEntity.getVideoThumbnailHeight());
                }
                // Any other file type among the four sends only the url key.
                return childObject.toString();
            }
            return msgEntity.getContent();
        } catch (JSONException e) {
            Log.printErrStackTrace(TAG, e, "");
            e.printStackTrace();
            return msgEntity.getContent();
        }
    }

    /**
     * 从服务器提取的字符串提取出信息封装
     *
     * @param msgEntity：消息类
     */
    public void extractDataFromServer(ChatMsgEntity msgEntity) {
        // A fresh entity is filled on every call; for non-file types the early return leaves the
        // content untouched.
        FileMsgEntity fileMsgEntity = new FileMsgEntity();
        JSONObject jsonObject = null;
        int mType = msgEntity.getMsgType();
        if (!isFileMsg(mType)) { //如果不是文件消息类型
            return;
        }

        // After whichever branch runs, the content is replaced by Gson JSON of fileMsgEntity. This
        // happens even after a parse failure, so the content then holds only the fields set before
        // the failure.
        if (msgEntity.getMsgType() == 101) {
            try {
                // No local copy exists yet, so the file path is set to the URL until something
                // downloads it.
                jsonObject = new JSONObject(msgEntity.getContent());
                fileMsgEntity.setMsgId(msgEntity.getMsgSvrId());
                fileMsgEntity.setUrl(jsonObject.optString("url"));
                fileMsgEntity.setFilePath(fileMsgEntity.getUrl());
                fileMsgEntity.setWidth(jsonObject.optInt("width"));
                fileMsgEntity.setHeight(jsonObject.optInt("height"));
                fileMsgEntity.setIs_original(jsonObject.optBoolean("is_original"));
                fileMsgEntity.setContentMode(jsonObject.optInt("contentMode", 0));
                fileMsgEntity.setOriginal_size(jsonObject.optLong("original_size"));
                // optString yields "" for a missing key; the decoded bytes are then written out by
                // BitmapCompressUtils, whose returned path becomes the thumbnail path.
                fileMsgEntity.setThumbBytes(decodeThumbImgBytes(jsonObject.optString("base64_img_text")));

                String path = BitmapCompressUtils.getInstance().saveThumbPath(fileMsgEntity.getThumbBytes(), fileMsgEntity.getUrl());
                fileMsgEntity.setThumbPath(path);
                msgEntity.setFileMsg(fileMsgEntity);

            } catch (JSONException e) {
                e.printStackTrace();
                Log.printErrStackTrace(TAG, e, "");
            }
        } else if (msgEntity.getMsgType() == 102) {
            try {
                jsonObject = new JSONObject(msgEntity.getContent());
                fileMsgEntity.setMsgId(msgEntity.getMsgSvrId());
                fileMsgEntity.setUrl(jsonObject.optString("url"));
                fileMsgEntity.setFilePath(fileMsgEntity.getUrl());
                // Pairs with extractData2Server, which sends size as "length" for type 102.
                fileMsgEntity.setSize(jsonObject.optInt("length"));
                msgEntity.setFileMsg(fileMsgEntity);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.printErrStackTrace(TAG, e, "");
            }
        } else if (msgEntity.getMsgType() == 103) {
            try {
                jsonObject = new JSONObject(msgEntity.getContent());
                fileMsgEntity.setMsgId(msgEntity.getMsgSvrId());
                // Name and MIME type are only set when present, so absent keys leave the
                // FileMsgEntity defaults in place.
                if (jsonObject.has("name")) {
                    fileMsgEntity.setName(jsonObject.optString("name"));
                }
                if (jsonObject.has("type")) {
                    fileMsgEntity.setMimeType(jsonObject.optString("type"));
                }
                fileMsgEntity.setUrl(jsonObject.optString("url"));
                fileMsgEntity.setFilePath(fileMsgEntity.getUrl());
                fileMsgEntity.setSize(jsonObject.optInt("size"));
                // Read from "setAci", the key extractData2Server writes the private flag to.
                fileMsgEntity.setIsPrivate(jsonObject.optString("setAci"));
                msgEntity.setFileMsg(fileMsgEntity);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.printErrStackTrace(TAG, e, "");
            }
        } else if (msgEntity.getMsgType() == 111) {
            try {
                jsonObject = new JSONObject(msgEntity.getContent());
                // Unlike the opt calls, getInt("length") and getString("thumbnail") throw when the
                // key is missing, which skips attaching the file entity.
                fileMsgEntity.setMsgId(msgEntity.getMsgSvrId());
                //视频URL
                fileMsgEntity.setUrl(jsonObject.optString("url"));
                fileMsgEntity.setFilePath(fileMsgEntity.getUrl());
                //视频大小
                fileMsgEntity.setSize(jsonObject.optInt("size"));
                //视频长度
                fileMsgEntity.setVideoLenght(jsonObject.getInt("length"));
                //缩略图URL
                fileMsgEntity.setVideoThumbnailUrl(jsonObject.getString("thumbnail"));
                // The thumbnail file path starts as its URL, as the main file path does.
                fileMsgEntity.setVideoThumbnailFilePath(fileMsgEntity.getVideoThumbnailUrl());
                //缩略图宽度
                fileMsgEntity.setVideoThumbnailWidth(jsonObject.optInt("thumbnail_width"));
                //缩略图高度
                fileMsgEntity.setVideoThumbnailHeight(jsonObject.optInt("thumbnail_height"));

                msgEntity.setFileMsg(fileMsgEntity);
            } catch (JSONException e) {
                Log.printErrStackTrace(TAG, e, "");
                e.printStackTrace();
            }
        }
        //统一消息
        msgEntity.setContent(GsonUtil.getInstance().toJson(fileMsgEntity));
    }


    public void retryExtractDataFromServer(ChatMsgEntity msgEntity) {
        if (isFileMsg(msgEntity.getMsgType())) {
            msgEntity.getFileMsg();
        }
    }

    /**
     * 消息类型的提取文本内容
     *@param msgEntity ：消息体
     * @return 返回的文本内容
     */
    public String extractText(ChatMsgEntity msgEntity) {
        // Types not listed in supportMsgType come back as the fixed placeholder text, not as their
        // content.
        if (!supportMsgType(msgEntity.getMsgType()))
            return "[不支持的消息]";
        return extractContentText(msgEntity);
    }

    /**
     * 消息提取具体的内容
     *@param msgEntity ：消息体
     * @return ：返回的字符串
     */
    private String extractContentText(ChatMsgEntity msgEntity) {
        // Type 100 content may be plain text or the mention JSON. For {"text":"hi","at_id":[5]}
        // this returns "hi"; plain text fails to parse and is returned as is.
        if (msgEntity.getMsgType() == 100) {
            try {
                JSONObject jsonObject = new JSONObject(msgEntity.getContent());
                if (jsonObject.has("text")) {
                    return jsonObject.optString("text");
                } else {
                    return msgEntity.getContent();
                }
            } catch (JSONException e) {
                return msgEntity.getContent();
            }

        } else if (msgEntity.getMsgType() == 122) {
            // Type 122 content is reduced to a plain-text summary by getHtmlContent.
            return getHtmlContent(msgEntity.getContent());
        } else {
            return msgEntity.getContent();
        }
    }

    /**
     * 提供组件@使用
     */
    public void filterAtSomebody(ChatMsgEntity msgEntity) {
        // Undoes the compress methods for text messages by keeping only the "text" value; a JSON
        // object without "text" becomes "" because of optString.
        if (msgEntity.getMsgType() != 100) {
            return;
        }
        String content = null;
        // Non-JSON content is already plain text and is left alone.
        if (!CommonUtils.getInstance().isJsonFormat(msgEntity.getContent())) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(msgEntity.getContent());
            content = jsonObject.optString("text");
            msgEntity.setContent(content);
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    /**
     * 提供组件@
     *
     * @param list：   被@用户的ID
     * @param msgEntity -
     */
    public void compressText2Json(Set<Long> list, ChatMsgEntity msgEntity) {
        // Example: ids {42, -1001} with content "hi" become {"text":"hi","at_id":[42]}; no
        // "at_all" key is written here. A null or empty set leaves the content plain.
        if (msgEntity.getMsgType() != 100) {
            return;
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        try {
            JSONObject atJsonObj = new JSONObject();
            JSONArray atIDArray = new JSONArray();
            Iterator<Long> iterator = list.iterator();
            while (iterator.hasNext()) {
                // Comparing with the long literal unboxes next, so a null element throws
                // NullPointerException; a JSONException leaves the content unchanged.
                Long next = iterator.next();
                // -1001 表示@所有人，不放入ID列表
                if (next != -1001L) {
                    atIDArray.put(next);
                }
            }
            atJsonObj.put("text", msgEntity.getContent());
            atJsonObj.put("at_id", atIDArray);
            msgEntity.setContent(atJsonObj.toString());
        } catch (JSONException e) {
        }
    }

    private boolean isJson(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * 组件@所有人
     *
     * @param list： 被@的用户的ID
     * @param isAll  -
     * @param msgEntity -
     */
    public void compressAtAllText2Json(Set<Long> list, boolean isAll, ChatMsgEntity msgEntity) {
        // Like compressText2Json, but also writes "at_all" as the string "true" when isAll is set.
        // The set must still be non-empty, or the content stays plain even with isAll.
        if (msgEntity.getMsgType() != 100) {
            return;
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        try {
            JSONObject atJsonObj = new JSONObject();
            JSONArray atIDArray = new JSONArray();
            Iterator<Long> iterator = list.iterator();
            while (iterator.hasNext()) {
                Long next = iterator.next();
                // -1001 表示@所有人，不放入ID列表
                if (next != -1001L) {
                    atIDArray.put(next);
                }
            }
            atJsonObj.put("text", msgEntity.getContent());
            atJsonObj.put("at_id", atIDArray);
            if (isAll) {
                atJsonObj.put("at_all", String.valueOf(isAll));
            }
            msgEntity.setContent(atJsonObj.toString());
        } catch (JSONException e) {
        }
    }

    /**
     * 是否被@所有人
     *  @param list：被@的用户数组
     * @param msgType：消息类型
     * @return 是否能通过
     */
    public boolean isContainsAtAllUser(Set<Long> list, int msgType) {
        // True only for text messages whose set contains -1001, the at-everyone marker that the
        // compress methods leave out of "at_id".
        if (msgType != 100) {
            return false;
        }
        if (list == null || list.isEmpty()) {
            return false;
        }
        Iterator<Long> iterator = list.iterator();
        while (iterator.hasNext()) {
            Long next = iterator.next();
            // Unboxes next, so a null element throws NullPointerException.
            if (next == -1001L) {
                return true;
            }
        }
        return false;
    }

    /**
     * 对所有人组件@
     *
     * @param msgEntity -
     */
    public void compressAtAllText2Json(ChatMsgEntity msgEntity) {

        // Needs no id set: any text message becomes {"text":...,"at_all":"true","at_id":[]}.
        if (msgEntity.getMsgType() != 100) {
            return;
        }

        try {
            JSONObject atJsonObj = new JSONObject();
            JSONArray atIDArray = new JSONArray();
            atJsonObj.put("text", msgEntity.getContent());
            atJsonObj.put("at_all", "true");
            atJsonObj.put("at_id", atIDArray);
            msgEntity.setContent(atJsonObj.toString());
        } catch (JSONException e) {
        }
    }

    /**
     * 支持的消息类型
     *
     * @param msgType：消息类型号
     * @return 是否能通过过滤
     */
    private boolean supportMsgType(int msgType) {
        // Control types are checked with MessageUtils.isCtrlMsgType, not with this class's
        // isCtrlMsgType.
        return (msgType == 100) || (msgType == 101) || (msgType == 102) || (msgType == 111)
                || (msgType == 1) || (msgType == 2) || (msgType == 103)
                || (msgType == 130) || (msgType == 131) || (msgType == 132)
                || (msgType == 122) || MessageUtils.getInstance().isCtrlMsgType(msgType);
    }


    /**
     * 红包消息解析
     *
     * @param msgEntity：消息类
     * @return JSONObject：返回解析后的JSON对象
     */
    public JSONObject parseRedPacket(ChatMsgEntity msgEntity) {
        // Type and content both come from the entity; any type other than 107 or 108 gives null.
        return parseRedPacket(msgEntity.getContent(), msgEntity.getMsgType());
    }

    /**
     * 解析红包
     *
     * @param content：红包文本内容
     * @param msgType：消息类型号
     * @return JSONObject：文本内容的转化
     */
    private JSONObject parseRedPacket(String content, int msgType) {
        String key = null;
        JSONObject redPacket = null;
        try {
            JSONObject json = new JSONObject(content);
            // Type 107 reads the object under key "1" and 108 under key "2"; invalid JSON or a
            // missing key gives null.
            if (msgType == 107) {
                key = String.valueOf(1);
                redPacket = json.optJSONObject(key);
            } else if (msgType == 108) {
                key = String.valueOf(2);
                redPacket = json.optJSONObject(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
        return redPacket;
    }

    /**
     * 编码缩略图，长度不小于3000时返回空串
     * @param thumbImgBytes
     * @return
     */
    private String encodeThumbImgBytes(byte[] thumbImgBytes) {
        // Base64.DEFAULT inserts a line break every 76 characters, and these count toward the 3000
        // limit. Example: 2100 bytes encode to 2800 characters plus 37 breaks, 2837 in all, and
        // are kept; 2300 bytes pass 3000 and give "".
        String result = "";
        try {
            result = Base64.encodeToString(thumbImgBytes, Base64.DEFAULT);
            Log.i(TAG, "缩略图的base64长度：" + result.length());
            if (result.length() < 3000) {
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
        return "";
    }

    /**
     * 解码
     * @param base64Text
     * @return
     */
    private byte[] decodeThumbImgBytes(String base64Text) {
        // Returns null when decoding throws, for example on malformed Base64.
        byte[] data = null;
        try {
            data = Base64.decode(base64Text, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
        return data;
    }

    /**
     * 提取消息摘要
     */
    public String getHtmlContent(String content) {
        // Only JSON with "type" 1 and a non-empty "html" is changed. For
        // {"type":1,"html":"<p>Hi&nbsp;there</p>"} the tags are removed, &nbsp; becomes a space
        // and the result is "Hi there". Any other input, or a parse error, returns the content
        // unchanged.
        if (!TextUtils.isEmpty(content)) {
            String temp;
            try {
                JSONObject htmlObject = new JSONObject(content);
                if (htmlObject.optInt("type") == 1) {
                    temp = htmlObject.getString("html");
                    if (!TextUtils.isEmpty(temp)) {
                        //去除html标签
                        content = temp.replaceAll("<[^>]+>", "");
                        //去除标签后的:&nbsp;
                        content = content.replaceAll("&nbsp;", " ");
                        //删除出来后左右的空格
                        content = content.trim();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.printErrStackTrace(TAG, e, "");
            }

        }
        return content;
    }

    /**
     * True only for conversation type 3; the check for type 0 gives the same false as the final
     * return.
     */
    public boolean isOfficialGroupType(ChatMsgEntity chatMsgEntity) {
        if (chatMsgEntity.getConvType() == 0) {
            return false;
        }
        if (chatMsgEntity.getConvType() == 3) {
            return true;
        }
        return false;
    }

    /**
     * 卡片消息
     */
    public boolean isCardMsg(int msgType) {
        // Only type 130, which createCardMsg uses; 131 and 132 are not counted as cards.
        if (msgType == 130) {
            return true;
        }
        return false;
    }
    /**
     * 是否为控制类型的消息
     */
    public boolean isCtrlMsgType(int cmdType) {
        // A separate list from MessageUtils.isCtrlMsgType, which supportMsgType uses; it includes
        // -1001 and 105.
        if (cmdType == 0
                || cmdType == 1
                || cmdType == 2
                || cmdType == 3
                || cmdType == 4
                || cmdType == 5
                || cmdType == 6
                || cmdType == 7
                || cmdType == 8
                || cmdType == 11
                || cmdType == 12
                || cmdType == 13
                || cmdType == 14
                || cmdType == 15
                || cmdType == 9
                || cmdType == -1001
                || cmdType == 105) {
            return true;
        }
        return false;
    }

    /**
     * 是否为文件类型的消息
     */
    public boolean isFileMsg(int msgType) {
        // Only these four types go through the file JSON handling in extractData2Server and
        // extractDataFromServer.
        if (msgType == 101
                || msgType == 102
                || msgType == 103
                || msgType == 111) {
            return true;
        }
        return false;
    }

    /**
     * 是否是红包提示消息
     */
    public boolean isRedPacketNoticeMsg(int msgType) {
        // Type 108 is also the type whose red packet parseRedPacket reads under key "2".
        if (msgType == 108) {
            return true;
        }
        return false;
    }

    /**
     * 是否打开语音视频功能
     */
    public boolean isStartPlayMsg(int msgType) {
        // Type 18 starts voice or video; isStopPlayMsg checks type 19.
        return (msgType == 18);
    }

    /**
     * 是否关闭语音视频功能
     */
    public boolean isStopPlayMsg(int msgType) {
        // Type 19 stops voice or video, the counterpart of isStartPlayMsg.
        if (msgType == 19) {
            return true;
        }
        return false;
    }

    /**
     * True for exactly four command ids; 1036 and 1040, which the factories above set, are not
     * among them.
     */
    public boolean isSupportCmd(int cmd) {
        return cmd == 5001 || cmd == 4001 || cmd == 5002 || cmd == 1012;

    }
}
