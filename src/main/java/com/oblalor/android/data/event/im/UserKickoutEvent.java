/*
 * A marker class with no fields; its type alone is the signal.
 */
package com.oblalor.android.data.event.im;

public class UserKickoutEvent {
    //用户在其他设备登录
}
