// Stand-in for the shrunk b.a.a.a.d of a crash-report SDK's start-up class, written from its one caller MainActivity
// (com.oblalor.android.main), which calls d.a(this, new com.a.a.a_2()) in onCreate and ignores the result: the shape of
// Fabric.with(context, new Crashlytics()) in HaoCheApplication (com.oblalor.android), whose stand-in
// (stubs/io/fabric/sdk/android/Fabric) starts nothing. Nothing is collected or sent here either.
package b.a.a.a;

import android.content.Context;

public final class d {
    private d() {
    }

    /** Would start the given kits; none is started. */
    public static void a(Context context, Object... kits) {
    }
}
