/*
 * Allows the new-configuration route only when key_clue_id, key_phone and key_phone_type are all
 * non-empty.
 */
package com.cylavik.framework.openapi.arouter_interceptor.interceptor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 新配置校验
 */
public class NewParametersInterceptor extends AbCheckInterceptor {
    @Override
    public boolean check(Bundle bundle, Context context) {
        String clueId = bundle.getString("key_clue_id");
        String phone = bundle.getString("key_phone");
        String city = bundle.getString("key_phone_type");
        // A missing key yields null, which TextUtils.isEmpty treats as empty, so any missing key
        // blocks the route.
        return !TextUtils.isEmpty(clueId ) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(city);
    }
}
