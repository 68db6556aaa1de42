/*
 * Base for network repositories: subclasses implement performRequest, and load passes requests to
 * an inner AbsRepository. Each constructor builds that inner repository with hooks that forward to
 * this class: getViewModel, createExecutor, a loadInBackground that calls performRequest, and
 * onSuccess/onError. The default handlers write a Resource into the request's MutableLiveData,
 * which is how results reach observers. load remembers each request so that refresh can replay it.
 */
package com.torsavex.awesome.common.mvvm.model;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.torsavex.awesome.common.base.AbsRepository;
import com.torsavex.awesome.common.base.Repository;
import com.torsavex.awesome.common.base.Request;
import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.ExpandInjection;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Repository that performs network requests on a background executor and posts
 * the outcome as a {@link Resource} to the request's LiveData.
 *
 * @param <Body>   type of the request body
 * @param <Result> type of the response result
 */
public abstract class BaseNetworkRepository<Body, Result> implements Repository<NetworkRequest<Body>, Response<Result>> {

    /**
     * A single-thread pool runs its tasks one at a time, unless a subclass overrides
     * createExecutor.
     */
    public static final int EXECUTOR_CAPACITY_DEFAULT = 1;

    private final AbsRepository repository;
    /**
     * Written by load, which execute, startRequest and refresh all go through; read by refresh.
     */
    private NetworkRequest<Body> lastRequest;
    private ViewModel viewModel;

    public BaseNetworkRepository() {
        this.repository = new AbsRepository<NetworkRequest<Body>, Response<Result>>() {

            @Override
            public ViewModel getViewModel() {
                return BaseNetworkRepository.this.getViewModel();
            }

            @Override
            protected ExecutorService createExecutor() {
                return BaseNetworkRepository.this.createExecutor();
            }

            @Override
            public Response loadInBackground(Request request) {
                // A non-null response is tagged with its request before being returned; a null
                // result stays null.
                Response<Result> result = performRequest((NetworkRequest<Body>) request);
                return result == null ? null : result.setRequest(request);
            }

            @Override
            public void onSuccess(@NonNull Request request, @NonNull Response response) {
                BaseNetworkRepository.this.onSuccess((NetworkRequest) request, response);
            }

            @Override
            public void onError(@NonNull Request request, int errorCode, String message) {
                BaseNetworkRepository.this.onError((NetworkRequest) request, errorCode, message);
            }
        };
        // Called last, so injection sees the inner repository already built; this constructor
        // leaves viewModel null.
        ExpandInjection.injectRepository(this);
    }

    public BaseNetworkRepository(ViewModel viewModel) {
        this.repository = new AbsRepository<NetworkRequest<Body>, Response<Result>>() {

            @Override
            public ViewModel getViewModel() {
                return BaseNetworkRepository.this.getViewModel();
            }

            @Override
            protected ExecutorService createExecutor() {
                return BaseNetworkRepository.this.createExecutor();
            }

            @Override
            public Response loadInBackground(Request request) {
                Response<Result> result = performRequest((NetworkRequest<Body>) request);
                return result == null ? null : result.setRequest(request);
            }

            @Override
            public void onSuccess(@NonNull Request request, @NonNull Response response) {
                BaseNetworkRepository.this.onSuccess((NetworkRequest) request, response);
            }

            @Override
            public void onError(@NonNull Request request, int errorCode, String message) {
                BaseNetworkRepository.this.onError((NetworkRequest) request, errorCode, message);
            }
        };
        this.viewModel = viewModel;
        // Runs after viewModel is assigned, so getViewModel already returns it here.
        ExpandInjection.injectRepository(this);
    }

    /**
     * Reached through the inner repository's loadInBackground; returning null yields a null
     * response.
     */
    public abstract Response<Result> performRequest(@NonNull NetworkRequest<Body> request);

    @Override
    public void reset() {
        repository.reset();
    }

    /**
     * Loads the last request again; nothing happens before the first load.
     */
    @Override
    public void refresh() {
        if (lastRequest != null) {
            load(lastRequest);
        }
    }

    @Nullable
    @Override
    public ViewModel getViewModel() {
        return viewModel;
    }

    protected ExecutorService createExecutor() {
        // The inner repository gets its executor through this method, so overriding it changes how
        // requests run.
        return Executors.newFixedThreadPool(EXECUTOR_CAPACITY_DEFAULT);
    }

    @Override
    public void load(@NonNull NetworkRequest<Body> request) {
        // Stored before loading, so refresh replays this request whatever its outcome.
        lastRequest = request;
        repository.load(request);
    }

    /**
     * Same as load.
     */
    public void execute(@NonNull NetworkRequest<Body> request) {
        load(request);
    }

    /**
     * Same as load.
     */
    public void startRequest(@NonNull NetworkRequest<Body> request) {
        load(request);
    }

    /**
     * Can be overridden to handle errors.
     * By default posts an error resource to request.mTag, which is a MutableLiveData.
     */
    @Override
    @MainThread
    public void onError(@NonNull NetworkRequest<Body> request, int errorCode, String message) {
        // LiveData.setValue must run on the main thread, which matches the @MainThread mark.
        // Observers get status RESOURCE_CODE_ERROR with errorCode, message and a null model.
        request.mTag.setValue(Resource.<Result>error(errorCode, message));
    }

    /**
     * Can be overridden to handle results.
     * By default posts result.mResult as a success resource to request.mTag, which is a MutableLiveData.
     */
    @Override
    @MainThread
    public void onSuccess(@NonNull NetworkRequest<Body> request, @NonNull Response<Result> result) {
        // Observers get status RESOURCE_CODE_SUCCESS, code CODE_DEFAULT and result.mResult as the
        // model; other fields of the response are not passed on.
        request.mTag.setValue(Resource.success(result.mResult));
    }
}
