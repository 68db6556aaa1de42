/*
 * Declares SSO login options: the forceLogin parameter name, and a Builder whose forceLogin flag
 * starts false, being a plain boolean.
 */
package com.torsavex.beetle.mp.bsal.api;

import com.torsavex.awesome.common.base.Service;

public interface ISSOLoginService extends Service {
    /**
     * 强制登录跳转
     */
    String PARAMS_FORCE_LOGIN = "forceLogin";

    /**
     * 公用的SSOLoginIService处理类
     */
    class SSOLoginConfig {

        public static class Builder {
            /**
             * 强制登录
             */
            public boolean forceLogin;


        }


    }
}
