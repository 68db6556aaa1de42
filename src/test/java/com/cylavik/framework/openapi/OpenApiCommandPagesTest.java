/*
 * Runs framework open-API commands, once through the open-API activity from a link and once by
 * executing the refuel command directly. Each test first points ARouter's static context at this
 * test's Application by reflection. The second test fakes a signed-in user by overwriting token
 * and phone on the shared user data and restores both in a finally block, so tests that run later
 * see the original user. Each test idles the main looper before checking what was shown or
 * started.
 */
package com.cylavik.framework.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.cylavik.framework.openapi.command.OpenRefuelCommand;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.detail.dialog.ImPreDialog;
import com.oblalor.android.openapi.OpenApiActivity;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.galaxy.common.base.Common;

import java.lang.reflect.Field;
import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Pages and dialogs that the open-API links of the framework command factory open. */
@RunWith(RobolectricTestRunner.class)
public class OpenApiCommandPagesTest {

    /**
     * openMessageCenter with the online-chat group asks a guest for a phone number first: the IM
     * pre-collection dialog shows, its phone field being the clear-text field its layout names.
     */
    @Test
    public void onlineChatGroupAsksAGuestForAPhoneNumber() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The field is private and static, hence setAccessible and set with a null target; a
        // renamed class or field makes this throw before the test body runs.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application
        Robolectric.buildActivity(OpenApiActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("cylavik://openapi/openMessageCenter?group_id=1000272"))).setup();
        // Idling runs the tasks posted to the main thread, so the dialog has been shown before it
        // is looked up.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The latest dialog must be the pre-collection dialog; any other dialog shown last makes
        // this cast throw ClassCastException.
        ImPreDialog dialog = (ImPreDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The binding's phone field and the view found by the layout's id must be the same object.
        assertEquals(dialog.findViewById(R.id.phone), dialog.binding.etPhone);
        // A newly shown dialog has an empty phone field, so the number reads as an empty string.
        assertEquals("", dialog.getPhoneNumber());
    }

    /** A signed-in user's fuel-card link that names its platform code opens unchanged. */
    @Test
    public void refuelLinkKeepsItsPlatformCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        // The user data comes from the shared service registry and is changed in place, hence the
        // saved values and the restore below.
        UserService.UserData user = Common.getInstance().getService(UserService.class).getUserData();
        String token = user.token;
        String phone = user.phone;
        user.token = "t";
        user.phone = "13800000000";
        OpenRefuelCommand command = new OpenRefuelCommand();
        // The page address is encoded so that its own query, platformCode=7, stays inside the url
        // parameter instead of joining the outer link's query.
        command.setRequest(new BaseRequest("cylavik://openapi/openRefuel?url="
                + URLEncoder.encode("https://m.example/oil?platformCode=7", "UTF-8")));
        try {
            command.execute(app);
        } finally {
            user.token = token;
            user.phone = phone;
        }
        // After idling, the started page's url extra must equal the decoded address exactly,
        // platform code included.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://m.example/oil?platformCode=7",
                Shadows.shadowOf(app).getNextStartedActivity().getStringExtra("url"));
    }
}
