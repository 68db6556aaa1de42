/*
 * Runs after the conversation list is pulled. It joins the ids of the group conversations into one
 * comma-separated string and sends a single batch request through GroupInfoUtils. For each
 * returned group, the listener creates the group's conversation or copies the group's name and
 * avatar into the existing one. The list view refreshes once per batch, not once per group.
 * Failures are only logged. The singleton keeps no state between calls.
 */
package com.cylavik.im.imsdk.group;

import android.text.TextUtils;

import com.cylavik.im.imsdk.conv.ConversationManager;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.comm.account.AccountUtils;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;
import com.tencent.mars.xlog.Log;

import java.util.List;

/**
 * After the conversation pull: fetches the group info of the group conversations in one batch
 * request, then creates or refreshes their conversations from it.
 */
public class PullGroupInfoUtils {

    private static final String TAG = "PullGroupInfoUtils";
    /** convType of a group conversation. */
    private static final int CONV_TYPE_GROUP = 2;

    private PullGroupInfoUtils() {
    }

    public static PullGroupInfoUtils getInstance() {
        return PullGroupInfoUtilsHolder.sInstance;
    }

    private static class PullGroupInfoUtilsHolder {
        private static final PullGroupInfoUtils sInstance = new PullGroupInfoUtils();
    }

    /**
     * Pulls the info of the group conversations in the list (other conversations are skipped).
     */
    public void firstPullGroupsListInfo(List<ConversationEntity> convList) {
        if (convList == null || convList.isEmpty()) {
            return;
        }
        // The comma goes before every id but the first. For example, conversations 101 (group), 55
        // (one-to-one) and 202 (group) give "101,202"; ids that are not positive are skipped.
        StringBuilder groupIds = new StringBuilder();
        for (ConversationEntity conv : convList) {
            if (conv != null && conv.getConvType() == CONV_TYPE_GROUP && conv.getConvId() > 0) {
                if (groupIds.length() > 0) {
                    groupIds.append(",");
                }
                groupIds.append(conv.getConvId());
            }
        }
        // A list with no group conversation sends no request at all.
        if (groupIds.length() == 0) {
            return;
        }
        Log.i(TAG, "firstPullGroupsListInfo groupIds=" + groupIds);
        GroupInfoUtils groupInfoUtils = new GroupInfoUtils(new GroupInfoUtils.OnGetGroupInfoListener() {
            // Single-group results are not used by this batch pull and are ignored.
            @Override
            public void onGroupInfoSuccess(GroupEntity groupEntity) {
            }

            @Override
            public void onBatchGroupInfoSuccess(List<GroupEntity> groupList) {
                if (groupList == null) {
                    return;
                }
                for (GroupEntity groupEntity : groupList) {
                    if (groupEntity == null) {
                        continue;
                    }
                    // A group missing from DataManager gets a new, shown conversation. A present
                    // one is updated with notify false, which leaves the refresh to the single
                    // updateUI call after the loop.
                    if (DataManager.getInstance().getConversation(groupEntity.getGroupId()) == null) {
                        ConversationManager.getInstance().createConversationByPeer(groupEntity);
                    } else {
                        ConversationManager.getInstance().updateConversation(groupEntity, false);
                    }
                }
                DataManager.getInstance().updateUI();
            }

            @Override
            public void onGroupInfoFail(int errorCode, String message) {
                Log.i(TAG, "firstPullGroupsListInfo failed: " + errorCode + " " + message);
            }
        });
        String uid = IMLibManager.getInstance().getUid();
        String version = AccountUtils.getInstance().getClientVersion();
        // Each request takes a fresh task id from the shared counter. addAndGet(1) increments
        // before reading, so the id is one more than the counter's previous value.
        String taskId = "" + AccountUtils.getInstance().taskId4Http.addAndGet(1);
        // A missing uid is sent as an empty string rather than null.
        groupInfoUtils.batchPullGroupInfo(TextUtils.isEmpty(uid) ? "" : uid, version, taskId, groupIds.toString(), false);
    }
}
