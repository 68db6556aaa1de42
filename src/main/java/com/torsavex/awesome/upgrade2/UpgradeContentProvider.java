/*
 * Keeps a process-wide application context for code that has no Context of its own, such as the
 * default constructor of UpgradeManager.Builder.
 */
package com.torsavex.awesome.upgrade2;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Captures the application context at startup; serves no data.
 */
public class UpgradeContentProvider extends ContentProvider {

    /**
     * Stays null until the system creates this provider, so anything reading it must cope with
     * null.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public boolean onCreate() {
        appContext = getContext().getApplicationContext();
        // Returning false reports that the provider did not load, but the context has already been
        // stored by this point.
        return false;
    }
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Every data operation is a no-op that returns null or 0.
        return null;
    }
    @Override
    public String getType(Uri uri) {
        return null;
    }
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
