package cn.shuzilm.core;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;

class IdProviderReader {
    final AIClient client;
    private Context context;
    /**
     * These int arrays are passed to AIClient.access$14200 to get the call method name, the
     * selection argument and the type 4 URI.
     */
    private int[] encodedCallMethod;
    private int[] encodedQueryArg;
    private int[] encodedUriPath;

    IdProviderReader(AIClient client, Context context) {
        this.client = client;
        this.encodedUriPath = new int[]{246, 251, 243, 253, 157, 214, 251, 192, 215, 219, 212, 219, 198, 220, 215, 214, 251, 157, 192, 215, 214, 219, 196, 221, 192, 226, 214, 251, 156, 193, 223, 196, 156, 221, 196, 219, 196, 156, 223, 221, 209, 157, 157, 136, 198, 220, 215, 198, 220, 221, 209, 0};
        this.encodedQueryArg = new int[]{231, 234, 226, 236, 0};
        this.encodedCallMethod = new int[]{194, 207, 199, 201, 242, 227, 225, 0};
        this.context = context;
    }

    final String getIdFromProvider() {
        String id = null;
        try {
            Uri parse = Uri.parse(AIClient.access$14200(this.client, AIClient.ENCODED_PROVIDER_URI));
            // The SDK level is read once and later picks close or release for the client.
            int i = Build.VERSION.SDK_INT;
            ContentProviderClient acquireContentProviderClient = this.context.getContentResolver().acquireContentProviderClient(parse);
            // A null client means no provider answers the URI, so the method returns without
            // making a call.
            if (acquireContentProviderClient == null) {
                return null;
            }
            BaseBundle call = acquireContentProviderClient.call(AIClient.access$14200(this.client, this.encodedCallMethod), null, null);
            // ContentProviderClient.close exists only from API 24, so older levels use release.
            if (i >= 24) {
                acquireContentProviderClient.close();
            } else {
                acquireContentProviderClient.release();
            }
            // Only code 0 counts as success; a bundle without "code" reads as -1 and yields null.
            if (call == null || call.getInt("code", -1) != 0) {
                return null;
            }
            return call.getString("id");
        } catch (Throwable th) {
        }
        return id;
    }

    final String queryIdByType(int type) {
        Cursor cursor;
        Uri parse;
        String id = null;
        try {
            // Type 4 queries only above SDK 27; at 27 or below the cursor stays null and the
            // result is null. Type 5 passes one selection argument, and any other type returns
            // null.
            if (type == 4) {
                if (Build.VERSION.SDK_INT > 27) {
                    parse = Uri.parse(AIClient.access$14200(this.client, this.encodedUriPath));
                    cursor = this.context.getContentResolver().query(parse, null, null, null, null);
                } else {
                    cursor = null;
                }
            } else if (type == 5) {
                parse = Uri.parse(AIClient.access$14200(this.client, AIClient.ENCODED_QUERY_URI));
                cursor = this.context.getContentResolver().query(parse, null, null, new String[]{AIClient.access$14200(this.client, this.encodedQueryArg)}, null);
            } else {
                cursor = null;
            }
            // Only the first row is read, and the cursor is closed afterwards.
            if (!(cursor == null || cursor.isClosed())) {
                if (cursor.moveToNext()) {
                    id = cursor.getString(cursor.getColumnIndex("value"));
                }
                cursor.close();
            }
        } catch (Throwable th) {
        }
        return id;
    }
}
