/*
 * Collects the string constants the toolkit shares: route paths for the toolkit page and the group
 * details page, a nested set of route paths for individual tools, the two group keys "1" and "2",
 * and the keys under which group data and a product ID are passed.
 */
package com.torsavex.beetle.mp.etl.toolkit.core.constant;

/**
 * Holds only static final fields, so nothing here needs an instance; the nested Path class keeps
 * the per-tool routes apart from the page routes and keys.
 */
public class ToolkitConstants {
    /**
     * Toolkit页面路由
     */
    public static final String PATH_TOOLKIT_PAGE = "/beetleToolsCommon/gzPage";
    /**
     * 菜单分组页面路由
     */
    public static final String FRAGMENT_GROUP_DETAILS = "/beetleToolsCommon/groupDetails";
    /**
     * 核心分组的KEY
     */
    public static final String KEY_FRAGMENT_COMMON = "1";
    /**
     * 业务组件分组的KEY
     */
    public static final String KEY_FRAGMENT_BUSINESS = "2";

    /**
     * 路由路径
     */
    public static class Path {

        /**
         * 十字线路由
         */
        public static final String PATH_CROSS_MARK = "/beetleToolsCommon/displayBoundaries";

        /**
         * 打开VirtualTerminal路由
         */
        public static final String PATH_OPEN_TERMINAL = "/beetleToolsCommon/debugTerminal";

        /**
         * 埋点可视化路由
         */
        public static final String PATH_TRACK_VISUALIZATION = "/beetleToolsCommon/trackVisualization";

        /**
         * 边界显示路由
         */
        public static final String PATH_LAYOUT_BORDER = "/beetleToolsCommon/layoutBorder";

        /**
         * Beetle切换Host路由
         */
        public static final String PATH_BEETLE_CHANGE_HOST = "/beetleToolsCommon/changeHost";

        /**
         * Beetle显示当前设备信息
         */
        public static final String PATH_BEETLE_DEVICE_INFO = "/beetleToolsCommon/getDevice";
    }

    /**
     * 菜单分类数据入参KEY
     */
    public static final String KEY_GROUP_DATA = "group_data";
    /**
     * 产品ID
     */
    public static final String KEY_PRODUCT_ID = "product_id";
}
