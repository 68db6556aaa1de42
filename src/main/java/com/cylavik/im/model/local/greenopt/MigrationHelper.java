/*
 * Upgrades the greenDAO schema in three passes over the given DAOs, and each pass completes before
 * the next begins. First each table is copied to a temporary table, then the tables are dropped
 * and created again, and last the shared columns are copied back and the temporary table is
 * dropped. The order matters because the listener drops every table of the schema, so any data not
 * yet copied would be lost. A DaoConfig built from each DAO class supplies the table name, the
 * column list and the property types that all three passes use.
 */
package com.cylavik.im.model.local.greenopt;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.tencent.mars.xlog.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Schema upgrade for the greenDAO tables: the rows of every given DAO's table are copied into a
 * temporary table, the tables are dropped and created again in the new form, and the columns both
 * forms share are copied back. Without a listener each DAO's own dropTable/createTable is used.
 */
public final class MigrationHelper {

    private static final String TAG = "MigrationHelper";
    /**
     * The temporary copy of a table is named by appending this suffix, so "MSG" becomes
     * "MSG_TEMP".
     */
    private static final String TEMP_SUFFIX = "_TEMP";

    private MigrationHelper() {
    }

    /**
     * Drops and recreates all tables through the listener (DaoMaster.dropAllTables/createAllTables);
     * the rows of the given DAOs' tables are kept.
     */
    @SafeVarargs
    public static void migrate(SQLiteDatabase db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // Wraps Android's SQLiteDatabase in greenDAO's StandardDatabase so that the single
        // Database-based overload does the work.
        migrate(new StandardDatabase(db), listener, daoClasses);
    }

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // With no listener, each DAO's own static dropTable and createTable are called through
        // reflection.
        migrate(db, null, daoClasses);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // Every DaoConfig is built before any table is touched, so each pass works from the same
        // new-schema column lists.
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            configs.add(new DaoConfig(db, daoClass));
        }
        for (DaoConfig config : configs) {
            copyToTempTable(db, config);
        }
        if (listener != null) {
            // The drop passes ifExists as true, so a table that never existed does not fail it;
            // the create passes false, because every table is known to be gone. The listener
            // affects all tables, so the rows of tables whose DAOs were not passed in are not
            // kept.
            listener.onDropAllTables(db, true);
            listener.onCreateAllTables(db, false);
        } else {
            for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
                invokeTableMethod(db, daoClass, "dropTable", true);
                invokeTableMethod(db, daoClass, "createTable", false);
            }
        }
        for (DaoConfig config : configs) {
            restoreFromTempTable(db, config);
        }
    }

    private static void copyToTempTable(Database db, DaoConfig config) {
        String table = config.tablename;
        // A table that does not exist yet, such as one added in this schema version, has nothing
        // to keep; no temporary table is made, so the restore step skips it.
        if (!tableExists(db, table)) {
            return;
        }
        String temp = table + TEMP_SUFFIX;
        db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
        // CREATE ... AS SELECT copies the column names and the rows but no keys or constraints;
        // the temporary table exists only on this connection.
        db.execSQL("CREATE TEMPORARY TABLE \"" + temp + "\" AS SELECT * FROM \"" + table + "\"");
        Log.i(TAG, "copied " + table + " to " + temp);
    }

    private static void restoreFromTempTable(Database db, DaoConfig config) {
        String table = config.tablename;
        String temp = table + TEMP_SUFFIX;
        // With no temporary table there are no old rows, and the freshly created table stays
        // empty.
        if (!tableExists(db, temp)) {
            return;
        }
        // Column names are read from the temporary table, that is, from the old form of the table.
        List<String> oldColumns = getColumns(db, temp);
        List<String> shared = new ArrayList<>();
        // Keeps the new-schema columns that also exist in the old form, in the new order. For
        // example, old (_id, NAME, AGE) and new (_id, NAME, SCORE) share "_id" and "NAME"; the
        // data in AGE is lost.
        for (String column : config.allColumns) {
            if (oldColumns.contains(column)) {
                shared.add("\"" + column + "\"");
            }
        }
        // When no column is shared, nothing is copied, but the temporary table is still dropped
        // below.
        if (!shared.isEmpty()) {
            List<String> targets = new ArrayList<>(shared);
            List<String> values = new ArrayList<>(shared);
            for (Property property : config.properties) {
                // A new column with a primitive Java type maps to a NOT NULL column in greenDAO's
                // generated table, so it is filled with a literal 0. Continuing the example, an
                // int SCORE gives the targets "_id","NAME","SCORE" and the values "_id","NAME",0.
                // New boxed or String columns are left NULL.
                if (!oldColumns.contains(property.columnName) && property.type.isPrimitive()) {
                    targets.add("\"" + property.columnName + "\"");
                    values.add("0");
                }
            }
            String columns = TextUtils.join(",", targets);
            // REPLACE means that a copied row which clashes with a unique key overwrites the
            // earlier row instead of stopping the whole copy.
            db.execSQL("REPLACE INTO \"" + table + "\" (" + columns + ") SELECT " + TextUtils.join(",", values) + " FROM \"" + temp + "\"");
        }
        db.execSQL("DROP TABLE \"" + temp + "\"");
        Log.i(TAG, "restored " + table + " columns " + shared);
    }

    /**
     * Reports whether the table exists as a regular or a temporary table; any query error counts
     * as "does not exist".
     */
    private static boolean tableExists(Database db, String table) {
        Cursor cursor = null;
        try {
            // Temporary tables are listed only in sqlite_temp_master, so both catalogues are
            // queried; UNION ALL returns two count rows, and they are added together.
            cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=? "
                    + "UNION ALL SELECT COUNT(*) FROM sqlite_temp_master WHERE type='table' AND name=?",
                    new String[]{table, table});
            int count = 0;
            while (cursor != null && cursor.moveToNext()) {
                count += cursor.getInt(0);
            }
            return count > 0;
        } catch (Exception e) {
            Log.e(TAG, "tableExists " + table + ": " + e);
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the column names of a table, or an empty list on any error, which later means no
     * column is shared and nothing is restored.
     */
    private static List<String> getColumns(Database db, String table) {
        Cursor cursor = null;
        try {
            // LIMIT 0 returns no rows, but the cursor still reports the table's column names.
            cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
            return cursor == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } catch (Exception e) {
            Log.e(TAG, "getColumns " + table + ": " + e);
            return new ArrayList<>();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static void invokeTableMethod(Database db, Class<? extends AbstractDao<?, ?>> daoClass,
                                          String name, boolean flag) {
        try {
            // getDeclaredMethod looks only at the DAO class itself; the generated methods are
            // static, so they are invoked with a null receiver.
            Method method = daoClass.getDeclaredMethod(name, Database.class, boolean.class);
            method.invoke(null, db, flag);
        } catch (Exception e) {
            Log.e(TAG, name + " of " + daoClass.getSimpleName() + " failed: " + e);
        }
    }

    /**
     * Drops and creates every table of the schema (DaoMaster.dropAllTables/createAllTables).
     */
    public interface ReCreateAllTableListener {

        /**
         * Called after onDropAllTables with ifNotExists as false, since every table has just been
         * dropped.
         */
        void onCreateAllTables(Database db, boolean ifNotExists);

        /**
         * Called first, with ifExists as true, once every table has been copied.
         */
        void onDropAllTables(Database db, boolean ifExists);
    }
}
