package com.torsavex.awesome.personmachine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import com.torsavex.awesome.personmachine.PersonMachineManager;
import com.torsavex.awesome.personmachine.listener.OnCheckResultListener;
import com.torsavex.awesome.personmachine.model.ActiveResult;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CaptchaActivityTest {
    private final List<String> heard = new ArrayList<>();

    /** The check page loads the captcha URL; a passed result closes it and reaches the caller as 2004 (needs server check) with the page's token. */
    @Test
    public void passedCaptchaClosesThePage() throws Exception {
        ActivityController<CaptchaActivity> page = open();
        WebView web = (WebView) shadowOf(page.get()).getContentView();
        assertEquals("https://c.example/", shadowOf(web).getLastLoadedUrl());
        page.get().getCaptchaData("{\"captchaData\":{\"ret\":0},\"token\":\"json\"}");
        assertTrue(page.get().isFinishing());
        page.destroy(); // the result is already sent: no cancel follows
        assertEquals("[2004 tok slide]", heard.toString());
    }

    /** Cancel (ret 2), a failed result, and closing the page without a result are reported as 2002, 2003, 2002. */
    @Test
    public void cancelFailureAndClosingAreReported() throws Exception {
        open().get().getCaptchaData("{\"captchaData\":{\"ret\":2}}");
        open().get().getCaptchaData("{\"captchaData\":{\"ret\":7}}");
        open().destroy();
        assertEquals("[cancel, 2002, check false, 2003, 2002]", heard.toString());
    }

    /** Opens the page as PersonMachineManager does, with a caller waiting on the result. */
    private ActivityController<CaptchaActivity> open() throws Exception {
        Field listener = PersonMachineManager.class.getDeclaredField("listener");
        listener.setAccessible(true);
        listener.set(PersonMachineManager.getInstance(), new OnCheckResultListener() {
            public void onCaptchaPageResult(boolean result, String message) { }
            public void onCancel() { heard.add("cancel"); }
            public void onCheckFinished(boolean result, String message) { heard.add("check " + result); }
            public void onResult(ActiveResult r) { heard.add(r.result + (r.response == null ? "" : " " + r.response.token + " " + r.response.captchaType)); }
        });
        return Robolectric.buildActivity(CaptchaActivity.class, new Intent(RuntimeEnvironment.getApplication(), CaptchaActivity.class)
                .putExtra("token", "tok").putExtra("captchaType", "slide").putExtra("url", "https://c.example/")).setup();
    }
}
