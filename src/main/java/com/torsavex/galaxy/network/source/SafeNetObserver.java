/*
 * Lifecycle observer that wraps LoadCallbacks so that AsyncDispatchCenter forgets every wrapper
 * that has not yet fired once the owner is destroyed. Each wrapper stays in callBacks from the
 * moment it is created until it delivers a result. onRelease hands the remaining set to
 * AsyncDispatchCenter, which removes their entries and clears the set.
 */
package com.torsavex.galaxy.network.source;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashSet;
import java.util.Set;

public class SafeNetObserver implements LifecycleObserver, ILeakFix {

    private final Set<BaseDataSource.LoadCallback> callBacks = new HashSet<>();

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onRelease(){
        synchronized (callBacks){
            AsyncDispatchCenter.getInstance().releaseCallBackByValue(callBacks);
        }
    }

    /**
     * 对 LoadCallback 进行包装处理
     * @param src Src Callback
     * @return Wrapper Callback
     */
    @Override
    public <T> BaseDataSource.LoadCallback<T> wrapLeak(final BaseDataSource.LoadCallback<T> src) {
        BaseDataSource.LoadCallback<T> callback = new BaseDataSource.LoadCallback<T>() {
            @Override
            public void loadSuccess(int requestId, T t) {
                synchronized (callBacks){
                    src.loadSuccess(requestId, t);
                    // Here this refers to the wrapper, the same object that was added to
                    // callBacks, and it is removed only after src has been called.
                    callBacks.remove(this);
                }
            }

            @Override
            public void loadFail(int requestId, int errorNo, String errorMsg) {
                synchronized (callBacks){
                    src.loadFail(requestId, errorNo, errorMsg);
                    callBacks.remove(this);
                }
            }
        };
        synchronized (callBacks){
            callBacks.add(callback);
        }
        return callback;
    }

}
