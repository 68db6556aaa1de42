/*
 * Keeps process-wide in-memory caches of current and old conversations, groups, group robots, user
 * names, comments and card styles, each in a concurrent map sorted by its key. These caches sit in
 * front of database helpers. Most getters check the cache first, fall back to a database query and
 * cache what they find. The put...Entity methods write both cache and database, while the
 * put...ToMap methods touch only memory. preloadData fills the caches from the database on a
 * worker thread, sends a finished event, loads group members from the group cache and then runs
 * the caller's callback on the main thread.
 */
package com.cylavik.im.imsdk.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cylavik.im.imsdk.helper.card.StyleInfoUtils;
import com.cylavik.im.model.entity.UserEntity;
import com.cylavik.im.model.entity.greenEntity.CommentEntity;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;
import com.cylavik.im.model.entity.greenEntity.GroupRobotEntity;
import com.cylavik.im.model.entity.greenEntity.UserNameEntity;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.model.local.database.dbopt.DBManager;
import com.cylavik.im.model.local.greenopt.util.CommentDaoUtil;
import com.cylavik.im.model.local.greenopt.util.ConversationDaoUtil;
import com.cylavik.im.model.local.greenopt.util.GroupDaoUtil;
import com.cylavik.im.model.local.greenopt.util.UserNameDaoUtil;
import com.cylavik.im.model.local.util.ThreadPoolUtils;
import com.cylavik.im.wrapper.util.TypeConvert;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This class is a manager in manage all the data:
 * 1. convertsions
 * 2. all  user names
 * 3. group infos
 * etc..
 */
public class DataManager extends Observable {
    public static final String TAG = "DataManager";
    /**
     * Volatile, so a write from one thread is seen by readers on others; close resets it to false.
     */
    public volatile boolean loadDataResult = false;
    private Context mContext;
    private ExecutorService mDbThread;
    /**
     * Comment cache keyed by message server id. Like every map here it is a ConcurrentSkipListMap,
     * which allows access from the preload thread and callers at once, iterates in ascending key
     * order and rejects null keys and values.
     */
    private Map<Long, CommentEntity> mCommentMap = new ConcurrentSkipListMap<>();
    /**
     * Current conversations, those whose old-conversation type is 0 at preload.
     */
    private Map<Long, ConversationEntity> mConvMap = new ConcurrentSkipListMap<>();
    /**
     * Old conversations, type 1 at preload, kept apart from mConvMap so each map holds only its
     * own kind.
     */
    private Map<Long, ConversationEntity> mOldCovMap = new ConcurrentSkipListMap<>();

    //group info caches
    private Map<Long, GroupEntity> mGroupMap = new ConcurrentSkipListMap<>();
    /**
     * Robot cache filled lazily by getGroupRobot; preloadData does not load it.
     */
    private Map<Long, GroupRobotEntity> mGroupRobotMap = new ConcurrentSkipListMap<>();

    //userN cache
    private Map<Long, UserNameEntity> mUserNameMap = new ConcurrentSkipListMap<>();
    private BroadcastReceiver mReceiver;
    //network status
    public int networkState = 0;
    public String networkStateMsg = "";
    /**
     * Read and written only through isNeedShowOldConvs and setNeedShowOldConvs; close leaves it
     * unchanged.
     */
    private volatile boolean isNeedShowOldConvs = false;
    private Long globalReminderState;
    /**
     * this variable is using for save card config data = cardId and data config
     */
    private Map<Integer, Object> mCardMap = new ConcurrentSkipListMap<>();
    /**
     * String form of card styles, kept apart from mCardMap, so the same card id can map to an
     * object in one map and a string in the other.
     */
    private Map<Integer, String> mCardMapNew = new ConcurrentSkipListMap<>();

    /**
     * The holder class is loaded and the instance built on the first call; the class loader does
     * this once, even when several threads make that first call together.
     */
    public static DataManager getInstance() {
        return DataManagerHolder.sInstance;
    }

    /**
     * Bound to the main looper, so everything sent here, including preloadData's callback, runs on
     * the UI thread whichever thread sent it.
     */
    private Handler mUIHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // setChanged must come first, because Observable.notifyObservers does nothing
                // unless the changed flag is set. The same payload then also goes out as two local
                // events.
                case 268435457:
                    setChanged();
                    notifyObservers(msg.obj);

                    LocalEventManager.getInstance().sendEvent(268435457, msg.obj);
                    LocalEventManager.getInstance().sendEvent(268435528, msg.obj);
                    break;
                // Avatar updates reach only the local event listeners, not the Observable
                // observers.
                case 268435472:
                    LocalEventManager.getInstance().sendEvent(268435472, msg.obj);
                    break;
                default:
            }
        }
    };
    /**
     * Observers receive null as the notification argument.
     */
    public void updateUI() {
        updateUI(null);
    }

    /**
     * Queues a message rather than notifying directly, so any thread may call it; observers run
     * later on the main thread in posting order.
     */
    public void updateUI(Object data) {
        mUIHandler.obtainMessage(268435457, data).sendToTarget();
    }

    /**
     * Takes the same queued path as updateUI but with the avatar code, so it notifies only local
     * event listeners.
     */
    public void updateAvatar(UserEntity userEntity) {
        mUIHandler.obtainMessage(268435472, userEntity).sendToTarget();
    }

    /**
     * Stores the context and creates a one-thread executor; a later call replaces both fields.
     */
    public void init(Context context) {
        Log.i(TAG, "init DataManager.");
        mContext = context;
        mDbThread = Executors.newFixedThreadPool(1);
    }

    public boolean isNeedShowOldConvs() {
        return isNeedShowOldConvs;
    }

    public void setNeedShowOldConvs(boolean needShowOldConvs) {
        isNeedShowOldConvs = needShowOldConvs;
    }

    /**
     * Clears the six entity caches and the helper's data for an account change. The card style
     * maps and the old-conversation flag are kept. getInstance here is this same object.
     */
    public void close() {
        Log.i(TAG, "close and clear the cached data for account change!");
        mConvMap.clear();
        mOldCovMap.clear();
        mGroupMap.clear();
        mGroupRobotMap.clear();
        mUserNameMap.clear();
        mCommentMap.clear();
        getInstance().loadDataResult = false;
        DBHelper.getInstance().clear();
    }

    /**
     * Only delegates to Object.finalize and logs anything it throws.
     */
    @Override
    public void finalize() {
        try {
            super.finalize();
        } catch (Throwable e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    /**
     * Returns a new list copied from the cache in ascending group id order. Only when the cache is
     * empty does it query the database, and that result is not cached.
     */
    public List<GroupEntity> getAllGroups() {
        List<GroupEntity> result = new ArrayList<>();
        if (null != mGroupMap && !mGroupMap.isEmpty()) {
            Collection<GroupEntity> list = mGroupMap.values();
            for (GroupEntity e : list) {
                result.add(e);
            }
        } else {
            result = GroupDaoUtil.queryAll();
        }
        return result;
    }

    /**
     * this method only get groupInfo from Map
     *
     * @param groupId
     * @return GroupEntity
     */
    public GroupEntity getGroupFromMap(long groupId) {
        return mGroupMap.get(groupId);
    }

    /**
     * this method can get groupinfo from map or db
     *
     * @param groupId
     * @return GroupEntity
     */
    public GroupEntity getGroup(long groupId) {
        // On a miss, a group found in the database is cached and a missing one is not, so an
        // unknown id queries the database on every call; the null check also matters because the
        // map rejects null values.
        GroupEntity groupEntity = mGroupMap.get(groupId);
        if (groupEntity == null) {
            groupEntity = GroupDaoUtil.queryBuilderById(groupId);
            if (groupEntity != null) {
                mGroupMap.put(groupId, groupEntity);
            }
        }

        return groupEntity;
    }

    /**
     * Checks memory only, so a group that exists only in the database gives false.
     */
    public boolean hasGroupEntity(long groupId) {
        return mGroupMap.containsKey(groupId);
    }

    /**
     * Null input is ignored; the cache is updated before the database insert, replacing any group
     * with the same id.
     */
    public void putGroupEntity(GroupEntity groupEntity) {
        if (groupEntity == null) {
            return;
        }
        mGroupMap.put(groupEntity.getGroupId(), groupEntity);
        GroupDaoUtil.insert(groupEntity);
    }

    /**
     * Memory only, replacing any entry with the same conversation id; putConversationEntity also
     * inserts into the database.
     */
    public void putConvToMap(ConversationEntity conversationEntity) {
        if (conversationEntity == null) {
            return;
        }
        mConvMap.put(conversationEntity.getConvId(), conversationEntity);
    }

    /**
     * Memory only; putCommentEntity adds the database insert.
     */
    public void putCommentToMap(CommentEntity commentEntity) {
        if (commentEntity == null) {
            return;
        }
        mCommentMap.put(commentEntity.getMsgSvrId(), commentEntity);
    }

    public void putCommentEntity(CommentEntity commentEntity) {
        if (commentEntity == null) {
            return;
        }
        mCommentMap.put(commentEntity.getMsgSvrId(), commentEntity);
        CommentDaoUtil.insert(commentEntity);
    }

    /**
     * This method and putOldConversationEntity both update only the old-conversation cache;
     * neither writes to the database.
     */
    public void putOldConvToMap(ConversationEntity conversationEntity) {
        if (conversationEntity == null) {
            return;
        }
        mOldCovMap.put(conversationEntity.getConvId(), conversationEntity);
    }

    public void putConversationEntity(ConversationEntity conversationEntity) {
        if (conversationEntity == null) {
            return;
        }
        mConvMap.put(conversationEntity.getConvId(), conversationEntity);
        ConversationDaoUtil.insert(conversationEntity);
    }

    public void putOldConversationEntity(ConversationEntity conversationEntity) {
        if (conversationEntity == null) {
            return;
        }
        mOldCovMap.put(conversationEntity.getConvId(), conversationEntity);
    }

    /**
     * Returns the live cache, not a copy, so a caller's changes affect every later lookup.
     */
    public Map<Long, UserNameEntity> getUserNameMap() {
        return mUserNameMap;
    }

    /**
     * Snapshot copy in ascending uid order; later cache changes do not reach it.
     */
    public List<UserNameEntity> getAllUserNameFromMap() {
        return new ArrayList<>(mUserNameMap.values());
    }

    public UserNameEntity getUserNameFromMap(long uid) {
        return mUserNameMap.get(uid);
    }

    /**
     * Cache first, then getUserNameFromDB; only a found entry is cached, so a miss queries again
     * on the next call.
     */
    public UserNameEntity getUserName(long uid) {
        UserNameEntity entity = mUserNameMap.get(uid);
            if (entity == null) {
                entity = getUserNameFromDB(uid);
                if (entity != null) {
                    mUserNameMap.put(uid, entity);
                }
            }

        return entity;
    }

    /**
     * Takes the first row when the query returns several; a null or empty result gives null.
     */
    private UserNameEntity getUserNameFromDB(long uid) {
        List<UserNameEntity> list = UserNameDaoUtil.queryByBuilder(uid);
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }

        return null;
    }

    public List<ConversationEntity> getAllConvFromMap() {
        return new ArrayList<>(mConvMap.values());
    }

    /**
     * Same cache-then-database pattern as getConversation, keyed by message server id.
     */
    public CommentEntity getComment(long msgSvrId) {
        CommentEntity commentEntity = mCommentMap.get(msgSvrId);
        if (commentEntity == null) {
            commentEntity = getCommentFromDb(msgSvrId);
            if (commentEntity != null) {
                mCommentMap.put(msgSvrId, commentEntity);
            }
        }
        return commentEntity;
    }

    public List<ConversationEntity> getAllOldConvFromMap() {
        return new ArrayList<>(mOldCovMap.values());
    }

    //附加功能: 如果mConvMap中不存在该用户名称, 去数据库查，查到了就添加进去
    //如果还没有, 返回null
    public ConversationEntity getConversation(long convId) {
        ConversationEntity entity = mConvMap.get(convId);
        if (entity == null) {
            entity = getConvFromDB(convId);
            if (entity != null) {
                mConvMap.put(convId, entity);
            }
        }

        return entity;
    }

    /**
     * Falls back to the same conversation query as getConversation and stores whatever row it
     * finds in the old-conversation cache, whatever that row's old-conversation type is.
     */
    public ConversationEntity getOldConversation(long convId) {
        ConversationEntity entity = mOldCovMap.get(convId);
        if (entity == null) {
            entity = getConvFromDB(convId);
            if (entity != null) {
                mOldCovMap.put(convId, entity);
            }
        }

        return entity;
    }

    public ConversationEntity getConvFromDB(long convId) {
        List<ConversationEntity> list = ConversationDaoUtil.queryByBuilder(convId);
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }

        return null;
    }

    public CommentEntity getCommentFromDb(long msgSvrId) {
        // The comment query takes the id as a string, so the long is first converted through
        // TypeConvert.
        List<CommentEntity> list = CommentDaoUtil.queryById(TypeConvert.longToString(msgSvrId));
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    public CommentEntity getCommentFromMap(long msgSvrId) {
        return mCommentMap.get(msgSvrId);
    }

    public ConversationEntity getConversationFromMap(long convId) {
        return mConvMap.get(convId);
    }

    /**
     * Removes from memory only. If a database row exists, the next getConversation call for this
     * id reloads it into the cache.
     */
    public void removeConversationFromMap(long convId) {
        if (mConvMap.containsKey(convId)) {
            mConvMap.remove(convId);
        }
    }

    public GroupRobotEntity getGroupRobot(long robotId) {
        GroupRobotEntity robotEntity = mGroupRobotMap.get(robotId);
        if (robotEntity == null) {
            robotEntity = getGroupRobotFromDB(robotId);
            if (robotEntity != null) {
                mGroupRobotMap.put(robotId, robotEntity);
            }
        }

        return robotEntity;
    }

    public GroupRobotEntity getGroupRobotFromMemory(long robotId) {
        return mGroupRobotMap.get(robotId);
    }

    public GroupRobotEntity getGroupRobotFromDB(long robotId) {

        // Raw where clause with the id bound as a string parameter; the untyped result list is
        // cast, and its first row is used.
        String param = "where ROBOT_ID = ?";
        List robots = DBManager.getInstance().queryEntites(GroupRobotEntity.class, param, String.valueOf(robotId));
        if (robots != null && !robots.isEmpty()) {
            return (GroupRobotEntity) robots.get(0);
        }

        return null;
    }

    public boolean hasComment(long msgSvrId) {
        return mCommentMap.containsKey(msgSvrId);
    }

    public boolean hasConversation(long convId) {
        return mConvMap.containsKey(convId);
    }

    public boolean hasOldConversation(long convId) {
        return mOldCovMap.containsKey(convId);
    }

    public void preloadData(final Runnable runnable) {
        // Runs on the ThreadPoolUtils pool, not on mDbThread, so preloadData returns at once and
        // the caches fill in the background.
        ThreadPoolUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "start pre-laod");
                //load all conversations
                List<ConversationEntity> convList = ConversationDaoUtil.queryAll();
                if (convList != null && !convList.isEmpty()) {
                    for (ConversationEntity conversationEntity : convList) {
                        // Rows with an old-conversation type other than 0 or 1 are skipped and go
                        // into neither map.
                        if (conversationEntity.getOldConvType() == 0) { //新会话
                            mConvMap.put(conversationEntity.getConvId(), conversationEntity);
                        } else if (conversationEntity.getOldConvType() == 1) { //老会话
                            mOldCovMap.put(conversationEntity.getConvId(), conversationEntity);
                        }
                    }
                }
                Log.i(TAG, "all conversations' size=" + mConvMap.size());
                Log.i(TAG, "all old conversations' size=" + mOldCovMap.size());

                //load all groups
                List<GroupEntity> groupList = GroupDaoUtil.queryAll();
                if (groupList != null && !groupList.isEmpty()) {
                    for (GroupEntity groupEntity : groupList) {
                        mGroupMap.put(groupEntity.getGroupId(), groupEntity);
                    }
                }
                Log.i(TAG, "all groups' size=" + mGroupMap.size());

                //load all user names
                List<UserNameEntity> userNameEntities = UserNameDaoUtil.queryAll();
                if (userNameEntities != null && !userNameEntities.isEmpty()) {
                    for (UserNameEntity userNameEntity : userNameEntities) {
                        // Keys come from parsing the string uid with TypeConvert.parseLong, so
                        // they match the long ids that getUserName looks up.
                        mUserNameMap.put(TypeConvert.parseLong(userNameEntity.getUid()), userNameEntity);
                    }
                }
                Log.i(TAG, "all userNames ' size=" + mUserNameMap.size());

                //load all comment
                List<CommentEntity> commentEntityList = CommentDaoUtil.queryAll();
                if (commentEntityList != null && !commentEntityList.isEmpty()) {
                    for (CommentEntity commentEntity : commentEntityList) {
                        mCommentMap.put(commentEntity.getMsgSvrId(), commentEntity);
                    }
                }
                Log.i(TAG, "all comment ' size=" + mCommentMap.size());

                //loadCard
                Log.i(TAG, "loadCardData' start--------> ");
                // Card styles are set up after the entity caches and before the finished event.
                StyleInfoUtils.getInstance().initStyle();
                Log.i(TAG, "loadCardData' end----------> ");

                // The finished event is sent before loadAllGroupMembers is called, and that call
                // receives the live group map.
                Log.i(TAG, "finish pre-laod");
                //finish load and callback
                LocalEventManager.getInstance().sendEvent(268435492);
                //load all group members
                DBHelper.getInstance().loadAllGroupMembers(mGroupMap);

                // The callback is posted to the main thread only after loadAllGroupMembers
                // returns; a null callback is allowed.
                if (runnable != null) {
                    mUIHandler.post(runnable);
                }
            }
        });
    }

    //card style
    public void putCardStyle(int cardId, Object card) {
        // A null card is dropped because the map cannot hold null values; a repeated card id
        // replaces the earlier style.
        if (card == null) {
            return;
        }

        mCardMap.put(cardId, card);
    }

    public Object getCardStyle(int cardId) {
        return mCardMap.get(cardId);
    }

    public void putCardStyleNew(int cardId, String style) {
        // Same null rule as putCardStyle; a repeated id overwrites the earlier string.
        if (style == null) {
            return;
        }

        mCardMapNew.put(cardId, style);
    }

    public String getCardStyleNew(int cardId) {
        return mCardMapNew.get(cardId);
    }

    /**
     * Holder for the lazily created singleton that getInstance returns.
     */
    private static class DataManagerHolder {
        private static final DataManager sInstance = new DataManager();
    }
}
