package com.oblalor.android.service;

import static org.junit.Assert.assertFalse;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbTestServiceTest {

    /** With no config yet, the new home stays off on every call, so the home page kind holds. */
    @Test
    public void newHomeStaysOffWithoutConfig() throws Exception {
        Constructor<AbTestService> constructor = AbTestService.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        AbTestService service = constructor.newInstance();

        assertFalse(service.isNewHome());
        assertFalse(service.isNewHome());
    }
}
