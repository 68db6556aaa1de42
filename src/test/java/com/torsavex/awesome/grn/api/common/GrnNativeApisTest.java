package com.torsavex.awesome.grn.api.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.torsavex.awesome.grn.core.channel.CHDNativeApiModule;
import com.torsavex.awesome.grn.core.grnpackage.CHDReactPackage;
import com.torsavex.awesome.grn.widget.GRNNormalActivity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GrnNativeApisTest.JavaMaps.class)
public class GrnNativeApisTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** JS answers are built as Java maps here: the native maps need React Native's native library. */
    @Implements(Arguments.class)
    public static class JavaMaps {
        @Implementation
        protected static WritableMap createMap() {
            return new JavaOnlyMap();
        }
    }

    /** JS's createRNView opens the container's RN page on the component and view it names, and answers success. */
    @Test
    public void createRNViewOpensTheContainersPageOnTheNamedView() {
        ReadableMap[] answer = new ReadableMap[1];
        module().callNativeAPI("createRNView", JavaOnlyMap.of("bundleName", "c2c-rn", "componentName", "Coupon",
                "viewName", "couponView", "paramsStr", "{\"id\":7}"), args -> answer[0] = (ReadableMap) args[0]);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(GRNNormalActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("c2c-rn", page.getStringExtra("bundleName"));
        assertEquals("Coupon", page.getStringExtra("componentName"));
        assertEquals("couponView", page.getStringExtra("viewName"));
        assertEquals("{\"id\":7}", page.getStringExtra("paramsStr"));
        assertEquals(0, answer[0].getInt("code"));
    }

    /**
     * JS's reportMonitor sends its record through the monitor upload; no server answers here, so
     * JS hears the upload's failure (-1) inside a successful call.
     */
    @Test
    public void reportMonitorAnswersWithTheUploadsResult() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        ReadableMap[] answer = new ReadableMap[1];
        module().callNativeAPI("reportMonitor", JavaOnlyMap.of("record_category", "rn_page", "timestamp", 1.7e12, "page", "coupon"),
                args -> { answer[0] = (ReadableMap) args[0]; done.countDown(); });
        done.await(20, TimeUnit.SECONDS);
        assertNotNull(answer[0]);
        assertEquals(0, answer[0].getInt("code"));
        assertEquals(-1, answer[0].getMap("data").getInt("code"));
        assertEquals("上报接口异常", answer[0].getMap("data").getString("msg"));
    }

    private CHDNativeApiModule module() {
        for (NativeModule module : new CHDReactPackage(null).createNativeModules(new ReactApplicationContext(app))) {
            if (module instanceof CHDNativeApiModule) {
                return (CHDNativeApiModule) module;
            }
        }
        throw new AssertionError("no API module");
    }
}
