/*
 * RxJava helpers for requests: they subscribe on the IO scheduler and deliver on the Android main
 * thread. They unwrap RemoteResponse by its code and turn any failure into HttpRuntimeException.
 * request chains threadTransformer and then CommonFilter, so a nonzero code becomes an error and
 * code 0 emits data. CommonObserver sends each item to success and each error through errorInfo to
 * error, while IgnoreObserver drops every event.
 */
package com.cylavik.im.paysdk.paybase.network;

import com.alibaba.fastjson.JSONException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

import tech.cylavik.component.network.JGZMonitorRequest;

public class RequestUtil {

    public static <T> Observable<T> request(Observable<RemoteResponse<T>> observable) {
        // map comes after observeOn, so CommonFilter runs on the main thread.
        return observable.compose(RequestUtil.<RemoteResponse<T>>threadTransformer())
                .map(new CommonFilter<T>());
    }

    private static HttpRuntimeException errorInfo(Throwable e) {
        int errorCode;
        String errorMsg;
        // Exceptions already converted, such as those thrown by CommonFilter, pass through
        // unchanged and are not logged.
        if (e instanceof HttpRuntimeException) {
            return (HttpRuntimeException) e;
        }
        // Every other failure is logged before it is classified.
        JGZMonitorRequest.getInstance().postErrorLog("zc_request","RequestUtil errorInfo", e.getMessage());
        if (e instanceof HttpException) {
            // The HTTP status becomes the code and is put into the message, so a 404 response
            // yields code 404.
            errorCode = ((HttpException) e).code();
            errorMsg = "网络请求Http错误(" + errorCode + ")";
        } else if (e instanceof UnknownHostException) {
            errorCode = -1;
            errorMsg = "网络请求域名解析异常(-1)";
        } else if (e instanceof JSONException) {
            errorCode = -2;
            errorMsg = "网络请求数据解析异常(-2)";
        } else if (e instanceof SocketTimeoutException) {
            errorCode = -1;
            errorMsg = "网络请求超时(-3)";
        } else if (e instanceof SSLException) {
            errorCode = -1;
            errorMsg = "网络请求安全校验异常(-5)";
        } else if (e instanceof ConnectException) {
            errorCode = -1;
            errorMsg = "网络请求连接异常(-6)";
        } else {
            // Any type not matched above, for example an IOException of another kind, ends up as
            // code -999.
            errorCode = -999;
            errorMsg = "网络请求未知错误(-9)";
        }
        return new HttpRuntimeException(errorCode, errorMsg);
    }

    public static <T> ObservableTransformer<T, T> threadTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // The request work runs on the IO scheduler and results reach observers on the
                // main thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static class HttpRuntimeException extends RuntimeException {
        /**
         * Holds the server's nonzero code, an HTTP status, or one of the negative client-side
         * codes set in errorInfo.
         */
        private int code;

        HttpRuntimeException(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public static class CommonFilter<T> implements Function<RemoteResponse<T>, T> {
        @Override
        public T apply(RemoteResponse<T> originResponse) throws HttpRuntimeException {
            // Only 0 counts as success; any other value, negative ones included, becomes an
            // exception carrying the server message.
            if (originResponse.code != 0) {
                throw new HttpRuntimeException(originResponse.code, originResponse.getMessage());
            } else {
                return originResponse.data;
            }
        }
    }

    public static abstract class CommonObserver<T> implements Observer<T> {
        @Override
        public void onSubscribe(Disposable disposable) {
        }

        @Override
        public void onNext(T t) {
            success(t);
        }

        @Override
        public void onError(Throwable throwable) {
            // error therefore always receives an HttpRuntimeException, whatever the stream threw.
            error(errorInfo(throwable));
        }

        @Override
        public void onComplete() {
        }

        public abstract void success(T t);

        public abstract void error(HttpRuntimeException throwable);
    }

    /**
     * Discards results and errors alike, for calls whose outcome is not needed.
     */
    public static class IgnoreObserver<T> implements Observer<T> {
        @Override
        public void onSubscribe(Disposable disposable) {
        }

        @Override
        public void onNext(T t) {
        }

        @Override
        public void onError(Throwable throwable) {
        }

        @Override
        public void onComplete() {
        }
    }
}
