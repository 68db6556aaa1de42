/*
 * Holds an int result code and a message text; neither field has @SerializedName.
 */
package com.cylavik.im.model.remote.bean;

import java.io.Serializable;

// 请求进入直播间

public class UserConnResultBean implements Serializable{

    public int result;

    public String message;



}
