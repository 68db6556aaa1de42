/*
 * Broadcast receiver base that runs the subclass's onReceiveIntent inside a catch. When the error
 * is not rethrown, it is reported under "base.broadcast" and passed to onError. By default onError
 * hands it on to the receiving context if that context is an ErrorHandler.
 */
package common.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver implements ErrorHandler {
    /**
     * Read once, when the class is loaded, from the Common singleton.
     */
    private final static boolean debuggable = Common.getInstance().isDebug();
    private Context context;
    protected boolean rethrowOnError = false;

    protected abstract void onReceiveIntent(Context context, Intent intent);

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            this.context = context;
            onReceiveIntent(context, intent);
        } catch (Throwable throwable) {
            // Rethrows in debug builds, and also when strict mode is off and rethrowOnError is
            // false; only otherwise is the error reported and handled.
            if (debuggable || !Common.getInstance().isStrictMode() && !rethrowOnError) {
                throw throwable;
            }
            Report.report("base.broadcast", throwable);
            onError(0, throwable);
        }
    }

    @Override
    public void onError(int class_, Throwable throwable) {
        Context context = this.context;
        // The context saved by the latest onReceive; class code 0 is passed on whatever value came
        // in.
        if (context instanceof ErrorHandler) {
            ((ErrorHandler) context).onError(0, throwable);
        }
    }
}
