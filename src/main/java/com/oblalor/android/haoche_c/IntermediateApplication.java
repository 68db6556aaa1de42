/*
 * Application subclass that adds no behavior to the platform base class.
 */
package com.oblalor.android.haoche_c;

import android.app.Application;

public class IntermediateApplication extends Application {
}
