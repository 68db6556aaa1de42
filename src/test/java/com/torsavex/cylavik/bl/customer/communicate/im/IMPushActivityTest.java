/*
 * Builds IMPushActivity from a push-tap intent and checks what it starts before it finishes. With
 * a ChatMsgEntity under "chat_msg", it starts MainActivity with an openNativeIM link in ARouter's
 * RAW_URI extra. Without the entity, it starts nothing. Starts are read from the shadow
 * application's recorded queue.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.torsavex.cylavik.app.home.MainActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IMPushActivityTest {

    /**
     * A tapped push with its chat message opens the main page with an openNativeIM link (domain "13" is
     * business type 1, values URL-encoded); a push without the message opens nothing. Both close the page.
     */
    @Test
    public void pushWithChatMessageOpensMainWithImLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // _ARouter's mContext is a private static field, so it is set by reflection with a null
        // target.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; the page navigates without a context
        ChatMsgEntity msg = new ChatMsgEntity();
        // This domain is what the link turns into businessType=1.
        msg.setFromDomain("13");
        msg.setFromName("Li Lei");
        // The conversation id is what the link carries as toId.
        msg.setConvId(77);
        IMPushActivity page = Robolectric.buildActivity(IMPushActivity.class,
                new Intent(app, IMPushActivity.class).putExtra("chat_msg", msg).putExtra("title", "t")).setup().get();
        // The page has already called finish by the end of setup, so it never stays on screen.
        assertTrue(page.isFinishing());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        String link = started.getStringExtra(ARouter.RAW_URI);
        // The space in "Li Lei" is encoded as '+', so this must match the encoded form.
        assertTrue(link, link.startsWith("cylavik://openapi/openNativeIM?fromName=Li+Lei&"));
        // The '&' on both sides makes each check match a whole parameter, so for example toId=770
        // would not pass.
        assertTrue(link, link.contains("&toId=77&") && link.contains("&businessType=1&"));

        // No "chat_msg" extra this time, only the title.
        page = Robolectric.buildActivity(IMPushActivity.class,
                new Intent(app, IMPushActivity.class).putExtra("title", "t")).setup().get();
        assertTrue(page.isFinishing());
        // Null means the queue is empty: this page started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
