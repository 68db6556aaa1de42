package com.torsavex.cylavik.bl.brand;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bls.api.NewBrandService;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrandRoutersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** "/brand/getConfig" answers the switches "/brand/saveConfig" stored ("1" on, else off) and the recent brands. */
    @Test
    public void savedSwitchesAndRecentBrandsAreAnswered() {
        Common.getService(NewBrandService.class).saveHistoryBrand("audi");
        for (String on : new String[] {"1", "0"}) {
            call("saveConfig", "onlyNewEnergy", on, "onlyOnSale", on);
            JSONObject config = JSON.parseObject(String.valueOf(call("getConfig")));
            assertEquals(on + on + "[\"audi\"]", config.getString("onlyNewEnergy") + config.getString("onlyOnSale") + config.getString("recentBrands"));
        }
    }

    /** "/brand/openBrandPage" opens the brand page with the source and the filters that have both a name and a value. */
    @Test
    public void openBrandPagePassesCompleteFilters() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // no top activity: the page opens from ARouter's Application, the first test's
        call("openBrandPage", "params", "{'tag':{'name':'SUV','value':'t1'},'minor':{'name':'','value':'m1'},'source':'s1'}");
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals("cylavik://router/brand/newBrand", page.getStringExtra("url"));
        JSONObject filters = JSON.parseObject(page.getStringExtra("params"));
        assertEquals("t1 false s1", filters.getJSONObject("tagValue").getString("filterValue") + " "
                + filters.toJSONString().contains("m1") + " " + filters.getString("source"));
    }

    /** Calls the route as the Flutter channel does: its arguments in the bundle. */
    private Object call(String path, String... args) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < args.length; i += 2) bundle.putString(args[i], args[i + 1]);
        Object[] reply = new Object[1];
        Common.getService(IRouterService.class).openWithCallback(app, "cylavik://router/brand/" + path, "", bundle, r -> reply[0] = r);
        return reply[0];
    }
}
