/*
 * Holds a share link's appUrl and a playStatus kept as a string, both bound by name.
 */
package com.oblalor.android.network.model.liveroom;

/**
 * 分享链接
 */
public class ShareLinkModel {

    public String appUrl;

    public String playStatus;
}
