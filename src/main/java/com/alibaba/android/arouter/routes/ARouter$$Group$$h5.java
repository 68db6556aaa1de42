/*
 * Fills the router's path-to-RouteMeta table for the h5 group with a mix of ACTIVITY and FRAGMENT
 * routes. loadInto writes the imported classes first, then the block of fully qualified ones, and
 * a key put twice keeps the later value. Routes that take parameters pass a name-to-type-code map;
 * the rest pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cylavik.h5.CarOwnerH5Fragment;
import com.cylavik.h5.Html5Activity;
import com.cylavik.h5.Html5Fragment;
import com.cylavik.h5.Html5X5Activity;
import com.cylavik.h5.ImHtmlActivity;
import com.cylavik.h5.PdfActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$h5
        implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/h5/index/activity",
                RouteMeta.build(RouteType.ACTIVITY, Html5Activity.class, "/h5/index/activity", "h5", null, -1, Integer.MIN_VALUE));
        // Put again below with the same key and the same CarOwnerH5Fragment class, so the
        // replacement leaves the mapping unchanged; edit both puts together, or the later one
        // decides.
        map.put("/h5/index/carowner",
                RouteMeta.build(RouteType.FRAGMENT, CarOwnerH5Fragment.class, "/h5/index/carowner", "h5", null, -1, Integer.MIN_VALUE));
        map.put("/h5/index/impage",
                RouteMeta.build(RouteType.ACTIVITY, ImHtmlActivity.class, "/h5/index/impage", "h5", null, -1, Integer.MIN_VALUE));
        map.put("/h5/index/pdf",
                RouteMeta.build(RouteType.ACTIVITY, PdfActivity.class, "/h5/index/pdf", "h5", null, -1, Integer.MIN_VALUE));
        map.put("/h5/index/webkit",
                RouteMeta.build(RouteType.FRAGMENT, Html5Fragment.class, "/h5/index/webkit", "h5", null, -1, Integer.MIN_VALUE));
        // Declares "url" as this activity's one typed parameter; the HashMap is an anonymous
        // subclass filled by its instance initializer.
        map.put("/h5/index/x5",
                RouteMeta.build(RouteType.ACTIVITY, Html5X5Activity.class, "/h5/index/x5", "h5", new HashMap<String, Integer>() {{
                    put("url", 8);
                }}, -1, Integer.MIN_VALUE));
        // Routes of this version's @Route classes (build/routes.py):
        map.put("/h5/collect",
                RouteMeta.build(RouteType.FRAGMENT, com.cylavik.h5.H5CollectFragment.class, "/h5/collect", "h5", null, -1, Integer.MIN_VALUE));
        map.put("/h5/common",
                RouteMeta.build(RouteType.FRAGMENT, com.cylavik.h5.H5TabCommonFragment.class, "/h5/common", "h5", null, -1, Integer.MIN_VALUE));
        map.put("/h5/dialog/new",
                RouteMeta.build(RouteType.FRAGMENT, com.cylavik.h5.Html5DialogFragment.class, "/h5/dialog/new", "h5", null, -1, Integer.MIN_VALUE));
        map.put("/h5/index/carowner",
                RouteMeta.build(RouteType.FRAGMENT, com.cylavik.h5.CarOwnerH5Fragment.class, "/h5/index/carowner", "h5", null, -1, Integer.MIN_VALUE));
        // This route names its parameter "mUrl", while "/h5/index/x5" and "/h5/index/newComers"
        // use "url"; a caller must use the name declared for the route it targets.
        map.put("/h5/index/new",
                RouteMeta.build(RouteType.ACTIVITY, com.cylavik.h5.Html5NewContainerActivity.class, "/h5/index/new", "h5", new java.util.HashMap<String, Integer>() {{put("mUrl", 8); }}, -1, Integer.MIN_VALUE));
        // pointX and pointY share one type code, and url carries another: the same code that the
        // url and mUrl parameters of the other routes use.
        map.put("/h5/index/newComers",
                RouteMeta.build(RouteType.ACTIVITY, com.cylavik.h5.NewComersHtmlActivity.class, "/h5/index/newComers", "h5", new java.util.HashMap<String, Integer>() {{put("pointX", 3); put("pointY", 3); put("url", 8); }}, -1, Integer.MIN_VALUE));
        // The newIndex paths are separate keys from "/h5/index/webkit", which stays mapped to
        // Html5Fragment; the two container fragments here answer only to their own paths.
        map.put("/h5/newIndex/webkit",
                RouteMeta.build(RouteType.FRAGMENT, com.cylavik.h5.Html5NewContainerFragment.class, "/h5/newIndex/webkit", "h5", null, -1, Integer.MIN_VALUE));
        map.put("/h5/newIndex/webkitByCard",
                RouteMeta.build(RouteType.FRAGMENT, com.cylavik.h5.Html5NewContainerByCardFragment.class, "/h5/newIndex/webkitByCard", "h5", null, -1, Integer.MIN_VALUE));
        map.put("/h5/safety_tips",
                RouteMeta.build(RouteType.FRAGMENT, com.cylavik.h5.Html5SafeTipsFragment.class, "/h5/safety_tips", "h5", null, -1, Integer.MIN_VALUE));
        // End of the routes of this version's @Route classes.
    }
}
