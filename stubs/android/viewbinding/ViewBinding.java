// Stand-in for com.android.databinding:viewbinding (android.viewbinding.ViewBinding), which Maven Central does not serve.
package android.viewbinding;

import android.view.View;

/**
 * A binding of a layout's views; android.databinding.ViewDataBinding implements it.
 */
public interface ViewBinding {

    View getRoot();
}
