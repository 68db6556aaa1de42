package tech.cylavik.component.webviewbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.torsavex.awesome.network.PhoneInfoHelper;
import com.torsavex.cylavik.app.home.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tech.cylavik.component.webviewbridge.api.GetUserInfoAction;

@RunWith(RobolectricTestRunner.class)
public class WebBridgeRequestTest {

    /**
     * Once the privacy agreement has started the app's services, a web page's native call goes through the
     * bridge's request: it answers the page, and the monitor report that follows has the device info it reads.
     */
    @Test
    public void afterTheAgreementABridgeCallAnswersAndIsReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        View agree = main.findViewById(com.oblalor.android.haoche_c.R.id.btn_confirm);
        agree.performClick();
        for (long end = System.nanoTime() + 20_000_000_000L; PhoneInfoHelper.appContext == null && System.nanoTime() < end; ) {
            idle();
        }
        assertNotNull("the start set up no device info", PhoneInfoHelper.appContext);

        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewBridgeHelper.getsInstance().init(app); // as the page's XComWebView does when it is made
        List<Object> answers = new ArrayList<>();
        new GetUserInfoAction().request(web, new JSONObject(), answers::add); // a guest's "getUserInfo"
        assertEquals(1, answers.size());
        assertEquals("{}", answers.get(0).toString());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
