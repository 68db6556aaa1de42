/*
 * Returns the current user's account fields as an ordered string map, or null rather than an empty
 * map when the user data holds no token.
 */
package com.torsavex.cylavik.impl;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.etl.toolkit.blsservice.IAccountBlsService;
import com.torsavex.cylavik.bls.api.UserService;

import java.util.LinkedHashMap;
import java.util.Map;

public class ToolkitAccountBlsServiceImpl implements IAccountBlsService {
    @Override
    public Map<String, String> getAccountInfo() {
        // The service is looked up again inside the branch, so the values come from a second
        // getUserData call, not from the object checked here.
        if (Common.getService(UserService.class).getUserData().hasToken()) {
            UserService.UserData userData = Common.getService(UserService.class).getUserData();
            Map<String, String> map = new LinkedHashMap<>();
            map.put("userId", userData.userId);
            map.put("newUserId", userData.newUserId);
            map.put("token", userData.token);
            map.put("phoneEncrypt", userData.phoneEncrypt);
            return map;
        }
        return null;
    }
}
