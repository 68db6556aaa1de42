/*
 * Rebuilds every table during a schema upgrade while keeping rows. Each table is first copied into
 * a temporary "_TEMP" table, then all originals are dropped and recreated from their names through
 * DaoManager.createTableByName. Columns shared by the copy and the new table are then copied back
 * and the copies dropped. onUpgrade's order matters: copies must exist before the drop, and new
 * tables must exist before the transfer. SQL failures are logged per table, so one failing table
 * does not stop the others.
 */
package com.cylavik.im.model.local.database.dbopt;

import android.database.SQLException;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DbUpgradeHelper {
    private static final String TAG = DbUpgradeHelper.class.getSimpleName();
    /**
     * Internal SQLite table that tracks AUTOINCREMENT counters; it is removed from the list so it
     * is never copied or dropped.
     */
    private static final String SQLITE_SEQUENCE = "sqlite_sequence";
    private static final String SQLITE_MASTER = "sqlite_master";
    /**
     * Temporary tables are listed here rather than in sqlite_master, which is why transferData
     * checks existence with isTemp true.
     */
    private static final String SQLITE_TEMP_MASTER = "sqlite_temp_master";

    private static class DbUpgradeHelperHolder {
        private static DbUpgradeHelper sInstance = new DbUpgradeHelper();
    }

    public static DbUpgradeHelper getInstance() {
        return DbUpgradeHelperHolder.sInstance;
    }

    /**
     * Empty body, so every printLog call produces no output.
     */
    private void printLog(String msg) {
    }

    /**
     * getAllTableNames returns null when db is null, and every later step returns early on a null
     * or empty list.
     */
    public void onUpgrade(SQLiteDatabase db, DaoManager daoManager) {
        List<String> tableNames = getAllTableNames(db);
        printLog("【Generate temp table】start");
        generateTempTables(db, tableNames);
        printLog("【Generate temp table】complete");
        dropAllTables(db, tableNames);
        createAllTables(db, daoManager, tableNames);
        printLog("【Transfer data】start");
        transferData(db, tableNames);
        printLog("【Transfer data】complete");
    }

    private void generateTempTables(SQLiteDatabase db, List<String> tableNames) {
        if (null == tableNames || tableNames.isEmpty()) {
            return;
        }
        printLog("all tables in db" + tableNames.toString());
        for (int i = 0; i < tableNames.size(); i++) {
            // Example: "message_42" is copied to "message_42_TEMP".
            String tempTableName = tableNames.get(i).concat("_TEMP");
            StringBuilder sqlBuild = new StringBuilder();
            try {
                // Drops any leftover copy first so CREATE TABLE ... AS does not fail on an
                // existing name.
                db.execSQL("DROP TABLE IF EXISTS " + tempTableName + ";");

                // CREATE TABLE AS SELECT copies column names and rows but not constraints or
                // indexes; the TEMPORARY table lives only for this connection.
                sqlBuild.append("CREATE TEMPORARY TABLE ");
                sqlBuild.append(tempTableName);
                sqlBuild.append(" AS SELECT * FROM ");
                sqlBuild.append(tableNames.get(i));
                sqlBuild.append(";");
                db.execSQL(sqlBuild.toString());
                printLog("【Generate temp table】" + tempTableName);
            } catch (SQLException e) {
                e.printStackTrace();
                Log.e(TAG, "【Failed to generate temp table】" + tempTableName, e);
            }
        }
    }

    private void createAllTables(SQLiteDatabase db, DaoManager daoManager, List<String> tableNames) {
        if (null == tableNames || tableNames.isEmpty()) {
            return;
        }
        for (String tableName : tableNames) {
            // ifNotExists is false because dropAllTables has just removed these tables.
            daoManager.createTableByName(db, tableName, false);
        }
    }

    private void dropAllTables(SQLiteDatabase db, List<String> tableNames) {
        if (tableNames == null || tableNames.isEmpty()) {
            return;
        }
        for (String tableName : tableNames) {
            dropTable(db, tableName);
        }
    }

    private void dropTable(SQLiteDatabase db, String tableName) {
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
    }

    private void transferData(SQLiteDatabase db, List<String> tableNames) {
        if (null == tableNames || tableNames.isEmpty()) {
            return;
        }
        for (int i = 0; i < tableNames.size(); i++) {
            String tempTableName = tableNames.get(i).concat("_TEMP");
            if (!isTableExists(db, true, tempTableName)) {
                continue;
            }
            StringBuilder insertTableStringBuilder;
            try {
                // Only columns present in both the old copy and the new table are copied, while
                // new columns take their defaults.
                List<String> columns = new ArrayList<>(getColumns(db, tempTableName));
                // A fresh ArrayList is needed because Arrays.asList from getColumns is fixed-size
                // and retainAll would throw when removing. Example: old [id, text, time] and new
                // [id, text, time, status] keep id,text,time in the copy's column order.
                columns.retainAll(getColumns(db, tableNames.get(i)));
                // With no shared columns nothing is inserted, but the copy is still dropped below.
                if (columns.size() > 0) {
                    String cols = TextUtils.join(",", columns);
                    insertTableStringBuilder = new StringBuilder();
                    insertTableStringBuilder.append("INSERT INTO ");
                    insertTableStringBuilder.append(tableNames.get(i));
                    insertTableStringBuilder.append(" (");
                    insertTableStringBuilder.append(cols);
                    insertTableStringBuilder.append(") SELECT ");
                    insertTableStringBuilder.append(cols);
                    insertTableStringBuilder.append(" FROM ");
                    insertTableStringBuilder.append(tempTableName);
                    insertTableStringBuilder.append(";");

                    db.execSQL(insertTableStringBuilder.toString());
                    printLog("【Transfer sql】  " + insertTableStringBuilder.toString());
                    printLog("【Transfer data】 to " + tableNames.get(i));
                }

                // Runs only after a successful insert or an empty column set; if the insert
                // throws, the catch skips this drop and the temporary table stays until the
                // connection closes.
                db.execSQL("DROP TABLE " + tempTableName);
                printLog("【Drop temp table】" + tempTableName);
            } catch (SQLException e) {
                Log.e(TAG, "【Failed to transfer data from temp table 】" + tempTableName, e);
            }
        }
    }

    private List<String> getAllTableNames(SQLiteDatabase db) {
        if (db == null) {
            return null;
        }
        List<String> names = null;
        Cursor cursor = null;
        String tableName;
        try {
            // Only type 'table' rows are read, so views and indexes are never copied or dropped.
            cursor = db.rawQuery("SELECT NAME FROM " + SQLITE_MASTER + " WHERE type='table' " + "ORDER BY name", null);
            names = new ArrayList<>();
            while (cursor.moveToNext()) {
                tableName = cursor.getString(0);
                names.add(tableName);
            }

            // remove the default table of database framework
            if (names.contains(SQLITE_SEQUENCE)) {
                names.remove(SQLITE_SEQUENCE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return names;
    }

    private boolean isTableExists(SQLiteDatabase db, boolean isTemp, String tableName) {
        if (db == null || TextUtils.isEmpty(tableName)) {
            return false;
        }

        String dbName = isTemp ? SQLITE_TEMP_MASTER : SQLITE_MASTER;
        String sql = "SELECT COUNT(*) FROM " + dbName
                + " WHERE type = ?" + " AND name = ?";

        int count = 0;
        Cursor cursor = null;
        try {
            // The table name is passed as a bound argument rather than concatenated into the SQL.
            cursor = db.rawQuery(sql, new String[]{"table", tableName});
            if (cursor == null || !cursor.moveToFirst()) {
                return false;
            }
            count = cursor.getInt(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return count > 0;
    }

    private List<String> getColumns(SQLiteDatabase db, String tableName) {
        List<String> columns = null;
        Cursor cursor = null;
        try {
            // LIMIT 0 returns no rows but still exposes the column names.
            cursor = db.rawQuery("SELECT * FROM " + tableName + " limit 0", null);
            if (null != cursor && cursor.getColumnCount() > 0) {
                columns = Arrays.asList(cursor.getColumnNames());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
            // Never returns null, so callers can call retainAll on the result directly.
            if (null == columns) {
                columns = new ArrayList<>();
            }
        }
        return columns;
    }

}
