/*
 * Drives the scanner page the way a caller does. The scan service is started with parameters and a
 * result callback, and the page is built from the intent that start launched. A scan is then fed
 * straight into the page's success handler. Each report is recorded as one comma-joined string, so
 * the list shows every callback in order.
 */
package com.torsavex.awesome.qrcode.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScanQrCodeActivityTest {

    /**
     * One entry per callback, joined as ok, cancel, code, value, type; the list is fresh for each
     * test instance.
     */
    private final List<String> results = new ArrayList<>();

    /**
     * The scanner shows the caller's hint and reports a scanned code with its type; a single scan
     * then closes it, any other mode keeps scanning.
     */
    @Test
    public void showsTheHintAndOnlyASingleScanCloses() {
        ScanQrCodeActivity single = start("single");
        assertEquals("Scan the car code", single.mZXingView.getScanBoxView().getTipText());
        single.onScanQRCodeSuccess("VIN123");
        assertEquals("[true,false,0,VIN123,qrCode]", results.toString());
        assertTrue(single.isFinishing());

        ScanQrCodeActivity continuous = start("continuous");
        continuous.onScanQRCodeSuccess("VIN456");
        // Index 1 is the second page's report, since the single scan's entry is still at index 0.
        assertEquals("true,false,0,VIN456,qrCode", results.get(1));
        assertFalse(continuous.isFinishing());
    }

    private ScanQrCodeActivity start(String mode) {
        ScanQrParams params = new ScanQrParams();
        params.scanTitle = mode;
        params.scanHint = "Scan the car code";
        params.resultList.add("qrCode");
        Application app = RuntimeEnvironment.getApplication();
        ScanQrCodeService.getInstance().start(app, params, (ok, cancel, code, value, type) ->
                results.add(ok + "," + cancel + "," + code + "," + value + "," + type));
        return Robolectric.buildActivity(ScanQrCodeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }
}
