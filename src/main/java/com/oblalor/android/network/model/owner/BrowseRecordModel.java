/*
 * Wraps the browsed cars found under the JSON key list, reusing BrowseService's BrowseCarModel
 * type. The field stays null if parsing never sets it.
 */
package com.oblalor.android.network.model.owner;

import com.alibaba.fastjson.annotation.JSONField;
import com.cylavik.framework.core.service.BrowseService;

import java.util.List;

public class BrowseRecordModel {

    @JSONField(name = "list")
    public List<BrowseService.BrowseCarModel> list;

}
