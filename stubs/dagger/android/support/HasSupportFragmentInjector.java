// Stand-in for dagger-android-support's HasSupportFragmentInjector in its AndroidX form (the 2.22.1
// artifact on Maven Central still types it with android.support.v4.app.Fragment).
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/**
 * Provides the injector for the app's fragments.
 */
public interface HasSupportFragmentInjector {

    AndroidInjector<Fragment> supportFragmentInjector();
}
