/*
 * Application base whose error handler ignores every error it receives.
 */
package common.base;

import android.app.Application;

public abstract class BaseApplication extends Application implements ErrorHandler {

    @Override
    public void onError(int class_, Throwable throwable) {

    }

}
