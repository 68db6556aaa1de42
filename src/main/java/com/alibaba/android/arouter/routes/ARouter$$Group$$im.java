/*
 * Fills the router's path-to-RouteMeta table for the im group. One ACTIVITY entry for the imported
 * chat class comes first. The block that follows adds PROVIDER routes for router action and
 * service classes, a confirm activity and two confirm fragments, and it re-puts "/im/chat/detail",
 * so the later class replaces the first.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.oblalor.android.im.GZDealerImChatActivity;

import java.util.Map;

public class ARouter$$Group$$im
        implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // Replaced further down: the second "/im/chat/detail" put maps the same key to the
        // GZDealerImChatActivity in com.torsavex.cylavik.bl.customer.communicate.im, a different
        // class from the com.oblalor one imported here.
        map.put("/im/chat/detail",
                RouteMeta.build(RouteType.ACTIVITY, GZDealerImChatActivity.class, "/im/chat/detail", "im", null, -1, Integer.MIN_VALUE));
        // Routes of this version's @Route classes (build/routes.py):
        map.put("/im/cardTracking",
                RouteMeta.build(RouteType.PROVIDER, com.torsavex.cylavik.bl.customer.communicate.im.router.RouterImCardTrackAction.class, "/im/cardTracking", "im", null, -1, Integer.MIN_VALUE));
        // PROVIDER routes such as this one are fetched by path as service objects; the router
        // instantiates the named class rather than starting a screen.
        map.put("/im/changeCar",
                RouteMeta.build(RouteType.PROVIDER, com.torsavex.cylavik.bl.customer.communicate.im.router.RouterChangeCarAction.class, "/im/changeCar", "im", null, -1, Integer.MIN_VALUE));
        map.put("/im/chat/detail",
                RouteMeta.build(RouteType.ACTIVITY, com.torsavex.cylavik.bl.customer.communicate.im.GZDealerImChatActivity.class, "/im/chat/detail", "im", null, -1, Integer.MIN_VALUE));
        // createImSession, openMessageCenter, openNativeIM and openWorkWx each name a distinct
        // service class and pass null for parameter types.
        map.put("/im/createImSession",
                RouteMeta.build(RouteType.PROVIDER, com.torsavex.cylavik.bl.customer.communicate.im.router.RouterCreateImSessionService.class, "/im/createImSession", "im", null, -1, Integer.MIN_VALUE));
        map.put("/im/openMessageCenter",
                RouteMeta.build(RouteType.PROVIDER, com.torsavex.cylavik.bl.customer.communicate.im.router.RouterMessageCenterService.class, "/im/openMessageCenter", "im", null, -1, Integer.MIN_VALUE));
        map.put("/im/openNativeIM",
                RouteMeta.build(RouteType.PROVIDER, com.torsavex.cylavik.bl.customer.communicate.im.router.RouterOpenNativeImService.class, "/im/openNativeIM", "im", null, -1, Integer.MIN_VALUE));
        map.put("/im/openWorkWx",
                RouteMeta.build(RouteType.PROVIDER, com.torsavex.cylavik.bl.customer.communicate.im.router.RouterOpenWorkWx.class, "/im/openWorkWx", "im", null, -1, Integer.MIN_VALUE));
        map.put("/im/requirementReport",
                RouteMeta.build(RouteType.PROVIDER, com.torsavex.cylavik.bl.customer.communicate.im.router.RouterRequirementReportAction.class, "/im/requirementReport", "im", null, -1, Integer.MIN_VALUE));
        map.put("/im/sendMessage",
                RouteMeta.build(RouteType.PROVIDER, com.torsavex.cylavik.bl.customer.communicate.im.router.RouterSendMessageAction.class, "/im/sendMessage", "im", null, -1, Integer.MIN_VALUE));
        map.put("/im/showCars",
                RouteMeta.build(RouteType.PROVIDER, com.torsavex.cylavik.bl.customer.communicate.im.router.RouterImShowCars.class, "/im/showCars", "im", null, -1, Integer.MIN_VALUE));
        // startConsult and startConsultByPost are separate keys with separate classes; the shorter
        // path does not match the longer one, since lookups use the whole key.
        map.put("/im/startConsult",
                RouteMeta.build(RouteType.PROVIDER, com.torsavex.cylavik.bl.customer.communicate.im.router.RouterImStartConsult.class, "/im/startConsult", "im", null, -1, Integer.MIN_VALUE));
        map.put("/im/startConsultByPost",
                RouteMeta.build(RouteType.PROVIDER, com.torsavex.cylavik.bl.customer.communicate.im.router.RouterStartConsultByPost.class, "/im/startConsultByPost", "im", null, -1, Integer.MIN_VALUE));
        // The confirm page is split into one ACTIVITY route and two FRAGMENT routes under
        // "/im/wxConfirmPage/vp" and "/vp2"; sharing the prefix creates no link between them, and
        // each key resolves on its own.
        map.put("/im/wxConfirmPage",
                RouteMeta.build(RouteType.ACTIVITY, com.torsavex.cylavik.bl.customer.communicate.im.ui.WxConfirmActivity.class, "/im/wxConfirmPage", "im", null, -1, Integer.MIN_VALUE));
        map.put("/im/wxConfirmPage/vp",
                RouteMeta.build(RouteType.FRAGMENT, com.torsavex.cylavik.bl.customer.communicate.im.ui.WxConfirmFragment.class, "/im/wxConfirmPage/vp", "im", null, -1, Integer.MIN_VALUE));
        map.put("/im/wxConfirmPage/vp2",
                RouteMeta.build(RouteType.FRAGMENT, com.torsavex.cylavik.bl.customer.communicate.im.ui.WxConfirm2Fragment.class, "/im/wxConfirmPage/vp2", "im", null, -1, Integer.MIN_VALUE));
        // End of the routes of this version's @Route classes.
    }
}
