package com.torsavex.galaxy.network.source;

/**
 * 针对于单次请求解决内存泄漏问题安全管理器
 * 只适用于有生命周期的对象（比如Activity,ViewModel）
 */
public interface ILeakFix {

    /**
     * 对 LoadCallback 进行包装处理
     * @param callback Src Callback
     * @param <T> T
     * @return Wrapper Callback
     */
    <T> BaseDataSource.LoadCallback<T> wrapLeak(BaseDataSource.LoadCallback<T> callback);

}
