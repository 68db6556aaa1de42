package common.base;

import android.arch.lifecycle.ViewModel;

/**
 * 提供了对数据请求的管理，通过{@link #load} 和 {@link #loadSync}方法进行数据的请求，结果由实现类统一处理。
 */
public interface Repository<Request, Response> {

    /**
     * The ViewModel that owns this repository (it injects it), or null.
     */
    ViewModel getViewModel();

    //异步获取数据请求
    void load(Request request);

    //同步获取数据请求
    void loadSync(Request request);

    /**
     * Returns whether cancellation succeeded or no matching task was running.
     */
    boolean cancel(Request request);

    void cancelAll();
}
