// Stand-in for the Crashlytics SDK: nothing is collected or sent. a() and b() are the
// obfuscated names of setUserIdentifier and setUserName.
package com.crashlytics.android;

public class Crashlytics {
    public static void a(String identifier) { }

    public static void b(String name) { }
}
