/*
 * Gathers the common query values for the toolkit menu requests and starts one request per call.
 * Each public method reads the device id as guid and the current user's id, and uses the fixed
 * platform and package type "1". It then creates a fresh repository and passes it these values
 * together with the caller's LiveData as the destination for the result.
 */
package com.torsavex.beetle.mp.etl.toolkit.helper;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.etl.toolkit.entry.ToolkitAllMenuResponseModel;
import com.torsavex.beetle.mp.etl.toolkit.entry.ToolkitResponseModel;
import com.torsavex.beetle.mp.etl.toolkit.net.RepositoryGetAllMenusBySearchKey;
import com.torsavex.beetle.mp.etl.toolkit.net.RepositoryGetGroupMenus;
import com.torsavex.beetle.mp.etl.toolkit.net.RepositoryGetGroupMenusBySearchKey;
import com.torsavex.beetle.mp.etl.toolkit.net.RepositoryGetMenuGroupList;

public class ToolkitRequestHelper {

    private static String getGuid() {
        return DeviceInfoManager.getInstance().getDeviceId();
    }

    private static String getPackageType() {
        return "1";
    }

    /**
     * Needs an IUserService registered with Common whose user info is present; a null from either
     * lookup throws NullPointerException here, before any request starts.
     */
    private static String getUserId() {
        IUserService service = Common.getService(IUserService.class);
        return service.getUserInfo().userId;
    }

    public static void requestMenuGroupList(MutableLiveData<Resource<Model<ToolkitResponseModel>>> liveData, String productId) {
        String guid = getGuid();
        String userId = getUserId();
        String appPlatform = "1";
        String packageType = getPackageType();

        new RepositoryGetMenuGroupList()
                .loadMenuGroupList(liveData, productId, guid, userId, appPlatform, packageType);
    }

    /**
     * Here key is the group key, sent as groupKey.
     */
    public static void requestGroupMenus(MutableLiveData<Resource<Model<ToolkitAllMenuResponseModel>>> liveData, String productId, String key) {
        String guid = getGuid();
        String userId = getUserId();
        String appPlatform = "1";
        String packageType = getPackageType();

        new RepositoryGetGroupMenus()
                .loadGroupMenus(liveData, productId, guid, userId, appPlatform, packageType, key);
    }

    /**
     * Here key is the search text, sent as searchKey, not a group key.
     */
    public static void requestAllMenusBySearchKey(MutableLiveData<Resource<Model<ToolkitAllMenuResponseModel>>> liveData, String productId, String key) {
        String guid = getGuid();
        String userId = getUserId();
        String appPlatform = "1";
        String packageType = getPackageType();

        new RepositoryGetAllMenusBySearchKey()
                .loadAllMenusBySearchKey(liveData, productId, guid, userId, appPlatform, packageType, key);
    }

    /**
     * Here key is the group key and search is the search text; the fragment passes mKey as search.
     */
    public static void requestGroupMenusBySearchKey(MutableLiveData<Resource<Model<ToolkitAllMenuResponseModel>>> liveData, String productId, String key, String search) {
        String guid = getGuid();
        String userId = getUserId();
        String appPlatform = "1";
        String packageType = getPackageType();

        new RepositoryGetGroupMenusBySearchKey()
                .loadGroupMenusBySearchKey(liveData, productId, guid, userId, appPlatform, packageType, key, search);
    }
}
