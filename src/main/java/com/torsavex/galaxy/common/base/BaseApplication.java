package com.torsavex.galaxy.common.base;

import android.app.Application;

/**
 * 新建一个[Application],继承此类并在Manifest.xml中引用
 */

public abstract class BaseApplication extends Application {
}
