package com.oblalor.android.openapi.arouter_interceptor.interceptor;

import android.content.Context;
import android.os.Bundle;

/**
 * 校验通用接口
 */
public abstract class AbCheckInterceptor {
    /**
     * 检验
     *
     * @param intent 入参
     * @param context 上下文
     *
     * @return 是否可以通过，不通过则不继续执行逻辑
     */
    public abstract boolean intercept(Bundle intent, Context context);
}
