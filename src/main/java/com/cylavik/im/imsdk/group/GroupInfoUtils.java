/*
 * Fetches group details from the remote data source, either one group or a batch, through an
 * asynchronous callback or a blocking call. Each received PullUserGroupBean is merged into a
 * GroupEntity taken from DataManager or newly created. While merging, member rows are written
 * through DBGroupMembersHelper, the group's status is derived and its version is recorded. The
 * finished entity is then stored with putGroupEntity. Every outcome is reported through the one
 * shared mListener, and every call to it is null-checked, so running without a listener only
 * updates the cache and the database.
 */
package com.cylavik.im.imsdk.group;

import com.cylavik.im.imhttplib.callback.RemoteApiCallback;
import com.cylavik.im.imhttplib.response.RemoteResponse;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.imsdk.utils.CommonUtils;
import com.cylavik.im.model.comm.account.AccountUtils;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;
import com.cylavik.im.model.entity.greenEntity.GroupMemberEntity;
import com.cylavik.im.model.remote.RemoteDataSourceManager;
import com.cylavik.im.model.remote.bean.BusinessGroupUserBean;
import com.cylavik.im.model.remote.bean.ImGroupDomainDataBean;
import com.cylavik.im.model.remote.bean.PullUserGroupBean;
import com.cylavik.im.model.utils.GsonUtil;
import com.cylavik.im.wrapper.util.TypeConvert;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds the listener that all pull methods report to; an instance can serve many calls, and each
 * result goes to the same listener.
 */
public class GroupInfoUtils {

    private static final String TAG = "GroupInfoUtils";

    /**
     * Public and may be null; each pull method checks it before every callback, so it can be
     * replaced or cleared between calls.
     */
    public OnGetGroupInfoListener mListener;

    /**
     * Sets the listener that will receive success and failure results for every later pull on this
     * instance.
     */
    public GroupInfoUtils(OnGetGroupInfoListener listener) {
        mListener = listener;
    }

    /**
     * Leaves mListener null; pulls then only refresh DataManager and the member database, with no
     * callback.
     */
    public GroupInfoUtils() {
    }

    /**
     * Asynchronously fetches one group and reports through the callback below. The account domain
     * is sent as a string via string concatenation, and localGroupVersion is passed to the remote
     * call unchanged.
     */
    public void pullOneGroupInfo(String host, String version, String xuuid, final String groupId, String localGroupVersion) {
        RemoteDataSourceManager.getInstance().pullGroupInfo(host,
                AccountUtils.getInstance().getDomain() + "",
                version,
                xuuid,
                groupId,
                localGroupVersion,
                new RemoteApiCallback<PullUserGroupBean>() {
                    // A null body or a blank group id is still reported as success, but with a
                    // null entity, so listeners must handle onGroupInfoSuccess(null).
                    @Override
                    public void onSuccess(PullUserGroupBean data) {
                        //拉取Group信息成功
                        if (data == null) {
                            if (mListener != null) {
                                mListener.onGroupInfoSuccess(null);
                            }
                            return;
                        }
                        // Null or blank ids are judged by CommonUtils.isNull; such a response is
                        // not cached.
                        String groupIdStr = data.getGroupId();
                        if(CommonUtils.getInstance().isNull(groupIdStr)) {
                            if (mListener != null) {
                                mListener.onGroupInfoSuccess(null);
                            }
                            return;
                        }
                        // The cached entity is fetched before conversion, so fields the response
                        // does not carry (for example the member user list when the response lists
                        // no members) keep their earlier values.
                        long gid = TypeConvert.parseLong(groupIdStr);
                        GroupEntity entity = DataManager.getInstance().getGroup(gid);
                        // The id is set only on a new entity; a cached one already has it, and
                        // conversion copies entity.getGroupId() into every member row, so the id
                        // must be set before convertGroupBeanToEntity runs.
                        if(entity==null){
                            entity = new GroupEntity();
                            entity.setGroupId(gid);
                        }
                        // Conversion also writes member rows to the database and sets status and
                        // version, so the log line below shows the new name and status.
                        convertGroupBeanToEntity(data, entity);
                        Log.i(TAG, "群信息groupId=" + groupIdStr + "，群名称=" + entity.getName() + "status=" + entity.getStatus());

                        // The entity is stored only after conversion is complete, so the cache
                        // never holds a half-filled group from this path.
                        DataManager.getInstance().putGroupEntity(entity);
                        if (mListener != null) {
                            mListener.onGroupInfoSuccess(entity);
                        }
                    }

                    // Failure is logged with the requested groupId, which the callback captures
                    // because the parameter is final.
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        //拉取Group信息失败
                        Log.i(TAG, "拉群信息失败：groupId=" + groupId + "，errorCode=" + errorCode + "，errorMsg=" + errorMsg);
                        if (mListener != null) {
                            mListener.onGroupInfoFail(errorCode, errorMsg);
                        }
                    }
                });
    }

    /**
     * Asynchronously fetches several groups in one request. When needRemove is true the cache is
     * not consulted and each group is rebuilt from a fresh entity, so no stale cached fields
     * survive; when false, cached entities are merged like in pullOneGroupInfo.
     */
    public void batchPullGroupInfo(String host, String version, String xuuid, String groupIds, final boolean needRemove) {
        RemoteDataSourceManager.getInstance().pullGroupInfos(host,
                AccountUtils.getInstance().getDomain() + "",
                version,
                xuuid,
                groupIds,
                new RemoteApiCallback<List<PullUserGroupBean>>() {
                    // A null or empty response gives onBatchGroupInfoSuccess(null), which differs
                    // from the empty list sent when every item is skipped or fails.
                    @Override
                    public void onSuccess(List<PullUserGroupBean> data) {
                        //拉取Group信息成功
                        if (data == null || data.isEmpty()) {
                            if (mListener != null) {
                                mListener.onBatchGroupInfoSuccess(null);
                            }
                            return;
                        }
                        // Collects only the entities that were converted and stored successfully,
                        // in response order.
                        List<GroupEntity> list = new ArrayList<>();
                        for (PullUserGroupBean item : data) {
                            // Each item has its own try/catch, so one item that throws during
                            // parsing or conversion is only printed and skipped, and the rest of
                            // the batch is still stored and reported.
                            try {
                                String groupIdStr = item.getGroupId();
                                // Items with a blank group id are dropped without a log line.
                                if(CommonUtils.getInstance().isNull(groupIdStr)) {
                                    continue;
                                }
                                GroupEntity entity = null;
                                if(!needRemove){
                                    entity = DataManager.getInstance().getGroup(TypeConvert.parseLong(groupIdStr));
                                }
                                if (entity == null) {
                                    entity = new GroupEntity();
                                }
                                // Set on both cached and new entities before conversion, because
                                // the member rows built inside conversion take their group id from
                                // the entity.
                                entity.setGroupId(TypeConvert.parseLong(groupIdStr));
                                convertGroupBeanToEntity(item, entity);
                                Log.i(TAG, "群信息groupId=" + groupIdStr + "，群名称=" + entity.getName());
                                DataManager.getInstance().putGroupEntity(entity);
                                list.add(entity);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Called once after the loop, even if the list ended up empty.
                        if (mListener != null) {
                            mListener.onBatchGroupInfoSuccess(list);
                        }
                    }

                    // Batch failures go to onGroupInfoFail, the same callback as single-group
                    // failures, and are not logged here.
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        //拉取Group信息失败
                        if (mListener != null) {
                            mListener.onGroupInfoFail(errorCode, errorMsg);
                        }
                    }
                });
    }

    /**
     * Blocking form of batchPullGroupInfo: it runs on the caller's thread and calls the listener
     * before returning. It differs in reading cached entities through getGroupFromMap and in
     * logging exceptions through xlog as well.
     */
    public void batchPullGroupInfoSync(String host, String version, String xuuid, String groupIds, final boolean isDel) {
        RemoteResponse<List<PullUserGroupBean>> remoteResponse = RemoteDataSourceManager.getInstance()
                .pullGroupInfosSync(host,
                        AccountUtils.getInstance().getDomain() + "",
                        version, xuuid,
                        groupIds);
        // Only an OK response is processed; otherwise its code and message are forwarded to
        // onGroupInfoFail.
        if (remoteResponse.isOK()) {
            //拉取Group信息成功
            if (remoteResponse.getData() == null || remoteResponse.getData().isEmpty()) {
                if (mListener != null) {
                    mListener.onBatchGroupInfoSuccess(null);
                }
                return;
            }
            List<GroupEntity> list = new ArrayList<>();
            // Same per-item flow as the asynchronous batch: skip blank ids, reuse or create the
            // entity, set the id, convert, store, collect.
            for (PullUserGroupBean item : remoteResponse.getData()) {
                try {
                    String groupIdStr = item.getGroupId();
                    if(CommonUtils.getInstance().isNull(groupIdStr)) {
                        continue;
                    }
                    GroupEntity entity = null;
                    // With isDel true the cache lookup is skipped, so each group starts from a new
                    // GroupEntity.
                    if(!isDel){
                        entity = DataManager.getInstance().getGroupFromMap(TypeConvert.parseLong(groupIdStr));
                    }
                    if (entity == null) {
                        entity = new GroupEntity();
                    }
                    entity.setGroupId(TypeConvert.parseLong(groupIdStr));
                    convertGroupBeanToEntity(item, entity);
                    Log.i(TAG, "群信息groupId=" + groupIdStr + "，群名称=" + entity.getName() + "status=" + entity.getStatus());
                    DataManager.getInstance().putGroupEntity(entity);
                    list.add(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Logs the stack trace through xlog in addition to printStackTrace, so a
                    // skipped item leaves a record in the log file.
                    com.tencent.mars.xlog.Log.printErrStackTrace(TAG, e, "");
                }
            }
            // Reported once with the collected list, which may be empty when every item was
            // skipped or failed.
            if (mListener != null) {
                mListener.onBatchGroupInfoSuccess(list);
            }
        } else {
            // The remote code and message are passed through unchanged.
            if (mListener != null) {
                mListener.onGroupInfoFail(remoteResponse.getCode(), remoteResponse.getMessage());
            }
        }
    }

    /**
     * Copies one remote group into the entity and derives its state. Basic fields go first, then
     * business and domain data, then member rows, which are written to the database and the
     * entity, then status, with the version set last. Exited members get their status copied, but
     * current members do not.
     */
    public void convertGroupBeanToEntity(PullUserGroupBean data, GroupEntity entity) {
        entity.setName(data.getGroupName());
        entity.setCategoryName("群组");
        entity.setCreatorId(TypeConvert.parseLong(data.getCreateUser()));
        entity.setGroupOwnerId(TypeConvert.parseLong(data.getGroupOwner()));
        entity.setAvatar(data.getGroupIcon());
        // Announcements equal to exactly "IM" or "公告" are stored as an empty string; null and any
        // other text are stored as received.
        String an = data.getAnnouncement();
        if(an!=null && ("IM".equals(an) || "公告".equals(an))){
            an = "";
        }
        entity.setAnnouncement(an);
        entity.setAtallEnable(data.getAtallEnable());
        entity.setInviteStatus(data.getInviteConfirmStatus());
        entity.setMsgExtra(data.getMessageExtra());
        // Business fields are only overwritten when the response has this object; otherwise a
        // cached entity keeps its earlier values.
        PullUserGroupBean.CSBusinessGroupBean csBusinessGroupBean = data.getCsBusinessGroup();
        if (csBusinessGroupBean != null) {
            entity.setBusinessId(csBusinessGroupBean.getBusinessId());
            entity.setBusinessType(csBusinessGroupBean.getBusinessType());
            entity.setBusinessSceneId(csBusinessGroupBean.getBusinessSceneId());
        }
        // The domain list is kept both as objects and as JSON text, and the label is picked from
        // it. If the list is null or empty, all three stay as they were on the entity.
        List<ImGroupDomainDataBean> imGroupDomainDataBeanList = data.getImGroupDomainDataList();
        if (imGroupDomainDataBeanList != null && !imGroupDomainDataBeanList.isEmpty()) {
            entity.setBusinessInfoList(imGroupDomainDataBeanList);
            entity.setBusinessInfos(GsonUtil.getInstance().toJson(imGroupDomainDataBeanList));
            // For example, with entries for domains 3 and 7 and an account domain of 7, the label
            // of the domain 7 entry is used.
            String label = getLabel(imGroupDomainDataBeanList);
            entity.setGroupLabel(label);
        }

        // Current and exited members are gathered into one set, so both kinds go to the database
        // in a single batch update.
        Set<GroupMemberEntity> list = new CopyOnWriteArraySet<>();
        List<BusinessGroupUserBean> groupUsers = data.getBusinessUserInfos();
        if (groupUsers != null && !groupUsers.isEmpty()) {
            // Ids of current members; this set replaces the entity's user list and is what the
            // status check later tests for the own uid.
            Set<Long> userIds = new CopyOnWriteArraySet<>();
            for (BusinessGroupUserBean bean : groupUsers) {
                GroupMemberEntity groupMemberEntity = new GroupMemberEntity();
                groupMemberEntity.setGroupId(entity.getGroupId());
                groupMemberEntity.setMemberId(TypeConvert.parseLong(bean.getUid()));
                groupMemberEntity.setDomain(bean.getDomain());
                groupMemberEntity.setIcon(bean.getIcon());
                groupMemberEntity.setGroupNickName(bean.getGroupName());
                groupMemberEntity.setBusinessUid(bean.getBusinessUid());
                groupMemberEntity.setClientAppId(bean.getClientAppId());
                groupMemberEntity.setNickname(bean.getBusinessUserName());
                groupMemberEntity.setMuteStatus(bean.getMuteStatus());
                list.add(groupMemberEntity);
                userIds.add(TypeConvert.parseLong(bean.getUid()));
            }
            Log.i(TAG, "groupId=" + data.getGroupId() + ""
                    + "，myUid=" + IMLibManager.getInstance().getUid()
                    + "，isDeleted=" + data.getIsDeleted()
                    + "，是否包含自己:" + (userIds.contains(IMLibManager.getInstance().getUid()) ? "Yes" : "No"));
            // Replaced only when the response lists current members; with none, the entity keeps
            // its previous user list for the status check.
            entity.setUserList(userIds);
        }

        // Exited members are also kept as JSON on the entity, and that field is reset to an empty
        // string when the response lists none.
        List<BusinessGroupUserBean> deleteUsers = data.getExitBusinessUserInfos();
        if (deleteUsers != null && !deleteUsers.isEmpty()) {
            entity.setExitBusinessUserInfos(
                    GsonUtil.getInstance().toJson(deleteUsers));
            for (BusinessGroupUserBean bean : deleteUsers) {
                GroupMemberEntity groupMemberEntity = new GroupMemberEntity();
                groupMemberEntity.setGroupId(entity.getGroupId());
                groupMemberEntity.setMemberId(TypeConvert.parseLong(bean.getUid()));
                groupMemberEntity.setDomain(bean.getDomain());
                groupMemberEntity.setIcon(bean.getIcon());
                groupMemberEntity.setGroupNickName(bean.getGroupName());
                groupMemberEntity.setBusinessUid(bean.getBusinessUid());
                groupMemberEntity.setClientAppId(bean.getClientAppId());
                groupMemberEntity.setNickname(bean.getBusinessUserName());
                groupMemberEntity.setMuteStatus(bean.getMuteStatus());
                groupMemberEntity.setStatus(bean.getStatus());
                list.add(groupMemberEntity);
            }
        } else {
            entity.setExitBusinessUserInfos("");
        }
        // Skipped when both lists are empty, so existing member rows in the database and on the
        // entity are left untouched.
        if (list.size() > 0) {
            // The database is updated first, then the same set is applied to the entity through
            // addAllGroupMembersClear.
            DBGroupMembersHelper.getInstance().updateGroupUsersBatch(entity.getGroupId(), list);
            entity.addAllGroupMembersClear(list);
        }
        // Boolean.parseBoolean gives true only for "true" in any letter case, so null or other
        // text counts as not deleted; isNullList on the entity can also force status 2.
        if (Boolean.parseBoolean(data.getIsDeleted()) || entity.isNullList()) {
            //true是解散群  false群正常
            Log.i(TAG, "解散群groupId=" + entity.getGroupId() + "status=" + entity.getStatus() + "version=" + entity.getGroupVersion());
            entity.setStatus(2);
        }else{
            // The own uid is normalized with TypeConvert before the lookup; status is 1 when it is
            // missing from the user list and 0 when it is present. The logs above print the status
            // and version from before this update.
            if(!entity.getUserList().contains(TypeConvert.normalizeLong(IMLibManager.getInstance().getUid()))){
                //不在群里面，但是群是正常
                Log.i(TAG, "退出群groupId=" + entity.getGroupId() + "status=" + entity.getStatus() + "version=" + entity.getGroupVersion());
                entity.setStatus(1);
            }else{
                entity.setStatus(0);
            }
        }
        // The version is set after status, so the logs in the status branches show the previous
        // version.
        entity.setGroupVersion(TypeConvert.parseLong(data.getGroupVersion()));
    }

    /**
     * Returns the group label of the first non-null entry whose domain equals the current account
     * domain, or an empty string for a null or empty list or when no entry matches.
     */
    private String getLabel(List<ImGroupDomainDataBean> list){
        if(list!=null && list.size()>0){
            for(ImGroupDomainDataBean item : list){
                if(item!=null){
                    long myDoamin = AccountUtils.getInstance().getDomain();
                    if(item.getDomain() == myDoamin){
                        return item.getGroupLabel();
                    }
                }
            }
        }
        // An empty string, not null, so callers can always store the result directly.
        return "";
    }


    /**
     * Blocking form of pullOneGroupInfo: it runs on the caller's thread and converts with
     * convertGroupToEntity instead of convertGroupBeanToEntity.
     */
    public void pullOneGroupInfoSync(String host, String version, String xuuid, final String groupId, String localGroupVersion) {
        RemoteResponse<PullUserGroupBean> data = RemoteDataSourceManager.getInstance().pullGroupInfoSync(host,
                AccountUtils.getInstance().getDomain() + "",
                version,
                xuuid,
                groupId,
                localGroupVersion);
        // A null response is reported with code -2 and a fixed message, and a non-OK response with
        // its own code and message; both end the call without touching the cache.
        if (data == null || !data.isOK()) {
            Log.i(TAG, "拉群信息失败：groupId=" + groupId + "，errorCode=" + data + "，errorMsg=" + data);
            if (mListener != null) {
                if (data == null) {
                    mListener.onGroupInfoFail(-2, "Null response error!");
                } else {
                    mListener.onGroupInfoFail(data.getCode(), data.getMessage());
                }
            }
            return;
        }
        // As in the asynchronous form, missing data or a blank group id becomes
        // onGroupInfoSuccess(null) and nothing is cached.
        PullUserGroupBean pullUserGroupBean = data.getData();
        if (pullUserGroupBean == null) {
            if (mListener != null) {
                mListener.onGroupInfoSuccess(null);
            }
            return;
        }
        String groupIdStr = pullUserGroupBean.getGroupId();
        if(CommonUtils.getInstance().isNull(groupIdStr)) {
            if (mListener != null) {
                mListener.onGroupInfoSuccess(null);
            }
            return;
        }
        long gid = TypeConvert.parseLong(groupIdStr);
        // The cached entity is merged into, and the id is set only on a new entity, before
        // conversion copies it into the member rows.
        GroupEntity entity = DataManager.getInstance().getGroup(gid);
        if(entity == null){
            entity = new GroupEntity();
            entity.setGroupId(gid);
        }
        // The entity is converted completely before being stored and reported.
        convertGroupToEntity(pullUserGroupBean, entity);
        Log.i(TAG, "群信息groupId=" + groupIdStr + "，群名称=" + entity.getName() + "status=" + entity.getStatus());

        DataManager.getInstance().putGroupEntity(entity);
        if (mListener != null) {
            mListener.onGroupInfoSuccess(entity);
        }
    }

    /**
     * Nearly the same as convertGroupBeanToEntity. Here current members also receive their status
     * from the response, and the exited-member JSON field on the entity is never set or cleared.
     * Changes to shared rules such as announcement filtering, status derivation and version order
     * must be made in both methods.
     */
    public void convertGroupToEntity(PullUserGroupBean data, GroupEntity entity) {
        entity.setName(data.getGroupName());
        entity.setCategoryName("群组");
        entity.setCreatorId(TypeConvert.parseLong(data.getCreateUser()));
        entity.setGroupOwnerId(TypeConvert.parseLong(data.getGroupOwner()));
        entity.setAvatar(data.getGroupIcon());
        String an = data.getAnnouncement();
        if(an!=null && ("IM".equals(an) || "公告".equals(an))){
            an = "";
        }
        entity.setAnnouncement(an);
        entity.setAtallEnable(data.getAtallEnable());
        entity.setInviteStatus(data.getInviteConfirmStatus());
        entity.setMsgExtra(data.getMessageExtra());
        PullUserGroupBean.CSBusinessGroupBean csBusinessGroupBean = data.getCsBusinessGroup();
        if (csBusinessGroupBean != null) {
            entity.setBusinessId(csBusinessGroupBean.getBusinessId());
            entity.setBusinessType(csBusinessGroupBean.getBusinessType());
            entity.setBusinessSceneId(csBusinessGroupBean.getBusinessSceneId());
        }
        List<ImGroupDomainDataBean> imGroupDomainDataBeanList = data.getImGroupDomainDataList();
        if (imGroupDomainDataBeanList != null && !imGroupDomainDataBeanList.isEmpty()) {
            entity.setBusinessInfoList(imGroupDomainDataBeanList);
            entity.setBusinessInfos(GsonUtil.getInstance().toJson(imGroupDomainDataBeanList));
            String label = getLabel(imGroupDomainDataBeanList);
            entity.setGroupLabel(label);
        }

        // Holds current and exited members for one database batch; it stays empty when the
        // response lists neither.
        Set<GroupMemberEntity> list = new CopyOnWriteArraySet<>();
        List<BusinessGroupUserBean> groupUsers = data.getBusinessUserInfos();
        if (groupUsers != null && !groupUsers.isEmpty()) {
            Set<Long> userIds = new CopyOnWriteArraySet<>();
            for (BusinessGroupUserBean bean : groupUsers) {
                GroupMemberEntity groupMemberEntity = new GroupMemberEntity();
                groupMemberEntity.setGroupId(entity.getGroupId());
                groupMemberEntity.setMemberId(TypeConvert.parseLong(bean.getUid()));
                groupMemberEntity.setDomain(bean.getDomain());
                groupMemberEntity.setIcon(bean.getIcon());
                groupMemberEntity.setGroupNickName(bean.getGroupName());
                groupMemberEntity.setBusinessUid(bean.getBusinessUid());
                groupMemberEntity.setClientAppId(bean.getClientAppId());
                groupMemberEntity.setNickname(bean.getBusinessUserName());
                groupMemberEntity.setMuteStatus(bean.getMuteStatus());
                // Unlike convertGroupBeanToEntity, current members also keep the status the server
                // sent.
                groupMemberEntity.setStatus(bean.getStatus());
                userIds.add(TypeConvert.parseLong(bean.getUid()));
                list.add(groupMemberEntity);
            }
            Log.i(TAG, "groupId=" + data.getGroupId() + ""
                    + "，myUid=" + IMLibManager.getInstance().getUid()
                    + "，isDeleted=" + data.getIsDeleted()
                    + "，是否包含自己:" + (userIds.contains(IMLibManager.getInstance().getUid()) ? "Yes" : "No"));
            entity.setUserList(userIds);
        }

        // Exited members are only added to the member set; with none, the entity's stored
        // exited-member text is left as it was.
        List<BusinessGroupUserBean> deleteUsers = data.getExitBusinessUserInfos();
        if (deleteUsers != null && !deleteUsers.isEmpty()) {
            for (BusinessGroupUserBean bean : deleteUsers) {
                GroupMemberEntity groupMemberEntity = new GroupMemberEntity();
                groupMemberEntity.setGroupId(entity.getGroupId());
                groupMemberEntity.setMemberId(TypeConvert.parseLong(bean.getUid()));
                groupMemberEntity.setDomain(bean.getDomain());
                groupMemberEntity.setIcon(bean.getIcon());
                groupMemberEntity.setGroupNickName(bean.getGroupName());
                groupMemberEntity.setBusinessUid(bean.getBusinessUid());
                groupMemberEntity.setClientAppId(bean.getClientAppId());
                groupMemberEntity.setNickname(bean.getBusinessUserName());
                groupMemberEntity.setMuteStatus(bean.getMuteStatus());
                groupMemberEntity.setStatus(bean.getStatus());
                list.add(groupMemberEntity);
            }
        }
        // Database first, then the entity, and both are skipped when no members were listed.
        if (list.size() > 0) {
            DBGroupMembersHelper.getInstance().updateGroupUsersBatch(entity.getGroupId(), list);
            entity.addAllGroupMembersClear(list);
        }
        // Same status rule: 2 when deleted or when isNullList is true, otherwise 1 or 0 depending
        // on whether the normalized own uid is in the user list.
        if (Boolean.parseBoolean(data.getIsDeleted()) || entity.isNullList()) {
            //true是解散群  false群正常

            Log.i(TAG, "解散群groupId=" + entity.getGroupId() + "status=" + entity.getStatus() + "version=" + entity.getGroupVersion());
            entity.setStatus(2);
        }else{
            // The user list may still be the cached one when this response listed no current
            // members.
            if(!entity.getUserList().contains(TypeConvert.normalizeLong(IMLibManager.getInstance().getUid()))){
                //不在群里面，但是群是正常
                Log.i(TAG, "退出群groupId=" + entity.getGroupId() + "status=" + entity.getStatus() + "version=" + entity.getGroupVersion());
                entity.setStatus(1);
            }else{
                entity.setStatus(0);
            }
        }
        // The version is set last, after the status logs have printed the old value.
        entity.setGroupVersion(TypeConvert.parseLong(data.getGroupVersion()));
    }

    /**
     * Callback contract for every pull method on this class; it is invoked on whichever thread
     * delivers the remote result, or on the caller's thread for the blocking methods.
     */
    public interface OnGetGroupInfoListener {
        /**
         * Receives the stored entity, or null when the response had no data or a blank group id.
         */
        void onGroupInfoSuccess(GroupEntity group);
        /**
         * Receives null for an empty response, otherwise the list of groups that converted
         * successfully, which may be empty.
         */
        void onBatchGroupInfoSuccess(List<GroupEntity> groupList);

        /**
         * Shared by single and batch pulls; the blocking single pull uses -2 for a null response.
         */
        void onGroupInfoFail(int errorCode, String errorMsg);
    }
}
