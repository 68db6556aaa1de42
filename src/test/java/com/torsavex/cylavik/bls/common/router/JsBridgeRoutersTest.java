/*
 * Drives NativeApiBridgeCallDelegate.handleCall as an H5 page would, using a fixed page id "web1"
 * and callback id "cb1". The privacy flag is switched through PrivacyService between calls. Each
 * call waits on the main looper until the callback hands back a Response. The test ends by
 * releasing the page's proxy and checking that AndroidJsBridgeManager no longer returns it.
 */
package com.torsavex.cylavik.bls.common.router;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.cylavik.h5.delegate.NativeApiBridgeCallDelegate;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.bridge.android.AndroidJsBridgeManager;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.webview.expend.Message;
import com.torsavex.cylavik.bls.api.PrivacyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeRoutersTest {
    private final Activity page = Robolectric.buildActivity(Activity.class).setup().get();
    private final NativeApiBridgeCallDelegate bridge = new NativeApiBridgeCallDelegate();
    /**
     * Set by the callback given to handleCall and cleared before each call, so an earlier call's
     * answer can't end a later wait.
     */
    private Object reply;

    /**
     * An H5 page's getNetworkStatus goes through /jsbridge/call: refused (no data) before the privacy agreement,
     * answered "mobile" after it; an API the page proxy lacks answers no data; /jsbridge/release drops the proxy.
     */
    @Test
    public void webBridgeCallsRunOnlyAfterAgreement() throws Exception {
        Common.getService(PrivacyService.class).setPrivacyAgreed(false);
        assertEquals("", web("getNetworkStatus").data);
        Common.getService(PrivacyService.class).setPrivacyAgreed(true); // what the privacy page's agree button does
        assertEquals("mobile", JSON.parseObject((String) web("getNetworkStatus").data).getString("networkType"));
        assertEquals("", web("noSuchApi").data);
        assertNotNull(AndroidJsBridgeManager.getInstance().getProxy("web1"));
        bridge.releaseProxy("android", "web1");
        assertNull(AndroidJsBridgeManager.getInstance().getProxy("web1"));
    }

    private Response web(String api) throws InterruptedException {
        reply = null;
        bridge.handleCall(page, "android", "web1", new Message("cb1", api, null, null, null, null), "https://m.example.com/", r -> reply = r);
        // Waits at most 100 rounds of 20 ms, about 2 seconds, idling the main looper each round.
        // If nothing answers, web returns null and the caller's .data access throws.
        for (int i = 0; i < 100 && reply == null; i++, Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idle();
        return (Response) reply;
    }
}
