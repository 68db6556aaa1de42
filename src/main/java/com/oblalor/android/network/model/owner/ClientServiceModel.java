/*
 * Wraps the service entries under the JSON key items. The list starts as an empty ArrayList, so a
 * missing key leaves an empty list, not null.
 */
package com.oblalor.android.network.model.owner;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClientServiceModel implements Serializable {

    @JSONField(name = "items")
    public List<ClientServiceItemModel> clientServiceList = new ArrayList<>();

}
