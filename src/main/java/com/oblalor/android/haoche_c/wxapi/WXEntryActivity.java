package com.oblalor.android.haoche_c.wxapi;

import com.cylavik.framework.component.socialize.BaseWXEntryActivity;

/**
 * 启动app里的wxentry activity.
 *
 *
 */

public class WXEntryActivity extends BaseWXEntryActivity {
}
