/*
 * Registers the routes whose path starts with "/app/", which ARouter puts into its path map the
 * first time any of them is resolved. All twenty-three entries are PROVIDER routes, so ARouter
 * builds each class once with its no-argument constructor, calls its init and keeps that instance
 * for every later lookup of the path. Each entry passes the same trailing arguments: no typed
 * parameter map, priority -1 and extra Integer.MIN_VALUE, which are the @Route annotation's
 * defaults.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.app.shell.router.RouterAlert;
import com.torsavex.cylavik.app.shell.router.RouterAppFirstLaunch;
import com.torsavex.cylavik.app.shell.router.RouterAppNetConnected;
import com.torsavex.cylavik.app.shell.router.RouterAppTopPageName;
import com.torsavex.cylavik.app.shell.router.RouterAppUserContactsRead;
import com.torsavex.cylavik.app.shell.router.RouterAppUserContactsWrite;
import com.torsavex.cylavik.app.shell.router.RouterAppVersion;
import com.torsavex.cylavik.app.shell.router.RouterCheckVersion;
import com.torsavex.cylavik.app.shell.router.RouterConfirmDialog;
import com.torsavex.cylavik.app.shell.router.RouterCopyGuid;
import com.torsavex.cylavik.app.shell.router.RouterCopyPassword;
import com.torsavex.cylavik.app.shell.router.RouterImV2Entry;
import com.torsavex.cylavik.app.shell.router.RouterNotifyWebView;
import com.torsavex.cylavik.app.shell.router.RouterOpenAI;
import com.torsavex.cylavik.app.shell.router.RouterOpenFlexDialog;
import com.torsavex.cylavik.app.shell.router.RouterOpenIm;
import com.torsavex.cylavik.app.shell.router.RouterOpenPageByAbConfig;
import com.torsavex.cylavik.app.shell.router.RouterOpenV2IM;
import com.torsavex.cylavik.app.shell.router.RouterReplacePageByUrl;
import com.torsavex.cylavik.app.shell.router.RouterShareDialog;
import com.torsavex.cylavik.app.shell.router.RouterSharePassword;
import com.torsavex.cylavik.app.shell.router.RouterToast;
import com.torsavex.cylavik.app.shell.router.RouterUpdateCityInfo;

import java.util.Map;

/**
 * Route table for the "app" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$app implements IRouteGroup {
    /**
     * ARouter calls this when it first needs a path in the "app" group and then removes the group
     * from its index, so later lookups don't call it again. Each key must equal the path argument
     * beside it, because lookups match the key while the stored path travels with the postcard.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // The group string "app" must equal the path's first segment, because ARouter finds this
        // table by that segment. Paths under "/appshell/" and "/appHome/" therefore live in other
        // tables, even though they start with the same letters.
        map.put("/app/alert",
                RouteMeta.build(RouteType.PROVIDER, RouterAlert.class, "/app/alert", "app", null, -1, Integer.MIN_VALUE));
        map.put("/app/checkVersion",
                RouteMeta.build(RouteType.PROVIDER, RouterCheckVersion.class, "/app/checkVersion", "app", null, -1, Integer.MIN_VALUE));
        map.put("/app/confirm",
                RouteMeta.build(RouteType.PROVIDER, RouterConfirmDialog.class, "/app/confirm", "app", null, -1, Integer.MIN_VALUE));
        map.put("/app/copyGuid",
                RouteMeta.build(RouteType.PROVIDER, RouterCopyGuid.class, "/app/copyGuid", "app", null, -1, Integer.MIN_VALUE));
        map.put("/app/copyPassword",
                RouteMeta.build(RouteType.PROVIDER, RouterCopyPassword.class, "/app/copyPassword", "app", null, -1, Integer.MIN_VALUE));
        map.put("/app/imV2Entry",
                RouteMeta.build(RouteType.PROVIDER, RouterImV2Entry.class, "/app/imV2Entry", "app", null, -1, Integer.MIN_VALUE));
        // Callers match on the path, not the class name: "/app/isFirstLaunch" resolves to
        // RouterAppFirstLaunch, and "/app/netConnected" below resolves to RouterAppNetConnected.
        map.put("/app/isFirstLaunch",
                RouteMeta.build(RouteType.PROVIDER, RouterAppFirstLaunch.class, "/app/isFirstLaunch", "app", null, -1, Integer.MIN_VALUE));
        map.put("/app/netConnected",
                RouteMeta.build(RouteType.PROVIDER, RouterAppNetConnected.class, "/app/netConnected", "app", null, -1, Integer.MIN_VALUE));
        // Keys are case-sensitive strings, so callers must ask for "/app/notifyWebview" with this
        // lowercase v, even though the class name spells it RouterNotifyWebView.
        map.put("/app/notifyWebview",
                RouteMeta.build(RouteType.PROVIDER, RouterNotifyWebView.class, "/app/notifyWebview", "app", null, -1, Integer.MIN_VALUE));
        map.put("/app/openAI",
                RouteMeta.build(RouteType.PROVIDER, RouterOpenAI.class, "/app/openAI", "app", null, -1, Integer.MIN_VALUE));
        map.put("/app/openFlexDialog",
                RouteMeta.build(RouteType.PROVIDER, RouterOpenFlexDialog.class, "/app/openFlexDialog", "app", null, -1, Integer.MIN_VALUE));
        // "/app/openIm" and "/app/openV2IM" below are distinct keys served by distinct classes,
        // and the letter case of "Im" and "IM" matters for lookups.
        map.put("/app/openIm",
                RouteMeta.build(RouteType.PROVIDER, RouterOpenIm.class, "/app/openIm", "app", null, -1, Integer.MIN_VALUE));
        map.put("/app/openPageByAbConfig",
                RouteMeta.build(RouteType.PROVIDER, RouterOpenPageByAbConfig.class, "/app/openPageByAbConfig", "app", null, -1, Integer.MIN_VALUE));
        // Every key in this table is distinct, so no put replaces another. A repeated path would
        // silently overwrite the earlier entry's class.
        map.put("/app/openShareDialog",
                RouteMeta.build(RouteType.PROVIDER, RouterShareDialog.class, "/app/openShareDialog", "app", null, -1, Integer.MIN_VALUE));
        map.put("/app/openV2IM",
                RouteMeta.build(RouteType.PROVIDER, RouterOpenV2IM.class, "/app/openV2IM", "app", null, -1, Integer.MIN_VALUE));
        map.put("/app/replacePageByUrl",
                RouteMeta.build(RouteType.PROVIDER, RouterReplacePageByUrl.class, "/app/replacePageByUrl", "app", null, -1, Integer.MIN_VALUE));
        map.put("/app/sharePassword",
                RouteMeta.build(RouteType.PROVIDER, RouterSharePassword.class, "/app/sharePassword", "app", null, -1, Integer.MIN_VALUE));
        map.put("/app/toast",
                RouteMeta.build(RouteType.PROVIDER, RouterToast.class, "/app/toast", "app", null, -1, Integer.MIN_VALUE));
        map.put("/app/topPageName",
                RouteMeta.build(RouteType.PROVIDER, RouterAppTopPageName.class, "/app/topPageName", "app", null, -1, Integer.MIN_VALUE));
        map.put("/app/updateCityInfo",
                RouteMeta.build(RouteType.PROVIDER, RouterUpdateCityInfo.class, "/app/updateCityInfo", "app", null, -1, Integer.MIN_VALUE));
        // Reading and writing user contacts are two classes, so ARouter creates and caches a
        // separate provider instance for each.
        map.put("/app/userContactsRead",
                RouteMeta.build(RouteType.PROVIDER, RouterAppUserContactsRead.class, "/app/userContactsRead", "app", null, -1, Integer.MIN_VALUE));
        map.put("/app/userContactsWrite",
                RouteMeta.build(RouteType.PROVIDER, RouterAppUserContactsWrite.class, "/app/userContactsWrite", "app", null, -1, Integer.MIN_VALUE));
        // The entries run in path order only for ease of reading; because each key is unique,
        // lookups give the same result whatever order these puts run in. "/app/version" and
        // "/app/checkVersion" are separate providers.
        map.put("/app/version",
                RouteMeta.build(RouteType.PROVIDER, RouterAppVersion.class, "/app/version", "app", null, -1, Integer.MIN_VALUE));
    }
}
