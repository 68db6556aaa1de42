/*
 * Collection tab for on-sale cars, which requests tab status TAB_ON_SALE_STATUS.
 */
package com.oblalor.android.haoche_c.ui.more.collection;

/**
 * 在售车源
 */
public class FragmentCollectionOnSale extends BaseCollectionFragment {

    @Override
    public String getTabStatus() {
        return TAB_ON_SALE_STATUS;
    }
}
