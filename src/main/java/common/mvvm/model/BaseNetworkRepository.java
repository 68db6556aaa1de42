/*
 * Base for repositories that run a NetworkRequest and publish the outcome into the request's
 * LiveData. Each public load and cancel call goes to an inner AbsRepository delegate. The delegate
 * calls back into onProcess to produce the response, into onSuccess or onFailure to report it, and
 * into generateExecutorService for the executor it runs on. Subclasses implement onProcess and the
 * executor. The default handlers set either a success Resource holding the response data or an
 * error Resource on the request's LiveData.
 */
package common.mvvm.model;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import common.base.AbsRepository;
import common.base.Repository;
import common.mvvm.ExpandInjection;

import java.util.concurrent.ExecutorService;

public abstract class BaseNetworkRepository<Body, Result>
        implements Repository<NetworkRequest<Body>, common.base.Response<Result>> {
    public static final int EXECUTOR_CAPACITY_DEFAULT = 1;

    private ViewModel mViewModel;
    /**
     * Delegate that holds the loading machinery; its overrides cast the generic requests back to
     * NetworkRequest and forward them to this class's hooks.
     */
    private Repository mDelegate = new AbsRepository() {
        @Override
        public void onLoadSucceeded(@NonNull common.base.Request request,
                                    @NonNull common.base.Response response) {
            BaseNetworkRepository.this.onSuccess((NetworkRequest) request, response);
        }

        @Override
        public common.base.Response loadData(common.base.Request request) {
            Object result = BaseNetworkRepository.this.onProcess((NetworkRequest) request);
            common.base.Response<Result> response;
            // A null result from onProcess stays null; any other response is linked back to its
            // request before it is returned.
            if (result == null) {
                response = null;
            } else {
                response = (common.base.Response<Result>) result;
                response.setRequest(request);
            }
            return response;
        }

        @Override
        public ViewModel getViewModel() {
            return BaseNetworkRepository.this.getViewModel();
        }

        @Override
        public void onLoadFailed(@NonNull common.base.Request request,
                                 int code, String message) {
            BaseNetworkRepository.this.onFailure((NetworkRequest) request, code, message);
        }

        @Override
        protected ExecutorService createExecutor() {
            return BaseNetworkRepository.this.generateExecutorService();
        }
    };

    protected abstract ExecutorService generateExecutorService();

    public BaseNetworkRepository(ViewModel viewModel) {
        mViewModel = viewModel;
        // Both constructors run injection on this instance; the no-argument constructor leaves the
        // view model null.
        ExpandInjection.inject(this);
    }

    public BaseNetworkRepository() {
        ExpandInjection.inject(this);
    }

    public void onPreExecute(@NonNull NetworkRequest<Body> request) {
    }

    @Nullable
    public abstract common.base.Response<Result> onProcess(@NonNull NetworkRequest<Body> request);

    public void onProgress(@NonNull NetworkRequest<Body> request, long progress, long max) {
    }

    public void onCancel(@NonNull NetworkRequest<Body> request) {
    }

    @MainThread
    public void onFailure(@NonNull NetworkRequest<Body> request, int code, String message) {
        MutableLiveData<Resource> block = request.key;
        // setValue is LiveData's main-thread setter, hence the annotation; observers of the
        // request's LiveData receive an error carrying the code and message.
        block.setValue(Resource.<Result>error(code, message));
    }

    @MainThread
    public void onSuccess(@NonNull NetworkRequest<Body> request,
                          @NonNull common.base.Response<Result> response) {
        MutableLiveData<Resource> block = request.key;
        // Publishes only the response's data, wrapped as a success Resource.
        block.setValue(Resource.success(response.data));
    }


    @Nullable
    public ViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean cancel(@NonNull NetworkRequest<Body> request) {
        return mDelegate.cancel(request);
    }

    @Override
    public void load(@NonNull NetworkRequest<Body> request) {
        mDelegate.load(request);
    }

    @Override
    public void loadSync(@NonNull NetworkRequest<Body> request) {
        mDelegate.loadSync(request);
    }

    @Override
    public void cancelAll() {
        mDelegate.cancelAll();
    }
}
