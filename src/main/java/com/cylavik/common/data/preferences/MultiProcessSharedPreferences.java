/*
 * Lets string preferences be read and written through a ContentResolver instead of by opening the
 * preferences file directly. Reads query the provider with a URI built from the key. Writes
 * collect values in an Editor and send them together in one insert. Because the provider keeps the
 * target file name in a static field, each read and write sets that name and makes its resolver
 * call while holding the provider class lock, so calls from wrappers for different files do not
 * interleave.
 */
package com.cylavik.common.data.preferences;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

public class MultiProcessSharedPreferences {

    private Context appContext;

    private String spFileName;

    private MultiProcessSharedPreferences(Context context, String spFileName) {
        appContext = context;
        this.spFileName = spFileName;
        // The file name is static on the provider, so each read and write sets it again first.
        PreferenceContentProvider.setSpFileName(spFileName);
    }

    /**
     * Each call builds a new wrapper. TextUtils.isEmpty rejects both null and "" for the file
     * name, and both failures surface as NullPointerException.
     */
    public static MultiProcessSharedPreferences getInstance(Context context, String spFileName) {
        if (context == null) {
            throw new NullPointerException("The context is null, please ensure the context.");
        } else if (TextUtils.isEmpty(spFileName)) {
            throw new NullPointerException("The spFileName is null, please ensure the spFileName.");
        } else {
            return new MultiProcessSharedPreferences(context, spFileName);
        }
    }

    /**
     * Each call returns a fresh Editor that carries this wrapper's file name, so its apply targets
     * the same file as this wrapper's reads.
     */
    public Editor edit() {
        Editor editor = new Editor(appContext);
        editor.spFileName = spFileName;
        return editor;
    }


    /**
     * Returns defValue when the key is not stored or the resolver returns no cursor, as decided by
     * readString.
     */
    public String getString(String key, String defValue) {
        synchronized (PreferenceContentProvider.class) {
            PreferenceContentProvider.setSpFileName(spFileName);
            return PreferenceContentProvider.getValue(appContext, key, defValue);
        }
    }

    /**
     * Holds pending values until apply; nothing reaches the provider before then.
     */
    public static class Editor {

        private ContentValues values = new ContentValues();

        Context context;

        private String spFileName;

        private Editor(Context context) {
            this.context = context;
        }

        public Editor putString(String key, String value) {
            // A later put for the same key replaces the earlier one, and a null value is turned
            // into a removal by the provider's insert.
            values.put(key, value);
            return this;
        }

        public void apply() {
            // The "key" and "type" segments only satisfy the matcher's two-segment pattern; insert
            // ignores them. The values are not cleared afterwards, so reusing an editor sends its
            // earlier entries again.
            final Uri uri = PreferenceContentProvider.buildUri("key", "type");
            synchronized (PreferenceContentProvider.class) {
                PreferenceContentProvider.setSpFileName(spFileName);
                context.getContentResolver().insert(uri, values);
            }
        }
    }

}
