/*
 * Tests the PDF reader page that OpenPdfService.openPdf starts. open first stores a file path in
 * the pdf preference file, keyed by the MD5 hex of the URL. It then clears the service config,
 * opens the link with a title, and builds the reader from the intent started on the application. A
 * stored file that exists must load straight into the view. A stored path whose file is missing
 * must lead to a download from a local port with no server, ending with loading hidden and an
 * empty view.
 */
package com.torsavex.awesome.pdf.reader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsavex.awesome.file.storage.PreferenceStorge;
import com.torsavex.awesome.file.storage.hash.HashingString;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonPdfActivityTest {

    /** A PDF link opens the reader with its title and loads the file already downloaded for that url. */
    @Test
    public void pdfLinkShowsTitleAndLoadsTheStoredFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "a.pdf");
        // An empty file is enough, since the test checks only that the stored path exists and that
        // the view gains one child.
        new FileOutputStream(file).close();
        CommonPdfActivity activity = open("http://127.0.0.1:9/a.pdf", file.getPath());
        assertEquals("条款", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Loading is already hidden because the stored file was used without any download.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_loading).getVisibility());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.view_pdf)).getChildCount());
    }

    /**
     * A stored path whose file is gone is not opened: the page downloads again, and when the
     * download fails (no server) the loading view goes away and the page stays empty.
     */
    @Test
    public void missingStoredFileIsNotOpenedAndFailedDownloadEndsLoading() throws Exception {
        // A stored path that cannot exist, paired with its own URL, so it cannot reuse the first
        // test's key.
        CommonPdfActivity activity = open("http://127.0.0.1:9/b.pdf", "/nonexistent/b.pdf");
        View loading = activity.findViewById(R.id.layout_loading);
        // Polls against a 20 s wall-clock deadline rather than a count, idling the main looper
        // each pass so the download failure reaches the UI.
        for (long end = System.currentTimeMillis() + 20000; loading.getVisibility() != View.GONE && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, loading.getVisibility());
        // The failed download adds nothing to the PDF view.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.view_pdf)).getChildCount());
    }

    private static CommonPdfActivity open(String url, String storedPath) {
        Application app = RuntimeEnvironment.getApplication();
        // The key is the URL's MD5 in hex; the first test passes only if the reader looks the path
        // up under this same key.
        PreferenceStorge.getInstance().setFileName("preference_pdf_data")
                .putString2(app, HashingString.ofString(url).md5().toHex(), storedPath);
        // The service is fetched as a single instance, so its config is reset before each open.
        OpenPdfService.getInstance().setConfig(null);
        OpenPdfService.getInstance().openPdf(app, "条款", url);
        // openPdf is given the application, so the start is recorded on the application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonPdfActivity.class.getName(), started.getComponent().getClassName());
        CommonPdfActivity activity = Robolectric.buildActivity(CommonPdfActivity.class, started).setup().get();
        // Lets work the reader posts during setup run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
