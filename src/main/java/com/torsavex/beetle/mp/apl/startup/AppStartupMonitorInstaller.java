/*
 * A content provider used only as a startup hook. Its onCreate records the process-start mark on
 * the shared tracer, and every data method is a stub that returns 0 or null without reading the
 * Uri.
 */
package com.torsavex.beetle.mp.apl.startup;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 自动注入程序启动开始时间工具
 */
public class AppStartupMonitorInstaller extends ContentProvider {

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        // Any Throwable from the tracer is swallowed, so onCreate always returns true and a timing
        // failure never makes provider creation fail.
        try {
            AppStartupTracer.getInstance().markProcessStart();
        } catch (Throwable ignored) {
        }
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
