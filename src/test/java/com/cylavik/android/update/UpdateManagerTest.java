package com.cylavik.android.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import com.oblalor.android.openapi.OpenApiActivity;
import com.torsavex.awesome.common.base.Report;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    /**
     * An open-API link whose action no command holds makes the older open-API service check for a
     * new version (PushCheckUpgradeManager, UpdateManager): the check reaches this version's update
     * service, which the start registers in the awesome registry; the start gives that service no
     * config, so it reports the missing request params and asks no server.
     */
    @Test
    public void anUnknownOpenApiLinkChecksForAnUpdate() {
        // a 64-bit device: the update service skips armeabi-v7a ones, Robolectric's default
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[]{"arm64-v8a"});
        List<Map<String, String>> reports = new ArrayList<>();
        Report.initialize(new Report.Reporter() {
            @Override
            public void reportMessage(String key, String subKey, String message) {
            }

            @Override
            public void reportMap(String key, Map<String, String> map) {
                if ("92150313".equals(key)) {
                    reports.add(map);
                }
            }
        });

        OpenApiActivity page = Robolectric.buildActivity(OpenApiActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("cylavik://openapi/openNoSuchAction"))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.isFinishing());
        assertEquals(1, reports.size());
        assertEquals("miss params", reports.get(0).get("message"));
    }
}
