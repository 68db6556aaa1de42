/*
 * Passes a RuntimeException with a null message to CustomJSExceptionHandler and expects its
 * listener to receive that same exception once the main looper runs.
 */
package com.torsavex.awesome.grn.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomJSExceptionHandlerTest {

    /** A JS exception that carries no message still reaches the page's listener. */
    @Test
    public void anExceptionWithoutMessageReachesTheListener() {
        List<Exception> heard = new ArrayList<>();
        Exception error = new RuntimeException();
        // The listener receives the bundle name and the exception; only the exception is kept.
        new CustomJSExceptionHandler("c2c-rn", (bundle, e) -> heard.add(e)).handleException(error);
        // The listener is only checked after queued main-looper tasks have run, so delivery may be
        // posted there.
        shadowOf(Looper.getMainLooper()).idle();
        // Equality with a one-element list means exactly one call, with an exception equal to the
        // one thrown.
        assertEquals(Collections.singletonList(error), heard);
    }
}
