/*
 * Holds one shop entry decoded from JSON: shop name, phone, distance text and title, each kept as
 * a plain string.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

public class AddressModel {

    @JSONField(name = "shop_name")
    public String shop_name;

    @JSONField(name = "phone")
    public String phone;

    @JSONField(name = "distance")
    public String distance;
    @JSONField(name = "title")
    public String title;
}
