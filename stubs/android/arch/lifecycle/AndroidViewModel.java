// Stand-in for android.arch.lifecycle:viewmodel (AndroidViewModel), which Maven Central does not serve.
package android.arch.lifecycle;

import android.app.Application;

/**
 * A {@link ViewModel} that knows the application.
 */
public class AndroidViewModel extends ViewModel {

    private final Application mApplication;

    public AndroidViewModel(Application application) {
        mApplication = application;
    }
}
