// Stand-in for the Getui push SDK: the obfuscated holder of the activity delegate (a() is the holder,
// c() the delegate). There is no Getui activity logic here, so c() is always null.
package com.igexin.sdk.a;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.Menu;

public class a {
    public interface ActivityDelegate {
        void onActivityStart(Activity activity, Intent intent);

        void onActivityRestart(Activity activity);

        void onActivityResume(Activity activity);

        void onActivityPause(Activity activity);

        void onActivityStop(Activity activity);

        void onActivityDestroy(Activity activity);

        void onActivityNewIntent(Activity activity, Intent intent);

        void onActivityConfigurationChanged(Activity activity, Configuration configuration);

        boolean onActivityCreateOptionsMenu(Activity activity, Menu menu);

        boolean onActivityKeyDown(Activity activity, int keyCode, KeyEvent event);
    }

    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public ActivityDelegate c() {
        return null;
    }
}
