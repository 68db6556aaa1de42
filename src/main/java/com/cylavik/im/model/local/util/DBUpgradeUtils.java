/*
 * Runs greenDAO schema migration for the local database through a single shared instance. The
 * encrypted database helper's onUpgrade forwards here when the stored schema version differs from
 * the current one.
 */
package com.cylavik.im.model.local.util;

import com.cylavik.im.model.greendao.ChatMsgEntityDao;
import com.cylavik.im.model.greendao.CommentEntityDao;
import com.cylavik.im.model.greendao.ConversationEntityDao;
import com.cylavik.im.model.greendao.FailMsgEntityDao;
import com.cylavik.im.model.greendao.GroupEntityDao;
import com.cylavik.im.model.greendao.GroupMemberEntityDao;
import com.cylavik.im.model.greendao.GroupRobotEntityDao;
import com.cylavik.im.model.greendao.StyleInfoEntityDao;
import com.cylavik.im.model.greendao.UserEntityDao;
import com.cylavik.im.model.greendao.UserNameEntityDao;
import com.cylavik.im.model.local.greenopt.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class DBUpgradeUtils {

    private DBUpgradeUtils(){

    }

    public static DBUpgradeUtils getInstance(){
        return DBUpgradeUtilsHolder.sInstance;
    }

    private static class DBUpgradeUtilsHolder{
        private static DBUpgradeUtils sInstance = new DBUpgradeUtils();
    }

    public void onUpgrade(Database db) {

        // Only the ten DAO classes listed here are handed to MigrationHelper, so a new entity DAO
        // must be added to this list to take part in an upgrade.
        MigrationHelper.migrate(db, GroupEntityDao.class, ConversationEntityDao.class, ChatMsgEntityDao.class,
                GroupMemberEntityDao.class, UserEntityDao.class,
                GroupRobotEntityDao.class, FailMsgEntityDao.class, UserNameEntityDao.class,
                StyleInfoEntityDao.class, CommentEntityDao.class);
    }

}
