/*
 * Declares the permission guide service: GuideConfig.Builder carries the three check flags, and
 * PermissionGrantFinishEvent is a data-free signal that granting has finished.
 */
package com.torsavex.beetle.mp.bsal.api;

import com.torsavex.awesome.common.base.Service;

public interface IPermissionGuideService extends Service {

    String SP_NEW_NOT_CHECK_PERMISSION = "sp_new_not_check_permission";

    /**
     * 公用的权限配置参数类
     */
    class GuideConfig {
        /**
         * All three flags are plain booleans, so a new Builder starts with every forced check off
         * until a caller sets it.
         */
        public static class Builder {
            /**
             * 强制检测后台弹窗权限
             */
            public boolean forceCheckBackgroundPoP;

            /**
             * 强制检测后台运行权限，默认不检测
             */
            public boolean forceCheckBackgroundRun;

            /**
             * 强制检测省电模式，默认不检测
             */
            public boolean forceCheckSaveMode;
        }

    }

    /**
     * 权限授予完成的事件
     */
    class PermissionGrantFinishEvent {

    }

}
