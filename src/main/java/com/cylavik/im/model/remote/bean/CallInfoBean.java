/*
 * Holds a caller's name and avatar plus bizData, which stays an untyped JsonElement so any JSON
 * shape passes through unparsed.
 */
package com.cylavik.im.model.remote.bean;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CallInfoBean implements Serializable{

    @SerializedName("userName")
    public String userName;

    @SerializedName("userAvatar")
    public String userAvatar;

    @SerializedName("bizData")
    public JsonElement bizData;

}
