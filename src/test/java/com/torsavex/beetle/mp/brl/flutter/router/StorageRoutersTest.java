package com.torsavex.beetle.mp.brl.flutter.router;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageRoutersTest {
    /** A value "/storage/write" stores is what "/storage/read" answers; an unknown key reads "". */
    @Test
    public void writtenValueIsReadBack() {
        assertEquals("", call("write?key=t7&value=v1"));
        assertEquals("v1", call("read?key=t7"));
        assertEquals("", call("read?key=t7none"));
    }

    /** The video square history keeps each name once, newest first. */
    @Test
    public void videoHistoryKeepsNamesOnceNewestFirst() throws InterruptedException {
        String[] names = {"a", "b", "a"}, expected = {"[a]", "[b, a]", "[a, b]"};
        for (int n = 0; n < 3; n++) {
            call("write?key=videoSquareHistoryCache&value={\"type\":1,\"displayName\":\"" + names[n] + "\"}");
            for (int i = 0; i < 100 && !names().equals(expected[n]); i++) Thread.sleep(20); // written off the caller's thread
            assertEquals(expected[n], names());
        }
    }

    private String names() {
        String json = call("read?key=videoSquareHistoryCache");
        return json.isEmpty() ? "" : JSON.parseArray(json, RouterStorageWrite.Result.class).stream().map(r -> r.displayName).collect(Collectors.toList()).toString();
    }

    /** Opens the link as the Flutter channel does and returns the reply. */
    private String call(String pathAndQuery) {
        Object[] reply = new Object[1];
        Common.getService(IRouterService.class).openWithCallback(RuntimeEnvironment.getApplication(),
                "cylavik://router/storage/" + pathAndQuery, "", new Bundle(), r -> reply[0] = r);
        return String.valueOf(reply[0]);
    }
}
