/*
 * Checks parameter checks and a write-then-read round trip through ApiSharedPreferencesSet and
 * ApiSharedPreferencesGet on the application context.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiSharedPreferencesSetTest {

    /** "setSharePreferences" keeps a value "getSharePreferences" gives back; both need a key, over 128 bytes is refused. */
    @Test
    public void savedValueIsReadBack() {
        Context app = RuntimeEnvironment.getApplication();
        ApiSharedPreferencesSet set = new ApiSharedPreferencesSet();
        ApiSharedPreferencesGet get = new ApiSharedPreferencesGet();
        // A set without "key" is rejected, even with data present; an empty get is rejected as
        // well.
        assertFalse(set.parseParams("{\"data\":\"v\"}"));
        assertFalse(get.parseParams("{}"));
        // The key is 129 ASCII characters, so 129 bytes, one over the 128 limit. parseParams still
        // accepts it, and execute refuses it with -10006.
        assertTrue(set.parseParams("{\"key\":\"" + "k".repeat(129) + "\",\"data\":\"v\"}"));
        assertEquals(-10006, set.execute(app).code);
        // The data is a string that happens to contain JSON; it is stored as text.
        assertTrue(set.parseParams("{\"key\":\"draft\",\"data\":\"{\\\"price\\\":12}\"}"));
        assertEquals(0, set.execute(app).code);
        assertTrue(get.parseParams("{\"key\":\"draft\"}"));
        // The value is read back as exactly the string that was stored, not as a parsed object.
        assertEquals("{\"price\":12}", ((ApiSharedPreferencesGet.Result) get.execute(app).data).value);
    }

    /** Params that are not JSON are refused by both calls instead of throwing. */
    @Test
    public void paramsThatAreNotJsonAreRefused() {
        // Text that is not JSON must make parseParams return false, not throw.
        assertFalse(new ApiSharedPreferencesSet().parseParams("key=draft"));
        assertFalse(new ApiSharedPreferencesGet().parseParams("key=draft"));
    }
}
