/*
 * Provides a singleton with small lookups over the local database: a file message by its message
 * id, all members of a group, and a check of whether a message type code is one of the file
 * message types.
 */
package com.cylavik.im.model.local.util;

import com.cylavik.im.model.entity.greenEntity.FileMsgEntity;
import com.cylavik.im.model.entity.greenEntity.GroupMemberEntity;
import com.cylavik.im.model.local.database.dbopt.DBManager;
import com.cylavik.im.model.local.greenopt.util.GroupMemberDaoUtil;

import java.util.List;

public class EntityHelper {

    private static final String TAG = EntityHelper.class.getSimpleName();

    private static class EntityHelperHolder {

        private static EntityHelper sInstance = new EntityHelper();

    }

    private EntityHelper() {

    }

    public static EntityHelper getInstance() {
        return EntityHelperHolder.sInstance;
    }

    public FileMsgEntity loadFileMsg(long imid) {
        // The id is bound as text to the MSG_ID parameter. When several rows match, only the first
        // is used, and no match gives null.
        List<FileMsgEntity> entities = DBManager.getInstance().queryEntites(FileMsgEntity.class, "where MSG_ID = ?", String.valueOf(imid));
        if (entities == null || entities.isEmpty()) {
            return null;
        }

        return entities.get(0);
    }

    public List<GroupMemberEntity> loadAllGroupMembers(long groupId) {
        // Stays null if the query throws, so callers get null on failure, separate from whatever
        // the query returns for a group with no members.
        List<GroupMemberEntity> result = null;

        try {
            result = GroupMemberDaoUtil.query("where GROUP_ID = ?", String.valueOf(groupId));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    // 文件类消息的类型值
    public boolean isFileMsg (int type ) {
        return (type == 101 || type == 103 || type == 122 || type == 102 || type == 111);
    }
}
