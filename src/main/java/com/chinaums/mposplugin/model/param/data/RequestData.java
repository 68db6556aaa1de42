/*
 * Empty request data type whose only member is a no-argument constructor.
 */
package com.chinaums.mposplugin.model.param.data;

public class RequestData {

    public RequestData() {

    }


}
