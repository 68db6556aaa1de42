// Stand-in for the older app version's base library (common.*), which no registry serves, written from its callers in the app.
package common.mvvm;

import common.base.DispatchingAndroidInjector;
import common.base.Repository;

/**
 * Implemented by whatever can inject {@link Repository Repositories}: a ViewModel or the application.
 */
public interface HasRepositoryInjector {
    DispatchingAndroidInjector<Repository> repositoryInjector();
}
