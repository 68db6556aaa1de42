// Stand-in for common.mvvm.b.Resource of the older base library: a request's result as its observers get it, written
// from its caller NativeHomePageFragment (com.oblalor.android.haoche_c.ui.main.fragment), whose LiveData observers switch
// on status (2 success, -1 failure) and read the response from model on success (model.data, null-checked).
package common.mvvm.b;

public class Resource<T> {
    /** 2 success, -1 failed. */
    public int status;
    /** The response on success; null otherwise. */
    public T model;
}
