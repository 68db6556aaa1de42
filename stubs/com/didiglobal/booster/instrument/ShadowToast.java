// Stand-in for the Booster instrument library: shows a toast; a() is the obfuscated name of show().
package com.didiglobal.booster.instrument;

import android.widget.Toast;

public class ShadowToast {
    public static void show(Toast toast) {
        if (toast != null) {
            toast.show();
        }
    }

    public static void a(Toast toast) {
        show(toast);
    }
}
