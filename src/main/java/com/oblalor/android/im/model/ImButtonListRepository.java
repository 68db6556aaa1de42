/*
 * Loads the IM shortcut button list for a chat. loadButtonList packs the chat id, scene id and
 * fromSearch value into the request headers. onProcess unpacks them and passes them in the same
 * order to the shortcut-list API.
 */
package com.oblalor.android.im.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.im.ImShortcutListModel;
import com.oblalor.android.network.retrofit.GzImRepository;

import java.util.HashMap;

/**
 * IM快捷按钮列表 Repository
 */

public class ImButtonListRepository extends GzImRepository {
    public void loadButtonList(MutableLiveData<Resource<Model<ImShortcutListModel>>> result, String chatId, String sceneId, String fromSearch) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = new HashMap<>();
        request.headers.put("chatId", chatId);
        request.headers.put("sceneId", sceneId);
        // fromSearch is stored under the key "question", not under its own name, and onProcess
        // must read that same key.
        request.headers.put("question", fromSearch);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> resource) {
        if (resource.headers == null) {
            return null;
        }
        // HashMap accepts null values, so any of the three arguments can reach the API as null.
        String chatId = resource.headers.get("chatId");
        String sceneId = resource.headers.get("sceneId");
        String fromSearch = resource.headers.get("question");
        return api.getShortcutList(chatId, sceneId, fromSearch);
    }

}
