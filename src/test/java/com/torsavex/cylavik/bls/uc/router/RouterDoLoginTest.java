/*
 * Calls RouterDoLogin's doLogin with a callback that stores its argument. It then posts a
 * LoginEvent(0) on EventBusService and idles the main looper before checking that the callback
 * fired.
 */
package com.torsavex.cylavik.bls.uc.router;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouterDoLoginTest {

    /** Flutter's doLogin hears back once the login succeeds. */
    @Test
    public void successfulLoginAnswersTheCaller() {
        // A one-slot array lets the lambda record the reply.
        Object[] reply = new Object[1];
        new RouterDoLogin().invokeApi("user", "doLogin", new HashMap<>(), params -> reply[0] = params);
        EventBusService.getInstance().post(new IUserService.LoginEvent(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(reply[0]);
    }
}
