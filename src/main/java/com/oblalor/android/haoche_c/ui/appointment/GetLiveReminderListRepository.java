/*
 * Requests the live reminder list for a set of scene ids and delivers the result into the caller's
 * LiveData. The id string is carried in the request's headers map and read back by onProcess.
 */
package com.oblalor.android.haoche_c.ui.appointment;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.liveroom.LiveReminderListModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

public class GetLiveReminderListRepository extends NewCylavikRepository {

    public void loadLiveReminders(MutableLiveData<Resource<Model<LiveReminderListModel>>> data, String sceneIds) {
        // The raw cast lets the typed LiveData fit the NetworkRequest constructor.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) data);
        request.headers = new HashMap<>();
        request.headers.put("sceneIds", sceneIds);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {

        if (null == request) {
            return null;
        }

        // The value stored under "sceneIds" in loadLiveReminders is passed unchanged as the only
        // argument of getLiveReminderList.
        return api.getLiveReminderList(request.headers.get("sceneIds"));
    }
}
