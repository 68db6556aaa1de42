// Stand-in for the JVerification SDK's activity lifecycle delegate (obfuscated name "b"),
// written from its caller BaseActivity. BaseActivity forwards each lifecycle step to the delegate
// that its subclass returns; where a step passes a callback, the callback runs the framework's
// own handling, and this plain delegate always lets it run.
package cn.jiguang.verifysdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;

public class b {

    /** Runs the framework's handling of a step and hands back its result. */
    public interface a {
        Object a();
    }

    /** getResources: the framework resources. */
    public Resources b(Activity activity, a superCall) {
        return (Resources) superCall.a();
    }

    /** onBackPressed: default back handling. */
    public void a(Activity activity, a superCall) {
        superCall.a();
    }

    /** onConfigurationChanged, after the framework has handled it. */
    public void a(Activity activity, Configuration configuration, a superCall) {
    }

    /** onCreate, after the framework's onCreate. */
    public void a(Activity activity, Bundle savedInstanceState) {
    }

    /** onCreateOptionsMenu: the framework's answer. */
    public boolean a(Activity activity, Menu menu, a superCall) {
        Object result = superCall.a();
        return result instanceof Boolean && (Boolean) result;
    }

    /** onKeyDown: the framework's answer. */
    public boolean a(Activity activity, int keyCode, KeyEvent event, a superCall) {
        Object result = superCall.a();
        return result instanceof Boolean && (Boolean) result;
    }

    /** onNewIntent. */
    public void b(Activity activity, Intent intent) {
    }

    /** onStart, with the launch intent. */
    public void a(Activity activity, Intent intent) {
    }

    /** onRestart. */
    public void a(Activity activity) {
    }

    /** onPause. */
    public void b(Activity activity) {
    }

    /** onResume. */
    public void c(Activity activity) {
    }

    /** onStop. */
    public void d(Activity activity) {
    }

    /** onDestroy. */
    public void e(Activity activity) {
    }
}
