// Stand-in for android.arch.lifecycle:viewmodel (ViewModelStoreOwner), which Maven Central does not serve.
package android.arch.lifecycle;

/**
 * Something that keeps a {@link ViewModelStore} (an activity or fragment).
 */
public interface ViewModelStoreOwner {

    ViewModelStore getViewModelStore();
}
