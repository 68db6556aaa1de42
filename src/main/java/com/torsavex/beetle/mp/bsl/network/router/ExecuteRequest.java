/*
 * Provides one shared Retrofit client for posting to any URL. getInstance returns the object this
 * class's singleton holder yields, which create() builds through the private constructor. The
 * constructor asks the base request class for the ExecuteApi service, so the api field is fixed
 * from then on. The overrides hand the base class one base URL per environment.
 * getBusinessInterceptors supplies the interceptors found among the host's plugins.
 */
package com.torsavex.beetle.mp.bsl.network.router;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.network.ext.XBaseRequest;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.IHostService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

public class ExecuteRequest extends XBaseRequest {

    public static final String RESTFUL_ONLINE = "https://online.restful.example";

    public static final String RESTFUL_TEST = "https://test.restful.example";

    public static final String RESTFUL_PRE = "https://preview.restful.example";

    public static final String RESTFUL_STAGE = "https://stage.restful.example";

    /**
     * Set once in the constructor; getApi returns this same service every time.
     */
    private ExecuteApi api;

    private ExecuteRequest() {
        api = createService(ExecuteApi.class);
    }

    private static final Singleton<ExecuteRequest> instance = new Singleton<ExecuteRequest>() {
        @Override
        protected ExecuteRequest create() {
            return new ExecuteRequest();
        }
    };

    /**
     * Keeps only the plugins that are OkHttp interceptors, in the host's order. Objects that are
     * not interceptors are skipped, and an empty plugin list yields an empty list.
     */
    @Override
    public List<Interceptor> getBusinessInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        List<Object> objects = Common.getService(IHostService.class).getPlugins();
        if (!EmptyUtil.isEmpty(objects)) {
            for (Object item : objects) {
                if (item instanceof Interceptor) {
                    interceptors.add((Interceptor) item);
                }
            }
        }
        return interceptors;
    }

    public static ExecuteRequest getInstance() {
        return instance.get();
    }

    public ExecuteApi getApi() {
        return api;
    }

    @Override
    protected String getTestBaseUrl() {
        return RESTFUL_TEST;
    }

    @Override
    protected String getPreBaseUrl() {
        return RESTFUL_PRE;
    }

    @Override
    protected String getStageBaseUrl() {
        return RESTFUL_STAGE;
    }

    @Override
    protected String getOnlineBaseUrl() {
        return RESTFUL_ONLINE;
    }
}
