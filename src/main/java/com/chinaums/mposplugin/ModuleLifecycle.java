/*
 * Contract for modules set up with a Context and later released.
 */
package com.chinaums.mposplugin;

import android.content.Context;

/**
 * 需要初始化与释放的模块实现该接口
 */
public interface ModuleLifecycle {

    void init(Context ctx);

    void release();
}
