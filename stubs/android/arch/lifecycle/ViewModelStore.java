// Stand-in for android.arch.lifecycle:viewmodel (ViewModelStore), which Maven Central does not serve.
package android.arch.lifecycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps ViewModels by key; {@link #clear()} tells each of them it is no longer used.
 */
public class ViewModelStore {

    private final HashMap<String, ViewModel> mMap = new HashMap<>();

    final void put(String key, ViewModel viewModel) {
        ViewModel oldViewModel = mMap.put(key, viewModel);
        if (oldViewModel != null) {
            oldViewModel.onCleared();
        }
    }

    final ViewModel get(String key) {
        return mMap.get(key);
    }

    public final void clear() {
        List<ViewModel> viewModels = new ArrayList<>(mMap.values());
        mMap.clear();
        for (ViewModel vm : viewModels) {
            vm.onCleared();
        }
    }
}
