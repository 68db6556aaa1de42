/*
 * Sends the ids of cars from the BrowseService to the seen-car list endpoint. loadSeenCars joins
 * the clueId of each record into one comma-separated string, stores it under "clueIds" and calls
 * load. onProcess passes that single string to getSeenCarList.
 */
package com.cylavik.buy.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.SeenModel;
import com.oblalor.android.network.retrofit.MApiRepository;
import com.cylavik.framework.core.service.BrowseService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SeenCarListRepository extends MApiRepository {

    public void loadSeenCars(MutableLiveData<Resource<Model<SeenModel>>> liveData) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        BrowseService browseService = Common.getInstance().getService(BrowseService.class);
        List<BrowseService.BrowseCarModel> distinctBrowseCars = browseService.getDistinctBrowseCars();
        // With a null or empty list no request is built. load is never called, and liveData
        // receives nothing from this call.
        if (!EmptyUtil.isEmpty(distinctBrowseCars)) {
            StringBuffer sb = new StringBuffer();
            Iterator<BrowseService.BrowseCarModel> iterator = distinctBrowseCars.iterator();
            while (iterator.hasNext()) {
                BrowseService.BrowseCarModel carInfo = iterator.next();
                // A null record or an empty clueId adds no text, but the separator below is still
                // written. Records A, missing, B give "A,,B".
                if (carInfo != null && !TextUtils.isEmpty(carInfo.clueId)) {
                    sb.append(carInfo.clueId);
                }
                // The separator goes only between entries, so there is never a trailing comma: A,
                // B, C gives "A,B,C".
                if (iterator.hasNext()) {
                    sb.append(",");
                }
            }
            request.params = new HashMap<>();
            request.params.put("clueIds", sb.toString());
            load(request);
        }
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        return mMApi.getSeenCarList(request.params.get("clueIds"));
    }
}
