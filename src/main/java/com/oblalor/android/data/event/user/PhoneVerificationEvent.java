/*
 * Event with one boolean flag, always set by its constructor.
 */
package com.oblalor.android.data.event.user;

public class PhoneVerificationEvent {
    public boolean verified = false;

    public PhoneVerificationEvent(boolean verified) {
        this.verified = verified;
    }
}
