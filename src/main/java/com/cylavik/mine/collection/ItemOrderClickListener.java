/*
 * Callback that a sort row uses to report the FilterGroupBean the user picked.
 */
package com.cylavik.mine.collection;

import com.oblalor.android.network.model.MyCollectionModel;

/**
 * @desc 点击排序方式
 */

public interface ItemOrderClickListener {
    void onItemClick(MyCollectionModel.FilterGroupBean item);
}
