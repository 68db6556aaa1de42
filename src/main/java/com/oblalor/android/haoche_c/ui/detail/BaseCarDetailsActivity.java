package com.oblalor.android.haoche_c.ui.detail;

import com.oblalor.android.base.GZBaseActivity;

/**
 * 车辆详情页基类Activity
 */
abstract public class BaseCarDetailsActivity extends GZBaseActivity {
}
