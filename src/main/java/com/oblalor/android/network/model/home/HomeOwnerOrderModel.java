/*
 * Wraps the owner order cards read from the JSON key "list".
 */
package com.oblalor.android.network.model.home;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class HomeOwnerOrderModel {

    /**
     * Defaults to the shared immutable empty list, so with no "list" in the JSON the field is not
     * null, but adding to it throws UnsupportedOperationException.
     */
    @JSONField(name = "list")
    public List<HomeOwnerOrderItemModel> mList = Collections.EMPTY_LIST;


}
