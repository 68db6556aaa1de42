// Stand-in for the one-key verify SDK's watcher of activity lifecycles, written from its caller auth.core.VerifyImpl,
// which registers it with the Application. It follows the SDK's auth pages, none of which ships with this app, so it
// does nothing.
package sdk.verify.api.impl.common.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class ActivityLifecycleWatcher implements Application.ActivityLifecycleCallbacks {
    private static final ActivityLifecycleWatcher INSTANCE = new ActivityLifecycleWatcher();

    public static ActivityLifecycleWatcher getInstance(Context context) {
        return INSTANCE;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
