// Stand-in for the RxPermissions library: no request dialog is shown; each permission is
// reported with its current grant state. d() is requestEach, c() is request, and the a() of
// their result subscribes an Observer (obfuscated names).
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RxPermissions {

    /** A finished list of values handed to an Observer when it subscribes. */
    public static class Result<T> {
        private final java.util.List<T> values;

        Result(java.util.List<T> values) {
            this.values = values;
        }

        public void a(Observer<? super T> observer) {
            final boolean[] disposed = {false};
            observer.onSubscribe(new Disposable() {
                public void dispose() { disposed[0] = true; }

                public boolean isDisposed() { return disposed[0]; }
            });
            for (T v : values) {
                if (disposed[0]) {
                    return;
                }
                observer.onNext(v);
            }
            if (!disposed[0]) {
                observer.onComplete();
            }
        }
    }

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < 23
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Result<Permission> d(String... permissions) {
        java.util.List<Permission> out = new java.util.ArrayList<>();
        for (String p : permissions) {
            boolean granted = isGranted(p);
            boolean rationale = !granted && Build.VERSION.SDK_INT >= 23
                    && activity.shouldShowRequestPermissionRationale(p);
            out.add(new Permission(p, granted, rationale));
        }
        return new Result<>(out);
    }

    public Result<Boolean> c(String... permissions) {
        boolean all = true;
        for (String p : permissions) {
            all &= isGranted(p);
        }
        return new Result<>(java.util.Collections.singletonList(all));
    }
}
