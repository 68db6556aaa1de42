/*
 * Collection tab for sold cars, which requests tab status TAB_SOLD_STATUS.
 */
package com.oblalor.android.haoche_c.ui.more.collection;

/**
 * 已下架车源
 */
public class FragmentCollectionSold extends BaseCollectionFragment {

    @Override
    public String getTabStatus() {
        return TAB_SOLD_STATUS;
    }
}
