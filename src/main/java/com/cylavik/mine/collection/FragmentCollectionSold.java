/*
 * Sold tab of the collection list, which requests and filters with status "1".
 */
package com.cylavik.mine.collection;

public class FragmentCollectionSold extends BaseCollectionFragment {

    @Override
    public String getTabStatus() {
        return TAB_SOLD_STATUS;
    }
}
