/*
 * Tests two payment entry points: ApiAlipay's openAlipay, called as a web page would, and
 * CHDNativeApiModule's openWechat, called as React Native JavaScript would. A shadow makes
 * Arguments.createMap return a JavaOnlyMap. The Alipay test runs first with nothing that handles
 * alipays links, then registers one, and checks the answer and the started intent. The WeChat
 * tests read the JS callback's map after idling the main looper.
 */
package com.torsavex.cylavik.bls.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.cylavik.h5.nativeapi.ApiAlipay;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.torsavex.awesome.grn.core.channel.CHDNativeApiModule;
import com.torsavex.awesome.grn.core.grnpackage.CHDReactPackage;
import com.torsavex.awesome.hybrid.nativeapi.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Installs JavaMaps as a shadow for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OpenPayServiceImplTest.JavaMaps.class)
public class OpenPayServiceImplTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** JS answers are built as Java maps here: the native maps need React Native's native library. */
    @Implements(Arguments.class)
    public static class JavaMaps {
        @Implementation
        protected static WritableMap createMap() {
            return new JavaOnlyMap();
        }
    }

    /**
     * A web page's openAlipay: without the Alipay app the page hears "unInstalled"; with it, the
     * order's alipayUrl opens in the Alipay app and the page hears "alipay". A request without
     * alipayUrl is refused (-10002).
     */
    @Test
    public void webPageOpenAlipayOpensTheOrderInTheAlipayApp() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String order = "{\"orderId\":\"77\",\"alipayUrl\":\"alipays://platformapi/startapp?appId=20000067&url=pay77\","
                + "\"webUrl\":\"https://m.pay.example/77\"}";
        // No activity in the shadow package manager handles alipays links yet.
        assertEquals("unInstalled", alipayOrWeb(pay(page, order)));

        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.alipay.mobile.quinox.SchemeLauncherActivity");
        // An implicit VIEW intent on alipayUrl can resolve only to an activity whose filter has
        // the DEFAULT category and the alipays scheme, so both the activity and the filter are
        // registered.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(alipay);
        IntentFilter scheme = new IntentFilter(Intent.ACTION_VIEW);
        scheme.addCategory(Intent.CATEGORY_DEFAULT);
        scheme.addDataScheme("alipays");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(alipay, scheme);
        assertEquals("alipay", alipayOrWeb(pay(page, order)));
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals("alipays://platformapi/startapp?appId=20000067&url=pay77", opened.getDataString());
        assertEquals("com.eg.android.AlipayGphone", opened.getPackage());

        // pay asserts that checkParams accepted this request, so the -10002 code comes from
        // execute itself.
        assertEquals(-10002, pay(page, "{\"orderId\":\"78\"}").code);
    }

    /**
     * JS's openWechat sends the business view to WeChat, which isn't installed here: JS hears that
     * it went unsent, with WeChat not installed. Without businessType nothing is sent and JS hears
     * that it went unsent.
     */
    @Test
    public void jsOpenWechatSendsTheBusinessViewToWechat() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-slot array lets the callback lambda keep the first argument it receives.
        ReadableMap[] answer = new ReadableMap[1];
        module(page).callNativeAPI("openWechat", JavaOnlyMap.of("businessType", "wxpayScoreUse",
                "query", "mch_id=1&package=p&timestamp=2", "orderId", "77"), args -> answer[0] = (ReadableMap) args[0]);
        // The answer is read only after the main looper has run any callback the module posted
        // there.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, answer[0].getInt("code"));
        assertEquals(0, answer[0].getMap("data").getInt("installedOrNot"));
        assertFalse(answer[0].getMap("data").getBoolean("result"));

        // Cleared so the next check can't pass on the first call's answer. A missing answer then
        // fails with a NullPointerException.
        answer[0] = null;
        module(page).callNativeAPI("openWechat", JavaOnlyMap.of("query", "mch_id=1"), args -> answer[0] = (ReadableMap) args[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(answer[0].getMap("data").getBoolean("result"));
    }

    /**
     * Fails the test if checkParams rejects the JSON, then executes openAlipay on the page and
     * returns its Response.
     */
    private static Response pay(FragmentActivity page, String request) {
        ApiAlipay api = new ApiAlipay();
        assertTrue(api.checkParams(request));
        return api.execute(page, null, "openAlipay", request, null, null);
    }

    /**
     * Fails unless the response succeeded, then reads the route that ApiAlipay reports in its
     * ResponseModel.
     */
    private static String alipayOrWeb(Response response) {
        assertTrue(response.isSuccess());
        return ((ApiAlipay.ResponseModel) response.data).alipayOrWeb;
    }

    /**
     * Builds a React application context resumed on the page and lets CHDReactPackage create its
     * native modules. It returns the first CHDNativeApiModule among them. The AssertionError means
     * the package made none.
     */
    private static CHDNativeApiModule module(FragmentActivity page) {
        ReactApplicationContext context = new ReactApplicationContext(page.getApplication());
        context.onHostResume(page);
        for (NativeModule module : new CHDReactPackage(null).createNativeModules(context)) {
            if (module instanceof CHDNativeApiModule) {
                return (CHDNativeApiModule) module;
            }
        }
        throw new AssertionError("no API module");
    }
}
