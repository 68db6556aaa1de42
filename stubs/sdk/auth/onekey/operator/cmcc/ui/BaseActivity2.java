// Stand-in for the one-key login and verify SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package sdk.auth.onekey.operator.cmcc.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the CMCC auth page: remembers the page on screen, so the operator item can close it
 * (releasePage) through getCurrent().finishActivity().
 */
public class BaseActivity2 extends Activity {
    private static BaseActivity2 current;

    /** The auth page now created and not yet destroyed, or null. */
    public static synchronized BaseActivity2 getCurrent() {
        return current;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (BaseActivity2.class) {
            current = this;
        }
    }

    @Override
    protected void onDestroy() {
        synchronized (BaseActivity2.class) {
            if (current == this) {
                current = null;
            }
        }
        super.onDestroy();
    }

    public void finishActivity() {
        finish();
    }
}
