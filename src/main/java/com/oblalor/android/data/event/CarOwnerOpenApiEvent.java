/*
 * Event wrapping one Android Intent, fixed at construction in a final field.
 */
package com.oblalor.android.data.event;

import android.content.Intent;

public class CarOwnerOpenApiEvent {

    public final Intent intent;

    public CarOwnerOpenApiEvent(Intent intent) {
        this.intent = intent;
    }
}
