/*
 * Builds a React context on a resumed FragmentActivity, takes the CHDNativeApiModule from the
 * package's modules, and calls logoff and logout with counting callbacks. Each callback must fire
 * once at once; a logout event then posted on the event bus must not fire either callback again.
 * The Arguments shadow from PickApisTest keeps answer maps in Java.
 */
package com.torsavex.beetle.mp.brl.rn.biz.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.torsavex.awesome.grn.core.channel.CHDNativeApiModule;
import com.torsavex.awesome.grn.core.grnpackage.CHDReactPackage;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PickApisTest.JavaMaps.class)
public class LogoutApisTest {

    /** JS's logoff and logout from a logged-out user are answered at once, and a later logout (after a new login) answers them no second time. */
    @Test
    public void loggedOutCallsAreAnsweredOnce() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(page.getApplication());
        // onHostResume gives the context page as its current activity, which the module's APIs act
        // on.
        context.onHostResume(page);
        CHDNativeApiModule module = null;
        for (NativeModule m : new CHDReactPackage(null).createNativeModules(context)) {
            if (m instanceof CHDNativeApiModule) {
                module = (CHDNativeApiModule) m;
            }
        }
        // Slot 0 counts logoff answers and slot 1 logout answers.
        int[] answers = new int[2];
        module.callNativeAPI("logoff", new JavaOnlyMap(), args -> answers[0]++);
        module.callNativeAPI("logout", new JavaOnlyMap(), args -> answers[1]++);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers[0]);
        assertEquals(1, answers[1]);

        // Stands for a logout after a later login; both counts staying at 1 show neither earlier
        // callback answers a second time.
        EventBusService.getInstance().post(new IUserService.LogoutEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers[0]);
        assertEquals(1, answers[1]);
    }
}
