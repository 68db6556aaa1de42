package com.cylavik.h5.action;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_MEDIA_VIDEO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiPermissionCheckTest {

    private final Activity web = Robolectric.buildActivity(Activity.class).setup().get();

    /** "checkPermission" needs groups; 1 granted, 2 denied (ALBUM needs both media reads), 3 undeclared or unknown. */
    @Test
    public void answersEachGroupsState() throws Exception {
        assertFalse(new ApiPermissionCheck().checkParams(new JSONObject("{}")));
        shadowOf(web.getApplication()).grantPermissions(CAMERA, READ_MEDIA_IMAGES);
        assertEquals("1 2 3 3 ", check());
        shadowOf(web.getApplication()).grantPermissions(READ_MEDIA_VIDEO);
        shadowOf(web.getApplication()).denyPermissions(CAMERA);
        assertEquals("2 1 3 3 ", check());
    }

    private String check() throws Exception {
        String[] groups = {"CAMERA", "ALBUM", "SENSORS", "FOO"};
        ApiPermissionCheck action = new ApiPermissionCheck();
        assertTrue(action.checkParams(new JSONObject().put("group", new org.json.JSONArray(groups))));
        StringBuilder states = new StringBuilder();
        action.asyncExecute(web, data -> { for (String g : groups) states.append(((JSONObject) data).opt(g)).append(' '); });
        return states.toString();
    }
}
