package com.cylavik.h5.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

@RunWith(RobolectricTestRunner.class)
public class HandlerViewIntentActionTest {

    private final Activity web = Robolectric.buildActivity(Activity.class).setup().get();

    /** "handlerViewIntent" needs a scheme or package; it opens the link in the named app, or says none can. */
    @Test
    public void opensTheLinkOrSaysItCouldNot() throws Exception {
        shadowOf(web.getApplication()).checkActivities(true);
        String own = web.getPackageName();
        assertEquals("-1 参数异常 0", call(new HandlerViewIntentAction(), "{}"));
        assertEquals("0 启动失败 0", call(new HandlerViewIntentAction(), "{scheme:'nowhere://x'}"));
        assertEquals("0 启动成功 1", call(new HandlerViewIntentAction(), "{scheme:'cylavik://openapi/x',packageName:'" + own + "'}"));
        Intent started = shadowOf(web).getNextStartedActivity();
        assertEquals("cylavik://openapi/x " + own, started.getDataString() + " " + started.getPackage());
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    /** "hasAppInstalled" answers 1 for an installed package, 0 for another, a params error without one. */
    @Test
    public void hasAppInstalledChecksThePackage() throws Exception {
        assertEquals("0 成功 1", call(new CheckAppIsInstallAction(), "{packageName:'" + web.getPackageName() + "'}"));
        assertEquals("0 成功 0", call(new CheckAppIsInstallAction(), "{packageName:'no.such.app'}"));
        assertEquals("1 参数异常 0", call(new CheckAppIsInstallAction(), "{}"));
    }

    /** Runs the action as BaseJsAction.request does; gives code, message and result of its answer. */
    private String call(BaseJsAction action, String params) throws Exception {
        assertTrue(action.checkParams(new JSONObject(params)));
        JSONObject a = (JSONObject) action.execute(web);
        Object data = a.get("data");
        return a.get("code") + " " + a.get("message") + " " + (data instanceof JSONObject ? ((JSONObject) data).get("result") : data);
    }
}
