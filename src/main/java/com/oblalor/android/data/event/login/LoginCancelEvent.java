/*
 * Field-less event whose only information is its class itself.
 */
package com.oblalor.android.data.event.login;

public class LoginCancelEvent {
    public LoginCancelEvent() {
    }
}
