/*
 * Base for repositories that process a request off the main thread and publish the outcome to the
 * request's LiveData. Public calls go to an anonymous AbsRepository delegate. The delegate calls
 * back into onProcess for the work, onSuccess or onFailure for the result, and
 * generateExecutorService for its threads. Subclasses implement onProcess; the default handlers
 * post Resource.success or Resource.error to request.key.
 */
package com.torsavex.galaxy.common.mvvm.model;

import androidx.lifecycle.ViewModel;

import com.torsavex.galaxy.common.base.AbsRepository;
import com.torsavex.galaxy.common.base.Repository;
import com.torsavex.galaxy.common.base.Request;
import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.ExpandInjection;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 模版类，进行UI线程和子线程间交互
 *
 * @param <Body>   请求体
 * @param <Result> 返回结果
 */

public abstract class BaseNetworkRepository<Body, Result> implements Repository<NetworkRequest<Body>, Response<Result>> {

    /**
     * One worker thread, so requests are processed one at a time in the order they were submitted.
     */
    public static final int EXECUTOR_CAPACITY_DEFAULT = 1;

    private ViewModel mViewModel;

    /**
     * Holds the threading and cancelling logic; each hook casts the raw Request back to
     * NetworkRequest, matching the NetworkRequest type that load and loadSync accept.
     */
    private Repository mDelegate = new AbsRepository() {
        @Override
        public ViewModel getViewModel() {
            return BaseNetworkRepository.this.getViewModel();
        }

        @Override
        public void handleSuccess(Request request, Response response) {
            BaseNetworkRepository.this.onSuccess((NetworkRequest<Body>) request, response);
        }

        @Override
        public void handleFailure(Request request, int code, String message) {
            BaseNetworkRepository.this.onFailure((NetworkRequest<Body>) request, code, message);
        }

        @Override
        public Response fetchResponse(Request request) {
            Response<Result> response = BaseNetworkRepository.this.onProcess((NetworkRequest<Body>) request);
            // A null result is passed on as null; otherwise the response is tagged with its
            // request before the delegate dispatches it.
            return response == null ? null : response.setRequest(request);
        }

        @Override
        protected ExecutorService createExecutor() {
            // Lets subclasses choose the executor by overriding generateExecutorService.
            return BaseNetworkRepository.this.generateExecutorService();
        }
    };


    public BaseNetworkRepository() {
        // Injection runs in the constructor, so injected fields are set before any load; with this
        // constructor getViewModel returns null.
        ExpandInjection.inject(this);
    }

    public BaseNetworkRepository(ViewModel viewModel) {
        mViewModel = viewModel;
        ExpandInjection.inject(this);
    }

    @Override
    public ViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Override to allow requests in parallel; by default the pool has EXECUTOR_CAPACITY_DEFAULT
     * threads.
     */
    protected ExecutorService generateExecutorService() {
        return Executors.newFixedThreadPool(EXECUTOR_CAPACITY_DEFAULT);//默认单线程处理数据
    }

    @Override
    public void load(NetworkRequest<Body> request) {
        mDelegate.load(request);
    }

    @Override
    public void loadSync(NetworkRequest<Body> request) {
        mDelegate.loadSync(request);
    }

    @Override
    public boolean cancel(NetworkRequest<Body> request) {
        return mDelegate.cancel(request);
    }

    @Override
    public void cancelAll() {
        mDelegate.cancelAll();
    }

    @Override
    public void onPreExecute(NetworkRequest<Body> request) {

    }

    /**
     * 子线程，底层进行网络请求的地方
     *
     * @param request 构造的请求
     * @return 网络请求的返回结果
     */
    @Override
    public abstract Response<Result> onProcess(NetworkRequest<Body> request);

    /**
     * 主线程，请求成功回调
     *
     * @param request  请求封装类
     * @param response 解析封装的成功结果类，用于初步处理业务
     */
    @Override
    public void onSuccess(NetworkRequest<Body> request, Response<Result> response) {
        // MutableLiveData.setValue must run on the main thread, as the note above says; observers
        // receive a success Resource holding response.data.
        request.key.setValue(Resource.success(response.data));
    }

    /**
     * 主线程，请求失败回调
     *
     * @param request      请求数据封装类
     * @param responseCode 请求错误码
     * @param errorMsg     错误信息
     */
    @Override
    public void onFailure(NetworkRequest<Body> request, int responseCode, String errorMsg) {
        // Observers receive an error Resource holding the code and message, with null data.
        request.key.setValue(Resource.error(responseCode, errorMsg));
    }

    /**
     * 请求取消后调用该方法
     *
     * @param request 被取消的请求
     */
    @Override
    public void onCancel(NetworkRequest<Body> request) {

    }

    /**
     * 只用于子类覆写
     */
    @Override
    public void onProgress(NetworkRequest<Body> request, long current, long total) {

    }
}
