package com.torsavex.cylavik.app.shell.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingRoutersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** "/setting/setPermissionConfig" stores a switch (on by default, "1" on, else off) that getPermissionConfig reports. */
    @Test
    public void permissionSwitchIsStoredAndReported() {
        for (String key : new String[] {"personal_info", "recommend_car"}) {
            assertEquals("true", call("getPermissionConfig?key=" + key));
            assertEquals("false", call("setPermissionConfig?enable=0&key=" + key));
            assertEquals("false", call("getPermissionConfig?key=" + key));
            assertEquals("true", call("setPermissionConfig?enable=1&key=" + key));
            assertEquals("true", call("getPermissionConfig?key=" + key));
        }
    }

    /** "/setting/toSysSetting" opens the system page of this app's details. */
    @Test
    public void sysSettingOpensTheAppsDetails() throws Exception {
        // the page opens from the app context Common keeps: the first test's Application unless set to this one
        Field context = Common.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(Common.getInstance(), app);
        assertEquals("true", call("toSysSetting"));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS " + "package:" + app.getPackageName(),
                page.getAction() + " " + page.getDataString());
    }

    /** "/setting/uploadLog" hands the upload to the log service and answers true. */
    @Test
    public void uploadLogAnswersTrue() {
        assertEquals("true", call("uploadLog"));
    }

    private String call(String pathAndQuery) {
        Object[] reply = new Object[1];
        Common.getService(IRouterService.class).openWithCallback(app, "cylavik://router/setting/" + pathAndQuery, "", new Bundle(), r -> reply[0] = r);
        return String.valueOf(reply[0]);
    }
}
