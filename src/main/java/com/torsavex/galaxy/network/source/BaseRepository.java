package com.torsavex.galaxy.network.source;

import com.torsavex.galaxy.network.ResponseCallback;
import com.torsavex.galaxy.network.event.InvalidEvent;

import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

import tech.cylavik.component.network.fastjson.BaseResponse;
import com.torsavex.awesome.network.string.BaseProtocol;

/**
 * 数据仓库的基类
 */
public class BaseRepository {

    // 多线程请求的时候，id继续累加
    private AtomicInteger requestID;

    /**
     * Ids start at 0 per repository instance, so they are unique only within one repository.
     */
    public BaseRepository() {
        this.requestID = new AtomicInteger(0);
    }

    /**
     * 生成唯一的Id，每次调用 加1
     * 需要各个请求释放，如果将来对这个ID有效性有需求
     * @return id
     */
    public int generateUniqueID(){
        // Atomic, so concurrent callers never get the same id; the counter wraps to negative after
        // Integer.MAX_VALUE.
        return requestID.getAndIncrement();
    }


    /**
     * 生成 Callback
     * 对于数据的加工放到ResponseCallback内部
     * @param loadCallback 回调接口
     * @param <M> m
     * @param <T> t 指泛型为 Model
     * @param uniqueId 异步请求之间的唯一Id 调用 {@link #generateUniqueID()} 进行生成即可
     */
    public static <M, T extends BaseResponse<M>> ResponseCallback<T> generateCallBack(
            BaseDataSource.LoadCallback<M> loadCallback, int uniqueId){
        return new AsyncDispatchCenter.SafeCallBackOnlyModel<>(
                loadCallback, uniqueId);
    }

    /**
     * 用于适配 loadcallback为 BaseResponse
     * 用于只要 msg/code (主要情况：只要错误码的情况)
     * @param loadCallback 回调接口
     * @param <T> t指泛型为BaseReponse
     * @return
     */
    public static <T extends BaseResponse> ResponseCallback<T> generateCallBackWithResponse(
            BaseDataSource.LoadCallback<T> loadCallback, int uniqueId){
        return new AsyncDispatchCenter.SafeCallBack<>(loadCallback, uniqueId);
    }

    /**
     * 生成 Callback (主要适用于ServiceGate 与 BaseDataSource.LoadCallback&lt;BaseReponse > 使用的Loadcallback)
     * 对于数据的加工放到ResponseCallback内部
     * @param loadCallback 回调接口
     * @param uniqueId 异步请求之间的唯一Id 调用 {@link #generateUniqueID()} 进行生成即可
     */
    public static ResponseCallback<BaseResponse> generateBaseCallBack(BaseDataSource.LoadCallback<BaseResponse> loadCallback, int uniqueId){
        return generateCallBackWithResponse(loadCallback, uniqueId);
    }

    /**
     * 生成 Callback (主要适用于ServiceGate 与 BaseDataSource.LoadCallback&lt;BaseReponse > 使用的Loadcallback)
     * 对于数据的加工放到ResponseCallback内部
     * @param loadCallback 回调接口
     */
    public static ResponseCallback<BaseResponse> generateBaseCallBack(BaseDataSource.LoadCallback<BaseResponse> loadCallback){
        // Uses 0 as the request id, which is the same as the first generated id; callers mixing
        // both forms cannot tell them apart.
        return generateBaseCallBack(loadCallback, 0);
    }


    /**
     * 生成 Callback
     * 对于数据的加工放到ResponseCallback内部
     * @param loadCallback 回调接口
     * @param <M> m
     * @param <T> t 指泛型为 Model
     */
    public static <M,T extends BaseResponse<M>> ResponseCallback<T> generateCallBack(
            BaseDataSource.LoadCallback<M> loadCallback){
        return generateCallBack(loadCallback, 0);
    }

    /**
     * 用于适配 loadcallback为 BaseResponse
     * 用于只要 msg/code (主要情况：只要错误码的情况)
     * @param loadCallback 回调接口
     * @param <T> t指泛型为BaseReponse
     * @return
     */
    public static <T extends BaseResponse> ResponseCallback<T> generateCallBackWithResponse(
            BaseDataSource.LoadCallback<T> loadCallback){
        return generateCallBackWithResponse(loadCallback, 0);
    }

    /**
     * 用于适配 loadcallback为 BaseProtocol
     * 用于只要 msg/code (主要情况：只要错误码的情况)
     * @param loadCallback 回调接口
     * @param obj obj
     * @param <T> t指泛型为BaseReponse
     * @return ResponseCallback
     */
    @Deprecated
    public static <T extends BaseProtocol> tech.cylavik.component.network.string.ResponseCallback<T> generateProtocolCallBack(
            final BaseDataSource.LoadCallback<T> loadCallback, T obj, final int requestID){
        return new tech.cylavik.component.network.string.ResponseCallback<T>(obj) {
            /**
             * 请求成功
             *
             * @param t t
             */
            @Override
            public void onSuccess(T t) {
                if(loadCallback != null){
                    // A ClassCastException inside the caller's success handler is reported as a
                    // failure with code -9528 and a fixed message instead of crashing.
                    try{
                        loadCallback.loadSuccess(requestID, t);
                    }
                    catch (ClassCastException e){
                        // 非业务逻辑的错误改写为有访问通常的请刷新页面
                        loadCallback.loadFail(requestID, -9528, "解析数据异常，请刷新页面");
                    }
                }
            }

            /**
             * 请求有返回结果，但是业务有异常
             *
             * @param errNo  异常码
             * @param errMsg 异常描述符
             */
            @Override
            public void onFail(int errNo, String errMsg) {
                // 发送错误码事件
                InvalidEvent event = new InvalidEvent(errNo, errMsg);
                // Every business failure is also broadcast, letting global listeners react to
                // codes such as an invalid token, before the caller is told.
                EventBus.getDefault().post(event);
                if(loadCallback != null){
                    loadCallback.loadFail(requestID, errNo, errMsg);
                }
            }
        };
    }

    /**
     * 用于适配 loadcallback为 BaseProtocol
     * 用于只要 msg/code (主要情况：只要错误码的情况)
     * @param loadCallback 回调接口
     * @param obj obj
     * @param <T> t指泛型为BaseReponse
     * @return ResponseCallback
     */
    @Deprecated
    public static <T extends BaseProtocol> tech.cylavik.component.network.string.ResponseCallback<T> generateProtocolCallBack(
            final BaseDataSource.LoadCallback<T> loadCallback, T obj){
        return generateProtocolCallBack(loadCallback, obj, 0);
    }

}
