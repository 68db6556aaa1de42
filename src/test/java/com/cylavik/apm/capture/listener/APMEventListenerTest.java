package com.cylavik.apm.capture.listener;

import static org.junit.Assert.assertEquals;

import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class APMEventListenerTest {

    /** Only the numeric path segment becomes {id}; the same digits in the host stay as they are. */
    @Test
    public void apiNameReplacesOnlyTheNumericSegment() {
        Request request = new Request.Builder().url("https://m2.example.com/v1/2/detail?from=list").build();

        assertEquals("https://m2.example.com/v1/{id}/detail", new APMEventListener().getApiName(request));
    }
}
