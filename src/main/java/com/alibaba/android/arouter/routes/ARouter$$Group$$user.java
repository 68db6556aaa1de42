/*
 * Registers the six provider paths of the "user" group: login, logoff, logout, role, IM read info
 * and login-state check. Other modules reach the account classes through these paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsavex.cylavik.bls.uc.router.RouterDoLogin;
import com.torsavex.cylavik.bls.uc.router.RouterDoLogoff;
import com.torsavex.cylavik.bls.uc.router.RouterDoLogout;
import com.torsavex.cylavik.bls.uc.router.RouterGetRole;
import com.torsavex.cylavik.bls.uc.router.RouterImReadInfo;
import com.torsavex.cylavik.bls.uc.router.RouterIsLogin;

import java.util.Map;

/**
 * Route table for the "user" group (build/routes.py writes it from the @Route classes
 * in the build).
 */
public class ARouter$$Group$$user implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/user/doLogin",
                RouteMeta.build(RouteType.PROVIDER, RouterDoLogin.class, "/user/doLogin", "user", null, -1, Integer.MIN_VALUE));
        // doLogoff and doLogout are distinct paths bound to distinct classes. A caller that mixes
        // them up still finds a provider, since both exist, so the path must be chosen with care.
        map.put("/user/doLogoff",
                RouteMeta.build(RouteType.PROVIDER, RouterDoLogoff.class, "/user/doLogoff", "user", null, -1, Integer.MIN_VALUE));
        map.put("/user/doLogout",
                RouteMeta.build(RouteType.PROVIDER, RouterDoLogout.class, "/user/doLogout", "user", null, -1, Integer.MIN_VALUE));
        map.put("/user/getRole",
                RouteMeta.build(RouteType.PROVIDER, RouterGetRole.class, "/user/getRole", "user", null, -1, Integer.MIN_VALUE));
        map.put("/user/imReadInfo",
                RouteMeta.build(RouteType.PROVIDER, RouterImReadInfo.class, "/user/imReadInfo", "user", null, -1, Integer.MIN_VALUE));
        // isLogin comes last only because of alphabetical order; the order of puts has no effect
        // on lookup.
        map.put("/user/isLogin",
                RouteMeta.build(RouteType.PROVIDER, RouterIsLogin.class, "/user/isLogin", "user", null, -1, Integer.MIN_VALUE));
    }
}
