package com.cylavik.im.model.local.database.config;

/**
 * Columns every table of the old IM database has: the row key the DAOs read and write as "_id".
 */
public class BaseDBColumns {
    public static final String _ID = "_id";
}
