/*
 * Keeps a static map from each in-flight Retrofit callback to the LoadCallback it should notify,
 * so the Retrofit callback itself holds no field referring to the caller. SafeCallBackOnlyModel
 * and SafeCallBack register themselves in their constructors. When a response arrives, each one
 * looks itself up under the CALLBACKS lock, delivers to the LoadCallback if its entry is still
 * present, and then removes that entry. releaseCallBackByValue lets a lifecycle owner drop its
 * LoadCallbacks early; a late response then finds no entry and is discarded.
 */
package com.torsavex.galaxy.network.source;

import com.torsavex.galaxy.network.ResponseCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import retrofit2.Callback;

import tech.cylavik.component.network.fastjson.BaseResponse;

public class AsyncDispatchCenter {

    private static AsyncDispatchCenter instance;

    // 用来存放 Retrofit的CallBack 与 BaseDataSource.LoadCallback
    private static final Map<Callback, BaseDataSource.LoadCallback> CALLBACKS = new HashMap<>();

    private AsyncDispatchCenter(){

    }

    public static AsyncDispatchCenter getInstance() {
        if(instance == null){
            synchronized (AsyncDispatchCenter.class){
                if(instance == null){
                    instance = new AsyncDispatchCenter();
                }
            }
        }
        return instance;
    }

    /**
     * 删除CALLBACKS中的实例
     * @param values 值集合
     */
    public void releaseCallBackByValue(Set<BaseDataSource.LoadCallback> values){
        // Removes every entry for each given LoadCallback and then empties the passed set, so the
        // caller's set is cleared as a side effect.
        synchronized (CALLBACKS){
            for(BaseDataSource.LoadCallback value : values){
                releaseCallBackByValue(value);
            }
            values.clear();
        }
    }

    /**
     * 删除CALLBACKS中的实例
     * @param value  需要删除的回调中的取值
     */
    private static void releaseCallBackByValue(BaseDataSource.LoadCallback value){
        // containsValue is only a quick exit. The loop below matches by identity, so an equal but
        // distinct LoadCallback is left in place.
        if(!CALLBACKS.containsValue(value)){
            return;
        }
        Iterator<Map.Entry<Callback, BaseDataSource.LoadCallback>> it = CALLBACKS.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry<Callback, BaseDataSource.LoadCallback> entry =it.next();
            if(entry.getValue() == value){
                // Removing through the iterator avoids ConcurrentModificationException. One
                // LoadCallback may be mapped from several Retrofit callbacks, so the loop does not
                // stop at the first match.
                it.remove();
            }
        }
    }

    /**
     * 保存CALLBACKS中的实例
     * @param key  回调的key
     * @param value  回调的取值
     */
    private static void storeCallBack(Callback key, BaseDataSource.LoadCallback value){
        synchronized (CALLBACKS){
            CALLBACKS.put(key, value);
        }
    }

    /**
     * 删除CALLBACKS中的实例
     * @param key  需要删除的回调中的key
     */
    private static void releaseCallBackByKey(Callback key){
        if(!CALLBACKS.containsKey(key)){
            return;
        }
        CALLBACKS.remove(key);
    }

    /**
     * 将 SafeCallBackOnlyModel 与 BaseDataSource.LoadCallback 关联
     * 注：将Retrofit callBack 与 BaseDataSource.LoadCallback 关联起来，用于调用结束后删除map中的数据（传统方式内存泄漏）
     * 不要直接使用该Callback
     */
    public static class SafeCallBackOnlyModel<M, T extends BaseResponse<M>> extends ResponseCallback<T> {

        /**
         * Handed back to the LoadCallback unchanged; it is -1 when the callback is built without
         * an id.
         */
        private int requestId;

        public SafeCallBackOnlyModel(BaseDataSource.LoadCallback<M> loadCallback){
            AsyncDispatchCenter.storeCallBack(this, loadCallback);
            requestId = -1;
        }

        public SafeCallBackOnlyModel(BaseDataSource.LoadCallback<M> loadCallback, int requestId){
            AsyncDispatchCenter.storeCallBack(this, loadCallback);
            this.requestId = requestId;
        }

        /**
         * 请求成功
         * @param t t
         */
        @Override
        protected void onSuccess(T t) {
            // A null lookup means releaseCallBackByValue has already dropped this entry, so the
            // result is not delivered.
            synchronized (CALLBACKS){
                BaseDataSource.LoadCallback loadCallback =
                        CALLBACKS.get(this);
                if(loadCallback != null){
                    // Only the response's data field is handed on, not the whole response.
                    loadCallback.loadSuccess(requestId, t.data);
                }
                // Runs after delivery in both outcomes, so each instance notifies its LoadCallback
                // at most once.
                release();
            }
        }

        /**
         * 请求有返回结果，但是业务有异常
         * @param errNo 异常码
         * @param errMsg 异常描述符
         */
        @Override
        protected void onFail(int errNo, String errMsg) {
            synchronized (CALLBACKS){
                BaseDataSource.LoadCallback loadCallback =
                        CALLBACKS.get(this);
                if(loadCallback != null){
                    loadCallback.loadFail(requestId, errNo, errMsg);
                }
                release();
            }
        }

        // 释放内存中的引用
        private void release() {
            AsyncDispatchCenter.releaseCallBackByKey(this);
        }
    }

    /**
     * 针对于 loadcallback 为 BaseReponse 格式的返回
     * @param <T>
     */
    public static class SafeCallBack<T extends BaseResponse> extends ResponseCallback<T> {

        private int requestId;

        public SafeCallBack(BaseDataSource.LoadCallback<T> loadCallback){
            AsyncDispatchCenter.storeCallBack(this, loadCallback);
            requestId = -1;
        }

        public SafeCallBack(BaseDataSource.LoadCallback<T> loadCallback, int requestId){
            AsyncDispatchCenter.storeCallBack(this, loadCallback);
            this.requestId = requestId;
        }

        /**
         * 请求成功
         * @param t t
         */
        @Override
        protected void onSuccess(T t) {
            synchronized (CALLBACKS){
                BaseDataSource.LoadCallback loadCallback =
                        CALLBACKS.get(this);
                if(loadCallback != null){
                    // Unlike SafeCallBackOnlyModel, the whole response object is delivered.
                    loadCallback.loadSuccess(requestId, t);
                }
                release();
            }
        }

        /**
         * 请求有返回结果，但是业务有异常
         * @param errNo 异常码
         * @param errMsg 异常描述符
         */
        @Override
        protected void onFail(int errNo, String errMsg) {
            synchronized (CALLBACKS){
                BaseDataSource.LoadCallback loadCallback =
                        CALLBACKS.get(this);
                if(loadCallback != null){
                    loadCallback.loadFail(requestId, errNo, errMsg);
                }
                release();
            }
        }

        // 释放内存中的引用
        private void release() {
            AsyncDispatchCenter.releaseCallBackByKey(this);
        }
    }
}
