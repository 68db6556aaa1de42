/*
 * Event object for closing an H5 page. It has no constructor, so from starts null and isAppoint
 * starts false until the sender sets them.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * @description H5关闭
 */
public class WebFinishEvent {
    public String from;

    //是否约过
    public boolean isAppoint;
}
