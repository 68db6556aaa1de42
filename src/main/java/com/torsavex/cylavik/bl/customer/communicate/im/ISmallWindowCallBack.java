package com.torsavex.cylavik.bl.customer.communicate.im;

/**
 * Marker interface with no members.
 */
public interface ISmallWindowCallBack {
}
