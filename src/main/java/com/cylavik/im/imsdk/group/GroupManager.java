/*
 * Refreshes group info from the server and answers status and business-data questions about groups
 * held in the DataManager cache. pullGroupInfo posts its work to the main looper, reads the cached
 * group version and sends one request through GroupInfoUtils. On success it creates or updates the
 * matching conversation before notifying IPullGroupCallBack. pullGroupInfoSync runs a similar pull
 * on a ThreadPoolUtils thread and posts the caller's callback back to the main thread. The status
 * checks compare the cached group's status with GROUP_EXITED (1) and GROUP_DELETED (2).
 */
package com.cylavik.im.imsdk.group;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.imsdk.conv.ConversationManager;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.imsdk.utils.CommonUtils;
import com.cylavik.im.model.comm.account.AccountUtils;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;
import com.cylavik.im.model.entity.greenEntity.GroupMemberEntity;
import com.cylavik.im.model.local.util.ThreadPoolUtils;
import com.cylavik.im.model.remote.bean.ImGroupDomainDataBean;
import com.cylavik.im.wrapper.util.TypeConvert;
import com.tencent.mars.xlog.Log;

import java.util.List;
import java.util.Set;

public class GroupManager {

    //群被解散
    public static final int GROUP_DELETED = 2;
    //我被移出群
    public static final int GROUP_EXITED = 1;

    private static final String TAG = "GroupManager";

    private GroupManager() {
    }

    /**
     * Lazy holder idiom: the instance is built when SingletonHolder is first loaded, on the first
     * getInstance call, and class initialization makes that happen once.
     */
    public static GroupManager getInstance() {
        return SingletonHolder.sInstance;
    }

    private static class SingletonHolder {
        public static final GroupManager sInstance = new GroupManager();
    }

    /**
     * Delegates with no callback and without forcing, so the cached version is sent and a failure
     * shows a toast.
     */
    public void pullGroupInfo(final long convId) {
        pullGroupInfo(convId, null);
    }

    public void pullGroupInfo(final long convId, IPullGroupCallBack pullGroupCallBack) {
        pullGroupInfo(convId, false, pullGroupCallBack);
    }

    /**
     * True only when a cached group exists and its owner id equals the current uid parsed as a
     * long; a null owner id counts as 0.
     */
    public boolean isGroupOwner(long convId) {
        GroupEntity groupEntity = DataManager.getInstance().getGroup(convId);
        if (groupEntity == null) {
            return false;
        }
        long owner = 0;
        if (groupEntity.getGroupOwnerId() != null) {
            owner = groupEntity.getGroupOwnerId();
        }
        if (owner == TypeConvert.parseLong(IMLibManager.getInstance().getUid())) {
            return true;
        }
        return false;
    }

    /**
     * 主动拉取群信息
     */
    public void pullGroupInfo(final long convId, final boolean isNeedPull, final IPullGroupCallBack pullGroupCallBack) {

        Log.i(TAG, "调用pullGroupInfo " + CommonUtils.getInstance().convertToTime(System.currentTimeMillis())
                + ",convId==" + convId);
        // Everything below, including the cache read and the request call, runs later on the main
        // thread, so this method returns before any request starts.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {

                GroupEntity groupEntity = DataManager.getInstance().getGroup(convId);
                // A group missing from the cache sends version 0, and isNeedPull sends 0 in place
                // of the cached version as well.
                long localVersion = groupEntity == null ? 0 : groupEntity.getGroupVersion();
                if (isNeedPull) {
                    localVersion = 0;
                }

                String uid = IMLibManager.getInstance().getUid();
                String version = AccountUtils.getInstance().getClientVersion();
                // addAndGet(1) on the shared counter gives each request a new id; for example 41
                // becomes 42 and "42" is sent.
                String taskId = "" + AccountUtils.getInstance().taskId4Http.addAndGet(1);
                String groupIdStr = TypeConvert.longToString(convId);
                // 向服务器请求数据
                GroupInfoUtils groupInfoUtils = new GroupInfoUtils(new GroupInfoUtils.OnGetGroupInfoListener() {
                    @Override
                    public void onGroupInfoSuccess(GroupEntity groupEntity) {
                        // A null result returns here without calling pullGroupCallBack, so the
                        // caller gets neither onSuccess nor onFail.
                        if (groupEntity == null) {
                            return;
                        }
                        // The conversation is looked up by the returned group's id: a missing one
                        // is created from the group, an existing one updated, and this happens
                        // before the callback so callers see the refreshed conversation.
                        ConversationEntity conversationEntity = DataManager.getInstance().getConversation(groupEntity.getGroupId());
                        if (conversationEntity == null) {
                            ConversationManager.getInstance().createConversationByPeer(groupEntity);
                        } else {
                            ConversationManager.getInstance().updateConversation(groupEntity, true);
                        }

                        if (pullGroupCallBack != null) {
                            pullGroupCallBack.onSuccess();
                        }
                    }

                    @Override
                    public void onBatchGroupInfoSuccess(List<GroupEntity> groupList) {
                    }

                    @Override
                    public void onGroupInfoFail(int errorCode, String message) {
                        // The callback fires before the toast is built, whatever the message says.
                        if (pullGroupCallBack != null) {
                            pullGroupCallBack.onFail();
                        }

                        // Toast text is capped at 25 characters: a 40-character message keeps only
                        // its first 25.
                        if (message.length() > 25) {
                            message = message.substring(0, 25);
                        }
                        // Forced pulls fail without a toast; only ordinary pulls show one.
                        if (!isNeedPull) {
                            Toast.makeText(IMLibManager.getInstance().getApplication(), message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // A negative cached version is sent as 0; otherwise the cached or forced value
                // goes as a decimal string.
                groupInfoUtils.pullOneGroupInfo(uid, version, taskId, groupIdStr, (localVersion >= 0 ? localVersion : 0) + "");
            }
        });
    }

    /**
     * Status 1 means the current user left or was removed; a group missing from the cache reads as
     * not exited.
     */
    public boolean isGroupExited(long convId) {
        GroupEntity groupEntity = DataManager.getInstance().getGroup(convId);
        return isGroupExited(groupEntity);
    }

    public boolean isGroupExited(GroupEntity groupEntity) {
        if (groupEntity == null) {
            return false;
        }
        if (groupEntity.getStatus() == GROUP_EXITED) {
            return true;
        }
        return false;
    }

    public boolean isGroupDeleted(long convId) {
        GroupEntity groupEntity = DataManager.getInstance().getGroup(convId);
        return isGroupDeleted(groupEntity);
    }

    /**
     * Status 2 means the group was dissolved; a null group reads as not deleted.
     */
    public boolean isGroupDeleted(GroupEntity groupEntity) {
        if (groupEntity == null) {
            return false;
        }
        if (groupEntity.getStatus() == GROUP_DELETED) {
            return true;
        }
        return false;
    }

    /**
     * Returns the businessData of the first non-null entry whose domain equals the account's
     * domain, or "" when the group is null or nothing matches.
     */
    public String getBusinessData(GroupEntity groupEntity) {
        if (groupEntity == null) {
            return "";
        }
         List<ImGroupDomainDataBean> imGroupDomainDataBeanList = groupEntity.getBusinessInfoList();
         // When the parsed list is absent or empty, the raw businessInfos JSON is parsed here; the
         // result stays local and is not stored on the entity, unlike in
         // isNeedForcePullGroupInfos.
         if (imGroupDomainDataBeanList == null || imGroupDomainDataBeanList.isEmpty()) {
             String businessInfos = groupEntity.getBusinessInfos();
             if (!TextUtils.isEmpty(businessInfos)) {
                 imGroupDomainDataBeanList = JSON.parseArray(businessInfos, ImGroupDomainDataBean.class);
             }
         }
        if (imGroupDomainDataBeanList != null && !imGroupDomainDataBeanList.isEmpty()) {
            for (ImGroupDomainDataBean bean: imGroupDomainDataBeanList) {
                if (bean != null && AccountUtils.getInstance().getDomain() == bean.getDomain()) {
                    return bean.getBusinessData();
                }
            }
        }
        return "";
    }

    /**
     * 气泡页面调用,在线程池中同步拉取群信息
     */
    public void pullGroupInfoSync(final long convId, final IPullGroupCallBack pullGroupCallBack) {
        Log.i(TAG, "气泡页调用pullGroupInfo " + CommonUtils.getInstance().convertToTime(System.currentTimeMillis())
                + ",convId==" + convId);
        // Created on the calling thread but bound to the main looper, so the pool thread can post
        // the caller's callback to the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        ThreadPoolUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Any exception thrown while building or sending the request is caught and
                // printed, and no callback is invoked in that case.
                try {
                    GroupEntity groupEntity = DataManager.getInstance().getGroup(convId);
                    long localVersion = groupEntity == null ? 0 : groupEntity.getGroupVersion();
                    if (isNeedForcePullGroupInfos(groupEntity)) {
                        localVersion = 0;
                    }
                    // 会话名为空或为默认群聊名称时全量拉取
                    ConversationEntity conversationEntity = DataManager.getInstance().getConversation(convId);
                    if (conversationEntity == null || CommonUtils.getInstance().isNull(conversationEntity.getConvName())
                            || "群聊".equals(conversationEntity.getConvName())) {
                        localVersion = 0;
                    }

                    String uid = IMLibManager.getInstance().getUid();
                    String version = AccountUtils.getInstance().getClientVersion();
                    String taskId = "" + AccountUtils.getInstance().taskId4Http.addAndGet(1);
                    String groupIdStr = TypeConvert.longToString(convId);
                    // 向服务器请求数据
                    GroupInfoUtils groupInfoUtils = new GroupInfoUtils(new GroupInfoUtils.OnGetGroupInfoListener() {
                        @Override
                        public void onGroupInfoSuccess(GroupEntity groupEntity) {
                            if (groupEntity == null) {
                                return;
                            }
                            // The conversation create or update runs on whatever thread
                            // GroupInfoUtils calls this listener from; only pullGroupCallBack is
                            // moved to the main thread.
                            ConversationEntity conversationEntity = DataManager.getInstance().getConversation(groupEntity.getGroupId());
                            if (conversationEntity == null) {
                                ConversationManager.getInstance().createConversationByPeer(groupEntity);
                            } else {
                                ConversationManager.getInstance().updateConversation(groupEntity, true);
                            }

                            if (handler != null) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (pullGroupCallBack != null) {
                                            pullGroupCallBack.onSuccess();
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onGroupInfoFail(int errorCode, String message) {
                            if (handler != null) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (pullGroupCallBack != null) {
                                            pullGroupCallBack.onFail();
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onBatchGroupInfoSuccess(List<GroupEntity> groupList) {
                        }
                    });
                    groupInfoUtils.pullOneGroupInfoSync(uid, version, taskId, groupIdStr, "0");
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns true when the group is null, has no members in memory or in the database, has empty
     * businessInfos, has no business list after parsing, or its first entry is null; any exception
     * also yields true.
     */
    private boolean isNeedForcePullGroupInfos(GroupEntity groupEntity) {
        if (groupEntity == null) {
            return true;
        }
        try {
            // 判断群成员是否为空
            Set<GroupMemberEntity> memberEntities = GroupMemberUtils.getInstance().getAllGroupMembers(groupEntity);
            if (memberEntities == null || memberEntities.isEmpty()) {
                return true;
            }
            // 判断子创建群信息的json是否为空
            if (CommonUtils.getInstance().isNull(groupEntity.getBusinessInfos())) {
                return true;
            }
            // 判断子创建群的json数组是否转化成bean,若为空,重新转化
            List<ImGroupDomainDataBean> imGroupDomainDataBeanList = groupEntity.getBusinessInfoList();
            if (imGroupDomainDataBeanList == null || imGroupDomainDataBeanList.isEmpty()) {
                String businessInfos = groupEntity.getBusinessInfos();
                if (!CommonUtils.getInstance().isNull(businessInfos)) {
                    imGroupDomainDataBeanList = JSON.parseArray(businessInfos, ImGroupDomainDataBean.class);
                    // Stores the parsed list on the entity, so later readers that check
                    // getBusinessInfoList first can skip parsing.
                    groupEntity.setBusinessInfoList(imGroupDomainDataBeanList);
                }
            }
            // 判断businessInfoList 是否为空
            if (imGroupDomainDataBeanList == null || imGroupDomainDataBeanList.isEmpty()) {
                return true;
            }
            // Only the first entry is checked: a list like [null, bean] gives true, while [bean,
            // null] gives false.
            return imGroupDomainDataBeanList.get(0) == null;
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
        return true;
    }
}
