/*
 * Uploads the stored crash record on a background thread. init must run first to keep the
 * application context. Each interruptRun call then starts a new thread. That thread reads the
 * crash file through RecordStorage, gzips the JSON text and passes it to HttpSender. The file is
 * deleted only when the send reports success. Inside the thread the what code plays no part, so
 * both request codes lead to the same upload.
 */
package com.oblalor.gatsdk.backend;

import android.content.Context;

import com.oblalor.gatsdk.record.RecordStorage;
import com.oblalor.gatsdk.sender.HttpSender;
import com.oblalor.gatsdk.util.BLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * Sends the stored crash record in the background. interruptRun asks for a send now: with
 * 1900000 the app's activation had not been reported yet, with 1900001 it had.
 */
public class BackendThread {

    public static final int SEND_CRASH_BEFORE_ACTIVE = 1900000;
    public static final int SEND_CRASH = 1900001;

    private static Context sContext;

    public static void init(Context context) {
        // Only the application context is kept, so the static field does not hold on to an
        // activity that passed in its own context.
        sContext = context.getApplicationContext();
    }

    public static void interruptRun(final int what) {
        final Context context = sContext;
        // Before init the request is logged and dropped, not queued for later.
        if (context == null) {
            BLog.e("BackendThread not initialised, request " + what + " dropped");
            return;
        }
        Thread sender = new Thread(new Runnable() {
            @Override
            public void run() {
                String json = RecordStorage.readSyncRecordFile(context, RecordStorage.CRASH_FILE);
                // A missing file and a failed read both come back as null, and either way there is
                // nothing to send.
                if (json == null) {
                    return;
                }
                try {
                    // The file is removed only on a true result, so a failed or thrown send leaves
                    // the record on disk for a later request.
                    if (HttpSender.sendCrashRecord(gzip(json))) {
                        RecordStorage.deleteRecordFile(context, RecordStorage.CRASH_FILE);
                    }
                } catch (IOException e) {
                    BLog.e("send crash record failed: " + e);
                }
            }
        }, "gat-backend");
        sender.start();
    }

    static byte[] gzip(String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(text.getBytes("UTF-8"));
        // Closing the gzip stream writes its trailer, so the bytes must be taken only after close
        // or the output would be incomplete.
        gzip.close();
        return out.toByteArray();
    }
}
