/*
 * Keeps a single SQLite table of per-clue detail hashes, each row tagged with the app version code
 * that wrote it and an expiry time in seconds. Callers go through one process-wide instance.
 * insertOrUpdate writes rows in one transaction, queryDetailMap returns only rows written by the
 * current version code, and deleteDetailByCondition prunes rows in one of three ways: all rows
 * when every row is from an older version, only the older rows when some are, or only the expired
 * rows when none are.
 */
package com.oblalor.android.data.cache.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.oblalor.android.data.cache.model.CompactDetailModel;
import com.oblalor.android.data.cache.model.WrapperDetailModel;
import com.oblalor.android.utils.DLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CacheDatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = CacheDatabaseHelper.class.getSimpleName();
    private static final boolean DEBUG = DLog.DEBUG;

    /**
     * Volatile so that the double-checked read in getInstance sees a fully constructed helper
     * without taking the lock on every call.
     */
    private static volatile CacheDatabaseHelper instance;

    private static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS "
        + "detail" + " (" + "clue_id"
        + " VARCHAR(30) PRIMARY KEY NOT NULL, "
        + "data_hash" + " INTEGER DEFAULT " + 0 + ", "
        + "hash_type" + " INT1, "
        + "app_version" + " INT1, "
        + "expire_time" + " INTEGER, "
        + "extra1" + " VARCHAR(30), "
        + "extra2" + " VARCHAR(20) "
        + "); ";

    /**
     * Projection used by queryDetailMap; extra1 and extra2 are not read.
     */
    private static final String[] DETAIL_COLUMNS = new String[]{
        "clue_id",
        "data_hash",
        "hash_type",
        "app_version",
        "expire_time",
    };

    private CacheDatabaseHelper(Context context) {
        super(context, "cylavik_pre_cache.db", null, 1);
    }

    /**
     * Builds the helper at most once, under the class lock. It holds the application context when
     * one exists so that the singleton does not keep a shorter-lived context, and falls back to
     * the given context when getApplicationContext() returns null.
     */
    public static CacheDatabaseHelper getInstance(Context context) {
        CacheDatabaseHelper localRef = instance;
        if (localRef == null) {
            synchronized (CacheDatabaseHelper.class) {
                localRef = instance;
                if (localRef == null) {
                    Context appContext = context;
                    if (context.getApplicationContext() != null) {
                        appContext = context.getApplicationContext();
                    }
                    instance = localRef = new CacheDatabaseHelper(appContext);
                }
            }
        }
        return localRef;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (DEBUG) {
            Log.d(TAG, "Create table : " + "detail" + ", sql : " + CREATE_TABLE_SQL);
        }
        db.execSQL(CREATE_TABLE_SQL);
    }

    /**
     * Only logs: the schema is never altered on a version change, so the table keeps the layout
     * from CREATE_TABLE_SQL.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (DEBUG) {
            Log.d(TAG, "Database version : " + db.getVersion()
                + ", oldVersion : " + oldVersion + ", newVersion : " + newVersion);
        }
    }

    /**
     * 返回当前版本满足条件的所有数据
     */
    public Map<String, CompactDetailModel> queryDetailMap() {
        SQLiteDatabase db = getReadableDatabase();
        db.beginTransaction();

        // Exact match on the running version code, so rows written by an older or newer build are
        // skipped.
        String selection = "app_version" + "=" + PackageUtil.getVersionCode();
        long start = System.currentTimeMillis();
        Cursor cursor = null;
        Map<String, CompactDetailModel> detailMap = null;
        try {
            cursor = db.query("detail", DETAIL_COLUMNS, selection, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // only published once every row has been read
                Map<String, CompactDetailModel> readMap = new HashMap<>();
                do {
                    CompactDetailModel detailModel = CompactDetailModel.fromCursor(cursor);
                    if (detailModel != null) {
                        readMap.put(detailModel.getClueId(), detailModel);
                    }
                } while (cursor.moveToNext());
                detailMap = readMap;
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            DLog.d(TAG, e.getMessage());
        } finally {
            db.endTransaction();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        if (DEBUG) {
            Log.i(TAG, "queryDetailMap cost time : " + (System.currentTimeMillis() - start) + "ms.");
        }
        // Null, not an empty map, when the table has no matching rows or the query throws
        // SQLException.
        return detailMap;
    }

    /**
     * 插入或者更新详情页Hash信息
     */
    public boolean insertOrUpdate(List<WrapperDetailModel> data) {
        boolean result = false;
        if (EmptyUtil.isEmpty(data)) {
            return result;
        }

        SQLiteDatabase db = getWritableDatabase();
        SQLiteStatement stmt = null;
        db.beginTransaction();
        long start = System.currentTimeMillis();
        try {
            for (WrapperDetailModel wrapper : data) {
                // Null wrappers, missing details and empty clue ids are skipped without affecting
                // the result, so a list made only of such entries returns false.
                if (wrapper == null || wrapper.getCompactDetail() == null) {
                    continue;
                }

                CompactDetailModel detail = wrapper.getCompactDetail();

                String clueId = detail.getClueId();
                if (TextUtils.isEmpty(clueId)) {
                    continue;
                }

                final String sql = "INSERT OR REPLACE INTO " + "detail" + "("
                    + "clue_id" + ","
                    + "data_hash" + ","
                    + "hash_type" + ","
                    + "app_version" + ","
                    + "expire_time" + " ) "
                    + "VALUES ( ?, ?, ?, ?, ? ) ";

                stmt = db.compileStatement(sql);
                // Every value is bound as text; hash_type is widened to int first so that its
                // number, not a character, is stored.
                stmt.bindAllArgsAsStrings(new String[]{
                    String.valueOf(wrapper.getCacheKey()),
                    String.valueOf(detail.getDataHash()),
                    String.valueOf((int) detail.getHashType()),
                    String.valueOf(wrapper.getDataVersion()),
                    String.valueOf(detail.getExpireTime()),
                });
                long rowId = stmt.executeInsert();

                // Overwritten on each row, so the returned value reflects the last row written;
                // any exception sets it to false and leaves the transaction unmarked, which rolls
                // back every row.
                result = (rowId > 0);
                if (DEBUG) {
                    Log.d(TAG, "insertOrUpdate clueId : " + wrapper.getCacheKey() + " result : " + result);
                }
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            DLog.d(TAG, e.getMessage());
            result = false;
        } catch (Exception e) {
            DLog.d(TAG, e.getMessage());
            result = false;
        } finally {
            if (stmt != null) {
                stmt.close();
            }
            db.endTransaction();
        }
        if (DEBUG) {
            Log.i(TAG, "insertOrUpdate cost time : " + (System.currentTimeMillis() - start) + "ms.");
        }
        return result;
    }

    /**
     * 依据条件清理数据库中的详情页Hash信息
     *
     * @return 被删除数据的线索集合
     */
    public List<String> deleteDetailByCondition() {
        final String oldVerCondition = buildOldVersionCondition();
        final int oldVerCnt = countDetail(oldVerCondition);
        final int allDataCnt = countDetail(null);

        if (DEBUG) {
            Log.i(TAG, "deleteDetailByCondition, oldVersionCount : " + oldVerCnt + ", allDataCount : " + allDataCnt);
        }

        // With version code 42 and five rows all at version 41, the whole table is deleted and
        // ["5"] is returned. With an empty table both counts are 0, and because the delete removes
        // no rows and returns false, control moves on to the expiry check.
        if (oldVerCnt == allDataCnt) {
            if (deleteDetailData((String) null)) {
                List<String> dataList = new ArrayList<>(1);
                dataList.add(String.valueOf(allDataCnt));
                return dataList;
            }
        }

        // The ids are read before the delete because they cannot be queried afterwards. If the
        // delete removes nothing, null is returned and expired rows are not checked on this call.
        if (oldVerCnt > 0) {
            List<String> dataList = queryExpiredDetail(oldVerCondition);
            if (deleteDetailData(oldVerCondition)) {
                return dataList;
            }
        } else {
            return deleteExpired();
        }

        return null;
    }

    /**
     * 删除全部数据
     */
    public boolean deleteAll() {
        return deleteDetailData((String) null);
    }

    /**
     * 清理过期数据
     */
    private List<String> deleteExpired() {
        // Current time in seconds, narrowed to int, compared against expire_time; rows with
        // expire_time at or before now count as expired.
        long curTime = System.currentTimeMillis() / 1000;
        final String expCondition = buildExpireCondition((int) curTime);
        List<String> dataList = queryExpiredDetail(expCondition);
        // Skips the delete when no expired ids are found, so null is returned for both "nothing
        // expired" and a failed query.
        if (EmptyUtil.isEmpty(dataList)) {
            return null;
        }

        if (deleteDetailData(expCondition)) {
            return dataList;
        }

        return null;
    }

    /**
     * 清空详情页Hash信息
     *
     * @param selection 删除条件
     */
    private boolean deleteDetailData(String selection) {
        boolean result = false;
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        long start = System.currentTimeMillis();
        int affectedRows = 0;
        try {
            affectedRows = db.delete("detail", selection, null);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            if (DEBUG) {
                Log.e(TAG, e.getMessage());
            }
        } finally {
            db.endTransaction();
        }
        if (DEBUG) {
            Log.d(TAG, "deleteDetailData cost time : " + (System.currentTimeMillis() - start) + "ms.");
        }
        if (affectedRows > 0) {
            result = true;
        }
        return result;
    }

    /**
     * 查询表中过期数据
     *
     * @param selection 删除条件
     * @return 满足过期数据条件的线索集合
     */
    private List<String> queryExpiredDetail(String selection) {
        final SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        List<String> detailList = null;

        db.beginTransaction();
        long start = System.currentTimeMillis();
        try {
            cursor = db.query("detail",
                new String[]{"clue_id"}, selection, null, null, null, null);
            // Returns null rather than an empty list when no row matches, which callers test with
            // EmptyUtil.isEmpty or pass straight through.
            if (cursor != null && cursor.moveToFirst()) {
                // only published once every row has been read
                List<String> readList = new ArrayList<>(cursor.getCount());
                do {
                    readList.add(cursor.getString(0));
                } while (cursor.moveToNext());
                detailList = readList;
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            DLog.d(TAG, e.getMessage());
        } finally {
            db.endTransaction();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        if (DEBUG) {
            Log.i(TAG, "queryExpiredDetail cost time : " + (System.currentTimeMillis() - start) + "ms.");
        }
        return detailList;
    }

    /**
     * Counts rows by the size of a clue_id query cursor. Any exception leaves the count at 0,
     * which deleteDetailByCondition cannot tell apart from an empty table.
     */
    private int countDetail(String selection) {
        final SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = db.query("detail",
                new String[]{"clue_id"}, selection, null, null, null, null);
            if (cursor != null) {
                count = cursor.getCount();
            }
        } catch (SQLException e) {
            DLog.d(TAG, e.getMessage());
        } catch (Exception e) {
            DLog.d(TAG, e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return count;
    }

    private String buildExpireCondition(int currentTime) {
        return "expire_time" + "<=" + currentTime;
    }

    /**
     * Strictly older than the running version code: with code 42, rows at 41 match, while rows at
     * 42 or 43 are kept and can only be removed once they expire.
     */
    private String buildOldVersionCondition() {
        return "app_version" + "<" + PackageUtil.getVersionCode();
    }
}
