// Stand-in for the shrunk com.a.a.a_2 of a crash-report SDK (the kit MainActivity, com.oblalor.android.main, hands to
// b.a.a.a.d.a(this, new com.a.a.a_2()), as HaoCheApplication hands new Crashlytics() to Fabric.with). The caller only
// creates it; nothing is collected or sent.
package com.a.a;

public class a_2 {
}
