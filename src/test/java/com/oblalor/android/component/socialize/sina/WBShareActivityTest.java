package com.oblalor.android.component.socialize.sina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.oblalor.android.component.socialize.ShareUtil;
import com.oblalor.android.haoche_c.R;
import com.sina.weibo.sdk.api.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WBShareActivityTest {

    /**
     * A Weibo share hands its listener to ShareUtil; the page Weibo returns to closes at once; each result
     * is broadcast (only code 0 as success) and passed on as 1 ok, 2 cancel, 3 fail; success is toasted.
     */
    @Test
    public void relaysEachResult() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> results = new ArrayList<>();
        ShareUtil.shareToWeibo(host, (code, msg) -> results.add(code), "车", "看看", null, "https://m.example/c");
        WBShareActivity page = Robolectric.buildActivity(WBShareActivity.class).setup().get();
        assertTrue(page.isFinishing());
        for (int code = 0; code < 3; code++) {
            BaseResponse resp = new BaseResponse();
            resp.b = code;
            page.onResponse(resp);
            if (code == 0) { // ToastUtil then drops toasts for 1.5 s (wall clock)
                TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv);
                assertEquals(page.getString(R.string.errcode_success), toast.getText().toString());
            }
            List<Intent> sent = shadowOf(page.getApplication()).getBroadcastIntents();
            Intent last = sent.get(sent.size() - 1);
            assertEquals("ShareActivity_Msg/微博分享/" + (code == 0 ? "share_success" : "share_failed"),
                    last.getAction() + "/" + last.getStringExtra("channelName") + "/" + last.getStringExtra("result"));
        }
        assertEquals(List.of(1, 2, 3), results);
    }
}
