/*
 * On-sale tab of the collection list, which requests and filters with status "0".
 */
package com.cylavik.mine.collection;

public class FragmentCollectionOnSale extends BaseCollectionFragment {

    @Override
    public String getTabStatus() {
        return TAB_ON_SALE_STATUS;
    }
}
