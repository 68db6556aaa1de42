/*
 * Turns a BaseDataSource.LoadCallback into the network layer's response callbacks, tagging each
 * result or failure with a request id. The static factories delegate to AsyncDispatchCenter
 * callback types, and each overload without an id passes 0. Distinct ids come from
 * generateUniqueID on a repository instance.
 */
package com.torsavex.crm.tech.network.source;

import com.torsavex.crm.tech.network.ResponseCallback;
import com.torsavex.crm.tech.network.event.InvalidEvent;

import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

import tech.cylavik.component.network.fastjson.BaseResponse;
import com.torsavex.awesome.network.string.BaseProtocol;

public class BaseRepository {

    /**
     * The counter belongs to each instance, so two repositories can hand out the same id; it is
     * atomic, so concurrent calls on one instance never get the same id.
     */
    private AtomicInteger requestID = new AtomicInteger(0);

    /**
     * Delegates to generateCallBackWithResponse with the type fixed to the raw BaseResponse, so
     * the load callback receives the whole response.
     */
    public static ResponseCallback<BaseResponse> generateBaseCallBack(
        final BaseDataSource.LoadCallback<BaseResponse> loadCallback, int requestId) {
        return generateCallBackWithResponse(loadCallback, requestId);
    }

    /**
     * The load callback is typed by the model M carried inside the response, while in
     * generateCallBackWithResponse it is typed by the response itself.
     */
    public static <M, T extends BaseResponse<M>> ResponseCallback<T> generateCallBack(
        final BaseDataSource.LoadCallback<M> loadCallback, int requestId) {
        return new AsyncDispatchCenter.SafeCallBackOnlyModel<>(loadCallback, requestId);
    }

    public static <T extends BaseResponse> ResponseCallback<T> generateCallBackWithResponse(
        final BaseDataSource.LoadCallback<T> loadCallback, int requestId) {
        return new AsyncDispatchCenter.SafeCallBack<>(loadCallback, requestId);
    }

    @Deprecated
    public static <T extends BaseProtocol> tech.cylavik.component.network.string.ResponseCallback<T> generateProtocolCallBack(
        final BaseDataSource.LoadCallback<T> loadCallback, T protocol, final int requestId) {
        return new tech.cylavik.component.network.string.ResponseCallback<T>(protocol) {

            @Override
            public void onSuccess(final T t) {
                if (null == loadCallback) {
                    return;
                }

                try {
                    loadCallback.loadSuccess(requestId, t);
                } catch (ClassCastException e) {
                    // A ClassCastException thrown inside loadSuccess becomes a failure with a
                    // fixed code and a user-facing message instead of propagating to the caller.
                    loadCallback.loadFail(requestId, -9528, "解析数据异常，请刷新页面");
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // The InvalidEvent is posted on every failure, even when no load callback was
                // given.
                EventBus.getDefault().post(new InvalidEvent(errorCode, errorMsg));
                if (null != loadCallback) {
                    loadCallback.loadFail(requestId, errorCode, errorMsg);
                }
            }
        };
    }

    /**
     * Starts at 0 and rises by one per call, so the first call returns 0 and the second returns 1.
     */
    public int generateUniqueID() {
        return requestID.getAndIncrement();
    }

    public static ResponseCallback<BaseResponse> generateBaseCallBack(
        final BaseDataSource.LoadCallback<BaseResponse> callBack) {
        return generateBaseCallBack(callBack, 0);
    }

    public static <M, T extends BaseResponse<M>> ResponseCallback<T> generateCallBack(
        final BaseDataSource.LoadCallback<M> callBack) {
        return generateCallBack(callBack, 0);
    }

    public static <T extends BaseResponse> ResponseCallback<T> generateCallBackWithResponse(
        final BaseDataSource.LoadCallback<T> callBack) {

        return generateCallBackWithResponse(callBack, 0);
    }

    @Deprecated
    public static <T extends BaseProtocol> tech.cylavik.component.network.string.ResponseCallback<T> generateProtocolCallBack(
        final BaseDataSource.LoadCallback<T> callBack, T protocol) {
        return generateProtocolCallBack(callBack, protocol, 0);
    }

}
