/*
 * Base response model that adds a numeric code and a message to BaseModel.
 */
package com.torsavex.galaxy.network;

import com.torsavex.galaxy.common.base.BaseModel;

public abstract class CylavikModel<T> extends BaseModel<T> {

    public int code;
    public String message;      //  消息提示
}
