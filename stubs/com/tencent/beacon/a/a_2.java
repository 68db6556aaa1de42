// Stand-in for the shrunk com.tencent.beacon.a.a_2 of the Tencent Beacon analytics SDK, written from its caller
// HaoCheApplication (com.oblalor.android): g(appKey) then a(context) at start-up, inside a try that ignores failures -
// the obfuscated form of what stubs/com/tencent/beacon/event/UserAction does as setAppKey and initUserAction.
// Nothing is collected or sent.
package com.tencent.beacon.a;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    /** Would set the app key. */
    public static void g(String appKey) {
    }

    /** Would start the SDK. */
    public static void a(Context context) {
    }
}
