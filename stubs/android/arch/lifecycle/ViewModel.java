// Stand-in for android.arch.lifecycle:viewmodel (ViewModel), which Maven Central does not serve.
package android.arch.lifecycle;

/**
 * Holds UI data across configuration changes; {@link ViewModelStore#clear()} calls
 * {@link #onCleared()} when the owner goes away for good.
 */
public abstract class ViewModel {

    protected void onCleared() {
    }
}
