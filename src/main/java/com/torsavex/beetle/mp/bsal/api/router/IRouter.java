package com.torsavex.beetle.mp.bsal.api.router;

/**
 * 模块路由接口
 *
 */
public interface IRouter {

}
