/*
 * Base type for per-route checks; check returns true to let navigation proceed.
 */
package com.cylavik.framework.openapi.arouter_interceptor.interceptor;

import android.content.Context;
import android.os.Bundle;

public abstract class AbCheckInterceptor {
    //校验方法
    public abstract boolean check(Bundle bundle, Context context);
}
