// Stand-in for the RxPermissions library: one permission's result. Fields a, b, c are the
// obfuscated names of name, granted, shouldShowRequestPermissionRationale.
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String a;
    public final boolean b;
    public final boolean c;

    public Permission(String name, boolean granted, boolean shouldShowRationale) {
        this.a = name;
        this.b = granted;
        this.c = shouldShowRationale;
    }
}
