/*
 * Stages chat message, conversation and group entities in memory and writes them to a GreenDao
 * database on one background HandlerThread, alongside synchronous read queries. initDatabase must
 * run first: it opens the database and creates the handler, and until then, or after quit, every
 * method that posts to the handler returns without doing anything. update() sorts each entity into
 * an add or update queue by whether its id is null, then, throttled separately for adds and
 * updates, posts a message that flushes those queues on the database thread. Group member changes
 * travel as messages carrying a two-element Object[] and are handed to DBGroupMembersHelper on
 * that thread. The queues are CopyOnWriteArrayLists because caller threads add to them while the
 * database thread drains them.
 */
package com.cylavik.im.imsdk.helper;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.cylavik.im.imsdk.conv.ConversationManager;
import com.cylavik.im.imsdk.conv.PullOldConversationUtils;
import com.cylavik.im.imsdk.group.DBGroupMembersHelper;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;
import com.cylavik.im.model.entity.greenEntity.GroupMemberEntity;
import com.cylavik.im.model.entity.greenEntity.GroupRobotEntity;
import com.cylavik.im.model.local.greenopt.GreenDaoManager;
import com.cylavik.im.model.local.greenopt.util.ChatMsgDaoUtil;
import com.cylavik.im.model.local.greenopt.util.ConversationDaoUtil;
import com.cylavik.im.model.local.greenopt.util.GroupDaoUtil;
import com.cylavik.im.model.local.greenopt.util.GroupMemberDaoUtil;
import com.cylavik.im.model.local.greenopt.util.GroupRobotDaoUtil;
import com.tencent.mars.xlog.Log;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;

/**
 * The single instance is created lazily through the holder idiom. All state lives on that
 * instance: the handler, the worker thread, the queues and both throttle timestamps.
 */
public class DBHelper {

    public static final String TAG = "Cylavik.DBHelper";
    /**
     * Minimum gap in milliseconds between two posted add flushes, and separately between two
     * posted update flushes. With a last flush at time T, a call at T+1500 posts nothing and a
     * call at T+2100 posts and moves the mark to T+2100.
     */
    public static final long BATCH_OPERATION_MAX_INTERVAL = 2000L;
    /**
     * 批量操作信息常量
     */
    private static final int ADD_BATCH = 0x100005;
    /**
     * Message codes dispatched in handleMessage. They only need to differ from each other.
     */
    private static final int UPDATE_BATCH = 0x100007;
    private static final int QUIT = 0x100009;
    private static final int UPDATE_GROUP_MEMBERS_BATCHED = 0x10000F;
    private static final int UPDATE_GROUP_USERS_BATCHED = 0x100013;
    private static final int UPDATE_GROUP_ROBOTS_AND_OFFICIAL_BATCHED = 0x100014;
    /**
     * 数据库工作线程及其Handler
     */
    private Handler mHandler;
    /**
     * Looper thread that runs every posted database write, one message at a time in posting order,
     * so flushes and group member updates never overlap each other.
     */
    private HandlerThread mThreadHander;
    /**
     * 批量增加实体队列
     */
    private List<ChatMsgEntity> mChatMsgAddList = new CopyOnWriteArrayList<>();
    /**
     * 批量更新实体队列
     */
    private List<ChatMsgEntity> mChatMsgUpdateList = new CopyOnWriteArrayList<>();
    /**
     * 群更新数据库队列
     */
    private List<GroupEntity> mGroupAddList = new CopyOnWriteArrayList<>();
    /**
     * Groups whose id is already set wait here for updateEntityBatch. Groups with a null id go to
     * mGroupAddList and are inserted by addEntityBatch instead.
     */
    private List<GroupEntity> mGroupUpdateList = new CopyOnWriteArrayList<>();
    /**
     * 会话更新数据库队列
     */
    private List<ConversationEntity> mConvAddList = new CopyOnWriteArrayList<>();
    /**
     * Same add/update split for conversations, chosen in update() by whether getId() is null.
     */
    private List<ConversationEntity> mConvUpdateList = new CopyOnWriteArrayList<>();
    /**
     * 群机器人更新数据库队列
     */
    private List<GroupRobotEntity> mGroupRobotAddList = new CopyOnWriteArrayList<>();
    private List<GroupRobotEntity> mGroupRobotUpdateList = new CopyOnWriteArrayList<>();

    /**
     * 上次增加时间戳
     */
    private long mAddBatchOperationLastTime;
    /**
     * 上次更新时间戳
     */
    private long mUpdateBatchOperationLastTime;

    /**
     * The constructor creates neither the handler nor the thread, so nothing can be posted until
     * initDBHelper has run.
     */
    private DBHelper() {
    }

    private static class SingletonHolder {
        public static final DBHelper INSTANCE = new DBHelper();
    }

    public static DBHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Runs initDBHelper on a new thread and blocks the caller until it finishes. Returns false if
     * it returned false or threw an exception other than SQLiteException. The name is built per
     * user, so a selfUserId of "42" gives the database "im_42_db".
     */
    public boolean initDatabase(final Context context, final String selfUserId, final boolean supportEncrypt) {
        FutureTask futureTask = new FutureTask(new Callable() {
            @Override
            public Object call() throws Exception {
                String databaseName = "im_" + selfUserId + "_db";
                return initDBHelper(context, databaseName, supportEncrypt);
            }
        });
        new Thread(futureTask).start();
        boolean initRet = false;
        try {
            // get() waits for call() to finish. An exception thrown inside call() arrives wrapped
            // and is caught below, leaving initRet false.
            initRet = (boolean) futureTask.get();
        } catch (final Exception e) {
            Log.printErrStackTrace(TAG, e, "");
            e.printStackTrace();
        }
        return initRet;
    }

    /**
     * Opens the database first and only then starts "dbThread" and binds the handler to its
     * looper. If GreenDao init throws SQLiteException, no thread is started and the handler fields
     * keep their earlier values. Fields are set through SingletonHolder.INSTANCE, the only
     * instance the private constructor allows.
     */
    private boolean initDBHelper(Context context, String databaseName, boolean supportEncrypt) {
        Log.i(TAG, "init DBHelper, create a DB connection.");
        try {
            GreenDaoManager.getInstance().init(context, databaseName, supportEncrypt);
            SingletonHolder.INSTANCE.mThreadHander = new HandlerThread("dbThread");
            SingletonHolder.INSTANCE.mThreadHander.start();
            // Runs on dbThread. A message code not listed below is ignored.
            SingletonHolder.INSTANCE.mHandler = new Handler(SingletonHolder.INSTANCE.mThreadHander.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case ADD_BATCH: {
                            SingletonHolder.INSTANCE.addEntityBatch();
                            break;
                        }
                        case UPDATE_BATCH: {
                            SingletonHolder.INSTANCE.updateEntityBatch();
                            break;
                        }
                        case UPDATE_GROUP_MEMBERS_BATCHED: {
                            // msg.obj is the array built by the put methods: index 0 is the boxed
                            // group id and index 1 is the collection. The casts depend on that
                            // layout.
                            final Object[] o = (Object[]) msg.obj;
                            DBGroupMembersHelper.getInstance().updateGroupMembersBatched((Long) o[0], (Collection<Long>) o[1]);
                            break;
                        }
                        case UPDATE_GROUP_USERS_BATCHED: {
                            final Object[] o = (Object[]) msg.obj;
                            DBGroupMembersHelper.getInstance().updateGroupUsersBatch((Long) o[0], (Collection<GroupMemberEntity>) o[1]);
                            break;
                        }
                        case UPDATE_GROUP_ROBOTS_AND_OFFICIAL_BATCHED: {
                            final Object[] o = (Object[]) msg.obj;
                            DBGroupMembersHelper.getInstance().updateGroupRobotAndOfficialBatch((Long) o[0], (Collection<GroupMemberEntity>) o[1]);
                            break;
                        }
                        case QUIT: {
                            // Processing QUIT runs quit on the database thread itself, after any
                            // messages queued ahead of it.
                            SingletonHolder.INSTANCE.quit();
                            break;
                        }
                    }
                }
            };
            return true;
        } catch (SQLiteException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
            Log.e(TAG, e.getLocalizedMessage());
            return false;
        }
    }

    /**
     * Delegates loading to DataManager. The callback runs once that preload reports completion: it
     * first adds peer entities to conversations and then pulls conversation details at start-up.
     */
    public void preloadData() {
        DataManager.getInstance().preloadData(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "初始化数据成功");
                ConversationManager.getInstance().addPeerEntityToConv(false);
                PullOldConversationUtils.getInstance().pullDetailWhenStartApp();
            }
        });
    }

    /**
     * Calls quit on the caller's thread rather than through the handler, so a flush already
     * running on dbThread is not waited for.
     */
    public void clear() {
        quit();
    }

    /**
     * Drops every pending batch message and empties the queues before stopping the looper.
     * Entities still sitting in the queues are therefore never written. The handler is set to null
     * last, so later enqueue calls become no-ops until initDatabase runs again.
     */
    private void quit() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mChatMsgAddList.clear();
        mChatMsgUpdateList.clear();
        mGroupAddList.clear();
        mGroupUpdateList.clear();
        mConvAddList.clear();
        mConvUpdateList.clear();
        mGroupRobotAddList.clear();
        mGroupRobotUpdateList.clear();
        if (mThreadHander != null) {
            mThreadHander.quit();
        }
        GreenDaoManager.getInstance().close();
        mHandler = null;
        mThreadHander = null;
    }

    /**
     * Returns true when at least BATCH_OPERATION_MAX_INTERVAL has passed and records the current
     * time. Because the timestamp starts at 0, the first call always returns true. Entities queued
     * inside the window are written only when a later call passes this check or addCachedBatch is
     * called.
     */
    private boolean shouldAddBatch() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mAddBatchOperationLastTime >= BATCH_OPERATION_MAX_INTERVAL) {
            Log.i(TAG, "Should add data batched!");
            mAddBatchOperationLastTime = currentTime;
            return true;
        } else {
            Log.i(TAG, "Wait an moment to add data batched!");
            return false;
        }
    }

    /**
     * Each queue is drained by inserting a snapshot copy and then removing exactly that snapshot.
     * Entities added by other threads during the insert therefore stay queued for the next flush.
     * The order is messages, then conversations, then groups. Exceptions are not caught here.
     */
    private void addEntityBatch() {
        Log.i(TAG, "addEntityBatch()");
        if (!mChatMsgAddList.isEmpty()) {
            final CopyOnWriteArrayList<ChatMsgEntity> list = new CopyOnWriteArrayList<>();
            list.addAll(mChatMsgAddList);
            ChatMsgDaoUtil.insertAll(list);
            mChatMsgAddList.removeAll(list);
            list.clear();
        }
        if (!mConvAddList.isEmpty()) {
            final CopyOnWriteArrayList<ConversationEntity> list = new CopyOnWriteArrayList<>();
            list.addAll(mConvAddList);
            ConversationDaoUtil.insertAll(list);
            mConvAddList.removeAll(list);
            list.clear();
        }
        if (!mGroupAddList.isEmpty()) {
            final CopyOnWriteArrayList<GroupEntity> list = new CopyOnWriteArrayList<>();
            list.addAll(mGroupAddList);
            GroupDaoUtil.insertAll(list);
            mGroupAddList.removeAll(list);
            list.clear();
        }
    }

    /**
     * Posts ADD_BATCH without consulting the throttle, so callers can force a flush.
     */
    public void addCachedBatch() {
        Log.i(TAG, "addCachedBatch()");
        if (mHandler == null) {
            return;
        }
        mHandler.obtainMessage(ADD_BATCH).sendToTarget();
    }

    /**
     * Uses its own timestamp, so an add flush posted by shouldAddBatch does not delay an update
     * flush, and the reverse.
     */
    private boolean shouldUpdateBatch() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mUpdateBatchOperationLastTime >= BATCH_OPERATION_MAX_INTERVAL) {
            mUpdateBatchOperationLastTime = currentTime;
            Log.i(TAG, "Should upate data batched!");
            return true;
        } else {
            Log.i(TAG, "Wait an moment to updateOrigin data batched!");
            return false;
        }
    }

    /**
     * Flushes only the chat message, conversation and group update queues. Any exception is
     * logged and swallowed. If that happens, the copied items were not removed and stay queued for
     * the next batch.
     */
    private void updateEntityBatch() {
        Log.i(TAG, "updateEntityBatch()");
        try {
            if (!mChatMsgUpdateList.isEmpty()) {
                final CopyOnWriteArrayList<ChatMsgEntity> list = new CopyOnWriteArrayList<>();
                list.addAll(mChatMsgUpdateList);
                ChatMsgDaoUtil.updateAll(list);
                mChatMsgUpdateList.removeAll(list);
                list.clear();
            }
            if (!mConvUpdateList.isEmpty()) {
                final CopyOnWriteArrayList<ConversationEntity> list = new CopyOnWriteArrayList<>();
                list.addAll(mConvUpdateList);
                ConversationDaoUtil.updateAll(list);
                mConvUpdateList.removeAll(list);
                list.clear();
            }
            if (!mGroupUpdateList.isEmpty()) {
                final CopyOnWriteArrayList<GroupEntity> list = new CopyOnWriteArrayList<>();
                list.addAll(mGroupUpdateList);
                // Groups are written one by one through GroupDaoUtil.update rather than as a bulk
                // update.
                for (final GroupEntity groupEntity : list) {
                    GroupDaoUtil.update(groupEntity);
                }
                mGroupUpdateList.removeAll(list);
                list.clear();
            }
        } catch (final Exception e) {
            Log.printErrStackTrace(TAG, e, "");
            e.printStackTrace();
        }
    }

    /**
     * Posts UPDATE_BATCH unthrottled. Like addCachedBatch, it does nothing before initDatabase or
     * after quit.
     */
    public void updateCachedBatch() {
        Log.i(TAG, "updateCachedBatch()");
        if (mHandler == null) {
            return;
        }
        mHandler.obtainMessage(UPDATE_BATCH).sendToTarget();
    }

    /**
     * Defaults to the queued path.
     */
    public void update(final Object entity) {
        update(entity, false);
    }

    /**
     * With updateImmediately set, the entity is written on the caller's thread directly through
     * its DAO utility and skips the queues. Otherwise a null id sends it to the add queue and a
     * non-null id to the update queue. Other types are only logged. A null entity throws
     * NullPointerException at the log line.
     */
    public void update(final Object entity, final boolean updateImmediately) {
        Log.i(TAG, "updateOrigin data , type = " + entity.getClass().getSimpleName() + ",updateNow =" + updateImmediately);
        if (entity instanceof ChatMsgEntity) {
            if (updateImmediately) {
                ChatMsgDaoUtil.update((ChatMsgEntity) entity);
            } else {
                final ChatMsgEntity savedEntity = (ChatMsgEntity) entity;
                if (savedEntity.getId() != null) {
                    mChatMsgUpdateList.add(savedEntity);
                } else {
                    mChatMsgAddList.add(savedEntity);
                }
            }
        } else if (entity instanceof ConversationEntity) {
            if (updateImmediately) {
                ConversationDaoUtil.update((ConversationEntity) entity);
            } else {
                final ConversationEntity savedEntity = (ConversationEntity) entity;
                if (savedEntity.getId() != null) {
                    mConvUpdateList.add(savedEntity);
                } else {
                    mConvAddList.add(savedEntity);
                }
            }
        } else if (entity instanceof GroupEntity) {
            if (updateImmediately) {
                GroupDaoUtil.update((GroupEntity) entity);
            } else {
                final GroupEntity savedEntity = (GroupEntity) entity;
                if (savedEntity.getId() != null) {
                    mGroupUpdateList.add(savedEntity);
                } else {
                    mGroupAddList.add(savedEntity);
                }
            }
        }
        // Both throttle checks run after every call, including immediate writes and unhandled
        // types, so any call can trigger a flush of entities queued earlier.
        if (shouldAddBatch()) {
            addCachedBatch();
        }
        if (shouldUpdateBatch()) {
            updateCachedBatch();
        }
    }


    /**
     * The collection object itself is placed in the message, not copied here. DBGroupMembersHelper
     * reads it later on dbThread.
     */
    public void putGroupMembers(long groupId, Collection<Long> newMembers) {
        if (mHandler == null) {
            return;
        }
        final Object[] o = {groupId, newMembers};
        mHandler.obtainMessage(UPDATE_GROUP_MEMBERS_BATCHED, o).sendToTarget();
    }

    /**
     * Same message shape as putGroupMembers, but it carries member entities and is handled by
     * updateGroupUsersBatch.
     */
    public void putGroupUsers(long groupId, Collection<GroupMemberEntity> newMembers) {
        if (mHandler == null) {
            return;
        }
        final Object[] o = {groupId, newMembers};
        mHandler.obtainMessage(UPDATE_GROUP_USERS_BATCHED, o).sendToTarget();
    }

    /**
     * Carries member entities to updateGroupRobotAndOfficialBatch on dbThread.
     */
    public void putGroupRobotAndOfficial(long groupId, Collection<GroupMemberEntity> newMembers) {
        if (mHandler == null) {
            return;
        }
        final Object[] o = {groupId, newMembers};
        mHandler.obtainMessage(UPDATE_GROUP_ROBOTS_AND_OFFICIAL_BATCHED, o).sendToTarget();
    }

    /**
     * The load methods query on the calling thread and do not pass through the handler queue.
     */
    public List<ConversationEntity> loadAllConvs() {
        Log.i(TAG, "load all conversations");
        return ConversationDaoUtil.queryAll();
    }

    public List<GroupEntity> loadAllGroups() {
        Log.i(TAG, "load all groups");
        return GroupDaoUtil.queryAll();
    }

    /**
     * Attaches each stored member to its group in the given map, which is keyed by group id. Null
     * members and members whose group is not in the map are skipped.
     */
    public void loadAllGroupMembers(Map<Long, GroupEntity> groups) {
        List<GroupMemberEntity> allGroupMembers = GroupMemberDaoUtil.queryAll();
        if (allGroupMembers == null || allGroupMembers.isEmpty()) {
            return;
        }
        for (final GroupMemberEntity groupMemberEntity : allGroupMembers) {
            if (groupMemberEntity == null) {
                continue;
            }
            final GroupEntity groupEntity = groups.get(groupMemberEntity.getGroupId());
            if (groupEntity == null) {
                continue;
            }
            // 角色类型为0的成员加入用户列表
            if (groupMemberEntity.getRoleType() == 0) {
                groupEntity.addUserToMemeryList(groupMemberEntity.getMemberId());
            }
            groupEntity.addAllGroupOneMembers(groupMemberEntity);
        }
    }

    public List<GroupRobotEntity> loadAllGroupRobots() {
        Log.i(TAG, "load all group robots");
        return GroupRobotDaoUtil.queryAll();
    }

    /**
     * Returns the first row of the builder query, or null when it yields null or an empty list.
     */
    public GroupRobotEntity getGroupRobot(final long groupRobotId) {
        final List<GroupRobotEntity> groupRobotEntityList = GroupRobotDaoUtil.queryByBuilder(groupRobotId);
        if (groupRobotEntityList == null || groupRobotEntityList.isEmpty()) {
            return null;
        }
        return groupRobotEntityList.get(0);
    }
}
