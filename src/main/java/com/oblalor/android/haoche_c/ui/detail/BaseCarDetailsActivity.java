package com.oblalor.android.haoche_c.ui.detail;

import com.cylavik.framework.core.base.GZBaseActivity;

/**
 * 车辆详情页基类Activity
 */
abstract public class BaseCarDetailsActivity extends GZBaseActivity {
}
