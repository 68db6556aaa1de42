/*
 * Approves the new-car parameter page only when the bundle carries non-empty key_clue_id,
 * key_phone and key_phone_type values; it has no side effects and ignores the context.
 */
package com.oblalor.android.openapi.arouter_interceptor.interceptor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

public class NewParametersInterceptor
        extends AbCheckInterceptor {

    @Override
    public boolean intercept(Bundle bundle, Context context) {
        String clueId = bundle.getString("key_clue_id");
        String phone = bundle.getString("key_phone");
        String phoneType = bundle.getString("key_phone_type");
        return !TextUtils.isEmpty(clueId) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(phoneType);
    }
}
