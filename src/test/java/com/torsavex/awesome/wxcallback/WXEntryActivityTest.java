package com.torsavex.awesome.wxcallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ISocializeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** Held here because the share service keeps its listener only through a weak reference. */
    private static ISocializeService.ShareResponseListener listener;

    /**
     * WeChat answers a share through the entry page: the page hands the response to the share
     * service that the app registers at start, which tells the share's listener (cancel is 1),
     * and the page closes.
     */
    @Test
    public void aShareResponseReachesTheSharesListener() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        int[] result = {-1};
        listener = (code, name) -> result[0] = code;
        Common.getService(ISocializeService.class).share(host, new ISocializeService.ShareData(), null,
                listener, 1001);

        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = host.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(host, args);
        Intent fromWeChat = shadowOf(host).getNextStartedActivity()
                .setClass(host, WXEntryActivity.class)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");

        WXEntryActivity page = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup().get();
        assertEquals(1, result[0]);
        assertTrue(page.isFinishing());
    }
}
