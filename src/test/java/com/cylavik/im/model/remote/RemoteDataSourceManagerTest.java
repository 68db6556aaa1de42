package com.cylavik.im.model.remote;

import static org.junit.Assert.assertNotEquals;

import com.cylavik.im.imhttplib.callback.RemoteApiCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class RemoteDataSourceManagerTest {

    /**
     * A stream resend is sent as a request instead of failing at once because its service is unknown.
     */
    @Test
    public void streamResendFindsItsService() {
        final AtomicInteger failure = new AtomicInteger();
        RemoteDataSourceManager.getInstance().streamResend("1", "2", 3L, new RemoteApiCallback<Object>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                failure.set(errorCode);
            }

            @Override
            public void onSuccess(Object data) {
            }
        });

        // -4 is the code for a service or method that could not be resolved; a network failure may come later
        assertNotEquals(-4, failure.get());
    }
}
