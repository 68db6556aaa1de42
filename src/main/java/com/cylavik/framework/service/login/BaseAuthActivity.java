package com.cylavik.framework.service.login;

import com.oblalor.android.base.GZBaseActivity;

/**
 * 添加auth相关业务基类
 */
abstract class BaseAuthActivity extends GZBaseActivity {
}
