/*
 * Pages through the live anchor ranking list: loadAnchorList stores page size and page index as
 * strings in the headers map, and onProcess passes them to the ranking API.
 */
package com.cylavik.liveroom.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.liveroom.LiveAnchorListModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

public class LiveAnchorListRepository extends NewCylavikRepository {

    public void loadAnchorList(MutableLiveData<Resource<Model<LiveAnchorListModel>>> liveData, int pageSize, int pageIndex) {
        NetworkRequest request = new NetworkRequest(liveData);
        request.headers = new HashMap<>();
        // E.g. pageSize 20 and pageIndex 1 become "20" and "1"; the index is stored under the key
        // "pageNumber", which onProcess must read by that name.
        request.headers.put("pageSize", "" + pageSize);
        request.headers.put("pageNumber", "" + pageIndex);

        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> params) {
        if (params == null) {
            return null;
        }
        return api.getLiveRankList(params.headers.get("pageSize"), params.headers.get("pageNumber"));
    }
}
