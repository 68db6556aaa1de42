/*
 * Callback that receives a code and a message when the session is kicked out.
 */
package com.cylavik.im.model.comm;

public interface KickoutListener {
    void kickout(int code, String msg);
}
