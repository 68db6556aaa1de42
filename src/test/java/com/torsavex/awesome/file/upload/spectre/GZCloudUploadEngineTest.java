/*
 * Sets up GZCloudUploadEngine with an unexpired upload window and gz credentials, uploads one path
 * and records the callbacks in order. The test expects one result callback with code -1 and no
 * finished callback. A submission the upload manager refuses is therefore reported to the caller
 * instead of being left waiting.
 */
package com.torsavex.awesome.file.upload.spectre;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.torsavex.awesome.file.storage.PreferenceStorge;
import com.torsavex.awesome.file.upload.OnUploadCallback;
import com.torsavex.awesome.file.upload.UploadFileModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GZCloudUploadEngineTest {

    /** A file the upload manager refuses (not initialised) is reported as a failure, not left waiting. */
    @Test
    public void refusedSubmitIsReportedAsFailure() {
        Context context = RuntimeEnvironment.getApplication();
        // Storing the largest long under the expiry key puts the expiry as far in the future as it
        // can go.
        PreferenceStorge.getInstance().putLong2(context, "uploadExpireTime", Long.MAX_VALUE);
        GZCloudUploadEngine engine = new GZCloudUploadEngine();
        // checkParams2 takes its settings as one JSON string: upload way, access key, secret key
        // and bucket.
        engine.checkParams2("{\"upload_way\":\"gz\",\"access_key\":\"ak\",\"secret_key\":\"sk\",\"bucket\":\"b\"}");

        final List<String> events = new ArrayList<>();
        // The path does not need to exist, since the refusal is what is under test, not the file.
        engine.upload(context, Collections.singletonList("/sdcard/DCIM/car.jpg"), new OnUploadCallback() {
            @Override
            public void onProgress(int currentCount, int totalCount) {
            }

            @Override
            public void onUploadResult(UploadFileModel taskModel, int code, String msg) {
                events.add("result " + code);
            }

            @Override
            public void onUploadFinished(List<UploadFileModel> taskModels) {
                events.add("finished");
            }
        });

        // The list must hold exactly one entry, result -1, which shows that onUploadFinished was
        // never called.
        assertEquals(Collections.singletonList("result -1"), events);
    }
}
