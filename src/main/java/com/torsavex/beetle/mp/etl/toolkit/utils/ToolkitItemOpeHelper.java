/*
 * Opens toolkit menu entries and greys out views. openMenuItem asks ARouter for an enabled entry's
 * route target and then acts on the target's type. An ExpandFragment is hosted in
 * GZToolkitFragmentActivity. A router service implementation is reached through a scheme URL built
 * from the global config. Any other non-null target gets a toast. Disabled or route-less entries
 * only show a toast. Every enabled, routed attempt is reported through the tracking monitor
 * service.
 */
package com.torsavex.beetle.mp.etl.toolkit.utils;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.etl.toolkit.activity.GZToolkitFragmentActivity;
import com.torsavex.beetle.mp.etl.toolkit.core.entry.ToolkitMenuItemEntry;

public class ToolkitItemOpeHelper {

    private static boolean isMenuEnabled(ToolkitMenuItemEntry menuItem) {
        // A null entry counts as disabled, and only a menuEnabled value of exactly 1 enables an
        // entry.
        return (menuItem == null ? 0 : menuItem.getMenuEnabled()) == 1;
    }

    private static String getMenuRouter(ToolkitMenuItemEntry menuItem) {
        // A null entry yields an empty route, so callers can test the result with
        // TextUtils.isEmpty and skip a separate null check.
        return menuItem == null ? "" : menuItem.getMenuRouter();
    }

    public static boolean isRoutable(ToolkitMenuItemEntry menuItem) {
        String router = getMenuRouter(menuItem);

        return isMenuEnabled(menuItem) && !TextUtils.isEmpty(router);
    }

    public static void openMenuItem(Context mContext, String mSceneType, String mProductId, ToolkitMenuItemEntry item) {
        String navUrl = getMenuRouter(item);
        // The else branch covers both disabled entries and entries with no route, and its toast
        // appends the raw route string.
        if (isRoutable(item)) {
            if (!TextUtils.isEmpty(navUrl)) {
                // Resolves the route and returns the object ARouter produces for it. A null result
                // skips the type checks, but the click is still tracked below.
                Object target = ARouter.getInstance().build(navUrl).navigation();
                if (target != null) {
                    if (target instanceof Fragment) {
                        if (target instanceof ExpandFragment) {
                            GZToolkitFragmentActivity.openActivity(mContext, navUrl, null);
                        } else {
                            Toast.makeText(mContext, "只支持 ExpandFragment .", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (target instanceof IRouterService.APIServiceImpl) {
                            String host = Common.getService(IGlobalService.class).getGlobalConfig().getScheme();
                            String routerUrl = host + "://router" + navUrl;
                            Common.getService(IRouterService.class).openUrl(mContext, routerUrl, "");
                        } else {
                            Toast.makeText(mContext, "无效路由", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Runs for every routable entry, whether or not a target was found or could be
                // opened.
                trackMenuClick(item, mProductId, mSceneType);
            }
        } else {
            Toast.makeText(mContext, "待实现功能：" + navUrl, Toast.LENGTH_SHORT).show();
        }
    }

    private static void trackMenuClick(ToolkitMenuItemEntry item, String mProductId, String mSceneType) {
        // Any exception thrown while building or sending the event is swallowed, so tracking
        // cannot interrupt the navigation that already ran.
        try {
            Common.getService(ITrackingMonitorService.class)
                    .trackEvent("250020250928002", "", new ITrackingService.ParamsBuilder()
                            .put("scene", mSceneType)
                            .put("productId", mProductId)
                            .put("menuId", "" + item.getMenuId())
                            .put("menuName", item.getMenuName())
                            .put("menuKey", item.getMenuKey())
                            .put("menuRouter", item.getMenuRouter())
                            .getParams());
        } catch (Exception ex) {
            // Nothing to do here
        }
    }

    /**
     * 将 View 转换为灰色/彩色。
     *
     * @param item          目标 View
     * @param enableGrayscale    true 转彩色（恢复原始），false 转灰色。
     */
    public static void setGrayscale(View item, boolean enableGrayscale) {
        Paint paint = null;
        // The flag reads inverted: true restores the original colors and false applies greyscale.
        if (!enableGrayscale) {
            // 灰色模式，创建灰色滤镜
            paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0f); // 0 表示完全灰色
            // A saturation of 0 maps every color to its grey level while alpha is kept.
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        }
        // paint 为 null 时恢复原始视图
        item.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

}
