/*
 * Keeps a static registry from module type strings to the BaseModuleFragment subclass that renders
 * each type. registerFragments fills fragmentsMap with one entry per TYPE_ constant, seventeen in
 * all; MineFragment's static initializer calls it when that class loads. Because entries go into a
 * plain HashMap, calling it again only overwrites the same keys, and any type string not listed
 * has no mapping.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import com.torsavex.cylavik.bl.customer.uc.mine.action.ActionCenterFragment;
import com.torsavex.cylavik.bl.customer.uc.mine.aftermarket.AftermarketFragment;
import com.torsavex.cylavik.bl.customer.uc.mine.banner.BannerFragment;
import com.torsavex.cylavik.bl.customer.uc.mine.base.BaseModuleFragment;
import com.torsavex.cylavik.bl.customer.uc.mine.browse.BrowseFragment;
import com.torsavex.cylavik.bl.customer.uc.mine.common.CommonFuncFragment;
import com.torsavex.cylavik.bl.customer.uc.mine.common.CommonSingleFragment;
import com.torsavex.cylavik.bl.customer.uc.mine.finance.FinanceFragment;
import com.torsavex.cylavik.bl.customer.uc.mine.finance.FinanceIntegrationFragment;
import com.torsavex.cylavik.bl.customer.uc.mine.finance.NewFinanceFragment;
import com.torsavex.cylavik.bl.customer.uc.mine.hot.MineHotFragment;
import com.torsavex.cylavik.bl.customer.uc.mine.keyfunc.KeyFuncFragment;
import com.torsavex.cylavik.bl.customer.uc.mine.order.view.OrderDetailFragment;
import com.torsavex.cylavik.bl.customer.uc.mine.order.view.OrderInfoFragment;
import com.torsavex.cylavik.bl.customer.uc.mine.profile.UserProfileFragment;
import com.torsavex.cylavik.bl.customer.uc.mine.progress.ServiceProgressFragment;
import com.torsavex.cylavik.bl.customer.uc.mine.rights.RightsFragment;
import com.torsavex.cylavik.bl.customer.uc.mine.usergrade.UserGradeInfoFragment;

import java.util.HashMap;
import java.util.Map;

public class MineManager {
    /**
     * Public and mutable, so any code can add or replace entries; a get for an unregistered type
     * returns null.
     */
    public static Map<String, Class<? extends BaseModuleFragment>> fragmentsMap = new HashMap<>();

    /**
     * Keys are matched as whole strings, so similar keys such as "menu_point", "menu_point_s" and
     * "menu_point_m" are fully separate entries.
     */
    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_KEY_FUNC = "menu_point_color";
    public static final String TYPE_KEY_AFTERMARKET = "after_service_menu";
    public static final String TYPE_KEY_COMMON_FUNC_SMALL = "menu_point_s";
    public static final String TYPE_KEY_COMMON_FUNC_MORE = "menu_point_m";
    public static final String TYPE_KEY_ACTION_CENTER = "menu_point";
    public static final String TYPE_KEY_FINANCE = "finance_credit";
    public static final String TYPE_KEY_RIGHTS = "rights";
    public static final String TYPE_KEY_PROGRESS = "after_service_order";
    public static final String TYPE_KEY_SHOW_HISTORY = "show_history";
    /**
     * Note the pairing: "order" maps to OrderInfoFragment while "order_info" maps to
     * OrderDetailFragment.
     */
    public static final String TYPE_KEY_ORDER = "order";
    public static final String TYPE_KEY_ORDER_INFO = "order_info";
    public static final String TYPE_KEY_USER_INFO = "user_info";
    public static final String TYPE_KEY_HOT_CHANNEL = "hot_channel";
    /**
     * The three finance keys map to three different fragments: finance_credit to FinanceFragment,
     * finance_installment to NewFinanceFragment, finance_integration to
     * FinanceIntegrationFragment.
     */
    public static final String TYPE_KEY_FINANCE_INSTALLMENT = "finance_installment";
    public static final String TYPE_KEY_FINANCE_INTEGRATION = "finance_integration";

    public static final String TYPE_KEY_TEST_DRIVE_MEMBER = "test_drive_member";

    // Maps each module type key to the fragment that renders it
    public static void registerFragments() {
        // 轮播图
        fragmentsMap.put(TYPE_BANNER, BannerFragment.class);
        // "menu_point_color" goes to KeyFuncFragment, apart from the plain "menu_point" action
        // center.
        fragmentsMap.put(TYPE_KEY_FUNC, KeyFuncFragment.class);
        // 售后相关
        fragmentsMap.put(TYPE_KEY_AFTERMARKET, AftermarketFragment.class);
        // The "s" variant renders with CommonSingleFragment and the "m" variant with
        // CommonFuncFragment.
        fragmentsMap.put(TYPE_KEY_COMMON_FUNC_SMALL, CommonSingleFragment.class);
        fragmentsMap.put(TYPE_KEY_COMMON_FUNC_MORE, CommonFuncFragment.class);
        // 行动中心
        fragmentsMap.put(TYPE_KEY_ACTION_CENTER, ActionCenterFragment.class);
        // 金融
        fragmentsMap.put(TYPE_KEY_FINANCE, FinanceFragment.class);
        // 权益
        fragmentsMap.put(TYPE_KEY_RIGHTS, RightsFragment.class);
        // 进度
        fragmentsMap.put(TYPE_KEY_PROGRESS, ServiceProgressFragment.class);
        // 浏览历史
        fragmentsMap.put(TYPE_KEY_SHOW_HISTORY, BrowseFragment.class);
        // 订单
        fragmentsMap.put(TYPE_KEY_ORDER, OrderInfoFragment.class);
        // 订单信息
        fragmentsMap.put(TYPE_KEY_ORDER_INFO, OrderDetailFragment.class);
        // 个人信息
        fragmentsMap.put(TYPE_KEY_USER_INFO, UserProfileFragment.class);
        // 热门频道
        fragmentsMap.put(TYPE_KEY_HOT_CHANNEL, MineHotFragment.class);

        fragmentsMap.put(TYPE_KEY_FINANCE_INSTALLMENT, NewFinanceFragment.class);

        fragmentsMap.put(TYPE_KEY_FINANCE_INTEGRATION, FinanceIntegrationFragment.class);

        // Registered last, mapping test_drive_member to UserGradeInfoFragment.
        fragmentsMap.put(TYPE_KEY_TEST_DRIVE_MEMBER, UserGradeInfoFragment.class);

    }
}
