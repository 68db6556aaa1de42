/*
 * Fetches shortcut buttons for a chat through imCardApi.getButtonShortcuts. loadShortCutBtns puts
 * the chat id, scene id and question under "chatID", "sceneID" and "question". performRequest
 * reads them back in that order as three positional arguments, so the keys and the argument order
 * must both stay aligned.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImShortcutListModel;

/**
 * 获取im快捷按钮
 */
public final class RepositoryGetShortCutBtns extends CommunicateIMCardApiBaseRepository {

    /**
     * Only the most recent request is kept.
     */
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return imCardApi.getButtonShortcuts(request.mParams.get("chatID"),request.mParams.get("sceneID")
                ,request.mParams.get("question"));
    }

    public void loadShortCutBtns(MutableLiveData<Resource<Model<ImShortcutListModel>>> resultLiveData, String chatId, String sceneId, String question) {
        this.request = new NetworkRequest<>((MutableLiveData) resultLiveData);
        this.request.mParams = new ArrayMap<>();

        // These keys use a capital "ID", unlike "chatId" elsewhere, and must match the reads in
        // performRequest.
        this.request.mParams.put("chatID", chatId);
        this.request.mParams.put("sceneID", sceneId);
        this.request.mParams.put("question", question);

        execute(this.request);
    }

}
