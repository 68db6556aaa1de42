package com.cylavik.im.model.remote.bean;

/**
 * The group domain data returned by the IM server, under the package the remote API code uses.
 */
public class ImGroupDomainDataBean extends com.cylavik.im.imsdk.bean.kf.ImGroupDomainDataBean {
}
