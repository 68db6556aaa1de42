package com.torsavex.cylavik.mp.api;

import com.torsavex.galaxy.common.base.Service;

/**
 * 内测调试模块能力
 */
public interface DeveloperService extends Service {

    /**
     * MockLocation groups the mock coordinate switch with the current LocationInfo; enabling the
     * mock and setting the location are separate calls.
     */
    interface MockLocation {
        /**
         * 设置是否使用模拟坐标
         *
         * @param enabled 是否使用开关
         */
        void setMockEnabled(boolean enabled);

        /**
         * 返回是否使用模拟坐标
         *
         * @return 使用开关
         */
        boolean isLocationMocked();

        /**
         * 获取模拟坐标信息当前值
         *
         * @return 模拟坐标信息
         */
        LocationInfo getLocationInfo();

        /**
         * 清除模拟坐标的信息
         */
        void clearMockLocation();

        /**
         * 设置地图坐标信息
         *
         * @param locationInfo 地图坐标信息
         */
        void setLocationInfo(LocationInfo locationInfo);

        /**
         * 位置信息
         */
        class LocationInfo {
            public String province;
            public String city;
            public String district;

            /**
             * Values are stored as given, so any of them may be null.
             */
            public LocationInfo(String province, String city, String district) {
                this.province = province;
                this.city = city;
                this.district = district;
            }

            /**
             * The no-argument constructor uses empty strings rather than null, so the fields can
             * be read without null checks.
             */
            public LocationInfo() {
                this.province = "";
                this.city = "";
                this.district = "";
            }
        }

    }


    /**
     * 获取模拟地址信息
     *
     * @return 模拟城市信息
     */
    MockLocation getMockLocation();

    /**
     * 调试环境类型
     */
    enum Environment {
        /**
         * Environment values are compared by enum identity; reordering them changes ordinal() and
         * any value saved by ordinal.
         */
        TEST,
        SIM,
        STUB,
        ONLINE
    }

    /**
     * 设置调试环境
     */
    void setEnvironment(Environment environment);

    /**
     * 获取调试环境
     */
    Environment getEnvironment();

    /**
     * The developers' environment (TEST) is selected.
     */
    default boolean isDevEnvironment() {
        return getEnvironment() == Environment.TEST;
    }

    /**
     * The testers' environment (SIM) is selected.
     */
    default boolean isTestEnvironment() {
        return getEnvironment() == Environment.SIM;
    }

    /**
     * 是否开启调试
     */
    boolean isDebugMode();

    /**
     * 获取mock类型
     *
     * @return mock类型
     */
    int getMockType();

    /**
     * 设置mock类型
     *
     * @param type mock类型
     */
    void setMockType(int type);

    /**
     * 获取mock城市
     *
     * @return mock城市
     */
    String getMockCity();

    /**
     * 是否开启mock
     *
     * @return mock值
     */
    boolean isMockEnabled();

    /**
     * 获取日志开关
     *
     * @return 是否显示日志
     */
    boolean isLogEnabled();
}
