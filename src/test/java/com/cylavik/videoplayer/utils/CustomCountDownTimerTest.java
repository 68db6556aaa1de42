/*
 * Cancels a timer that was never started; the test passes as long as cancel throws nothing.
 */
package com.cylavik.videoplayer.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomCountDownTimerTest {

    @Test
    public void cancellingATimerDoesNotThrow() {
        new CustomCountDownTimer() {
            @Override
            public void onFinish() {
            }
        }.cancel();
    }
}
