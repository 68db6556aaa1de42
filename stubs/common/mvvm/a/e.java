// Stand-in for the shrunk common.mvvm.a.e of the older base library: a request's result as its observers get it, written
// from its callers in com.oblalor.android.haoche_c.ui.discovery (DiscoveryFragment, BaseTabFragment, ArticleContentFragment,
// ArticleDetailFragment). They switch on a (1 loading, 2 success, anything else failure) and read the data from d on
// success. It matches the build's common.mvvm.model.Resource (status and data), whose fields are, in order, status,
// code, message, data: a..d under the shrunk names; only a and d are used.
package common.mvvm.a;

public class e<T> {
    /** 1 loading, 2 success, otherwise failed. */
    public int a;
    /** The data on success; null otherwise. */
    public T d;
}
