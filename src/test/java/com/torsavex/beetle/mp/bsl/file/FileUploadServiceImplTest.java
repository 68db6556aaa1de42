/*
 * Prepares an upload of type 2 on a 1.5 MB file, then feeds a finished result through the
 * service's inner UploadResultCallback while the default locale is German, where decimals are
 * written with a comma. The test passes only if the remote identifier still reaches onSuccess2.
 */
package com.torsavex.beetle.mp.bsl.file;

import static org.junit.Assert.assertEquals;

import com.torsavex.awesome.file.upload2.model.GzUploadResultModel;
import com.torsavex.beetle.mp.bsal.api.IFileUploadService;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUploadServiceImplTest {

    /**
     * On a device whose language writes decimals with a comma, a finished upload of type 2 (sizes
     * are recorded) still reaches the caller's success callback with its identifiers.
     */
    @Test
    public void uploadOfTypeTwoSucceedsUnderACommaDecimalLocale() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "upload.bin");
        try (RandomAccessFile data = new RandomAccessFile(file, "rw")) {
            // 1536 * 1024 = 1,572,864 bytes, a size of 1.5 MB, so any decimal formatting of the
            // size has a fractional part.
            data.setLength(1536 * 1024); // 1.5 MB
        }
        FileUploadServiceImpl service = new FileUploadServiceImpl();
        // Registers the upload for this file type and parameters before its result arrives through
        // the callback below.
        service.uploadFile("{}", 2, new IFileUploadService.UploadParams("biz", "token", 1));
        List<String> received = new ArrayList<>();
        Locale locale = Locale.getDefault();
        // Set before the callback runs, so any formatting on the success path uses the comma
        // locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            // An inner class, so it is created on the same service that prepared the upload.
            service.new UploadResultCallback(new IFileUploadService.ResultCallback() {
                @Override
                public void onSuccess2(int uploadFileType, List<String> remoteList) {
                    received.addAll(remoteList);
                }

                @Override
                public void onFail(int code, String errMsg) {
                }

                @Override
                public void onCancel() {
                }
            }).onSuccess(Collections.singletonList(new GzUploadResultModel("id-1", true, file)));
        } finally {
            // Restored in finally, so a failed callback does not leave the German locale set for
            // later tests.
            Locale.setDefault(locale);
        }
        assertEquals(Collections.singletonList("id-1"), received);
    }
}
