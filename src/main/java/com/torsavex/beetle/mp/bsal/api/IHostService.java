/*
 * Host contract that lists plugins and holds a header-parameter source and a basic-parameter
 * source. Each source is read through a getter and replaced through a setter. Each source returns
 * a map of string parameters.
 */
package com.torsavex.beetle.mp.bsal.api;

import com.torsavex.awesome.common.base.Service;

import java.util.List;
import java.util.Map;

/**
 * 宿主对外暴露的方法
 */
public interface IHostService extends Service {

    List<Object> getPlugins();

    IHostService.NetworkHeaderInterceptorImpl getHeaderInterceptor();

    IHostService.NetworkBasicInterceptorImpl getBasicInterceptor();


    void setBasicInterceptor(IHostService.NetworkBasicInterceptorImpl basicInterceptor);

    void setHeaderInterceptor(IHostService.NetworkHeaderInterceptorImpl headerInterceptor);

    interface IHeaderParamsInterceptor {
        Map<String, String> getHeaderParams();
    }

    /**
     * Abstract and empty, so subclasses must still implement getHeaderParams. The setter and
     * getter take this class rather than the interface, so a lambda cannot be passed.
     */
    abstract class NetworkHeaderInterceptorImpl implements IHostService.IHeaderParamsInterceptor {

    }

    interface IBasicParamsInterceptor {
        Map<String, String> getBasicParams();
    }

    /**
     * Same arrangement as the header class: a subclass supplies getBasicParams.
     */
    abstract class NetworkBasicInterceptorImpl implements IHostService.IBasicParamsInterceptor {

    }

}
