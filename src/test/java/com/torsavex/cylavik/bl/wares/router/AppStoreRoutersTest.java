package com.torsavex.cylavik.bl.wares.router;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.OpenAPIService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStoreRoutersTest {
    private final Activity page = Robolectric.buildActivity(Activity.class).setup().get();

    /** "/appStore/set" stores a value that "/appStore/get" answers; a set without value stores nothing, an unknown key is "". */
    @Test
    public void storedValueIsReadBack() {
        assertEquals(Arrays.asList("v1"), call("/appStore/set?key=k1&value=v1"));
        assertEquals(Arrays.asList(), call("/appStore/set?key=k2"));
        assertEquals(Arrays.asList("v1", ""), Arrays.asList(call("/appStore/get?key=k1").get(0), call("/appStore/get?key=k2").get(0)));
    }

    /** The search history key keeps a tag list, spaces in tag names stored as "+". */
    @Test
    public void searchHistoryIsStoredAsTags() {
        call("/appStore/set?key=history_save_key&value=[{\"name\":\"a b\"}]");
        String history = (String) call("/appStore/get?key=history_save_key").get(0);
        assertEquals("a+b", JSON.parseArray(history).getJSONObject(0).getString("name"));
    }

    /** Calls "cylavik://router<path>" from a page with a callback, as a web page's bridge does; returns its replies. */
    private List<Object> call(String path) {
        List<Object> replies = new ArrayList<>();
        Common.getService(OpenAPIService.class).openPageForResult(page, "cylavik://router" + path, "", new Bundle(), "", "", replies::add);
        return replies;
    }
}
