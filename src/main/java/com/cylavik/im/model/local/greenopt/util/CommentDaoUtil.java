/*
 * Static wrappers that pass comment-table reads and writes to the GreenDaoHelper singleton, plus
 * one lookup by server message id built on the generic where-clause query.
 */
package com.cylavik.im.model.local.greenopt.util;

import com.cylavik.im.model.entity.greenEntity.CommentEntity;
import com.cylavik.im.model.greendao.CommentEntityDao;
import com.cylavik.im.model.local.greenopt.GreenDaoHelper;

import java.util.List;

public class CommentDaoUtil {
    public static final String TAG = "CommentDaoUtil";

    public static List<CommentEntity> queryAll() {
        return GreenDaoHelper.getInstance().queryAll(CommentEntity.class);
    }

    public static boolean insert(CommentEntity commentEntity) {
        return GreenDaoHelper.getInstance().insert(commentEntity);
    }

    public static boolean update(CommentEntityDao commentEntityDao) {
        return GreenDaoHelper.getInstance().update(commentEntityDao);
    }

    public static List<CommentEntity> query(String queryStr, String... selectionArg) {
        return GreenDaoHelper.getInstance().query(CommentEntity.class, queryStr, selectionArg);
    }

    /**
     * Returns a list, not a single entity: all comments whose MSG_SVR_ID column matches id, bound
     * as a ? argument rather than pasted into the SQL.
     */
    public static List<CommentEntity> queryById(String id) {
        return GreenDaoHelper.getInstance().query(CommentEntity.class, "where MSG_SVR_ID = ?", String.valueOf(id));
    }

}
