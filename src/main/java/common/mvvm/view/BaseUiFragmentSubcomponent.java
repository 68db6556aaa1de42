/*
 * Dagger subcomponent whose builder creates an injector that fills one BaseUiFragment's fields.
 */
package common.mvvm.view;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

// 集成了AndroidInjector
@Subcomponent
public interface BaseUiFragmentSubcomponent extends AndroidInjector<BaseUiFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BaseUiFragment> {
    }
}
