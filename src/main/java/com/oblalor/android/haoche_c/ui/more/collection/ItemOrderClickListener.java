/*
 * Row click callback for the sort options, implemented by CollectionOrderDialog to post the order.
 */
package com.oblalor.android.haoche_c.ui.more.collection;

import com.oblalor.android.network.model.MyCollectionModel;

public interface ItemOrderClickListener {

    void onItemClick(MyCollectionModel.FilterGroupBean item);
}
