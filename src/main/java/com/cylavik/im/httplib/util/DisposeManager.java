/*
 * Process-wide holder of RxJava disposables that callers add and later clear or delete. The
 * container is a static field, so every getInstance caller shares it. The nested Holder class
 * creates the single instance lazily on the first getInstance call.
 */
package com.cylavik.im.httplib.util;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * @Description 全局 disposable 管理类
 */
public class DisposeManager {

    /**
     * 一个基于sDisposable 布尔值（Disposed） 的容器，将其中的Disposable集合起来，然后管理起来。
     * 虽然名字是 CompositeDisposable ，但是并不是把所有 Disposable 组合起来作为一个整体，而是像容器一样管理各个 Disposable 。
     */
    private static volatile CompositeDisposable sDisposable = new CompositeDisposable();

    private DisposeManager() {
    }

    private static class Holder {
        private static final DisposeManager INSTANCE = new DisposeManager();
    }

    public static DisposeManager getInstance() {
        return Holder.INSTANCE;
    }

    public void add(Disposable disposable) {
        if (sDisposable != null) {
            sDisposable.add(disposable);
        }
    }

    public void clear() {
        if (sDisposable != null) {
            sDisposable.clear();
        }
    }

    public boolean delete(Disposable disposable){
        // Returns true only if the item was present, in which case RxJava's remove also disposes
        // it.
        return sDisposable.remove(disposable);
    }

}
