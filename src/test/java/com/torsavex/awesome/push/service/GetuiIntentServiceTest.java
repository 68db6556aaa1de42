package com.torsavex.awesome.push.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.message.GTTransmitMessage;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IPushService;
import com.torsavex.cylavik.app.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GetuiIntentServiceTest {

    private static GTTransmitMessage payload(String json) {
        return new GTTransmitMessage() {
            @Override
            public byte[] getPayload() {
                return json.getBytes();
            }
        };
    }

    /**
     * A Getui payload with a push_message_id opens the main page with a link built from its content's action
     * and params, marked isFromPush; one without an id, or not JSON, opens nothing.
     */
    @Test
    public void payloadOpensMainPageWithLink() {
        Application app = RuntimeEnvironment.getApplication();
        Common.getService(IPushService.class).requestPushToken(); // sets the app's push listener
        GetuiIntentService service = Robolectric.buildService(GetuiIntentService.class).create().get();

        service.onReceiveMessageData(app, payload("{'push_message_id':'m1','content':"
                + "\"{'action':'detail','params':{'clue_id':'9 8'}}\"}"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        String link = started.getStringExtra(ARouter.RAW_URI);
        assertTrue(link, link.startsWith("cylavik://openapi/app/detail?"));
        assertTrue(link, link.contains("clue_id=9+8") && link.contains("isFromPush=1"));

        service.onReceiveMessageData(app, payload("{'content':\"{'action':'detail'}\"}"));
        service.onReceiveMessageData(app, payload("not json"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
