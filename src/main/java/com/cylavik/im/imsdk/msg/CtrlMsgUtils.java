/*
 * Takes control messages, which change conversations or groups rather than carry chat text, and
 * acts on them by message type. handleCtrlMsg is the entry point: it may register a conversation
 * or update a group's stored status, and then always runs convertContent to rewrite the displayed
 * content. The parse helpers read member uids or names from either a JSON object with a members
 * list or an older array or comma-separated form. dealMaskGroup packs the sender's and other
 * members' text positions into the message's maskGroup JSON.
 */
package com.cylavik.im.imsdk.msg;

import android.text.TextUtils;

import com.cylavik.im.imsdk.conv.ConversationManager;
import com.cylavik.im.imsdk.group.GroupMemberUtils;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.CtrlBean;
import com.cylavik.im.model.entity.MemberBean;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.model.local.greenopt.util.GroupDaoUtil;
import com.cylavik.im.model.utils.GsonUtil;
import com.cylavik.im.wrapper.util.TypeConvert;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 控制消息处理工具类
 */

public final class CtrlMsgUtils {
    private static final String TAG = "CtrlMsgUtils";

    /**
     * Private so the only instance is the one built by CtrlMsgManagerHolder.
     */
    private CtrlMsgUtils(){};

    public static CtrlMsgUtils getInstance() {
        // The holder class is loaded only on the first call, so the single instance is created
        // lazily and the JVM's class initialisation makes that creation thread-safe.
        return CtrlMsgManagerHolder.sInstance;
    }

    /**
     * Null input is ignored. The content rewrite runs after the type handling for every type, and
     * its exceptions are swallowed so a bad payload cannot break the caller.
     */
    public void handleCtrlMsg(ChatMsgEntity messageBean){
        if(null == messageBean){
            return;
        }
        if (messageBean.getMsgType() == 29) {
            // Types 29 and 30 take the same action: the conversation is registered with
            // ConversationManager using type argument 2 and an empty string.
            ConversationManager.getInstance().addOneConversation(messageBean.getConvId(), 2, "");
        }else if (messageBean.getMsgType() == 30) {
            ConversationManager.getInstance().addOneConversation(messageBean.getConvId(), 2, "");
        }else if (messageBean.getMsgType() == 31
                || messageBean.getMsgType() == 3) {
                // For type 31 preHandlerGroupMsgs only parses the uid list, because its status
                // updates cover types 3 and 2 alone.
                getInstance().preHandlerGroupMsgs(messageBean);
        }
        try {
            getInstance().convertContent(messageBean);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * showHint为true时，用hint替换消息content
     *
     * @param messageBean
     */
    public void convertContent(ChatMsgEntity messageBean) {
        Log.i(TAG, "Ctrl msg content: " + messageBean.getContent());
        // Only type 36 is rewritten. All other types keep their content unchanged.
        switch (messageBean.getMsgType()) {
            case 36:
                String temp = messageBean.getContent();
                if (TextUtils.isEmpty(temp)) {
                    return;
                }
                try {
                    JSONObject messageObj = new JSONObject(temp);
                    // For example, {"showHint":true,"hint":"X"} replaces the content with "X". If
                    // the content is not valid JSON, or showHint is false or missing, the content
                    // stays as it was.
                    if (messageObj.optBoolean("showHint")) {
                        messageBean.setContent(messageObj.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.printErrStackTrace(TAG, e, "");
                }
                break;
            default:
                break;
        }
    }

    /** 获取操作后的消息uids,兼容老json格式*/
    public List<Long> parse2IdFromKeweiJson(String content) {
        // Null or empty content gives a new empty list, not null. The format is chosen by its
        // characters: any "{" means the members object form, otherwise the older forms are used.
        if(TextUtils.isEmpty(content)){
            return new ArrayList<>();
        }
        if(content.contains("{")){
            return newCtrlParse(content);
        }else{
            return oldCtrlParse(content);
        }
    }

    private List<Long> oldCtrlParse(String content){
        List<Long> uidEntityList = new ArrayList<>();

        // 兼容逗号分隔的旧格式
        if (!content.contains("[")) {
            // For example, "12,34" becomes [12, 34]. A piece whose parse throws is logged and
            // skipped, so the others are still returned.
            String[] members = content.split(",");
            for(String uid : members){
                try {
                    uidEntityList.add(TypeConvert.parseLong(uid));
                }catch (Exception e){
                    e.printStackTrace();
                    Log.printErrStackTrace(TAG, e, "");
                }
            }
            return uidEntityList;
        }

        // Wrapping a bare array such as "[1,2]" in an object lets JSONObject parse it, giving
        // {data:[1,2]} and then [1, 2].
        content = "{data:" + content + "}";
        try {
            JSONObject msg = new JSONObject(content);
            JSONArray data = msg.optJSONArray("data");
            for (int j = 0; j < data.length(); j++) {
                uidEntityList.add(TypeConvert.parseLong(data.getString(j)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
        return uidEntityList;
    }

    private List<Long> newCtrlParse(String content){
        List<Long> uidList = new ArrayList<>();
        try{
            // The list is filled as the members are read, so an exception part-way still returns
            // the uids added before it.
            CtrlBean ctrlMemberBean = GsonUtil.getInstance().toBean(content, CtrlBean.class);
            if(null != ctrlMemberBean
                    && null != ctrlMemberBean.getMembers()
                    && ctrlMemberBean.getMembers().size() > 0){
                for(MemberBean memberBean : ctrlMemberBean.getMembers()){
                    uidList.add(TypeConvert.parseLong(memberBean.getUid()));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.i(TAG,"",e);
        }
        return uidList;
    }

    /**
     * 解析json中字段返回名称字符串
     * @param chatMsgEntity ChatMsgEntity
     * @return String
     */
    private String parseNameFromJson(ChatMsgEntity chatMsgEntity){
        // Content without "{" has no member names to read, so the older formats give an empty
        // string.
        if(null == chatMsgEntity || TextUtils.isEmpty(chatMsgEntity.getContent())){
            return "";
        }
        if(chatMsgEntity.getContent().contains("{")){
            return newParseName(chatMsgEntity);
        }else{
            return "";
        }
    }

    private String newParseName(ChatMsgEntity chatMsgEntity){
        List<String> nameList = new ArrayList<>();
        try{
            CtrlBean ctrlMemberBean = GsonUtil.getInstance().toBean(chatMsgEntity.getContent(),
                    CtrlBean.class);
            if (null != ctrlMemberBean
                    && null != ctrlMemberBean.getMembers()
                    && ctrlMemberBean.getMembers().size() > 0) {
                for (MemberBean memberBean : ctrlMemberBean.getMembers()) {
                    // A member whose uid equals the logged-in user's uid is shown as "你" instead
                    // of by name.
                    if (memberBean.getUid().equals(IMLibManager.getInstance().getUid())) {
                        nameList.add("你");
                    } else {
                        nameList.add(memberBean.getUserName());
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.i(TAG,"",e);
        }
        // For example, members me and Bob give "你、Bob". No members or a parse failure gives "".
        return TextUtils.join("、", nameList);
    }

    /**
     * 对群解散和退群消息特殊处理，更新群状态
     *
     * @param messageBean
     */
    public void preHandlerGroupMsgs(ChatMsgEntity messageBean) {
        // The uid list is parsed before the type check because only the type 2 branch uses it.
        List<Long> indexArray = parse2IdFromKeweiJson(messageBean.getContent());
        if (messageBean.getMsgType() == 3) {
            //更新DB状态为解散状态
            GroupEntity chatGroupEntity = DataManager.getInstance().getGroup(messageBean.getConvId());
            if (null != chatGroupEntity) {
                Log.i(TAG, "解散groupId==" + chatGroupEntity.getGroupId() + ",status==" + chatGroupEntity.getStatus());
                chatGroupEntity.setStatus(2);
                // The status is written to the database at once so that later reads of the group
                // see it.
                GroupDaoUtil.update(chatGroupEntity);
            }
            // The event is sent even when the group is not found locally.
            LocalEventManager.getInstance().sendEvent(268435474);
        } else if (messageBean.getMsgType() == 2) {
            GroupEntity chatGroupEntity = DataManager.getInstance().getGroup(messageBean.getConvId());
            // Only the current user's own leave takes this path. Leaves by other members go to
            // checkGroupMemberWhenMultiCall instead.
            if (indexArray.contains(IMLibManager.getInstance().getUid())) {
                if (null != chatGroupEntity) {
                    Log.i(TAG, "退群groupId==" + chatGroupEntity.getGroupId() + ",status==" + chatGroupEntity.getStatus());
                    //从群成员缓存列表移除，并设置为退群状态
                    GroupMemberUtils.getInstance().removeMembersFromList(indexArray, chatGroupEntity);
                    chatGroupEntity.setStatus(1);
                    //更新db
                    GroupDaoUtil.update(chatGroupEntity);
                }
                LocalEventManager.getInstance().sendEvent(268435474);
            } else {
                if (null != chatGroupEntity) {
                    checkGroupMemberWhenMultiCall(chatGroupEntity.getGroupId(), indexArray);
                }
            }
        }
    }

    public void checkGroupMemberWhenMultiCall(long groupId,List<Long> uids){
    }
    /**
     * 将发送者和其他成员的位置信息以json形式存入maskGroup
     *
     * @param entity ChatMsgEntity对象实体
     */
    public void dealMaskGroup(ChatMsgEntity entity ,int senderS, int senderE, long senderId,
                              int otherS, int otherE, String otherIds){
        // Passes 0 for otherStart and otherEnd, so both keys are still present in the stored JSON.
        dealMaskGroup(entity,senderS,senderE,senderId,otherS,otherE,otherIds,0,0);
    }
    /**
     * 将发送者和其他成员的位置信息以json形式存入maskGroup
     *
     * @param entity ChatMsgEntity对象实体
     */
    public void dealMaskGroup(ChatMsgEntity entity,int senderS, int senderE, long senderId,
            int otherS, int otherE, String otherIds,
                              int otherStart, int otherEnd) {
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("senderS", senderS);
            jsonObject.put("senderE", senderE);
            jsonObject.put("senderId", senderId);
            jsonObject.put("otherS", otherS);
            jsonObject.put("otherE", otherE);
            jsonObject.put("otherIds", otherIds);
            jsonObject.put("otherStart",otherStart);
            jsonObject.put("otherEnd",otherEnd);
            // The object has all eight keys, stored as one string. If building it throws,
            // maskGroup is left untouched.
            entity.setMaskGroup(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    private static class CtrlMsgManagerHolder {
        private static CtrlMsgUtils sInstance = new CtrlMsgUtils();
    }
}
