package com.torsavex.cylavik.bl.customer.communicate.im;

/**
 * A floating small window (live room or video) that tells the IM account manager whether it is
 * on screen.
 */
public interface ISmallWindowCallBack {
    boolean isShowing();
}
