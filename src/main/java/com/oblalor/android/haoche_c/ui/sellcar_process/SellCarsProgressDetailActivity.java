package com.oblalor.android.haoche_c.ui.sellcar_process;

/**
 * The sell-car progress detail page, under the package its step views use.
 */
public class SellCarsProgressDetailActivity extends com.oblalor.android.activities.more.SellCarsProgressDetailActivity {
}
