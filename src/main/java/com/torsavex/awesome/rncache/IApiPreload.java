package com.torsavex.awesome.rncache;

/**
 * 处理 H5 Api 预请求拦截
 */
public interface IApiPreload {
}
