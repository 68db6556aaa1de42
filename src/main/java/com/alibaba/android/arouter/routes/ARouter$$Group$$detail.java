/*
 * Adds the detail group's routes, one FRAGMENT and two ACTIVITY entries, to the router's
 * path-to-RouteMeta table. Two entries carry a map from parameter name to a type code, which is
 * stored with the route; the third passes null and declares no parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cylavik.detail.CarBigImagePreviewForH5Fragment;
import com.cylavik.detail.CarThumbImagePreviewForH5Activity;
import com.cylavik.detail.DetailVideoPicFotH5Activity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$detail
        implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/detail/full_preview_for_h5",
                RouteMeta.build(RouteType.FRAGMENT, CarBigImagePreviewForH5Fragment.class, "/detail/full_preview_for_h5", "detail", null, -1, Integer.MIN_VALUE));
        // The key uses "picForH5" while the path stored in the RouteMeta is "/detail/picforh5";
        // lookups in this table match the key spelling. The double-brace HashMap is an anonymous
        // subclass filled in its instance initializer.
        map.put("/detail/picForH5",
                RouteMeta.build(RouteType.ACTIVITY, DetailVideoPicFotH5Activity.class, "/detail/picforh5", "detail", new HashMap<String, Integer>() {{
                    put("position", 8);
                    put("clueId", 8);
                    put("cpcTag", 8);
                    put("tk_p_mti", 8);
                }}, -1, Integer.MIN_VALUE));
        map.put("/detail/thumb_preview_for_h5",
                RouteMeta.build(RouteType.ACTIVITY, CarThumbImagePreviewForH5Activity.class, "/detail/thumb_preview_for_h5", "detail", new HashMap<String, Integer>() {{
                    put("tabPosition", 3);
                    put("cpcTag", 8);
                    put("carPic", 9);
                }}, -1, Integer.MIN_VALUE));
    }
}
