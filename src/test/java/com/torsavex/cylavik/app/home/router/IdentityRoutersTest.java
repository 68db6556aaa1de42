/*
 * Drives router links through IRouterService the way a Flutter channel would, and checks the
 * answers. The call helper opens one link with a callback and turns its reply into a string.
 * onSwitch collects every IdentitySwitchEvent posted on the default EventBus while the test is
 * registered. The test writes a role, reads it back along with the login state, then switches and
 * inspects the first collected event.
 */
package com.torsavex.cylavik.app.home.router;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bls.api.TabInfoService.IdentitySwitchEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IdentityRoutersTest {
    /**
     * Filled only while the test is registered. get(0) below needs at least one event to arrive
     * during the switch call itself.
     */
    private final List<IdentitySwitchEvent> switches = new ArrayList<>();

    @Subscribe
    public void onSwitch(IdentitySwitchEvent event) {
        switches.add(event);
    }

    /** A role chosen through "/storage/write" (currentRole) is what "/user/getRole" answers, signs nobody in, and "/identity/switch" switches away from it. */
    @Test
    public void chosenRoleIsAnsweredAndSwitchedAway() {
        call("storage/write?key=currentRole&value=seller");
        assertEquals(Arrays.asList("seller", "false"), Arrays.asList(call("user/getRole"), call("user/isLogin")));
        // Registering only around the switch call keeps anything posted by the earlier calls out
        // of switches.
        EventBus.getDefault().register(this);
        call("identity/switch");
        EventBus.getDefault().unregister(this);
        assertEquals("buyer", switches.get(0).role);
    }

    /** Opens the link as the Flutter channel does and returns the reply. */
    private String call(String pathAndQuery) {
        // A one-element array lets the lambda store the reply. The reply is read right after the
        // call, so a callback that has not run yet gives String.valueOf(null), which is "null".
        Object[] reply = new Object[1];
        Common.getService(IRouterService.class).openWithCallback(RuntimeEnvironment.getApplication(),
                "cylavik://router/" + pathAndQuery, "", new Bundle(), r -> reply[0] = r);
        return String.valueOf(reply[0]);
    }
}
