/*
 * Implements the synchronous "getBrowseRecords" JS action. It returns a JSON array of up to 30
 * clue ids taken from BrowseService's cached list, in list order.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.cylavik.framework.core.service.BrowseService;

import java.util.List;

import org.json.JSONArray;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

public class BrowseRecordsAction extends BaseJsAction {

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String getActionName() {
        return "getBrowseRecords";
    }

    @Override
    public boolean checkParams(Object o) {
        return true;
    }

    @Override
    public Object execute(Activity activity) {
        JSONArray json = new JSONArray();
        List<BrowseService.BrowseCarModel> recordList = Common.getInstance().getService(BrowseService.class).getCachedList();
        // A null or empty cache yields an empty array rather than null.
        if (EmptyUtil.isEmpty(recordList)) {
            return json;
        }
        for (int i = 0, len = recordList.size(); i < len; i++) {
            // The limit counts ids already added, not entries scanned. Null entries and blank ids
            // do not use a slot, so 40 records with 5 blank ids still return 30 ids.
            if (json.length() >= 30) {// 最多取30条数据
                break;
            }
            final BrowseService.BrowseCarModel carModel = recordList.get(i);
            if (carModel != null && !TextUtils.isEmpty(carModel.clueId)) {
                json.put(carModel.clueId);
            }
        }
        return json;
    }
}
