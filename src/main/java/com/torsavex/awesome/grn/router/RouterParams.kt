/*
 * Carries a routing path, held privately and initialised to an empty string.
 */
package com.torsavex.awesome.grn.router

/**
 * 用于路由的参数：
 *
 * --- path：路由路径
 *
 */
class RouterParams {

    private var path: String = ""

}
