/*
 * Holds a URL, a JSON body and three maps for query, form and file parameters, which
 * BaseClient.sendRequest reads. The constructor creates all three maps, so none starts null. The
 * getters return the live maps, so callers can add to them directly, and adding a key again
 * overwrites its earlier value.
 */
package com.mobile.base.http;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public class BaseRequest {

    private HashMap<String, String> queryParams;
    private HashMap<String, String> formParams;
    private HashMap<String, File> fileParams;
    private String url;
    /**
     * When non-null, BaseClient posts it as JSON and does not send the form and file maps.
     */
    public JSONObject jsonBody;

    public BaseRequest(String url){
        queryParams = new HashMap<>();
        formParams = new HashMap<>();
        fileParams = new HashMap<>();
        this.url = url;
    }

    /**
     * For example 42 is stored as the string "42".
     */
    public void putFormInt(String key,int value){
        addFormParam(key, "" + value);
    }
    public void addFormParam(String key,String value){
        formParams.put(key, value);
    }

    public String getUrl() {
        return url;
    }

    public HashMap<String,String> getFormParams(){
        return formParams;
    }

    public void addQueryParam(String key,String value){
        queryParams.put(key, value);
    }

    public HashMap<String, String> getQueryParams() {
        return queryParams;
    }

    public HashMap<String,File> getFileParams(){
        return fileParams;
    }

}
