package com.oblalor.android.haoche_c.ui.more;

/**
 * The sell-car records page, under the name the old pages start it by.
 */
public class SellCarsProgressActivity extends com.oblalor.android.haoche_c.ui.sellcar_process.SellCarsProgressActivity {
}
