/*
 * Creates the native modules of CHDReactPackage with an application-backed context and checks that
 * its CHDNativeApiModule maps the JS name "logout" to a LogoutNativeApi instance.
 */
package com.torsavex.awesome.grn.core.grnpackage;

import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.torsavex.awesome.grn.core.channel.CHDNativeApiModule;
import com.torsavex.beetle.mp.brl.rn.biz.common_business_api.LogoutNativeApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CHDReactPackageTest {

    /** The package's API module finds the app's native APIs, which JS then calls by name. */
    @Test
    public void theApiModuleRegistersTheAppsNativeApis() {
        for (NativeModule module : new CHDReactPackage(null).createNativeModules(new ReactApplicationContext(RuntimeEnvironment.getApplication()))) {
            if (module instanceof CHDNativeApiModule) {
                // JS calls APIs by name, so the registry is looked up by the key "logout".
                assertTrue(((CHDNativeApiModule) module).getNativeApiInfoMap().get("logout") instanceof LogoutNativeApi);
                // The check stops at the first API module found.
                return;
            }
        }
        // Fails when the loop finds no CHDNativeApiModule among the created modules.
        throw new AssertionError("no API module");
    }
}
