/*
 * Wraps a single boolean result from a live room status query.
 */
package com.cylavik.im.model.remote.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveRoomStatusResultBean implements Serializable {

    @SerializedName("result")
    public boolean result;

}
