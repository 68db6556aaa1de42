/*
 * Response body for a dealer's cars; fastjson maps the JSON field carList to the list of car
 * models.
 */
package com.oblalor.android.im;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.network.model.owner.ImDealerCarModel;

import java.util.List;

public class ImDealerListModel {

    @JSONField(name = "carList")
    public List<ImDealerCarModel> carList;
}
